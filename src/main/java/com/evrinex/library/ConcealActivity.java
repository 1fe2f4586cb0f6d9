/*
 * Runs an interactive screen where the user places a source patch and a target patch over an
 * image, and ConcealSession renders the source into the target. onCreate loads the session image
 * and caps the undo history from the bitmap's size. It then builds the top and bottom bars, and
 * setupSession loads any calibration before resetSession initializes ConcealSession. Touches,
 * pinches, stepper buttons and the size seek bar move or resize patches through ConcealSession,
 * then call runConcealAsync. That call renders a copy of originalBitmap on a worker thread into
 * bitmap. Applying pushes originalBitmap onto history and, in the worker's UI callback, promotes
 * the rendered bitmap to originalBitmap.
 */
package com.evrinex.library;

import CyriLia.ConcealSession;
import CyriLia.ConcealSession.PatchMode;
import CyriLia.ConcealSession.PatchTransferMode;
import CyriLia.ConcealSession.WhichPatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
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
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.controls.SelectionOverlay;
import com.evrinex.library.gestures.GestureListener;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.BitmapHistory;
import com.evrinex.library.util.BitmapHolder;
import com.evrinex.library.util.BitmapLoader;
import com.evrinex.library.util.CoordinateUtils;
import com.evrinex.library.util.DebugLog;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.GeometryConverter;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.TouchHandler;
import com.evrinex.library.util.TouchPoint;
import com.evrinex.library.util.UserSession;

import java.util.ArrayList;

/**
 * Implements GestureListener so that drag and pinch gestures can move and resize the selected
 * patch.
 */
