package com.valrinor.common.system;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinor.nativedata.HashTagData;

/**
 * Sets up views the design screens share.
 */
public class ViewDataBinder {
    /** A web view that runs the 3D viewer page: scripts, storage, fitted to the screen. */
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /** The design pager's frame: as high as the screen is wide. */
    public static void setupView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = view.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
    }

    /** "12 Likes" style count text; the count stays on the view as its tag. */
    public static void setCountText(TextView tv, int labelRes, int count) {
        tv.setTag(count);
        tv.setText(count + " " + tv.getContext().getString(labelRes));
    }

    /** A design's hashtags in one row, or no row when it has none. */
    public static void setTags(RecyclerView list, final HashTagData[] tags) {
        if (tags == null || tags.length == 0) {
            list.setVisibility(View.GONE);
            return;
        }
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(12, 4, 12, 4);
                return new RecyclerView.ViewHolder(tv) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("#" + tags[position].getTagName());
            }

            @Override
            public int getItemCount() {
                return tags.length;
            }
        });
    }
}
