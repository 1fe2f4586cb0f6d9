/*
 * Holds the design stream's shared state in a lazily created singleton: the row list, a count of
 * items read with a limit, reusable FrameLayout params for bottom and top-corner placement, and
 * spacing values. The constructor reads margins and spacing from the application context's
 * dimension resources, so that context must exist before getInstance is first called. getInstance
 * runs reset once after creating the instance. The inflater stays null until setInflater supplies
 * one.
 */
package com.evrinex.valrinor.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;

import java.util.ArrayList;

/**
 * Holds DesignStream need values
 */
public class DesignStreamUtils {
    
    //singleton
    public static DesignStreamUtils instance;
    /**
     * Lock held by getInstance while it creates the instance.
     */
    public static Object monitorLock = new Object();
    
    /**
     * the main data base array that holds all the design entries
     */
    public ArrayList<?> rowDataArrayToAdapter = new ArrayList<Object>();
    
    /**
     * how much items was read
     */
    public int itemsCounter = 0;
        
    /**
     * limit of how much items to read
     */
    public int totalNumberOfItems = Integer.MAX_VALUE;
    
    /**
     * The layout params for the bottom view
     */
    public FrameLayout.LayoutParams bottomElementParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            (int) ValriNorApplication.getContext().getResources().getDimension(R.dimen.designstream_bottom_bck_height), Gravity.BOTTOM);
    
    /**
     * pad for the image at the bottom
     */
    public FrameLayout.LayoutParams bottomLeftLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT
            );
    
    /**
     * top left article
     */
    public FrameLayout.LayoutParams topLeftArticleLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT
            );
    
    /**
     * top center article
     */
    public FrameLayout.LayoutParams topCenterArticleLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL
            );
    
    /**
     * top right article
     */
    public FrameLayout.LayoutParams topRightArticleLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT
            );
    
    /**
     * the space between main elements
     */
    public static int SPACE = 12;
    
    /**
     * The spacing between elements according to their internal view
     */
    public int elementsSpacing;
    
    /**
     * layout inflater
     */
    public LayoutInflater inflater;
    
    /**
     * The field initializers give only size and gravity, so the margins are filled in here; the
     * bottom-left params get the same pad on the bottom and on the left.
     */
    public DesignStreamUtils(){
    	((FrameLayout.LayoutParams)bottomLeftLayoutParams).bottomMargin = (int) ValriNorApplication.getContext().getResources().getDimension(R.dimen.designstream_bottom_user_image_pad);
        ((FrameLayout.LayoutParams)bottomLeftLayoutParams).leftMargin = (int) ValriNorApplication.getContext().getResources().getDimension(R.dimen.designstream_bottom_user_image_pad);
    	((FrameLayout.LayoutParams)topLeftArticleLayoutParams).topMargin = (int) ValriNorApplication.getContext().getResources().getDimension(R.dimen.design_stream_article_item_top_margin);    	
        // getDimensionPixelSize rounds to whole pixels, while the casts above truncate; for
        // example 10.6px gives 11 here but 10 above.
        elementsSpacing = ValriNorApplication.getContext().getResources().getDimensionPixelSize(R.dimen.elements_small_spacing);
        // SPACE is static, so each construction replaces the class-wide value; code reading it
        // before the first instance exists sees the default of 12.
        SPACE = (int) ValriNorApplication.getContext().getResources().getDimension(R.dimen.design_stream_space);
    }
    
    public void setInflater(LayoutInflater inflater){
    	this.inflater = inflater;
    }

    public static DesignStreamUtils getInstance(){
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null){
            synchronized (monitorLock){
                if (instance == null){
                    instance = new DesignStreamUtils();
                    instance.reset();                    
                }
            }
        }
        
        return instance;
    }
    
    
    
    
    /**
     * Starts a fresh read with no items counted and no limit; the row list and the layout params
     * are left as they are.
     */
    public void reset(){
        itemsCounter = 0;
        totalNumberOfItems = Integer.MAX_VALUE;
    }
}
