/*
 * Pairs the full-screen photo pager with its presenter: the presenter owns the design list and the
 * current position, and reports the shown design's like state to the view through setLiked.
 */
package com.valrinor.talvario.appdesign.model.contract;

import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import com.valrinor.common.base.Design;

import java.util.List;

/**
 * The full-screen photo pager of app designs.
 */
public interface AppDesignShowContract {
    interface View {
        void setLiked(boolean isLike);
    }

    interface Presenter {
        ViewPager.OnPageChangeListener getPageChangeListener();

        List<Design> getDesigns();

        int getCurrentPosition();

        void share(android.view.View v);

        void like(boolean isLiked);

        void onBitmapLoaded(Bitmap bmp);

        void release();
    }
}
