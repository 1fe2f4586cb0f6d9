/*
 * Builds the profile edit form in code and keeps its state. The name and avatar can be set before
 * or after createView, because each setter stores the value and also updates the view when it
 * exists. Taps on the avatar and the save button go to the listener, which may be set at any time
 * and is skipped while null. Save passes the trimmed text of the name field.
 */
package com.valrinor.talvario.accounts.profile.view.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrinex.valrinor.R;

/** The profile edit form: avatar (tap to change), name field and save button. */
public class ProfileEditView {
    private ProfileEditListener listener;
    private ImageView avatar;
    private EditText nameField;
    /**
     * Never null, because setProfileName turns null into an empty string.
     */
    private String profileName = "";
    private Bitmap avatarBitmap;

    public void setListener(ProfileEditListener listener) {
        this.listener = listener;
    }

    public LinearLayout createView(Activity activity, ViewGroup container, boolean roundBorder) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffffffff);
        // Converts 16 dp corners to pixels by screen density; a radius of zero gives square
        // corners.
        bg.setCornerRadius(roundBorder ? 16 * activity.getResources().getDisplayMetrics().density : 0);
        form.setBackground(bg);
        avatar = new ImageView(activity);
        if (avatarBitmap != null) avatar.setImageBitmap(avatarBitmap);
        else avatar.setImageResource(R.drawable.ic_face);
        avatar.setOnClickListener(v -> {
            if (listener != null) listener.onAvatarClick();
        });
        nameField = new EditText(activity);
        nameField.setText(profileName);
        Button save = new Button(activity);
        save.setText(R.string.ok);
        save.setOnClickListener(v -> {
            if (listener != null) listener.onSave(nameField.getText().toString().trim());
        });
        // The 80 dp avatar square in pixels; for example, a density of 2 gives 160 px.
        int size = (int) (80 * activity.getResources().getDisplayMetrics().density);
        form.addView(avatar, new LinearLayout.LayoutParams(size, size));
        form.addView(nameField);
        form.addView(save);
        return form;
    }

    public void setAvatar(Bitmap bitmap) {
        avatarBitmap = bitmap;
        if (avatar != null) avatar.setImageBitmap(bitmap);
    }

    public void setProfileName(String name) {
        profileName = name == null ? "" : name;
        if (nameField != null) nameField.setText(profileName);
    }

    /** Puts the last set name back into the field, dropping unsaved edits. */
    public void reset() {
        // Before createView there is no field yet, so this does nothing.
        if (nameField != null) nameField.setText(profileName);
    }
}
