/*
 * Converts a Design into a display item: a new Item is filled field by field from the design and
 * attached to a new HSDocumentDisplayItem, which is returned.
 */
package com.valrinor.talvario.appdesign.utils;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.common.base.Design;
import com.valrinor.talvario.document.views.HSDocumentDisplayItem;

public class DesignHandler {


    public static HSDocumentDisplayItem getDesign(Design d) {
        Item item = new Item();
        HSDocumentDisplayItem documentDisplayItem = new HSDocumentDisplayItem(1);

        item.setItemID(d.getDesignId());
        item.setTitle(d.getDesignTitle());
        // The item's modified time is filled from the design's creation time.
        item.setModifiedTime(d.getCreateTime());
        item.setLikes(d.getLikeCount());
        item.setComments(d.getCommentCount());
        item.setRoomType(d.getRoomType());
        item.setShoppingListCount(d.getProductNum());
        item.setDescription(d.getDesignDes());
        item.setTags(d.getDesignTags());
        item.setUrl(d.getCoverUrl());
        // Status is 0 for a private design and 1 otherwise.
        item.setStatus(d.isPrivate() ? 0 : 1);
        item.setUserID(d.getUserId());
        item.setLocal(false);
        documentDisplayItem.attachData(item);

        return documentDisplayItem;

    }


}
