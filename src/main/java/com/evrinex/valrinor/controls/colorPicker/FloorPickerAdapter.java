/*
 * Fills a list with one row per flooring item of a single vendor, each row an image with a title.
 * The vendor object supplies three lists read at the same position: image URLs, titles and product
 * URLs. getView reuses or inflates a row and resets it to a placeholder state. It then shows the
 * title, turns it into a link when a URL exists, and starts an asynchronous image download into
 * the image view.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.ImageDownloaderAsyncTask;
import com.evrinex.valrinor.util.Utils;
import com.evrinex.valrinor.util.parsedObjects.FlooringParser;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

/**
 * An adapter used for flooring brands fast-pick
 */
public class FloorPickerAdapter extends BaseAdapter {

    public final Context m_context;
    /**
     * m_titleList and m_flooringUrls are read at each position counted by m_flooringList, so both
     * must be at least as long as m_flooringList.
     */
    public FlooringParser.F_Vendor m_data;

    public final ColorPickerDialog m_ColorPickerDialog;

    public FloorPickerAdapter(Context context, ColorPickerDialog colorPickerDialog, FlooringParser.F_Vendor data) {
        m_context = context;
        m_data = data;
        m_ColorPickerDialog = colorPickerDialog;
    }

    @Override
    public int getCount() {
        return m_data.m_flooringList.size();
    }

    /**
     * Every position returns the whole vendor, not one flooring entry.
     */
    @Override
    public FlooringParser.F_Vendor getItem(int position) {
        return m_data;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ImageView imageView;
        TextView textView;
        RelativeLayout item;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // inflate a "flooring with Name" layout which is an image and Text box
            item = (RelativeLayout) inflater.inflate(R.layout.flooring_with_name_item, null);

            imageView = (ImageView) item.findViewById(R.id.flooringImage);
            textView = (TextView) item.findViewById(R.id.flooringName);

            view = item;
        } else {
            // A recycled row is read by child index, so the layout must keep the image as its
            // first child and the title as its second.
            item = (RelativeLayout) convertView;
            imageView = (ImageView) item.getChildAt(0);
            textView = (TextView) item.getChildAt(1);
            view = convertView;
        }

        // reset image and text
        imageView.setBackground(null);
        imageView.setImageResource(R.drawable.logo_icon_home);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER); // make title in center
        // Hidden by default; it becomes visible below only when the title at this position is
        // non-empty.
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(null);

        // send event in case we have more elements for getView than exists
        if (position >= m_data.m_flooringList.size()) {
            try {
                V1AnalyticsUtils.trackComplexAnalyticsEvent("Error-GetView out of bounds!",
                        "FloorPickerAdapter",
                        "Position: " + String.valueOf(position),
                        "Count: " + String.valueOf(getCount()));

                // The row is returned without any title, link or image request.
                return convertView;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // if name is not empty show it
        if (!"".equals(m_data.m_titleList.get(position))) {
            textView.setVisibility(View.VISIBLE);
        }

        // if URl is not empty, show it like a link and attach on click event
        final String flooringUrl = m_data.m_flooringUrls.get(position);
        // Titles with an empty URL keep the black text and no click listener from the reset above.
        if (!"".equals(flooringUrl)) {
            textView.setTextColor(m_context.getResources().getColor(R.color.C3a80a3));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setClickable(false); // avoid multiple clicks of user

                    //send Analytics event
                    V1AnalyticsUtils.trackAnalyticsEventWithCategory("flooring brand visit", "visit_url", flooringUrl);

                    // Reached once per bound row, as the tapped view is made non-clickable first.
                    Utils.h5View(v.getContext(), flooringUrl);
                }
            });
        }

        // set text for the flooring
        textView.setText(m_data.m_titleList.get(position));

        // create async call for getting the image
        String imageUrl = m_data.m_flooringList.get(position);
        // The context is cast to Activity, so this adapter must be built with an Activity context;
        // the tag joins "floor_" and the position, e.g. "floor_3" for the fourth row.
        ImageDownloaderAsyncTask asyncTask = new ImageDownloaderAsyncTask((Activity) m_context, "floor_" + position, false);
        asyncTask.setImageMethod = 0;

        // The target size is the wallpaper texture width and height, truncated to whole pixels by
        // the int cast.
        asyncTask.setParamsAndExecute(imageUrl,
                imageView,
                (int) m_context.getResources().getDimension(R.dimen.paint_wallpaper_texture_width),
                (int) m_context.getResources().getDimension(R.dimen.paint_wallpaper_texture_height),
                true,
                null);

        return view;
    }


}
