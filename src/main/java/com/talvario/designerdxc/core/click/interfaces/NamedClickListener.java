/*
 * Click listener that fires only when the event's first argument, in string form, equals the name
 * given at construction; any remaining arguments reach the subclass as strings.
 */
package com.talvario.designerdxc.core.click.interfaces;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvario.designerdxc.core.TalvarioClickData;

import java.util.Arrays;

/**
 * 根据命名自动dis第一位参数的自定义事件
 */
public abstract class NamedClickListener implements ClickListener {

    public String name;

    public NamedClickListener(@NonNull String name) {
        this.name = name;
    }

    @Override
    public final void onClick(@NonNull View view, @NonNull Object[] args,
                              @NonNull TalvarioClickData exceptionHandler) {
        // A missing, null or empty first argument never matches, so the event is dropped; for
        // example, args {"share", 3} with name "share" calls onClick(view, "3"), and args
        // {"share"} calls onClick(view).
        String clickName = args.length > 0 && args[0] != null ? args[0].toString() : null;
        if (!TextUtils.isEmpty(clickName) && TextUtils.equals(clickName, name)) {
            if (args.length > 1) {
                // Each remaining argument is passed on in its string form; null stays null.
                String[] rest = new String[args.length - 1];
                for (int i = 1; i < args.length; i++) {
                    rest[i - 1] = args[i] != null ? args[i].toString() : null;
                }
                onClick(view, rest);
            } else {
                onClick(view);
            }
        }
    }

    public abstract void onClick(View view, String... args);
}
