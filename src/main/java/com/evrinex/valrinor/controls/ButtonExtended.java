/*
 * Button that takes a font and press effects from its XML attributes: setCustomFont reads the
 * ButtonExtended styleable, maps the typefaceCustom integer through Font.mapIntToValue to a
 * typeface from the FontHelper singleton, and adds a dimming or background-darkening touch effect
 * when those boolean flags are true.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.FontHelper;
import com.evrinex.valrinor.util.FontHelper.Font;
import com.evrinex.valrinor.util.UITools;

public class ButtonExtended extends Button {

	public ButtonExtended(Context context) {
		super(context);
	}

	public ButtonExtended(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Skipped in the layout editor preview; a view built with the one-argument constructor
		// gets no custom font or effects.
		if (!this.isInEditMode()) {
			setCustomFont(context, attrs);
		}
	}

	public ButtonExtended(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		if (!this.isInEditMode()) {
			setCustomFont(context, attrs);
		}
	}

	public final void setCustomFont(Context ctx, AttributeSet attrs) {

		TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.ButtonExtended, 0, 0);
		if (ta.hasValue(R.styleable.ButtonExtended_typefaceCustom)) {
			int typefaceValue = ta.getInteger(R.styleable.ButtonExtended_typefaceCustom, 0);
			Font font = Font.mapIntToValue(typefaceValue);
			this.setTypeface(FontHelper.getInstance().getFont(font));
		}

		if (ta.getBoolean(R.styleable.ButtonExtended_dim_on_press, false))
			UITools.addTouchAlphaEffect(this, getAlpha());
		if (ta.getBoolean(R.styleable.TextViewExtended_dim_bg_on_press, false))
			UITools.addDarkenBgOnTouch(this);

		ta.recycle();
	}
}
