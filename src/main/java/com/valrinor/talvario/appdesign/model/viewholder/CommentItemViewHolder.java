/*
 * Row view holder for one comment in a RecyclerView list. The constructor finds the swipe-menu
 * row, its action views and the comment's text views once, and fillData binds an AppDesignComment
 * to them. The design passed alongside, compared with the logged-in user, decides which of the
 * report and delete actions appear.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.content.res.Resources;
import android.support.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.Design;
import com.valrinor.common.login.LoginChecker;
import com.valrinor.sdk.views.LoadingTextView;
import com.valrinor.sdk.views.SwipeMenuLayout;
import com.valrinor.sdk.views.TranslateTextView;
import com.valrinor.talvario.appdesign.model.AppDesignComment;
import com.valrinor.talvario.appdesign.model.CommentUser;
import com.valrinor.talvario.helpers.network.ImageLoader;

@Keep
public class CommentItemViewHolder extends RecyclerView.ViewHolder {

    public SwipeMenuLayout itemLayout;

    public View viewDelete;

    public View viewShare;

    public View viewReport;

    public View viewReply;

    public ImageView ivHead;

    public TextView tvName;

    public TranslateTextView tvContent;

    public TextView tvDate;

    public ImageView ivVip;

    public LoadingTextView tvLoading;

    public View viewLoading;

    public View tag;

    public CommentItemViewHolder(View itemView) {
        super(itemView);
        itemLayout = (SwipeMenuLayout) itemView.findViewById(R.id.itemLayout);

        viewDelete = itemView.findViewById(R.id.viewDelete);

        viewShare = itemView.findViewById(R.id.viewShare);

        // viewReply is looked up at the tvReply id.
        viewReply = itemView.findViewById(R.id.tvReply);

        viewReport = itemView.findViewById(R.id.viewReport);

        ivHead = (ImageView) itemView.findViewById(R.id.comment_item_avatar);

        tvName = (TextView) itemView.findViewById(R.id.comment_item_author_at_origin);

        tvContent = (TranslateTextView) itemView.findViewById(R.id.comment_item_content);

        tvDate = (TextView) itemView.findViewById(R.id.comment_item_create_date);

        ivVip = (ImageView) itemView.findViewById(R.id.iv_hero_user);

        tvLoading = (LoadingTextView) itemView.findViewById(R.id.comment_item_loading);

        viewLoading = itemView.findViewById(R.id.viewLoading);

        tag = itemView.findViewById(R.id.tag);

    }

    /**
     * Returns at once when design is null, so a reused holder keeps showing the row it was last
     * bound to. The comment and its author must be non-null, because their getters are called
     * without checks. Example: the design's owner viewing someone else's comment sees both report
     * and delete.
     */
    public void fillData(AppDesignComment comment, Design design) {
        if (design == null) return;
        Resources resources = ivHead.getResources();
        CommentUser author = comment.getAuthor();

        tvName.setText(comment.getAuthorName());
        ImageLoader.loadWithPlaceholder(ivHead, author.getImageUrl(), R.drawable.ic_face);
        tvContent.setText(comment.getBody());
        tvDate.setText(comment.getTime(resources));
        // The VIP badge is set on every bind, so a recycled row never keeps a previous author's
        // badge.
        ivVip.setVisibility(author.isVip() ? View.VISIBLE : View.GONE);


        // Computed once and reused for both the report and the delete decision. Report is hidden
        // on the user's own comments.
        boolean isMine = LoginChecker.isCurrentUser(author.getId());
        if (isMine) {
            viewReport.setVisibility(View.GONE);
        } else {
            viewReport.setVisibility(View.VISIBLE);
        }

        // the comment's author and the design's owner may delete it
        if (isMine || LoginChecker.isCurrentUser(design.getUserId())) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
    }

}
