/*
 * Hosts the design detail screen: it stacks four fragments into the layout, then reacts to
 * EventBus events that arrive while it is started. Layout events swap the content or main
 * fragment, and design request events go to the presenter. Each handler looks up the current
 * design from AppDesignHelper with getDesignKey() when the event arrives, rather than keeping it
 * in a field. An InputEvent opens the bottom input bar and is remembered in inputEvent, so the
 * send button can pass the reply target to the presenter; the delete button clears it. A GIF guide
 * over a click-to-dismiss mask appears at most once, guarded by a stored preference flag.
 */
package com.valrinor.talvario.appdesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.PrefsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.base.Design;
import com.valrinor.common.base.TitleHostActivity;
import com.valrinor.common.bean.ReportObj;
import com.valrinor.common.util.AppModeHelper;
import com.valrinor.common.utils.LoginChecker;
import com.valrinor.common.utils.DesignJsonUtil;
import com.valrinor.common.event.DesignEvent;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.event.InputEvent;
import com.valrinor.common.event.LayoutEvent;
import com.valrinor.common.system.DialogHelper;
import com.valrinor.common.system.KeyboardHelper;
import com.valrinor.sdk.core.SdkManager;
import com.valrinor.talvario.appdesign.presenter.AppDesignDetailPresenter;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.model.AppDesignComment;
import com.valrinor.talvario.appdesign.model.contract.AppDesignDetailContract;
import com.valrinor.talvario.appdesign.model.viewholder.BottomInputViewHolder;
import com.valrinor.talvario.appdesign.ui.fragment.AppDesignCollapsingFragment;
import com.valrinor.talvario.appdesign.ui.fragment.AppDesignCommentsFragment;
import com.valrinor.talvario.appdesign.ui.fragment.AppDesignGroomFragment;
import com.valrinor.talvario.appdesign.ui.fragment.AppDesignPinnedFragment;
import com.valrinor.talvario.appdesign.ui.fragment.old.DesignEditFragment;
import com.valrinor.talvario.appdesign.ui.fragment.old.ProductListFragment;
import com.valrinor.talvario.community.report.ReportFragmentNew;
import com.valrinor.talvario.community.report.ReportSuccessFragmentNew;
import com.valrinor.talvario.helpers.utils.DeviceHelper;
import com.valrinor.talvario.message.NotifyListActivity;
import com.valrinor.talvario.newfunction.api.TranslateApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * design详情页
 */
public class AppDesignDetailActivity extends TitleHostActivity implements View.OnClickListener {
    /**
     * Created first thing in initViews after the super call, so every click and event handler
     * below relies on initViews having run.
     */
    private AppDesignDetailContract.Presenter presenter;
    /**
     * Reply target from the most recent InputEvent. It stays null until one arrives or after the
     * delete button clears it, and it is passed unchanged to sendComment.
     */
    private InputEvent inputEvent;

    private BottomInputViewHolder inputHolder;
    private View loadingView;
    private View maskView;

    /**
     * Passes an empty designId and forwards the other four values unchanged.
     */
    public static void start(Context context, String json, int page, int type, String parentId) {
        start(context, json, page, type, "", parentId);
    }

