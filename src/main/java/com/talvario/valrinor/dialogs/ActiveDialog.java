/*
 * Runs the account-activation screen as a full-screen popup: the user types an emailed code and
 * submits it with a token. Either factory opens it. init either asks the server to send a code or
 * assumes one was already sent, then starts a 30-second lockout on the "send again" control.
 * mToken is shared state: a successful resend replaces it, and each Activate click reads it. A
 * successful activation closes the dialog, notifies the listener, stores the new session and
 * navigates onward. onDestroy cancels the timer and disposes both pending requests.
 */
package com.talvario.valrinor.dialogs;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.LoadingView;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.commonview.xpopup.impl.FullScreenPopupView;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.R;
import com.talvario.valrinor.beans.HSActiveBean;
import com.talvario.valrinor.beans.HSRegisterActivateVO;
import com.talvario.valrinor.beans.HSRegisterBean;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.talvario.valrinor.databinding.LayoutActiveBinding;
import com.talvario.valrinor.requests.HSReSendActivateCodeByAccountRequest;
import com.talvario.valrinor.requests.HSReSendActivateCodeRequest;
import com.talvario.valrinor.requests.HSRegisterActivateRequest;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.utils.UTUtil;
import com.taobao.android.nav.Nav;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * A full-screen popup whose layout comes from a view binding. binding is null until
 * addInnerContent runs, so every method that touches a view must run after that.
 */
public class ActiveDialog extends FullScreenPopupView {

    /**
     * Subscription for the activation request in flight. It is kept so a new submit or onDestroy
     * can dispose it.
     */
    public Disposable mActivateDisposable = null;
    /**
     * Subscription for the code-send request in flight. It is replaced on each send and disposed
     * in onDestroy.
     */
    public Disposable mSendActivateCodeDisposable = null;
    /**
     * Created lazily on the first startCountDownTimer call and reused after that.
     */
    public SendCodeCountDownerTimer mCountDownTimer = null;
    /**
     * Activation token. It starts as the token passed to startByToken, or null when the dialog
     * opens by email and password, and a successful send response overwrites it.
     */
    public String mToken = null;
    /**
     * Guard that stops overlapping send requests. It is set before a request goes out and cleared
     * by onNext, onError or onComplete.
     */
    public boolean isSending = false;
    public String email;
    public String password;

    public LayoutActiveBinding  binding;

    public ActiveListener activeListener;

    /**
     * Opens the dialog for a code the server has already sent: needSendCode is false, so init only
     * starts the countdown, and resends go by token.
     */
    public static BasePopupView startByToken(Context context, String token, ActiveListener activeListener){
        return new XPopup.Builder(context)
                .autoOpenSoftInput(Boolean.TRUE)
                .asCustom(new ActiveDialog(context, false, token, null,null, activeListener)).show();
    }

    /**
     * Opens the dialog with no token, so init sends a code at once using the email and password.
     * The token then comes from that send response.
     */
    public static BasePopupView startByPWD(Context context, String email, String password, ActiveListener activeListener){
        return new XPopup.Builder(context)
                .autoOpenSoftInput(Boolean.TRUE)
                .asCustom(new ActiveDialog(context, true, null, email, password, activeListener)).show();
    }

    /**
     * Chosen by the factory. When true, init requests a code immediately; when false, it treats
     * the code as already sent.
     */
    public boolean needSendCode;

    public ActiveDialog(@NonNull Context context, boolean needSendCode, String token, String email, String password, ActiveListener activeListener) {
        super(context);
        this.mToken = token;
        this.needSendCode = needSendCode;
        this.activeListener = activeListener;
        this.email = email;
        this.password = password;
    }

    @Override
    public void addInnerContent() {
        // Inflates without attaching (false) and then adds the root explicitly, so the binding's
        // root becomes contentView.
        binding = LayoutActiveBinding.inflate(LayoutInflater.from(getContext()), fullPopupContainer, false);
        contentView = binding.getRoot();
        fullPopupContainer.addView(contentView);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UTUtil.pageEventTrack(getContext(), "sign_activate", true, "a21deg.b38410877" );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pauseCountDownTimer restores the resend label and cancels the timer, so no tick can
        // write to the views after teardown.
        pauseCountDownTimer();
        if (mSendActivateCodeDisposable != null){
            mSendActivateCodeDisposable.dispose();
            mSendActivateCodeDisposable = null;
        }
        if (mActivateDisposable != null){
            mActivateDisposable.dispose();
            mActivateDisposable = null;
        }
        UTUtil.pageEventTrack(getContext(), "sign_activate", false, "a21deg.b38410877" );

    }

