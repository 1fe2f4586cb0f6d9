/*
 * Shows a grid of social entries for adding friends inside a popup-style fragment. It keeps two
 * fixed header entries at the top of the list and appends user entries below them. The presenter,
 * built in the constructor, loads pages and reports back through showSocialItems. The fragment
 * itself only records whether the last request was a pull-to-refresh (requestMode 1) or a
 * load-more (requestMode 2). onCreateView must run before data arrives, because it looks up the
 * views and seeds the header entries that the later offsets rely on.
 */
package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.contract.FollowDataView;
import com.valrinor.talvario.helpers.views.GridItemHeights;
import com.valrinor.talvario.helpers.views.GridSpacingDecoration;
import com.valrinor.talvario.helpers.views.HSFragmentPopupStyle;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.valrinor.talvario.social.view.SocialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@Deprecated
public class AddFriendsFragment extends HSFragmentPopupStyle implements FollowDataView {

    private Context context;
    private TextView leftActionView;
    private TextView rightActionView;
    private RecyclerView recyclerView;
    private SocialAdapter adapter;
    /**
     * Backing list handed to the adapter; indices 0 and 1 hold the header entries added in
     * setupRecyclerView, and fetched users always start at index 2.
     */
    private ArrayList<HSSocialItem> socialItems = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * Argument key for the column count; when it is absent the grid falls back to one column.
     */
    private static String displayColumnKey = "displayColumn";
    private AddFriendsPresenter presenter;
    private PopupWindow popupWindow;
    private View loadingView;
    /**
     * Set to 1 by a pull-to-refresh and to 2 by a load-more. It starts at 0, which showSocialItems
     * treats like a load-more, appending without clearing.
     */
    private int requestMode;

    public AddFriendsFragment() {
        // The adapter and presenter are built once per fragment instance and both receive the user
        // that is current at construction time.
        adapter = new SocialAdapter(new ArrayList<>(), new FriendsActionListener(this)
                , AccountManager.getInstance().getCurrentUser(), true);
        presenter = new AddFriendsPresenter(ValriNorApplication.getContext(), this, AccountManager.getInstance().getCurrentUser());
    }

    /**
     * Routes a tapped child view to the presenter by its id. Follow and followed toggle the follow
     * state, the invite row starts an invite, and the avatar, id or name opens the user page.
     * Other ids, or a null presenter, are ignored.
     */
    final void onItemClick(View v) {
        if (this.presenter != null) {
            switch (v.getId()) {
                case R.id.item_follow:
                case R.id.item_followed:
                    presenter.toggleFollow(v);
                    break;
                case R.id.rl_invite_friends:
                    presenter.inviteFriends(v);
                    break;
                case R.id.item_avatar:
                case R.id.item_user_id:
                case R.id.item_user_name:
                    presenter.openUserPage(v);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.hs_normal_recycler_view, container, false);
        context = ValriNorApplication.getContext();
        // initViews must come first, because setupRecyclerView and updateLoadingState read the
        // recyclerView and loadingView fields it assigns.
        initViews(view);
        setupRecyclerView(view);
        updateLoadingState(view, true);

        leftActionView.setOnClickListener(new LeftActionClickListener(this));
        presenter.bindSearchButton(rightActionView);
        presenter.bindView(view);

        GridItemHeights.apply(recyclerView, view.findViewById(R.id.hs_top_container));
        return view;
    }

    /**
     * Resets the presenter's state before asking it to reload, so the reload starts from a fresh
     * state.
     */
    final void refreshData(View view) {
        presenter.resetState();
        presenter.reloadData();
    }

    private void setupRecyclerView(View view) {
        int gridSpacingLeft = view.getResources().getDimensionPixelSize(R.dimen.general_margin_left_grid_item);
        int spacing = view.getResources().getDimensionPixelSize(R.dimen.grid_item_spacing_social);
        GridSpacingDecoration decoration = new GridSpacingDecoration(gridSpacingLeft, gridSpacingLeft, spacing, 0);
        recyclerView.addItemDecoration(decoration);
        // getArguments() must be set or this throws. With displayColumn = 3, positions 0 and 1
        // span all 3 columns and every user entry takes one.
        final int spanCount = getArguments().getInt(displayColumnKey, 1);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        // the two header items take the full row
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0 || position == 1) ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Load-more positions include the two header entries, so position 12 requests friends from
        // offset 10. When offline, the no-network popup is shown and the spinner is hidden
        // instead.
        adapter.setLoadMoreHandler(recyclerView, position -> {
            if (AppUtils.isNetworkAvailable(presenter.getContext())) {
                requestMode = 2;
                presenter.loadFriends(position - 2);
            } else {
                showNoNetPopup(recyclerView);
                loadingView.setVisibility(View.GONE);
            }
        });

        recyclerView.setAdapter(adapter);
        // Seeds the two header entries that the span lookup, the load-more offset and the refresh
        // clearing all expect at positions 0 and 1.
        socialItems.add(new HSSocialItem(9));
        socialItems.add(new HSSocialItem(8));
        adapter.setNewData(socialItems);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.hs_recycler_view);
        leftActionView = (TextView) view.findViewById(R.id.actionbar_operation_left);
        rightActionView = (TextView) view.findViewById(R.id.actionbar_operation_right);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        TextView title = (TextView) view.findViewById(R.id.actionbar_title);
        View topContainer = view.findViewById(R.id.hs_top_container);
        loadingView = view.findViewById(R.id.container_loading_indicator);

