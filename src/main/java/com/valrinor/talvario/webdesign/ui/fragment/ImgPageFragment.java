/*
 * Shows one page of an image pager: a LeafBean's 2D image with an optional flag badge, and taps on
 * the image are reported through EventBus. newInstance stores the bean in the arguments. Once the
 * host activity is created, bindData reads the bean back and fills the views inflated in
 * onCreateView. The lifecycle overrides pass fragment visibility changes on to VdsAgent.
 */
package com.valrinor.talvario.webdesign.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.webdesign.helper.TitleHelper;
import com.valrinor.talvario.webdesign.model.ImageEvent;
import com.valrinor.talvario.webdesign.model.LeafBean;

import org.greenrobot.eventbus.EventBus;

/**
 * description：图片翻页
 */
@Instrumented
public class ImgPageFragment extends Fragment {
    public static Fragment newInstance(LeafBean leafBean) {
        Bundle args = new Bundle();
        args.putSerializable("LeafBean", leafBean);
        Fragment fragment = new ImgPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_show_img_view, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding here rather than in onCreateView works because getView() is already set and can
        // be searched for child views.
        bindData();
    }

    private void bindData() {
        // Relies on arguments set by newInstance; if the stored bean is null, nothing is bound and
        // the page stays blank.
        LeafBean leafBean = (LeafBean) getArguments().getSerializable("LeafBean");
        if (leafBean != null) {
            String imgUrl = leafBean.getUrl2D();
            int flag = leafBean.getFlag();
            ImageView ivShow = (ImageView) getView().findViewById(R.id.ivShow);
            ImageView ivFlag = (ImageView) getView().findViewById(R.id.ivFlag);
            // A result of -1 means the flag has no badge, so the badge view is hidden; otherwise
            // the same lookup supplies the image.
            if (TitleHelper.getFlagResource(flag) == -1) {
                ivFlag.setVisibility(View.GONE);
            } else {
                ivFlag.setVisibility(View.VISIBLE);
                ivFlag.setImageResource(TitleHelper.getFlagResource(flag));
            }
            ImageLoader.load(ivShow,imgUrl);
            ivShow.setOnClickListener(new ImageClickListener(leafBean));
        }
    }

    /**
     * Posts an ImageEvent built from 0 and the given bean on the default bus; the view argument is
     * not used.
     */
    static final void onImageClick(LeafBean leafBean, View v){
        EventBus.getDefault().post(new ImageEvent(0, leafBean));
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
