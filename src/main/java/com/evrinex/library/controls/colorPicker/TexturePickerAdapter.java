/*
 * Supplies a widget with one texture tile per image URL in the list given at construction. Each
 * tile is a single ImageView that first shows a centered placeholder logo. ImageLoader then
 * fetches the URL at the paint_wallpaper_texture width and height, and a download listener sets
 * the bitmap to null once the download completes. Views handed back by the widget are reused as
 * they are.
 */
package com.evrinex.library.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrinex.library.AppResources;
import com.evrinex.library.listeners.ImageDownloadListener;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.ImageLoader;

import java.util.ArrayList;

public class TexturePickerAdapter extends BaseAdapter
{
    private final Context m_context;
    private ArrayList<String> m_data;

	public TexturePickerAdapter(Context context, ArrayList<String> data)
	{
		m_context = context;
        m_data = data;
	}

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Declared final so the anonymous download listener below can capture it.
        final ImageView imageView;
        if (view == null)
        {
            imageView = new ImageView(m_context);
        }
        else
            imageView = (ImageView)view;
        // A reused view still shows the previous tile's texture, so it is reset to the placeholder
        // before loading. CENTER_INSIDE keeps the logo within the view's bounds without enlarging
        // it.
        imageView.setBackgroundDrawable(null);
        imageView.setImageResource(AppResources.drawable.logo_icon_home);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Check if we are looking for a position that is out of bounds
        if(position >= m_data.size()){
            try {
                Analytics.logEvent(new String[]{"Error-GetView out of bounds!", "TexturePickerAdapter", "Position: " + String.valueOf(position), "Count: " + String.valueOf(getCount()), });
                return view;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String imgURL = m_data.get(position);
        // The cache key is built from the position, so position 2 gives "wallpaper_2" whatever its
        // URL.
        ImageLoader imgLoader = new ImageLoader((Activity)m_context, "wallpaper_" + position, false);
        imgLoader.defaultResourceId = 0;
        imgLoader.loadImage(imgURL, imageView, (int)m_context.getResources().getDimension(AppResources.dimen.paint_wallpaper_texture_width), (int)m_context.getResources().getDimension(AppResources.dimen.paint_wallpaper_texture_height), true, null);
        // Clear the placeholder logo once the download has finished
        imgLoader.downloadListener = new ImageDownloadListener() {
            @Override
            public void onImageDownloadComplete(com.evrinex.library.util.ImageLoader loader, String strURL) {
                imageView.setImageBitmap(null);
            }
        };
        
        return imageView;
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
		// Every tile reports id 0.
		return 0;
	}

    @Override
    public int getViewTypeCount()
    {
        // Only one view type exists, which is why getView can cast any reused view straight to
        // ImageView.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

	

}
