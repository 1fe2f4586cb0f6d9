/*
 * Shows a design's 2D image on a detail page and, when the design also has a 3D URL, a tag that
 * opens that URL in WebShowActivity. newInstance stores the LeafBean in the arguments. bindData
 * reads it back after the activity is created and fills the inflated layout. Tapping the image
 * posts the plain integer 1 on the default EventBus, not an event object. The lifecycle overrides
 * pass visibility changes on to VdsAgent.
 */
package com.valrinor.talvario.webdesign.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.helper.BitmapUtils;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.ui.activity.WebShowActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * description：二级页面图片详情
 *
 */
@Instrumented
public class ShowFragment extends Fragment  {


    public static Fragment newInstance(LeafBean leafBean) {
        Fragment fragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LeafBean",leafBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_design, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindData();
    }

    private void bindData() {
        // Relies on arguments set by newInstance; a null bean leaves every view unbound.
        LeafBean leafBean = (LeafBean) getArguments().getSerializable("LeafBean");
        if (leafBean != null) {
            ImageView ivShow = (ImageView) getView().findViewById(R.id.ivShow);
            ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
            TextView tvTag = (TextView) getView().findViewById(R.id.tvTag);
            // Without a 3D URL the tag is hidden and the image keeps the layout's scale type; with
            // one, the tag is shown and the image is cropped to fill its view.
            if(TextUtils.isEmpty(leafBean.getUrl3D())) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setOnClickListener(new TagClickListener(this, leafBean));
                ivShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            BitmapUtils.showImage(getActivity(),ivShow,leafBean.getUrl2D(),progressBar);
            ivShow.setOnClickListener(ImageClickListeners.IMAGE_CLICK);
        }
    }

    final void onTagClick(LeafBean leafBean, View v){
        // Uses the one-argument start, so the 3D page opens in landscape.
        WebShowActivity.start(getActivity(), leafBean.getUrl3D());
    }

    static final void onImageClick(View v){
        // Subscribers must accept an Integer to receive this; the clicked view is not used.
        EventBus.getDefault().post(1);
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
