/*
 * Shows the dialog_invite_user layout. After construction, setUser puts the inviter's full name
 * into a formatted string and loads the avatar, and tapping the OK text dismisses the dialog.
 */
package com.evrinex.valrinor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.accounts.profile.model.SimpleUserModel;
import com.valrinor.talvario.helpers.network.ImageLoader;

/** Tells a new user who invited them: the inviter's avatar and name. */
public class InviteUserDialog extends Dialog {
    public InviteUserDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_invite_user);
        findViewById(R.id.tv_invite_ok).setOnClickListener(v -> dismiss());
    }

    /**
     * Looks up views in the content view set by the constructor; a null user throws on
     * getFullName.
     */
    public void setUser(SimpleUserModel user) {
        ((TextView) findViewById(R.id.tv_invite_name)).setText(getContext().getString(R.string.invite_user_by, user.getFullName()));
        ImageLoader.load((ImageView) findViewById(R.id.iv_invite_avatar), user.getAvatar(), R.drawable.ic_face);
    }
}
