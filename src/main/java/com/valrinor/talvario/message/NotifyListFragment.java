/*
 * Popup-style fragment that shows the notification list through a NotifyListPresenter it creates
 * with itself as the view. Creating it through newInstance clears AppCache.notifyListClosed, and
 * closing it with back sets the flag again. initLayout reads extras from the host activity's
 * intent. With isDesignDetail set it shows the design detail for docId; otherwise it loads the
 * list starting at 0. Each onResume asks the presenter to refresh.
 */
package com.valrinor.talvario.message;

import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.valrinor.util.AppCache;
import com.valrinor.talvario.helpers.ui.ActivityHelper;
import com.valrinor.talvario.helpers.views.HSFragmentPopupStyle;

/**
 * 消息列表
 */

public class NotifyListFragment extends HSFragmentPopupStyle implements NotifyListView {
    private NotifyListPresenter presenter = new NotifyListPresenter(this);

    public static NotifyListFragment newInstance() {
        // Clears the closed flag so that code reading AppCache sees the list as open from the
        // moment the fragment is created.
        AppCache.notifyListClosed = false;
        return new NotifyListFragment();
    }

    @Override
    public void fillContentView(RelativeLayout contentView) {
        initLayout(contentView);
    }

    @Override
    public void startAnimator() {
    }

    protected void initLayout(RelativeLayout layout) {
        View resultView = presenter.createContentView(getActivity(), layout);
        layout.addView(resultView);

        // Extras come from the host activity's intent, so one that lacks isDesignDetail falls back
        // to the list branch.
        boolean isDesignDetail = getActivity().getIntent().getBooleanExtra("isDesignDetail", false);
        if (isDesignDetail) {
            String docId = getActivity().getIntent().getStringExtra("docId");
            presenter.showDesignDetail(resultView, docId, false);
        } else {
            presenter.loadNotifyList(resultView.getContext(), 0);
        }

    }

    @Override
    public void handleBack() {
        //在NotifyListActivity里直接结束这个页面，
        //其他页面通过Tag查找到Fragment关闭.
        if ("NotifyListActivity".equals(ActivityHelper.getCurrentActivityName(getActivity()))) {
            getActivity().finish();
        } else {
            ActivityHelper.removeFragment(getActivity(), this.getClass().getName());
            AppCache.notifyListClosed = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh(getActivity());
    }
}
