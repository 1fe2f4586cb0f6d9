/*
 * Lets a module expose a fragment both as its class and as a newly built instance, neither of
 * which may be null.
 */
package com.talvario.interfaces;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 描述: 暴露Fragment
 */

public interface IFragmentProvider {

    @NonNull
    Class<? extends Fragment> fragmentClass();

    @NonNull
    Fragment newInstance();
}
