/*
 * Lists users to follow in a paged grid and forwards follow, invite and profile taps to a
 * FriendsPresenter, which reports back through the FollowDataView callbacks. The caller hands over
 * the profile data through a static field set by start or startForResult, along with an openType
 * that shapes the screen. With openType 2, two header items (types 9 and 8) come before the users.
 * Any other value gives one header item (type 8), shows a welcome message and turns the left
 * action into a close button. The data list, paging offsets, span sizes, spacing and event
 * positions all depend on that header count.
 */
package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.contract.FollowDataView;
import com.valrinor.talvario.accounts.profile.event.FollowButtonEvent;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.accounts.profile.presenter.FriendsPresenter;
import com.valrinor.talvario.helpers.analytics.AnalyticsTracker;
import com.valrinor.talvario.helpers.base.BaseActivity;
import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.views.GridItemHeights;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.valrinor.talvario.social.view.SearchUserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity show friends list.
 */
public class AddFriendsActivity extends BaseActivity implements FollowDataView {
    /**
     * start and startForResult set this just before launching, and onCreate reads it once. It is a
     * single static value shared by every instance of this activity.
     */
    private static HSProfileData sProfileData;
    private RecyclerView recyclerView;
    private TextView leftText;
    private SmartRefreshLayout refreshLayout;
    private TextView rightText;
    private FriendsAdapter adapter;
    private View loadingView;
    /**
     * The value is 0 until a load is requested, 1 after a refresh request and 2 after a load-more
     * request. onDataLoaded rebuilds the header items only when it is 1.
     */
    private int loadType;
    private TextView welcomeText;
    private TextView titleText;
    /**
     * This same list goes to the adapter on every update, and it always starts with the header
     * items for the current openType.
     */
    private ArrayList<HSSocialItem> items = new ArrayList<>();
    private int openType;
    private FriendsPresenter presenter;
    /**
     * Stays true until the first page has been requested. When openType is not 2, setupAdapter
     * requests that page itself and clears this flag, so the load-more handler only fetches later
     * pages.
     */
    private boolean firstLoad = true;

    public static void start(Activity activity, HSProfileData hsProfileData,
                             int openType) {
        sProfileData = hsProfileData;
        Intent starter = new Intent(activity, AddFriendsActivity.class);

        starter.putExtra("openType", openType);
        activity.startActivity(starter);
    }

    public static void startForResult(Activity activity,
                                      HSProfileData hsProfileData, int openType) {
        sProfileData = hsProfileData;
        Intent starter = new Intent(activity, AddFriendsActivity.class);
        starter.putExtra("openType", openType);
        // Request code 78 identifies this screen's result in the caller's onActivityResult.
        activity.startActivityForResult(starter, 78);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);

        // Defaults to 0, the first welcome variant, when the extra is absent.
        openType = getIntent().getIntExtra("openType", 0);

        // The presenter reads the static profile data, so start or startForResult must have run
        // before this activity is created.
        presenter = new FriendsPresenter(this, sProfileData);

        findViews();

        setupAdapter();

        // The loading indicator shows until the first onDataLoaded call that gets a non-null list.
        updateEmptyState(true);

        leftText.setOnClickListener(new BackClickListener(this));

        rightText.setOnClickListener(new SearchClickListener(this));

        GridItemHeights.bindTopContainer(recyclerView,
                findViewById(R.id.hs_top_container));
        // Registered here and unregistered in onDestroy, so follow events are handled only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * The presenter is told about the close before the activity finishes.
     */
    final void onCancelClick(View view) {
        presenter.onClose();
        finish();
    }

