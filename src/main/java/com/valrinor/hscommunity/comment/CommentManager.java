/*
 * Entry point for adding and deleting comments from a screen. showCommentView opens a
 * TalvarioCommentDialog seeded with a comment, and when the user sends, hands the entry to
 * CommentService as an add. deleteComment hands a comment to CommentService as a delete. Both
 * report back through ICommentCallback, and every call on it is guarded, so a null callback just
 * means no report.
 */
package com.valrinor.hscommunity.comment;

import android.app.Activity;

import com.valrinor.hscommunity.view.TalvarioCommentDialog;

public class CommentManager {

    /**
     * Holding the instance in a nested class means it is created the first time getInstance reads
     * it.
     */
    public static class SingleInston {
        public static final CommentManager instance = new CommentManager();
    }

    public static CommentManager getInstance() {
        return SingleInston.instance;
    }

    public void showCommentView(Activity activity, Comment comment, ICommentCallback callback) {
        TalvarioCommentDialog dialog = new TalvarioCommentDialog(activity);
        dialog.setCommentCommentEntry(comment);
        dialog.setOnSendListener(new TalvarioCommentDialog.OnSendCommentListener() {
            @Override
            public void onSendComment(Comment entry) {
                CommentService.getInstance().handlerCommentService(false, entry, new CommentService.CommentCallback() {
                    @Override
                    public void onSuccess(boolean isDelete, Comment entry) {
                        // The shared draft is cleared only after the server accepts the comment;
                        // on failure it is left as it was.
                        TalvarioCommentDialog.DRAFT = "";
                        if (callback != null) {
                            // entry is the comment parsed from the server response, so it can be
                            // null if the response carried no "comment" object.
                            callback.onCommentReplySuccess(entry);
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
        dialog.show();
    }

    public void deleteComment(Comment sourceEntry, ICommentCallback callback) {
        CommentService.getInstance().handlerCommentService(true, sourceEntry, new CommentService.CommentCallback() {
            @Override
            public void onSuccess(boolean isDelete, Comment entry) {
                if (callback != null) {
                    // Reports sourceEntry rather than the callback's entry, because CommentService
                    // passes null as the entry for every delete.
                    callback.onCommentDeleteSuccess(sourceEntry);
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

    public interface ICommentCallback {

        void onCommentReplySuccess(Comment entry);

        void onCommentDeleteSuccess(Comment sourceEntry);

        void onCommentFailed();
    }
}
