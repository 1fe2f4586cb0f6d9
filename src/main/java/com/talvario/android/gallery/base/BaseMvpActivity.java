/*
 * Base for screens built from a model, a UI and a presenter. onCreate inflates the layout and asks
 * the subclass for the three parts in a fixed order, and the presenter then receives onCreate,
 * onResume, onPause and onDestroy after the activity's own. immersive() colours the status bar and
 * picks dark or light icons, trying two vendor-specific reflection paths before the standard
 * system flag; getStatusBarHeight reads the platform dimension.
 */
package com.talvario.android.gallery.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Gallery screens: sets the content view, then builds model, UI and presenter and hands the
 * lifecycle to the presenter (which hands it to the UI). Screens without MVP return null.
 */
public abstract class BaseMvpActivity<M extends BaseModel, U extends BaseUI, P extends BasePresenter> extends FragmentActivity {
    private M model;
    private U ui;
    private P presenter;

    public abstract int getContentViewId();

    public abstract M onCreateModel();

    public abstract U onCreateUI();

    public abstract P onCreatePresenter(M model, U ui);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before onCreateUI so the UI can look up its views; model and UI come
        // before the presenter, which receives both.
        setContentView(getContentViewId());
        model = onCreateModel();
        ui = onCreateUI();
        presenter = onCreatePresenter(model, ui);
        // A null presenter leaves all lifecycle forwarding off.
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public M getModel() {
        return model;
    }

    public P getPresenter() {
        return presenter;
    }

    /** true: light status bar with dark icons; false: {@link #blackStatusBarColor()} with light icons. */
    public boolean whiteStatusBar() {
        return true;
    }

    public int blackStatusBarColor() {
        return Color.BLACK;
    }

    public void immersive() {
        Window window = getWindow();
        boolean white = whiteStatusBar();
        // The status bar colour only takes effect with translucency cleared and system bar
        // backgrounds drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(white ? Color.WHITE : blackStatusBarColor());
        // Short-circuits: the second vendor path runs only if the first fails, and the standard
        // light-status-bar flag only if both fail.
        if (!minuSetStatusBarLightMode(window, white) && !flymeSetStatusBarLightMode(window, white)) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes; other visibility flags are kept.
            decor.setSystemUiVisibility(white ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** MIUI dark status bar icons; false when the system is not MIUI. */
    public static boolean minuSetStatusBarLightMode(Window window, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the argument to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method set = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes (value, mask); with the flag as mask only that bit changes, set
            // when dark and cleared otherwise.
            set.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Flyme dark status bar icons; false when the system is not Flyme. */
    public static boolean flymeSetStatusBarLightMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field bit = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field flags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            // Both fields are private, hence setAccessible; the flags value is edited on the
            // window's LayoutParams and written back through setAttributes.
            bit.setAccessible(true);
            flags.setAccessible(true);
            int b = bit.getInt(null);
            int v = flags.getInt(lp);
            flags.setInt(lp, dark ? v | b : v & ~b);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, giving a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
