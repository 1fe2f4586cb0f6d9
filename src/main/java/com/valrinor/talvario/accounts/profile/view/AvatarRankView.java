/*
 * Compound view that shows a user's avatar with an optional top-three rank badge, and opens that
 * user's profile when the avatar is tapped. Every constructor inflates item_rank_avatar into the
 * view itself and caches its two image views, so bind works on any instance. bind loads the
 * avatar, attaches a click listener built from this view and the user id, and picks the badge from
 * the rank.
 */
package com.valrinor.talvario.accounts.profile.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.helpers.network.ImageLoader;

public class AvatarRankView extends RelativeLayout {
    private AppCompatImageView avatarView;
    private AppCompatImageView rankView;

    public AvatarRankView(Context context) {
        super(context);
        initViews();
    }

    public AvatarRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AvatarRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.item_rank_avatar, this);

        avatarView = (AppCompatImageView) view.findViewById(R.id.iv_avatar);
        rankView = (AppCompatImageView) view.findViewById(R.id.iv_rank);

    }

    /**
     * This can be called again on a reused view, because each call replaces the avatar, the click
     * listener and the badge state.
     */
    public void bind(String avatarUrl, String userId, int rank) {
        ImageLoader.loadAvatar(avatarView, avatarUrl, R.drawable.ic_face);
        avatarView.setOnClickListener(new RankClickListener(this, userId));

        rankView.setVisibility(VISIBLE);
        switch (rank) {
            case 1:
                // Example: rank 2 keeps the badge visible and shows ic_second_user, while rank 4
                // reaches the default branch.
                rankView.setImageResource(R.drawable.ic_first_user);
                break;
            case 2:
                rankView.setImageResource(R.drawable.ic_second_user);
                break;
            case 3:
                rankView.setImageResource(R.drawable.ic_third_user);
                break;
            default:
                // Any rank other than 1, 2 or 3 (zero, negative or above 3) hides the badge.
                // It is made visible again before the switch, so a reused view shows it for
                // later top-three ranks.
                rankView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Starts ProfilePageActivity for the given user id, using this view's context.
     */
    final void onAvatarClick(String userid, View view) {
        ProfilePageActivity.start(getContext(), userid);
    }

}
