/*
 * Entry point for comment actions. showCommentView obtains an input UI from the "community"
 * component through CCManager and, when the user sends, passes the new comment to CommentService
 * as an add request. deleteComment sends a delete request. Both report to an optional
 * ICommentCallback. setCommentCountChangeListener ties a StateHub "comment" listener for one
 * design to a lifecycle, registering it on create and removing it on destroy.
 */
package com.allemex.businessimpl.comment;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.talvario.cc.CCManager;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.StateListener;

public class CommentManager {


    /**
     * 评论数量变化
     */
    public interface CommentCountChangeListener {
        void onChange(String designId, int count);
    }


    /**
     * Holder idiom: the instance is built when this nested class is first initialised, which is
     * the first getInstance call, and the JVM's class initialisation makes that one-time.
     */
    public static class SingleInston {
        public static final CommentManager instance = new CommentManager();
     }


    public static CommentManager getInstance() {
        return SingleInston.instance;

    }


    /**
     * 展示评论输入框
     *
     * @param activity
     * @param comment
     */
    public void showCommentView(final Activity activity, final Comment comment, final ICommentCallback callback) {
        // If the community component returns no UI, nothing is shown and the callback is never
        // invoked.
        final ICommentInputUI commentInputUI = (ICommentInputUI) CCManager.callDataItem("community", "COMMUNITY_ACTION_GET_COMMENT_UI", null, null);
        if (commentInputUI != null) {
            // The passed comment seeds the input view. The comment that is sent is the one the UI
            // hands back, which shadows the outer parameter.
            commentInputUI.showCommentInputView(activity, comment, new ICommentInputUI.OnSendCommentListener() {
                @Override
                public void onSendComment(Comment comment) {
                    CommentService.getInstance().handlerCommentService(false, comment, new CommentService.CommentCallback() {
                        @Override
                        public void onSuccess(boolean isDelete, Comment commonEntry) {
                            // The input UI hears only about success. On failure only the caller's
                            // onCommentFailed runs.
                            commentInputUI.onSendSuccess();
                            if (callback != null) {
                                // commonEntry is null when the server data has no "comment"
                                // object.
                                callback.onCommentReplySuccess(commonEntry);
                            }

                         }

                        @Override
                        public void onFailed() {
                            if (callback != null) {
                                callback.onCommentFailed();
                            }

                        }
                    });
                }
            });
         }
    }

    /**
     * 移除数据
     *
     * @param comment
     */
    public void deleteComment(final Comment comment, final ICommentCallback callback) {
        // CommentService parses a returned comment only for add requests, so a successful delete
        // always reports a null comment to onCommentDeleteSuccess.
        CommentService.getInstance().handlerCommentService(true, comment, new CommentService.CommentCallback() {
            @Override
            public void onSuccess(boolean isDelete, Comment commonEntry) {
                if (callback != null) {
                    callback.onCommentDeleteSuccess(commonEntry);
                }
             }

            @Override
            public void onFailed() {

                if (callback != null) {
                    callback.onCommentFailed();
                }
             }
        });
    }


    /**
     * The listener is invoked with the designId given here, not with anything taken from the state
     * update.
     */
    public void setCommentCountChangeListener(LifecycleOwner lifecycleOwner, final String designId, final CommentCountChangeListener listener) {
        final StateListener commentStateListener = new StateListener() {
            @Override
            public void onStateUpdate(String type, Object data) {
                // Non-JSON state data is ignored. A missing "commentCount" is reported as 0.
                if (data instanceof JSONObject) {
                    int count = ((JSONObject) data).getIntValue("commentCount");
                    if (listener != null) {
                        listener.onChange(designId, count);
                     }
                 }
             }
        };
        // An androidx observer added to an owner that is already created still receives onCreate,
        // so registration also happens for late calls.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                StateHub.getInstance().registerListener("comment", designId, commentStateListener);
             }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Removal uses the same listener instance that was registered, so the pair stays
                // matched for this design.
                StateHub.getInstance().unRegistListener("comment", designId, commentStateListener);
             }
        });


    }

    /**
     * Callbacks shared by add and delete. A failure of either reaches the same onCommentFailed.
     */
    public interface ICommentCallback {

        /**
         * 评论成功
         *
         * @param comment
         */
        void onCommentReplySuccess(Comment comment);


        /**
         * 删除
         *
         * @param comment
         */
        void onCommentDeleteSuccess(Comment comment);

        void onCommentFailed();

    }
}
