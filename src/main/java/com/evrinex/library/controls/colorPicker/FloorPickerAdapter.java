/*
 * Shows one row for each flooring image of a single vendor record: the image, the collection and
 * wood texts, their titles and two separators. getView builds or reuses a row and resets it to a
 * default state: placeholder logo, plain text colour, no click handler, details hidden. It then
 * reveals the details only when that position's parameter map is not empty. When that position's
 * URL is not empty, it also makes both texts open the URL in BrowserActivity. The flooring,
 * parameter and URL lists are all read at the same position, and the row count comes from the
 * flooring list alone.
 */
package com.evrinex.library.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.library.AppResources;
import com.evrinex.library.BrowserActivity;
import com.evrinex.library.listeners.ImageDownloadListener;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.ImageLoader;
import com.evrinex.library.util.parsedObjects.FlooringParser;

public class FloorPickerAdapter extends BaseAdapter {
    /**
     * Used for colours, the Intent and the ImageLoader cast, so it must be an Activity.
     */
    final Context m_context;
    private final ColorPickerDialog m_ColorPickerDialog;
    /**
     * Its lists m_flooringList, m_parametersList and m_flooringUrls are read in parallel by row
     * position.
     */
    private FlooringParser.F_Vendor m_data;

    public FloorPickerAdapter(Context context, ColorPickerDialog colorPicker, FlooringParser.F_Vendor data) {
        m_context = context;
        m_data = data;
        m_ColorPickerDialog = colorPicker;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ImageView imageView;
        final View seperator1;
        final View seperator2;
        final TextView flooringCollection;
        final TextView flooringWood;
        final TextView flooringCollectionTitle;
        final TextView flooringWoodTitle;
        final RelativeLayout layout;

        if (convertView == null) {
            layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.flooring_with_name_item, null);

            imageView = (ImageView) layout.findViewById(AppResources.id.flooringImage);
            flooringCollection = (TextView)layout.findViewById(AppResources.id.flooringCollection);
            flooringWood = (TextView)layout.findViewById(AppResources.id.flooringWood);
            flooringCollectionTitle = (TextView)layout.findViewById(AppResources.id.flooringCollectionTitle);
            flooringWoodTitle = (TextView)layout.findViewById(AppResources.id.flooringWoodTitle);
            seperator1 = layout.findViewById(AppResources.id.flooringSeperator1);
            seperator2 = layout.findViewById(AppResources.id.flooringSeperator2);
        } else {
            // Recycled rows are read by child index. The first child must be a RelativeLayout
            // holding, in order: image, separator, collection title, collection, separator, wood
            // title, wood. Reordering the layout breaks this branch while the inflate branch keeps
            // working.
            layout = (RelativeLayout)convertView;
            RelativeLayout relativeLayout = (RelativeLayout)layout.getChildAt(0);
            imageView = (ImageView) relativeLayout.getChildAt(0);
            seperator1 = relativeLayout.getChildAt(1);
            flooringCollectionTitle = (TextView) relativeLayout.getChildAt(2);
            flooringCollection = (TextView)relativeLayout.getChildAt(3);
            seperator2 = relativeLayout.getChildAt(4);
            flooringWoodTitle = (TextView) relativeLayout.getChildAt(5);
            flooringWood = (TextView)relativeLayout.getChildAt(6);

        }

        // A recycled row may still carry the previous position's colours, listener and visibility,
        // so everything is reset before binding.
        initViews(imageView, flooringCollection, flooringWood, flooringCollectionTitle ,flooringWoodTitle, seperator1,  seperator2);

