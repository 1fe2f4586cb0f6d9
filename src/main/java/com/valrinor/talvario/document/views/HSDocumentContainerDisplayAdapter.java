/*
 * Binds a mixed list of design items into a RecyclerView: product-design cards, web-design cards,
 * an empty-state tip, a waiting bar and a full-span type, chosen by view type in onBindViewHolder.
 * The constructors register layouts for view types 1, 2 and 4. onCreateViewHolder sizes the image
 * area from mItemHeight and inflates the cover view that binding later reads. Product cards either
 * show a notice item in a submitting or failed state, or hand their views to a shared
 * DocumentItemFiller and wire clicks through setOnClickListener with an offset position. Forbidden
 * items get content-policy links and a popup whose single entry deletes the design and removes its
 * row. Setters such as setBottomHidden, setItemHeight and showDocumentFlag only affect holders
 * created or bound after they are called.
 */
package com.valrinor.talvario.document.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrinor.common.app.AppModeHelper;
import com.valrinor.common.bean.DesignNotice;
import com.valrinor.common.utils.BitmapUtils;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.sdk.views.TranslateTextView;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.accounts.profile.view.OpenUrlActivity;
import com.valrinor.talvario.designing.hashtag.HashTagAdapter;
import com.valrinor.talvario.designing.hashtag.HashTagItem;
import com.valrinor.talvario.document.DocumentActionHandler;
import com.valrinor.talvario.document.api.DocumentDeleter;
import com.valrinor.talvario.helpers.analytics.AnalyticsTracker;
import com.valrinor.talvario.helpers.config.ActivityHelper;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.helpers.views.AlertDialogHelper;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.valrinor.talvario.helpers.views.MultiItemQuickAdapter;
import com.valrinor.talvario.newfunction.ui.activity.NewDesignActivity;
import com.valrinor.talvario.webdesign.helper.TitleHelper;
import com.valrinor.talvario.webdesign.model.WebDesign;
import com.valrinor.talvario.webdesign.ui.activity.WebDesignDetailActivity;
import com.valrinor.talvario.webdesign.ui.activity.WebShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler Adapter for documents and empty-tip item.
 */
public abstract class HSDocumentContainerDisplayAdapter extends MultiItemQuickAdapter<DesignItemViewModel, HSRecyclerItemViewHolder> {

    /**
     * When mAdapterType equals this value, every cover and image-container height is mItemHeight
     * minus 80dp, leaving room for the text under the image.
     */
    public static final String TYPE_HASH_TAG = "type_hash_tag";
    /**
     * Reassigned on every bind of a product card, so it holds the flex box of the most recently
     * bound holder, not of any particular row.
     */
    private ViewGroup mViewFlexBox;
    /**
     * Pixel height of a card's image area; at 0, onCreateViewHolder leaves layout heights and the
     * cover view untouched.
     */
    private int mItemHeight = 0;
    /**
     * Built from the profile data and shared by every non-notice card; setBottomHidden,
     * disableMoreOptions and hideAuthorGroup configure it for all later binds.
     */
    private DocumentItemFiller mItemFiller;
    /**
     * True on the user's own profile: hides the more button and decides which empty-state view is
     * shown.
     */
    private boolean isMine;
    /**
     * Passed to WebDesignDetailActivity when a web-design card is clicked.
     */
    private String userId;

    /**
     * Only when true is the document_feature_flag view looked up; otherwise null is handed to the
     * filler and to the notice branch.
     */
    private boolean mIsFlagVisible = false;
    /**
     * Hides the extend bar and the web-design bottom view, and selects the narrow forbidden
     * drawables instead of the wide ones.
     */
    private boolean isBottomHidden = false;
    /**
     * When true, the hash-tag social row replaces the normal social row and the flex box and
     * description are hidden.
     */
    private boolean mShowHashTag;
    /**
     * Only the type constructor sets this; with the other constructors it stays null and the 80dp
     * reduction never applies.
     */
    private String mAdapterType;
    /**
     * When true, the empty-state item always shows the tip and never the create button, whatever
     * isMine is.
     */
    private boolean mIsCommunity = false;

