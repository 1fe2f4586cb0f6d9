/*
 * Adapts an array of share targets to rows that show each target's label and icon, reusing row
 * views through a ViewHolder kept in the view's tag. Every element of items must be a ResolveInfo,
 * as getView casts each one.
 */
package com.evrinex.valrinor.dialolgs;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;

public class ShareIntentListAdapter extends ArrayAdapter {

    public Object[] items;

    public int layoutId;
    public LayoutInflater inflater;

    public ShareIntentListAdapter(Activity context, int layoutId, Object[] items) {
        super(context, layoutId, items);
        this.items = items;
        this.layoutId = layoutId;
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; its two child views are
        // cached in the tag so later reuse skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.shareName);
            holder.image = (ImageView) convertView.findViewById(R.id.shareIcon);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Label and icon are loaded through the package manager each time a row is bound, whether
        // the view is new or recycled.
        holder.label.setText(((ResolveInfo) items[pos]).loadLabel(convertView.getContext().getPackageManager()).toString());
        holder.image.setImageDrawable(((ResolveInfo) items[pos]).loadIcon(convertView.getContext().getPackageManager()));

        return convertView;
    }

    public static class ViewHolder {
        public TextView label;
        public ImageView image;

        private ViewHolder() {}
    }
}
