/*
 * Implements IFragmentProvider for DesignFragment: fragmentClass() names the class without
 * building anything, while newInstance() constructs a new DesignFragment on every call, so callers
 * never share an instance.
 */
package com.valrinor.hsdesign;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talvario.interfaces.IFragmentProvider;

public class DesignerFragmentProvider implements IFragmentProvider {
    @NonNull
    @Override
    public Class<? extends Fragment> fragmentClass() {
        return DesignFragment.class;
    }
    @NonNull
    @Override
    public Fragment newInstance() {
        return new DesignFragment();
    }
}
