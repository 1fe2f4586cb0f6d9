/*
 * Binds page layouts supplied by the caller to a ViewPager. instantiateItem fills each page's
 * image and text from fixed resource arrays, wires its start button to the presenter, and adds the
 * page to the container; destroyItem removes it again. The page list alone sets the count, and
 * each page's key is the view itself.
 */
package com.evrinex.valrinor.splash.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.splash.presenter.GuidePresenter;

import java.util.List;

/** The guide's pages: each shows its picture and text; only the last one shows the start button. */
public class GuidePagerAdapter extends PagerAdapter {
    /**
     * Three pictures and three texts, matched by index. The modulo lookups cycle through them if
     * there are more pages, so a fifth page (position 4) gets the second image and text.
     */
    private static final int[] IMAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};
    private static final int[] TEXTS = {R.string.guide_page_1, R.string.guide_page_2, R.string.guide_page_3};
    private final Context context;
    private final GuidePresenter presenter;
    private final List<ConstraintLayout> pages;

    public GuidePagerAdapter(Context context, GuidePresenter presenter, List<ConstraintLayout> pages) {
        this.context = context;
        this.presenter = presenter;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ConstraintLayout page = pages.get(position);
        ((ImageView) page.findViewById(R.id.iv_guide)).setImageResource(IMAGES[position % IMAGES.length]);
        ((TextView) page.findViewById(R.id.tv_guide)).setText(context.getString(TEXTS[position % TEXTS.length]));
        View start = page.findViewById(R.id.btn_guide_start);
        // Only the last position shows the button: with three pages, only position 2.
        start.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
        // Every page gets the listener, but hidden buttons cannot be clicked.
        start.setOnClickListener(v -> presenter.onStartClick());
        // The same layout instance is added again whenever the pager recreates this position,
        // which works only because destroyItem removed it from the container first.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
