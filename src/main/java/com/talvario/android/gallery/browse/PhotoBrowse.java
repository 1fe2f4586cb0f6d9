/*
 * Opens the gallery at a given photo, animating the tapped image into the gallery through a scene
 * transition.
 */
package com.talvario.android.gallery.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowse {
    public static void photoBrowse(Activity activity, View imageView, List<String> photoData, int position) {
        Intent browseGalleryIntent = new Intent(activity, BrowseGalleryActivity.class);
        // Copied into an ArrayList because the intent extra needs one; a null list opens an empty
        // gallery.
        ArrayList<String> photoList = new ArrayList<>();
        if (photoData != null) {
            photoList.addAll(photoData);
        }
        browseGalleryIntent.putStringArrayListExtra("__KEY_BROWSE_GALLERY_DATA", photoList);
        browseGalleryIntent.putExtra("__KEY_BROWSE_GALLERY_POSITION", position);
        // Always true here, so the gallery takes the shared-element path.
        browseGalleryIntent.putExtra("__KEY_BROWSE_GALLERY_TRANSITION", true);
        activity.startActivity(browseGalleryIntent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity,imageView, "__TRANSITION_NAME_BROWSE").toBundle());
    }
}
