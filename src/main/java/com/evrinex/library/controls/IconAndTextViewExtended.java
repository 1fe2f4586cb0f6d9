/*
 * A compound LinearLayout that inflates a layout holding two TextViewExtended children into itself
 * and styles each child from its own custom XML attributes. The two constructors that take an
 * AttributeSet call init unless the view is in edit mode, and init reads the TypedArray once, top
 * to bottom. Each attribute is applied only when it is present, so the inflated layout's defaults
 * stay in place otherwise. Because steps run in order, later steps can override earlier ones on
 * the same child: text colour, padding and background. The TypedArray is recycled as the last
 * step.
 */
package com.evrinex.library.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FontManager;

public class IconAndTextViewExtended extends LinearLayout {
    /**
     * Set only by init. They stay null when the view is built with the Context-only constructor or
     * shown in edit mode.
     */
    public TextViewExtended text1;
    public TextViewExtended text2;

    public IconAndTextViewExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout preview the view returns before inflating, so no children exist and no
        // attributes are applied.
        if (isInEditMode()) {
            return;
        }
        init(context, attrs);
    }

    public IconAndTextViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs);
    }

    /**
     * Does not call init, so nothing is inflated and text1 and text2 stay null.
     */
    public IconAndTextViewExtended(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root it was given, so view is this
        // layout itself. The LinearLayout casts and the press dimming below therefore act on this
        // view.
        View view = mInflater.inflate(AppResources.Layout.icon_and_text_layout, this, true);
        final TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.IconAndTextViewExtended, 0, 0);
        text1 = (TextViewExtended) view.findViewById(AppResources.Id.text_1);
        text2 = (TextViewExtended) view.findViewById(AppResources.Id.text_2);

        // Backgrounds are cleared first so that only the backgroundResource attributes, applied
        // later, can give the children a background.
        text1.setBackgroundDrawable(null);
        text2.setBackgroundDrawable(null);

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_orientation)) {
            // A value of 0 selects vertical, and every other value, including 1, selects
            // horizontal. When the attribute is absent, the inflated orientation is kept.
            switch (a.getInteger(AppResources.Styleable.IconAndTextViewExtended_orientation, 1)) {
                case 0:
                    ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
                    break;
                default:
                    ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
            }
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_text1)) {
            text1.setText(a.getString(AppResources.Styleable.IconAndTextViewExtended_text1));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_text2)) {
            text2.setText(a.getString(AppResources.Styleable.IconAndTextViewExtended_text2));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_typeface1)) {
            FontManager.FontType type1 = FontManager.FontType.fromValue(a.getInteger(AppResources.Styleable.IconAndTextViewExtended_typeface1, 0));
            text1.setTypeface(FontManager.getInstance(context).getTypeface(type1));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_typeface2)) {
            FontManager.FontType type2 = FontManager.FontType.fromValue(a.getInteger(AppResources.Styleable.IconAndTextViewExtended_typeface2, 0));
            text2.setTypeface(FontManager.getInstance(context).getTypeface(type2));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_color1)) {
            // color1 and color_drawable1 both set text1's colour. The colour state list is applied
            // later, so it wins when both are given.
            text1.setTextColor(a.getInteger(AppResources.Styleable.IconAndTextViewExtended_color1, android.R.color.white));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_color2)) {
            text2.setTextColor(a.getInteger(AppResources.Styleable.IconAndTextViewExtended_color2, android.R.color.white));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_color_drawable1)) {
            // A failure while reading the state list goes to ErrorHandler instead of propagating,
            // so the rest of init still runs.
            try {
                text1.setTextColor(a.getColorStateList(AppResources.Styleable.IconAndTextViewExtended_color_drawable1));
            } catch (Exception e) {
                ErrorHandler.handleException(context, e);
            }
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_color_drawable2)) {
            try {
                text2.setTextColor(a.getColorStateList(AppResources.Styleable.IconAndTextViewExtended_color_drawable2));
            } catch (Exception e) {
                ErrorHandler.handleException(context, e);
            }
        }

        // Declared outside the block so the vertical-padding step can reuse it. It stays 0 when
        // the attribute is absent.
        int horizontalPadding = 0;

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_horizontal_padding)) {
            horizontalPadding = a.getDimensionPixelSize(AppResources.Styleable.IconAndTextViewExtended_horizontal_padding, 0);
            // Only a positive value is applied, and only as text1's right padding. Zero leaves the
            // inflated padding untouched.
            if (horizontalPadding > 0) {
                text1.setPadding(0, 0, horizontalPadding, 0);
            }
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_vertical_padding)) {
            int verticalPadding = a.getDimensionPixelSize(AppResources.Styleable.IconAndTextViewExtended_vertical_padding, 0);
            if (verticalPadding > 0) {
                // setPadding replaces all four sides, so this call also restates the right
                // padding. For example, horizontal 8px and vertical 4px give (0, 0, 8, 4). With no
                // horizontal value it gives (0, 0, 0, 4).
                text1.setPadding(0, 0, horizontalPadding, verticalPadding);
            }
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_size1)) {
            // getDimension already returns pixels, so the PX unit stops the size from being scaled
            // a second time.
            text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(AppResources.Styleable.IconAndTextViewExtended_size1, 0));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_size2)) {
            text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(AppResources.Styleable.IconAndTextViewExtended_size2, 0));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_backgroundResource1)) {
            text1.setBackground(a.getDrawable(AppResources.Styleable.IconAndTextViewExtended_backgroundResource1));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_backgroundResource2)) {
            text2.setBackground(a.getDrawable(AppResources.Styleable.IconAndTextViewExtended_backgroundResource2));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_maxLines1)) {
            text1.setMaxLines(a.getInteger(AppResources.Styleable.IconAndTextViewExtended_maxLines1, 1));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_maxLines2)) {
            text2.setMaxLines(a.getInteger(AppResources.Styleable.IconAndTextViewExtended_maxLines2, 1));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_maxWidth1)) {
            text1.setMaxWidth(a.getDimensionPixelSize(AppResources.Styleable.IconAndTextViewExtended_maxWidth1, 0));
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_maxWidth2)) {
            text2.setMaxWidth(a.getDimensionPixelSize(AppResources.Styleable.IconAndTextViewExtended_maxWidth2, 0));
        }

        // setAllCaps needs API 14. On older versions both caps attributes are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_textAllCaps1)) {
                text1.setAllCaps(a.getBoolean(AppResources.Styleable.IconAndTextViewExtended_textAllCaps1, false));
            }

            if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_textAllCaps2)) {
                text2.setAllCaps(a.getBoolean(AppResources.Styleable.IconAndTextViewExtended_textAllCaps2, false));
            }
        }

        // These two flags are read without hasValue because the false default leaves the view
        // unchanged when they are absent.
        if (a.getBoolean(AppResources.Styleable.IconAndTextViewExtended_dim_on_press, false)) {
            ErrorHandler.dimOnPress(this);
        }

        if (a.getBoolean(AppResources.Styleable.IconAndTextViewExtended_dim_bg_on_press, false)) {
            ErrorHandler.dimBackgroundOnPress(view);
        }

        if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_icon_reversed)) {
            // text1 is turned upside down only when icon_reversed is true and size1 is set. The
            // pivot is half of size1 on both axes, so a 24px size gives a pivot of (12, 12) and a
            // 180-degree turn about that point.
            if (a.getBoolean(AppResources.Styleable.IconAndTextViewExtended_icon_reversed, false)) {
                if (a.hasValue(AppResources.Styleable.IconAndTextViewExtended_size1)) {
                    float width = a.getDimension(AppResources.Styleable.IconAndTextViewExtended_size1, 0) / 2;
                    text1.setPivotX(width);
                    text1.setPivotY(width);
                    text1.setRotation(180);
                }
            }
        }


        // Returns the TypedArray to the system. It must not be read after this call.
        a.recycle();
    }
}
