/*
 * Lets the user set a real-world length for a span marked on the session's original bitmap, shown
 * as metres and centimetres or as feet and inches. onCreate stacks views in a FrameLayout in a
 * fixed order: an image overlay, a measure surface, a distance label and three arrows registered
 * with the session's Measurer, a bottom button bar, two number wheels and a help overlay. Later
 * views draw on top of earlier ones. The length is the measurer's sensor distance times 0.15 and
 * the session scale factor, converted to whole centimetres. It is then split into major and minor
 * units and clamped to the wheel ranges. Touch, click, wheel and animation events go to listener
 * objects built with this activity.
 */
package com.evrinex.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.library.callbacks.ResultCallback;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.controls.ImageOverlay;
import com.evrinex.library.measure.LegacyMeasureView;
import com.evrinex.library.measure.MeasureView;
import com.evrinex.library.measure.engine.Measurer;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.UserSession;
import com.facebook.AppEventsLogger;
import com.facebook.Settings;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Activity that handles the metrication view
 *
 */
public class RealScaleActivity extends Activity implements ResultCallback
{
	private ImageOverlay overlay;
	private SurfaceView surfaceView;
	/**
	 * Records which surface class was created, so pauseSurface and resumeSurface cast to the right
	 * type.
	 */
	private boolean useSurfaceView;
	private Bitmap bitmap;
	/**
	 * Taken from UserSession in onCreate; setupArrows hands it the distance label and the three
	 * arrows.
	 */
	Measurer measurer = null;
	FrameLayout rootLayout;
	TextView scaleText;

	RelativeLayout helpLayout;
	RelativeLayout wheelLayout;
	WheelView mWheel;
	TextView mText;
	NumericWheelAdapter mAdapter;
	WheelView cmWheel;
	TextView cmText;
	NumericWheelAdapter cmAdapter;
	NumericWheelAdapter cmZeroAdapter;
	NumericWheelAdapter ftAdapter;
	NumericWheelAdapter inchAdapter;
	Button cmButton;
	Button ftButton;
	public ImageButton topArrow;
	public ImageButton middleArrow;
	public ImageButton bottomArrow;
	float touchX;
	float touchY;
	private IconAndTextViewExtended runnerButton;
	private IconAndTextViewExtended doneButton;
	private IconAndTextViewExtended cancelButton;

	boolean fromTool = false;
	boolean analyzeFromCamera = false;


	/**
	 * Holds metres when isMetric is true and feet otherwise; recomputed by computeMetric or
	 * computeImperial before each use.
	 */
	int majorUnits = 0;
	/**
	 * Holds centimetres when isMetric is true and inches otherwise.
	 */
	int minorUnits = 0;
	boolean isMetric = true;
	/**
	 * Multiplier from UserSession.getScaleFactor, applied to every measured length.
	 */
	double scaleRatio = 1.0;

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

		//get some data
		bitmap = UserSession.getOriginalBitmap();
		// The intent must carry extras with a "from" entry; fromTool is true only when that value
		// is "tool".
		fromTool = getIntent().getExtras().get("from").equals("tool");
		if(getIntent().getExtras().containsKey("analyze_from_camera")) {
			analyzeFromCamera = getIntent().getExtras().getBoolean("analyze_from_camera");
		}

		rootLayout = new FrameLayout(getApplication());

