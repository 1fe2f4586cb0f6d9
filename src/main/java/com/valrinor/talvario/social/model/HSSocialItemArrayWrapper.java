/*
 * Wraps a social item list in a field named result; unlike HSSocialItemArray, this field starts as
 * null.
 */
package com.valrinor.talvario.social.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class HSSocialItemArrayWrapper {

    private ArrayList<HSSocialItem> result;

    public ArrayList<HSSocialItem> getItems() {
        return result;
    }

    public void setItems(ArrayList<HSSocialItem> arr) {
        result = arr;
    }
}
