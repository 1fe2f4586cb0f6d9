/*
 * Drives the notifications screen. createContentView inflates the layout and wires the back
 * button, list and scroll listener. loadNotifyList then fetches pages through TalvarioMtopfit into
 * the shared items list that the inner Adapter renders. Pages count from 0 here and from 1 on the
 * server: page 0 replaces the list and later pages append, and reaching the bottom asks for the
 * next page while the server reports more. The loading flag keeps one request in flight at a time,
 * and a tapped row opens its design through DocumentActionHandler or else navigates to its link.
 */
package com.valrinor.talvario.message;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinex.valrinor.R;
import com.taobao.android.nav.Nav;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.talvario.document.DocumentActionHandler;
import com.valrinor.talvario.message.request.NotifyListRequest;

import java.util.ArrayList;
import java.util.List;

/** Loads the signed-in user's notifications page by page and shows them; a row opens its design or link. */
public class NotifyListPresenter {
    private final NotifyListView view;
    private final List<JSONObject> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private View contentView;
    private int page;
    private boolean hasMore, loading;

    public NotifyListPresenter(NotifyListView view) {
        this.view = view;
    }

    public View createContentView(Activity activity, ViewGroup parent) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.hs_notify_list, parent, false);
        contentView.findViewById(R.id.notify_list_back).setOnClickListener(v -> view.handleBack());
        RecyclerView list = contentView.findViewById(R.id.notify_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int state) {
                // Triggers only once scrolling has stopped at the very bottom; with page 2 loaded,
                // this asks for page 3.
                if (state == RecyclerView.SCROLL_STATE_IDLE && !r.canScrollVertically(1) && hasMore) loadNotifyList(r.getContext(), page + 1);
            }
        });
        return contentView;
    }

    public void showDesignDetail(View target, String docId, boolean animated) {
        new DocumentActionHandler(null).openDocument(docId, target, animated);
    }

    /** Loads page (0 is the first) and appends it, or replaces the list for page 0. */
    public void loadNotifyList(Context context, int page) {
        // A call made while a request is in flight is dropped, not queued.
        if (loading) return;
        loading = true;
        NotifyListRequest request = new NotifyListRequest();
        // The server counts pages from 1, so page 0 is sent as pageNo 1.
        request.pageNo = page + 1;
        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                loading = false;
                // The page counter moves only on success, so a failed page is requested again on
                // the next scroll to the bottom.
                NotifyListPresenter.this.page = page;
                // Page 0 is a refresh, so the old rows go before the new ones are added; a missing
                // data array adds nothing.
                if (page == 0) items.clear();
                JSONArray data = response.getData().getJSONArray("data");
                for (int i = 0; data != null && i < data.size(); i++) items.add(data.getJSONObject(i));
                hasMore = response.getData().getBooleanValue("hasMore");
                showItems();
            }

            @Override
            public void onError(Throwable throwable) {
                // hasMore keeps its last value, and the list is redrawn so the empty view still
                // matches the items.
                loading = false;
                showItems();
            }
        });
    }

    public void refresh(Activity activity) {
        // Does nothing before createContentView has run.
        if (contentView != null && activity != null) loadNotifyList(activity, 0);
    }

    private void showItems() {
        adapter.notifyDataSetChanged();
        // Shows the empty view exactly when there are no rows.
        if (contentView != null) contentView.findViewById(R.id.notify_list_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(View v, JSONObject item) {
        JSONObject design = item.getJSONObject("designMini");
        // A design id takes precedence over jumpUrl, and a row with neither does nothing when
        // tapped.
        if (design != null && design.getString("id") != null) showDesignDetail(v, design.getString("id"), true);
        else if (item.getString("jumpUrl") != null) Nav.from(v.getContext()).toUri(item.getString("jumpUrl"));
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_notify_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            JSONObject item = items.get(position), from = item.getJSONObject("fromUserMini");
            // Rows from a user show that user's first and last name; other rows show their title.
            String who = from == null ? item.getString("title") : from.getString("firstName") + " " + from.getString("lastName");
            ((TextView) holder.itemView.findViewById(R.id.notify_item_title)).setText(who);
            ((TextView) holder.itemView.findViewById(R.id.notify_item_content)).setText(item.getString("content"));
            holder.itemView.setOnClickListener(v -> open(v, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
