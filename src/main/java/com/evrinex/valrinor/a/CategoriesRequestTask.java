package com.evrinex.valrinor.a;

import android.content.Context;

import com.evrinex.valrinor.interfaces.Changeable;

/** Loads the catalogue's categories; the body arrives as "categories". */
public class CategoriesRequestTask extends RequestTask {
    public CategoriesRequestTask(Context context, Changeable listener) {
        super(context, listener);
    }

    @Override
    public String sender() { return "categories"; }
}
