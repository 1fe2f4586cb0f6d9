/*
 * Wraps a parsed Item as a recycler list entry, passing title, image url, description, tags and
 * room type straight through from the wrapped data, and keeps an optional weak link to an image
 * view already showing its picture.
 */
package com.valrinor.talvario.document.views;

import android.widget.ImageView;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

import java.lang.ref.WeakReference;

public class HSDocumentDisplayItem extends HSRecyclerViewItem<Item> {

    /**
     * Starts empty, so getCachedImageView returns null until a view is assigned; the weak link
     * lets that view be collected.
     */
    public WeakReference<ImageView> mCachedImageView = new WeakReference<ImageView>(null);

    public boolean isWeb = false;
    public boolean isLocal = false;

    public HSDocumentDisplayItem(int type) {
        super(type);
    }

    public String getTitle() {
        return mData.getTitle();
    }
    public String getImageUrl() {
        return mData.getUrl();
    }
    public String getDescription() {
        return mData.getDescription();
    }

    public boolean isPrivate() {
        // Only status 0 counts as private; any other value is public.
        return mData.getStatus() == 0;
    }

    public ImageView getCachedImageView() {
        return mCachedImageView.get();
    }

    public HashTagData[] getHashTags() {
        return mData.getTags();
    }

    public int getRoomType() {
        return mData.getRoomType();
    }
}
