/*
 * Decides which one-time home-page guide to show and shows it as a dialog over the current
 * activity. checkGuideType picks one of three routes: when the guide manager allows the sharing
 * guide, it waits one second, fetches invitor info for the signed-in uid and shows
 * HSHomeMgmDialog; otherwise it asks the profile API for the guide type and shows the new-tool
 * dialog, starts the old-user guide, or waits one second and looks for an invite code on the
 * clipboard. The singleton's constructor registers a logout listener that clears shared guide
 * state. The initMgmFillCodeGuide flag lets checkGuideTypeOnResume repeat the clipboard check once
 * that check has run. GuideToNewToolDialog runs an endless before/after animation that is paused
 * on stop and torn down on dismiss.
 */
package com.valrinor.hshomepage.guide;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.valrinor.hshomepage.R;

import com.allemex.businessimpl.common.utils.ClipboardUtils;
import com.allemex.businessimpl.guide.HSGuideManager;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.widget.HSCropImageView;
import com.valrinor.hsdesign.utils.DesignGuider;
import com.valrinor.hsprofile.model.MgmQueryInvitorInfoResponse;
import com.valrinor.hsprofile.request.MgmQueryInvitorInfoRequest;
import com.valrinor.hsprofile.utils.MyProfileGuider;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.interf.IGuideTypeCallback;
import com.valrinor.hstoolapi.IHSToolRouter;
import com.talvario.android.common.ApiCenter;
import com.talvario.base.BaseDialog;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ILoginStateChangeListener;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.react.CommonMtopDataParseTransformer;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.WindowUtils;
import com.talvario.widget.TalvarioRoundRectFeature;
import com.taobao.uikit.feature.view.TLinearLayout;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class HSHomePageGuider {

    public static final Boolean DEBUG_MODE_MGM = false;

    /**
     * Private so that the only instance is the one InstanceHolder creates, which means this login
     * listener is registered once, when the holder class first initializes.
     */
    private HSHomePageGuider() {
        //如果登陆态变化了，将exposure reset
        ApiCenter.get(IHSLoginApi.class).registerLoginStateChangeListener(new ILoginStateChangeListener() {
            @Override
            public void onLoginSucceed() {
            }

            @Override
            public void onLogout() {
                // On logout the guide context goes back to 0, the value oldUserGuide changes to 2,
                // and both guiders are reset. A successful login changes nothing here.
                HSGuideManager.getInstance().setCurrentInGuideContext(0);
                DesignGuider.getInstance().reset();
                MyProfileGuider.getInstance().reset();
            }
        });
    }

    /**
     * Set to true the first time mgmFillCodeGuide runs, whether or not a code was found. Until
     * then checkGuideTypeOnResume does nothing. Nothing in this class sets it back to false.
     */
    public Boolean initMgmFillCodeGuide = false;

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so runs the constructor, on the first
     * call, lazily and thread-safely.
     */
    public static HSHomePageGuider getInstance() {
        return HSHomePageGuider.InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final HSHomePageGuider INSTANCE = new HSHomePageGuider();
    }

    /**
     * Shows at most one guide per call. Both delayed routes post to the main looper with a 1000 ms
     * delay, so the dialog opens a second later on the UI thread, over whichever activity is
     * current at that moment. The profile branch decides only when the getGuideType callback
     * fires.
     */
    public void checkGuideType() {
        if (HSGuideManager.getInstance().canShowMgm()) {//分享有礼
            new Handler(Looper.getMainLooper()).postDelayed(this::mgmGuide, 1000);
        } else {
            ApiCenter.get(IHSProfileApi.class).getGuideType(guideType -> {
                if (guideType == IGuideTypeCallback.GuideType.NewTool) {
                    //展示新版新手模板, 清除老版rewards tab引导
                    DesignGuider.getInstance().localOldToolGuideFinish580();
                    newUserGuide();
                } else if (DesignGuider.getInstance().localOldToolGuideEnable580() && !ApiCenter.get(IHSProfileApi.class).getMyProfileModel().getHideV1()) {
                    //老用户rewards tab引导
                    oldUserGuide();
                } else {
                    // Fallback when neither tool guide applies. It runs the clipboard invite-code
                    // check, delayed one second like the sharing route.
                    new Handler(Looper.getMainLooper()).postDelayed(this::mgmFillCodeGuide, 1000);
                }
            });
        }
    }

    /**
     * Only a run that reached mgmFillCodeGuide at least once repeats the check here. A run that
     * took the sharing route or a tool-guide route leaves the flag false, so resume shows nothing.
     */
    public void checkGuideTypeOnResume() {
        //onResume重新检测填写邀请码弹窗
        if (initMgmFillCodeGuide){
            mgmFillCodeGuide();
        }
    }

    /**
     * Opens the fill-code dialog with an empty code. mgmFillCodeGuide instead passes the code it
     * read and shows the dialog only when that code is non-empty.
     */
    public void showMgmFillCodeDialog(Activity activity) {
        HSHomeFillCodeDialog dialog = new HSHomeFillCodeDialog(activity,  "");
        dialog.show();
    }

    /**
     * The flag is set before anything else, so even a run with no current activity or no code arms
     * the resume check. After the dialog is shown, the clipboard is overwritten with an empty
     * string. Any exception is logged as a warning, without its stack trace, and swallowed.
     */
    public void mgmFillCodeGuide() {
        try {
            initMgmFillCodeGuide = true;
            Activity currentActivity = ActivityHelper.getCurrentActivity();
            if (currentActivity != null) {
                String code = ClipboardUtils.getMgmCode();
                if (!TextUtils.isEmpty(code)) {
                    HSHomeFillCodeDialog dialog = new HSHomeFillCodeDialog(currentActivity, code);
                    dialog.show();
                    ClipboardUtils.setTextFromClip(currentActivity, "");
                }
            }
        } catch (Exception e) {
            Log.w("HSHomePageGuider", "mgmFillCodeGuide error");
        }
    }

    /**
     * Needs a signed-in profile and returns at once when the uid is null or empty. It sends the
     * invitor-info request for that uid, parses the reply into MgmQueryInvitorInfoResponse and
     * handles it on the main thread. A null response, null data, no current activity or an error
     * shows nothing and does not call showMgmFinish.
     */
    public void mgmGuide() {
        if (TextUtils.isEmpty(ApiCenter.get(IHSProfileApi.class).getMyProfileUid())) {
            return;
        }

        String uid = Objects.requireNonNull(ApiCenter.get(IHSProfileApi.class).getMyProfileUid());
        MgmQueryInvitorInfoRequest request = new MgmQueryInvitorInfoRequest(uid);
        TalvarioMtopRxfit.singleRequest(request)
                .compose(new CommonMtopDataParseTransformer<MgmQueryInvitorInfoResponse>(MgmQueryInvitorInfoResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<MgmQueryInvitorInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(MgmQueryInvitorInfoResponse mgmQueryInviterInfoResponse) {
                        if (mgmQueryInviterInfoResponse == null || mgmQueryInviterInfoResponse.getData() == null) {
                            return;
                        }
                        Activity currentActivity = ActivityHelper.getCurrentActivity();
                        if (currentActivity != null) {
                            HSHomeMgmDialog dialog = new HSHomeMgmDialog(currentActivity, mgmQueryInviterInfoResponse.getData());
                            // The sharing guide is marked finished only when the dialog is
                            // dismissed, not when it is shown.
                            dialog.setOnDismissListener(dismissedDialog -> HSGuideManager.getInstance().showMgmFinish());
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Sets the guide context to 2 for the old-user guide and then lets DesignGuider run its check.
     * Logout sets the context back to 0.
     */
    public void oldUserGuide() {
        HSGuideManager.getInstance().setCurrentInGuideContext(2);
        DesignGuider.getInstance().check();
    }

    /**
     * Shows the new-tool dialog over the current activity, if there is one, and logs its exposure.
     * The profile API is told the guide finished only when the dialog is dismissed, however that
     * happens.
     */
    public final void newUserGuide() {
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        if (currentActivity != null) {
            GuideToNewToolDialog dialog = new GuideToNewToolDialog(currentActivity);
            dialog.setOnDismissListener(dismissedDialog -> ApiCenter.get(IHSProfileApi.class).notifyGuideFinish());
            dialog.show();
            AnalyticsUtils.getInstance().trackExposureEvent("tutorial_A", "pop_up", null);
        }
    }

    /**
     * Non-cancelable dialog that compares a before image with an after image and has a button that
     * opens the beginner tool room. tryNewTool records whether that button closed the dialog, so
     * dismiss logs a close event only in the other cases.
     */
    public static class GuideToNewToolDialog extends BaseDialog {

        public HSCropImageView img1;
        public HSCropImageView img2;
        public boolean tryNewTool = false;

        /**
         * Drives the split between the left and right panes. Its values run from 0 to 1000 and are
         * used as the two layout weights, which always sum to 1000.
         */
        public ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1000);

        /**
         * Neither the back key nor a tap outside closes this dialog.
         */
        public GuideToNewToolDialog(@NonNull Context context) {
            super(context);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        /**
         * Clears the decor view's padding, then sizes the dialog to 89% of the window width, with
         * content height, centered. For example, a 1080 px wide window gives 1080 * 0.89 = 961.2,
         * truncated to 961 px.
         */
        @Override
        public void setUpWindow(@NonNull Window window) {
            // 去除默认的margin
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);

            // LayoutParams
            WindowManager.LayoutParams params = window.getAttributes();
            // 宽度
            params.width = (int) (WindowUtils.getWindowSize().x * 0.89f);
            // 高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // center
            params.gravity = Gravity.CENTER;

            window.setAttributes(params);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(2131624073);
            TLinearLayout rootLayout = findViewById(2131428676);
            if (rootLayout != null) {
                // Gives the root 12 dp rounded corners through rootFeature.
                rootLayout.addFeature(rootFeature());
            }
            AppCompatTextView tryButton = findViewById(2131429028);
            if (tryButton != null) {
                tryButton.setBackground(ColorUtil.rectDrawable(0xffeb5d46, DimensionUtil.dip2px(8f)));
                // tryNewTool is set before dismiss runs, so dismiss skips its close event on this
                // path. The click is logged and the route to the beginner room is opened before
                // the dialog closes.
                tryButton.setOnClickListener(v -> {
                    tryNewTool = true;
                    AnalyticsUtils.getInstance().trackClickEvent("tutorial_A", "try_new_tool", null);
                    ApiCenter.get(IHSToolRouter.class).toToolV3BeginnerRoom();
                    dismiss();
                });
            }
            img1 = findViewById(2131428020);
            RelativeLayout left = findViewById(R.id.left);
            RelativeLayout right = findViewById(R.id.right);
            LinearLayout imgContainer = findViewById(2131428384);
            img2 = findViewById(2131428021);
            // Posted so it runs after layout, when the container has a measured width. The height
            // is set to width * 500 / 666 to keep a 666:500 shape; for example, a 600 px wide
            // container gets 600 * 500 / 666 = 450 px after integer division. The before and after
            // bitmaps are set in the same posted run.
            imgContainer.post(() -> {
                LinearLayout.LayoutParams imgContainerLayout = (LinearLayout.LayoutParams) imgContainer.getLayoutParams();
                View imgContainerView = findViewById(2131428384);
                imgContainerLayout.height = imgContainerView.getWidth() * 500 / 666;
                imgContainer.setLayoutParams(imgContainerLayout);

                Bitmap img1Bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(com.taobao.hsresource.R.drawable.before)).getBitmap();
                img1.setImageBitmap(img1Bitmap);

                Bitmap img2Bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(com.taobao.hsresource.R.drawable.after)).getBitmap();
                img2.setImageBitmap(img2Bitmap);
            });

            // On each frame the left weight takes the animated value and the right takes 1000
            // minus it. For example, at value 250 the weights are 250 and 750.
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();

                LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) left.getLayoutParams();
                LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) right.getLayoutParams();
                leftParams.weight = value;
                rightParams.weight = 1000 - value;
                left.setLayoutParams(leftParams);
                right.setLayoutParams(rightParams);
            });
            // Each pass lasts 6 s, eases at both ends and then plays in reverse, repeating until
            // cancelled, so the divider sweeps across and back every 12 s.
            valueAnimator.setDuration(6000);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            valueAnimator.start();
        }

        @Override
        public void dismiss() {
            // The base dismiss runs first. The update listener is then removed and the animator
            // cancelled, so no later frame changes the panes' layout params.
            super.dismiss();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            if (!tryNewTool) {
                AnalyticsUtils.getInstance().trackClickEvent("tutorial_A", "pop_up_close", null);
            }
        }

        /**
         * Rounded-rectangle feature with a 12 dp radius on both axes, converted to px.
         */
        public static TalvarioRoundRectFeature rootFeature() {
            TalvarioRoundRectFeature feature = new TalvarioRoundRectFeature();
            feature.setRadiusX(DimensionUtil.dip2px(12));
            feature.setRadiusY(DimensionUtil.dip2px(12));
            return feature;
        }

        @Override
        public void onStop() {
            super.onStop();
            // Pauses the animation while the dialog is stopped. The isStarted check skips an
            // animator that is not running.
            if (valueAnimator.isStarted()) {
                valueAnimator.pause();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // On the first show onCreate has already started the animator, and resume has no
            // effect on an animator that is not paused.
            if (valueAnimator.isStarted()) {
                valueAnimator.resume();
            }
        }
    }
}
