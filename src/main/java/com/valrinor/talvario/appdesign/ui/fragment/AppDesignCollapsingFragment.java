/*
 * Shows a pager of designs for the current title above a header with the selected design's
 * details, likes and comments. initData builds the pager from AppDesignHelper's design list and
 * start position. Each page change stores the new position in AppDesignHelper and calls
 * showDesign. showDesign fills the header, asks the presenter for comments and, after 300 ms,
 * posts a DesignEvent for other subscribers. Click handlers and several event subscribers reread
 * the current design from AppDesignHelper rather than relying on currentDesign, and EventBus
 * events keep the comment count, likes and design data in step while the fragment is started.
 */
package com.valrinor.talvario.appdesign.ui.fragment;

import androidx.fragment.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.base.BaseSuspendFragment;
import com.valrinor.common.base.Design;
import com.valrinor.common.bean.ReportObj;
import com.valrinor.common.event.AllowEvent;
import com.valrinor.common.event.ClickEvent;
import com.valrinor.common.event.CommentsEvent;
import com.valrinor.common.event.DesignEvent;
import com.valrinor.common.event.DesignSaveEvent;
import com.valrinor.common.event.LayoutEvent;
import com.valrinor.common.event.LikeEvent;
import com.valrinor.common.event.UpdateDesignEvent;
import com.valrinor.common.utils.DesignJsonUtil;
import com.valrinor.common.scheduler.MainThreadScheduler;
import com.valrinor.common.listener.PageChangeListener;
import com.valrinor.common.system.ViewDataBinder;
import com.valrinor.common.util.CollectionUtils;
import com.valrinor.sdk.popup.PopupHelper;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.helper.DesignListConverter;
import com.valrinor.talvario.appdesign.model.AppDesignComments;
import com.valrinor.talvario.appdesign.model.contract.AppDesignContract;
import com.valrinor.talvario.appdesign.model.viewholder.DesignInfoViewHolder;
import com.valrinor.talvario.appdesign.presenter.AppDesignPresenter;
import com.valrinor.talvario.appdesign.ui.activity.AppDesignLikeActivity;
import com.valrinor.talvario.appdesign.ui.activity.AppDesignShowActivity;
import com.valrinor.talvario.appdesign.ui.adapter.DesignPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppDesignCollapsingFragment extends BaseSuspendFragment implements View.OnClickListener,
        AppDesignContract.View {

    private DesignInfoViewHolder infoHolder;
    private AppDesignContract.Presenter presenter;
    private List<Design> designs;

    private Design currentDesign;
    private DesignPagerAdapter pagerAdapter;
    /**
     * Set once a design has been shown or a notice comment list applied; cleared in onStop so
     * onStart can restore the header.
     */
    private boolean initialized = false;

    public static Fragment newInstance() {
        return new AppDesignCollapsingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appdesign_collapsing_view;
    }

    @Override
    protected void initData() {
        infoHolder = new DesignInfoViewHolder(getView());
        presenter = new AppDesignPresenter(getActivity(), this);
        // The design list and the stored position are looked up by getTitleText(), so instances
        // with different titles keep separate lists and positions.
        designs = AppDesignHelper.getDesigns(getTitleText());
        int startPosition = AppDesignHelper.getStartPosition(getActivity());
        AppDesignHelper.setCurrentPosition(getTitleText(), startPosition);
        pagerAdapter = new DesignPagerAdapter(getChildFragmentManager(), DesignListConverter.convert(designs));
        infoHolder.pageContent.setAdapter(pagerAdapter);
        ViewDataBinder.setupView(infoHolder.viewPage);
        infoHolder.ivHead.setOnClickListener(this);
        infoHolder.tvProductNum.setOnClickListener(this);
        infoHolder.ivReport.setOnClickListener(this);
        infoHolder.pageContent.addOnPageChangeListener(pageChangeListener);
        infoHolder.pageContent.setCurrentItem(startPosition);
        infoHolder.viewLike.setOnClickListener(this);
        currentDesign = CollectionUtils.get(designs, startPosition);
        // Only start position 0 is shown directly here; other positions rely on the page change
        // listener attached above when setCurrentItem moves the pager.
        if (startPosition == 0) {
            showDesign(currentDesign);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Reread on each click so the actions follow the page last selected.
        currentDesign = AppDesignHelper.getCurrentDesign(getTitleText());
        // Comment count and likes act only for designs that are not local; the report and avatar
        // branches are not gated.
        if (view.getId() == R.id.tvProductNum && !currentDesign.isLocal()) {
            EventBus.getDefault().post(new LayoutEvent(1));
        } else if (view.getId() == R.id.viewLike && !currentDesign.isLocal()) {
            AppDesignLikeActivity.start(getActivity(), currentDesign.getDesignId());
        } else if (view.getId() == R.id.ivReport) {
            PopupHelper.getInstance().show(view, this::onReportMenuItemClick);
        } else if (view.getId() == R.id.ivAvatar) {
            ProfilePageActivity.start(getActivity(), currentDesign.getUserId());
        }
    }

    private void showDesign(Design design) {
        if (design != null) {
            currentDesign = design;
            initialized = true;
            infoHolder.fillData(design);
            // A local design shows the comment list content at once instead of a loading state,
            // but comments are still requested below.
            if (currentDesign.isLocal()) {
                infoHolder.lvComments.showContent(false);
            } else {
                infoHolder.lvComments.showLoading();
            }
            presenter.loadComments(currentDesign);
            // The DesignEvent goes out 300 ms after the comment request; AppDesignGroomFragment
            // reacts to it by loading suggestions for the current design.
            MainThreadScheduler.getInstance().postDelayed(300L,
                    () -> EventBus.getDefault().post(new DesignEvent(getTitleText())));
        }
    }

    @Override
    public void onDesignLoaded(Design design) {
        designs = AppDesignHelper.getDesigns(getTitleText());
        // After a reload the first design becomes current, whatever page was selected before, and
        // the pager data is replaced only after the header is filled.
        currentDesign = CollectionUtils.get(designs, 0);
        showDesign(currentDesign);
        pagerAdapter.setData(DesignListConverter.convert(designs));
    }

    @Override
    public void onCommentsLoaded(AppDesignComments comments) {
        ViewDataBinder.setCountText(infoHolder.tvComments, R.string.comments, comments.getCnt());
        infoHolder.lvComments.setComments(comments.getComments(), currentDesign);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentsThread(CommentsEvent event) {
        // Only refresh events touch the header: within a refresh the count is always applied, but
        // the list only when the event is a notice.
        if (event.isRefresh()) {
            ViewDataBinder.setCountText(infoHolder.tvComments, R.string.comments, event.getTotal());
            if (event.isNotice()) {
                infoHolder.lvComments.setComments(event.getList(), currentDesign);
                initialized = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpAcThread(ClickEvent event) {
        Design design = AppDesignHelper.getCurrentDesign(getTitleText());
        if (event.getType() == ClickEvent.Click.jumpAc && !design.isLocal()) {
            int position = AppDesignHelper.getCurrentPosition(getTitleText());

            AppDesignShowActivity.start(getActivity(), DesignJsonUtil.toJson(AppDesignHelper.getDesigns(getTitleText())),
                    position, getTitleText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikedThread(LikeEvent event) {
        // The like count is read back from the view's tag, which must already hold an Integer; for
        // a tag of 5, a liked event gives 6 and an unliked event gives 4.
        int likeValue = (Integer) infoHolder.tvLikes.getTag();
        likeValue = event.isLiked() ? ++likeValue : --likeValue;
        ViewDataBinder.setCountText(infoHolder.tvLikes, R.string.general_likes, likeValue);
    }

    final boolean onReportMenuItemClick(MenuItem item) {
        ReportObj obj = new ReportObj();
        obj.setUserId(currentDesign.getUserId());
        obj.setUserName(currentDesign.getUserName());
        // Report type 4 with the design id as object, built from currentDesign as refreshed by the
        // onClick that opened the popup.
        obj.setReportType(4);
        obj.setObjId(currentDesign.getDesignId());
        EventBus.getDefault().post(new LayoutEvent(3, obj));
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDesignThread(UpdateDesignEvent event) {
        refreshDesign();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveDesignThread(DesignSaveEvent event) {
        Design design = AppDesignHelper.getCurrentDesign(getTitleText());
        // The task number is read before updateDesign changes the stored design, so the check
        // below compares the event against the previous value.
        String preTaskNum = design.getTaskNum();
        AppDesignHelper.updateDesign(getTitleText(), design, event.getTaskNum(), event.getSaveResult());
        // Only a save whose task number matches the previous one refreshes the header and posts
        // DesignEvent and AllowEvent(true), which re-shows the pinned menu.
        if (CollectionUtils.isEqual(event.getTaskNum(), preTaskNum)) {
            refreshDesign();
            EventBus.getDefault().post(new DesignEvent(getTitleText()));
            EventBus.getDefault().post(new AllowEvent(true));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // initialized is cleared in onStop, so coming back restores the header and the cached
        // comments for the current design.
        if (!initialized) {
            refreshDesign();
            infoHolder.lvComments.setComments(AppDesignHelper.getComments(currentDesign.getDesignId()), currentDesign);
        }
    }

    private void refreshDesign() {
        currentDesign = AppDesignHelper.getCurrentDesign(getTitleText());
        infoHolder.fillData(currentDesign);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registering in onStart and unregistering in onStop must stay paired, or EventBus
        // rejects a second register call.
        initialized = false;
        EventBus.getDefault().unregister(this);
    }

    public PageChangeListener pageChangeListener = new PageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // The position is stored before the list is reread, so later reads of the current
            // position by click handlers and subscribers match this page.
            AppDesignHelper.setCurrentPosition(getTitleText(), position);
            designs = AppDesignHelper.getDesigns(getTitleText());
            currentDesign = CollectionUtils.get(designs, position);
            showDesign(currentDesign);
        }
    };
}
