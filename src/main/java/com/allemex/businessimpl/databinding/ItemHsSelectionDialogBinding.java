/*
 * Inflates or binds the item_hs_selection_dialog layout: a FrameLayout root holding one text view.
 * Both inflate overloads funnel into bind. bind finds that text view by ID and either wraps both
 * views in a new binding or throws with the ID it could not find.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class ItemHsSelectionDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvSelectionDialogItem;

    private ItemHsSelectionDialogBinding(@NonNull FrameLayout rootView,
                                         @NonNull AppCompatTextView tvSelectionDialogItem) {
        this.rootView = rootView;
        this.tvSelectionDialogItem = tvSelectionDialogItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHsSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHsSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the item root, not the parent, is returned, and the
        // parent only lends layout params. The addView below runs only when requested and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_hs_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHsSelectionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is stored before the lookup so that the code after the block can report it
            // when the view is absent.
            id = R.id.tvSelectionDialogItem;
            AppCompatTextView tvSelectionDialogItem = rootView.findViewById(id);
            if (tvSelectionDialogItem == null) {
                break missingId;
            }

            return new ItemHsSelectionDialogBinding((FrameLayout) rootView, tvSelectionDialogItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
