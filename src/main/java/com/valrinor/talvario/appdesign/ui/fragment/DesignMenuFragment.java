/*
 * Drives the bottom action bar of a design detail screen and keeps it in step with the design that
 * AppDesignHelper caches under getDesignId(). One click handler serves the like, comment, edit,
 * share and redesign buttons, plus the more button on phones. Most actions first pass
 * LoginChecker.check(). Liking, and redesigning a non-local design, also wait for BlockUserChecker
 * to report whether the author is blocked. Results go out as EventBus posts, and DesignEvent posts
 * received while the fragment is started redraw the bar.
 */
package com.valrinor.talvario.appdesign.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.BlockStatus;
import com.evrinex.valrinor.util.LikeTracker;
import com.evrinex.valrinor.util.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.base.BaseSuspendFragment;
import com.valrinor.common.base.Design;
import com.valrinor.common.event.DesignEvent;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.event.InputEvent;
import com.valrinor.common.event.LayoutEvent;
import com.valrinor.common.event.LikeEvent;
import com.valrinor.common.utils.DialogContent;
import com.valrinor.common.utils.LikeAnimator;
import com.valrinor.common.utils.LoginChecker;
import com.valrinor.common.utils.ShareLauncher;
import com.valrinor.sdk.manager.DialogHelper;
import com.valrinor.sdk.manager.PopupHelper;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.model.viewholder.BottomMenuViewHolder;
import com.valrinor.talvario.community.model.CheckBlockUserResponse;
import com.valrinor.talvario.helpers.utils.DeviceHelper;
import com.valrinor.talvario.webdesign.api.BlockUserChecker;
import com.valrinor.talvario.webdesign.api.TitleHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom menu of design
 */
public class DesignMenuFragment extends BaseSuspendFragment implements View.OnClickListener, PopupHelper.PopupMenuListener {

    /**
     * Views of the bar, created in initView; every handler that reads ivLike or calls updateUI
     * relies on it already being set.
     */
    private BottomMenuViewHolder menuHolder;


    @Override
    protected int getLayoutId() {
        return R.layout.document_detail_bottom_bar;
    }

    @Override
    protected void initView() {
        menuHolder = new BottomMenuViewHolder(getView());

        // On tablets the more button gets no listener, so the popup menu path and onPopupItemClick
        // can only be reached on phones.
        boolean isTablet = DeviceHelper.isTablet(getContext());
        if (!isTablet) {
            menuHolder.ivMore.setOnClickListener(this);
        }

        menuHolder.ivLike.setOnClickListener(this);
        menuHolder.ivComment.setOnClickListener(this);
        menuHolder.ivEdit.setOnClickListener(this);
        menuHolder.ivShare.setOnClickListener(this);
        menuHolder.ivRedesign.setOnClickListener(this);

        menuHolder.viewBottomMenu.setVisibility(View.INVISIBLE);
        // The first design is looked up through the activity's design mode, while later redraws
        // read AppDesignHelper.getDesign directly.
        int designMode = AppDesignHelper.getDesignMode(getActivity());
        Design design = AppDesignHelper.getDesignForMode(getDesignId(), designMode);
        menuHolder.updateUI(design);
    }

