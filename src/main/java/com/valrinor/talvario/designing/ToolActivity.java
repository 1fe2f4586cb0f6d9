/*
 * Runs the room design tool. It loads a background and a scene description from one of three
 * places: a file path passed in, the local autosave, or a download through the presenter. It then
 * builds a RoomSceneRenderer on a GL surface and turns touch gestures into moves, rotations,
 * scales and lifts of the selected 3D model. Model, background and room-geometry edits go into an
 * UndoRedoManager as clones or bitmap snapshots, and the stack sizes decide which undo/redo
 * buttons are enabled. Saving runs through the save fragment, screenshots delivered to
 * onScreenshot, hotspot generation and an upload presenter, and results come back as EventBus
 * events on the main thread. Much state is shared through static fields and the global AppCache,
 * including the scene cached on pause and reloaded on resume.
 */
package com.valrinor.talvario.designing;

import CyriLia.HotspotsGenerator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evrinex.valrinor.AnalyzeActivity;
import com.evrinex.valrinor.ConcealActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.ScribbleActivity;
import com.evrinex.valrinor.comms.GetAllCategsTask;
import com.evrinex.valrinor.controls.colorPicker.ColorPickerDialog;
import com.evrinex.valrinor.controls.colorPicker.HorizontalGridViewProductTag;
import com.evrinex.valrinor.controls.colorPicker.ProductTagAdapter;
import com.evrinex.valrinor.controls.colorPicker.WallOrFloorDialog;
import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.databinding.ActivityDesigningBinding;
import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.interfaces.OnAfterProductAddedListener;
import com.evrinex.valrinor.interfaces.OnGestureDetectedListener;
import com.evrinex.valrinor.interfaces.OnScreenshotListener;
import com.evrinex.valrinor.room3d.GlTransparentSurfaceForStockGlSurfaceView;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.AutoSaveUtils;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.FontHelper;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.ImageDownloaderAsyncTask;
import com.evrinex.valrinor.util.JumpGooglePlayUtils;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.SPUtils;
import com.evrinex.valrinor.util.Scene;
import com.evrinex.valrinor.util.ToastUtils;
import com.evrinex.valrinor.util.TouchManager;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.UndoRedoManager;
import com.evrinex.valrinor.util.Utils;
import com.evrinex.valrinor.util.Vector2D;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.evrinex.valrinor.util.parsedObjects.JsonGenerator;
import com.evrinex.valrinor.util.parsedObjects.LocalVendors;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.common.bean.DialogBean;
import com.valrinor.common.bean.SaveDesign;
import com.valrinor.common.data.DataAPI;
import com.valrinor.common.data.DesignPictureData;
import com.valrinor.common.data.GrowingIOAPI;
import com.valrinor.common.event.SaveDesignEvent;
import com.valrinor.common.event.UpdateDesignEvent;
import com.valrinor.common.system.UIHandler;
import com.valrinor.common.utils.AnimHandler;
import com.valrinor.common.utils.ImageHandler;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hstoolapi.IHSToolApi;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.sdk.cache.DiskCache;
import com.valrinor.sdk.views.ScreenShotImageView;
import com.valrinor.sdk.window.SystemDialog;
import com.valrinor.talvario.catalog.ProductsCatalogActivity;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.valrinor.talvario.designing.iview.ISavePicture;
import com.valrinor.talvario.designing.model.AnalyzeModel;
import com.valrinor.talvario.designing.model.UndoRedoBitmapModel;
import com.valrinor.talvario.designing.presenter.SavePictureToOssPresenter;
import com.valrinor.talvario.designing.render.IRenderHelper;
import com.valrinor.talvario.designing.render.RoomSceneRenderer;
import com.valrinor.talvario.designing.save.SaveDesignFragment;
import com.valrinor.talvario.designing.save.SaveDesignPresenter;
import com.valrinor.talvario.document.model.HSRoomDefault;
import com.valrinor.talvario.document.model.HSShoppingListProduct;
import com.valrinor.talvario.helpers.DataAnalyticsHelper;
import com.valrinor.talvario.helpers.activity.HSFragmentActivity;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.graphics3d.HSObject3D;
import com.valrinor.talvario.helpers.graphics3d.Object3DUtil;
import com.valrinor.talvario.helpers.interfaces.IAsyncTaskHandler;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.valrinor.talvario.helpers.simple.SimpleAPI;
import com.valrinor.talvario.helpers.simple.SimpleAsyncTask;
import com.valrinor.talvario.helpers.views.HorizontalExpandMenu;
import com.valrinor.talvario.helpers.views.WarningBoxHelper;
import com.valrinor.talvario.newfunction.utils.ToolHandler;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppConfig;
import com.talvario.rxpack.RxSchedulers;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.util.MemoryHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the renderer, gesture, screenshot and save-picture callback interfaces,
 * so all of them call back into this one object. Several of those callbacks switch to the main
 * thread with runOnUiThread before they touch views.
 */
