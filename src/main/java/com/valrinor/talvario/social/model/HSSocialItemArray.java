/*
 * Wraps a list of social items in the field miniUserList, which starts empty so getItems returns a
 * list until setItems replaces it.
 */
package com.valrinor.talvario.social.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class HSSocialItemArray {

    private ArrayList<HSSocialItem> miniUserList = new ArrayList<>();

    public ArrayList<HSSocialItem> getItems() {
        return miniUserList;
    }

    public void setItems(ArrayList<HSSocialItem> arr) {
        miniUserList = arr;
    }
}
