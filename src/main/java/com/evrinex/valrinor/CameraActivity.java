/*
 * Runs a full-screen camera capture screen. It asks for the camera permission, opens the default
 * camera, and sizes the preview and picture once the surface has dimensions. On capture it decodes
 * the JPEG, saves it, scales it to the screen, stores it in AppCache and starts AnalyzeActivity.
 * An orientation listener hides the capture button behind a warning unless the device is held in
 * the single accepted orientation, and it records m_currentRotation. A rotation-vector listener
 * keeps rotationMatrix current until a picture arrives; useGyro then turns that matrix, the zoom
 * and the view angle into orientation angles and fields of view. The camera and sensors are
 * released in onPause, onStop and onDestroy, and initCamera runs again on resume whenever no
 * camera is held.
 */
package com.evrinex.valrinor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evrinex.valrinor.interfaces.IHelpDialogEventListener;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.SPUtils;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.State;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.Utils;
import com.valrinor.sdk.cache.DiskCache;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.talvario.commonview.CommonWidgetManager;

import java.util.List;

/**
 * main of camera function
 */
public class CameraActivity extends FragmentActivity implements SensorEventListener, IHelpDialogEventListener {

	public SurfaceView m_preview   = null;
	public SurfaceHolder m_previewHolder = null;
	public boolean m_hasFlash;
    public Dialog mDialog;
	public Camera m_camera = null;
	/**
	 * True once startPreview has run; the teardown methods call stopPreview only while this is
	 * set.
	 */
	public boolean m_inPreview = false;
	public final boolean m_previewStarted = false;
	public SensorManager m_sensorManager;
	/**
	 * Holds 1 or 0; the orientation listener sets it and useGyro reads it to choose the axis
	 * remapping.
	 */
	public int m_currentRotation = 1;
	public OrientationEventListener orientationListener;
	public boolean startOrientationListener = true;
	/**
	 * Set when the JPEG arrives; onSensorChanged then stops writing rotationMatrix, so useGyro
	 * reads the attitude at capture time.
	 */
	public boolean doneSampling = false;
	public View btnCapture;
	public View mClTip;
	public Sensor mRotationVectorSensor;
	public boolean canShow = false;
	public boolean isShowTip = false;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    // Without the permission, the camera is opened later from onRequestPermissionsResult.
	    if (isHasCameraPermission()){
	    	initCamera();
		}else{
    		// Request code 1 is the only case onRequestPermissionsResult handles.
    		ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1);
		}

	}

	public float[] accelGData = new float[3];
	public final float[] bufferedAccelGData = new float[3];

	public float[] magnetData = new float[3];
	public final float[] bufferedMagnetData = new float[3];

	/**
	 * A 3x3 row-major rotation matrix written by onSensorChanged and remapped in useGyro.
	 */
	public final float rotationMatrix[] = new float[9];


	/**
	 * Also called from onResume when no camera is held, so the layout and listeners are rebuilt
	 * on every resume with permission after a pause.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public final void initCamera() {
		// Re-arms the listener flag; initCameraParameter enables the orientation listener only
		// while this is true.
		this.startOrientationListener = true;
		this.m_hasFlash = getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);

		// Each call inflates a fresh hierarchy, so every view field below is looked up again
		// rather than reused.
		setContentView(R.layout.camera);

		View flip_warn_main_rl = this.findViewById(R.id.flip_warn_main_rl); //flip warning error
		mClTip = this.findViewById(R.id.cl_tip);            //flip camera tip
		this.findViewById(R.id.flipTip);
		// The warning starts hidden; only the orientation listener shows it.
		flip_warn_main_rl.setVisibility(View.GONE);
		btnCapture = this.findViewById(R.id.btnCapture);
		m_preview = findViewById(R.id.preview);


		// preview (surface holder)
		m_previewHolder = m_preview.getHolder();
		// surfaceChanged on this callback is what configures and starts the preview once the
		// surface has a size.
		m_previewHolder.addCallback(surfaceCallback);
		m_previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		m_sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);


		// Get the current device default orientation
		final int defaultOrientation = getDeviceDefaultOrientation();
		//Gesture slide up removal
		mClTip.setOnTouchListener((v, event) -> {
			// Storing false means later orientation changes no longer bring the tip back.
			SPUtils.put("is_first_show_camera_tip", false);
			removeTipPopup();
			return true;
		});


		orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_GAME) {
			public void onOrientationChanged(int orientation) {
				// OrientationEventListener reports degrees 0 to 359, or -1 when the angle is
				// unknown; the unknown value falls into the else branches below.
				if (defaultOrientation == Configuration.ORIENTATION_PORTRAIT) {
					// Accepts 240..300 degrees, about a quarter turn. For example, 270 removes the
					// warning and sets rotation 1, while 0 or -1 show the warning and set 0.
					if (orientation <= 300 && orientation >= 240) {
						removeWarnPopup();
						if ((Boolean) SPUtils.get("is_first_show_camera_tip", true)){
							showTipPopup();
						}
						m_currentRotation = 1;
					}else{
						showWarnPopup();
						removeTipPopup();
						m_currentRotation = 0;
					}
				} else if (defaultOrientation == Configuration.ORIENTATION_LANDSCAPE) {
					// Accepts only readings within 30 degrees of 0. For example, 10 or 340 are
					// accepted with rotation 0, and 90 shows the warning with rotation 1; -1 also
					// lands in the accepted branch.
					if (orientation > 30 && orientation < 330) {
						showWarnPopup();
						removeTipPopup();
						m_currentRotation = 1;
					}else{
						removeWarnPopup();
						if ((Boolean) SPUtils.get("is_first_show_camera_tip", true)){
							showTipPopup();
						}
						m_currentRotation = 0;
					}
				}
			}

			public final void showTipPopup() {
				mClTip.setVisibility(View.VISIBLE);
				isShowTip = true;
			}


			// Hides the capture button and drops the help dialog, nulling mDialog so that
			// removeWarnPopup may show it again.
			public final void showWarnPopup() {
				flip_warn_main_rl.setVisibility(View.VISIBLE);
				btnCapture.setVisibility(View.GONE);
				try {
					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
						mDialog = null;
					}
				} catch (Throwable e) {
				}
			}

			public final void removeWarnPopup() {
				flip_warn_main_rl.setVisibility(View.GONE);
				btnCapture.setVisibility(View.VISIBLE);
				// Events arrive continuously, so this guard shows the help screen once per
				// accepted stretch instead of on every reading.
				if (mDialog!=null)
					return;
				mDialog = Utils.showHelpScreen(CameraActivity.this,2);
			}

		};

		// Skips opening when a camera is already held, since both onResume and
		// onRequestPermissionsResult reach this method.
		if (this.m_camera == null)
			this.initCameraParameter();

	}

	public final void removeTipPopup() {
		mClTip.setVisibility(View.GONE);
		isShowTip = false;
	}

	/**
	 * Infers the device's natural orientation. If a display rotated 0 or 180 reports landscape, or
	 * one rotated 90 or 270 reports portrait, the device is landscape-natural; for example,
	 * rotation 90 with a portrait configuration returns landscape.
	 */
	public int getDeviceDefaultOrientation() {
		WindowManager windowManager =  (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		Configuration config = getResources().getConfiguration();

		int rotation = windowManager.getDefaultDisplay().getRotation();

		if ( ((rotation == Surface.ROTATION_0
				|| rotation == Surface.ROTATION_180) &&
				config.orientation == Configuration.ORIENTATION_LANDSCAPE )
				|| ((rotation == Surface.ROTATION_90
				|| rotation == Surface.ROTATION_270) &&
				config.orientation == Configuration.ORIENTATION_PORTRAIT ) ) {
			return Configuration.ORIENTATION_LANDSCAPE;
		}
		else {
			return Configuration.ORIENTATION_PORTRAIT;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 2 from any launched activity closes this screen; the request code is
		// not checked.
		if (resultCode == 2) {
			finish();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (doneSampling)
			return;

		switch (event.sensor.getType()) {
		case Sensor.TYPE_ROTATION_VECTOR: {

			try {

				// Fills the 9-element matrix directly from the rotation-vector values.
				SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
			}
			catch (Exception e) {
				// If the call throws and more than three values arrived, it retries with x, y and
				// z only. With three or fewer values, the matrix keeps its previous content.
				if (event.values.length > 3) {

					float[] values = { event.values[ 0 ], event.values[ 1 ], event.values[ 2 ] };
					SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
				}
			}
			break;
		}
		}

	}

	/**
	 * Only looks the sensor up, which returns null when the device has none; registration happens
	 * in initCameraParameter.
	 */
	public final void setListeners() {
		mRotationVectorSensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
	}

	@Override
	public void onStop() {
		if (this.m_inPreview) {
			this.m_camera.stopPreview();
		}
		// Releasing and nulling m_camera lets onResume detect that the camera must be reopened.
		if (this.m_camera != null) {
			this.m_camera.setPreviewCallback(null);
			this.m_camera.release();
			this.m_camera = null;
		}

		this.m_inPreview = false;

		super.onStop();
		if (this.m_sensorManager != null) {
			this.m_sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reopens only after a release, for example after onPause; this rebuilds the whole layout
		// through initCamera.
		if (isHasCameraPermission() && this.m_camera == null){
			initCamera();
		}

	}

	public final void initCameraParameter() {
		try {
			// Camera.open() returns null when there is no back-facing camera, hence the fallback
			// to index 0.
			this.m_camera = Camera.open();
			if (this.m_camera == null) { // fall back to the first camera
				this.m_camera = Camera.open(0);
			}
			this.m_camera.setPreviewCallback(null);
			setListeners();
			if (orientationListener != null && this.startOrientationListener) {
				orientationListener.enable();
			}
			// 1e4 is a 10,000-microsecond (10 ms) sampling period for the rotation-vector sensor.
			this.m_sensorManager.registerListener(this, this.mRotationVectorSensor, (int) 1e4);
		}
		catch (Exception e) {
			// Any failure while opening or registering ends in handleCameraError, which closes the
			// activity.
			handleCameraError();
		}
	}

	public final void handleCameraError() {
		// The thread passed to the toast helper, when run, sleeps about 3 seconds and then
		// finishes the activity on the UI thread.
		UITools.customToast(this.getString(R.string.error_initializing_camera), this, new Thread() {
			@Override
			public void run() {
				try {
					sleep(3000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				});
			}
		}, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.m_inPreview) {
			this.m_camera.stopPreview();
		}
		if (this.m_camera != null) {
			this.m_camera.setPreviewCallback(null);
			this.m_camera.release();
			this.m_camera = null;
		}

		this.m_inPreview = false;
		super.onPause();
		// Only onPause disables the orientation listener; onStop and onDestroy release just the
		// camera and sensor listener.
		if (this.orientationListener != null) {
			this.orientationListener.disable();
		}
		if (this.m_sensorManager != null) {
			this.m_sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onDestroy() {
		if (this.m_inPreview) {
			m_camera.stopPreview();
		}
		if (this.m_camera != null) {
			this.m_camera.setPreviewCallback(null);
			this.m_camera.release();
			this.m_camera = null;
		}

		this.m_inPreview = false;
		super.onDestroy();
		if (this.m_sensorManager != null) {
			this.m_sensorManager.unregisterListener(this);
		}
	}

	/**
	 * Walks the supported preview sizes in list order and keeps a candidate only if it is at least
	 * as large as the current pick and at least as close to the surface ratio.
	 */
	public Size getBestPreviewSize(int maxWidth, int maxHeight, Camera.Parameters parameters) {
		float ratio = (float) maxWidth / (float) maxHeight; // check aspect ratio
		Size size = null;

		for (Size s : parameters.getSupportedPreviewSizes()) {

			// only sizes exceeding both bounds are skipped
			if (s.width <= maxWidth || s.height <= maxHeight) {

				if (size != null) {
					// For a 1080x1920 surface (ratio 0.5625), 1280x720 is taken first. 1920x1080
					// replaces it because it is larger with the same ratio, and a later 1440x1080
					// is skipped as smaller even though its ratio is closer.
					if (s.width * s.height < size.width * size.height) {
						continue;
					}
					else if (Math.abs(ratio - (float) s.width / (float) s.height) > Math.abs(ratio - (float) size.width / (float) size.height)) {
						continue;
					}
				}
				size = s;
			}
		}
		return size;
	}

	/**
	 * Uses the same pick rule as getBestPreviewSize, but over picture sizes and with a different
	 * bound.
	 */
	public Size getBestPicturesSize(int maxWidth, int maxHeight, Camera.Parameters parameters) {
		float ratio = (float) maxWidth / (float) maxHeight; // check aspect ratio
		Size size = null;

		for (Size s : parameters.getSupportedPictureSizes()) {

			// Both sides must fit within twice the surface size. For a 1080x1920 surface the bound
			// is 2160x3840, so 4000x3000 is excluded and 1920x1080 qualifies.
			if (s.width <= maxWidth * 2 && s.height <= maxHeight * 2) {

				if (size != null) {
					if (s.width * s.height < size.width * size.height) {
						continue;
					}
					else if (Math.abs(ratio - (float) s.width / (float) s.height) > Math.abs(ratio - (float) size.width / (float) size.height)) {
						continue;
					}
				}
				size = s;
			}
		}
		Log.d("_TESTING_", "result Image " + size);
		return size;
	}

	public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

		public void surfaceCreated(SurfaceHolder holder) {

		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// Without a camera there is nothing to configure. A later initCamera inflates a new
			// surface, and that surface's own surfaceChanged configures the camera.
			if (m_camera == null) {
				return;
			}
			try {

				// Parameters are applied before startPreview, so the preview starts at the chosen
				// size.
				initPreview(width, height);
				startPreview();
			}
			catch (Exception e) {
				e.printStackTrace();
				m_camera.cancelAutoFocus();
				handleCameraError();

			}

		}

		public void surfaceDestroyed(SurfaceHolder holder) {

		}
	};

    public final void initPreview(int width, int height) {
        // The whole setup is skipped when there is no camera or no surface.
        if (m_camera != null && m_previewHolder.getSurface() != null) {
            try {
                // A failure here is only logged and shown as a toast; the parameters below are
                // still applied.
                m_camera.setPreviewDisplay(m_previewHolder);
            } catch (Throwable t) {
                Log.e("AUTODESK", "PreviewDemo-surfaceCallback - Exception in setPreviewDisplay()", t);
                CommonWidgetManager.defaultToastKit().showLong(t.getMessage());
            }
            Parameters parameters = m_camera.getParameters();

            Size size = getBestPreviewSize(width, height, parameters);

            Size size2 = getBestPicturesSize(width, height, parameters);
            String s = "";
            for (Size x : parameters.getSupportedPictureSizes()) {
                s += "," + x.width + "x" + x.height;
            }
            // A null from either picker means no supported size passed its filter; the activity
            // then closes without any parameters being set.
            if (size != null && size2 != null) {
                parameters.setPreviewSize(size.width, size.height);
                parameters.setPictureSize(size2.width, size2.height);
            } else {
                handleCameraError();
                return;
            }

            List<String> supportedFocusModes = parameters.getSupportedFocusModes();

            // Continuous-picture focus is requested only when listed as supported; otherwise the
            // camera's current focus mode stays.
            if (supportedFocusModes != null && !supportedFocusModes.isEmpty()) {
                if (supportedFocusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                    parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            m_camera.setParameters(parameters);
        }
    }

    public final void startPreview() {
        try {

            if (m_camera != null) {
                m_camera.startPreview();

                btnCapture.setEnabled(true);

                // The listener is reinstalled on every startPreview, replacing any earlier one.
                btnCapture.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ServerApiManager.getInstance().startWaiting(CameraActivity.this);
                            }
                        });
                        // Disabling the button blocks a second takePicture while one is pending;
                        // it is re-enabled only on the failure path.
                        btnCapture.setEnabled(false);
                        try {
                            // Reads the current parameters and writes them back; a failure is
                            // reported, but capture still proceeds.
                            Parameters params = m_camera.getParameters();
                            m_camera.setParameters(params);
                        } catch (Exception e) {
                            UITools.handle(CameraActivity.this, e);
                        }
                        try {

                            System.gc();
                            System.runFinalization();
                            System.gc();
                            // The shutter and raw callbacks are empty; all work happens in
                            // myPictureCallback_JPG.
                            m_camera.takePicture(myShutterCallback, myPictureCallback_RAW, myPictureCallback_JPG);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Restores the button and stops the waiting indicator started above,
                            // so the user can retry.
                            btnCapture.setEnabled(true);
                            ServerApiManager.getInstance().stopWaiting();
                            UITools.customToast(R.string.error_taking_picture, CameraActivity.this, false);
                        }
                    }
                });

            }
            m_inPreview = true;
        } catch (Exception e) {
            e.printStackTrace();
            handleCameraError();
        }
    }

	public ShutterCallback myShutterCallback = new ShutterCallback() {

		public void onShutter() {

		}
	};

	public PictureCallback myPictureCallback_RAW = new PictureCallback() {

		public void onPictureTaken(byte[] arg0, Camera arg1) {

		}
	};

	public PictureCallback myPictureCallback_JPG = new PictureCallback() {

		public void onPictureTaken(byte[] img, Camera cam) {

			// Freezes rotationMatrix, because onSensorChanged returns early from now on.
			doneSampling = true;
			btnCapture.setEnabled(false);

			m_camera.stopPreview();

			// Decodes the full-resolution JPEG before any scaling.
			final Bitmap bm = BitmapFactory.decodeByteArray(img, 0, img.length);

			// The file name is IMG_ followed by month-day-year_hour:minute:second of the capture
			// time.
			Time t = new Time();
			t.set(System.currentTimeMillis());

			UITools.saveImageToDevice(bm, "IMG_" + t.format("%m-%d-%Y_%H:%M:%S"), ".jpg", CompressFormat.JPEG, 100, getBaseContext());

			Point point = PlatformCompat.current().getScreenSize(CameraActivity.this);
			// Scales to the current screen size; the rest of the flow uses only this scaled
			// bitmap.
			Bitmap scaledBM = BitmapUtils.getAdjustedBackgroundBitmap(bm, point.x, point.y);
			// Resets the global scale to 1 and records it as the previous scale before AppCache is
			// reinitialized and given a state built on the scaled bitmap.
			AppCache.setGlobalScale(1.0f);
			AppCache.m_prevGlobalScale = AppCache.globalScale();
			AppCache.reinitialize();
			AppCache.setState(new State(scaledBM));

			// The returned cache path is what AnalyzeActivity receives.
			String bitmapPath = DiskCache.cacheToPrivateJpeg(CameraActivity.this, scaledBM, "documentBackground.jpg");

			String from = "";
			// Whether a gyroscope exists decides both the source label and whether useGyro runs;
			// the matrix itself comes from the rotation-vector sensor.
			Sensor gyro = CameraActivity.this.m_sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE); // determine if sensor is present.
			if (gyro == null) { // if not then its from gallery
				from = "gallery";
			}
			else {
				from = "camera";
				useGyro(scaledBM);
			}
			ServerApiManager.getInstance().stopWaiting();
			AnalyzeActivity.startActivity(CameraActivity.this,bitmapPath,from);
			CameraActivity.this.finish();
		}
	};

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}


	public final void useGyro(Bitmap bitmapPicture) {
		float[] adjustedRotationMatrix = new float[ 9 ];
		// Rotation 1 remaps axes to Z and minus X, and rotation 0 to X and Z. Only these two
		// values are ever assigned, so one branch always fills the matrix.
		if (m_currentRotation == 1) {

			SensorManager.remapCoordinateSystem(this.rotationMatrix, SensorManager.AXIS_Z, SensorManager.AXIS_MINUS_X, adjustedRotationMatrix);
		}
		else if (m_currentRotation == 0) {
			SensorManager.remapCoordinateSystem(this.rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, adjustedRotationMatrix);
		}

		float[] rotationAngles = new float[ 3 ];
		// Produces azimuth, pitch and roll in radians from the remapped matrix.
		SensorManager.getOrientation(adjustedRotationMatrix, rotationAngles);
		AppCache.setOrientantion(rotationAngles);

		// Zoom ratios are given in hundredths, so 100 means 1.0x when zoom is unsupported.
		int zoomFactor = 100;
		// Zoom is supported
		Camera.Parameters camParams = this.m_camera.getParameters();
		if (camParams.isZoomSupported()) {
			int zoom = camParams.getZoom();
			zoomFactor = camParams.getZoomRatios().get(zoom);
		}
		double ratio = (double) bitmapPicture.getWidth() / (double) bitmapPicture.getHeight();
		// This is the vertical half-angle in radians, while sensorHfov is a full angle, hence the
		// division by 2 in hFOV.
		double sensorVfov = (camParams.getVerticalViewAngle() / 2) * Math.PI / 180.0d;
		double sensorHfov = Math.atan(ratio * Math.tan(sensorVfov)) * 2.0d;
		// Example with a 50 degree vertical angle, a 4000x3000 bitmap and zoom ratio 200: the
		// half-angle's tangent is 0.4663, sensorHfov is 2*atan(0.6217), about 1.113 rad, and vFOV
		// is 2*atan(0.2332), about 0.458 rad.
		double vFOV = Math.atan(Math.tan(sensorVfov) * 100 / zoomFactor) * 2.0d;
		double hFOV = Math.atan(Math.tan(sensorHfov / 2.0d) * 100 / zoomFactor) * 2.0d;
		// Both fields of view are stored in radians.
		AppCache.hFOV = (float) hFOV;
		AppCache.vFOV = (float) vFOV;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void helpDialogDismissed() {
	}

	@Override
	public void helpDialogShowing() {
	}

	public final boolean isHasCameraPermission() {

		return  ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// An empty result array means the request was interrupted, and nothing is done.
		if (grantResults.length <= 0) {
			return;
		}

		switch (requestCode) {
			case 1:
				int iPermission = grantResults[0];
				if (iPermission == PackageManager.PERMISSION_GRANTED){
					// initCamera inflates the layout and opens the camera here, because onCreate
					// skipped it.
					initCamera();
				}else{
					denyHandle();
				}
				break;
		}
	}

	public final void denyHandle() {
	    // True when the user denied without choosing never to be asked again. Enable then
	    // relaunches this activity to ask again; otherwise Enable opens the app settings.
	    boolean showrationale =   ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.CAMERA);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.camera_permission_deny_reminder);
		if (showrationale){
			builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(CameraActivity.this, CameraActivity.class);
					startActivity(intent);
					dialog.dismiss();
				}
			});
		}else{
			builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					jumpToSetting();
					dialog.dismiss();
				}
			});
		}
		builder.setNegativeButton(R.string.cancel_cap, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Cancelling closes the capture screen outright.
				CameraActivity.this.finish();
			}
		});
		builder.create();
		builder.show();
	}

	public final void jumpToSetting() {
		   Intent intent = new Intent();
		   if (Build.VERSION.SDK_INT >= 9)
		   {
		     // This action string opens the system details page for the package given in the URI
		     // below.
		     intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		     intent.setData(Uri.fromParts("package", getPackageName(), null));
		     // Starts the settings page as a new task.
		     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			   startActivity(intent);
		   }
	}

}
