/*
 * Static helpers for UI work: adding fragments to an activity's back stack and popping them,
 * finding the Activity behind a View or Context, measuring an activity's content area, showing
 * toasts from string resources, and Gson and JSONObject conversion. The conversion helpers print
 * parse errors and swallow them. getWindowSize builds on getContentView, which works only when the
 * activity extends one of three known base classes.
 */
package com.valrinor.talvario.helpers.simple;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrinor.talvario.helpers.activity.HSActivity;
import com.valrinor.talvario.helpers.activity.HSFragmentActivity;
import com.valrinor.talvario.helpers.activity.HSListActivity;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.talvario.commonview.CommonWidgetManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个ui 接口的聚合入口点
 */
public class SimpleAPI {

    /**
     * Adds f to the container with this id and records the transaction under backStackName, so
     * that popupFragment can later remove it by that name. A null activity is ignored.
     */
    public static void showFragment(Activity ac, int id, Fragment f, String tag, String backStackName) {
        if (ac == null) {
            return;
        }

        FragmentTransaction ft = ac.getFragmentManager().beginTransaction();
        ft.add(id, f, tag).addToBackStack(backStackName).commit();
    }

    public static void popupFragment(Activity ac, String backStackName) {
        if (ac == null) {
            return;
        }

        FragmentManager fm = ac.getFragmentManager();
        // POP_BACK_STACK_INCLUSIVE also pops the entry named backStackName, not only the entries
        // above it.
        fm.popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static Activity getActivity(View v) {
        if (v == null) {
            return null;
        }
        return getActivity(v.getContext());
    }

    public static Activity getActivity(Context ctx) {
        // Peels nested ContextWrapper layers, such as a themed wrapper around an activity. It
        // stops at the first Activity or at a base context that is not a wrapper. An Activity is
        // itself a ContextWrapper, so the inner check finds it.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }

            ctx = ((ContextWrapper) ctx).getBaseContext();
        }

        // Reached for a base context that is not a wrapper, or for null. Null fails instanceof and
        // falls through to the debug exception.
        if (ctx instanceof Activity) {
            return (Activity) ctx;
        }

        DebugUtilities.triggerException();
        return null;
    }

    /**
     * 获取Ac 的主要内容视图
     */
    public static View getContentView(Activity ac) {
        if (ac == null) {
            DebugUtilities.triggerException();
            return null;
        }

        // Only these three activity base classes expose getContentView. Any other activity type
        // reaches the debug exception and returns null.
        if (ac instanceof HSActivity) {
            return ((HSActivity) ac).getContentView();
        } else if (ac instanceof HSFragmentActivity) {
            return ((HSFragmentActivity) ac).getContentView();
        } else if (ac instanceof HSListActivity) {
            return ((HSListActivity) ac).getContentView();
        }

        DebugUtilities.triggerException();

        return null;
    }

    /**
     * 获取指定Ac 的显示视图区域
     */
    public static Point getWindowSize(Activity ac) {
        View contentView = getContentView(ac);
        if (contentView != null) {
            // A width of 0 means the view has not been laid out yet. Its size is then skipped and
            // the screen size is returned instead.
            if (contentView.getWidth() != 0) {
                return new Point(contentView.getWidth(), contentView.getHeight());
            }
        }

        // 从屏幕信息看是否存在
        return PlatformCompat.current().getScreenSize(ac);
    }

    /**
     * 显示文本消息
     */
    public static void showHudInShort(Context ctx, int stringId) {
        String text = ctx.getString(stringId);
        CommonWidgetManager.defaultToastKit().showShort(text);
    }

    /**
     * 显示文本消息
     */
    public static void showHud(Context ctx, int stringId) {
        String text = ctx.getString(stringId);
        CommonWidgetManager.defaultToastKit().showLong(text);
    }

    public static <T> T createObjectFrom(String value, Class<T> clazz) {
        Gson gson = new Gson();
        T ret = null;

        try {
            // Malformed JSON only prints the exception, so the caller gets null.
            ret = gson.fromJson(value, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        return ret;
    }

    /**
     * 将value 发布到obj中，相关联的以name命名
     */
    public static <T> void pubJsonValue(JSONObject obj, String name, T value) {
        try {
            // A JSONException, for example from a NaN or infinite number, is printed and obj is
            // left unchanged.
            obj.put(name, value);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
