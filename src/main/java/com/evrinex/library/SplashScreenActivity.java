/*
 * Runs app startup behind a splash layout. initialize reads environment and offline settings,
 * measures the screen, and restores the saved user into the static UserSession and AppState. It
 * then either starts DataLoader with this activity as listener, or loads an offline cache and
 * reports completion at once. onRefreshCompleted records any deep link, opens HomeActivity and
 * fades the splash out before finishing. A delayed runnable reveals a slow-connection message
 * unless onPause cancels it first.
 */
package com.evrinex.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evrinex.library.listeners.RefreshListener;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.DataLoader;
import com.evrinex.library.util.DebugLog;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.GCMInfoBean;
import com.evrinex.library.util.ImageCache;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.drawer.NavigationDrawerData;
import com.evrinex.library.util.parsedObjects.UserDetails;
import com.facebook.AppEventsLogger;
import com.facebook.Settings;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class SplashScreenActivity extends Activity implements RefreshListener {

	/**
	 * Reset on every initialize, including onNewIntent, and used only to log elapsed whole seconds
	 * when loading completes.
	 */
	private long startTimeMillis;
    private Runnable slowConnectionRunnable;
    TextView statusText;
    /**
     * Static, so it outlives this instance; a value of 2 makes initialize finish immediately and
     * reset it to 0.
     */
    public static int launchStage = 0;
	private LayoutInflater layoutInflater;
	private SharedPreferences prefs;
	private ImageCache startupManager;
	/**
	 * Limits the Facebook app activation in onResume to the first resume of this instance.
	 */
	private boolean firstResume = true;
	String userType = "", uId = "";
	private Handler handler = new Handler();
	/**
	 * Set only in onCreate, unlike startTimeMillis, so the back-key timing covers the whole life
	 * of the activity.
	 */
	private long createTimeMillis;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createTimeMillis = System.currentTimeMillis();
		initialize();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		FeatureToggles.onActivityStop(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// True means "finish now": it stays true unless the Facebook helper returns true for this
		// result, which keeps the activity open. A return from HomeActivity (request code 0) with
		// no helper also finishes the splash.
		boolean consumed = true;
		if (AppState.facebookHelper != null) {
			consumed = !AppState.facebookHelper.onActivityResult(this, requestCode, 
				resultCode, data);
		}
		if (consumed) {
			UserSession.loginPending = false;
			finish();
		}
	}
	
	/**
	 * Needs prefs, which initialize assigns just before calling this; with prefs still null
	 * nothing is restored.
	 */
	private void loadUserFromPrefs() {
		// load the current user's details from the preferences
		if (prefs != null) {
			boolean isFacebookUser = prefs.getBoolean("is_facebook_user", false);
			boolean isGooglePlusUser = prefs.getBoolean("is_google_user", false);
			String overridenFullName = prefs.getString("fullName", null);
			String overridenFirstName = prefs.getString("firstname", null);
			String overridenLastName = prefs.getString("lastname", null);
			// "-1" marks "no saved session", and the check below then leaves AppState.sessionId
			// untouched.
			String overridenSession = prefs.getString("session", "-1");
			String overridenimageUserThumb = prefs.getString("urlUserThumbnail", null);
			String overridenEmail = prefs.getString("email", null);
			String overridenPassword = prefs.getString("password", null);
			String overridenuType = prefs.getString("uType", null);
			String overridenUid = prefs.getString("uid", null);
			String whiteLabelUserId = prefs.getString("whiteLabelUserId", null);
            String overriddenDescription = prefs.getString("description", null);
			AppState.helpStates = new HashMap<String, String>();
			
			UserSession.numOpenings = prefs.getLong("num_o", 0L);
			
            // Fills keys "1" to "5", each defaulting to "show" when nothing is stored.
            for (int i=1;i<=5;i++) {
                AppState.helpStates.put(String.valueOf(i), prefs.getString("help" + i, "show"));
            }
			
            AppState.helpShowUsersLike = prefs.getInt("helpShowUsersLike", 3);
            AppState.showLikeUsOnFacebook = prefs.getInt("showLikeUsOnFacebook", 2);
            
            // UserDetails modifications
            UserSession.setUserDetails(new UserDetails());
            if ((overridenFullName != null) || !"nullnull".equals(overridenFullName) || !"null".equals(overridenFullName)) {
            	UserSession.getUserDetails().setFullName(overridenFullName);
            	UserSession.getUserDetails().setFirstname(overridenFirstName);
            	UserSession.getUserDetails().setLastname(overridenLastName);
            }
            
            // Email and password are copied only as a pair; if either is missing, neither is set.
            if (overridenEmail != null && overridenPassword != null) {            
            	UserSession.getUserDetails().setUserEmail(overridenEmail);
            	UserSession.getUserDetails().setUserPassword(overridenPassword);
            }
            
            if (overridenimageUserThumb != null) {
            	UserSession.getUserDetails().setUrlUserThumbnail(overridenimageUserThumb);
            }
            
            if (overridenSession != null && !"-1".equals(overridenSession)) { 
            	AppState.sessionId = overridenSession;
            }
            
            if (overridenuType != null) {
            	UserSession.getUserDetails().setuType(overridenuType);
            }
            
            if (whiteLabelUserId != null) {
            	UserSession.getUserDetails().setWhiteLabelUserId(whiteLabelUserId);
            }
            
            // Unlike the fields above, uid and description are assigned even when null.
            UserSession.getUserDetails().setUserId(overridenUid);
            UserSession.getUserDetails().setUserDescription(overriddenDescription);
            UserSession.getUserDetails().setIsFacebookUser(isFacebookUser);
            UserSession.getUserDetails().setIsGooglePlusUser(isGooglePlusUser);            
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	    if (firstResume) {
	    	firstResume = false;
	    	Context context = getApplicationContext();
	
	    	try {
	    		String attrId = null;
	    		// Without an attribution id the Facebook activation is skipped; an
	    		// IllegalStateException goes to ErrorHandler instead of crashing onResume.
	    		attrId = Settings.getAttributionId(getContentResolver());
	    		if (attrId != null) {
                    AppEventsLogger.activateApp(context, context.getResources().getString(AppResources.string.fb_app_id));
	    		}
	    	} catch (IllegalStateException e) {
	    		ErrorHandler.handleException(this, e);
	    	}
	    }
	}

	@Override
	public void onRefreshCompleted(boolean status) {
		// Proceeds either when the caller reports success or when all five DataLoader flags are
		// already set. The offline path passes true directly.
		if (status || (DataLoader.catalogLoaded 
				&& DataLoader.configLoaded
				&& DataLoader.userLoaded
				&& DataLoader.designsLoaded
				&& DataLoader.assetsLoaded)) {
			
			DebugLog.debug("_TESTING_", String.valueOf((System.currentTimeMillis() - 
														startTimeMillis) / 1000l));
			// Runs before HomeActivity starts, so any deep-link notification is already in
			// AppState when Home reads it.
			handleDeepLink();
			
			ProgressHelper.getInstance().dismiss();

			System.gc();
			
		    // Request code 0; when HomeActivity returns, onActivityResult finishes this activity.
		    startActivityForResult(new Intent(this, HomeActivity.class), 0);
		    
		    // The flags are static, so they are cleared here; otherwise a later startup could pass
		    // the check above before its own loads finish.
		    DataLoader.catalogLoaded = false;
			DataLoader.configLoaded = false;
			DataLoader.userLoaded = false;
			DataLoader.designsLoaded = false;
			DataLoader.assetsLoaded = false;
			
			// The actual finish happens in the animation's end callback, about 200 ms later.
			fadeOutSplash();
		}
	}

	/**
	 * Fades statusText from opaque to transparent with acceleration; finish is tied to the end of
	 * this animation.
	 */
	private void fadeOutSplash() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(200);
        
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) { }
            
            public void onAnimationRepeat(Animation arg0) { }
            
            public void onAnimationEnd(Animation arg0) {
            	finish();
            }
        });
        
        statusText.startAnimation(anim);
    }

    /**
     * Makes the slow-connection text visible and fades it in over 200 ms; the listener does
     * nothing.
     */
    final void fadeInSplash() {
    	statusText.setVisibility(View.VISIBLE);

        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(200);
        
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) { }
            
            public void onAnimationRepeat(Animation arg0) { }
            
            public void onAnimationEnd(Animation arg0) { }
        });
        
        statusText.startAnimation(anim);
    }
	
	private void handleDeepLink() {
    	try {
			String intentAction = getIntent().getAction();
			if (intentAction != null) {
				if (intentAction.equals(Intent.ACTION_VIEW)) {
					Uri data = getIntent().getData();
					// Holds the URI path, not its host, and is compared with the resource prefix
					// plus a fixed route.
					String host = data.getPath();
					data.getQuery();
					DebugLog.debug("_TESTING_", "data: " + data.toString());
					String specificDataString = null; 
					int messageType = 0;
					
					// Example: uid "123_utype_2" gives specific data "123" and type 5; "123" alone
					// or any other suffix gives type 7.
					if (host.equals(getString(AppResources.string.share_redirector_prefix) + "/android-redirector/user")) {
						// user profile
						specificDataString = data.getQueryParameter("uid").split("_utype_")[0];
						String[] utypeString = data.getQueryParameter("uid").split("_utype_");
						if (utypeString.length > 1 && utypeString[1].equals("2")) {
							messageType = 5;
						} else {
							messageType = 7;
						}
					} else if (host.equals(getString(AppResources.string.share_redirector_prefix) + "/android-redirector/designstream")) {
						// design stream entry
						String entryPhotoId = data.getQueryParameter("id");
						// Example: id "55_type_3" becomes "55___3" with type 4. An id without
						// "_type_" throws at parts[1], and the catch below prints it and drops the
						// link.
						String[] parts = entryPhotoId.split("_type_");
						messageType = 4;
						specificDataString = parts[0] + "___" + 
								parts[1];
					} else {
						// Any other path leaves pendingNotification as it was.
						return;
					}
					
					GCMInfoBean gcmInfoBean = new GCMInfoBean();
					gcmInfoBean.setMessageType(messageType);
					gcmInfoBean.setSpecificData(specificDataString);
					
					// In the offline path, onRefreshCompleted runs inside initialize before the
					// extras are read, so a non-null extras bundle then overwrites this value.
					AppState.getInstance().pendingNotification = gcmInfoBean;		    			
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}
    }
	
	@Override
	protected void onDestroy() {
		try {
			// The flush failure is printed rather than thrown, so super.onDestroy and the view
			// unbinding still run.
			if (UserSession.mixpanelEnabled) {
				AppState.mixpanel.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onDestroy();
		ErrorHandler.ViewUnbinder.unbind(this, android.R.id.content);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		if (intent != null) {
			DebugLog.debug("_TESTING_", "ON NEW INTENT: " + intent + ", extras: " + intent.getExtras());
		}
		// Replacing the intent first makes initialize and handleDeepLink read the new intent's
		// action, data and extras.
		setIntent(intent);
		initialize();
	}
	
	@SuppressLint("NewApi")
	private void initialize() {
		startTimeMillis = System.currentTimeMillis();

		loadOfflineModePref();
		
		final DataLoader dataLoader = new DataLoader(this);
		
		
		AppState.getInstance();

		loadEnvProperties();
		
		// On this path no layout is set and none of the initialization below runs.
		if (launchStage == 2) {
			finish();
			launchStage = 0;
		} else {
			
			setContentView(AppResources.layout.splash);
			statusText = (TextView) findViewById(AppResources.id.slowConnectionTV);
						
			slowConnectionRunnable = new Runnable() {
				public void run() {
					fadeInSplash();
				}
			};
			
			// onPause removes this post, so the text appears only if the activity stays in the
			// foreground for the whole timeout.
			handler.postDelayed(slowConnectionRunnable, FeatureToggles.getLong("general", "slowConnectionTimeOut", 8000L));	// 8000ms default

			UserSession.splashDimension = (int) getResources().getDimension(AppResources.dimen.test_dimens_splash);
			
			startupManager = ImageCache.getInstance();
			startupManager.init();

			Display display = getWindowManager().getDefaultDisplay();
			
			UserSession.setScreenWidth(display.getWidth());
			UserSession.setScreenHeight(display.getHeight());
			
			int realWidth = 0, realHeight = 0;
			//determine real display metrics

			DisplayMetrics metrics = new DisplayMetrics();
			        
			try {
				// API 17+ uses getRealMetrics. Older versions call hidden getRawWidth and
				// getRawHeight by reflection. Invocation errors are printed and leave both sizes
				// at 0, while a missing method reaches the outer catch and uses the reported size.
				if (Build.VERSION.SDK_INT >= 17){            
					display.getRealMetrics( metrics );
					realWidth = metrics.widthPixels;
					realHeight = metrics.heightPixels;
				} else {
				    Method mGetRawH = Display.class.getMethod("getRawHeight");
				    Method mGetRawW = Display.class.getMethod("getRawWidth");
				    try {
						realWidth = (Integer) mGetRawW.invoke(display);
						realHeight = (Integer) mGetRawH.invoke(display);	
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
			    // fall back to the reported display size
			    realWidth = display.getWidth();
			    realHeight = display.getHeight();
			}
			
			UserSession.setRealScreenWidth(realWidth);
			UserSession.setRealScreenHeight( realHeight);
			
			boolean smallHeightDevice;
			// Converts pixels to dp. Example: 480 px at density 1.5 is 320 dp, below 360, so the
			// device counts as small-height.
			if(UserSession.getRealScreenHeight()/getResources().getDisplayMetrics().density
			< 360)
				smallHeightDevice = true;
			else
				smallHeightDevice = false;
			
			boolean smallWidthDevice;
			// Density is truncated before comparing, so 1.33 counts as 1 while 1.5 does not.
			if(UserSession.splashDimension == 720
					&& (int)getResources().getDisplayMetrics().density == 1
					)
				smallWidthDevice = true;
			else
				smallWidthDevice = false;
			
			UserSession.smallHeightDevice = smallHeightDevice;
			UserSession.smallWidthDevice = smallWidthDevice;
			
			UserSession.init(this);

			layoutInflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			ImageCache.getInstance().setLayoutInflater(layoutInflater);
			
			// Mode 0 is Context.MODE_PRIVATE; loadUserFromPrefs and the analytics flag below both
			// read this file.
			prefs = getSharedPreferences("MyPref", 0);

			AppState.currentActivity = this;

			
			
			final boolean isOnline = FeatureToggles.isOnline((Context) this);
		
			/*
			 * Proceed with external libraries and other initializations
			 */
			
			UserSession.flurryEnabled = getResources().getBoolean(AppResources.bool.flurryEnabled);
			UserSession.mixpanelEnabled = getResources().getBoolean(AppResources.bool.mixpanelEnabled);
			UserSession.facebookLikeAndShareEnabled = getResources().getBoolean(AppResources.bool.facebookLikeAndShareEnabled);
			
			// With no connection and offline mode disallowed, no data is loaded and
			// onRefreshCompleted is never called. The push registration and extras handling below
			// still run.
			if (!isOnline && !UserSession.offlineModeAllowed) {
				ErrorHandler.showNoConnection(this);
			} else {
			
				UserSession.setOnline(isOnline);
			
				loadUserFromPrefs();
				
				UserSession.fallbackSegmentId = getResources().getString(AppResources.string.fallback_segment_id);
				
				
				// clear image cache on upgrade, to remove old version cached images
				if (FeatureToggles.getPreferences((Context) this).getBoolean("cache_upg_clr", false)) {
					FeatureToggles.clearCache((Context) this);
					
					SharedPreferences.Editor editor = FeatureToggles.getPreferences((Context) this).edit();
					editor.putBoolean("cache_upg_clr", true);
					editor.commit();
				}
	
				// Runs after loadEnvProperties, so a non-empty stored jumper plist overrides the
				// env.mode read from assets with -1.
				if (FeatureToggles.getPreferences((Context) this).getBoolean("is_jumper", false)) {
					String plistString = FeatureToggles.getPreferences((Context) this).getString("jumper_plist", "");
					if (plistString != null && !plistString.equals("")) {
						UserSession.envMode = -1;
					}
				}
	
				
				UserSession.googleAnalyticsId = getResources().getString(AppResources.string.fallback_google_analytics_prod_id);
				
				
				// Counts this launch on top of the value just read from prefs; the count is only
				// updated in memory here.
				UserSession.numOpenings += 1;
				
				if (isOnline) {
					dataLoader.load(this);
				} else {
					Analytics.logEvent("Offline App Activated");
					// An empty config object stands in for the server config, which is not fetched
					// offline.
					AppState.setConfig(new JsonObject());					
					loadOfflineCache(dataLoader);
					
					// Completion is reported synchronously, so HomeActivity starts before
					// initialize returns.
					onRefreshCompleted(true);
				}
			}


			try {
				GCMRegistrar.a(this);
				String regId = GCMRegistrar.d(this);
				DebugLog.debug("GCM", "RegId: " + regId);
				// An empty or null id takes the first branch; otherwise the existing id is kept in
				// AppState.gcmRegistrationId.
				if (regId == null || (regId != null && regId.equals(""))) {
					GCMRegistrar.a(getApplicationContext(), "YOUR_GCM_SENDER_ID");
				} else {
					AppState.gcmRegistrationId = regId; 
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		   
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// The key is the package name plus ".GCMInfo"; a bundle without it sets
				// pendingNotification to null.
				GCMInfoBean gcmInfoBean = (GCMInfoBean) extras.get(getApplicationContext().getPackageName() + ".GCMInfo");
				AppState.getInstance().pendingNotification = gcmInfoBean;
			}
			
			// Based on the real screen width measured above, not the reported width.
			AppState.imageSize = FeatureToggles.getImageSize(UserSession.getRealScreenWidth());						
			AppState.analyticsEnabled = prefs.getBoolean("analytics", true);
			
			// When the app is built without notifications, the stored preference is forced off;
			// apply writes it asynchronously.
			if (!getResources().getBoolean(AppResources.bool.recieveNotifications)) {
				SharedPreferences.Editor editor = FeatureToggles.getPreferences((Context) this).edit();
				editor.putBoolean("showNotification", false);
				editor.apply();
			}
		}
	}
	
	private void loadEnvProperties() {
		Properties properties = new Properties();
		try {
			InputStream rawResource = getAssets().open("env.properties");
			properties.load(rawResource);
			// Only IOException is caught; if the file cannot be opened or read, envMode keeps its
			// earlier value.
			UserSession.envMode = Integer.valueOf(properties.getProperty("env.mode"));
		} catch (IOException  e) {
			DebugLog.error("AssetsPropertyReader", e.toString());
		}
	}
	
	private void loadOfflineCache(DataLoader dataLoader) {
		// navigation drawer data
		UserSession.setNavigationDrawerData(new NavigationDrawerData());
		
		// An empty or missing cached list is filled from the bundled resource array of room types.
		ArrayList<String> roomTypeSlugs = FeatureToggles.getCachedList("room_type_cache");
		
		if (roomTypeSlugs == null || roomTypeSlugs.size() == 0) {
			String[] roomTypes = getResources().getStringArray(AppResources.array.offline_mode_room_type_cache);
			if (roomTypeSlugs == null) {
				roomTypeSlugs = new ArrayList<String>();
			}
			
			for (String roomType : roomTypes) {
				roomTypeSlugs.add(roomType);
			}
		}
		
		AppState.roomTypes = roomTypeSlugs;
		dataLoader.loadOffline(ValriNorApplication.getInstance());
		// Called directly because there is no network request whose finish would trigger it.
		dataLoader.notifyFinished();
	}
	
	private void loadOfflineModePref() {
		boolean isOfflineAllowed = getResources().getBoolean(AppResources.bool.allowOfflineMode);
		
		// A stored user choice overrides the resource default, which is used only when nothing is
		// stored.
		UserSession.offlineModeAllowed = FeatureToggles.getPreferences((Context) this).getBoolean("pref_offline_mode", isOfflineAllowed);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here: the time since onCreate is tracked and the splash finishes
		// without reaching super.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Analytics.trackEvent(new String[]{"Splash Quit Monitor", 
					"Clicked Back", 
					"Time: " + (System.currentTimeMillis() - createTimeMillis) + "ms"});
			finish();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		
		return ret;
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Passing null removes every pending post on this handler, including the
			// slow-connection runnable; onResume does not post it again, only initialize does.
			handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			ErrorHandler.handleException(this, e);
		}
	}
}
