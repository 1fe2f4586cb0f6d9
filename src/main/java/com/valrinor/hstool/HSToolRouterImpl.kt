/*
 * Routes navigation to the tool screens. V1 routes go to HSToolV1Manager, and meta editing goes to
 * DesignPublishManager. The V3, V4 and V5 routes build an Intent for HSToolV2Activity themselves.
 * Each takes its data URI from a ToolV2Link builder and starts it from the current Activity, so
 * nothing happens when there is no current activity.
 */
package com.valrinor.hstool

import android.content.Intent

import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.ToolExtras
import com.valrinor.hstoolapi.model.ToolV1DesignExtras
import com.valrinor.hstoolv1.HSToolV1Manager
import com.valrinor.hstoolv2.activity.HSToolV2Activity
import com.valrinor.hstoolv2.constants.ToolV2Link
import com.valrinor.hstoolv2.publish.DesignPublishManager
import com.talvario.base.utils.ActivityHelper

class HSToolRouterImpl : IHSToolRouter {
    override fun toToolV1Empty(roomId: String, toolExtras: ToolExtras?) {
        HSToolV1Manager.toEmpty(roomId, toolExtras)
    }

    override fun toToolV1Design(toolV1DesignExtras: ToolV1DesignExtras) {
        HSToolV1Manager.reDesignWithOrigin(toolV1DesignExtras)
    }

    override fun toToolV1EditMeta(toolV1DesignExtras: ToolV1DesignExtras) {
        HSToolV1Manager.editDesignIntro(toolV1DesignExtras)
    }

    /**
     * The camera and gallery routes differ only in their open type: the V1 ones pass the extras
     * with OPEN_TYPE_ANALYZE, and the V3 ones pass null extras with OPEN_TYPE_WEB.
     */
    override fun toToolV1Camera(toolExtras: ToolExtras) {
        HSToolV1Manager.toCamera(toolExtras, "OPEN_TYPE_ANALYZE")
    }

    override fun toToolV1Gallery(toolExtras: ToolExtras) {
        HSToolV1Manager.toGallery(toolExtras, "OPEN_TYPE_ANALYZE")
    }

    override fun toToolV3Camera() {
        HSToolV1Manager.toCamera(null, "OPEN_TYPE_WEB")
    }

    override fun toToolV3Gallery() {
        HSToolV1Manager.toGallery(null, "OPEN_TYPE_WEB")
    }

    override fun toToolV1Ar() {
        HSToolV1Manager.toAr()
    }

    override fun toToolV3EmptyRoom(roomId: String, toolExtras: ToolExtras?) {
        // Only this launch skips an empty roomId. The V4 empty-room route starts the activity
        // whatever roomId holds.
        ActivityHelper.getCurrentActivity()?.apply {
            if (roomId.isNotEmpty()) {
                val intent = Intent(this, HSToolV2Activity::class.java)
                // Arguments go in positionally as room id, contest id and design id, then a fourth
                // value that is null in every call here. The contest id comes from the extras when
                // present, and is otherwise null.
                intent.data = ToolV2Link.getV3(
                    roomId, toolExtras?.contestExtras?.id, null, null)
                // All six HSToolV2Activity launches in this class add this same category, so a new
                // route should add it too to match.
                intent.addCategory("com.taobao.intent.category.HYBRID_UI")
                this.startActivity(intent)
            }
        }
    }

    override fun toToolV3Design(designId: String) {
        ActivityHelper.getCurrentActivity()?.apply {
            val intent = Intent(this, HSToolV2Activity::class.java)
            intent.data = ToolV2Link.getV3(
                null, null, designId, null)
            intent.addCategory("com.taobao.intent.category.HYBRID_UI")
            this.startActivity(intent)
        }
    }

    override fun toToolV3BeginnerRoom() {
        // Fixed room id of the beginner room
        toToolV3EmptyRoom("91418bfc-b6eb-11e2-ab56-22000aa90019", null)
    }

    override fun toToolV4EmptyRoom(roomId: String, toolExtras: ToolExtras) {
        ActivityHelper.getCurrentActivity()?.apply {
            val intent = Intent(this, HSToolV2Activity::class.java)

            intent.data = ToolV2Link.getV4(
                roomId, toolExtras?.contestExtras?.id, null, null)
            intent.addCategory("com.taobao.intent.category.HYBRID_UI")
            this.startActivity(intent)
        }
    }

    override fun toToolV4Design(designId: String) {
        ActivityHelper.getCurrentActivity()?.apply {
            val intent = Intent(this, HSToolV2Activity::class.java)
            intent.data = ToolV2Link.getV4(
                null, null, designId, null)
            intent.addCategory("com.taobao.intent.category.HYBRID_UI")
            this.startActivity(intent)
        }
    }

    /**
     * Unlike V3 and V4, the V5 empty-room link carries no room id, only the optional contest id.
     */
    override fun toToolV5EmptyRoom(toolExtras: ToolExtras) {
        ActivityHelper.getCurrentActivity()?.apply {
            val intent = Intent(this, HSToolV2Activity::class.java)
            intent.data = ToolV2Link.getV5(
                null, toolExtras?.contestExtras?.id, null, null)
            intent.addCategory("com.taobao.intent.category.HYBRID_UI")
            this.startActivity(intent)
        }
    }

    override fun toToolV5Design(designId: String) {
        ActivityHelper.getCurrentActivity()?.apply {
            val intent = Intent(this, HSToolV2Activity::class.java)
            intent.data = ToolV2Link.getV5(
                null, null, designId, null)
            intent.addCategory("com.taobao.intent.category.HYBRID_UI")
            this.startActivity(intent)
        }
    }

    /**
     * Meta editing has two entry points, editMeta and editMetaWeb, both keyed only by design id.
     */
    override fun toEditMeta(designId: String) {
        DesignPublishManager.editMeta(designId)
    }

    override fun toEditMetaWeb(designId: String) {
        DesignPublishManager.editMetaWeb(designId)
    }


}
