/*
 * Lets the user change the session photo's brightness with a seek bar and returns the chosen
 * value. The start value comes from the intent's brightness extra, defaulting to 1.0, and
 * BrightnessController converts between slider progress and brightness values. applyProgress
 * gamma-corrects the untouched original into a separate mutable copy and shows that copy, so
 * adjustments never stack. Done returns the value under the same brightness key with result code
 * 263.
 */
package com.evrinex.library;

import CyriLia.EffectsComposer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.evrinex.library.adjust.BrightnessController;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.controls.ImageOverlay;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.UserSession;

public class BrightnessActivity extends Activity {

  /**
   * Never changed here; every preview is computed from it.
   */
  private Bitmap originalBitmap;
  /**
   * Mutable copy with the original's config, overwritten by each preview.
   */
  private Bitmap adjustedBitmap;
  ImageOverlay overlay;
  IconAndTextViewExtended doneButton;
  IconAndTextViewExtended cancelButton;
  private View resetButton;
  private SeekBar brightnessBar;
  private View bottomBar;
  private BrightnessController brightnessController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppState.currentActivity = this;

    // Without a valid session the activity closes with result 991 and no views are built.
    if (!FeatureToggles.isSessionValid()) {
      setResult(991);
      finish();
    }
    else {
      setContentView(R.layout.brightness);

      FrameLayout container = (FrameLayout)findViewById(R.id.brightnessFL);
      overlay = new ImageOverlay(this);
      container.addView(overlay, new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.FILL_PARENT,
          FrameLayout.LayoutParams.FILL_PARENT));

      originalBitmap = UserSession.getPhoto();
      // copy with true makes a mutable bitmap, so the preview can be written into it.
      adjustedBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
      overlay.setImageBitmap(originalBitmap);

      setupBottomBar();
    }
  }

  /**
   * Results from child activities are ignored.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  @Override public void onResume() {
    super.onResume();

    AppState.currentActivity = this;

    if (!FeatureToggles.isSessionValid()) {
      setResult(991);
      finish();
    }
  }

  private void setupBottomBar() {

    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    bottomBar = inflater.inflate(R.layout.brightness_bottom_bar, null);

    FrameLayout.LayoutParams bottomLayoutParams =
      new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
          FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    // addContentView places the bar over the brightness layout instead of replacing it.
    addContentView(bottomBar, bottomLayoutParams );

    cancelButton = (IconAndTextViewExtended) findViewById(R.id.btnCancel);
    resetButton = findViewById(R.id.btnReset);
    doneButton = (IconAndTextViewExtended) findViewById(R.id.btnDone);
    if(UserSession.buttonLabelMode == 0){
      doneButton.text1.setText("");
      cancelButton.text2.setText("");
    }

    cancelButton.setOnClickListener(new BrightnessCancelClickListener(this));
    resetButton.setOnClickListener(new BrightnessResetClickListener(this));
    doneButton.setOnClickListener(new BrightnessDoneClickListener(this));

    brightnessBar = (SeekBar) findViewById(R.id.seekBarBrightness);
    float brightness = 1.0f;

    // Load brightness from the intent:
    try {
      // Any failure while reading the extra leaves the value at 1.0.
      brightness = getIntent().getFloatExtra("brightness", 1.0f);
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    initController(brightness);

    brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
  }

  /**
   * Builds the controller from the start value, sizes the bar to its range and applies the start
   * progress at once, so the preview matches the bar before any change.
   */
  private void initController(float brightness) {
    brightnessController = new BrightnessController(this, 0, brightness);
    brightnessBar.setMax(brightnessController.getMax());
    brightnessBar.setProgress(brightnessController.getProgress());
    applyProgress(brightnessController.getProgress());
  }

  /* Modify brightness, applying here so we can show immediate feedback */
  private void applyProgress(int progress) {
    // The progress is stored as the controller's value first, so getValue reflects it for both the
    // preview and saveAndFinish.
    brightnessController.setValue(
        brightnessController.progressToValue(progress));
    EffectsComposer.gammaCorrection(originalBitmap,
        adjustedBitmap,
        brightnessController.getValue());
    overlay.setImageBitmap(adjustedBitmap);
  }

  /**
   * Returns the last applied value under the brightness key, the same key read at startup.
   */
  final void saveAndFinish(){
    Intent intent = new Intent();
    intent.putExtra(
        "brightness",
        brightnessController.getValue());
    setResult(263
      ,intent);
    finish();
  }
}
