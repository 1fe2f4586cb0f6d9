/*
 * Inflates a layout holding two text views into this LinearLayout and styles each one from XML
 * attributes. Each styling step runs only when its attribute is present. The two attribute
 * constructors call init, but only outside the layout editor. The context-only constructor never
 * inflates, so text1 and text2 stay null there. init fetches the attribute array once, applies
 * every setting, then recycles the array, so the array cannot be read again afterwards.
 */
package com.evrinex.valrinor.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.FontHelper;
import com.evrinex.valrinor.util.UITools;
import com.valrinor.talvario.helpers.views.TextViewExtended;

/**
 * A custom view for text layout that contains 2 text views, useful for icons.
 */
public class IconAndTextViewExtended extends LinearLayout {

	/**
	 * First and second child text views of the inflated layout; both are null until init has run.
	 */
	public TextViewExtended text1;
	public TextViewExtended text2;

	public IconAndTextViewExtended(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		if (!this.isInEditMode()) {
			init(context, attrs);
		}
	}

	public IconAndTextViewExtended(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!this.isInEditMode()) {
			init(context, attrs);
		}
	}

	public IconAndTextViewExtended(Context context) {
		super(context);
	}

	@SuppressLint("NewApi")
	public final void init(Context ctx, AttributeSet attributeSet) {
		LayoutInflater mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With attachToRoot true, inflate returns the root, so view is this layout itself, and the
		// orientation and touch effects below apply to this view.
		View view = mInflater.inflate(R.layout.icon_and_text_layout, this, true);

		// Passing 0 for both the default style attribute and the default style resource means only
		// the attributes given to this view are read.
		TypedArray a = ctx.obtainStyledAttributes(attributeSet,
				R.styleable.IconAndTextViewExtended, 0, 0);

		text1 = (TextViewExtended) view.findViewById(R.id.text_1);
		text2 = (TextViewExtended) view.findViewById(R.id.text_2);
		// Backgrounds are cleared first so that only the backgroundResource attributes further
		// down can give the text views a background.
		text1.setBackgroundDrawable(null);
		text2.setBackgroundDrawable(null);

		if (a.hasValue(R.styleable.IconAndTextViewExtended_orientation)) {
			final int orientation = a.getInteger(
					R.styleable.IconAndTextViewExtended_orientation, 1);

			// Any nonzero value gives HORIZONTAL and 0 gives VERTICAL; when the attribute is
			// absent the inflated layout keeps its own orientation.
			if (orientation != 0) {
				((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
			} else {
				((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
			}
		}

		if (a.hasValue(R.styleable.IconAndTextViewExtended_text1)) {
			text1.setText(a
					.getString(R.styleable.IconAndTextViewExtended_text1));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_text2)) {
			text2.setText(a
					.getString(R.styleable.IconAndTextViewExtended_text2));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_typeface1)) {
			// The integer attribute is turned into a FontHelper.Font, and the FontHelper singleton
			// supplies the matching typeface.
			FontHelper.Font font = FontHelper.Font.mapIntToValue(a.getInteger(
					R.styleable.IconAndTextViewExtended_typeface1, 0));
			text1.setTypeface(FontHelper.getInstance().getFont(font));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_typeface2)) {
			FontHelper.Font font = FontHelper.Font.mapIntToValue(a.getInteger(
					R.styleable.IconAndTextViewExtended_typeface2, 0));
			text2.setTypeface(FontHelper.getInstance().getFont(font));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_color1)) {
			text1.setTextColor(a.getInteger(
					R.styleable.IconAndTextViewExtended_color1,
					android.R.color.white));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_color2)) {
			text2.setTextColor(a.getInteger(
					R.styleable.IconAndTextViewExtended_color2,
					android.R.color.white));
		}
		// This runs after the plain color attributes, so when both are set the color state list
		// replaces the plain color; a failure is passed to UITools.handle and does not stop the
		// remaining styling.
		if (a.hasValue(R.styleable.IconAndTextViewExtended_color_drawable1)) {
			try {
				text1.setTextColor(a
						.getColorStateList(R.styleable.IconAndTextViewExtended_color_drawable1));
			} catch (Exception e) {
				UITools.handle(ctx, e);
			}
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_color_drawable2)) {
			try {
				text2.setTextColor(a
						.getColorStateList(R.styleable.IconAndTextViewExtended_color_drawable2));
			} catch (Exception e) {
				UITools.handle(ctx, e);
			}
		}
		// Declared outside its block so the vertical padding step can reuse it; if only a vertical
		// padding is given, the right padding stays 0.
		int hPadding = 0;
		if (a.hasValue(R.styleable.IconAndTextViewExtended_horizontal_padding)) {
			hPadding = a.getDimensionPixelSize(
					R.styleable.IconAndTextViewExtended_horizontal_padding, 0);
			if (hPadding > 0) {
				// Padding goes only on text1, on the right, and it replaces any existing padding
				// with 0 on the other sides.
				text1.setPadding(0, 0, hPadding, 0);
			}
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_vertical_padding)) {
			final int vPadding = a.getDimensionPixelSize(
					R.styleable.IconAndTextViewExtended_vertical_padding, 0);
			if (vPadding > 0) {
				// keep the right padding when adding the bottom one
				text1.setPadding(0, 0, hPadding, vPadding);
			}
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_size1)) {
			// getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
			// avoid scaling it a second time.
			final float size = a.getDimension(
					R.styleable.IconAndTextViewExtended_size1, 0);
			text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_size2)) {
			final float size = a.getDimension(
					R.styleable.IconAndTextViewExtended_size2, 0);
			text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_backgroundResource1)) {
			text1.setBackground(a
					.getDrawable(R.styleable.IconAndTextViewExtended_backgroundResource1));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_backgroundResource2)) {
			text2.setBackground(a
					.getDrawable(R.styleable.IconAndTextViewExtended_backgroundResource2));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_maxLines1)) {
			text1.setMaxLines(a.getInteger(
					R.styleable.IconAndTextViewExtended_maxLines1, 1));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_maxLines2)) {
			text2.setMaxLines(a.getInteger(
					R.styleable.IconAndTextViewExtended_maxLines2, 1));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_maxWidth1)) {
			text1.setMaxWidth(a.getDimensionPixelSize(
					R.styleable.IconAndTextViewExtended_maxWidth1, 0));
		}
		if (a.hasValue(R.styleable.IconAndTextViewExtended_maxWidth2)) {
			text2.setMaxWidth(a.getDimensionPixelSize(
					R.styleable.IconAndTextViewExtended_maxWidth2, 0));
		}
		// setAllCaps exists only from API 14, so on older devices these attributes are ignored.
		if (Build.VERSION.SDK_INT >= 14) {
			if (a.hasValue(R.styleable.IconAndTextViewExtended_textAllCaps1)) {
				text1.setAllCaps(a.getBoolean(
						R.styleable.IconAndTextViewExtended_textAllCaps1, false));
			}
			if (a.hasValue(R.styleable.IconAndTextViewExtended_textAllCaps2)) {
				text2.setAllCaps(a.getBoolean(
						R.styleable.IconAndTextViewExtended_textAllCaps2, false));
			}
		}
		// These flags default to false, so no hasValue check is needed; because view is this same
		// layout, both effects attach to one object.
		boolean dimOnPress = a.getBoolean(
				R.styleable.IconAndTextViewExtended_dim_on_press, false);
		if (dimOnPress) {
			UITools.addButtonTouchEffect(this);
		}
		boolean dimBgOnPress = a.getBoolean(
				R.styleable.IconAndTextViewExtended_dim_bg_on_press, false);
		if (dimBgOnPress) {
			UITools.addDarkenBgOnTouch(view);
		}

		// Recycle only after the last read, since the TypedArray must not be used once it is
		// recycled.
		a.recycle();
	}

}
