/*
 * Runs the app's startup screen. It records screen metrics, subscribes to push topics and, when
 * online, downloads a remote configuration document (the plist), then starts the version check and
 * the banner and categories requests that the plist points to. Each network result arrives in
 * setResult, keyed by a response tag, and sets one of the parsed flags; the hashtag plist load
 * sets another through its own callback. Every result calls goNext, which moves on only once
 * categories, version and hashtags are all done. It then starts either the guide or Home with the
 * launch extras collected in onCreate, and finishes this screen.
 */
package com.evrinex.valrinor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.evrinex.valrinor.a.BannerRequestTask;
import com.evrinex.valrinor.a.CategoriesRequestTask;
import com.evrinex.valrinor.a.PlistRequestTask;
import com.evrinex.valrinor.a.RoomTypesRequestTask;
import com.evrinex.valrinor.c.ResponseListener;
import com.evrinex.valrinor.splash.GuideActivity;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.BannerPrefs;
import com.evrinex.valrinor.util.BlockStatus;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.CatalogManager;
import com.evrinex.valrinor.util.DebugLog;
import com.evrinex.valrinor.util.ErrorReporter;
import com.evrinex.valrinor.util.GCMInfoBean;
import com.evrinex.valrinor.util.PrefsUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valrinor.common.b.AppModeHelper;
import com.valrinor.common.e.PushIntentHandler;
import com.valrinor.nativeinterface.HSNativePlist;
import com.valrinor.sdk.timer.TimerService;
import com.valrinor.talvario.accounts.loginout.LoginStateListener;
import com.valrinor.talvario.community.model.BannerItem;
import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.AppContextProvider;
import com.valrinor.talvario.helpers.UrlHelper;
import com.valrinor.talvario.helpers.base.BaseActivity;
import com.valrinor.talvario.helpers.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SplashScreenActivity
extends BaseActivity
implements ResponseListener, LoginStateListener {
	/**
	 * Home intent built at the end of onCreate with the launch extras; goNext adds the maintenance
	 * flag and starts it, so it must be assigned before all gate flags can be true.
	 */
	private Intent mIntent;

	/**
	 * The private "MyPref" preferences, read only by getUserPreferences.
	 */
	private SharedPreferences pref;
	/**
	 * True only when the version check response has maintenanceSwitch exactly "true"; forwarded to
	 * Home or the guide under the isMaintain key.
	 */
	private boolean mIsmaintain;
	/**
	 * Extra key shared by the Home and guide intents for the maintenance flag.
	 */
	public static String isMaintain = "isMaintain";

	/**
	 * tryCloudFront is set once the primary plist request starts, and tryS3 once the single
	 * fallback attempt is used; the network error listener and the parse-failure branch both check
	 * this pair, so together they allow only one retry.
	 */
	private boolean tryCloudFront = false;
	private boolean tryS3 = false;
	/**
	 * Fallback plist URL captured when the primary request starts; null means a failure goes
	 * straight to the error screen.
	 */
	private String retryPlistUrl;
	/**
	 * Guards the single categories retry after a JSON syntax error.
	 */
	private boolean tryCatalog = false;
	/**
	 * Gate flags: goNext needs categories, version and hashtags; parsedRooms and parsedBanner are
	 * set and reset but never checked by the gate.
	 */
	boolean parsedCategories = false;
	boolean parsedVersion;
	boolean parsedRooms;
	boolean parsedBanner;
	boolean parsedHashTags = false;
	/**
	 * Starts true on every new instance and is cleared after the first onResume.
	 */
	private boolean fromOnCreate = true;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// When this activity is not its task's root, the launch intent is handed to the push
		// handler and the splash closes without loading anything.
		if (!fromOnCreate || !isTaskRoot()) {
			PushIntentHandler.handle(this, this.getIntent());
			finish();
			return;
		}

		// The hashtag plist is loaded here and again after the plist response; either callback
		// sets parsedHashTags and calls goNext on the main thread.
		HSNativePlist.load(AppContextProvider.getContext(), (result) -> runOnUiThread(() -> { parsedHashTags = true; goNext(); }));
		setContentView(R.layout.splash);
		Display display = getWindowManager().getDefaultDisplay();
		AppCache.setScreenWidth(display.getWidth());
		AppCache.setScreenHeight(display.getHeight());
		DisplayMetrics realMetrics = new DisplayMetrics();
		display.getRealMetrics(realMetrics);
		int widthPixels = realMetrics.widthPixels;
		int heightPixels = realMetrics.heightPixels;
		AppCache.setRealScreenWidth(widthPixels);
		AppCache.setRealScreenHeight(heightPixels);

		// Width is compared in density-independent pixels: 1080 px at density 3.0 gives 360, which
		// is not small; 1080 px at 3.5 gives about 308.6, which is small.
		AppCache.isSmallScreen = (AppCache.getRealScreenWidth() /
						getResources().getDisplayMetrics().density) < 360;

		// The density cast truncates, so any density from 1.0 up to but not including 2.0, such as
		// 1.5, counts as 1 here.
		AppCache.isTablet720Mdpi = (AppCache.tabletSize == 720) &&
					((int)getResources().getDisplayMetrics().density == 1);
		pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		AppSettings.currentContext = this;

		// Offline launches show the error screen and start no plist request, so categories and
		// version are never marked done from this path.
		boolean hasInternetConnection = AppUtils.isNetworkAvailable(this);
		if (hasInternetConnection) {
			// online: load the user preferences and fetch the plist
			AppCache.setOnline(true);

			// get user preferences
			getUserPreferences();


			SharedPreferences sharedPrefs = AppUtils.getPreferences(this);
			if (sharedPrefs.getBoolean("cache_upg_clr", false)) {
				AppUtils.clearCache();
				SharedPreferences.Editor edit = AppUtils
						.getPreferences(this).edit();
				edit.putBoolean("cache_upg_clr", true);
				edit.apply();
			}
			// Runs after getUserPreferences, which reads from the pref assigned just above.
			getPlist();

		} else {
			// no connection
			ErrorReporter.showError(this);
		}

		AppSettings.imageSize = AppUtils.calculateImageSize(AppCache.getScreenHeight());

		String language = Locale.getDefault().getLanguage();
		FirebaseMessaging.getInstance().subscribeToTopic(AppUtils.getLanguageTopic(language.toLowerCase()));
		FirebaseMessaging.getInstance().subscribeToTopic("android");
		
		// The unsubscribe uses the topic from before updateMode, so a mode change leaves the old
		// mode's topic and joins the new one; with no change, the same topic is dropped and
		// re-added.
		FirebaseMessaging.getInstance().unsubscribeFromTopic(AppModeHelper.getTopic());
		AppModeHelper.updateMode();
		FirebaseMessaging.getInstance().subscribeToTopic(AppModeHelper.getTopic());

		startTimerService();

		// Compares the stored review version with the current versionCode as a string. On a
		// mismatch, including a first run where the default "" is used, the stored value is copied
		// to last_version and have_recommend_user is reset to false.
		String lastPlayVersion = (String) PrefsUtils.get("StoreReviewLastVersion", "");
		if (!String.valueOf(ValriNorApplication.getVersionCode()).equals(lastPlayVersion)) {
			PrefsUtils.put("last_version", lastPlayVersion);
			PrefsUtils.put("have_recommend_user", false);
		}

		mIntent = new Intent(SplashScreenActivity.this, HomeActivity.class);
		Bundle launchExtras = getIntent().getExtras();
		// execType is copied as a string; type "2" also carries assetId and type "3" carries
		// catalogTabId, each only when present, and any execType marks the launch in AppCache.
		Object execType = launchExtras != null ? launchExtras.get(EXEC_TYPE) : null;
		if (execType != null) {
			String execTypeStr = execType.toString();
			mIntent.putExtra(EXEC_TYPE, execTypeStr);
			if ("2".equals(execTypeStr)) {
				Object assetId = launchExtras.get("assetId");
				if (assetId != null) {
					mIntent.putExtra("assetId", assetId.toString());
				}
			} else if ("3".equals(execTypeStr)) {
				Object catalogTabId = launchExtras.get("catalogTabId");
				if (catalogTabId != null) {
					mIntent.putExtra("catalogTabId", catalogTabId.toString());
				}
			}
			AppCache.setLaunchedWithExecType(true);
		}
	}


	protected void skipFireBaseMessageReceiver() {
	}

	/**
	 * Requests the plist from the primary URL. On a network error the listener makes one attempt
	 * at the fallback URL, and that attempt's own error shows the error screen; any later error,
	 * or a null fallback, shows the error screen directly.
	 */
	private void getPlist() {
		// get the plist
		PlistRequestTask prt = new PlistRequestTask(SplashScreenActivity.this,
				SplashScreenActivity.this);
		prt.setOnErrorListener(errorCode -> {
			if (tryCloudFront && !tryS3) {
				tryS3 = true;
				if (retryPlistUrl != null) {
					PlistRequestTask retryTask = new PlistRequestTask(
							SplashScreenActivity.this,
							SplashScreenActivity.this);
					retryTask.setOnErrorListener(retryErrorCode -> ErrorReporter.showError( SplashScreenActivity.this));
					retryTask.request(AppSettings.requestMode, retryPlistUrl);
				} else {
					ErrorReporter.showError( SplashScreenActivity.this);
				}
			} else {
				ErrorReporter.showError( SplashScreenActivity.this);
			}
		});

		// The flags and fallback URL are set before the request, so an error or parse failure on
		// the primary response still finds the retry available.
		tryCloudFront = true;
		retryPlistUrl =  BlockStatus.fallbackPlistUrl;
		prt.request(AppSettings.requestMode, BlockStatus.primaryPlistUrl);
	}

	/**
	 * Always replaces helpStates with a new map, so it stays empty when pref is null. Otherwise
	 * keys "1" to "4" hold help1 to help4, defaulting to "show", and numO, helpShowUsersLike and
	 * showLikeUsOnFacebook default to 0, 3 and 2.
	 */
	private void getUserPreferences() {
		AppSettings.helpStates = new HashMap<>();

		if (pref != null) {
			AppCache.numO = pref.getLong("num_o", 0);
			for (int i = 1; i <= 4; i++) {
				AppSettings.helpStates.put(String.valueOf(i),
						pref.getString("help" + i, "show"));
			}

			AppSettings.helpShowUsersLike = pref.getInt("helpShowUsersLike", 3);
			AppSettings.showLikeUsOnFacebook = pref.getInt("showLikeUsOnFacebook", 2);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onActivityPaused(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onActivityResumed(this);
		if (fromOnCreate){
			fromOnCreate = false;
		}
	}

	@Override
	public void setResult(Object result, String responseInfo) {
		// A null result from any request shows the error screen and sets no flag, so the gate
		// stays closed.
		if (result == null) {
			ErrorReporter.showError(this);
			return;
		}

		// Get the categories
		if ("categories".equals(responseInfo)) {
			// Only a JsonSyntaxException triggers the one retry; parsedCategories is set only
			// after a parse and save succeed.
			try {
				CatalogManager.getInstance().parseCategories(result);
				AppUtils.saveCategories(this, (String)result);
			} catch (JsonSyntaxException e) {
				ThrowableExtension.printStackTrace(e);
				// try again
				if (!tryCatalog) {
					tryCatalog = true;
					getCategories();
				} else {
					ErrorReporter.showError(this);
				}
				return;
			}

			parsedCategories = true;
			goNext();

			// Get the plist
		} else if ("plist".equals(responseInfo)) {

			// Parse failures use the same one-shot fallback as network errors; because tryS3 is
			// shared, a fallback already spent by a network error is not repeated.
			JsonElement jelement;
			String strPlist = (String) result;
			try {
				JsonParser parser = new JsonParser();
				jelement = parser.parse(strPlist);

			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);

				// error parse plist, try again
				if (tryCloudFront && !tryS3) {
					tryS3 = true;
					if (retryPlistUrl != null) {
						// try s3
						PlistRequestTask retryTask = new PlistRequestTask(
								SplashScreenActivity.this,
								SplashScreenActivity.this);
						retryTask.setOnErrorListener(errorCode -> ErrorReporter.showError( SplashScreenActivity.this));
						retryTask.request(AppSettings.requestMode, retryPlistUrl);

						return;
					} else {
						ErrorReporter.showError(this);
					}
				} else {
					ErrorReporter.showError(this);
				}

				return;
			}

			// Keeps the inner plist object in memory, while the whole raw text is saved for later
			// loads.
			AppSettings.plist = jelement.getAsJsonObject().get("plist")
					.getAsJsonObject();

			AppUtils.savePlist(this, strPlist);

			AppSettings.googleAnalyticsId = AppSettings.plist.get("appkeys")
					.getAsJsonObject().get("googleAnalyticsId").getAsString();
			if (AppSettings.googleAnalyticsId == null) {
				AppSettings.googleAnalyticsId = "UA-00000000-0";
			}


			// Version check errors still mark parsedVersion and call goNext, so a failed check
			// does not block startup.
			CatalogManager.checkVersion(this, this, errorCode -> {
				parsedVersion = true;
				goNext();
			});

			// The banner, categories and hashtag reload all depend on the plist now held in
			// AppSettings, so they start only here.
			getBannerUrl();

			getCategories();

			// load runs on this background thread; its callback and goNext are posted to the main
			// thread, and Home starts from whichever callback completes the flags.
			new Thread(() -> {
				HSNativePlist.load(AppContextProvider.getContext(), (result1) -> runOnUiThread(() -> { parsedHashTags = true; goNext(); }));
				runOnUiThread(this::goNext);
			}).start();

			// Each optional plist setting is read in its own try block, so a missing key or bad
			// value skips only that setting. For example, "a___b" adds two entries, "a" and "b".
			try {
				String jpctDuplicateFix = AppSettings.getInstance().getPlist(this).get("models").getAsJsonObject().get("jpctDuplicateFix").getAsString();

				if (jpctDuplicateFix != null)
				{
					AppSettings.getInstance().jpctDuplicateFixes.addAll(Arrays.asList(jpctDuplicateFix.split("___")));
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}

			try {
				String streamCacheHoursStr = AppSettings.getInstance().getPlist(this).get("cache").getAsJsonObject().get("stream_cache_hours").getAsString();

				long now = System.currentTimeMillis();
				// Example: "24" hours gives 24 × 3,600,000 = 86,400,000 ms, so stream cache
				// entries older than one day before now are cleared; a non-numeric value throws
				// and is ignored.
				long timeToCache = Long.valueOf(streamCacheHoursStr) * 60 * 60 * 1000;
				long timestamp = now - timeToCache;

				CacheManager.getInstance().streamCache.clearOlderThan(timestamp);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}

			try {
				String currentVersion = String.valueOf(ValriNorApplication.getVersionCode());
				JsonObject redesignJsonVersions = AppSettings.getInstance().getPlist(this).get("general").getAsJsonObject()
						.get("redesignJsonVersions").getAsJsonObject();
				// Picks the value whose key equals the current versionCode as a string, such as
				// key "412" for versionCode 412; with no match, redesignJsonVersion keeps its
				// prior value.
				for (Map.Entry<String, JsonElement> e : redesignJsonVersions.entrySet()) {
					if (currentVersion.equals(e.getKey())) {
						AppSettings.getInstance().redesignJsonVersion = e.getValue().getAsString();
					}
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}

			final Bundle bundlePush = getIntent().getExtras();
			if (bundlePush != null) {
				// The MIN_VALUE default means a missing key matches no case.
				int fromReminder = bundlePush.getInt("fromReminder", Integer.MIN_VALUE);
				switch (fromReminder) {
					// Case 2 queues a type-4 message in pendingGcmInfo. Its data is the
					// internalPush article id, falling back to the general plist value and then
					// the literal id, joined to 3 by "___".
					case 2:
						AnalyticsTracker.trackEvent("push notification internal long time clicked");
						String dataExtra = AppUtils.getPlistValue("internalPush", "articleIdForLongTimePush",
								AppUtils.getPlistValue("general", "internalPushArticleItemId", "A1BFAUWHP9IYRZD"));

						GCMInfoBean gcmInfoBean1 = new GCMInfoBean();
						gcmInfoBean1.setType(4);
						gcmInfoBean1.setData(dataExtra + "___" + 3);

						AppSettings.getInstance().pendingGcmInfo = gcmInfoBean1;

						break;

					// Case 1 only records the event.
					case 1:
						AnalyticsTracker.trackEvent("push notification internal long time clicked");
						break;
				}
			}
			// Get the version check
		} else if (("version check").equals(responseInfo)) {
			DebugLog.d("_TESTING_", "parsedVersion");
			String strResult = (String) result;
			try {
				JSONObject jsonObj = new JSONObject(strResult);
				String updateResult = AppUtils.getJsonString(jsonObj, "available_update");
				String mandatoryResult = AppUtils
						.getJsonString(jsonObj, "must_update");

				mIsmaintain = "true".equals(AppUtils.getJsonString(jsonObj, "maintenanceSwitch"));

				// A mandatory update shows a non-cancelable dialog without setting parsedVersion,
				// so startup does not continue from this branch.
				if (mandatoryResult.equals("true")) {
					AlertDialog.Builder alertbox = new AlertDialog.Builder(
							SplashScreenActivity.this);
					alertbox.setTitle(R.string.version_check_update_title);
					alertbox.setMessage(R.string.version_check_mandatory_update_question);
					alertbox.setPositiveButton(R.string.ok, new MandatoryUpdateListener(this));
					alertbox.setCancelable(false);
					alertbox.create();
					AlertDialog dialog =alertbox.show();
					VdsAgent.showAlertDialogBuilder(alertbox, dialog);
				} else {
					// When an optional update is offered, parsedVersion waits on the dialog; it is
					// set here only when no update is offered.
					if (updateResult.equals("true")) {
						AlertDialog.Builder alertbox = new AlertDialog.Builder(
								SplashScreenActivity.this);
						alertbox.setTitle(R.string.version_check_update_title);
						alertbox.setMessage(R.string.version_check_available_update_question);
						alertbox.setPositiveButton(R.string.ok, new AvailableUpdateListener(this));
						alertbox.setNegativeButton(R.string.like_us_on_facebook_later, new UpdateLaterListener(this));
						alertbox.setCancelable(false);
						alertbox.create();
						AlertDialog dialog =alertbox.show();
						VdsAgent.showAlertDialogBuilder(alertbox, dialog);
					} else {
						parsedVersion = true;
						goNext();
					}
				}

			} catch (Exception ex) {
				// Any exception while parsing or showing the dialogs is treated as no update, so
				// startup continues.
				ThrowableExtension.printStackTrace(ex);
				parsedVersion = true;
				goNext();
			}
		} else if (("room types").equals(responseInfo)) {
			DebugLog.d("_TESTING_", "parsedRooms");
			String strResult = (String) result;
			// Non-empty data is saved raw before parsing, so the cache holds it even if parsing
			// fails; errors are reported but parsedRooms is still set.
			if (!TextUtils.isEmpty(strResult)) {
				AppUtils.saveRoomTypes(this, strResult);

				JSONObject jsonObj;

				try {
					jsonObj = new JSONObject(strResult);

					// Top-level values whose text starts with "{" are re-parsed and stored back as
					// JSONObjects, so string-encoded objects become nested objects.
					Iterator<String> iter = jsonObj.keys();
					while (iter.hasNext()) {
						String key = iter.next();
						Object value = jsonObj.get(key);
						String valueStr = value.toString();
						if (valueStr.startsWith("{")) {
							JSONObject valueJson = new JSONObject(valueStr);
							jsonObj.put(key, valueJson);
						}
					}
					// roomTypes is cleared first, so the new list replaces the previous one rather
					// than appending; each entry of lst adds its "d" string in order.
					AppSettings.roomTypes.clear();
					JSONArray lst = jsonObj.getJSONArray("lst");
					for (int i = 0; i < lst.length(); i++) {
						JSONObject jo = lst.getJSONObject(i);

						Iterator<String> roomTypeKeys = jo.keys();
						while (roomTypeKeys.hasNext()) {
							String key = roomTypeKeys.next();
							Object value = jo.get(key);
							String valueStr = value.toString();
							if (valueStr.startsWith("{")) {
								JSONObject valueJson = new JSONObject(valueStr);
								jo.put(key, valueJson);
							}
						}

						AppSettings.roomTypes.add(jo.getString("d"));
					}
				} catch (Exception e) {
					ErrorReporter.reportError(this, e);
				}

				parsedRooms = true;
				goNext();
			} else {
				// Empty data falls back to the cached room types.
				AppUtils.loadRoomTypesFromCache(this);
				parsedRooms = true;
				goNext();
			}
		} else if ("banner".equals(responseInfo)) {
			String strResult = (String) result;
			try {

				// parsedBanner is set before parsing and stays set if parsing fails.
				parsedBanner = true;
				Gson gson = new Gson();
				Map strMap = gson.fromJson(strResult, Map.class);
				ArrayList linkList = (ArrayList) strMap.get("image_link");
				ArrayList<BannerItem> banners = new ArrayList<>();
				int size = linkList.size();
				for (int i = 0; i < size; i++) {
					Map link = (Map) linkList.get(i);
					BannerItem banner = new BannerItem();
					String url = (String) link.get("link");
					// Text before the first "http" in each link is dropped; a link without it
					// makes substring(-1) throw, and the catch skips the rest of the banner
					// handling.
					banner.setLink(url.substring(url.indexOf("http")));
					banner.setImage((String) link.get("image"));
					banner.setExecType((String) link.get("execType"));
					banners.add(banner);
				}
				AppCache.bannerItems = banners;

				// The first banner also becomes the single stored banner image and link, saved to
				// BannerPrefs. With an empty list, bannerItems is already replaced but get(0)
				// throws, so nothing is saved.
				Map link = (Map) linkList.get(0);
				String url = (String) link.get("link");
				String bannerLink = url.substring(url.indexOf("http"));
				String bannerImage = AppCache.bannerImage = (String) link.get("image");
				AppCache.bannerLink = bannerLink;
				BannerPrefs.save(this,
						BannerPrefs.bannerImageKey, bannerImage);
				BannerPrefs.save(this, BannerPrefs.bannerLinkKey, bannerLink);

			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}

	}

	/**
	 * Opens the store and closes the splash without marking the version step done, so Home is not
	 * started.
	 */
	final void onMandatoryExitConfirmed(DialogInterface dialog, int which) {
		AppUtils.openAppStore(this);
		dialog.dismiss();
		finish();
	}

	/**
	 * Opens the store yet still continues startup, unlike the mandatory path.
	 */
	final void onAvailableUpdateConfirmed(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUtils.openAppStore(this);
		parsedVersion = true;
		goNext();
	}

	final void onUpdateLaterClicked(DialogInterface dialog, int which) {
		dialog.dismiss();
		parsedVersion = true;
		goNext();

	}


	/**
	 * Builds the room types URL from the plist's get_room_types_url, fills the language
	 * placeholder and requests it with this activity as listener.
	 */
	private void getRoomTypes() {
		RoomTypesRequestTask rtr = new RoomTypesRequestTask(this, this);

		String url = AppSettings.getInstance().getPlist(SplashScreenActivity.this)
				.get("urls").getAsJsonObject()
				.get("get_room_types_url").getAsString();

		url = url.replace("{{LANGUAGE}}", AppSettings.language);
		rtr.request(AppSettings.requestMode, url);

	}


	/**
	 * Needs the plist already loaded; the URL is resolved through UrlHelper before {{LANGUAGE}} is
	 * filled, and the response comes back to setResult's categories branch.
	 */
	private void getCategories() {
		CategoriesRequestTask crt = new CategoriesRequestTask(this, this);

		String url = AppSettings.getInstance().getPlist(SplashScreenActivity.this)
				.get("urls").getAsJsonObject()
				.get("get_categories_url").getAsString();
		url = UrlHelper.resolveUrl(url);

		url = url.replace("{{LANGUAGE}}", AppSettings.language);
		DebugLog.d("dfsdfsdf", "catalog:url= " + url);
		crt.request(AppSettings.requestMode, url);
	}

	private void goNext() {
		// Called from every callback; the isFinishing check stops a second start when later
		// callbacks, such as the repeated hashtag loads, arrive after the first successful pass
		// has called finish.
		if (parsedCategories && parsedVersion && parsedHashTags && !isFinishing()) {
			System.gc();
			System.runFinalization();
			System.gc();
			Log.d("TAG_MESSAGE", "goHomeActivity");
			mIntent.putExtra(isMaintain, mIsmaintain);
			Object showAppGuide = PrefsUtils.get("show_app_guide", "");
			// The guide is shown unless show_app_guide holds exactly "4.0.0216"; only then is Home
			// started directly, as a request with code 0.
			if ("4.0.0216".equals(showAppGuide)) {
				startActivityForResult(mIntent, 0);
			} else {
				Intent guideIntent = new Intent(this, GuideActivity.class);
				guideIntent.putExtra(isMaintain, mIsmaintain);
				startActivity(guideIntent);
			}

			// parsedHashTags is not reset, unlike the other flags.
			parsedCategories = false;
			parsedRooms = false;
			parsedVersion = false;
			parsedBanner = false;
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Releases the views under the content root when the activity is destroyed.
		ErrorReporter.ViewCleaner.release(this, android.R.id.content);
	}

	@Override
	public void handleLogin(int pendingActionId) {
		// A completed login re-runs the gate check, which starts Home only if the flags are
		// already set.
		goNext();
	}

	@Override
	public void handleLogout() {
	}

	private void getBannerUrl() {
		BannerRequestTask crt = new BannerRequestTask(this, this);

		String url = AppSettings.getInstance().getPlist(SplashScreenActivity.this).get("urls").getAsJsonObject().get("get_banner_image").getAsString();
		String tp ;
		String apptp ;
		// A tabletSize of 0 is treated as a phone, giving TP 4 and APPTP 1; any other size uses TP
		// 8 and APPTP 2.
		if (AppCache.tabletSize == 0) { //mobile
			tp = "4";
			apptp = "1";
		} else { //Tablet
			tp = "8";
			apptp = "2";
		}
		url = url.replace("{{APPTP}}", apptp);
		url = url.replace("{{TP}}", tp);

		url = url.replace("{{LANGUAGE}}", AppSettings.language);

		crt.request(AppSettings.requestMode, url);
	}

	private void startTimerService() {
		Intent intent = new Intent(this, TimerService.class);
		startService(intent);
	}

	/**
	 * Key read from the launch extras and copied onto the Home intent.
	 */
	public static final String EXEC_TYPE = "execType";
}
