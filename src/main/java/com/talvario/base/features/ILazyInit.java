/*
 * Lets a component pick a lifecycle trigger and supply deferred initialization code.
 */
package com.talvario.base.features;

import androidx.annotation.NonNull;

public interface ILazyInit {

    /**
     * 懒加载方面类型
     */
    @NonNull
    LazyInitType lazyInitType();

    /**
     * 实现代码为真正的懒加载代码
     */
    void onLazyInit();
}
