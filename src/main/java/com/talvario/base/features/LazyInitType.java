package com.talvario.base.features;

/**
 * Which fragment lifecycle signal triggers ILazyInit.onLazyInit.
 */
public enum  LazyInitType {

    /**
     * 在 Fragment 的 UserVisibleHint 改变时触发
     */
    onUserVisibleHint,

    /**
     * 在 Fragment 的 HiddenChange 改变时触发
     */
    onHiddenChange,

    /**
     * 在 Fragment 的 onResume 时触发
     */
    onResume
}
