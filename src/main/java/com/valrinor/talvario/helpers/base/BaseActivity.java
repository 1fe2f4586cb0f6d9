/*
 * Gives AppCompat screens an optional full-screen window flag in onCreate, reports each resume and
 * pause to ActivityTracker so helpers can find the front screen, and sets up a back arrow on
 * request. Subclasses call setupToolbar after setting their content, because it searches the
 * content tree. Both the toolbar arrow and the action bar's up button end in onBackPressed.
 */
package com.valrinor.talvario.helpers.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valrinor.talvario.helpers.ActivityTracker;

/** Base of the old app's plain screens: full screen where supported, tracked while in front, a back-arrow title bar. */
public class BaseActivity extends AppCompatActivity {
    protected boolean isFullScreenModeSupport() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses opt in by overriding the hook to return true.
        if (isFullScreenModeSupport())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the trackPause call below; both must run for ActivityTracker's resumed set to
        // stay right.
        ActivityTracker.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.trackPause(this);
    }

    /** Back arrow on the layout's Toolbar, or on the window's action bar when the layout has none. */
    protected void setupToolbar() {
        Toolbar t = findToolbar(findViewById(android.R.id.content));
        if (t != null) {
            t.setTitle(getTitle());
            t.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            t.setNavigationOnClickListener(v -> onBackPressed());
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The search is depth-first with children in order, so the first Toolbar met wins. For
     * example, a Toolbar nested inside the first child is found before a Toolbar that is the
     * second child.
     */
    static Toolbar findToolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            Toolbar t = findToolbar(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }
}
