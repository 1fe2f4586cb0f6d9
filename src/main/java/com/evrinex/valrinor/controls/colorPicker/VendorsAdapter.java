/*
 * Lists paint vendors as rows with a downloaded icon and highlights one selected row. getView uses
 * a view holder stored in each row's tag, resets the row, downloads the vendor icon, and wires the
 * icon and the row to report the position to the owning ColorPickerDialog. The row at pressedRow
 * gets a gray background and, when the vendor has a URL, a visible more-info link that opens it.
 * setPressedRow moves that index and forces a rebind.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.ImageDownloaderAsyncTask;
import com.evrinex.valrinor.util.Utils;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

import java.util.ArrayList;

public class VendorsAdapter extends ArrayAdapter<ColorPickerDialog.VendorData>{
    /**
     * Replaced in the constructor by the same list handed to the ArrayAdapter superclass, so
     * getCount and m_data agree while both refer to it.
     */
    public ArrayList<ColorPickerDialog.VendorData> m_data = new ArrayList<ColorPickerDialog.VendorData>();
    public Context context;

    /**
     * Starts at 0, so the first vendor is highlighted until setPressedRow is called.
     */
    public int pressedRow = 0;
    public ColorPickerDialog dialog;


    public VendorsAdapter(Context context, ArrayList<ColorPickerDialog.VendorData> data, ColorPickerDialog dialog) {
        super(context, R.layout.lst_vendors_item, data);
        this.context = context;
        this.m_data = data;
        this.dialog = dialog;

        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // view holder pattern
        VendorsViewHolder viewHolder;

        if (convertView == null) {

            // getContext() is cast to Activity, so the adapter must be created with an Activity
            // context.
            LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
            convertView = inflater.inflate(R.layout.lst_vendors_item, null);

            // Create ViewHolder
            viewHolder = new VendorsViewHolder();

            //cache children to ViewHolder
            viewHolder.vendorIcon = (ImageButton) convertView.findViewById(R.id.vendorIcon);
            viewHolder.vendorsItem = (RelativeLayout) convertView.findViewById(R.id.vendorsItem);
            viewHolder.vendorMoreInfo = (TextView) convertView.findViewById(R.id.vendorMoreInfo);

            // Storing the holder in the tag lets recycled rows skip findViewById; every recycled
            // row is expected to carry this holder.
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (VendorsViewHolder) convertView.getTag();
        }

        //reset the row views
        convertView.setOnClickListener(null);

        viewHolder.vendorIcon.setBackground(null);
        viewHolder.vendorsItem.setBackground(null);
        // Default bottom gap between rows; only a pressed row with a URL removes it, so its link
        // sits directly below.
        viewHolder.vendorsItem.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.valrinor_base_dialog_spacing));
        viewHolder.vendorMoreInfo.setVisibility(View.GONE);
        viewHolder.vendorMoreInfo.setOnClickListener(null);

        // Out-of-range positions are logged and return the reset row without vendor data.
        if (position >= m_data.size()) {

            V1AnalyticsUtils.trackComplexAnalyticsEvent("Error-GetView out of bounds!",
                    "VendorsAdapter",
                    "Position: " + String.valueOf(position),
                    "Count: " + String.valueOf(getCount()));


            return convertView;
        }

        final ColorPickerDialog.VendorData vendorData = m_data.get(position);

        String imageUrl = vendorData.icon;

        ImageDownloaderAsyncTask asyncTask = new ImageDownloaderAsyncTask((Activity) context, "vendor_" + position, false);
        asyncTask.setImageMethod = 1;
        // The icon is square, both sides using paint_dialog_col2_image_width, rounded to whole
        // pixels by getDimensionPixelSize.
        int vendorItemIconSize = context.getResources().getDimensionPixelSize(R.dimen.paint_dialog_col2_image_width);

        asyncTask.setParamsAndExecute(imageUrl,
                viewHolder.vendorIcon,
                vendorItemIconSize, vendorItemIconSize,
                true,
                null);

        // Tapping the icon or anywhere on the row makes the same call; the icon needs its own
        // listener because an ImageButton consumes its own clicks instead of passing them to the
        // row.
        viewHolder.vendorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setOnListVendorsItemSelected(position);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setOnListVendorsItemSelected(position);
            }
        });


        // Example: after setPressedRow(2), the rebind gives row 2 a gray background and, if its
        // url is non-null, zero bottom padding and the visible link.
        if (position == pressedRow) {

            if( vendorData.url != null ) {
                // disable bottom padding between items
                viewHolder.vendorsItem.setPadding(0, 0, 0, 0);

                // show more info on vendor url
                viewHolder.vendorMoreInfo.setVisibility(View.VISIBLE);
                viewHolder.vendorMoreInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //send Analytics event
                        V1AnalyticsUtils.trackAnalyticsEventWithCategory("vendor link", "site", vendorData.url);
                        Utils.h5View(v.getContext(), vendorData.url);
                    }
                });
            }


            viewHolder.vendorsItem.setBackgroundColor(context.getResources().getColor(R.color.light_gray));


        }


        if ( (vendorData.url == null) ){
            // hide more info
            viewHolder.vendorMoreInfo.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * notifyDataSetChanged makes the list call getView again, so the reset clears the old
     * highlight and the new row is highlighted.
     */
    public void setPressedRow(int row){
        pressedRow = row;
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public static class VendorsViewHolder {
        public ImageButton vendorIcon;
        public RelativeLayout vendorsItem;
        public TextView vendorMoreInfo;
    }

}
