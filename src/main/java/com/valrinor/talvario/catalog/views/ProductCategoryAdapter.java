/*
 * ListView adapter for the category column. Each row shows a category name, and the selected row
 * also shows an icon and an accent text colour. checkPosition marks the selected row, and
 * setPosition changes it and redraws the list. Row views are recycled, with a ViewHolder stored in
 * each view's tag.
 */
package com.valrinor.talvario.catalog.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.database.obj.Categories;
import com.evrinex.valrinor.util.NoLayoutRequestImageView;

import java.util.ArrayList;

public class ProductCategoryAdapter extends BaseAdapter {
    public ArrayList<Categories> categoriesList;
    public LayoutInflater inflater;
    /**
     * A value of -1 matches no position, so no row is selected.
     */
    public int checkPosition = -1;

    public ProductCategoryAdapter(Activity context, ArrayList<Categories> categoriesList) {
        inflater = LayoutInflater.from(context);
        this.categoriesList = categoriesList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder is read
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lst_catalog_categories_item_ar, parent, false);
            holder = new ViewHolder();
            holder.txt = (TextView) convertView.findViewById(R.id.txtCatName);
            holder.img = (NoLayoutRequestImageView) convertView.findViewById(R.id.imgIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txt.setText(categoriesList.get(position).getName());
        // Both branches set the visibility and the colour, because a recycled row may still carry
        // the previous row's selected state.
        if (position == checkPosition) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setTextColor(0xFF_FFCC00); //主题色
        } else {
            holder.img.setVisibility(View.INVISIBLE);
            holder.txt.setTextColor(Color.parseColor("#FF717171"));
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView txt;
        public NoLayoutRequestImageView img;

        private ViewHolder() {
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, although getItem does no such check.
        return categoriesList == null ? 0 : categoriesList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoriesList.get(position);
    }

    public void setPosition(int position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int positon) {
        // The item id is simply the row position.
        return positon;
    }
}
