/*
 * Supplies a list or grid widget with one row per image URL in the list given at construction.
 * Each row is a horizontal LinearLayout holding a spacer ImageView followed by an ImageView, and
 * ImageLoader fills the second from that row's URL. getView builds this layout only when it has no
 * view to reuse; otherwise it finds the two children by index, so their order must stay as added.
 * getCount and getItem read the same list the caller passed in, which the adapter keeps by
 * reference.
 */
package com.evrinex.library.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.ImageLoader;

import java.util.ArrayList;

public class ProductTagAdapter extends BaseAdapter
{
    private final Context m_context;
    private ArrayList<String> m_data;

	/**
	 * The context must be an Activity, because getView casts it to one for ImageLoader.
	 */
	public ProductTagAdapter(Context context, ArrayList<String> data)
	{
		m_context = context;
        m_data = data;
	}

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        LinearLayout layout;
        ImageView imageView, barBackground;
        if (view == null)
        {
            layout = new LinearLayout(m_context);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            barBackground = new ImageView(layout.getContext());
            // The width comes from product_tag_bar_spacing and the height is 0, so the spacer
            // draws nothing and only pushes the image to the right by that width.
            LinearLayout.LayoutParams barParam = new LinearLayout.LayoutParams((int)m_context.getResources().getDimension(AppResources.dimen.product_tag_bar_spacing),0);
            barBackground.setLayoutParams(barParam);

            imageView = new ImageView(layout.getContext());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int)m_context.getResources().getDimension(AppResources.dimen.product_tag_image_dim), (int)m_context.getResources().getDimension(AppResources.dimen.product_tag_image_dim));
            imageView.setLayoutParams(param);

            layout.addView(barBackground);
            layout.addView(imageView);

        }
        else
        {
            layout = (LinearLayout)view;
            // Index 0 is the spacer and index 1 the image, matching the addView order used when
            // the row was built.
            barBackground = (ImageView)layout.getChildAt(0);
            imageView = (ImageView)layout.getChildAt(1);
        }
        // A reused row may still carry the previous row's background, so it is cleared before the
        // new image loads.
        imageView.setBackgroundDrawable(null);

        // Check if we are looking for a position that is out of bounds
        if(position >= m_data.size()){
            try {
                Analytics.logEvent(new String[]{"Error-GetView out of bounds!", "ProductTagAdapter", "Position: " + String.valueOf(position), "Count: " + String.valueOf(getCount()), });
                return view;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String imgURL = m_data.get(position);
        // The cache key depends on the position rather than the URL; position 3, for example,
        // gives "product_tag_3".
        ImageLoader imgLoader = new ImageLoader((Activity)m_context, "product_tag_" + position, false);
        imgLoader.defaultResourceId = 0;
        // Width and height both come from product_tag_image_dim, so each tag image is requested as
        // a square.
        imgLoader.loadImage(imgURL, imageView, (int)m_context.getResources().getDimension(AppResources.dimen.product_tag_image_dim), (int)m_context.getResources().getDimension(AppResources.dimen.product_tag_image_dim), true, null);
        
        return layout;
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
		// Every row reports id 0.
		return 0;
	}

    @Override
    public int getViewTypeCount()
    {
        // With a single view type, any view handed back for reuse was built by this getView, which
        // is what makes the casts there hold.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
