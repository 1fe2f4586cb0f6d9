/*
 * Shows the photo captured in the user session and lets the user keep it or retake it, reporting
 * the choice to the calling activity through the result code. Without the "is_landscape" extra,
 * the photo goes into the zoomable view. Keeping it then replaces the session bitmap with the
 * zoomed region. In landscape, the plain image view shows it and keeping it leaves the bitmap as
 * captured. onCreate and onResume both record this activity as current and finish with result 991
 * when FeatureToggles.isAppReady returns false.
 */
package com.evrinex.library;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.library.controls.FullscreenZoomView;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.UserSession;

/**
 * This activity allows to preview images
 *
 */
public class PhotoPreviewActivity extends Activity
{
	ImageView imageView;
	FullscreenZoomView zoomView;
	/**
	 * True only in portrait mode; decides whether useImageClicked copies the zoomed region back
	 * into the session photo.
	 */
	boolean allowCrop;

	private IconAndTextViewExtended nextButton, retakeButton;
	String source;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppState.currentActivity = this;
		if (!FeatureToggles.isAppReady())
		{
			setResult(991);
			finish();
			return;
		}

		setContentView(AppResources.layout.photo_preview);

		//find the views

		imageView = (ImageView) findViewById(AppResources.id.photoIv);
		zoomView = (FullscreenZoomView) findViewById(AppResources.id.photoIvWithZoom);

		nextButton = (IconAndTextViewExtended)findViewById(AppResources.id.btnNext);
		retakeButton = (IconAndTextViewExtended)findViewById(AppResources.id.PhotoPreviewRetakePhotoBtn);

		Bundle extras = getIntent().getExtras();
		// Missing extras count as portrait.
		boolean isLandscape = extras == null ? false : extras.getBoolean("is_landscape");
		if (extras != null)
		{
			source = extras.getString("source");
			// Comparing from the literal side keeps a missing "source" extra from failing; only
			// gallery images hide the retake button.
			if("gallery".equals(source))
			{
				retakeButton.setVisibility(View.GONE);
			}
		}
		allowCrop = !isLandscape;

		if (isLandscape)
		{
			//just display
			imageView.setImageBitmap(UserSession.getCapturedPhoto().getBitmap());
			imageView.setVisibility(View.VISIBLE);
			zoomView.setVisibility(View.GONE);
		}
		else
		{
			//make cropable

			zoomView.setImageBitmap(UserSession.getCapturedPhoto().getBitmap());

			imageView.setVisibility(View.GONE);
			zoomView.setVisibility(View.VISIBLE);

			// With no extras the default maximum zoom is used. The default maximum zoom is 8.
			zoomView.setMaxScale(extras == null ? 8 : extras.getFloat("max_scale",8));
			zoomView.setAllowDragHorizontal(false);
			zoomView.setFixedScalePivotX(true);
		}
	}

	public void retakePhotoClicked(View v)
	{
		// Clears the session bitmap and finishes with result 112 (111 + 1), which differs from the
		// 111 sent by useImageClicked.
		UserSession.getCapturedPhoto().bitmap = null;
		this.setResult(111 + 1);
		finish();
	}

	public void useImageClicked(View v)
	{
		// Landscape previews keep the session bitmap as captured.
		if (allowCrop)
			UserSession.getCapturedPhoto().bitmap = zoomView.getBitmapWithCurrentZoom();

		this.setResult(111);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Passing null is enough because retakePhotoClicked ignores its view argument.
			retakePhotoClicked(null);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onStart()
	{
		super.onStart();
		Analytics.startSession(this);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		FeatureToggles.release(this);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}


	@Override
	public void onResume()
	{
		super.onResume();
		AppState.currentActivity = this;
		if (!FeatureToggles.isAppReady())
		{
			setResult(991);
			finish();
			return;
		}
	}
}
