/*
 * Runs an add or delete comment request behind a loading popup on the current activity.
 * createRequest builds the request and TalvarioMtopfit sends it. Every outcome dismisses the popup
 * before reporting. A successful add parses the returned "comment" into a Comment. An unsuccessful
 * API result shows a server-error toast, and a transport error goes to HSRemoteExceptionHandler;
 * both then call onFailed.
 */
package com.allemex.businessimpl.comment;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.R;
import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class CommentService {


    public interface CommentCallback {
        void onSuccess(boolean isDelete, Comment commonEntry);

        void onFailed();
    }

    public static class InstanceHolder {
        public static final CommentService INSTANCE = new CommentService();
    }

    private CommentService() {
    }


    public static CommentService getInstance() {
        return CommentService.InstanceHolder.INSTANCE;
    }

    public void handlerCommentService(final boolean isDelete, Comment commonEntry, final CommentCallback commentCallback) {
        // The popup is shown before sending, so both callback paths dismiss it to avoid leaving
        // the loader on screen.
        final BasePopupView popupView = new XPopup.Builder(ActivityHelper.getCurrentActivity())
                .asLoading().show();
        BaseTalvarioRequest request = createRequest(isDelete, commonEntry);
        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse mtopResponse) {
                popupView.dismiss();
                // A null response, or one whose API result is not successful, takes the failure
                // branch.
                if (mtopResponse != null && mtopResponse.isApiSuccess()) {
                    Comment entry = null;
                    // A delete never parses a body, so its success entry is always null.
                    if (!isDelete) {
                        JSONObject dataMap = mtopResponse.getData();
                        // The add path reads data without a null check. If the "comment" key is
                        // absent, the entry stays null.
                        if (dataMap.containsKey("comment")) {
                            entry = dataMap.getJSONObject("comment").toJavaObject(Comment.class);

                        }
                    }
                    if (commentCallback != null) {
                        commentCallback.onSuccess(isDelete, entry);
                    }

                } else {
                    // The server-error toast is shown only when a callback was supplied. With a
                    // null callback, the failure is silent.
                    if (commentCallback != null) {
                        CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.common_error_server_wrong_try_again));
                        commentCallback.onFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                popupView.dismiss();
                // Transport errors go to the shared handler with a null second argument, and only
                // then to the callback.
                HSRemoteExceptionHandler.getInstance().handleException(error, null);
                if (commentCallback != null) {
                    commentCallback.onFailed();
                }
            }
        });
    }

    /**
     * With a null entry, an empty request of the chosen kind is returned. Replying to comment c2
     * by author u7 on feed f1 owned by u3 gives itemId f1, replyToUserId first u3 then u7, and
     * replyToCommentId c2.
     */
    public BaseTalvarioRequest createRequest(boolean isDelete, Comment commonEntry) {
        BaseTalvarioRequest request;
        if (isDelete) {
            CommentDeleteRequest deleteRequest = new CommentDeleteRequest();
            request = deleteRequest;
            if (commonEntry != null) {
                deleteRequest.setCommentId(commonEntry.id);
            }
        } else {
            CommentReplyRequest mtopRequest = new CommentReplyRequest();
            request = mtopRequest;
            if (commonEntry != null) {
                mtopRequest.setContent(commonEntry.content);
                mtopRequest.setItemId(commonEntry.feedsId);
                mtopRequest.setReplyToUserId(commonEntry.feedsUserId);
                Comment replyComment = commonEntry.replyToComment;
                if (replyComment != null) {
                    // The replied comment must have a non-null author here.
                    mtopRequest.setReplyToUserId(replyComment.author.id);
                    mtopRequest.setReplyTo(replyComment.id);
                }
            }
        }
        return request;
    }
}
