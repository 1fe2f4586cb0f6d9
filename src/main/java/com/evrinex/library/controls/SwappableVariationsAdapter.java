/*
 * Supplies item views for a list of colour variations, each showing an image loaded from the
 * variation's getIso() value and a background that marks whether it is the chosen one. getView
 * inflates or reuses an item view, loads the image through a new ImageLoader, and picks the
 * selected or unselected background by comparing the position with chosenVariantPosition.
 * setChosenVariantPosition stores a new choice and triggers a refresh so every visible item
 * recomputes its background.
 */
package com.evrinex.library.controls;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.ImageLoader;
import com.evrinex.library.util.parsedObjects.ColorVariation;

import java.util.ArrayList;

public class SwappableVariationsAdapter extends BaseAdapter {

    private final Context m_context;
    private ArrayList<ColorVariation> m_data;
    private int chosenVariantPosition = 0;
    /**
     * Holds a dimension resource id, whatever the constructor parameter is called; getView
     * resolves it with getDimension.
     */
    private int imageDimenResId;
    private int itemLayoutResId;
    private int selectedItemBgDrawableResId;
    private int unselectedItemBgDrawableResId;

    public SwappableVariationsAdapter(Context context, ArrayList<ColorVariation> data, int imageSizePixels,
                                      int itemLayoutId, int selectedItemBgId, int unselectedItemBgId) {
        super();
        m_context = context;
        m_data = data;
        imageDimenResId = imageSizePixels;
        itemLayoutResId = itemLayoutId;
        selectedItemBgDrawableResId = selectedItemBgId;
        unselectedItemBgDrawableResId = unselectedItemBgId;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        View itemView;
        RelativeLayout variationRL;
        ImageView variationIV;

        if(convertView == null){ // create

            // inflate new view
            itemView = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(itemLayoutResId, null);
            variationRL = (RelativeLayout)itemView.findViewById(AppResources.id.swappableVariationRL);
            variationIV = (ImageView)itemView.findViewById(AppResources.id.swappableVariationIV);
        }
        else { // reuse existing
            itemView = convertView;
            // Reused views are walked by child position, so the layout must keep the
            // RelativeLayout as the root's first child and the ImageView as that layout's first
            // child.
            variationRL = (RelativeLayout)((RelativeLayout) convertView).getChildAt(0);
            variationIV = (ImageView)variationRL.getChildAt(0);
        }

        // Out-of-range positions are logged and return the recycled view, which can be null; if
        // logging throws, execution falls through to m_data.get, which then throws.
        if(pos >= m_data.size()) {
            try {
                Analytics.trackEvent(new String[]{"Error-GetView out of bounds!", "SwappableVariationsAdapter",
                        "Position: " + String.valueOf(pos), "Count: " + String.valueOf(getCount())});
                return convertView;
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // fill data
        final String url = m_data.get(pos).getIso();

        // The cast needs the adapter's context to be an Activity, and a new ImageLoader is created
        // on every getView call.
        ImageLoader imageLoader = new ImageLoader((Activity)m_context, "SwappableVariation_" + pos, false);
        imageLoader.loadMode = 0;

        // The one resolved dimension is used for both width and height, giving a square image.
        int imageSize = (int)m_context.getResources().getDimension(imageDimenResId);
        imageLoader.loadImage(url, variationIV, imageSize, imageSize, true, null);

        if(pos == chosenVariantPosition){
            variationRL.setBackgroundResource(selectedItemBgDrawableResId);
        }
        else{
            variationRL.setBackgroundResource(unselectedItemBgDrawableResId);
        }

        return itemView;
    }

    @Override
    public int getCount() {
        return m_data.size();
    }

    @Override
    public ColorVariation getItem(int index) {

        return m_data.get(index);
    }

    /**
     * Every item reports id 0 and there is a single view type, so any recycled view has the same
     * layout.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int index) {
        return 0;
    }

    /**
     * notifyDataSetChanged makes the list call getView again, repainting both the old and the new
     * chosen backgrounds.
     */
    public void setChosenVariantPosition(int position){
        chosenVariantPosition = position;
        notifyDataSetChanged();
    }

    public int getChosenVariantPosition(){
        return chosenVariantPosition;
    }
}