    /**
     * Stores all five values as Intent extras under the keys page, json, type, designId and
     * parentId, so whatever reads them must use the same keys.
     */
    public static void start(Context context, String json, int page, int type, String designId, String parentId) {
        Intent intent = new Intent(context, AppDesignDetailActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("json", json);
        intent.putExtra("type", type);
        intent.putExtra("designId", designId);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appdesign_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        presenter = new AppDesignDetailPresenter(this);
        initToolbar(view);
        setTitle(R.string.design_detail_title);

        inputHolder = new BottomInputViewHolder(view);
        loadingView = view.findViewById(R.id.viewLoading);
        setRightButtonVisible(true);
        // These add calls fill the fixed areas of the layout; the comment, product, edit and
        // report fragments are swapped in later by onLayoutThread.
        addTopFragment(AppDesignCollapsingFragment.newInstance());
        addMiddleFragment(AppDesignPinnedFragment.newInstance());
        addSideFragment(AppDesignPinnedFragment.newInstance());
        addBottomFragment(AppDesignGroomFragment.newInstance());

        // The loading view stays up until the first DesignEvent reaches onDesignChangeThread,
        // which hides it.
        if (AppDesignHelper.needsLoading(this)) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The input bar starts hidden, and only onInputThread makes it visible again.
        inputHolder.inputMenu.setVisibility(View.GONE);
        inputHolder.viewOut.setOnClickListener(this);
        inputHolder.ivDelete.setOnClickListener(this);
        inputHolder.ivSend.setOnClickListener(this);

        //Novice Guide
        maskView = findViewById(R.id.view_mask);
        // Even when this flag is set, showNoviceGuide checks its own stored flag, so the guide
        // still appears at most once.
        if (PrefsUtils.getBoolean("has_translate_guide")) {
            showNoviceGuide();
        }

        if (TranslateApi.isEnabled()) {
            SdkManager.getInstance().attach(this);
        }

        // The listener is set whether or not the SDK was attached, so the SDK can trigger the
        // guide later; the once-only check still applies.
        SdkManager.getInstance().setOnGuideListener(this::showNoviceGuide);
    }

    // Shows the guide animation only once; the flag is stored as soon as it is shown
    private void showNoviceGuide() {
        // PrefsUtils.get returns an Object here, cast to boolean with false as the default, so a
        // missing key counts as not yet shown.
        if (!(boolean) PrefsUtils.get("have_shown_record_novice_guide", false)) {
            inputHolder.ivGif.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
            // Tablets get a different GIF resource from phones; both loop once through the cast
            // below.
            if (DeviceHelper.isTablet(inputHolder.ivGif.getContext())) {
                inputHolder.ivGif.setImageResource(R.drawable.block_gif_tablet);
            } else {
                inputHolder.ivGif.setImageResource(R.drawable.block_gif_mobile);
            }
            ((GifDrawable) inputHolder.ivGif.getDrawable()).setLoopCount(1);
            PrefsUtils.put("have_shown_record_novice_guide", true);
            // This listener is attached only when the guide is actually shown, so a tap on the
            // mask is what dismisses it.
            maskView.setOnClickListener(v -> hideNoviceGuide(v));
        }
    }

    /**
     * The view argument is ignored; both the GIF and the mask are hidden together.
     */
    final void hideNoviceGuide(View v) {
        inputHolder.ivGif.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
    }

    @Override
    protected void onNotifyAction() {
        NotifyListActivity.start(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics hook runs on every click, before the view id is checked.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.ivSend) {
            // The keyboard and input bar are closed before the comment is sent.
            hideInputMenu();
            // The comment goes to the design looked up by getDesignKey(). inputEvent holds the
            // target of the last InputEvent, or null if none has arrived yet or it was cleared.
            Design design = AppDesignHelper.getDesign(getDesignKey());
            presenter.sendComment(design.getDesignId(), inputEvent, inputHolder.etComment.getText().toString());
            // The text field is cleared after it is read, but inputEvent is kept, so the next send
            // reuses the same reply target unless the delete button is pressed or a new InputEvent
            // arrives.
            inputHolder.etComment.setText("");
        } else if (v.getId() == R.id.viewOut) {
            hideInputMenu();
        } else if (v.getId() == R.id.ivDelete) {
            // Dropping inputEvent and hiding the reply chip puts the bar back in its plain comment
            // state.
            inputEvent = null;
            hideReplyObject();
        }
    }

    private void hideReplyObject() {
        inputHolder.viewObject.setVisibility(View.GONE);
        inputHolder.etComment.setHint(R.string.comment_hit);
    }

    /**
     * The keyboard is hidden through the text field before the bar is hidden.
     */
    private void hideInputMenu() {
        KeyboardHelper.getInstance().hideKeyboard(inputHolder.etComment);
        inputHolder.inputMenu.setVisibility(View.GONE);
    }


    /**
     * Types 0 to 4 are handled and any other type is ignored. Type 0 puts the comments fragment in
     * fragment_content, and the rest replace fragment_main under the tags product, editDesign or
     * report. The design is looked up every time, but only type 0 uses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLayoutThread(LayoutEvent event) {
        Design design = AppDesignHelper.getDesign(getDesignKey());
        if (event.getType() == 0) {
            Fragment fragment = AppDesignCommentsFragment.newInstance(design);
            showContentFragment(R.id.fragment_content, fragment, "comments", fragment.getClass().getName());
        } else if (event.getType() == 1) {
            ProductListFragment fragment = ProductListFragment.newInstance(AppModeHelper.isPad());
            showMainFragment(R.id.fragment_main, fragment, "product", fragment.getClass().getName());
        } else if (event.getType() == 2) {
            // The edit fragment gets the event's own design serialised to JSON, not the design
            // looked up above.
            DesignEditFragment fragment = DesignEditFragment.createInstance(DesignJsonUtil.toJson(event.getDesign()));
            showMainFragment(R.id.fragment_main, fragment, "editDesign", fragment.getClass().getName());
        } else if (event.getType() == 3) {
            // The report form opens only when the login check passes; otherwise the event has no
            // effect here.
            if (LoginChecker.checkLogin()) {
                ReportObj obj = event.getObj();
                ReportFragmentNew fragment = ReportFragmentNew.newInstance(this, obj.getUserId(), obj.getUserName(), obj.getReportType(), obj.getObjId(), true);
                showMainFragment(R.id.fragment_main, fragment, "report", fragment.getClass().getName());
            }
        } else if (event.getType() == 4) {
            // The success screen reuses the report tag, with values taken from the event's
            // ReportObj.
            ReportObj obj = event.getObj();
            ReportSuccessFragmentNew fragment = ReportSuccessFragmentNew.newInstance(this, obj.getUserId(), obj.getUserName(), obj.isBlock(), obj.getHomeStyleId());
            showMainFragment(R.id.fragment_main, fragment, "report", fragment.getClass().getName());
        }
    }


    /**
     * Any DesignEvent hides the loading view, even one for another design. The presenter is told
     * only when the design exists, is not local, and the event refers to this screen's key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDesignChangeThread(DesignEvent event) {
        loadingView.setVisibility(View.GONE);
        Design design = AppDesignHelper.getDesign(getDesignKey());
        if (design != null && !design.isLocal() && event.isCurrDesign(getDesignKey())) {
            presenter.onDesignChanged(design.getDesignId());
        }
    }


    /**
     * Comments and suggestions either load the next page or start again at offset 0. Gallery items
     * are loaded with the design's own type, and likes use the design carried by the event rather
     * than the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDesignRequestThread(DesignRequestEvent event) {
        Design design = AppDesignHelper.getDesign(getDesignKey());
        if (event.getAction() == DesignRequestEvent.Action.getComments) {
            if (event.isLoadMore()) {
                presenter.loadMoreComments();
            } else {
                presenter.loadComments(design.getDesignId(), 0, event.isNotice());
            }
        } else if (event.getAction() == DesignRequestEvent.Action.getSuggestion) {
            if (event.isLoadMore()) {
                presenter.loadMoreSuggestions();
            } else {
                presenter.load(design.getDesignId(), 0);
            }
        } else if (event.getAction() == DesignRequestEvent.Action.getGalleryItem) {
            presenter.load(design.getDesignId(), design.getType());
        } else if (event.getAction() == DesignRequestEvent.Action.handlerLike) {
            Design likedDesign = event.getDesign();
            presenter.toggleLike(likedDesign.getDesignId(), likedDesign.isLiked());
        } else if (event.getAction() == DesignRequestEvent.Action.deleteComment) {
            presenter.deleteComment(design.getDesignId(), event.getComment());
        }
    }

    /**
     * The event is stored and the bar shown before the login check, so a logged-out user sees the
     * bar without the edit area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputThread(InputEvent event) {
        inputEvent = event;
        inputHolder.inputMenu.setVisibility(View.VISIBLE);
        if (LoginChecker.checkLogin()) {
            inputHolder.viewEdit.setVisibility(View.VISIBLE);
            if (event.isToDesign()) {
                hideReplyObject();
                inputHolder.etComment.setHint(R.string.comment_hit);
            } else {
                AppDesignComment comment = event.getComment();
                inputHolder.viewObject.setVisibility(View.VISIBLE);
                // For a reply, the hint becomes "@" plus the author's display name; for example,
                // an author named Ana gives "@Ana".
                inputHolder.etComment.setHint("@" + comment.getAuthor().getDisplayName());
                inputHolder.tvObject.setText(inputHolder.tvObject.getResources().getString(R.string.comment_reply_tip, comment.getAuthor().getDisplayName()));
            }
            // The keyboard opens only on the logged-in path.
            KeyboardHelper.getInstance().showKeyboard(inputHolder.etComment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to DialogHelper, not straight to the default handling.
        DialogHelper.handleBack(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration is paired with onStart, so the handlers above run only while the activity
        // is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes only when a design is found for the key.
        if (AppDesignHelper.getDesign(getDesignKey()) != null) {
            presenter.resume();
        }
    }

}
