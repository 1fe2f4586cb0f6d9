package com.valrinor.talvario.document.views.productlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.document.model.HSShoppingListProduct;

import java.util.ArrayList;

/**
 * The list of the products placed in a design, one row a product (title and brand); the callback
 * supplies the products and opens the tapped one.
 */
public class ProductListAdapter extends BaseAdapter {
    private ProductFilter callback;

    public void setCallback(ProductFilter filter) {
        callback = filter;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public View createView(Context context, ViewGroup parent, boolean isRoundBorder) {
        ListView list = new ListView(context);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(this);
        return list;
    }

    private ArrayList<HSShoppingListProduct> products() {
        ArrayList<HSShoppingListProduct> list = callback == null ? null : callback.getProducts();
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return products().size();
    }

    @Override
    public HSShoppingListProduct getItem(int position) {
        return products().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        HSShoppingListProduct product = getItem(position);
        row.setText(product.brandName == null ? product.title : product.title + "\n" + product.brandName);
        row.setTag(R.id.view_tag_index, position);
        row.setOnClickListener(v -> {
            if (callback != null) callback.onItemClick(v);
        });
        return row;
    }
}
