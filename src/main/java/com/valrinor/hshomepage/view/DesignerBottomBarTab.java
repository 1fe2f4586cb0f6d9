package com.valrinor.hshomepage.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.allemex.businessimpl.reddot.GlobalRedDotHelper;
import com.allemex.businessimpl.reddot.RedDotUIModel;
import com.valrinor.hshomepage.R;
import com.valrinor.hshomepage.maintab.MainTabConfig;
import com.valrinor.hshomepage.maintab.MainTabModel;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class DesignerBottomBarTab extends Hilt_DesignerBottomBarTab implements Observer<RedDotUIModel> {
    /** tab状态 视图管理 */
    public TabStateView normalStateView;
    public TabStateView selectStateView;
    /** 红点 视图管理*/
    public TabRedDotView tabRedDotView;

    public MainTabModel.TabItem mTabItem;

    public boolean mSelected;

    public Context mContext;
    public DesignerBottomBarTab(Context context) {
        this(context, null);
    }

    public DesignerBottomBarTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignerBottomBarTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public final void initView() {
        setClipChildren(false);

        normalStateView = new TabStateView(getContext());
        addView(normalStateView);

        selectStateView = new TabStateView(getContext());
        selectStateView.hide();
        addView(selectStateView);
    }

    public void setTabData(MainTabModel.TabItem tabItem) {
        if (mTabItem != null) {
            return;
        }
        mTabItem = tabItem;
        if (mTabItem != null) {
            setVisibility(VISIBLE);
            normalStateView.setIconAndText(mTabItem.getIcon(), mTabItem.getText(), MainTabConfig.getLocalTabIconRes(mTabItem.getIndex()), MainTabConfig.getLocalTabIconLottie(mTabItem.getIndex()));
            selectStateView.setIconAndText(mTabItem.getSelectIcon(), mTabItem.getSelectText(), MainTabConfig.getLocalSelectTabIconRes(mTabItem.getIndex()), MainTabConfig.getLocalTabIconLottie(mTabItem.getIndex()));
            if (!TextUtils.isEmpty(tabItem.getRedDotTag())){
                setUpRedDot(tabItem.getRedDotTag());
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Nullable
    public MainTabModel.TabItem getTabItem() {
        return mTabItem;
    }

    public int getTabIndex() {
        if (mTabItem == null || mTabItem.getIndex() < 0) {
            return -1;
        }
        return mTabItem.getIndex();
    }

    /**
     * Whether or not this tab is selected.
     */
    @Override
    public void setSelected(boolean selected) {
        if (mSelected == selected) {
            return;
        }

        mSelected = selected;

        if (selected) {
            normalStateView.hide();
            selectStateView.show();
        } else {
            normalStateView.show();
            selectStateView.hide();
        }
    }


    private void setUpRedDot(String redDotTag) {
        tabRedDotView = new TabRedDotView(getContext());
        addView(tabRedDotView);
        if (mContext instanceof LifecycleOwner) {
            GlobalRedDotHelper.getInstance().getRedDotLiveData(redDotTag).observe((LifecycleOwner) mContext,this);
        }

    }


    public final void onRedDotNumChange(@NonNull RedDotUIModel redDotUIModel){
        if (tabRedDotView != null) {
            tabRedDotView.updateRedDot(redDotUIModel);
        }
    }

    @Override
    public void onChanged(RedDotUIModel redDotUIModel) {
        Log.e("tabdev" ,"RedDotChanged" + redDotUIModel.toString());
        onRedDotNumChange(redDotUIModel);

    }

    /**
     * tab 上通用的红点内容设定
     */
    public static class TabRedDotView extends FrameLayout {

        public TextView mTvUnreadCount;

        public TabRedDotView(Context context) {
            this(context, null);
        }

        public TabRedDotView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabRedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        public final void initView() {
            mTvUnreadCount = new AppCompatTextView(getContext());
            initRedDotLayoutParams(getContext());
            mTvUnreadCount.setVisibility(GONE);
            addView(mTvUnreadCount);
        }

        public final void initRedDotLayoutParams(Context context) {
            int minSize = DimensionUtil.dip2px(16);
            int horizontalPadding = DimensionUtil.dip2px(2);

            mTvUnreadCount.setBackgroundResource(R.drawable.hshp_shape_unread_bg);
            mTvUnreadCount.setMinWidth(minSize);
            mTvUnreadCount.setTextColor(Color.WHITE);
            mTvUnreadCount.setTextSize(9);
            mTvUnreadCount.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            mTvUnreadCount.setGravity(Gravity.CENTER);

            LayoutParams mlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            mlp.gravity = Gravity.CENTER;
            mlp.topMargin = 0;
            mlp.leftMargin = DimensionUtil.dip2px(20);
            mlp.bottomMargin = DimensionUtil.dip2px(14);

            mTvUnreadCount.setLayoutParams(mlp);
        }

        public final void resetUnreadLayout(int unReadCount) {
            if (unReadCount <= 0){
                mTvUnreadCount.setBackgroundResource(R.drawable.hshp_shape_unread_dot);
                int redSize = DimensionUtil.dip2px(6);
                LayoutParams mlp = new LayoutParams(redSize, redSize);
                mlp.gravity = Gravity.CENTER;
                mlp.topMargin = -redSize * 3;
                mlp.leftMargin = redSize * 2;
                mTvUnreadCount.setGravity(Gravity.CENTER);
                mTvUnreadCount.setLayoutParams(mlp);

            } else {
                initRedDotLayoutParams(getContext());
                final String content = unReadCount > 99 ? "99+" : (unReadCount + "");
                mTvUnreadCount.setText(content);
            }
        }

        public void updateRedDot(@NonNull RedDotUIModel redDotUIModel){
            mTvUnreadCount.clearAnimation();
            if (redDotUIModel.isShow()){
                resetUnreadLayout(redDotUIModel.getNum());
                mTvUnreadCount.setVisibility(VISIBLE);

            }else {
                mTvUnreadCount.setVisibility(GONE);
            }
        }
    }

    /**
     * tab 状态展示
     */
    public static class TabStateView extends FrameLayout {

        public View iconView;

        public AppCompatTextView textView;

        public MainTabModel.TabIcon tabIcon;


        public TabStateView(Context context) {
            this(context, null);
        }

        public TabStateView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabStateView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void setIconAndText(MainTabModel.TabIcon tabIcon, MainTabModel.TabText tabText, @DrawableRes int localIconRes, String localLottie) {
            iconView = null;
            textView = null;
            removeAllViews();

            this.tabIcon = tabIcon;

            if (tabIcon != null) {
                // icon
                if (!TextUtils.isEmpty(tabIcon.getIconImg())) {
                    TUrlImageView imageView = new TUrlImageView(getContext());
                    imageView.setImageUrl(tabIcon.getIconImg());
                    imageView.setErrorImageResId(localIconRes);
                    iconView = imageView;
                } else if (!TextUtils.isEmpty(tabIcon.getIconLottie())) {
                    LottieAnimationView lottieView = new LottieAnimationView(getContext());
                    lottieView.setAnimationFromUrl(tabIcon.getIconLottie());
                    lottieView.setFailureListener(throwable -> lottieView.setAnimation(localLottie));
                    iconView = lottieView;
                } else if (localIconRes != 0) {
                    AppCompatImageView imageView = new AppCompatImageView(getContext());
                    imageView.setImageResource(localIconRes);
                    iconView = imageView;
                } else if (!TextUtils.isEmpty(localLottie)) {
                    LottieAnimationView lottieView = new LottieAnimationView(getContext());
                    lottieView.setAnimation(localLottie);
                    iconView = lottieView;
                }

                if (iconView != null) {
                    addView(iconView, generateLayoutParam(tabIcon));
                }
            }
            if (tabText != null) {
                // text
                if (!TextUtils.isEmpty(tabText.getText())) {
                    textView = new AppCompatTextView(getContext());
                    textView.setText(tabText.getText());
                    textView.setTextColor(ColorUtil.safeParseColor(tabText.getTextColor(), "#9E9E9E"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabText.getTextSizeSp());
                }

                if (textView != null) {
                    addView(textView, generateLayoutParam(tabText));
                }
            }
        }

        public void show() {
            setVisibility(VISIBLE);

            if (iconView instanceof LottieAnimationView) {
                if (lottieAnimationOnShow()) {
                    ((LottieAnimationView) iconView).playAnimation();
                } else {
                    ((LottieAnimationView) iconView).cancelAnimation();
                    ((LottieAnimationView) iconView).setProgress(0);
                }
            }
        }

        public void hide() {
            setVisibility(GONE);

            if (iconView instanceof LottieAnimationView) {
                if (lottieAnimationOnShow()) {
                    ((LottieAnimationView) iconView).cancelAnimation();
                    ((LottieAnimationView) iconView).setProgress(0);
                }
            }
        }

        public final boolean lottieAnimationOnShow() {
            return tabIcon != null && tabIcon.isLottieAnimationEnable();
        }

        public static LayoutParams generateLayoutParam(MainTabModel.TabIcon tabIcon) {
            LayoutParams layoutParam = new LayoutParams(DimensionUtil.dip2px(tabIcon.getIconWidthDp()),
                    DimensionUtil.dip2px(tabIcon.getIconHeightDp()));
            layoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layoutParam.bottomMargin = DimensionUtil.dip2px(tabIcon.getBottomMarginDp());
            layoutParam.topMargin = DimensionUtil.dip2px(tabIcon.getTopMarginDp());
            return layoutParam;
        }

        public static LayoutParams generateLayoutParam(MainTabModel.TabText tabText) {
            LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layoutParam.bottomMargin = DimensionUtil.dip2px(tabText.getBottomMarginDp());
            return layoutParam;
        }
    }
}
