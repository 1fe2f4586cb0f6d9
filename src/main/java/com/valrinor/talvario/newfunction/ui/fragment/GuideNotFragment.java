/*
 * Shows the fragment_guide_new_not layout with a btGo button whose click posts 3 on EventBus,
 * which NewDesignActivity answers by showing the menu and enabling NewFunctionConfig. The listener
 * is attached in onActivityCreated, once getView() returns the inflated view. Lifecycle and
 * visibility changes are forwarded to VdsAgent.
 */
package com.valrinor.talvario.newfunction.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class GuideNotFragment extends Fragment {
    public static Fragment newInstance() {
        return new GuideNotFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_new_not, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupView();
    }

    /**
     * A static method used as a View.OnClickListener reference; it reads no fragment state.
     */
    static final void onGoClick(View v) {
        EventBus.getDefault().post(3);
    }

    private void setupView() {
        // findViewById searches the fragment's own view, so btGo must exist in
        // fragment_guide_new_not or this throws a NullPointerException.
        getView().findViewById(R.id.btGo).setOnClickListener(GuideNotFragment::onGoClick);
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
