/*
 * Popup-style list of shopping products. On activity creation it registers on EventBus and posts a
 * getGalleryItem request. The product list arrives as an ArrayList event, is stored, and the
 * adapter is told to redraw. The adapter uses this fragment as its ProductFilter callback: it
 * pulls the list through getProducts and reports taps through onItemClick, which opens the product
 * site in BrowserActivity. Registration lasts until onDestroy.
 */
package com.valrinor.talvario.appdesign.ui.fragment.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.valrinor.BrowserActivity;
import com.evrinex.valrinor.R;
import com.valrinor.common.base.BasePopupStyleFragment;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.system.SystemHelper;
import com.valrinor.common.tools.CollectionUtils;
import com.valrinor.talvario.document.model.HSShoppingListProduct;
import com.valrinor.talvario.document.views.productlist.ProductFilter;
import com.valrinor.talvario.document.views.productlist.ProductListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListFragment extends BasePopupStyleFragment implements ProductFilter {

    private ProductListAdapter productAdapter = new ProductListAdapter();
    /**
     * Null until the first list event arrives; getProducts hands out this same reference.
     */
    private ArrayList<HSShoppingListProduct> products = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before posting the request lets a reply posted in response reach
        // onProductList.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.getGalleryItem, false));
        setItemCallback(this);

    }

    public static ProductListFragment newInstance(boolean isFromHotBrands) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        // The hot-brands flag is stored under the round_border key and read back in
        // fillContentView for the adapter's createView.
        bundle.putBoolean("round_border", isFromHotBrands);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setItemCallback(ProductFilter filter) {
        productAdapter.setCallback(filter);
    }

    public void refreshList() {
        productAdapter.notifyChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductList(ArrayList<HSShoppingListProduct> list) {
        products = list;
        refreshList();
    }

    @Override
    public void fillContentView(RelativeLayout parent) {
        boolean isFromHotBrands = getArguments().getBoolean("round_border");
        parent.addView(productAdapter.createView(getActivity(), parent, isFromHotBrands));
    }

    public void onHidden() {
        SystemHelper.reset(mContentView);
    }

    @Override
    public void onItemClick(View v) {
        // The row position comes from the view_tag_index tag and is looked up in the stored list
        // with CollectionUtils.get.
        int position = (int)v.getTag(R.id.view_tag_index);
        HSShoppingListProduct product = CollectionUtils.get(products, position);
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("site", product.getSiteUrl());
        intent.putExtra("source", "shoppingList");
        intent.putExtra("product_id", product.productId);
        intent.putExtra("vendor", product.vendor);
        intent.putExtra("removeContextExitItems", true);
        startActivity(intent);
    }

    @Override
    public ArrayList<HSShoppingListProduct> getProducts() {
        return products;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
