/*
 * Binds the pager and the position indicator, builds the pager adapter from the data the presenter
 * passes in, and on each page change updates the indicator and resets the zoom of the page just
 * left. currentPosition tracks the selected page so that the listener knows which fragment to
 * reset.
 */
package com.talvario.android.gallery.browse;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BaseUI;
import com.talvario.android.gallery.utils.Utils;

import java.util.List;

public class BrowseGalleryUI extends BaseUI<BrowseGalleryPresenter> {

    public ViewPager viewPager;
    public AppCompatTextView tvIndicator;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public BrowseGalleryPagerAdapter pagerAdapter;

    public int currentPosition;

    public BrowseGalleryUI(BaseMvpActivity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = mContext.findViewById(R.id.vpBrowseGallery);
        tvIndicator = mContext.findViewById(R.id.tvBrowseGalleryIndicator);
    }

    public void setBrowseGalleryData(List<String> dataList, int initPosition) {
        currentPosition = initPosition;
        int total = dataList.size();
        // With zero or one photo the indicator is hidden, though its text is still set.
        if (total <= 1) {
            tvIndicator.setVisibility(View.GONE);
        }
        tvIndicator.setText(formatIndicateText(initPosition, total));

        // Removing the old listener stops a repeated call from leaving two listeners that both
        // update the indicator.
        if (onPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }

        boolean shareElementTransition = mContext.getIntent().getBooleanExtra("__KEY_BROWSE_GALLERY_TRANSITION", false);
        pagerAdapter = new BrowseGalleryPagerAdapter(mContext.getSupportFragmentManager(), dataList, initPosition, shareElementTransition);
        viewPager.setAdapter(pagerAdapter);
        // Jumps straight to the start page without a scroll animation, so that this page is the
        // one shown first.
        viewPager.setCurrentItem(initPosition, false);

        onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // total is the list size captured when setBrowseGalleryData ran.
                tvIndicator.setText(formatIndicateText(position, total));
                // Example: moving from page 2 to page 3 with five photos shows "4/5" and resets
                // the fragment at position 2.
                int previousPosition = currentPosition;
                currentPosition = position;
                // Restore the zoom state of the page that was just left
                BrowsePhotoFragment fragment = pagerAdapter.getFragment(previousPosition);
                if (fragment != null) {
                    fragment.resetImage();
                }
            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @NonNull
    public CharSequence formatIndicateText(int currentIndex, int total) {
        // For index 2 of 5 this builds "3/5", with "3" at 18 dp and "/5" at 14 dp; the index is
        // shown one-based.
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(String.valueOf(currentIndex + 1));
        int start = text.length();
        text.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.append("/").append(String.valueOf(total));
        text.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 14)), start, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }
}
