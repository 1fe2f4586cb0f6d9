/*
 * Lets the user mark regions of a room photo with finger strokes and recolor them with a solid
 * color, a wallpaper texture or a floor texture. startActivity caches the photo and packs the
 * paint parameters into an Intent. onCreate reads them back, copies the inherited m_background
 * into mbmp (the working image) and mPreBmp (the pre-paint state), builds the overlay views and
 * the OpenGL renderer, and starts PaintSession on a background thread. Each scribble change
 * reported by ScribbleView submits a PaintTask or TextureTask to a shared thread pool; the task
 * maps screen points to bitmap pixels, feeds them to PaintSession, copies the result into mbmp and
 * posts a refresh of both views on the UI thread. In texture modes the tile is first rendered in
 * perspective through WallPaperRenderer's screenshot callback and handed to PaintSession. The Done
 * button publishes the painted image and the pre-paint copy through AppCache and resets the
 * session.
 */
package com.evrinex.valrinor;

import CyriLia.PaintSession;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evrinex.valrinor.controls.ButtonExtended;
import com.evrinex.valrinor.controls.CircleView;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.evrinex.valrinor.controls.ScribbleView;
import com.evrinex.valrinor.controls.colorPicker.ColorPickerDialog;
import com.evrinex.valrinor.interfaces.OnColorPickListener;
import com.evrinex.valrinor.interfaces.OnFloorPickListener;
import com.evrinex.valrinor.interfaces.OnScreenshotListener;
import com.evrinex.valrinor.interfaces.OnScribbleChangedListener;
import com.evrinex.valrinor.interfaces.OnTexturePickListener;
import com.evrinex.valrinor.room3d.GLWallPaperSurfaceView;
import com.evrinex.valrinor.room3d.WallPaperRenderer;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.Scene;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.Utils;
import com.evrinex.valrinor.util.view.FullScreenToggle;
import com.valrinor.sdk.cache.DiskCache;
import com.valrinor.talvario.designing.HSDesignAssistActivity;
import com.valrinor.talvario.designing.view.HSDesignBackgroundView;
import com.valrinor.talvario.helpers.DataAnalyticsHelper;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.network.HSImageLoader;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Vector;

public class ScribbleActivity extends HSDesignAssistActivity {

	public String m_itemID;
	/**
	 * Location of the predefined mask. When null, setMaskImage returns early and the fill tool
	 * falls back to addAutoFillScribble; when null or empty, createScribbleOptions hides the fill
	 * button.
	 */
	public String maskUrl;
	/**
	 * Origin tag; the value "autosave source tool" makes setMaskImage read the mask from private
	 * storage instead of loading it through HSImageLoader.
	 */
	public String m_source;
	/**
	 * Passed to the WallPaperRenderer constructor; the tile_size extra defaults to 100 when
	 * absent.
	 */
	public int mTileSize = 100;
	/**
	 * Working copy of the background that PaintSession paints into. Created in onCreate, handed to
	 * PaintSession.init, and overwritten by getPaintedImage after each stroke, undo, redo or
	 * adjustment, so it is written on pool threads and read on the UI thread.
	 */
	public Bitmap mbmp;
	public HSDesignBackgroundView imgMain;
	public CircleView circleViewThickness;
	
	/**
	 * Magnifier overlay holding the background and scribble crops; it starts GONE and is filled by
	 * changeTouchImagePosition.
	 */
	public ViewGroup mViewTouchImage;

	public ImageView mViewMirrorBg, mIvScribble;

	public boolean mIsTop = true;
	/**
	 * Unmodified copy of the background, published as the pre-state when the user taps Done.
	 */
	public Bitmap mPreBmp;
	/**
	 * Magnifier size in dip: 240 on tablets, 120 otherwise. changeTouchImagePosition converts it
	 * to px and scales it into image pixels.
	 */
	public int mirrorSize;
	
	/**
	 * Caches bm through DiskCache.cacheToPrivateJpeg and passes only the returned file name under
	 * "document_background". Every other argument goes into an extra whose key onCreate reads
	 * back. Request code 2 identifies this screen's result, and goBack reports result code 222.
	 */
	public static void startActivity(Activity ac, Bitmap bm, int position, String itemID,
			String maskUrl, int vendor, String name, String source, int color, String texture, String floor, int tile_size) {
		String fileNameForBM = "documentBackground.jpg";
		String fileName = DiskCache.cacheToPrivateJpeg(ac, bm, fileNameForBM);
		Intent intent = new Intent(ac, ScribbleActivity.class);
		intent.putExtra("document_background", fileName);
		intent.putExtra("position", position);
		intent.putExtra("itemID", itemID);
		intent.putExtra("maskUrl", maskUrl);
		intent.putExtra("vendor", vendor);
		intent.putExtra("name", name);
		intent.putExtra("source", source);
		intent.putExtra("color", color);
		intent.putExtra("texture", texture);
		intent.putExtra("floor", floor);
		intent.putExtra("tile_size", tile_size);
		ac.startActivityForResult(intent, 2);

	}

	public FrameLayout m_frame;

	/**
	 * Transparent drawing layer above the background; its points in currScribble are what the
	 * recolor tasks transform and apply.
	 */
	public ScribbleView m_scribble;

	/**
	 * Stroke width in px. It starts from R.dimen.scribble_thickness and then follows the thickness
	 * seek bar, which ignores values below 5. It is halved for the preview circles and multiplied
	 * by 0.7 for manual scribbles.
	 */
	public int scribbleThickness = 10;

	/**
	 * Latest painted result shown in imgMain and m_scribble. Once onResume runs before the first
	 * stroke, or once any task finishes, it refers to the same Bitmap as mbmp.
	 */
	public Bitmap m_changed_background;

	/**
	 * Packed ARGB color for mode 0; set to -1 when a texture or floor is picked.
	 */
	public int m_color;

	public String m_texture;

	public WallPaperRenderer renderer;

	public GLWallPaperSurfaceView m_gLView;

	public Button btnApply;

	public Button btnRemove;

	/**
	 * Starts as the background size; setupCamera then scales both dimensions down to fit the
	 * display.
	 */
	public int targetimageSizeWidth;

	public int targetimageSizeHeight;

	public ImageButton btnDisplay;

	public LayoutInflater inflater;

	public View scribble_buttons_view;

	public IconAndTextViewExtended btnBack;

	public IconAndTextViewExtended btnPaint;

	public FullScreenToggle mFullScreenToggle;

	public String m_floor;

	/**
	 * Becomes true on the first scribble change. Until then, Remove shows an error toast,
	 * brightness and opacity changes are not applied, and onResume shows mbmp only on the scribble
	 * layer.
	 */
	public boolean first = false;

	public IconAndTextViewExtended btnScribbleOptions;
	public Button btnBrightness;
	public Button btnOpacity;

	public View m_ScribbleOptionsView;
	public View m_ScribbleBrightnessView;
	public View m_ScribbleOpacityView;

	public View scribble_line_btn;
	public View scribble_freestyle_btn;
	public View scribble_fill_btn;

	/**
	 * Stroke tool: 0 line, 1 freestyle, 2 fill (predefined mask or auto-fill).
	 * createScribbleOptions switches it to 1 when there is no mask URL.
	 */
	public int currentScribbleOption = 2;
	public int currentVendor = 0;
	public CircleView circleViewBrightness;
	public CircleView circleViewOpacity;

