/*
 * Default design-status policy, used when the profile component supplies no handler. intercept
 * decides from a status code whether an action is blocked. handle shows a toast for likes and
 * comments on status-0 designs and reports them as handled. The card-model overload reads id and
 * status from the card fields and delegates to the id-and-status overload.
 */
package com.allemex.businessimpl.profile;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.R;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.taobao.android.dxcontainer.DXContainerModel;

public class CommonDesignStatusHandler implements IDesignStatusHandler {
    /**
     * Holder-class singleton: the instance is created on first access to InstanceHolder.
     */
    public static CommonDesignStatusHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final CommonDesignStatusHandler INSTANCE = new CommonDesignStatusHandler();
    }

    @Override
    public boolean intercept(int status, HandleAction action) {
        // Returns true to block. For example, status 20 blocks View, and status 0 blocks Like,
        // Comment and ShowFunc while still allowing View.
        switch (action) {
            case View:
                return !HSDesignStatusConstants.permittedToView(status);
            case Like:
            case Comment:
            case ShowFunc:
                return !HSDesignStatusConstants.permittedToInteract(status);
            default:
                return false;
        }
    }

    @Override
    public boolean handle(TalvarioLayoutContainer container, DXContainerModel cardModel, HandleAction action) {
        JSONObject fields = cardModel.getFields();
        if (fields == null) {
            return false;
        }

        // A missing status defaults to 1, the only interactive status. For example, null becomes
        // 1, so handle returns false with no toast.
        return handle(fields.getString("id"), fields.getInteger("status") != null ? fields.getInteger("status") : 1, action);
    }

    @Override
    public boolean handle(String designId, int status, HandleAction action) {
        // Only status 0 produces a toast, and returning true tells the caller the action was
        // consumed. Every other status or action returns false.
        if (status == 0) {
            switch (action) {
                case Like:
                    CommonWidgetManager
                            .defaultToastKit()
                            .showShort(AppGlobals.getApplication().getString(R.string.common_global_private_like_disable_toast));
                    return true;
                case Comment:
                    CommonWidgetManager
                            .defaultToastKit()
                            .showShort(AppGlobals.getApplication().getString(R.string.common_global_private_comment_disable_toast));
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
