package com.evrinex.gson;

import com.evrinex.valrinor.database.obj.Categories;

import java.util.ArrayList;

/** A root catalog category as the category list sends it, with its sub-categories. */
public class SimpleCat {
    public String id;
    public String name;
    public ArrayList<Categories> categories = new ArrayList<>();

    public String getId() { return id; }

    public String getName() { return name; }

    public ArrayList<Categories> getCategories() { return categories; }
}
