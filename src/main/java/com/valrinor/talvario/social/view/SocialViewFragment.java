/*
 * Shows a grid of social items, such as followers or followed users, with pull-to-refresh and
 * load-more, and hands every data request and click to a weakly held SocialViewListener. The
 * listener calls updateItems to deliver results. loadState records whether the last request was a
 * refresh (1) or a load-more (2), so updateItems knows whether to replace or append. The arguments
 * bundle built by newInstance sets the title, empty tip, column count and request parameters. The
 * fragment registers on EventBus when constructed and unregisters in onDestroy, and follow events
 * update the count shown in the title.
 */
package com.valrinor.talvario.social.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.event.FollowEvent;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.accounts.profile.view.addfriends.AddFriendsActivity;
import com.valrinor.talvario.helpers.views.GridSpacingItemDecoration;
import com.valrinor.talvario.helpers.views.LoadMoreHandler;
import com.valrinor.talvario.helpers.views.ViewHelpers;
import com.valrinor.talvario.social.SocialViewListener;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class SocialViewFragment extends Fragment {
    /**
     * Bundle keys are shared by newInstance and by the reads in onCreateView, requestData,
     * updateEmptyState and onFollowThread, so renaming one side alone breaks the lookup.
     */
    private static String titleKey = "title";
    private static String emptyTipKey = "emptyTip";
    private static String displayNumberKey = "displayNumber";
    private static String socialActionKey = "socialAction";
    private static String userGroupNameKey = "userGroupName";
    private static String displayColumnKey = "displayColumn";
    private static String viewTagKey = "viewTag";
    private static String userIdKey = "userId";
    private static String blockedByUserKey = "isBlockedByUser";

    /**
     * Starts out empty, so get() returns null and every callback returns early until setListener
     * is called; being weak, it does not keep the listener reachable.
     */
    private WeakReference<SocialViewListener> listenerRef = new WeakReference<>(null);
    private RecyclerView recyclerView;
    private TextView titleView;
    /**
     * String resource id of the title, kept with displayNumber so addFollowers can redraw the
     * title with a new count.
     */
    private int title;
    /**
     * Count shown beside the title; it is -1 when the argument is absent.
     */
    private long displayNumber;
    // 1: refreshing from the start, 2: loading more
    private int loadState;
    /**
     * Profile of the signed-in account, read in onCreateView; openAddFriends and onFollowThread
     * rely on it.
     */
    private HSProfileData profileData;
    private boolean blockedByUser;


    private SocialAdapter adapter = null;
    private boolean paused = false;

    /**
     * Accumulated rows handed to the adapter; only a refresh result clears it.
     */
    private ArrayList<HSSocialItem> items = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;

    /**
     * Builds the adapter up front with the current user's id and a click router, then subscribes
     * to EventBus, so events can arrive before any view exists.
     */
    public SocialViewFragment() {
        adapter = new SocialAdapter(new ArrayList<>(), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                SocialViewListener listener = listenerRef.get();
                if (listener == null)
                    return;
                // Follow and followed buttons go to onFollowClick, avatar and name go to
                // onUserClick, and any other id is ignored.
                switch (v.getId()) {
                    case R.id.item_follow:
                    case R.id.item_followed:
                        listener.onFollowClick(v);
                        break;
                    case R.id.item_avatar:
                    case R.id.item_user_name:
                        listener.onUserClick(v);
                        break;
                }
            }
        }, AccountManager.getInstance().getUserId());
        EventBus.getDefault().register(this);
    }

    /**
     * Packs the parameters into the arguments bundle so the framework can recreate the fragment
     * through the empty constructor. numberOfColum becomes the grid span count, and emptyTip is a
     * string resource id where 0 keeps the layout's own text.
     */
    public static SocialViewFragment newInstance(int title,
                                                 int emptyTip,
                                                 long displayNumber,
                                                 int numberOfColum,
                                                 String socialAction,
                                                 String groupName,
                                                 String viewTag,
                                                 String userId,
                                                 boolean isBlockedByUser) {
        SocialViewFragment f = new SocialViewFragment();
        Bundle args = new Bundle();
        args.putInt(titleKey, title);
        args.putInt(emptyTipKey, emptyTip);
        args.putLong(displayNumberKey, displayNumber);
        args.putInt(displayColumnKey, numberOfColum);
        args.putString(socialActionKey, socialAction);
        args.putString(userGroupNameKey, groupName);
        args.putString(viewTagKey, viewTag);
        args.putString(userIdKey, userId);
        args.putBoolean(blockedByUserKey, isBlockedByUser);
        f.setArguments(args);
        return f;
    }

    public void setListener(SocialViewListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * With loadState 1, items is cleared first, so 20 shown rows plus a 20-row result gives 20.
     * With loadState 2 they are appended, giving 40. With the initial 0, neither branch runs and
     * rows are appended. The empty and loading views are updated only while a view exists.
     */
    public void updateItems(ArrayList<HSSocialItem> list) {
        if (loadState == 1) {
            items.clear();
            if (refreshLayout != null) {
                refreshLayout.g();
            }
        } else if (loadState == 2) {
            if (refreshLayout != null) {
                refreshLayout.h();
            }
        }
        for (HSSocialItem bean : list) {
            // Each delivered bean is changed in place to type 1 before it is stored.
            bean.setType(1);
            items.add(bean);
        }
        adapter.setNewData(items);

        View v = getView();
        if (v != null) {
            updateEmptyState(v, false);
        }
    }

    /**
     * Redraws a single row, for example after the listener changes that row's follow state.
     */
    public void refreshItem(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        if (paused) {
            paused = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does the same as the back button: hide this view, then show the previous one.
     */
    public void reloadContent() {
        SocialViewListener listener = listenerRef.get();
        if (listener == null)
            return;
        listener.hideSocialView();
        listener.showPreviousView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.hs_normal_recycler_view, container, false);

        recyclerView = contentView.findViewById(R.id.hs_recycler_view);

        View topCon = contentView.findViewById(R.id.hs_top_container);

        refreshLayout = contentView.findViewById(R.id.refreshLayout);

        // Consuming every touch keeps taps on the top bar from reaching the list underneath.
        topCon.setOnTouchListener((v, event) -> {
            return true;
        });
        topCon.setBackgroundColor(Color.WHITE);
        ViewHelpers.bindTopContainer(recyclerView, topCon);

        profileData = AccountManager.getInstance().getProfile();
        blockedByUser =  getArguments().getBoolean(blockedByUserKey,false);

        int horizontalMargin = contentView.getResources().getDimensionPixelSize(R.dimen.general_margin_left_grid_item);
        int verticalSpacing = contentView.getResources().getDimensionPixelSize(R.dimen.grid_item_spacing_social);
        // Uses equal left and right margins and the social vertical spacing between rows.
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(horizontalMargin, horizontalMargin,
                verticalSpacing, 0);
        recyclerView.addItemDecoration(itemDecoration);
        // Defaults to one column. The cast requires the layout's RecyclerView to declare a
        // GridLayoutManager.
        int column = getArguments().getInt(displayColumnKey, 1);
        GridLayoutManager layout = (GridLayoutManager) recyclerView.getLayoutManager();
        layout.setSpanCount(column);

        TextView leftBtn = contentView.findViewById(R.id.actionbar_operation_left);
        if (leftBtn != null) {
            // The back button's text is cleared; a click hides this view and shows the previous
            // one.
            leftBtn.setText("");
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    SocialViewListener listener = listenerRef.get();
                    if (listener == null)
                        return;
                    listener.hideSocialView();
                    listener.showPreviousView();
                }
            });
        }

        View rightBtn = contentView.findViewById(R.id.actionbar_operation_right);
        if (rightBtn != null) {
            rightBtn.setVisibility(View.GONE);
        }

        titleView = contentView.findViewById(R.id.actionbar_title);

        // Without arguments the title is left blank and the count stays 0.
        Bundle args = getArguments();
        if (args != null) {
            displayNumber = args.getLong(displayNumberKey, -1);
            title = args.getInt(titleKey);
            ViewHelpers.setTitleWithCount(titleView, title, displayNumber);
        } else {
            titleView.setText("");
        }

        // 0 means no tip was supplied, so the layout's default empty text stays.
        int emptyTip = getArguments().getInt(emptyTipKey);
        if (emptyTip != 0) {
            TextView tv = contentView.findViewById(R.id.empty_container_indicator);
            tv.setText(emptyTip);
        }

        // Page 19 does nothing and page 20 calls loadMore(20). After the request, loadState
        // becomes 2 so the next updateItems appends.
        adapter.setLoadMoreHandler(recyclerView, new LoadMoreHandler() {
            @Override
            public void onLoadMore(final int page) {
                final SocialViewListener listener = listenerRef.get();
                if (listener == null || page < 20)
                    return;
                listener.loadMore(page);
                loadState = 2;
            }
        });

        recyclerView.setAdapter(adapter);

        // The loading indicator stays up until the first updateItems call.
        updateEmptyState(contentView, true);

        refreshLayout.b(true);
        // The lambda calls requestData, which marks the next result as a refresh.
        refreshLayout.a(refreshlayout -> {
            requestData();
        });

        return contentView;
    }

    /**
     * Passes the social action and group name, each defaulting to an empty string. loadState is
     * set to 1 only when a listener exists.
     */
    public void requestData() {
        SocialViewListener listener = listenerRef.get();
        if (listener != null) {
            listener.requestSocialData(getArguments().getString(socialActionKey, ""),
                    getArguments().getString(userGroupNameKey, ""));
            loadState = 1;
        }
    }

    /**
     * When the user is blocked, only the loading view is hidden and the other views keep their
     * state. While loading, only the loading view is visible. Otherwise the empty view appears
     * only when the adapter has zero items, and the suggested-friends tip appears only for the
     * "FollowViewing" tag.
     */
    private void updateEmptyState(View contentView, boolean isLoadingState) {
        String viewTag = getArguments().getString(viewTagKey, "");
        View emptyContainer = contentView.findViewById(R.id.empty_container_indicator);
        View loadingContainer = contentView.findViewById(R.id.container_loading_indicator);
        TextView friendDiscoveryTipView = contentView.findViewById(R.id.tv_suggested_friends);
        if (blockedByUser) {
            loadingContainer.setVisibility(View.GONE);
        }else {
            if (isLoadingState) {
                loadingContainer.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);
                friendDiscoveryTipView.setVisibility(View.GONE);
            } else {
                loadingContainer.setVisibility(View.GONE);
                if (adapter.getItemCount() > 0) {
                    emptyContainer.setVisibility(View.GONE);
                    friendDiscoveryTipView.setVisibility(View.GONE);
                } else {
                    emptyContainer.setVisibility(View.VISIBLE);
                    if ("FollowViewing".equals(viewTag)) {
                        friendDiscoveryTipView.setVisibility(View.VISIBLE);
                        friendDiscoveryTipView.setOnClickListener(new SuggestedFriendsClickListener(this, emptyContainer));
                    }
                }
            }
        }

    }


    /**
     * The cast requires the container's context to be an Activity; the signed-in profile and the
     * value 2 are passed to AddFriendsActivity.
     */
    final void openAddFriends(final View emptyContainer, final View view) {
        AddFriendsActivity.start((Activity) emptyContainer.getContext(), profileData, 2);
    }

    /**
     * Adds the change to the shown count and redraws the title, for example 10 plus 1 gives "10"
     * becoming "11".
     */
    private void addFollowers(long followerNumber ){
        displayNumber += followerNumber;
        ViewHelpers.setTitleWithCount(titleView, title, displayNumber);
    }

    /**
     * Runs on the main thread. The count changes only when this list's userId argument equals the
     * signed-in profile's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowThread(FollowEvent event){
        if (getArguments().getString(userIdKey,"").equals(profileData.getUserId())){
            addFollowers(event.getFollowersChangeCount());
        }
    }

    /**
     * Visibility changes are passed to VdsAgent after the superclass handles them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
