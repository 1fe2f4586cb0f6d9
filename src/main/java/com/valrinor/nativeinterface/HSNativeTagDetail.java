/*
 * Plain holder of a tag's display details in public fields. @Keep makes the class and field names
 * survive code shrinking.
 */
package com.valrinor.nativeinterface;

import android.support.annotation.Keep;

@Keep
public class HSNativeTagDetail {
    public String tagName;
    public String tagDescription;
    public String tagBG;
    public int docNum;
    public int tagState;
    public int tagStateTextColor;
    public int tagStateBGColor;
    public boolean yellowStyle;
    public boolean canCreateDesign;
}