public class ConcealActivity extends Activity implements GestureListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppState.currentActivity = this;

		// When the feature is unavailable, the activity closes with result code 991 before any
		// layout is set, so the rest of onCreate never runs.
		if(!FeatureToggles.isConcealAvailable()) {
			setResult(991);
			finish();
			return;
		}

		setContentView(AppResources.layout.conceal);

		selectionOverlay = (SelectionOverlay)findViewById(AppResources.id.concealImgMain);

		//Set the bitmap for per-image overlay canvas		
		bitmap = UserSession.getImage();
		// Both fields start on the same object. Later, bitmap holds the latest rendered preview
		// and originalBitmap holds the committed image that every render starts from.
		originalBitmap = bitmap;
		selectionOverlay.setBitmap(bitmap);

		Config sessionConfig = bitmap.getConfig();
		// Any config other than RGB_565 or ARGB_8888 keeps the default of 4 bytes per pixel.
		int bytesPerPixel = 4;
		if (sessionConfig == Config.RGB_565)
			bytesPerPixel = 2;
		else if (sessionConfig == Config.ARGB_8888)
			bytesPerPixel = 4;

		// A result of 0 is raised to 1, so the history limit computed below can never drop to
		// zero.
		int numBytesInMegaPixel = BitmapLoader.getMaxBitmapCount(bitmap.getWidth(), bitmap.getHeight(), bytesPerPixel);
		if (numBytesInMegaPixel == 0)
			numBytesInMegaPixel = 1;

		// Taking the minimum means this step can only lower the history's existing limit, never
		// raise it.
		history.setMaxSize(Math.min(history.getMaxSize(), numBytesInMegaPixel));

		// The bars must be built first, because updateUndoRedo uses undoButton and setupSession
		// uses togglesLayout, autoApplyCheckbox and button2D.
		setupTopBar();
		setupBottomBar();

		updateUndoRedo();
		setupSession();
	}

	@Override
	public void onResume() {
		super.onResume();
		AppState.currentActivity = this;
		// Repeats the availability check, so returning to this screen after the feature is
		// switched off closes it with the same result code.
		if(!FeatureToggles.isConcealAvailable()) {
			setResult(991);
			finish();
		}
	}

	/**
	 * Requests a render of the current patches. With a null callback, it only redraws the overlay
	 * and does not commit the result.
	 */
	private void runConcealAsync(Runnable onFinalized){
		if (onFinalized==null)
			onFinalized = new Runnable() {

				@Override
				public void run() {
					selectionOverlay.invalidate();
				}
			};

		// With no render running, the worker starts at once. Otherwise the new task replaces any
		// task already waiting, so only the latest request runs after the current one.
		if(workerThread == null){
			workerThread = new Thread(new ConcealTask(onFinalized));
			workerThread.start();

		}else {
			// pendingThread is started once the running worker's callback has run on the UI
			// thread; workerThread is then set to it, or to null when none is waiting.
			pendingThread = new Thread(new ConcealTask(onFinalized));
		}	
	}

	// api bitmap
	Bitmap bitmap;

	// history
	BitmapHistory history = new BitmapHistory();

	// for conceal session
	Bitmap originalBitmap;
	/**
	 * Both fields are assigned only on the UI thread. A null workerThread means no render is
	 * running.
	 */
	volatile Thread workerThread = null;
	volatile Thread pendingThread = null;
	/**
	 * Side length of the square patch, passed to ConcealSession. A pinch keeps it within 20 to
	 * 220; the seek bar writes its progress here directly.
	 */
	int brushSize = 120;

	// calibration
	private float[] intrinsics;
	/**
	 * intrinsics, scale and cornerPoints are filled only by loadCalibration and are passed to
	 * init3D.
	 */
	private float scale;
	private float[] cornerPoints;

	// activity views
	private LinearLayout togglesLayout;
	private SeekBar sizeSeekBar;
	SelectionOverlay selectionOverlay;

	// top bar
	private Button undoButton, redoButton, resetButton, helpButton, hideButton;
	CheckBox autoApplyCheckbox;
	IconAndTextViewExtended doneButton,cancelButton;

	// bottom bar
	private View applyButton;
	Button button2D, button3D;
	private IconAndTextViewExtended sizeButton, advancedButton;

	// popups
	private View sizeView, advancedView;
	private Button copyModeButton, textureModeButton, blendModeButton;

	// animation
	View topBar, bottomBar;
	Button showButton;

	// touch
	private TouchHandler touchHandler = new TouchHandler(10, this, this);

	/**
	 * Results from the help screens, started with request code 1, are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Hands back originalBitmap, not the preview in bitmap, so a render that was never applied is
	 * dropped. Clearing both thread fields stops a running worker's callback from starting a
	 * waiting task.
	 */
	final void finishWithResult() {
		UserSession.setImage(new BitmapHolder(originalBitmap));
		workerThread = pendingThread = null;

		ProgressHelper.getInstance().dismiss();
		setResult(262);
		finish();
	}

	/**
	 * The current committed image goes onto history before rendering, so undo returns to it. If a
	 * render is already running, this task waits as the pending one.
	 */
	final void applyConceal() {

		Runnable onFinalized = new Runnable() {

			@Override
			public void run() {
				// Runs on the UI thread after the worker has stored its result in bitmap, so the
				// rendered image becomes the committed one.
				originalBitmap = bitmap;
				selectionOverlay.invalidate();
				updateUndoRedo();
			}
		};

		history.push(originalBitmap);
		runConcealAsync(onFinalized);
	}

	/**
	 * Reloads the image from UserSession, which discards edits on screen, and restores brush size,
	 * 2D mode, the square shape and the mixture transfer mode. The history lists are left as they
	 * are.
	 */
	final void resetSession() {
		originalBitmap = UserSession.getImage();
		bitmap = originalBitmap ;
		selectionOverlay.setBitmap(bitmap);

		// The auto-apply listener applies only when the box becomes checked, so unchecking here
		// triggers no commit.
		autoApplyCheckbox.setChecked(false);

		brushSize = 120;
		if (sizeSeekBar != null) {
			sizeSeekBar.setProgress(brushSize);
		}

		ConcealSession.reset();
		ConcealSession.init(originalBitmap, brushSize);

		boolean supported3d = false;
		// 3D setup is tried only when calibration exists. If init3D fails, the toggles are made
		// INVISIBLE, which keeps their space in the layout.
		if (UserSession.hasCalibration()) {
			supported3d = ConcealSession.init3D(intrinsics, scale, cornerPoints);
			if (!supported3d) {
				togglesLayout.setVisibility(View.INVISIBLE);
			}
		}

		ConcealSession.SetPatchMode(ConcealSession.PatchMode.PATCH_2D);
		ConcealSession.SetPatchShape(ConcealSession.PatchShape.SQUARE_PATCH);
		ConcealSession.SetPatchTransferMode(ConcealSession.PatchTransferMode.MIXTURE_MODE);

		ConcealSession.setSelectPatchProximityDistance((int) (50));

		// The button for the active mode is disabled to mark it as selected.
		button2D.setEnabled(false);
		button3D.setEnabled(true);

		refreshPatches();
	}

	// call this after either source patch or destination patch changes
	final void refreshPatches() {
		// Corner lists come back in image coordinates. They are scaled to screen coordinates using
		// the current bitmap size and the display size, so this must run again whenever bitmap is
		// replaced.
		ArrayList<PointF> sourceCorners = ConcealSession.GetPatchCorners(WhichPatch.SOURCE_PATCH);

		ArrayList<PointF> destinationCorners= ConcealSession.GetPatchCorners(WhichPatch.TARGET_PATCH);
		selectionOverlay.changeSrcPatchCorners(CoordinateUtils.imageToScreen(
				sourceCorners, 
				bitmap.getWidth(),bitmap.getHeight(), 
				UserSession.getDisplayWidth(), UserSession.getDisplayHeight()));

		selectionOverlay.changeDestPatchCorners(CoordinateUtils.imageToScreen(
				destinationCorners, 
				bitmap.getWidth(),bitmap.getHeight(), 
				UserSession.getDisplayWidth(), UserSession.getDisplayHeight()));

		DebugLog.d("_CONCEAL_", "source patch : " + CoordinateUtils.pointsToString(sourceCorners));
	}
	
	/**
	 * Each button is enabled only when its history list has at least one entry.
	 */
	final void updateUndoRedo() {
		// enable/disable undo/redo buttons
		if (history.getUndoList().size()>0)
			undoButton.setEnabled(true);
		else
			undoButton.setEnabled(false);

		if (history.getRedoList().size()>0)
			redoButton.setEnabled(true);
		else
			redoButton.setEnabled(false);
	}

	/**
	 * Expects at least four corner points from UserSession; it is called only when hasCalibration
	 * is true.
	 */
	private void loadCalibration() {
		com.b.a.al m = GeometryConverter.toMatrix(UserSession.getCameraMatrix());
		com.b.a.az p1 = GeometryConverter.toVector(UserSession.getCornerPoints()[0]);
		com.b.a.az p2 = GeometryConverter.toVector(UserSession.getCornerPoints()[1]);
		com.b.a.az p3 = GeometryConverter.toVector(UserSession.getCornerPoints()[2]);
		com.b.a.az p4 = GeometryConverter.toVector(UserSession.getCornerPoints()[3]);

		// Only entries 0–2, 4–6 and 8–10 of the returned array are used. The first and third
		// groups of three are negated, and entries 3 and 7 are skipped.
		float[] buffer = m.k();
		intrinsics= new float[9];
		intrinsics[0] = - buffer[0];
		intrinsics[1] = - buffer[1];
		intrinsics[2] = - buffer[2];
		intrinsics[3] = buffer[4];
		intrinsics[4] = buffer[5];
		intrinsics[5] = buffer[6];
		intrinsics[6] = - buffer[8];
		intrinsics[7] = - buffer[9];
		intrinsics[8] = - buffer[10];
		// scale 
		scale = UserSession.getScale();
		// x, y, z of the four corner points
		cornerPoints = new float[12];

		cornerPoints[0] = p1.b;
		cornerPoints[1] = p1.c;
		cornerPoints[2] = p1.d;
		cornerPoints[3] = p2.b;
		cornerPoints[4] = p2.c;
		cornerPoints[5] = p2.d;
		cornerPoints[6] = p3.b;
		cornerPoints[7] = p3.c;
		cornerPoints[8] = p3.d;
		cornerPoints[9] = p4.b;
		cornerPoints[10] = p4.c;
		cornerPoints[11] = p4.d;
	}
	
	/**
	 * Calibration must be loaded before resetSession, because resetSession passes intrinsics,
	 * scale and cornerPoints to init3D.
	 */
	private void setupSession() {
		if (UserSession.hasCalibration()) {
			loadCalibration();
		} else {
			// don't show the calibration toggle
			togglesLayout.setVisibility(View.GONE);
		}

		resetSession();
	}

	private void setupTopBar() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// addContentView layers the bar above the main layout, and that is why the findViewById
		// calls below can find its buttons.
		topBar = inflater.inflate(AppResources.layout.conceal_top_bar, null);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
		addContentView(topBar, layoutParams);

		cancelButton = (IconAndTextViewExtended)findViewById(AppResources.id.btnCancel);
		undoButton = (Button)findViewById(AppResources.id.btnUndo);
		redoButton = (Button)findViewById(AppResources.id.btnRedo);
		resetButton = (Button)findViewById(AppResources.id.btnReset);
		helpButton = (Button)findViewById(AppResources.id.btnHelp);
		hideButton = (Button)findViewById(AppResources.id.btnHide);
		doneButton = (IconAndTextViewExtended)findViewById(AppResources.id.btnDone);

		// On device type 0, the second text line of Done and Cancel is cleared.
		if (UserSession.deviceType == 0) {
			doneButton.text2.setText("");
			cancelButton.text2.setText("");
		}



		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel returns RESULT_CANCELED without writing any image back to UserSession.
				setResult(RESULT_CANCELED);
				finish();
				
			}
			
		});
		undoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Undo swaps in the stored image as the committed image.
				Bitmap prevBitmap = history.undo();
				if (prevBitmap != null) {
					originalBitmap = prevBitmap;
					// Any unapplied preview is replaced by the restored image. refreshPatches then
					// rescales the patch corners to the new bitmap's size.
					bitmap = prevBitmap;
					selectionOverlay.setBitmap(bitmap);

					refreshPatches();
					updateUndoRedo();
				}
			}
		});

		redoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap nextBitmap = history.redo();
				if (nextBitmap != null) {
					originalBitmap = nextBitmap;
					bitmap = nextBitmap;
					selectionOverlay.setBitmap(bitmap);

					refreshPatches();
					updateUndoRedo();
				}
			}
		});

		resetButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// After the session is reset, applyConceal pushes the reloaded image onto history
				// and renders it, so the reset itself can be undone.
				resetSession();
				applyConceal();
				updateUndoRedo();
			}
		});



		helpButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Device type 0 gets the overlay help screen and all others get the full help
				// screen; both use help type 2.
				if(UserSession.deviceType != 0){
					Intent i = new Intent(ConcealActivity.this, HelpActivity.class);
					i.putExtra("helpType", 2);
					startActivityForResult(i, 1);
				}else{
					Intent i = new Intent(ConcealActivity.this, HelpOverlayActivity.class);
					i.putExtra("helpType", 2);
					startActivityForResult(i, 1);

				}
			}
		});

		hideButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				animateTopBar(false);
			}
		});

		doneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult();
			}
		});

		// Must run after hideButton is found, because setupShowButton copies hideButton's margins.
		setupShowButton();
	}

	/**
	 * Builds the button that brings back a hidden top bar. It starts GONE and is padded with
	 * hideButton's top and right margins so that it sits where hideButton was. The cast needs
	 * hideButton to have LinearLayout parameters.
	 */
	private void setupShowButton() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View placeholder = inflater.inflate(AppResources.layout.conceal_show, null);
		showButton = (Button)placeholder.findViewById(AppResources.id.btnShow);
		showButton.setVisibility(View.GONE);

		// add content view
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)hideButton.getLayoutParams();
		showButton.setPadding(0, params.topMargin, params.rightMargin, 0);

		addContentView(showButton, layoutParams);

		// set click listener
		showButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				animateTopBar(true);
			}
		});
	}

	private void setupBottomBar() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		bottomBar = inflater.inflate(AppResources.layout.conceal_bottom_bar, null);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		addContentView(bottomBar, layoutParams);

		applyButton = findViewById(AppResources.id.btnApply);
		autoApplyCheckbox = (CheckBox)findViewById(AppResources.id.autoApplyCheckbox);
		togglesLayout = (LinearLayout)findViewById(AppResources.id.togglesLayout);

		// Set autoapply padding for license and FX version
		if (UserSession.isLicenseVersion || UserSession.isFxVersion) {
			autoApplyCheckbox.setPadding(60, 0, 0, 0);
			
			
		// Set autoapply padding on API level 15 and below
		} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			autoApplyCheckbox.setPadding(90, 0, 0, 0);
		}

		button2D = (Button)findViewById(AppResources.id.btn2D);
		button3D = (Button)findViewById(AppResources.id.btn3D);
		sizeButton = (IconAndTextViewExtended)findViewById(AppResources.id.btnSize);
		advancedButton = (IconAndTextViewExtended)findViewById(AppResources.id.btnAdvanced);

		applyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				applyConceal();
			}
		});

		autoApplyCheckbox.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// While auto-apply is checked, the Apply button is disabled, and touch-up events
				// commit instead of only previewing.
				applyButton.setEnabled(!isChecked);
				if (isChecked) {
					applyConceal();
				}
			}
		});

		button2D.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switching mode commits a new render right away, so the change is recorded in
				// history.
				ConcealSession.SetPatchMode(PatchMode.PATCH_2D);
				button2D.setEnabled(false);
				button3D.setEnabled(true);
				applyConceal();
			}
		});

		button3D.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConcealSession.SetPatchMode(PatchMode.PATCH_3D);
				button3D.setEnabled(false);
				button2D.setEnabled(true);
				applyConceal();		
			}
		});

		sizeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each bar button toggles its popup. Opening one while the other is open closes
				// both through dismissPopups.
				if (sizeView == null)
					showSizeDialog();
				else
					dismissPopups();
			}
		});

		advancedButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (advancedView == null)
					showAdvancedDialog();
				else
					dismissPopups();
			}
		});
	}

	/**
	 * Returns early if the popup is already shown. Otherwise it anchors the popup above the bottom
	 * bar, using the bar's measured height plus padding.
	 */
	final void showSizeDialog() {
		if(sizeView != null)
			return;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sizeView = inflater.inflate(AppResources.layout.conceal_size, null);

		int width = (int)getResources().getDimension(AppResources.dimen.scribble_button_scribble_options_dialog_width);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);

		// margin
		int margin = bottomBar.getHeight() + (int)getResources().getDimension(AppResources.dimen.action_bar_list_item_padding);
		layoutParams.bottomMargin = margin;

		// margin from right
		int rightMargin = (int)getResources().getDimension(AppResources.dimen.action_bar_list_item_padding);
		layoutParams.rightMargin = rightMargin;

		addContentView(sizeView, layoutParams);

		sizeSeekBar = (SeekBar)findViewById(AppResources.id.seekBarConcealSize);
		// The seek bar's progress is the brush size itself, so its limits come from the layout,
		// not from the 20–220 range that onPinch enforces.
		sizeSeekBar.setProgress(brushSize);

		sizeSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override public void onStopTrackingTouch(SeekBar seekBar) {  }
			@Override public void onStartTrackingTouch(SeekBar seekBar) {  }

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Each change resizes the patch and renders a preview without committing it.
				brushSize = progress;
				ConcealSession.setPatchSideSize(brushSize);
				refreshPatches();
				runConcealAsync(null);				
			}
		});
	}

	final void showAdvancedDialog() {
		if(advancedView != null)
			return;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		advancedView = inflater.inflate(AppResources.layout.conceal_advanced, null);

		LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);

		// margin
		int margin = bottomBar.getHeight() + (int)getResources().getDimension(AppResources.dimen.action_bar_list_item_padding);
		layoutParams.bottomMargin = margin;

		// margin from right
		int rightMargin = (int)getResources().getDimension(AppResources.dimen.action_bar_list_item_padding);
		layoutParams.rightMargin = rightMargin;

		// Consuming every touch keeps taps on the panel from reaching onTouchEvent, which would
		// close the popup.
		advancedView.setOnTouchListener(new OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) { return true; }
		});

		addContentView(advancedView, layoutParams);

		copyModeButton = (Button)findViewById(AppResources.id.concealModeCopy);
		textureModeButton = (Button)findViewById(AppResources.id.concealModeTexture);
		blendModeButton = (Button)findViewById(AppResources.id.concealModeBlend);

		View leftButton = findViewById(AppResources.id.concealStepperLeft);
		View topButton = findViewById(AppResources.id.concealStepperUp);
		View rightButton = findViewById(AppResources.id.concealStepperRight);
		View bottomButton = findViewById(AppResources.id.concealStepperDown);

		updateModeButtons();

		copyModeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each mode button sets the transfer mode, commits a render, and then disables the
				// button for the new mode.
				ConcealSession.SetPatchTransferMode(PatchTransferMode.PATCH_COPY);
				applyConceal();
				updateModeButtons();
			}
		});

		textureModeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConcealSession.SetPatchTransferMode(PatchTransferMode.SEAMLESS_CLONE);
				applyConceal();
				updateModeButtons();
			}
		});

		blendModeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConcealSession.SetPatchTransferMode(PatchTransferMode.MIXTURE_MODE);
				applyConceal();
				updateModeButtons();
			}
		});

		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each stepper moves the target patch one step, renders a preview without
				// committing, and redraws both patch outlines.
				ConcealSession.MoveDestinationPatchLeft();
				runConcealAsync(null);
				refreshPatches();
			}
		});

		topButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConcealSession.moveDestinationPatchUp();
				runConcealAsync(null);
				refreshPatches();
			}
		});

		rightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConcealSession.moveDestinationPatchRight();
				runConcealAsync(null);
				refreshPatches();
			}
		});

		bottomButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConcealSession.moveDestinationPatchDown();
				runConcealAsync(null);
				refreshPatches();
			}
		});
	}

	// disable the button of the current transfer mode
	final void updateModeButtons() {
		// The mode buttons exist only while the panel is open. A mode that matches none of the
		// three cases leaves every button unchanged.
		if (advancedView != null) {
			PatchTransferMode mode = ConcealSession.GetPatchTransferMode();
			if (mode == PatchTransferMode.PATCH_COPY) {
				copyModeButton.setEnabled(false);
				textureModeButton.setEnabled(true);
				blendModeButton.setEnabled(true);
			} else if (mode == PatchTransferMode.SEAMLESS_CLONE) {
				copyModeButton.setEnabled(true);
				textureModeButton.setEnabled(false);
				blendModeButton.setEnabled(true);
			} else if (mode == PatchTransferMode.MIXTURE_MODE) {
				copyModeButton.setEnabled(true);
				textureModeButton.setEnabled(true);
				blendModeButton.setEnabled(false);
			}
		}
	}


	@Override
	public void onDrag(TouchPoint start, TouchPoint end) {
		// Only the start point of the drag is used; it is converted to image coordinates before
		// the selected patch is moved.
		PointF touchPoint = new PointF(start.getX(), start.getY());
		DebugLog.d("_CONCEAL_", "touchPoint : (" + touchPoint.x + "," + touchPoint.y + ")");

		PointF transformTouchPoint = CoordinateUtils.screenToImage(touchPoint, bitmap.getWidth(), bitmap.getHeight(), UserSession.getDisplayWidth(), UserSession.getDisplayHeight());
		DebugLog.d("_CONCEAL_", "transformTouchPoint : (" + transformTouchPoint.x + "," + transformTouchPoint.y + ")");

		WhichPatch selectedPatch = ConcealSession.GetSelectedPatch();
		// Without a selected patch the drag does nothing. No render happens here; onTouchEvent
		// renders on touch-up.
		if (selectedPatch != WhichPatch.NO_PATCH) {
			boolean moveSucceeded = ConcealSession.moveSelectedPatchTo(transformTouchPoint);
			DebugLog.d("_CONCEAL_", "moveSucceeded : " + moveSucceeded);

			refreshPatches();
		}
	}

	@Override
	public void onRotate(float rotationDegrees, float pivotX, TouchPoint first, TouchPoint second) { }

	@Override
	public void onMultiDrag(TouchPoint first,TouchPoint second, TouchPoint endPointFirst, TouchPoint endPointSecond) { }

	@Override
	public void onPinch(float newDistance, float initDistance) {
		//set brush size

		float oldBrushSize = brushSize;
		// Scales from the current brush size by the ratio of the distances. For example, 120 ×
		// (150 / 100) = 180 is accepted, while 120 × (200 / 100) = 240 is rejected and the size
		// stays the same. An initDistance of zero gives infinity or NaN, and both fail the range
		// check.
		float newBrushSize = oldBrushSize*(newDistance/initDistance);

		if (newBrushSize >= 20 && newBrushSize <= 220) {
			brushSize = (int)newBrushSize;

			ConcealSession.setPatchSideSize(brushSize);
			refreshPatches();
			runConcealAsync(null);			
		}
	}

	@Override
	public void onLongPress(int longPressX, int longPressY) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes the open popups.
		dismissPopups();

		PointF touchPoint = new PointF(event.getX(), event.getY());
		DebugLog.d("_CONCEAL_", "touchPoint : (" + touchPoint.x + "," + touchPoint.y + ")");

		PointF transformTouchPoint = CoordinateUtils.screenToImage(touchPoint, bitmap.getWidth(), bitmap.getHeight(), UserSession.getDisplayWidth(), UserSession.getDisplayHeight());
		DebugLog.d("_CONCEAL_", "transformTouchPoint : (" + transformTouchPoint.x + "," + transformTouchPoint.y + ")");

		WhichPatch selectedPatch = ConcealSession.GetSelectedPatch();

		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// On touch-down, the patch under the finger, if any, becomes selected. Grabbing the
			// source patch unchecks auto-apply, which also re-enables Apply.
			WhichPatch whichPatch = ConcealSession.SelectPatchWithPoint(transformTouchPoint);
			DebugLog.d("_CONCEAL_", "whichPatch : " + whichPatch.name());
			if (whichPatch == ConcealSession.WhichPatch.SOURCE_PATCH) {
				autoApplyCheckbox.setChecked(false);
			}
		}

		// The event goes to touchHandler after selection, so drag and pinch callbacks work on the
		// patch just chosen.
		touchHandler.handleTouch(event);

		// On touch-up, the result is committed if auto-apply is checked; otherwise only a preview
		// is rendered.
		if (action == MotionEvent.ACTION_UP) {
			if (autoApplyCheckbox.isChecked()) {
				applyConceal();
			} else {
				runConcealAsync(null);
			}
		}

		// Returning true consumes every event, including ones that hit no patch.
		return true;
	}

	/********* Animation ********/

	public void animateBottomBar(final boolean show) {
		try {

			if (show) {
				bottomBar.setVisibility(View.VISIBLE);
				TranslateAnimation  animation = new TranslateAnimation  (0,0,bottomBar.getHeight(),0);
				animation.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}

					@Override
					public void onAnimationStart(Animation animation) {}
				});
				animation.setDuration(300);
				if (bottomBar != null)
					bottomBar.startAnimation(animation);
			} else {
				bottomBar.setVisibility(View.INVISIBLE);
				TranslateAnimation  animation = new TranslateAnimation  (0,0,0,bottomBar.getHeight());
				animation.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}

					@Override
					public void onAnimationStart(Animation animation) {}
				});
				animation.setDuration(300);
				if (bottomBar != null)
					bottomBar.startAnimation(animation);

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as animateBottomBar, but it slides upward by the top bar's height. Showing also
	 * hides showButton.
	 */
	public void animateTopBar(final boolean show) {

		try {
			if (show) {
				topBar.setVisibility(View.VISIBLE);
				showButton.setVisibility(View.GONE);

				TranslateAnimation  animation = new TranslateAnimation(0, 0, -topBar.getHeight(), 0);
				animation.setAnimationListener(new AnimationListener() {
					@Override public void onAnimationStart(Animation animation) { }
					@Override public void onAnimationRepeat(Animation animation) { }

					@Override
					public void onAnimationEnd(Animation animation) {

					}
				});
				animation.setDuration(300);
				if (topBar != null)
					topBar.startAnimation(animation);
			} else {
				topBar.setVisibility(View.INVISIBLE);

				TranslateAnimation  animation = new TranslateAnimation(0, 0, 0, -topBar.getHeight());
				animation.setAnimationListener(new AnimationListener() {
					@Override public void onAnimationStart(Animation animation) { }
					@Override public void onAnimationRepeat(Animation animation) { }

					@Override
					public void onAnimationEnd(Animation animation) {						
					}

				});
				animation.setDuration(300);
				if (topBar != null)
					topBar.startAnimation(animation);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes each open popup from its parent and clears its field. The size and advanced buttons
	 * and the show methods treat a null field as a closed popup.
	 */
	public void dismissPopups() {
		if (advancedView != null) {
			ViewGroup parent = (ViewGroup) advancedView.getParent();
			parent.removeView(advancedView);
			advancedView = null;
		}

		if (sizeView != null) {
			ViewGroup parent = (ViewGroup) sizeView.getParent();
			parent.removeView(sizeView);
			sizeView = null;
		}
	}

	/******** Conceal ********/

	class ConcealTask implements Runnable{
		Runnable task;	
		public ConcealTask(Runnable onFinalized){
			task = onFinalized;

		}
		@Override
		public void run() {

			// The conceal result is written into a mutable copy with the same config, which leaves
			// the committed image unchanged.
			Bitmap resultBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);

			ConcealSession.conceal(originalBitmap, resultBitmap);
			// bitmap is assigned on the worker thread before the callback is posted, so the
			// callback and the overlay see the new render.
			bitmap = resultBitmap;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					task.run();
					// The waiting task starts only after this callback, so it starts only after
					// the previous render has finished and its callback has run.
					workerThread = pendingThread;
					pendingThread = null;
					if (workerThread != null)
						workerThread.start();
				}
			});
		}
	}
}
