/*
 * Finds where a category id sits in a category tree and encodes the path as child indexes joined
 * by dashes, such as 2-0-1, with -1 meaning not found. findLevel scans the top level, and the
 * three-argument getLevel searches deeper levels depth first. The two-argument getLevel extends a
 * match down its first children, and getPositions turns the string back into integers.
 */
package com.valrinor.common.utils;

import com.evrinex.gson.SimpleCat;
import com.evrinex.valrinor.database.obj.Categories;
import com.valrinor.common.data.DataAPI;

import java.util.ArrayList;
import java.util.List;

public class CatalogHandler {
    /**
     * If the match has children, the path goes on to its first leaf: top index 2 whose first child
     * has no children gives 2-0.
     */
    public static String findLevel(String categoryId, ArrayList<SimpleCat> catArray) {
        for (int i = 0; i < DataAPI.getLength(catArray); i++) {
            SimpleCat cat = catArray.get(i);
            if (DataAPI.isEqual(categoryId, cat.getId())) {
                if (DataAPI.isEmpty(cat.getCategories()))
                    return String.valueOf(i);
                else
                    return getLevel(String.valueOf(i), cat.getCategories());
            } else  if (!DataAPI.isEmpty(cat.getCategories())) {
                // A non-matching node with children is searched with its own index as the path
                // prefix; the first hit is returned.
                String lv = getLevel(categoryId, cat.getCategories(), String.valueOf(i));
                if (!DataAPI.isEqual("-1", lv))
                    return lv;
            }
        }
        return "-1";
    }


    /**
     * The same search one level down: level is the prefix path, and each index i is appended as
     * level-i.
     */
    public static String getLevel(String categoryId, ArrayList<Categories> catArray, String level) {
        for (int i = 0; i < catArray.size(); i++) {
            Categories cat = catArray.get(i);
            if (DataAPI.isEqual(cat.getId(), categoryId)) {
                if (DataAPI.isEmpty(cat.getCategories())) {
                    return getLevel(i, level);
                } else {
                    return getLevel(getLevel(i,level), cat.getCategories());
                }
            } else if (!DataAPI.isEmpty(cat.getCategories())) {
                String lv = getLevel(categoryId, cat.getCategories(), getLevel(i, level));
                if (!DataAPI.isEqual("-1", lv))
                    return lv;
            }
        }
        return "-1";
    }

    /**
     * Appends -0 for each first child down the chain until a node has no children; when getBean
     * yields null, level comes back unchanged.
     */
    public static String getLevel(String level, ArrayList<Categories> catArray) {
        Categories cat = DataAPI.getBean(catArray, 0);
        if (cat != null) {
            level += "-0";
            if (!DataAPI.isEmpty(cat.getCategories())) {
                level = getLevel(level, cat.getCategories());
            }
        }
        return level;
    }

    public static String getLevel(int pos, String level) {
        return level + "-" + pos;
    }

    /**
     * Splits on dashes, so 1-3-0 gives [1, 3, 0].
     */
    public static List<Integer> getPositions(String level){
        List<Integer> positions = new ArrayList<>();
        String[] parts = level.split("-");
        for (String part : parts) {
            positions.add(DataAPI.getInt(part));
        }
        return positions;
    }
}
