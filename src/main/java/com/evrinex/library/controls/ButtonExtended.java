/*
 * Button that reads custom attributes from layout XML to set its font and to add dimming on press,
 * except in the editor preview. Both constructors that take an attribute set go through
 * setCustomFont, while the code-only constructor applies none of it.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FontManager;

/**
 * Class implements our own custom button with dim feature. set value of dim_on_press to true to enable dim.
 */
public class ButtonExtended extends Button {

    public ButtonExtended(final Context context, final AttributeSet attrs,
                          final int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in the layout editor preview, so the preview does not need FontManager or
        // ErrorHandler.
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public ButtonExtended(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public ButtonExtended(final Context context) {
        super(context);
    }

    private void setCustomFont(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppResources.styleable.ButtonExtended, 0, 0);
        // The font is changed only when the attribute is present, so the default of 0 below is
        // never used; the integer is mapped through FontType.fromValue.
        if (typedArray.hasValue(AppResources.styleable.ButtonExtended_typefaceCustom)) {
            int font = typedArray.getInteger(
                    AppResources.styleable.ButtonExtended_typefaceCustom, 0);
            setTypeface(FontManager.getInstance(context).getTypeface(FontManager.FontType.fromValue(font)));
        }

        boolean dim = typedArray.getBoolean(
                AppResources.styleable.ButtonExtended_dim_on_press, false);
        if (dim) {
            // Passes the alpha the button has at construction time.
            ErrorHandler.addDimOnPress(this, this.getAlpha());
        }

        boolean dimbg = typedArray.getBoolean(
                AppResources.styleable.TextViewExtended_dim_bg_on_press, false);
        if (dimbg) {
            ErrorHandler.addDimBackgroundOnPress(this);
        }

        // Recycled after the last read; the TypedArray must not be used after this.
        typedArray.recycle();
    }
}
