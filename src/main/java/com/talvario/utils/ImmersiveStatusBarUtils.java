/*
 * Makes the status bar transparent, colored or hidden, and keeps title views clear of it, across
 * Android API levels. Newer levels use window flags and system UI visibility bits, KitKat uses
 * translucent or fullscreen flags, and older levels are left unchanged. The title helpers read the
 * height from getStatusBarHeight, which caches it in sStatusBarHeight, and mark each view they
 * adjust with a tag so repeated calls do nothing. lightStatusBar sets or clears the dark-icon
 * state through two reflection hooks and then through the platform flag.
 */
package com.talvario.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taobao.ihomed.ihomed_framework.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ImmersiveStatusBarUtils {

    /**
     * Status bar height in pixels, shared by every caller; -1 means not yet measured, and
     * getStatusBarHeight fills it on first use.
     */
    public static int sStatusBarHeight = -1;

    /**
     * 将状态栏透明。
     * 注意：因为布局会延伸到状态栏区域去，所以该方法适合在Activity的onCreate中调用
     */
    public static void transparentStatusBar(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            // setStatusBarColor only takes effect while FLAG_TRANSLUCENT_STATUS is clear and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are fixed before the color
            // is applied.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decorView = window.getDecorView();
            // This replaces the whole visibility value, so bits set earlier (for example the light
            // status bar bit) are dropped; call lightStatusBar after this method, not before.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//4.4到5.0
            // KitKat has no status bar color API, so the translucent flag is the only way to draw
            // the layout under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 将状态栏透明。
     * 注意：因为布局会延伸到状态栏区域去，所以该方法适合在Activity的onCreate中调用
     */
    public static void transparentStatusBar(@NonNull Window window) {
        // Same steps as the Activity overload; keep the two in step when changing either.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//4.4到5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 设置 Window 状态栏颜色（5.0及以上生效）
     *
     * @param window {@link Window}
     */
    public static void setStatusBarColor(Window window, int color) {
        // 21 is Lollipop; on lower levels the call does nothing.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * View tag key marking a title view whose padding or margin already includes the status bar
     * height.
     */
    public static int KEY_TAG_IMMERSIVE_HAS_SET = R.id.immersive_has_set;

    /**
     * 全屏并隐藏状态栏（粘性沉浸模式）
     */
    public static void stickyStatusBar(Window window) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            // With the translucent flag set, later setStatusBarColor calls on this window have no
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // Layout extends under the bar, the bar is hidden, and it comes back only temporarily
            // after a swipe; this also replaces every earlier visibility bit.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//4.4到5.0
            // KitKat path hides the bar with a window flag only.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    /*-------------------------------------一下逻辑是处理状态栏和布局分离，防止被覆盖-------------------------------------*/

    /**
     * 此方法适合于 LinearLayout 和 FrameLayout
     */
    public static void immersiveTitleLayout(ViewGroup titleLayout) {
        Object o = titleLayout.getTag(KEY_TAG_IMMERSIVE_HAS_SET);
        // Without this guard each call adds the height again: 8px top padding becomes 80px with a
        // 72px bar, then 152px on a second call.
        if (o instanceof Boolean && (boolean) o) {//处理因调用多次导致padding值越来越大的问题
            return;
        } else {
            titleLayout.setTag(KEY_TAG_IMMERSIVE_HAS_SET, true);
        }
        // Only the top padding grows; left, right and bottom are kept as they were.
        titleLayout.setPadding(titleLayout.getPaddingLeft(), titleLayout.getPaddingTop() + getStatusBarHeight(titleLayout.getContext()), titleLayout.getPaddingRight(), titleLayout.getPaddingBottom());
    }

    /**
     * 此方法适合于 RelativeLayout
     */
    public static void adjustTitleView(View titleView) {
        Object o = titleView.getTag(KEY_TAG_IMMERSIVE_HAS_SET);
        if (o instanceof Boolean && (boolean) o) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        // Layout params that do not carry margins are left alone and the view is not tagged, so a
        // later call tries again.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Adds to any existing top margin, so an 8px margin with a 72px bar becomes 80px.
            marginLayoutParams.topMargin += (getStatusBarHeight(titleView.getContext()));
            titleView.setLayoutParams(marginLayoutParams);

            titleView.setTag(KEY_TAG_IMMERSIVE_HAS_SET, true);
        }
    }

    /**
     * Vendor reflection hooks run first with the same flag. On 23+ only the light status bar
     * bit is then toggled.
     */
    public static void lightStatusBar(Window window, boolean useLightStatusBar) {
        setMIUIStatusBarDarkMode(window, useLightStatusBar);
        setMeizuStatusBarDarkMode(window, useLightStatusBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Read-modify-write keeps all other visibility bits and toggles only the light status
            // bar bit.
            int flag = window.getDecorView().getSystemUiVisibility();
            if (useLightStatusBar) {
                flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flag = flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flag);
        }
    }


    /**
     * MIUI 设置通知栏是否黑色通知栏文字
     */
    public static void setMIUIStatusBarDarkMode(@NonNull Window window, boolean dark) {
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class
                    .forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams
                    .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The flag is a static field, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);

            Method method = clazz.getMethod("setExtraFlags", int.class,
                    int.class);
            // setExtraFlags takes a value and a mask: passing darkModeFlag as the mask changes
            // only that bit, set when dark is true and cleared when it is false.
            method.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {

        }
    }

    /**
     * 魅族 设置通知栏是否黑色通知栏文字
     */
    public static void setMeizuStatusBarDarkMode(@NonNull Window window, boolean dark) {

        try {
            WindowManager.LayoutParams e = window.getAttributes();
            Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field runtimeFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

            field.setAccessible(true);
            runtimeFlagsField.setAccessible(true);

            // Static flag value, read with a null instance; meizuFlags is an instance field on
            // this window's attributes.
            int darkFlag = field.getInt(null);
            int oldFlags = runtimeFlagsField.getInt(e);

            if (dark) {
                oldFlags |= darkFlag;
            } else {
                oldFlags &= (~darkFlag);
            }
            runtimeFlagsField.setInt(e, oldFlags);
            // Changing the attributes object alone is not enough; setAttributes makes the window
            // apply the new flags.
            window.setAttributes(e);

        } catch (Exception ignored) {

        }
    }


    public static int getStatusBarHeight(Context context) {
        // Only a positive cached value counts, so -1 or 0 triggers a fresh lookup.
        if (sStatusBarHeight > 0) {
            return sStatusBarHeight;
        }
        final int resId = context.getResources().getIdentifier(
                "status_bar_height",
                "dimen",
                "android");
        if (resId > 0)
            sStatusBarHeight = context.getResources().getDimensionPixelSize(resId);
        else {
            // Fallback when the system dimension is missing: 24dp at density 3.0 gives 72px.
            sStatusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return sStatusBarHeight;
    }

}
