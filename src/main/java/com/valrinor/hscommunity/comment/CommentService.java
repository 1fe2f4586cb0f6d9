/*
 * Sends comment add and delete calls to the server and turns the outcome into a CommentCallback.
 * handlerCommentService shows a loading dialog, builds the request with createRequest and sends it
 * with TalvarioMtopfit.rawRequest. Both the success and error paths hide the dialog before calling
 * back. For adds, the new comment is parsed from the response's "comment" object; deletes report a
 * null entry.
 */
package com.valrinor.hscommunity.comment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.R;
import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.allemex.businessimpl.widget.HSLoadingDialog;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class CommentService {

    public static class InstanceHolder {
        public static final CommentService INSTANCE = new CommentService();
    }

    public static CommentService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so instances come only through InstanceHolder.
     */
    private CommentService() {

    }

    public void handlerCommentService(boolean isDelete, Comment commentCommonEntry, CommentCallback commentCallback) {
        // Shown before sending so it covers the whole round trip; onSuccess and onError each hide
        // it again.
        HSLoadingDialog.show();
        TalvarioMtopfit.rawRequest(createRequest(isDelete, commentCommonEntry), new IRequestCallback<IMtopResponse>() {

            @Override
            public void onSuccess(IMtopResponse result) {
                HSLoadingDialog.hide();
                if (result != null && result.isApiSuccess()) {
                    Comment entry = null;
                    // Delete responses have no comment to parse, so entry stays null for them.
                    if (!isDelete) {
                        JSONObject array = result.getData();
                        // Without a "comment" key, entry stays null and onSuccess still fires with
                        // null.
                        if (array.containsKey("comment")) {
                            JSONObject commentObject = array.getJSONObject("comment");
                            // Converts the object back to a JSON string so fastjson can map it
                            // onto the Comment class.
                            entry = JSON.parseObject(commentObject.toJSONString(), Comment.class);
                        }

                    }
                    if (commentCallback != null)
                        commentCallback.onSuccess(isDelete, entry);
                } else {
                    // The server-error toast is shown only when a callback was passed; with a null
                    // callback the failure makes no sound at all.
                    if (null != commentCallback) {
                        CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.common_error_server_wrong_try_again));
                        commentCallback.onFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                HSLoadingDialog.hide();
                // Transport errors go to the shared exception handler instead of the toast used
                // above for API failures.
                HSRemoteExceptionHandler.getInstance().handleException(e, null);
                if (null != commentCallback) {
                    commentCallback.onFailed();
                }
            }
        });
    }

    /**
     * isDelete picks the request type, and the Comment's fields are copied onto it; a null Comment
     * yields a request holding only defaults, such as caseFrom 2.
     */
    public BaseTalvarioRequest createRequest(boolean isDelete, Comment commentCommonEntry) {
        BaseTalvarioRequest request;
        if (isDelete) {
            CommentDeleteRequest addRequest = new CommentDeleteRequest();
            request = addRequest;
            if (commentCommonEntry != null) {
                addRequest.setCommentId(commentCommonEntry.getId());
                addRequest.caseFrom = commentCommonEntry.getCaseFrom();
                addRequest.itemId = commentCommonEntry.getFeedsId();
            }
        } else {
            CommentReplyRequest addRequest = new CommentReplyRequest();
            request = addRequest;
            if (commentCommonEntry != null) {
                addRequest.setContent(commentCommonEntry.getContent());
                addRequest.setItemId(commentCommonEntry.getFeedsId());
                // Targets the feed owner by default; the block below overrides it when the comment
                // answers another comment.
                addRequest.setReplyToUserId(commentCommonEntry.getFeedsUserId());
                addRequest.caseFrom = commentCommonEntry.getCaseFrom();
                if (commentCommonEntry.getReplyToComment() != null) {

                    addRequest.setReplyToUserId(commentCommonEntry.getReplyToComment().getAuthor().getId());
                    addRequest.setReplyTo(commentCommonEntry.getReplyToComment().getId());
                }
            }

        }
        return request;
    }

    public interface CommentCallback {
        void onSuccess(boolean isDelete, Comment entry);

        void onFailed();
    }

}
