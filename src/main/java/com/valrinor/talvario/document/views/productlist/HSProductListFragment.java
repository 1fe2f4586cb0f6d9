/*
 * Shows a product list inside a popup-style fragment, with a ProductListAdapter building the
 * content and holding the filter. The round-border choice goes through the argument Bundle and is
 * read when the content is filled in.
 */
package com.valrinor.talvario.document.views.productlist;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.valrinor.talvario.helpers.views.HSFragmentPopupStyle;

public class HSProductListFragment extends HSFragmentPopupStyle {

    private ProductListAdapter presenter = new ProductListAdapter();

    public static HSProductListFragment newInstance(boolean roundBorder) {
        HSProductListFragment fragment = new HSProductListFragment();

        Bundle args = new Bundle();
        args.putBoolean("round_border", roundBorder);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFilter(ProductFilter filter) {
        presenter.setFilter(filter);
    }

    public void clearFilter() {
        presenter.clearFilter();
    }

    @Override
    public void fillContentView(RelativeLayout parent) {
        // getArguments() is not checked, so the fragment must come from newInstance.
        boolean roundBorder = getArguments().getBoolean("round_border");
        parent.addView(presenter.createView(getActivity(), parent, roundBorder));
    }
}
