/*
 * Runs the app's home screen. onCreate first makes sure the app config is loaded, and sends the
 * user back to the splash screen if it isn't. It then builds the overlay action bar with the login
 * name, animates the buttons and, when online, starts network work: the home gallery list,
 * favourites, startup data, autosave and the offline package check. Results come back through
 * setResult, which fills AppState.homeGalleryUrls and starts a Handler-driven gallery refresh, or
 * records a finished offline package download. One Handler holds both the refresh task and a
 * restart runnable posted from onPause, and onResume cancels that runnable and reschedules the
 * refresh on each resume after the first. Pending pushes are dispatched once on a fresh create,
 * and the header slide callbacks hide or show the login name and divider.
 */
package com.evrinex.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.library.controls.FadingTextView;
import com.evrinex.library.controls.TextViewExtended;
import com.evrinex.library.listeners.HeaderSlideListener;
import com.evrinex.library.listeners.ProfileUpdateListener;
import com.evrinex.library.listeners.RequestListener;
import com.evrinex.library.listeners.ResultListener;
import com.evrinex.library.myhome.ProfilePageActivity;
import com.evrinex.library.professionals.ProfessionalPageActivity;
import com.evrinex.library.professionals.ProfessionalsIndexActivity;
import com.evrinex.library.util.ActivityResultHandler;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.BitmapLoader;
import com.evrinex.library.util.DebugLog;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.FileUtils;
import com.evrinex.library.util.GCMInfoBean;
import com.evrinex.library.util.ImageLoader;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.parsedObjects.AutosaveItem;
import com.facebook.AppEventsLogger;
import com.facebook.Settings;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity to handle displaying the home screen.
 */
public class HomeActivity extends BaseActivity implements ResultListener, HeaderSlideListener, ProfileUpdateListener {

	/**
	 * Static flag set to true when this screen opens the profile page or handles a push; nothing
	 * in this class sets it back to false.
	 */
	static boolean returningFromLaunch = false;

	private View dividerView;
	TextView loginNameView;
	ImageView backgroundImageView;
	private ImageButton competitionButton;
	/**
	 * Lets onResume skip the background reload and gallery reschedule on the resume that directly
	 * follows onCreate, which has already done that work.
	 */
	private boolean firstResume = true;
	/**
	 * Shared by the gallery refresh task and the restart runnable, so
	 * removeCallbacksAndMessages(null) in scheduleGalleryRefresh and onPause clears both kinds at
	 * once.
	 */
	private final Handler handler = new Handler();
	/**
	 * Assigned only in onCreate on a fresh, non-restored create while online.
	 */
	private Runnable galleryRefreshTask;
	/**
	 * Posted 2 s after onPause; onResume removes it, so it only runs if the screen stays paused
	 * longer than that.
	 */
	private Runnable restartGalleryRunnable = new RestartGalleryTask(this);
	View.OnClickListener homeButtonClickListener = new HomeButtonClickListener(this);

