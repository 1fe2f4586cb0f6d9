/*
 * Pairs a namespace with a weakly held StateListener, forming the entry StateHub files under each
 * key. getStateListener returns null once the listener has been garbage collected.
 */
package com.taobao.android.statehub.data;

import com.taobao.android.statehub.listener.StateListener;

import java.lang.ref.WeakReference;

public class State {

    public String nameSpace;
    public WeakReference<StateListener> stateListenerRef;

    public State(String nameSpace, StateListener stateListener) {
        this.nameSpace = nameSpace;
        this.stateListenerRef = new WeakReference<>(stateListener);
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public StateListener getStateListener() {
        return stateListenerRef.get();
    }


}
