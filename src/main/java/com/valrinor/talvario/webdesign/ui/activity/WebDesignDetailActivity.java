/*
 * Shows one design. A header view holds the image pager, title, description, author, like and
 * comment counts and a branch view, and it sits above a paged comment list, with a like button and
 * a comment input below. A WebDesignPresenterImpl supplies the listeners and calls back into the
 * view methods here, while main-thread EventBus handlers react to image, tree, comment and feature
 * events. The presenter must exist before the header is built, and showDesign must run before
 * showDetail, showInput or onLikeClick, because they read the stored design. replyTarget is shared
 * by the comment-event handler, showInput and onSendClick.
 */
package com.valrinor.talvario.webdesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppUtils;
import com.valrinor.common.base.BaseActivity;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.common.helper.AppModeHelper;
import com.valrinor.common.helper.CollectionUtils;
import com.valrinor.common.system.KeyboardHelper;
import com.valrinor.common.utils.LikeAnimator;
import com.valrinor.common.utils.LoginChecker;
import com.valrinor.common.utils.ScreenTools;
import com.valrinor.sdk.feature.FeatureEventDispatcher;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.message.NotifyListActivity;
import com.valrinor.talvario.webdesign.helper.TitleHelper;
import com.valrinor.talvario.webdesign.helper.WebDesignTreeUtils;
import com.valrinor.talvario.webdesign.model.CommentEvent;
import com.valrinor.talvario.webdesign.model.DesignDetail;
import com.valrinor.talvario.webdesign.model.ImageEvent;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.model.TreeBean;
import com.valrinor.talvario.webdesign.model.WebComment;
import com.valrinor.talvario.webdesign.model.WebDesign;
import com.valrinor.talvario.webdesign.model.binding.DesignDetailHeadBinding;
import com.valrinor.talvario.webdesign.model.binding.WebDesignDetailBinding;
import com.valrinor.talvario.webdesign.model.contract.WebDesignContract.WebDesignPresenter;
import com.valrinor.talvario.webdesign.model.contract.WebDesignContract.WebDesignView;
import com.valrinor.talvario.webdesign.presenter.WebDesignPresenterImpl;
import com.valrinor.talvario.webdesign.ui.adapter.CommentListAdapter;
import com.valrinor.talvario.webdesign.ui.adapter.DesignImagePagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class is for the user to show Design Detail.
 */

public class WebDesignDetailActivity extends BaseActivity implements WebDesignView {

    private WebDesignDetailBinding contentBinding;
    private DesignDetailHeadBinding headBinding;

    private CommentListAdapter commentAdapter;
    /**
     * Comment being replied to; null means the next send is a top-level comment. It is set by
     * onCommentThread and cleared by showInput(true).
     */
    private WebComment replyTarget;

    /**
     * Set by showDesign; read by showDetail, showInput and onLikeClick.
     */
    private WebDesign design;

    /**
     * Cover width and 16:9 height, computed once in adjustCoverHeight and reused to size the
     * branch view.
     */
    private int screenWidth;
    private int imageHeight;

    /**
     * Guards adjustCoverHeight so the sizes are computed only once per activity.
     */
    private boolean firstLayout = true;

    /**
     * Built in showDetail; leafItems also feeds the big-image viewer, and hasBranches is true when
     * there are more than two leaves.
     */
    private List<TreeBean> treeItems;
    private List<LeafBean> leafItems;
    private boolean hasBranches;

    private WebDesignPresenter presenter;

