/*
 * Shows a one-time onboarding overlay on a DesignFragment through a single shared instance.
 * bindFragment attaches the instance to the fragment's view lifecycle, and each resume calls
 * check(). check() only gets past its guard once per reset(), because it clears init. It then asks
 * DesignGuiderHelper to run a callback, which starts guide() while the guide manager reports a
 * context other than 0. guide() builds steps for context 1 or context 2. Each step scrolls the
 * fragment, posts so the target is measured after the scroll, pads the target's on-screen rect by
 * 7dp and passes it to the step callback with a text and a gravity.
 */
package com.valrinor.hsdesign.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.allemex.businessimpl.guide.HSGuideManager;
import com.allemex.businessimpl.guide.IGuideController;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.hsdesign.DesignFragment;
import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.mvi.view.ContestListFragment;
import com.talvario.android.common.ResExtKt;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.KV;
import com.talvario.utils.DimensionUtil;

import kotlin.Unit;

public class DesignGuider implements DefaultLifecycleObserver {

    /**
     * Set once a guide has been built, even when no step was added, so neither guide path nor the
     * trigger callback builds another until reset().
     */
    public boolean guided = false;

    /**
     * Cleared to false when check()'s callback starts a guide; only reset() sets it back to true.
     */
    public boolean surveyGuider = true;

    /**
     * Gate for check(): the first call that finds a bound fragment clears it, so later resumes
     * return early until reset().
     */
    public boolean init = true;

    /**
     * Bound fragment; nulled when its view is destroyed, after which check() returns early and
     * pending steps report an empty target.
     */
    public DesignFragment fragment;

