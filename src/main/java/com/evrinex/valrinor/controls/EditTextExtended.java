package com.evrinex.valrinor.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.TypefaceProvider;

/**
 * EditText with custom font support, it gets its font face from the
 * TypefaceProvider, based on the font style attribute.
 */
public class EditTextExtended extends EditText {
    /**
     * The one-argument constructor never calls setCustomFont, so a view built in code keeps the
     * default typeface, alpha and background.
     */
    public EditTextExtended(Context context) {
        super(context);

    }

    public EditTextExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in the layout editor preview, where the typeface provider and custom attributes
        // are not applied.
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    public EditTextExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setCustomFont(context, attrs);
        }
    }

    /**
     * Applies the custom attributes (font style, alpha and background) on this
     * view.
     */
    private void setCustomFont(Context context, AttributeSet attrs) {
        // Load Custom attributes from xml
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EditTextExtended, 0, 0);
        // Index 2: font style
        if (styledAttrs.hasValue(2)) {
            // Get custom font style
            final Integer fontStyle = styledAttrs.getInteger(2, 0);
            // The raw integer is mapped to a FontFamily, so the XML enum values must stay in step
            // with FontFamily.fromValue.
            TypefaceProvider.FontFamily fontFamily = TypefaceProvider.FontFamily.fromValue(fontStyle);
            // Set typeface
            Typeface typeface = TypefaceProvider.getInstance(context).getTypeface(fontFamily);
            this.setTypeface(typeface);
        }

        // Index 1: alpha flag
        if (styledAttrs.getBoolean(1, false)) {
            // Passes the view's current alpha, so any alpha set in XML before this point is what
            // gets applied.
            DialogUtils.applyAlpha(this, this.getAlpha());
        }

        // Index 0: background flag
        if (styledAttrs.getBoolean(0, false)) {
            DialogUtils.removeBackground(this);
        }
        // The TypedArray must be recycled after the last read; every attribute has to be read
        // before this call.
        styledAttrs.recycle();
    }
}
