/*
 * Hosts the registration screen; provideFragment returns a new registration fragment each time the
 * base activity asks for one.
 */
package com.talvario.valrinor.activities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talvario.base.components.BaseFragmentActivity;
import com.talvario.valrinor.fragments.HSRegisterFragment;

/**
 * Host of HSRegisterFragment.
 */
public class HSRegisterActivity extends BaseFragmentActivity {
    @NonNull
    @Override
    public Fragment provideFragment() {
        return HSRegisterFragment.newInstance();
    }
}
