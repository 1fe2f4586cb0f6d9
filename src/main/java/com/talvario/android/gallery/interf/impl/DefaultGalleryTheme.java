/*
 * Provides the default theme as a singleton. The holder class creates INSTANCE the first time
 * getInstance() reads it, and themeColor returns a fixed opaque color.
 */
package com.talvario.android.gallery.interf.impl;

import com.talvario.android.gallery.interf.IGalleryTheme;

public class DefaultGalleryTheme implements IGalleryTheme {

    public static class InstanceHolder {
        public static final DefaultGalleryTheme INSTANCE = new DefaultGalleryTheme();
    }

    public static DefaultGalleryTheme getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DefaultGalleryTheme() {

    }

    @Override
    public int themeColor() {
        return 0xFF0575F5;
    }

}
