package com.allemex.businessimpl.comment;

import android.app.Activity;

/**
 * Comment input UI supplied by another component through CCManager.
 */
public interface ICommentInputUI {

    /**
     * @param activity    当前Activity
     * @param replyEntry  回复实体
     * @param confirmTask 确认回调
     */
    void showCommentInputView(final Activity activity, final Comment replyEntry, final ICommentInputUI.OnSendCommentListener confirmTask);


    /**
     * 发送成功
     */
    void onSendSuccess();
    /**
     * Receives the comment the user chose to send.
     */
    public interface OnSendCommentListener {

        /**
         * 发送评论
         *
         * @param commonEntry
         */
        void onSendComment(Comment commonEntry);

    }
}
