/*
 * Registers nineteen web view bridge actions with HSCommonWvPlugin in one fixed order, so script
 * running in the plugin's web pages can reach them. init keeps no flag of its own, so nothing here
 * stops a second call from adding each action again. How repeated additions behave is up to
 * HSCommonWvPlugin.addAction.
 */
package com.valrinor.hstool

import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.valrinor.hstoolv2.js.ChangeAppChooseOptionAction
import com.valrinor.hstoolv2.js.DeleteDesignLocalCacheAction
import com.valrinor.hstoolv2.js.DesignPublishAction
import com.valrinor.hstoolv2.js.FileCacheAction
import com.valrinor.hstoolv2.js.GetAppChooseOptionAction
import com.valrinor.hstoolv2.js.GetClientInfoAction
import com.valrinor.hstoolv2.js.GetShootImageDataAction
import com.valrinor.hstoolv2.js.GetShootImageHeightAction
import com.valrinor.hstoolv2.js.GetShootImageWidthAction
import com.valrinor.hstoolv2.js.GetUserInfoAction
import com.valrinor.hstoolv2.js.GoMgmAction
import com.valrinor.hstoolv2.js.H5LRUCacheGetAction
import com.valrinor.hstoolv2.js.H5LRUCachePutAction
import com.valrinor.hstoolv2.js.LoginAction
import com.valrinor.hstoolv2.js.PutDesignLocalCacheAction
import com.valrinor.hstoolv2.js.RoomInfoAction
import com.valrinor.hstoolv2.js.SaveAigcPhotoAction
import com.valrinor.hstoolv2.js.SaveToolPhotoAction
import com.valrinor.hstoolv2.js.WakeShareOperationAction

object HSToolManager {
    /**
     * Call this before any page uses these actions, because this method is where they are added.
     */
    fun init() {
        HSCommonWvPlugin.addAction(DesignPublishAction.INSTANCE)
        HSCommonWvPlugin.addAction(GetUserInfoAction.INSTANCE)
        HSCommonWvPlugin.addAction(GetClientInfoAction.INSTANCE)
        HSCommonWvPlugin.addAction(GetShootImageDataAction.INSTANCE)
        HSCommonWvPlugin.addAction(GetShootImageHeightAction.INSTANCE)
        HSCommonWvPlugin.addAction(GetShootImageWidthAction.INSTANCE)
        HSCommonWvPlugin.addAction(LoginAction.INSTANCE)
        // From here on, several actions are passed by their own name with no INSTANCE field. The
        // others are passed through INSTANCE, depending on how each type exposes its single
        // instance.
        HSCommonWvPlugin.addAction(PutDesignLocalCacheAction)
        HSCommonWvPlugin.addAction(DeleteDesignLocalCacheAction)
        HSCommonWvPlugin.addAction(FileCacheAction)
        HSCommonWvPlugin.addAction(RoomInfoAction)
        HSCommonWvPlugin.addAction(H5LRUCacheGetAction)
        HSCommonWvPlugin.addAction(H5LRUCachePutAction)
        HSCommonWvPlugin.addAction(SaveToolPhotoAction.INSTANCE)
        HSCommonWvPlugin.addAction(SaveAigcPhotoAction)
        HSCommonWvPlugin.addAction(GetAppChooseOptionAction.INSTANCE)
        HSCommonWvPlugin.addAction(ChangeAppChooseOptionAction.INSTANCE)
        HSCommonWvPlugin.addAction(WakeShareOperationAction.INSTANCE)
        HSCommonWvPlugin.addAction(GoMgmAction.INSTANCE)

    }
}