    @Override
    public void init() {
        super.init();

        // Both branches lock the resend control. The send path locks it only once the server
        // answers successfully; the else path locks it at once.
        if (needSendCode){
            doSendActivateCode();
        } else {
            onSendCodeSucceed();
        }

        // destroy runs before onCancel, so the listener sees the dialog already gone.
        binding.portalBtnClose.setOnClickListener(view -> {
            destroy();
            if (activeListener != null){
                activeListener.onCancel();
            }
        });

        // Reads mToken at click time, so a token returned by a later resend is the one that gets
        // submitted.
        binding.btnActivate.setOnClickListener(view -> {
            final HSRegisterActivateVO activateVO = new HSRegisterActivateVO();
            activateVO.token = mToken;
            activateVO.code = binding.editTextCode.getText().toString();
            doActivate(activateVO);
        });

        binding.tvSendCodeAgain.setOnClickListener(view -> {
            AnalyticsUtils.getInstance().trackClickEvent("sign_activate", "send_again", null);
            doSendActivateCode();
        });

        binding.editTextCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //删除按钮的显示逻辑
                int visibility = charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE;
                // Clearing the text through the clear button fires this callback too. The clear
                // button then hides and Activate is disabled again.
                binding.hsEtActiveCodeClear.setVisibility(visibility);
                updateActivateBtnState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.hsEtActiveCodeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this button and calls
                // updateActivateBtnState.
                binding.editTextCode.setText("");
            }
        });

    }

    public final void updateActivateBtnState(){
        // Activate is enabled only from six characters up: "12345" leaves it disabled, "123456"
        // enables it. The length is not capped.
        if (binding.editTextCode.getText().toString().length() < 6){
            binding.btnActivate.setEnabled(false);
        } else {
            binding.btnActivate.setEnabled(true);
        }
    }

    public void onActivateFailed(){
        hideLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("signin_result", "false");
        AnalyticsUtils.getInstance().trackClickEvent("sign_activate", "click", hashMap);

        // Shows the inline error view. The dialog stays open so the user can retry.
        binding.errorCode.setVisibility(View.VISIBLE);
    }

    public void onActivateSucceed(){
        hideLoading();
        // dismiss runs before onSuccess. The caller of onActivateSucceed goes on to save the
        // session after both have run.
        dismiss();
        if (activeListener != null){
            activeListener.onSuccess();
        }
    }

    public void onSendCodeSucceed(){
        hideLoading();
        // Locks the resend control for the countdown. SendCodeCountDownerTimer.onFinish or
        // pauseCountDownTimer unlocks it again.
        binding.tvSendCodeAgain.setEnabled(false);
        startCountDownTimer();
    }

    public void onSendCodeFailed(){
        hideLoading();
        CommonWidgetManager.defaultToastKit().showLong(getResources().getString(R.string.account_activate_send_code_failed));
    }

    public final void initCountDownTimer(){
        // Thirty seconds with one-second ticks. This pairs with mTimeRemain starting at 30 so that
        // the label counts down to zero.
        mCountDownTimer = new SendCodeCountDownerTimer(30 * 1000, 1000);
    }

    public final void startCountDownTimer(){
        if (mCountDownTimer == null){
            initCountDownTimer();
        }

        // Cancel, then reset, then start restarts a running countdown from the full 30 instead of
        // leaving two timers running or resuming a lower count.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer.reset();
            mCountDownTimer.start();
        }
    }

    public final void pauseCountDownTimer(){
        // Returns the control to its ready state whether or not a timer exists.
        binding.tvSendCodeAgain.setText(getResources().getString(R.string.account_activate_send_code_again));
        binding.tvSendCodeAgain.setEnabled(true);
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }

    public class SendCodeCountDownerTimer extends CountDownTimer{
        /**
         * Seconds shown on the label. It is counted by the class itself rather than derived from
         * millisUntilFinished.
         */
        public int mTimeRemain = 30;
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public SendCodeCountDownerTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void reset(){
            mTimeRemain = 30;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Decrements before formatting, so the first tick shows 29, then 28 and so on.
            --mTimeRemain;
            String button_text = String.format(getResources().getString(R.string.account_activate_send_code_countdown), mTimeRemain);
            binding.tvSendCodeAgain.setText(button_text);
        }

        @Override
        public void onFinish() {
            // Re-enables resending once the full interval has passed.
            binding.tvSendCodeAgain.setText(getResources().getString(R.string.account_activate_send_code_again));
            binding.tvSendCodeAgain.setEnabled(true);
        }
    }

    public void doSendActivateCode(){
        // Drops a tap that arrives while a send is still pending, so two taps cause only one
        // request.
        if (isSending)
            return;
        isSending = true;
        showLoading();


        BaseTalvarioRequest request;
        // With a token, the resend is keyed by it; otherwise the stored email and password
        // identify the account, as in the startByPWD path.
        if (mToken != null){
            request = new HSReSendActivateCodeRequest(mToken);
        } else {
            request = new HSReSendActivateCodeByAccountRequest(this.email, this.password);
        }

        // Disposes any earlier send subscription before subscribing, so only one response can call
        // back.
        if (mSendActivateCodeDisposable != null){
            mSendActivateCodeDisposable.dispose();
            mSendActivateCodeDisposable = null;
        }

        TalvarioMtopRxfit.rawRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMtopResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable arrives here once the subscription starts, so the field
                        // is set before any result can be delivered.
                        mSendActivateCodeDisposable = d;
                    }

                    @Override
                    public void onNext(IMtopResponse iMtopResponse) {
                        // Clears the guard before the checks, so any outcome lets the user try
                        // again.
                        isSending = false;
                        if (iMtopResponse == null || iMtopResponse.getData() == null || !iMtopResponse.isApiSuccess()){
                            onSendCodeFailed();
                        } else {
                            // A non-empty errorCode in the data counts as failure even when the
                            // API reports success.
                            if (!TextUtils.isEmpty(iMtopResponse.getData().getString("errorCode"))){
                                onSendCodeFailed();
                            } else {
                                try {
                                    HSRegisterBean registerBean = JSON.parseObject(iMtopResponse.getData().toJSONString(), HSRegisterBean.class);
                                    if (registerBean != null && !TextUtils.isEmpty(registerBean.token)){
                                        // Success needs a non-empty token in the response. That
                                        // token replaces mToken for the next activation and
                                        // resend.
                                        mToken = registerBean.token;
                                        onSendCodeSucceed();
                                    } else {
                                        onSendCodeFailed();
                                    }
                                } catch (Throwable e){
                                    onSendCodeFailed();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        isSending = false;
                        // The fallback answers false for every error code. onSendCodeFailed then
                        // shows the generic toast after the handler runs.
                        HSRemoteExceptionHandler.getInstance().handleException(e, new HSRemoteExceptionHandler.IExceptionHandlerFallback() {
                            @Override
                            public boolean handle(String errorCode) {
                                return false;
                            }
                        });
                        onSendCodeFailed();
                    }

                    @Override
                    public void onComplete() {
                        isSending = false;
                    }
                });
    }

    public void doActivate(final HSRegisterActivateVO activateVO){
        HSRegisterActivateRequest request = new HSRegisterActivateRequest();
        request.token = activateVO.token;
        request.code = activateVO.code;

        // Unlike sending, activation has no busy flag. A second submit disposes the first
        // subscription, so only the latest response is handled.
        if (mActivateDisposable != null) {
            mActivateDisposable.dispose();
            mActivateDisposable = null;
        }
        showLoading();

        TalvarioMtopRxfit.rawRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMtopResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mActivateDisposable = d;
                    }

                    @Override
                    public void onNext(IMtopResponse iMtopResponse) {
                        // A null response, null data or an unsuccessful API result goes straight
                        // to onActivateFailed and logs signin_result as false.
                        if (iMtopResponse == null || iMtopResponse.getData() == null || !iMtopResponse.isApiSuccess()) {
                            onActivateFailed();
                        } else {
                            try {
                                final HSActiveBean activeBean = JSON.parseObject(iMtopResponse.getData().toJSONString(), HSActiveBean.class);
                                // Any non-null bean counts as success, even if session or user is
                                // missing. In that case sid and uid stay unset.
                                if (activeBean != null) {
                                    final HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("signin_result", "true");
                                    AnalyticsUtils.getInstance().trackClickEvent("sign_activate", "click", hashMap);
                                    onActivateSucceed();
                                    final HSSessionInfoBean sessionInfoBean = new HSSessionInfoBean();
                                    sessionInfoBean.sid = activeBean.session;
                                    if (activeBean.user != null) {
                                        sessionInfoBean.uid = activeBean.user.uid;
                                    }
                                    // default session lifetime: 30 days
                                    if (activeBean.expired == 0)
                                        sessionInfoBean.expired = System.currentTimeMillis() + 2592000000L;
                                    else
                                        sessionInfoBean.expired = activeBean.expired;
                                    sessionInfoBean.provider = "email";
                                    // The session is saved after the dialog has already closed and
                                    // the listener has been notified.
                                    HSSessionManager.getInstance().updateUserInfo(sessionInfoBean);
                                    // Navigates to the questionnaire page, using the dialog's
                                    // context after the dismiss.
                                    Nav.from(getContext()).toUri("valrinor://m.valrinor.com/questionnaire");
                                } else {
                                    onActivateFailed();
                                }
                            } catch (Throwable e) {
                                onActivateFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the send path, no fallback is passed here. onActivateFailed then
                        // shows the inline error.
                        HSRemoteExceptionHandler.getInstance().handleException(e, null);

                        onActivateFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void showLoading(){
        // Made visible before the load type is set. hideLoading reverses these steps in the
        // opposite order.
        binding.loadingView.setVisibility(VISIBLE);
        binding.loadingView.setLoadType(LoadingView.LOADING);
    }

    public final void hideLoading(){
        binding.loadingView.setLoadType(LoadingView.SHOW_CONTENT);
        binding.loadingView.setVisibility(GONE);
    }

    public interface ActiveListener{
        void onSuccess();

        void onCancel();
    }
}
