/*
 * Exposes MyProfileFragment through the IFragmentProvider contract, either as a new instance or as
 * a class token.
 */
package com.valrinor.hsprofile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valrinor.hsprofile.fragment.MyProfileFragment;
import com.talvario.interfaces.IFragmentProvider;

public class MyProfileFragmentProvider implements IFragmentProvider {
    @NonNull
    @Override
    public Fragment newInstance() {
        // Each call creates a separate fragment, and none is cached or reused.
        return new MyProfileFragment();
    }

    @NonNull
    @Override
    public Class<? extends Fragment> fragmentClass() {
        return MyProfileFragment.class;
    }
}