    /**
     * profileData must be non-null because isMe and getUserId are called on it. View type 1 is the
     * document card, 2 the empty state and 4 the waiting bar.
     */
    public HSDocumentContainerDisplayAdapter(List<DesignItemViewModel> data, HSProfileData profileData) {
        super(data);
        mItemFiller = new DocumentItemFiller(profileData);
        isMine = profileData.isMe();
        userId = profileData.getUserId();

        addItemType(1, R.layout.grid_document_item_card);
        addItemType(2, R.layout.design_empty);
        addItemType(4, R.layout.hs_waiting_bar);
    }

    /**
     * Same registration as the first constructor, plus the adapter type that selects the hash-tag
     * height rule.
     */
    public HSDocumentContainerDisplayAdapter(List<DesignItemViewModel> data, HSProfileData profileData, String type) {
        super(data);
        mItemFiller = new DocumentItemFiller(profileData);
        isMine = profileData.isMe();
        userId = profileData.getUserId();
        mAdapterType = type;

        addItemType(1, R.layout.grid_document_item_card);
        addItemType(2, R.layout.design_empty);
        addItemType(4, R.layout.hs_waiting_bar);
    }

    /**
     * Same registration as the first constructor, plus the community flag used by the empty state.
     */
    public HSDocumentContainerDisplayAdapter(List<DesignItemViewModel> data, HSProfileData profileData, boolean isCommunity) {
        super(data);
        mItemFiller = new DocumentItemFiller(profileData);
        isMine = profileData.isMe();
        userId = profileData.getUserId();
        mIsCommunity = isCommunity;

        addItemType(1, R.layout.grid_document_item_card);
        addItemType(2, R.layout.design_empty);
        addItemType(4, R.layout.hs_waiting_bar);
    }


    /**
     * Keeps the filler and this adapter's flag in step; mShowHashTag keeps its previous value.
     */
    public void setBottomHidden(boolean isBottomHidden) {
        mItemFiller.setBottomHidden(isBottomHidden);
        this.isBottomHidden = isBottomHidden;
    }

    /**
     * Also sets mShowHashTag, so a single call switches both the bottom bar and the hash-tag row.
     */
    public void setBottomHidden(boolean isBottomHidden, boolean showHashTagAndDescription) {
        mItemFiller.setBottomHidden(isBottomHidden);
        this.isBottomHidden = isBottomHidden;
        this.mShowHashTag = showHashTagAndDescription;
    }

    /**
     * No notify is sent, so existing rows keep their size until they are recreated or rebound.
     */
    public void setItemHeight(int height) {
        mItemHeight = height;
    }

    protected void disableMoreOptions() {
        mItemFiller.disableMoreOptions();
    }

    protected void hideAuthorGroup() {
        mItemFiller.hideAuthorGroup();
    }

    protected void showDocumentFlag() {
        mIsFlagVisible = true;
    }

