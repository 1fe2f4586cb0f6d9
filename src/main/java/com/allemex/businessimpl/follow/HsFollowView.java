/*
 * Follow button that stacks three centred children: a text label, a followed icon and a loading
 * indicator. It shows one of them on a background that matches the state. setFollowStatus applies
 * state from outside and ends loading. changeFollow asks for confirmation before an unfollow, then
 * doChangeFollow shows the loading look and passes a RelationshipModel to HsRelationshipManager.
 * isFollowed is not flipped here, so the loading look stays until setFollowStatus is called again.
 */
package com.allemex.businessimpl.follow;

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

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.allemex.businessimpl.R;
import com.allemex.businessimpl.profile.HSProfileHub;
import com.allemex.businessimpl.relationship.HsRelationshipManager;
import com.allemex.businessimpl.relationship.RelationshipModel;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.interf.ILoadingUIKit;
import com.talvario.utils.DimensionUtil;

public class HsFollowView extends FrameLayout {

    public boolean isFollowed;
    public String userId;

    public ImageView ivUnFollow;
    public TextView tvFollow;

    public ILoadingUIKit loadingUIKit;

    public int blockStatus;

    public HsFollowView(Context context) {
        this(context, null);
    }

    public HsFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        // dp
        this.setMinimumWidth(DimensionUtil.dip2px(58));
        this.setMinimumHeight(DimensionUtil.dip2px(30));

        tvFollow = new AppCompatTextView(getContext());
        tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.f);
        tvFollow.setTypeface(tvFollow.getTypeface(), Typeface.BOLD);
        tvFollow.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The label has 12dp side margins, so the button only grows wider than its 58dp minimum
        // once the text itself is more than 34dp wide.
        lp.topMargin = lp.bottomMargin = DimensionUtil.dip2px(9);
        lp.leftMargin = lp.rightMargin = DimensionUtil.dip2px(12);
        lp.gravity = Gravity.CENTER;
        addView(tvFollow, lp);

        // This animation view is used as a plain ImageView; setFollowStatus gives it a drawable
        // resource.
        ivUnFollow = new LottieAnimationView(getContext());
        LayoutParams lpEndIcon = new LayoutParams(DimensionUtil.dip2px(16),
                DimensionUtil.dip2px(16));
        lpEndIcon.gravity = Gravity.CENTER;
        addView(ivUnFollow, lpEndIcon);

        // The loading view is added last, so it draws above the label and icon.
        loadingUIKit = CommonWidgetManager.defaultLoadingKit();
        View loadingView = loadingUIKit.getView(getContext(), DimensionUtil.dip2px(16),
                DimensionUtil.dip2px(16));
        LayoutParams lp16 = new LayoutParams(DimensionUtil.dip2px(16),
                DimensionUtil.dip2px(16));
        lp16.gravity = Gravity.CENTER;
        addView(loadingView, lp16);

    }

    public void setFollowStatus(String userId, boolean isFollowed, int blockStatus) {
        this.userId = userId;
        this.isFollowed = isFollowed;
        this.blockStatus = blockStatus;

        // All three fields are stored before this check, so a hidden view still holds the latest
        // state.
        if (HSProfileHub.isMySelf(userId)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Stops any indicator started by setLoading, which ends the loading state after a change.
        loadingUIKit.stopLoading();
        if (isFollowed) {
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

    public void changeFollow() {
        if (HSProfileHub.isMySelf(userId)) {
            return;
        }

        // Only the confirm action's lambda reaches doChangeFollow, so cancelling the dialog leaves
        // the state and look as they were.
        if (isFollowed) {
            CommonWidgetManager.defaultDialogKit()
                    .alertConfirm(ActivityHelper.getCurrentActivity(), null,
                            AppGlobals.getApplication()
                                    .getString(R.string.common_global_unfollow_confirm),
                            () -> doChangeFollow(userId),
                            null);
        } else {
            doChangeFollow(userId);
        }
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public final void doChangeFollow(String userId) {
        // An empty or null id returns before the loading look, so nothing changes on screen.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        setLoading();
        // The model carries the state from before the change, with isFollowed still unchanged.
        RelationshipModel model = new RelationshipModel(userId, isFollowed, blockStatus);
        HsRelationshipManager.doFollowStateChange(model);
    }

    public final void setLoading() {
        // Hides both the label and the icon so only the indicator shows.
        setBackground(loadingBg());
        loadingUIKit.startLoading();
        tvFollow.setVisibility(GONE);
        ivUnFollow.setVisibility(GONE);
    }


    /**
     * Each call builds a new drawable with a transparent fill, 8dp corners and a 1dp outline.
     */
    public final Drawable followedBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(DimensionUtil.dip2px(8f));
        drawable.setStroke(DimensionUtil.dip2px(1f), 0xFF171C21);
        return drawable;
    }

    /**
     * Solid fill with the same 8dp corners and no outline.
     */
    public final Drawable unFollowBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFE87353);
        drawable.setCornerRadius(DimensionUtil.dip2px(8f));
        return drawable;
    }

    /**
     * Matches followedBg, so going into loading from the followed state keeps the same outline.
     */
    public final Drawable loadingBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(DimensionUtil.dip2px(8f));
        drawable.setStroke(DimensionUtil.dip2px(1f), 0xFF171C21);
        return drawable;
    }

}
