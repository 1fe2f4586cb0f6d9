/*
 * Pages the empty-room list from the network into an in-memory list and pushes a copy of it to the
 * gallery view after each answer. start, refresh and loadMore all go through loadPage, and a
 * loading flag drops overlapping calls. Pages are zero-based here and sent one-based. A clicked
 * cell opens a detail fragment over the activity content, and the detail's design button starts
 * the tool on the id it reports.
 */
package com.valrinor.talvario.emptyroom.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppCache;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.emptyroom.EmptyRoomView;
import com.valrinor.talvario.emptyroom.request.EmptyRoomListRequest;

import java.util.ArrayList;

/** Loads the empty rooms page by page for the gallery; a room opens its detail, whose design button starts the tool on it. */
public class EmptyRoomPresenter implements HSEmptyRoomDetailFragment.OnDesignClickListener {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<EmptyRoomData> rooms = new ArrayList<>();
    private EmptyRoomView view;
    /**
     * page is the last page loaded successfully (zero-based); total is the server's count, passed
     * on with the items.
     */
    private int page, total;
    private boolean hasMore, loading;

    public void attachView(EmptyRoomView view) {
        this.view = view;
    }

    /** Loads the first page once the view is built (the fragment starts the presenter before finding its views). */
    public void start() {
        main.post(() -> loadPage(0));
    }

    public void loadPage(int page) {
        // A call made while a request is out, or after release, is dropped and not retried.
        if (loading || view == null) return;
        loading = true;
        // Only later pages show the loading indicator; the first load and refresh do not.
        if (page > 0) view.showLoading();
        EmptyRoomListRequest request = new EmptyRoomListRequest();
        // Page 0 is sent as pageNo 1 and page 2 as pageNo 3; pageSize keeps the request's default.
        request.pageNo = page + 1;
        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                loading = false;
                // Recorded only on success, so after a failed loadMore the same next page is asked
                // for again.
                EmptyRoomPresenter.this.page = page;
                // A first page replaces the list, so refresh drops stale rooms; later pages
                // append.
                if (page == 0) rooms.clear();
                JSONArray data = response.getData().getJSONArray("data");
                if (data != null) rooms.addAll(JSON.parseArray(data.toJSONString(), EmptyRoomData.class));
                // A missing hasMore reads as false, which ends paging; a missing total reads as 0.
                hasMore = response.getData().getBooleanValue("hasMore");
                total = response.getData().getIntValue("total");
                show();
            }

            @Override
            public void onError(Throwable throwable) {
                // page, hasMore and rooms are left unchanged; show still runs, so the loading
                // indicator is hidden.
                loading = false;
                show();
            }
        });
    }

    private void show() {
        if (view == null) return;
        view.hideLoading();
        // A copy is passed, so the view never holds the list this presenter keeps appending to.
        view.showItems(new ArrayList<>(rooms), total);
    }

    public void loadMore() {
        // For example, after page 1 loads with hasMore true, this asks for page 2, which is sent
        // as pageNo 3.
        if (hasMore) loadPage(page + 1);
    }

    public void refresh() {
        loadPage(0);
    }

    public void release() {
        view = null;
        // Clears a first load that is still pending. A request already sent still completes, but
        // show then finds no view.
        main.removeCallbacksAndMessages(null);
    }

    /** A gallery cell was clicked: its position is in the cell's view_tag_index tag. */
    public void onDesignClick(View cell) {
        Object tag = cell.getTag(R.id.view_tag_index);
        // An untagged cell, or one whose position is past the loaded rooms, is ignored.
        if (!(tag instanceof Integer) || (Integer) tag >= rooms.size()) return;
        EmptyRoomData room = rooms.get((Integer) tag);
        HSEmptyRoomDetailFragment detail = HSEmptyRoomDetailFragment.newInstance(room.getId(), room.getRoomName(), room.getCoverUrl());
        // The design click from the detail comes back to the override below.
        detail.setListener(this);
        ((Activity) cell.getContext()).getFragmentManager().beginTransaction()
                .add(android.R.id.content, detail, HSEmptyRoomDetailFragment.class.getName()).commit();
    }

    /** The detail's design button: the tool opens on this empty room. */
    @Override
    public void onDesignClick(View view, String designId) {
        // The room type is a shared static, so it is set before the tool starts.
        AppCache.roomType = AppCache.RoomType.EmptyRoom;
        ToolActivity.startActivity(view.getContext(), designId, "1", false, false, true, false, null);
    }
}
