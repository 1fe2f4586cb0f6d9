package com.talvario.android.gallery.crop.views.wheel;

/**
 * Interface definition for a callback to be invoked when the selecting value
 * in wheel view has been changed, changing.
 */
public interface WheelViewValueChangeListener {

  /**
   * Called when the current selecting value has stopped changing.
   *
   * @param currentValue selected value
   */
  void onValueSelected(int currentValue);
  /**
   * Called while the selecting value is changing.
   *
   * @param currentValue selected value
   * @param scrollOffset offset of scrolling
   */
  void onValueChange(int currentValue, float scrollOffset);

}
