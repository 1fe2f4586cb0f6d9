/*
 * A horizontal, vertically centred row of up to three avatar images, each after the first
 * overlapping the one before it. createHead sizes every head from mSize, which WH sets and which
 * starts at 0. For that reason WH must be called before setHeadList.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.network.ImageLoader;

import java.util.List;

@Keep
public class LikeHeadListView extends LinearLayout {


    private int mSize;

    public LikeHeadListView(Context context) {
        super(context);
        init();
    }

    public LikeHeadListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeHeadListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    public void setHeadList(List<String> list) {
        // Old heads are removed even when list is null, so passing null clears the row.
        removeAllViews();
        if (list == null) return;
        // A list of 5 URLs shows the first 3; an empty list leaves the row empty.
        int count = list.size() < 3 ? list.size() : 3;
        for (int i = 0; i < count; i++) {
            addView(createHead(list.get(i), i == 0));
        }

    }

    /**
     * Returns this for chaining; heads already added keep their old size.
     */
    public LikeHeadListView WH(int dp) {
        mSize = dp;
        return this;
    }

    private View createHead(String url, boolean isFirst) {
        ImageView imageView = new ImageView(getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mSize, mSize);
        if (!isFirst) {
            // With size 40 each later head gets a -20 left margin, so neighbours overlap by half.
            params.setMargins(-mSize / 2, 0, 0, 0);
        }
        imageView.setLayoutParams(params);
        ImageLoader.loadAvatar(imageView, url, R.drawable.ic_face);
        return imageView;
    }
}
