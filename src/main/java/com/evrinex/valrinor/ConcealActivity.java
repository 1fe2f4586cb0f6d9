/*
 * An Android screen for covering part of a background image by moving a source patch and a target
 * patch and letting ConcealSession transfer pixels between them. The image path comes from an
 * intent extra; reset() reloads that file and rebuilds the session and its patches. Touches,
 * drags, pinches, the size slider and the stepper buttons change the patches, then call
 * startConceal, which renders a preview on a worker thread into m_background. applyConceal commits
 * that preview into mSrcBackground and keeps the previous image for undo. doneConceal writes the
 * committed image to a private JPEG and finishes with a result.
 */
package com.evrinex.valrinor;

import CyriLia.ConcealSession;
import CyriLia.ConcealSession.PatchMode;
import CyriLia.ConcealSession.PatchShape;
import CyriLia.ConcealSession.PatchTransferMode;
import CyriLia.ConcealSession.WhichPatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.evrinex.valrinor.controls.SelectionOverlay;
import com.evrinex.valrinor.interfaces.OnGestureDetectedListener;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.ConcealUtils;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.Scene;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.State;
import com.evrinex.valrinor.util.TouchManager;
import com.evrinex.valrinor.util.UndoRedoManager;
import com.evrinex.valrinor.util.Utils;
import com.evrinex.valrinor.util.Vector2D;
import com.evrinex.valrinor.util.view.FullScreenToggle;
import com.valrinor.sdk.cache.DiskCache;
import com.valrinor.talvario.designing.HSDesignAssistActivity;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.threed.jpct.Matrix;
import com.threed.jpct.SimpleVector;

import java.util.ArrayList;

public class ConcealActivity extends HSDesignAssistActivity implements OnGestureDetectedListener {

	/**
	 * Starts this screen for a result with request code 19 and passes the image path under
	 * "document_background", the key that onCreate and reset read back.
	 */
	public static void startActivity(Activity ac, String bgImage) {
		Intent i = new Intent(ac, ConcealActivity.class);
		i.putExtra("document_background", bgImage);
		ac.startActivityForResult(i, 19);

	}


	public SelectionOverlay imgMain;
	public ImageView btnCancel;
	public ImageView btnUndo;
	public ImageView btnRedo;
	public Button btnReset;
	public Button btnHelp;
	public ImageView btnHide;
	public ImageView btnDone;
	public View conceal_bottom_bar_view;
	public View conceal_top_bar_view;
	public View conceal_size_view;
	public View conceal_advanced_view;
	public Button btn2D;
	public Button btn3D;
	public View btnApply;
	public IconAndTextViewExtended btnSize;
	public IconAndTextViewExtended btnAdvanced;
	public CheckBox autoApplyCheckbox;
	public LinearLayout togglesLayout;
	/**
	 * These two fields form a queue with two slots. m_currentThread is the conceal task now
	 * running. m_waitingThread holds at most one pending task, and each newer request replaces it,
	 * so requests in between are dropped.
	 */
	public volatile Thread m_currentThread = null;
	public volatile Thread m_waitingThread = null;

	/**
	 * Side length handed to ConcealSession.init and setPatchSideSize. reset restores it to 120,
	 * and OnPinch keeps it within 20–220.
	 */
	public int patchSize = 120;
	public Button concealModeTexture;
	public Button concealModeCopy;
	public Button concealModeBlend;
	public SeekBar seekBarConcealSize;
	/**
	 * The committed image that every ConcealTask reads and copies; m_background holds the latest
	 * rendered preview.
	 */
	public Bitmap mSrcBackground;
	/**
	 * Captured once in onCreate and used to map touch points into image coordinates.
	 */
	public Point mWindowSize;
	/**
	 * Mutable copy of the unedited image, stored as the pre-state when the user taps Done.
	 */
	public Bitmap mPreBmp;

	/**
	 * Its stack size is capped in onCreate by how many full-size bitmaps memory can hold.
	 */
	public UndoRedoManager undoRedoManager = new UndoRedoManager();
	/**
	 * Receives every MotionEvent from onTouchEvent and calls back OnDrag, OnPinch and the other
	 * gesture methods on this activity.
	 */
	public TouchManager touchManager = new TouchManager(10, this, this);