    /**
     * Holder idiom: INSTANCE is created when getInstance() first touches this class, and JVM class
     * initialisation makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final DesignGuider INSTANCE = new DesignGuider();
    }

    private DesignGuider(){

    }

    public static DesignGuider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void bindFragment(@NonNull DesignFragment fragment){
        // Detach from the previous fragment's view lifecycle first; getViewLifecycleOwner() throws
        // when that fragment has no view, hence the catch.
        if (this.fragment != null){
            try {
                this.fragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

        this.fragment = fragment;
        // Must be called while the fragment has a view, otherwise getViewLifecycleOwner() throws.
        this.fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Runs on every resume; only the first one after reset() gets past check()'s init guard.
        check();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Called for the view lifecycle, so the instance lets go of the fragment when its view is
        // torn down rather than the fragment itself.
        owner.getLifecycle().removeObserver(this);
        this.fragment = null;
    }

    public void reset(){
        guided = false;
        surveyGuider = true;
        init = true;
    }

    public void check(){
        // Example: bind, then first resume: fragment set and init true, so init becomes false and
        // trigger runs; the second resume returns here.
        if (fragment == null || !init){
            return;
        }
        init = false;

        // 新手引导
        // 老用户改造引导
        View view = fragment.getView();
        // view is captured before trigger; if it was null, or a guide already ran, the callback
        // shows nothing.
        DesignGuiderHelper.INSTANCE.trigger(fragment, () -> {
            // 0 表示当前不在引导中
            if (HSGuideManager.getInstance().getCurrentInGuideContext() != 0 && view != null && !guided){
                surveyGuider = false;
                // guide() starts newUserGuide for context 1 and oldUserGuide for context 2; any
                // other non-zero context clears surveyGuider but shows nothing.
                guide(view);
            }
            return Unit.INSTANCE;
        });
    }

    // 新手引导
    public final void guide(@NonNull View view){
        // 新手引导路由和老用户改造引导路由 都会覆盖 这里进行判断
        if (HSGuideManager.getInstance().getCurrentInGuideContext() == 1){
            // 新手引导
            newUserGuide(view);

        }else if (HSGuideManager.getInstance().getCurrentInGuideContext() == 2){
            // 老用户改造引导
            oldUserGuide(view);
        }
    }

    public final void oldUserGuide(@NonNull View view){
        Context context = view.getContext();
        // With no context no controller can be obtained, and guided stays false so a later call
        // can still show the guide.
        if (context == null) return;
        // 老用户改造引导 第一步
        if (!guided){
            IGuideController controller = HSGuideManager.getInstance().obtainGuideController(context);
            // 引导视图
            final View quickStartView = view.findViewById(R.id.flQuickStart);
            // If the quick-start view is absent, no step is added and nothing is shown, yet guided
            // is still set below.
            if (quickStartView != null){
                controller.appendGuideStep(callback -> {
                    if (fragment != null){
                        // 防止获取不到定位
                        fragment.scrollToTop();

                        quickStartView.post(() -> {
                            // 本地提示标记
                            getInstance().localOldToolGuideFinish580();

                            AnalyticsUtils.getInstance().trackClickEvent("tutorial_A", "click_03", null);

                            Rect targetRect = new Rect();
                            quickStartView.getGlobalVisibleRect(targetRect);
                            // A negative inset grows the rect; if dip2px(7) returns 21,
                            // (100,100,200,150) becomes (79,79,221,171).
                            targetRect.inset(-DimensionUtil.dip2px(7), -DimensionUtil.dip2px(7));
                            callback.onGuideStep(targetRect, ResExtKt.stringRes(R.string.hs_old_user_room_guide), Gravity.START);
                        });
                    }else {
                        // With the fragment gone, a null rect and text tell the controller there
                        // is no target for this step.
                        callback.onGuideStep(null, null, Gravity.NO_GRAVITY);
                    }
                });
                controller.show();
            }
            guided = true;
        }

    }

    public final void newUserGuide(@NonNull View view){
        Context context = view.getContext();
        if (context == null) return;

        // Up to two steps: quick start, only when its view exists, then the first contest item,
        // which is always appended, so show() runs either way.
        if (!guided){
            IGuideController controller = HSGuideManager.getInstance().obtainGuideController(context);
            // 快速开始空间设计 引导视图
            final View quickStartView = view.findViewById(R.id.flQuickStart);
            if (quickStartView != null){
                controller.appendGuideStep(callback -> {
                    if (fragment != null){
                        // 防止获取不到定位
                        fragment.scrollToTop();

                        quickStartView.post(() -> {
                            AnalyticsUtils.getInstance().trackClickEvent("tutorial_A","click_01", null);
                            Rect targetRect = new Rect();
                            quickStartView.getGlobalVisibleRect(targetRect);
                            targetRect.inset(-DimensionUtil.dip2px(7), -DimensionUtil.dip2px(7));
                            callback.onGuideStep(targetRect, AppGlobals.getApplication().getString(R.string.design_room_list_guide_text), Gravity.START);
                        });
                    }else {
                        callback.onGuideStep(null, null, Gravity.NO_GRAVITY);
                    }
                });
            }

            // 挑战赛 引导视图
            controller.appendGuideStep(callback -> {
                if (fragment != null && fragment.getView() != null){
                    // 防止获取不到定位
                    fragment.scrollToPosition(0);

                    fragment.getView().post(() -> {
                        View itemView = findContestItemView(0);
                        // The item is null when the contest list fragment is missing or position 0
                        // is not bound yet; the step then reports an empty target.
                        if (itemView != null){
                            AnalyticsUtils.getInstance().trackClickEvent("tutorial_A","click_02", null);
                            Rect targetRect = new Rect();
                            itemView.getGlobalVisibleRect(targetRect);
                            targetRect.inset(-DimensionUtil.dip2px(7), -DimensionUtil.dip2px(7));
                            callback.onGuideStep(targetRect, AppGlobals.getApplication().getString(R.string.design_guide_tool_v2_contest), Gravity.END);
                        }else {
                            callback.onGuideStep(null, null, Gravity.NO_GRAVITY);
                        }
                    });
                }else {
                    callback.onGuideStep(null, null, Gravity.NO_GRAVITY);
                }
            });

            controller.show();
            guided = true;
        }
    }

    public boolean localOldToolGuideEnable580(){
        // Reads 0 when the key was never written, so this returns true until
        // localOldToolGuideFinish580() stores 1.
        return KV.defaultKV().getInt("__localOldToolGuide580", 0) == 0;
    }

    public void localOldToolGuideFinish580(){
        KV.defaultKV().putInt("__localOldToolGuide580", 1);
    }

    @Nullable
    public final View findContestItemView(int position){
        // Returns null if the fragment, its contest list fragment or the adapter view at that
        // position is missing.
        if (fragment != null){
            ContestListFragment contestListFragment = fragment.findContestListFragment();
            if (contestListFragment != null){
                return contestListFragment.findViewForAdapterPosition(position);
            }
        }
        return null;
    }
}