        // Consumes every touch on the top container so that touches do not reach views underneath
        // it.
        topContainer.setOnTouchListener((v, event) -> true);

        leftActionView.setText("");
        rightActionView.setText("");
        // The right action shows only a search icon, since its text was cleared just above.
        Drawable drawable = AppCompatResources.getDrawable(rightActionView.getContext(), R.drawable.ic_search);
        rightActionView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        title.setText(context.getResources().getString(R.string.profile_add_friends));
        topContainer.setOnTouchListener((v, event) -> true);
        GridItemHeights.apply(recyclerView, topContainer);
        refreshLayout.b(true);
        refreshLayout.a(refreshLayout1 -> {
            // Pull-to-refresh reloads from offset 0 and marks the request as a refresh, so
            // showSocialItems replaces the rows instead of appending. When offline, it shows the
            // no-network popup and hides the spinner.
            if (AppUtils.isNetworkAvailable(presenter.getContext())) {
                presenter.loadFriends(0);
                requestMode = 1;
            } else {
                showNoNetPopup(recyclerView);
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showSocialItems(ArrayList<HSSocialItem> items) {
        // On a refresh, everything after the two headers is dropped only when a result arrived; a
        // null result keeps the old rows.
        if (requestMode == 1) {
            if (items != null) {
                socialItems.subList(2, socialItems.size()).clear();
            }
            refreshLayout.g();
        }

        // Each fetched item is retyped to 1 before it is appended. A null result leaves the
        // adapter and the loading state untouched, while an empty list still refreshes the adapter
        // and hides the spinner.
        if (items != null) {
            if (!items.isEmpty()) {
                for (HSSocialItem item1 : items) {
                    item1.setType(1);
                    socialItems.add(item1);
                }
            }
            adapter.setNewData(socialItems);
            // getView() is null once the view is destroyed, so a late response skips the loading
            // update.
            View view = getView();
            if (view != null) {
                updateLoadingState(view, false);
            }
        }
    }

    /**
     * While loading, shows the spinner and hides the empty indicator. Afterwards, the empty
     * indicator appears only if the adapter reports zero items.
     */
    private void updateLoadingState(View view, boolean isLoading) {
        View empty = view.findViewById(R.id.empty_container_indicator);
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            if (adapter.getItemCount() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemChanged(Integer position) {
        if (this.adapter != null) {
            this.adapter.notifyItemChanged(position);
        }
    }

    /**
     * Builds and shows the popup only on the first call; later calls find popupWindow already set
     * and do nothing. The popup is placed at the left edge, 130dp below the view's top on screen.
     */
    private void showNoNetPopup(View view) {
        if (popupWindow == null) {
            FrameLayout contentView = (FrameLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.pop_no_net, null, false);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // The transparent background drawable allows the outside-touchable setting below to
            // dismiss the popup on a tap outside it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            view.measure(0, 0);
            PopupWindow popup = popupWindow;
            int y = location[1] + AppUtils.dpToPx(view.getContext(), 130.0F);
            popup.showAtLocation(view, 0, 0, y);
            VdsAgent.showAtLocation((PopupWindow) popup, (View) view, (int) 0, (int) 0, (int) y);
        }
    }
}