	@Override
	public void onCreate(final Bundle b) {
		// A window feature has to be requested before setContentView; the overlay action bar lets
		// the home image show under the action bar, whose background is cleared below.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(b);
		AppState.currentActivity = this;
		// When the config is missing, ensureSessionValid has already started the splash screen and
		// finished this activity, so none of the setup below runs.
		if (ensureSessionValid()) {
			setContentView(R.layout.home);
			final FrameLayout content = (FrameLayout) this.findViewById(R.id.mainfl);
			setupMenu(content, -1, true, getString(R.string.home));
			getSupportActionBar().setCustomView(R.layout.home_actionbar);
			final View loginNameLayout = getSupportActionBar().getCustomView();
			getSupportActionBar().setIcon(android.R.color.transparent);
			getSupportActionBar().setBackgroundDrawable(null);
			backgroundImageView = (ImageView) this.findViewById(R.id.homeBgImageView);
			loginNameView = (TextView) loginNameLayout.findViewById(R.id.homeLoginUserName);
			loginNameView.setGravity(Gravity.CENTER_VERTICAL);
			dividerView = loginNameLayout.findViewById(R.id.homeDivider);
			competitionButton = (ImageButton) this.findViewById(R.id.competition);
			animateHomeViews();

			// Re-initialises app state if either the app data or the data manager is missing, as
			// happens when the process was recreated.
			if ((AppState.appData == null) || AppState.getInstance().dataManager == null) {
				AppState.getInstance().init(this.getApplicationContext());
			}

			// now setup buttons etc
			this.findViewById(R.id.btnHome3D).setOnClickListener(homeButtonClickListener);
			this.findViewById(R.id.btnHomeProductCatalog).setOnClickListener(homeButtonClickListener);
			loginNameLayout.findViewById(R.id.btnHomeHowTo).setOnClickListener(homeButtonClickListener);
			this.findViewById(R.id.btnHomeNewDesign).setOnClickListener(new NewDesignClickListener(this));

			// With a saved bundle only the saved name text is restored; without one the full name,
			// icon and click setup runs.
			updateLoginName(b);

			// A null bundle means a fresh create rather than a recreation, so the gallery request,
			// push registration and push handling are not repeated, for example on rotation.
			if (b == null) {
				if (UserSession.isOnline()) {
					ProgressHelper.sendRequest((ResultListener) this, (Activity) this, "home images",
							(RequestListener) null);
					// Refresh interval in seconds from config: "8" gives 8 * 1000 = 8000 ms, while
					// a missing or JSON-null value falls back to 5000 ms.
					final JsonElement refreshRateElement = AppState.getConfig().get("general").getAsJsonObject()
							.get("homeGalleryRefreshRateSec");
					final String refreshRate = (refreshRateElement != null && !refreshRateElement.isJsonNull())
							? refreshRateElement.getAsString() : null;
					AppState.galleryRefreshRateMs = (refreshRate != null) ? Long.valueOf(refreshRate) * 1000 : 5000;
					galleryRefreshTask = new GalleryRefreshTask(this);
				}

				// The flag is cleared before registering, so the registration call is made once
				// per pending check.
				if (AppState.getInstance().pendingRegIdCheck) {
					AppState.getInstance().pendingRegIdCheck = false;
					ProgressHelper.getInstance().registerPushId(this, AppState.registrationId);
				}

				// Failures here are only printed, so they cannot stop the rest of onCreate.
				try {
					if (AppState.registrationId != null) {
						final String userId = UserSession.getCurrentUser() != null ? UserSession.getCurrentUser()
								.getUserId() : null;
						DebugLog.log("_TESTING_", "Sending reg id to Mixpanel. User id, if any: " + userId);
						AppState.mixpanel.d().b(AppState.registrationId);
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
				handlePushNotification();
			}

			if (UserSession.isOnline()) {
				// Both the article id and the image URL come from the "competition" config object,
				// and the image is sized from dimension resources; the button stays hidden unless
				// the competition is active.
				if (FeatureToggles.isCompetitionActive(AppState.getConfig())) {
					new ImageLoader(this, AppState.getConfig().get("competition").getAsJsonObject().get("article_id")
							.getAsString(), false).load(AppState.getConfig().get("competition").getAsJsonObject()
							.get("competition_image").getAsString(), competitionButton, (int) this.getResources()
							.getDimension(R.dimen.competition_image_width), (int) this.getResources().getDimension(
							R.dimen.competition_image_height), false);
					competitionButton.setVisibility(View.VISIBLE);
					competitionButton.setOnClickListener(new CompetitionClickListener(this));
				}

				// The banner only appears while popup slot 5 holds "show", and the slot is set to
				// "notShow" straight away, so the banner is shown once.
				if (FeatureToggles.isRoomsBannerEnabled() && "show".equals(AppState.popupStates.get(String.valueOf(5)))) {
					FeatureToggles.setPopupState(5, "notShow");

					View roomsButton;
					TextViewExtended roomsBannerTitleText;

					final View roomsBannerLayout = this.findViewById(R.id.roomsbannerLL);
					roomsButton = roomsBannerLayout.findViewById(R.id.roomsButton);
					roomsBannerTitleText = (TextViewExtended) roomsBannerLayout.findViewById(R.id.roomsbannerTitleText);

					if (FeatureToggles.isTangoBuild()) {
						roomsBannerTitleText.setText(this.getResources().getString(R.string.rooms_banner_title_tango));
					}

					roomsBannerLayout.setVisibility(View.VISIBLE);
					AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
					fadeIn.setDuration(1000);
					AnimationSet animationSet = new AnimationSet(false);
					animationSet.addAnimation(fadeIn);
					animationSet.setDuration(1000);
					roomsBannerLayout.startAnimation(animationSet);

					roomsButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					ErrorHandler.startPulseAnimation(roomsButton, 3000, 1.2f, true);

					roomsButton.setOnClickListener(new RoomsBannerClickListener(this));
				}

				final boolean showWishlist = this.getResources().getBoolean(R.bool.showWishlist);
				if (FeatureToggles.isLoggedIn()) {
					FeatureToggles.syncUserData();
					// A null liked-professionals list means the favourites were never loaded;
					// loadingProfessionals marks the fetch as in progress.
					if (UserSession.getCurrentUser().getUserProfile().getMyLikedProfessionals() == null) {
						AppState.getInstance().loadingProfessionals = true;
						ProgressHelper.setLoadingTag("my favorites");

						ProgressHelper.fetchUserList(this, ProgressHelper.getInstance(), "myProfessionals",
								UserSession.getCurrentUser().getUserId(), "0", "50", AppState.authToken);

						// Call my wish list if the features is enabled and white
						// labeled user
						if (showWishlist && (UserSession.getCurrentUser().getWhiteLabelUserId() != null)) {
							ProgressHelper.getInstance().fetchWishlist(this, ProgressHelper.getInstance(),
									UserSession.getCurrentUser().getWhiteLabelUserId());
						}
					}
				}

				// Startup data is fetched only while AppState holds none, so later creates reuse
				// it.
				if (AppState.getInstance().startupData == null) {
					ProgressHelper.getInstance().fetchStartupData(this);
				}

				// On the online path the autosave dialog is reached through this check; the
				// offline branch below shows it directly.
				checkOfflineAutosave();

				// Auto sign-in popup: the toggle defaults to true, and the popup needs a
				// not-yet-dismissed popup, a logged-out user and an even launch count, so a count
				// of 4 shows it and 5 does not.
				if (FeatureToggles.getBoolean("toggleFeatures", "feature_home_auto_popup_login_screen", true)
						&& !UserSession.loginPopupDismissed && !FeatureToggles.isLoggedIn()
						&& (UserSession.launchCount % 2 == 0)) {
					showSignInDialog();
				}

			} else {
				showAutosaveDialog();
			}

			// Clearing the window background leaves the home image view as the only backdrop.
			getWindow().setBackgroundDrawable(null);
			loadBackgroundImage();

			FileUtils.checkOfflinePackage(this, this, downloadListener);
		}
	}

	/**
	 * Shows the six fading texts and makes the first one clickable. One AnimationSet, a 50 px
	 * slide from the left plus a 500 ms accelerating fade-in, is given to all three main buttons
	 * so they enter together.
	 */
	private void animateHomeViews() {
		((FadingTextView)findViewById(R.id.animationText1)).show();
		((FadingTextView)findViewById(R.id.animationText2)).show();
		((FadingTextView)findViewById(R.id.animationText3)).show();
		((FadingTextView)findViewById(R.id.animationText4)).show();
		((FadingTextView)findViewById(R.id.animationText5)).show();
		((FadingTextView)findViewById(R.id.animationText6)).show();

		((FadingTextView)findViewById(R.id.animationText1)).setOnClickListener(new AnimationTextClickListener(this));

		// animate buttons

		TranslateAnimation trans = new TranslateAnimation(-50f, 0f, 0f, 0f);
		// The end listener sits on the translation part of the set.
		trans.setAnimationListener(new AnimationEndListener(this));
		trans.setDuration(500);

		Animation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setInterpolator(new AccelerateInterpolator());
		fade.setDuration(500);

		AnimationSet set = new AnimationSet(false);

		set.addAnimation(trans);
		set.addAnimation(fade);

		findViewById(R.id.btnHomeNewDesign).setAnimation(set);
		findViewById(R.id.btnHome3D).setAnimation(set);
		findViewById(R.id.btnHomeProductCatalog).setAnimation(set);
	}

	/**
	 * Picks a memory budget before decoding. Device type 0 gets 800x1280, other types 1600x2560,
	 * and the high-quality toggle chooses ARGB_8888 at 4 bytes per pixel over RGB_565 at 2. For
	 * example, 1600 * 2560 * 4 = 16,384,000 bytes. These sizes only feed the memory check: a
	 * full-size decode reads the resource at its own size, and the fallback scales to the screen
	 * in RGB_565 whatever the toggle says.
	 */
	private void loadBackgroundImage() {
		Bitmap background = null;
		try {
			int maxWidth = 0;
			int maxHeight = 0;
			Bitmap.Config quality;
			int bytesPerPixel;
			if (UserSession.deviceType == 0) {
				maxWidth = 800;
				maxHeight = 1280;
			} else {
				maxWidth = 1600;
				maxHeight = 2560;
			}
			if (FeatureToggles.getBoolean("toggles", "home_gallery_image_high_quality", false)) {
				quality = Bitmap.Config.ARGB_8888;
				bytesPerPixel = 4;
			} else {
				quality = Bitmap.Config.RGB_565;
				bytesPerPixel = 2;
			}
			if (BitmapLoader.canDecodeFullSize(maxHeight, maxWidth, bytesPerPixel)) {
				final BitmapFactory.Options locOptions = new BitmapFactory.Options();
				locOptions.inPreferredConfig = quality;
				background = BitmapFactory.decodeResource(this.getResources(), R.drawable.opening_page_bg, locOptions);
			} else {
				background = BitmapLoader.decodeScaled(this.getResources(), R.drawable.opening_page_bg,
						UserSession.getScreenWidth(), UserSession.getScreenHeight(), Bitmap.Config.RGB_565);
			}

			ErrorHandler.setBackgroundBitmap(this.getResources(), background, backgroundImageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passing a null bitmap detaches the current background from the image view.
	 */
	final void clearBackgroundImage() {
		try {
			ErrorHandler.setBackgroundBitmap(this.getResources(), null, backgroundImageView);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With offline support and the offline-save toggle (default false), the offline designs load
	 * asynchronously and OfflineSaveCallback takes over; otherwise the autosave dialog is offered
	 * at once.
	 */
	private void checkOfflineAutosave() {
		// ensure offline mode is supported
		if (FeatureToggles.isOfflineSupported((Context) this)
				&& FeatureToggles.getBoolean("toggleFeatures", "feature_offline_design_save", false)) {
			FeatureToggles.loadOfflineDesigns(this, new OfflineSaveCallback(this));
		} else {
			showAutosaveDialog();
		}
	}

	/**
	 * Offers to resume the stored autosave. Nothing is shown if there is no parsed item, if it
	 * isn't new or if its version is below 1; both buttons get the same item through their
	 * listeners.
	 */
	public void showAutosaveDialog() {
		final AutosaveItem autosaveItem = FeatureToggles.parseAutosave(FeatureToggles.getAutosaveJson());

		// dont show this dialog in these cases
		if ((autosaveItem == null) || !autosaveItem.isNewAutosave() || autosaveItem.getVersion() < 1) {
			return;
		}

		final String autosaveTitle = getString(R.string.autosave_title);
		final String autosaveMessage = getString(R.string.autosave_message);
		final Builder autosaveDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
				R.style.Theme_Sherlock_Light));
		autosaveDialog.setTitle(autosaveTitle);
		autosaveDialog.setMessage(autosaveMessage);
		autosaveDialog.setPositiveButton(R.string.autosave_resume, new AutosaveResumeListener(this,
				autosaveItem));
		autosaveDialog.setNegativeButton(R.string.no_thanks, new AutosaveDismissListener(this, autosaveItem));
		autosaveDialog.create();
		autosaveDialog.show();
	}

	/**
	 * Clears every pending Handler callback first, so at most one refresh is queued. Rotation
	 * needs more than one URL: with 3 URLs and the 5000 ms default, the task fires after 5 s,
	 * while a single URL schedules nothing.
	 */
	final void scheduleGalleryRefresh() {
		try {
			handler.removeCallbacksAndMessages(null);
			if (AppState.homeGalleryUrls.size() > 1) {
				handler.postDelayed(galleryRefreshTask, AppState.galleryRefreshRateMs);
			}
		} catch (Exception e) {
			ErrorHandler.handleException(this, e);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Stops the gallery refresh while paused; the restart runnable is posted after this
			// clear so that it survives.
			handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			ErrorHandler.handleException(this, e);
		}
		handler.postDelayed(restartGalleryRunnable, 2000);
	}

	/**
	 * A null loginNameView means the home layout was never built, so the session is recovered
	 * instead.
	 */
	private void updateLoginName(final Bundle b) {
		try {
			if (loginNameView == null) {
				ActivityResultHandler.recoverSession(this);
			} else {
				if (b != null) {
					String name = b.getString("loginName");
					if (name != null) {
						loginNameView.setText(name);
					}
				} else {
					if (FeatureToggles.isLoggedIn()) {
						String name = UserSession.getCurrentUser().getFullName();
						loginNameView.setText(name);
					} else {
						loginNameView.setText(getString(R.string.sign_in));
					}

					final ImageView ivUserImage = new ImageView(this);
					final int imageSize = (int) getResources().getDimension(R.dimen.small_image_size);

					// The thumbnail URL is rejected when null, empty or the literal text "null".
					if ((UserSession.getCurrentUser().getUrlUserThumbnail() != null)
							&& !UserSession.getCurrentUser().getUrlUserThumbnail().equals("null")
							&& !UserSession.getCurrentUser().getUrlUserThumbnail().equals("")) {
						final ThumbnailLoadCallback imageCallback = new ThumbnailLoadCallback(this,
								ivUserImage, imageSize);
						ErrorHandler.loadImage(this, UserSession.getCurrentUser().getUrlUserThumbnail(),
								ivUserImage, 0, imageCallback);
					} else {

						// show a default icon next to the login name
						final Drawable defaultImageDrawable = getResources().getDrawable(
								R.drawable.comment_profile_image);
						// setCompoundDrawables draws with the drawable's own bounds, so without
						// this square bound the default icon would have no size.
						defaultImageDrawable.setBounds(0, 0, imageSize, imageSize);
						loginNameView.setCompoundDrawables(defaultImageDrawable, null, null, null);
					}
					loginNameView.setOnClickListener(new LoginNameClickListener(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The current user id goes under the key built from the package name plus ".current_user", and
	 * request code 0 routes the result through onActivityResult.
	 */
	final void openProfilePage() {
		HomeActivity.returningFromLaunch = true;
		final Intent intent = new Intent(this, ProfilePageActivity.class);
		intent.putExtra(getApplicationContext().getPackageName() + ".current_user", UserSession
				.getCurrentUser().getUserId());
		startActivityForResult(intent, 0);
	}

	private void openDesignsStream(String itemsType) {
		final Intent intent = new Intent(this, DesignsStreamActivity.class);
		intent.putExtra("itemsType", itemsType);
		startActivityForResult(intent, 0);
	}

	/**
	 * Dispatches a pending push by message type. Type 3 opens the data as a link. Types 4 and 6
	 * split the data on "___", so "abc___def" gives "abc" and "def", and open that design, passing
	 * true for type 6. Type 5 opens a professional page for the given uid, or the index when the
	 * data is empty. Type 7 opens the profile page of the user id in the data. Other types do
	 * nothing.
	 */
	private void handlePushNotification() {
		try {
			if (AppState.getInstance().pendingPush != null) {
				HomeActivity.returningFromLaunch = true;
				final GCMInfoBean info = AppState.getInstance().pendingPush;
				final String data = info.getSpecificData();
				final int id = info.getMessageType();
				// The event label joins type and data, so type 5 with data "42" logs "5___42".
				Analytics.logEvent("push notification", "push message clicked",
						id + "___" + data);

				switch (id) {
				case 3:
					ErrorHandler.openLink(data, this, null, true);
					break;
				case 4:
				case 6: {
					final String[] strArray = data.split("___");

					// make sure the app data is initialized
					if ((AppState.appData == null) || AppState.getInstance().dataManager == null) {
						AppState.getInstance().init(this.getApplicationContext());
					}

					FeatureToggles.openDesign(this, strArray[0], strArray[1], (id == 6));

					break;
				}
				case 5: {
					final Intent intent;
					if (data != null && !data.equals("")) {
						intent = new Intent(this, ProfessionalPageActivity.class);
						intent.putExtra("uid", data);
					} else {
						intent = new Intent(this, ProfessionalsIndexActivity.class);
					}
					startActivityForResult(intent, 0);
					break;
				}
				case 7: {
					final Intent iProfile = new Intent(this, ProfilePageActivity.class);
					iProfile.putExtra(getApplicationContext().getPackageName() + ".current_user", data);
					startActivityForResult(iProfile, 0);
					break;
				}
				default:
					break;
				}
			}
		} catch (Exception e) {
			ErrorHandler.handleException(this, e);
		}

		// ensure we only go here once
		AppState.getInstance().pendingPush = null;
	}

	@Override
	public void onNewIntent(Intent i) {
		// A "restartActivity" extra finishes this screen with result code 993. setIntent is not
		// called, so getIntent in onResume still returns the launching intent.
		if (i != null) {
			DebugLog.log("_TESTING_", "ON NEW INTENT: " + i + ", extras: " + i.getExtras());
			Bundle extras = i.getExtras();
			if (extras != null && extras.getBoolean("restartActivity", false)) {
				this.setResult(993);
				this.finish();
			}
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Every child-screen result is passed on to ActivityResultHandler, with null as its second
		// argument.
		ActivityResultHandler.handleResult(this, null, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// hockeyApp
		net.hockeyapp.android.s.a();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// HockeyApp Logging
		checkForUpdates();
		startHockeyAppSession();
		super.onResume();

		AppState.currentActivity = this;
		final Context appContext = getApplicationContext();
		try {
			String attributionId = Settings.getAttributionId(getContentResolver());
			// only include if the attribution ID is set
			if (attributionId != null) {
				// App activation is reported to the Facebook SDK only when an attribution id
				// exists, and an IllegalStateException from it is handled rather than thrown.
				AppEventsLogger.activateApp(appContext,
						appContext.getResources().getString(R.string.fb_app_id));
			}
		} catch (IllegalStateException e) {
			ErrorHandler.handleException(this, e);
		}

		if (ensureSessionValid()) {
			// Background reload and gallery rescheduling are skipped on the first resume because
			// onCreate covers them.
			if (firstResume) {
				firstResume = false;
			} else {
				handler.removeCallbacks(restartGalleryRunnable);
				loadBackgroundImage();
				if (UserSession.isOnline()) {
					scheduleGalleryRefresh();
				}
			}

			// The name and icon are refreshed on every valid resume, which picks up a sign-in done
			// on another screen.
			updateLoginName(null);

			// see if we are supposed to automatically invoke createNewDesign
			Intent iin = getIntent();
			int showNewDesignDialog = iin.getIntExtra("home show create new design dialog",
					0);

			// Only the exact value 1111 triggers the click. The extra is removed here, so a
			// later resume with the same intent does not repeat it.
			if (showNewDesignDialog == 1111) {
				iin.removeExtra("home show create new design dialog");
				findViewById(R.id.btnHomeNewDesign).performClick();
			}

			// Rebuilds the options menu on every valid resume.
			this.supportInvalidateOptionsMenu();
			refreshMenu();
		}
	}

	// register with HockeyApp
	private void checkForUpdates() {
		net.hockeyapp.android.b_2.a(this, getResources().getString(R.string.hockey_app_id), new UpdateCheckCallback(
				this));
	}

	// Start Hockey App Session
	private void startHockeyAppSession() {
		if (AppState.getInstance().hockeyAppEnabled) {
			net.hockeyapp.android.s.a(this, getResources().getString(R.string.hockey_app_id));
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle savedState) {
		super.onSaveInstanceState(savedState);
		// Stored under "loginName", which updateLoginName reads back from the bundle in onCreate.
		savedState.putString("loginName", loginNameView.getText().toString());
	}

	@Override
	public void onRestoreInstanceState(final Bundle savedState) {
		super.onRestoreInstanceState(savedState);
	}

	@Override
	public void onConfigurationChanged(final Configuration c) {
		super.onConfigurationChanged(c);
	}

	@Override
	public void refreshLoginName() {
		updateLoginName(null);
	}

	@Override
	public void onProfileUpdated() {
		updateLoginName(null);
	}

	@Override
	public void setResult(final Object result, final String methodName) {
		// A null result is treated as a connection error, whatever methodName is.
		if (result == null) {
			ErrorHandler.showConnectionError((Context) this);
		} else if ("home images".equals(methodName)) {
			try {
				// URLs are appended, not replaced, and entries without "url" are skipped. For
				// example, {"Images":[{"url":"a"},{"x":1},{"url":"b"}]} adds two URLs, which is
				// enough for scheduleGalleryRefresh to queue a refresh.
				final JSONObject jResult = new JSONObject((String) result);
				if (jResult.has("Images")) {
					JSONArray jArray;
					jArray = jResult.getJSONArray("Images");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jo = (JSONObject) jArray.get(i);
						if (jo.has("url")) {
							AppState.homeGalleryUrls.add(jo.getString("url"));
						}
					}

					if (AppState.homeGalleryUrls.size() > 0) {
						scheduleGalleryRefresh();
					}
				}
			} catch (Exception e) {
				ErrorHandler.handleException(this, e);
			}
		} else if ("OfflinePackageDownloaded".equals(methodName)) {
			// The package version from config (default 1) is saved so a later check can compare
			// against it; a result of "Update" logs an update, any other string logs a first
			// download.
			int version = FeatureToggles.getInt("offlineMode", "version", 1);
			Editor prefEditor = FeatureToggles.getPreferences().edit();
			prefEditor.putInt("pref_offline_pkg_version", version);
			prefEditor.commit();

			Analytics.logEventWithProperties(new String[]{
					((String) result).equals("Update") ? "Offline Pkg Updated"
							: "Offline Pkg Downloaded", "version", String.valueOf(version)});
			UserSession.offlinePackageReady = true;

			// With the default of true the download runs in the background, so no progress dialog
			// is dismissed here.
			if(!FeatureToggles.getBoolean("general", "downloadOfflinePkgInBg", true)) {
				ProgressHelper.getInstance().dismissProgress();
			}
			
			// check that the offline package exists
			String folderPath = ValriNorApplication.getInstance().getFilesDir()
					+ "/offlinePkg/";
			// The success message depends on the zip actually being present under the app files
			// directory, not just on this callback arriving.
			boolean containsOfflinePkg = FileUtils.containsFile(folderPath, "offline_package.zip");

			if (containsOfflinePkg) {
				ErrorHandler.showMessage(R.string.download_complete, AppState.currentActivity, true);
			} else {
				ErrorHandler.showMessage(R.string.error_get_info_generic, AppState.currentActivity, true);
			}

			FileUtils.deleteTempFiles(ValriNorApplication.getInstance());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.evrinex.library.util.Analytics.startSession(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FeatureToggles.onActivityStopped(this);
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; "yes" is on the negative button and runs
		// QuitConfirmListener, while "no" runs QuitCancelListener.
		Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_Sherlock_Light));
		alert.setMessage(R.string.are_you_sure_quit);
		alert.setNegativeButton(R.string.yes, new QuitConfirmListener(this));
		alert.setPositiveButton(R.string.no, new QuitCancelListener(this));
		alert.create();
		alert.show();
	}

	/**
	 * On API 14 to 17, passes the condensed title as a plain string while the
	 * item is handled and restores it afterwards.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean onMenuItemSelected = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= 17
				&& item != null && item.getTitleCondensed() != null) {
			final CharSequence cTitle = item.getTitleCondensed();
			final CharSequence originalTitle = item.getTitle();
			item.setTitleCondensed(cTitle.toString());
			onMenuItemSelected = super.onMenuItemSelected(featureId, item);
			// The condensed title is put back only if the handler left the item's title unchanged,
			// so a handler that renamed the item keeps the plain-string value.
			if ((originalTitle != null) && originalTitle.equals(item.getTitle())) {
				item.setTitleCondensed(cTitle);
			}
		} else {
			onMenuItemSelected = super.onMenuItemSelected(featureId, item);
		}
		return onMenuItemSelected;
	}

	/*
	 * Launch the sign in dialog.
	 */
	final void showSignInDialog() {
		// The login dialog opens with argument 2, and the sign-in analytics events are sent only
		// when analytics are enabled.
		ProgressHelper.getInstance().showLoginDialog(this, 2);
		if (UserSession.analyticsEnabled) {
			Analytics.trackEvent("View Sign in Dialog", new String[]{"Load Origin", "Sign In menu button"});
			Analytics.trackEvent("Sign In", new String[0]);
			Analytics.trackValue("Sign In", 1.0);
			Analytics.trackEvent("Sign Up Screen", new String[]{"Load Origin", "HomeScreenActivity"});
		}
	}

	final boolean ensureSessionValid() {
		// A missing config means the app was recreated without its loaded state, so launchStage is
		// bumped and the splash screen is started with FLAG_ACTIVITY_CLEAR_TOP. If that launch
		// throws, the exception is handled and the method still returns true.
		if (AppState.getConfig() == null) {
			try {
				DebugLog.log("_TESTING_",
						"We came home after the OS tried to recreate the app, but we don't have a plist which means the app state is wrong. Go to Splash");
				Analytics.trackIssue("Restart App - No Plist");

				SplashScreenActivity.launchStage++;
				Intent i = new Intent(this, SplashScreenActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(i);
				this.finish();
				return false;
			} catch (Exception e) {
				ErrorHandler.handleException(this, e);
			}
		}
		return true;
	}

	/**
	 * Only gates onStateChanged; onSlideOffsetChanged ignores it.
	 */
	boolean animationsSuspended = false;

	@Override
	public void onStateChanged(int state) {
		if(!animationsSuspended) {
			switch (state) {
			// State 2 hides the divider and name; nothing here shows them again, so
			// onSlideOffsetChanged does that when the offset returns to 0.
			case 2:
				dividerView.setVisibility(View.INVISIBLE);
				loginNameView.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void suspendAnimations() {
		animationsSuspended = true;
		
	}

	@Override
	public void resumeAnimations() {
		animationsSuspended = false;
		
	}


	/**
	 * Stored on each slide callback but never read in this class.
	 */
	float slideOffset = 0.0f;
	
	@Override
	public void onSlideOffsetChanged(float slideOffset) {
		this.slideOffset = slideOffset;
		// Any positive offset, such as 0.3, hides both header views; exactly 0.0 shows them.
		dividerView.setVisibility(slideOffset > 0.0f ? View.INVISIBLE : View.VISIBLE);
		loginNameView.setVisibility(slideOffset > 0.0f ? View.INVISIBLE : View.VISIBLE);
	}

}
