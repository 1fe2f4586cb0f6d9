/*
 * Wraps one grid row's data for binding. The Item held as mData by the base class supplies nearly
 * every display value, and a web design or a design notice can be attached beside it. Each
 * accessor falls back to null, 0 or false when mData is null, so placeholder rows such as the end
 * marker return defaults instead of throwing. DocumentItemFiller.fill stores the card's cover
 * ImageView on it.
 */
package com.valrinor.talvario.document.views;

import android.widget.ImageView;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.common.bean.DesignNotice;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.document.DocumentActionHandler;
import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;
import com.valrinor.talvario.webdesign.model.WebDesign;

/**
 * One row of a design grid: a server design (old Item), a web design, or a locally held design
 * notice (type 1); types 2, 3 and 4 are the empty tip, the end marker and the waiting bar.
 */
public class DesignItemViewModel extends HSRecyclerViewItem<Item> implements DocumentActionHandler.Target {
    private WebDesign webDesign;
    private DesignNotice designNotice;
    private ImageView imageView;

    public DesignItemViewModel(int type) {
        super(type);
    }

    public void attachWebDesign(WebDesign design) { webDesign = design; }
    public void attachDesignNotice(DesignNotice notice) { designNotice = notice; }
    public boolean isWebDesign() { return webDesign != null; }
    public WebDesign getWebDesign() { return webDesign; }
    public boolean hasDesignNotice() { return designNotice != null; }
    public DesignNotice getDesignNotice() { return designNotice; }

    /** The card's cover image, once bound. */
    public ImageView getImageView() { return imageView; }
    public void setImageView(ImageView iv) { imageView = iv; }

    @Override
    public String getDesignId() {
        // A design notice's id wins over the Item's, so a row holding a notice opens as that
        // design even if an Item is also set; with neither, null is returned and
        // DocumentActionHandler.handleClick then does nothing.
        return designNotice != null ? designNotice.getDesignId() : mData == null ? null : mData.getItemID();
    }

    public HashTagData[] getHashTags() { return mData == null ? null : mData.getTags(); }
    public String getTitle() { return mData == null ? null : mData.getTitle(); }
    public String getDescription() { return mData == null ? null : mData.getDescription(); }
    public String getImageUrl() { return mData == null ? null : mData.getUrl(); }
    public String getAuthorName() { return mData == null ? null : mData.getAuthor(); }
    public String getAuthorAvatar() { return mData == null ? null : mData.getUserThumb(); }
    public String getAuthorId() { return mData == null ? null : mData.getUserID(); }
    public int getCommentCount() { return mData == null ? 0 : mData.getComments(); }
    public int getLikeCount() { return mData == null ? 0 : mData.getLikes(); }
    public boolean isLiked() { return mData != null && mData.isLiked(); }
    public boolean isHeroUser() { return mData != null && mData.mIsPro; }
    public long getModifiedTime() { return mData == null ? 0 : mData.getModifiedTime(); }
    public int getRank() { return mData == null ? 0 : mData.getRank(); }
    /**
     * Private and forbidden are read from the Item's status code; a row without an Item is
     * neither.
     */
    public boolean isPrivate() { return mData != null && mData.getStatus() == Item.kStatusPrivate; }
    public boolean isForbidden() { return mData != null && mData.getStatus() == Item.kStatusForbidden; }

    /**
     * Only changes the Item's status in memory; nothing is sent to the server here, and a row
     * without an Item is left unchanged.
     */
    public void markDeleted() {
        if (mData != null) mData.setStatus(Item.kStatusDeleted);
    }
}