    final void onSearchClick(View view) {
        SearchUserActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupAdapter() {
        adapter = new FriendsAdapter(new ArrayList<>(), new FriendItemListener(this), AccountManager.getInstance()
                .getCurrentUserId(), openType);
        // This grid margin is the base spacing for SpacingDecoration.
        int margin = getResources()
                .getDimensionPixelSize(R.dimen.general_margin_left_grid_item);
        final RecyclerView.ItemDecoration itemDecoration = new SpacingDecoration(
                margin);
        recyclerView.addItemDecoration(itemDecoration);

        // Tablets use two columns and phones use one.
        final int columns = DeviceHelper.isTablet(this) ? 2 : 1;
        final GridLayoutManager manager = new GridLayoutManager(this, columns);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // type is the header count: 2 when openType is 2, otherwise 1. Headers span every
                // column. For example, on a tablet with openType 2, positions 0 and 1 take the
                // full width and position 2 starts the left column.
                int type = 2 != openType ? 1 : 2;
                return position < type ? columns : 1;
            }
        });
        recyclerView.setLayoutManager(manager);


        adapter.setLoadMoreHandler(recyclerView, comingPage -> {
            // Without network, the handler shows the no-network popup and hides the loading
            // indicator instead of loading.
            if (AppUtils.isNetworkAvailable((Context) this)) {

                if (firstLoad) {
                    firstLoad = false;
                    presenter.loadFirstPage();
                } else {
                    loadType = 2;

                    if (2 == openType) {
                        // comingPage is reduced by the header count before it reaches the
                        // presenter. For example, a comingPage of 3 requests page 1 with openType
                        // 2, and page 2 with one header.
                        presenter.loadPage(comingPage - 2);
                    } else {
                        presenter.loadPage(comingPage - 1);
                    }
                }
            } else {
                showNoNetPopup(recyclerView);
                loadingView.setVisibility(View.GONE);
            }
        });
        recyclerView.setAdapter(adapter);

        // The header items go into items before the adapter receives its first data. Type 9 is
        // added first, so it sits at position 0 above type 8.
        if (2 == openType) {
            items.add(new HSSocialItem(9));
            welcomeText.setVisibility(View.GONE);
        } else {
            // The first page is requested right away here, and firstLoad is cleared so the
            // load-more handler goes straight to later pages.
            presenter.loadFirstPage();
            firstLoad = false;
            welcomeText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_close_gray_suggest);
            leftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            // openType 0 and 1 choose different welcome texts; any other value leaves the text set
            // in the layout.
            if (openType == 0) {
                welcomeText.setText(R.string.old_user_popping_head_word);
            } else if (1 == openType) {
                welcomeText.setText(R.string.signup_ok);
            }
        }
        // Type 8 is always the last header item, so it sits directly above the first user.
        items.add(new HSSocialItem(8));
        adapter.setNewData(items);
    }

    final void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // There is no break here: after logging the analytics event, tv_follow falls
                // through to the same follow call as iv_followed.
                if (openType == 0 || 1 == openType) {
                    AnalyticsTracker.trackEvent("Suggested_friend_pop_window", "Click_Origin", "Card");
                }
            case R.id.iv_followed:
                presenter.follow(view, openType);
                break;
            case R.id.rl_invite_friends:
                presenter.inviteFriends(view);
                break;
            case R.id.iv_avatar:
            case R.id.tv_user_id:
            case R.id.tv_user_name:
                if (openType == 0 || 1 == openType) {
                    AnalyticsTracker.trackEvent("Suggested_friend_pop_window", "Click_Origin", "Follow");
                }
                presenter.openProfile(view, openType);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.hs_recycler_view);
        leftText = (TextView) findViewById(R.id.actionbar_operation_left);
        rightText = (TextView) findViewById(R.id.actionbar_operation_right);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        welcomeText = (TextView) findViewById(R.id.tv_welcome);
        titleText = (TextView) findViewById(R.id.actionbar_title);
        View topContainer = findViewById(R.id.hs_top_container);
        loadingView = findViewById(R.id.container_loading_indicator);
        //Consume touch event, otherwise the touch event will be responsed
        // by the views which drawn are under this view
        topContainer.setOnTouchListener((view, motionEvent) -> true);
        leftText.setText("");
        rightText.setText("");

        Drawable drawable = AppCompatResources.getDrawable(rightText.getContext(), R.drawable.ic_search);
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        titleText.setText(getResources().getString(R.string.profile_add_friends));
        topContainer.setOnTouchListener((view, motionEvent) -> true);
        refreshLayout.b(true);
        // The callback given here checks the network. With network, it requests the first page
        // again and sets loadType to 1 so onDataLoaded rebuilds the header items. Without network,
        // it shows the popup and hides the loading indicator.
        refreshLayout.a(layout -> {
            if (AppUtils.isNetworkAvailable((Context) this)) {
                presenter.loadFirstPage();
                loadType = 1;
            } else {
                showNoNetPopup(recyclerView);
                loadingView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * When loadingData is true, only the loading view shows. Otherwise the loading view hides, and
     * the empty indicator shows only when the adapter has no items.
     */
    private void updateEmptyState(boolean loadingData) {
        View emptyContainer = findViewById(R.id.empty_container_indicator);

        if (loadingData) {
            loadingView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);

            if (adapter.getItemCount() > 0) {
                emptyContainer.setVisibility(View.GONE);
            } else {
                emptyContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onItemChanged(Integer position) {
        // Guards against a call that arrives before setupAdapter has created the adapter.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDataLoaded(ArrayList<HSSocialItem> itemsData) {
        // A refresh replaces the whole list: items is cleared and the header items for the current
        // openType are added again before the new users are appended.
        if (loadType == 1) {
            items.clear();
            if (2 == openType) {
                items.add(new HSSocialItem(9));
            }
            items.add(new HSSocialItem(8));
            refreshLayout.g();
        }
        // A null result stops here and leaves the list and the loading indicator as they were. An
        // empty list still reaches the adapter and the empty-state update.
        if (itemsData == null) {
            return;
        }
        if (!itemsData.isEmpty()) {
            for (HSSocialItem socialItem : itemsData) {
                // Every loaded user is marked as type 1, which sets users apart from the header
                // types 8 and 9.
                socialItem.setType(1);
                items.add(socialItem);
            }
        }

        // The same items list is passed every time, so results from the first page and from
        // load-more are appended to what is already there.
        adapter.setNewData(items);

        updateEmptyState(false);
    }

    private PopupWindow noNetPopup;

    /**
     * The popup is created and shown only while noNetPopup is null. Once built, it is kept, so
     * later calls do not show it again.
     */
    private void showNoNetPopup(View view) {
        if (noNetPopup == null) {
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            FrameLayout noNetLayout = (FrameLayout) inflater.inflate(R.layout.pop_no_net, null, false);
            noNetPopup = new PopupWindow(noNetLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            noNetPopup.setBackgroundDrawable(new ColorDrawable(0));
            noNetPopup.setOutsideTouchable(true);

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            view.measure(0, 0);

            // The popup is placed at the left edge of the screen, spans the full width, and starts
            // 130 dp below the top of the anchor view on screen.
            int y = location[1] + AppUtils.dpToPx(view.getContext(), 130.0F);
            PopupWindow popupWindow = noNetPopup;
            View parent = view;
            int x = Gravity.NO_GRAVITY;
            popupWindow.showAtLocation(parent, x, 0, y);
            VdsAgent.showAtLocation(noNetPopup, parent, x, 0, y);
        }
    }

    /**
     * Updates the followers count of the item at the given adapter position.
     *
     * @param position   the adapter position of the item
     * @param updateLike the change of the followers count
     */
    private void updateFollowers(int position, int updateLike) {
        adapter.updateFollowersCount(position, updateLike);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press-down of the back key is consumed, and the presenter hears about the close
        // first. Every other key returns false without calling super.
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.onClose();
            onBackPressed();
            isHandled = true;
        }
        return isHandled;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowButtonThread(FollowButtonEvent event) {
        int pos = event.getPosition();
        int count = event.getFollowersChangeCount();
        // The event position counts users only, so it is moved past the header items. For example,
        // position 0 becomes adapter position 2 with openType 2, and 1 otherwise.
        if (openType == 2) {
            pos += 2;
            updateFollowers(pos, count);
        } else {
            pos += 1;
            updateFollowers(pos, count);
        }
    }

    /**
     * On tablets, outer edges get the full margin and inner edges half, so the two columns have
     * even gaps. Phones and header items get the full margin on both sides.
     */
    class SpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            if (DeviceHelper.isTablet(AddFriendsActivity.this)) {
                if (openType == 2) {
                    // With two header items, the users start at position 2 in the left column.
                    // Even positions get the full margin on the left and half on the right, and
                    // odd positions get the reverse. For example, position 3 gets spacing/2 on the
                    // left and spacing on the right.
                    if (parent.getChildAdapterPosition(view) > 1) {
                        if (parent.getChildAdapterPosition(view) % 2 != 0) {
                            outRect.left = spacing / 2;
                            outRect.right = spacing;
                        } else {
                            outRect.left = spacing;
                            outRect.right = spacing / 2;
                        }
                    } else {
                        outRect.left = spacing;
                        outRect.right = spacing;
                    }
                } else {
                    // With one header item, the users start at position 1 in the left column, so
                    // odd positions get the full margin on the left. For example, position 2 falls
                    // in the right column and gets spacing/2 on the left.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        if (parent.getChildAdapterPosition(view) % 2 == 0) {
                            outRect.left = spacing / 2;
                            outRect.right = spacing;
                        } else {
                            outRect.left = spacing;
                            outRect.right = spacing / 2;
                        }
                    } else {
                        outRect.left = spacing;
                        outRect.right = spacing;
                    }
                }
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
            }

        }
    }
}
