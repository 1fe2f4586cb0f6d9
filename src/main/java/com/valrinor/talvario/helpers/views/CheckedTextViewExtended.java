/*
 * A checked text view that reads custom XML attributes once, at construction: a custom font, touch
 * dimming of the view or of its background, and compound drawables loaded through the platform
 * compatibility layer. The two shorter constructors chain into the three-argument one, so
 * attributes are parsed on every construction path except the layout editor preview. It also
 * stores an integer count, which only setCount and getCount touch.
 */
package com.valrinor.talvario.helpers.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.FontHelper;
import com.evrinex.valrinor.util.UITools;
import com.valrinor.talvario.helpers.platform.IPlatform;
import com.valrinor.talvario.helpers.platform.PlatformCompat;

public class CheckedTextViewExtended extends AppCompatCheckedTextView {
    /**
     * Starts at 0 and is changed only by setCount; this class never uses it for drawing.
     */
    public int mCount = 0;

    public CheckedTextViewExtended(Context context) {
        this(context, null);
    }

    public CheckedTextViewExtended(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedTextViewExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in the layout editor preview, so fonts, touch effects and compat drawables
        // appear only at run time.
        if (!isInEditMode()) {
            parseAttributes(context, attrs);
        }
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        // A view created in code without XML has no attributes, so it keeps all platform defaults.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckedTextViewExtended, 0, 0);
        if (a.hasValue(R.styleable.CheckedTextViewExtended_typefaceCustom)) {

            // The XML integer is mapped to a FontHelper.Font, which is then resolved to its
            // Typeface.
            int typeFaceCustomValue = a.getInteger(R.styleable.CheckedTextViewExtended_typefaceCustom, 0);
            FontHelper.Font font = FontHelper.Font.mapIntToValue(typeFaceCustomValue);
            Typeface typeface = FontHelper.getInstance().getFont(font);
            setTypeface(typeface);
        }

        boolean dimOnPressedFlag = a.getBoolean(R.styleable.CheckedTextViewExtended_dim_on_press, false);
        if (dimOnPressedFlag) {
            UITools.addTouchAlphaEffect(this, getAlpha());
        }

        // Both dim flags default to false and are independent, so a view can get both touch
        // effects.
        boolean dim_bg_on_pressedFlag = a.getBoolean(R.styleable.CheckedTextViewExtended_dim_bg_on_press, false);
        if (dim_bg_on_pressedFlag) {
            UITools.addDarkenBgOnTouch(this);
        }

        {
            // 兼容方式处理drawable
            IPlatform plat = PlatformCompat.current();
            // Start and end drawables are passed as left and right below, whatever the layout
            // direction.
            Drawable left = plat.getCompoundDrawable(context, a, R.styleable.CheckedTextViewExtended_drawableStartCompat);
            Drawable right = plat.getCompoundDrawable(context, a, R.styleable.CheckedTextViewExtended_drawableEndCompat);
            Drawable down = plat.getCompoundDrawable(context, a, R.styleable.CheckedTextViewExtended_drawableBottomCompat);
            Drawable up = plat.getCompoundDrawable(context, a, R.styleable.CheckedTextViewExtended_drawableTopCompat);

            // The arguments go left, top, right, bottom, so up comes second and down comes last.
            setCompoundDrawablesWithIntrinsicBounds(left, up, right, down);
        }

        // Recycling returns the TypedArray for reuse, so it must come after every read above.
        a.recycle();
    }

    /**
     * 设置数量
     */
    public void setCount(int count) {
        mCount = count;
    }

    /**
     * 获取数量
     */
    public int getCount() {
        return mCount;
    }
}
