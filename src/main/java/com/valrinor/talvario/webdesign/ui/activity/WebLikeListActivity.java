/*
 * Shows a paged list of the users who liked a case, in a staggered grid, with the like count in
 * the title. start passes the case id and a starting count through the intent. loadData sets the
 * title and asks the presenter for likes, and the presenter answers through the view callbacks
 * below. A loading panel covers the list until the first page or error arrives, and an empty panel
 * replaces it when the first page is empty or the first load fails. The EventBus register in
 * initViews and unregister in onDestroy bracket both subscriber methods.
 */
package com.valrinor.talvario.webdesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.BaseActivity;
import com.valrinor.common.util.CollectionUtils;
import com.valrinor.common.utils.LoginChecker;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.sdk.feature.FeatureEventDispatcher;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.webdesign.presenter.LikeListPresenter;
import com.valrinor.talvario.webdesign.helper.TitleHelper;
import com.valrinor.talvario.webdesign.model.LikeUser;
import com.valrinor.talvario.webdesign.model.contract.LikeListContract;
import com.valrinor.talvario.webdesign.model.binding.WebLikeListBinding;
import com.valrinor.talvario.webdesign.ui.adapter.LikeListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 喜欢详情
 *
 */
public class WebLikeListActivity extends BaseActivity implements LikeListContract.View2 {

    private WebLikeListBinding binding;

    private LikeListAdapter adapter;
    private LikeListContract.Presenter presenter;

    /**
     * An empty or null caseId returns without starting anything, so the screen never opens with no
     * case to load.
     */
    public static void start(Context context, String caseId, int count) {
        if (TextUtils.isEmpty(caseId)) {
            return;
        }
        Intent intent = new Intent(context, WebLikeListActivity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list_view;
    }

    @Override
    protected void initViews(View rootView) {
        bindRootView(rootView);
        EventBus.getDefault().register(this);
        // Created before the list is wired up, because the pull and load-more listener set below
        // comes from the presenter.
        presenter = new LikeListPresenter(this, this);
        binding = ViewBinder.bind(WebLikeListBinding.class, rootView);
        binding.listView.setStaggeredGridLayout(CollectionUtils.staggeredLayout());
        adapter = new LikeListAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnPullLoadMoreListener(presenter.getLoadMoreListener());

        // Starts in the loading state, with the state panel and spinner shown and the empty
        // message hidden; showLikes or onLoadError later leave this state.
        binding.stateLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        initTitleBar("");
        String caseId = getIntent().getStringExtra("caseId");
        // The first title uses the count from the intent, or 0 when the extra is absent;
        // showLikeCount replaces it when the presenter reports a current number.
        setTitle(TitleHelper.formatTitle(this, R.string.general_likes, getIntent().getIntExtra("count", 0)));
        presenter.loadLikes(caseId);
    }

    @Override
    public void showLikeCount(int likeCount) {
        setTitle(TitleHelper.formatTitle(this, R.string.general_likes, likeCount));
    }

    @Override
    public void showLikes(boolean refresh, List<LikeUser> likeUserList) {
        // Only an empty refresh shows the empty panel; an empty load-more page keeps the existing
        // rows and just hides the state panel.
        if (refresh && CollectionUtils.isEmpty(likeUserList)) {
            showEmptyState();
        } else {
            binding.stateLayout.setVisibility(View.GONE);
        }
        binding.loadingView.setVisibility(View.GONE);
        adapter.fillData(refresh, likeUserList);
    }

    @Override
    public void onLoadError() {
        binding.listView.finishLoading();
        // A visible spinner means no page has arrived yet, so a failed first load shows the empty
        // panel; a failure after content is shown only stops the list's loading indicator.
        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            showEmptyState();
        }
    }

    @Override
    public void onLoadComplete() {
        binding.listView.finishLoading();
    }

    @Override
    public void updateLikeState(int position, boolean like) {
        adapter.setLikeState(position, like);
    }

    private void showEmptyState() {
        binding.stateLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyImage.setImageResource(R.drawable.ic_nofollower);
        binding.emptyText.setText(R.string.no_likes_yet);
    }


    /**
     * Any LikeUser posted on the default bus toggles that user's like through the presenter, but
     * only when logged in; otherwise the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikeUser likeUser) {
        if (LoginChecker.isLoggedIn()) {
            presenter.toggleLike(likeUser);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatureThread(FeatureEvent event) {
        // Feature events are forwarded only while isActive is set and are ignored otherwise.
        if (isActive) {
            FeatureEventDispatcher.getInstance().dispatch(this, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
