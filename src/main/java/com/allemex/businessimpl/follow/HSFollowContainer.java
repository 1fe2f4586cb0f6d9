/*
 * FrameLayout that wraps one HsFollowView filling its bounds and keeps the user id being shown.
 * Every constructor chains to the three-argument one, which creates the child, so followView is
 * set once construction finishes. setFollowStatus and changeFollow forward to the child.
 */
package com.allemex.businessimpl.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HSFollowContainer extends FrameLayout {
    public String userId;
    public HsFollowView followView;

    public HSFollowContainer(@NonNull Context context) {
        this(context, null);
    }

    public HSFollowContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSFollowContainer(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        followView = new HsFollowView(context);
        addView(followView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

    }

    public void setFollowStatus(String userId, boolean followed, int blockStatus) {
        // The id is also kept here so getUserId can return it without going to the child.
        this.userId = userId;
        if (followView != null) {
            followView.setFollowStatus(userId, followed, blockStatus);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void changeFollow() {
        followView.changeFollow();
    }
}
