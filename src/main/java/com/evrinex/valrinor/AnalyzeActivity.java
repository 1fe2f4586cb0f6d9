/*
 * Shows the photo under a transparent GL overlay where the user adjusts a five-point room cube and
 * the field of view. The cube comes either from AppCache or from a server analysis of the uploaded
 * photo. onCreate copies the AppCache camera and cube state into the old* fields so Cancel can put
 * it back. When no temporary cube exists, a network check reaches ResponseHandler, which uploads
 * the background and runs AnalyzeTask; that task answers through setResult(Object, String), which
 * feeds the parsed JSON to the renderer. Touches on the arrows, the rotate buttons or the GL walls
 * set m_controllerTag, which tells the renderer which part to drag or rotate. Done copies the
 * renderer points into AppCache and opens RealScaleActivity, whose result code decides whether
 * this screen closes.
 */
package com.evrinex.valrinor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.comms.AnalyzeTask;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.room3d.AnalyzeSceneRenderer;
import com.evrinex.valrinor.room3d.GlTransparentSurfaceForStockGlSurfaceView;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.HTTPUtils;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.multitouch.DragEvent;
import com.evrinex.valrinor.util.multitouch.PinchEvent;
import com.evrinex.valrinor.util.multitouch.RotateEvent;
import com.evrinex.valrinor.util.multitouch.TapEvent;
import com.evrinex.valrinor.util.multitouch.TouchProcessor;
import com.evrinex.valrinor.util.multitouch.TouchReceiver;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.talvario.designing.HSDesignAssistActivity;
import com.valrinor.talvario.designing.view.HSDesignBackgroundView;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.simple.SimpleAPI;
import com.talvario.android.gallery.utils.ImageUtils;
import com.talvario.appinfo.AppGlobals;
import com.talvario.uploader.TalvarioUploadManager;
import com.talvario.uploader.entity.UploadRequest;
import com.threed.jpct.Interact2D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

/*
 * UI for walls and FOV adjustments
 */
