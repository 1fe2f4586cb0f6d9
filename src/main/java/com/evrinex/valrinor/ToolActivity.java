/*
 * Runs the room-redesign editor: a photo of the room is shown full screen, with a GL surface on
 * top of it that a SceneController drives, and toolbar, tag and side buttons stacked in one
 * FrameLayout. Touches go through GestureHandler to onDrag, onRotate, onPinch, onLift and onTap,
 * which change the selected scene object and set modified. Toolbar clicks start the catalog,
 * conceal, scribble and analyze screens, and their results come back through onActivityResult.
 * Saving runs in steps: startSaveProgress stores the save fields and asks for a flag-4 screenshot,
 * a flag-5 screenshot then builds hotspots and calls saveDesignWithTitle, and server replies
 * return through setResult, keyed by a label. The scene is captured into AppConfig.retainedState
 * on pause and restored after a delay on resume, and much other shared state lives in AppConfig
 * and AppConfig2 statics.
 */
package com.evrinex.valrinor;

import CyriLia.HotspotsGenerator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.controls.ImageOverlay;
import com.evrinex.valrinor.controls.colorPicker.ColorPickerDialog;
import com.evrinex.valrinor.controls.colorPicker.HorizontalGridViewProductTag;
import com.evrinex.valrinor.controls.colorPicker.ProductTagAdapter;
import com.evrinex.valrinor.controls.colorPicker.WallOrFloorDialog;
import com.evrinex.valrinor.data.ProductInfo;
import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.dialogs.SaveDialog;
import com.evrinex.valrinor.dialogs.SettingsDialog;
import com.evrinex.valrinor.dialogs.ShareDialog;
import com.evrinex.valrinor.listeners.ColorPickListener;
import com.evrinex.valrinor.listeners.FeedChangeListener;
import com.evrinex.valrinor.listeners.FloorPickListener;
import com.evrinex.valrinor.listeners.GestureListener;
import com.evrinex.valrinor.listeners.ImageDownloadListener;
import com.evrinex.valrinor.listeners.ProgressListener;
import com.evrinex.valrinor.listeners.SceneListener;
import com.evrinex.valrinor.listeners.ScreenshotListener;
import com.evrinex.valrinor.listeners.TexturePickListener;
import com.evrinex.valrinor.network.HttpUtils;
import com.evrinex.valrinor.network.ImageUploader;
import com.evrinex.valrinor.network.ServerRequest;
import com.evrinex.valrinor.prods.ProductsCatalogActivity;
import com.evrinex.valrinor.scene.GlView;
import com.evrinex.valrinor.scene.SceneController;
import com.evrinex.valrinor.scene.SceneSurface;
import com.evrinex.valrinor.util.Analytics;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.GestureHandler;
import com.evrinex.valrinor.util.HttpClientFactory;
import com.evrinex.valrinor.util.Logger;
import com.evrinex.valrinor.util.PendingTasks;
import com.evrinex.valrinor.util.RedesignLoader;
import com.evrinex.valrinor.util.RetainedState;
import com.evrinex.valrinor.util.SceneItem;
import com.evrinex.valrinor.util.TouchPoint;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.evrinex.valrinor.util.parsedObjects.JsonGenerator;
import com.b.a.ae;
import com.b.a.ah;
import com.b.a.am;
import com.b.a.ax;
import com.b.a.bg;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolActivity extends BaseActivity implements OnClickListener, FeedChangeListener, ScreenshotListener, ProgressListener, GestureListener,
		SceneListener {

	/**
	 * Result type of computeWallSide, which only ever returns WallNone, WallLeft, WallFront or
	 * WallRight; WallFloor and WallCeilling are never produced by the code here.
	 */
	public enum WallSide {
		WallNone, WallLeft, WallFront, WallRight, WallFloor, WallCeilling
	}

	/**
	 * Holds a SceneSurface below SDK 15 and a GlView otherwise; useNewGlView records which, and
	 * pauseGlView, resumeGlView and queueGlEvent cast by that flag, so the two must stay in step.
	 */
	public SurfaceView glSurface;
	private FrameLayout rootFrame;
	private ImageView vendorImage;
	private TextView productTitle;
	private View duplicateButton;
	private View restoreScaleButton;
	private View removeProductButton;
	private HorizontalGridViewProductTag productGrid;

	private ImageView overlayImage;

	private ImageButton productTagButton;
	private View productTagBar;

	private ImageButton liftButton;
	private ImageButton ungroupButton;

	/**
	 * Created once by startAutosaveTimer, cancelled in onPause and started again in onResume; it
	 * stays null until the first startAutosaveTimer call.
	 */
	private CountDownTimer autosaveTimer;

	// save design additional params
	protected String saveDescription;
	/**
	 * saveTitle, saveRoomType and saveDescription are set by startSaveProgress and read only when
	 * the flag-5 screenshot arrives, so they carry the dialog's values across the asynchronous
	 * screenshot steps.
	 */
	protected String saveTitle;
	protected String saveRoomType;
	/**
	 * Holds "1" or "0" from the isPublic flag and is passed as a string to
	 * CacheManager.saveDesign.
	 */
	protected String saveIsPublic;
	/**
	 * True when glSurface is a GlView; every cast of glSurface depends on it.
	 */
	private boolean useNewGlView;

	// screenshot bitmap
	private Bitmap hotspotsBitmap;

	/**
	 * Non-null only while the lift help overlay is attached; hideHelpScreen nulls it after the
	 * fade-out finishes.
	 */
	private RelativeLayout helpScreenView;
	private LinearLayout styleWallButton;
	private View scribbleDivider;
	/**
	 * Shows currentBitmap under the GL surface, because it is added to rootFrame first; scribble
	 * and conceal results replace its bitmap.
	 */
	private ImageOverlay imageOverlay;

	// LISTENERS
	private TagClickListener tagClickListener;
	private DialogInterface.OnCancelListener cancelListener;
	private DialogInterface.OnDismissListener dismissListener;

	// BUSINESS LOGIC
	public boolean isModified() {
		return modified;
	}

	/**
	 * The room photo taken from AppConfig; onCreate ends the activity when it is null, and it is
	 * read again after scribble and conceal results and in the delayed resume restore.
	 */
	public Bitmap currentBitmap;
	private boolean initialized;

	/**
	 * Starts true so the first onResume, which follows onCreate's own load, does not restore scene
	 * state; onResume clears it.
	 */
	private boolean skipFirstResume;
	private boolean resuming;
	/**
	 * Set false before a child screen is opened so onPause skips capturing state and the next
	 * onResume skips the reload; onResume sets it back to true after the check.
	 */
	private boolean allowReload;
	/**
	 * Set by exitWithResult so that the onPause during finishing does not capture scene state;
	 * captureTemporaryState clears it, so it suppresses one capture only.
	 */
	private boolean skipReload;
	private boolean exiting;
	/**
	 * Set after a product is added or duplicated and used up by the next onProgressUpdate, which
	 * then shows the save reminder and help screen path instead of the loading progress.
	 */
	public boolean needsSaveReminder;
	/**
	 * True for camera and gallery sources; it selects "90" instead of "100" as the value passed to
	 * CacheManager.saveDesign.
	 */
	public boolean highQualityScreenshot;

	private final float zoomStep;
	/**
	 * Read again from the scene scale before each pinch, so it holds no running total of its own
	 * between gestures.
	 */
	private float zoomScale;
	/**
	 * The "content" extra; when non-null, onCreate starts the design load on the shared executor.
	 */
	private String contentId;
	private SceneController sceneController;
	private GestureHandler gestureDetector;
	private Item designItem;
	public String source;
	private String designItemId;
	public String uploadedImageUrl;
	private String designTitle;
	private String designDescription;
	private String designRoomType;
	private boolean designIsPublic;
	private boolean autosaveSuppressed;
	private Intent shareIntent;

	public bg sceneEngine;
	private View activeOverlay;
	private boolean inSaveNavigation;
	/**
	 * pendingResultTime and pendingResultCode use -1 for none; exitTool reads the code and resets
	 * both.
	 */
	private long pendingResultTime;
	private int pendingResultCode;
	/**
	 * Unsaved-changes flag; gestures, tool results and recoveries set it, a save clears it, and
	 * the back key and share action ask to save while it is true.
	 */
	private boolean modified;
	private String designStreamSource;
	public boolean isAutosaveRecovery;
	/**
	 * Cached once by writeAutosaveScreenshot; while it is non-null the mask is not downloaded
	 * again.
	 */
	private Bitmap maskBitmap;
	private String maskUrl;
	/**
	 * The save reminder appears when the scene's changeCount is a multiple of this value, e.g. at
	 * 0, 7 and 14 changes.
	 */
	private int saveReminderInterval;

	/**
	 * Name used when a flag-3 screenshot arrives and saveDesignWithScreenshot runs.
	 */
	private String pendingScreenshotName;

	/**
	 * Id the server returns for a SaveDesign request; once set, a later save with the same title,
	 * or any save during autosave recovery, overrides that design instead of creating a new one.
	 */
	private String savedDesignId;
	/**
	 * Stops the real-scale unlock dialog from opening again on every pinch while one is already
	 * up.
	 */
	private boolean realScaleDialogShown;
	boolean outOfMemoryWarned;
	/**
	 * Key for the autosave entry and the "<key>mask" file: the item id when recovering an
	 * autosave, otherwise a random UUID made in onCreate.
	 */
	public String designKey;
	/**
	 * Object kept across a configuration change; onResume falls back to it when
	 * AppConfig.retainedState is null.
	 */
	private RetainedState retainedState;
	/**
	 * Minimum milliseconds since lastInteractionTime before dismissOverlays removes the overlay
	 * buttons.
	 */
	private final int dragMinInterval;
	/**
	 * Captured on touch down from the selected position's d field, or the selected collection's
	 * q().d; drag and lift deltas are multiplied by it, so moves scale with that value.
	 */
	private float dragScale;
	/**
	 * Set while onTap runs so that a tap arriving during it returns at once.
	 */
	boolean tapBusy;
	/**
	 * Selection saved in onPause and selected again after the delayed restore in onResume.
	 */
	private am pausedItem;
	private long lastInteractionTime;
	/**
	 * Last raw Y of a touch on the lift button; each move event lifts by the difference from it.
	 */
	private float lastTouchY;
	/**
	 * Makes sure the autosave-recovery detail request in setResult is sent only once per activity.
	 */
	private boolean autoSaveDone;
	/**
	 * Created in the constructor, so it is bound to the looper of the thread that builds the
	 * activity; it turns the worker thread's post-save JSON into a "Post save update" setResult
	 * call on that thread.
	 */
	private Handler messageHandler;

	/**
	 * Delete tag buttons added by the delete tool; removeOverlays takes them out of rootFrame and
	 * this list together.
	 */
	private final ArrayList<View> overlayViews;

	public ToolActivity() {
		zoomStep = 0.1f;
		sceneController = null;
		sceneEngine = new bg();
		overlayViews = new ArrayList<View>();
		pendingScreenshotName = null;
		initialized = false;
		skipFirstResume = true;
		resuming = true;
		allowReload = true;
		skipReload = false;
		exiting = false;
		needsSaveReminder = false;
		highQualityScreenshot = false;
		zoomScale = 1.0f;
		gestureDetector = new GestureHandler(10, this, this);
		designItem = null;
		autosaveSuppressed = false;
		inSaveNavigation = false;
		pendingResultTime = -1;
		pendingResultCode = -1;
		modified = false;
		isAutosaveRecovery = false;
		maskBitmap = null;
		saveReminderInterval = 7;
		savedDesignId = null;
		uploadedImageUrl = "";
		realScaleDialogShown = false;
		outOfMemoryWarned = false;
		designKey = null;
		dragMinInterval = 700;
		dragScale = 0.0f;
		tapBusy = false;
		lastInteractionTime = 0;
		overlayImage = null;
		cancelListener = new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		};
		dismissListener = new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(final DialogInterface dialog) {
			}
		};
		autoSaveDone = false;
		messageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// A null payload (no response body or a failed request) reaches setResult as null,
				// which shows the server error dialog.
				String result = msg.obj != null ? msg.obj.toString() : null;
				setResult(result, "Post save update");
			}
		};
	}

	/**
	 * Builds the editor: checks that the photo exists, reads the intent extras, picks the autosave
	 * or normal item, stacks the image overlay, GL surface and toolbar, starts the design load in
	 * the background and replays any product or collection waiting in AppConfig.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which is why both calls come
		// first.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Clears leftover tasks from an earlier editor session before any new loading starts.
		PendingTasks.getInstance().reset();

		currentBitmap = AppConfig.getCurrentBitmap();
		// Returning here leaves no views or controller built, so the activity only finishes.
		if (currentBitmap == null) {
			// the background image could not be loaded
			finish();
			return;
		}

		// Screen size is measured only when neither the category nor the width is known yet; the
		// width then decides AppConfig2.screenCategory.
		if (AppConfig2.screenCategory == 0 && AppConfig.getScreenWidth() == 0) {
			Display display = getWindowManager().getDefaultDisplay();
			AppConfig.setScreenWidth(display.getWidth());
			AppConfig.setScreenHeight(display.getHeight());
			AppConfig2.screenCategory = AppUtils.getScreenCategory(AppConfig.getScreenWidth());
		}

		this.contentId = getIntent().getStringExtra("content");
		this.source = getIntent().getStringExtra("source");
		this.designStreamSource = getIntent().getStringExtra("design stream source");
		this.designItemId = getIntent().getStringExtra("itemID");
		this.designTitle = getIntent().getStringExtra("itemTitle");
		this.designRoomType = getIntent().getStringExtra("itemRoomType");
		this.designDescription = getIntent().getStringExtra("itemDesc");
		this.designIsPublic = getIntent().getBooleanExtra("isPublic", true);

		this.maskUrl = getIntent().getStringExtra("maskUrl");
		Logger.info("_TEST_", "ITEM ID for MASK" + designItemId);
		// If the tool activity loaded after the user took photo we set it as
		// unsaved
		if (this.source.equals("camera") || this.source.equals("gallery")) {
			modified = true;
			highQualityScreenshot = true;
			AppConfig.realScaleLocked = false;
		}

		Analytics.track("Load design Tool", "Load Origin", sourceLabel(), "D Tool Tally", "D Tool Last Seen");

		// Autosave recovery loads the item from "<itemID>.bin" and reuses the item id as
		// designKey, so clearAutosave later targets that same entry; other sources use the shared
		// item map and a fresh key.
		if ("autosave source tool".equals(source)) {
			isAutosaveRecovery = true;
			modified = true;
			this.designKey = this.designItemId;
			this.designItem = AppUtils.loadItem(this.designItemId + ".bin", this);
		} else {
			this.designKey = UUID.randomUUID().toString();
			this.designItem = AppConfig2.items.get(this.designItemId);
		}

		setContentView(R.layout.tool);
		rootFrame = (FrameLayout) findViewById(R.id.mainFrameLayout);

		this.imageOverlay = new ImageOverlay(this);
		this.imageOverlay.setImageBitmap(this.currentBitmap);
		// Added before glSurface so the photo stays beneath it; FrameLayout draws later children
		// on top.
		this.rootFrame.addView(this.imageOverlay, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

		tagClickListener = new TagClickListener();

		this.sceneController = new SceneController(this, sceneEngine);
		this.sceneController.cancelled = false;

		this.sceneController.setProgressListener(this);
		this.sceneController.setScreenshotListener(this);
		this.sceneController.setSceneListener(this);

		// SDK versions below 15 get SceneSurface and later ones GlView; both take the same
		// controller and arguments.
		if (Build.VERSION.SDK_INT < 15) {
			useNewGlView = false;
			glSurface = new SceneSurface(this.sceneController, this, 16, 8, true);
		} else {
			useNewGlView = true;
			glSurface = new GlView(this.sceneController, this, 16, 8, true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Media-overlay Z order lets the GL surface be shown over the window content below it.
			glSurface.setZOrderMediaOverlay(true);
		}
		rootFrame.addView(glSurface, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

		View.inflate(this, R.layout.products_tb, rootFrame);

		// reset the paint and texture selections
		AppConfig.setColorIndex(-1);
		AppConfig.setTextureIndex(-1);
		AppConfig.setFloorIndex(-1);
		AppConfig.setWallpaperIndex(-1);
		AppConfig.setCategoryIndex(-1);
		AppConfig.toolVersion = "1.2";

		final int screenWidth = AppConfig.getScreenWidth();
		final int screenHeight = AppConfig.getScreenHeight();

		if (this.contentId != null) {
			CacheManager.getInstance().showProgress(this);
			// The Thread object is used only as a Runnable; the executor calls run on one of its
			// workers, so the design loads off the UI thread.
			Runnable r = new Thread() {
				@Override
				public void run() {

					// A progress dialog left in AppConfig by a previous screen is dismissed before
					// loading, since CacheManager shows its own.
					if (AppConfig.progressDialog != null) {
						AppConfig.progressDialog.dismiss();
						AppConfig.progressDialog = null;
					}

					// A missing item gives an empty response string, so loadDesign works from
					// contentId alone.
					String io = designItem != null ? designItem.redesignResponse : "";
					sceneController.loadDesign(io, contentId, CacheManager.getInstance().getProgress(), screenWidth, screenHeight, designStreamSource);
				}
			};
			AppConfig2.executor.execute(r);
		}

		AppUtils.configureWindow(this, 1, false);

		// Set when the activity was rebuilt after a configuration change; onResume uses it if
		// AppConfig.retainedState has been cleared.
		if (getLastNonConfigurationInstance() != null) {
			retainedState = (RetainedState) getLastNonConfigurationInstance();
		}

		// Buttons must exist before the pending product replay below, because the add path can
		// show them.
		createProductTagButton();
		createLiftButton();
		createUngroupButton();

		// A product or collection chosen elsewhere is handled as if the catalog had returned
		// result code 13 or 132, with a null intent.
		if (AppConfig.getPendingProduct() != null) {
			onActivityResult(1, 13, null);
		} else if (AppConfig.getPendingCollection() != null) {
			onActivityResult(1, 132, null);
		}

		// Saved so onResume can compare the current scale with it and rescale the scene.
		AppConfig.lastScale = AppConfig.getCurrentScale();
		initialized = true;
		Logger.debug("_DEBUG_", "ToolActivity onCreate Done!");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	// UTILITY FUNCTIONS//
	private String sourceLabel() {
		if ("camera".equals(this.source) || "gallery".equals(this.source) || "4".equals(designStreamSource)) {
			return "New Design";
		} else if ("autosave source tool".equals(this.source)) {
			return "Autosave recovery";
		} else if ("product catalog source home".equals(this.source) || "product catalog source menu".equals(this.source)) {
			return "Catalog";
		} else {
			return "Redesign";
		}

	}

	// AUTO SAVE AFTER A TIME //
	public void startAutosaveTimer() {
		if (this.autosaveTimer == null) {
			sceneController.autosaveRequested = true;
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					autosaveTimer = new CountDownTimer((Integer.valueOf(AppConfig2.getInstance().getConfig(ToolActivity.this).get("autosave").getAsJsonObject()
							.get("timer_cycle_sec").getAsString())) * 1000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {

						}

						@Override
						public void onFinish() {
							if (modified) {
								sceneController.autosaveRequested = true;
							}
							autosaveTimer.start();
						}

					};
					autosaveTimer.start();
				}
			});
		}
	}

	/**
	 * Runs only when the scene has no pending items; any exception is shown as an error dialog
	 * rather than thrown to the caller.
	 */
	public void autoSave() {
		try {
			if (sceneController.getPendingItems().size() == 0) {
				Logger.debug("_DEBUG_", "Auto save started");
				this.writeAutosaveScreenshot();
			}
		} catch (Exception e) {
			DialogUtils.showError(ToolActivity.this, e);
		}
	}

	/**
	 * Clears overlays and the selection before the save dialog, then opens it with the design
	 * title filled in, except when designStreamSource is "4" or "1" and nothing has been saved
	 * yet. For example stream "4" with savedDesignId null gives an empty title, while after a
	 * first save the title is kept.
	 */
	public void saveDesign() {
		sceneController.refreshRequested = true;

		dismissOverlays();
		sceneController.selectObject((am) null);

		if (!"4".equals(designStreamSource) && !"1".equals(designStreamSource)
				|| !TextUtils.isEmpty(savedDesignId)) {

			new SaveDialog(ToolActivity.this, designTitle, designDescription, designRoomType, hasDesignItem(), designIsPublic).show();
		} else {
			new SaveDialog(ToolActivity.this, "", designDescription, designRoomType, hasDesignItem(), designIsPublic).show();
		}
	}

	/**
	 * The && binds first: true when a design was saved in this session, or when the editor came
	 * from "my home mobile designs" with an item id.
	 */
	private boolean hasDesignItem() {
		return savedDesignId != null || "my home mobile designs".equals(source) && designItemId != null;
	}

	public void askSaveDesign() {
		showSaveDialog(R.string.save_design_question);
	}

	public void askSaveBeforeSharing() {
		showSaveDialog(R.string.save_design_before_sharing);
	}

	/**
	 * Shared by the exit and share prompts. Save clears the autosave entry and then saves, or
	 * opens sign-in when logged out. Cancel exits the editor only for the exit question; for the
	 * share prompt it just closes the dialog.
	 */
	protected void showSaveDialog(final int messageRes) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ToolActivity.this);
		alertDialogBuilder.setInverseBackgroundForced(true);
		alertDialogBuilder.setMessage(getResources().getString(messageRes));
		alertDialogBuilder.setPositiveButton(getResources().getString(R.string.save_design), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				AppUtils.clearAutosave(designKey);
				if (AppUtils.isLoggedIn()) {
					saveDesign();
				} else {
					// go to sign in page
					CacheManager.getInstance().showLogin(AppConfig2.currentActivity, null, 1);

					Analytics.track("View Sign in Dialog", new String[] { "Load Origin", "Save Design" });
				}
				dialog.dismiss();
			}
		});

		alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int id) {
				if (messageRes == R.string.save_design_question) {
					AppUtils.clearAutosave(designKey);
					exitTool();
				}
				dialog.dismiss();
			}
		});
		alertDialogBuilder.create().show();

	}

	/**
	 * Writes the current photo, the decoded current-design image and a thumbnail to private files
	 * under fresh UUID names, and saves the scene in between. The progress dialog is dismissed in
	 * finally, whether or not a step throws.
	 */
	public void saveDesignWithScreenshot(final String name, Bitmap screenShot) {
		final String id = UUID.randomUUID().toString();

		final String keyForScreenshot = UUID.randomUUID().toString();
		final String thumbName = UUID.randomUUID().toString();

		FileOutputStream out = null;
		Bitmap scaledBitmap = null;
		try {
			out = openFileOutput(id, MODE_PRIVATE);

			// Save the current bitmap to storage
			currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();

			// The decoded copy is recycled right after writing, to free its memory before the
			// scene save.
			scaledBitmap = DialogUtils.decodeBitmap(AppConfig.getCurrentDesign().getImageData());
			out = openFileOutput(keyForScreenshot, MODE_PRIVATE);
			scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			scaledBitmap.recycle();
			scaledBitmap = null;

			sceneController.saveScene(name);
			// write the thumbnail.
			writeThumbnail(screenShot, thumbName);

		} catch (Exception e) {
			DialogUtils.showError(ToolActivity.this, e);
		} finally {
			CacheManager.getInstance().dismissProgress();
		}
	}

	// downloads the design mask once and stores it under the design key
	private void writeAutosaveScreenshot() {

		// Downloads the mask only when not recovering an autosave, when maskUrl is neither empty
		// nor the text "null", and when it has not been cached yet.
		if (!"autosave source tool".equals(this.source) && this.maskUrl != null && !this.maskUrl.equals("") && !this.maskUrl.equals("null")
				&& this.maskBitmap == null) {

			// The ImageView is never shown; it only receives the downloaded image so the listener
			// can read it back from its background.
			final ImageView maskView = new ImageView(this);
			RedesignLoader rl = new RedesignLoader(this, (String) null, false);
			rl.listener = new ImageDownloadListener() {

				@Override
				public void onImageDownloadComplete(RedesignLoader loader, String res) {
					final BitmapDrawable maskDrawable = (BitmapDrawable) maskView.getBackground();
					if (maskDrawable != null && maskDrawable.getBitmap() != null) {
						maskBitmap = maskDrawable.getBitmap();
						// The PNG write runs on the shared executor, keeping file I/O off the UI
						// thread; failures are only printed.
						new AsyncTask<Bitmap, Void, Bitmap>() {

							@Override
							protected Bitmap doInBackground(Bitmap... params) {

								FileOutputStream out = null;
								try {
									out = openFileOutput(designKey + "mask", MODE_PRIVATE);
									params[0].compress(Bitmap.CompressFormat.PNG, 100, out);
									out.close();
								} catch (Exception ex) {
									ex.printStackTrace();
								}
								return null;
							}

							@Override
							protected void onPostExecute(Bitmap result) {
							}
						}.executeOnExecutor(AppConfig2.executor, maskBitmap);
					}
				}
			};
			rl.load(maskUrl, maskView, 1024, 768, false, null);
		}
	}

	/**
	 * Saves the scene and uploads it. Pending items are discarded first so they are not part of
	 * the save, then the scene, photo and thumbnail are written. Next comes the choice between
	 * overriding an existing design and creating a new one, and the request goes to
	 * CacheManager.saveDesign, with the mask when one is downloaded.
	 */
	public void saveDesignWithTitle(final String name, Bitmap screenShot, final String desc, final String roomType,
			final String hotspotsJson) {
		final String keyForDesign = UUID.randomUUID().toString();
		final String keyForScreenshot = UUID.randomUUID().toString();
		final String thumbName = UUID.randomUUID().toString();
		FileOutputStream out = null;
		try {
			discardPendingItems();

			// Save the current scene to storage
			final String saveResult = sceneController.saveScene(name);

			// A null scene result stops the save here, before the change counter, files and
			// modified flag are touched.
			if (saveResult == null) {
				DialogUtils.showMessage(R.string.error_processing_request, ToolActivity.this, false);
				return;
			}

			// Resetting the counter restarts the reminder cycle in onProgressUpdate.
			sceneController.changeCount = 0;

			// Save the current bitmap to storage
			out = openFileOutput(keyForDesign, MODE_PRIVATE);
			this.currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();

			// write the thumbnail.
			writeThumbnail(screenShot, thumbName);

			String d = null;
			// An unchanged title (compared case-insensitively) on a design opened from "my home
			// mobile designs", or an autosave recovery, targets the opened item; its cached
			// redesignResponse is dropped so it is not reused.
			if ("my home mobile designs".equals(this.source) && name.equalsIgnoreCase(this.designTitle) || "autosave source tool".equals(this.source)) {
				d = this.designItemId;
				if (designItem != null) {
					designItem.redesignResponse = null;
				}
			}

			// a design saved before under the same title is overridden
			if (savedDesignId != null && (name.equalsIgnoreCase(this.designTitle) || "autosave source tool".equals(this.source))) {
				d = savedDesignId;
			}

			this.designTitle = name;
			this.designDescription = desc;
			this.designRoomType = roomType;

			if (d != null && !d.equals("")) {
				Logger.debug("_DEBUG_", "designId as " + d);
				// Removing before adding keeps one copy of the id in each list, placed at the end.
				AppConfig2.savedDesignIds.remove(d);
				AppConfig2.updatedDesignIds.remove(d);
				AppConfig2.savedDesignIds.add(d);
				AppConfig2.updatedDesignIds.add(d);
				// track design override
				Analytics.track("design save override");

			} else {
				// track new design save
				Analytics.track("design save");
			}

			// During autosave recovery the lists above are updated, but the save request itself
			// carries no id.
			if ("autosave source tool".equals(this.source)) {
				d = null;
			}

			if (this.maskUrl != null && !this.maskUrl.equals("")) {
				Logger.debug("_DEBUG_", "maskUrl as " + this.maskUrl);

				final ImageView maskView = new ImageView(this);
				RedesignLoader rl = new RedesignLoader(this, (String) null, false);

				// Copied into a final local so the download listener can use it after d changes.
				final String designId = d;
				rl.listener = new ImageDownloadListener() {

					@Override
					public void onImageDownloadComplete(RedesignLoader loader, String res) {
						Bitmap bitmap = null;
						try {
							BitmapDrawable maskDrawable = (BitmapDrawable) maskView.getBackground();
							bitmap = maskDrawable != null ? maskDrawable.getBitmap() : null;
						} catch (Exception e) {

						}

						// The mask bitmap may be null if the download gave no drawable; saveDesign
						// is still called.
						CacheManager.getInstance().saveDesign(ToolActivity.this, ToolActivity.this, name, saveResult, designId, "secret", desc, roomType, thumbName,
								saveIsPublic, bitmap, designItemId, highQualityScreenshot ? "90" : "100", hotspotsJson);

					}
				};
				rl.load(this.maskUrl, maskView, 1024, 768, false, null);

			} else {
				Logger.debug("_DEBUG_", "maskUrl not Null ");
				CacheManager.getInstance().saveDesign(ToolActivity.this, ToolActivity.this, name, saveResult, d, "secret", desc, roomType, thumbName, saveIsPublic,
						null, designItemId, highQualityScreenshot ? "90" : "100", hotspotsJson);
			}

		} catch (Exception e) {
			DialogUtils.showError(ToolActivity.this, e);
		}

		// Back to default
		modified = false;

		if ("autosave source tool".equals(this.source)) {
			AppUtils.clearAutosave(designKey);
		}

	}

	/**
	 * Copies the screenshot at full size with an identity matrix and writes it as a PNG private
	 * file named thumbName; write failures are shown as an error dialog.
	 */
	private void writeThumbnail(Bitmap screenShot, final String thumbName) {
		FileOutputStream out;
		int screenShotWidth = screenShot.getWidth();
		int screenShotHeight = screenShot.getHeight();

		float rateWidth = (float) 150 / (float) screenShotWidth;
		float rateHeight = (float) 120 / (float) screenShotHeight;

		Matrix matrix = new Matrix();

		screenShot = Bitmap.createBitmap(screenShot, 0, 0, screenShotWidth, screenShotHeight, matrix, false);

		try {
			out = openFileOutput(thumbName, MODE_PRIVATE);

			screenShot.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			DialogUtils.showError(ToolActivity.this, e);
		}
	}

	/**
	 * Without force, unsaved changes lead to the save prompt instead of leaving. Otherwise the
	 * paint and texture selections are reset, skipReload keeps onPause from capturing state, the
	 * result code is set, the autosave entry is cleared and the activity finishes.
	 */
	public void exitWithResult(final boolean forceExit, int code) {

		if (!forceExit && modified) {
			askSaveDesign();
		} else {
			AppConfig.setColorIndex(-1);
			AppConfig.setTextureIndex(-1);
			AppConfig.setFloorIndex(-1);
			AppConfig.setWallpaperIndex(-1);
			AppConfig.setCategoryIndex(-1);

			// don't save the current state.
			skipReload = true;
			this.setResult(code);
			getIntent().getExtras().getString(this.getApplicationContext().getPackageName() + ".from_home");

			exiting = true;
			AppUtils.clearAutosave(designKey);

			finish();
		}
	}

	/**
	 * With no pending code (below zero) it leaves with result 2; a pending code of 1 leaves with
	 * 1111. The pending fields and autosave suppression are then reset to their defaults.
	 */
	public void exitTool() {
		inSaveNavigation = true;
		if (pendingResultCode >= 0) {
		} else {
			exitWithResult(true, 2);
		}

		if (pendingResultCode == 1) {
			exitWithResult(true, 1111);
		}

		inSaveNavigation = false;
		pendingResultTime = -1;
		pendingResultCode = -1;
		autosaveSuppressed = false;

		finish();
	}

	/**
	 * Opens the catalog for request code 1; onActivityResult handles codes 13 and 132 from it.
	 * allowReload is cleared so the pause and resume around it do not capture and restore the
	 * scene.
	 */
	private void openCatalog() {
		removeProductTagBar();
		Analytics.track("redesign open catalog");

		allowReload = false;
		Intent intent = new Intent(ToolActivity.this, ProductsCatalogActivity.class);
		intent.putExtra("source", "product catalog source tool");
		startActivityForResult(intent, 1);

		dismissOverlays();
	}

	/**
	 * When real scale is locked, a dialog first asks whether to keep it; only the unlock choice
	 * opens AnalyzeActivity and clears the lock. When unlocked it opens at once. Request code 0
	 * results fall into onActivityResult's result-12 branch.
	 */
	private void openRealScale() {
		if (AppConfig.realScaleLocked) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ToolActivity.this);
			alertDialogBuilder.setTitle(R.string.unlock_real_scale_title);
			alertDialogBuilder.setMessage(R.string.unlock_real_scale);
			alertDialogBuilder.setPositiveButton(R.string.keep_real_scale, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			alertDialogBuilder.setNegativeButton(R.string.unlock, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					dialog.dismiss();

					dismissOverlays();

					removeProductTagBar();

					Intent intent = new Intent(ToolActivity.this, AnalyzeActivity.class);
					intent.putExtra("from", "tool");
					ToolActivity.this.startActivityForResult(intent, 0);

					AppConfig.realScaleLocked = false;
				}

			});

			alertDialogBuilder.create();
			alertDialogBuilder.show();

			Analytics.track("View Unlock Real Scale Dialog", new String[] { "Unlock Trigger", "Real Scale Button" });
		} else {
			dismissOverlays();

			removeProductTagBar();

			Intent intent = new Intent(ToolActivity.this, AnalyzeActivity.class);
			intent.putExtra("from", "tool");
			ToolActivity.this.startActivityForResult(intent, 0);
		}
	}

	/**
	 * Does nothing without a selected object, or when the brand URL is null or the text "null";
	 * otherwise it opens the URL in BrowserActivity with request code 0.
	 */
	private void openBrandSite(final Product p) {
		if (sceneController.getSelectedObject() == null) {
			return;
		}

		if (p.get_brandUrlWeb() == null || "null".equals(p.get_brandUrlWeb())) {
			return;
		}

		allowReload = false;
		Analytics.track("catalog brand site visit", "product_id", p.getInternalId());

		Intent intent = new Intent(ToolActivity.this, BrowserActivity.class);
		intent.putExtra("site", p.get_brandUrlWeb());
		intent.putExtra("source", "product tag source tool");
		intent.putExtra("product_id", p.getInternalId());
		intent.putExtra("vendor", p.get_brand_name());
		intent.putExtra("removeContextExitItems", true);
		startActivityForResult(intent, 0);
	}

	// CREATE PRODUCT TAG
	private void updateProductTag() {
		if (productTagBar != null && sceneController.getSelectedProduct() != null) {
			vendorImage.setBackgroundColor(Color.WHITE);

			// With a brand URL the placeholder is cleared before the vendor thumbnail loads;
			// without one the app logo stays.
			if ((sceneController.getSelectedProduct().get_brandUrlWeb() != null) && (!"null".equals(sceneController.getSelectedProduct().get_brandUrlWeb()))) {
				vendorImage.setImageBitmap(null);
			} else {
				vendorImage.setImageResource(R.drawable.logo_icon_home);
			}

			// a single image gets an extra left padding
			if (sceneController.getSelectedProduct().images != null && sceneController.getSelectedProduct().images.size() == 1) {
				int rightPadding = (int) getResources().getDimension(R.dimen.product_tag_bar_image_pad_when_only_one);
				productGrid.setPadding(rightPadding, 0, 0, 0);
			} else {
				productGrid.setPadding(0, 0, 0, 0);
			}

			if (!AppConfig.realScaleLocked && sceneController.getScale() == sceneController.getSelectedProduct().originScale) {
			}
			restoreScaleButton.setBackgroundResource(R.drawable.btn_valrinor_dialog_item_bg);

			ProductTagAdapter productTagAdapter = new ProductTagAdapter(this, sceneController.getSelectedProduct().images);

			productGrid.setAdapter(productTagAdapter);

			String directory = sceneController.getSelectedProduct().getInternalId();
			String url = sceneController.getSelectedProduct().get_vendor_thumb();

			RedesignLoader rl = new RedesignLoader(this, directory, false);
			rl.detectFormat = false;
			rl.load(url, vendorImage, vendorImage.getLayoutParams().width, vendorImage.getLayoutParams().height, true, null);

			productTitle.setText(sceneController.getSelectedProduct().get_product_name());

		}
	}

	/**
	 * Inflates the tag bar at the bottom right, as wide as product_tag_bar_width and as tall as
	 * the screen minus the top bar minus 4 px. It then fills in the selected product's images,
	 * title and vendor thumbnail and wires its buttons. Views are looked up through the activity
	 * after the bar is added, and every listener reads the selected product at click time.
	 */
	private void createProductTagBar() {
		if (sceneController.getSelectedProduct() != null) {
			Analytics.track("product info open", "model_id", sceneController.getSelectedProduct().getInternalId());
			Analytics.track("Highlight Product", new String[] { "Content ID", sceneController.getSelectedProduct().getInternalId() });

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			productTagBar = inflater.inflate(R.layout.product_tag_bar, null);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.product_tag_bar_width),
					AppConfig.getScreenHeight() - DialogUtils.getTopBarHeight(this) - 4, Gravity.RIGHT | Gravity.BOTTOM);

			rootFrame.addView(this.productTagBar, lp);

			vendorImage = (ImageView) findViewById(R.id.productTagVendorImg);
			productTitle = (TextView) findViewById(R.id.productTagTitle);
			productGrid = (HorizontalGridViewProductTag) findViewById(R.id.gridViewProductTag);
			productGrid.setEnabled(false);

			duplicateButton = findViewById(R.id.duplicateProductBtn);
			restoreScaleButton = findViewById(R.id.restoreScaleBtn);
			removeProductButton = findViewById(R.id.removeProductBtn);

			// a single image gets an extra left padding
			if (sceneController.getSelectedProduct().images != null && sceneController.getSelectedProduct().images.size() == 1) {
				int rightPadding = (int) getResources().getDimension(R.dimen.product_tag_bar_image_pad_when_only_one);
				productGrid.setPadding(rightPadding, 0, 0, 0);
			} else {
				productGrid.setPadding(0, 0, 0, 0);
			}
			ProductTagAdapter productTagAdapter = new ProductTagAdapter(this, sceneController.getSelectedProduct().images);
			productGrid.setAdapter(productTagAdapter);

			String directory = sceneController.getSelectedProduct().getInternalId();
			String url = sceneController.getSelectedProduct().get_vendor_thumb();

			RedesignLoader rl = new RedesignLoader(this, directory, false);
			rl.detectFormat = false;
			rl.load(url, vendorImage, vendorImage.getLayoutParams().width, vendorImage.getLayoutParams().height, true, null);

			productTitle.setText(sceneController.getSelectedProduct().get_product_name());

			restoreScaleButton.setBackgroundResource(R.drawable.btn_valrinor_dialog_item_bg);
			if ((sceneController.getSelectedProduct().get_brandUrlWeb() != null) && (!"null".equals(sceneController.getSelectedProduct().get_brandUrlWeb()))) {
				vendorImage.setImageBitmap(null);
			} else {
				vendorImage.setImageResource(R.drawable.logo_icon_home);
			}

			productTitle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					Analytics.track("product info brand logo click", "visit_url", sceneController.getSelectedProduct().getInternalId());
					openBrandSite(sceneController.getSelectedProduct());
				}
			});

			vendorImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					Analytics.track("product info brand logo click", "visit_url", sceneController.getSelectedProduct().getInternalId());
					openBrandSite(sceneController.getSelectedProduct());
				}
			});

			this.duplicateButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {

					// Duplicating puts the selected product back as the product to add and follows
					// the same queue path as a catalog result 13, including restoring retained
					// state when reload is allowed.
					if (sceneController.getSelectedObject() != null && sceneController.getSelectedProduct() != null) {
						Analytics.track("product info action duplicate", "model_id", sceneController.getSelectedProduct().getInternalId());
						Analytics.track("Duplicate Product", new String[] { "Product ID", sceneController.getSelectedProduct().getInternalId() });

						AppConfig.setProductToAdd(sceneController.getSelectedProduct());

						sceneController.addStatus = -1;

						CacheManager.getInstance().showProgress(ToolActivity.this);

						CacheManager.getInstance().setProgressMessage(getString(R.string.redesign_loading_add));

						sceneController.setProgress(CacheManager.getInstance().getProgress());

						CacheManager.getInstance().showProgress(ToolActivity.this);
						if (allowReload) {
							if (AppConfig.retainedState != null) {
								sceneController.restoreState(AppConfig.retainedState, CacheManager.getInstance().getProgress());
								AppConfig.retainedState = null;
							}
						}

						sceneController.processQueue();
						needsSaveReminder = true;
					}
				}
			});

			this.restoreScaleButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {

					if (sceneController.getSelectedObject() == null || sceneController.getSelectedProduct() == null) {
						return;
					}

					// A locked real scale, or a scale that already equals the product's
					// originScale (exact float compare), leaves the button doing nothing.
					if (AppConfig.realScaleLocked || sceneController.getScale() == sceneController.getSelectedProduct().originScale) {
						return;
					}

					Analytics.track("product info action restore scale", "model_id", sceneController.getSelectedProduct().getInternalId());
					Analytics.track("Restore Scale", new String[] { "Product ID", sceneController.getSelectedProduct().getInternalId() });

					if (sceneController.getScale() != sceneController.getSelectedProduct().originScale) {
						sceneController.setScale(sceneController.getSelectedProduct().originScale);
					}

					restoreScaleButton.setBackgroundResource(R.drawable.btn_valrinor_dialog_item_bg);
				}
			});

			this.removeProductButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {

					if (sceneController.getSelectedObject() == null || sceneController.getSelectedProduct() == null) {
						return;
					}

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ToolActivity.this);
					alertDialogBuilder.setMessage(R.string.confirm_delete_product);
					alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								if (sceneController != null && sceneController.getSelectedProduct() != null && sceneController.getSelectedObject() != null) {
									Analytics.track("product info action delete", "model_id", sceneController.getSelectedProduct().getInternalId());
									Analytics.track("Delete Product", new String[] { "Product ID", sceneController.getSelectedProduct().getInternalId() });
									// Only the screen-coordinate key matching the selected
									// object's k() is removed, and the tag bar closes with it;
									// errors are shown and the dialog still closes.
									HashMap<String, ax> coords = sceneController.getScreenCoordinates();

									dismissOverlays();

									for (String k : coords.keySet()) {
										if (k != null && k.equals(sceneController.getSelectedObject().k())) {
											sceneController.removeObject(k);
											removeProductTagBar();
										}
									}
								}
							} catch (Exception e) {
								DialogUtils.showError(ToolActivity.this, e);
							}
							dialog.dismiss();
						}
					});

					alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

					alertDialogBuilder.create();
					alertDialogBuilder.show();
				}
			});
		}
	}

	/**
	 * Nulling the field is what the tag button toggle, onPinch and the back key check to see that
	 * the bar is closed.
	 */
	private void removeProductTagBar() {
		rootFrame.removeView(productTagBar);
		productTagBar = null;
	}

	// CREATE PRODUCT TAG BUTTON
	private void createProductTagButton() {
		productTagButton = new ImageButton(this);
		productTagButton.setBackgroundResource(R.drawable.btn_product_tag);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		productTagButton.setLayoutParams(lp);

		productTagButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

				if (productTagBar == null) {
					createProductTagBar();
				} else {
					removeProductTagBar();
				}
			}
		});
		productTagButton.setVisibility(View.INVISIBLE);
		rootFrame.addView(productTagButton);
	}

	/**
	 * Runs on the UI thread because it can be called from scene callbacks. It builds an ax from
	 * entries 0, 2 minus 3 and 4 of the selected object's t().f() array, applies d with the scene
	 * scale and k with the selected position, and converts it with ae.a and the camera. The button
	 * is moved by its own width from that point on both axes, then clamped between 0 and width-80
	 * and between the top bar and height-80; e.g. x 30 with a 64 px button gives -34, clamped to
	 * 0.
	 */
	public void showProductTagButton() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (productTagButton == null) {
					createProductTagButton();
				} else {
					if (sceneController.getSelectedObject() != null) {
						try {
							productTagButton.setVisibility(View.VISIBLE);
							FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							lp.gravity = Gravity.LEFT | Gravity.TOP;
							float[] bb = sceneController.getSelectedObject().t().f();
							ax d = new ax(bb[0], bb[2] - bb[3], bb[4]);
							d.d(sceneController.getScale());
							d.k(sceneController.getSelectedPosition());
							ax screenPoint = ae.a(sceneEngine.b(), sceneController.getCamera(), d);

							if (screenPoint != null) {
								lp.leftMargin = (int) (screenPoint.b) - productTagButton.getWidth();
								lp.topMargin = (int) (screenPoint.c) - productTagButton.getWidth();

								if (lp.leftMargin < 0)
									lp.leftMargin = 0;
								if (lp.leftMargin > AppConfig.getScreenWidth() - 80)
									lp.leftMargin = AppConfig.getScreenWidth() - 80;
								if (lp.topMargin < DialogUtils.getTopBarHeight(ToolActivity.this))
									lp.topMargin = DialogUtils.getTopBarHeight(ToolActivity.this);
								if (lp.topMargin > AppConfig.getScreenHeight() - 80)
									lp.topMargin = AppConfig.getScreenHeight() - 80;

								productTagButton.setLayoutParams(lp);
							}
						} catch (Exception e) {
							DialogUtils.showError(ToolActivity.this, e);
						}
					}
				}
			}
		});
	}

	public void hideProductTagButton() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (productTagButton != null) {
					productTagButton.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	// CREATE LIFT BUTTON
	private void createLiftButton() {
		liftButton = new ImageButton(this);
		liftButton.setBackgroundResource(R.drawable.btn_lift);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		liftButton.setLayoutParams(lp);

		liftButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_1_DOWN) {
					lastTouchY = event.getRawY();
					v.setBackgroundResource(R.drawable.lift_pressed);
				}

				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					float newTouchY = event.getRawY();

					float deltaY = (newTouchY - lastTouchY);
					v.setBackgroundResource(R.drawable.lift_pressed);
					if (deltaY != 0.0f && sceneController.getSelectedObject() != null) {
						// The scale is taken from the collection object when a collection is
						// selected, otherwise from the selected position's d field.
						float scale = sceneController.collectionSelected ? sceneController.getSelectedCollection().getObject().q().d
								: sceneController.getSelectedPosition().d;
						sceneController.lift(scale * deltaY / getResources().getDimension(R.dimen.gesture_move_x));
						modified = true;
					}

					lastTouchY = newTouchY;
				}

				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.lift);
				}

				return false;
			}
		});

		liftButton.setVisibility(View.INVISIBLE);
		rootFrame.addView(liftButton);
	}

	/**
	 * Shows the lift button only for a liftable selection and hides it otherwise. It uses entries
	 * 1, 2 and 4 of the bounds array, with no offset from the point, and is clamped to width-81
	 * and height-197 instead of the tag button's 80.
	 */
	public void showLiftButton() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (liftButton == null) {
					createLiftButton();
				} else if (sceneController.getSelectedObject() != null && sceneController.isLiftable()) {
					try {
						liftButton.setVisibility(View.VISIBLE);
						FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						lp.gravity = Gravity.LEFT | Gravity.TOP;
						float[] bb = sceneController.getSelectedObject().t().f();
						ax d = new ax(bb[1], bb[2], bb[4]);
						d.d(sceneController.getScale());
						d.k(sceneController.getSelectedPosition());
						ax screenPoint = ae.a(sceneEngine.b(), sceneController.getCamera(), d);

						if (screenPoint != null) {
							lp.leftMargin = (int) (screenPoint.b);
							lp.topMargin = (int) (screenPoint.c);

							if (lp.leftMargin < 0)
								lp.leftMargin = 0;
							if (lp.leftMargin > AppConfig.getScreenWidth() - 81)
								lp.leftMargin = AppConfig.getScreenWidth() - 81;
							if (lp.topMargin < DialogUtils.getTopBarHeight(ToolActivity.this))
								lp.topMargin = DialogUtils.getTopBarHeight(ToolActivity.this);
							if (lp.topMargin > AppConfig.getScreenHeight() - 197)
								lp.topMargin = AppConfig.getScreenHeight() - 197;

							liftButton.setLayoutParams(lp);
						}
					} catch (Exception e) {
						DialogUtils.showError(ToolActivity.this, e);
					}
				} else {
					hideLiftButton();
				}
			}
		});
	}

	public void hideLiftButton() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (liftButton != null) {
					liftButton.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	// CREATE UNGROUP BUTTON
	private void createUngroupButton() {
		ungroupButton = new ImageButton(this);
		ungroupButton.setBackgroundResource(R.drawable.btn_ungroup);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		ungroupButton.setLayoutParams(lp);

		ungroupButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View view) {
				Analytics.track("ungroup collection clicked");

				// Ask for confirmation before the collection is ungrouped
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ToolActivity.this);
				alertDialogBuilder.setMessage(R.string.ungroup_message);
				alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();

						removeItem(sceneController.getSelectedCollection());
					}
				});

				alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
					}
				});

				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.create();
				alertDialogBuilder.show();
			}
		});

		ungroupButton.setVisibility(View.INVISIBLE);
		rootFrame.addView(ungroupButton);
	}

	public void hideUngroupButton() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (ungroupButton != null) {
					ungroupButton.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * On the UI thread, creates the lift or ungroup button if missing and returns without placing
	 * it in that pass. With a collection selected, lp is worked out from bounds entry 1 (left
	 * margin 2 × screen x, top half of screen y) and lpliftButton from entry 0. The lift button
	 * receives lp and the ungroup button lpliftButton. lpliftButton's top margin starts at 0, so
	 * the clamp raises it to the top bar height.
	 */
	public void updateSideButtons() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (liftButton == null) {
					createLiftButton();
				} else {
					if (ungroupButton == null) {
						createUngroupButton();
					} else {
						if (sceneController.collectionSelected) {
							try {
								ArrayList<Float> bb = sceneController.getSelectedCollection().getBounds();
								ax yCenter = sceneController.getSelectedCollection().getObject().q();

								ungroupButton.setVisibility(View.VISIBLE);
								FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								lp.gravity = Gravity.LEFT | Gravity.TOP;
								ax d = new ax(yCenter.b, bb.get(1), yCenter.d);
								d.d(sceneController.getScale());
								d.k(yCenter);
								ax screenPoint = ae.a(sceneEngine.b(), sceneController.getCamera(), d);
								lp.leftMargin = (int) (2.0f * screenPoint.b);
								lp.topMargin = (int) (screenPoint.c) / 2;

								if (lp.leftMargin < 0)
									lp.leftMargin = 0;
								if (lp.leftMargin > AppConfig.getScreenWidth() - 80)
									lp.leftMargin = AppConfig.getScreenWidth() - 80;
								if (lp.topMargin < DialogUtils.getTopBarHeight(ToolActivity.this))
									lp.topMargin = DialogUtils.getTopBarHeight(ToolActivity.this);
								if (lp.topMargin > AppConfig.getScreenHeight() - 80)
									lp.topMargin = AppConfig.getScreenHeight() - 80;

								liftButton.setVisibility(View.VISIBLE);
								FrameLayout.LayoutParams lpliftButton = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								lpliftButton.gravity = Gravity.LEFT | Gravity.TOP;
								ax ddd = new ax(yCenter.b, bb.get(0), yCenter.d);
								ddd.d(sceneController.getScale());
								ddd.k(yCenter);
								ax screenPointLiftButton = ae.a(sceneEngine.b(), sceneController.getCamera(), ddd);
								lpliftButton.leftMargin = (int) (screenPointLiftButton.b);

								if (lpliftButton.leftMargin < 0)
									lpliftButton.leftMargin = 0;
								if (lpliftButton.leftMargin > AppConfig.getScreenWidth() - 81)
									lpliftButton.leftMargin = AppConfig.getScreenWidth() - 81;
								if (lpliftButton.topMargin < DialogUtils.getTopBarHeight(ToolActivity.this))
									lpliftButton.topMargin = DialogUtils.getTopBarHeight(ToolActivity.this);
								if (lpliftButton.topMargin > AppConfig.getScreenHeight() - 197)
									lpliftButton.topMargin = AppConfig.getScreenHeight() - 197;

								liftButton.setLayoutParams(lp);
								ungroupButton.setLayoutParams(lpliftButton);
							} catch (Exception e) {
								DialogUtils.showError(ToolActivity.this, e);
							}
						} else {
							hideUngroupButton();
							hideLiftButton();
						}
					}
				}
			}
		});
	}

	// OVERLAY FUNCTIONS //
	private void discardPendingItems() {
		while (sceneController.getPendingItems().size() > 0) {
			removeItemInternal((SceneItem) sceneController.getPendingItems().get(0));
		}

		sceneController.refresh();
	}

	private void removeItem(final SceneItem item) {
		removeItemInternal(item);

		sceneController.refresh();
	}

	/**
	 * Releases the item, resets the scale to the selected object's p() value (1 when nothing is
	 * selected), removes the item from the pending list and clears both selections, then asks for
	 * a refresh.
	 */
	private void removeItemInternal(final SceneItem item) {
		item.release();
		sceneController.setScale(sceneController.getSelectedObject() != null ? sceneController.getSelectedObject().p() : 1f);

		sceneController.getPendingItems().remove(item);
		sceneController.setSelectedItem((SceneItem) null);

		sceneController.selectObject((am) null);
		sceneController.refreshRequested = true;
	}

	// COLOR PICKER //
	public void openColorPicker(boolean wall, boolean paint) {
		removeProductTagBar();

		Analytics.track("Style Wall Picker Open", new String[] { "Style Wall Trigger", "Style Wall Button", "Design ID", this.designItemId });

		ColorPickerDialog dialog = new ColorPickerDialog(this, 0, wall, paint, 0);

		if (wall) {
			if (paint) {
				Analytics.track("paint select");
			} else {
				Analytics.track("paint wallpaper select");
			}
		} else {
			Analytics.track("paint floor select");
		}

		dialog.setOnColorPickListener(new ColorPickListener() {

			@Override
			public void onColorPick(View v, int c, String data, int position, int vendor) {
				Intent i = new Intent(ToolActivity.this, ScribbleActivity.class);
				i.putExtra("color", c);
				i.putExtra("position", position);
				i.putExtra("itemID", designItemId);
				i.putExtra("maskUrl", maskUrl);
				i.putExtra("source", source);
				i.putExtra("vendor", vendor);
				i.putExtra("name", data);
				startActivityForResult(i, 2);
			}
		});

		dialog.setOnTexturePickListener(new TexturePickListener() {

			@Override
			public void onTexturePick(View v, String data, String name, int position, int vendor) {
				Intent i = new Intent(ToolActivity.this, ScribbleActivity.class);

				i.putExtra("texture", data);
				i.putExtra("position", position);
				i.putExtra("itemID", designItemId);
				i.putExtra("maskUrl", maskUrl);
				i.putExtra("vendor", vendor);
				i.putExtra("source", source);
				i.putExtra("name", name);
				startActivityForResult(i, 2);
			}
		});

		// In case we have a floor tile:
		dialog.setOnFloorPickListener(new FloorPickListener() {

			@Override
			public void onFloorPick(View v, String data, String name, int position, int vendor, int floorPaintTileSize) {
				Intent i = new Intent(ToolActivity.this, ScribbleActivity.class);
				i.putExtra("floor", data);
				i.putExtra("position", position);
				i.putExtra("itemID", designItemId);
				i.putExtra("maskUrl", maskUrl);
				i.putExtra("vendor", vendor);
				i.putExtra("source", source);
				i.putExtra("name", name);
				i.putExtra("floor tile size", floorPaintTileSize);
				startActivityForResult(i, 2);
			}
		});

		Dialog d = dialog.build();
		d.setCanceledOnTouchOutside(true);
		d.show();
	}

	/**
	 * Branches are tried in order: request 1 (catalog add), request 2 (scribble), then any other
	 * request with result 12 (room corners), then request 19 with 262 (conceal). A request-19
	 * result of 12 therefore takes the room-corner branch. onCreate also calls this directly with
	 * a null intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1) {
			// Code 13 adds a single product and asks for the save reminder; 132 prepares a
			// collection. Both then share the progress and queue steps below.
			if (resultCode == 13 || resultCode == 132) {
				CacheManager.getInstance().showProgress(this);

				if (resultCode == 13) {
					// a single product was added
					sceneController.addStatus = -1;
					this.needsSaveReminder = true;

					CacheManager.getInstance().setProgressMessage(getString(R.string.redesign_loading_add));
				} else if (resultCode == 132) {
					// a collection was added
					CacheManager.getInstance().setProgressMessage(getString(R.string.redesign_loading_add_collection));

					sceneController.prepareCollection();
				}

				sceneController.setProgress(CacheManager.getInstance().getProgress());

				CacheManager.getInstance().showProgress(this);
				// Retained state is restored only once: it is cleared right after use, and skipped
				// entirely when reload is off.
				if (allowReload) {
					if (AppConfig.retainedState != null) {
						sceneController.restoreState(AppConfig.retainedState, CacheManager.getInstance().getProgress());
						AppConfig.retainedState = null;
					}
				}

				sceneController.processQueue();
			}

		} else if (requestCode == 2) {
			if (resultCode != 222) {
				try {
					currentBitmap = AppConfig.getCurrentBitmap();
					imageOverlay.setImageBitmap(this.currentBitmap);
					modified = true;
				} catch (Exception e) {
					DialogUtils.showError(ToolActivity.this, e);
				}
			}
		} else if (resultCode == 12) {
			modified = true;

			sceneController.removeBackgroundPane();

			// The background pane is always removed, but is rebuilt with textures only when room
			// corners exist.
			if (AppConfig.getRoomCorners() != null) {
				sceneController.insertBackgroundPane();

				sceneController.reloadTextures();
			}
		} else if (requestCode == 19 && resultCode == 262) {
			try {
				currentBitmap = AppConfig.getCurrentBitmap();
				imageOverlay.setImageBitmap(this.currentBitmap);
				modified = true;
			} catch (Exception e) {
				DialogUtils.showError(ToolActivity.this, e);
			}
		}
	}

	/**
	 * Both helpers cast glSurface by useNewGlView, since GlView and SceneSurface use different
	 * method names.
	 */
	private void pauseGlView() {
		if (useNewGlView) {
			((GlView) glSurface).onPause();
		} else {
			((SceneSurface) glSurface).pause();
		}
	}

	private void resumeGlView() {
		if (useNewGlView) {
			((GlView) glSurface).onResume();
		} else {
			((SceneSurface) glSurface).resume();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		pauseGlView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		resumeGlView();
	}

	/**
	 * With reload allowed, it remembers the selection, clears overlays, pauses rendering and
	 * captures the scene so onResume can rebuild it. The autosave timer is cancelled in every
	 * case.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (allowReload) {
			pausedItem = sceneController.getSelectedObject();
			sceneController.refreshRequested = true;
			dismissOverlays();

			pauseGlView();
			captureTemporaryState();
		}

		if (this.autosaveTimer != null) {
			this.autosaveTimer.cancel();
		}
	}

	/**
	 * Releases the engine through d() then a() and nulls it, then calls ah.a() and b_2.a() and
	 * runs collection twice. Any exception is only printed, so destruction always completes.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			if (sceneEngine != null) {
				sceneEngine.d();
				sceneEngine.a();
				sceneEngine = null;
			}

			ah.a();
			com.b.a.a.b_2.a();

			System.gc();
			System.runFinalization();
			System.gc();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the scene in AppConfig.retainedState, stamped with the current time, unless
	 * skipReload is set; skipReload is cleared afterwards either way.
	 */
	private void captureTemporaryState() {
		// Keep the current scene state so it can be restored when the
		// activity resumes.
		try {
			if (skipReload) {
				// do nothing.
			} else {
				String time = (new Date()).toString();
				if (time == null) {
					time = DialogUtils.getTimestamp();
				}
				AppConfig.retainedState = sceneController.captureState(true, time);
			}

			skipReload = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first resume after onCreate only binds the toolbar. Later resumes with reload allowed
	 * start rendering and, 500 ms later on this thread, restore the retained scene or finish when
	 * there is nothing to restore. allowReload then returns to true and the autosave timer
	 * restarts.
	 */
	@Override
	protected void onResume() {
		resuming = true;
		super.onResume();

		bindToolbarViews();

		// The first resume does not reload the scene
		if (skipFirstResume) {
			skipFirstResume = false;
		} else {
			if (allowReload) {
				resumeGlView();

				// Reload the current state when the activity is resumed
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						currentBitmap = AppConfig.getCurrentBitmap();

						// AppConfig's state is preferred; the field kept across a configuration
						// change is the fallback.
						if (AppConfig.retainedState == null) {
							AppConfig.retainedState = retainedState;
						}

						if (AppConfig.retainedState != null && currentBitmap != null) {
							CacheManager.getInstance().showProgress(ToolActivity.this);

							sceneController.setProgress(CacheManager.getInstance().getProgress());

							sceneController.restoreState(AppConfig.retainedState, CacheManager.getInstance().getProgress());
							AppConfig.retainedState = null;

							if (AppConfig.lastScale > 0) {
								// The scene is scaled back by the change in the current scale;
								// e.g. lastScale 2 and current scale 4 give 2, so rescale(0.5),
								// and lastScale becomes 4.
								float scale = AppConfig.getCurrentScale() / AppConfig.lastScale;
								if (scale > 0)
									sceneController.rescale(1.0f / scale);
								AppConfig.lastScale = AppConfig.getCurrentScale();
							}
						} else {
							// Nothing to restore - leave the tool
							CacheManager.getInstance().dismissProgress();
							finish();
						}

						sceneController.selectObject(pausedItem);

						zoomScale = sceneController.getScale();
						sceneController.refreshRequested = true;
						sceneController.redrawRequested = true;
						pausedItem = null;
					}

				}, 500);

				// Set right away, before the delayed restore has run.
				sceneController.loadingFinished = true;
			}

			allowReload = true;

			if (this.autosaveTimer != null) {
				this.autosaveTimer.start();
			}
		}
		Logger.info("_DEBUG_", "ToolActivity onResume");

		resuming = false;
	}

	// Returns a corner of the room; indexes below 4 give the point raised
	// along the vertical axis of the walls.
	private ax getWallCorner(int pIdx) {
		ax result = new ax(0, 0, 0);
		if (pIdx < 4) {
			ax a = new ax(AppConfig.getRoomCorners()[2]);
			a.l(AppConfig.getRoomCorners()[3]);

			ax b = new ax(AppConfig.getRoomCorners()[0]);
			b.l(AppConfig.getRoomCorners()[3]);

			result = a.d(b).b();
			result.d(200);

			pIdx += 4;
		}

		switch (pIdx) {
			case 4:
				result.k(AppConfig.getRoomCorners()[0]);
				break;
			case 5:
				result.k(AppConfig.getRoomCorners()[1]);
				break;
			case 6:
				result.k(AppConfig.getRoomCorners()[2]);
				break;
			case 7:
				result.k(AppConfig.getRoomCorners()[3]);
				break;
			default:
				break;
		}
		return result;
	}

	// Computes the wall the given point lies on; fills in the direction along
	// the wall and the wall start offset.
	private WallSide computeWallSide(final ax position, ax wallNormal, ax wallOffset) {
		ax p_0 = getWallCorner(0);
		ax p_3 = getWallCorner(4);
		ax p_1 = getWallCorner(5);
		ax p_2 = getWallCorner(1);

		ax frontNormal = new ax(p_1);
		frontNormal.l(p_3);
		frontNormal = frontNormal.b();

		ax leftNormal = new ax(p_0);
		leftNormal.l(p_3);
		leftNormal = leftNormal.b();

		ax rightNormal = new ax(frontNormal);
		rightNormal.d(-1f);

		ax llVct = new ax(position);
		llVct.l(p_3);
		ax leftLnk = llVct.b();

		ax lfVct = new ax(position);
		lfVct.l(p_0);
		ax leftTwist = lfVct.b();

		ax flVct = new ax(position);
		// A copy of the position with c taken from corner 0's raised point; the side tests below
		// use it.
		flVct.c = p_0.c;

		ax rowVct = new ax(position);
		rowVct.l(p_2);
		ax rightSlice = rowVct.b();

		WallSide res;

		if (Math.abs(leftNormal.e(leftLnk)) <= 0.01f) {
			ax bRay = new ax(p_1);
			bRay.l(p_3);
			bRay = bRay.b();

			ax fRay = new ax(flVct);
			fRay.l(p_3);

			ax sRay = new ax(flVct);
			sRay.l(p_1);

			// Within the left test, the 0.1 thresholds against the corner-to-corner ray decide
			// front, left or right.
			if (fRay.e(bRay) > 0.1f && -sRay.e(bRay) > 0.1f) {
				res = WallSide.WallFront;
			} else if (fRay.e(bRay) <= 0.1f) {
				res = WallSide.WallLeft;
			} else {
				res = WallSide.WallRight;
			}
		} else if (Math.abs(frontNormal.e(leftTwist)) <= 0.01f) {
			ax bRay = new ax(p_3);
			bRay.l(p_0);
			bRay = bRay.b();

			ax fRay = new ax(flVct);
			fRay.l(p_3);

			if (-fRay.e(bRay) > 0.1f) {
				res = WallSide.WallLeft;
			} else {
				res = WallSide.WallFront;
			}
		} else if (Math.abs(rightNormal.e(rightSlice)) <= 0.01f) {
			ax bRay = new ax(p_2);
			bRay.l(p_1);
			bRay = bRay.b();

			ax fRay = new ax(flVct);
			fRay.l(p_1);

			if (fRay.e(bRay) > 0.1f) {
				res = WallSide.WallRight;
			} else {
				res = WallSide.WallFront;
			}
		} else {
			res = WallSide.WallNone;
		}

		wallOffset.d = 0;
		ax a = new ax();
		ax b = new ax();

		// For WallNone a and b stay fresh ax objects, so wallOffset keeps its incoming b and c.
		switch (res) {
			case WallLeft:
				a = new ax(p_0);
				b = new ax(p_3);

				wallOffset.b = b.b;
				wallOffset.c = b.d;
				break;
			case WallFront:
				a = new ax(p_3);
				b = new ax(p_1);

				wallOffset.b = a.b;
				wallOffset.c = a.d;
				break;
			case WallRight:
				a = new ax(p_1);
				b = new ax(p_2);

				wallOffset.b = a.b;
				wallOffset.c = a.d;
				break;
			default:
				break;
		}

		b.l(a);
		b = b.b();

		wallNormal.b = b.b;
		wallNormal.c = b.c;
		wallNormal.d = b.d;

		return res;
	}

	/**
	 * Builds a close-icon delete button at the given screen point, clamped to the screen. The
	 * default size is 55 px, e.g. on a 1080 px wide screen x 1050 gives a 1025 margin, and y above
	 * top bar + 55 snaps to the top bar. The item key goes in the tag, which TagClickListener
	 * reads to remove that item.
	 */
	private TextView createTagView(ax screenPoint, String uid) {
		TextView button = new TextView(this);
		button.setText(R.string.icon_close);
		button.setTypeface(AppConfig.iconTypeface);
		button.setTextColor(getResources().getColor(R.color.redesign_delete_button));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_text_size));

		FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp2.gravity = Gravity.LEFT | Gravity.TOP;
		lp2.leftMargin = (int) screenPoint.b;
		lp2.topMargin = (int) screenPoint.c;

		// Not to exceed the screen bounds.
		int buttonSize = 55;
		if (button.getBackground() != null) {
			buttonSize = button.getBackground().getMinimumWidth();
		}
		if (screenPoint.b < buttonSize) {
			lp2.leftMargin = 0;
		}

		if (screenPoint.b > AppConfig.getScreenWidth() - buttonSize) {
			lp2.leftMargin = AppConfig.getScreenWidth() - buttonSize;
		}

		if (screenPoint.c < DialogUtils.getTopBarHeight(ToolActivity.this) + buttonSize) {
			lp2.topMargin = DialogUtils.getTopBarHeight(ToolActivity.this);
		}

		if (screenPoint.c > AppConfig.getScreenHeight() - buttonSize) {
			lp2.topMargin = AppConfig.getScreenHeight() - buttonSize;
		}

		button.setLayoutParams(lp2);

		button.setTag(uid);
		button.setOnClickListener(tagClickListener);

		return button;
	}

	/**
	 * Does nothing when less than dragMinInterval ms have passed since lastInteractionTime.
	 */
	public void dismissOverlays() {
		// Dismiss only if the time difference is more than minimal interval
		Date now = new Date();

		long diffTime = now.getTime() - lastInteractionTime;
		if (diffTime >= dragMinInterval) {
			// This will remove the views
			removeOverlays((View) null);
		}
	}

	/**
	 * Posted to the UI thread so gesture and scene callbacks can call it; a null view removes
	 * every overlay button, any other view only that one.
	 */
	private void removeOverlays(final View overView) {
		// Throw to main thread
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null view removes all overlay views
				if (overView == null) {
					for (final View view : overlayViews) {
						rootFrame.removeView(view);
					}

					overlayViews.clear();
				} else {
					rootFrame.removeView(overView);
					overlayViews.remove(overView);
				}
			}
		});
	}

	/**
	 * Ignores touches until the scene is ready and onCreate has finished. A move clears overlays,
	 * and a first or second finger down records dragScale from the current selection. Every event
	 * then goes to the gesture handler, and false is returned.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			if (!sceneController.isReady()) {
				return super.onTouchEvent(event);
			}

			if (!this.initialized) {
				return super.onTouchEvent(event);
			}

			final int eventAction = event.getAction();
			final int action = eventAction & MotionEvent.ACTION_MASK;

			if (action == MotionEvent.ACTION_MOVE) {
				dismissOverlays();
			} else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_1_DOWN) {
				if (sceneController.getSelectedObject() != null) {
					if (sceneController.collectionSelected) {
						dragScale = sceneController.getSelectedCollection().getObject().q().d;
					} else {
						dragScale = sceneController.getSelectedPosition().d;
					}
				}
			}

			gestureDetector.onTouchEvent(event);
		} catch (Exception e) {
			DialogUtils.showError(ToolActivity.this, e);
			return super.onTouchEvent(event);
		}

		return false;
	}

	/**
	 * On the UI thread. After an add it asks for a redraw, shows the save reminder when
	 * changeCount is a multiple of saveReminderInterval, marks the design modified and offers the
	 * lift help. Otherwise it clears the selection and reports loading: e.g. 8 total with 2
	 * remaining prints "75%". A total of 0 returns early, so no division by zero happens, and
	 * cancelling forces the done message.
	 */
	@Override
	public void onProgressUpdate() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int leftToShow = sceneController.getRemainingCount();
				int maxProgress = sceneController.getTotalCount();

				if (sceneController.cancelled) {
					sceneController.setRemainingCount(0);
					leftToShow = 0;
				}

				if (needsSaveReminder) {
					if (sceneController != null) {

						sceneController.refreshRequested = true;
						sceneController.redrawRequested = true;
					}

					if ((sceneController.changeCount % saveReminderInterval) == 0) {
						DialogUtils.showMessage(R.string.save_design_reminder, ToolActivity.this, true);
					}

					needsSaveReminder = false;
					modified = true;

					if (sceneController.isLiftable()) {
						showHelpScreen();
					}
				} else {
					sceneController.selectObject((am) null);

					String msg;
					if (leftToShow == 0) {
						msg = getString(R.string.redesign_loading_done, leftToShow, leftToShow);
						CacheManager.getInstance().setProgressMessage(msg);

						sceneController.loadingFinished = true;
					} else {
						if (maxProgress == 0) {
							return;
						}

						DecimalFormat df = new DecimalFormat("0%");
						msg = df.format((float) (maxProgress - leftToShow) / (float) (maxProgress));
						msg = getString(R.string.redesign_loading_percentage, msg);
						CacheManager.getInstance().setProgressMessage(msg);
					}
				}
			}
		});
	}

	/**
	 * Routes a finished screenshot by flag: 1 uploads it and attaches it to shareIntent, 3 saves
	 * with pendingScreenshotName, 4 keeps it for the save thumbnail, 5 generates hotspots and
	 * saves. A null bitmap shows an error and ends the progress dialog. Flag 5 needs a flag-4
	 * bitmap already stored, because saveDesignWithTitle writes its thumbnail from hotspotsBitmap.
	 */
	@Override
	public void onScreenshotReady(final Bitmap bitmap, final int screenFlag) {

		Logger.debug("_DEBUG_", "screenFlag as " + screenFlag);
		if (bitmap == null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DialogUtils.showMessage(getString(R.string.error_when_screenshot_failed), ToolActivity.this, null, false);
					CacheManager.getInstance().dismissProgress();
				}
			});
		} else {
			// screenshot for sharing
			if (screenFlag == 1) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The upload URL is the config's urls.g_uploadURL; the uploader's reply
						// comes back through setResult with the "image_uploaded" label.
						ImageUploader iup = new ImageUploader(ToolActivity.this, ToolActivity.this, AppConfig2.getInstance().getConfig(ToolActivity.this)
								.get("urls").getAsJsonObject().get("g_uploadURL").getAsString());
						iup.uploadAsBinary = false;
						iup.executeOnExecutor(AppConfig2.executor, bitmap);

						AppUtils.attachScreenshot(bitmap, designItemId, shareIntent);
					}
				});
			} else if (screenFlag == 3) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						saveDesignWithScreenshot(pendingScreenshotName, bitmap);
					}
				});

			} else if (screenFlag == 4) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						hotspotsBitmap = bitmap;
					}
				});

			} else if (screenFlag == 5) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Logger.debug("x86", "time before initHotspots" + System.currentTimeMillis());
						HotspotsGenerator.init(bitmap, 0, 1);
						Logger.debug("x86", "time after initHotspots" + System.currentTimeMillis());

						Logger.debug("x86", "time before generateHotspots" + System.currentTimeMillis());
						final int[] hotspots = HotspotsGenerator.generateHotspots(10);
						Logger.debug("x86", "time after generateHotspots" + System.currentTimeMillis());
						final String hotspotsJson = JsonGenerator.getHotspotsJsonForSaveDesign(AppConfig.getScreenWidth(), AppConfig.getScreenHeight(), 1, hotspots,
								sceneController.getHotspotData());

						saveDesignWithTitle(saveTitle, hotspotsBitmap, saveDescription, saveRoomType, hotspotsJson);
						// Hotspot data is reset after each save so the next save starts empty.
						sceneController.setHotspotData(new HashMap<Integer, String>());
					}
				});

			}
		}
	}

	/**
	 * Lays the screenshot full frame over everything in rootFrame and marks the controller's
	 * overlay as shown; removeScreenshotOverlay takes it off again.
	 */
	public void showScreenshotOverlay(final Bitmap screenshotBitmap) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				overlayImage = new ImageView(rootFrame.getContext());
				overlayImage.setBackgroundDrawable(new BitmapDrawable(screenshotBitmap));
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);

				rootFrame.addView(overlayImage, lp);
				sceneController.overlayShown = true;
			}
		});
	}

	public void removeScreenshotOverlay() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				rootFrame.removeView(overlayImage);
				overlayImage = null;
			}
		});
	}

	// STATUS UPDATE FUNCTION //
	public void startSaveProgress(final String description, final String title, final String roomType, final boolean isPublic) {
		CacheManager.getInstance().showProgress(ToolActivity.this, getResources().getString(R.string.saving_design), false);
		this.saveDescription = description;
		this.saveTitle = title;
		this.saveRoomType = roomType;
		if (isPublic) {
			this.saveIsPublic = "1";
		} else {
			this.saveIsPublic = "0";
		}
		sceneController.requestScreenshot(4);
		AppConfig2.getInstance().saveInProgress = true;

	}

	// SERVER RESPONSE //
	@Override
	public void setResult(Object result, String url) {
		Logger.debug("_DEBUG_", "result as " + result + " and url as " + url);

		final String msg_ok = getString(R.string.save_design_success_message);

		if (result == null) {
			DialogUtils.showServerError(ToolActivity.this);
		} else if (url.equals("Update product list")) {
			String res = (String) result;
			ProductInfo productInfo = new ProductInfo();
			try {
				JSONObject object = new JSONObject(res);
				if (!object.has("items")) {
					DialogUtils.showServerError(ToolActivity.this);
					return;
				}
				JSONArray response = object.getJSONArray("items");
				if (response != null) {
					// Only the first entry of "items" is used; a "Generic" vendor becomes blank
					// and the price comes from the first retailer, if there is one.
					JSONObject jsonResponse = response.getJSONObject(0);
					productInfo.id = jsonResponse.optString("id");
					productInfo.vendor = jsonResponse.optString("vendor");
					productInfo.name = jsonResponse.optString("name");
					productInfo.vendorUrl = jsonResponse.optString("vendorUrl");
					Logger.debug("_DEBUG_", "vendorUrl as " + productInfo.vendorUrl);
					if (productInfo.vendor.equals("Generic")) {
						productInfo.vendor = "";
					}

					JSONArray retailerArray = jsonResponse.getJSONArray("retailers");
					if ((retailerArray != null) && (retailerArray.length() > 0)) {
						productInfo.price = retailerArray.getJSONObject(0).optString("price");
					}
					productInfo.vendorThumb = jsonResponse.optString("vendorUrl");
					Logger.debug("_DEBUG_", "vendorThumb as " + productInfo.vendorThumb);
					JSONArray colorArray = jsonResponse.getJSONArray("images");
					for (int i = 0; i < colorArray.length(); i++) {
						String imageUrl = (String) colorArray.get(i);
						productInfo.images.add(imageUrl);
					}
					sceneController.getSelectedProduct().set_brandUrlWeb(productInfo.vendorUrl);
					sceneController.getSelectedProduct().set_vendor_thumb(productInfo.vendorThumb);
					sceneController.getSelectedProduct().set_price(productInfo.price);
					sceneController.getSelectedProduct().set_brand_name(productInfo.vendor);
					sceneController.getSelectedProduct().set_product_name(productInfo.name);
					sceneController.getSelectedProduct().images = productInfo.images;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// updating the vendor image
			if ((productInfo.vendorUrl == null) || (productInfo.vendorUrl.equals(""))) {
				vendorImage.setImageResource(R.drawable.logo_icon_home);
			} else {
				RedesignLoader rl = new RedesignLoader(this, (String) null, false);
				rl.detectFormat = false;
				rl.load(productInfo.vendorUrl, vendorImage, vendorImage.getLayoutParams().width, vendorImage.getLayoutParams().height, true, null);
			}

			productTitle.setText(productInfo.name);

			ProductTagAdapter productTagAdapter = new ProductTagAdapter(this, productInfo.images);
			productGrid.setAdapter(productTagAdapter);
			productGrid.setEnabled(false);

			// a single image gets an extra left padding
			if (sceneController.getSelectedProduct().images != null && sceneController.getSelectedProduct().images.size() == 1) {
				int rightPadding = (int) getResources().getDimension(R.dimen.product_tag_bar_image_pad_when_only_one);
				productGrid.setPadding(rightPadding, 0, 0, 0);
			} else {
				productGrid.setPadding(0, 0, 0, 0);
			}

		} else {
			if (url.equals("item details")) {
				String res = (String) result;
				try {
					JSONObject designObject = new JSONObject(res);

					Item design = AppConfig2.items.get(this.designItemId);
					design.setItemID(this.savedDesignId);
					design.setItemType("1");
					design.redesignResponse = res;

					String er = AppUtils.getJsonString(designObject, "er");
					// The text "124" in "er" returns after only the item id, type and raw response
					// are set, with the progress dialog dismissed.
					if (er.equals("124")) {
						// the design was not found on the server
						CacheManager.getInstance().dismissProgress();
						DialogUtils.showMessage(R.string.design_not_found, ToolActivity.this, false);
						return;

					}
					int code = designObject.getInt("er");

					design.setContent(designObject.getString("content"));

					String rt = AppUtils.getJsonString(designObject, "rt");
					if ((rt != null) && (rt.equals("null"))) {
					}
					ArrayList<String> images = new ArrayList<String>();
					JSONArray imagesJSON = designObject.getJSONArray("images");
					for (int j = 0; j < imagesJSON.length(); j++) {
						if (!imagesJSON.get(j).equals(null)) {
							images.add((String) imagesJSON.get(j));
						}
					}

					String maskUrl = AppUtils.getJsonString(designObject, "mask");
					if ((maskUrl != null) && (!maskUrl.equals("")) && (maskUrl.equals("null"))) {
					}

					design.setImages(images);
					String title = AppUtils.getJsonString(designObject, "title");
					design.setTitle(title);
					String Description = AppUtils.getJsonString(designObject, "d");
					design.setDescription(Description);

					String UserName = AppUtils.getJsonString(designObject, "uname");
					design.setAuthor(UserName);
					String UserId = AppUtils.getJsonString(designObject, "uid");
					design.setUserID(UserId);
					String ProfilePicture = AppUtils.getJsonString(designObject, "uthumb");
					design.setUserThumb(ProfilePicture);

					// Expects at least three images; index 2 becomes the item's URL.
					design.setUrl(design.getImages().get(2));

					DialogUtils.showMessage(msg_ok, ToolActivity.this, null, true);
				} catch (Exception e) {
					DialogUtils.showError(ToolActivity.this, e);
				}
			} else if ("SaveDesign".equals(url)) {
				try {
					if (!this.isFinishing()) {
						AppUtils.dismissProgress(this);
					}
					String res = (String) result;
					JSONObject feed = new JSONObject(res);

					savedDesignId = feed.getString("id");

					// During autosave recovery the first reply sends one detail request, whose
					// answer returns as "item details"; later replies take the normal path.
					if ("autosave source tool".equals(source) && !this.autoSaveDone) {
						Logger.debug("_DEBUG_", "autoSaveTool as source" + source);

						// Make a server request to confirm design save
						String designInfoUrl = CacheManager.getInstance().getDesignUrl("1", savedDesignId);
						new ServerRequest(ToolActivity.this, ToolActivity.this).send(AppConfig2.executor, designInfoUrl);
						this.autoSaveDone = true;
					} else {
						try {
							final String designInfoUrl = CacheManager.getInstance().getDesignUrl("1", savedDesignId);

							Item design = AppConfig2.items.get(this.designItemId);
							if (design != null) {
								design.setItemID(this.savedDesignId);

								ArrayList<String> images = new ArrayList<String>();
								// Stored in initial, back, final order, so the final image is at
								// index 2, as "item details" expects; cached hotspots are cleared
								// so they are worked out again.
								images.add(feed.getString("urlInitial"));
								images.add(feed.getString("urlBack"));
								images.add(feed.getString("urlFinal"));
								design.setImages(images);

								design.alreadyCheckedForHotspots = false;
								design.hotspots = null;
								design.hotspotsImageData = null;

								Runnable r = new Thread(new Runnable() {

									@Override
									public void run() {
										String jsonresult = null;
										if (AppUtils.isOnline(ToolActivity.this)) {
											HttpClient httpclient = null;
											try {
												// https URLs get the factory's client and others
												// DefaultHttpClient; a non-200 status closes the
												// body and throws, so jsonresult stays null.
												if (designInfoUrl.startsWith("https://")) {
													httpclient = HttpClientFactory.createHttpsClient();
												} else {
													httpclient = new DefaultHttpClient();
												}

												HttpGet httpget = new HttpGet(designInfoUrl);

												// Execute the GET call and obtain the responses
												HttpResponse res = httpclient.execute(httpget);

												// Only an OK response (code 200) is accepted
												StatusLine status = res.getStatusLine();
												if (status.getStatusCode() != 200) {
													res.getEntity().getContent().close();
													throw new IOException(status.getReasonPhrase());
												} else {
													jsonresult = HttpUtils.readResponse(res);
													try {
														new JSONObject(jsonresult);
													} catch (Exception e) {
														DialogUtils.showError(ToolActivity.this, e);
													}
												}
											} catch (Exception e) {
												// the request failed; the result is passed on as it is
											} finally {
												// release the connection resources
												httpclient.getConnectionManager().shutdown();
											}

											// hand the result to the main thread
											Message msg = Message.obtain();
											// Sent only when online; a null jsonresult reaches
											// setResult as null and shows the server error.
											msg.obj = jsonresult;
											messageHandler.sendMessage(msg);
										}
									}
								});

								AppConfig2.executor.execute(r);
							}
						} catch (Exception e) {
							DialogUtils.showError(ToolActivity.this, e);
						}

						DialogUtils.showMessage(msg_ok, ToolActivity.this, null, true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ("Post save update".equals(url)) {
				String res = (String) result;
				try {
					JSONObject design = new JSONObject(res);

					Item cf = AppConfig2.items.get(this.designItemId);

					if (cf != null) {
						if (design.has("content")) {
							// pcnt is read only when the reply has a "content" key, and a missing
							// pcnt gives 0.
							cf.shoppingListCount = design.optInt("pcnt");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("image_uploaded".equals(url)) {
				try {
					this.uploadedImageUrl = (String) result;
					CacheManager.getInstance().dismissProgress();

					this.shareIntent = null;
				} catch (Exception e) {
					CacheManager.getInstance().dismissProgress();
					DialogUtils.showError(ToolActivity.this, e);
				}
			}
		}

	}

	// BACK BUTTON BEHAVIOR BUTTON //
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		boolean consumed = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// An open product tag bar is closed first
			if (productTagBar != null) {
				removeProductTagBar();
			} else {
				if (activeOverlay == null) {
					autosaveSuppressed = false;
					this.exitWithResult(false, 2);
					sceneController.cancelled = true;
				}
			}
		} else {
			consumed = false;
		}

		return consumed;
	}

	public Bitmap currentScreenshot() {
		Bitmap b = null;
		return b;
	}

	// HELP SCREEN //
	private void showHelpScreen() {

		// Shown until the user dismisses it once
		if (!"notShow".equals(AppConfig2.helpScreens.get(String.valueOf(4)))) {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			helpScreenView = (RelativeLayout) inflater.inflate(R.layout.help_screen_lift, null);
			// Show the help screen with animation
			Animation animFadein = AnimationUtils.loadAnimation(ToolActivity.this, R.anim.help_screen_fadein);
			helpScreenView.startAnimation(animFadein);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
			lp.topMargin = DialogUtils.getTopBarHeight(ToolActivity.this);
			rootFrame.addView(helpScreenView, lp);
			helpScreenView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					hideHelpScreen();
					final Editor prefEditor = AppUtils.getPreferences().edit();

					prefEditor.putString("help4", "notShow");
					AppConfig2.getInstance();
					AppConfig2.helpScreens.put(String.valueOf(4), "notShow");
					prefEditor.commit();
				}
			});
		}
	}

	/**
	 * The help view is removed in a posted runnable after the fade-out ends, so removal happens
	 * outside the animation callback.
	 */
	private void hideHelpScreen() {
		if (helpScreenView != null) {
			Animation animFadeOut = AnimationUtils.loadAnimation(ToolActivity.this, R.anim.help_screen_fadeout);
			animFadeOut.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					// Remove the help screen from the root frame
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							rootFrame.removeView(helpScreenView);
							helpScreenView = null;
						}
					});
				}
			});
			helpScreenView.startAnimation(animFadeOut);
		}
	}

	/**
	 * Frees memory on the UI thread and shows the out-of-memory warning only once per activity,
	 * since outOfMemoryWarned is never cleared.
	 */
	public void onLowMemoryCleanup() {
		PendingTasks.getInstance().reset();

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					ah.a();
					com.b.a.a.b_2.a();

					System.gc();
					System.runFinalization();
					System.gc();
					if (!outOfMemoryWarned) {
						DialogUtils.showMessage(R.string.tool_out_of_memory, ToolActivity.this, false);
						outOfMemoryWarned = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		Analytics.track("low memory warning in tool");
		PendingTasks.getInstance().memoryCache.clear();
	}

	/**
	 * Hands AppConfig.retainedState across a configuration change; onCreate reads it back into
	 * retainedState.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return AppConfig.retainedState;
	}

	public void queueGlEvent(final Runnable r) {
		if (useNewGlView) {
			((GlView) glSurface).queueEvent(r);
		} else {
			((SceneSurface) glSurface).queueEvent(r);
		}
	}

	/**
	 * Without a selection, the drag start is handled as a tap first, so dragging an unselected
	 * item picks it. A current x or y of exactly 0 is ignored. Wall items with room corners move
	 * along their wall and may pass a corner onto the next wall, then are turned by the new wall's
	 * axis. Other items move on the floor: e.g. dx 30, dragScale 2 and a 60 px dimension give
	 * moveX(1), and Z moves by the negated dy the same way.
	 */
	@Override
	public void onDrag(final TouchPoint last, final TouchPoint current) {

		Logger.debug("GESTURES", "ON DRAG!!!!!!!");

		if (sceneController.getSelectedProduct() == null || sceneController.getSelectedObject() == null) {
			onTap((int) last.getX(), (int) last.getY());
		}

		dismissOverlays();

		if (current.getX() == 0 || current.getY() == 0) {
			return;
		}

		float dx = (last.getX() - current.getX());
		float dy = (last.getY() - current.getY());

		if (sceneController.isWallObject() && AppConfig.getRoomCorners() != null) {
			ax lookAt = sceneController.getSelectedPosition();

			ax snapAxis = new ax();
			ax snapOffset = new ax();
			ax snapNormal = new ax();
			WallSide currentWall = computeWallSide(lookAt, snapAxis, snapOffset);
			if (currentWall == WallSide.WallNone) {
				Logger.info("Art", "Wall None");
				// No wall matched, so the item is detached from walls and not moved by this event.
				sceneController.detachFromWall();
			} else {
				ax desiredPosition = new ax(snapAxis).b();
				desiredPosition.d(dx * dragScale / getResources().getDimension(R.dimen.gesture_move_x));

				// The vertical step divides dy by the wall dimension cast to int, so the division
				// is done on a whole-pixel value.
				desiredPosition.k(new ax(0, dy / (int) getResources().getDimension(R.dimen.gesture_wall_y), 0));

				ax newLookAt = new ax(lookAt);
				newLookAt.k(desiredPosition);

				// Here snapAxis becomes the new wall's axis and snapNormal the new wall's start
				// offset, while snapOffset still holds the old wall's offset.
				WallSide newWall = computeWallSide(newLookAt, snapAxis, snapNormal);
				if (currentWall != newWall) {
					// the item moves around a room corner onto another wall
					Logger.info("Art", "Change Walls");
					snapAxis.d(1.0f);
					// Only the left/front and front/right transitions, in both directions, are
					// handled; any other wall change keeps the old position for this event.
					if (currentWall == WallSide.WallLeft && newWall == WallSide.WallFront) {
						lookAt = new ax(snapOffset.b, lookAt.c, snapOffset.c);
						lookAt.k(snapAxis);
					} else if (currentWall == WallSide.WallFront && newWall == WallSide.WallLeft) {
						lookAt = new ax(snapNormal.b, lookAt.c, snapNormal.c);
						snapAxis.d(-1.0f);
						lookAt.k(snapAxis);
					} else if (currentWall == WallSide.WallFront && newWall == WallSide.WallRight) {
						Logger.info("STUDIO", "OldPos: " + lookAt.toString());
						lookAt = new ax(snapNormal.b, lookAt.c, snapNormal.c);
						lookAt.k(snapAxis);
						Logger.info("STUDIO", "NewPos: " + lookAt.toString());
					} else if (currentWall == WallSide.WallRight && newWall == WallSide.WallFront) {
						lookAt = new ax(snapOffset.b, lookAt.c, snapOffset.c);
						snapAxis.d(-1.0f);
						lookAt.k(snapAxis);
					}
				} else {
					lookAt = new ax(newLookAt);
				}

				sceneController.setPosition(lookAt);

				// turn the item to face away from its wall
				ax wallFront = new ax(1.0f, 0, 0);
				float snapAxisDirection = snapAxis.d(wallFront).e(new ax(0, 1.0f, 0));

				float mx = -Math.signum(snapAxisDirection);
				sceneController.setRotation(snapAxis.j(wallFront) * mx);
			}
		} else {
			sceneController.moveX(dx * dragScale / getResources().getDimension(R.dimen.gesture_move_x));
			sceneController.moveZ(-dy * dragScale / getResources().getDimension(R.dimen.gesture_move_z));
		}

		this.modified = true;
	}

	/**
	 * Rotates by the size of the angle change times 5 when deviceType is 0, otherwise 2.5, with
	 * the sign from the two touches' Y difference. For example 0.3 and 0.1 on deviceType 0 give
	 * 1.0, applied negative when yDiff is 0 or more.
	 */
	@Override
	public void onRotate(final float radY1, final float radY2, TouchPoint first, TouchPoint second) {
		Logger.debug("GESTURES", "ON ROTATE!!!!!!!");

		float difference = Math.abs(radY1 - radY2);
		final float s = AppConfig.deviceType == 0 ? 5.0f : 2.5f;

		difference *= s;
		float yDiff = TouchPoint.yDifference(first, second);

		if (yDiff < 0) {
			sceneController.rotate(difference);
		} else {
			sceneController.rotate(-difference);
		}

		this.modified = true;
	}

	/**
	 * When unlocked, the scale is multiplied by the pinch ratio, e.g. 1.2 × 300/250 = 1.44. When
	 * locked, one dialog offers to unlock. Keeping the lock resets the guard so the next pinch
	 * asks again; unlocking turns the lock off, so later pinches scale.
	 */
	@Override
	public void onPinch(final float newScale, final float oldScale) {
		Logger.debug("GESTURES", "ON PINCH!!!!!!!");
		if (!AppConfig.realScaleLocked) {
			zoomScale = sceneController.getScale();
			zoomScale *= (newScale / oldScale);

			sceneController.setScale(zoomScale);
			this.modified = true;

			if (productTagBar != null) {
				if (!AppConfig.realScaleLocked && sceneController.getScale() == sceneController.getSelectedProduct().originScale) {
				}
				restoreScaleButton.setBackgroundResource(R.drawable.btn_valrinor_dialog_item_bg);
			}
		} else {
			// In real scale mode a pinch offers to unlock the scale
			if (!realScaleDialogShown) {
				realScaleDialogShown = true;

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ToolActivity.this);
				alertDialogBuilder.setTitle(R.string.unlock_real_scale_title);
				alertDialogBuilder.setMessage(R.string.unlock_real_scale);
				alertDialogBuilder.setPositiveButton(R.string.unlock, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						if (restoreScaleButton != null) {
							restoreScaleButton.setBackgroundResource(R.drawable.btn_valrinor_dialog_item_bg);
						}
						AppConfig.realScaleLocked = false;
						Analytics.track("Unlock Real Scale", new String[] { "Scale Lock Status", "Unlocked" });
					}
				});

				alertDialogBuilder.setNegativeButton(R.string.keep_real_scale, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						realScaleDialogShown = false;
						dialog.dismiss();
						Analytics.track("Unlock Real Scale", new String[] { "Scale Lock Status", "Locked" });
					}
				});

				alertDialogBuilder.setCancelable(false);

				alertDialogBuilder.create();
				alertDialogBuilder.show();
				Analytics.track("View Unlock Real Scale Dialog", new String[] { "Unlock Trigger", "Pinch" });

			}
		}
	}

	/**
	 * Lifts only liftable selections, by the second finger's Y change divided by gesture_move_y;
	 * only the first touch pair is checked for null.
	 */
	@Override
	public void onLift(final TouchPoint touch1, final TouchPoint lastTouch1, final TouchPoint touch2, final TouchPoint lastTouch2) {

		Logger.debug("GESTURES", "ON LIFT!!!!!!!");

		if (touch1 != null && lastTouch1 != null && sceneController.getSelectedObject() != null) {
			if (sceneController.isLiftable()) {
				sceneController.lift((touch2.getY() - lastTouch2.getY()) / getResources().getDimension(R.dimen.gesture_move_y));

				this.modified = true;
			}
		}
	}

	/**
	 * The tapBusy check comes before the lock, so a second tap returns at once instead of waiting.
	 * Inside the lock the tap is converted with ae.a and the engine's pick; a new object is
	 * selected, its tag bar refreshed and its SceneItem found, the same object changes nothing,
	 * and a miss clears the selection and closes the tag bar. tapBusy is cleared after the catch,
	 * so an error does not leave taps blocked.
	 */
	@Override
	public void onTap(int x, int y) {
		Logger.debug("GESTURES", "ON TAP!!!!!!!");
		if (tapBusy) {
			return;
		}

		synchronized (ToolActivity.this) {

			tapBusy = true;
			dismissOverlays();

			try {
				ax clickedPoint = ae.a(sceneEngine.b(), sceneController.getCamera(), x, y).b();
				Object[] pick = sceneEngine.a(sceneEngine.b().a(), clickedPoint, 10000.0f);

				if (pick[1] != null) {
					if (sceneController.getSelectedObject() == null || (am) pick[1] != sceneController.getSelectedObject()) {
						sceneController.selectObject((am) pick[1]);
						this.updateProductTag();
						this.zoomScale = sceneController.getScale();
						sceneController.refreshRequested = true;
						sceneController.redrawRequested = true;
						sceneController.setSelectedItem(sceneController.findItem((am) pick[1]));
					}
				} else if (pick[1] == null) {
					removeProductTagBar();
					sceneController.selectObject((am) null);
					sceneController.refreshRequested = true;
					sceneController.refresh();
				}
			} catch (Exception e) {
				DialogUtils.showError(ToolActivity.this, e);
			}

			tapBusy = false;
		}
	}

	/**
	 * Runs on every onResume. The custom toolbar is inflated only when tool_catalog is not yet
	 * present, so buttons are not added twice. onClick dispatches by view id, not by these local
	 * names. deviceType 0 hides all text labels, and every button gets the press-fade effect and
	 * this activity as click listener.
	 */
	private void bindToolbarViews() {
		// get references to the tool actionbar buttons
		final Toolbar toolbar = (Toolbar) findViewById(R.id.tool_edit_bar);
		// Inflated on the first resume only; later resumes reuse the content already added.
		if (toolbar.findViewById(R.id.tool_catalog) == null) {
			getLayoutInflater().inflate(R.layout.actionbar_tool_custom, toolbar);
		}

		findViewById(R.id.scribble_divider);

		// The tool option buttons
		LinearLayout catalog = (LinearLayout) findViewById(R.id.tool_catalog);
		this.setPressFadeListener(catalog);

		LinearLayout realScale = (LinearLayout) findViewById(R.id.tool_clean_room);
		this.setPressFadeListener(realScale);

		styleWallButton = (LinearLayout) findViewById(R.id.tool_style_wall);
		this.setPressFadeListener(styleWallButton);

		LinearLayout removeProduct = (LinearLayout) findViewById(R.id.tool_real_scale);
		this.setPressFadeListener(removeProduct);

		LinearLayout deleteItems = (LinearLayout) findViewById(R.id.tool_delete_items);
		this.setPressFadeListener(deleteItems);

		LinearLayout deleteAll = (LinearLayout) findViewById(R.id.tool_save);
		this.setPressFadeListener(deleteAll);

		LinearLayout settings = (LinearLayout) findViewById(R.id.tool_share);
		this.setPressFadeListener(settings);

		TextView txtCatalog = (TextView) findViewById(R.id.tool_txt_catalog);
		TextView txtClean = (TextView) findViewById(R.id.tool_txt_clean);
		TextView txtWall = (TextView) findViewById(R.id.tool_txt_wall);
		TextView txtScale = (TextView) findViewById(R.id.tool_txt_scale);
		TextView txtRemove = (TextView) findViewById(R.id.tool_txt_delete);
		TextView txtSave = (TextView) findViewById(R.id.tool_txt_save);
		TextView txtTShare = (TextView) findViewById(R.id.tool_txt_share);

		if (AppConfig.deviceType == 0) {
			txtCatalog.setVisibility(View.GONE);
			txtClean.setVisibility(View.GONE);
			txtWall.setVisibility(View.GONE);
			txtScale.setVisibility(View.GONE);
			txtCatalog.setVisibility(View.GONE);
			txtRemove.setVisibility(View.GONE);
			txtSave.setVisibility(View.GONE);
			txtTShare.setVisibility(View.GONE);
		}

		// set the click listener of the catalog options
		catalog.setOnClickListener(this);
		realScale.setOnClickListener(this);
		styleWallButton.setOnClickListener(this);
		removeProduct.setOnClickListener(this);
		deleteItems.setOnClickListener(this);
		deleteAll.setOnClickListener(this);
		settings.setOnClickListener(this);

		ImageView settingsIcon = (ImageView) findViewById(R.id.action_bar_setting);
		settingsIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				new SettingsDialog(ToolActivity.this, toolbar.getHeight()).show();
			}
		});
	}

	/**
	 * Dispatches toolbar clicks by view id. Clean room opens ConcealActivity with request code 19,
	 * style wall shows the wall-or-floor dialog at the divider's screen position, and save needs a
	 * login first.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tool_share:
				shareDesign();
				break;
			case R.id.tool_catalog:
				openCatalog();
				break;
			case R.id.tool_clean_room:
				removeProductTagBar();
				allowReload = false;
				dismissOverlays();
				Intent conceal = new Intent(ToolActivity.this, ConcealActivity.class);
				startActivityForResult(conceal, 19);
				break;
			case R.id.tool_style_wall:
				// The divider is shown while the dialog is open, and its dismiss listener hides it
				// again.
				scribbleDivider = findViewById(R.id.scribble_divider);
				allowReload = false;
				dismissOverlays();

				int[] location = new int[2];
				scribbleDivider.getLocationOnScreen(location);
				scribbleDivider.setVisibility(View.VISIBLE);
				int x = location[0];
				int y = location[1];

				WallOrFloorDialog wallOrFloorDialog = new WallOrFloorDialog(this, x, y);
				wallOrFloorDialog.show();
				wallOrFloorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface arg0) {
						findViewById(R.id.scribble_divider).setVisibility(View.INVISIBLE);
					}
				});
				break;
			case R.id.tool_real_scale:
				openRealScale();
				break;
			case R.id.tool_delete_items:
				removeProductTagBar();

				// With nothing selected, every collection key and every product that is not locked
				// gets a delete button; a selection gives a button only to its own key.
				if (sceneController.getSelectedObject() == null) {
					// nothing selected - offer delete buttons for all unlocked items
					HashMap<String, ax> coords = sceneController.getScreenCoordinates();
					dismissOverlays();

					for (String k : coords.keySet()) {
						ax screenPoint = coords.get(k);
						if (screenPoint != null && (k.startsWith("collection") || !((Product) sceneController.getProducts().get(k)).isLocked())) {
							TextView button = createTagView(screenPoint, k);
							overlayViews.add(button);
							this.rootFrame.addView(button);

						}
					}
				} else {
					// only the selected item gets a delete button
					HashMap<String, ax> coords = sceneController.getScreenCoordinates();
					dismissOverlays();

					for (String k : coords.keySet()) {
						ax screenPoint = coords.get(k);
						if (screenPoint != null) {
							if (k.startsWith("collection")) {

								// Collection keys have the form "collection___<id>"; e.g.
								// "collection___3" splits to id 3, which is compared with the
								// selected collection's id.
								if (Integer.parseInt(k.split("___")[1]) == sceneController.getCollectionId(sceneController.getSelectedCollection())) {

									TextView button = createTagView(screenPoint, k);
									overlayViews.add(button);
									this.rootFrame.addView(button);
									break;
								}
							} else if (k.equals(sceneController.getSelectedObject().k())) {

								TextView button = createTagView(screenPoint, k);
								overlayViews.add(button);
								this.rootFrame.addView(button);
								break;
							}
						}
					}
				}

				break;
			case R.id.tool_save:

				removeProductTagBar();

				if (AppUtils.isLoggedIn()) {
					this.saveDesign();
				} else {
					CacheManager.getInstance().showLogin(this, null, 1);
					Analytics.track("View Sign in Dialog", new String[] { "Load Origin", "Save Design" });
				}
				break;
			default:
				break;
		}
	}

	/**
	 * A modified design must be saved first; the prompt's cancel only closes it. Otherwise the
	 * share URL is the config's share.url.link when there is no item id, or AppUtils.getShareUrl
	 * with type "1".
	 */
	private void shareDesign() {
		// An unsaved design has to be saved before sharing
		if (this.isModified()) {
			askSaveBeforeSharing();
		} else {
			String url;
			if (designItemId == null || designItemId.equals("")) {
				url = AppConfig2.getInstance().getConfig(this).get("share").getAsJsonObject().get("url").getAsJsonObject().get("link").getAsString();
			} else {
				url = AppUtils.getShareUrl(designItemId, "1");
			}
			Intent shareIntent = AppUtils.createShareIntent(url);

			AppUtils.attachScreenshot(currentScreenshot(), designItemId, shareIntent);
			new ShareDialog(ToolActivity.this, shareIntent, url, designStreamSource).open();
		}
	}

	/**
	 * Halves the alpha on press and restores it on release; returning false lets the click
	 * listener still fire.
	 */
	private void setPressFadeListener(final View target) {
		target.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					target.setAlpha(0.5f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					target.setAlpha(1f);
				}

				return false;
			}
		});
	}

	/**
	 * Removes the tapped delete button and then the scene object whose key was stored as its tag,
	 * and marks the design modified.
	 */
	class TagClickListener implements OnClickListener {
		@Override
		public void onClick(final View view) {
			removeOverlays(view);

			sceneController.removeObject((String) view.getTag());
			modified = true;

			return;
		}
	}
}
