/*
 * Runs Facebook, Google and Twitter sign-in for a login UI and exchanges the provider token for an
 * app session. onUiReady sets up each SDK: a Facebook callback manager, a Google sign-in client
 * when Play services are available, and the Twitter configuration. Each login method shows a
 * loading dialog and starts the provider flow. Results arrive through SDK callbacks fed by
 * onActivityResult, which the host must forward here. Each successful provider result goes to
 * oAuthLogin, which sends the provider-specific request, and then onLoginResponse stores the
 * session and sends the login-succeeded broadcast.
 */
package com.talvario.valrinor.presenters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.widget.HSLoadingDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.talvario.base.BasePresenter;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.valrinor.HSLogin;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.R;
import com.talvario.valrinor.beans.HSOAuthLoginBean;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.talvario.valrinor.requests.HSOAuthBaseRequest;
import com.talvario.valrinor.requests.HSOAuthFacebookRequest;
import com.talvario.valrinor.requests.HSOAuthGoogleRequest;
import com.talvario.valrinor.requests.HSOAuthTwitterRequest;
import com.talvario.valrinor.ui.IHSSnsLoginUI;
import com.talvario.valrinor.utils.HSLoginBroadcastUtil;
import com.talvario.valrinor.utils.HSLoginUtil;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.utils.NetworkUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HSSnsLoginPresenter extends BasePresenter<IHSSnsLoginUI> {
    /**
     * Created in initFacebookLogin and dereferenced in onActivityResult, so onUiReady must have
     * run before any activity result is forwarded.
     */
    public CallbackManager mFacebookCallbackManager = null;
    /**
     * Stays null when Google Play services are unavailable, and googleLogin then returns before
     * starting a sign-in.
     */
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Recreated on every twitterLogin call. onActivityResult forwards results to it only once it
     * exists.
     */
    public TwitterAuthClient mTwitterAuthClient;
    /**
     * Subscription of the current token exchange. Each oAuthLogin call replaces it.
     */
    public Disposable mOAuthDisposable = null;

    /**
     * init runs after the base class has received the UI, because the init steps call getUi().
     */
    public void onUiReady(IHSSnsLoginUI ui) {
        super.onUiReady(ui);
        init();
    }

    public void init() {
        initFacebookLogin();
        initGoogleLogin();
        initTwitter();
    }

    public final void initFacebookLogin() {
        mFacebookCallbackManager = CallbackManager.Factory.create();
        // The callback is registered on the shared LoginManager and fires when onActivityResult
        // passes results through mFacebookCallbackManager.
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        try {
                            // The Facebook access token string becomes the request's code field in
                            // oAuthLogin.
                            String accessToken = loginResult.getAccessToken().getToken();
                            oAuthLogin("facebook", accessToken, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException exception) {
                        onOAuthFailed();
                    }
                });
    }

    public final void initGoogleLogin() {
        if (HSLoginUtil.isGooglePlayServicesAvailable(getUi().getContext())) {
            mGoogleSignInClient = HSLogin.getInstance().getLoginContext().getGoogleSignInClient();
        }
    }

    public final void initTwitter() {
        // The key and secret come from the current activity's string resources, so an activity
        // must be current when init runs.
        String twitterKey = ActivityHelper.getCurrentActivity().getString(
                R.string.twitter_key);
        String twitterSecret = ActivityHelper.getCurrentActivity().getString(
                R.string.twitter_secret);

        TwitterConfig config = new TwitterConfig.Builder(getUi().getContext())
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(twitterKey, twitterSecret))
                .debug(false)
                .build();
        // Twitter is initialized again with this configuration each time init runs.
        Twitter.initialize(config);
    }

    public void facebookLogin() {
        // The UI context is cast to Activity, so the UI must be hosted in an activity for the
        // dialog calls.
        HSLoadingDialog.show(((Activity) (getUi().getContext())));
        AnalyticsUtils.getInstance().trackClickEvent("sign_page", "click_facebook", null);
        // Without a network, the dialog is hidden again and a toast is shown, and no provider flow
        // starts.
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(getUi().getContext());
        if (isNetAvailable) {
            // Only the email read permission is requested.
            LoginManager.getInstance().logInWithReadPermissions(
                    ActivityHelper.getCurrentActivity(), Collections.singletonList("email"));
        } else {
            CommonWidgetManager.defaultToastKit().showLong("network not available!");
            HSLoadingDialog.hide(((Activity) (getUi().getContext())));
        }
    }

    public void googleLogin() {
        HSLoadingDialog.show(((Activity) (getUi().getContext())));
        AnalyticsUtils.getInstance().trackClickEvent("sign_page", "click_google", null);
        boolean isNetAvailable = NetworkUtil.isNetworkAvailable(getUi().getContext());
        if (isNetAvailable) {
            if (mGoogleSignInClient == null) {
                return;
            }

            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // 9003 is the request code for Google sign-in, and onActivityResult matches the same
            // value to recognize this result.
            ActivityHelper.getCurrentActivity().startActivityForResult(signInIntent,
                    9003);
        } else {
            CommonWidgetManager.defaultToastKit().showLong("network not available!");
            HSLoadingDialog.hide(((Activity) (getUi().getContext())));
        }
    }

    public void twitterLogin() {
        HSLoadingDialog.show(((Activity) (getUi().getContext())));
        AnalyticsUtils.getInstance().trackClickEvent("sign_page", "click_twitter", null);
        // A new client is built for each attempt, and its result arrives through the forwarding in
        // onActivityResult.
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(ActivityHelper.getCurrentActivity(), new Callback<TwitterSession>() {
            @Override
            public void success(final Result<TwitterSession> result) {
                // Twitter needs both the token and the secret, passed as the second and third
                // arguments of oAuthLogin.
                TwitterAuthToken authToken = result.data.getAuthToken();
                String token = authToken.token;
                String secret = authToken.secret;
                oAuthLogin("twitter", token, secret);
            }

            @Override
            public void failure(TwitterException e) {
                e.printStackTrace();
                onOAuthFailed();
            }
        });
    }

    public void oAuthLogin(final String loginType, String token, String secret) {
        HSOAuthBaseRequest oauthRequest = null;
        // Each provider puts the token in a different field. Facebook and Google use code, and
        // Twitter uses accessToken plus accessSecrect. The secret argument is used only for
        // Twitter.
        switch (loginType) {
            case "facebook": {
                HSOAuthFacebookRequest request = new HSOAuthFacebookRequest();
                request.code = token;
                oauthRequest = request;
            }
            break;
            case "twitter": {
                HSOAuthTwitterRequest request = new HSOAuthTwitterRequest();
                request.accessToken = token;
                request.accessSecrect = secret;
                oauthRequest = request;
            }
            break;
            case "google": {
                HSOAuthGoogleRequest request = new HSOAuthGoogleRequest();
                request.code = token;
                oauthRequest = request;
            }
            break;
            default:
                break;
        }

        // Cancelling the earlier exchange stops a late response from a previous attempt from
        // storing a session.
        if (mOAuthDisposable != null) {
            mOAuthDisposable.dispose();
            mOAuthDisposable = null;
        }
        TalvarioMtopRxfit.rawRequest(oauthRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMtopResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mOAuthDisposable = d;
                    }

                    @Override
                    public void onNext(IMtopResponse response) {
                        // The dialog is hidden before the response is handled, on both success and
                        // failure.
                        if (getUi() != null)
                            HSLoadingDialog.hide(((Activity) (getUi().getContext())));
                        onLoginResponse(loginType, response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getUi() != null)
                            HSLoadingDialog.hide(((Activity) (getUi().getContext())));
                        // The lambda returns false for every code, so this presenter claims none
                        // of the error codes itself.
                        HSRemoteExceptionHandler.getInstance().handleException(e, errorCode -> false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void onLoginResponse(String loginType, IMtopResponse response) {
        // A null response, empty data or failed API flag is handled like a provider failure: the
        // dialog closes and the retry-later toast is shown.
        if (response == null || response.getData() == null || !response.isApiSuccess()) {
            if (getUi() != null) {
                onOAuthFailed();
            }
            return;
        }

        try {
            HSOAuthLoginBean bean = JSON.parseObject(response.getData().toJSONString(), HSOAuthLoginBean.class);
            if (bean != null) {
                Map<String, String> properties = new HashMap<>();
                properties.put("platform_id", loginType);
                AnalyticsUtils.getInstance().trackEvent("sign_page", "sign_in", 1007, properties);

                HSSessionInfoBean hsSessionInfoBean = new HSSessionInfoBean();
                hsSessionInfoBean.sid = bean.session;
                // expired arrives as a string and is parsed to a long. A non-numeric value, or a
                // missing user object, throws and is caught below as a failure.
                hsSessionInfoBean.expired = Long.parseLong(bean.expired);
                hsSessionInfoBean.uid = bean.user.uid;
                hsSessionInfoBean.provider = loginType;
                // Email is not filled for social logins.
                hsSessionInfoBean.email = null;
                // The session is stored and the broadcast sent before the UI check, so the login
                // completes even if the UI has been detached.
                HSSessionManager.getInstance().updateUserInfo(hsSessionInfoBean);

                HSLoginBroadcastUtil.sendLoginSucceedBroadcast();

                if (getUi() != null) {
                    onOAuthSucceed();
                }
            } else {
                if (getUi() != null) {
                    onOAuthFailed();
                }
            }
        } catch (Throwable throwable) {
            if (getUi() != null) {
                onOAuthFailed();
            }
        }
    }

    /**
     * On success, this presenter only closes the loading dialog.
     */
    public final void onOAuthSucceed() {
        HSLoadingDialog.hide(((Activity) (getUi().getContext())));
    }

    /**
     * Hides the dialog and shows a generic retry-later toast. It dereferences getUi(), which is
     * why onLoginResponse checks the UI before calling it.
     */
    public final void onOAuthFailed() {
        HSLoadingDialog.hide(((Activity) (getUi().getContext())));
        CommonWidgetManager.defaultToastKit().showShort(ActivityHelper.getCurrentActivity()
                .getString(R.string.common_error_try_later));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager, and to the Twitter client when one exists.
        // The Google result is picked out here by request code 9003.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (mTwitterAuthClient != null)
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9003) {
            // An unsuccessful or missing result, such as a cancelled sign-in, shows the failure
            // toast.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result != null && result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                String code = null;
                if (account != null) {
                    // The account's ID token is sent as the Google code.
                    code = account.getIdToken();
                }
                oAuthLogin("google", code, null);
            } else {
                onOAuthFailed();
            }
        }
    }
}
