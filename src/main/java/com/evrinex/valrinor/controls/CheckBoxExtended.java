/*
 * CheckBox that applies the same attribute-driven styling as the extended button: setCustomFont
 * reads the CheckboxExtended attributes, sets the typeface chosen by typefaceCustom through
 * Font.mapIntToValue and FontHelper, and wires the press effects whose flags are true; when
 * typefaceCustom is absent the default typeface stays.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.FontHelper;
import com.evrinex.valrinor.util.FontHelper.Font;
import com.evrinex.valrinor.util.UITools;

public class CheckBoxExtended extends CheckBox {

	public CheckBoxExtended(Context context) {
		super(context);
	}

	public CheckBoxExtended(Context context, AttributeSet attrs) {
		super(context, attrs);

		// isInEditMode is true in the layout editor preview, where the custom font lookup is
		// skipped.
		if (!this.isInEditMode()) {
			setCustomFont(context, attrs);
		}
	}

	public CheckBoxExtended(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		if (!this.isInEditMode()) {
			setCustomFont(context, attrs);
		}
	}

	public final void setCustomFont(Context ctx, AttributeSet attrs) {

		TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CheckboxExtended, 0, 0);
		if (ta.hasValue(R.styleable.CheckboxExtended_typefaceCustom)) {
			int typefaceValue = ta.getInteger(R.styleable.CheckboxExtended_typefaceCustom, 0);
			Font font = Font.mapIntToValue(typefaceValue);
			this.setTypeface(FontHelper.getInstance().getFont(font));
		}

		if (ta.getBoolean(R.styleable.CheckboxExtended_dim_on_press, false))
			UITools.addTouchAlphaEffect(this, getAlpha());
		if (ta.getBoolean(R.styleable.TextViewExtended_dim_bg_on_press, false))
			UITools.addDarkenBgOnTouch(this);

		// Recycling returns the TypedArray for reuse, so no attribute may be read after this call.
		ta.recycle();
	}
}
