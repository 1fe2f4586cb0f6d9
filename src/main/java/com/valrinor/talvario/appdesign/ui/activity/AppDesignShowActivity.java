/*
 * Full-screen pager of design photos with like and share buttons. The presenter supplies the
 * designs, the start position, the page listener and the share and like logic, and it is released
 * in finish. The activity registers on EventBus in initViews and unregisters in onDestroy. Through
 * it, tap events toggle the top and bottom bars, and posted bitmaps are handed to the presenter.
 */
package com.valrinor.talvario.appdesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.core.app.ActivityCompat;
import android.view.View;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.LikeTracker;
import com.evrinex.valrinor.util.anim.BarAnimator;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.base.BaseActivity;
import com.valrinor.common.utils.LikeAnimator;
import com.valrinor.common.utils.LoginChecker;
import com.valrinor.common.event.ClickEvent;
import com.valrinor.talvario.appdesign.presenter.AppDesignShowPresenter;
import com.valrinor.talvario.appdesign.model.contract.AppDesignShowContract;
import com.valrinor.talvario.appdesign.model.viewholder.BigPhotoViewHolder;
import com.valrinor.talvario.appdesign.ui.adapter.DesignPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppDesignShowActivity extends BaseActivity implements View.OnClickListener, AppDesignShowContract.View {
    private BigPhotoViewHolder photoViewHolder;
    private AppDesignShowContract.Presenter presenter;

    public static void start(Context context, String json, int page, String designNum) {
        Intent intent = new Intent(context, AppDesignShowActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("json", json);
        intent.putExtra("designNum", designNum);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.document_full_screen;
    }

    @Override
    protected void initViews(View view) {
        // Registration lasts until onDestroy, so events are received even while the activity is
        // stopped.
        EventBus.getDefault().register(this);
        initToolbar(view);
        setBackIcon(R.drawable.ic_arrow_left_white);
        setTitle("");
        setSubtitle("");
        photoViewHolder=new BigPhotoViewHolder(view);
        presenter = new AppDesignShowPresenter(this,this);
        // The page listener is attached here, before the adapter is set in onViewsReady.
        photoViewHolder.viewPager.addOnPageChangeListener(presenter.getPageChangeListener());

        int color=getResources().getColor(R.color.general_bg_popup);
        // The edit, more, redesign and comment buttons are hidden here, and the bars get a shared
        // popup colour with white icons.
        photoViewHolder.ivEdit.setVisibility(View.GONE);
        photoViewHolder.ivMore.setVisibility(View.GONE);
        photoViewHolder.ivRedesign.setVisibility(View.GONE);
        photoViewHolder.ivComment.setVisibility(View.GONE);
        photoViewHolder.mTopBar.setBackgroundColor(color);
        photoViewHolder.mBottomBar.setBackgroundColor(color);
        photoViewHolder.viewBottomMenu.setBackgroundColor(color);
        photoViewHolder.ivShare.setImageResource(R.drawable.ic_share_white);
        photoViewHolder.ivLike.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_like_white, 0, 0);
        photoViewHolder.viewPager.setBackgroundColor(ActivityCompat.getColor(this, R.color.black));

        // Only like and share get this click listener.
        photoViewHolder.ivLike.setOnClickListener(this);
        photoViewHolder.ivShare.setOnClickListener(this);
    }

    @Override
    protected void onViewsReady() {
        // The adapter is built in onViewsReady, after the presenter exists, from the presenter's
        // design list.
        DesignPagerAdapter adapter = new DesignPagerAdapter(getSupportFragmentManager(), presenter.getDesigns(), 1);
        photoViewHolder.viewPager.setAdapter(adapter);
        // The pager then jumps to the position the presenter reports.
        photoViewHolder.viewPager.setCurrentItem(presenter.getCurrentPosition());
    }

    @Override
    protected boolean isTitleBarShown() {
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both like and share run only when the login check passes.
        if (v.getId() == R.id.document_detail_like) {
            if(LoginChecker.checkLogin()){
                onLikeClicked();
            }
        } else if (v.getId() == R.id.document_detail_share) {
            if(LoginChecker.checkLogin()){
                presenter.share(v);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpAcThread(ClickEvent event) {
        // Only updateUI clicks are handled. Each bar is toggled from its own current visibility,
        // so the top and bottom bars are switched independently.
        if(event.getType()==ClickEvent.Click.updateUI) {
            if (photoViewHolder.mTopBar.getVisibility() == View.VISIBLE) {
                BarAnimator.hideTop(photoViewHolder.mTopBar);
            } else {
                BarAnimator.showTop(photoViewHolder.mTopBar);
            }
            if (photoViewHolder.mBottomBar.getVisibility() == View.VISIBLE) {
                BarAnimator.hideBottom(photoViewHolder.mBottomBar);
            } else {
               BarAnimator.showBottom(photoViewHolder.mBottomBar);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapThread(Bitmap bmp){
        presenter.onBitmapLoaded(bmp);
    }

    private void onLikeClicked() {
        // The same checked state is given to the presenter and to the animation.
        presenter.like(photoViewHolder.ivLike.isChecked());
        LikeAnimator.animate(photoViewHolder.ivLike.isChecked(), getContentLayout(), photoViewHolder.ivLike);
        LikeTracker.record(3, this);
    }

    @Override
    public void setLiked(boolean isLike) {
        // The presenter pushes the like state back through this method.
        photoViewHolder.ivLike.setChecked(isLike);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back calls finish directly, so the presenter release in finish also runs on back.
        finish();
    }

    @Override
    public void finish() {
        // The presenter is released before the activity finishes, on every path that goes through
        // finish.
        presenter.release();
        super.finish();
    }
}
