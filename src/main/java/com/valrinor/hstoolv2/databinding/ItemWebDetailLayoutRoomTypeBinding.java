/*
 * Exposes the three TextViews tvAdd, tvDescription and tvName from the LinearLayout root of the
 * room type item layout. inflate builds the tree, attaches it when asked, and then delegates to
 * bind. bind looks each child up in field order and throws on the first gap, so only a fully
 * resolved tree yields an instance.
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

import com.valrinor.hstoolv2.R;

/**
 * A view Binding class for the layout resource {@code item_web_detail_layout_room_type.xml}.
 */
public final class ItemWebDetailLayoutRoomTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    private ItemWebDetailLayoutRoomTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAdd, @NonNull TextView tvDescription, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWebDetailLayoutRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWebDetailLayoutRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only shapes the root's layout params; the view joins parent only
        // through the addView call below.
        View root = inflater.inflate(R.layout.item_web_detail_layout_room_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWebDetailLayoutRoomTypeBinding bind(@NonNull View rootView) {
        int id;

        missingId: {

            // Checks run tvAdd, tvDescription, tvName; the first one missing decides the error,
            // even if later ones are missing too.
            id = R.id.tvAdd;

            TextView tvAdd = rootView.findViewById(id);

            if (tvAdd == null) {

                break missingId;

            }

            id = R.id.tvDescription;

            TextView tvDescription = rootView.findViewById(id);

            if (tvDescription == null) {

                break missingId;

            }

            id = R.id.tvName;

            TextView tvName = rootView.findViewById(id);

            if (tvName == null) {

                break missingId;

            }

            // All three lookups succeeded, so each field receives a non-null view.
            return new ItemWebDetailLayoutRoomTypeBinding((LinearLayout) rootView, tvAdd,

                    tvDescription, tvName);

        }

        // For instance, with tvAdd and tvDescription both missing, the first check breaks out and
        // only tvAdd is reported.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
