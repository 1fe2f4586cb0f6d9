/*
 * Hosts the account login screen by handing the base fragment activity a new login fragment from
 * each provideFragment call.
 */
package com.talvario.valrinor.activities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talvario.base.components.BaseFragmentActivity;
import com.talvario.valrinor.fragments.HSAccountLoginFragment;

/**
 * Host of HSAccountLoginFragment.
 */
public class HSAccountLoginActivity extends BaseFragmentActivity {
    @NonNull
    @Override
    public Fragment provideFragment() {
        return HSAccountLoginFragment.newInstance();
    }
}