    /**
     * Layouts without these ids, such as the empty state or waiting bar, return null here, which
     * the checks skip. Example: mItemHeight 600 on a density of 2 makes the hash-tag height 600 -
     * 160 = 440.
     */
    @Override
    public HSRecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HSRecyclerItemViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ViewGroup container = viewHolder.getView(R.id.document_image_view_container);
        ImageView designImage = viewHolder.getView(R.id.ivDesign);
        if (container != null && mItemHeight > 0) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params.height != mItemHeight) {
                if (!TYPE_HASH_TAG.equals(mAdapterType)) {
                    params.height = mItemHeight;
                } else {
                    params.height = mItemHeight - AppUtils.dip2px(parent.getContext(), 80f);
                }
                container.setLayoutParams(params);
            }
            // Binding reads child 0 of this container for ivImage and localView, so the cover must
            // be added once when the holder is created.
            if (container.getChildCount() == 0) {
                View cover = View.inflate(container.getContext(), R.layout.view_design_image, null);
                container.addView(cover);
            }
        }
        // Unlike the container, the image height is reassigned on every creation without comparing
        // it to the current value.
        if(designImage != null && mItemHeight > 0){
            ViewGroup.LayoutParams params = designImage.getLayoutParams();
            if (!TYPE_HASH_TAG.equals(mAdapterType)) {
                params.height = mItemHeight;
            } else {
                params.height = mItemHeight - AppUtils.dip2px(parent.getContext(), 80f);
            }
            designImage.setLayoutParams(params);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HSRecyclerItemViewHolder holder, final int position) {
        // The item is taken from the full data list at the raw adapter position, so notice items
        // count here.
        final DesignItemViewModel item = getData().get(position);

        switch (holder.getItemViewType()) {
            case 4: {
                // The waiting bar shows only its progress view; the tip text is hidden on every
                // bind.
                TextView tv = holder.getView(R.id.hs_waiting_tips);
                tv.setVisibility(View.GONE);

                break;
            }

            case 2: {
                // The first visibility pair is provisional; each branch below overrides it.
                // Community lists and other users' profiles show only the tip; on the user's own
                // profile a web design shows an HTML tip that opens the home page, and a product
                // design shows the create button.
                ImageView imageView = holder.getView(R.id.ivEmpty);
                TextView tip = holder.getView(R.id.tvTip);
                TextView click = holder.getView(R.id.tvClick);

                boolean isWebDesign = item.isWebDesign();
                if (isWebDesign) {

                }
                imageView.setImageResource(R.drawable.designempty);
                tip.setVisibility(isWebDesign ? View.VISIBLE : View.GONE);
                click.setVisibility(isWebDesign ? View.GONE : View.VISIBLE);

                if (mIsCommunity) {
                    tip.setVisibility(View.VISIBLE);
                    click.setVisibility(View.GONE);
                    break;
                } else if (isMine) {
                    tip.setVisibility(isWebDesign ? View.VISIBLE : View.GONE);
                    click.setVisibility(isWebDesign ? View.GONE : View.VISIBLE);

                    if (isWebDesign) {
                        tip.setText(Html.fromHtml(TitleHelper.getEmptyTip(tip.getContext())));
                        tip.setOnClickListener(HSDocumentContainerDisplayAdapter::openHomePage);
                    }
                } else {
                    tip.setVisibility(View.VISIBLE);
                    click.setVisibility(View.GONE);
                }
                // The create listener is attached even when the button is hidden, so it works as
                // soon as a later bind shows it.
                click.setOnClickListener(HSDocumentContainerDisplayAdapter::openNewDesign);

                break;
            }

            case 1: {
                View productDesignView = holder.getView(R.id.viewDesign);
                View webDesignView = holder.getView(R.id.viewWebDesign);
                // Web designs use their own sub-layout and leave the case early, so none of the
                // product-card wiring below runs for them.
                if (item.isWebDesign()) {
                    WebDesign webDesign = item.getWebDesign();

                    productDesignView.setVisibility(View.GONE);
                    webDesignView.setVisibility(View.VISIBLE);
                    ImageView ivDesignCover = holder.getView(R.id.ivDesign);
                    final TextView tvTitle = holder.getView(R.id.tvTitle);
                    TextView tvContent = holder.getView(R.id.tvContent);
                    View viewBottom = holder.getView(R.id.viewBottom);
                    ImageView ivFlag = holder.getView(R.id.ivFlag);
                    ImageLoader.load(webDesign.getCoverUrl(), ivDesignCover);
                    if (TextUtils.isEmpty(webDesign.getName())) {
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(webDesign.getName());
                    }
                    int flagDrawableId = TitleHelper.getPrivateStatusFlag(webDesign.getPrivateStatus());
                    // A return of -1 means the private status has no flag drawable, so the flag is
                    // hidden.
                    if (flagDrawableId == -1) {
                        ivFlag.setVisibility(View.GONE);
                    } else {
                        ivFlag.setVisibility(View.VISIBLE);
                        ivFlag.setImageResource(flagDrawableId);
                    }
                    if (TextUtils.isEmpty(webDesign.getDescription())) {
                        tvContent.setVisibility(View.GONE);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText(webDesign.getDescription());
                    }
                    // The detail screen gets the raw adapter position and the profile's user id.
                    webDesignView.setOnClickListener(v -> WebDesignDetailActivity.start(v.getContext(), position, userId));
                    if (isBottomHidden) {
                        viewBottom.setVisibility(View.GONE);
                    } else {
                        viewBottom.setVisibility(View.VISIBLE);
                    }
                    // As in onCreateViewHolder, hash-tag adapters keep 80dp of the item height for
                    // the text. Changing layout params in place does not request a new layout by itself.
                    int coverHeight = TYPE_HASH_TAG.equals(mAdapterType) ? mItemHeight - AppUtils.dip2px(ivDesignCover.getContext(), 80f) : mItemHeight;
                    if (ivDesignCover.getLayoutParams().height != coverHeight) {
                        ivDesignCover.getLayoutParams().height = coverHeight;
                    }
                    break;
                } else {
                    productDesignView.setVisibility(View.VISIBLE);
                    webDesignView.setVisibility(View.GONE);
                }
                // The flag view is looked up only after showDocumentFlag; otherwise null is passed
                // on as is.
                ImageView customPrivateFlag;
                if (mIsFlagVisible) {
                    customPrivateFlag = holder.getView(R.id.document_feature_flag);
                } else {
                    customPrivateFlag = null;
                }
                ImageView imgRank = holder.getView(R.id.iv_rank_flag);

                ViewGroup imageViewContainer = holder.getView(R.id.document_image_view_container);
                ImageView imgMore = holder.getView(R.id.iv_detail_more);
                ImageView authorImage = holder.getView(R.id.document_author_avatar);
                ImageView imgHero = holder.getView(R.id.iv_hero_user);
                TextView authorName = holder.getView(R.id.document_author_name);
                TextView modifiedTime = holder.getView(R.id.document_modified_time);
                View extendBar = holder.getView(R.id.document_extend_bar);
                View optionsMore = holder.getView(R.id.document_options_more);
                View share = holder.getView(R.id.document_share);
                TranslateTextView title = holder.getView(R.id.document_title);
                TextView comments = holder.getView(R.id.document_comments);
                CheckedTextView likes = holder.getView(R.id.document_likes);
                TranslateTextView description = holder.getView(R.id.document_description);
                mViewFlexBox = holder.getView(R.id.view_flex_box);
                RelativeLayout rlDesignHashTag = holder.getView(R.id.rl_design_hash_tag_social);
                RelativeLayout rlDesign = holder.getView(R.id.rl_design_social);

                TextView tvDisplay = holder.getView(R.id.tvDisplay);
                View loadingBar = holder.getView(R.id.loadingBar);

                // hash tag view
                ImageView ivHashTagAvatar = holder.getView(R.id.iv_hashtag_avatar);
                TextView tvAuthorName = holder.getView(R.id.tv_author_name);
                TextView tvCommentCount = holder.getView(R.id.tv_comment_count);
                ImageView ivLike = holder.getView(R.id.iv_like);
                TextView tvLikeCount = holder.getView(R.id.tv_like_count);
                ImageView ivHeroUser = holder.getView(R.id.iv_hashtag_hero_user);

                //content policy
                ImageView ibEnter = holder.getView(R.id.iv_enter);
                LinearLayout llForbiddenDesign = holder.getView(R.id.ll_forbidden_design);
                TextView tvContentViolation = holder.getView(R.id.tv_content_violation);
                TextView tvCommunityRules = holder.getView(R.id.tv_community_rules);
                // Colour, line count and ellipsis are reset on every bind because holders are
                // recycled between items that may have changed them.
                description.setTextColor(description.getContext().getResources().getColor(R.color.warm_grey));

                // Both views live in the cover inflated into the container by onCreateViewHolder.
                ImageView image = imageViewContainer.getChildAt(0).findViewById(R.id.ivImage);
                View localView = imageViewContainer.getChildAt(0).findViewById(R.id.localView);

                description.setMaxLines(4);
                title.setSingleLine();
                title.setEllipsize(TextUtils.TruncateAt.END);

                // Both checks give the same result: hidden on the user's own profile and visible
                // elsewhere.
                if (isMine) {
                    imgMore.setVisibility(View.GONE);
                } else {
                    imgMore.setVisibility(View.VISIBLE);
                }

                if (null != item.getRawData() && item.getRawData().getTypeName() != null) {
                    imgMore.setVisibility(isMine ? View.GONE : View.VISIBLE);
                }

                // Without the bottom bar, forbidden cards use the narrow prohibited background and
                // enter icon; with it they use the wide ones.
                if (isBottomHidden) {
                    extendBar.setVisibility(View.GONE);
                    if (item.isForbidden()) {
                        llForbiddenDesign.setBackground(extendBar.getContext().getResources().getDrawable(R.drawable.ic_prohibited_normal));
                        ibEnter.setImageResource(R.drawable.ic_enter_normal);
                        llForbiddenDesign.setVisibility(View.VISIBLE);
                    } else {
                        llForbiddenDesign.setVisibility(View.GONE);
                    }
                } else {
                    extendBar.setVisibility(View.VISIBLE);
                    if (item.isForbidden()) {
                        llForbiddenDesign.setBackground(extendBar.getContext().getResources().getDrawable(R.drawable.ic_prohibited_wide));
                        ibEnter.setImageResource(R.drawable.ic_enter_wide);
                        llForbiddenDesign.setVisibility(View.VISIBLE);
                    } else {
                        llForbiddenDesign.setVisibility(View.GONE);
                    }
                }


                // As in onCreateViewHolder, hash-tag adapters keep 80dp of the item height for the text.
                int containerHeight = TYPE_HASH_TAG.equals(mAdapterType) ? mItemHeight - AppUtils.dip2px(imageViewContainer.getContext(), 80f) : mItemHeight;
                if (imageViewContainer.getLayoutParams().height != containerHeight) {
                    imageViewContainer.getLayoutParams().height = containerHeight;
                }
                //bind data
                if (item.hasDesignNotice()) {
                    DesignNotice design = item.getDesignNotice();
                    authorImage.setVisibility(View.GONE);
                    title.setText(design.getTitle());

                    HashTagData[] rawData = design.getHashTags();
                    initTagViews(holder.getConvertView(), rawData);

                    localView.setVisibility(View.VISIBLE);
                    likes.setVisibility(View.GONE);
                    comments.setVisibility(View.GONE);
                    authorImage.setVisibility(View.GONE);
                    authorName.setVisibility(View.GONE);
                    modifiedTime.setVisibility(View.GONE);
                    imgHero.setVisibility(View.GONE);
                    share.setVisibility(View.GONE);
                    optionsMore.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(design.getDescription())) {
                        description.setVisibility(View.GONE);
                    } else {
                        description.setVisibility(View.VISIBLE);
                        description.setText(design.getDescription());
                    }

                    // A non-empty image path is decoded from file; otherwise the bitmap held by
                    // the notice is shown.
                    if (!TextUtils.isEmpty(design.getImagePath())) {
                        image.setImageBitmap(BitmapUtils.decodeFile(design.getImagePath()));
                    } else {
                        image.setImageBitmap(design.getBitmap());
                    }

                    // show "private" flag on document image
                    if (customPrivateFlag != null) {
                        customPrivateFlag.setVisibility(design.isPrivate() ? View.VISIBLE : View.GONE);
                        customPrivateFlag.setImageResource(R.drawable.ic_private);
                    }

                    if (design.isFailed()) {
                        loadingBar.setVisibility(View.GONE);
                        tvDisplay.setText(R.string.commit_failed);
                        tvDisplay.setTextColor(ActivityCompat.getColor(tvDisplay.getContext(), R.color.c_F56C6C));
                    } else {
                        loadingBar.setVisibility(View.VISIBLE);
                        tvDisplay.setText(R.string.save_design_submitting);
                        tvDisplay.setTextColor(ActivityCompat.getColor(tvDisplay.getContext(), R.color.white));
                    }

                    // Only the image area reacts to taps on a notice item; the social views are
                    // made non-clickable because a recycled holder may have had them enabled.
                    imageViewContainer.setClickable(true);
                    comments.setClickable(false);
                    likes.setClickable(false);
                    share.setClickable(false);
                    optionsMore.setClickable(false);
                    imageViewContainer.setOnClickListener(v -> handleDocumentAction(item, v));

                } else {
                    // Clickability is restored here because this holder may previously have shown
                    // a notice item.
                    imageViewContainer.setClickable(true);
                    comments.setClickable(true);
                    likes.setClickable(true);
                    share.setClickable(true);
                    optionsMore.setClickable(true);
                    localView.setVisibility(View.GONE);

                    HashTagData[] rawData = item.getHashTags();
                    initTagViews(holder.getConvertView(), rawData);

                    // The shared filler receives every view of this holder and fills them from the
                    // item; the visibility it leaves on the extend bar and avatar decides which
                    // listeners are attached below.
                    mItemFiller
                            .withFeatureFlag(customPrivateFlag)
                            .withImage(image)
                            .withAuthorAvatar(authorImage)
                            .withHeroBadge(imgHero)
                            .withAuthorName(authorName)
                            .withModifiedTime(modifiedTime)
                            .withExtendBar(extendBar)
                            .withOptionsMore(optionsMore)
                            .withShare(share)
                            .withTitle(title)
                            .withComments(comments)
                            .withLikes(likes)
                            .withDescription(description)
                            .withMoreButton(imgMore)
                            .withDesignId(item.getDesignId())
                            .withRankFlag(imgRank)
                            .fill(item);

                    // The click position subtracts the number of notice items in the whole list.
                    // Example: two notices anywhere in the list and position 5 give 3.
                    setOnClickListener(imageViewContainer, getPosition(position));
                    setOnClickListener(rlDesignHashTag, getPosition(position));
                }

                //all click event here
                setOnClickListener(imgMore, getPosition(position));

                // Social listeners are attached only if the extend bar is still visible after
                // filling.
                if (extendBar.getVisibility() == View.VISIBLE) {
                    setOnClickListener(comments, getPosition(position));
                    setOnClickListener(likes, getPosition(position));
                    setOnClickListener(share, getPosition(position));
                    setOnClickListener(optionsMore, getPosition(position));
                }

                // Author listeners are attached only when the filler left the avatar visible,
                // which is never the case for notice items.
                if (authorImage.getVisibility() == View.VISIBLE) {
                    setOnClickListener(authorImage, getPosition(position));
                    setOnClickListener(authorName, getPosition(position));
                    setOnClickListener(modifiedTime, getPosition(position));
                }

                // The hash-tag row shows the author, comment and like counts, the liked state and
                // the hero badge from the item directly, without the filler.
                if (mShowHashTag) {
                    if (mViewFlexBox != null) {
                        mViewFlexBox.setVisibility(View.GONE);
                    }
                    description.setVisibility(View.GONE);
                    rlDesignHashTag.setVisibility(View.VISIBLE);
                    rlDesign.setVisibility(View.GONE);
                    tvAuthorName.setText(item.getAuthorName());
                    tvCommentCount.setText(String.valueOf(item.getCommentCount()));
                    tvLikeCount.setText(String.valueOf(item.getLikeCount()));
                    ImageLoader.loadAvatar(ivHashTagAvatar, item.getAuthorAvatar(), R.drawable.ic_face);
                    ivLike.setActivated(item.isLiked());
                    ivHeroUser.setVisibility(item.isHeroUser() ? View.VISIBLE : View.GONE);
                } else {
                    mViewFlexBox.setVisibility(View.VISIBLE);
                    // An empty description is not hidden here; it keeps the visibility set earlier
                    // in this bind.
                    if (!TextUtils.isEmpty(item.getDescription())) {
                        description.setVisibility(View.VISIBLE);
                    }
                    rlDesignHashTag.setVisibility(View.GONE);
                    rlDesign.setVisibility(View.VISIBLE);
                }

                //设置公网的内容策略禁用逻辑
                String contentPolicy = ActivityHelper.getConfigValue(imageViewContainer.getContext(), "communityContentPolicy");
                if (!TextUtils.isEmpty(contentPolicy)) {
                    String contentPolicyUrl = contentPolicy.replace("{{lang}}", AppModeHelper.getLanguage());
                    // One intent is built per bind and shared by the enter icon and, for forbidden
                    // items, the image area.
                    Intent startIntent = new Intent(imageViewContainer.getContext(), OpenUrlActivity.class);
                    startIntent.putExtra("url", contentPolicyUrl);

                    ibEnter.setOnClickListener(v -> openContentPolicy(startIntent, v));

                    // For forbidden items this replaces the image-area listener set earlier, so a
                    // tap opens the policy page instead of the document.
                    if (item.isForbidden()) {
                        imageViewContainer.setOnClickListener(v -> openCommunityRules(startIntent, v));
                    }

                    // Forbidden items lose likes and comments; the options button is forced
                    // visible and opens the delete popup instead of the listener set above.
                    if (item.isForbidden()) {
                        likes.setVisibility(View.GONE);
                        comments.setVisibility(View.GONE);
                        optionsMore.setVisibility(View.VISIBLE);

                        optionsMore.setOnClickListener(v -> showMoreOptions(optionsMore, item, position, v));
                    }
                }

                break;
            }

            case 3: {
                // The item is stretched across all columns, but only when the layout manager is a
                // staggered grid.
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
                break;
            }

        }
    }

    /**
     * The last argument is true only when the tapped view is the comments view; for the image-area
     * listener in this file it is false.
     */
    final static void handleDocumentAction(DesignItemViewModel designItem, View view) {
        new DocumentActionHandler(true, designItem).handleClick(designItem, view, view.getId() == R.id.document_comments);
    }

    /**
     * Starts whatever activity the intent names, using the tapped view's context.
     */
    final static void openContentPolicy(Intent intent, View view) {
        view.getContext().startActivity(intent);
    }

    final static void openCommunityRules(Intent intent, View view) {
        view.getContext().startActivity(intent);
    }

    /**
     * The menu comes from the report menu resource, but its first entry is retitled as delete; the
     * chosen entry is handled by onReportMenuItemSelected.
     */
    final void showMoreOptions(View imgMore, DesignItemViewModel item, int position, View view) {
        PopupMenu menu = new PopupMenu(imgMore.getContext(), imgMore);
        menu.inflate(R.menu.document_report);
        menu.getMenu().getItem(0).setTitle(R.string.delete_items);
        menu.setOnMenuItemClickListener(menuItem -> onReportMenuItemSelected(view, item, position, menuItem));
        menu.show();
    }

    /**
     * Only the report id opens the confirmation; every other id is ignored, and true is returned
     * in all cases so the menu treats the click as handled.
     */
    final boolean onReportMenuItemSelected(View view, DesignItemViewModel item, int position, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.report: {
                // The view's context must be an Activity for this cast to succeed.
                AlertDialogHelper.showConfirmDialog((Activity) view.getContext(),
                        0, R.string.are_you_sure_delete_design, R.string.yes,
                        (dialog, which) -> onDeleteConfirmed(view, item, position, dialog, which), R.string.no, null);

                break;
            }
        }

        return true;
    }

    /**
     * dialog and which are not used; only a positive answer reaches this method, and the failure
     * callback passed to the deleter is null.
     */
    final void onDeleteConfirmed(final View view, final DesignItemViewModel item, final int position, DialogInterface dialog, int which) {
        DocumentDeleter documentDeleter = new DocumentDeleter();

        // On success the item is marked deleted and the account is told before it is removed. The
        // row is looked up again, as the position captured at bind time may be out of date.
        documentDeleter.deleteDesign(view.getContext(),
                item.getDesignId(),
                2,
                () -> {
                    item.markDeleted();
                    AccountManager.getInstance().onDesignDeleted(item.getDesignId());
                    int index = getData().indexOf(item);
                    if (index >= 0) {
                        getData().remove(index);
                        // One row is removed at the index found, so rows below it shift up without
                        // a full refresh.
                        notifyItemRangeRemoved(index, 1);
                    }
                }, null);
    }

    /**
     * Opens a fixed home-page address in WebShowActivity.
     */
    static final void openHomePage(View view) {
        WebShowActivity.start(view.getContext(), "https://www.sample-interiors.example/int/home");
    }

    /**
     * Starts the new-design screen and records through TitleHelper that creation was requested.
     */
    static final void openNewDesign(View view) {
        NewDesignActivity.start(view.getContext());
        TitleHelper.setCreateClicked(true);
    }

    /**
     * A new FlexboxLayoutManager and HashTagAdapter are created on every bind, replacing those
     * left by the previous item. Tags wrap in rows after a 14dp left padding, and any tag tap is
     * reported to analytics.
     */
    private void initTagViews(View view, HashTagData[] rawData) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_hash_tags);
        recyclerView.setPadding(AppUtils.dip2px(view.getContext(), 14), 0, 0, 0);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(recyclerView.getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(manager);

        ArrayList<HashTagItem> list = createHashTagItem(rawData);
        HashTagAdapter hashTagAdapter = new HashTagAdapter(list);
        recyclerView.setAdapter(hashTagAdapter);
        hashTagAdapter.setOnClickListener(v -> AnalyticsTracker.trackEvent("Community_Hash_Tag_Click"));
    }



    /**
     * Only the first tag is kept. Example: three tags give a list of one item; null or an empty
     * array gives an empty list.
     */
    private ArrayList<HashTagItem> createHashTagItem(HashTagData[] rawData) {
        ArrayList<HashTagItem> list = new ArrayList<>();
        if (rawData != null && rawData.length > 0) {
            HashTagItem hashTagItem = new HashTagItem(1);
            HashTagData data = rawData[0];
            hashTagItem.attachData(data);
            list.add(hashTagItem);
        }
        return list;
    }

    /**
     * Counts notice items across the whole list, not only those before the position, and subtracts
     * that count. Example: notices at positions 0 and 1 and a position of 4 give 2.
     */
    private int getPosition(int position) {
        List<DesignItemViewModel> data = getData();
        List<DesignItemViewModel> included = new ArrayList<>();
        for (DesignItemViewModel item : data) {
            if (item.hasDesignNotice()) {
                included.add(item);
            }
        }
        return position - included.size();
    }
}
