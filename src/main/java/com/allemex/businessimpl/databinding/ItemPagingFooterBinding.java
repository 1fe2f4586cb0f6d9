/*
 * Inflates or binds the item_paging_footer layout, holding its FrameLayout root, a nested
 * FrameLayout and a text view. inflate produces the view tree and passes it to bind. bind resolves
 * loadingContainer, then tvFooter, and throws with the first ID not found, so a constructed
 * binding never holds a null view.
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

public final class ItemPagingFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final AppCompatTextView tvFooter;

    private ItemPagingFooterBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout loadingContainer,
                                    @NonNull AppCompatTextView tvFooter) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.tvFooter = tvFooter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves parent null, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand rather than by the inflater, so bind always receives
        // the inflated root. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_paging_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagingFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If loadingContainer is absent the block exits at once, so tvFooter is not looked up
            // and the message names R.id.loadingContainer.
            id = R.id.loadingContainer;
            FrameLayout loadingContainer = rootView.findViewById(id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.tvFooter;
            AppCompatTextView tvFooter = rootView.findViewById(id);
            if (tvFooter == null) {
                break missingId;
            }

            return new ItemPagingFooterBinding((FrameLayout) rootView, loadingContainer,
                    tvFooter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
