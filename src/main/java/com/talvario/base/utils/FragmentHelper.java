/*
 * Finds the nearest enclosing component of a given type for a Fragment. It walks up the
 * parent-Fragment chain first, then falls back to the host Activity, and returns null when nothing
 * matches.
 */
package com.talvario.base.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentHelper {

    /**
     * 寻找指定类型的父Fragment或者Activity
     *
     * @param fragment 起始的Fragment
     * @param tClass   目标类型
     * @param <T>      目标类型
     * @return 一个继承了目标类型的Fragment或Activity
     */
    @Nullable
    public static <T> T findInstanceParent(@NonNull Fragment fragment, @NonNull Class<T> tClass) {
        Fragment searched = fragment.getParentFragment();
        while (searched != null) {
            if (tClass.isInstance(searched)) {
                return tClass.cast(searched);
            }
            searched = searched.getParentFragment();
        }
        // The Activity is checked only after every ancestor fragment fails, and a null activity
        // fails isInstance, so a detached fragment yields null.
        FragmentActivity activity = fragment.getActivity();
        if (tClass.isInstance(activity)) {
            return tClass.cast(activity);
        }
        return null;
    }
}
