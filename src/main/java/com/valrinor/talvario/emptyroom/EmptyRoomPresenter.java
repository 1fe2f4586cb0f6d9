/*
 * Inflates the empty-room screen and adds the gallery fragment into it, and tells the
 * EmptyRoomView2 when the back button is tapped. setView may come before or after createView.
 * destroy releases the fragment and drops the view, so later back taps do nothing.
 */
package com.valrinor.talvario.emptyroom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.emptyroom.view.EmptyRoomFragment;

/** Builds the empty-room screen: a title bar whose back button finishes it, above the room gallery. */
public class EmptyRoomPresenter {
    private final Activity activity;
    private EmptyRoomView2 view;
    private EmptyRoomFragment fragment;

    public EmptyRoomPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setView(EmptyRoomView2 view) {
        this.view = view;
    }

    public View createView(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.hs_empty_room_activity, null);
        root.findViewById(R.id.empty_room_back).setOnClickListener(v -> {
            // The view is null before setView and after destroy; the tap is then ignored.
            if (view != null) view.onFinishRequested();
        });
        // The cast needs an androidx FragmentActivity. The transaction commits asynchronously, so
        // the returned root must be attached by then for the container id to be found.
        fragment = new EmptyRoomFragment();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(R.id.empty_room_container, fragment, EmptyRoomFragment.class.getName()).commit();
        return root;
    }

    public void destroy() {
        if (fragment != null) fragment.release();
        view = null;
    }
}
