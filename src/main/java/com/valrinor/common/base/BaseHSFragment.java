/*
 * Base fragment that inflates the layout from getLayoutId and, once the activity exists, runs
 * initData and then onViewsReady. initViews binds a shared title bar of back button, title and
 * notify button. Its clicks go through the final handlers to onBackAction and onNotifyAction for
 * subclasses to override. Icon, title and visibility setters do nothing until initViews has bound
 * the views, which this class never calls itself. Lifecycle and visibility events are forwarded to
 * VdsAgent.
 */
package com.valrinor.common.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppCache;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.utils.BitmapUtils;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.webdesign.model.view.DetailViews;

@Instrumented
public abstract class BaseHSFragment extends Fragment {
    /**
     * Null until initViews runs; the setters check it for that reason.
     */
    private DetailViews views;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before onViewsReady, so subclasses can rely on their data being set up
        // when views are finalized.
        initData();
        onViewsReady();
    }

    /**
     * 初始化View
     *
     * @param view 创建的视图对象
     */
    protected void initViews(View view) {
        views = ViewBinder.bind(DetailViews.class, view);
        // The setters only act once views is assigned, so these calls must follow the bind above.
        setBackIcon(R.drawable.navigation_back);
        setNotifyIcon(R.drawable.common_notify);
        views.titleView.setText(R.string.design_detail_title);
        // Selection reflects the notification flag only at bind time; later changes are not
        // tracked here.
        views.notifyView.setSelected(AppCache.hasNewNotification);
        // The listeners get this fragment and route clicks to onBackButtonClicked and
        // onNotifyButtonClicked, which are final, so subclasses customise behaviour through
        // onBackAction and onNotifyAction.
        OnBackClickListener backListener = new OnBackClickListener(this);
        views.backView.setOnClickListener(backListener);
        OnNotifyClickListener notifyListener = new OnNotifyClickListener(this);
        views.notifyView.setOnClickListener(notifyListener);
    }

    final void onNotifyButtonClicked(View v) {
        onNotifyAction();
    }


    final void onBackButtonClicked(View v) {
        onBackAction();
    }

    /**
     * 获取内容的根部局
     */
    protected ViewGroup getContainer() {
        // Throws ClassCastException if the host is not a BaseActivity, and fails on a null host
        // when the fragment is detached.
        BaseActivity parent = (BaseActivity) getActivity();
        return parent.getContentContainer();
    }

    /**
     * 获取内部View id对应的View对象
     *
     * @param id 资源id
     */
    protected <T extends View> T findView(int id) {
        // getView is null before onCreateView returns or after the view is destroyed, so calls
        // outside that window throw.
        return getView().findViewById(id);
    }

    /**
     * 描述 : view被加载完毕后可以对view做一些相应初始化
     */

    protected void onViewsReady() {
        //nothing
    }

    /**
     * 描述 :设置返回图标
     *
     * @param resId
     */

    protected void setBackIcon(@DrawableRes int resId) {
        if (views != null) {
            BitmapUtils.applyIcon(views.backView, resId);
        }
    }

    /**
     * 描述 :设置标题
     *
     * @param title
     */

    public void setTitle(CharSequence title) {
        if (views != null) {
            BitmapUtils.setText(views.titleView, title);

        }
    }

    /**
     * 描述 :设置通知图标
     *
     * @param resId
     */

    protected void setNotifyIcon(@DrawableRes int resId) {
        if (views != null) {
            BitmapUtils.setIcon(views.notifyView, resId);
        }
    }

    /**
     * 描述 : 控制右按钮是不是显示
     */
    protected void setRightButtonVisible(boolean visible) {
        if (views != null) {
            // GONE removes the button from layout instead of only hiding it.
            views.notifyView.setVisibility(
                    visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @describe 返回图标触发的事件 子类去实现
     */
    protected void onBackAction() {
        //nothing
    }

    /**
     * @describe 通知图标触发的逻辑 子类实现
     */
    protected void onNotifyAction() {
        //nothing
    }
    /**
     * 返回布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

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