    @SuppressWarnings("unused")
    /**
     * @param userId where the design belongs to.
     */
    public static void start(Context context, int pageId, String userId) {
        // The design id travels under the "page" extra and the owner under "userId"; readers must
        // use the same keys.
        Intent starter = new Intent(context, WebDesignDetailActivity.class);
        starter.putExtra("page", pageId);
        starter.putExtra("userId", userId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_design_detail;
    }

    @Override
    protected void initView(View rootView) {
        initToolbar(rootView);
        // Registration is undone in onDestroy; the @Subscribe methods below receive events only
        // between the two calls.
        EventBus.getDefault().register(this);

        // Created first because createHeaderView, called a few lines down, asks the presenter for
        // its page-change and click listeners.
        presenter = new WebDesignPresenterImpl(this, this);

        contentBinding = ViewBinder.bind(WebDesignDetailBinding.class, rootView);
        // add design detail head view
        contentBinding.commentList.addHeaderView(createHeaderView());
        // set the adapter for comment list
        commentAdapter = new CommentListAdapter();
        contentBinding.commentList.setAdapter(commentAdapter);
        // set the load more listener, and click listener for other views
        contentBinding.commentList.setOnLoadMoreListener(presenter.getLoadMoreListener());
        // Comment and close buttons both get id 0, so they share one presenter handler; 1 is like,
        // 2 send, 3 avatar and 4 share.
        contentBinding.commentButton.setOnClickListener(presenter.getClickListener(0));
        contentBinding.likeButton.setOnClickListener(presenter.getClickListener(1));
        contentBinding.closeButton.setOnClickListener(presenter.getClickListener(0));
        contentBinding.sendButton.setOnClickListener(presenter.getClickListener(2));
        // set the touch listener for the root view
        contentBinding.rootLayout.setOnTouchListener(presenter.getTouchListener());
    }

    @Override
    protected void openNotifications() {
        NotifyListActivity.start(this);
    }

    private View createHeaderView() {
        View headView = View.inflate(this, R.layout.head_design_detail_view, null);
        headBinding = ViewBinder.bind(DesignDetailHeadBinding.class, headView);

        // Sizing happens before initData sets the adapter, and it also fills screenWidth and
        // imageHeight for the later branch-view setup.
        adjustCoverHeight();
        headBinding.imagePager.addOnPageChangeListener(presenter.getPageChangeListener());

        // This presenter listener is replaced in showDesign by one that opens the author's profile
        // directly.
        headBinding.authorAvatar.setOnClickListener(presenter.getClickListener(3));
        return headView;
    }

    private void adjustCoverHeight() {
        // Runs once. Example: a 1080 px screen with a 24 px margin gives screenWidth 1032, a 4:3
        // height of 774 and a 16:9 imageHeight of 580, since integer division drops the .5. Wide
        // screens get 580 and others get 774.
        if (firstLayout) {
            firstLayout = false;
            int margin = getResources().getDimensionPixelOffset(R.dimen.document_detail_margin_horz);
            screenWidth = ScreenTools.getWidth(this) - 2 * margin;
            int h43 = screenWidth * 3 / 4;
            imageHeight = screenWidth * 9 / 16;
            ViewGroup.LayoutParams params = headBinding.imagePager.getLayoutParams();
            params.height = AppModeHelper.isWideScreen() ? imageHeight : h43;
            headBinding.imagePager.setLayoutParams(params);
        }
    }

    @Override
    protected void initData() {
        // set image list, and jump to the start position.
        int pos = presenter.getStartPosition();
        // A new adapter is built on each call, because showImages reuses this method to reload the
        // image list.
        headBinding.imagePager.setAdapter(new DesignImagePagerAdapter(getSupportFragmentManager(), presenter.getImageList()));
        headBinding.imagePager.setCurrentItem(pos);
        // Called directly because ViewPager does not report a selection when pos already equals
        // the current item, such as 0 just after setAdapter.
        presenter.onImageSelected(pos);

        headBinding.shareButton.setOnClickListener(presenter.getClickListener(4));

        // Counts start at zero until showDetail supplies real values.
        updateCounts(0, 0);
    }

    @Override
    public void showImages() {
        initData();
    }

    @Override
    public void showDesign(final WebDesign webDesign) {
        // Stored for later calls; the steps after it clear the branch view, comment list, counts
        // and reply area left from any earlier design.
        design = webDesign;
        headBinding.branchView.resetIt();
        commentAdapter.setData(true, null);
        contentBinding.commentList.reset();
        updateCounts(0, 0);

        headBinding.replyArea.setVisibility(View.GONE);
        // name & description
        headBinding.titleText.setVisibility(TextUtils.isEmpty(webDesign.getName()) ? View.GONE : View.VISIBLE);
        // Title and description are hidden when empty or null, because TextUtils.isEmpty treats
        // null as empty.
        headBinding.descriptionText.setVisibility(TextUtils.isEmpty(webDesign.getDescription()) ? View.GONE : View.VISIBLE);

        headBinding.titleText.setText(webDesign.getName());
        headBinding.descriptionText.setText(webDesign.getDescription());

        // load author icon Avatar
        if (TextUtils.isEmpty(webDesign.getAuthorAvatar())) {
            // With no avatar URL it falls back to the same face drawable that serves as the
            // loading placeholder.
            headBinding.authorAvatar.setImageResource(R.drawable.ic_face);
        } else {
            ImageLoader.loadAvatar(headBinding.authorAvatar, webDesign.getAuthorAvatar(), R.drawable.ic_face);
        }

        headBinding.titleText.startTranslate(webDesign.getCaseId(), 4);
        headBinding.descriptionText.startTranslate(webDesign.getCaseId(), 5);

        headBinding.translateButton.bindWithTranslateTextView(headBinding.titleText, headBinding.descriptionText);

        headBinding.authorName.setText(webDesign.getAuthorName());
        headBinding.createTime.setText(AppUtils.formatTime(getResources(), webDesign.getCreateTime()));

        // Overrides the presenter's id-3 listener set in createHeaderView; webDesign is captured,
        // so the profile opened belongs to this design's author.
        headBinding.authorAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthorProfile(webDesign, v);
            }
        });
    }

    final void openAuthorProfile(WebDesign webDesign, View v) {
        ProfilePageActivity.start(this, webDesign.getAuthorId());
    }

    /**
     * totalCount updates the comments title, and isFirst with the page is passed straight to the
     * adapter.
     */
    @Override
    public void showComments(boolean isFirst, int totalCount, List<WebComment> list) {
        // set the comment count
        TitleHelper.setCountText(headBinding.commentsText, R.string.comments, totalCount);
        // set the list data
        commentAdapter.setData(isFirst, list);
        //for the empty view
        if (isFirst) {
            // Only the first page decides the empty view. An empty first page shows the
            // placeholder, a non-empty one hides it, and later pages leave it as it is.
            if (CollectionUtils.isEmpty(list)) {
                contentBinding.commentList.emptyView(R.string.comment_empty, R.drawable.ic_comment_empty);
            } else {
                contentBinding.commentList.hideEmpty();
            }
        }
    }

    @Override
    public void showLike(boolean isLike, int likes) {
        // Sets the checked state without animation; animations play only from onLikeClick.
        contentBinding.likeButton.setChecked(isLike);
        // set the like count to the head view
        TitleHelper.setCountText(headBinding.likesText, R.string.general_likes, likes);
    }

    @Override
    public void showNoMore(boolean noMore) {
        contentBinding.commentList.notMore(noMore);
    }

    @Override
    public void showDetail(final DesignDetail bean) {
        // issue the loading state
        contentBinding.commentList.loading();
        // set the button state.
        showLike(bean.isLike(), bean.getLikesCount());
        // set the like and comment count to the head view
        updateCounts(bean.getLikesCount(), bean.getCommentsCount());

        // set the branches view data
        treeItems = WebDesignTreeUtils.buildTree(bean);
        // Leaves are built from a LeafBean of the current design plus the tree, so design must
        // already be set by showDesign.
        leafItems = WebDesignTreeUtils.buildLeafList(new LeafBean(design), treeItems);

        // More than two leaves counts as branching: 3 leaves gives true, 2 gives false.
        hasBranches = leafItems.size() > 2;
        // Starts in single-node mode with the first tree item, using the sizes computed in
        // adjustCoverHeight.
        headBinding.branchView.init(screenWidth, imageHeight).setOnly(hasBranches, CollectionUtils.get(treeItems, 0));
    }

    @Override
    public void showInput(boolean isComment) {
        //just show the input area and commit button.
        if (!LoginChecker.isLoggedIn() || design.isPrivateState()) {
            // Logged-out users and private designs get no input area, and replyTarget stays
            // untouched.
            return;
        }
        contentBinding.inputLayout.setVisibility(View.VISIBLE);
        if (isComment) {
            contentBinding.replyTipLayout.setVisibility(View.GONE);
            contentBinding.commentInput.setHint(R.string.comment_hit);
            // Clearing the target makes onSendClick send a top-level comment instead of a reply.
            replyTarget = null;
        } else {
            // Reply mode keeps the replyTarget chosen in onCommentThread, which also sets the hint
            // and tip text.
            contentBinding.replyTipLayout.setVisibility(View.VISIBLE);
        }
        KeyboardHelper.getInstance().showKeyboard(contentBinding.commentInput);
    }

    @Override
    public void hideInput() {
        // Text is cleared so the next opening starts empty; onSendClick reads it before calling
        // here.
        contentBinding.commentInput.setText("");
        KeyboardHelper.getInstance().hideKeyboard(contentBinding.commentInput);
        contentBinding.inputLayout.setVisibility(View.GONE);
    }

    /**
     * isFavorite is the state before the toggle. False plays the like animation, and true plays
     * the two unlike halves, the left with -1 and the right with 1.
     */
    private void updateLikeAnimation(boolean isFavorite) {
        // execute like & unlike animator
        if (!isFavorite) {
            LikeAnimator.playLike(getActivity(), contentBinding.likeButton);
        } else {
            LikeAnimator.playUnlike(getActivity(), contentBinding.likeButton, R.drawable.unlike_left, R.anim.comment_unlike_left, -1.f);
            LikeAnimator.playUnlike(getActivity(), contentBinding.likeButton, R.drawable.unlike_right, R.anim.comment_unlike_right, 1.f);
        }
    }

    @Override
    public void onLikeClick() {
        // Same gate as showInput: nothing happens when logged out or when the design is private.
        if (!LoginChecker.isLoggedIn() || design.isPrivateState()) {
            return;
        }
        TitleHelper.setChanged(true);
        // The animation is chosen from the old state, then the button flips and the new state goes
        // to the presenter. For example, an unchecked button plays like, becomes checked and calls
        // setLike(true).
        updateLikeAnimation(contentBinding.likeButton.isChecked());
        // toggle the like state
        contentBinding.likeButton.setChecked(!contentBinding.likeButton.isChecked());
        // pass the new like state to the presenter
        presenter.setLike(contentBinding.likeButton.isChecked());
    }

    /**
     * The text is read before hideInput clears it; a null replyTarget sends a plain comment.
     */
    @Override
    public void onSendClick() {
        // commit button click function
        presenter.sendComment(replyTarget, contentBinding.commentInput.getText().toString());
        // close the edit area
        hideInput();
    }

    private void updateCounts(int likes, int comments) {
        // set the like and comment count to the head view
        TitleHelper.setCountText(headBinding.likesText, R.string.general_likes, likes);
        TitleHelper.setCountText(headBinding.commentsText, R.string.comments, comments);
    }

    /**
     * Shows the big design image for the clicked image.
     *
     * @param event {@link ImageEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigImageThread(ImageEvent event) {
        // leafItems is filled in showDetail, so it is null until details have arrived.
        TitleHelper.showBigImage(this, event, leafItems);
    }

    /**
     * Switches the branch view between the single node and the branch list.
     *
     * @param isTarget true to show only the first node
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTreeThread(Boolean isTarget) {
        // Any Boolean posted on the default EventBus lands here; true returns to single-node mode
        // and false shows the full branch list.
        if (isTarget) {
            headBinding.branchView.init(screenWidth, imageHeight).setOnly(hasBranches, CollectionUtils.get(treeItems, 0));
            if (contentBinding.commentList.isStackFromBottom()) {
                contentBinding.commentList.setStackFromBottom(true);
            }

            // Stacking is turned off and the list scrolls to its first row, so the header with the
            // branch view comes into view.
            contentBinding.commentList.setStackFromBottom(false);
            contentBinding.commentList.smoothScrollToPositionFromTop(0, 0);
        } else {
            headBinding.branchView.init(screenWidth, imageHeight).setBranchList(hasBranches, treeItems);
        }
    }

    /**
     * Handles the click event of a comment in the list.
     *
     * @param event {@link CommentEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentThread(CommentEvent event) {
        // replyTarget is stored before the login check, so it holds the clicked comment even when
        // no input opens.
        contentBinding.commentList.turnToNormal();
        replyTarget = event.getComment();

        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        // event type 1 means reply
        if (event.getEventType() == 1) {
            // Type 1 opens reply mode; the hint and tip then name the comment's author, for
            // example "@" plus the author name.
            showInput(false);
            contentBinding.commentInput.setHint("@" + replyTarget.getCommentsAuthorName());
            contentBinding.replyTipText.setText(contentBinding.replyTipText.getResources().getString(R.string.comment_reply_tip, replyTarget.getCommentsAuthorName()));
        } else {
            // Any other event type is handed to the presenter along with the clicked comment.
            presenter.handleComment(replyTarget);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatureThread(FeatureEvent featureEvent) {
        // Only an instance in the foreground dispatches, so other instances ignore the event.
        if (isForeground) {
            FeatureEventDispatcher.getInstance().dispatch(this, featureEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the bus no longer delivers events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
