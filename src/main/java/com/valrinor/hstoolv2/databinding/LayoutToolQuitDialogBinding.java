/*
 * Binds the quit dialog layout: a description text and three action texts for cancel, discard and
 * save, all AppCompatTextView children of a LinearLayout root. inflate builds the tree, attaches
 * it manually when asked, and hands the root to bind. bind resolves the four views in the order
 * description, cancel, discard, save, and the first missing one aborts with a NullPointerException
 * naming it. A returned binding therefore holds all four views, and since the fields are final,
 * each inflate call yields a new binding for its own tree.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;

/**
 * A view Binding class for the layout resource {@code layout_tool_quit_dialog.xml}.
 */
public final class LayoutToolQuitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTipsDescription;

    @NonNull
    public final AppCompatTextView tvToolQuitCancel;

    @NonNull
    public final AppCompatTextView tvToolQuitDiscard;

    @NonNull
    public final AppCompatTextView tvToolQuitSave;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private LayoutToolQuitDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTipsDescription,
            @NonNull AppCompatTextView tvToolQuitCancel,
            @NonNull AppCompatTextView tvToolQuitDiscard,
            @NonNull AppCompatTextView tvToolQuitSave) {
        this.rootView = rootView;
        this.tvTipsDescription = tvTipsDescription;
        this.tvToolQuitCancel = tvToolQuitCancel;
        this.tvToolQuitDiscard = tvToolQuitDiscard;
        this.tvToolQuitSave = tvToolQuitSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolQuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params, so the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tool_quit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolQuitDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the shared error path knows which ID failed.
        int id;

        missingId: {

            id = R.id.tvTipsDescription;

            AppCompatTextView tvTipsDescription = rootView.findViewById(id);

            if (tvTipsDescription == null) {

                break missingId;

            }

            id = R.id.tvToolQuitCancel;

            AppCompatTextView tvToolQuitCancel = rootView.findViewById(id);

            if (tvToolQuitCancel == null) {

                break missingId;

            }

            id = R.id.tvToolQuitDiscard;

            AppCompatTextView tvToolQuitDiscard = rootView.findViewById(id);

            if (tvToolQuitDiscard == null) {

                break missingId;

            }

            id = R.id.tvToolQuitSave;

            AppCompatTextView tvToolQuitSave = rootView.findViewById(id);

            if (tvToolQuitSave == null) {

                break missingId;

            }

            return new LayoutToolQuitDialogBinding((LinearLayout) rootView, tvTipsDescription,

                    tvToolQuitCancel, tvToolQuitDiscard, tvToolQuitSave);

        }

        // Example: with tvToolQuitSave absent but the other three present, the earlier checks
        // pass, id is R.id.tvToolQuitSave, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
