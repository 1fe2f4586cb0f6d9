/*
 * A CC component registered under the name "toolV1". It maps each action name to a call on
 * HSToolV1Manager or ToolV1ContributionManager. Parameters are read from the CC call and turned
 * into extras objects by two helpers. Each branch sends its CC result itself before onCall returns
 * false. Unknown action names get the unsupported-action error.
 */
package com.valrinor.hstoolv1;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.valrinor.hstoolv1.contribution.ToolV1ContributionManager;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.hstoolapi.model.ToolContestExtras;
import com.valrinor.hstoolapi.model.ToolExtras;
import com.valrinor.hstoolapi.model.ToolHashTagExtras;
import com.valrinor.hstoolapi.model.ToolV1DesignExtras;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 本工程所有对外开放tool1的CC组件
 */

public class HSToolV1Component implements IComponent {


    @Override
    public boolean onCall(CC cc) {
        //分发
        String actionName = cc.getActionName();
        switch (actionName) {
            case "TOOLV1_ACTION_REDESIGN":
                // The redesign and re-edit actions read the same "REDESIGN_WITH_ITEM" JSON item. A
                // missing item turns into null extras.
                HSToolV1Manager.INSTANCE.reDesignWithOrigin(designExtras((JSONObject) cc.getParamItem("REDESIGN_WITH_ITEM")));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "ACTION_REEDIT":
                HSToolV1Manager.INSTANCE.editDesignIntro(designExtras((JSONObject) cc.getParamItem("REDESIGN_WITH_ITEM")));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "TOOLV1_ACTION_AUTO_SAVE":
                HSToolV1Manager.INSTANCE.checkAutoSave();
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "ACTION_NEED_HIDE_PUBLIC":
                boolean needHidePublic = ToolV1ContributionManager.getInstance().needHidePublic();
                // The boolean goes back to the caller under the key "KEY_NEED_HIDE_PUBLIC".
                CC.sendCCResult(cc.getCallId(), CCResult.success("KEY_NEED_HIDE_PUBLIC", needHidePublic));
                break;
            case "ACTION_CLEAR_DESIGN_WITH_CONTEST_CACHE":
                ToolV1ContributionManager.getInstance().clearNotContributionContestInfo((String) cc.getParamItem("designId"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "getDesignNotContributionContestInfo":
                String notContributionContestInfo = ToolV1ContributionManager.getInstance().getNotContributionContestInfo((String) cc.getParamItem("designId"));
                CC.sendCCResult(cc.getCallId(), CCResult.success("contestInfo", notContributionContestInfo));
                break;

            case "contribution":
                String designId = (String) cc.getParamItem("designId");
                // 投稿回调
                IRequestCallback callback = (IRequestCallback) cc.getParamItem("callback");
                String contestId = (String) cc.getParamItem("contestId");
                // The caller's own callback is handed to the contribution manager. The CC result
                // is sent right after contribution returns, so the caller learns the outcome only
                // through that callback.
                ToolV1ContributionManager.getInstance().contribution(contestId, designId, callback);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "gallery":
                // "gallery" and "homeDecor" make the same call with the same open type.
                HSToolV1Manager.INSTANCE.toGallery(toolExtras(cc), "OPEN_TYPE_ANALYZE");
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

            case "ar":
                HSToolV1Manager.INSTANCE.toAr();
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

            case "homeDecor":
                HSToolV1Manager.INSTANCE.toGallery(toolExtras(cc), "OPEN_TYPE_ANALYZE");
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

            case "camera":
                HSToolV1Manager.INSTANCE.toCamera(toolExtras(cc), "OPEN_TYPE_ANALYZE");
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

            case "emptyRoom":
                String id = (String) cc.getParamItem("id");
                HSToolV1Manager.INSTANCE.toEmpty(id, toolExtras(cc));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "getRoomTypeList":
                // The room type list is returned under the key "data".
                CC.sendCCResult(cc.getCallId(), CCResult.success("data",HSToolV1Manager.INSTANCE.getRoomTypeList()));
                break;

            case "saveDesignSuccess":
                HSToolV1Manager.INSTANCE.toolV1SaveSuccessExport((String) cc.getParamItem("designId"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }
        // Every branch has already sent its result with sendCCResult, so false tells CC not to
        // wait for a later result.
        return false;
    }

    @Override
    public String getName() {
        return "toolV1";
    }

    /** The contest the caller passed ("contestId"/"contestTitle"), or null without one. */
    private static ToolExtras toolExtras(CC cc) {
        String contestId = cc.getParamItem("contestId");
        String title = cc.getParamItem("contestTitle");
        // A missing or empty "contestId" gives null extras, so no contest is attached. With an id,
        // a missing title becomes "". For example, id "7" with no title gives a contest with id
        // "7" and title "".
        return TextUtils.isEmpty(contestId) ? null : new ToolExtras(new ToolContestExtras(contestId, title == null ? "" : title));
    }

    /** A design item of the design API (author.id, id, title, status, tags ...) as the manager's extras. */
    private static ToolV1DesignExtras designExtras(JSONObject item) {
        if (item == null) {
            return null;
        }
        // Null entries in "tags" are skipped. A missing "tags" array gives an empty list.
        List<ToolHashTagExtras> tags = new ArrayList<>();
        com.alibaba.fastjson.JSONArray array = item.getJSONArray("tags");
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject tag = array.getJSONObject(i);
            if (tag != null) {
                // String.valueOf turns a missing tagName into the text "null". The author id at
                // the end goes through the same conversion when the author object exists.
                tags.add(new ToolHashTagExtras(tag.getLongValue("tagId"), String.valueOf(tag.getString("tagName")), tag.getIntValue("tagType")));
            }
        }
        JSONObject author = item.getJSONObject("author");
        com.alibaba.fastjson.JSONArray contests = item.getJSONArray("contests");
        String roomType = item.getString("roomTypeId");
        return new ToolV1DesignExtras(item.getString("id"), author == null ? "" : String.valueOf(author.getString("id")),
                item.getIntValue("status"), tags, item.getString("title"), item.getString("description"), item.getString("image"),
                roomType != null && roomType.matches("\\d+") ? Integer.parseInt(roomType) : 0, contests != null && contests.size() > 0 || !TextUtils.isEmpty(item.getString("bindContestInfo")));
    }
}
