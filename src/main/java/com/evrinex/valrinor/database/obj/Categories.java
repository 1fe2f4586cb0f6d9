package com.evrinex.valrinor.database.obj;

import java.util.ArrayList;

/** A catalog category below a root one; categories nest. */
public class Categories {
    public String id;
    public String name;
    public ArrayList<Categories> categories = new ArrayList<>();

    public String getId() { return id; }

    public String getName() { return name; }

    public ArrayList<Categories> getCategories() { return categories; }
}
