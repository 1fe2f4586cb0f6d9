package com.valrinor.sdk.view;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills a view holder from a view: a holder with a (View) constructor builds itself; otherwise
 * each non-static View field is set to the child whose id has the field's name.
 */
public class ViewBinder {
    public static <T> T bind(Class<T> holder, View root) {
        try {
            try {
                Constructor<T> c = holder.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return c.newInstance(root);
            } catch (NoSuchMethodException ignored) {
            }
            Constructor<T> c = holder.getDeclaredConstructor();
            c.setAccessible(true);
            T t = c.newInstance();
            for (Field f : holder.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) continue;
                int id = root.getResources().getIdentifier(f.getName(), "id", root.getContext().getPackageName());
                if (id == 0) continue;
                f.setAccessible(true);
                f.set(t, root.findViewById(id));
            }
            return t;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot bind " + holder.getName(), e);
        }
    }
}
