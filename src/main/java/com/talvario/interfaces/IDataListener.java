/*
 * Generic callback that receives a single value of type T through onData.
 */
package com.talvario.interfaces;

public interface IDataListener<T> {
    void onData(T data);
}
