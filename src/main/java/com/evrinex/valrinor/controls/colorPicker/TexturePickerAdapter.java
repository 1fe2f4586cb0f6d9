/*
 * Presents wallpaper textures as one bare ImageView per URL in m_data and downloads each image
 * into its view asynchronously. A view is recycled as is or created in code. It is then reset to a
 * centered placeholder logo before the position check and the download request.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.ImageDownloaderAsyncTask;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

import java.util.ArrayList;

public class TexturePickerAdapter extends BaseAdapter {

    public final Context m_context;
    public ArrayList<String> m_data;

    public TexturePickerAdapter(Context context, ArrayList<String> data) {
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
        if (convertView == null) {
            imageView = new ImageView(m_context);
            view = imageView;
        }
        else {
            // Any recycled view is treated as an ImageView, since this adapter creates only
            // ImageViews.
            imageView = (ImageView) convertView;
            view = convertView;
        }


        imageView.setBackground(null);
        // The placeholder stays visible until the download fills the view.
        imageView.setImageResource(R.drawable.logo_icon_home);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Positions past the list are logged to analytics and the recycled view is returned
        // without a download.
        if (position >= m_data.size()) {

            V1AnalyticsUtils.trackComplexAnalyticsEvent("Error-GetView out of bounds!",
                    "TexturePickerAdapter",
                    "Position: " + String.valueOf(position),
                    "Count: " + String.valueOf(getCount()));

            return convertView;
        }


        String imageUrl = m_data.get(position);

        // The context must be an Activity for this cast; the image is requested at the wallpaper
        // texture size.
        ImageDownloaderAsyncTask asyncTask = new ImageDownloaderAsyncTask((Activity) m_context, "wallpaper_" + position, false);
        asyncTask.setImageMethod = 0;
        asyncTask.setParamsAndExecute(imageUrl,
                imageView,
                (int) m_context.getResources().getDimension(R.dimen.paint_wallpaper_texture_width),
                (int) m_context.getResources().getDimension(R.dimen.paint_wallpaper_texture_height),
                true,
                null);

        return view;
    }
}
