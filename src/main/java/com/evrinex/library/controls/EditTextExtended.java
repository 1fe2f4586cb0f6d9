/*
 * EditText that reads custom attributes from layout XML to set its font and to add dimming on
 * press, except in the editor preview. It also offers setMaxLength to cap how much can be typed.
 * Only the constructors that take an attribute set apply the attributes.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FontManager;

/**
 * Class implements our own custom Edittext with dim feature. set value of dim_on_press to true to enable dim.
 */
public class EditTextExtended extends EditText {

    public EditTextExtended(final Context context, final AttributeSet attrs,
                            final int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in the layout editor preview, so the preview does not need FontManager or
        // ErrorHandler.
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public EditTextExtended(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public EditTextExtended(final Context context) {
        super(context);
    }

    private void setCustomFont(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppResources.styleable.EditTextExtended, 0, 0);
        // The font is applied only when the attribute is given, so the default 0 is never used;
        // the value is mapped through FontType.fromValue.
        if (typedArray.hasValue(AppResources.styleable.EditTextExtended_typefaceCustom)) {
            int font = typedArray.getInteger(
                    AppResources.styleable.EditTextExtended_typefaceCustom, 0);
            setTypeface(FontManager.getInstance(context).getTypeface(FontManager.FontType.fromValue(font)));
        }
        boolean dim = typedArray.getBoolean(
                AppResources.styleable.EditTextExtended_dim_on_press, false);
        if (dim) {
            // The alpha passed is the one the field has when it is built.
            ErrorHandler.addDimOnPress(this, this.getAlpha());
        }

        boolean dimbg = typedArray.getBoolean(
                AppResources.styleable.EditTextExtended_dim_bg_on_press, false);
        if (dimbg) {
            ErrorHandler.addDimBackgroundOnPress(this);
        }

        // Recycled after the last read; the array must not be used after this.
        typedArray.recycle();
    }

    /**
     * Replaces every existing input filter with one length filter, so setMaxLength(10) stops input
     * at 10 characters and drops any filter set earlier, such as one made from a maxLength
     * attribute.
     */
    public void setMaxLength(final int maxLength) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        this.setFilters(fArray);
    }
}
