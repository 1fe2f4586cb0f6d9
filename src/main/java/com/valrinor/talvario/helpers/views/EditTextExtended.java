/*
 * An edit text that reads custom XML attributes to set a FontHelper font and to add touch dimming
 * of the view or of its background. Unlike CheckedTextViewExtended, its constructors do not chain.
 * The one-argument constructor never reads attributes, and the other two each read them
 * themselves.
 */
package com.valrinor.talvario.helpers.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.FontHelper;
import com.evrinex.valrinor.util.UITools;

public class EditTextExtended extends AppCompatEditText{
    public EditTextExtended(Context context) {
        super(context);
    }

    public EditTextExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, so the custom font and touch effects appear only
        // at run time.
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public EditTextExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public final void setCustomFont(Context context, AttributeSet attrs) {
        // Each attribute is optional: the font is set only when typefaceCustom is present, and
        // both dim flags default to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextExtended, 0, 0);
        if (a.hasValue(R.styleable.EditTextExtended_typefaceCustom)) {

            int typeFaceCustomValue = a.getInteger(R.styleable.EditTextExtended_typefaceCustom, 0);
            FontHelper.Font font = FontHelper.Font.mapIntToValue(typeFaceCustomValue);
            Typeface typeface = FontHelper.getInstance().getFont(font);
            setTypeface(typeface);

        }

        // The dim flags are checked independently, so both touch effects can be added together.
        boolean dimOnPressedFlag = a.getBoolean(R.styleable.EditTextExtended_dim_on_press, false);
        if (dimOnPressedFlag) {
            UITools.addTouchAlphaEffect(this, getAlpha());
        }

        boolean dim_bg_on_pressedFlag = a.getBoolean(R.styleable.EditTextExtended_dim_bg_on_press, false);
        if (dim_bg_on_pressedFlag) {
            UITools.addDarkenBgOnTouch(this);
        }

        // Recycling must follow every read from the array.
        a.recycle();
    }
}
