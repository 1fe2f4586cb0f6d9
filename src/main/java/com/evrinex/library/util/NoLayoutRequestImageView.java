/*
 * ImageView whose requestLayout does nothing, so changes such as a new image never ask it or its
 * parents to re-measure; it keeps its last laid-out size.
 */
package com.evrinex.library.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NoLayoutRequestImageView extends ImageView {

	public NoLayoutRequestImageView(Context context) {
		super(context);
	}

	public NoLayoutRequestImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoLayoutRequestImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// layout requests are ignored on purpose
	@Override
	public void requestLayout() {
	}
}
