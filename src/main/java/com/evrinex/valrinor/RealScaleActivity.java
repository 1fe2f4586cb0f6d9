/*
 * Lets the user set the real-world length of an on-screen tape measure and turns that length into
 * a global scale factor. The renderer arrives through a static slot in AppCache, which is cleared
 * once it is read. The screen is a FrameLayout stack: background image, transparent GL surface,
 * the arrow text and three drag buttons, the bottom bar, the measurement wheels and a help
 * overlay. Dragging an arrow moves the tape through the renderer. When the wheels stop scrolling,
 * currentScale is set to the entered length divided by tapeLength(). Finish stores currentScale in
 * AppCache and then either returns result 25 to the tool caller or opens ToolActivity with result
 * 35.
 */
package com.evrinex.valrinor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.room3d.AnalyzeSceneRenderer;
import com.evrinex.valrinor.room3d.GlTransparentSurfaceForStockGlSurfaceView;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.Utils;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.common.widget.wheel.OnWheelChangedListener;
import com.valrinor.common.widget.wheel.OnWheelClickedListener;
import com.valrinor.common.widget.wheel.OnWheelScrollListener;
import com.valrinor.common.widget.wheel.WheelView;
import com.valrinor.common.widget.wheel.adapters.NumericWheelAdapter;
import com.valrinor.talvario.designing.HSDesignAssistActivity;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.designing.view.HSDesignBackgroundView;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.platform.PlatformCompat;

public class RealScaleActivity extends HSDesignAssistActivity implements Changeable {
	/**
	 * Taken from AppCache in onCreate; the rest of the class assumes it is non-null, because
	 * onCreate finishes early when it is missing.
	 */
	public AnalyzeSceneRenderer m_renderer = null;
	/**
	 * Chooses the Finish path: true only when the launch Intent carried "from" = "tool".
	 */
	public boolean fromTool =false;
	
	public FrameLayout m_frame;
	public HSDesignBackgroundView imgMain;	
	public GlTransparentSurfaceForStockGlSurfaceView m_gLView;					
	public RelativeLayout m_helpScreen;				
	/**
	 * Last raw touch position; one pair is shared by all three arrow buttons' touch listeners and
	 * is used to compute drag deltas.
	 */
	public float oldX, oldY;							
	public ImageButton topBtn;
	public ImageButton MiddleBtn;
	public ImageButton bottomBtn;
	public IconAndTextViewExtended btnFinish;
	public IconAndTextViewExtended btnCancel;
	public Button btnCm, btnFt;
	public IconAndTextViewExtended real_scale_runner_btn;
	public RelativeLayout real_scale_wheel_layout;
	public TextView arrowText;
	/**
	 * Wheel ranges: meterAdapter 0–19, cmAdapter 0–99, cm0Adapter 30–99 (used when meters is 0),
	 * feetAdapter 1–64, inchAdapter 0–11.
	 */
	public NumericWheelAdapter meterAdapter, cmAdapter, feetAdapter, inchAdapter;
	public NumericWheelAdapter cm0Adapter;
	public WheelView meterOrFeet, cmOrInch;
	/**
	 * meterOrFeetNum and cmOrInchNum hold displayed values, not wheel indices; the wheel index is
	 * value − 1 on the feet wheel and value − 30 on the cm0 wheel.
	 */
	public int meterOrFeetNum = 0;
	public int cmOrInchNum = 0;
	public boolean isMeterMode = true;
	public TextView meterOrFeetTitle, cmOrInchTitle;

	/**
	 * Multiplied by tapeLength() to give meters; for example, tapeLength 2.0 × scale 1.5 reads as
	 * 3.00 m.
	 */
	public double currentScale = 1.0;

