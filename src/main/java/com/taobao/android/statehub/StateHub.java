/*
 * Keeps in-memory key/value state grouped by namespace and notifies listeners when a value
 * changes. Both write paths, updateState and setUploadKey, store into stateMap, pass the write to
 * UploadHub for batched upload, and then call listeners. First they call the per-key listeners
 * whose namespace matches, then every listener registered for the whole namespace. Per-key
 * registrations are filed under the key alone, so the namespace is checked only when notifying.
 * The maps are plain HashMaps and no method here locks them.
 */
package com.taobao.android.statehub;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.android.statehub.data.State;
import com.taobao.android.statehub.lifecycle.AppLifecycle;
import com.taobao.android.statehub.listener.IRequest;
import com.taobao.android.statehub.listener.StateListener;
import com.taobao.android.statehub.statehub.UploadHub;
import com.taobao.android.statehub.utils.Globals;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StateHub {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static StateHub singleton;

    //一个NameSpace存key value 内容
    public HashMap<String, HashMap<String, Object>> stateMap = new HashMap<>();
    //一个key可能被不同的NameSpace注册
    public HashMap<String, List<State>> listenerHashMap = new HashMap<>();

    public final String RETAIN_NAMESPACE = "RetainStateHubNameSpace";
    /**
     * The constructor puts this same map object into stateMap under RETAIN_NAMESPACE, so
     * getState(RETAIN_NAMESPACE, k) reads whatever is stored here.
     */
    public HashMap<String, Object> retainNamespace = new HashMap<>();
    // 监听整个NameSpace的监听器
    public HashMap<String, List<WeakReference<StateListener>>> nameSpaceListenerMap = new HashMap<>();

    public StateHub() {
        // Globals.getApplication() has to return an application before the first getInstance call,
        // because the constructor calls it directly.
        Globals.getApplication().registerActivityLifecycleCallbacks(new AppLifecycle());
        stateMap.put(RETAIN_NAMESPACE, retainNamespace);
    }

    /**
     * Double-checked creation that locks on StateHub.class.
     */
    public static StateHub getInstance() {
        if (singleton == null) {
            synchronized (StateHub.class) {
                if (singleton == null) {
                    singleton = new StateHub();
                }
            }
        }

        return singleton;
    }

    /**
     * Hands the write to UploadHub with type 1 (the delayed upload) before storing it, then
     * notifies listeners on the caller's thread. A listener that throws ends the remaining
     * notifications for this call, but the value is already stored and the exception is only
     * printed.
     */
    public void updateState(String identifier, String key, Object obj) {
        UploadHub.getInstance().setUploadKey(identifier, key, obj, 1);
        HashMap<String, Object> hashMap = stateMap.get(identifier);
        if (hashMap == null) {
            hashMap = new HashMap<>();
            stateMap.put(identifier, hashMap);
        }
        hashMap.put(key, obj);
        List<State> stateList = listenerHashMap.get(key);
        if (stateList == null) {
            // This empty list is never stored; it only lets the loop run zero times when nobody
            // listens to the key.
            stateList = new ArrayList<>();
        }
        try {
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).getNameSpace() != null && stateList.get(i).getNameSpace().equals(identifier)) {
                    if (stateList.get(i).getStateListener() != null) {
                        stateList.get(i).getStateListener().onStateUpdate(key, obj);
                    }
                }
            }

            //通知监听整个identifier的监听器
            List<WeakReference<StateListener>> listenerList = nameSpaceListenerMap.get(identifier);
            if (listenerList != null) {
                for (int i = 0; i < listenerList.size(); i++) {
                    WeakReference<StateListener> stateListenerRef = listenerList.get(i);
                    if (stateListenerRef != null && stateListenerRef.get() != null) {
                        stateListenerRef.get().onStateUpdate(key, obj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores a null listener. Creates and stores the list for a new key. Skips a registration
     * whose namespace and listener equal an existing entry, so the same pair is notified once per
     * write.
     */
    public void registerListener(String identifier, String key, StateListener stateListener) {
        if (stateListener == null) {
            return;
        }

        List<State> stateList = listenerHashMap.get(key);
        if (stateList == null) {
            stateList = new ArrayList<>();
            listenerHashMap.put(key, stateList);
        }

        if (hasRegist(identifier, stateList, stateListener)) {
            return;
        }

        State state = new State(identifier, stateListener);
        stateList.add(state);
    }

    /**
     * Namespaces are compared with TextUtils.equals, so two nulls match. An entry whose listener
     * has been garbage collected never matches.
     */
    public final boolean hasRegist(String identifier, List<State> stateList, StateListener stateListener) {
        for (int i = 0; i < stateList.size(); i++) {
            if (TextUtils.equals(stateList.get(i).getNameSpace(), identifier)
                    && (stateList.get(i).getStateListener() != null) && stateListener.equals(stateList.get(i).getStateListener())) {
                return true;
            }
        }

        return false;
    }


    public void registUploadRequest(String namespace, IRequest iRequest, boolean isForceUpdate) {
        // UploadHub throws IllegalArgumentException if the namespace already has a request, so
        // register each namespace once.
        UploadHub.getInstance().registUploadRequest(namespace, iRequest, isForceUpdate);
    }

    public void setUploadKey(String namespace, String key, Object value) {
        setUploadKey(namespace, key, value, 1);
    }

    @Deprecated
    public void setUploadKey(final String namespace, final String key, final Object value, int type) {
        HashMap<String, Object> states = stateMap.get(namespace);
        if (states == null) {
            states = new HashMap<>();
            stateMap.put(namespace, states);
        }
        states.put(key, value);

        UploadHub.getInstance().setUploadKey(namespace, key, value, type);

        List<State> stateList = listenerHashMap.get(key);

        if (stateList == null) {
            stateList = new ArrayList<>();
        }
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i).getStateListener() != null && TextUtils.equals(stateList.get(i).getNameSpace(), namespace)) {
                stateList.get(i).getStateListener().onStateUpdate(key, value);
            }
        }
        //通知监听整个namespace的监听器
        List<WeakReference<StateListener>> listenerList = nameSpaceListenerMap.get(namespace);
        if (listenerList != null) {
            for (int i = 0; i < listenerList.size(); i++) {
                WeakReference<StateListener> stateListenerRef = listenerList.get(i);
                if (stateListenerRef != null && stateListenerRef.get() != null) {
                    stateListenerRef.get().onStateUpdate(key, value);
                }
            }
        }
    }

    @Nullable
    public Object getState(String identifier, String key) {
        HashMap<String, Object> identifierMap = stateMap.get(identifier);
        if (identifierMap == null) {
            return null;
        }
        return identifierMap.get(key);
    }

    /**
     * Removes only the first entry with an equal namespace and listener, then returns. Entries
     * whose listener has been collected stay in the list.
     */
    public void unRegistListener(String identifier, String key, StateListener listener) {
        List<State> stateList = listenerHashMap.get(key);
        if (stateList == null) {
            return;
        }
        try {
            for (int i = 0; i < stateList.size(); i++) {
                if (TextUtils.equals(stateList.get(i).getNameSpace(), identifier)) {
                    if (stateList.get(i).getStateListener() != null && stateList.get(i).getStateListener().equals(listener)) {
                        stateList.remove(i);
                        return;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