        // A position past the flooring list returns the passed convertView unchanged. If the
        // logging throws, the trace is printed and binding goes on.
        if(position >= m_data.m_flooringList.size())
        {
            try{
                Analytics.logEventValues(new String[]{"Error-GetView out of bounds!",
                        "FloorPickerAdapter",
                        "Position: " + String.valueOf(position),
                        "Count: " + String.valueOf(this.getCount())});

                return convertView;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        // An empty parameter map leaves the details hidden, as initViews left them.
        if(!m_data.m_parametersList.get(position).isEmpty())
        {
            showData(flooringCollection,flooringWood,flooringCollectionTitle,flooringWoodTitle,seperator1, seperator2);
        }

        final String flooringUrl = m_data.m_flooringUrls.get(position);
        // With no URL the texts keep the default colour and stay without a listener; with one,
        // both texts share a single listener.
        if (!"".equals(flooringUrl)) {
            View.OnClickListener textTextureListener  = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning off clicks on the tapped text stops repeated taps from starting more
                    // browser screens.
                    v.setClickable(false);

                    Analytics.logEvent("flooring brand visit", "visit_url", flooringUrl);

                    Intent i  = new Intent(m_context, BrowserActivity.class);
                    i.putExtra("site",flooringUrl);
                    i.putExtra("removeContextExitItems",true);
                    // Started from AppState's current activity with request code 0, carrying the
                    // URL as "site" and true as "removeContextExitItems".
                    AppState.getCurrentActivity().startActivityForResult(i, 0);
                }
            };

            flooringCollection.setTextColor(m_context.getResources().getColor(AppResources.color.C3a80a3));
            flooringCollection.setOnClickListener(textTextureListener);

            flooringWood.setTextColor(m_context.getResources().getColor(AppResources.color.C3a80a3));
            flooringWood.setOnClickListener(textTextureListener);
        }

        flooringCollection.setText(m_data.m_parametersList.get(position).get("Collection"));
        flooringWood.setText(m_data.m_parametersList.get(position).get("Wood"));
        final String imageUrl = m_data.m_flooringList.get(position);
        // A new loader is created on every bind, named from the position, for example "floor_3".
        // Its target size comes from the dimension resources, truncated to whole pixels.
        ImageLoader imageLoader = new ImageLoader((Activity) this.m_context, "floor_" + position, false);
        imageLoader.loadMode = 0;
        imageLoader.loadImage(imageUrl, imageView, (int) m_context.getResources().getDimension(AppResources.dimen.paint_wallpaper_texture_width),(int) m_context.getResources().getDimension(AppResources.dimen.paint_wallpaper_texture_height), true, null);
        imageLoader.onDownloadCompleteListener = new ImageDownloadListener() {
            @Override
            public void onImageDownloadComplete(ImageLoader loader, String uri) {
                imageView.setImageBitmap(null);
            }
        };

        return  layout;
    }


    /**
     * Puts a row back to its default look: the centred logo placeholder, text colour and left
     * alignment, no click listeners, and all detail views hidden.
     */
    private void initViews(ImageView imageView, TextView flooringCollection, TextView flooringWood, TextView flooringCollectionTitle ,TextView flooringWoodTitle, View seperator1, View seperator2) {

        // set background
        imageView.setBackgroundDrawable(null);
        // set image
        imageView.setImageResource(AppResources.drawable.logo_icon_home);

        // keep all images at a fixed size
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        flooringCollection.setTextColor(m_context.getResources().getColor(AppResources.color.text));
        flooringCollection.setGravity(Gravity.LEFT);
        flooringCollection.setOnClickListener(null);

        flooringWood.setTextColor(m_context.getResources().getColor(AppResources.color.text));
        flooringWood.setGravity(Gravity.LEFT);
        flooringWood.setOnClickListener(null);

        hideData(flooringCollection,flooringWood,flooringCollectionTitle,flooringWoodTitle, seperator1, seperator2);
    }

    /**
     * Shows both texts, both titles and both separators together.
     */
    private void showData(TextView flooringCollection, TextView flooringWood, TextView flooringCollectionTitle ,TextView flooringWoodTitle, View seperator1, View seperator2)
    {

        flooringCollection.setVisibility(View.VISIBLE);
        flooringWood.setVisibility(View.VISIBLE);
        flooringCollectionTitle.setVisibility(View.VISIBLE);
        flooringWoodTitle.setVisibility(View.VISIBLE);
        seperator1.setVisibility(View.VISIBLE);
        seperator2.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so hidden details take no space in the row.
     */
    private void hideData(TextView flooringCollection, TextView flooringWood, TextView flooringCollectionTitle ,TextView flooringWoodTitle, View seperator1, View seperator2)
    {
        flooringCollection.setVisibility(View.GONE);
        flooringWood.setVisibility(View.GONE);
        flooringCollectionTitle.setVisibility(View.GONE);
        flooringWoodTitle.setVisibility(View.GONE);
        seperator1.setVisibility(View.GONE);
        seperator2.setVisibility(View.GONE);
    }




    /**
     * With only one view type, any recycled convertView has this layout, which the index-based
     * lookups depend on.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public FlooringParser.F_Vendor getItem(int position) {
        return m_data;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        // The parameter and URL lists must have at least this many entries, or the lookups in
        // getView fail.
        return m_data.m_flooringList.size();
    }


}
