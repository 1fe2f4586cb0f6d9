/*
 * Renders a follow button whose look comes from a RelationshipModel and a style code. A text label
 * for the not-followed state, an icon for the followed state and a loading indicator sit centred
 * in one frame. setRelationship picks the visible child and the background. changeFollow confirms
 * before unfollowing, then doChangeFollow shows the loading look and hands the model to the
 * profile API. Loading ends only when setRelationship runs again, the one place stopLoading is
 * called.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.interf.IHSFollowView;
import com.valrinor.hsprofileapi.model.RelationshipModel;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.interf.ILoadingUIKit;
import com.talvario.utils.DimensionUtil;

/**
 * 关注按钮
 */
public class HSFollowView extends FrameLayout implements IHSFollowView {
    public TextView tvFollow;
    public ImageView ivUnFollow;
    public ILoadingUIKit loadingUIKit;
    /**
     * Current style code, compared against the UI_ constants below; backgrounds and text colour
     * read it, so changing it without setUIStyler leaves the current drawing stale.
     */
    public int style = UI_RED;
    public static int UI_RED = 1;
    public static int UI_BLACK = 2;
    public static int UI_GRAY = 3;
    public static int UI_MGM_BLACK = 4;
    @Nullable
    public RelationshipModel relationshipModel;

    public HSFollowView(@NonNull Context context) {
        this(context, null);
    }

