/*
 * Text view that applies options from its XML attributes: a font picked through FontManager and
 * optional press dimming through ErrorHandler helpers. Only the two attribute-taking constructors
 * read them, and both skip this in layout preview.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FontManager;

public class TextViewExtended extends TextView {
    /**
     * Null unless the typefaceCustom attribute was present; always null for views built with the
     * context-only constructor.
     */
    private Typeface mSelectedTypeFace;

    public TextViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;

        setCustomFont(context, attrs);
    }

    public TextViewExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) return;

        setCustomFont(context, attrs);
    }

    public TextViewExtended(Context context) {
        super(context);
    }

    // Applies the given style to the custom typeface, if one was set from the xml attributes
    public void setType(int type) {
        if (mSelectedTypeFace != null)
            setTypeface(mSelectedTypeFace, type);
        else
            setTypeface(null, type);
    }


    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.TextViewExtended, 0, 0);

        if (a.hasValue(AppResources.styleable.TextViewExtended_typefaceCustom)) {
            // The stored integer is mapped to a FontType by fromValue; the default 0 is never
            // used, because hasValue was checked first.
            FontManager.FontType type = FontManager.FontType.fromValue(a.getInteger(AppResources.styleable.TextViewExtended_typefaceCustom, 0));
            FontManager fontManager = FontManager.getInstance(context);
            mSelectedTypeFace = fontManager.getTypeface(type);

            setTypeface(mSelectedTypeFace);
        }

        if(a.getBoolean(AppResources.styleable.TextViewExtended_dim_on_press, false)){
            // Passes the alpha the view has at inflation time.
            ErrorHandler.setDimOnPress(this, this.getAlpha());
        }
        if(a.getBoolean(AppResources.styleable.TextViewExtended_dim_bg_on_press, false)) {
            ErrorHandler.setDimBackgroundOnPress(this);
        }

        // Comes after every attribute read, because a recycled TypedArray must not be read again.
        a.recycle();
    }
}
