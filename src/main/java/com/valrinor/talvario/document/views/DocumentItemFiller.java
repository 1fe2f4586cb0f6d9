/*
 * Binds one design card. The with* setters collect the row's views into fields, the three flag
 * setters adjust what is shown, and fill then writes a DesignItemViewModel into them. fill sets
 * the visibility of every view it reaches on each call, so it can run again with another item and
 * leave no state from the previous one. The profile decides whether the private marker may show.
 */
package com.valrinor.talvario.document.views;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.helpers.network.ImageLoader;

/**
 * Fills a design card's views from a DesignItemViewModel: cover, author group, time, title,
 * description, comment and like counts; the with* calls name the row's views before fill.
 */
public class DocumentItemFiller {
    /**
     * May be null; then no card counts as the viewer's own and the private marker stays hidden.
     */
    private final HSProfileData profile;
    private boolean bottomHidden, moreOptionsDisabled, authorGroupHidden;
    private ImageView featureFlag, image, authorAvatar, heroBadge, moreButton, rankFlag;
    private TextView authorName, modifiedTime, title, comments, description;
    private CheckedTextView likes;
    private View extendBar, optionsMore, share;
    private String designId;

    public DocumentItemFiller(HSProfileData profile) {
        this.profile = profile;
    }

    public void setBottomHidden(boolean hidden) { bottomHidden = hidden; }
    public void disableMoreOptions() { moreOptionsDisabled = true; }
    public void hideAuthorGroup() { authorGroupHidden = true; }

    public DocumentItemFiller withFeatureFlag(ImageView v) { featureFlag = v; return this; }
    public DocumentItemFiller withImage(ImageView v) { image = v; return this; }
    public DocumentItemFiller withAuthorAvatar(ImageView v) { authorAvatar = v; return this; }
    public DocumentItemFiller withHeroBadge(ImageView v) { heroBadge = v; return this; }
    public DocumentItemFiller withAuthorName(TextView v) { authorName = v; return this; }
    public DocumentItemFiller withModifiedTime(TextView v) { modifiedTime = v; return this; }
    public DocumentItemFiller withExtendBar(View v) { extendBar = v; return this; }
    public DocumentItemFiller withOptionsMore(View v) { optionsMore = v; return this; }
    public DocumentItemFiller withShare(View v) { share = v; return this; }
    public DocumentItemFiller withTitle(TextView v) { title = v; return this; }
    public DocumentItemFiller withComments(TextView v) { comments = v; return this; }
    public DocumentItemFiller withLikes(CheckedTextView v) { likes = v; return this; }
    public DocumentItemFiller withDescription(TextView v) { description = v; return this; }
    public DocumentItemFiller withMoreButton(ImageView v) { moreButton = v; return this; }
    public DocumentItemFiller withDesignId(String id) { designId = id; return this; }
    public DocumentItemFiller withRankFlag(ImageView v) { rankFlag = v; return this; }

    /**
     * Every view except featureFlag and rankFlag is used without a null check, so all of them must
     * be set through with* before fill.
     */
    public void fill(DesignItemViewModel item) {
        item.setImageView(image);
        ImageLoader.load(item.getImageUrl(), image);
        if (featureFlag != null) {
            // The marker needs a profile reporting isMe whose user id equals the design's author
            // id, and a private design: profile id 7 with author 7 on a private design shows it,
            // author 8 hides it.
            boolean own = profile != null && profile.isMe() && profile.getUserId() != null && profile.getUserId().equals(item.getAuthorId());
            featureFlag.setVisibility(own && item.isPrivate() ? View.VISIBLE : View.GONE);
            featureFlag.setImageResource(R.drawable.ic_private);
        }
        if (rankFlag != null) rankFlag.setVisibility(item.getRank() > 0 ? View.VISIBLE : View.GONE);
        // One visibility value drives avatar, name and time together; the hero badge also needs
        // isHeroUser, so it is worked out on its own.
        int author = authorGroupHidden ? View.GONE : View.VISIBLE;
        authorAvatar.setVisibility(author);
        authorName.setVisibility(author);
        modifiedTime.setVisibility(author);
        heroBadge.setVisibility(!authorGroupHidden && item.isHeroUser() ? View.VISIBLE : View.GONE);
        if (!authorGroupHidden) {
            ImageLoader.loadAvatar(authorAvatar, item.getAuthorAvatar(), R.drawable.ic_face);
            authorName.setText(item.getAuthorName());
            // A time of 0, the default for a row without an Item, leaves the text blank instead of
            // a relative time near the epoch.
            modifiedTime.setText(item.getModifiedTime() > 0 ? DateUtils.getRelativeTimeSpanString(item.getModifiedTime()) : "");
        }
        title.setText(item.getTitle());
        // A null or empty title or description collapses its view instead of leaving blank space.
        title.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        description.setText(item.getDescription());
        description.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        extendBar.setVisibility(bottomHidden ? View.GONE : View.VISIBLE);
        // Counts, the like state and share are made visible on every fill, so a recycled row never
        // keeps a visibility an earlier bind left.
        comments.setVisibility(View.VISIBLE);
        comments.setText(String.valueOf(item.getCommentCount()));
        likes.setVisibility(View.VISIBLE);
        likes.setChecked(item.isLiked());
        likes.setText(String.valueOf(item.getLikeCount()));
        share.setVisibility(View.VISIBLE);
        optionsMore.setVisibility(moreOptionsDisabled ? View.GONE : View.VISIBLE);
    }
}
