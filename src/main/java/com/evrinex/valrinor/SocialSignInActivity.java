/*
 * Runs the app's sign-in screen. It stacks two inflated panels in one container: a first panel
 * with Facebook, Google, privacy and open-form buttons, and an email form panel that starts
 * hidden. A Google tap launches the sign-in intent under request code 9003. The result, handled in
 * onActivityResult, gives a server auth code that signInWithGoogle packs into JSON and posts to
 * the configured login URL. Results under 9993 go to the active Facebook Session and are posted
 * the same way with its access token. Slide animations swap the panels, and mainContainer must
 * exist before either panel is set up, since both add themselves to it.
 */
package com.evrinex.valrinor;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.evrinex.valrinor.requests.FacebookLoginRequest;
import com.evrinex.valrinor.requests.GoogleLoginRequest;
import com.evrinex.valrinor.dialogs.ForgotPasswordDialog;
import com.evrinex.valrinor.util.Analytics;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.FacebookLoginTask;
import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.DeviceInfo;
import com.evrinex.valrinor.util.CacheManager;
import com.facebook.Session;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Social sign in activity supporting:
 * - Registering and Signing in using Facebook account
 * - Registering and Signing in using Google account
 * - Signing in using the app's own account
 */

public class SocialSignInActivity extends FragmentActivity implements OnClickListener,
		OnConnectionFailedListener{

	private Button googlePlusButton;
	private EditText userNameField;
	private EditText passwordField;
	private Button sendSignInButton;
	private TextView forgotText;
	private TextView privacyText;
	private Button facebookButton;

	/* Client used to interact with Google APIs. */
	private GoogleApiClient googleApiClient;

	/* A flag indicating that the next reported connection failure should be resolved. */
	private boolean resolvePending;

	/* Stores the connection result from onConnectionFailed callbacks so that it
	 * can be resolved later.
	 */
	private ConnectionResult connectionResult;

	/**
	 * Root layout from social_sign_in; both panels are added to it as children, and the background
	 * bitmap or the black fallback colour is applied to it.
	 */
	ViewGroup mainContainer;

	/**
	 * onKeyDown reads signInView's visibility to decide whether back returns to preSignInView or
	 * finishes the activity.
	 */
	View preSignInView;
	View signInView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.social_sign_in);

		// Fullscreen is set after setContentView so the window drops its status bar for this
		// screen only.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		AppConfig.signInScreenShown = true;

		mainContainer = (ViewGroup) findViewById(R.id.SocialSignInMainRl);
		// get app version info
		getAppVersionInfo();

		// The Google client is built only when AppConfig reports Google sign-in available;
		// otherwise googleApiClient stays null, and setupPreSignInView attaches no click listener
		// to the Google button, so startGoogleSignIn is not reached from it.
		if (AppConfig.isGoogleSignInAvailable(this)){
			/* Create the Google API Client for Google sign in. */
			String serverClientId = getString(R.string.google_login_server_id);
			
			// Besides email, the options ask for the drive.appdata scope and a server auth code
			// bound to the server client id; that code is what onActivityResult later reads and
			// sends to the login server.
			GoogleSignInOptions gso = new GoogleSignInOptions
					.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
					.requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
					.requestServerAuthCode(serverClientId)
					.requestEmail()
					.build();
			// enableAutoManage ties the client's connect and disconnect to this activity's
			// lifecycle and reports unresolved failures to onConnectionFailed.
			googleApiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(/*FragmentActivity*/ this,
					/*OnConnectionFailedListener*/ this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
				.build();
		}

		// construct the pre sign in popup
		setupPreSignInView();

		// construct the sign in popup
		setupSignInView();

		try {
			int width, height;
			// The target size is used only to ask whether memory allows a full decode at 4 bytes
			// per pixel; for screenType 0 that is 1280 × 720 × 4 = 3,686,400 bytes, and otherwise
			// 2560 × 1504 × 4 = 15,400,960 bytes.
			if(AppConfig.screenType == 0){
				width = 1280;
				height = 720;
			}else{
				width = 2560;
				height = 1504;
			}
			if(BitmapUtils.hasMemoryFor(width, height, 4)){
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Config.ARGB_8888;
				Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg, options);
				DialogUtils.setBackgroundBitmap(getResources(), sourceBitmap, mainContainer);
			}else{
				// Without enough memory the background is decoded scaled to the screen size in
				// RGB_565, which uses 2 bytes per pixel instead of 4.
				Bitmap sourceBitmap = BitmapUtils.decodeScaledResource(getResources(), R.drawable.login_bg, AppConfig.getScreenWidth(), 
						AppConfig.getScreenHeight(),Config.RGB_565);
				DialogUtils.setBackgroundBitmap(getResources(), sourceBitmap, mainContainer);
			}
		}catch (OutOfMemoryError e) {
			// If decoding still runs out of memory, a plain black background replaces the image so
			// the screen still opens.
			mainContainer.setBackgroundColor(getResources().getColor(android.R.color.black));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.v("SocialSignIn","Start");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.v("SocialSignIn","Stop");
	}

	/**
	 * Only resolvable results are kept, and one is acted on right away only when resolvePending is
	 * set, which happens when a resolution started under 49404 returns RESULT_OK.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.v("SocialSignIn","ConnectionFailed");
		if (result.hasResolution()) {
			connectionResult = result;
			if (resolvePending) {
				resolveConnectionFailure();
			}
		}
		// When the activity was started with a "signout" extra, any connection failure closes it,
		// whether or not a resolution exists.
		if(getIntent().getStringExtra("signout") != null){
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		Log.v("SocialSignIn","ActivityResult: " + requestCode);
		// 49404 is the request code resolveConnectionFailure uses; a successful return arms
		// resolvePending so the next reported failure is resolved again.
		if ((requestCode == 49404) && (responseCode == RESULT_OK) ) {
			resolvePending = true;
		}
		else if ((requestCode == 49404) && (responseCode != RESULT_OK)) {
			
			//This should remove the loading dialog in case the Google dialog gets canceled.
			
			CacheManager.getInstance().hideLoading();
		} else if(9993 == requestCode){
			Session.getActiveSession().onActivityResult(this, requestCode, responseCode, intent);
			signInWithFacebook();
		}
		else if (requestCode == 9003) {
			// Hides the loading indicator that startGoogleSignIn showed before launching the
			// Google intent, for success and failure alike.
			CacheManager.getInstance().hideLoading();
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
			
			if (result.isSuccess()) {
				GoogleSignInAccount acct = result.getSignInAccount();
				// The server auth code exists because the sign-in options requested it with the
				// server client id.
				String authCode = acct.getServerAuthCode();
				
				signInWithGoogle(this, authCode);
				
				LoginManager.getInstance().setLoginActivity(this);
				
			} else {
				// A failed Google result is only logged; no message is shown and the loading
				// indicator is already hidden.
				Log.d("SocialSignIn","onActivityResult:GET_AUTH_CODE:success:" + result.getStatus().isSuccess());
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Only the Google button sends clicks here; the Facebook, privacy, open-form and form
		// buttons each have their own anonymous listeners.
		switch (v.getId()) {
		case R.id.btnGooglePlusSignIn:
			Log.v("SocialSignIn","Tapped sign in");
			if (AppUtils.isNetworkAvailable(this)) {
				startGoogleSignIn();
			} else {
				DialogUtils.showMessage(getString(R.string.noconn), this, null, false);
			}
			break;
		}
	}

	private void startGoogleSignIn(){
		// The loading indicator shown here is hidden again in the 9003 branch of onActivityResult.
		CacheManager.getInstance().showLoading(this);
		Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
		startActivityForResult(intent, 9003);
 	}
	
	/* A helper method to resolve the current ConnectionResult error. */
	private void resolveConnectionFailure() {
		try {
			// The flag is cleared before starting so a single armed request triggers at most one
			// resolution; if sending the intent fails, connectionResult stays stored.
			resolvePending = false;
			connectionResult.startResolutionForResult(this, 49404);
		} catch (SendIntentException e) {
			// Forget it
		}
	}

	public void signInWithFacebook() {
		
		// The payload carries the API key placed by CacheManager.putApiKey plus version 1.3,
		// method "fb", the Facebook access token and the device id; a JSONException is only
		// printed and the request is still sent with whatever keys were added.
		JSONObject json = new JSONObject();
		String apiKey = CacheManager.getValue("secret");
		CacheManager.putApiKey(json,apiKey);
		
		try{
			json.put("v", 1.3);
			json.put("m","fb");
			json.put("at",Session.getActiveSession().getAccessToken());
			json.put("device", DeviceInfo.deviceId);
		}catch(JSONException ex){
			ex.printStackTrace();
		}
		
		String loginData = json.toString();
		
	
		CacheManager.getInstance().showLoading(this);
		FacebookLoginRequest loginRequest = new FacebookLoginRequest(CacheManager.getInstance(),this);
		// The request's own loading display is turned off because this method already showed one
		// just before.
		loginRequest.showLoading = false;
		// The target is the "login_url" string inside the "urls" object of the AppConfig2
		// configuration, sent with the shared AppConfig2.requestMethod.
		loginRequest.execute(AppConfig2.requestMethod, AppConfig2.getInstance().getConfig(this).get("urls").getAsJsonObject().get("login_url").getAsString(), loginData);
	}

	/**
	 * Builds the same payload as signInWithFacebook with method "google" and the server auth code
	 * as the token; act is handed to the request, while strings and config are read through this
	 * activity.
	 */
	public void signInWithGoogle(Activity act,String authCode) {
		CacheManager.getInstance().showLoading(this);
		
		JSONObject json = new JSONObject();
		String apiKey = CacheManager.getValue("secret");
		CacheManager.putApiKey(json,apiKey);
		
		try {
			json.put("v", 1.3);
			json.put("m","google");
			json.put("at",authCode);
			json.put("device", DeviceInfo.deviceId);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		String loginData = json.toString();
		
		
		GoogleLoginRequest googleLoginRequest = new GoogleLoginRequest(CacheManager.getInstance(),act);
		googleLoginRequest.showLoading = false;
		googleLoginRequest.execute(AppConfig2.requestMethod, AppConfig2.getInstance().getConfig(this).get("urls").getAsJsonObject().get("login_url").getAsString(), loginData);
	}

	private void setupPreSignInView() {
		preSignInView = LayoutInflater.from(this).inflate(R.layout.pre_sign_in, null);

		Button openSignInButton = (Button) preSignInView.findViewById(R.id.btnOpenSignInFromPreSignUp);
		facebookButton = (Button)preSignInView.findViewById(R.id.btnFacebookSignIn);
		googlePlusButton = (Button) preSignInView.findViewById(R.id.btnGooglePlusSignIn);

		// The Google button is shown and wired only when Google sign-in is available, matching the
		// check in onCreate that builds googleApiClient.
		if (AppConfig.isGoogleSignInAvailable(this)){
			googlePlusButton.setVisibility(View.VISIBLE);
			googlePlusButton.setOnClickListener(this);
		}

		privacyText = (TextView) preSignInView.findViewById(R.id.textViewPrivacy);

		facebookButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Without a network only a no-connection message appears; with one, this activity
				// is registered with LoginManager and a FacebookLoginTask is created with mode 1
				// and stored in AppConfig2.
				if (AppUtils.isNetworkAvailable(getBaseContext())){
					LoginManager.getInstance().setLoginActivity(SocialSignInActivity.this);
					AppConfig2.facebookLoginTask = new FacebookLoginTask(SocialSignInActivity.this,1);
				}
				else {
					DialogUtils.showNoConnectionMessage(getBaseContext());
				}
			}
		});

		OnClickListener privacyListener = new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The browser is launched from AppConfig2's current activity rather than this one,
				// with request code 77 when that activity is a HomeActivity and 0 otherwise.
				Intent browserIntent = new Intent(AppConfig2.getCurrentActivity(), BrowserActivity.class);
				browserIntent.putExtra("site", "https://www.interiorapp.example/privacy.html");
				if (AppConfig2.getCurrentActivity() instanceof HomeActivity) {
					AppConfig2.getCurrentActivity().startActivityForResult(browserIntent, 77);
				} else {
					AppConfig2.getCurrentActivity().startActivityForResult(browserIntent, 0);
				}
			}
		};

		privacyText.setOnClickListener(privacyListener);

		openSignInButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Analytics.track("sign in menu");
				eventMap.put("Sign Up Email", 1);
				eventMap.remove("Sign Up Email");
				Analytics.trackEvent("Sign Up Email");
				showSignInView();
			}
		});

		// The panel was inflated without a parent, so addView gives it default RelativeLayout
		// parameters; that is why the cast below succeeds and the centring rule can be added.
		mainContainer.addView(preSignInView);

		RelativeLayout.LayoutParams layoutParams = (LayoutParams) preSignInView.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		preSignInView.setLayoutParams(layoutParams);
	}

	/**
	 * Both animations start together: the incoming form becomes visible when its slide-in starts,
	 * and the outgoing panel is hidden when its slide-out ends, so both panels are briefly on
	 * screen.
	 */
	private void showSignInView(){

		Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.login_slide_out_left);
		slideOut.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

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
		preSignInView.startAnimation(slideOut);

		Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.login_slide_in_left);
		slideIn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						signInView.setVisibility(View.VISIBLE);
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {}
		});
		signInView.startAnimation(slideIn);
	}

	/**
	 * Mirrors showSignInView in the opposite direction, using the right-hand slide animations and
	 * swapping which panel is hidden and which is shown.
	 */
	private void showPreSignInView(){
		Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.login_slide_out_right);
		slideOut.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						signInView.setVisibility(View.GONE);
					}
				});			}
		});
		signInView.startAnimation(slideOut);

		Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.login_slide_in_right);
		slideIn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						preSignInView.setVisibility(View.VISIBLE);
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {}
		});
		preSignInView.startAnimation(slideIn);
	}

	public void setupSignInView(){

		signInView = LayoutInflater.from(SocialSignInActivity.this).inflate(R.layout.sign_in, null);

		passwordField = (EditText) signInView.findViewById(R.id.editTextPasswordSignIn);
		userNameField = (EditText) signInView.findViewById(R.id.editTextUserNameSignIn);
		sendSignInButton = (Button) signInView.findViewById(R.id.btnSendSignIn);
		forgotText = (TextView) signInView.findViewById(R.id.textViewForgot);

		//Send button setup
		OnClickListener submitListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trimmed values are written back so the fields show exactly what was
				// validated.
				String email = userNameField.getText().toString().trim();
				String password = passwordField.getText().toString().trim();

				userNameField.setText(email);
				passwordField.setText(password);

				// The email must match Android's EMAIL_ADDRESS pattern, and the password must be
				// non-empty after trimming; only an empty password clears the field.
				if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
					DialogUtils.showMessageResource(R.string.sign_in_warning, AppConfig2.getCurrentActivity(), false);
				}
				else if (password.length() < 1){
					DialogUtils.showMessageResource(R.string.error_at_least, AppConfig2.getCurrentActivity(), false);
					passwordField.getText().clear();
				} else {

					AppConfig.getUser().setUserEmail(email);
					AppConfig.getUser().setUserPassword(password);

					CacheManager.getInstance().showProgress(AppConfig2.dialogContext, getString(R.string.Processing_your_request));
					// The full name is the text before the first "@" of the validated email.
					String user = email.split("@")[0];
					AppConfig.getUser().setFullName(user);

					eventMap.put("Sign Up Email Submit", 1); 
					eventMap.remove("Sign Up Email Submit");
					Analytics.trackEvent("Sign Up Email Submit");
					
					CacheManager.getInstance().hideProgress(AppConfig2.dialogContext);

					// Email, password and full name are already stored on AppConfig.getUser()
					// before this activity is registered with LoginManager.
					LoginManager.getInstance().setLoginActivity(SocialSignInActivity.this);
				}
			}
		};

		sendSignInButton.setOnClickListener(submitListener);

		OnClickListener forgotListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				new ForgotPasswordDialog(SocialSignInActivity.this).show();
			}
		};

		forgotText.setOnClickListener(forgotListener);

		// if user clicks Done button, the sign in form is submitted
		passwordField.setOnEditorActionListener(new OnEditorActionListener() {

			// Done triggers the send button; the method reports true for every action, including
			// ones other than Done, and false only when the click throws.
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = true;
				if (actionId == EditorInfo.IME_ACTION_DONE){
					try {
						sendSignInButton.performClick();
					}
					catch (Exception e) {
						DialogUtils.handleException(SocialSignInActivity.this, e);
						handled = false;
					}
				}

				return handled;
			}
		});
		
		// Added to mainContainer after preSignInView, so it sits on top when both are visible
		// during a slide.
		mainContainer.addView(signInView);

		RelativeLayout.LayoutParams layoutParams = (LayoutParams) signInView.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		signInView.setLayoutParams(layoutParams);

		// The form starts hidden so the first panel is what the user sees first.
		signInView.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the views under the content root once the activity is destroyed.
		DialogUtils.ViewCleaner.releaseViews(this, android.R.id.content);
	}

	Map<String,Integer> eventMap = new HashMap<String,Integer>();

	/**
	 * Back from the form animates back to the first panel, and back from the first panel finishes
	 * the activity; other keys return false so they are not consumed here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if (signInView.getVisibility() == View.VISIBLE){
				showPreSignInView();
			}
			else {
				finish();
			}

			handled = true;
		}

		return handled;
	}
	
	/**
	 * Builds "package  versionName versionCode", with two spaces after the package name, and
	 * returns null if the package lookup throws.
	 */
	private String getAppVersionInfo(){

		String appInfo = null;
		try{
			appInfo = getPackageName() + "  "+getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName + " "+getPackageManager().getPackageInfo(getPackageName(), 0 ).versionCode;
		}catch(Exception ex){

		}

		return appInfo ;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
