/*
 * Handles a global click on a follow button inside a template container. If the user is not logged
 * in, login starts and the click does nothing else. Otherwise the HSFollowContainer is found from
 * the clicked view, an analytics click event matching the current follow state is tracked, and the
 * follow state is toggled.
 */
package com.allemex.businessimpl.follow;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.TalvarioDxc;
import com.talvario.designerdxc.core.click.interfaces.GlobalClickListener;

public class FollowEvent implements GlobalClickListener {
    @Override
    public void onClick(@NonNull TalvarioLayoutContainer dxContainer, @NonNull View view,
                        @NonNull Object[] args,
                        @NonNull TalvarioClickData clickData) {

        handleFollowEvent(dxContainer, view);
    }

    public void handleFollowEvent(TalvarioLayoutContainer dxContainer, View view) {
        if (!TalvarioDxc.getInstance().getLoginAdapter().isLogin()) {
            TalvarioDxc.getInstance().getLoginAdapter().login();
            return;
        }

        HSFollowContainer followView = getFollowView(view);
        // Tracking happens before changeFollow, so the state read here is the one this click is
        // about to change.
        if (followView.followView.isFollowed()) {
            AnalyticsUtils.getInstance().trackClickEvent(dxContainer.containerConfing.utPageName, "click_unfollow", null);
        } else {
            AnalyticsUtils.getInstance().trackClickEvent(dxContainer.containerConfing.utPageName, "click_follow", null);
        }

        followView.changeFollow();
    }

    /**
     * Returns the view itself when it is an HSFollowContainer, otherwise the first direct child of
     * that type. Deeper descendants are not searched, and null is returned when nothing matches.
     */
    public HSFollowContainer getFollowView(View view) {
        HSFollowContainer followView = null;
        if (view instanceof HSFollowContainer) {
            followView = (HSFollowContainer) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() != 0) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i) instanceof HSFollowContainer) {
                        followView = (HSFollowContainer) viewGroup.getChildAt(i);
                        break;
                    }
                }
            }
        }
        return followView;
    }
}
