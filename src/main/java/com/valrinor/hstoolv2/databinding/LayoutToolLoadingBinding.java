/*
 * Binds the tool loading layout, which pairs a Material LinearProgressIndicator named loading with
 * a TextView named progress under a LinearLayout root. Either factory method ends in bind, which
 * finds loading first and then progress and throws if either is absent. Holders of the binding can
 * therefore use both fields without null checks.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valrinor.hstoolv2.R;

/**
 * A view Binding class for the layout resource {@code layout_tool_loading.xml}.
 */
public final class LayoutToolLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view with this ID but of a class other than LinearProgressIndicator fails the typed lookup
     * in bind.
     */
    @NonNull
    public final LinearProgressIndicator loading;

    @NonNull
    public final TextView progress;

    private LayoutToolLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearProgressIndicator loading, @NonNull TextView progress) {
        this.rootView = rootView;
        this.loading = loading;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag stays false, so root is the inflated LinearLayout even when
        // the caller attaches it.
        View root = inflater.inflate(R.layout.layout_tool_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolLoadingBinding bind(@NonNull View rootView) {
        int id;

        missingId: {

            id = R.id.loading;

            LinearProgressIndicator loading = rootView.findViewById(id);

            if (loading == null) {

                break missingId;

            }

            id = R.id.progress;

            TextView progress = rootView.findViewById(id);

            if (progress == null) {

                break missingId;

            }

            return new LayoutToolLoadingBinding((LinearLayout) rootView, loading, progress);

        }

        String missingId = rootView.getResources().getResourceName(id);

        // Reached only when loading or progress is absent; id at this point is whichever of the
        // two failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
