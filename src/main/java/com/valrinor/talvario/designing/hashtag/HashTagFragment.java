/*
 * Shows a hashtag list by handing view building, data loading and selection state to a
 * HashTagController, while the fragment only feeds it lifecycle calls and inputs. The hashtag data
 * comes in through newInstance, and the id and filter come from the arguments bundle. Both reach
 * the controller in onCreateView before the load starts. Lifecycle and visibility changes are also
 * passed on to the GrowingIO agent.
 */
package com.valrinor.talvario.designing.hashtag;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * Hashtag 列表fragment
 */
@Instrumented
public class HashTagFragment extends Fragment {

    private HashTagController hashTagController= new HashTagController();

    private String hashTagId;

    /**
     * Set only through newInstance and held on this instance, not in the arguments bundle.
     */
    private HashTagData2 hashTagData;

    private Handler handler = new Handler();

    /**
     * Overwritten from the arguments in onCreateView, so this 0 is not what the controller gets.
     */
    private int hashTagFilter=0;

    /**
     * 工厂方法生成本Fragment
     */
    public static HashTagFragment newInstance(HashTagData2 hashTagData) {

        HashTagFragment fragment = new HashTagFragment();
        fragment.setData(hashTagData);

       return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The controller builds the view first and then is attached to the host activity.
        View view = hashTagController.createView(inflater, container, savedInstanceState);

        hashTagController.attach(getActivity());

        Bundle bundle = getArguments();
        // Assumes the caller has set an arguments bundle. getInt returns 0 when "hashtag_filter"
        // is missing.
        hashTagId =bundle.getString("hashtag_id");
        hashTagFilter =bundle.getInt("hashtag_filter");

        // The data and the handler must be on the controller before loadHashTag runs, because
        // loading may rely on them.
        hashTagController.setHashTagData(hashTagData);

        hashTagController.setHandler(handler);
        hashTagController.loadHashTag(hashTagId,hashTagFilter,false);

        return view;
    }

    @Override
    public void onDestroyView() {

        // Detach and release run before super, while getActivity() still returns the host.
        hashTagController.detach(getActivity());
        hashTagController.release();
        super.onDestroyView();


    }

    /**
     * 打标签活动传递数据
     */
    private void setData(HashTagData2 hashTagData2) {

        this.hashTagData = hashTagData2;

    }

    /**
     * 检查该选项对应的viewpager view是否有被选中item
     */
    public boolean isSelected(int pageIndex) {

        // The controller answers for the page at this index.
        return this.hashTagController.hasSelectedItem(pageIndex);
    }

    /**
     * 返回控制器中的item列表
     */
    public ArrayList<Item> getItems() {

        return this.hashTagController.getItems();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls the framework method first and then reports the same
        // change to the GrowingIO agent.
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