    /**
     * Update UI combined with Design Data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDesignChangeThread(DesignEvent event) {
        // Events about other designs are ignored, so a DesignEvent for a different id leaves this
        // bar unchanged.
        if (event.isCurrDesign(getDesignId())) {
            Design design = AppDesignHelper.getDesign(getDesignId());
            menuHolder.updateUI(design);
        }

    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // The design is read once per click, and this reference is the one the block-check
        // callbacks below use.
        final Design design = AppDesignHelper.getDesign(getDesignId());
        if (v.getId() == R.id.document_detail_comment) {
            if (LoginChecker.check()) {
                EventBus.getDefault().post(new InputEvent("", true));
                TitleHelper.setRefreshNeeded(true);
            }
        } else if (v.getId() == R.id.document_detail_like) {
            if (LoginChecker.check()) {
                // The like is only applied after the author's block status comes back; the
                // response body is treated as a JSON string and parsed into
                // CheckBlockUserResponse.
                BlockUserChecker.checkBlocked(design.getUserId(), (body, response) -> {
                    CheckBlockUserResponse blockUserResponse = new Gson().fromJson((String) body, CheckBlockUserResponse.class);

                    boolean blocked = BlockStatus.BLOCKED == blockUserResponse.getUser().getBlockStatus();
                    // For a blocked author the like animation still plays from the current state,
                    // but no like request is posted and nothing is saved.
                    if (blocked) {
                        LikeAnimator.animate(isLiked(), getContainer(), menuHolder.ivLike);
                        return;
                    }
                    TitleHelper.setRefreshNeeded(true);
                    toggleLike();
                });
            }
        } else if (v.getId() == R.id.document_detail_more) {
            if (LoginChecker.check())
                PopupHelper.getInstance().showMenu(v, this);
        } else if (v.getId() == R.id.document_detail_edit) {
            if (LoginChecker.check())
                enterEditMode();
        } else if (v.getId() == R.id.document_detail_share) {
            if (LoginChecker.check())
                ShareLauncher.share(v, design, "User_Profile");
        } else if (v.getId() == R.id.document_detail_redesign) {
            if (LoginChecker.check()) {
                // Local designs only show a dialog, while remote ones are checked for a blocked
                // author before the redesign popup opens.
                if (design.isLocal()) {
                    DialogHelper.getInstance().show(getActivity(),
                            DialogContent.get(), new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                }
                            });
                } else {
                    BlockUserChecker.checkBlocked(design.getUserId(), (body, response) -> {
                        CheckBlockUserResponse blockUserResponse = new Gson().fromJson((String) body, CheckBlockUserResponse.class);

                        boolean blocked = BlockStatus.BLOCKED == blockUserResponse.getUser().getBlockStatus();
                        // A blocked author's design is reported to the user as not existing.
                        if (blocked) {
                            ToastUtil.show(getString(R.string.design_not_exist));
                            return;
                        }
                        PopupHelper.getInstance().showRedesign(v, design);
                    });
                }

            }
        }
    }

    @Override
    public void onPopupItemClick(int contextId) {
        Design design = AppDesignHelper.getDesign(getDesignId());
        View v = findView(contextId);
        if (contextId == R.id.document_detail_share) {
            ShareLauncher.share(v, design, "User_Profile");
        } else if (contextId == R.id.document_detail_edit) {
            enterEditMode();
        }
    }

    /**
     * Request edit mode for the current design
     */
    private void enterEditMode() {
        Design design = AppDesignHelper.getDesign(getDesignId());
        // Editing is not started here; a LayoutEvent carrying the cached design is posted for its
        // subscribers to act on.
        EventBus.getDefault().post(new LayoutEvent(2, design));
    }

    /**
     * @return like status
     */
    private boolean isLiked() {
        // The checked state of the like button is the only like status this class keeps;
        // toggleLike reads it several times.
        return menuHolder.ivLike.isChecked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events are received while the
        // fragment is started.
        EventBus.getDefault().register(this);
        Design design = AppDesignHelper.getDesign(getDesignId());
        // The bar is redrawn on every start because DesignEvent posts sent while the fragment was
        // stopped are not received.
        menuHolder.updateUI(design);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Like or unlike action and event trigger
     */
    private void toggleLike() {

        LikeAnimator.animate(isLiked(), getContainer(),
                menuHolder.ivLike);
        LikeTracker
                .record(3,
                        getActivity());

        // Update the cached design and request the like change
        Design design = AppDesignHelper.getDesign(getDesignId());

        // The request event carries the design with its like flag opposite to the checkbox. The
        // flag is then set back to the checkbox value before saving, so with ivLike unchecked the
        // event is posted while liked is true and the saved copy has liked false.
        design.setLiked(!isLiked());
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.handlerLike, design));
        design.setLiked(isLiked());
        AppDesignHelper.saveDesign(getDesignId(), design);

        // Notify the like change
        EventBus.getDefault().post(new LikeEvent(isLiked()));
    }
}
