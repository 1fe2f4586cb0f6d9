package com.evrinex.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.evrinex.library.comms.LoginTask;
import com.evrinex.library.listeners.ProfileUpdateListener;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.BitmapLoader;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.parsedObjects.UserDetails;
import com.facebook.Session;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class SocialSignInActivity. Presents the user with an option to either sign in via Facebook or Google or Sign in by own credentials.
 */
public class SocialSignInActivity extends BaseActivity implements View.OnClickListener, ProfileUpdateListener,
        com.google.android.gms.c.b_2.a_2, com.google.android.gms.c.b_2.b_3 {

    private static final int RC_SIGN_IN = 49404;
    private static final String TAG = "SocialSignIn";
    ViewGroup loginContainer;
    /**
     * The predefined login view.
     */
    View preSignInView;
    /**
     * The sign in view.
     */
    View signInView;
    private boolean signInRequested;
    private com.google.android.gms.c.a_2 connectionResult;
    /**
     * The password and user name fields.
     */
    EditText passwordField, usernameField;
    /**
     * Send sign in button.
     */
    Button sendSignInButton;
    /**
     * The forgot link view.
     */
    private TextView forgotPasswordView;
    /**
     * Facebook button.
     */
    private Button fbButton;
    private Button googlePlusButton;
    /**
     * The view which describes the Terms and Privacy.
     */
    private TextView termsView, privacyView;

    com.google.android.gms.g.a_2 googleApiClient;
    Map<String, Integer> idsByName = new HashMap<String, Integer>();
    private boolean webLoginActive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //check feature toggle
        if (!FeatureToggles.isLoginEnabled()) {
            //finish here
            setResult(991);
            finish();
        } else {

            if (FeatureToggles.getBoolean("toggleFeatures",
                    "feature_webview_login",
                    false)) {

                // In web-login mode no layout is set up. signInView and the buttons stay null,
                // which is why onKeyDown checks this flag before it touches them.
                webLoginActive = true;

                Intent i = new Intent(SocialSignInActivity.this, BrowserActivity.class);
                i.putExtra("site", FeatureToggles
                        .getString("webview_login", "webview_login_url", ""));
                i.putExtra("source", "webview login source tool");
                // BrowserActivity is given this URL fragment; when it sees it, it is expected to
                // finish with the page's result.
                i.putExtra("finishOnContainsUrl", FeatureToggles
                        .getString("webview_login",
                                "webview_response_url_to_redirect",
                                ""));
                i.putExtra("removeContextExitItems", true);

                startActivityForResult(i, 111);

                //return here
                return;

            }
            setUpLoginScreen();
        }
    }

    private void setUpLoginScreen() {

        setContentView(AppResources.layout.social_sign_in);

        // request full screen. This will hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams
                .FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Flag for the shared session code, set whenever the native login form is shown.
        UserSession.shouldBeRecreated = true;

        loginContainer = (ViewGroup) findViewById(AppResources.id.SocialSignInMainRl);
        String[] scopes = {"https://www.googleapis.com/auth/plus.login",
                "https://www.googleapis.com/auth/userinfo.profile",
                "https://www.googleapis.com/auth/userinfo.email"};
        if (!UserSession.isGooglePlayServicesAvailable((Context) SocialSignInActivity.this)) {
            // Don't do anything
        } else {
            googleApiClient = new com.google.android.gms.g.a_2.a_3(this, this, this).a(scopes).a();
            // The "signout" extra reuses this screen to disconnect Google. The callbacks below
            // finish or reset instead of signing in.
            if (getIntent().getStringExtra("signout") != null) {
                googleApiClient.c();
            }
            signInRequested = false;
        }

        addPreSignInView();
        //add sign in view as a child
        addSignInView();

        /*
        Set background image
         */
        try {
            int width;
            int height;
            // Screen category 0 uses a 1280x720 background and any other category 2560x1504. At 4
            // bytes per pixel, that is about 3.7 MB or 15.4 MB.
            if (UserSession.screenCategory == 0) {
                width = 1280;
                height = 720;
            } else {
                width = 2560;
                height = 1504;
            }

            boolean softsAreAvailable = BitmapLoader.hasMemoryForBitmap(width, height, 4);
            // With enough memory, the full-quality ARGB_8888 image is decoded. Otherwise it is
            // scaled to the screen in RGB_565, which halves the bytes per pixel.
            if (softsAreAvailable) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap mBitmap = BitmapFactory.decodeResource(SocialSignInActivity.this.getResources(),
                        AppResources.drawable.login_bg, options);
                ErrorHandler.setBackgroundBitmap(SocialSignInActivity.this.getResources(), mBitmap, loginContainer);
            } else {
                Bitmap mBitmap = BitmapLoader.decodeScaledResource(SocialSignInActivity.this.getResources(),
                        AppResources.drawable.login_bg,
                        UserSession.getScreenWidth(),
                        UserSession.getScreenHeight(),
                        Bitmap.Config.RGB_565);
                ErrorHandler.setBackgroundBitmap(SocialSignInActivity.this.getResources(), mBitmap, loginContainer);
            }
        } catch (OutOfMemoryError e) {
            //no image can be shown
            loginContainer.setBackgroundColor(getResources().getColor(android.R.color.black));
        }

        // If neither social button is shown, go straight to the sign in form.
        if (fbButton.getVisibility() == View.GONE && googlePlusButton.getVisibility() == View.GONE) {
            preSignInView.setVisibility(View.GONE);
            signInView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.currentActivity = this;

        //check feature toggle
        if (!FeatureToggles.isLoginEnabled()) {
            //finish here
            setResult(991);
            finish();
        }
    }
	
	/* Hook up Google API client */

    @Override
    protected void onStart() {
        super.onStart();
        Log.v(TAG, "Start");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v(TAG, "Stop");
        if (googleApiClient != null) {
            googleApiClient.e();
        }
    }

    /* end */

    /* Google services callbacks */
    @Override
    public void a(com.google.android.gms.c.a_2 result) {
        Log.v(TAG, "ConnectionFailed");
        // Only failures that carry a resolution are kept. Without one, connectionResult stays as
        // it was and the next tap calls connect again.
        if (result.a()) {
            connectionResult = result;
            if (signInRequested) {
                // This is called when the user taps on the sign in button.
                startGoogleResolution();
            }
        } else {
            ProgressHelper.getInstance().dismissProgress();
        }
        // Close when signing out
        if (getIntent().getStringExtra("signout") != null) {
            this.finish();
        }
    }

    @Override
    public void a(Bundle bundle) {
        Log.v(TAG, "Connected");
        // In sign-out mode, a successful connect is used only to reset the client: b(), then e(),
        // then c(). Nothing is signed in.
        if (getIntent().getStringExtra("signout") != null) {
            // Signing out: reset the Google client.
            if (googleApiClient != null) {
                googleApiClient.b();
                googleApiClient.e();
                googleApiClient.c();
            }
        } else {
            // The user has connected, so continue the sign in in the background.
            signInRequested = false;
            Context context = getApplicationContext();
            AsyncTask<Void, Void, Void> task = new GoogleSignInTask(this, context);
            task.execute((Void) null);
        }
    }

    @Override
    public void b() {
        Log.v(TAG, "Disconnected. Bye!");
        // Since we disconnect when activity stops, this signals that there's no connection to Google services API
    }
    /* end */

    /**
     * Handles the results of the Google resolution, the Facebook login and the web login.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Request codes handled here: RC_SIGN_IN for the Google resolution, 9993 for Facebook, and
        // 111 for the web login started in onCreate.
        Log.v(TAG, "ActivityResult: " + requestCode);
        // Result of the Google connection failure resolution.
        // On success, try to connect to the Google API service again.
        if (RC_SIGN_IN == requestCode && responseCode == RESULT_OK) {
            // Set before reconnecting, so that if the reconnect fails again, its resolution opens
            // at once instead of waiting for another tap.
            signInRequested = true;
            // googleApiClient is only created when Play Services is available. This branch relies
            // on RC_SIGN_IN being started only from a client that exists.
            googleApiClient.c();
        } else if (RC_SIGN_IN == requestCode && responseCode != RESULT_OK) {
            // The user cancelled the resolution; hide the progress.
            ProgressHelper.getInstance().dismissProgress();
        } else if (9993 == requestCode) {
            Session.getActiveSession().onActivityResult(this, requestCode, responseCode, intent);
        } else if (111 == requestCode) {

            // Only result code 113 from the browser counts as a finished web login; any other
            // result, including a cancel, closes this activity without signing in.
            if (responseCode == 113) {

                try {

                    // The intent can be null when the browser returns no data; the exception then
                    // lands in the catch below and this activity closes.
                    Bundle data = intent.getExtras();
                    if (data != null) {

                        String onFinishResult = data.getString("onUrlFinishResult");
                        String onFinishUrl = data.getString("onUrlFinishUrl");
                        //get access token
                        String accessTokenParam = FeatureToggles.getString("webview_login",
                                "access_token_param_in_result_url",
                                "sessionKey");
                        // The access token is read from a query parameter of the final URL, not
                        // from the JSON body. If the parameter is absent, the token is null and is
                        // still saved as the session key.
                        Uri uri = Uri.parse(onFinishUrl);
                        String accessToken = uri.getQueryParameter(accessTokenParam);

                        // Each name, email and id field is looked up as
                        // responseObject[objectKey][fieldKey]. By default all three object keys
                        // are "data", so a response like
                        // {"data":{"firstname":"A","lastname":"B","email":"e","identifier":"7"}}
                        // fills every field.
                        JSONObject responseObject = new JSONObject(onFinishResult);

                        String jsonNameObjectKeyForFirstAndLastName = FeatureToggles
                                .getString("webview_login", "json_name_obj_key", "data");
                        String jsonEMailKey = FeatureToggles
                                .getString("webview_login", "json_email_obj_key", "data");
                        String jsonUserIdKey = FeatureToggles
                                .getString("webview_login", "json_user_id_obj_key", "data");

                        String firstnameKey = FeatureToggles
                                .getString("webview_login",
                                        "json_result_first_name_key",
                                        "firstname");
                        String lastNameKey = FeatureToggles
                                .getString("webview_login",
                                        "json_result_last_name_key",
                                        "lastname");
                        String emailKey = FeatureToggles
                                .getString("webview_login", "json_result_email_key", "email");
                        String userIdKey = FeatureToggles
                                .getString("webview_login",
                                        "json_result_user_id_key",
                                        "identifier");

                        String firstname = FeatureToggles
                                .getNestedString(responseObject,
                                        jsonNameObjectKeyForFirstAndLastName,
                                        firstnameKey,
                                        "");
                        String lastname = FeatureToggles
                                .getNestedString(responseObject,
                                        jsonNameObjectKeyForFirstAndLastName,
                                        lastNameKey,
                                        "");
                        String email = FeatureToggles
                                .getNestedString(responseObject, jsonEMailKey, emailKey, "");
                        String userId = FeatureToggles
                                .getNestedString(responseObject, jsonUserIdKey, userIdKey, "");

                        UserDetails userDetails = UserSession.getUserDetails();
                        userDetails.setFirstname(firstname);
                        userDetails.setLastname(lastname);
                        // The full name is built even when one part is empty, so missing names
                        // give a leading or trailing space, or just " ".
                        userDetails.setFullName(firstname + " " + lastname);
                        userDetails.setUserEmail(email);
                        userDetails.setWhiteLabelUserId(userId);
                        userDetails.setWhiteLabelSessionKey(accessToken);

                        String hashedId = FeatureToggles
                                .getString("webview_login",
                                        "login_provider_identifier",
                                        ".");

                        ProgressHelper.getInstance().saveLoginProvider(SocialSignInActivity.this,
                                hashedId,
                                accessToken);

                        // Login is keyed on the white-label user id that was just stored, so the
                        // setters above must run first.
                        ProgressHelper.getInstance().loginWhiteLabelUser(this,
                                ProgressHelper.getInstance(),
                                userDetails.getWhiteLabelUserId());
                    } else {
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            } else {

                finish();
            }

        }
    }

    @Override
    public void onClick(final View v) {

        if (!FeatureToggles.isNetworkAvailable((Context) SocialSignInActivity.this)) {

            ErrorHandler.showNoConnectionMessage((Context) SocialSignInActivity.this);
            return;
        }

		/* If sign in button not clicked or sign in already in progress, ignore event */
        if (v.getId() != AppResources.id.btnGooglePlusSignIn) {
            return;
        }

        Log.v(TAG, "Tapped sign in");
        // Returns while d() is true on the client, so repeated taps do not start a second sign in.
        if (googleApiClient.d()) {
            return;
        }

		/* Progress for Google+ flow */
        ProgressHelper.getInstance().showProgress(AppState.getCurrentActivity(),
                getResources().getString(AppResources.string.signing_in), false);

        signInRequested = true;

        // A resolution that was kept from an earlier failure is used straight away instead of
        // reconnecting first.
        if (connectionResult != null) {
            startGoogleResolution();
        } else {
			/* Sign in from scratch - user has signed out or never signed in on this device */
            googleApiClient.c();
        }
    }

    /**
     * Start google resolution.
     */
    private void startGoogleResolution() {
        try {
            // Cleared first, so a failure that comes back from the retry below does not loop
            // straight into another resolution.
            signInRequested = false;
            connectionResult.a(this, RC_SIGN_IN);
        } catch (IntentSender.SendIntentException e) {
            // The intent was canceled before it was sent; attempt to connect again.
            googleApiClient.c();
        }
    }

    /* end */

    /**
     * Sends the Google access token to the login URL.
     *
     * @param activity    calling activity
     * @param accessToken access token from social login portal
     */
    public void signInWithGoogle(Activity activity, String accessToken) {

        JSONObject jsonObject = new JSONObject();
        // Credentials are added before the request fields, and a JSONException on put only logs,
        // so the request is sent even if it is incomplete.
        ProgressHelper.addCredentials(jsonObject, ProgressHelper.getCredential("secret"));

        try {
            // These request values must match what the login_url endpoint expects.
            jsonObject.put("v", 1.3);
            jsonObject.put("m", "google");
            jsonObject.put("at", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = jsonObject.toString();

        LoginTask logoutTask = new LoginTask(ProgressHelper.getInstance(), activity);
		/*
         * When you login using social media, dont dismiss dialog box.
		 */
        logoutTask.dismissDialog = false;
        logoutTask.execute(new String[]{AppState.getConfig().get("urls").getAsJsonObject()
                .get("login_url")
                .getAsString(), params
        });
    }

    /**
     * Adds the pre sign in view.
     */
    private void addPreSignInView() {
        // Pull up an instance of the PRE Sign In view.
        preSignInView = LayoutInflater.from(SocialSignInActivity.this).inflate(
                AppResources.layout.pre_sign_in, null);

        // btn Open SignIn
        Button openSignInButton = (Button) preSignInView
                .findViewById(AppResources.id.btnOpenSignInFromPreSignUp);

        fbButton = (Button) preSignInView
                .findViewById(AppResources.id.btnFacebookSignIn);

        googlePlusButton = (Button) preSignInView.findViewById(AppResources.id.btnGooglePlusSignIn);
        // A missing Play Services hides the button; the toggle in applyLoginFeatureToggles can
        // hide it too, but it can never make it visible again.
        if (UserSession.isGooglePlayServicesAvailable((Context) this)) {
            googlePlusButton.setOnClickListener(SocialSignInActivity.this);
        } else {
            googlePlusButton.setVisibility(View.GONE);
        }

        // Must run before addSignInView and before the visibility checks in setUpLoginScreen,
        // since all of them read the final button visibility.
        applyLoginFeatureToggles();

        // Hook up the Terms and Privacy buttons.
        termsView = (TextView) preSignInView.findViewById(AppResources.id.textViewReadTerms);
        privacyView = (TextView) preSignInView.findViewById(AppResources.id.textViewPrivacy);

        fbButton.setOnClickListener(new FacebookSignInClickListener(this));

        termsView.setOnClickListener(termsClickListener);
        privacyView.setOnClickListener(privacyClickListener);

        openSignInButton.setOnClickListener(new OpenSignInClickListener(this));

        // add the view in its current state (Fb btn, google btn).
        loginContainer.addView(preSignInView);

        // Apply the view parameters to the layout.
        RelativeLayout.LayoutParams preSignUpParams = (RelativeLayout.LayoutParams) preSignInView
                .getLayoutParams();
        // inflate was called with a null parent, so the layout params exist only after addView;
        // they are then cast to RelativeLayout params.
        preSignUpParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        preSignInView.setLayoutParams(preSignUpParams);

    }

    /**
     * Applies the login feature toggles.
     */
    private void applyLoginFeatureToggles() {

        if (!FeatureToggles.getBoolean("toggleFeatures", "facebook_login", true)) {

            fbButton.setVisibility(View.GONE);
        }

        if (!FeatureToggles.getBoolean("toggleFeatures", "google_plus_login", true)) {

            googlePlusButton.setVisibility(View.GONE);
        }
    }

    View.OnClickListener termsClickListener = new TermsClickListener(this);
    View.OnClickListener privacyClickListener = new PrivacyClickListener(this);

    /**
     * Slide to sign in view. When the sign in button is tapped, start to hide the predefined view to reveal the sign in form.
     */
    final void slideToSignInView() {
        // Load the slide out animation for the pre sign in view and add an AnimationListener
        Animation slide_out_left = AnimationUtils.loadAnimation(
                SocialSignInActivity.this, AppResources.anim.login_slide_out_left);

        slide_out_left.setAnimationListener(new PreSignInSlideOutListener(this));

        preSignInView.startAnimation(slide_out_left);

        // Now run the slide in animation for the sign in view as well
        Animation slide_in_left = AnimationUtils.loadAnimation(
                SocialSignInActivity.this, AppResources.anim.login_slide_in_left);

        slide_in_left.setAnimationListener(new SignInSlideInListener(this));

        signInView.startAnimation(slide_in_left);
    }

    /**
     * Slide to pre sign in view.
     */
    private void slideToPreSignInView() {
        // Load the slide out animation for the sign in view and add an AnimationListener to it
        Animation slide_out_right = AnimationUtils.loadAnimation(
                SocialSignInActivity.this, AppResources.anim.login_slide_out_right);

        slide_out_right.setAnimationListener(new SignInSlideOutListener(this));

        signInView.startAnimation(slide_out_right);

        // Now run the slide in animation for the pre sign in view as well
        Animation slide_in_right = AnimationUtils.loadAnimation(
                SocialSignInActivity.this, AppResources.anim.login_slide_in_right);

        slide_in_right.setAnimationListener(new PreSignInSlideInListener(this));

        preSignInView.startAnimation(slide_in_right);
    }

    /**
     * Adds the sign in view.
     */
    public void addSignInView() {
        // Pull up an instance of the sign in view.
        signInView = LayoutInflater.from(this).inflate(AppResources.layout.sign_in,
                null);

        // Hook up its widgets.
        passwordField = (EditText) signInView.findViewById(AppResources.id.editTextPasswordSignIn);
        usernameField = (EditText) signInView.findViewById(AppResources.id.editTextUserNameSignIn);
        sendSignInButton = (Button) signInView.findViewById(AppResources.id.btnSendSignIn);
        forgotPasswordView = (TextView) signInView.findViewById(AppResources.id.textViewForgot);

        LinearLayout termsAndPrivacyLayout = (LinearLayout) signInView.findViewById(AppResources.id.privecyAndTermsWrapperWL);

        // Define and hook up click listener.
        View.OnClickListener clickListener = new SendSignInClickListener(this);

        // start login process

        sendSignInButton.setOnClickListener(clickListener);

        // ..and the click listener for the forgot text view.

        View.OnClickListener forgotClickListener = new ForgotPasswordClickListener(this);

        forgotPasswordView.setOnClickListener(forgotClickListener);

        boolean forgotPasswordToggle = FeatureToggles.getBoolean("toggleFeatures", "feature_forgot_password", true);
        if (forgotPasswordToggle) {
            forgotPasswordView.setVisibility(View.VISIBLE);
        } else {
            forgotPasswordView.setVisibility(View.GONE);
        }

        // Determine whether to show the Terms / Privacy listings
        if (fbButton.getVisibility() == View.GONE && googlePlusButton.getVisibility() == View.GONE) {

            termsAndPrivacyLayout.setVisibility(View.VISIBLE);

            TextView termsTextView = (TextView) signInView.findViewById(AppResources.id.textViewReadTerms);
            TextView privacyTextView = (TextView) signInView.findViewById(AppResources.id.textViewPrivacy);

            termsTextView.setOnClickListener(termsClickListener);
            privacyTextView.setOnClickListener(privacyClickListener);

        } else {
            termsAndPrivacyLayout.setVisibility(View.GONE);
        }

        passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));

        loginContainer.addView(signInView);

        // Apply the view parameters to the layout.
        RelativeLayout.LayoutParams signInFormParams = (RelativeLayout.LayoutParams) signInView.getLayoutParams();
        signInFormParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        signInView.setLayoutParams(signInFormParams);

        // The form starts hidden; slideToSignInView reveals it, and setUpLoginScreen shows it
        // directly when there are no social buttons.
        signInView.setVisibility(View.GONE);
    }

    @Override
    public void onProfileUpdateStarted() {

    }

    @Override
    public void onProfileUpdateFinished() {

        // Only the web login closes here; the native flows keep the screen until they finish
        // elsewhere.
        if (webLoginActive) {
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        ErrorHandler.ViewCleaner.unbindViews(this,
                android.R.id.content);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from showing on this screen.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        if (webLoginActive) {

            result = super.onKeyDown(keyCode, event);
        } else {

            if (keyCode == KeyEvent.KEYCODE_BACK) {

                // Back returns to the social choices only if the form is showing and at least one
                // social button exists; otherwise there is nothing to go back to, so the activity
                // finishes.
                if (signInView.getVisibility() == View.VISIBLE && (fbButton.getVisibility() != View.GONE || googlePlusButton.getVisibility() != View.GONE)) {
                    slideToPreSignInView();
                } else {
                    finish();
                }
                // Back is always consumed here, because it has been handled in both branches
                // above.
                result = true;
            }
        }

        return result;
    }

}
