/*
 * Binds the views of the fragment_empty_room_list_v1 layout to typed, final fields so callers can
 * reach them without looking them up. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by ID in a fixed order and builds the binding only when all
 * four are found. Otherwise it throws, naming the first ID it could not find. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class FragmentEmptyRoomListV1Binding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, unlike the child views, which are public
     * fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView moreType;

    @NonNull
    public final FrameLayout roomTypeBar;

    @NonNull
    public final TRecyclerView roomTypeList;

    @NonNull
    public final ViewPager2 viewpager;

    private FragmentEmptyRoomListV1Binding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView moreType, @NonNull FrameLayout roomTypeBar,
            @NonNull TRecyclerView roomTypeList, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.moreType = moreType;
        this.roomTypeBar = roomTypeBar;
        this.roomTypeList = roomTypeList;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyRoomListV1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyRoomListV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated from it. Attachment
        // is done separately below, which keeps the returned view the layout root rather than the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_empty_room_list_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyRoomListV1Binding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the lookup in progress, so a break out of this block leaves it naming
        // the view that was not found. For example, a layout without roomTypeList stops with id =
        // R.id.roomTypeList after moreType and roomTypeBar were found.
        missingId: {
            id = R.id.moreType;
            AppCompatImageView moreType = rootView.findViewById(id);
            if (moreType == null) {
                break missingId;
            }

            id = R.id.roomTypeBar;
            FrameLayout roomTypeBar = rootView.findViewById(id);
            if (roomTypeBar == null) {
                break missingId;
            }

            id = R.id.roomTypeList;
            TRecyclerView roomTypeList = rootView.findViewById(id);
            if (roomTypeList == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentEmptyRoomListV1Binding((LinearLayout) rootView, moreType,
                    roomTypeBar, roomTypeList, viewpager);
        }
        // getResourceName gives the package:type/entry form, so the message names the layout ID
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
