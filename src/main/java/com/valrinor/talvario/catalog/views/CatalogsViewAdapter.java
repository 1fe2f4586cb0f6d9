/*
 * Binds CatalogDisplayItems into grid cells. It registers a layout for view type 1, the product
 * cell, and one for view type 3. Created holders get their icon height fixed, and binding fills in
 * the image URLs, the name and a click target.
 */
package com.valrinor.talvario.catalog.views;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.catalog.models.CatalogDisplayItem;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.valrinor.talvario.helpers.views.HSRecyclerViewAdapter;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class CatalogsViewAdapter extends HSRecyclerViewAdapter<CatalogDisplayItem, HSRecyclerItemViewHolder> {

    /**
     * A value of 0 leaves the icon height as inflated.
     */
    public int mItemHeight = 0;

    public CatalogsViewAdapter() {
        addItemType(1, R.layout.girdview_list_item_ar);
        addItemType(3, R.layout.container_no_more);
    }

    public void setItemHeight(int height) {
        mItemHeight = height;
    }

    @NonNull
    @Override
    public HSRecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The height is set once at creation because holders are recycled; this also skips the
        // layout pass when the height already matches.
        HSRecyclerItemViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ImageView productIcon = viewHolder.getView(R.id.product_icon);
        // Skips holders without a product_icon view, and skips all resizing until a positive
        // height has been set.
        if (productIcon != null && mItemHeight > 0) {
            ViewGroup.LayoutParams vgl = productIcon.getLayoutParams();
            if (vgl.height != mItemHeight) {
                vgl.height = mItemHeight;
                productIcon.setLayoutParams(vgl);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HSRecyclerItemViewHolder holder, int position) {
        // Only product cells are filled; cells of other types stay as inflated.
        if (holder.getItemViewType() == 1) {
            CatalogDisplayItem dataItem = getItem(position);
            TUrlImageView productIcon = holder.getView(R.id.product_icon);
            TUrlImageView brandIcon = holder.getView(R.id.brand_icon);
            productIcon.setImageUrl(dataItem.getProductIcon());
            brandIcon.setImageUrl(dataItem.getVendorIcon());
            holder.setText(R.id.product_name, dataItem.getProductName());
            // The click target is the whole content container, tagged with its adapter position.
            setOnClickListener(holder.getView(R.id.product_content_container), position);
        }
    }
}
