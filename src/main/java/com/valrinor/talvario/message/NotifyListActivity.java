/*
 * Builds a bare FrameLayout container at runtime, puts a NotifyListFragment into it and passes
 * Back presses to that fragment.
 */
package com.valrinor.talvario.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.base.BaseActivity2;

/** Hosts the notifications list full screen; "isDesignDetail" with "docId" opens that design instead. */
public class NotifyListActivity extends BaseActivity2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotifyListActivity.class));
    }

    @Override
    protected boolean usesActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.notify_list_container);
        setContentView(container);
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            NotifyListFragment fragment = NotifyListFragment.newInstance();
            // The fragment is tagged with its class name, and onBackPressed looks it up by that
            // tag.
            getFragmentManager().beginTransaction().add(R.id.notify_list_container, fragment, fragment.getClass().getName()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        NotifyListFragment fragment = (NotifyListFragment) getFragmentManager().findFragmentByTag(NotifyListFragment.class.getName());
        // The fragment decides what Back does; the default runs only when no fragment is found.
        if (fragment != null) fragment.handleBack();
        else super.onBackPressed();
    }
}
