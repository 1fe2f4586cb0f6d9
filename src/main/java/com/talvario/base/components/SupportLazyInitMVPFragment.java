/*
 * An MVP fragment that forwards its lifecycle and visibility callbacks to a LazyInitHelper built
 * around itself as the ILazyInit. Attach, detach, view creation, resume, visibility hint and
 * hidden changes reach the helper after the superclass has handled them. onDestroyView reaches the
 * helper before the superclass.
 */
package com.talvario.base.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.base.BasePresenter;
import com.talvario.base.IBaseUI;
import com.talvario.base.features.ILazyInit;
import com.talvario.utils.LazyInitHelper;

public abstract class SupportLazyInitMVPFragment<T extends BasePresenter<U>, U extends IBaseUI> extends BaseMVPFragment<T, U> implements ILazyInit {

    public LazyInitHelper mLazyInitHelper;

    public SupportLazyInitMVPFragment() {
        super();
        // Created in the constructor so the helper exists before any callback, including a
        // setUserVisibleHint that arrives before attach.
        mLazyInitHelper = new LazyInitHelper(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLazyInitHelper.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mLazyInitHelper.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mLazyInitHelper.onUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mLazyInitHelper.onHiddenChange(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLazyInitHelper.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLazyInitHelper.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView, so the helper sees the fragment while its view is
        // still present.
        mLazyInitHelper.onDestroyView();
        super.onDestroyView();
    }
}
