/*
 * Shows one image loaded from a URL held in the fragment arguments and turns a tap on it into a
 * ClickEvent on the bus. newInstance stores the url and an int type. Type 0 crops the image to
 * fill the view, and on click type 1 posts updateUI while any other type posts jumpAc.
 */
package com.valrinor.talvario.appdesign.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.base.BaseHSFragment;
import com.valrinor.common.event.ClickEvent;
import com.valrinor.talvario.helpers.network.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class PhotoFragment extends BaseHSFragment implements View.OnClickListener{

    public static Fragment newInstance(String imgUrl, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("url",imgUrl);
        bundle.putInt("type", type);
        Fragment f = new PhotoFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_view;
    }

    /**
     * Set in initData before the click listener is attached, so onClick always sees the value from
     * the arguments, which defaults to 0.
     */
    private int photoType;

    @Override
    protected void initData() {
        ImageView imageView = (ImageView) findView(R.id.ivPhoto);
        String url = getArguments().getString("url");
        photoType = getArguments().getInt("type", 0);
        if (photoType == 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader.load(imageView, url);
        imageView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ClickEvent.Click type;
        if(photoType==1){
            type = ClickEvent.Click.updateUI;
        }else{
            type = ClickEvent.Click.jumpAc;
        }
        EventBus.getDefault().post(new ClickEvent(type));
    }
}
