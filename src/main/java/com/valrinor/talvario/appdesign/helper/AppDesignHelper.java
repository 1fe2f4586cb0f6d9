package com.valrinor.talvario.appdesign.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.valrinor.common.base.Design;
import com.valrinor.common.util.CollectionUtils;
import com.valrinor.common.utils.DesignJsonUtil;
import com.valrinor.talvario.appdesign.model.AppDesignComment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The designs a design detail page shows, kept under the page's key (its host title): the list the
 * caller passed ("json", starting at "page") or the one design it named ("designId"), the current
 * position, and the loaded comments of each design.
 */
public class AppDesignHelper {
    private static final Map<String, List<Design>> designLists = new HashMap<>();
    private static final Map<String, Integer> positions = new HashMap<>();
    private static final Map<String, Design> designsById = new HashMap<>();
    private static final Map<String, List<AppDesignComment>> comments = new HashMap<>();

    /** Reads the designs of the page from its intent and keeps them under key. */
    public static void init(Activity activity, String key) {
        List<Design> list = new ArrayList<>();
        String json = activity.getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            Design[] designs = DesignJsonUtil.fromJson(json, Design[].class);
            if (designs != null) list.addAll(Arrays.asList(designs));
        }
        if (list.isEmpty()) {
            Design design = new Design();
            design.setDesignId(activity.getIntent().getStringExtra("designId"));
            list.add(design);
        }
        setDesigns(key, list);
    }

    public static void setDesigns(String key, List<Design> list) {
        designLists.put(key, list);
        for (Design design : list) designsById.put(design.getDesignId(), design);
    }

    public static List<Design> getDesigns(String key) {
        List<Design> list = designLists.get(key);
        return list == null ? new ArrayList<>() : list;
    }

    /** The page's current design when key is a page key, else the design with that id. */
    public static Design getDesign(String key) {
        if (designLists.containsKey(key)) return getCurrentDesign(key);
        return designsById.get(key);
    }

    public static Design getCurrentDesign(String key) {
        return CollectionUtils.get(getDesigns(key), getCurrentPosition(key));
    }

    public static int getCurrentPosition(String key) {
        Integer position = positions.get(key);
        return position == null ? 0 : position;
    }

    public static void setCurrentPosition(String key, int position) {
        positions.put(key, position);
    }

    public static int getStartPosition(Activity activity) {
        int page = activity.getIntent().getIntExtra("page", 0);
        String json = activity.getIntent().getStringExtra("json");
        return TextUtils.isEmpty(json) ? 0 : page;
    }

    /** The page was opened with a design id only, so the design itself comes from the server. */
    public static boolean needsLoading(Activity activity) {
        return TextUtils.isEmpty(activity.getIntent().getStringExtra("json"));
    }

    /** A save of the tool finished: the design of that task takes its new id. */
    public static void updateDesign(String key, Design design, String taskNum, String designId) {
        if (design == null || !CollectionUtils.isEqual(design.getTaskNum(), taskNum)) return;
        if (!TextUtils.isEmpty(designId)) design.setDesignId(designId);
        designsById.put(design.getDesignId(), design);
    }

    public static List<AppDesignComment> getComments(String designId) {
        List<AppDesignComment> list = comments.get(designId);
        return list == null ? new ArrayList<>() : list;
    }

    public static void setComments(String designId, List<AppDesignComment> list, boolean append) {
        List<AppDesignComment> all = append ? new ArrayList<>(getComments(designId)) : new ArrayList<>();
        if (list != null) all.addAll(list);
        comments.put(designId, all);
    }

    /**
     * Drops comment from list (by id) and, unless keepCache, from the cached comments of every
     * design; returns the new list.
     */
    public static List<AppDesignComment> removeComment(boolean keepCache, List<AppDesignComment> list, AppDesignComment comment) {
        List<AppDesignComment> rest = new ArrayList<>();
        if (list != null) for (AppDesignComment c : list) if (!CollectionUtils.isEqual(c.getId(), comment.getId())) rest.add(c);
        if (!keepCache) {
            for (Map.Entry<String, List<AppDesignComment>> e : comments.entrySet()) {
                List<AppDesignComment> kept = new ArrayList<>();
                for (AppDesignComment c : e.getValue()) if (!CollectionUtils.isEqual(c.getId(), comment.getId())) kept.add(c);
                e.setValue(kept);
            }
        }
        return rest;
    }
}
