package com.talvario.valrinor.activities;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvario.base.components.BaseFragmentActivity;
import com.talvario.valrinor.fragments.HSLoginPortalFragment;

/**
 * Host of the login portal (portalapp://m.portal.example/login_portal).
 */
public class HSLoginPortalActivity extends BaseFragmentActivity {
    @NonNull
    @Override
    public Fragment provideFragment() {
        return HSLoginPortalFragment.newInstance();
    }

    // SNS sign-in screens are started from this activity, so their results are handed to the portal.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = findPrimaryFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
