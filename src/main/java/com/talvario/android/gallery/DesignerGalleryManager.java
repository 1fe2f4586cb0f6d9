/*
 * Holds gallery-wide settings in one eagerly built singleton that every gallery screen reads. Only
 * the theme can be replaced; the event tracker and permission delegate are fixed defaults.
 */
package com.talvario.android.gallery;

import com.talvario.android.gallery.interf.IEventTracker;
import com.talvario.android.gallery.interf.IGalleryTheme;
import com.talvario.android.gallery.interf.IPermissionRequestDelegate;
import com.talvario.android.gallery.interf.impl.DefaultGalleryTheme;
import com.talvario.android.gallery.interf.impl.DefaultPermissionRequestDelegate;
import com.talvario.android.gallery.interf.impl.EmptyEventTracker;

/**
 * Gallery-wide settings: theme, permission delegate, event tracker and the cache folder name.
 */
public class DesignerGalleryManager {
    private static final DesignerGalleryManager INSTANCE = new DesignerGalleryManager();

    private IGalleryTheme galleryTheme;
    /**
     * Fixed to EmptyEventTracker; there is no setter.
     */
    private final IEventTracker eventTracker = new EmptyEventTracker();

    public static DesignerGalleryManager getInstance() {
        return INSTANCE;
    }

    public IGalleryTheme getGalleryTheme() {
        // An unset or null-reset theme falls back to DefaultGalleryTheme.
        return galleryTheme != null ? galleryTheme : DefaultGalleryTheme.getInstance();
    }

    public void setGalleryTheme(IGalleryTheme galleryTheme) {
        this.galleryTheme = galleryTheme;
    }

    public IPermissionRequestDelegate getPermissionRequestDelegate() {
        // Always the shared DefaultPermissionRequestDelegate instance.
        return DefaultPermissionRequestDelegate.getInstance();
    }

    public IEventTracker getEventTracker() {
        return eventTracker;
    }

    public String getBizName() {
        return "gallery";
    }
}