		//create the imageOverlay and add it first (so other controls display above it)
		overlay = new ImageOverlay(this);
		// Added first so that every later child of rootLayout draws above the photo.
		rootLayout.addView(overlay, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		//use MeasureView
		measurer = UserSession.measurer;

		// Below API level 15 the LegacyMeasureView is used; useSurfaceView records which class was
		// built.
		if (Build.VERSION.SDK_INT < 15) {
			useSurfaceView = false;
			surfaceView = new LegacyMeasureView(measurer, this, 16,8, false);
		} else {
			useSurfaceView = true;
			surfaceView = new MeasureView(measurer, this, 16,8, false);
		}

		// Places this surface above another regular surface view in the window while staying
		// behind the window itself.
		surfaceView.setZOrderMediaOverlay(true);
		rootLayout.addView(surfaceView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LayoutInflater inflater = (LayoutInflater) getSystemService(
				LAYOUT_INFLATER_SERVICE);

		measurer.start();

		// Order matters here. updateScaleText needs scaleText from setupArrows and runnerButton
		// from setupButtons. setupWheels looks its views up through the activity, which works only
		// after setupButtons has called setContentView.
		setupArrows();
		setupButtons(inflater);
		scaleRatio = UserSession.getScaleFactor();
		isMetric = !FeatureToggles.isImperial();
		updateScaleText();
		setupWheels(inflater);
		showHelpScreen();
		cmButton.setEnabled(false);
		ftButton.setEnabled(false);

		//click the button of the current units (the flag is flipped first)
		if(!isMetric) {
			isMetric = true;
			ftButton.performClick();
		} else {
			isMetric = false;
			cmButton.performClick();
		}


	}

	private void setupButtons(LayoutInflater inflater)
	{
		// Inflated without a parent; its placement comes from the bottom-anchored params below.
		View buttons = inflater.inflate(AppResources.layout.real_scale_buttons, null);
		FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);

		rootLayout.addView(buttons, frame);
		buttons.setOnTouchListener(new ButtonsTouchListener(this));
		// From here on, views added to rootLayout (wheels, help) join the layout already on
		// screen.
		setContentView(rootLayout);

		doneButton = (IconAndTextViewExtended) buttons.findViewById(AppResources.id.btnDone);
		cancelButton = (IconAndTextViewExtended) buttons.findViewById(AppResources.id.btnCancel);

		// With unitsMode 0, one text line on the done and cancel buttons is blanked.
		if(UserSession.unitsMode == 0) {
			doneButton.text1.setText("");
			cancelButton.text2.setText("");
		}

		cmButton = (Button) buttons.findViewById(AppResources.id.btnCm);
		ftButton = (Button) buttons.findViewById(AppResources.id.btnFt);

		runnerButton = (IconAndTextViewExtended) buttons.findViewById(AppResources.id.real_scale_runner_btn);
		// Wheel ranges: metres 0 to 19, centimetres 0 to 99, centimetres 30 to 99 when metres are
		// 0, feet 1 to 64 and inches 0 to 11. These match the clamps in computeMetric and
		// computeImperial.
		mAdapter = new NumericWheelAdapter(this, 0,19);
		cmAdapter = new NumericWheelAdapter(this, 0,99);
		cmZeroAdapter = new NumericWheelAdapter(this, 30,99);
		ftAdapter = new NumericWheelAdapter(this, 1,64);
		inchAdapter = new NumericWheelAdapter(this, 0,11);

		cancelButton.setOnClickListener(new CancelClickListener(this));
		doneButton.setOnClickListener(new DoneClickListener(this));
		cmButton.setOnClickListener(new CmClickListener(this));

		ftButton.setOnClickListener(new FtClickListener(this));

		runnerButton.setOnClickListener(new RunnerClickListener(this, inflater));

		if(UserSession.isWideLayout)
		{
			LayoutParams params;
			// On wide layouts the cm and ft buttons get a fixed width of 100 pixels each.
			params = new LinearLayout.LayoutParams(100, LayoutParams.MATCH_PARENT);
			this.cmButton.setLayoutParams(params);
			params = new LinearLayout.LayoutParams(100, LayoutParams.MATCH_PARENT);
			this.ftButton.setLayoutParams(params);
		}
	}

	final void updateScaleText()
	{
		String label = "";
		if(isMetric == true) {
			computeMetric();
			// Minor units below 10 are zero-padded: 1 m 5 cm gives "1.05" plus the metre string,
			// and 5 ft 3 in gives "5' 03''".
			if(minorUnits < 10) {
				label = majorUnits + "." + "0" + minorUnits + " " + getResources().getString(AppResources.string.real_scale_m);
			} else {
				label = majorUnits + "." + minorUnits + " " + getResources().getString(AppResources.string.real_scale_m);
			}
		} else {
			computeImperial();
			if(minorUnits < 10) {
				label = majorUnits + "' " + "0" + minorUnits + "''";
			} else {
				label = majorUnits + "' " + minorUnits + "''";
			}
		}
		// Both views must exist, so setupArrows and setupButtons have to run before the first
		// call.
		runnerButton.text2.setText(label);
		scaleText.setText(label);
	}

	final double getMeasuredLength()
	{
		double length = 0;
		try
		{
			// Any exception is printed and turned into a length of 1, so the label still gets a
			// value.
			length = measurer.sensor.getDistance(measurer.mode) * 0.15f;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			length = 1;
		}

		return length;
	}

	public void computeImperial()
	{
		// Example: a measured length of 2.0 with scaleRatio 1.0 gives 200 cm; 200 / 30.48 = 6.56,
		// so 6 ft; 200 / 2.54 - 72 = 6.74, so 6 in.
		int length =(int) (getMeasuredLength() * scaleRatio * 100); //convert to cm

		majorUnits = (int)Math.floor(length / 30.48);
		minorUnits = (int)Math.floor(length/2.54 - majorUnits*12);
		// Under one foot becomes 1' 00''; above 64 ft the feet are capped and the inches are kept,
		// matching ftAdapter's 1 to 64 range.
		if (majorUnits < 1)
		{
			majorUnits = 1;
			minorUnits = 0;
		}
		else if (majorUnits > 64)
		{
			majorUnits = 64;
		}
	}

