/*
 * Lists a hashtag's designs in a vertical list page by page and remembers which design the user
 * picked. loadHashTag sends the tag detail flow request for a tag and filter and turns each
 * returned design into an Item. The result is posted through the Handler to showPage, which
 * replaces or appends the list and toggles the empty text. A scroll that reaches the bottom asks
 * for the next page with the last tag and filter. setHandler must be called before any load, and
 * createView before results arrive or they are dropped; release detaches the views and cancels
 * pending posts.
 */
package com.valrinor.talvario.designing.hashtag;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.hscommunity.mvi.data.request.TagDetailFlowRequest;

import java.util.ArrayList;

/**
 * One page of a hashtag's designs (filter 0 newest, 1 most liked) from the server's
 * hashtag.design.list.v1.get; the next page loads at the end of the list. A tap picks one design.
 */
public class HashTagController {

    private static final int PAGE_SIZE = 20;

    /**
     * Shared by the adapter and getItems; within this class only showPage changes it, and showPage
     * runs on the Handler's thread.
     */
    private final ArrayList<Item> items = new ArrayList<>();

    private HashTagData2 hashTagData;

    private Handler handler;

    private Activity activity;

    private RecyclerView recyclerView;

    private TextView emptyView;

    private DesignAdapter adapter;

    private String hashTagId;

    private int hashTagFilter;

    /**
     * Last page shown, 1-based; a load-more asks for pageNo + 1.
     */
    private int pageNo;

    private boolean hasMore;

    /**
     * Set when a request starts and cleared in showPage, so repeated scroll events at the bottom
     * do not send a second request for the same page.
     */
    private boolean loading;

    /**
     * Adapter position of the picked design, -1 for none; a newly shown first page resets it.
     */
    private int selectedPosition = -1;

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hs_fragment_hashtag, container, false);
        recyclerView = view.findViewById(R.id.rv_hashtag_designs);
        emptyView = view.findViewById(R.id.tv_hashtag_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new DesignAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom and also for a list too short to
                // scroll, so a short first page with more pages loads the next one on the first
                // scroll event.
                if (hasMore && !loading && !rv.canScrollVertically(1)) {
                    loadHashTag(hashTagId, hashTagFilter, true);
                }
            }
        });
        return view;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void setHashTagData(HashTagData2 hashTagData) {
        this.hashTagData = hashTagData;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void loadHashTag(String hashTagId, int hashTagFilter, boolean loadMore) {
        this.hashTagId = hashTagId;
        this.hashTagFilter = hashTagFilter;
        // A fresh load asks for page 1 and a load-more for the page after the last one shown;
        // pageNo itself moves only when a result is shown.
        final int page = loadMore ? pageNo + 1 : 1;
        loading = true;
        TagDetailFlowRequest request = new TagDetailFlowRequest(hashTagId, String.valueOf(hashTagFilter), page, PAGE_SIZE);
        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                JSONObject data = response.getData();
                JSONArray designs = data.getJSONArray("designs");
                final ArrayList<Item> list = new ArrayList<>();
                for (int i = 0; designs != null && i < designs.size(); i++) {
                    try {
                        org.json.JSONObject design = new org.json.JSONObject(designs.getJSONObject(i).toJSONString());
                        // Position numbering continues across pages: the first design of page 2
                        // gets (2-1)*20+0 = 20.
                        Item item = new Item(design, (page - 1) * PAGE_SIZE + i);
                        // When the Item built from the design keys has an empty image url, the
                        // design's image field fills it; likeCount replaces the parsed count only
                        // when the key is present.
                        if (item.mImageUrl.isEmpty()) {
                            item.mImageUrl = design.optString("image");
                        }
                        item.mLikeCount = design.optInt("likeCount", item.mLikeCount);
                        list.add(item);
                    } catch (org.json.JSONException e) {
                        // A design that fails to parse is skipped, and the rest of the page still
                        // shows.
                        e.printStackTrace();
                    }
                }
                // A missing or null hasMore reads as false, which stops further load-more.
                final boolean more = Boolean.TRUE.equals(data.getBoolean("hasMore"));
                // Posting to the Handler moves the list and adapter changes off the network
                // callback and onto the Handler's thread.
                handler.post(() -> showPage(list, page, more));
            }

            @Override
            public void onError(Throwable throwable) {
                // An error counts as an empty page with nothing more: on page 1 it empties the
                // list and shows the empty text, and on a later page it keeps the list but stops
                // paging.
                handler.post(() -> showPage(new ArrayList<>(), page, false));
            }
        });
    }

    private void showPage(ArrayList<Item> list, int page, boolean more) {
        loading = false;
        // After release, or before createView, results only clear the loading flag.
        if (adapter == null) {
            return;
        }
        if (page == 1) {
            items.clear();
            selectedPosition = -1;
        }
        items.addAll(list);
        pageNo = page;
        hasMore = more;
        adapter.notifyDataSetChanged();
        if (items.isEmpty() && hashTagData != null) {
            // Fills the empty text with the tag's name; without tag data the layout's own text
            // stays.
            emptyView.setText(emptyView.getContext().getString(R.string.hashtag_no_designs, hashTagData.getTagName()));
        }
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether a design is picked on the page of this filter.
     */
    public boolean hasSelectedItem(int pageIndex) {
        // pageIndex is matched against the filter this controller last loaded, 0 or 1, so only
        // that page can report a pick; a position no longer inside the list counts as none.
        return pageIndex == hashTagFilter && selectedPosition >= 0 && selectedPosition < items.size();
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public void release() {
        if (handler != null) {
            // Dropping pending posts keeps a late result from reaching the views; a result posted
            // after release stops at the null adapter check in showPage.
            handler.removeCallbacksAndMessages(null);
        }
        adapter = null;
        recyclerView = null;
        emptyView = null;
    }

    private class DesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_item_hashtag_design, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView title = holder.itemView.findViewById(R.id.tv_hashtag_design_title);
            title.setText(items.get(position).mTitle);
            // Holders are reused, so every row sets both the selected state and the background,
            // resetting rows that are not picked to transparent.
            holder.itemView.setSelected(position == selectedPosition);
            holder.itemView.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(v -> {
                // Reads the holder's current position rather than the bound one, which may be
                // stale; redrawing the whole list removes the previous pick's highlight.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
