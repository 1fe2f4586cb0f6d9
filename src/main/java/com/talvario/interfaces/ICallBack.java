/*
 * Generic single-method callback that hands one value of type T to the receiver.
 */
package com.talvario.interfaces;

public interface ICallBack<T> {
    /**
     * 通用回调方法
     */
    void onCallback(T t);
}
