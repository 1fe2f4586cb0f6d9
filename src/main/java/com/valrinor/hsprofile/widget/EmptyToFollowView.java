/*
 * A frame view that inflates the follow prompt layout into itself and handles a tap on its text. A
 * user without a valid session is sent to login; otherwise the recommended-users page opens.
 * getView hands back this view for the IHSEmptyToFollowView contract.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrinor.hsprofile.R;
import com.valrinor.hsprofileapi.interf.IHSEmptyToFollowView;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.taobao.android.nav.Nav;

public class EmptyToFollowView extends FrameLayout implements View.OnClickListener, IHSEmptyToFollowView {

    public View rootView;
    public TextView tvToFollow;

    public EmptyToFollowView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyToFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyToFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context mContext) {
        // Inflating with this as the parent attaches the layout to this frame and returns this
        // frame, so rootView is this view.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_to_follow, this);
        tvToFollow = rootView.findViewById(R.id.tv_tofollow);
        tvToFollow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The login request returns at once, so the recommended-users page is not opened on this
        // tap even if the login later succeeds.
        if (!ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            ApiCenter.get(IHSLoginApi.class).login(null);
            return;
        }
        Nav.from(v.getContext()).toUri("valrinor://m.valrinor.com/recommendUsers");
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