	public ButtonExtended btnUndo;
	public ButtonExtended btnRedo;
	public int m_position;
	/**
	 * Paint mode: 0 solid color, 1 wallpaper texture, 2 floor texture. getPaintMode sets it first,
	 * and the picker callbacks change it later.
	 */
	public int mode;

	public String m_nameOfColorOrWallpaper;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// imgMain shows m_background beneath every overlay added later through addContentView; the
		// GL surface is added to this same frame further down.
		m_frame = new FrameLayout(getApplication());
		imgMain = new HSDesignBackgroundView(this);
		imgMain.setImageBitmap(m_background);
		m_frame.addView(imgMain, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		setContentView(this.m_frame);
		
		// Restarts the shared waiting indicator, which stays up until the background
		// initialization thread posts stopWaiting.
		ServerApiManager.getInstance().stopWaiting();
		ServerApiManager.getInstance().startWaiting(this, "", false, true);

		// Checking if it is a handset and set mirror size.
		mirrorSize = DeviceHelper.isTablet(this) ? 240 : 120;

		// Show scribble help screen
		Utils.showHelpScreen(this, 3);

		// Get the scribble thickness from dimens.
		this.scribbleThickness = (int) this.getResources().getDimension(
				R.dimen.scribble_thickness);

		// set the scribble view that ables this screen to allow user 
		// draw as input
		m_scribble = new ScribbleView(this, null);
		m_scribble.setThickness(this.scribbleThickness);
		this.addContentView(m_scribble, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// initialize the default paint params from the scribbleActivity's intent
		m_color = getIntent().getIntExtra("color", 0);
		// getPaintMode calls isEmpty on m_floor and, when that is empty, on m_texture, so these
		// extras must be present, with empty strings for the kinds that are unused.
		m_texture = getIntent().getStringExtra("texture");
		m_floor = getIntent().getStringExtra("floor");
		m_position = getIntent().getIntExtra("position", 0);
		m_itemID = getIntent().getStringExtra("itemID");
		maskUrl = getIntent().getStringExtra("maskUrl");
		m_source = getIntent().getStringExtra("source");
		currentVendor = getIntent().getIntExtra("vendor", 0);
		m_nameOfColorOrWallpaper = getIntent().getStringExtra("name");
		mTileSize = getIntent().getIntExtra("tile_size", 100);
		// Chosen from the texture extras: a non-empty floor wins over a texture, and with neither
		// present the color mode 0 is used.
		mode = getPaintMode();

		// Without a usable background nothing can be painted, so the else branch finishes the
		// activity at once.
		if (this.m_background != null
				&& !this.m_background.isRecycled())
		{
			// Copy local bitmap
			mbmp = this.m_background.copy(this.m_background.getConfig(),
					true);
	
			// Copy local bitmap (state before painting)
			mPreBmp = this.m_background.copy(this.m_background.getConfig(),
					true);
			
			// Only the size is taken here; setupCamera shrinks it to the display before computing
			// the camera.
			this.targetimageSizeWidth = this.m_background.getWidth();
			this.targetimageSizeHeight = this.m_background.getHeight();
	
			// inflate (show) bottom bar with scribble's control buttons
			this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Order matters here. showBottomBar creates btnDisplay and mFullScreenToggle, and
			// showUndoRedoButtons creates btnUndo and btnRedo. The background thread and the
			// delayed hide below use these views.
			showBottomBar(inflater);
	
			// inflate (show) undo/redo buttons
			showUndoRedoButtons(inflater);
	
			// Adds the hidden magnifier last, so it sits above the bottom bar and the undo/redo
			// buttons.
			showTouchImage(inflater);
	
			// Clears the in-memory cache before the renderer and the paint session are created.
			CacheManager.getInstance().clearMemoryCache();
			// initialize the OpenGL renderer
			this.renderer = new WallPaperRenderer(this, new World(), AppCache.getCubeBackWall(), mode, mTileSize);
	
			// repaint whenever the scribble changes
			m_scribble
					.setOnScribbleChangedListener(new OnScribbleChangedListener() {
	
						public void onScribbleChange() {
							// Records that something has been painted, which unlocks Remove and
							// the brightness and opacity adjustments.
							first = true;
							doScribblePainting();
						}
	
					});
			// enable the drawing cache of the scribble view
			this.m_scribble.setDrawingCacheEnabled(true);
			// changeTouchImagePosition reads this cache through getDrawingCache.
			this.m_scribble.buildDrawingCache(true);
			// setupCamera needs both the renderer and the target size set above, so it must run
			// after them.
			setupCamera();
	
			// The GL surface goes into m_frame above imgMain; it renders the perspective wallpaper
			// used in texture modes.
			m_gLView = new GLWallPaperSurfaceView(this.renderer, this, 16, 8, false);
			m_frame.addView(m_gLView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			// initialize the paint engine in the background
			new Thread() {
				// PaintSession must be initialized with mbmp before the mask and the mode are
				// applied. In modes 1 and 2, setPaintMode loads the image synchronously, so this
				// runs off the UI thread. Tasks check PaintSession.isReady before they use the
				// session.
				public void run() {
					PaintSession.init(mbmp);
					PaintSession.setImageForAutoFill(mbmp);
					setMaskImage();
					// In mode 0 this only posts the button update to the UI thread; in modes 1 and
					// 2 it blocks until the texture has loaded.
					setPaintMode(mode);
					runOnUiThread(new Runnable() {
						public void run() {
							ServerApiManager.getInstance().stopWaiting();
						}
					});
				}
			}.start();
	
			// hide the bottom bar
			this.m_scribble.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Hides the bottom bar one second after creation.
					mFullScreenToggle.hideBottomView();
				}
			}, 1000);
		}else{
			ScribbleActivity.this.finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		DataAnalyticsHelper.onPause(ScribbleActivity.this);
	}

	/**
	 * Sets the mode field as well as returning it. Example: floor "" with texture "x" gives 1, and
	 * any non-empty floor gives 2 whatever the texture is.
	 */
	public final int getPaintMode() {
		if (m_floor.isEmpty()) {
			if (m_texture.isEmpty())
				mode = 0;
			else
				mode = 1;
		} else {
			mode = 2;
		}
		
		return mode;
	}

	/**
	 * Runs on the initialization thread after PaintSession.init. For the autosave source, the mask
	 * is read from private files by name and rescaled to the background size if needed. Otherwise
	 * it is fetched synchronously through HSImageLoader and passed on unchanged. If loading fails,
	 * no predefined masks are loaded.
	 */
	public final void setMaskImage() {
		if (maskUrl == null) {
			return;
		}

		if ("autosave source tool".equals(m_source)) {
			// load mask bitmap from private storage
			Bitmap tmpCacheBitmap = loadBitmapByPath(maskUrl);
			// loadBitmapByPath returns null when the file is missing, and then no mask is loaded.
			if (tmpCacheBitmap != null
					&& (tmpCacheBitmap.getWidth() != m_background.getWidth() || tmpCacheBitmap
							.getHeight() != m_background.getHeight())) {
				tmpCacheBitmap = BitmapUtils.scaleBitmap(
						tmpCacheBitmap,
						m_background.getWidth(),
						m_background.getHeight());
	
			}
			 
			if (m_background != null && !m_background.isRecycled() && tmpCacheBitmap != null) {
				PaintSession.loadPredefinedMasks(tmpCacheBitmap);
			}
		} else {
			// This synchronous load blocks the initialization thread, not the UI thread.
			HSImageLoader.loadImageSynchronized(
					new HSImageLoader.HSImageTarget(){

						@Override
						public void onImageLoadFailed() {}

						@Override
						public void onImageReady(Bitmap bitmap) {
							PaintSession.loadPredefinedMasks(bitmap);
						}
					}, maskUrl);
		}
	}