public class ToolActivity extends HSFragmentActivity
		implements OnAfterProductAddedListener, OnScreenshotListener, Changeable,
		OnGestureDetectedListener, View.OnClickListener, IDesigningHelper, IRenderHelper, ISavePicture {
	/**
	 * Static, so its value outlives the activity instance. It is only read in
	 * onAllProductsRenderCompleted, together with the added_catalog extra.
	 */
	public static boolean startDesignFromCatalog;
	/**
	 * Only the nine-argument startActivity sets this to true. When it is true, onSceneDataReady
	 * skips loading the scene JSON and clears the title, description and tags instead.
	 */
	public static boolean goEmptyFromDetailTag;
	/**
	 * Rebuilt in saveDesignNewD from the hash tags picked in the save form, then passed into
	 * SaveDesign by applySaveDesignAPI.
	 */
	public List<Integer> mTagIds = new ArrayList<>();
	public SaveDesign mSaveDesign;
	/**
	 * Created once in startTimer. It is stopped in onPause, started again in onResume and released
	 * and nulled in onDestroy.
	 */
	public AutoSaveTimer autoSaveTimer;
	/**
	 * Mirrors the expand menu state through its expand action. hideToolbar only collapses the menu
	 * while this is false.
	 */
	public boolean mIsToolbarClose = false; // 默认是展开状态
	/**
	 * Guards the bottom bar show and hide calls, so the slide animation does not replay when the
	 * bar is already in the requested state.
	 */
	public boolean mIsShowBottomBar = false;
	// 顶部栏标志符
	public boolean mIsShowTopBar = true;
	/**
	 * Cleared by the "got it" button. Until then, expanding the menu on someone else's design
	 * shows the other-user tip.
	 */
	public boolean isFirst = true;
	/**
	 * True until the first onSceneActive, which clears both undo/redo stacks so that models placed
	 * while loading are not undoable. While it is true, setModelToUndoRedoStack does not refresh
	 * the buttons.
	 */
	public boolean mIsLoadRedesignFirst = true;
	/**
	 * Product JSON from the last onSceneDataReady. It travels into SaveDesign with each save.
	 */
	public String mProductList = "";

	/**
	 * UNDO and REDO are the values of mAddType. They are compile-time constants, so the switch in
	 * setModelToUndoRedoStack can use them as case labels.
	 */
	public final String UNDO = "undo";
	public final String REDO = "redo";
	/**
	 * Tells setModelToUndoRedoStack which stack the next re-added model belongs to. It is reset to
	 * empty after every call, and empty falls into the default branch, which is the undo stack.
	 */
	public String mAddType = "";
	/**
	 * The values of mChangeType. A gesture sets one of them, and onTouchEvent turns it into undo
	 * entries on ACTION_UP.
	 */
	public final String ROTATE = "rotate";
	public final String SCALE = "scale";
	public final String MOVE = "move";
	public String mChangeType = "";
	/**
	 * Static. startActivity fills it with the caller's tags, and onPrepareSave can replace it with
	 * a single stored contest tag. It is offered to the save form only when mSaveHashTags is null.
	 */
	public static HashTagData[] mExitHashTag;
	/**
	 * Tags chosen in the last save form. They take precedence over mExitHashTag, and resetUIData
	 * clears both.
	 */
	public HashTagData[] mSaveHashTags;

	public ActivityDesigningBinding mViewHoler = null;
	/**
	 * Holds the selected model across a pause. onResume puts it back into the renderer and then
	 * nulls it.
	 */
	public HSObject3D currentModelObject3D;

	/**
	 * Stays null until onBackgroundReady. That is why many callbacks and click handlers check it
	 * before use.
	 */
	public RoomSceneRenderer m_renderer = null;

	/**
	 * Lets addSceneToCache snapshot the scene only once. goHome and addSceneToCache set it;
	 * onResume clears it again.
	 */
	public boolean m_leaving = false;

	public boolean mIsLoadAutoSave;
	public AppCompatImageView imgSave;
	public AppCompatImageView mIvClose;
	/**
	 * Created at the end of onCreate and set to null in onDestroy after onDestory is called on it.
	 */
	public SavePictureToOssPresenter mSavePictureToOssPresenter;
	public String shareToolBackgroundURL = "";

	/**
	 * Initialises the catalog categories and local vendors before the rest of onCreate runs.
	 */
	public void init() {
		GetAllCategsTask.init();
		LocalVendors.init();
	}

	/**
	 * Calls the eight-argument overload first, because that overload resets goEmptyFromDetailTag
	 * to false. Only afterwards is the caller's value stored.
	 */
	public static void startActivity(Context context, String documentId, String documentType,
	                                 boolean isPulic, boolean isMine, boolean isEmptyRoom, boolean isNeedRedesignTip, HashTagData[] hashTagDatas, boolean isfromTag) {
		startActivity(context, documentId, documentType, isPulic, isMine, isEmptyRoom, isNeedRedesignTip, hashTagDatas);
		goEmptyFromDetailTag = isfromTag;
	}

	/**
	 * documentType must not be null, since isEmpty is called on it. An empty type becomes "1", the
	 * same default onCreate uses when reading the extra. The hash tags are passed through the
	 * static mExitHashTag, not through the intent.
	 */
	public static void startActivity(Context context, String documentId, String documentType,
	                                 boolean isPulic, boolean isMine, boolean isEmptyRoom, boolean isNeedRedesignTip, HashTagData[] hashTagDatas) {
		Intent intent = new Intent(context, ToolActivity.class);
		if (documentType.isEmpty()) {
			documentType = "1";
		}
		goEmptyFromDetailTag = false;
		intent.putExtra("itemID", documentId);
		intent.putExtra("type", documentType);
		intent.putExtra("isPublic", isPulic);
		intent.putExtra("isMine", isMine);
		intent.putExtra("empty_room", isEmptyRoom);
		mExitHashTag = hashTagDatas;
		intent.putExtra("is_redesign", isNeedRedesignTip);
		context.startActivity(intent);
	}

	/**
	 * Opens an empty room and carries the catalog id as an extra. onAllProductsRenderCompleted
	 * reads that id once the scene has rendered, then removes it.
	 */
	public static void startActivityWithCatalog(Context context, String addedCatalogId) {
		goEmptyFromDetailTag = false;
		Intent intent = new Intent(context, ToolActivity.class);
		intent.putExtra("added_catalog", addedCatalogId);
		intent.putExtra("empty_room", true);
		// A static flag that is never reset; it counts only while the launch intent carries
		// added_catalog, so later tool sessions in the same process are not affected.
		startDesignFromCatalog = true;
		context.startActivity(intent);
	}

	/**
	 * The path is decoded in onCreate as the background, and the scene starts empty because
	 * onSceneDataReady gets empty strings.
	 */
	public static void startActivity(Context context, String documentBackground) {
		goEmptyFromDetailTag = false;
		Intent intent = new Intent(context, ToolActivity.class);
		intent.putExtra("document_background", documentBackground);
		intent.putExtra("empty_room", true);
		context.startActivity(intent);
	}

	/**
	 * Views and bars are wired before the extras are read. If there are no extras, it raises a
	 * debug exception and finishes. Otherwise it picks the background source in this order: an
	 * explicit document_background path, then the autosave when the launch asked for it, then a
	 * download by document id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
		AnalyticsUtils.getInstance().trackPageEvent(this, "tool_old_type", "a21deg.b10533109");
		// trackLoadSuccessEvent subtracts this start time to report how long loading took.
		startTime = System.currentTimeMillis();
		// Registered here and unregistered in onDestroy. It receives SaveDesignEvent and
		// SaveDesign posts on the main thread.
		EventBus.getDefault().register(this);

		isShowEmptyTip = SPUtils.getBoolean(EMPTY_TIP_TAG, true);
		// A non-null saved state means the activity was recreated. onSceneDataReady then reloads
		// AppCache.currentScene instead of parsing the JSON again.
		mIsActivityRestart = savedInstanceState != null;

		// On a fresh start, a scene cached by an earlier tool session is dropped so it cannot be
		// loaded into this one.
		if (!mIsActivityRestart) {
			AppCache.currentScene = null;
		}
		mPresenter = new HSDesigningPresenter(this);

		CacheManager.getInstance().clearMemoryCache();

		mViewHoler = ActivityDesigningBinding.inflate(getLayoutInflater());
		setContentView(mViewHoler.getRoot());

		mViewTopBar = findViewById(R.id.design_top_bar_container);
		mIvCatalog = findViewById(R.id.iv_tool_catalog);
		mLlBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
		mLlUndoRedoBar = (LinearLayout) findViewById(R.id.ll_top_undo_redo_bar);
		mIvCatalog.setOnClickListener(this);

		initTopbar();
		initBottomBar();
		initUndoRedoBar();
		backToSaveDialog();

		Bundle extras = getIntent().getExtras();

		if (extras == null) {
			DebugUtilities.triggerException();
			finish();
			return;
		}

		documentID = extras.getString("itemID", "");
		final String type = extras.getString("type", "1");
		boolean isPublic = extras.getBoolean("isPublic", true);
		mIsMine = extras.getBoolean("isMine", false);
		mIsLoadAutoSave = getIntent().getBooleanExtra("loadAutoSave", false);
		m_roomType = (String) SPUtils.get("auto_save_room_type", "");
		// The expand menu is 504dp wide when the save and screenshot buttons are shown (own design
		// or empty room) and 400dp when both are gone. resetEmptyRoom switches it back to 504dp.
		View layout = findViewById(R.id.expandMenu);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();

		imgSave = (AppCompatImageView) findViewById(R.id.iv_tool_save);
		screenshot = findViewById(R.id.iv_tool_screenshot);
		mIsEmptyRoom = getIntent().getBooleanExtra("empty_room", false);
		if (mIsMine || mIsEmptyRoom) {
			params.width = Utils.dip2px(this, 504);
			imgSave.setVisibility(View.VISIBLE);
			screenshot.setVisibility(View.VISIBLE);
		} else {
			params.width = Utils.dip2px(this, 400);
			imgSave.setVisibility(View.GONE);
			screenshot.setVisibility(View.GONE);
		}
		layout.setLayoutParams(params);

		// The field starts as null, so a fresh Item is created carrying the launch id, which may
		// be empty.
		if (null == mDocument) {
			mDocument = new Item();
			mDocument.setItemID(documentID);
		}

		m_isPublic = isPublic;

		// an empty itemID means a new design
		if (documentID.isEmpty()) {
			// With this set, goHome, onEmptyClick and shareOnclick ask to save before acting on an
			// unsaved new design.
			somethingChangedAfterSave = true;
		}

		String documentBackground = extras.getString("document_background", "");
		String autoSave = (String) SPUtils.get("auto_save_bg", "");
		// The autosave branch needs both a stored background path in preferences and the
		// loadAutoSave extra. If either is missing, the document is downloaded.
		if (!documentBackground.isEmpty()) {
			onBackgroundReady(BitmapFactory.decodeFile(documentBackground));
			onSceneDataReady("", "");
		} else if (!TextUtils.isEmpty(autoSave) && mIsLoadAutoSave) {
			m_maskUrl = AutoSaveUtils.getMaskUrl();
			ImageHandler.preloading(m_maskUrl);
			m_roomType = AutoSaveUtils.getRoomType();
			AppCache.setGlobalScale(AutoSaveUtils.getGlobalScale());
			// The background must be applied first, because onBackgroundReady creates m_renderer
			// and onSceneDataReady loads into it. The product and scene JSON files read here are
			// the ones written by earlier autosaves.
			AutoSaveUtils.loadDesignBgLocal((bitmap) -> {
				onBackgroundReady(bitmap);
				String productJson = AutoSaveUtils.getJsonFile("product.json");
				String sceneJson = AutoSaveUtils.getJsonFile("scene.json");
				onSceneDataReady(sceneJson, productJson);
			});
		} else {
			// 如果documentBG为空，则使用默认图片
			if (documentID.isEmpty()) {
				// Without an id the default room from HSRoomDefault is downloaded, so the tool
				// still opens on a picture.
				documentID = HSRoomDefault.getInstance().getId(this);
			}

			mViewHoler.designBg.enableTransientDisplay();
			// Shows the busy mask and disables the catalog until the download finishes and
			// onSceneActive runs.
			onSceneBusy();
			// load the document on the next pass of the main loop
			final String id = documentID;
			getContentView().post(() -> mPresenter.downloadDocument(id, type, mIsMine));
		}
		// Stack size handed to UndoRedoManager. How entries beyond 20 are handled is up to that
		// class.
		mUndoRedoManager.setStackSize(20);
		mSavePictureToOssPresenter = new SavePictureToOssPresenter(this);
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Snapshots the scene into AppCache.currentScene only when nothing is cached yet. The same
		// object is returned by onRetainCustomNonConfigurationInstance. addSceneToCache also sets
		// m_leaving.
		super.onSaveInstanceState(outState);
		if (AppCache.currentScene == null) {
			addSceneToCache(false);
		}

	}

	public boolean isSomethingChanged() {
		return somethingChangedAfterSave;
	}


	/**
	 * Runs on the UI thread and does nothing if a timer already exists, so repeated calls create a
	 * single timer. m_renderer must be non-null here. The interval is 2 * 10 * 1000 = 20000 ms in
	 * develop builds and 60000 ms otherwise.
	 */
	public void startTimer() {
		runOnUiThread(() -> {
			if (autoSaveTimer != null) {
				return;
			}
			m_renderer.m_startAutosave = true;
			int timage = AppConfig.inDevelop() ? 2 * 10 * 1000 : 60 * 1000;
			autoSaveTimer = new AutoSaveTimer(timage);
			autoSaveTimer.setCallback(new AutoSaveTimer.Callback() {
				@Override
				public void save() {
					// Each tick writes the scene JSON, the current background, the mask URL and
					// the global scale on an IO thread. It does this only for the user's own
					// design or an empty room, and stops if the activity is finishing.
					RxSchedulers.runIO(() -> {
						if (isFinishing()) {
							return;
						}
						if (mIsEmptyRoom || mIsMine) {
							AutoSaveUtils.saveJsonFile(m_renderer.getSceneJson("autoSave"), "scene.json");
							AutoSaveUtils.saveDesignBgLocal(mViewHoler.designBg.getImage());
							AutoSaveUtils.saveMaskUrl(m_maskUrl);
							AutoSaveUtils.saveGlobalScale(AppCache.globalScale());
						}

					});

				}
			});
			autoSaveTimer.start();
		});

	}


	/**
	 * Routes any exception from autoSaveSceneLocal to UITools.handle instead of letting it
	 * propagate.
	 */
	public void startAutosave() {
		try {
			autoSaveSceneLocal();
		} catch (Exception ex) {
			UITools.handle(this, ex);
		}
	}

	/**
	 * Type 2 is the save-before-sharing prompt, type 1 is the save-before-leaving or
	 * save-before-clearing prompt, and any other value confirms clearing the room. A positive
	 * answer to 1 or 2 drops the autosave item and starts the save; a positive answer to anything
	 * else resets to an empty room.
	 */
	public void popDialog(int type, boolean isEmptyRoom) {
		DialogBean dialogBean;
		switch (type) {
			case 2:
				dialogBean = new DialogBean(getStrText(R.string.save_design_before_sharing), getStrText(R.string.save_design), getStrText(R.string.cancel));
				break;
			case 1:
				dialogBean = new DialogBean(getStrText(R.string.save_design_question), getStrText(R.string.save_design), getStrText(R.string.no));
				break;
			default:
				dialogBean = new DialogBean(getStrText(R.string.enter_empty_tip), getStrText(R.string.yes), getStrText(R.string.cancel));
				break;
		}
		SystemDialog.Instance().showDialog(this, dialogBean, new SystemDialog.OnDialogClickListener() {
			@Override
			public void positive() {
				if (type == 1) {
					AnalyticsUtils.getInstance().trackClickEvent("tool_old_type", "back_save_click", null);
				}
				if (type == 1 || type == 2) {
					Utils.deleteAutosaveItem(autosaveID);
					mPresenter.prepareSave(ToolActivity.this);
				} else {
					resetEmptyRoom();
				}
			}

			@Override
			public void negative() {
				// Only type 1 reacts to "no". From onEmptyClick (isEmptyRoom true) it clears the
				// room without saving. From goHome it deletes the local autosave and leaves
				// through handlePendingActionOnExit. For example, clearing a room with unsaved
				// changes and answering "no" calls resetEmptyRoom.
				if (type == 1) {
					AnalyticsUtils.getInstance().trackClickEvent("tool_old_type", "back_cancel_click", null);
					if (isEmptyRoom) {
						resetEmptyRoom();
					} else {
						AutoSaveUtils.clearDesignLocal();
						Utils.deleteAutosaveItem(autosaveID);
						handlePendingActionOnExit();
					}
				}
			}
		});
	}


	public final String getStrText(int resource) {
		return getResources().getString(resource);
	}


	/**
	 * Writes three PNGs at quality 100, each under a random UUID name in app-private storage: the
	 * current background, the initial background when it can be decoded, and a copy of the
	 * screenshot. The screenshot is written only when that initial background exists. The finally
	 * block unlocks the UI even when a write fails.
	 */
	public void saveSceneLocal(final String name, Bitmap bmpScreenshot) {
		String designFileName = UUID.randomUUID().toString();
		String backgroundFileName = UUID.randomUUID().toString();
		String screenshotFileName = UUID.randomUUID().toString();


		try {
			FileOutputStream fos = openFileOutput(designFileName, Context.MODE_PRIVATE);
			mViewHoler.designBg.getImage().compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();

			Bitmap bitmap = UITools.getBackgroundForPath(AppCache.getState().getInitialBackground());
			if (null != bitmap) {
				FileOutputStream bos = openFileOutput(backgroundFileName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
				bos.close();
				bitmap.recycle();

				m_renderer.getSceneJson(name);
				saveScreenshot(bmpScreenshot, screenshotFileName);

			}
		} catch (Exception ex) {
			UITools.handle(this, ex);
		} finally {
			onSceneActive();
		}
	}

	/**
	 * Compared against "autosave source tool", "camera" and "gallery" to decide flags, quality,
	 * design id reuse and whether local autosave runs.
	 */
	public String m_source;
	public boolean mIsLoading = false;
	/**
	 * Limits the out-of-memory toast to once per activity instance.
	 */
	public boolean toolOutOfMemoryShowed = false;
	/**
	 * Set in onBackgroundReady. It is the document id when the source is the autosave, and a fresh
	 * UUID otherwise. It names the mask file and is what deleteAutosaveItem receives.
	 */
	public String autosaveID = null;

	/**
	 * Does nothing when the source is the autosave, when the mask URL is empty or the literal
	 * "null", or when a mask is already held. Otherwise it downloads the mask at 1024x768 into a
	 * throwaway ImageView and writes it as PNG to "<autosaveID>mask" on the shared thread pool.
	 * Once maskBitmap is set, later calls stop early.
	 */
	public final void autoSaveSceneLocal() {
		if ("autosave source tool".equals(m_source)) {
			return;
		}

		if (TextUtils.isEmpty(m_maskUrl) || m_maskUrl.equals("null") || maskBitmap != null) {
			return;
		}
		ImageView image = new ImageView(this);
		ImageDownloaderAsyncTask downloaderAsyncTask = new ImageDownloaderAsyncTask(this, null, false);
		downloaderAsyncTask.onImageDownloadCompleteListener = ((task, result) -> {
			// The completion listener reads the bitmap from the ImageView's background drawable.
			// If there is none, nothing is stored or written.
			BitmapDrawable drawable = (BitmapDrawable) image.getBackground();
			if (drawable != null && drawable.getBitmap() != null) {
				maskBitmap = drawable.getBitmap();
				new SimpleAsyncTask(new IAsyncTaskHandler() {
					@Override
					public void onPreExecute() {

					}

					@Override
					public Object doInBackground(Object... params) {
						try {
							FileOutputStream fos = openFileOutput(autosaveID + "mask", Context.MODE_PRIVATE);
							((Bitmap) params[0]).compress(Bitmap.CompressFormat.PNG, 100, fos);
							fos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					public void onPostExecute(Object result) {

					}
				}).executeOnExecutor(GlobalProperties.threadPoolExecutor, maskBitmap);

			}

		});
		downloaderAsyncTask.setParamsAndExecute(m_maskUrl, image, 1024, 768, false, null);

	}

	/**
	 * Kept after the first successful mask download and recycled in onDestroy.
	 */
	public Bitmap maskBitmap = null;
	/**
	 * The id the server returns on a successful save. Later saves with the same title (ignoring
	 * case), or from the autosave source, reuse it, and sharing prefers it over the document id.
	 */
	public String savedDesignId = null;
	/**
	 * Assigned "1" or "0" in saveDesignNewD from the form's public flag.
	 */
	public String publishDesign; // 0:private, 1:public

	/**
	 * Chooses the id to save under. It is the document id for the user's own design and empty
	 * otherwise. savedDesignId replaces it when the title is unchanged or the source is the
	 * autosave, and the autosave source ends up with an empty id. For example, a first save of
	 * someone else's design as "Living" sends "" and receives id X; a second save titled "living"
	 * sends X. The changed flag is cleared after the try block, even when an exception was caught.
	 */
	public void saveSceneLocalAndRemote(final String name, final Bitmap bmpScreenshot, final String description,
	                                    final String roomType, final String hotspotsJson) {
		try {
			String sceneJson = m_renderer.getSceneJson(name);
			// A null scene JSON shows an error toast and returns before any state changes.
			if (null == sceneJson) {
				UITools.customToast(R.string.error_processing_request, this, false);
				return;
			}

			// Resets the renderer's count of products added from the catalog since the last save,
			// starting the count over for this save.
			m_renderer.productsAddedFromCatalogSinceLastSaveCounter = 0;
			String designID = (mIsMine ? mDocument.getItemID() : "");

			if (savedDesignId != null && (name.equalsIgnoreCase(m_title) || "autosave source tool".equals(m_source))) {
				designID = savedDesignId;
			}

			m_title = name;
			m_description = description;
			m_roomType = roomType;

			// An existing id is moved to the end of both refresh lists by a remove and then an
			// add, and the save is tracked as an override rather than a new save.
			if (!designID.isEmpty()) {
				GlobalProperties.refreshDesignThumbList.remove(designID);
				GlobalProperties.refreshDesignFullscreenList.remove(designID);
				GlobalProperties.refreshDesignThumbList.add(designID);
				GlobalProperties.refreshDesignFullscreenList.add(designID);

				V1AnalyticsUtils.trackSimpleAnalyticsEvent("design save override");
			} else {
				V1AnalyticsUtils.trackSimpleAnalyticsEvent("design save");
			}

			// Backgrounds from the camera or gallery are sent with quality "90"; all others use
			// "100".
			String quality = fromCameraOrGallery ? "90" : "100";
			if ("autosave source tool".equals(m_source)) {
				designID = "";
			}
			// The last argument is the product count, taken as the number of entries in the
			// renderer's coordinate map.
			applySaveDesignAPI(name, sceneJson, designID, description, roomType, publishDesign, null,
					mDocument.getItemID(), quality, hotspotsJson, mViewHoler.designBg.getImage(), m_renderer.getCoordinates().size());

		} catch (Exception ex) {
			UITools.handle(this, ex);
		}
		somethingChangedAfterSave = false;

		if ("autosave source tool".equals(m_source)) {
			Utils.deleteAutosaveItem(autosaveID);
		}
	}


	@Override
	public Bitmap getBackground() {
		return mViewHoler.designBg.getImage();
	}

	@Override
	public void onDownloadBGFailure() {
		finish();
	}

	/**
	 * Stores the room type and mask URL, persists both for the autosave and preloads the mask.
	 * Title and description are kept only when the launch was not an empty room, so an empty room
	 * starts untitled.
	 */
	@Override
	public void onMetaDataReady(final String title, String roomType, String imageurl, final String description) {
		this.m_roomType = roomType;
		AutoSaveUtils.saveRoomType(roomType);
		this.m_maskUrl = imageurl;
		ImageHandler.preloading(m_maskUrl);
		AutoSaveUtils.saveMaskUrl(m_maskUrl);
		DesignPictureData.getInstance().setMaskUrl(m_maskUrl);


		if (!getIntent().getBooleanExtra("empty_room", false)) {
			this.m_title = title;
			this.m_description = description;
		}
	}

	/**
	 * Before the renderer exists this is a no-op. Outlines, delete buttons and the selection are
	 * cleared first, so the save does not include a highlighted model. An empty room also writes
	 * its scene JSON to the autosave before the save form opens.
	 */
	@Override
	public void onPrepareSave() {
		//数据没有准备好的时候直接返回
		if (m_renderer == null) {
			return;
		}

		m_renderer.disableOutlineForAllModels = true;
		removeDeleteButtons();
		m_renderer.setCurrentModel(null); // make sure not to save with the last
		// selected model to save-design
		// server!

		if (mIsEmptyRoom) {
			AutoSaveUtils.saveJsonFile(m_renderer.getSceneJson("autoSave"), "scene.json");
		}
		String contestName = (String) SPUtils.get("contestName", "");
		String tagId = (String) SPUtils.get("tagId", "");
		// A stored tag id replaces the exit hash tags with that single tag, type 2, named after
		// the stored contest; a contest without a tag id is ignored.
		if (!TextUtils.isEmpty(tagId)) {
			HashTagData hashTagData = new HashTagData();
			hashTagData.setTagName(contestName);
			hashTagData.setTagId(Long.valueOf(tagId));
			hashTagData.setTagType(2);
			mExitHashTag = new HashTagData[1];
			mExitHashTag[0] = hashTagData;
		}

		View viewParent = SimpleAPI.getContentView(this);
		// Without a content view to host it, the save fragment is not shown at all.
		if (viewParent == null) {
			return;
		}

		SaveDesignFragment fragment = SaveDesignFragment.createInstance(DeviceHelper.isTablet(this));
		fragment.setData(this, m_title, m_description, m_roomType, mIsMine, m_isPublic, mSaveHashTags == null ? mExitHashTag : mSaveHashTags);
		SimpleAPI.showFragment(this, viewParent.getId(), fragment, "SaveDesignFragment",
				SaveDesignFragment.class.getName());
	}

	// called when the product has been downloaded
	@Override
	public void onProductReady(final Product product) {
		if (m_renderer == null) {
			return;
		}
		m_renderer.forceStopLoadingProduct = false;
		AppCache.setCurrentProduct(product);
		m_renderer.addItem();
	}

	@Override
	public void onProductDownloadFailure() {
		onSceneActive();
		onProductLoadingError();
	}

	// called when the background of the scene is ready
	@Override
	public void onBackgroundReady(final Bitmap bg) {

		if (bg == null) {
			finish();
			return;
		}
		trackLoadSuccessEvent(documentID);
		// Camera and gallery pictures count as unsaved and unlock the scale. An autosave reuses
		// the document id as its autosave id and also counts as unsaved.
		if ("camera".equals(m_source) || "gallery".equals(m_source)) {
			somethingChangedAfterSave = true;
			fromCameraOrGallery = true;
			AppCache.scaleIsLock = false;
		} else if ("autosave source tool".equals(m_source)) {
			fromAutoSave = true;
			somethingChangedAfterSave = true;
			autosaveID = mDocument.getItemID();
		} else {
			autosaveID = UUID.randomUUID().toString();
		}

		mViewHoler.designBg.setImageBitmap(bg);
		// For an empty room, the background is copied to the local autosave on an IO thread as
		// soon as it arrives.
		if (mIsEmptyRoom) {
			RxSchedulers.runIO(() -> {
				AutoSaveUtils.saveDesignBgLocal(bg);
			});
		}

		// While the first-design preference is still true, the background is cached as
		// documentBackground.jpg and the guide screen opens on top.
		if ((Boolean) SPUtils.get("fist_design", Boolean.TRUE)) {
			String pathString = DiskCache.cacheToPrivateJpeg(ToolActivity.this, mViewHoler.designBg.getImage(), "documentBackground.jpg");
			GuideToolActivity.startActivity(ToolActivity.this, pathString);
		}

		m_delListener = new DelButtonsListener();
		m_renderer = new RoomSceneRenderer(this, this);
		m_renderer.setOnAfterProductAddedListener(this);
		m_renderer.setOnScreenshotListener(this);
		m_gLView = new GlTransparentSurfaceForStockGlSurfaceView(m_renderer, this, 16, 8, true);
		mViewHoler.canvasContainer.addView(m_gLView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

		// set current catalog item
		AppCache.setCatID(-1);
		AppCache.setCatPos(-1);
		AppCache.setSubCatID(-1);
		AppCache.setSubCatPos(-1);
		AppCache.m_formatVersion = "1.2";

		// A scene retained across a configuration change is kept here. onResume falls back to it
		// when AppCache.currentScene is null.
		if (getLastCustomNonConfigurationInstance() != null) {
			sceneFromSavedState = (Scene) getLastCustomNonConfigurationInstance();
		}

		// Both buttons are created invisible and added to the canvas. The show methods position
		// them later.
		createProductTagBtn();
		createLiftBtn();

		// Records the global scale at load time. onResume compares it with the current scale to
		// rescale all objects after the geometry changes.
		AppCache.m_prevGlobalScale = AppCache.globalScale();
		finishedOnCreate = true;
	}

	/**
	 * Reports the elapsed milliseconds since onCreate together with the room id.
	 */
	public final void trackLoadSuccessEvent(String room_id) {
		long time = System.currentTimeMillis() - startTime;
		Map<String, String> properties = new HashMap<>(2);
		properties.put("time", time + "");
		properties.put("room_id", room_id);
		AnalyticsUtils.getInstance().trackExposureEvent("tool_old_type", "loading_success", properties);
	}


	/**
	 * onCreate cleared AppCache.currentScene on a fresh start, so the first load normally falls
	 * through to the JSON path. An empty description just unlocks the UI. When
	 * goEmptyFromDetailTag is set, the JSON is ignored and the metadata cleared. Otherwise the
	 * scene is parsed on an IO thread at screen size.
	 */
	@Override
	public void onSceneDataReady(final String strSceneDescription, final String productList) {

		// when the activity was restarted or the scene was unloaded on pause, reuse the cached scene
		if (mIsActivityRestart || sceneUnloadedOnPause) {
			// A cached scene is used only once; it is nulled after loading so a later call parses
			// the JSON instead.
			Scene scene = AppCache.currentScene;
			if (scene != null) {
				m_renderer.loadScene(scene);
				AppCache.currentScene = null;
				return;
			}
		}

		if (strSceneDescription == null || strSceneDescription.isEmpty()) {
			onSceneActive();
			return;
		}

		// 先生成product.json和scene.json
		mProductList = productList;
		final Point size = PlatformCompat.current().getScreenSize(ToolActivity.this);
		// For an empty room, both JSON strings are saved as product.json and scene.json. These are
		// the files the autosave branch of onCreate reads back.
		if (mIsEmptyRoom) {
			AutoSaveUtils.saveJsonFile(productList, "product.json");
			AutoSaveUtils.saveJsonFile(strSceneDescription, "scene.json");
		}
		if (goEmptyFromDetailTag) {
			onSceneActive();
			resetUIData();
		} else {
			RxSchedulers.runIO(() -> {
				// Checked inside the IO task, because either value may be null by the time the
				// task runs.
				if (m_renderer == null || size == null) {
					return;
				}
				try {
					m_renderer.loadSceneFromJson(productList, strSceneDescription, size.x, size.y);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			});
		}
	}


	/**
	 * The screenshot is copied with an identity matrix before compressing to PNG, and only an
	 * IOException is caught.
	 */
	public final void saveScreenshot(Bitmap bmpScreenshot, String fileName) {
		Bitmap bmpCopy = Bitmap.createBitmap(bmpScreenshot, 0, 0, bmpScreenshot.getWidth(),
				bmpScreenshot.getHeight(),
				new Matrix(), false);
		try {
			FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			bmpCopy.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * isShowdialog true means "skip the prompt". The prompt appears only when it is false, there
	 * are unsaved changes, and the design is the user's own or an empty room. For example, the
	 * back key calls goHome(false, 2): an unsaved own design shows dialog type 1; otherwise the
	 * result is 2 and the activity finishes.
	 */
	public void goHome(boolean isShowdialog, int result) {
		AnalyticsUtils.getInstance().trackClickEvent("tool_old_type", "back_click", null);
		if (!isShowdialog && somethingChangedAfterSave && (mIsMine || mIsEmptyRoom)) {
			popDialog(1, false);
		} else {
			AppCache.setCatID(-1);
			AppCache.setCatPos(-1);
			AppCache.setSubCatID(-1);
			AppCache.setSubCatPos(-1);
			m_leaving = true;
			setResult(result);
			Utils.deleteAutosaveItem(autosaveID);
			finish(); // this finish() must be called after setResult
		}
	}

	/**
	 * The default position of -1 leaves with result 2, and 1 leaves with result 1111, both through
	 * goHome without a prompt. Any other value only finishes without a result code. The position
	 * is reset to -1 afterwards.
	 */
	public void handlePendingActionOnExit() {
		if (onExitItemPosition < 0) {
			goHome(true, 2);
		}
		if (onExitItemPosition == 1) {
			goHome(true, 1111);
		}
		onExitItemPosition = -1;
		finish();
	}

	public HorizontalExpandMenu mViewExpandMenu;
	/**
	 * Raw Y of the last lift-button event. The next move measures its displacement from this
	 * value.
	 */
	public float oldY;

	// Save design variables
	public boolean m_isPublic = false;
	public String m_title = "";
	public String m_roomType = "";
	public String m_description = "";
	public boolean mIsMine = false;

	/**
	 * Set at the end of onBackgroundReady. Until then onTouchEvent hands events to the superclass.
	 */
	public boolean finishedOnCreate = false;
	/**
	 * Makes the first onResume after onCreate skip the scene reload, because nothing has been
	 * unloaded yet.
	 */
	public boolean isFromOnCreate = true;
	/**
	 * True by default. It is set to false before opening the catalog, eraser, brush or vendor
	 * site, so onPause keeps the scene and onResume skips the reload. onResume sets it back to
	 * true every time.
	 */
	public boolean sceneUnloadedOnPause = true;
	/**
	 * Set by pauseGlView and cleared by resumeGlView. The delayed reload in onResume stops if the
	 * view was paused again meanwhile.
	 */
	public boolean mIsPaused = false;
	/**
	 * Separates adding a single item, which is selected, outlined and marked as changed, from
	 * loading a whole scene, which shows progress percentages and picks up a pending catalog.
	 */
	public boolean singleItemWasAddedFromCatalog = false;
	/**
	 * Makes saveSceneLocalAndRemote send quality "90" instead of "100".
	 */
	public boolean fromCameraOrGallery = false;
	/**
	 * Working copy of the model scale. It is refreshed from the renderer on tap and resume and
	 * multiplied during a pinch.
	 */
	public float scale = 1;

	public String m_currentSceneName = null;

	/**
	 * Delete buttons currently on the canvas. removeDeleteButtons removes them from the canvas and
	 * from this list.
	 */
	public final ArrayList<View> m_lstDelButtons = new ArrayList<View>();
	public DelButtonsListener m_delListener;

	public GlTransparentSurfaceForStockGlSurfaceView m_gLView;

	/**
	 * Read by handlePendingActionOnExit: -1 leaves with result 2 and 1 with result 1111. It is
	 * reset to -1 after use.
	 */
	public int onExitItemPosition = -1;
	public Intent shareIntent;
	/**
	 * Receives every touch that onTouchEvent passes through. This activity is handed over as its
	 * gesture listener.
	 */
	public TouchManager touchManager = new TouchManager(10, this, this);

	/**
	 * Decides whether leaving, clearing or sharing first asks to save. Edits set it; a successful
	 * save or clearAllModels clears it.
	 */
	public boolean somethingChangedAfterSave = false;
	public boolean fromAutoSave = false;

	/**
	 * Comes from metadata or the autosave. Empty or the literal "null" counts as no mask in
	 * autoSaveSceneLocal.
	 */
	public String m_maskUrl;


	/**
	 * Without a save screenshot, the current background is shared instead. A screenshot that has
	 * already been recycled yields null.
	 */
	public Bitmap getBitmapOfShareImage() {
		if (saveDesignScreenshotBitmap == null) {
			return mViewHoler.designBg.getImage();
		}

		if (!saveDesignScreenshotBitmap.isRecycled()) {
			return saveDesignScreenshotBitmap;
		}
		return null;
	}

	/**
	 * sceneUnloadedOnPause is cleared before the catalog opens, so the scene stays loaded while
	 * the catalog is in front. Delete buttons are removed after the catalog is launched.
	 */
	public final void handleCatalogClick() {

		AnalyticsUtils.getInstance().trackClickEvent("tool_old_type", "furniture_click", null);
		hideProductTagBar(true);

		sceneUnloadedOnPause = false;
		ProductsCatalogActivity.startActivityForResult(this, false, false, false);
		removeDeleteButtons();
		V1AnalyticsUtils.trackEvent(
				"Load_Catalog",
				"Click_Origin",
				"Design_Tool");
	}

	/**
	 * When the scale is locked, a confirmation dialog appears; confirming opens the scale tool and
	 * unlocks the scale.
	 */
	public final void onClickRealScale() {
		if (AppCache.scaleIsLock) {
			SystemDialog.Instance().showZoomDialog(ToolActivity.this, false, () -> {
				gotoRealScale();
				AppCache.scaleIsLock = false;
			});
		} else {
			gotoRealScale();
		}
	}

	/**
	 * Writes the current background to documentBackground.jpg and opens the analyze screen on it
	 * with the source "tool".
	 */
	public final void gotoRealScale() {
		removeDeleteButtons();
		hideProductTagBar(true);
		String pathString = DiskCache.cacheToPrivateJpeg(ToolActivity.this, mViewHoler.designBg.getImage(), "documentBackground.jpg");
		AnalyzeActivity.startActivity(this, pathString, "tool");
	}

	/**
	 * Update data in the product tag bar.
	 */
	public final void updateProductTagBar() {
		// Does nothing unless the tag bar is open and a product is selected. With a brand URL, the
		// vendor image is blanked before the thumbnail download fills it; without one, the home
		// logo is shown.
		if (m_productTagBar == null || this.m_renderer.getCurrentProduct() == null) {
			return;
		}

		productTagVendorImg.setBackgroundColor(Color.WHITE);
		if (this.m_renderer.getCurrentProduct().get_brandUrlWeb() != null
				&& !"null".equals(this.m_renderer.getCurrentProduct().get_brandUrlWeb())) {
			productTagVendorImg.setImageBitmap(null);
		} else {
			productTagVendorImg.setImageResource(R.drawable.logo_icon_home);
		}

		// A product with exactly one image is padded right by the dimension resource, and every
		// other count gets zero padding.
		if (this.m_renderer.getCurrentProduct().images != null
				&& this.m_renderer.getCurrentProduct().images.size() == 1) {
			int shiftRight = (int) getResources().getDimension(R.dimen.product_tag_bar_image_pad_when_only_one);

			gridViewProductTag.setPadding(shiftRight, 0, 0, 0);
		} else {
			gridViewProductTag.setPadding(0, 0, 0, 0);
		}
		ProductTagAdapter productTagAdapter = new ProductTagAdapter(this,
				this.m_renderer.getCurrentProduct().images);
		gridViewProductTag.setAdapter(productTagAdapter);

		// load the vendor thumb
		String productIDTag = this.m_renderer.getCurrentProduct().getInternalId();
		String vendorThumbURL = this.m_renderer.getCurrentProduct().get_vendor_thumb();
		ImageDownloaderAsyncTask imageDownloader = new ImageDownloaderAsyncTask(this, productIDTag, false);
		imageDownloader.downSample = false;
		imageDownloader.setParamsAndExecute(vendorThumbURL,
				productTagVendorImg,
				productTagVendorImg.getLayoutParams().width,
				productTagVendorImg.getLayoutParams().height,
				true,
				null);

		productTagTitle.setText(this.m_renderer.getCurrentProduct().get_product_name());
	}

	public TextView toastId;
	public TextView btGoIt;
	public LinearLayout toastIdLayer;

	public View screenshot;
	/**
	 * Preference key for the empty-room tip. It is written as false only when the "got it" button
	 * is pressed on the user's own design or an empty room.
	 */
	public final String EMPTY_TIP_TAG = "emptyTip";
	/**
	 * Set when a tip has been scheduled. The first onSceneActive shows the tip again once loading
	 * is done.
	 */
	public boolean needShowRedesignTip;
	public boolean isShowEmptyTip = true;
	/**
	 * Created while the activity is constructed on the main thread, so the delayed tip tasks run
	 * on that thread.
	 */
	public Handler handler = new Handler();
	public boolean mIsEmptyRoom = false;

	public UndoRedoManager mUndoRedoManager = new UndoRedoManager();

	public AppCompatImageView ivEmpty;

	/**
	 * 添加顶部栏的点击事件
	 */
	@SuppressLint("ClickableViewAccessibility")
	public final void initTopbar() {
		ImageView eraser = (AppCompatImageView) findViewById(R.id.iv_tool_eraser);
		Utils.onPressAlpha(eraser);
		ImageView brush = (AppCompatImageView) findViewById(R.id.iv_tool_brush);
		Utils.onPressAlpha(brush);
		ImageView ruler = (AppCompatImageView) findViewById(R.id.iv_tool_ruler);
		Utils.onPressAlpha(ruler);
		ImageView guide = (AppCompatImageView) findViewById(R.id.iv_tool_guide);
		Utils.onPressAlpha(guide);
		ImageView delete = (AppCompatImageView) findViewById(R.id.iv_tool_delete);
		Utils.onPressAlpha(delete);
		ImageView save = (AppCompatImageView) findViewById(R.id.iv_tool_save);
		Utils.onPressAlpha(save);
		ImageView share = (AppCompatImageView) findViewById(R.id.iv_tool_share);
		Utils.onPressAlpha(share);
		mIvClose = (AppCompatImageView) findViewById(R.id.iv_close_tool_bar);
		mViewExpandMenu = (HorizontalExpandMenu) findViewById(R.id.expandMenu);

		View flClose = findViewById(R.id.fl_close);
		ivEmpty = (AppCompatImageView) findViewById(R.id.iv_tool_empty);
		ivEmpty.setEnabled(false);
		Utils.onPressAlpha(ivEmpty);
		ivEmpty.setOnClickListener(this);

		eraser.setOnClickListener(this);
		brush.setOnClickListener(this);
		ruler.setOnClickListener(this);
		delete.setOnClickListener(this);
		guide.setOnClickListener(this);
		save.setOnClickListener(this);
		share.setOnClickListener(this);
		findViewById(R.id.iv_tool_screenshot).setOnClickListener(this);

		// Returning true consumes the touch, so the close toggle cannot be used while onSceneBusy
		// has disabled the catalog button.
		flClose.setOnTouchListener((v, event) -> !mIvCatalog.isEnabled());

		toastIdLayer = (LinearLayout) findViewById(R.id.toastIdLayer);
		toastId = (TextView) findViewById(R.id.toastId);
		btGoIt = (TextView) findViewById(R.id.btGoIt);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toastIdLayer.getLayoutParams();
		mViewExpandMenu.setExpandMenuAction((isExpanded) -> {
			mIsToolbarClose = !isExpanded;
			if (isExpanded) {
				mIvClose.setImageResource(R.drawable.ic_close_topbar);
			} else {
				mIvClose.setImageResource(R.drawable.ic_tool);
			}
			if (!isExpanded) {
				toastIdLayer.setVisibility(View.GONE);
				return;
			}
			boolean firstDesign = (Boolean) SPUtils.get("fist_design", Boolean.TRUE);

			// The empty tip is shown while isShowEmptyTip holds. Its text and right margin depend
			// on whether the design is the user's own (or an empty room) or someone else's.
			// Someone else's design gets the other-user tip only while isFirst is true.
			if (isShowEmptyTip) {
				handler.postDelayed(() -> {
					toastIdLayer.setVisibility(firstDesign ? View.GONE : View.VISIBLE);
					if (mIsMine || mIsEmptyRoom) {
						toastId.setText(R.string.tool_me_tip);
						layoutParams.rightMargin = Utils.dip2px(ToolActivity.this, UIHandler.marginRight(false));
						toastIdLayer.setLayoutParams(layoutParams);
					} else {
						toastId.setText(R.string.tool_other_tip);
						layoutParams.rightMargin = Utils.dip2px(ToolActivity.this, UIHandler.marginRight(true));
						toastIdLayer.setLayoutParams(layoutParams);
					}
					needShowRedesignTip = true;
				}, 400);
			} else if ((!mIsMine && !mIsEmptyRoom) && isFirst) {
				toastId.setText(R.string.tool_other_tip);
				layoutParams.rightMargin = Utils.dip2px(ToolActivity.this, UIHandler.marginRight(true));
				toastIdLayer.setLayoutParams(layoutParams);
				handler.postDelayed(() -> toastIdLayer.setVisibility(firstDesign ? View.GONE : View.VISIBLE), 400);
				needShowRedesignTip = true;
			} else {
				toastIdLayer.setVisibility(View.GONE);
			}
		});

		// Pressing dims the button to half alpha. Releasing hides the tip and stops both tips for
		// this session, and the preference is persisted only for own designs or empty rooms.
		btGoIt.setOnTouchListener((view, event) -> {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				btGoIt.setAlpha(0.5f);
			} else if (action == MotionEvent.ACTION_UP) {
				btGoIt.setAlpha(1.0f);
				toastIdLayer.setVisibility(View.GONE);
				isFirst = false;
				isShowEmptyTip = false;
				if (mIsMine || mIsEmptyRoom) {
					SPUtils.put(EMPTY_TIP_TAG, Boolean.FALSE);
				}
			}
			return true;
		});

	}

	/**
	 * Wires the four actions on the selected model: duplicate, restore scale, remove and product
	 * info. Each one reads the selection from the renderer when clicked.
	 */
	public final void initBottomBar() {
		mIvToolDuplicateProduct = findViewById(R.id.iv_tool_duplicate_product);
		mIvRestoreScale = findViewById(R.id.iv_tool_restore_scale);
		mIvRemoveProduct = findViewById(R.id.iv_tool_remove_product);
		mIvProductInfo = findViewById(R.id.iv_tool_product_info);

		// Needs both a selected model and its product. The clone is passed to the renderer through
		// AppCache, and singleItemWasAddedFromCatalog makes onAllProductsRenderCompleted select
		// and unlock instead of showing progress.
		mIvToolDuplicateProduct.setOnClickListener(v -> {
			Product product = m_renderer.getCurrentProduct();

			if (m_renderer.getCurrentModel() == null || product == null) {
				return;
			}

			GrowingIOAPI.customEvent("eDuplicateModel");
			hideBottomBarAndUndoRedoBar();
			showTopBarCatalog();

			V1AnalyticsUtils.trackEvent(
					"Product_Details",
					"Click_Option",
					"Duplicate_Product");

			AppCache.setCurrentProduct(product.clone());

			// A counter of -1 is set before the add, the same as for a catalog item in
			// retrieveCatalogDetail.
			m_renderer.counterItemsToLoad = -1;
			mViewHoler.waitingBar.getRoot().setVisibility(View.VISIBLE);
			showWaitingTip(getString(R.string.redesign_loading_add));

			// A scene cached during a pause is dropped before the add, so it cannot be loaded over
			// the new item later.
			if (sceneUnloadedOnPause
					&& AppCache.currentScene != null) {
				AppCache.currentScene = null;
			}
			m_renderer.addItem();
			singleItemWasAddedFromCatalog = true;
		});

		mIvRestoreScale.setOnClickListener((View v) -> {
			// The toast is shown before any checks, so it also appears when nothing changes: no
			// selection, a locked scale, or a scale already equal to originScale.
			ToastUtils.showToast(ToolActivity.this, getResources().getString(R.string.scale_restore));

			if (m_renderer.getCurrentModel() == null || m_renderer.getCurrentProduct() == null
					|| AppCache.scaleIsLock) {
				return;
			}

			if (m_renderer.getScale() == m_renderer.getCurrentProduct().originScale) {
				return;
			}
			GrowingIOAPI.customEvent("eRestoreModel");
			hideBottomBarAndUndoRedoBar();
			showTopBarCatalog();

			// The scale is changed 200 ms after the bars start hiding. Then a move/scale entry
			// (type 3) is pushed, recording the restored scale.
			mIvRestoreScale.postDelayed(() -> {
				V1AnalyticsUtils.trackEvent(
						"Product_Details",
						"Click_Option",
						"Restore_Scale");

				if (m_renderer.getCurrentProduct() != null
						&& m_renderer.getScale() != m_renderer.getCurrentProduct().originScale) {
					m_renderer.setScale(m_renderer.getCurrentProduct().originScale);
				}

				setOperationToUndoStack(3, m_renderer.getCurrentModel());

			}, 200);
		});

		// After confirmation, the model found by the current name gets its product attached before
		// it is cloned into the undo stack. Undoing the delete re-adds the model through
		// model.getProduct().
		mIvRemoveProduct.setOnClickListener(v -> {
			Product product = m_renderer.getCurrentProduct();
			if (m_renderer.getCurrentModel() == null || product == null) {
				return;
			}
			GrowingIOAPI.customEvent("eDeleteModel");
			WarningBoxHelper.popupConfirmBox(ToolActivity.this, 0, R.string.confirm_delete_product, R.string.yes,
					(dialog, which) -> {
						if (m_renderer == null) {
							return;
						}

						V1AnalyticsUtils.trackEvent(
								"Product_Deleted",
								"Product_Id",
								product.getInternalId());

						V1AnalyticsUtils.trackEvent(
								"Product_Details",
								"Click_Option",
								"Remove_Product");

						HSObject3D model = m_renderer.getModelByKey(m_renderer.getCurrentModelName());

						if (model != null) {
							model.setProduct((Product) m_renderer.getProducts().get(model.getName()));
						}
						setOperationToUndoStack(2, model);
						ToastUtils.showDebugToast(ToolActivity.this, "删除操作添加到undo栈中");
						if (m_renderer.getCurrentModel() != null) {
							deleteModel(m_renderer.getCurrentModel().getName());
						}
						hideBottomBarAndUndoRedoBar();
						showTopBarCatalog();

						// The undo bar may have been set INVISIBLE by the product tag button. It
						// is slid back in here.
						if (mLlUndoRedoBar.getVisibility() == View.INVISIBLE) {
							mLlUndoRedoBar.setVisibility(View.VISIBLE);
							AnimHandler.startTranslationAnim(mLlUndoRedoBar, 300, 0);
						}
					}, R.string.no, null);
		});

		// Toggles the tag bar; when it opens, it is anchored on the right. The bottom bar is
		// hidden in both cases.
		mIvProductInfo.setOnClickListener(v -> {
			GrowingIOAPI.customEvent("eViewModelDetail");
			if (m_productTagBar == null) {
				showProductTagBar(false);
			} else {
				hideProductTagBar(true);
			}
			if (m_renderer.getCurrentModel() != null) {
				mLlBottomBar.setVisibility(View.GONE);
			}
			hideBottomBarAndUndoRedoBar();
		});
	}

	public LinearLayout mLlUndoRedoBar;
	public AppCompatImageView mIvToolUndo;
	public AppCompatImageView mIvToolRedo;

	/**
	 * Undo pops from the undo stack and pushes onto the redo stack, and redo does the reverse. The
	 * helper names describe the stack receiving the entry, not the button pressed.
	 */
	public final void initUndoRedoBar() {
		mIvToolUndo = (AppCompatImageView) findViewById(R.id.iv_tool_undo);
		mIvToolRedo = (AppCompatImageView) findViewById(R.id.iv_tool_redo);

		mIvToolUndo.setOnClickListener(v -> {
			setOperationToRedoStack();
			GrowingIOAPI.customEvent("eUndo");
		});

		mIvToolRedo.setOnClickListener(v -> {
			setOperationToUndoStack();
			GrowingIOAPI.customEvent("eRedo");
		});

	}

	public void backToSaveDialog() {

		// Acts like the back key. An open tag bar closes first. Otherwise goHome runs, unless the
		// save view field is set, and any product still loading is told to stop.
		findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (m_productTagBar != null) {
					hideProductTagBar(true);
				} else if (m_popSavingDesignNewD == null) {
					goHome(false, 2);
					if (m_renderer != null) {
						m_renderer.forceStopLoadingProduct = true;
					}
				}
			}
		});

	}


	/**
	 * Redo. It takes the top redo entry and dispatches by its class; a null or unknown entry
	 * changes nothing.
	 */
	public final void setOperationToUndoStack() {
		Object pushOBject = mUndoRedoManager.popRedoStack();
		if (pushOBject instanceof HSObject3D) {
			setModelOperationToUndoStack(pushOBject);
		} else if (pushOBject instanceof UndoRedoBitmapModel) {
			setBitmapOperationToUndoStack(pushOBject);
		} else if (pushOBject instanceof AnalyzeModel) {
			setAnalyzeModelToUndoStack(pushOBject);
		}
	}


	/**
	 * Pushes the current back-wall corners and global scale onto the undo stack, then applies the
	 * ones stored in the entry. The camera is always updated, but floor and walls only when a back
	 * wall exists.
	 */
	public final void setAnalyzeModelToUndoStack(Object pushOBject) {
		AnalyzeModel analyzeModel = (AnalyzeModel) pushOBject;
		AnalyzeModel mAnalyzeModel = new AnalyzeModel(AppCache.getCubeBackWall(), AppCache.globalScale());
		mUndoRedoManager.pushObjectToUndoStack(mAnalyzeModel);
		AppCache.setCubeBackWall(analyzeModel.getPreCubeBackWall());
		AppCache.setGlobalScale(analyzeModel.getPreStepGlobalScale());
		somethingChangedAfterSave = true;

		if (m_renderer == null) {
			return;
		}
		m_renderer.updateCamera();
		if (AppCache.getCubeBackWall() != null) {
			m_renderer.updateFloor();
			m_renderer.updateWalls();
		}
		checkUndoRedoBtsStates();
	}

	/**
	 * A copy of the displayed background goes onto the undo stack, so that snapshot stays separate
	 * from whatever bitmap is displayed later. hasBackgroundChanged makes the next save upload the
	 * background.
	 */
	public final void setBitmapOperationToUndoStack(Object pushOBject) {
		UndoRedoBitmapModel bitmapModel = (UndoRedoBitmapModel) pushOBject;
		Bitmap copyBitmap = mViewHoler.designBg.getImage().copy(mViewHoler.designBg.getImage().getConfig(), true);
		DesignPictureData.getInstance().hasBackgroundChanged = true;
		mViewHoler.designBg.setImageBitmap(bitmapModel.getBitmap());

		somethingChangedAfterSave = true;
		UndoRedoBitmapModel undoRedoBitmapModel = new UndoRedoBitmapModel();
		undoRedoBitmapModel.setBitmap(copyBitmap);
		mUndoRedoManager.pushObjectToUndoStack(undoRedoBitmapModel);
		checkUndoRedoBtsStates();
	}

	/**
	 * Operation types follow the setOperationToUndoStack documentation: 1 add, 2 delete, 3 move or
	 * scale, 4 rotate. Example for type 1: deleting a model pushes a type 2 entry to undo; undoing
	 * it re-adds the model, and setModelToUndoRedoStack puts a type 1 clone on redo; redoing then
	 * lands here, which marks it type 2 on the undo stack and deletes the model again.
	 */
	public final void setModelOperationToUndoStack(Object pushOBject) {
		HSObject3D model = (HSObject3D) pushOBject;
		switch (model.getOperationType()) {
			case 1:
				model.setOperationType(2);
				mUndoRedoManager.pushObjectToUndoStack(model);
				deleteModel(model.getName());
				ToastUtils.showDebugToast(ToolActivity.this, "恢复添加类型操作到undo栈中");
				checkUndoRedoBtsStates();
				break;
			case 2:
				ToastUtils.showDebugToast(ToolActivity.this, "恢复删除类型操作到undo栈中");
				// REDO in mAddType makes setModelToUndoRedoStack put the re-added model's type 1
				// entry on the undo stack.
				mAddType = REDO;
				AppCache.setCurrentProduct(model.getProduct());
				AppCache.setCurrent3DModel(model);
				m_renderer.recoverItem();
				m_renderer.addItem();
				onSceneBusy();
				singleItemWasAddedFromCatalog = true;
				checkUndoRedoBtsStates();
				break;
			case 3:
				ToastUtils.showDebugToast(ToolActivity.this, "恢复修改类型操作到undo栈中");
				// A move entry for a model that is no longer in the scene is discarded, and the
				// next redo entry is applied in its place.
				if (m_renderer.getModelByKey(model.getName()) == null) {
					setOperationToUndoStack();
				} else {
					model.setOperationType(3);
					mUndoRedoManager.pushObjectToUndoStack(model);
					// The stored model is selected and outlined only when it is not already the
					// current one, compared by key object name.
					if (m_renderer.getCurrentModel() == null || !model.getKeyObject()
							.getName()
							.equals(m_renderer.getCurrentModel().getKeyObject().getName())) {
						m_renderer.setCurrentModel(model);
						m_renderer.disableOutlineForAllModels = true;
						m_renderer.enableOutlineForCurrentModel = true;
					}
					m_renderer.setPosition(model.getStepPositions());
					m_renderer.setScale(model.getStepScale());
					checkUndoRedoBtsStates();
				}
				break;
			case 4:
				if (m_renderer.getCurrentModel() != null) {
					model.setOperationType(4);
					mUndoRedoManager.pushObjectToUndoStack(model);
					// The rotation matrix is rebuilt from scratch: scale by the stored scale, flip
					// about X by pi, then rotate about Y by the stored angle. It is applied to
					// whichever model is current.
					com.threed.jpct.Matrix m = new com.threed.jpct.Matrix();
					m.scalarMul(model.getStepScale());
					m.rotateX(3.1415927f);
					m.rotateY(model.getStepRotate());
					m_renderer.getCurrentModel().setRotationMatrix(m);
				}
				checkUndoRedoBtsStates();
				break;
			default:
				break;
		}

	}


	/**
	 * Undo. A null entry is skipped: the buttons are refreshed and the next entry is tried while
	 * the undo stack is not empty.
	 */
	public final void setOperationToRedoStack() {
		Object pushOBject = mUndoRedoManager.popUndoStack();
		if (pushOBject instanceof HSObject3D) {
			setModelOperationToRedoStack(pushOBject);
		} else if (pushOBject instanceof UndoRedoBitmapModel) {
			setBitmapOperationToRedoStack(pushOBject);
		} else if (pushOBject instanceof AnalyzeModel) {
			setAnalyzeModelOperationToRedoStack(pushOBject);
		} else if (pushOBject == null) {
			checkUndoRedoBtsStates();
			if (mUndoRedoManager.getUndoStack().size() > 0) {
				setOperationToRedoStack();
			}
		}
	}

	/**
	 * The mirror of setAnalyzeModelToUndoStack. The current back wall and global scale go onto the
	 * redo stack before the stored ones are applied.
	 */
	public final void setAnalyzeModelOperationToRedoStack(Object pushOBject) {
		AnalyzeModel analyzeModel = (AnalyzeModel) pushOBject;
		AnalyzeModel mAnalyzeModel = new AnalyzeModel(AppCache.getCubeBackWall(), AppCache.globalScale());
		mUndoRedoManager.pushObjectToRedoStack(mAnalyzeModel);
		AppCache.setCubeBackWall(analyzeModel.getPreCubeBackWall());
		AppCache.setGlobalScale(analyzeModel.getPreStepGlobalScale());
		somethingChangedAfterSave = true;

		if (m_renderer == null) {
			return;
		}
		m_renderer.updateCamera();
		if (AppCache.getCubeBackWall() != null) {
			m_renderer.updateFloor();
			m_renderer.updateWalls();
		}
		checkUndoRedoBtsStates();
	}

	/**
	 * Shows the stored background and keeps a copy of the replaced one on the redo stack.
	 */
	public final void setBitmapOperationToRedoStack(Object pushOBject) {
		UndoRedoBitmapModel bitmapModel = (UndoRedoBitmapModel) pushOBject;
		Bitmap copyBitmap = mViewHoler.designBg.getImage().copy(mViewHoler.designBg.getImage().getConfig(), true);
		mViewHoler.designBg.setImageBitmap(bitmapModel.getBitmap());

		somethingChangedAfterSave = true;
		UndoRedoBitmapModel undoRedoBitmapModel = new UndoRedoBitmapModel();
		undoRedoBitmapModel.setBitmap(copyBitmap);
		mUndoRedoManager.pushObjectToRedoStack(undoRedoBitmapModel);
		checkUndoRedoBtsStates();
	}

	/**
	 * Undo entries store the state after a change, and preObject3D links to the entry below, which
	 * holds the state before it. Example: tapping a model records scale 1.0 (entry E0); pinching
	 * to 1.5 records E1 with preObject3D E0. Undo pops E1, applies E0's scale 1.0 and puts E1 on
	 * redo, and redo then applies E1's 1.5.
	 */
	public final void setModelOperationToRedoStack(Object pushOBject) {
		HSObject3D model = (HSObject3D) pushOBject;
		if (model != null) {
			switch (model.getOperationType()) {
				case 1:
					ToastUtils.showDebugToast(ToolActivity.this, "撤销添加类型操作到redo栈中");
					model.setOperationType(2);
					// Undoing an add selects the model that was current before the add, when there
					// is one and it differs, and then deletes the added model.
					if (model.getPreObject3D() != null && (m_renderer.getCurrentModel() == null || !model.getPreObject3D()
							.getKeyObject()
							.getName()
							.equals(m_renderer.getCurrentModel().getKeyObject().getName()))) {
						m_renderer.setCurrentModel(model.getPreObject3D());
						m_renderer.disableOutlineForAllModels = true;
						m_renderer.enableOutlineForCurrentModel = true;
					}
					mUndoRedoManager.pushObjectToRedoStack(model);
					deleteModel(model.getName());
					checkUndoRedoBtsStates();
					break;

				case 2:
					ToastUtils.showDebugToast(ToolActivity.this, "撤销删除类型操作到redo栈中");
					// UNDO in mAddType makes setModelToUndoRedoStack put the restored model's type
					// 1 entry on the redo stack instead of the undo stack.
					mAddType = UNDO;
					AppCache.setCurrentProduct(model.getProduct());
					AppCache.setCurrent3DModel(model);
					m_renderer.recoverItem();
					m_renderer.addItem();
					singleItemWasAddedFromCatalog = true;
					onSceneBusy();
					checkUndoRedoBtsStates();
					break;
				case 3:
					// Without a predecessor still present in the scene, there is no earlier state
					// to restore. The entry is dropped, and the next undo is tried while entries
					// remain.
					if (model.getPreObject3D() != null
							&& m_renderer.getModelByKey(model.getPreObject3D().getName()) != null) {
						ToastUtils.showDebugToast(ToolActivity.this, "撤销修改类型操作到redo栈中");
						model.setOperationType(3);
						mUndoRedoManager.pushObjectToRedoStack(model);

						if (model.getPreObject3D() != null) {
							if (m_renderer.getCurrentModel() == null || !model.getPreObject3D()
									.getKeyObject()
									.getName()
									.equals(m_renderer.getCurrentModel().getKeyObject().getName())) {
								m_renderer.setCurrentModel(model.getPreObject3D());
								m_renderer.disableOutlineForAllModels = true;
								m_renderer.enableOutlineForCurrentModel = true;
							}
							m_renderer.setPosition(model.getPreObject3D().getStepPositions());
							m_renderer.setScale(model.getPreObject3D().getStepScale());
						}
						checkUndoRedoBtsStates();
					} else if (mUndoRedoManager.getUndoStack().size() > 0) {
						checkUndoRedoBtsStates();
						setOperationToRedoStack();
					}
					break;
				case 4:
					// A rotation is only undone when its predecessor is still in the scene and a
					// model is selected. Otherwise the entry is dropped like a failed move entry.
					if (model.getPreObject3D() != null
							&& m_renderer.getModelByKey(model.getPreObject3D().getName()) != null
							&& m_renderer.getCurrentModel() != null) {
						model.setOperationType(4);
						mUndoRedoManager.pushObjectToRedoStack(model);
						com.threed.jpct.Matrix m = new com.threed.jpct.Matrix();
						m.scalarMul(model.getPreObject3D().getStepScale());
						m.rotateX(3.1415927f);
						m.rotateY(model.getPreObject3D().getStepRotate());
						m_renderer.getCurrentModel().setRotationMatrix(m);
						checkUndoRedoBtsStates();
					} else if (mUndoRedoManager.getUndoStack().size() > 0) {
						checkUndoRedoBtsStates();
						setOperationToRedoStack();
					}
					break;
				default:
					break;
			}
		} else {
			checkUndoRedoBtsStates();
			if (mUndoRedoManager.getUndoStack().size() > 0) {
				setOperationToRedoStack();
			}
		}

	}

	/**
	 * 设置当进行如下操作时的undo/redo操作
	 * <p/>
	 * 1: add, 2: delete, 3: move or scale, 4: rotate
	 *
	 * @param operationType 操作类型
	 * @param model         3D object 对象
	 */
	public void setOperationToUndoStack(int operationType, HSObject3D model) {
		// A null model records nothing. The clone carries the product, so a later undo of a delete
		// can re-add it.
		if (model == null) {
			return;
		}
		HSObject3D mModel3D = model.clone();
		mModel3D.setProduct(model.getProduct());
		mModel3D.setOperationType(operationType);
		// The top undo entry is read by popping it and pushing it back unchanged. When it is a
		// model, it becomes this entry's predecessor.
		if (mUndoRedoManager.getUndoStack().size() != 0) {
			Object pushOBject = mUndoRedoManager.popUndoStack();
			if (pushOBject instanceof HSObject3D) {
				HSObject3D lastModel = (HSObject3D) pushOBject;
				mModel3D.setPreObject3D(lastModel);
				mUndoRedoManager.pushObjectToUndoStack(lastModel);
			} else {
				mUndoRedoManager.pushObjectToUndoStack(pushOBject);
			}
		}
		// Scale is always taken from the renderer. Rotation angle and position are recorded only
		// when a model is currently selected.
		mModel3D.setStepScale(m_renderer.getScale());
		if (m_renderer.getCurrentModel() != null) {
			mModel3D.setStepRotate(m_renderer.getAngle(m_renderer.getCurrentModel().getName()));
			mModel3D.setStepPosition(m_renderer.getPosition());
		}
		mUndoRedoManager.pushObjectToUndoStack(mModel3D);
		checkUndoRedoBtsStates();
	}

	/**
	 * Only a name with an exact key in the renderer's coordinate map is marked for deletion.
	 * setDeletingAndKey leaves the removal itself to the renderer.
	 */
	public final void deleteModel(String modelName) {
		try {
			HashMap<String, SimpleVector> coord = m_renderer.getCoordinates();
			removeDeleteButtons();
			for (String key : coord.keySet()) {
				if (key != null && key.equals(modelName)) {
					m_renderer.setDeletingAndKey(key);
					hideProductTagBar(true);
				}
			}
		} catch (Exception e) {
			UITools.handle(this, e);
		}
	}

	/**
	 * Each top-bar icon tracks an analytics event and then runs its action. Eraser, brush and
	 * vendor actions clear sceneUnloadedOnPause, so returning from them does not reload the scene.
	 */
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.iv_tool_catalog) {
			handleCatalogClick();
			GrowingIOAPI.customEvent("eOpenCatalog");

		} else if (vId == R.id.iv_tool_eraser) {
			GrowingIOAPI.customEvent("eImageAdjust");
			hideProductTagBar(true);
			sceneUnloadedOnPause = false;
			removeDeleteButtons();
			// The eraser opens only when a background exists. It is written to
			// documentBackground.jpg first and passed to ConcealActivity.
			if (mViewHoler.designBg.getImage() == null) {
				return;
			}
			String pathString = DiskCache.cacheToPrivateJpeg(ToolActivity.this, mViewHoler.designBg.getImage(), "documentBackground.jpg");
			ConcealActivity.startActivity(ToolActivity.this, pathString);

		} else if (vId == R.id.iv_tool_brush) {
			GrowingIOAPI.customEvent("ePaint");
			View scribbleDivider = findViewById(R.id.scribble_divider);
			sceneUnloadedOnPause = false;
			removeDeleteButtons();
			// The wall/floor dialog is positioned at the scribble divider's screen location. The
			// divider stays visible until the dialog is dismissed.
			final int[] loc = new int[2];
			scribbleDivider.getLocationOnScreen(loc);
			scribbleDivider.setVisibility(View.VISIBLE);
			final WallOrFloorDialog dialog = new WallOrFloorDialog(ToolActivity.this, loc[0], loc[1]);
			dialog.show();
			dialog.setOnDismissListener(
					dialog1 -> findViewById(R.id.scribble_divider).setVisibility(View.INVISIBLE));

		} else if (vId == R.id.iv_tool_ruler) {
			GrowingIOAPI.customEvent("eSpaceAdjust");
			onClickRealScale();

		} else if (vId == R.id.iv_tool_guide) {
			GrowingIOAPI.customEvent("eHelp");
			Utils.forceShowHelpScreen(ToolActivity.this, 1);

		} else if (vId == R.id.iv_tool_delete) {
			GrowingIOAPI.customEvent("eBatchDelete");
			hideProductTagBar(true);
			if (m_renderer == null) {
				return;
			}

			// With a model selected, only that model gets a delete button. Otherwise every product
			// that is not locked gets one at its projected screen coordinate; entries with null
			// coordinates are skipped.
			if (m_renderer.getCurrentModel() != null) {
				HashMap<String, SimpleVector> coord = m_renderer.getCoordinates();
				removeDeleteButtons();
				for (String key : coord.keySet()) {
					SimpleVector vec = coord.get(key);
					if (vec == null) {
						continue;
					}
					if (key.equals(m_renderer.getCurrentModel().getName())) {
						TextView btnDelete = getDeleteButton(vec, key);
						m_lstDelButtons.add(btnDelete);
						mViewHoler.canvasContainer.addView(btnDelete);
						break;
					}
				}
			} else {
				HashMap<String, SimpleVector> coord = m_renderer.getCoordinates();
				removeDeleteButtons();
				for (String key : coord.keySet()) {
					SimpleVector vec = coord.get(key);
					if (vec == null) {
						continue;
					}
					if (!((Product) m_renderer.getProducts().get(key)).isLocked()) {
						TextView btnDelete = getDeleteButton(vec, key);
						m_lstDelButtons.add(btnDelete);
						mViewHoler.canvasContainer.addView(btnDelete);
					}
				}
			}
		} else if (vId == R.id.iv_tool_save) {
			GrowingIOAPI.customEvent("eSave");
			saveClick();
		} else if (vId == R.id.iv_tool_share) {
			GrowingIOAPI.customEvent("eSharetool");
			shareOnclick();
		} else if (vId == R.id.iv_tool_empty) {
			GrowingIOAPI.customEvent("eRebuild");
			onEmptyClick();

		} else if (vId == R.id.iv_tool_screenshot) {
			GrowingIOAPI.customEvent("eScreenshot");
			ToolHandler.screenShot(this, m_renderer);
		}
	}


	/**
	 * The visibility flag makes repeated hide or show calls skip the slide animation.
	 */
	public final void hideBottomBarAndUndoRedoBar() {
		if (mIsShowBottomBar) {
			AnimHandler.startTranslationAnim(mLlBottomBar, 0, 300);
			mLlBottomBar.setVisibility(View.GONE);
			mIsShowBottomBar = false;
		}
	}

	/**
	 * The bar and catalog button slide out by -300 and 300, and they are set GONE only after a 300
	 * ms delay.
	 */
	public final void hideTopBarCatalog() {
		if (mIsShowTopBar) {
			AnimHandler.startTranslationAnim(mViewTopBar, 0, -300);
			AnimHandler.startTranslationAnim(mIvCatalog, 0, 300);
			mIsShowTopBar = !mIsShowTopBar;

			mViewTopBar.postDelayed(() -> {
				mViewTopBar.setVisibility(View.GONE);
				mIvCatalog.setVisibility(View.GONE);
			}, 300);
		}
	}

	public final void showTopBarCatalog() {
		if (!mIsShowTopBar) {
			mViewTopBar.setVisibility(View.VISIBLE);
			mIvCatalog.setVisibility(View.VISIBLE);
			AnimHandler.startTranslationAnim(mViewTopBar, -300, 0);
			AnimHandler.startTranslationAnim(mIvCatalog, 300, 0);
			mIsShowTopBar = !mIsShowTopBar;
		}
	}

	public final void showBottomBarAndUndoRedoBar() {
		if (!mIsShowBottomBar) {
			mLlBottomBar.setVisibility(View.VISIBLE);
			AnimHandler.startTranslationAnim(mLlBottomBar, 300, 0);
			mIsShowBottomBar = true;
		}
	}

	/**
	 * Set by onEmptyClick. When a save succeeds while it is set, saveDesignThread resets to an
	 * empty room.
	 */
	public boolean isCleanRoom;

	/**
	 * Clearing the document id means the next save creates a new design. Unsaved own or empty-room
	 * work shows the save prompt (type 1, empty-room variant); otherwise the plain clear
	 * confirmation (type 0) appears.
	 */
	public final void onEmptyClick() {
		mDocument.setItemID("");
		isCleanRoom = true;

		if (somethingChangedAfterSave && (mIsMine || mIsEmptyRoom)) {
			popDialog(1, true);
		} else {
			popDialog(0, false);
		}
	}

	/**
	 * Turns the tool into an empty room: save and screenshot are shown, metadata and models are
	 * cleared, and the menu width goes back to 504dp. The empty tip is scheduled only while its
	 * preference is still true.
	 */
	public final void resetEmptyRoom() {
		imgSave.setVisibility(View.VISIBLE);
		screenshot.setVisibility(View.VISIBLE);

		mIsEmptyRoom = true;
		isCleanRoom = false;
		resetUIData();
		clearAllModels();
		if (toastIdLayer != null && SPUtils.getBoolean(EMPTY_TIP_TAG, true)) {
			if (!mIsMine && mIsEmptyRoom) {
				isShowEmptyTip = true;
				toastId.setText(R.string.tool_me_tip);
			}
			handler.postDelayed(() -> toastIdLayer.setVisibility(View.VISIBLE), 400);
		}
		resetLayoutParams();
	}

	/**
	 * Gives the expand menu the wider own-design width and moves the tip to the matching right
	 * margin.
	 */
	public final void resetLayoutParams() {
		View layout = findViewById(R.id.expandMenu);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
		params.width = Utils.dip2px(this, 504);
		layout.setLayoutParams(params);

		RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) toastIdLayer.getLayoutParams();
		btnParams.rightMargin = Utils.dip2px(this, UIHandler.marginRight(false));
		toastIdLayer.setLayoutParams(btnParams);
	}

	public final void resetUIData() {
		m_title = "";
		m_description = "";
		mExitHashTag = null;
		mSaveHashTags = null;
	}

	/**
	 * Empties the renderer's product map, snapshots the scene without products and reloads that
	 * snapshot. The snapshot is taken only while m_leaving is false, and addSceneToCache sets it.
	 */
	public final void clearAllModels() {
		m_renderer.getProducts().clear();
		addSceneToCache(true);
		Scene scene = AppCache.currentScene;
		if (scene != null) {
			m_renderer.loadScene(scene);
			AppCache.currentScene = null;
		}
		somethingChangedAfterSave = false;
	}

	/**
	 * Unsaved own or empty-room designs get the save-before-sharing prompt. Anything else is
	 * shared right away. The share click is tracked in both cases.
	 */
	public final void shareOnclick() {
		if (isSomethingChanged()) {
			if (mIsMine || mIsEmptyRoom) {
				popDialog(2, false);
			} else {
				shareImagethruWeChat();
			}
		} else {
			shareImagethruWeChat();
		}
		V1AnalyticsUtils.trackEvent(
				"Share",
				"Click_Origin",
				"Design_Tool");
	}

	/**
	 * The share URL uses the document id until a save returns savedDesignId. The attached image
	 * comes from getBitmapOfShareImage.
	 */
	public final void shareImagethruWeChat() {
		AnalyticsUtils.getInstance().trackClickEvent("tool_old_type", "share_click", null);
		String id = mDocument.getItemID();
		Intent shareIntent = null;
		if (id != null && !id.equals("") && savedDesignId == null) {
			shareIntent = Utils.getInitialShareIntent(Utils.buildShareUrl(id, "1"));
		} else {
			shareIntent = Utils.getInitialShareIntent(Utils.buildShareUrl(savedDesignId, "1"));
		}
		Bitmap imageToShare = getBitmapOfShareImage();
		Utils.addImageToShareIntent(imageToShare, id, shareIntent);
		PlatformCompat.current().share(this, shareIntent);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		V1AnalyticsUtils.trackSimpleAnalyticsEvent("low memory warning in tool");
		CacheManager.getInstance().memoryCache.clear();
	}


	/**
	 * A brand URL that is null or the literal "null" opens nothing. Otherwise the scene is kept
	 * loaded while the web view is in front.
	 */
	public final void goToVendorWebsite(Product product) {
		if (product.get_brandUrlWeb() != null && !"null".equals(product.get_brandUrlWeb())) {
			sceneUnloadedOnPause = false;
			Utils.h5View(this, product.get_brandUrlWeb());
		}
	}

	public Item mDocument = null;
	public String documentID;

	/**
	 * Decodes the launch file path when one exists, and otherwise asks the presenter. onResume
	 * calls this on an IO thread.
	 */
	public final Bitmap getLocalBGImage() {
		String pathString = getIntent().getStringExtra("document_background");
		if (pathString != null && !pathString.isEmpty()) {
			return BitmapFactory.decodeFile(pathString);
		}

		return mPresenter.getLocalBGImage();
	}

	public View mIvProductInfo;

	public View mViewTopBar;

	public View mIvCatalog;
	public View mIvRemoveProduct;
	public View mIvToolDuplicateProduct;
	public View mIvRestoreScale;

	/**
	 * Makes the waiting bar visible and white before setting its text.
	 */
	public final void showWaitingTip(String text) {
		if (mViewHoler.waitingBar.getRoot().getVisibility() != View.VISIBLE) {
			mViewHoler.waitingBar.getRoot().setVisibility(View.VISIBLE);
		}
		TextView waitingTips = mViewHoler.waitingBar.hsWaitingTips;
		if (waitingTips.getCurrentTextColor() != Color.WHITE) {
			waitingTips.setTextColor(Color.WHITE);
		}
		waitingTips.setText(text);
	}

	/**
	 * Locks the scene: shows the mask and waiting bar, disables the catalog, makes the top bar
	 * consume all touches, and sets mIsLoading so OnTap ignores taps. onSceneActive undoes each
	 * step.
	 */
	public final void onSceneBusy() {
		mViewHoler.waitingMask.setVisibility(View.VISIBLE);
		mViewHoler.waitingBar.getRoot().setVisibility(View.VISIBLE);
		findViewById(R.id.iv_tool_catalog).setEnabled(false);
		findViewById(R.id.design_top_bar_container).setOnTouchListener((view, motionEvent) -> true);
		mIsLoading = true;

	}

	public final void onSceneActive() {

		// The first activation after loading clears both stacks, so models placed during the load
		// cannot be undone. It also reschedules a pending tip.
		if (mIsLoadRedesignFirst) {
			mUndoRedoManager.clearAllStacks();
			checkUndoRedoBtsStates();
			mIsLoadRedesignFirst = false;
			if (needShowRedesignTip) {
				handler.postDelayed(() -> toastIdLayer.setVisibility(View.VISIBLE), 400);
			}
		}

		mViewHoler.waitingBar.getRoot().setVisibility(View.GONE);
		mViewHoler.waitingMask.setVisibility(View.GONE);
		findViewById(R.id.iv_tool_catalog).setEnabled(true);
		findViewById(R.id.design_top_bar_container).setOnTouchListener((view, motionEvent) -> false);
		mIsLoading = false;
	}


	public String mPendingCatalogAddedId = null;
	public boolean mIsActivityRestart = false;

	/**
	 * Called before the renderer exists, it only stores the id, and onAllProductsRenderCompleted
	 * picks it up later. Otherwise the scene is locked and the catalog is downloaded.
	 */
	public final void retrieveCatalogDetail(String catalogId) {
		if (m_renderer == null) {
			mPendingCatalogAddedId = catalogId;
			return;
		}
		onSceneBusy();

		m_renderer.counterItemsToLoad = -1;
		showWaitingTip(getString(R.string.redesign_loading_add));

		singleItemWasAddedFromCatalog = true;
		mPresenter.downloadCatalog(catalogId);

	}


	/**
	 * Builds the SaveDesign and hands it to the upload presenter. The background is uploaded as
	 * type 1 only when it has changed, and the screenshot is always uploaded as type 2. The task
	 * number becomes currTaskNum, and the mask URL is stored under it in preferences.
	 */
	public final void applySaveDesignAPI(String nameSaveDesign, String json, String designExistID,
	                                     String description, String roomType, String publish, Bitmap mask,
	                                     String parentAdaId, String quality, String hotspotsJson, Bitmap background, int productNum) {

		String url = DesignPictureData.getInstance().getOriginUrl();
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		mSaveDesign = new SaveDesign(designExistID, nameSaveDesign, description, roomType, publish, parentAdaId,
				quality, hotspotsJson, background, json, mTagIds, mSaveHashTags, mask, mProductList, null, url, productNum, m_maskUrl);
		currTaskNum = mSaveDesign.getTask_num();
		SPUtils.put(currTaskNum, m_maskUrl);
		mSavePictureToOssPresenter.setSaveDesignModel(mSaveDesign);
		mSavePictureToOssPresenter.haveOriginPicture();
		if (DesignPictureData.getInstance().hasBackgroundChanged) {
			mSavePictureToOssPresenter.setHaveBackground(false);
			mSavePictureToOssPresenter.uploadToOss(background, 1);
		} else {
			mSavePictureToOssPresenter.setHaveBackground(true);
		}
		mSavePictureToOssPresenter.uploadToOss(saveDesignScreenshotBitmap, 2);
		DesignPictureData.getInstance().setMaskUrl(m_maskUrl);
	}


	/**
	 * Tracks the failure with the user and design ids and unlocks the scene. The error dialog
	 * appears only if the activity is not finishing.
	 */
	@Override
	public void onSavingFailure() {

		JSONObject obj = new JSONObject();
		try {
			obj.put("userID", ApiCenter.get(IHSProfileApi.class).getMyProfileUid());
			obj.put("designID", mDocument.getItemID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GrowingIOAPI.customEvent("eSaveFailed", obj);
		onSceneActive();

		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setTitle(R.string.saving_error).setMessage(R.string.save_error_message);
		builder2.setNegativeButton(R.string.ok, (dialog, which) -> dialog.dismiss());
		if (!isFinishing()) {
			builder2.create();
			builder2.show();
		}
	}

	/**
	 * Back is always consumed, so it never finishes the activity directly: an open tag bar closes,
	 * or goHome decides. Other keys return false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (m_productTagBar != null) {
				hideProductTagBar(true);
			} else {
				if (m_popSavingDesignNewD == null) {
					goHome(false, 2);
					if (m_renderer != null) {
						m_renderer.forceStopLoadingProduct = true;
					}
				}
			}
			return true;
		}
		return false;

	}

	/**
	 * Clears the memory cache, then on the UI thread clears the jPCT loader cache, compacts and
	 * runs the garbage collector. The toast is shown at most once.
	 */
	public void handleOutOfMemoryError() {
		CacheManager.getInstance().clearMemoryCache();
		runOnUiThread(() -> {

			try {
				Loader.clearCache();
				MemoryHelper.compact();
				System.gc();
				System.runFinalization();
				System.gc();
				if (!toolOutOfMemoryShowed) {
					UITools.customToast(R.string.tool_out_of_memory, ToolActivity.this, false);
					toolOutOfMemoryShowed = true;
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	/**
	 * Limits the gallery update after an autosave-source save to one call.
	 */
	public boolean callGetItem = false;

	/**
	 * Reads "id" from the server result. Bad JSON or a missing id lands in the catch block, which
	 * invalidates the cache and reports failure. The review prompt event is 1 for an empty room
	 * and 2 otherwise.
	 */
	public final void saveDesignSuccess(String saveResult) {
		SaveDesignPresenter.trackSaveEvent("success");
		GrowingIOAPI.customEvent("eSaveSucess");

		// the local autosave is removed once the design is saved
		AutoSaveUtils.clearDesignLocal();

		SimpleAPI.showHudInShort(this, R.string.save_design_success_message);
		onSceneActive();
		try {
			if (!isFinishing()) {

				if (getIntent().getBooleanExtra("empty_room", false)) {
					JumpGooglePlayUtils.updateReviewEvent(1, this);
				} else {
					JumpGooglePlayUtils.updateReviewEvent(2, this);
				}
			}
			JSONObject json = new JSONObject(saveResult);
			savedDesignId = json.getString("id");
			saveDesignSuccessExport(savedDesignId);

			somethingChangedAfterSave = false;

			// update list of refreshed items
			if ("autosave source tool".equals(m_source) && !callGetItem) {
				mPresenter.updateGallery(savedDesignId, mDocument);
				callGetItem = true;
			} else {
				// When the save overwrote the open document, its images are replaced with
				// urlInitial, urlBack and urlFinal, and its hotspot data is reset so it is checked
				// again.
				if (savedDesignId.equals(mDocument.getItemID())) {
					ArrayList<String> updatedImages = new ArrayList<>();

					try {
						updatedImages.add(json.getString("urlInitial"));
						updatedImages.add(json.getString("urlBack"));
						updatedImages.add(json.getString("urlFinal"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mDocument.setImages(updatedImages);

					mDocument.alreadyCheckedForHotspots = false;
					mDocument.hotspots = null;
					mDocument.hotspotsImageData = null;
				}

				UpdateDesignEvent updateDesignEvent = new UpdateDesignEvent(true);
				EventBus.getDefault().post(updateDesignEvent);
				mPresenter.updateGallery(savedDesignId, mDocument);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			mPresenter.invalidateCache(mDocument.getItemID());
			onSavingFailure();
		}
	}

	public void saveDesignSuccessExport(String savedId) {
		ApiCenter.get(IHSToolApi.class).onSaveDesignSuccess(savedId);
	}

	@Override
	public void setBitmapUrl(String uri, int type) {
		mSavePictureToOssPresenter.setBitmapUrl(uri, type);
	}

	@Override
	public void saveDesignToServer(SaveDesign saveDesign) {
		mPresenter.saveDesignToServer(getApplicationContext(), saveDesign);
	}

	/**
	 * An upload failure is handled as a network error: saveDesignFail(true) runs on the UI thread,
	 * then the presenter is told and the scene is unlocked.
	 */
	@Override
	public void saveFailure() {
		runOnUiThread(() -> saveDesignFail(true));
		mSavePictureToOssPresenter.saveFailure();
		onSceneActive();
	}


	@Override
	public boolean isForceLandscapeMode() {
		return true;
	}

	/**
	 * Closes the tag bar before asking the presenter to prepare the save.
	 */
	public final void saveClick() {

		hideProductTagBar(true);

		DataAnalyticsHelper.onEvent(this, "save");
		mPresenter.prepareSave(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void saveDesignThread(SaveDesignEvent saveDesignEvent) {
		// After a successful save that was started from the clear-room prompt, the room is then
		// cleared.
		if (saveDesignEvent.isSuccess()) {
			saveDesignSuccess(saveDesignEvent.getJson());
			if (isCleanRoom) {
				resetEmptyRoom();
			}
		} else {
			saveDesignFail(saveDesignEvent.isNetError());
		}
	}

	public String currTaskNum;

	/**
	 * Only a SaveDesign carrying the current task number triggers the dialog. Both buttons only
	 * dismiss it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onParamsErrorThread(SaveDesign saveDesign) {
		if (DataAPI.isEqual(saveDesign.getTask_num(), currTaskNum)) {
			onSceneActive();
			DialogBean dialogBean = new DialogBean();
			dialogBean.setMess("The submission parameters are incorrect. Please submit before checking.");
			dialogBean.setPositive("yes");
			dialogBean.setNegative("no");
			SystemDialog.Instance().showDialog(ToolActivity.this, dialogBean, new SystemDialog.OnDialogClickListener() {
				@Override
				public void positive() {

				}

				@Override
				public void negative() {

				}
			});
		}
	}

	/**
	 * Every failure is tracked as "error_network". Only real network errors also call
	 * saveDesignToDatabase.
	 */
	@SuppressLint("NewApi")
	public void saveDesignFail(boolean isNetError) {
		SaveDesignPresenter.trackSaveEvent("error_network");

		if (isNetError) {
			saveDesignToDatabase();
		}

		onSceneActive();

	}

	public final void saveDesignToDatabase() {
		RxSchedulers.runIO(() -> {
		});
	}

	// 在添加新Product的时候用来收尾用的。
	@Override
	public void onAfter() {
		// For a scene load, the selection is cleared and progress shown as done over total. The
		// counter holds the items still to load: with total 8 and counter 6, (8 - 6) / 8 = 0.25,
		// which the "0%" format shows as "25%". A total of 0 unlocks the scene before the
		// division.
		runOnUiThread(() -> {

			int countRenderedObjects = m_renderer.getCounterItemsToLoad();
			int totalRenderedObjects = m_renderer.getTotalItemsToLoad();
			// After a forced stop, the renderer counter is reset and the local count set to 0, so
			// no progress text is shown.
			if (m_renderer.forceStopLoadingProduct) {
				m_renderer.setCounterItemsToLoad();
				countRenderedObjects = 0;
			}

			if (!singleItemWasAddedFromCatalog) {
				m_renderer.setCurrentModel(null);

				if (countRenderedObjects > 0) {
					if (totalRenderedObjects == 0) {
						onSceneActive();
						return;
					}
					float progress = (float) (totalRenderedObjects - countRenderedObjects) / totalRenderedObjects;

					String txt = new DecimalFormat("0%").format(progress);
					showWaitingTip(getString(R.string.redesign_loading_percentage, txt));
				}
			}
		});
	}

	// This listener tells us when all product models are finished loading
	@Override
	public void onAllProductsRenderCompleted() {
		// A single added item is selected, outlined, unlocked and marked as unsaved. A whole scene
		// shows the "done" tip and then loads a pending or launch catalog item, if there is one.
		// Enabling the empty-room button happens outside the posted block, on the calling thread.
		runOnUiThread(() -> {

			if (m_renderer == null) {
				return;
			}
			if (singleItemWasAddedFromCatalog) {
				m_renderer.disableOutlineForAllModels = true;
				m_renderer.enableOutlineForCurrentModel = true;
				onSceneActive();

				singleItemWasAddedFromCatalog = false;
				somethingChangedAfterSave = true;
			} else {
				showWaitingTip(getString(R.string.redesign_loading_done));
				m_renderer.dismissProgressDialogOnNextFrame = true;

				String catalogId = mPendingCatalogAddedId;
				mPendingCatalogAddedId = null;
				if (catalogId == null) {
					catalogId = getIntent().getStringExtra("added_catalog");
					// The extra is removed, so the catalog item is added only once even if this
					// callback runs again.
					getIntent().removeExtra("added_catalog");

					if (startDesignFromCatalog && catalogId != null) {
						// Clearing this flag keeps the next onSceneActive from wiping the undo
						// stack, so the catalog item added at launch stays undoable.
						mIsLoadRedesignFirst = false;
					}

				}

				if (catalogId != null) {
					retrieveCatalogDetail(catalogId);
				} else {
					// keep the "done" tip visible for a moment before unlocking the scene
					View contentView = getContentView();
					contentView.postDelayed(this::onSceneActive, 1000);
				}

			}
		});
		this.ivEmpty.setEnabled(true);
	}

	@Override
	public void onProductLoadingError() {
		// The dialog cannot be cancelled, so the user has to choose retry (which reopens the
		// catalog), ignore or feedback.
		runOnUiThread(() -> WarningBoxHelper
				.popupConfirmBox(ToolActivity.this, R.string.general_error, R.string.error_msg_load_model,
						R.string.general_retry, (dialog, which) -> handleCatalogClick(), R.string.general_ignore,
						null,
						R.string.feedback, (dialog, which) -> Utils.sendUsFeedback(ToolActivity.this))
				.setCancelable(false));
	}

	@Override
	public void onScreenshot(final Bitmap bmp, int whereTo) {
		if (bmp == null) {
			runOnUiThread(() -> {
				SimpleAPI.showHud(ToolActivity.this, R.string.error_when_screenshot_failed);
				mViewHoler.waitingBar.getRoot().setVisibility(View.GONE);
			});
			return;
		}

		if (whereTo == 1) {
			runOnUiThread(() -> Utils.addImageToShareIntent(bmp, mDocument.getItemID(), shareIntent));
		} else if (whereTo == 3) {
			runOnUiThread(() -> saveSceneLocal(m_currentSceneName, bmp));
		} else if (whereTo == 4) {
			runOnUiThread(() -> saveDesignScreenshotBitmap = bmp);
		} else if (whereTo == 5) {
			runOnUiThread(() -> {
				// Hotspots are generated with sample size 1 and 10 steps. The JSON uses the screen
				// size and the renderer's color map, which is cleared afterwards. The title,
				// description and room type come from saveDesignNewD, and the screenshot from an
				// earlier whereTo 4.
				int sampleSize = 1;
				int steps = 10;
				Point point = PlatformCompat.current().getScreenSize(this);

				HotspotsGenerator.init(bmp, 0, sampleSize);
				int[] hotspotsArray = HotspotsGenerator.generateHotspots(steps);
				String hotspotsJson = JsonGenerator.getHotspotsJsonForSaveDesign(point.x,
						point.y,
						sampleSize,
						hotspotsArray,
						m_renderer.getmColorsMapForSaveDesign());

				saveSceneLocalAndRemote(saveDesignTitle,
						saveDesignScreenshotBitmap,
						saveDesginDescription,
						saveDesignRoomType,
						hotspotsJson);

				m_renderer.clearColorsMapForSaveDesign();

			});
		} else if (whereTo == 6) {
			runOnUiThread(() -> showScreenshot(bmp));
		}
	}


	/**
	 * Covers the canvas with a full-size view of the given bitmap and tells the renderer it is
	 * showing. hideScreenshotWhenCreatingHotspots removes it again.
	 */
	public void showScreenshotWhenCreatingHotspots(final Bitmap bmp) {
		runOnUiThread(() -> {
			screenshotWhenCreatingHotspotsIV = new ImageView(mViewHoler.canvasContainer.getContext());
			screenshotWhenCreatingHotspotsIV
					.setBackground(new BitmapDrawable(mViewHoler.canvasContainer.getResources(), bmp));
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.START);

			mViewHoler.canvasContainer.addView(screenshotWhenCreatingHotspotsIV, lp);
			m_renderer.screenshotWhenCreatingHotspotsShowing = true;
		});
	}

	public void hideScreenshotWhenCreatingHotspots() {
		runOnUiThread(() -> {
			mViewHoler.canvasContainer.removeView(screenshotWhenCreatingHotspotsIV);
			screenshotWhenCreatingHotspotsIV = null;
		});
	}

	/**
	 * While this is non-null, the back key and the back image do nothing.
	 */
	public View m_popSavingDesignNewD = null;



	/**
	 * Locks the UI like onSceneBusy, with a "saving" tip, and stores the form values for the
	 * whereTo 5 step. It then converts the chosen tags and asks the renderer for screenshot 4.
	 */
	public void saveDesignNewD(String description, String title, String roomType, boolean isPulic,
	                           List<Integer> tagsIds, ArrayList<HashTagSocialItem> hashTagsList) {

		showWaitingTip(getResources().getString(R.string.saving_design));
		mViewHoler.waitingMask.setVisibility(View.VISIBLE);
		findViewById(R.id.iv_tool_catalog).setEnabled(false);
		findViewById(R.id.design_top_bar_container).setOnTouchListener((view, motionEvent) -> true);
		mIsLoading = true;

		saveDesginDescription = description;
		saveDesignTitle = title;
		saveDesignRoomType = roomType;


		ArrayList<HashTagData> list = new ArrayList<>();
		mTagIds = new ArrayList<>();

		for (int i = 0; i < hashTagsList.size(); i++) {
			HashTagData data = new HashTagData();
			data.setTagBGColor(hashTagsList.get(i).getHashTagBgColor());
			data.setTagDeleteColor(hashTagsList.get(i).getTagDeleteColor());
			data.setTagColor(hashTagsList.get(i).getHashTagColor());
			// A null tag name leaves HashTagData's own default name in place.
			if (hashTagsList.get(i).getHashTagName() != null) {
				data.setTagName(hashTagsList.get(i).getHashTagName());
			}
			data.setTagId(hashTagsList.get(i).getTagId());
			// Tag ids are appended to mTagIds, which is renewed before the loop, so each save
			// sends only its own tags.
			mTagIds.add((int) hashTagsList.get(i).getTagId());
			list.add(data);
		}

		mSaveHashTags = new HashTagData[list.size()];
		list.toArray(mSaveHashTags);

		if (isPulic) {
			publishDesign = "1";
		} else {
			publishDesign = "0";
		}

		m_renderer.takeScreenshot(4);
		GlobalProperties.getInstance().reloadFlagMyMobileDesigns = true;
	}


	public String saveDesginDescription;
	public String saveDesignTitle;
	public String saveDesignRoomType;
	public ImageView screenshotWhenCreatingHotspotsIV = null;

	public Bitmap saveDesignScreenshotBitmap = null;

	/**
	 * A null result reports a save failure. For "Update product list", the tag bar must be open
	 * and a product selected. The first item's id, vendor, name, vendor URL, first retailer price
	 * and images are copied into the current product, and a "Generic" vendor is shown as blank.
	 */
	@Override
	public void setResult(Object object, String tag) {

		if (object == null) {
			onSavingFailure();
		} else if (tag.equals("Update product list")) {
			String status = (String) object;
			HSShoppingListProduct shoppingListProduct = new HSShoppingListProduct();
			try {
				JSONObject data = new JSONObject(status);
				// A response without "items" shows the connection error dialog and returns before
				// any view changes.
				if (!data.has("items")) {
					UITools.showConnectionErrorDialog(this);
					return;
				}

				JSONArray products = data.getJSONArray("items");
				if (products != null) {
					// An empty items array throws at index 0. The exception is logged, and the
					// views below are filled from whatever fields were set before it.
					JSONObject product = products.getJSONObject(0);
					shoppingListProduct.productId = (product.optString("id"));
					shoppingListProduct.brandName = (product.optString("vendor"));
					shoppingListProduct.title = (product.optString("name"));
					shoppingListProduct.vendorUrl = (product.optString("vendorUrl"));

					if (shoppingListProduct.brandName.equals("Generic")) {
						shoppingListProduct.brandName = ("");
					}
					JSONArray retailers = product.getJSONArray("retailers");
					if (retailers != null && retailers.length() > 0) {
						shoppingListProduct.price = retailers.getJSONObject(0).optString("price");
					}

					shoppingListProduct.vendorThumb = (product.optString("vendorUrl"));
					JSONArray imagesarray = product.getJSONArray("images");
					for (int i = 0; i < imagesarray.length(); i++) {
						shoppingListProduct.images.add((String) imagesarray.get(i));
					}
					// update productTagBar view
					m_renderer.getCurrentProduct().set_brandUrlWeb(shoppingListProduct.vendorUrl);
					m_renderer.getCurrentProduct().set_vendor_thumb(shoppingListProduct.vendorThumb);
					m_renderer.getCurrentProduct().set_price(shoppingListProduct.price);
					m_renderer.getCurrentProduct().set_brand_name(shoppingListProduct.brandName);
					m_renderer.getCurrentProduct().set_product_name(shoppingListProduct.title);
					m_renderer.getCurrentProduct().images = shoppingListProduct.images;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Set image (Vendor url)
			if (shoppingListProduct.vendorUrl != null && !shoppingListProduct.vendorUrl.equals("")) {
				ImageDownloaderAsyncTask imageDownloader = new ImageDownloaderAsyncTask(this, null, false);
				imageDownloader.downSample = false;
				imageDownloader.setParamsAndExecute(shoppingListProduct.vendorUrl,
						productTagVendorImg,
						productTagVendorImg.getLayoutParams().width,
						productTagVendorImg.getLayoutParams().height,
						true,
						null);
			} else {
				productTagVendorImg.setImageResource(R.drawable.logo_icon_home);
			}

			// Set title
			productTagTitle.setText(shoppingListProduct.title);

			// Set images
			ProductTagAdapter productTagAdapter = new ProductTagAdapter(ToolActivity.this, shoppingListProduct.images);
			gridViewProductTag.setAdapter(productTagAdapter);
			gridViewProductTag.setEnabled(false);

			if (m_renderer.getCurrentProduct().images != null
					&& m_renderer.getCurrentProduct().images.size() == 1) {
				int shiftRight = (int) getResources().getDimension(R.dimen.product_tag_bar_image_pad_when_only_one);

				gridViewProductTag.setPadding(shiftRight, 0, 0, 0);
			} else {
				gridViewProductTag.setPadding(0, 0, 0, 0);
			}
		}
	}


	/**
	 * Places the button at the projected point, then clamps it: left 0 when x is under the button
	 * width, top at the action bar when y is within one button height of it, and right and bottom
	 * edges kept on screen. For example, with the default 55 px size and an action bar of 100, a
	 * point (30, 120) is drawn at (0, 100). The tag holds the model key for DelButtonsListener.
	 */
	public final TextView getDeleteButton(SimpleVector vec, String tag) {
		float px = vec.x;
		float py = vec.y;

		int xsize = 55;
		int ysize = 55;
		TextView button = new TextView(this);
		button.setText(R.string.icon_close);
		button.setTypeface(FontHelper.getInstance().getFont(FontHelper.Font.ICONS));
		button.setTextColor(getResources().getColor(R.color.redesign_delete_button));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_text_size));

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.TOP | Gravity.START;
		lp.leftMargin = (int) px;
		lp.topMargin = (int) py;
		if (button.getBackground() != null) {
			xsize = button.getBackground().getMinimumWidth();
			ysize = button.getBackground().getMinimumWidth();
		}
		if (px < xsize) {
			lp.leftMargin = 0;
		}
		final Point size = PlatformCompat.current().getScreenSize(this);

		if (px > size.x - xsize) {
			lp.leftMargin = size.x - xsize;
		}
		if (py < UITools.getActionbarHeight(this) + ysize) {
			lp.topMargin = UITools.getActionbarHeight(this);
		}
		if (py > size.y - ysize) {
			lp.topMargin = size.y - ysize;
		}
		button.setLayoutParams(lp);
		button.setTag(tag);
		button.setOnClickListener(m_delListener);
		button.setPadding(6, 6, 6, 6);

		return button;
	}

	/**
	 * Removes the clicked button and looks up its model by the tag. A missing model stops there.
	 * Otherwise a delete entry carrying the product is recorded before the renderer marks the
	 * model for deletion.
	 */
	public class DelButtonsListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			removeDeleteButtons(v);

			String tag = (String) v.getTag();
			HSObject3D object = m_renderer.getModelByKey(tag);
			if (object == null) {
				return;
			}
			object.setProduct((Product) m_renderer.getProducts().get(tag));
			setOperationToUndoStack(2, object);

			ToastUtils.showDebugToast(ToolActivity.this, "删除操作添加到undo栈中");

			m_renderer.setDeletingAndKey((String) v.getTag());

			somethingChangedAfterSave = true;
		}
	}

	/**
	 * Runs the task on the GL thread through the surface view. m_gLView only exists after
	 * onBackgroundReady.
	 */
	public void queueEventOnGLThread(Runnable r) {
		m_gLView.queueEvent(r);
	}

	// p1 - m_currPoint
	// p2 - m_prevPoint

	@Override
	public void OnDrag(Vector2D p1, Vector2D p2) {
		// With nothing selected, a drag first acts as a tap at the current point to pick a model.
		// A previous point with a zero coordinate means there is no earlier point, so only the
		// selection happens.
		Log.d("GESTURES", "ON DRAG!!!!!!!");

		if (m_renderer.getCurrentProduct() == null || m_renderer.getCurrentModel() == null) {
			OnTap((int) p1.getX(), (int) p1.getY());
		}

		removeDeleteButtons();

		if (p2.getX() == 0 || p2.getY() == 0) {
			return;
		}

		float difX = p1.getX() - p2.getX();
		float difY = p1.getY() - p2.getY();

		// Wall-attached models move along the wall they are on, and horizontal motion is scaled by
		// the depth saveZ. For example, with saveZ 300 and gesture_move_x at 600 px, a 10 px drag
		// moves 5 units. Other models translate on X and Z with the same depth scaling.
		if (m_renderer.getIsAttachedToWall() && (AppCache.getCubeBackWall() != null)) {
			SimpleVector currPos = m_renderer.getPosition();
			SimpleVector currDir = new SimpleVector();
			SimpleVector newPos = new SimpleVector();
			SimpleVector newPosPos = new SimpleVector();

			WallSide ws = wallAtPosition(currPos, currDir, newPos);

			if (ws == WallSide.WallNone) {
				Log.e("Art", "Wall None");
				m_renderer.resetModelPositionAndRotation();
			} else {

				// convert mouse x,y mouse location to wall movement
				SimpleVector newDisplacement = new SimpleVector(currDir).normalize();
				newDisplacement.scalarMul(difX * saveZ / getResources().getDimension(R.dimen.gesture_move_x));
				// Vertical wall movement divides by the gesture_wall_y dimension truncated to int,
				// and is not scaled by depth.
				SimpleVector posDelY = new SimpleVector(0, difY / (int) getResources().getDimension(R.dimen.gesture_wall_y), 0);
				newDisplacement.add(posDelY);

				// check if new displacement moves you across to wall to another wall;
				// the direction now follows the wall at the new position
				SimpleVector tmpPos = new SimpleVector(currPos);
				tmpPos.add(newDisplacement);
				WallSide newWs = wallAtPosition(tmpPos, currDir, newPosPos);

				// if walls have changed, adjust position accordingly
				if (ws != newWs) {
					Log.e("Art", "Change Walls");
					// Wall change
					currDir.scalarMul(1f);
					if (ws == WallSide.WallLeft && newWs == WallSide.WallFront) {
						currPos = new SimpleVector(newPos.x, currPos.y, newPos.y);
						currPos.add(currDir);
					} else if (ws == WallSide.WallFront && newWs == WallSide.WallLeft) {
						currPos = new SimpleVector(newPosPos.x, currPos.y, newPosPos.y);
						currDir.scalarMul(-1);
						currPos.add(currDir);
					} else if (ws == WallSide.WallFront && newWs == WallSide.WallRight) {
						Log.e("_Easyhome_", "OldPos: " + currPos.toString());
						currPos = new SimpleVector(newPosPos.x, currPos.y, newPosPos.y);
						currPos.add(currDir);
						Log.e("_Easyhome_", "NewPos: " + currPos.toString());
					} else if (ws == WallSide.WallRight && newWs == WallSide.WallFront) {
						currPos = new SimpleVector(newPos.x, currPos.y, newPos.y);
						currDir.scalarMul(-1);
						currPos.add(currDir);
					}
				} else {
					currPos = new SimpleVector(tmpPos);
				}

				m_renderer.setPosition(currPos);

				// now set rotation
				SimpleVector xAxis = new SimpleVector(1, 0, 0);
				SimpleVector yAxis = new SimpleVector(0, 1, 0);

				// angle between direction of model, and xAxis
				float sign = Math.signum(currDir.calcCross(xAxis).calcDot(yAxis));
				float angle = -currDir.calcAngle(xAxis) * sign;

				m_renderer.setAbsoluteAngle(angle);
			}
		} else {

			m_renderer.setTranslateOnX(difX * saveZ / getResources().getDimension(R.dimen.gesture_move_x));
			// negated because screen y grows downwards
			m_renderer.setTranslateOnZ(-difY * saveZ / getResources().getDimension(R.dimen.gesture_move_z));
		}
		somethingChangedAfterSave = true;
	}

	// p1, p2 -> order of fingers (the order will always be the same)
	// angle - clockwise.

	@Override
	public void OnRotate(float angel, float prevAngel, Vector2D p1, Vector2D p2) {

		Log.d("GESTURES", "ON ROTATE!!!!!!!");

		float angle = Math.abs(angel - prevAngel) * (AppCache.deviceType == 0 ? 5f : 2.5f);

		if (Vector2D.getSignedAngleBetween(p1, p2) < 0) {
			m_renderer.setAngle(angle);
		} else {
			m_renderer.setAngle(-angle);
		}

		mChangeType = ROTATE;

		somethingChangedAfterSave = true;

		ToastUtils.showDebugToast(this, "添加修改操作到undo栈");
	}

	/**
	 * Prevents a continuous pinch from stacking zoom dialogs while the scale is locked. The dialog
	 * callback clears it.
	 */
	public boolean askingToUnlock = false;

	/**
	 * Multiplies the current scale by the ratio of finger distances, so prevDistance must not be
	 * zero. For example, 1.2 x 220 / 200 = 1.32.
	 */
	@Override
	public void OnPinch(float currentDistance, float prevDistance) {

		Log.d("GESTURES", "ON PINCH!!!!!!!");

		if (AppCache.scaleIsLock) {
			if (!askingToUnlock) {
				askingToUnlock = true;
				SystemDialog.Instance().showZoomDialog(ToolActivity.this, true, () -> askingToUnlock = false);
			}
		} else {
			scale = m_renderer.getScale();
			scale *= (currentDistance / prevDistance);
			m_renderer.setScale(scale);
			somethingChangedAfterSave = true;
			mChangeType = SCALE;
		}

	}

	// p1 - m_currPoint2
	// p2 - m_prevPoint2
	// p3 - m_currPoint1
	// p4 - m_prevPoint1
	@Override
	public void OnLift(Vector2D p1, Vector2D p2, Vector2D p3, Vector2D p4) {
		// Needs the second finger's points and a liftable selection. The height changes by the
		// first finger's vertical movement divided by gesture_move_y, without depth scaling.
		if (p1 == null || p2 == null) {
			return;
		}

		// only models that can be lifted move up and down
		if (m_renderer.getCurrentModel() == null || !m_renderer.getIsLiftable()) {
			return;
		}
		float displacement = p3.getY() - p4.getY();
		m_renderer.setTranslateHeight(displacement / getResources().getDimension(R.dimen.gesture_move_y));

		somethingChangedAfterSave = true;
	}

	/**
	 * Re-entry guard for OnTap. It is checked before the synchronized block and reset at the end
	 * of it.
	 */
	public boolean currentlyhandlingTap = false;

	/**
	 * Ignored while loading or while another tap is in progress. A ray from the camera through the
	 * tap finds the nearest object within 10000 units. Every tap closes the tag bar and bottom bar
	 * and brings back the top bar.
	 */
	@Override
	public void OnTap(int x, int y) {
		Log.d("GESTURES", "ON TAP!!!!!!!");
		if (mIsLoading) {
			return;
		}
		if (currentlyhandlingTap) {
			return;
		}
		synchronized (this) {
			currentlyhandlingTap = true;

			removeDeleteButtons();
			try {
				SimpleVector ray = Interact2D.reproject2D3DWS(m_renderer.getWorld().getCamera(),
						m_renderer.getFrameBuffer(), x, y).normalize();

				// check if there is a model on the touch
				Object[] collision = m_renderer.getWorld()
						.calcMinDistanceAndObject3D(m_renderer.getWorld().getCamera().getPosition(), ray,
								10000);

				// Only a hit different from the current key object changes the selection. Tapping
				// the selected model again keeps it as it is.
				if (collision[1] != null
						&& (m_renderer.getCurrentModel() == null
						|| collision[1] != m_renderer.getCurrentModel().getKeyObject())) {

					// this code assumes that the key sub-child is at index 0.
					HSObject3D newModel = null;

					Object3D[] parents = ((Object3D) collision[1]).getParents();

					if (parents.length > 0) {
						newModel = new HSObject3D(parents[0]);
					} else {
						newModel = new HSObject3D((Object3D) collision[1]);
					}
					m_renderer.setCurrentModel(newModel);
					// The newly selected model's current state is recorded as a type 3 entry. That
					// entry becomes the baseline the next move or scale undoes to.
					setOperationToUndoStack(3, m_renderer.getCurrentModel());
					hideToolbar();

					// after clicking the object, the product tag can be updated
					updateProductTagBar();

					scale = m_renderer.getScale();
					m_renderer.disableOutlineForAllModels = true;
					m_renderer.enableOutlineForCurrentModel = true;

				} else if (collision[1] == null) // touch the background
				{
					hideProductTagBar(true);
					m_renderer.setCurrentModel(null);
					m_renderer.disableOutlineForAllModels = true;
				}
				hideProductTagBar(false);
				hideBottomBarAndUndoRedoBar();
				showTopBarCatalog();

				if (mLlUndoRedoBar.getVisibility() == View.INVISIBLE) {
					mLlUndoRedoBar.setVisibility(View.VISIBLE);
					AnimHandler.startTranslationAnim(mLlUndoRedoBar, 300, 0);
				}
			} catch (Exception ex) {
				UITools.handle(this, ex);
			}
			currentlyhandlingTap = false;

		}

	}

	public void hideToolbar() {
		if (!mIsToolbarClose) {
			runOnUiThread(() -> {
				mViewExpandMenu.collapseMenu();
				mIvClose.setImageResource(R.drawable.ic_tool);
			});
		}
	}

	/**
	 * wallAtPosition only returns WallNone, WallLeft, WallFront or WallRight.
	 */
	public enum WallSide {
		WallNone, WallLeft, WallFront, WallRight, WallFloor, WallCeilling
	}

	/*
	 * Will return the side which the position is currently on. will calculate the direction of the wall
	 * on the given side.
	 * 
	 * @param pos The current position
	 * 
	 * @param outDir The direction of the wall that the given position is currently on.
	 * 
	 * @param pivot Receives the corner of that wall (x and z stored in x and y).
	 * 
	 * @return The wall side the given position is currently on.
	 */
	public final WallSide wallAtPosition(SimpleVector pos, SimpleVector outDir, SimpleVector pivot) {
		float ACCURACY = 0.01f;

		WallSide ws = WallSide.WallNone;

		// cube corners
		SimpleVector lbb = getCubeVertex(4);
		SimpleVector ltb = getCubeVertex(5);
		SimpleVector rtb = getCubeVertex(1);

		SimpleVector dirLeftWall1 = new SimpleVector(ltb);
		dirLeftWall1.sub(lbb);
		dirLeftWall1 = dirLeftWall1.normalize();

		SimpleVector dirBackWall1 = new SimpleVector(getCubeVertex(0));
		dirBackWall1.sub(lbb);
		dirBackWall1 = dirBackWall1.normalize();

		SimpleVector dirRightWall1 = new SimpleVector(dirLeftWall1);
		dirRightWall1.scalarMul(-1f);

		SimpleVector spos = new SimpleVector(pos);
		spos.sub(lbb);
		SimpleVector posVector = spos.normalize();

		SimpleVector spos_1 = new SimpleVector(pos);
		spos_1.sub(getCubeVertex(0));

		SimpleVector posVectorTmp = spos_1.normalize();
		spos_1 = new SimpleVector(pos);
		spos_1.y = getCubeVertex(0).y;
		SimpleVector spos11 = new SimpleVector(pos);
		spos11.sub(rtb);
		SimpleVector posVectorTmp1 = spos11.normalize();

		// The point lies in the back-wall plane when its direction from lbb is perpendicular to
		// the normal edge from lbb to corner 0.
		if (Math.abs(dirBackWall1.calcDot(posVector)) <= ACCURACY) {
			SimpleVector dirLeftWall = new SimpleVector(getCubeVertex(5));
			dirLeftWall.sub(getCubeVertex(4));
			dirLeftWall = dirLeftWall.normalize();

			SimpleVector sposvec = new SimpleVector(spos_1);
			sposvec.sub(lbb);

			SimpleVector sposvec1 = new SimpleVector(spos_1);
			sposvec1.sub(ltb);

			if (sposvec.calcDot(dirLeftWall) > 0.1f && -sposvec1.calcDot(dirLeftWall) > 0.1f) {
				ws = WallSide.WallFront;
			} else if (sposvec.calcDot(dirLeftWall) <= 0.1f) {
				ws = WallSide.WallLeft;
			} else {
				ws = WallSide.WallRight;
			}

		} else if (Math.abs(dirLeftWall1.calcDot(posVectorTmp)) <= ACCURACY) {
			SimpleVector dirFrontWall = new SimpleVector(lbb);
			dirFrontWall.sub(getCubeVertex(0));
			dirFrontWall = dirFrontWall.normalize();

			SimpleVector sposvec_front = new SimpleVector(spos_1);
			sposvec_front.sub(lbb);

			if (-sposvec_front.calcDot(dirFrontWall) > 0.1f) {
				ws = WallSide.WallLeft;
			} else {
				ws = WallSide.WallFront;
			}

		} else if (Math.abs(dirRightWall1.calcDot(posVectorTmp1)) <= ACCURACY) {
			SimpleVector dirFrontWall = new SimpleVector(rtb);
			dirFrontWall.sub(ltb);
			dirFrontWall = dirFrontWall.normalize();

			SimpleVector sposvec_front = new SimpleVector(spos_1);
			sposvec_front.sub(ltb);
			if (sposvec_front.calcDot(dirFrontWall) > 0.1f) {
				ws = WallSide.WallRight;
			} else {
				ws = WallSide.WallFront;
			}

		}

		// The pivot returns the wall's corner as x and z in its x and y, with z zeroed. For
		// WallNone, the pivot keeps its x and y and the direction is computed from zero vectors.
		pivot.z = 0;
		SimpleVector start;
		SimpleVector end;
		switch (ws) {
			case WallFront:
				start = new SimpleVector(lbb);
				end = new SimpleVector(ltb);
				pivot.x = start.x;
				pivot.y = start.z;
				break;
			case WallLeft:
				start = new SimpleVector(getCubeVertex(0));
				end = new SimpleVector(lbb);
				pivot.x = end.x;
				pivot.y = end.z;
				break;
			case WallRight:
				start = new SimpleVector(ltb);
				end = new SimpleVector(rtb);
				pivot.x = start.x;
				pivot.y = start.z;
				break;
			default:
				start = new SimpleVector();
				end = new SimpleVector();
				break;

		}
		end.sub(start);
		SimpleVector tmpvec = end.normalize();
		outDir.x = tmpvec.x;
		outDir.y = tmpvec.y;
		outDir.z = tmpvec.z;
		return ws;
	}

	/**
	 * Needs AppCache.getCubeBackWall() to be non-null with at least four corners. Indexes 0 to 3
	 * add 200 times the normalized cross product of the (2-3) and (0-3) edges to corner index + 4.
	 * For example, 1 gives corner 1 plus 200n. Indexes 4 to 7 return the stored corner, and any
	 * other index returns the offset or zero vector alone.
	 */
	public final SimpleVector getCubeVertex(int index) {
		float BACK_WALL_POSITION_THRUST = 200f;
		SimpleVector newVecPos = new SimpleVector(0, 0, 0);
		if (index < 4) {
			SimpleVector vec1 = new SimpleVector(AppCache.getCubeBackWall()[2]);
			vec1.sub(AppCache.getCubeBackWall()[3]);
			SimpleVector vec2 = new SimpleVector(AppCache.getCubeBackWall()[0]);
			vec2.sub(AppCache.getCubeBackWall()[3]);
			SimpleVector vec3 = vec1.calcCross(vec2);
			SimpleVector vecNormal = vec3.normalize();
			vecNormal.scalarMul(BACK_WALL_POSITION_THRUST);
			newVecPos = vecNormal;
			index += 4;
		}
		switch (index) {
			case 4:
				newVecPos.add(AppCache.getCubeBackWall()[0]);
				return newVecPos;
			case 5:
				newVecPos.add(AppCache.getCubeBackWall()[1]);
				return newVecPos;
			case 6:
				newVecPos.add(AppCache.getCubeBackWall()[2]);
				return newVecPos;
			case 7:
				newVecPos.add(AppCache.getCubeBackWall()[3]);
				return newVecPos;
			default:
				break;
		}
		return newVecPos;
	}

	/**
	 * Every pick opens ScribbleActivity with the current background, the document id and the mask
	 * URL. A color passes index 0 and empty texture paths. Wallpaper and floor picks fill
	 * different path slots and log the file name after the last "/".
	 */
	public void showPallete(boolean isWall, boolean isColor) {
		hideProductTagBar(true);

		ColorPickerDialog colorPicker = new ColorPickerDialog(this, 0, isWall, isColor, 0);
		if (isWall) {
			if (isColor) {
				V1AnalyticsUtils.trackSimpleAnalyticsEvent("paint select");
			} else {
				V1AnalyticsUtils.trackSimpleAnalyticsEvent("paint wallpaper select");
			}
		} else {
			V1AnalyticsUtils.trackSimpleAnalyticsEvent("paint floor select");
		}

		colorPicker.setOnColorPickListener((v, color, backgroundFilePath, displayedColorPreview, isPaintedWall)
				-> {
			DataAnalyticsHelper.onEvent(ToolActivity.this, "paint", backgroundFilePath);
			String saveTo = mDocument.getItemID();

			ScribbleActivity.startActivity(ToolActivity.this,
					mViewHoler.designBg.getImage(),
					displayedColorPreview,
					saveTo,
					m_maskUrl,
					isPaintedWall,
					backgroundFilePath,
					m_source,
					color,
					"",
					"",
					0);
		});

		colorPicker.setOnTexturePickListener((
				v,
				texturePath,
				backgroundFilePath,
				textureIndex,
				displayedTexturePreview,
				isPaintedWall)
				-> {
			DataAnalyticsHelper.onEvent(ToolActivity.this, "wallpaper", backgroundFilePath);

			String saveTo = mDocument.getItemID();

			ScribbleActivity.startActivity(ToolActivity.this,
					mViewHoler.designBg.getImage(),
					displayedTexturePreview,
					saveTo,
					m_maskUrl,
					isPaintedWall,
					backgroundFilePath,
					m_source,
					0,
					texturePath,
					"",
					textureIndex);

			String wallPaper = texturePath.substring(texturePath.lastIndexOf("/") + 1);
			JSONObject obj = new JSONObject();
			try {
				obj.put("wallpaperName", wallPaper);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			GrowingIOAPI.customEvent("e2dwallpaper", obj);
		});

		colorPicker.setOnFloorPickListener((
				v,
				texturePath,
				backgroundFilePath,
				displayedTexturePreview,
				isPaintedWall,
				textureIndex)
				-> {
			DataAnalyticsHelper.onEvent(ToolActivity.this, "floor", backgroundFilePath);
			String saveTo = mDocument.getItemID();
			ScribbleActivity.startActivity(ToolActivity.this,
					mViewHoler.designBg.getImage(),
					displayedTexturePreview,
					saveTo,
					m_maskUrl,
					isPaintedWall,
					backgroundFilePath,
					m_source,
					0,
					"",
					texturePath,
					textureIndex);
			String textureImg = texturePath.substring(texturePath.lastIndexOf("/") + 1);
			JSONObject obj = new JSONObject();
			try {
				obj.put("wallpaperName", textureImg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			GrowingIOAPI.customEvent("e2dwallpaper", obj);
		});

		Dialog dialog = colorPicker.build();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}



	/**
	 * Animates the screenshot for 1800 ms and stores it through ToolHandler.
	 */
	public final void showScreenshot(Bitmap bmp) {
		ScreenShotImageView screen = (ScreenShotImageView) findViewById(R.id.iv_tool_show);
		long duration = 1800;
		screen.setAnimImage(bmp, duration);
		ToolHandler.saveScreenShot(this, bmp);

	}

	public String publishDesignUnusedPlaceholder;

	public long startTime;


	public HSDesigningPresenter mPresenter;

	/**
	 * While the scene should unload, the selection is remembered, outlines and delete buttons are
	 * cleared, the GL view is paused and the scene cached. The autosave timer stops on every
	 * pause.
	 */
	@Override
	public void onPause() {
		super.onPause();
		DataAnalyticsHelper.onPause(this);
		if (sceneUnloadedOnPause) {
			if (m_renderer != null) {
				currentModelObject3D = m_renderer.getCurrentModel();
				m_renderer.disableOutlineForAllModels = true;
				removeDeleteButtons();

				pauseGlView();
				addSceneToCache(false);

			}
		}
		if (autoSaveTimer != null) {
			autoSaveTimer.stop();
		}

	}


	/**
	 * Any exception stops the rest of the cleanup and is only logged. The local autosave is
	 * cleared here, after the timer is released. Bitmaps are recycled only if they are not
	 * recycled already.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		try {
			mSavePictureToOssPresenter.onDestory();
			mSavePictureToOssPresenter = null;
			if (autoSaveTimer != null) {
				autoSaveTimer.release();
				autoSaveTimer = null;
			}
			AutoSaveUtils.clearDesignLocal();
			if (m_renderer != null) {
				m_renderer.destroy();
			}

			if (maskBitmap != null && !maskBitmap.isRecycled()) {
				maskBitmap.recycle();
			}
			if (saveDesignScreenshotBitmap != null && !saveDesignScreenshotBitmap.isRecycled()) {
				saveDesignScreenshotBitmap.recycle();
			}
			if (mPresenter != null) {
				mPresenter.destroy();
			}

			mUndoRedoManager.clearAllStacks();
			AppCache.setCurrentProduct(null);
			Loader.clearCache();
			MemoryHelper.compact();
			System.gc();
			System.runFinalization();
			System.gc();
		} catch (Exception e) {

			e.printStackTrace();
		}

	}


	/**
	 * Takes one snapshot until m_leaving is cleared again. isClearMem is passed to getScene, and
	 * the result, named with the current date, goes into AppCache.currentScene.
	 */
	public final void addSceneToCache(boolean isClearMem) {
		try {
			if (!m_leaving) {
				m_leaving = true;
				String sceneName = new Date().toString();
				if (sceneName == null) {
					sceneName = UITools.formatCurrentTimeToYearAndHour();
				}
				if (m_renderer != null) {
					AppCache.currentScene = m_renderer.getScene(isClearMem, sceneName);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Scene sceneFromSavedState;


	/**
	 * After a real pause with the scene unloaded, it waits 500 ms, loads the background on an IO
	 * thread and picks a scene: the cached one, then the retained one, then a fresh snapshot.
	 * Without both a scene and a background the activity finishes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		DataAnalyticsHelper.onResume(this);
		if (isFromOnCreate) {
			isFromOnCreate = false;
			m_leaving = false;
			return;
		}
		if (m_renderer == null) {
			m_leaving = false;
			return;
		}

		if (sceneUnloadedOnPause) {
			resumeGlView();
			final Handler handler = new Handler();
			handler.postDelayed(() -> {
				m_leaving = false;
				if (mIsPaused) {
					return;
				}
				RxSchedulers.runIO(() -> {
					Bitmap bitmap = getLocalBGImage();
					runOnUiThread(() -> {
						Scene scene = AppCache.currentScene;
						if (scene == null && sceneFromSavedState != null) {
							AppCache.currentScene = sceneFromSavedState;
						} else if (AppCache.currentScene == null) {
							AppCache.currentScene = m_renderer.getScene(true, new Date().toString());
						}

						scene = AppCache.currentScene;

						if (scene != null && bitmap != null) {
							m_renderer.loadScene(scene);
							AppCache.currentScene = null;
							// All objects are scaled by the inverse of the change in global scale.
							// For example, going from 1.0 to 2.0 gives diff 2 and scales objects
							// by 0.5. The new scale is then stored for the next comparison.
							if (AppCache.m_prevGlobalScale > 0) {
								float diff = AppCache.globalScale() / AppCache.m_prevGlobalScale;
								if (diff > 0) {
									m_renderer.scaleAllObjects(1.0f / diff);
								}
								AppCache.m_prevGlobalScale = AppCache.globalScale();
							}
						} else {
							// something went wrong getting the bitmap, go back to gallery
							finish();
						}
						m_renderer.setCurrentModel(currentModelObject3D);
						scale = m_renderer.getScale();
						m_renderer.disableOutlineForAllModels = true;
						m_renderer.enableOutlineForCurrentModel = true;

						currentModelObject3D = null;
					});
				});

			}, 500);
			m_renderer.dismissProgressDialogOnNextFrame = true;
		} else {
			m_leaving = false;
		}
		// Reset on every resume, so only an action that clears it right before leaving keeps the
		// scene loaded.
		sceneUnloadedOnPause = true;
		if (autoSaveTimer != null) {
			autoSaveTimer.start();
		}
	}

	@Override
	public void onStart() {
		// Resets the inherited isGetBranchData flag before super.onStart, then resumes the GL
		// view.
		isGetBranchData = false;
		super.onStart();
		resumeGlView();
	}

	@Override
	public void onStop() {
		super.onStop();
		pauseGlView();
	}

	/**
	 * Null-safe before the renderer exists. mIsPaused is set even without a view.
	 */
	public final void pauseGlView() {
		if (m_gLView != null) {
			m_gLView.onPause();
		}
		mIsPaused = true;
	}

	public final void resumeGlView() {
		if (m_gLView != null) {
			m_gLView.onResume();
		}
		mIsPaused = false;
	}


	/**
	 * The cached scene survives a configuration change, and onBackgroundReady reads it back as
	 * sceneFromSavedState.
	 */
	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		return AppCache.currentScene;
	}

	public void removeDeleteButtons() {
		final Date now = new Date();
		final long diff = now.getTime() - 0L;
		if (diff < 700) {
			return;
		}

		removeDeleteButtons(null);
	}

	/**
	 * Posted to the UI thread. Null removes every delete button; a view removes only that one.
	 */
	public final void removeDeleteButtons(final View btn) {
		runOnUiThread(() -> {
			if (btn == null) {
				for (View view : m_lstDelButtons) {
					mViewHoler.canvasContainer.removeView(view);
				}
				m_lstDelButtons.clear();
			} else {
				mViewHoler.canvasContainer.removeView(btn);
				m_lstDelButtons.remove(btn);
			}
		});
	}

	public ImageView productTagVendorImg;

	public TextView productTagTitle;
	/**
	 * Non-null exactly while the tag bar is on the canvas. hideProductTagBar removes it and nulls
	 * the field.
	 */
	public View m_productTagBar;
	public HorizontalGridViewProductTag gridViewProductTag;


	/**
	 * Until the renderer exists, touches return false. Until it is ready and onBackgroundReady has
	 * finished, they go to the superclass. After that, every event goes to the touch manager and
	 * this returns false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		if (this.m_renderer == null) {
			return false;
		}

		try {
			if (!this.m_renderer.getIsReady()) {
				return super.onTouchEvent(me);
			}
			if (!finishedOnCreate) {
				return super.onTouchEvent(me);
			}
			int eventaction = me.getAction();
			eventaction &= MotionEvent.ACTION_MASK;

			if (eventaction == MotionEvent.ACTION_MOVE) {
				removeDeleteButtons();
			} else if (eventaction == MotionEvent.ACTION_DOWN || eventaction == MotionEvent.ACTION_POINTER_DOWN) {
				// The depth of the selected model at touch-down becomes saveZ, which scales the
				// following drag.
				if (m_renderer.getCurrentModel() != null) {
					saveZ = m_renderer.getPosition().z;
				}
			}
			// A finished rotation records a rotate entry and then a move/scale entry, while a
			// scale or move records one entry. mChangeType is then cleared so the next gesture
			// starts fresh.
			if (eventaction == MotionEvent.ACTION_UP) {
				if (!TextUtils.isEmpty(mChangeType)) {
					switch (mChangeType) {
						case ROTATE:
							setOperationToUndoStack(4, m_renderer.getCurrentModel());
							setOperationToUndoStack(3, m_renderer.getCurrentModel());
							break;
						case SCALE:
						case MOVE:
							setOperationToUndoStack(3, m_renderer.getCurrentModel());
							break;
					}
					mChangeType = "";
				}
			}
			touchManager.update(me);

			return false;
		} catch (Exception ex) {
			UITools.handle(this, ex);
		}

		return super.onTouchEvent(me);
	}

	// product tag bar

	@SuppressLint("InflateParams")
	public final void showProductTagBar(boolean leftDirection) {
		if (m_renderer.getCurrentProduct() == null) {
			return;
		}

		V1AnalyticsUtils.trackAnalyticsEventWithCategory(
				"product info open",
				"model_id",
				m_renderer.getCurrentProduct().getInternalId());

		m_productTagBar = LayoutInflater.from(this).inflate(R.layout.product_tag_bar, null);
		Point size = PlatformCompat.current().getScreenSize(this);
		FrameLayout.LayoutParams layoutParams;
		if (!leftDirection) {
			layoutParams = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.product_tag_bar_width),
					size.y,
					Gravity.END | Gravity.BOTTOM);
		} else {
			layoutParams = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.product_tag_bar_width),
					size.y,
					Gravity.START | Gravity.BOTTOM);
		}
		mViewHoler.canvasContainer.addView(m_productTagBar, layoutParams);

		// The bar's views are found through the activity, which works because the bar was just
		// added to the canvas inside the content view.
		productTagVendorImg = (ImageView) findViewById(R.id.productTagVendorImg);
		productTagTitle = (TextView) findViewById(R.id.productTagTitle);
		gridViewProductTag = (HorizontalGridViewProductTag) findViewById(R.id.gridViewProductTag);
		ImageView left_arrow = (ImageView) findViewById(R.id.iv_left);
		ImageView right_arrow = (ImageView) findViewById(R.id.iv_right);
		if (leftDirection) {
			left_arrow.setVisibility(View.GONE);
			right_arrow.setVisibility(View.VISIBLE);
		}
		left_arrow.setOnClickListener(view -> {
			left_arrow.setVisibility(View.GONE);
			right_arrow.setVisibility(View.VISIBLE);
			hideProductTagBar(false);
			showProductTagBar(true);
		});
		right_arrow.setOnClickListener(view -> {
			left_arrow.setVisibility(View.VISIBLE);
			right_arrow.setVisibility(View.GONE);
			hideProductTagBar(false);
			showProductTagBar(false);
		});

		gridViewProductTag.setEnabled(false);
		TextView visitDetails = (TextView) findViewById(R.id.txtVisitDetails);

		if (m_renderer.getCurrentProduct().images != null
				&& m_renderer.getCurrentProduct().images.size() == 1) {
			int shiftRight = (int) getResources().getDimension(R.dimen.product_tag_bar_image_pad_when_only_one);

			gridViewProductTag.setPadding(shiftRight, 0, 0, 0);
		} else {
			gridViewProductTag.setPadding(0, 0, 0, 0);
		}
		ProductTagAdapter productTagAdapter = new ProductTagAdapter(this, m_renderer.getCurrentProduct().images);
		gridViewProductTag.setAdapter(productTagAdapter);

		// load the vendor thumb
		String productIDTag = m_renderer.getCurrentProduct().getInternalId();
		String vendorThumbURL = m_renderer.getCurrentProduct().get_vendor_thumb();
		ImageDownloaderAsyncTask imageDownloader = new ImageDownloaderAsyncTask(this, productIDTag, false);
		imageDownloader.downSample = false;
		imageDownloader.setParamsAndExecute(vendorThumbURL,
				productTagVendorImg,
				productTagVendorImg.getLayoutParams().width,
				productTagVendorImg.getLayoutParams().height,
				true,
				null);

		productTagTitle.setText(m_renderer.getCurrentProduct().get_product_name());

		if (m_renderer.getCurrentProduct().get_brandUrlWeb() != null
				&& !"null".equals(m_renderer.getCurrentProduct().get_brandUrlWeb())) {
			productTagVendorImg.setImageBitmap(null);
		} else {
			productTagVendorImg.setImageResource(R.drawable.logo_icon_home);
		}

		visitDetails.setOnClickListener(v -> {
			Product product = m_renderer.getCurrentProduct();
			if (m_renderer.getCurrentModel() != null && product != null) {
				GrowingIOAPI.customEvent("eViewWebsite");
				goToVendorWebsite(m_renderer.getCurrentProduct());
				V1AnalyticsUtils.trackEvent("Product_Details",
						"Click_Option",
						"Click_to_brand");
			}
		});
	}

	/**
	 * Removing a bar that is already gone is a no-op. showTopBar also brings back the top bar and
	 * catalog button.
	 */
	public final void hideProductTagBar(boolean showTopBar) {
		if (m_productTagBar == null) {
			return;
		}

		mViewHoler.canvasContainer.removeView(m_productTagBar);
		m_productTagBar = null;

		if (showTopBar) {
			showTopBarCatalog();
		}
	}

	public ImageButton productTagBtn;
	public ImageButton liftBtn;

	// view of product tag button
	public final void createProductTagBtn() {
		productTagBtn = new ImageButton(this);
		productTagBtn.setBackgroundResource(R.drawable.btn_product_tag);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP | Gravity.START;
		productTagBtn.setLayoutParams(layoutParams);
		productTagBtn.setOnClickListener(v -> {
			if (m_productTagBar == null) {
				mLlBottomBar.setVisibility(View.VISIBLE);
				showBottomBarAndUndoRedoBar();
				hideTopBarCatalog();
				AnimHandler.startTranslationAnim(mLlUndoRedoBar, 0, 300);
				mLlUndoRedoBar.postDelayed(new Runnable() {
					@Override
					public void run() {
						mLlUndoRedoBar.setVisibility(View.INVISIBLE);
					}
				}, 300);
			} else {
				hideProductTagBar(true);
			}
		});
		productTagBtn.setVisibility(View.INVISIBLE);
		mViewHoler.canvasContainer.addView(productTagBtn);
	}

	// function to show product tag button
	public void showProductTagBtn() {
		runOnUiThread(() -> {
			if (productTagBtn == null) {
				createProductTagBtn();
				return;
			}

			if (m_renderer.getCurrentModel() == null) {
				return;
			}

			try {
				productTagBtn.setVisibility(View.VISIBLE);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.TOP | Gravity.START;

				float[] productBoundingBox = Object3DUtil.getBoundingBox(m_renderer.getCurrentProduct());
				float x = productBoundingBox[0];
				float y = productBoundingBox[2] - productBoundingBox[3];
				float z = productBoundingBox[4];

				SimpleVector v = new SimpleVector(x, y, z);

				// scale model (bounding box to be scaled)
				v.scalarMul(m_renderer.getScale());

				// move model to current position
				v.add(m_renderer.getPosition());

				SimpleVector pos = Interact2D.project3D2D(m_renderer.getWorld().getCamera(),
						m_renderer.getFrameBuffer(),
						v);

				if (pos == null) {
					return;
				}

				layoutParams.leftMargin = (int) pos.x - productTagBtn.getWidth();
				layoutParams.topMargin = (int) pos.y - productTagBtn.getWidth();
				if (layoutParams.leftMargin < 0) {
					layoutParams.leftMargin = 0;
				}
				Point size = PlatformCompat.current().getScreenSize(this);

				if (layoutParams.leftMargin > size.x - 80) {
					layoutParams.leftMargin = size.x - 80;
				}
				if (layoutParams.topMargin < UITools.getActionbarHeight(this)) {
					layoutParams.topMargin = UITools.getActionbarHeight(this);
				}
				if (layoutParams.topMargin > size.y - 80) {
					layoutParams.topMargin = size.y - 80;
				}
				productTagBtn.setLayoutParams(layoutParams);
			} catch (Exception ex) {
				UITools.handle(this, ex);
			}

		});
	}

	// function to hide product tag button
	public void hideProductTagBtn() {
		runOnUiThread(() -> {
			if (productTagBtn != null) {
				productTagBtn.setVisibility(View.INVISIBLE);
			}
		});
	}

	// view of lift button
	public final void createLiftBtn() {
		liftBtn = new ImageButton(this);
		liftBtn.setBackgroundResource(R.drawable.btn_lift);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP | Gravity.START;
		liftBtn.setLayoutParams(layoutParams);
		liftBtn.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
				oldY = event.getRawY();

				v.setBackgroundResource(R.drawable.lift_pressed);
			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				float newY = event.getRawY();

				float displacementInDP = newY - oldY;

				v.setBackgroundResource(R.drawable.lift_pressed);

				if (displacementInDP != 0 && m_renderer.getCurrentModel() != null) {
					float baseOnZ = m_renderer.getPosition().z;
					float lift_x = displacementInDP * baseOnZ / getResources().getDimension(R.dimen.gesture_move_x);

					m_renderer.setTranslateHeight(lift_x);

					somethingChangedAfterSave = true;
				}

				oldY = newY;
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.lift);
				setOperationToUndoStack(3, m_renderer.getCurrentModel());
			}

			return false;
		});
		liftBtn.setVisibility(View.INVISIBLE);
		mViewHoler.canvasContainer.addView(liftBtn);
	}

	/**
	 * Non-liftable selections hide the button. Otherwise bounding-box values 1, 2 and 4 are
	 * projected, and the position is clamped to 81 px from the right edge and 197 px from the
	 * bottom.
	 */
	public void showLiftBtn() {
		runOnUiThread(() -> {
			if (liftBtn == null) {
				createLiftBtn();
				return;
			}
			if (m_renderer.getCurrentModel() == null || !m_renderer.getIsLiftable()) {
				hideLiftBtn();
				return;
			}

			try {
				liftBtn.setVisibility(View.VISIBLE);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.TOP | Gravity.START;

				float[] productBoundingBox = Object3DUtil.getBoundingBox(m_renderer.getCurrentProduct());
				float x = productBoundingBox[1];
				float y = productBoundingBox[2];
				float z = productBoundingBox[4];

				SimpleVector v = new SimpleVector(x, y, z);

				// scale model (bounding box to be scaled)
				v.scalarMul(m_renderer.getScale());

				// move model to current position
				v.add(m_renderer.getPosition());

				SimpleVector pos = Interact2D.project3D2D(m_renderer.getWorld().getCamera(),
						m_renderer.getFrameBuffer(),
						v);

				if (pos == null) {
					return;
				}

				layoutParams.leftMargin = (int) pos.x;
				layoutParams.topMargin = (int) pos.y;
				if (layoutParams.leftMargin < 0) {
					layoutParams.leftMargin = 0;
				}
				Point size = PlatformCompat.current().getScreenSize(this);

				if (layoutParams.leftMargin > size.x - 81) {
					layoutParams.leftMargin = size.x - 81;
				}
				if (layoutParams.topMargin < UITools.getActionbarHeight(this)) {
					layoutParams.topMargin = UITools.getActionbarHeight(this);
				}
				if (layoutParams.topMargin > size.y - 197) {
					layoutParams.topMargin = size.y - 197;
				}
				liftBtn.setLayoutParams(layoutParams);
			} catch (Exception ex) {
				UITools.handle(this, ex);
			}

		});
	}

	// function to hide lift button
	public void hideLiftBtn() {
		runOnUiThread(() -> {
			if (liftBtn != null) {
				liftBtn.setVisibility(View.INVISIBLE);
			}
		});
	}

	public float saveZ = 0;

	public LinearLayout mLlBottomBar;

	/**
	 * Request 1 with result 13 adds the returned catalog item. Request 2 with any result except
	 * 222 takes the new background from AppCache. Result 12 from any other request means the room
	 * geometry changed. Request 19 with result 262 reloads documentBackground.jpg from app files.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == 13) {
				String productCodeString = data.getStringExtra("added_catalog");
				if (productCodeString != null) {
					retrieveCatalogDetail(productCodeString);
				}
			}
		} else if (requestCode == 2) {
			if (resultCode != 222) {
				try {
					Bitmap photo = AppCache.getCurrentBackgroundBitmap();
					DesignPictureData.getInstance().hasBackgroundChanged = true;
					mViewHoler.designBg.setImageBitmap(photo);
					somethingChangedAfterSave = true;
					// The previous background from AppCache goes onto the undo stack, so undo can
					// bring it back.
					setBackgroundToUndoStack(AppCache.getPreBackgroundBitmap());
				} catch (Exception ex) {
					UITools.handle(this, ex);
				}
			}
		} else if (resultCode == 12) {
			somethingChangedAfterSave = true;
			if (m_renderer == null) {
				return;
			}
			m_renderer.updateCamera();
			if (AppCache.getCubeBackWall() != null) {
				m_renderer.updateFloor();
				m_renderer.updateWalls();
			}

			// Pushes the pre-change back wall and global scale stored in AppCache. Undo applies
			// them through setAnalyzeModelOperationToRedoStack.
			setCubeBackWallToUndoStack(
					new AnalyzeModel(AppCache.m_preCubeBackWall, AppCache.m_preStepGlobalScale));
		} else if (requestCode == 19 && resultCode == 262) {
			try {
				Bitmap bitmap = BitmapFactory
						.decodeFile(getFileStreamPath("documentBackground.jpg").getAbsolutePath());
				DesignPictureData.getInstance().hasBackgroundChanged = true;
				mViewHoler.designBg.setImageBitmap(bitmap);
				somethingChangedAfterSave = true;
				setBackgroundToUndoStack(AppCache.getPreBackgroundBitmap());
			} catch (Exception ex) {
				UITools.handle(this, ex);
			}
		}
	}

	/**
	 * 在撤销栈中添加背景图片操作
	 *
	 * @param bitmap 背景图片
	 */
	public final void setBackgroundToUndoStack(Bitmap bitmap) {
		UndoRedoBitmapModel undoRedoBitmapModel = new UndoRedoBitmapModel();
		undoRedoBitmapModel.setBitmap(bitmap);
		mUndoRedoManager.pushObjectToUndoStack(undoRedoBitmapModel);
		checkUndoRedoBtsStates();
	}

	public final void setCubeBackWallToUndoStack(AnalyzeModel mAnalyzeModel) {
		mUndoRedoManager.pushObjectToUndoStack(mAnalyzeModel);
		checkUndoRedoBtsStates();
	}

	/**
	 * 检查redo和undo按钮的状态
	 */
	public final void checkUndoRedoBtsStates() {
		if (mLlUndoRedoBar.getVisibility() != View.VISIBLE) {
			mLlUndoRedoBar.post(() -> mLlUndoRedoBar.setVisibility(View.VISIBLE));
		}
		if (mUndoRedoManager.getUndoStack().size() > 0) {
			mIvToolUndo.setEnabled(true);
			mIvToolUndo.post(() -> mIvToolUndo.setImageResource(R.drawable.ic_undo_click_mobile));
		} else {
			mIvToolUndo.setEnabled(false);
			mIvToolUndo.post(() -> mIvToolUndo.setImageResource(R.drawable.ic_undo_unclick_mobile));
		}

		if (mUndoRedoManager.getRedoStack().size() > 0) {
			mIvToolRedo.setEnabled(true);
			mIvToolRedo.post(() -> mIvToolRedo.setImageResource(R.drawable.ic_redo_click_mobile));
		} else {
			mIvToolRedo.setEnabled(false);
			mIvToolRedo.post(() -> mIvToolRedo.setImageResource(R.drawable.ic_redo_unclick_mobile));
		}

		if (mUndoRedoManager.getRedoStack().size() == 0 && mUndoRedoManager.getUndoStack().size() == 0) {
			mLlUndoRedoBar.post(() -> mLlUndoRedoBar.setVisibility(View.GONE));
			hideBottomBarAndUndoRedoBar();
			showTopBarCatalog();
		}
	}


	/**
	 * 向undo/redo栈中添加操作数据
	 *
	 * @param model the model that was added to the scene
	 */
	public void setModelToUndoRedoStack(HSObject3D model) {
		HSObject3D mModel3D = model.clone();
		mModel3D.setOperationType(1);
		mModel3D.setStepScale(m_renderer.getScale());
		mModel3D.setStepRotate(0.0001f);
		mModel3D.setStepPosition(m_renderer.getPosition());
		switch (mAddType) {
			case UNDO:
				mUndoRedoManager.pushObjectToRedoStack(mModel3D);
				break;
			case REDO:
			default:
				if (mUndoRedoManager.getUndoStack().size() != 0) {
					Object pushOBject = mUndoRedoManager.popUndoStack();
					if (pushOBject instanceof HSObject3D) {
						HSObject3D lastModel = (HSObject3D) pushOBject;
						mModel3D.setPreObject3D(lastModel);
						mUndoRedoManager.pushObjectToUndoStack(lastModel);

					} else {
						mUndoRedoManager.pushObjectToUndoStack(pushOBject);
					}
				}
				mUndoRedoManager.pushObjectToUndoStack(mModel3D);
				break;
		}
		mAddType = "";
		if (!mIsLoadRedesignFirst) {
			checkUndoRedoBtsStates();
		}
	}


}
