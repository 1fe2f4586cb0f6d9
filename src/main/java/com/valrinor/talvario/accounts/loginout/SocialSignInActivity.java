/*
 * Runs a sign-in screen made of two panels in one root layout: a panel of social login buttons and
 * an email/password form, swapped by slide animations. Facebook results come back through a
 * CallbackManager and Google results through onActivityResult. Each yields a token or a server
 * auth code, which goes to the SignInPresenter; the presenter answers through the SignInView
 * methods at the end of the class. AuthEvent messages from EventBus are also passed to the
 * presenter, and a local broadcast stores a device token in preferences. The EventBus and
 * broadcast registrations made in onCreate are undone in onDestroy, and onResume closes the screen
 * once a session exists.
 */
package com.valrinor.talvario.accounts.loginout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender.SendIntentException;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.evrinex.valrinor.BrowserActivity;
import com.evrinex.valrinor.HomeActivity;
import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.dialogs.ForgotPasswordDialog;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.CatalogManager;
import com.evrinex.valrinor.util.ErrorReporter;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.PrefsUtils;
import com.evrinex.valrinor.weixin.WeixinLoginHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.Scope;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.event.AuthEvent;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.helpers.analytics.AnalyticsTracker;
import com.valrinor.talvario.helpers.base.BaseActivity2;
import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.ui.SimpleAnimationListener;
import com.valrinor.talvario.helpers.ui.ToastHelper;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocialSignInActivity extends BaseActivity2 implements OnClickListener, OnConnectionFailedListener, SignInView {

    /**
     * The email/password form; it starts GONE, and onKeyDown reads its visibility to decide
     * whether back returns to the button panel.
     */
    View signInView;
    /**
     * The social-button panel, visible when the screen opens.
     */
    View preSignInView;

    /**
     * Set only when the resolution activity returns RESULT_OK; the next onConnectionFailed then
     * retries the resolution with the stored result.
     */
    private boolean resolutionPending;
    /**
     * The last connection failure that had a resolution, kept so startGoogleResolution can launch
     * it later.
     */
    private ConnectionResult connectionResult;

    /**
     * Built at field initialisation with this activity as its view, so it exists before onCreate
     * registers any callback that uses it.
     */
    private SignInPresenter presenter = new SignInPresenter(this);

    private CallbackManager callbackManager = null;

    /**
     * Trimmed address from the last form submit; saveEmailAddress stores this value, and it stays
     * null until the form has been submitted.
     */
    private String email;

    private EditText passwordField;
    private EditText emailField;
    private Button signInButton;

    private GoogleApiClient googleApiClient;

    /**
     * Registered in onCreate for the local action "tokenReceiver"; it copies the intent's "token"
     * extra into preferences under "deviceToken", and a missing extra stores null.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            PrefsUtils.put("deviceToken", intent.getStringExtra("token"));
        }
    };

    /**
     * Root layout that holds both panels and the background bitmap; it must be set before
     * initPreSignInView and initSignInView, because both add views to it.
     */
    ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_sign_in);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shared static flag that this class sets and never clears.
        AppCache.inSignInFlow = true;

        container = (ViewGroup) getRootLayout();

        // Created before the Facebook callback is registered; onActivityResult forwards every
        // result to it, and that is what lets the Facebook login complete.
        callbackManager = CallbackManager.Factory.create();

        EventBus.getDefault().register(this);

        // On success the access token string goes to the presenter, and any exception is only
        // printed; cancel and error do nothing.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        try {
                            String tokenString = loginResult.getAccessToken().getToken();
                            presenter.loginWithFacebook(tokenString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });

        // The Google client is built only when Play Services is available; otherwise
        // googleApiClient stays null and the Google button gets no listener.
        if (AppCache.isGooglePlayServicesAvailable(this)) {

            final String serverClientId = getString(R.string.google_login_server_id);
            // Requests the default sign-in plus the Drive app-folder scope, a server auth code for
            // the configured server client id, and the account email.
            final GoogleSignInOptions signInOptions =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestScopes(new Scope(Scopes.DRIVE_APPFOLDER))
                            .requestServerAuthCode(serverClientId)
                            .requestEmail()
                            .build();

            // enableAutoManage ties connect and disconnect to this activity's lifecycle and sends
            // failures to onConnectionFailed on this object.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                    .build();
        }

        // The button panel is added first and the form second, so the form sits on top while it is
        // visible; initSignInView hides it.
        initPreSignInView();
        initSignInView();

        try {
            Bitmap b;
            // Target size for the allocation check: 2560x1504 by default, or 1280x720 when
            // screenSizeType is 0.
            int width = 2560, height = 1504;

            if (AppCache.screenSizeType == 0) {
                width = 1280;
                height = 720;
            }

            // If the check passes, the full bg_login image is decoded in ARGB_8888. Otherwise a
            // copy sampled to the screen size is decoded in RGB_565, which uses 2 bytes per pixel
            // instead of 4.
            if (BitmapUtils.canAllocate(width, height, 4)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Config.ARGB_8888;
                b = BitmapFactory.decodeResource(getResources(), R.drawable.bg_login, options);
                ErrorReporter.setBackgroundBitmap(getResources(), b, container);
            } else {
                b = BitmapUtils.decodeSampledResource(getResources(), R.drawable.bg_login, AppCache.getScreenWidth(), AppCache.getScreenHeight(),
                        Config.RGB_565);
                ErrorReporter.setBackgroundBitmap(getResources(), b, container);
            }
        } catch (OutOfMemoryError e) {
            container.setBackgroundColor(getResources().getColor(android.R.color.black));
        }

        // Undone in onDestroy; without that, the receiver would outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A resolvable failure is stored, but the resolution starts only after an earlier
        // resolution returned OK.
        Log.v("SocialSignIn", "ConnectionFailed");
        if (result.hasResolution()) {
            connectionResult = result;
            if (resolutionPending) startGoogleResolution();
        }

        // When the launching intent has a "signout" extra, any connection failure closes the
        // screen, whether or not it has a resolution.
        if (getIntent().getStringExtra("signout") != null) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.v("SocialSignIn", "ActivityResult: " + requestCode);
        // Called first, for every request code, so the Facebook SDK sees its own results before
        // the Google codes are checked.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // 49404 is the request code used in startGoogleResolution: OK arms resolutionPending for
        // the next failure; any other result hides the progress dialog.
        if (requestCode == 49404) {
            if (resultCode == RESULT_OK) {
                resolutionPending = true;
            } else {
                CatalogManager.getInstance().hideProgress();
            }
        } else if (requestCode == 9003) {
            CatalogManager.getInstance().hideProgress();
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                String authCode = null;
                if (acct != null)
                    authCode = acct.getServerAuthCode();
                presenter.loginWithGoogle(authCode);
            } else {
                Log.d("SocialSignIn", "onActivityResult:GET_AUTH_CODE:success:" + result.getStatus().isSuccess());
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the Google button uses this listener; the other buttons have listeners of their
        // own.
        switch (v.getId()) {
            case R.id.btnGooglePlusSignIn:
                // With no network a toast is shown and sign-in is not started.
                if (!AppUtils.isNetworkAvailable(this)) {
                    ToastHelper.show(v.getContext(), R.string.noconn);
                    break;
                }
                startGoogleSignIn();
                break;
        }
    }

    private void startGoogleSignIn() {
        // The progress dialog stays up until the 9003 result arrives or onPause hides it.
        CatalogManager.getInstance().showProgress(this, null, false);
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 9003);
    }

    private void startGoogleResolution() {
        try {
            // The flag is cleared before launching, so one OK result triggers at most one retry; a
            // SendIntentException is ignored.
            resolutionPending = false;
            connectionResult.startResolutionForResult(this, 49404);
        } catch (SendIntentException e) {
        }
    }

    @SuppressLint("InflateParams")
    private void initPreSignInView() {

        // Inflated with no parent, so the layout params come from addView below. The later cast to
        // RelativeLayout.LayoutParams needs the container to be a RelativeLayout.
        preSignInView = LayoutInflater.from(this).inflate(R.layout.pre_sign_in, null, false);
        Button openSignInButton = (Button) preSignInView.findViewById(R.id.btnOpenSignInFromPreSignUp);
        View facebookLoginButton = preSignInView.findViewById(R.id.btnFacebookSignIn);
        View weiXLoginButton = preSignInView.findViewById(R.id.btnWeiXSignIn);
        View googleLoginButton = preSignInView.findViewById(R.id.btnGooglePlusSignIn);
        View textViewPrivacyView = preSignInView.findViewById(R.id.textViewPrivacy);

        // Without Play Services the button has no listener, so startGoogleSignIn is never reached
        // with a null client.
        if (AppCache.isGooglePlayServicesAvailable(this))
            googleLoginButton.setOnClickListener(this);

        facebookLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (AppUtils.isNetworkAvailable(getBaseContext())) {
                    // Asks only for the "email" read permission; the result comes back through
                    // onActivityResult and callbackManager.
                    LoginManager.getInstance().logInWithReadPermissions(SocialSignInActivity.this, Collections.singletonList("email"));
                } else {
                    ErrorReporter.showNoConnectionMessage(getBaseContext());
                }
            }
        });

        weiXLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (AppUtils.isNetworkAvailable(getBaseContext())) {
                    WeixinLoginHelper.login(SocialSignInActivity.this);
                } else {
                    ErrorReporter.showNoConnectionMessage(getBaseContext());
                }
            }
        });

        textViewPrivacyView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the privacy page in BrowserActivity, using request code 77 when the view's
                // context is a HomeActivity and 0 otherwise.
                Intent intent = new Intent(ValriNorApplication.getAppContext(), BrowserActivity.class);
                intent.putExtra("site", "https://www.app-site.example/int/static/privacy/index.html");
                if (v.getContext() instanceof HomeActivity) {
                    ((Activity) v.getContext()).startActivityForResult(intent, 77);
                } else {
                    ((Activity) v.getContext()).startActivityForResult(intent, 0);
                }
            }
        });

        openSignInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsTracker.trackEvent("sign in menu");
                // Moves from the button panel to the form; the back key reverses this through
                // showPreSignInForm.
                showSignInForm();
            }

        });

        container.addView(preSignInView);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) preSignInView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        preSignInView.setLayoutParams(params);
    }

    private void showSignInForm() {
        Animation slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.login_slide_out_left);
        // Both animations start together. The button panel is hidden only when its slide-out ends,
        // and the form is shown when its slide-in starts, so both are visible during the
        // transition.
        slideOutLeft.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preSignInView.setVisibility(View.GONE);
                    }
                });
            }
        });
        preSignInView.startAnimation(slideOutLeft);

        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.login_slide_in_left);
        slideInLeft.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        signInView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        signInView.startAnimation(slideInLeft);
    }

    private void showPreSignInForm() {
        Animation slideOutRight = AnimationUtils.loadAnimation(this, R.anim.login_slide_out_right);
        // Mirror of showSignInForm: the form is hidden when its slide-out ends, and the button
        // panel is shown when its slide-in starts.
        slideOutRight.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        signInView.setVisibility(View.GONE);
                    }
                });
            }
        });
        signInView.startAnimation(slideOutRight);

        Animation slideInRight = AnimationUtils.loadAnimation(this, R.anim.login_slide_in_right);
        slideInRight.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preSignInView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        preSignInView.startAnimation(slideInRight);
    }

    @SuppressLint("InflateParams")
    public void initSignInView() {
        signInView = LayoutInflater.from(this).inflate(R.layout.sign_in, null, false);
        passwordField = (EditText) signInView.findViewById(R.id.editTextPasswordSignIn);
        emailField = (EditText) signInView.findViewById(R.id.editTextUserNameSignIn);
        signInButton = (Button) signInView.findViewById(R.id.btnSendSignIn);
        final View btnForgetPassword = signInView.findViewById(R.id.textViewForgot);

        // Prefills the last saved address; the default "" leaves the field empty.
        String lastEmail = (String) PrefsUtils.get("email_address", "");
        if (!TextUtils.isEmpty(lastEmail))
            emailField.setText(lastEmail);

        final OnClickListener signInClickListener = new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Values are trimmed and written back to the fields, so the field, the submitted
                // value and the saved email match.
                email = emailField.getText().toString().trim();
                final String password = passwordField.getText().toString().trim();
                emailField.setText(email);
                passwordField.setText(password);
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ErrorReporter.showMessage(R.string.sign_in_warning, v.getContext(), false);
                } else if (password.length() < 1) {
                    ErrorReporter.showMessage(R.string.error_at_least, v.getContext(), false);
                    passwordField.getText().clear();
                } else {
                    presenter.loginWithEmail(email, password);
                }
            }
        };

        signInButton.setOnClickListener(signInClickListener);
        btnForgetPassword.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the forgot-password dialog, giving it this activity.
                ForgotPasswordDialog forgot = new ForgotPasswordDialog(SocialSignInActivity.this);
                forgot.show();
                VdsAgent.showDialog((Dialog) forgot);
            }

        });
        passwordField.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyevent) {
                // The Done action reuses the button's click, and so its validation. The method
                // returns true for every action and false only when the click throws.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        signInButton.performClick();
                    } catch (Exception e) {
                        ErrorReporter.report(SocialSignInActivity.this, e);
                        return false;
                    }
                }
                return true;
            }

        });

        // The form stays GONE until showSignInForm makes it visible.
        container.addView(signInView);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) signInView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        signInView.setLayoutParams(params);
        signInView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup after super.onDestroy: views under the content root are released, then the
        // EventBus and broadcast registrations from onCreate are removed.
        ErrorReporter.ViewCleaner.release(this, android.R.id.content);
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Only the back key is consumed. From the form it returns to the button panel; from the
        // button panel it closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (signInView.getVisibility() == View.VISIBLE) {
                showPreSignInForm();
            } else {
                finish();
            }
            res = true;
        }
        return res;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.trackPause(this);
        // Hides any progress dialog still showing, for example when the user leaves during a
        // Google sign-in.
        CatalogManager.getInstance().hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.trackResume(this);
        // Closes the screen once a session exists, for example when returning here after a login
        // completed elsewhere.
        if (HSProfileData.hasSession()) {
            finish();
        }
    }

    //SignInView

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }

    @Override
    public void onLoginPrepared() {

    }

    @Override
    public void closeView() {
        // Called by the presenter to close the screen.
        finish();
    }

    @Override
    public void showProgress(boolean show) {
        // true shows a non-cancellable progress dialog with the processing message; false hides
        // it.
        if (show) {
            CatalogManager.getInstance().showProgress(this, getString(R.string.Processing_your_request), false);
        } else {
            CatalogManager.getInstance().hideProgress();
        }
    }

    @Override
    public void saveEmailAddress() {
        // Stores the address from the last form submit, which initSignInView uses to prefill the
        // field next time; without a submit the value is null.
        PrefsUtils.put("email_address", email);
    }

    /**
     * Delivered on the main thread, so the presenter can update the UI directly; only the event's
     * data is passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthEvent event) {
        presenter.handleAuthEvent(event.data);
    }
}