public class AnalyzeActivity
		extends HSDesignAssistActivity
		implements TouchReceiver,
					OnTouchListener,
					Changeable {

	/**
	 * Full-screen photo layer under the GL surface; onResume binds m_background to it again.
	 */
	public HSDesignBackgroundView imgMain;
	public RelativeLayout m_helpScreen;
	public View btnReset;

	public IconAndTextViewExtended btnFinish;

	public IconAndTextViewExtended btnCancel;


	/**
	 * Holds the activity only through a WeakReference, so a message that arrives after the
	 * activity is collected is dropped. Any message, whatever its content, starts
	 * uploadBackground. The Context passed in must be an AnalyzeActivity, because handleMessage
	 * casts it.
	 */
	public static class ResponseHandler extends Handler {

		public final WeakReference<Context>	m_instance;

		public ResponseHandler(Context instance) {
			super();

			m_instance = new WeakReference<>(instance);
		}

		@Override
		public void handleMessage(Message msg) {
			AnalyzeActivity activity = (AnalyzeActivity) m_instance.get();
			if (activity != null) {
				activity.uploadBackground();
			}
		}

	}

	public FrameLayout						m_frame;

	/**
	 * The GL surface draws m_renderer's scene of m_world; onDrag ray-casts into the same m_world
	 * to find which wall was touched.
	 */
	public GlTransparentSurfaceForStockGlSurfaceView	m_gLView;
	public AnalyzeSceneRenderer			m_renderer		= null;
	public final World						m_world			= new World();

	/**
	 * Uses request code 0, so the caller gets the outcome in its onActivityResult. A source of
	 * "tool" sets fromTool, which changes how Cancel behaves.
	 */
	public static void startActivity(Activity ac,String documentBackground, String source) {
		Intent intent = new Intent(ac, AnalyzeActivity.class);
		intent.putExtra("document_background", documentBackground);
		intent.putExtra("from", source);
		ac.startActivityForResult(intent, 0);
	}

	public final ResponseHandler			m_handler		= new ResponseHandler(this);

	/**
	 * Rotate buttons for the handles tagged f1 (index 0) and f2 (index 1). drawRotateButtons
	 * creates each one on first use and afterwards only moves it.
	 */
	public final ImageButton[]				btnFEdges		= new ImageButton[2];
	public View							m_rotatePressed;

	public TouchProcessor					m_touch;
	/**
	 * These snapshot fields are filled once in onCreate and read only by the Cancel handler. A
	 * null snapshot means the cached value was null, and Cancel restores null.
	 */
	public SimpleVector[]					oldCubeBackWall, oldTempCubeBackWall, oldRendererPoints;
	public float							oldhFOV, oldvFOV, oldGlobalScale, oldPrevGlobalScale;
	public float[]							oldOrientation;
	public boolean 						oldOrientationFromAnalysis;

	/**
	 * Last raw screen position of an arrow or rotate-button touch. Each move is measured against
	 * it and then stored here.
	 */
	public float							oldX, oldY;
	public boolean fromTool = false;

	/**
	 * Null while no handle is held. Otherwise it holds the tag of the grabbed part (fb, c1, f2, c4
	 * or f1), which is passed to m_renderer.drag. Any up event clears it.
	 */
	public String							m_controllerTag	= null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hides the status bar so the photo and the overlay fill the whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		AnalyticsUtils.getInstance().trackPageEvent(this, "tool_photo", "a21deg.b8451188");

		if (getIntent().getExtras() != null) {
			// Objects.equals also handles a missing "from" extra, which leaves fromTool false.
			fromTool = Objects.equals(getIntent().getExtras().get("from"), "tool");
		}

		m_frame = new FrameLayout(getApplication());

		imgMain = new HSDesignBackgroundView(this);
		imgMain.setImageBitmap(m_background);
		m_frame.addView(imgMain, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		m_touch = new TouchProcessor(this);

		m_renderer = new AnalyzeSceneRenderer(this, m_world, m_touch);
		m_gLView = new GlTransparentSurfaceForStockGlSurfaceView(m_renderer, this, 16, 8, true);

		// Puts the GL surface's layer above the photo view, so the transparent cube drawing shows
		// over the image.
		m_gLView.setZOrderMediaOverlay(true);

		m_frame.addView(m_gLView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.analyze_buttons,
				null);

		// The button bar consumes down events. Taps on it therefore do not reach the activity's
		// onTouchEvent, where they would start a cube drag; all other actions return false.
		v.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent ev) {
					if ((ev.getAction() == MotionEvent.ACTION_DOWN) || (ev.getAction() == MotionEvent.ACTION_POINTER_DOWN))
						return true;
					if ((ev.getAction() == MotionEvent.ACTION_UP))
						;
					return false;
				}
			});

		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.WRAP_CONTENT,
			Gravity.BOTTOM);
		m_frame.addView(v, flp);

		// The snapshot is taken before the loop below replaces null cube entries. The restore
		// therefore sees the cache exactly as it was on entry.
		if (AppCache.getCubeBackWall() != null) {
			oldCubeBackWall = Arrays.copyOf(AppCache.getCubeBackWall(), AppCache.getCubeBackWall().length);
		}
		if (AppCache.getTempCubeBackWall() != null) {
			oldTempCubeBackWall = Arrays.copyOf(AppCache.getTempCubeBackWall(), AppCache.getTempCubeBackWall().length);
		}
		oldhFOV = AppCache.hFOV;
		oldvFOV = AppCache.vFOV;
		oldGlobalScale = AppCache.globalScale();
		oldPrevGlobalScale = AppCache.m_prevGlobalScale;
		if (AppCache.getOrientantion() != null) {
			oldOrientation = Arrays.copyOf(AppCache.getOrientantion(), AppCache.getOrientantion().length);
		}
		if (AppCache.getCameraUp() != null) {
			oldCameraUp = new SimpleVector(AppCache.getCameraUp());
		}
		if (AppCache.getCameraDirection() != null) {
			oldCameraDirection = new SimpleVector(AppCache.getCameraDirection());
		}
		if (m_renderer.points != null) {
			oldRendererPoints = Arrays.copyOf(m_renderer.points, m_renderer.points.length);
		}
		oldOrientationFromAnalysis = AppCache.orientationFromAnalysis;

		setContentView(m_frame);

		btnReset = v.findViewById(R.id.btnDefault);
		btnFinish = (IconAndTextViewExtended) v.findViewById(R.id.btnDone);
		btnCancel = (IconAndTextViewExtended) v.findViewById(R.id.btnCancel);
		// Rebuilds the temporary cube as copies of the cube back wall, and fills null slots of the
		// cache array with zero vectors first. Whenever a cube back wall exists, the temporary
		// cube is then non-null and the check further down skips the network analysis.
		if (AppCache.getCubeBackWall() != null) {
			AppCache.setTempCubeBackWall(new SimpleVector[AppCache.getCubeBackWall().length]);
			for (int i = 0; i < AppCache.getCubeBackWall().length; i++) {
				if (AppCache.getCubeBackWall()[i] == null)
					AppCache.getCubeBackWall()[i] = new SimpleVector();
				AppCache.getTempCubeBackWall()[i] = new SimpleVector(AppCache.getCubeBackWall()[i]);
			}
		}
		ServerApiManager.getInstance().startWaiting(this);
		// Adds the four edge arrows while they are still invisible.
		drawArrows();
		// Puts every snapshot value back into AppCache and the renderer, then cancels. When not
		// started from the tool, finish() comes before the restore. finish only schedules the
		// close, so the restore still runs and the later setResult/finish repeat it.
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsUtils.getInstance().trackClickEvent("tool_photo", "cancel_click", null);
				if( !fromTool ) {
					setResult(RESULT_CANCELED);
					finish();
				}
				if (oldCubeBackWall != null) {
					AppCache.setCubeBackWall(Arrays.copyOf(oldCubeBackWall, oldCubeBackWall.length));
				} else {
					AppCache.setCubeBackWall(null);
				}
				if (oldTempCubeBackWall != null) {
					AppCache.setTempCubeBackWall(Arrays.copyOf(oldTempCubeBackWall, oldTempCubeBackWall.length));
				} else {
					AppCache.setTempCubeBackWall(null);
				}
				AppCache.hFOV = oldhFOV;
				AppCache.vFOV = oldvFOV;
				AppCache.setGlobalScale( oldGlobalScale);
				AppCache.m_prevGlobalScale =  oldPrevGlobalScale;
				if (oldOrientation != null) {
					AppCache.setOrientantion(Arrays.copyOf(oldOrientation, oldOrientation.length));
				} else {
					AppCache.setOrientantion(null);
				}
				if (oldCameraUp != null) {
					AppCache.setCameraUp(new SimpleVector(oldCameraUp));
				} else {
					AppCache.setCameraUp(null);
				}
				if (oldCameraDirection != null) {
					AppCache.setCameraDirection(new SimpleVector(oldCameraDirection));
				} else {
					AppCache.setCameraDirection(null);
				}
				if (oldRendererPoints != null) {
					m_renderer.points = Arrays.copyOf(oldRendererPoints, oldRendererPoints.length);
				} else {
					m_renderer.points = null;
				}
				AppCache.orientationFromAnalysis = oldOrientationFromAnalysis;
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		// Both buttons stay off until a cube exists. They are turned on by the cached-cube branch
		// below, a successful analysis, resetCube, or a return from the next screen.
		btnFinish.setEnabled(false);
		btnReset.setEnabled(false);
		// Copies the first five renderer points into a new temporary cube, using zero vectors
		// where a point is null. It then hands the renderer itself to AppCache for the next
		// screen.
		btnFinish.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsUtils.getInstance().trackClickEvent("tool_photo", "next_click", null);
				// Disabling the button stops a second tap from opening the next screen twice.
				// onActivityResult turns it back on when that screen returns without closing this
				// one.
				btnFinish.setEnabled(false);
				if (m_renderer.points != null) {
					AppCache.setTempCubeBackWall(new SimpleVector[5]);
					for (int i = 0; i < 5; i++) {
						if (m_renderer.points[i] != null) {
							AppCache.getTempCubeBackWall()[i] = new SimpleVector(m_renderer.points[i]);
						} else {
							AppCache.getTempCubeBackWall()[i] = new SimpleVector();
						}
					}
				}
				AppCache.renderer = m_renderer;
				RealScaleActivity.startActivity(AnalyzeActivity.this, getIntent().getStringExtra("document_background"), fromTool);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			}
		});
		btnReset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsUtils.getInstance().trackClickEvent("tool_photo", "default_click", null);
				resetCube();
			}
		});
		// With no cached cube, the network check gets m_handler so its reply can start the upload.
		// With a cached cube, the renderer is rebuilt from it and the analysis is skipped.
		if (AppCache.getTempCubeBackWall() == null) {
			HTTPUtils.isNetworkAvailable(m_handler, 5000);
		} else {
			m_renderer.points = new SimpleVector[5];
			m_renderer.points = Arrays.copyOf(AppCache.getTempCubeBackWall(), AppCache.getTempCubeBackWall().length);
			m_renderer.postBuild();
			btnFinish.setEnabled(true);
			btnReset.setEnabled(true);
		}
	}

	/**
	 * At most one help overlay exists at a time. A tap on it fades it out.
	 */
	public void showHelpScreen() {
		if (m_helpScreen != null) {
			return;
		}
		m_helpScreen = (RelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.help_screen_3d_analysis, null);
		Animation fadein = AnimationUtils.loadAnimation(this, R.anim.help_screen_fadein);
		m_helpScreen.startAnimation(fadein);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT,
			FrameLayout.LayoutParams.WRAP_CONTENT,
			Gravity.TOP | Gravity.LEFT);
		m_frame.addView(m_helpScreen, flp);

		m_helpScreen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				hideHelpScreen();
			}
		});
	}

	/**
	 * m_helpScreen stays set until the fade-out ends, so showHelpScreen does nothing during the
	 * fade. At the end the view is made invisible, not removed from m_frame.
	 */
	public final void hideHelpScreen() {
		if (m_helpScreen == null)
			return;
		Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.help_screen_fadeout);
		fadeout.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {}

				public void onAnimationEnd(Animation animation) {
					m_helpScreen.setVisibility(View.INVISIBLE);
					m_helpScreen = null;
				}
			});
		m_helpScreen.startAnimation(fadeout);
	}

	/**
	 * Runs when the network check answers. It uploads the current background, or m_background if
	 * the cache has none, and starts the analysis only when the upload reaches Complete; a failed
	 * or cancelled upload shows the connection error instead.
	 */
	public final void uploadBackground() {
		Bitmap bitmap = AppCache.getCurrentBackgroundBitmap();
		if (bitmap == null) {
			bitmap = m_background;
		}
		// The bitmap is written to a file first because the upload request takes a file path.
		String path = ImageUtils.saveBitmap(bitmap, AppGlobals.getApplication());
		TalvarioUploadManager.getInstance().upload(new UploadRequest.Builder().filePath(path).bizCode("valrinor_design").build(),
				status -> {
					switch (status.getStatus()) {
						case Complete:
							String url = status.getResult().getOriginUrl();
							startAnalyze(url);
							break;
						case Error:
						case Cancel:
							UITools.showConnectionErrorDialog(this);
							break;
					}

				});
	}

	/**
	 * Marks the camera rotation as aligned before the request. The task gets this activity both as
	 * context and as the Changeable that receives its answer in setResult(Object, String). A
	 * failure to start shows the connection error dialog.
	 */
	public final void startAnalyze(String url) {
		AppCache.setCameraRotationAligned(true);
		try {
			//noinspection unchecked
			new AnalyzeTask(this, this).executeOnExecutorWithVersionCheck(
					GlobalProperties.threadPoolExecutor,
					"http://images.roomdesign.example/imageservice/default.aspx",
					url);
		} catch (Exception e) {
			UITools.showConnectionErrorDialog(this);
		}
	}

	/**
	 * Result code 12 is set only when the next screen returns 25, just before this activity
	 * finishes.
	 */
	public void updateParent() {
		setResult(12);
	}

	public final void pauseGlView(){
		m_gLView.onPause();
	}

	public final void resumeGlView(){
		m_gLView.onResume();
	}

	/**
	 * onStop pauses the GL view again after onPause has already done so.
	 */
	@Override
	public void onPause() {
		super.onPause();
		pauseGlView();
	}

	@Override
	public void onStop() {
		super.onStop();
		pauseGlView();
	}

	@Override
	public void onResume() {
		super.onResume();

		imgMain.setImageBitmap(m_background);

		resumeGlView();
	}

	// Implementation of TouchReceiver interface
	@Override
	public void onDrag(DragEvent e) {
		// While a handle is held, each drag goes straight to the renderer with its tag. Otherwise
		// the touch point is cast as a ray from the camera, up to 10000 units, and the wall it
		// hits picks the tag. The grabbing event itself moves nothing, and a miss leaves the tag
		// null.
		if (m_controllerTag != null)
		{
			m_renderer.drag(
					e.getX(),
					e.getY(),
					e.getDx(),
					e.getDy(),
					m_controllerTag);
			return;
		}
		SimpleVector dir = Interact2D.reproject2D3DWS(
			m_world.getCamera(),
			m_renderer.getFrameBuffer(),
			(int) e.getX(),
			(int) e.getY()).normalize();

		// calcMinDistanceAndObject3D returns the distance and the hit object; index 1 is the
		// object, or null when nothing is hit.
		Object[] res = m_world.calcMinDistanceAndObject3D(
			m_world.getCamera().getPosition(),
			dir,
			10000f);

		if (res[1] != null)
		if (res[1] == m_renderer.getBackWallSurface()) {
			m_controllerTag = "fb";
		} else if (res[1] == m_renderer.getTopWallSurface()) {
			m_controllerTag = "c1";
		} else if (res[1] == m_renderer.getRightWallSurface()) {
			m_controllerTag = "f2";
		} else if (res[1] == m_renderer.getBottomWallSurface()) {
			m_controllerTag = "c4";
		}else if (res[1] == m_renderer.getLeftWallSurface()) {
			m_controllerTag = "f1";
		}
	}

	/**
	 * Pinch gestures are ignored on this screen.
	 */
	@Override
	public void onPinch(PinchEvent e) {
	}

	@Override
	public void onRotate(RotateEvent e) {
		// The rotation angle is passed with an empty tag, unlike rotate-button turns, which pass
		// the button's tag.
		m_frame.postInvalidate();
		m_renderer.setRotation(e.getAngle(), "");
	}
	/**
	 * Adds the button to m_frame and centres it on screen point v by subtracting half the arrow
	 * size. For example, v.x 300 with a 48-pixel arrow width gives leftMargin 276. This activity
	 * becomes its touch listener, so onTouch handles it.
	 */
	public final ImageButton getButton(SimpleVector v, String tag, int image) {
		ImageButton ib = new ImageButton(this);
		ib.setBackgroundResource(image);

		m_frame.addView(ib);
		ib.requestLayout();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.leftMargin = (int) (v.x - ((int) getResources().getDimension(R.dimen.rotate_arrow_width) / 2));
		params.topMargin = (int) (v.y - ((int) getResources().getDimension(R.dimen.rotate_arrow_height) / 2));
		ib.setLayoutParams(params);
		ib.setTag(tag);
		ib.setOnTouchListener(this);
		return ib;
	}

	/**
	 * Posts the work to the UI thread so callers on other threads can use it. Tag f1 maps to index
	 * 0 and f2 to index 1. A tag with no coordinates is skipped, and any exception is printed
	 * instead of thrown.
	 */
	public void drawRotateButtons() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				try {
					HashMap<String, SimpleVector> arrowsCoordinates = m_renderer.getArrowsCoordinates();
					for (int ii = 0; ii < btnFEdges.length; ++ii) {
						SimpleVector v = null;
						String tag = null;
						tag = "f" + (ii + 1);
						v = arrowsCoordinates.get(tag);
						if (v == null)
							continue;
						if (btnFEdges[ii] == null) {
							btnFEdges[ii] = getButton(v, tag, R.drawable.rotate_icon);
						} else {
							ViewGroup.LayoutParams vlp = btnFEdges[ii].getLayoutParams();
							FrameLayout.LayoutParams flp = (android.widget.FrameLayout.LayoutParams) vlp;

							flp.leftMargin = (int) (v.x - ((int) getResources().getDimension(R.dimen.rotate_arrow_width) / 2));
							flp.topMargin = (int) (v.y - ((int) getResources().getDimension(R.dimen.rotate_arrow_height) / 2));
							btnFEdges[ii].setLayoutParams(flp);
						}
					}
					m_frame.invalidate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}});

	}

	/**
	 * Only one pressed overlay is shown at a time. It is placed at the button's position, shifted
	 * left by half the arrow width plus the pressed padding. It is added only on API 11 or later,
	 * where View.getX/getY exist.
	 */
	public final void showPressedRotate(View v) {
		if (m_rotatePressed != null)
			return;
		LayoutInflater vi = LayoutInflater.from(this);
		m_rotatePressed = vi.inflate(R.layout.analyze_rotate, null);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT,
			FrameLayout.LayoutParams.WRAP_CONTENT);
		if (Build.VERSION.SDK_INT >= 11) {
			flp.topMargin = (int) v.getY();
			flp.leftMargin = (int) v.getX() - (((int) getResources().getDimension(R.dimen.rotate_arrow_width) / 2))
					- (int) getResources().getDimension(R.dimen.rotate_arrow_pressed_padding);
			m_frame.addView(m_rotatePressed, flp);
		}
	}

	public final void hidePressedRotate() {
		if (m_rotatePressed != null) {
			m_frame.removeView(m_rotatePressed);
			m_rotatePressed = null;
		}
	}
	/**
	 * Draws the four arrow types, 1 to 4.
	 */
	public void drawArrows(){
		for (int i = 1; i <= 4; i++) {
			drawArrows(i);
		}
	}

	/**
	 * Each call inflates a new arrow that starts invisible and is stored in arrowsButtonsArray.
	 * Types 1 to 4 place it left, top, right or bottom with tags f1, c1, f2 and c4, the same tags
	 * onDrag gives to those walls. Any other type is added with no position or tag.
	 */
	public void drawArrows(final int arrowType) {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				//Draw arrows by type
				TextView tv = (TextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.analyze_arrow, null);
				m_frame.addView(tv);
				tv.requestLayout();
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				tv.setVisibility(View.INVISIBLE);
				arrowsButtonsArray.add(tv);

				switch (arrowType) {
					case 1:
						tv.setText(getResources().getString(R.string.icon_real_scale_arrow_2));
						params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
						tv.setLayoutParams(params);
						tv.setTag("f1");
						setOnTouchArrow(tv, arrowType);
						break;
					case 2:
						tv.setText(getResources().getString(R.string.icon_real_scale_arrow_4));
						params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
						tv.setLayoutParams(params);
						tv.setTag("c1");
						setOnTouchArrow(tv, arrowType);
						break;
					case 3:
						tv.setText(getResources().getString(R.string.icon_real_scale_arrow_1));
						params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
						tv.setLayoutParams(params);
						tv.setTag("f2");
						setOnTouchArrow(tv, arrowType);
						break;
					case 4:
						tv.setText(getResources().getString(R.string.icon_real_scale_arrow_3));
						params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
						params.bottomMargin = (int) getResources().getDimension(R.dimen.arrow_dist_from_bottom_screen);
						tv.setLayoutParams(params);
						tv.setTag("c4");
						setOnTouchArrow(tv, arrowType);
						break;
				}
			}});

	}

	@Override
	public void onTap(TapEvent e) {
		Log.e("ANALYZER", "Controller - tap");
	}
	/**
	 * Arrow views, in the order drawArrows created them.
	 */
	public ArrayList<TextView> arrowsButtonsArray = new ArrayList<TextView>();
	public SimpleVector oldCameraUp;
	public SimpleVector oldCameraDirection;
	public boolean first = true;
    /**
     * Uses raw screen coordinates, so dx does not depend on where the arrow view sits. A move
     * drags only when dx is non-zero: 100 to 112 gives dx 12, while a purely vertical move is
     * skipped but still updates oldX/oldY. Returning false lets the event keep travelling.
     */
    public final void setOnTouchArrow(TextView view ,final int arrowType){
		view.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent ev) {
					try {
						if ((ev.getAction() == MotionEvent.ACTION_DOWN) || (ev.getAction() == MotionEvent.ACTION_POINTER_DOWN)) {
							m_controllerTag = v.getTag().toString();
							oldX = ev.getRawX();
							oldY = ev.getRawY();
						}
						if ((ev.getAction() == MotionEvent.ACTION_UP) || (ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
							m_controllerTag = null;
						}
						if (ev.getAction() == MotionEvent.ACTION_MOVE) {
							float x = ev.getRawX();
							float y = ev.getRawY();
							float dx = x - oldX;
							float dy = y - oldY;
							m_frame.postInvalidate();
							if (dx != 0) {
									m_renderer.drag(x, y, dx, dy,m_controllerTag);
								}
							oldX = x;
							oldY = y;
						}
						Log.e("ANALYZER", "arrow");
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});
	}

	/**
	 * Passes every pointer to m_touch, the TouchProcessor built with this activity as receiver,
	 * which calls onDrag, onRotate and onTap. The pointer index comes from the action's upper
	 * bits: action 0x0105 gives index 1 with masked action 5, ACTION_POINTER_DOWN. A move reports
	 * every pointer.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			int maskedAction = ev.getAction() & MotionEvent.ACTION_MASK;
			int ind = ev.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			float x = ev.getX(ind);
			float y = ev.getY(ind);
			int id = ev.getPointerId(ind);
			if ((maskedAction == MotionEvent.ACTION_DOWN) || (maskedAction == MotionEvent.ACTION_POINTER_DOWN)) {
				m_touch.pointDown(x, y, id);
			}
			if ((maskedAction == MotionEvent.ACTION_UP) || (maskedAction == MotionEvent.ACTION_POINTER_UP)) {
				m_touch.pointUp(ev.getPointerId(ind));
				m_controllerTag = null;
			}
			if (maskedAction == MotionEvent.ACTION_MOVE) {

				final int pointerCount = ev.getPointerCount();
				for (int i = 0; i < pointerCount; ++i) {
					id = ev.getPointerId(i);
					x = ev.getX(i);
					y = ev.getY(i);
					m_touch.pointMoved(x, y, id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Handles the rotate buttons. Each move with horizontal change turns the tagged edge by a
	 * fixed 0.02, with the sign opposite to dx: moving right gives -0.02. The pressed overlay is
	 * shown from down until up.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if ((ev.getAction() == MotionEvent.ACTION_DOWN) || (ev.getAction() == MotionEvent.ACTION_POINTER_DOWN)) {
			m_controllerTag = v.getTag().toString();
			oldX = ev.getRawX();
			oldY = ev.getRawY();
			showPressedRotate(v);
		}
		if ((ev.getAction() == MotionEvent.ACTION_UP) || (ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
			m_controllerTag = null;
			hidePressedRotate();
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float x = ev.getRawX();
			float y = ev.getRawY();
			float dx = x - oldX;
			m_frame.postInvalidate();
			if (dx != 0) {
				if (dx > 0)
					m_renderer.setRotation(-0.02f, v.getTag().toString());
				else
					m_renderer.setRotation(0.02f, v.getTag().toString());
			}
			oldX = x;
			oldY = y;
		}
		Log.e("ANALYZER", "Grip moved");
		return false;
	}

	/**
	 * Receives AnalyzeTask results. A null result logs an analytics error and shows the connection
	 * dialog, and "image_uploaded" is ignored. For "analyze", string values beginning with "{" are
	 * parsed again into nested objects before the renderer reads them.
	 */
	@Override
	public void setResult(Object result, String param) {
		if (result == null) {
			V1AnalyticsUtils.trackComplexAnalyticsEvent("General Error", "Error in Analyze (null)!", param == null ? "null" : param);
			UITools.showConnectionErrorDialog(this);
		} else if ("image_uploaded".equals(param)) {
		} else if ("analyze".equals(param)) {
			try {
				JSONObject jsonObject = new JSONObject((String) result);
				Iterator<String> it = jsonObject.keys();
				while (it.hasNext()) {
					String key = it.next();
					String value = jsonObject.get(key).toString();
					if (value.startsWith("{"))
						jsonObject.put(key, new JSONObject(value));
				}
				Log.e("ANALYZER", "JSON OK");
				m_renderer.updateCubeAndRotation(jsonObject);

				AppCache.setCameraRotationAligned(true);
				btnFinish.setEnabled(true);
				btnReset.setEnabled(true);
			} catch (Exception e) {

				// When parsing or the cube update fails, this sets fixed FOV values and sets a
				// default camera direction and up only when either is missing. It marks the
				// orientation as coming from analysis, then resets the cube on the UI thread.
				// Errors inside this fallback are swallowed.
				try {
					SimpleAPI.showHud(this, R.string.couldnt_analyze_scene);
					AppCache.hFOV = 61.927513f;
					AppCache.vFOV = 39.597755f;
					if ((AppCache.getCameraDirection() == null) || (AppCache.getCameraUp() == null)) {
						AppCache.setCameraDirection(new SimpleVector(0,0,1));
						AppCache.setCameraUp(new SimpleVector(0,-1,0));
					}
					AppCache.orientationFromAnalysis = true;
					runOnUiThread(new Runnable(){
						public void run() {
							resetCube();
						}});
				} catch (Exception ex) {

				}
			}
		}
	}

	/**
	 * onOfSign is passed straight to setVisibility. A button not created yet is skipped, and index
	 * must be 0 or 1.
	 */
	public void changeBtnFEdgesVisibility(int index, int onOfSign){
		if(btnFEdges[index] != null){
			btnFEdges[index].setVisibility(onOfSign);
		}
	}

	/**
	 * Lets the renderer rebuild its default cube, then copies its first five points into a new
	 * temporary cube so Done and Cancel see the reset state.
	 */
	public final void resetCube() {
		btnFinish.setEnabled(true);
		btnReset.setEnabled(true);
		m_renderer.resetCubeToDefault();
		AppCache.setTempCubeBackWall(new SimpleVector[5]);
		for (int i = 0; i < 5; i++) {
			AppCache.getTempCubeBackWall()[i] = new SimpleVector(m_renderer.points[i]);
		}
		m_renderer.redraw();
	}

	/**
	 * Result 25 sets result 12 and closes this screen, and 35 just closes it. Any other code,
	 * including a cancel, re-enables Done and shows the help overlay.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 25:
			updateParent();
			finish();
			break;
		case 35:
			finish();
			break;
		default:
			btnFinish.setEnabled(true);
			showHelpScreen();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			btnCancel.performClick();
			return true;
		}
		return false;
	}

}
