/*
 * Compound view that shows one user's avatar and opens that user's profile page when the avatar is
 * tapped. Each constructor inflates view_avatar into the view and caches the image view. setAvatar
 * loads the model's avatar URL, with ic_face as the placeholder, and attaches a listener that
 * keeps the model for the click.
 */
package com.valrinor.talvario.accounts.profile.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.accounts.profile.model.SimpleUserModel;
import com.valrinor.talvario.helpers.network.ImageLoader;

public class AvatarView extends RelativeLayout {

    private AppCompatImageView avatarView;

    public AvatarView(Context context) {
        super(context);
        initViews();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        View view = inflate(getContext(), R.layout.view_avatar, this);

        avatarView = (AppCompatImageView) view.findViewById(R.id.iv_avatar);

    }

    /**
     * Set view avatar
     *
     * @param userModel user model object contains avatar and user id.
     */
    public void setAvatar(SimpleUserModel userModel) {
        // userModel must not be null, because its getters are called on it directly.
        ImageLoader.loadAvatar(avatarView, userModel.getAvatar(), R.drawable.ic_face);
        avatarView.setOnClickListener(new AvatarClickListener(this, userModel));
    }


    final void onAvatarClick(SimpleUserModel model, View view) {
        // The profile opened belongs to the user id held by the model.
        ProfilePageActivity.start(getContext(), model.getUserid());
    }
}
