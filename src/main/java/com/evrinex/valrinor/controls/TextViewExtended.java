package com.evrinex.valrinor.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.TypefaceProvider;

/**
 * TextView with custom font support, it gets its font face from the
 * TypefaceProvider, based on the font style attribute.
 */
public class TextViewExtended extends TextView {
	
	/**
	 * Without attrs no custom font, alpha or background is applied.
	 */
	public TextViewExtended(Context context) {
		super(context);
		
	}

	public TextViewExtended(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Not applied in the layout editor preview.
		if (!isInEditMode()) {
			setCustomFont(context, attrs);
		}
	}
	   
    public TextViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
        	setCustomFont(context, attrs);
        }
    }
    
    /**
     * Applies the custom attributes (font style, alpha and background) on this view.
     */
    private void setCustomFont(Context context, AttributeSet attrs) {
    	//Load Custrom attributes from xml
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TextViewExtended,0,0);
        //Index 2: font style
        if (styledAttrs.hasValue(2)) {
        	//Get custom font style
        	final Integer fontStyle = styledAttrs.getInteger(2, 0);
        	// XML font-style values must match FontFamily.fromValue.
        	TypefaceProvider.FontFamily fontFamily = TypefaceProvider.FontFamily.fromValue(fontStyle);
        	//Set typeface
        	Typeface typeface = TypefaceProvider.getInstance(context).getTypeface(fontFamily);
        	this.setTypeface(typeface);
        }
        
        //Index 1: alpha flag
        if(styledAttrs.getBoolean(1,false)){
            // Uses the alpha the view already has, including any set in XML.
            DialogUtils.applyAlpha(this,this.getAlpha());
        }

        //Index 0: background flag
        if(styledAttrs.getBoolean(0,false)){
        	DialogUtils.removeBackground(this);
        }
        // Every attribute must be read before the TypedArray is recycled.
        styledAttrs.recycle();
    }
}
