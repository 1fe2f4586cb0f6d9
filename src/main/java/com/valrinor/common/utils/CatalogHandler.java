package com.valrinor.common.utils;

import com.evrinex.gson.SimpleCat;
import com.evrinex.valrinor.database.obj.Categories;
import com.valrinor.common.data.DataAPI;

import java.util.ArrayList;
import java.util.List;

public class CatalogHandler {
    /**
     * Builds a dash-separated index path such as "2-0-1" to the category with this id, or "-1" if
     * none matches.
     */
    public static String findLevel(String oc_ca_id, ArrayList<SimpleCat> catArray) {
        for (int i = 0; i < DataAPI.getLength(catArray); i++) {
            SimpleCat cat = catArray.get(i);
            if (DataAPI.isEqual(oc_ca_id, cat.getId())) {
                // When the match has children, the path is extended down the first child of each
                // level, for example "2" becomes "2-0-0".
                if (DataAPI.isEmpty(cat.getCategories()))
                    return String.valueOf(i);
                else
                    return getLevel(String.valueOf(i), cat.getCategories());
            } else  if (!DataAPI.isEmpty(cat.getCategories())) {
                String lv = getLevel(oc_ca_id, cat.getCategories(), String.valueOf(i));
                if (!DataAPI.isEqual("-1", lv))
                    return lv;
            }
        }
        return "-1";
    }


    /**
     * Depth-first search below one category; level is the path so far and is extended with each
     * index.
     */
    public static String getLevel(String oc_ca_id, ArrayList<Categories> catArray, String level) {
        for (int i = 0; i < catArray.size(); i++) {
            Categories cat = catArray.get(i);
            if (DataAPI.isEqual(cat.getId(), oc_ca_id)) {
                if (DataAPI.isEmpty(cat.getCategories())) {
                    return getLevel(i, level);
                } else {
                    return getLevel(getLevel(i,level), cat.getCategories());
                }
            } else if (!DataAPI.isEmpty(cat.getCategories())) {
                String lv = getLevel(oc_ca_id, cat.getCategories(), getLevel(i, level));
                if (!DataAPI.isEqual("-1", lv))
                    return lv;
            }
        }
        return "-1";
    }

    /**
     * Appends "-0" once per level while the first child exists.
     */
    public static String getLevel(String _level, ArrayList<Categories> catArray) {
        Categories cat = DataAPI.getBean(catArray, 0);
        if (cat != null) {
            _level += "-0";
            if (!DataAPI.isEmpty(cat.getCategories())) {
                _level = getLevel(_level, cat.getCategories());
            }
        }
        return _level;
    }

    public static String getLevel(int pos, String level) {
        return level + "-" + pos;
    }

    /**
     * Example: "2-0-1" gives [2, 0, 1]; "-1" splits into an empty part and "1".
     */
    public static List<Integer> getPositions(String level){
        List<Integer> positions = new ArrayList<>();
        String[] strArray = level.split("-");
        for (String str : strArray) {
            positions.add(DataAPI.getInt(str));
        }
        return positions;
    }
}
