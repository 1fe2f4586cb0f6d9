package com.evrinex.valrinor.prods;

import android.app.Activity;

import com.evrinex.valrinor.database.obj.Categories;
import com.valrinor.talvario.catalog.views.ProductCategoryAdapter;

import java.util.ArrayList;

/** The rows of a category's sub-categories, shown and checked like the category rows. */
public class SubProductCategoryAdapter extends ProductCategoryAdapter {
    public SubProductCategoryAdapter(Activity context, ArrayList<Categories> categoriesList) {
        super(context, categoriesList);
    }
}