    public HSFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setMinimumWidth(DimensionUtil.dip2px(58f));
        setMinimumHeight(DimensionUtil.dip2px(30f));
        tvFollow = new AppCompatTextView(getContext());
        tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        tvFollow.setTypeface(tvFollow.getTypeface(), Typeface.BOLD);
        // Runs inside the constructor while style still holds its default UI_RED, so the label
        // starts white; setUIStyler recomputes the colour later.
        tvFollow.setTextColor(style == UI_RED ? Color.WHITE : 0xFF171C21);
        if (UI_MGM_BLACK == style) {
            tvFollow.setTextColor(Color.WHITE);
        }
        LayoutParams tvFollowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvFollowParams.leftMargin = tvFollowParams.rightMargin = DimensionUtil.dip2px(12f);
        tvFollowParams.gravity = Gravity.CENTER;
        addView(tvFollow, tvFollowParams);
        ivUnFollow = new LottieAnimationView(getContext());
        LayoutParams ivUnFollowParams = new LayoutParams(DimensionUtil.dip2px(16f), DimensionUtil.dip2px(16f));
        ivUnFollowParams.gravity = Gravity.CENTER;
        addView(ivUnFollow, ivUnFollowParams);
        // The loading view is added last, so it draws above the label and icon in the frame.
        loadingUIKit = CommonWidgetManager.defaultLoadingKit();
        View loadingView = loadingUIKit.getView(getContext(), DimensionUtil.dip2px(16f), DimensionUtil.dip2px(16f));
        LayoutParams loadingParams = new LayoutParams(DimensionUtil.dip2px(16f), DimensionUtil.dip2px(16f));
        loadingParams.gravity = Gravity.CENTER;
        addView(loadingView, loadingParams);
    }

    @Override
    public void setRelationship(@Nullable RelationshipModel relationshipModel) {
        this.relationshipModel = relationshipModel;
        // The model is stored before this check, so getRelationship still returns it while the
        // button is hidden for a null model, an empty user id or the current user.
        if (relationshipModel == null || TextUtils.isEmpty(relationshipModel.getUserId()) || ApiCenter.get(IHSProfileApi.class).isMyself(relationshipModel.getUserId())) {
            // 无效用户或本人时隐藏
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Clears any spinner left by setLoading before the followed or not-followed look is
            // drawn.
            loadingUIKit.stopLoading();
            if (relationshipModel.isFollowed()) {
                setBackground(followedBg());
                ivUnFollow.setImageResource(R.drawable.ic_follow_status_followed);
                tvFollow.setVisibility(GONE);
                ivUnFollow.setVisibility(VISIBLE);
            } else {
                setBackground(unFollowBg());
                tvFollow.setText(R.string.common_global_follow);
                tvFollow.setVisibility(VISIBLE);
                ivUnFollow.setVisibility(GONE);
            }
        }
    }

    @Nullable
    @Override
    public RelationshipModel getRelationship() {
        return relationshipModel;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void changeFollow() {
        if (relationshipModel == null || TextUtils.isEmpty(relationshipModel.getUserId()) || ApiCenter.get(IHSProfileApi.class).isMyself(relationshipModel.getUserId())) {
            return;
        }
        if (relationshipModel.isFollowed()) {
            // Unfollowing needs confirmation: doChangeFollow runs only from the dialog's confirm
            // callback, and the null cancel callback leaves the state untouched, while following
            // runs at once.
            CommonWidgetManager.defaultDialogKit().alertConfirm(ActivityHelper.getCurrentActivity(), null, AppGlobals.getApplication().getString(R.string.common_global_unfollow_confirm), () -> {
                doChangeFollow();
            }, null);
        } else {
            doChangeFollow();
        }
    }

    public final void doChangeFollow() {
        // Unlike changeFollow this does not check isMyself, so callers that skip changeFollow must
        // keep that guard themselves.
        if (relationshipModel == null || TextUtils.isEmpty(relationshipModel.getUserId())) {
            return;
        }
        setLoading();
        // The model is passed unchanged, and the button keeps showing the spinner until
        // setRelationship is called again with the new state.
        ApiCenter.get(IHSProfileApi.class).changeFollowState(relationshipModel);
    }

    public final void setLoading() {
        setBackground(loadingBg());
        loadingUIKit.startLoading();
        tvFollow.setVisibility(GONE);
        ivUnFollow.setVisibility(GONE);
    }

    public final Drawable followedBg() {
        GradientDrawable drawable = new GradientDrawable();
        // Gray style gets a translucent white fill with no border; every other style gets a
        // transparent fill with a 1 dp dark border, and corners are 8 dp in both cases.
        if (style == UI_GRAY) {
            drawable.setColor(0x99FFFFFF);
        } else {
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(DimensionUtil.dip2px(1f), 0xFF171C21);
        }
        drawable.setCornerRadius(DimensionUtil.dip2px(8f));
        return drawable;
    }

    public final Drawable unFollowBg() {
        GradientDrawable drawable = new GradientDrawable();
        // These are independent ifs: UI_BLACK gets only a border with no fill, and a code outside
        // 1 to 4 gets rounded corners with no colour or stroke.
        if (style == UI_RED) {
            drawable.setColor(0xFFE87353);
        }
        if (style == UI_GRAY) {
            drawable.setColor(0x99FFFFFF);
        }
        if (style == UI_BLACK) {
            drawable.setStroke(DimensionUtil.dip2px(1f), 0xFF171C21);
        }

        if (style == UI_MGM_BLACK) {
            drawable.setColor(0xFF000000);
        }
        drawable.setCornerRadius(DimensionUtil.dip2px(8f));
        return drawable;
    }

    public final Drawable loadingBg() {
        GradientDrawable drawable;
        drawable = new GradientDrawable();
        // Builds the same drawable as followedBg, so the spinner sits on the followed-state
        // background.
        if (style == UI_GRAY) {
            drawable.setColor(0x99FFFFFF);
        } else {
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(DimensionUtil.dip2px(1f), 0xFF171C21);
        }
        drawable.setCornerRadius(DimensionUtil.dip2px(8f));
        return drawable;
    }

    @Override
    public void setUIStyler(int style) {
        this.style = style;
        // Re-running setRelationship rebuilds the background for the new style; it also stops any
        // running spinner and resets child visibility.
        setRelationship(relationshipModel);
        // White text for UI_RED and UI_MGM_BLACK, dark text for UI_BLACK, UI_GRAY and any other
        // code.
        int textColor = style == UI_RED ? Color.WHITE : 0xFF171C21;
        if (UI_MGM_BLACK == style) {
            textColor = Color.WHITE;
        }
        tvFollow.setTextColor(textColor);
    }
}