	/**
	 * Called from the initialization thread. Mode 0 builds a rounded swatch of m_color for
	 * btnDisplay and makes m_color the stroke color. Modes 1 and 2 load the texture or floor image
	 * synchronously, which updates the button and sends the image through updateWallpaper. Any
	 * other value does nothing.
	 */
	public final void setPaintMode(int pmode) {
		switch (pmode) {
		case 0:
			int width = getResources().getDimensionPixelSize(R.dimen.scribble_buttons_display_button_width);
			int height = getResources().getDimensionPixelSize(R.dimen.scribble_buttons_display_button_height);
			final Bitmap thumb = UITools.getRoundedCornerBitmapForColor(0, 
					this.m_color, this, width, height);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// View changes must happen on the UI thread, and this method runs on a worker.
					btnDisplay.setImageBitmap(thumb);
				}
			});
			m_scribble.setPositiveColor(this.m_color);
			break;
		case 1:
			loadingBitmap(this.m_texture, false);
			break;
		case 2:
			loadingBitmap(this.m_floor, false);
			break;
		}
	}

	/**
	 * Builds the magnifier from view_zoom_image_view: iv_bg receives background crops and
	 * iv_scribble receives scribble crops. It is placed at the top, 60 px from the left.
	 */
	public final void showTouchImage(LayoutInflater inflater) {

		mViewTouchImage = (ViewGroup) inflater.inflate(
				R.layout.view_zoom_image_view, null);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		lp.setMargins(60, 0, 0, 0);
		this.addContentView(mViewTouchImage, lp);

		mViewMirrorBg = (ImageView) mViewTouchImage.findViewById(R.id.iv_bg);
		mIvScribble = (ImageView) mViewTouchImage
				.findViewById(R.id.iv_scribble);

		mViewMirrorBg.setImageBitmap(m_background);
		// hide it at first
		mViewTouchImage.setVisibility(View.GONE);
	}

	public void hideTouchImage() {
		mViewTouchImage.setVisibility(View.GONE);
	}

	public void showTouchImage() {
		mViewTouchImage.setVisibility(View.VISIBLE);
	}

	/**
	 * Fills the magnifier with square crops of the scribble layer and of m_changed_background,
	 * centered on a touch point given as fractions of the image size. m_changed_background must
	 * already be set, which onResume or a task ensures.
	 */
	public void changeTouchImagePosition(boolean isTop, float percentX,
			float percentY) {

		// The scribble layer is passed through getSameSizeBitmap with m_background before
		// cropping, so both crops can use the same rectangle.
		Bitmap scribbles = m_scribble.getDrawingCache();
		Bitmap changedBackground = BitmapUtils.getSameSizeBitmap(m_background,
				scribbles);

		// Image pixels per screen pixel on each axis; they keep the magnifier's on-screen size
		// close to mirrorSize dip. Example: a 2000 px wide image on a 1000 px wide screen gives
		// scaleX 2.
		float scaleX = m_background.getWidth()
				/ (float) Utils.getScreenWidth(ScribbleActivity.this);
		float scaleY = m_background.getHeight()
				/ (float) Utils.getScreenHeight(ScribbleActivity.this);

		int scaleWidth = (int) (Utils.dip2px(ScribbleActivity.this, mirrorSize) * scaleX);
		int scaleHeight = (int) (Utils.dip2px(ScribbleActivity.this, mirrorSize) * scaleY);

		// The crop is square and uses the smaller side, so it fits on both axes. Example: 240 and
		// 180 give 180.
		int finalSize = (scaleWidth < scaleHeight) ? scaleWidth : scaleHeight;

		// Half the crop size, used to center the crop on the touch point.
		int offset = finalSize / 2;

		int x = 0;
		int y = 0;

		// Clamps the crop inside the image: it is centered on the touch unless that would cross an
		// edge, in which case it is pinned to that edge. Example: width 1000, finalSize 200 and
		// percentX 0.95 give 950 + 100 >= 1000, so x = 800.
		if (percentX * m_background.getWidth() - offset < 0) { // out of the left
			x = 0;
		} else if (percentX * m_background.getWidth() + offset >= m_background
				.getWidth()) { // out of the right
			x = m_background.getWidth() - finalSize;
		} else {
			x = (int) (percentX * m_background.getWidth() - offset);
		}

		if (percentY * m_background.getHeight() - offset < 0) { // out of the
																// top
			y = 0;
		} else if (percentY * m_background.getHeight() + offset >= m_background
				.getHeight()) { // out of the bottom
			y = m_background.getHeight() - finalSize;
		} else {
			y = (int) (percentY * m_background.getHeight() - offset);
		}

		// Both crops use the same x, y and size, so the scribble crop lines up with the background
		// crop.
		Bitmap cutBmp = null;

		// Scribble Crop
		cutBmp = Bitmap.createBitmap(changedBackground, x, y, finalSize,
				finalSize);
		mIvScribble.setImageBitmap(cutBmp);

		// Background Crop
		cutBmp = Bitmap.createBitmap(m_changed_background, x, y, finalSize,
				finalSize);
		mViewMirrorBg.setImageBitmap(cutBmp);

		// Set the zoom view's FrameLayout params
		FrameLayout.LayoutParams finalParams;
		// When the magnifier is at the top and the touch lies within its bounds plus 100 px on the
		// right and bottom, it moves to the bottom and the undo button is shown. Otherwise it
		// stays at the top and the undo button is hidden.
		if (isTop
				&& imgMain.getWidth() * percentX <= mViewMirrorBg.getRight() + 100
				&& imgMain.getHeight() * percentY <= mViewMirrorBg.getBottom() + 100) {
			finalParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			finalParams.setMargins(60, 0, 0, 0);

			btnUndo.setVisibility(View.VISIBLE);
		} else {
			finalParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
			finalParams.setMargins(60, 0, 0, 0);

			btnUndo.setVisibility(View.GONE);
		}
		mViewTouchImage.setLayoutParams(finalParams);

	}

	/**
	 * Adds undo at the top left and redo at the top right, both inflated from the same layout.
	 * Each click steps PaintSession, copies the session image into mbmp, then steps the scribble
	 * view's own history, so the strokes and the painted image move together.
	 */
	public final void showUndoRedoButtons(final LayoutInflater inflater) {
		// undo button
		btnUndo = (ButtonExtended) inflater.inflate(R.layout.paint_undo_redo, null);
		btnUndo.setText(R.string.icon_undo);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.LEFT);
		lp.setMargins((int) getResources().getDimension(R.dimen.elements_small_spacing),
						(int) getResources().getDimension(R.dimen.elements_small_spacing),
						0,
						0);
		this.addContentView(btnUndo, lp);

		// redo button
		btnRedo = (ButtonExtended) inflater.inflate(R.layout.paint_undo_redo, null);
		btnRedo.setText(R.string.icon_redo);
		lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.RIGHT);
		lp.setMargins(0,
				(int) getResources().getDimension(R.dimen.elements_small_spacing),
				(int) getResources().getDimension(R.dimen.elements_small_spacing),
				0);
		this.addContentView(btnRedo, lp);
		btnUndo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The session is stepped first, so getPaintedImage copies the undone state into
				// mbmp before the scribble view updates.
				PaintSession.undo();
				PaintSession.getPaintedImage(mbmp);
				m_scribble.undo();
			}
		});

		btnRedo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PaintSession.redo();
				PaintSession.getPaintedImage(mbmp);
				m_scribble.redo();
			}
		});

		// Both buttons start hidden; checkUndoRedoBtsStates shows each one only when the session
		// has history in that direction.
		btnUndo.setVisibility(View.GONE);
		btnRedo.setVisibility(View.GONE);

		checkUndoRedoBtsStates();
	}

	/**
	 * Inflates the bottom control bar and wires its controls: the stroke tool, brightness and
	 * opacity panels, the apply/remove toggle, the color or texture picker, cancel and done.
	 */
	public final void showBottomBar(final LayoutInflater inflater) {
		scribble_buttons_view = inflater.inflate(R.layout.scribble_buttons,
				null);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		this.addContentView(scribble_buttons_view, lp);
		
		// Consumes down events, so touches on the bar are not delivered to the scribble layer
		// behind it.
		scribble_buttons_view.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				} else if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {

				}
				return false;
			}
		});

		
		// btnScribbleOptions, btnDisplay and btnHide are looked up on the whole activity; the
		// other controls are looked up inside the bar.
		btnScribbleOptions = (IconAndTextViewExtended) findViewById(R.id.btnScribbleOptions);
		btnDisplay = (ImageButton) findViewById(R.id.btnDisplay);
		btnBack = (IconAndTextViewExtended) scribble_buttons_view
				.findViewById(R.id.btnCancel);
		btnPaint = (IconAndTextViewExtended) scribble_buttons_view
				.findViewById(R.id.btnDone);
		btnApply = (Button) scribble_buttons_view.findViewById(R.id.btnApply);
		btnRemove = (Button) scribble_buttons_view
				.findViewById(R.id.btnRemove);
		btnBrightness = (Button) scribble_buttons_view
				.findViewById(R.id.btnBrightness);
		btnOpacity = (Button) scribble_buttons_view
				.findViewById(R.id.btnOpacity);

		View btnHide = findViewById(R.id.btnHide);

		Utils.onPressAlpha(btnHide);
		// Shows and hides the bottom bar. Picker callbacks and the delayed task in onCreate call
		// hideBottomView on it.
		mFullScreenToggle = new FullScreenToggle(ScribbleActivity.this, btnHide,
				false, null, scribble_buttons_view);
		btnHide.setOnClickListener(mFullScreenToggle);

		if (AppCache.deviceType == 0) {
			btnPaint.text1.setText("");
			btnBack.text2.setText("");
		}
		if (AppCache.isS2Device()){
			((RelativeLayout.LayoutParams)scribble_buttons_view.findViewById(R.id.togglesLayout).getLayoutParams()).leftMargin=10;
			((RelativeLayout.LayoutParams)scribble_buttons_view.findViewById(R.id.btnScribbleOptions).getLayoutParams()).leftMargin=40;
			((RelativeLayout.LayoutParams)scribble_buttons_view.findViewById(R.id.btnDisplay).getLayoutParams()).leftMargin=60;
			((RelativeLayout.LayoutParams)scribble_buttons_view.findViewById(R.id.btnBrightness).getLayoutParams()).leftMargin=30;
		}
		/**
		 * 
		 * scribble ON Click listener
		 */
		btnApply.setEnabled(false);

		// Apply and Remove set the polarity of later strokes: Apply makes them positive and Remove
		// makes them negative. Apply starts disabled, and each click disables the button clicked
		// and enables the other.
		btnApply.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				m_scribble.setIsPositive(true);
				btnRemove.setEnabled(true);
				btnApply.setEnabled(false);
			}
		});

		btnRemove.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Negative strokes are refused until something has been painted.
				if (!first) {
					UITools.customToast(
							R.string.error_when_erase_wall_before_paint,
							ScribbleActivity.this, false);
				} else {
					m_scribble.setIsPositive(false);
					btnApply.setEnabled(true);
					btnRemove.setEnabled(false);
				}
			}
		});

		/**
		 * 
		 * color ON Click listener
		 */

		this.btnDisplay.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The two boolean arguments come from the current mode: not floor, and solid
				// color.
				final ColorPickerDialog picker = new ColorPickerDialog(ScribbleActivity.this,
						m_position, mode != 2, mode == 0, currentVendor);

				picker.setOnColorPickListener(new OnColorPickListener() {

					// Picking a color switches to mode 0, clears m_texture, updates the swatch and
					// the stroke color, and runs doPaint with the waiting indicator shown until
					// the task posts stopWaiting.
					public void onColorSet(View view, int value, String nameOfColor,int position, int vendor) {
						m_color = value;
						m_nameOfColorOrWallpaper = nameOfColor;
						mode = 0;
						btnDisplay.setImageBitmap(UITools
								.getRoundedCornerBitmapForColor(0,
										m_color, ScribbleActivity.this, (int) getResources()
												.getDimension(R.dimen.scribble_buttons_display_button_width), 
												(int) getResources().getDimension(R.dimen.scribble_buttons_display_button_height)));
						m_texture = null;
						m_position = position;
						currentVendor = vendor;
						m_scribble.setPositiveColor(m_color);
						ServerApiManager.getInstance().startWaiting(ScribbleActivity.this, "", false, true);
						doPaint();
						mFullScreenToggle.hideBottomView();
					}
				});

				picker.setOnTexturePickListener(new OnTexturePickListener() {

					// The renderer takes the new mode and tile size first. The texture is then
					// loaded asynchronously; its callback runs updateWallpaper, whose screenshot
					// listener calls doTexture. The stroke preview becomes green and m_color
					// becomes -1.
					public void onTextureSet(View view, String value, String nameOfTexture, int tile_size,
							int position, int vendor) {
						m_texture = value;
						m_nameOfColorOrWallpaper = nameOfTexture;
						mode = 1;
						renderer.setMode(mode, tile_size); 
						loadingBitmap(m_texture, true);
						m_scribble.setPositiveColor(Color.GREEN);
						m_color = -1;
						m_position = position;
						currentVendor = vendor;
						mFullScreenToggle.hideBottomView();
					}
				});

				picker.setOnFloorPickListener(new OnFloorPickListener() {

					// Same flow as the texture pick, using m_floor and mode 2.
					public void onFloorPickListener(View view, String value, String nameOfFloor,
							int position, int vendor, int tile_size) {
						m_floor = value;
						m_nameOfColorOrWallpaper = nameOfFloor;
						mode = 2;

						renderer.setMode(mode, tile_size); 
						loadingBitmap(m_floor, true);
						m_scribble.setPositiveColor(Color.GREEN);
						m_color = -1;
						m_position = position;
						currentVendor = vendor;
						mFullScreenToggle.hideBottomView();
					}
				});

				Dialog dlgColorPicker = picker.build();
				dlgColorPicker.setCanceledOnTouchOutside(true);

				dlgColorPicker.show();
			}

		});

		/**
		 * 
		 * cancel button on click
		 */
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				goBack();
			}
		});

		/**
		 * 
		 * paint button on click
		 */
		btnPaint.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Analytics are sent only in the color and wallpaper modes; mode 2 sends nothing.
				if (mode == 0) {
					V1AnalyticsUtils.trackAnalyticsEventWithCategory("paint color selected", 
							"choosen_color", m_nameOfColorOrWallpaper);
				} else if (mode == 1) {
					V1AnalyticsUtils.trackAnalyticsEventWithCategory("paint wallpaper selected", 
							"choosen_wallpaper", m_nameOfColorOrWallpaper);
				}
				
				// Publishes the painted image and the pre-paint copy through AppCache, then
				// finishes the activity and resets the paint session.
				AppCache.setState(new com.evrinex.valrinor.util.State(m_changed_background));
				m_scribble.setWillNotDraw(true);
				AppCache.setPreState(new com.evrinex.valrinor.util.State(mPreBmp));
				ScribbleActivity.this.finish();
				PaintSession.reset();
			}
		});

		/**
		 * 
		 * showing and hiding scribble options panel
		 */
		btnScribbleOptions.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				animateScribbleOptions(m_ScribbleOptionsView);
			}
		});

		/**
		 * 
		 * showing and hiding scribble brightness panel
		 */
		btnBrightness.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				animateScribbleOptions(m_ScribbleBrightnessView);

			}
		});

		btnScribbleOptions.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				animateScribbleOptions(m_ScribbleOptionsView);
			}
		});

		btnBrightness.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				animateScribbleOptions(m_ScribbleBrightnessView);

			}
		});

		/**
		 * 
		 * showing and hiding scribble opacity panel
		 */
		btnOpacity.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				animateScribbleOptions(m_ScribbleOpacityView);

			}
		});
	}

	/**
	 * Shrinks the target size to fit the display along the axis that overflows more, then derives
	 * both fields of view for that size and passes them to the renderer. Example: a 2000x1000
	 * image on a 1000x800 display gives diffWidth 1000 and diffHeight 200, so scale = 1000/2000 =
	 * 0.5 and the target becomes 1000x500. An image no larger than the display keeps scale 1 and
	 * is never enlarged.
	 */
	public final void setupCamera() {
		// get the display size
		final int displayWidth = AppCache.getDisplayWidth();
		final int displayHeight = AppCache.getDisplayHeight();
		float scale = 1;
		final double diffWidth = this.targetimageSizeWidth - displayWidth;
		final double diffHeight = this.targetimageSizeHeight - displayHeight;

		// scale width
		if (diffWidth > 0) {
			// With equal positive overflow on both axes, the width branch wins, because the height
			// branch needs a strictly larger diffHeight.
			if (diffWidth - diffHeight >= 0) {
				scale = displayWidth / (float) this.targetimageSizeWidth;
			}
		}

		// scale height
		if (diffHeight > 0) {
			if (diffHeight - diffWidth > 0) {
				scale = (displayHeight / (float) this.targetimageSizeHeight);
			}
		}
		this.targetimageSizeHeight = (int) Math
				.floor(this.targetimageSizeHeight * scale);

		this.targetimageSizeWidth = (int) Math.floor(this.targetimageSizeWidth
				* scale);
		// Both fields of view are computed from AppCache.vFOV and the scaled target size.
		float vFOV = Scene.vFOVFromFrameToImageReverse(AppCache.vFOV,
				displayWidth, displayHeight, this.targetimageSizeWidth,
				this.targetimageSizeHeight,"1.2");
		float hFOV= Scene.hFOVFromFrameToImageReverse(AppCache.vFOV,
				displayWidth, displayHeight, this.targetimageSizeWidth,
				this.targetimageSizeHeight,"1.2");
		this.renderer.setCameraParemeters(vFOV,hFOV,this.targetimageSizeWidth, this.targetimageSizeHeight);

	}

	/**
	 * Normalizes the tile to 256x256 before perspective rendering. If either side is below 256,
	 * the top-left square of the smaller side is cropped and scaled up, e.g. 100x300 becomes
	 * 100x100, then 256x256. If either side is above 256, both are at least 256 here, so the tile
	 * is scaled to 256x256, e.g. 300x400. Exactly 256x256 is copied. Without valid cube parameters
	 * the tile is only logged.
	 */
	public void updateWallpaper(Bitmap wallPaperTile) {
		if (isCubeValid()) {
			int w = wallPaperTile.getWidth();
			int h = wallPaperTile.getHeight();
			Log.e(ScribbleActivity.class.getSimpleName(), "wallPaperTile -> w: "+w+" h: "+h);
			if (w < 256 || h < 256) { //the downloaded image is smaller then 256x256
				Log.e(ScribbleActivity.class.getSimpleName(), "downloaded image is too small, applying scale,w: "+w+" h: "+h);
				int size = Math.min(w, h);		
				Bitmap croppedWallPaper = Bitmap.createBitmap(wallPaperTile,0, 0, size,size);
				wallPaperTile = BitmapUtils.scaleBitmap(croppedWallPaper, 256f, 256f);
			} else if (w > 256 || h > 256) {
				float size = Math.min(Math.min(w, h), 256);
				wallPaperTile = BitmapUtils.scaleBitmap(wallPaperTile,size, size);
			}else{
				wallPaperTile = Bitmap.createBitmap(wallPaperTile,0, 0, 256, 256);
			}
			asyncSetPerpectiveWallpaper(wallPaperTile);
			
		} else {
			Log.e(ScribbleActivity.class.getSimpleName(),
					"cant update wallpaper, missing cube parameters");
		}
	}

	/**
	 * Requires both field-of-view values to be nonzero and a back-wall cube array with no null
	 * entries; an empty array passes.
	 */
	public final boolean isCubeValid() {
		if (AppCache.vFOV == 0 || AppCache.hFOV == 0) {
			return false;
		}
		SimpleVector[] backWallCube = AppCache.getCubeBackWall();
		if (backWallCube == null) {
			return false;
		}

		for (int i = 0; i < backWallCube.length; i++) {
			if (backWallCube[i] == null)
				return false;
		}

		return true;
	}
	
	/**
	 * Renders the tile on the back wall once in screenshot mode. The listener is registered before
	 * requestRender, so it is in place for the frame that produces the image. The image is scaled
	 * to the background size if needed, handed to PaintSession.updateWallpaper, and doTexture then
	 * reapplies the strokes with it.
	 */
	public final void asyncSetPerpectiveWallpaper(final Bitmap wallpaperTile) {
		this.renderer.setTexture(wallpaperTile);
		m_gLView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		Log.e("_DEBUG_", "set ScreenShotMode as true");
		this.renderer.screenShotMode = true;
		
		this.renderer.onScreenshotCompleteListener(new OnScreenshotListener() {

			@Override
			public void onScreenshot(Bitmap resizedPerspectiveWallpaper, int screenshotFlag) {
				renderer.screenShotMode = false;
				Log.d("_TESTING_", "wallpaper w: "+resizedPerspectiveWallpaper.getWidth()+" h: "+resizedPerspectiveWallpaper.getHeight());
				Log.d("_TESTING_", "background w: "+m_background.getWidth()+" h: "+m_background.getHeight());
				// mbmp is a copy of m_background, so matching this size keeps the wallpaper
				// aligned with mbmp pixel for pixel.
				if (resizedPerspectiveWallpaper.getWidth() != m_background.getWidth() || resizedPerspectiveWallpaper.getHeight() != m_background.getHeight()){
					resizedPerspectiveWallpaper = BitmapUtils.scaleBitmap(resizedPerspectiveWallpaper, m_background.getWidth(), m_background.getHeight());
				}
				Log.e("_DEBUG_", "background isRecycle? ->" + m_background.isRecycled() );
				Log.e("_DEBUG_", "background address ->" + m_background.toString() );
				Log.e("_DEBUG_", "resizedPerspectiveWallpaper address ->" + resizedPerspectiveWallpaper.toString() );
				Log.d("x86", "before PaintSession.updateWallpaper" + System.currentTimeMillis());
				boolean val = PaintSession.updateWallpaper(resizedPerspectiveWallpaper);
				Log.d("x86", "after PaintSession.updateWallpaper" + System.currentTimeMillis());
				// A false result is only logged, and doTexture still runs.
				if (!val) {
					Log.d("_Testing_", "Errors while updating wallapaper");
				}
				doTexture();
			}
		});
		m_gLView.requestRender();
	}

	/**
	 * True if any of the three panels exists and is VISIBLE; panels closed by fadeOutAnimation are
	 * INVISIBLE.
	 */
	public boolean isAnyWindowOpen() {

		if ((m_ScribbleBrightnessView != null && m_ScribbleBrightnessView
				.getVisibility() == View.VISIBLE)
				|| (m_ScribbleOpacityView != null && m_ScribbleOpacityView
						.getVisibility() == View.VISIBLE)
				|| (m_ScribbleOptionsView != null && m_ScribbleOptionsView
						.getVisibility() == View.VISIBLE)) {
			return true;
		}

		return false;
	}

	public void closeAllWindows() {
		fadeOutAnimation(m_ScribbleBrightnessView);
		fadeOutAnimation(m_ScribbleOpacityView);
		fadeOutAnimation(m_ScribbleOptionsView);
	}

	/**
	 * Toggles one panel and closes the others. Visibility is read before closeAllWindows, so a
	 * visible panel ends faded out and an invisible one is faded in. Returns whether the panel is
	 * now shown; a panel that has not been created yet returns false.
	 */
	public boolean animateScribbleOptions(View viewToAnimate) {

		if (viewToAnimate == null) {
			return false;
		}

		boolean show = viewToAnimate.getVisibility() != View.VISIBLE;
		try {
			closeAllWindows();
			if (show) {
				fadeInAnimation(viewToAnimate);
			} else {
				fadeOutAnimation(viewToAnimate);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return show;
	}

	/**
	 * Returns early when already visible, so the animation is not restarted. Visibility changes at
	 * once; the 200 ms alpha animation only affects drawing.
	 */
	public final void fadeInAnimation(final View viewToAnimate) {
		if (viewToAnimate.getVisibility() == View.VISIBLE) {
			return;
		}
		Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setInterpolator(new AccelerateInterpolator());
		fadeIn.setDuration(200);
		viewToAnimate.startAnimation(fadeIn);
		viewToAnimate.setVisibility(View.VISIBLE);
	}

	/**
	 * Mirror of fadeInAnimation: it returns early when already INVISIBLE and hides the view at
	 * once while the fade plays.
	 */
	public final void fadeOutAnimation(final View viewToAnimate) {
		if (viewToAnimate.getVisibility() == View.INVISIBLE) {
			return;
		}

		Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setDuration(200);

		viewToAnimate.startAnimation(fadeOut);
		viewToAnimate.setVisibility(View.INVISIBLE);
	}

	/**
	 * The panels are built here because their placement uses the bottom bar's height and the
	 * buttons' left positions, which are known only after layout. Each create method builds its
	 * panel once, guarded by its null check.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		createScribbleOptions();
		createScribbleBrightness();
		createScribbleOpacity();
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Shows the current tool's icon and color on btnScribbleOptions. Value 2 keeps the fill
	 * defaults, and any other value outside 0 to 2 leaves the button unchanged.
	 */
	public final void setChosenScribbleOption() {
		int scribbleOptionsIconResource = R.string.icon_paint;
		int colorResource = R.color.paint_fill;
		switch (this.currentScribbleOption) {
		case 0: 
			scribbleOptionsIconResource = R.string.icon_paint_line;
			colorResource = R.color.paint_line;
			break;
		case 1:
			scribbleOptionsIconResource = R.string.icon_free_style;
			colorResource = R.color.paint_freestyle;
			break;
		case 2:
			break;
		default:
			return;
		}
		this.btnScribbleOptions.text1.setText(scribbleOptionsIconResource);
		this.btnScribbleOptions.text1.setTextColor(getResources().getColor(colorResource));
	}

	/**
	 * The panel is placed above the bottom bar plus padding and aligned with the left edge of
	 * btnScribbleOptions.
	 */
	public final void createScribbleOptions() {
		if (m_ScribbleOptionsView == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			m_ScribbleOptionsView = inflater.inflate(R.layout.scribble_options, null);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					(int) getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width), 
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

			lp.bottomMargin = scribble_buttons_view.getHeight()+(int) this.getResources().getDimension(R.dimen.action_bar_list_item_padding);
			lp.leftMargin = btnScribbleOptions.getLeft();
			m_ScribbleOptionsView.setVisibility(View.INVISIBLE);

			this.addContentView(m_ScribbleOptionsView, lp);

			this.circleViewThickness = (CircleView) this
					.findViewById(R.id.circleViewThickness);
			SeekBar seekBartThickness = (SeekBar) this
					.findViewById(R.id.seekBartThickness);

			scribble_line_btn = this.findViewById(R.id.scribble_line_btn);
			scribble_freestyle_btn = this
					.findViewById(R.id.scribble_freestyle_btn);
			scribble_fill_btn = this.findViewById(R.id.scribble_fill_btn);
			
			// Without a mask URL the fill tool is hidden and freestyle becomes the current tool.
			if ((maskUrl == null) || ("".equals(maskUrl))) {
				scribble_fill_btn.setVisibility(View.GONE);
				currentScribbleOption = 1;
			}
			
			setChosenScribbleOption();
			// Each preview circle's width is half the stroke thickness.
			this.circleViewThickness.setWidth(scribbleThickness / 2);
			seekBartThickness.setProgress(scribbleThickness);
			seekBartThickness
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						public void onStopTrackingTouch(SeekBar arg0) {

						}

						public void onStartTrackingTouch(SeekBar arg0) {

						}

						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {

							// Progress below 5 is ignored, so the thickness keeps its last value;
							// this bar never sets it below 5.
							if (progress < 5) {
								return;
							}
							scribbleThickness = progress;
							circleViewThickness
									.setWidth(scribbleThickness / 2);
							circleViewBrightness
									.setWidth(scribbleThickness / 2);
							circleViewOpacity.setWidth(scribbleThickness / 2);
							m_scribble.setThickness(scribbleThickness);
						}
					});

			scribble_line_btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					currentScribbleOption = 0;
					setChosenScribbleOption();
					animateScribbleOptions(m_ScribbleOptionsView);
				}
			});

			scribble_freestyle_btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					currentScribbleOption = 1;
					setChosenScribbleOption();
					animateScribbleOptions(m_ScribbleOptionsView);
				}
			});

			scribble_fill_btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					currentScribbleOption = 2;
					setChosenScribbleOption();
					animateScribbleOptions(m_ScribbleOptionsView);
				}
			});

		}
	}

	/**
	 * Brightness panel, built once. The slider starts at 100, which maps to 0. The value is
	 * applied only when a drag ends and only after something has been painted, and doUpdate then
	 * refreshes the views.
	 */
	public final void createScribbleBrightness() {
		if (m_ScribbleBrightnessView == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			m_ScribbleBrightnessView = inflater.inflate(
					R.layout.scribble_brightness, null);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
						(int)this.getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width), 
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

			lp.bottomMargin = scribble_buttons_view.getHeight()+(int) this.getResources().getDimension(R.dimen.action_bar_list_item_padding);
			lp.leftMargin = btnBrightness.getLeft();
			m_ScribbleBrightnessView.setVisibility(View.INVISIBLE);

			this.addContentView(m_ScribbleBrightnessView, lp);

			this.circleViewBrightness = (CircleView) this
					.findViewById(R.id.circleViewBrightness);
			SeekBar seekBartBrightness = (SeekBar) this
					.findViewById(R.id.seekBartBrightness);

			this.circleViewBrightness.setColor(m_color);
			this.circleViewBrightness.setWidth(scribbleThickness / 2);
			seekBartBrightness.setProgress(100);
			seekBartBrightness
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						int progressValueBrightness = 0;

						public void onStopTrackingTouch(SeekBar arg0) {
							if (first) {
								Log.d("x86", "before PaintSession.setBrightness(progressValueBrightness);" + System.currentTimeMillis());
								PaintSession.setBrightness(progressValueBrightness);
								Log.d("x86", "after PaintSession.setBrightness(progressValueBrightness);" + System.currentTimeMillis());
								doUpdate();
							}
						}

						public void onStartTrackingTouch(SeekBar arg0) {

						}

						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Offset from the midpoint, e.g. progress 130 gives +30 and 40 gives
							// -60.
							progressValueBrightness = progress - 100;
						}
					});

		}
	}

	/**
	 * Opacity panel, built once. It follows the same rule as brightness: the value is applied at
	 * the end of a drag, only after the first stroke.
	 */
	public final void createScribbleOpacity() {
		if (m_ScribbleOpacityView == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			m_ScribbleOpacityView = inflater.inflate(R.layout.scribble_opacity,
					null);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					(int)this.getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width), 
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

			lp.bottomMargin = (scribble_buttons_view.getHeight()+(int)this.getResources().getDimension(R.dimen.action_bar_list_item_padding));
			lp.leftMargin = btnOpacity.getLeft();
			Point size = PlatformCompat.current().getScreenSize(this);
			// If the panel would run past the right screen edge, it is anchored to the bottom end
			// instead, with padding on the right.
			if (lp.leftMargin+ (int) this.getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width) > size.x){
				lp.gravity = Gravity.BOTTOM | Gravity.END;
				lp.leftMargin = 0;
				lp.rightMargin = (int)this.getResources().getDimension(R.dimen.action_bar_list_item_padding);
				
			}
			m_ScribbleOpacityView.setVisibility(View.INVISIBLE);

			this.addContentView(m_ScribbleOpacityView, lp);

			this.circleViewOpacity = (CircleView) this
					.findViewById(R.id.circleViewOpacity);
			SeekBar seekBartOpacity = (SeekBar) this
					.findViewById(R.id.seekBartOpacity);

			this.circleViewOpacity.setColor(m_color);
			this.circleViewOpacity.setWidth(scribbleThickness / 2);

			seekBartOpacity.setProgress(100);
			seekBartOpacity
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						float progressValueOpacity = 1.0f;

						public void onStopTrackingTouch(SeekBar arg0) {
							if (first) {
								PaintSession.setOpacity(progressValueOpacity);
								doUpdate();
							}
						}

						public void onStartTrackingTouch(SeekBar arg0) {

						}

						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Progress maps to an opacity fraction, e.g. 75 gives 0.75; the
							// initial 100 gives 1.0.
							progressValueOpacity = progress / 100.0f;
						}
					});

		}
	}

	public void hideBottomBar() {
		mFullScreenToggle.hideBottomView();
	}

	// maps screen points of the scribble to pixel coordinates of the bitmap
	public final int[] transformScribbles(Vector<PointF> in) {
		int[] out = new int[in.size() * 2];

		Point size = PlatformCompat.current().getScreenSize(this);
		float screenWidth = size.x;
		float screenHeight = size.y;

		float bmpWidth = mbmp.getWidth();
		float bmpHeight = mbmp.getHeight();

		float actualWidth;
		float actualHeight;
		float offsetX = 0;
		float offsetY = 0;
		float scale;

		if (bmpWidth / bmpHeight > screenWidth / screenHeight) {
			scale = bmpHeight / screenHeight;
			actualWidth = screenWidth * scale;
			offsetX = (bmpWidth - actualWidth) / 2;
		} else {
			scale = bmpWidth / screenWidth;
			actualHeight = screenHeight * scale;
			offsetY = (bmpHeight - actualHeight) / 2;
		}
		int pointer = 0;
		try {
			for (PointF inp : in) {
				if (inp != null) {
					out[pointer++] = (int) (inp.x * scale + offsetX);
					out[pointer++] = (int) (inp.y * scale + offsetY);
				}
			}
		} catch (Exception e) {
			UITools.handle(this, e);
		}

		return out;
	}


	// method that manage scribble actions
	public final void doScribblePainting() {
		// Mode 0 submits PaintTask, which sets the paint color first. Modes 1 and 2 submit
		// TextureTask, which sets no color. Any other mode submits nothing.
		switch (mode) {
		case 0:
			doPaint();
			break;

		case 1:
			doTexture();
			break;

		case 2:
			doTexture();
			break;
		}
	}

	/**
	 * Reports result code 222 without publishing anything to AppCache.
	 */
	public final void goBack() {
		setResult(222);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Before any stroke, m_changed_background is pointed at mbmp, so the scribble layer and
		// the magnifier have an image. After painting, both views are refreshed with the last
		// result.
		if (!first) {
			// will only use the scribble on the scribble view
			m_changed_background = mbmp;
			m_scribble.setBackgound(m_changed_background);
		} else {				
			m_scribble.setBackgound(m_changed_background);
			imgMain.setImageBitmap(m_changed_background);
		}
	}

	@Override
	public void onBackPressed() {

		// Back first closes any open panel, and only leaves the screen when none is open.
		if (isAnyWindowOpen()) {
			closeAllWindows();
		} else {
			goBack();
		}

	}

	/**
	 * Used after brightness or opacity changes. It copies the session's current image into mbmp
	 * without adding strokes, refreshes undo/redo and stops the waiting indicator, then posts
	 * m_action. It does nothing if mbmp is null or the session is not ready.
	 */
	public class UpdateTask implements Runnable {

		public Runnable m_action;

		public UpdateTask(Runnable action) {
			m_action = action;
		}

		public void run() {
			if (mbmp != null && PaintSession.isReady()) {
				PaintSession.getPaintedImage(mbmp);
				runOnUiThread(new Runnable() {
					public void run() {
						checkUndoRedoBtsStates();
						ServerApiManager.getInstance().stopWaiting();
					}
				});
				m_changed_background = mbmp;
				runOnUiThread(m_action);
			}
		}
	}

	/**
	 * The refresh runnable runs on the UI thread after the task has copied the result into mbmp;
	 * all PaintSession calls happen on a shared pool thread.
	 */
	public final void doPaint() {
		
		final Runnable refresh = new Runnable() {
			public void run() {
				m_scribble.setBackgound(m_changed_background);
				imgMain.setImageBitmap(m_changed_background);
			}
		};

		GlobalProperties.threadPoolExecutor.execute(new PaintTask(refresh));
	}

	public void doTexture() {
		final Runnable refresh = new Runnable() {
			public void run() {
				m_scribble.setBackgound(m_changed_background);
				imgMain.setImageBitmap(m_changed_background);
			}
		};

		GlobalProperties.threadPoolExecutor.execute(new TextureTask(refresh));
	}

	/**
	 * Same refresh as doPaint, but UpdateTask adds no strokes and only pulls the adjusted image.
	 */
	public void doUpdate() {

		final Runnable refresh = new Runnable() {
			public void run() {
				m_scribble.setBackgound(m_changed_background);
				imgMain.setImageBitmap(m_changed_background);
			}
		};

		GlobalProperties.threadPoolExecutor.execute(new UpdateTask(refresh));
	}

	/**
	 * Shared stroke application for PaintTask and TextureTask; subclasses supply run and call
	 * updateScribble.
	 */
	public abstract class RecolorTask implements Runnable {

		public Runnable m_action;

		public RecolorTask(Runnable action) {
			m_action = action;
		}

		/**
		 * Clones currScribble before transforming, so a snapshot is processed. Line and freestyle
		 * both send a manual scribble with width 0.7 times the thickness, e.g. 10 gives 7. Fill
		 * uses the predefined mask when maskUrl is non-null and auto-fill otherwise. Afterwards
		 * the live list is cleared, and the UI thread updates the undo/redo buttons, stops waiting
		 * and clears the view's lock flag.
		 */
		public void updateScribble() {

			if (mbmp != null && PaintSession.isReady()) {

				int[] transformedScribbles = transformScribbles((Vector<PointF>) m_scribble.currScribble.clone());

				switch (currentScribbleOption) {
				// paint line
				case 0:
					Log.d("x86", "Beofre PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()"
								+ System.currentTimeMillis());
					PaintSession.addManualScribble(transformedScribbles,
							m_scribble.isPositive(),
							(int) (scribbleThickness * 0.7));
					Log.d("x86", "After PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()" 
								+ System.currentTimeMillis());
					break;

				// paint free style
				case 1:
					Log.d("x86", "Beofre PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()"
								+ System.currentTimeMillis());	
					PaintSession.addManualScribble(transformedScribbles,
							m_scribble.isPositive(),
							(int) (scribbleThickness * 0.7));
					Log.d("x86", "After PaintSession.addManualScribble(transformedScribbles, m_scribble.isPositive()" 
							 	+ System.currentTimeMillis());
					break;

				// paint masks
				case 2:
					if (null != maskUrl) {
						Log.d("x86", "Beofre addPredefinedMaskScribble -" + System.currentTimeMillis());
						PaintSession.addPredefinedMaskScribble(
								transformedScribbles, m_scribble.isPositive());
						Log.d("x86", "aAfter addPredefinedMaskScribble -" + System.currentTimeMillis());
					} else{
						Log.d("x86", "Beofre addAutoFillScribble -" + System.currentTimeMillis());
						PaintSession.addAutoFillScribble(
								transformedScribbles, m_scribble.isPositive(),3);
						Log.d("x86", "After addAutoFillScribble -" + System.currentTimeMillis());
					}
					break;
				}

				PaintSession.getPaintedImage(mbmp);
				m_scribble.currScribble.clear();
				runOnUiThread(new Runnable() {
					public void run() {
						checkUndoRedoBtsStates();
						ServerApiManager.getInstance().stopWaiting();
						m_scribble.lock = false;
					}
				});

				// Both fields refer to the same bitmap, so the posted refresh shows mbmp's new
				// contents.
				m_changed_background = mbmp;
				runOnUiThread(m_action);
			}
		}
	}

	public class PaintTask extends RecolorTask implements Runnable {
		public PaintTask(Runnable action) {
			super(action);
		}

		/**
		 * Extracts the red, green and blue bytes from m_color and ignores alpha; e.g. 0xFF336699
		 * gives 0x33, 0x66 and 0x99. Errors, including OutOfMemoryError, are only printed, and if
		 * one occurs before updateScribble posts its UI updates, those updates do not happen.
		 */
		public void run() {
			try {
				PaintSession
						.updatePaintColor(
								(short) ((m_color >> 16) & 0xFF),
								(short) ((m_color >> 8) & 0xFF),
								(short) ((m_color) & 0xFF));
				this.updateScribble();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class TextureTask extends RecolorTask implements Runnable {
		public TextureTask(Runnable action) {
			super(action);
		}

		public void run() {
			try {
				// No color update here: texture modes rely on the wallpaper handed to
				// PaintSession.updateWallpaper.
				this.updateScribble();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// shows the undo/redo buttons only when there is something to undo/redo
	public final void checkUndoRedoBtsStates() {
		// Touches views, so background tasks call this through runOnUiThread.
		if (PaintSession.gotAnythingToUndo()) {
			btnUndo.setVisibility(View.VISIBLE);
		} else {
			btnUndo.setVisibility(View.GONE);
		}

		if (PaintSession.gotAnythingToRedo()) {
			btnRedo.setVisibility(View.VISIBLE);
		} else {
			btnRedo.setVisibility(View.GONE);
		}
	}

	/**
	 * openFileInput resolves path as a name inside the app's private files directory. Returns null
	 * if the file is missing or cannot be decoded; the stream is closed whenever it was opened.
	 */
	public final Bitmap loadBitmapByPath(String path) {
		FileInputStream fis = null;
		Bitmap bitmap = null;

		try {
			fis = openFileInput(path);
			bitmap = BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {

		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * On success the display button gets a copy scaled to its size, and the full image goes to
	 * updateWallpaper. Synchronous loading is used from the initialization thread, asynchronous
	 * loading from picker callbacks on the UI thread. A failed load changes nothing.
	 */
	public final void loadingBitmap(final String source, boolean asynchronous) {
		HSImageLoader.HSImageTarget transfer = new HSImageLoader.HSImageTarget() {

			@Override
			public void onImageReady(Bitmap bitmap) {
				final Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, 
						ScribbleActivity.this.getResources().getDimensionPixelSize(R.dimen.scribble_buttons_display_button_width), 
						ScribbleActivity.this.getResources().getDimensionPixelSize(R.dimen.scribble_buttons_display_button_height));
				ScribbleActivity.this.runOnUiThread(new Runnable(){
					public void run(){
						ScribbleActivity.this.btnDisplay.setImageBitmap(scaledBitmap);
					}
				});
				updateWallpaper(bitmap);
			}

			@Override
			public void onImageLoadFailed() {
			}
		};
		if (asynchronous) {
			HSImageLoader.loadImageTo(transfer, source);
		} else {
			HSImageLoader.loadImageSynchronized(transfer, source);
		}
		
	}
	
	@Override
	public boolean isForceLandscapeMode() {
		return true;
	}
}
