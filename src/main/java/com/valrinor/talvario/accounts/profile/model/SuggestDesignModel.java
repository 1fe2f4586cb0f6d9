/*
 * Holds one design's id and image, set by the constructor and read through the getters. Both
 * fields are also public, so callers can change them directly.
 */
package com.valrinor.talvario.accounts.profile.model;

import androidx.annotation.Keep;

/** One design shown on a suggested user's card. */
@Keep
public class SuggestDesignModel {
    public String id;
    public String image;

    public SuggestDesignModel(String id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