	/**
	 * Passes the background image and the caller type as extras; request code 0 lets the caller
	 * receive result 25 or 35.
	 */
	public static void startActivity(Activity ac, String bgImage, boolean isFromTool) {
		Intent intent = new Intent(ac, RealScaleActivity.class);
		intent.putExtra("document_background", bgImage);
		if (isFromTool) {
			intent.putExtra("from", "tool");
		} else {
			intent.putExtra("from", "gallery");
		}
		ac.startActivityForResult(intent,0);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The renderer is read and the cache is cleared at once, so a later launch without a fresh
		// handoff finishes immediately instead of reusing this one.
		m_renderer = AppCache.renderer;
		AppCache.renderer = null;
		if(m_renderer == null) {
			finish();
			return;
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (getIntent().getExtras()!=null){
			fromTool = getIntent().getExtras().get("from").equals("tool");
		}
		
		// Views are added in stacking order, so later additions (arrows, bar, wheel, help) draw
		// above the background and GL layers.
		m_frame = new FrameLayout(getApplication());  
		
		imgMain = new HSDesignBackgroundView(this);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		m_frame.addView(imgMain, lp);
		
		m_gLView = new GlTransparentSurfaceForStockGlSurfaceView(m_renderer, this, 16,8,false);
		// Places the GL surface above the background view so the transparent 3D drawing is visible
		// over the photo.
		m_gLView.setZOrderMediaOverlay(true);
		m_frame.addView(m_gLView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		LayoutInflater inflater = (LayoutInflater)this.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The tape is reset before drawTransperentButtons, whose updateScaleArrow calls place the
		// arrows against it.
		m_renderer.initTapeToDefault();		
		// Order matters: this sets arrowText and showBottomBar creates real_scale_runner_btn and
		// the adapters, all of which setTextForBtnRunner and showWheel use.
		drawTransperentButtons();
		showBottomBar(inflater);	
		currentScale = AppCache.globalScale();
		isMeterMode = !Utils.isFt();
		setTextForBtnRunner();
		showWheel(inflater);

		showHelpScreen();		
		// Both unit buttons are disabled and the flag is inverted so that the performClick below
		// gets past its handler's early return; that handler then recomputes the values, sets the
		// adapters and titles, and re-enables the other button.
		btnCm.setEnabled(false);	
		btnFt.setEnabled(false);
		if(isMeterMode == false) {
			isMeterMode = true;
			btnFt.performClick();
		} else {
			isMeterMode = false;
			btnCm.performClick();
		}
	}
	
	
	
	/**
	 * Inflates the bottom bar, makes m_frame the content view, wires the buttons and builds the
	 * wheel adapters.
	 */
	public final void showBottomBar(final LayoutInflater inflater) {
		View insertPoint = inflater.inflate(R.layout.real_scale_buttons, null);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);								
		m_frame.addView(insertPoint, lp);
		// Returning true on down events stops touches on the bar from reaching the GL surface and
		// arrows beneath it.
		insertPoint.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN 
						|| event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
					return true;
				} else if(event.getAction() == MotionEvent.ACTION_UP){
					
				} else if(event.getAction() == MotionEvent.ACTION_POINTER_UP){
					
				}				
				return false;
			}			
		});
		// Setting the content view here lets showWheel find the wheel views through the activity's
		// findViewById.
		setContentView(m_frame);

		btnFinish = (IconAndTextViewExtended) insertPoint.findViewById(R.id.btnDone);
		btnCancel = (IconAndTextViewExtended) insertPoint.findViewById(R.id.btnCancel);		
		btnCm = (Button) insertPoint.findViewById(R.id.btnCm);
		btnFt = (Button) insertPoint.findViewById(R.id.btnFt);
		real_scale_runner_btn = (IconAndTextViewExtended)insertPoint.findViewById(R.id.real_scale_runner_btn);
		
		
		meterAdapter = new NumericWheelAdapter(this, 0, 19);		
		cmAdapter = new NumericWheelAdapter(this, 0, 99);
		cm0Adapter = new NumericWheelAdapter(this, 30, 99);
		feetAdapter = new NumericWheelAdapter(this, 1, 64);			
		inchAdapter = new NumericWheelAdapter(this, 0, 11);
		
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AnalyticsUtils.getInstance().trackClickEvent("tool_photo", "previous_click", null);
				goBack();
			}
		});
		btnFinish.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AnalyticsUtils.getInstance().trackClickEvent("tool_photo", "finish_click", null);
				// When the renderer has points, the temporary back wall becomes current and the
				// previous one is kept in m_preCubeBackWall.
				if(m_renderer.points != null)
				{
					AppCache.m_preCubeBackWall = AppCache.getCubeBackWall();
					AppCache.setCubeBackWall(AppCache.getTempCubeBackWall());
				}
				
				// Tool path: shifts the scale history one step (previous to pre-step, current to
				// previous) before storing the new scale.
				if(fromTool){
					AppCache.m_preStepGlobalScale = AppCache.m_prevGlobalScale;
					AppCache.m_prevGlobalScale = AppCache.globalScale();
					AppCache.setGlobalScale((float)currentScale);
					setResult(25);
					finish();
				}else{
					AppCache.setGlobalScale((float)currentScale);				
					RealScaleActivity.this.setResult(35);
					ToolActivity.startActivity(RealScaleActivity.this, getIntent().getStringExtra("document_background"));
					V1AnalyticsUtils.trackEvent("Load_design_tool", "Click_Origin", "New_Design");
					finish();
				}				
			}
		});

		btnCm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AnalyticsUtils.getInstance().trackClickEvent("tool_photo", "cm_click", null);
				// Does nothing if meter mode is already active; onCreate relies on this by
				// flipping the flag first.
				if(isMeterMode)return;
				readScaleToCM();
				isMeterMode = true;
				if(meterOrFeet != null) {	
					meterOrFeet.setViewAdapter(meterAdapter);
					meterOrFeet.setCurrentItem(meterOrFeetNum, false);
				}
				if(cmOrInch != null) {	
					// With 0 meters the cm0 wheel starts at 30, so the index is cm − 30;
					// readScaleToCM keeps cm at 30 or more in that case.
					if(meterOrFeetNum != 0) {
						cmOrInch.setViewAdapter(cmAdapter);
						cmOrInch.setCurrentItem(cmOrInchNum, false);
					} else {
						cmOrInch.setViewAdapter(cm0Adapter);
						cmOrInch.setCurrentItem(cmOrInchNum - 30, false);
					}
				}
				setTextForBtnRunner();
				btnCm.setEnabled(false);
				btnFt.setEnabled(true);
				meterOrFeetTitle.setText(getResources().getString(R.string.real_scale_m));
				cmOrInchTitle.setText(getResources().getString(R.string.real_scale_cm));
			}
		});

		btnFt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AnalyticsUtils.getInstance().trackClickEvent("tool_photo", "inch_click", null);
				if(isMeterMode == false)return;
				readScaleToFeet();
				isMeterMode = false;				
				if(meterOrFeet != null) {	
					meterOrFeet.setViewAdapter(feetAdapter);
					// The feet wheel starts at 1, so 5 ft sits at index 4.
					meterOrFeet.setCurrentItem(meterOrFeetNum - 1, false);
				}
				if(cmOrInch != null) {	
					cmOrInch.setViewAdapter(inchAdapter);
					cmOrInch.setCurrentItem(cmOrInchNum, false);
				}
				setTextForBtnRunner();
				btnCm.setEnabled(true);
				btnFt.setEnabled(false);
				meterOrFeetTitle.setText(getResources().getString(R.string.real_scale_ft));
				cmOrInchTitle.setText(getResources().getString(R.string.real_scale_inch));
			}
		});
		
		real_scale_runner_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A null wheel layout means the wheel is hidden, so the runner button toggles it.
				if(real_scale_wheel_layout == null){
					showWheel(inflater);
				}else{
					hideWheel();
				}
				
			}
		});
		if(AppCache.isS2Device()){			
			// widen btnCm and btnFt on S2 devices
			btnCm.setLayoutParams(new LinearLayout.LayoutParams(100, -1));
			btnFt.setLayoutParams(new LinearLayout.LayoutParams(100, -1));
		}
	}
	
	/**
	 * Builds the label for both the runner button and the arrow text: 1 m 5 cm gives "1.05 " plus
	 * the meter string, and 5 ft 3 in gives "5' 03''".
	 */
	public final void setTextForBtnRunner() {
		String str = "";
		
		if(isMeterMode) {								
			if(cmOrInchNum < 10) {
				str = "" + meterOrFeetNum + ".0" + cmOrInchNum + " " 
						+ (getResources().getString(R.string.real_scale_m));
			} else {
				str = "" + meterOrFeetNum + "." + cmOrInchNum + " " 
						+ (getResources().getString(R.string.real_scale_m));
			}
		} else {										
			if(cmOrInchNum < 10) {
				str = "" + meterOrFeetNum + "' 0" + cmOrInchNum + "''";
			} else {
				str = "" + meterOrFeetNum + "' " + cmOrInchNum + "''";
			}
		}
		real_scale_runner_btn.text2.setText(str);
		arrowText.setText(str);
	}
	
	/**
	 * Distance between the renderer's tape endpoints times 0.15; any exception during that
	 * calculation returns 1.0.
	 */
	public final double tapeLength() {		
		double scalePixelLen = 1.0d;
		try {
			float ratio = 0.15f;
			float patialLen = m_renderer.tapeP1.distance(m_renderer.tapeP2);
			scalePixelLen = patialLen * ratio;
		} catch(Exception e) {
			e.printStackTrace();
			return 1.0d;
		}
		return scalePixelLen;	
	}

	/**
	 * Example: tape 1.0 × scale 1.0 = 100 cm; 100 / 30.48 floors to 3 ft; 100 / 2.54 = 39.37 in,
	 * minus 36 floors to 3 in. Feet are then clamped into the wheel's 1–64 range, and anything
	 * under 1 ft becomes 1' 0".
	 */
	public void readScaleToFeet() {		
		double scaleMetre = tapeLength();
		scaleMetre *= currentScale;
		double scaleCM = scaleMetre * 100;  
		int iScaleCM = (int)scaleCM;
		meterOrFeetNum = (int) (Math.floor(iScaleCM / 30.48));
		double scaleInch = iScaleCM / 2.54;
		cmOrInchNum = (int) (Math.floor(scaleInch - 12.0 * meterOrFeetNum));
		if(meterOrFeetNum < 1) {
			meterOrFeetNum = 1;
			cmOrInchNum = 0;
		} else if(meterOrFeetNum > 64) {
			meterOrFeetNum = 64;
		} 
	}
	
	/**
	 * Example: 2.345 m gives 234 cm, split into 2 m and 34 cm. Meters are capped at 19, and a
	 * length under 0.30 m is raised to 30 cm to fit cm0Adapter.
	 */
	public void readScaleToCM() {
		double scaleMetre = tapeLength();
		scaleMetre *= currentScale;
		int scaleCM = (int)(scaleMetre * 100);
		meterOrFeetNum = scaleCM / 100;
		cmOrInchNum = scaleCM % 100;
		if(meterOrFeetNum > 19){
			meterOrFeetNum = 19;			
		}
		if(meterOrFeetNum == 0 && cmOrInchNum < 30) {
			cmOrInchNum = 30;
		}
	}
	
	/**
	 * Fades the help overlay in at the top-right of the frame; tapping it starts the fade-out.
	 */
	public final void showHelpScreen() {		
		LayoutInflater inflater = (LayoutInflater)this.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		m_helpScreen = (RelativeLayout)inflater.inflate(R.layout.help_screen_real_scale, null);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.help_screen_fadein);  
		m_helpScreen.startAnimation(anim);
		
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT);
		lp.setMargins(0, 10, 100, 0);
		m_frame.addView(m_helpScreen, lp);			
		m_helpScreen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideHelpScreen();
			}    			
		});                
	}
	

	/**
	 * m_helpScreen is hidden and nulled only when the fade-out ends, so calls made after that
	 * return at the guard.
	 */
	public final void hideHelpScreen() { 		
		if(m_helpScreen == null)
			return;
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.help_screen_fadeout);
		anim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				m_helpScreen.setVisibility(View.INVISIBLE);
				m_helpScreen = null;
			}    				
		});					
		m_helpScreen.startAnimation(anim);
	}
	
	/**
	 * Removing the layout and nulling the field marks the wheel as hidden for the runner toggle.
	 */
	public final void hideWheel(){
			if(real_scale_wheel_layout == null)
				return;
			m_frame.removeView(real_scale_wheel_layout);
			real_scale_wheel_layout = null;
	}
	
	public final void showWheel(LayoutInflater inflater){
		
		real_scale_wheel_layout = (RelativeLayout)inflater.inflate(R.layout.real_scale_wheel, null);
		LayoutParams lps= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		// Example: a 1280 px wide screen and a 300 px wheel width give a left margin of 340, so a
		// wheel of that width ends at the screen's centre.
		lps.leftMargin = PlatformCompat.current().getScreenSize(this).x/2 - (int)getResources().getDimension(R.dimen.real_scale_wheel_width);
		lps.bottomMargin = (int)getResources().getDimension(R.dimen.real_scale_wheel_bottom_margin);
		m_frame.addView(real_scale_wheel_layout, lps);
		
		meterOrFeet = (WheelView)findViewById(R.id.m);
		cmOrInch = (WheelView)findViewById(R.id.cm);
		meterOrFeetTitle = (TextView)findViewById(R.id.mText);
		cmOrInchTitle = (TextView)findViewById(R.id.cmText);
		
		// Mirrors the Cm and Ft click handlers: the values are recomputed from the tape, then the
		// adapters and index offsets for the current unit are applied.
		if(isMeterMode) {
			readScaleToCM();
			if(meterOrFeet != null) {	
				meterOrFeet.setViewAdapter(meterAdapter);
				meterOrFeet.setCurrentItem(meterOrFeetNum, false);
			}
			if(cmOrInch != null) {	
				if(meterOrFeetNum != 0) {
					cmOrInch.setViewAdapter(cmAdapter);
					cmOrInch.setCurrentItem(cmOrInchNum, false);
				} else {
					cmOrInch.setViewAdapter(cm0Adapter);
					cmOrInch.setCurrentItem(cmOrInchNum - 30, false);
				}
			}
			meterOrFeetTitle.setText(getResources().getString(R.string.real_scale_m));
			cmOrInchTitle.setText(getResources().getString(R.string.real_scale_cm));
		} else {
			readScaleToFeet();
			if(meterOrFeet != null) {	
				meterOrFeet.setViewAdapter(feetAdapter);
				meterOrFeet.setCurrentItem(meterOrFeetNum - 1, false);
			}
			if(cmOrInch != null) {	
				cmOrInch.setViewAdapter(inchAdapter);
				cmOrInch.setCurrentItem(cmOrInchNum, false);
			}
			meterOrFeetTitle.setText(getResources().getString(R.string.real_scale_ft));
			cmOrInchTitle.setText(getResources().getString(R.string.real_scale_inch));
		}

		// customize wheels
		OnWheelChangedListener changeListener = new OnWheelChangedListener() {			
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				
			}
		};
		meterOrFeet.addChangingListener(changeListener);
		cmOrInch.addChangingListener(changeListener);

		
		// Tapping an item scrolls the wheel to it with animation; the value is read only when
		// scrolling finishes.
		OnWheelClickedListener clickListener = new OnWheelClickedListener() {
			
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		meterOrFeet.addClickingListener(clickListener);
		cmOrInch.addClickingListener(clickListener);
		
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}
			
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// When the meter wheel stops at 0, the cm wheel switches to the 30–99 range and
				// resets to index 0 (30 cm); any other meter value restores the full 0–99 range.
				if(isMeterMode && meterOrFeet.getCurrentItem() == 0 && wheel == meterOrFeet) {
					cmOrInch.setViewAdapter(cm0Adapter);
					cmOrInch.setCurrentItem(0, false);
				} else if(isMeterMode && meterOrFeet.getCurrentItem() != 0) {
					cmOrInch.setViewAdapter(cmAdapter);
				}
				// Wheel indices are turned back into values by adding the offsets: +30 on the cm0
				// wheel and +1 on the feet wheel.
				meterOrFeetNum = meterOrFeet.getCurrentItem();
				cmOrInchNum = cmOrInch.getCurrentItem();
				if(isMeterMode) {
					if(meterOrFeetNum == 0)
						cmOrInchNum += 30;
					// Example: 2 m 50 cm with tapeLength 1.25 gives currentScale 2.5 / 1.25 = 2.0.
					currentScale = (double)(meterOrFeetNum + (double)cmOrInchNum / 100) / tapeLength();
				} else {
					meterOrFeetNum += 1;
					// Feet and inches are converted to meters and divided by tapeLength, so
					// currentScale keeps the same meters-per-tape-unit meaning as in meter mode.
					currentScale = (meterOrFeetNum * 0.3048 + (cmOrInchNum * 0.0254 + (meterOrFeetNum * 0.3048 / 12) / 100)) / tapeLength();
				}
				setTextForBtnRunner();			
			}
		};
		meterOrFeet.addScrollingListener(scrollListener);
		cmOrInch.addScrollingListener(scrollListener);
	}
	
	/**
	 * Creates the label and the three arrow buttons and hands each one to the renderer, which
	 * positions it through updateScaleArrow; the tags tell the buttons apart.
	 */
	public void drawTransperentButtons() {		
				
		//draw text view
		LayoutInflater inflater = LayoutInflater.from(this);
		TextView txt = (TextView)inflater.inflate(R.layout.text_view, null);		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		m_frame.addView(txt, params);
		arrowText = txt;
		m_renderer.arrowText = txt;
		//draw top button
		ImageButton top = (ImageButton) inflater.inflate(R.layout.image_button, null);
		params = new FrameLayout.LayoutParams(
				(int)getResources().getDimension(R.dimen.arrow_size), 
				(int)getResources().getDimension(R.dimen.arrow_size));
		top.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		m_frame.addView(top, params);
		topBtn = top;
		topBtn.setTag("top");
		setOnTouchArrow(topBtn);
		m_renderer.topButton = topBtn;										
		m_renderer.updateScaleArrow(topBtn);

		//draw middle button
		ImageButton middle = (ImageButton) inflater.inflate(R.layout.image_button, null);
		params = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						(int)getResources().getDimension(R.dimen.arrow_size));
		middle.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		m_frame.addView(middle, params);
		MiddleBtn = middle;
		MiddleBtn.setTag("middle");
		setOnTouchArrow(MiddleBtn);
		m_renderer.midButton = MiddleBtn;										
		m_renderer.updateScaleArrow(MiddleBtn);

		//draw bottom button
		ImageButton bottom = (ImageButton) inflater.inflate(R.layout.image_button, null);
		params = new FrameLayout.LayoutParams(
				(int)getResources().getDimension(R.dimen.arrow_size), 
				(int)getResources().getDimension(R.dimen.arrow_size));
		bottom.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		m_frame.addView(bottom, params);
		bottomBtn = bottom;
		bottomBtn.setTag("bottom");
		setOnTouchArrow(bottomBtn);
		m_renderer.bottomButton = bottomBtn;										
		m_renderer.updateScaleArrow(bottomBtn);
	}
	
	/**
	 * Each drag step passes raw coordinates and deltas to the renderer together with currentScale,
	 * and hides the wheel and label while dragging. Only moves where both dx and dy are non-zero
	 * are forwarded, but oldX and oldY update on every move. On release the label reappears with
	 * refreshed text. Returning false leaves the button's default touch handling in place.
	 */
	public final void setOnTouchArrow(ImageButton btn) {
		btn.setOnTouchListener(new OnTouchListener(){
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN 
						|| event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
					oldX = event.getRawX();
					oldY = event.getRawY();
				}
				if(event.getAction() == MotionEvent.ACTION_MOVE) {					
					float newX = event.getRawX(), newY = event.getRawY();					
					float dx = (newX - oldX), dy = (newY - oldY);
					if(dx != 0 && dy != 0) {
						hideWheel();
						v.postInvalidate();
						arrowText.setVisibility(View.INVISIBLE);
						m_renderer.dragScaleArrow(newX, newY, dx, dy, (ImageButton)v, currentScale);
					}
					oldX = newX;
					oldY = newY;
				}
				if(event.getAction() == MotionEvent.ACTION_UP) {
					arrowText.setVisibility(View.VISIBLE);
					setTextForBtnRunner();
				}
				return false;
			}			
		});		
	}
		
	public final void pauseGlView() {
		m_gLView.onPause(); 
	}
	
	public final void resumeGlView() {
		m_gLView.onResume(); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		pauseGlView();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The GL view is paused in onStop as well as in onPause.
		pauseGlView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		getApplicationContext();
		// The inherited m_background bitmap is reapplied on every resume, before the GL view
		// restarts.
		imgMain.setImageBitmap(m_background);		
		resumeGlView();
	}    	

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
    	boolean handled = false;
    	// Back follows the same path as Cancel; other keys return false without calling super.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		goBack();
    		handled = true;
    	}   
    	return handled;        	
    }
    
    /**
     * The real-scale arrows are removed from the shared renderer before finishing, and the exit
     * slides out to the right.
     */
    public final void goBack(){
    	m_renderer.removeRealScaleArrows();
    	finish();
    	overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    } 
    
    @Override
    public void setResult(Object result, String info){
    	if (result==null){
    		UITools.showConnectionErrorDialog(this);
    	}
    }
}
