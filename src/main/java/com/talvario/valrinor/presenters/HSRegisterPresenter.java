/*
 * Handles account registration for the register fragment. doRegister shows loading and then either
 * sends the registration directly or, when a register code was entered, first pre-checks that code
 * with the server. sendRegisterRequest copies the form into the request and keeps a single
 * in-flight subscription. It reports either a token or a failure message back to the fragment, and
 * triggers a guide step when a code was sent.
 */
package com.talvario.valrinor.presenters;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.allemex.businessimpl.guide.HSGuideManager;
import com.talvario.base.BasePresenter;
import com.talvario.valrinor.R;
import com.talvario.valrinor.beans.HSRegisterBean;
import com.talvario.valrinor.beans.HSRegisterVO;
import com.talvario.valrinor.beans.PreCheckMgmCodeResponse;
import com.talvario.valrinor.fragments.HSRegisterFragment;
import com.talvario.valrinor.requests.HSAccountRegisterRequest;
import com.talvario.valrinor.requests.HSPreCheckMgmCodeRequest;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.react.CommonMtopDataParseTransformer;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HSRegisterPresenter extends BasePresenter<HSRegisterFragment> {
    /**
     * Holds the subscription of the current register call, set in onSubscribe. A repeated submit
     * uses it to cancel the earlier call.
     */
    public Disposable mRegisterDisposable = null;

    public void doRegister(HSRegisterVO vo) {
        if (getUi() != null) {
            getUi().showLoading();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either value skips the pre-check.
        if (TextUtils.isEmpty(vo.registerCode)) {
            sendRegisterRequest(vo);
        } else {
            String mgmCode = vo.registerCode;
            HSPreCheckMgmCodeRequest request = new HSPreCheckMgmCodeRequest();
            request.code = mgmCode;
            TalvarioMtopRxfit.singleRequest(request)
                    .compose(new CommonMtopDataParseTransformer<PreCheckMgmCodeResponse>(PreCheckMgmCodeResponse.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<PreCheckMgmCodeResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(PreCheckMgmCodeResponse response) {
                            if (response != null && response.getData() != null) {
                                // The pre-check passes only when the data carries exactly this
                                // error code, and only then is registration sent. Any other code
                                // is reported to the fragment with the server-supplied message,
                                // and no register request is made.
                                if ("1001000010".equals(response.getData().getErrorCode())) {
                                    sendRegisterRequest(vo);
                                } else if (getUi() != null) {
                                    getUi().onRegisterFailed(response.getData().getErrorMsgMdsKeyValue());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed pre-check call does not block signing up. The code is
                            // cleared, so the register request goes out without it, and the guide
                            // step in sendRegisterRequest is skipped.
                            vo.registerCode = "";
                            sendRegisterRequest(vo);
                        }
                    });
        }
    }

    public final void sendRegisterRequest(HSRegisterVO vo) {
        final HSAccountRegisterRequest request = new HSAccountRegisterRequest();
        request.firstName = vo.firstName;
        request.lastName = vo.lastName;
        request.email = vo.email;
        request.password = vo.password;
        request.registerCode = vo.registerCode;

        // Disposing the previous subscription drops its callbacks, so only the latest request can
        // update the fragment.
        if (mRegisterDisposable != null) {
            mRegisterDisposable.dispose();
            mRegisterDisposable = null;
        }
        TalvarioMtopRxfit.rawRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMtopResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so that the next call to this method can cancel this
                        // request.
                        mRegisterDisposable = d;
                    }

                    @Override
                    public void onNext(IMtopResponse response) {
                        // The fragment may be detached by the time the response arrives. Every
                        // branch below calls getUi(), so the method returns early instead.
                        if (getUi() == null) {
                            return;
                        }

                        // A response with a failed API flag or empty data counts as a failure, and
                        // null is passed as the message.
                        if (response == null || response.getData() == null || !response.isApiSuccess()) {
                            getUi().onRegisterFailed(null);
                            return;
                        }

                        try {
                            // The data is reserialized and parsed into the bean. A missing bean or
                            // empty token is reported as a failure, and so is a parse exception
                            // caught below.
                            HSRegisterBean bean = JSON.parseObject(response.getData().toJSONString(), HSRegisterBean.class);
                            if (bean == null || TextUtils.isEmpty(bean.token)) {
                                getUi().onRegisterFailed(null);
                            } else {
                                // Reads the code from the request rather than from vo, so the
                                // guide step runs only when a code was actually sent with this
                                // registration.
                                if (!TextUtils.isEmpty(request.registerCode)) {
                                    HSGuideManager.getInstance().showMgmOpen();
                                }
                                getUi().onTokenReceived(bean.token);
                            }
                        } catch (Throwable throwable) {
                            getUi().onRegisterFailed(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getUi() == null) {
                            return;
                        }

                        // The handler passes in the raw error code. For this code the lambda shows
                        // the localized already-exists message and returns true. Any other code
                        // gets a null message and the lambda returns false.
                        HSRemoteExceptionHandler.getInstance().handleException(e,
                                raw -> {
                                    if ("100007".equals(raw)) {
                                        getUi().onRegisterFailed(getUi().getString(R.string.account_register_user_already_exist));
                                        return true;
                                    }
                                    getUi().onRegisterFailed(null);
                                    return false;
                                });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
