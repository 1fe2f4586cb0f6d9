package com.valrinor.talvario.helpers.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.FontHelper;
import com.evrinex.valrinor.util.UITools;
import com.valrinor.talvario.helpers.platform.IPlatform;
import com.valrinor.talvario.helpers.platform.PlatformCompat;

/**
 * Extended {@link TextView}.
 */
public class TextViewExtended extends TextView {

	public TextViewExtended(Context context) {
		this(context, null);
	}

	public TextViewExtended(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextViewExtended(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// We don't want to execute code on design mode in the GUI builder.
		if(!isInEditMode())
			parseAttributes(context, attrs);
	}
	
	// Reference to the `end` drawable, re-applied by setChangeDrawable.
    public Drawable end;

	/**
	 * Without attributes there is nothing to read, so no font, touch effect or drawables are
	 * applied.
	 */
	public final void parseAttributes(Context context, AttributeSet attrs) {
		if(attrs == null)
			return;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewExtended, 0, 0);
		
		// The font is set only when the attribute is given, which keeps any typeface the style
		// set.
		int typefaceIndex = R.styleable.TextViewExtended_typefaceCustom;
		if(a.hasValue(typefaceIndex))
			setTypeface(FontHelper.getInstance().getFont(FontHelper.Font.mapIntToValue(a.getInteger(typefaceIndex, 0))));
		
		if(a.getBoolean(R.styleable.TextViewExtended_dim_on_press, false)) {
			// The alpha at inflation time is passed on, presumably as the level to return to after
			// a press.
			float currentAlpha = getAlpha();
			UITools.addTouchAlphaEffect(this, currentAlpha);
		}
        if(a.getBoolean(R.styleable.TextViewExtended_dim_bg_on_press, false)) {
            UITools.addDarkenBgOnTouch(this);
        }
        // Load any drawables for compound container.
        IPlatform compat = PlatformCompat.current();
        Drawable start = compat.getCompoundDrawable(context, a, R.styleable.TextViewExtended_drawableStartCompat);
        // Only the end drawable is kept in a field so setChangeDrawable can re-apply it.
        this.end       = compat.getCompoundDrawable(context, a, R.styleable.TextViewExtended_drawableEndCompat);
        Drawable top   = compat.getCompoundDrawable(context, a, R.styleable.TextViewExtended_drawableTopCompat);
        Drawable btm   = compat.getCompoundDrawable(context, a, R.styleable.TextViewExtended_drawableBottomCompat);
        setCompoundDrawablesWithIntrinsicBounds(start, top, end, btm);

		// The TypedArray must be recycled after the last read, so every lookup happens above.
		a.recycle();
	}

    // Sets a new start drawable while keeping the `end` drawable.
    public void setChangeDrawable(int resId){
        // Nothing happens if no end drawable was loaded or while detach has cleared it, so a start
        // drawable cannot then be set this way.
        if(end == null)
            return;

        setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(resId), null, end, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restore the end drawable reference released on detach.
        if(end == null)
            end = getCompoundDrawables()[2];
    }

    @Override
    public void onDetachedFromWindow() {
        // While detached the end field is null, so setChangeDrawable does nothing until the view
        // is attached again.
        super.onDetachedFromWindow();

        // Release the drawable reference.
        recoveryAll();
    }

    public void recoveryAll() {
        end = null;
    }
}
