/*
 * Shows a strip of product tag icons, one row per image URL in m_data. Each row is built in code
 * as a horizontal LinearLayout holding a spacer followed by a square image, and later reused by
 * child index. getView then starts an asynchronous download of the URL at that position into the
 * image.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.ImageDownloaderAsyncTask;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

import java.util.ArrayList;

/**
 * an adapter used for the product tag images
 */
public class ProductTagAdapter extends BaseAdapter {

    public final Context m_context;
    public ArrayList<String> m_data;

    public ProductTagAdapter(Context context, ArrayList<String> data) {
        m_context = context;
        m_data = data;
    }

    @Override
    public int getCount() {
        return m_data.size();
    }

    @Override
    public String getItem(int position) {
        return m_data.get(position);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ImageView imageView;
        LinearLayout item;
        if (convertView == null) {

            item = new LinearLayout(m_context);

            item.setOrientation(LinearLayout.HORIZONTAL);

            // add a spacer to the left side of the image to create spacing between the icons
            ImageView space = new ImageView(item.getContext());
            // Width is the bar spacing and height zero, so the spacer only adds a horizontal gap
            // before each icon.
            space.setLayoutParams(new LinearLayout.LayoutParams((int) m_context.getResources().getDimension(R.dimen.product_tag_bar_spacing), 0));

            // create image
            imageView = new ImageView(item.getContext());
            // Square image: both sides use product_tag_image_dim, truncated to whole pixels.
            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) m_context.getResources().getDimension(R.dimen.product_tag_image_dim), (int) m_context.getResources().getDimension(R.dimen.product_tag_image_dim)));

            // add image and spacing view
            item.addView(space);
            item.addView(imageView);

            view = item;
        } else {
            item = (LinearLayout) convertView;

            // Read only to keep the child order created above; index 1 must stay the image.
            ImageView space = (ImageView) item.getChildAt(0);
            imageView = (ImageView) item.getChildAt(1);
            view = convertView;
        }

        // reset image
        imageView.setBackground(null);

        // Positions past the list are reported to analytics and return the recycled row without
        // starting a download.
        if (position >= m_data.size()) {

            V1AnalyticsUtils.trackComplexAnalyticsEvent("Error-GetView out of bounds!",
                    "ProductTagAdapter",
                    "Position: " + String.valueOf(position),
                    "Count: " + String.valueOf(getCount()));

            return convertView;
        }

        String imageUrl = m_data.get(position);

        // Requires an Activity context because of the cast; tags read "product_tag_" plus the
        // position, e.g. "product_tag_0".
        ImageDownloaderAsyncTask asyncTask = new ImageDownloaderAsyncTask((Activity) m_context, "product_tag_" + position, false);
        asyncTask.setImageMethod = 0;
        asyncTask.setParamsAndExecute(imageUrl,
                imageView,
                (int) m_context.getResources().getDimension(R.dimen.product_tag_image_dim),
                (int) m_context.getResources().getDimension(R.dimen.product_tag_image_dim),
                true,
                null);

        return view;
    }
}
