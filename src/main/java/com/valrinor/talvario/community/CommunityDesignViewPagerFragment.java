/*
 * Shows designs in a staggered grid and acts as the view side of a DesignListLoader. In
 * onCreateView the loader receives the data source, this view and the activity, then starts and
 * refreshes. It calls back into showItems, replaceItems, showPlaceholder, setColumnCount and
 * scrollToPosition. setDataSource has to be called before onCreateView, because that is when the
 * loader receives the field. Item taps and popup menu picks reach the listener given to showItems
 * as views tagged with the item position. OperateDesignDetailEvent posts update the like state of
 * the matching loaded item.
 */
package com.valrinor.talvario.community;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.event.OperateDesignDetailEvent;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.document.views.DesignItemViewModel;
import com.valrinor.talvario.document.views.HSDocumentContainerDisplayAdapter;
import com.valrinor.talvario.helpers.views.GridItemHeights;
import com.valrinor.talvario.helpers.views.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * this fragment holds a design recycler view
 */
@Instrumented
public class CommunityDesignViewPagerFragment extends Fragment implements DesignListView {
    private RecyclerView recyclerView;
    private DesignDataSource dataSource;
    protected HSDocumentContainerDisplayAdapter adapter = null;
    private View.OnClickListener externalClickListener = null;
    private DesignListLoader loader = new DesignListLoader();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.normal_recycler_view, container, false);
        recyclerView = view.findViewById(R.id.hs_recycler_view);


        // One column is the default unless the inflated layout already supplies a manager; the
        // loader's double-column setting raises it to two.
        if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        if (loader.isDoubleColumn()) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanCount(2);
        }


        int spanSpace = getContext().getResources().getDimensionPixelSize(R.dimen.general_margin_grid_item);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spanSpace);
        recyclerView.addItemDecoration(itemDecoration);


        loader.setDataSource(dataSource);
        loader.setView(this);
        loader.bindActivity(getActivity());
        loader.initialize(getActivity());
        loader.start();
        loader.refresh();

        // Unregistering first keeps a repeated onCreateView from registering the same subscriber
        // twice, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the given designs and wires up item clicks
     */
    @Override
    public void showItems(ArrayList<Item> items, HSProfileData userProfile, View.OnClickListener extraClickListener, boolean canLoadMore) {
        // Each call builds a new adapter and replaces the old one, so item height, click handling
        // and load-more are wired again for it.
        adapter = createAdapter(buildItems(items, canLoadMore), userProfile);
        // Item height is recomputed from the recycler width for the current column count using the
        // community height-to-width ratio.
        adapter.setItemHeight(GridItemHeights.calculate(recyclerView, ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount(), R.fraction.document_height_width_ratio_community));

        recyclerView.setAdapter(adapter);

        adapter.setOnClickListener(v -> handleItemClick(extraClickListener, v));

        // Reaching the end asks the loader for the next page; the page number passed in is not
        // used here.
        adapter.setLoadMoreHandler(recyclerView, page -> loader.loadMore(getActivity()));
    }

    /**
     * A tap on the more button opens a popup menu whose choice goes through onMenuItemSelected;
     * any other view is passed straight to the extra listener, if there is one.
     */
    final void handleItemClick(View.OnClickListener extraClickListener, View view) {
        if (externalClickListener != null)
            externalClickListener.onClick(view);
        // Every clicked view must carry an Integer in view_tag_index, or the unboxing throws.
        int position = (Integer) view.getTag(R.id.view_tag_index);
        switch (view.getId()) {
            case R.id.document_options_more:
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.document_more);
                popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(view, position, extraClickListener, item));
                popupMenu.show();
                VdsAgent.showPopupMenu(popupMenu);
                break;
            default:
                if (extraClickListener != null) {
                    view.setTag(R.id.view_tag_index, position);
                    extraClickListener.onClick(view);
                }
        }
    }

    static final boolean onMenuItemSelected(View base, int position, View.OnClickListener extraClickListener, MenuItem item) {
        // A new view carrying the item position and a list-level id (document_share or
        // document_info_edit) lets the extra listener handle a menu pick like a direct tap. For
        // other menu ids the view keeps no id. Returning true marks every pick as handled.
        View clickedView = new View(base.getContext());
        clickedView.setTag(R.id.view_tag_index, position);
        switch (item.getItemId()) {
            case R.id.document_detail_share:
                clickedView.setId(R.id.document_share);
                break;
            case R.id.document_detail_edit:
                clickedView.setId(R.id.document_info_edit);
                break;
        }
        if (extraClickListener != null)
            extraClickListener.onClick(clickedView);

        return true;
    }

    /**
     * A null list gives one type 4 entry, and an empty list gives one type 2 entry. Otherwise
     * there is one type 1 entry per item, plus a type 3 entry at the end when no more can load.
     * For example, 3 items with canLoadMore false give 4 entries.
     */
    protected List<DesignItemViewModel> buildItems(ArrayList<Item> items, boolean canLoadMore) {
        List<DesignItemViewModel> listItems = new ArrayList<>();
        if (items == null) {
            listItems.add(new DesignItemViewModel(4));
        } else if (!items.isEmpty()) {
            for (Item item : items) {
                DesignItemViewModel visitable = new DesignItemViewModel(1);
                visitable.attachData(item);
                listItems.add(visitable);
            }
            if (!canLoadMore) {
                DesignItemViewModel stateVisitable = new DesignItemViewModel(3);
                listItems.add(stateVisitable);
            }
        } else {
            DesignItemViewModel emptyVisitable = new DesignItemViewModel(2);
            listItems.add(emptyVisitable);
        }
        return listItems;
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onRetry() {

    }

    protected HSDocumentContainerDisplayAdapter createAdapter(List<DesignItemViewModel> data, HSProfileData userProfile) {
        return new DesignListAdapter(data, userProfile);
    }

    public void setDataSource(DesignDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public ImageView getItemImage(int position) {
        // Relies on adapter.getData() holding DesignItemViewModel entries in display order.
        return ((DesignItemViewModel) adapter.getData().get(position)).getImageView();
    }


    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void replaceItems(ArrayList<Item> list, boolean loadable) {
        List<DesignItemViewModel> items = buildItems(list, loadable);
        adapter.setNewData(items);
    }

    @Override
    public void showPlaceholder(int type) {
        DesignItemViewModel visitable = new DesignItemViewModel(type);
        List<DesignItemViewModel> items = new ArrayList<>();
        items.add(visitable);
        adapter.setNewData(items);
    }

    @Override
    public boolean setColumnCount(int count) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // Returns false without touching the adapter when the count is unchanged. Otherwise item
        // heights are recomputed for the new count and every row is rebound.
        if (layoutManager.getSpanCount() == count){
            return false;
        }
        layoutManager.setSpanCount(count);
        adapter.setItemHeight(GridItemHeights.calculate(recyclerView, count, R.fraction.document_height_width_ratio_community));
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onTabChanged(String order, int productSource) {

    }

    public void setPage(int page) {
        loader.setPage(page);
    }

    public void loadDesigns(Activity context, String url) {
        loader.load(context, url);
    }

    /**
     * handle Design info changed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateDesignDetailThread(OperateDesignDetailEvent operateEvent) {
        // Scans the loaded items for the first id matching the event, flips its liked flag and
        // takes the like count from the event; an unmatched id changes nothing.
        ArrayList<Item> items = loader.getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItemID().equals(operateEvent.getDesignId())) {
                    items.get(i).setLiked(!items.get(i).isLiked() ? true : false);
                    items.get(i).setLikes(operateEvent.getLikeNum());
                    // Index i can be used as the adapter position because buildItems places the
                    // loaded items first, in the same order.
                    refreshItem(i);
                    break;
                }

            }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
