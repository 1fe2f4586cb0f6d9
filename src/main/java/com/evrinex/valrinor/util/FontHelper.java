/*
 * Loads typefaces from app assets on demand and keeps them in a map owned by one lazily created
 * instance, so repeated getFont calls for the same Font reuse the first loaded Typeface. Font ties
 * each asset path to an integer index, and mapIntToValue turns such an index back into its Font.
 */
package com.evrinex.valrinor.util;

import android.graphics.Typeface;

import androidx.collection.ArrayMap;

import com.evrinex.valrinor.ValriNorApplication;

import java.util.Map;

public class FontHelper {


    public enum Font {
        ICONS("fonts/font-icons/homestylermainicons.ttf", 0),
        CATALOG("fonts/font-icons/catalog.ttf", 1),
        DEFAULT("fonts/default/regular.otf", 2),
        DEFAULT_BOLD("fonts/default/bold.otf", 3);

        public String mResId;
        public int mAttributeIndex;

        Font(String id, int attributeIndex) {
            mResId = id;
            mAttributeIndex = attributeIndex;
        }
        /**
         * Linear scan over all constants; any code other than 0 to 3 returns null, so callers must
         * handle a missing font.
         */
        public static Font mapIntToValue(final int code) {
            for (Font value : Font.values()) {
                if (code ==value.mAttributeIndex) {
                    return value;
                }
            }
            return null;
        }
    }

    public Map<Font,Typeface> fontTypefaceMap; // will save the loaded fonts so we dont load the font on main thread all the time
    public static FontHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private FontHelper() {
        fontTypefaceMap = new ArrayMap<>();
    }

    /**
     * should never be called directly and will not be garbage collected before getInstance is invoked.
     */
    public static class InstanceHolder {
        public static final FontHelper INSTANCE = new FontHelper();
    }

    /**
     * On a miss the typeface is created from the asset path and stored, so later calls return the
     * cached object.
     */
    public Typeface getFont(Font fontToReturn){
        Typeface fontTypeFace =fontTypefaceMap.get(fontToReturn);
        if (null==fontTypeFace){
            fontTypeFace =Typeface.createFromAsset(ValriNorApplication.getApp().getAssets(), fontToReturn.mResId);
            fontTypefaceMap.put(fontToReturn,fontTypeFace);
        }
        return fontTypeFace;
    }
}