	/**
	 * rotationMatrixFloats, verticalFOV and backWall3D are filled by init3DParameters only when
	 * the camera rotation is aligned, and reset passes them to ConcealSession.init3D.
	 */
	public float[] rotationMatrixFloats;
	public float verticalFOV;
	public float[] backWall3D;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conceal);
		
		// Order matters here: the bars must be inflated before initConcealPatches, because reset
		// uses autoApplyCheckbox, btn2D, btn3D and togglesLayout, and checkUndoRedoBtsStates needs
		// btnUndo.
		imgMain = (SelectionOverlay) findViewById(R.id.concealImgMain);
		imgMain.setBitmap(mSrcBackground = m_background);
		// Decodes the image from the path passed in startActivity.
		mSrcBackground = BitmapFactory.decodeFile(getIntent().getStringExtra("document_background"));
		mPreBmp = mSrcBackground.copy(mSrcBackground.getConfig(), true);

		// Bytes per pixel for the memory estimate: 2 for RGB_565, and 4 for ARGB_8888 and for any
		// other config.
		int pixelFormatSize = 4;
		Bitmap.Config bconfig = m_background.getConfig();
		if (bconfig == Bitmap.Config.ARGB_8888) {
			pixelFormatSize = 4;
		} else if (bconfig == Bitmap.Config.RGB_565) {
			pixelFormatSize = 2;
		}
		// Estimates how many bitmaps of the background's size can still be allocated; for example,
		// a 1000×800 ARGB_8888 image needs 3,200,000 bytes each.
		int maxNumOfBmps = BitmapUtils.getMaxNumberOfBitmapsPossibleToAllocate(m_background.getWidth(), m_background.getHeight(),pixelFormatSize);
		// A zero estimate is raised to 1, so the undo stack can still hold one image.
		maxNumOfBmps = maxNumOfBmps != 0 ? maxNumOfBmps : 1;

		undoRedoManager.setStackSize(Math.min(undoRedoManager.getStackSize(), maxNumOfBmps));
		loadTopBar();
		loadBottomBar();
		checkUndoRedoBtsStates();

		// Initializes the session after the views exist, because reset writes to them.
		initConcealPatches();
		mWindowSize = PlatformCompat.current().getScreenSize(this);
	}


	/**
	 * Builds the 3D parameters before reset, because reset hands them to ConcealSession.init3D.
	 * Without rotation alignment, the 2D/3D toggles are removed from the layout.
	 */
	public final void initConcealPatches() {
		if (AppCache.GetCameraRotationAligned()) {
			init3DParameters();
		} else {//hide 3D perspective if not rotation aligned 
			togglesLayout.setVisibility(View.GONE);
		}


		reset();
	}

	public final void init3DParameters() {
		//get geometry and camera parameters from the app cache
		Matrix R = Scene.convertTo3DAnalysisFormat(AppCache.getRotationMatrix());
		

		if( AppCache.getCubeBackWall() == null){
			AppCache.setCubeBackWall(new SimpleVector[5]);
			DebugUtilities.triggerException();
		}
		
		// Reads the first four back-wall points, indices 0–3, and converts each one to the
		// analysis format.
		SimpleVector axa = Scene.convertTo3DAnalysisFormat(AppCache.getCubeBackWall()[0]);
		SimpleVector axb = Scene.convertTo3DAnalysisFormat(AppCache.getCubeBackWall()[1]);
		SimpleVector aya = Scene.convertTo3DAnalysisFormat(AppCache.getCubeBackWall()[2]);
		SimpleVector ayb = Scene.convertTo3DAnalysisFormat(AppCache.getCubeBackWall()[3]);

		// getDump returns the 4×4 matrix as 16 floats. Indices 0–2, 4–6 and 8–10 are its
		// upper-left 3×3 block. The first and third rows are negated and the middle row is kept.
		float[] r = R.getDump();
		rotationMatrixFloats = new float[9];
		rotationMatrixFloats[0] = -r[0];
		rotationMatrixFloats[1] = -r[1];
		rotationMatrixFloats[2] = -r[2];
		rotationMatrixFloats[3] = r[4];
		rotationMatrixFloats[4] = r[5];
		rotationMatrixFloats[5] = r[6];
		rotationMatrixFloats[6] = -r[8];
		rotationMatrixFloats[7] = -r[9];
		rotationMatrixFloats[8] = -r[10];
		
		verticalFOV = AppCache.getServerVFOV();
		// Twelve floats: the xyz of axa, axb, aya and ayb, in that order.
		backWall3D = new float[3*4];
		backWall3D[0] = axa.x;
		backWall3D[1] = axa.y;
		backWall3D[2] = axa.z;
		backWall3D[3] = axb.x;
		backWall3D[4] = axb.y;
		backWall3D[5] = axb.z;
		backWall3D[6] = aya.x;
		backWall3D[7] = aya.y;
		backWall3D[8] = aya.z;
		backWall3D[9] = ayb.x;
		backWall3D[10] = ayb.y;
		backWall3D[11] = ayb.z;
	}

	/**
	 * Each button is enabled only while its stack has entries. Call this after every stack change.
	 */
	public final void checkUndoRedoBtsStates(){
		if( undoRedoManager.getUndoStack().size() > 0 ) {
			btnUndo.setEnabled(true);			
		} else{
			btnUndo.setEnabled(false);
		}
		if( undoRedoManager.getRedoStack().size() > 0) {
			btnRedo.setEnabled(true);
		} else{
			btnRedo.setEnabled(false);			
		}
	}
	public final void loadTopBar(){
		
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The bar is overlaid at the top with addContentView, so the findViewById calls below can
		// find its buttons.
		conceal_top_bar_view = inflater.inflate(R.layout.conceal_top_bar, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		this.addContentView(conceal_top_bar_view, params);
		
		btnCancel = (ImageView) findViewById(R.id.btnCancel);
		Utils.onPressAlpha(btnCancel);
		btnUndo = (ImageView) findViewById(R.id.btnUndo);
		Utils.onPressAlpha(btnUndo);
		btnRedo = (ImageView) findViewById(R.id.btnRedo);
		Utils.onPressAlpha(btnRedo);
		btnReset = (Button) findViewById(R.id.btnReset);
		Utils.onPressAlpha(btnReset);
		btnHelp = (Button) findViewById(R.id.btnHelp);
		Utils.onPressAlpha(btnHelp);
		btnHide = (ImageView) findViewById(R.id.btnHide);
		Utils.onPressAlpha(btnHide);
		btnDone = (ImageView) findViewById(R.id.btnDone);
		Utils.onPressAlpha(btnDone);

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				V1AnalyticsUtils.trackSimpleAnalyticsEvent("conceal cancel");
				ConcealActivity.this.finish();
			}
		});
		btnUndo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {				
				// A null pop means the undo stack is empty, and nothing happens. Otherwise the
				// current committed image moves to redo, the popped one becomes the session's
				// source, and a new preview is rendered from it.
				Bitmap newbmp = (Bitmap)undoRedoManager.popUndoStack();
				if( newbmp != null){
					undoRedoManager.pushObjectToRedoStack( mSrcBackground );
					mSrcBackground = newbmp;
					ConcealSession.updateSrcImg(mSrcBackground);
					imgMain.setBitmap(mSrcBackground);
					checkUndoRedoBtsStates();
					startConceal(null);
				}
				
			}
		});
		btnRedo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirror of undo: the redo image becomes committed, and the image it replaces is
				// pushed back onto undo.
				Bitmap newbmp = (Bitmap)undoRedoManager.popRedoStack();
				if( newbmp != null){
					undoRedoManager.pushObjectToUndoStack( mSrcBackground );
					mSrcBackground= newbmp;
					ConcealSession.updateSrcImg(mSrcBackground);
					imgMain.setBitmap(mSrcBackground);
					checkUndoRedoBtsStates();
					startConceal(null);
				}
			}
		});

		btnReset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				V1AnalyticsUtils.trackSimpleAnalyticsEvent("conceal reset");
				// Popups are closed and the session is rebuilt from the original file. The stacks
				// are cleared because their images belong to the edits that were discarded.
				closeAllWindows();
				reset();
				updateConcealModeButtons();
				undoRedoManager.clearAllStacks();
				checkUndoRedoBtsStates();
			}
		});

		btnHelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				V1AnalyticsUtils.trackSimpleAnalyticsEvent("conceal help");
				// Sets the shared flag before the help video is opened in VideoPlayerActivity.
				AppCache.concealHelpDisplayed = true;

				Intent webViewActivity = new Intent(getBaseContext(), VideoPlayerActivity.class);
				webViewActivity.putExtra("path", "http://cdn.example/ConfigFiles/Ver_1/videos/Concealer_android_404.mp4");
				startActivity(webViewActivity);
			}
		});

		btnHide.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes popups first, so they don't stay on screen while FullScreenToggle hides
				// both bars.
				closeAllWindows();
				new FullScreenToggle(ConcealActivity.this, v, true, conceal_top_bar_view, conceal_bottom_bar_view).onClick(v);
			}
		});

		btnDone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disables the exit buttons and the image before saving, so another tap or touch
				// cannot start more work while the screen finishes.
				btnCancel.setEnabled(false);
				btnDone.setEnabled(false);
				imgMain.setEnabled(false);				
				doneConceal();					
			}
		});
	}


	public final void loadBottomBar(){

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Overlaid at the bottom of the content, the same way as the top bar.
		conceal_bottom_bar_view = inflater.inflate(R.layout.conceal_bottom_bar, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		this.addContentView(conceal_bottom_bar_view, params);


		btnApply = findViewById(R.id.btnApply);
		autoApplyCheckbox = (CheckBox) findViewById(R.id.autoApplyCheckbox);
		Utils.onPressAlpha(autoApplyCheckbox);
		togglesLayout = (LinearLayout) findViewById(R.id.togglesLayout);
		btn2D = (Button) findViewById(R.id.btn2D);
		btn3D = (Button) findViewById(R.id.btn3D);
		btnSize = (IconAndTextViewExtended) findViewById(R.id.btnSize);
		Utils.onPressAlpha(btnSize);
		btnAdvanced = (IconAndTextViewExtended) findViewById(R.id.btnAdvanced);
		Utils.onPressAlpha(btnAdvanced);

		// Extra left padding for the checkbox on the devices AppCache flags and on API level 15
		// and below.
		if (AppCache.isS2Device() || AppCache.isDP1Tablet()) {
			final int padding = 60;
			autoApplyCheckbox.setPadding(padding, 0, 0, 0);
		} else if (Build.VERSION.SDK_INT <= 15) {
			final int padding = 90;
			autoApplyCheckbox.setPadding(padding, 0, 0, 0);
		}

		btnApply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				V1AnalyticsUtils.trackSimpleAnalyticsEvent("conceal apply");
				applyConceal();
			}
		});

		// Checking the box applies the current preview at once; unchecking it does nothing.
		autoApplyCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					V1AnalyticsUtils.trackSimpleAnalyticsEvent("auto apply");
					applyConceal();
				}
			}
		});

		btn2D.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Buttons are updated first; the disabled one marks the active mode. If 2D is
				// already active, it returns without changes. If SetPatchMode fails, the states
				// are reverted, and the patches are refreshed either way.
				btn2D.setEnabled(false);
				btn3D.setEnabled(true);
				if (ConcealSession.GetPatchMode() == PatchMode.PATCH_2D)
					return;
				boolean success = ConcealSession.SetPatchMode(PatchMode.PATCH_2D);
				if (!success) {
					btn2D.setEnabled(true);
					btn3D.setEnabled(false);
				}
				updatePatches();
			}
		});

		btn3D.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same scheme as btn2D, for 3D mode.
				btn2D.setEnabled(true);
				btn3D.setEnabled(false);
				if (ConcealSession.GetPatchMode() == PatchMode.PATCH_3D)
					return;
				boolean success = ConcealSession.SetPatchMode(PatchMode.PATCH_3D);
				if (!success) {
					btn2D.setEnabled(false);
					btn3D.setEnabled(true);
				}
				updatePatches();
			}
		});

		btnSize.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeAllWindows();
				// Only one popup is open at a time: the others are closed before the size panel
				// opens.
				loadSizeLayout();
			}
		});

		btnAdvanced.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeAllWindows();
				loadAdvancedLayout();
			}
		});
	}

	/**
	 * Schedules a conceal render. With no callback, the default one shows m_background and then
	 * starts the queued task. For example: A is running, B and C arrive, so C replaces B in the
	 * waiting slot; when A finishes, its result is shown and C starts. A custom callback, such as
	 * the one from applyConceal, takes the place of that chaining.
	 */
	public final void startConceal(final Runnable callbackMain) {

		// by default show the result and start the queued conceal, if any
		Runnable callback = (callbackMain != null) ? callbackMain : new Runnable() {
			@Override
			public void run() {
				imgMain.setBitmap(m_background);

				if (m_waitingThread != null) {
					m_currentThread = m_waitingThread;
					m_currentThread.start();
				} else {
					m_currentThread = null;
				}

				m_waitingThread = null;
			}
		};

		// Runs at once when idle; otherwise the task waits in the single waiting slot.
		if (m_currentThread == null) {  
			m_currentThread = new Thread(new ConcealTask(callback)); 
			m_currentThread.start();
		} else {
			m_waitingThread = new Thread(new ConcealTask(callback));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		closeAllWindows();
		PointF touch = new PointF(event.getX(), event.getY());
		
		Log.i("_CONCEAL_", "touchPoint : (" + touch.x + "," + touch.y + ")");
		touch = ConcealUtils.transformTouchPoint(touch,m_background.getWidth(),m_background.getHeight(),mWindowSize.x,mWindowSize.y);
		
		Log.i("_CONCEAL_", "transformTouchPoint : (" + touch.x + "," + touch.y + ")");
		
		boolean sourceSelected = ConcealSession.GetSelectedPatch() == WhichPatch.SOURCE_PATCH;
		// Hit-testing happens on ACTION_DOWN, so the patch under the finger is selected before
		// touchManager reports a drag.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// detect touch regardless of drag - to see if it is a region source select
			WhichPatch whichPatch = ConcealSession.SelectPatchWithPoint(touch);
			Log.i("_CONCEAL_", "whichPatch : " + whichPatch.name());
			if (whichPatch == WhichPatch.SOURCE_PATCH) {
				// Turn off auto apply if dragging the source patch
				autoApplyCheckbox.setChecked(false);
			}
		}
		// May call OnDrag or OnPinch synchronously.
		touchManager.update(event);

		// On lift, either commits the result (auto-apply) or just renders a preview.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// detect lift regardless of drag
			if(autoApplyCheckbox.isChecked()) {
				applyConceal();
			} else {
				startConceal(null);
			}
		}

		return true;
	}

	public final void doneConceal() {
		// Saves the committed image, not the preview, so a result that was never applied is not
		// written.
		DiskCache.cacheToPrivateJpeg(this, mSrcBackground, "documentBackground.jpg");
		// Clearing the slots means a running task's default callback won't start a queued one.
		m_currentThread = null;  
		m_waitingThread = null;
				
		// release any caller waiting on the server API manager
		ServerApiManager.getInstance().stopWaiting();

		// Sets result code 262 for the caller and stores the untouched copy as the pre-state.
		setResult(262);
		AppCache.setPreState( new State( mPreBmp));
		finish();
	}


	/**
	 * Commits a fresh render: the current committed image is pushed onto undo first, then the
	 * callback promotes the render to committed.
	 */
	public final void applyConceal() {
		Runnable callbackApply = new Runnable() {
			@Override
			public void run() {
				// The finished render becomes both the committed image and the session's source,
				// so later conceals build on it.
				mSrcBackground  = m_background;
				ConcealSession.updateSrcImg(m_background);
				imgMain.setBitmap(m_background);;
				checkUndoRedoBtsStates();
				// Both slots are cleared, so a task that was still waiting is discarded, not run.
				m_currentThread = null;
				m_waitingThread = null;			  
				ServerApiManager.getInstance().stopWaiting();
			}
		};

		undoRedoManager.pushObjectToUndoStack( mSrcBackground );
		startConceal(callbackApply);
	}


	public final void reset() {
		// Re-decodes from the file, so any applied edits are discarded; the preview and the
		// committed image start as the same bitmap.
		mSrcBackground   = BitmapFactory.decodeFile(getIntent().getStringExtra("document_background"));    
		m_background = mSrcBackground;
		imgMain.setBitmap(mSrcBackground);
		autoApplyCheckbox.setChecked(false);

		patchSize = 120;
		// The listener is detached before the progress is set, so setProgress cannot trigger
		// onProgressChanged and a conceal.
		if (seekBarConcealSize != null) {
			seekBarConcealSize.setOnSeekBarChangeListener(null);
			seekBarConcealSize.setProgress(patchSize);
		}
		// The session must be reset before init and before the 3D setup and mode setters below.
		ConcealSession.reset();
		ConcealSession.init(mSrcBackground, patchSize);

		if (AppCache.GetCameraRotationAligned()) {
			// If init3D fails, the toggles are hidden but keep their space (INVISIBLE, not GONE).
			if( !ConcealSession.init3D(rotationMatrixFloats, verticalFOV, backWall3D ) )	//no geometry or camera parameters
				togglesLayout.setVisibility(View.INVISIBLE);
		}

		ConcealSession.SetPatchMode(PatchMode.PATCH_2D);	//2D mode is the default
		ConcealSession.SetPatchShape(PatchShape.SQUARE_PATCH);
		ConcealSession.SetPatchTransferMode(PatchTransferMode.MIXTURE_MODE);
		
		// Matches the button states to the 2D default, with the disabled button marking the active
		// mode.
		btn2D.setEnabled(false);
		btn3D.setEnabled(true);
			
		updatePatches();
	}

	/**
	 * Reads both patches' corners in bitmap coordinates, converts them to screen coordinates with
	 * the current screen size, and hands them to the overlay for drawing.
	 */
	public final void updatePatches() {

		ArrayList<PointF> sourcePatchCorners = ConcealSession.GetPatchCorners(WhichPatch.SOURCE_PATCH);			
		ArrayList<PointF> targetPatchCorners = ConcealSession.GetPatchCorners(WhichPatch.TARGET_PATCH);
		Point windowSize = PlatformCompat.current().getScreenSize(this);
		
		
		imgMain.changeSrcPatchCorners(ConcealUtils.transformPatchCorners(sourcePatchCorners,m_background.getWidth(),m_background.getHeight(),windowSize.x,windowSize.y));
		imgMain.changeDestPatchCorners(ConcealUtils.transformPatchCorners(targetPatchCorners,m_background.getWidth(),m_background.getHeight(),windowSize.x,windowSize.y));
		
		Log.i("_CONCEAL_", "source patch : "+ ConcealUtils.printPatch(sourcePatchCorners));

	}


	/**
	 * Removes each open popup from its parent and nulls its field, so loadSizeLayout and
	 * loadAdvancedLayout inflate it again next time.
	 */
	public void closeAllWindows() {
		
		// Close advanced layout if displayed
		if (conceal_advanced_view != null) {
			((ViewGroup)conceal_advanced_view.getParent()).removeView(conceal_advanced_view);
			conceal_advanced_view = null;
		}
		
		// Close size layout if displayed
		if (conceal_size_view != null) {
			((ViewGroup)conceal_size_view.getParent()).removeView(conceal_size_view);				
			conceal_size_view = null;

		}

	}

	public final void loadSizeLayout() {

		// Inflates only if the panel isn't already shown.
		if (conceal_size_view == null) {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			conceal_size_view = inflater.inflate(R.layout.conceal_size, null);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					(int)getResources().getDimension(R.dimen.scribble_button_scribble_options_dialog_width),
					ViewGroup.LayoutParams.WRAP_CONTENT, 
					Gravity.BOTTOM | Gravity.RIGHT);

			// Placed at the bottom right, above the bottom bar, offset by the bar's height plus
			// padding.
			params.bottomMargin = conceal_bottom_bar_view.getHeight() + (int)getResources().getDimension(R.dimen.action_bar_list_item_padding);
			params.rightMargin = (int)getResources().getDimension(R.dimen.action_bar_list_item_padding);			
			addContentView(conceal_size_view, params);

			seekBarConcealSize = (SeekBar) findViewById(R.id.seekBarConcealSize);
			seekBarConcealSize.setProgress(patchSize);
			seekBarConcealSize.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Progress is offset by the minimum size of 20 pixels
					ConcealActivity.this.patchSize = 20 + progress;
					ConcealSession.setPatchSideSize(patchSize);
					updatePatches();
					startConceal(null);
				}
			});
		}
	}

	@SuppressLint("InflateParams")
	public final void loadAdvancedLayout() {

		if (conceal_advanced_view == null) {

			LayoutInflater inflater = LayoutInflater.from(this);
			conceal_advanced_view = inflater.inflate(R.layout.conceal_advanced, null, false);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);

			params.bottomMargin = conceal_bottom_bar_view.getHeight() + (int)getResources().getDimension(R.dimen.action_bar_list_item_padding);
			params.rightMargin = (int)getResources().getDimension(R.dimen.action_bar_list_item_padding);
			// Consumes touches on the panel, so they don't reach the activity's onTouchEvent,
			// which would close popups and hit-test patches.
			conceal_advanced_view.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent e) {
					return true;
				}
			});
			this.addContentView(conceal_advanced_view, params);

			concealModeCopy = (Button) findViewById(R.id.concealModeCopy);
			concealModeTexture = (Button) findViewById(R.id.concealModeTexture);
			concealModeBlend = (Button) findViewById(R.id.concealModeBlend);

			
			View concealStepperLeft = findViewById(R.id.concealStepperLeft);
			View concealStepperUp = findViewById(R.id.concealStepperUp);
			View concealStepperRight = findViewById(R.id.concealStepperRight);
			View concealStepperDown = findViewById(R.id.concealStepperDown);

			updateConcealModeButtons();
			
			// Each mode button sets the transfer mode, refreshes the button states and renders a
			// new preview.
			concealModeCopy.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConcealSession.SetPatchTransferMode(ConcealSession.PatchTransferMode.PATCH_COPY);
					updateConcealModeButtons();
					startConceal(null);
				}
			});

			concealModeTexture.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConcealSession.SetPatchTransferMode(ConcealSession.PatchTransferMode.SEAMLESS_CLONE);
					updateConcealModeButtons();
					startConceal(null);
				}
			});

			concealModeBlend.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConcealSession.SetPatchTransferMode(ConcealSession.PatchTransferMode.MIXTURE_MODE);
					updateConcealModeButtons();
					startConceal(null);
				}
			});

			// Each stepper always moves the target patch, 5 units along one axis: here (-5, 0). It
			// then commits or previews, depending on auto-apply.
			concealStepperLeft.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConcealSession.SelectPatch(ConcealSession.WhichPatch.TARGET_PATCH);
					ConcealSession.nudgeSelectedPatch(-5, 0);
					updatePatches();
					if(autoApplyCheckbox.isChecked()) {
						applyConceal();
					} else {
						startConceal(null);
					}
				}
			});
			concealStepperUp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConcealSession.SelectPatch(ConcealSession.WhichPatch.TARGET_PATCH);
					ConcealSession.nudgeSelectedPatch(0, -5);
					updatePatches();
					if(autoApplyCheckbox.isChecked()) {
						applyConceal();
					} else {
						startConceal(null);
					}
				}
			});
			concealStepperRight.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConcealSession.SelectPatch(ConcealSession.WhichPatch.TARGET_PATCH);
					ConcealSession.nudgeSelectedPatch(5, 0);
					updatePatches();
					if(autoApplyCheckbox.isChecked()) {
						applyConceal();
					} else {
						startConceal(null);
					}
				}
			});
			concealStepperDown.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ConcealSession.SelectPatch(ConcealSession.WhichPatch.TARGET_PATCH);
					ConcealSession.nudgeSelectedPatch(0, 5);
					updatePatches();
					if(autoApplyCheckbox.isChecked()) {
						applyConceal();
					} else {
						startConceal(null);
					}
				}
			});
		}

	}

	/**
	 * The disabled button marks the current mode. The method returns early while the panel is
	 * closed, because its buttons exist only while it is shown.
	 */
	public final void updateConcealModeButtons(){
		if (conceal_advanced_view == null) {
			return;
		}
		PatchTransferMode currentMode = ConcealSession.GetPatchTransferMode();
		if (currentMode == PatchTransferMode.PATCH_COPY) {
			concealModeCopy.setEnabled(false);
			concealModeTexture.setEnabled(true);
			concealModeBlend.setEnabled(true);
		}else if (currentMode == PatchTransferMode.SEAMLESS_CLONE) {
			concealModeCopy.setEnabled(true);
			concealModeTexture.setEnabled(false);
			concealModeBlend.setEnabled(true);
		}else if (currentMode == PatchTransferMode.MIXTURE_MODE) {
			concealModeCopy.setEnabled(true);
			concealModeTexture.setEnabled(true);
			concealModeBlend.setEnabled(false);
		}
	}

	@Override
	public void OnDrag(Vector2D currPoint, Vector2D prevPoint) {
		PointF touch = new PointF(currPoint.getX(), currPoint.getY());
		Log.i("_CONCEAL_", "touchPoint : (" + touch.x + "," + touch.y + ")");
		touch = ConcealUtils.transformTouchPoint(touch,m_background.getWidth(),m_background.getHeight(),mWindowSize.x,mWindowSize.y);
		
		Log.i("_CONCEAL_", "transformTouchPoint : (" + touch.x + "," + touch.y + ")");
		if (ConcealSession.GetSelectedPatch() != WhichPatch.NO_PATCH) {
			boolean moveSucceeded = ConcealSession.moveSelectedPatchTo(touch);
			Log.i("_CONCEAL_", "moveSucceeded : "+moveSucceeded);
			updatePatches();
		}
	}

	@Override
	public void OnPinch(float currentDistance, float previousDistance) {
		// Scales the size by the ratio of finger distances; for example, 120 × (150/100) = 180 is
		// accepted, but 120 × 2 = 240 is out of range and the size stays unchanged. A zero
		// previous distance gives Infinity or NaN, which fails the range check.
		float newSize = patchSize*(currentDistance/previousDistance);
		if( newSize >= 20 && newSize <=220){
			// The cast truncates, so 180.9 becomes 180.
			patchSize = (int) newSize;
			ConcealSession.setPatchSideSize(patchSize);        	
			updatePatches();
			startConceal(null);
		}
	}

	@Override
	public void OnLift(Vector2D currentVector, Vector2D previousVector, Vector2D currPoint, Vector2D prevPoint) {}

	@Override
	public void OnTap(int x, int y) {
	}

	@Override
	public void OnRotate(float currentAngle, float previousAngle, Vector2D currentVector, Vector2D previousVector) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
	
	@Override
	public boolean isForceLandscapeMode() {
		return true;
	}
	
	/**
	 * The work unit scheduled by startConceal.
	 */
	public class ConcealTask implements Runnable {
		public Runnable m_action;

		public ConcealTask(Runnable action) {
			m_action = action;
		}

		@Override
		public void run() {

			// Runs on the worker thread. It conceals into a mutable copy, so mSrcBackground stays
			// unchanged and repeated previews all start from the committed image.
			Bitmap bitmapDst = mSrcBackground.copy(mSrcBackground.getConfig(), true);
			ConcealSession.conceal(mSrcBackground,bitmapDst);
			m_background = bitmapDst;
			// The callback runs on the UI thread, where the views and the thread slots are
			// updated.
			runOnUiThread(m_action);
		}
	}


}
