/*
 * Shows a reduced profile header for a blocked user: the avatar, full name and id, plus a back
 * button. start copies those three values from the profile data into intent extras. initViews
 * reads them back by the same keys and fills the header views.
 */
package com.valrinor.talvario.accounts.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.helpers.network.ImageLoader;

public class ProfileBlockedUserActivity extends AppCompatActivity {

    /**
     * Only name, Valrinor id and photo URL are passed as extras, so the profile data object
     * itself is not needed once this activity starts. Request code is 1.
     */
    public static void start(Activity activity, HSProfileData hsProfileData) {
        Intent intent = new Intent(activity, ProfileBlockedUserActivity.class);
        intent.putExtra("user_name", hsProfileData.getFullName());
        intent.putExtra("valrinor_id", hsProfileData.getValrinorId());
        intent.putExtra("user_avatar", hsProfileData.getPhotoUrl());
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_page_header_blocked);
        initViews();
    }

    private void initViews() {
        ImageView avatarView = (ImageView) findViewById(R.id.iv_avatar);
        TextView userName = (TextView) findViewById(R.id.profile_user_name);
        TextView userId = (TextView) findViewById(R.id.profile_user_homestyleid);
        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);

        String nameText = getIntent().getStringExtra("user_name");
        String userIdText = getIntent().getStringExtra("valrinor_id");
        // The three keys are the same ones start writes. Any extra that is missing comes back as
        // null.
        String avatarUrl = getIntent().getStringExtra("user_avatar");

        // ic_face is shown while the avatar loads.
        ImageLoader.loadAvatar(avatarView, avatarUrl, R.drawable.ic_face);
        userName.setText(nameText);
        userId.setText(userIdText);

        backImageView.setOnClickListener(new BlockedBackListener(this));
    }

    final void onBackClick(View view) {
        // finish runs without setResult, so a caller that started this screen with request code 1
        // receives RESULT_CANCELED in onActivityResult.
        finish();
    }

}