	public void computeMetric()
	{
		// Example: 1.234 gives 123 cm, so 1 m 23 cm; 0.25 gives 25 cm, which is raised to 0 m 30
		// cm; above 19 m the metres are capped and the centimetres are kept.
		int length =(int) (getMeasuredLength() * scaleRatio * 100); //convert to cm
		majorUnits = length/100;
		minorUnits = length%100;
		if (majorUnits > 19)
			majorUnits = 19;
		if (majorUnits == 0 && minorUnits < 30)
			minorUnits = 30;
	}

	private void showHelpScreen()
	{
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		helpLayout = (RelativeLayout)inflater.inflate(AppResources.layout.help_screen_real_scale, null);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, AppResources.anim.help_screen_fadein);
		helpLayout.startAnimation(fadeInAnimation);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.RIGHT|android.view.Gravity.TOP);
		// Anchored at the top right with a 10 px top margin and a 100 px right margin.
		lp.setMargins(0,10,100,0);

		rootLayout.addView(helpLayout, lp);
		helpLayout.setOnClickListener(new HelpClickListener(this));
		// Touches anywhere on the root layout, not only on the help view, go to a help listener.
		rootLayout.setOnTouchListener(new HelpTouchListener(this));
	}

	final void hideHelpScreen()
	{
		// Does nothing if the help screen was never created; here the view is only animated, not
		// removed.
		if (helpLayout != null)
		{
			Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, AppResources.anim.help_screen_fadeout);
			fadeOutAnimation.setAnimationListener(new HelpAnimationListener(this));
			helpLayout.startAnimation(fadeOutAnimation);
		}
	}

	final void removeWheel()
	{
		if (wheelLayout != null)
		{
			rootLayout.removeView(wheelLayout);
			// Nulling the field makes a second call do nothing.
			wheelLayout = null;
		}
	}

	final void setupWheels(LayoutInflater inflater)
	{
		wheelLayout = (RelativeLayout)inflater.inflate(AppResources.layout.real_scale_wheel, null);
		FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM|android.view.Gravity.LEFT);
		frame.bottomMargin = (int)getResources().getDimension(AppResources.dimen.real_scale_wheel_bottom_margin);
		int screenWidth = UserSession.getScreenWidth();
		// The left margin is half the screen width minus the wheel width dimension.
		frame.leftMargin = screenWidth/2 - (int)getResources().getDimension(AppResources.dimen.real_scale_wheel_width);

		rootLayout.addView(wheelLayout, frame);

		mWheel = (WheelView) findViewById(AppResources.id.m);
		cmWheel = (WheelView) findViewById(AppResources.id.cm);
		mText = (TextView) findViewById(AppResources.id.mText);
		cmText = (TextView) findViewById(AppResources.id.cmText);

		if(isMetric == true) {
			computeMetric();

			if (mWheel != null) {
				mWheel.setViewAdapter(mAdapter);
				mWheel.setCurrentItem(majorUnits, false);
			}
			if (cmWheel != null) {
				//if m is 0 then the cm wheel starts at 30
				if(majorUnits != 0) {
					cmWheel.setViewAdapter(cmAdapter);
					cmWheel.setCurrentItem(minorUnits, false);
				} else {
					//special case
					cmWheel.setViewAdapter(cmZeroAdapter);
					// cmZeroAdapter starts at 30, so the item index is offset by 30; computeMetric
					// guarantees at least 30 cm when metres are 0. For example, 0 m 45 cm selects
					// item 15.
					cmWheel.setCurrentItem(minorUnits-30, false);
				}
			}

			mText.setText(getResources().getString(AppResources.string.real_scale_m));
			cmText.setText(getResources().getString(AppResources.string.real_scale_cm));
		} else {
			computeImperial();

			if (mWheel != null) {
				mWheel.setViewAdapter(ftAdapter);
				// ftAdapter starts at 1, so 6 ft is item 5; computeImperial guarantees at least 1
				// ft.
				mWheel.setCurrentItem(majorUnits-1, false);
			}
			if (cmWheel != null) {
				cmWheel.setViewAdapter(inchAdapter);
				cmWheel.setCurrentItem(minorUnits, false);
			}

			mText.setText(getResources().getString(AppResources.string.real_scale_ft));
			cmText.setText(getResources().getString(AppResources.string.real_scale_inch));
		}

		ScaleWheelListener changedListener = new ScaleWheelListener(this);
		// Each of the three listeners is one instance shared by both wheels.
		mWheel.a(changedListener);
		cmWheel.a(changedListener);

		ScaleWheelScrollListener scrolledListener = new ScaleWheelScrollListener(this);
		mWheel.a(scrolledListener);
		cmWheel.a(scrolledListener);

		ScaleWheelUpdateListener updateListener = new ScaleWheelUpdateListener(this);
		mWheel.a(updateListener);
		cmWheel.a(updateListener);
	}

	public void setupArrows() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		TextView label = (TextView) inflater.inflate(AppResources.layout.text_view, null);
		LayoutParams frame = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		rootLayout.addView(label, frame);
		scaleText = label;
		// The measurer keeps this label as well, so both this activity and the measurer hold it.
		measurer.label = scaleText;

		ImageButton linearTopArrow = (ImageButton) inflater.inflate(AppResources.layout.image_button, null);
		// The top and bottom arrows are squares of arrow_size; the middle arrow is arrow_size high
		// and wraps its width.
		frame = new FrameLayout.LayoutParams((int)getResources().getDimension(AppResources.dimen.arrow_size), (int) getResources().getDimension(AppResources.dimen.arrow_size));
		linearTopArrow.setBackgroundColor(getResources().getColor(android.R.color.transparent));

		rootLayout.addView(linearTopArrow, frame);
		topArrow = linearTopArrow;
		// The tag names the arrow's role; each arrow gets its own ArrowTouchListener instance.
		topArrow.setTag("top");
		setArrowTouchListener(topArrow);
		measurer.topArrowRef = topArrow;
		measurer.addArrow(topArrow);

		ImageButton linearMiddleArrow = (ImageButton) inflater.inflate(AppResources.layout.image_button, null);
		FrameLayout.LayoutParams frame2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(AppResources.dimen.arrow_size));
		linearMiddleArrow.setBackgroundColor(getResources().getColor(android.R.color.transparent));

		rootLayout.addView(linearMiddleArrow, frame2);
		middleArrow = linearMiddleArrow;
		middleArrow.setTag("middle");
		setArrowTouchListener(middleArrow);
		measurer.middleArrowRef = middleArrow;
		measurer.addArrow(middleArrow);

		ImageButton linearBottomArrow = (ImageButton) inflater.inflate(AppResources.layout.image_button, null);
		frame = new FrameLayout.LayoutParams((int)getResources().getDimension(AppResources.dimen.arrow_size), (int) getResources().getDimension(AppResources.dimen.arrow_size));
		linearBottomArrow.setBackgroundColor(getResources().getColor(android.R.color.transparent));

		rootLayout.addView(linearBottomArrow, frame);
		bottomArrow = linearBottomArrow;
		bottomArrow.setTag("bottom");
		setArrowTouchListener(bottomArrow);
		measurer.bottomArrowRef = bottomArrow;
		measurer.addArrow(bottomArrow);
	}

	private void setArrowTouchListener(ImageButton arrow)
	{
		arrow.setOnTouchListener(new ArrowTouchListener(this));
	}

	private void pauseSurface()
	{
		if (useSurfaceView)
			((MeasureView)surfaceView).onPause();
		else
			((LegacyMeasureView)surfaceView).pause();
	}

	private void resumeSurface()
	{
		if (useSurfaceView)
			((MeasureView)surfaceView).onResume();
		else
			((LegacyMeasureView)surfaceView).resume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		pauseSurface();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Pauses the surface again after onPause has already done so.
		pauseSurface();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AppState.currentActivity = this;
		if (!FeatureToggles.isAppReady())
		{
			setResult(991);
			finish();
			return;
		}


		//notify FB that we became active
		Context context = this.getApplicationContext();
		try
		{
			// App activation is logged only when an attribution ID is available. An
			// IllegalStateException goes to ErrorHandler, and the overlay and surface below are
			// still restored.
			String anId = Settings.getAttributionId(getContentResolver());
			if(anId != null)
			{
				AppEventsLogger.activateApp(context, context.getResources().getString(AppResources.string.fb_app_id));
			}
		}
		catch (IllegalStateException fe)
		{
			ErrorHandler.handle(this, fe);
		}

		// The overlay bitmap is set again on every resume, not only in onCreate.
		overlay.setImageBitmap(bitmap);
		resumeSurface();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			exitScreen();
			ret = true;
		}

		// Keys other than back return false without reaching super.onKeyDown.
		return ret;
	}

	final void exitScreen()
	{
		// Resets the measurer before finishing, then runs a slide-out transition.
		measurer.reset();
		this.finish();
		overridePendingTransition (AppResources.anim.slide_in_right, AppResources.anim.slide_out_right);
	}

	@Override
	public void setResult(Object result, String tag)
	{
		// Only a null result is reported; the tag is not used.
		if(result==null)
			ErrorHandler.reportError((Context) this);
	}
}
