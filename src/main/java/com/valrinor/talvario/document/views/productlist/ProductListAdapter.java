/*
 * Serves as both the RecyclerView adapter and the owner of the list view it inflates in
 * createView. It holds no product list: every count and bind asks the current ProductFilter again,
 * so the rows follow whatever the filter returns at that moment. notifyChanged refreshes the rows
 * and shows the empty text whenever the count is zero, and setFilter and clearFilter both call it.
 */
package com.valrinor.talvario.document.views.productlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.document.model.HSShoppingListProduct;
import com.valrinor.talvario.helpers.network.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The product list of a design: one row a product its filter supplies (thumb, title, brand, price);
 * a tap goes to the filter. Without a filter the list shows the empty text.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.Holder> {
    private ProductFilter filter;
    private boolean roundBorder;
    private View root;

    public void setFilter(ProductFilter filter) {
        this.filter = filter;
        // Redraws at once; before createView only the rows are notified, since there is no empty
        // view yet.
        notifyChanged();
    }

    public void setCallback(ProductFilter filter) {
        setFilter(filter);
    }

    public void clearFilter() {
        filter = null;
        notifyChanged();
    }

    /**
     * roundBorder is stored before the list is attached, so every holder built for this list gets
     * the rounded background.
     */
    public View createView(Activity activity, ViewGroup parent, boolean roundBorder) {
        this.roundBorder = roundBorder;
        root = LayoutInflater.from(activity).inflate(R.layout.document_product_list, parent, false);
        RecyclerView list = root.findViewById(R.id.product_list_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(this);
        notifyChanged();
        return root;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
        if (root != null) root.findViewById(R.id.product_list_empty).setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing filter and a null list from it both give an empty list, so the count reads 0 and
     * the empty text shows.
     */
    private List<HSShoppingListProduct> products() {
        ArrayList<HSShoppingListProduct> list = filter == null ? null : filter.getProducts();
        return list == null ? new ArrayList<HSShoppingListProduct>() : list;
    }

    @Override
    public int getItemCount() {
        return products().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_product_list_item, parent, false);
        if (roundBorder) v.setBackgroundResource(R.drawable.bg_round_border);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Reads the filter again, so its list must not shrink between getItemCount and this bind
        // without a notifyChanged.
        HSShoppingListProduct p = products().get(position);
        holder.title.setText(p.title);
        holder.brand.setText(p.brandName);
        holder.price.setText(p.price);
        // The thumb falls back from vendorThumb to the first image, then to null: no vendorThumb
        // and images [u1, u2] loads u1.
        ImageLoader.load(holder.thumb, p.vendorThumb != null ? p.vendorThumb : p.images.isEmpty() ? null : p.images.get(0));
        // The bound position is what the filter's onItemClick reads back under view_tag_index.
        holder.itemView.setTag(R.id.view_tag_index, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter is read at click time, so after clearFilter taps are ignored.
                if (filter != null) filter.onItemClick(v);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView title, brand, price;

        Holder(View v) {
            super(v);
            thumb = v.findViewById(R.id.product_thumb);
            title = v.findViewById(R.id.product_title);
            brand = v.findViewById(R.id.product_brand);
            price = v.findViewById(R.id.product_price);
        }
    }
}
