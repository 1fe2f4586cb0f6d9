/*
 * A base class for popup fragments that uses the framework Fragment. onCreateView builds a root
 * frame that fills its parent and centers a content RelativeLayout in it. The content has a fixed
 * popup size on tablets and fills the screen elsewhere. It can also add a child-fragment
 * container, then passes the content to fillContentView and calls startAnimator, both supplied by
 * subclasses. mIsChildFragmentEnabled must be set before the view is created. The container's view
 * id is saved and reused on recreation, so restored child fragments find their container again.
 */
package com.valrinor.talvario.helpers.views;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.view.HSFrameLayout;
import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.platform.PlatformCompat;

/**
 * HSStyle风格的弹出式Fragment,注意,这里直接使用Android 自带的Fragment，不使用support v4。
 */
public class HSFragmentPopupStyle extends Fragment {
    // 核心内容容器视图
    public RelativeLayout mContentView;
    // 子Fragment容器视图
    public FrameLayout mChildFragmentContainer = null;
    // 是否启用子Fragment容器
    public boolean mIsChildFragmentEnabled = false;
    /**
     * Layout params of mContentView inside the root frame; set in onCreateView.
     */
    public FrameLayout.LayoutParams mCvlp;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Context activity = getActivity();

        FrameLayout rootView = new HSFrameLayout(activity);
        // The root fills its parent. On tablets it also gets the popup background color, which
        // tints the area around the centered content.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (DeviceHelper.isTablet(activity)) {
            // 仅仅平板设备的root 视图启用BG alpha
            rootView.setBackgroundColor(activity.getResources().getColor(R.color.general_bg_popup));
        }

        mContentView = new RelativeLayout(activity);
        mContentView.setPadding(0, 0, 0, 0);

        // 初始化内容视图的位置
        mCvlp = new FrameLayout.LayoutParams(getViewWidth(activity), getViewHeight(activity));
        mCvlp.gravity = Gravity.CENTER;

        rootView.addView(mContentView, mCvlp);

        if (mIsChildFragmentEnabled) {
            // 如存在子fragment,子fragment容器处理
            mChildFragmentContainer = new FrameLayout(activity);

            // ViewId 初始化,恢复状态的时候防止重复设置
            int source = (savedInstanceState == null) ? -1 : savedInstanceState.getInt("childfragcontainerid", -1);
            if (source < 0) {
                source = PlatformCompat.current().generateViewID();
            }

            mChildFragmentContainer.setId(source);
        }

        // 填充contentView
        fillContentView(mContentView);

        // The container is added after fillContentView, so it sits above the subclass's views and
        // fills the content view.
        if (mChildFragmentContainer != null) {
            // 在这里填充子fragment
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentView.addView(mChildFragmentContainer, lp);
        }

        startAnimator();
        return rootView;
    }

    // 填充content 视图,子类需覆盖
    public void fillContentView(RelativeLayout contentView) {
        // throw null raises a NullPointerException, so onCreateView fails unless a subclass
        // overrides this; startAnimator works the same way.
        throw null;
    }

    // 启动动画,子类需覆盖
    public void startAnimator() {
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Clears any touch listener on the root view built in onCreateView before the view is torn
        // down.
        getView().setOnTouchListener(null);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mChildFragmentContainer != null) {
            // Saved only when the container exists, under the key that onCreateView reads back.
            outState.putInt("childfragcontainerid", mChildFragmentContainer.getId());
        }

        super.onSaveInstanceState(outState);
    }

    // 获取关闭状态图片
    static public Drawable getCloseResourceDrawable(Context ctx) {
        // Tablets get a close icon and other devices a left arrow.
        return AppCompatResources.getDrawable(ctx,DeviceHelper.isTablet(ctx) ? R.drawable.ic_close : R.drawable.ic_arrow_left);
    }

    /**
     * 获取内容视图的宽度
     */
    public static int getViewWidth(Context activity) {
        // Returns pixels on tablets and otherwise MATCH_PARENT, which FrameLayout.LayoutParams
        // accepts as a size; getViewHeight follows the same rule.
        if (DeviceHelper.isTablet(activity)) {
            return activity.getResources().getDimensionPixelSize(R.dimen.general_popup_fragment_width);
        }

        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static int getViewHeight(Context activity) {
        if (DeviceHelper.isTablet(activity)) {
            return activity.getResources().getDimensionPixelSize(R.dimen.general_popup_fragment_height);
        }

        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
