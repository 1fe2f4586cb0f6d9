/*
 * Implements every IEventTracker callback with an empty body, so events reported to it are dropped
 * with no effect.
 */
package com.talvario.android.gallery.interf.impl;

import com.talvario.android.gallery.interf.IEventTracker;

public class EmptyEventTracker implements IEventTracker {

    @Override
    public void onPhotoPickGrid(int position, boolean isSelected) {

    }

    @Override
    public void onPhotoPickPreview(int position, boolean isSelected) {

    }

    @Override
    public void onPhotoCrop(int position, boolean isSelected) {

    }
}
