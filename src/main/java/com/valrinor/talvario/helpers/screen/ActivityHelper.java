package com.valrinor.talvario.helpers.screen;

import android.app.Activity;
import android.graphics.Point;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** Screen size and JSON reading for the old search screens. */
public class ActivityHelper {
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /** The parsed value, or null when the text is not JSON of that type. */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type type) {
        try {
            return (T) new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
