package com.valrinor.talvario.newfunction.helper;

import android.widget.BaseAdapter;

import com.valrinor.sdk.views.MenuGridView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Menus on screen; they are redrawn when the feature flag changes (their masks follow it). */
public class MenuRegistry {
    private static final Set<MenuGridView> MENUS = Collections.newSetFromMap(new WeakHashMap<>());

    public static void register(MenuGridView menu) {
        MENUS.add(menu);
    }

    static void refresh() {
        for (MenuGridView m : MENUS.toArray(new MenuGridView[0])) {
            if (m.getAdapter() instanceof BaseAdapter) ((BaseAdapter) m.getAdapter()).notifyDataSetChanged();
        }
    }
}
