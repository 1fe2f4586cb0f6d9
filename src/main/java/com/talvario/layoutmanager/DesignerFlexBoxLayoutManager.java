package com.talvario.layoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/** Lays items out in rows, left to right, wrapping onto as many rows as needed. */
public class DesignerFlexBoxLayoutManager extends FlexboxLayoutManager {

    public DesignerFlexBoxLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }
}
