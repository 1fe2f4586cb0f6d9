/*
 * Row view holder for a design in a feed list, where one item view carries two layouts. The
 * compact layout shows the author under the image; the full one shows the author on top, plus
 * title, description, tags and a menu. fillData picks the layout from its isLitter flag, fills
 * only that layout's views, and shows one user block while hiding the other. In both cases it
 * loads the design image.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.support.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.common.login.LoginChecker;
import com.valrinor.sdk.views.LoadingTextView;
import com.valrinor.sdk.views.TranslateTextView;
import com.valrinor.talvario.appdesign.model.AppDesign;
import com.valrinor.talvario.appdesign.model.DesignUser;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.helpers.views.CheckedTextViewExtended;

@Keep
public class DesignItemViewHolder extends RecyclerView.ViewHolder {

    public View topUser;

    public ImageView ivAvatar;

    public ImageView ivVip;

    public TextView tvUser;

    public TextView tvTime;

    public ImageView ivReport;

    public ImageView ivDesign;

    public View viewDesign;

    public View viewMenu;

    public TranslateTextView tvTitle;

    public CheckedTextViewExtended tvComments;

    public CheckedTextViewExtended tvLikes;

    public ImageView ivShare;

    public ImageView ivMore;

    public TranslateTextView tvDescription;

    public LoadingTextView tvLoading;

    public RecyclerView ryTags;

    public View bottomUser;

    public ImageView ivHead;

    public TextView tvName;

    public ImageView ivHero;

    public CheckedTextViewExtended ivComments;

    public CheckedTextViewExtended ivLikes;

    public DesignItemViewHolder(View itemView) {
        super(itemView);
        topUser = itemView.findViewById(R.id.topUser);

        ivAvatar = (ImageView) itemView.findViewById(R.id.ivAvatar);

        ivVip = (ImageView) itemView.findViewById(R.id.ivVip);

        tvUser = (TextView) itemView.findViewById(R.id.tvUser);

        tvTime = (TextView) itemView.findViewById(R.id.tvTime);

        ivReport = (ImageView) itemView.findViewById(R.id.ivReport);

        ivDesign = (ImageView) itemView.findViewById(R.id.ivDesign);

        viewDesign = itemView.findViewById(R.id.viewDesign);

        viewMenu = itemView.findViewById(R.id.viewMenu);

        tvTitle = (TranslateTextView) itemView.findViewById(R.id.tvTitle);

        tvComments = (CheckedTextViewExtended) itemView.findViewById(R.id.tvComments);

        tvLikes = (CheckedTextViewExtended) itemView.findViewById(R.id.tvLikes);

        ivShare = (ImageView) itemView.findViewById(R.id.ivShare);

        ivMore = (ImageView) itemView.findViewById(R.id.ivMore);

        tvDescription = (TranslateTextView) itemView.findViewById(R.id.tvDescription);

        tvLoading = (LoadingTextView) itemView.findViewById(R.id.tvLoading);

        ryTags = (RecyclerView) itemView.findViewById(R.id.ryTags);

        bottomUser = itemView.findViewById(R.id.bottomUser);

        ivHead = (ImageView) itemView.findViewById(R.id.ivHead);

        ivHero = (ImageView) itemView.findViewById(R.id.ivHero);

        tvName = (TextView) itemView.findViewById(R.id.tvName);

        ivComments = (CheckedTextViewExtended) itemView.findViewById(R.id.ivComments);

        ivLikes = (CheckedTextViewExtended) itemView.findViewById(R.id.ivLikes);

    }

    /**
     * The design and its user must be non-null, as no checks are made. The like counts of both
     * layouts are set before the branch, while comment counts and the liked state are set only in
     * the chosen layout.
     */
    public void fillData(boolean isLitter, AppDesign design) {
        DesignUser user = design.getUser();
        ivLikes.setCount(design.getLk());
        tvLikes.setCount(design.getLk());
        // Compact layout: it hides the top user bar and viewDesign and shows the bottom user row.
        // The more button is hidden in this layout.
        if (isLitter) {

            ImageLoader.loadWithPlaceholder(ivHead, user.getAvatar(), R.drawable.ic_face);
            tvName.setText(user.getName());
            ivHero.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);

            topUser.setVisibility(View.GONE);
            bottomUser.setVisibility(View.VISIBLE);
            viewDesign.setVisibility(View.GONE);
            // One line with a trailing ellipsis keeps a long name from wrapping in the narrow row.
            textLimit(tvName, 1);

            ivComments.setText(design.getCommentCount());
            ivLikes.setText(design.getLikeCount());
            ivLikes.setChecked(design.isLiked());

            ivMore.setVisibility(View.GONE);

        } else {

            ImageLoader.loadWithPlaceholder(ivAvatar, user.getAvatar(), R.drawable.ic_face);
            tvUser.setText(user.getName());
            tvTime.setText(design.getTime(tvTime.getResources()));
            ivVip.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);

            topUser.setVisibility(View.VISIBLE);
            bottomUser.setVisibility(View.GONE);
            viewDesign.setVisibility(View.VISIBLE);
            // viewMenu is made visible only here; the compact branch leaves it as it was.
            viewMenu.setVisibility(View.VISIBLE);
            // The more menu appears only on the logged-in user's own designs, while report follows
            // design.isShow.
            ivMore.setVisibility(isMine(user.getUserid()) ? View.VISIBLE : View.GONE);
            ivReport.setVisibility(design.isShow() ? View.VISIBLE : View.GONE);

            textLimit(tvUser, 1);
            textLimit(tvTitle, 1);
            // The description is capped at four lines, and the user name and title at one. Each
            // ends with an ellipsis when cut.
            textLimit(tvDescription, 4);
            tvTitle.setText(design.getN());
            tvComments.setText(design.getCommentCount());
            tvLikes.setText(design.getLikeCount());
            tvLikes.setChecked(design.isLiked());

            // A null or empty description hides the view rather than leaving an empty gap.
            if (TextUtils.isEmpty(design.getDescription())) {
                tvDescription.setVisibility(View.GONE);
            } else {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(design.getDescription());
            }

        }

        // This runs after either branch, so the design image is loaded in both layouts.
        ImageLoader.loadInto(design.getU(), ivDesign);

    }

    /**
     * Sets a maximum line count with truncation at the end. TruncateAt.valueOf("END") resolves to
     * TruncateAt.END; a name that matches no constant would throw IllegalArgumentException at run
     * time.
     */
    private void textLimit(TextView tv, int line) {
        tv.setMaxLines(line);
        tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    /**
     * Delegates to LoginChecker to compare the given id with the logged-in user's.
     */
    private boolean isMine(String userId) {
        return LoginChecker.isCurrentUser(userId);
    }
}
