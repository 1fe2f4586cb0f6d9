/*
 * Routes component calls by action name: it hands back a fragment provider, a comment input
 * implementation or a follow-suggestion view, or opens a detail screen from a feed list. Each
 * handled branch replies through CC.sendCCResult before onCall returns false. The nested classes
 * bridge the shared comment type and the community's own comment type, and expose the community
 * fragment class.
 */
package com.valrinor.hscommunity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.valrinor.hsdesignapi.model.DesignSnapshot;
import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.allemex.businessimpl.comment.Comment;
import com.allemex.businessimpl.comment.ICommentInputUI;
import com.valrinor.hscommunity.mvi.view.CommunityFragmentKt;
import com.valrinor.hscommunity.view.CommunityToFollowView;
import com.valrinor.hscommunity.view.TalvarioCommentDialog;
import com.talvario.interfaces.IFragmentProvider;

public class CommunityComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        if ("COMMON_ACTION_GET_FRAGMENT_PROVIDER".equals(actionName)) {
            CC.sendCCResult(cc.getCallId(), CCResult.success("COMMON_KEY_FRAGMENT_PROVIDER", new CommunityFragmentProvider()));
        } else if ("COMMUNITY_ACTION_GET_COMMENT_UI".equals(actionName)) {
            CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(new CommentInputUIImpl()));
        } else if ("COMMUNITY_ACTION_OPEN_DETAIL".equals(actionName)) {
            Context context = cc.getContext();
            // Without a feeds array nothing opens, but a success result is still sent.
            JSONArray feeds = (JSONArray) cc.getParamItem("KEY_OPEN_DETAIL_FEEDS");
            if (feeds != null) {
                JSONObject data = (JSONObject) cc.getParamItem("KEY_OPEN_DETAIL_DATA");
                String from = (String) cc.getParamItem("KEY_OPEN_DETAIL_FROM");
                // Feeds are converted to DesignSnapshot objects and the start index is data's
                // position in the array; indexOf yields -1 when data is not an element. Only a
                // from value of "comment" sets the final flag.
                CommunityManager.INSTANCE.openDetail(context, feeds.toJavaList(DesignSnapshot.class), feeds.indexOf(data), "comment".equals(from));
            }
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("COMMUNITY_ACTION_GET_TO_FOLLOW_VIEW".equals(actionName)) {
            Context context = cc.getContext();
            CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(new CommunityToFollowView(context)));
        }
        return false;
    }

    @Override
    public String getName() {
        return "community";
    }

    public static class CommentInputUIImpl implements ICommentInputUI {

        @Override
        public void onSendSuccess() {
            // Clears the static draft held by the dialog once a comment has been sent.
            TalvarioCommentDialog.DRAFT = "";
        }

        @Override
        public void showCommentInputView(Activity activity, Comment replyEntry, OnSendCommentListener listener) {
            TalvarioCommentDialog softInputDialog = new TalvarioCommentDialog(activity);
            // The two Comment classes are distinct types, so each direction copies the object by
            // serialising it to JSON and parsing it as the other class: the reply entry goes in as
            // a community Comment and the sent entry comes back as the shared Comment.
            softInputDialog.setCommentCommentEntry(JSON.parseObject(JSON.toJSONString(replyEntry), com.valrinor.hscommunity.comment.Comment.class));
            softInputDialog.setOnSendListener(entry -> listener.onSendComment(JSON.parseObject(JSON.toJSONString(entry), Comment.class)));
            softInputDialog.show();
        }
    }

    public static class CommunityFragmentProvider implements IFragmentProvider {

        @NonNull
        @Override
        public Class<? extends Fragment> fragmentClass() {
            return CommunityFragmentKt.class;
        }

        @NonNull
        @Override
        public Fragment newInstance() {
            return new CommunityFragmentKt();
        }
    }
}
