/*
 * Lists the users who liked an item in a staggered grid with pull-to-refresh and load-more. The
 * presenter owns the list, the load-more listener and the loading, and calls back showLikes with
 * each page and updateFollow after a follow change. The title shows the like count and starts at 0
 * until the first page arrives.
 */
package com.valrinor.talvario.appdesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evrinex.valrinor.R;
import com.valrinor.common.helpers.CollectionUtils;
import com.valrinor.common.base.BaseActivity;
import com.valrinor.common.viewholder.RefreshViewHolder;
import com.valrinor.talvario.appdesign.presenter.AppDesignLikePresenter;
import com.valrinor.talvario.appdesign.model.AppLikes;
import com.valrinor.talvario.appdesign.model.contract.AppDesignLikeContract;
import com.valrinor.talvario.appdesign.ui.adapter.LikeAdapter;
import com.valrinor.talvario.webdesign.helper.TitleHelper;

/**
 * 点赞页
 */
public class AppDesignLikeActivity extends BaseActivity implements AppDesignLikeContract.View {
    private RefreshViewHolder refreshViewHolder;
    private LikeAdapter likeAdapter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AppDesignLikeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list_view;
    }

    @Override
    protected void initViews(View view) {
        initToolbar(view);
        setTitle(TitleHelper.formatTitle(this, R.string.general_likes, 0));
        setSubtitle("");

        refreshViewHolder=new RefreshViewHolder(view);
        // The presenter is kept only as a local; after this it is reached through the adapter's
        // data and the load-more listener.
        AppDesignLikeContract.Presenter presenter = new AppDesignLikePresenter(this,this);
        refreshViewHolder.refreshList.setStaggeredGridLayout(CollectionUtils.getSpanCount());
        // The adapter is built on the presenter's own data list.
        likeAdapter = new LikeAdapter(presenter.getData());
        refreshViewHolder.refreshList.setAdapter(likeAdapter);
        refreshViewHolder.refreshList.setOnPullLoadMoreListener(presenter.getLoadMoreListener());
        // The progress view stays visible until the first showLikes call switches to the empty or
        // data state.
        refreshViewHolder.viewContent.setVisibility(View.VISIBLE);
        refreshViewHolder.viewProgress.setVisibility(View.VISIBLE);
        refreshViewHolder.viewEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLikes(boolean isRefresh,AppLikes out) {
        // An empty refresh shows the empty state, and still calls fillData with true to clear any
        // old rows; the title count is not updated on this path.
        if(isRefresh&& CollectionUtils.isEmpty(out.getMiniUserList())){
            refreshViewHolder.empty();
            likeAdapter.fillData(true, out.getMiniUserList());
        }else {
            setTitle(TitleHelper.formatTitle(this, R.string.general_likes, out.getCount()));
            refreshViewHolder.hasData();
            // Thirty or more users in a page keeps load-more on. For example, a page of 30 allows
            // another request, while 29 turns it off.
            if(CollectionUtils.size(out.getMiniUserList())>= 30){
                refreshViewHolder.refreshList.setIsLoadMore(true);
            }else {
                refreshViewHolder.refreshList.setIsLoadMore(false);
            }
            likeAdapter.fillData(isRefresh, out.getMiniUserList());
        }
        // The pull or load state is completed on both paths.
        refreshViewHolder.refreshList.setPullLoadMoreCompleted();
    }

    @Override
    public void updateFollow(boolean isFollow, int position) {
        likeAdapter.updateFollow(isFollow, position);
    }
}
