/*
 * Runs a host's one-time lazy init when both its view exists and the visibility callback chosen by
 * lazyInitType fires, in either order. The host forwards view and visibility lifecycle calls here.
 * If visibility arrives first, tryLazyInit leaves a runnable that onViewCreated runs.
 * onDestroyView clears all state, so a later view can be initialized again.
 */
package com.talvario.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.base.features.ILazyInit;
import com.talvario.base.features.LazyInitType;

/**
 * Fragment/页面懒加载时机控制工具类
 *
 * 支持 onResume、onHiddenChanged 以及 setUserVisibleHint 回调方式
 *
 * 在onDestroyView后会自动重置所有标志位、变量，不用再额外手动清理
 *
 */
public class LazyInitHelper {

    public boolean mInitComplete, mViewCreated;
    public final ILazyInit mHost;
    @Nullable
    public Runnable runOnViewCreated;

    public final LazyInitType mLazyInitType;

    public LazyInitHelper(@NonNull ILazyInit host) {
        //mHost 不能为null
        mHost = host;

        // Read once; the trigger type cannot change for this helper's lifetime.
        mLazyInitType = host.lazyInitType();
    }

    public void onViewCreated() {
        mViewCreated = true;
        if (runOnViewCreated != null){
            // The deferred runnable stays set after running, but mInitComplete stops it from
            // initializing twice.
            runOnViewCreated.run();
        }
    }

    public void onDestroyView() {
        mViewCreated = false;
        mInitComplete = false;
        // A pending deferred init is dropped here; the next matching visibility callback must
        // request it again.
        runOnViewCreated = null;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onResume() {
        if (mLazyInitType == LazyInitType.onResume) {
            tryLazyInit();
        }
    }

    public void onHiddenChange(boolean hidden) {
        if (mLazyInitType == LazyInitType.onHiddenChange && !hidden) {
            tryLazyInit();
        }
    }

    public void onUserVisibleHint(boolean isVisibleToUser){
        if (mLazyInitType == LazyInitType.onUserVisibleHint && isVisibleToUser){
            tryLazyInit();
        }
    }

    public final void tryLazyInit() {
        //已经初始化过，不必重复初始化
        if (mInitComplete) {
            return;
        }

        if (mViewCreated){
            mHost.onLazyInit();
            mInitComplete = true;
        }else {
            // Deferred until the view exists; calling this again before then only replaces the
            // same runnable.
            runOnViewCreated  = ()-> tryLazyInit();
        }
    }
}
