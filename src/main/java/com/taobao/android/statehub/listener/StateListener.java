/*
 * StateHub calls this on the writer's thread with the key and its new value.
 */
package com.taobao.android.statehub.listener;

public interface StateListener {
    void onStateUpdate(String key, Object contactObj);
}
