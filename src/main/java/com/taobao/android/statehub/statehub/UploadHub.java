/*
 * Batches state writes per namespace and hands them to the IRequest registered for that namespace.
 * setUploadKey merges each key into storageMapCache, and a type 1 write restarts one shared
 * 1-second Handler timer. When the timer fires, the maps of namespaces in lazyStrategy move into
 * uploadCache. uploadAll instead moves every pending list and map at once. uploadFilally then
 * starts one UploadThread per non-empty namespace, and a batch leaves uploadCache only when an
 * IRequest callback reports success. uploadCacheLock guards each read-modify-write of uploadCache.
 */
package com.taobao.android.statehub.statehub;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.IRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class UploadHub {

    /**
     * Created on the first getInstance call, locking on StateHub.class.
     */
    public static UploadHub singleton;
    /**
     * One IRequest per namespace; registUploadRequest rejects a second one.
     */
    public ConcurrentHashMap<String, IRequest> requestHashMap = new ConcurrentHashMap<>();

    /**
     * Pending lists per namespace; uploadAll appends their elements to uploadCache and removes the
     * entry.
     */
    public ConcurrentHashMap<String, ArrayList<Object>> storageListCache = new ConcurrentHashMap<>();
    /**
     * Pending key/value maps per namespace. A later write to the same key overwrites the earlier
     * value until the map is moved.
     */
    public ConcurrentHashMap<String, HashMap<String, Object>> storageMapCache = new ConcurrentHashMap<>();

    /**
     * Batches per namespace that are waiting for a successful upload. Elements are plain values or
     * ValueWithKeyWrapper maps.
     */
    public ConcurrentHashMap<String, ArrayList<Object>> uploadCache = new ConcurrentHashMap<>();
    public final ReentrantLock uploadCacheLock = new ReentrantLock();

    public Set<String> pageSwitchStrategy = new HashSet<>();
    /**
     * Namespaces that have been written with type 1. Nothing here removes them, so every later
     * timer run moves their maps again.
     */
    public Set<String> lazyStrategy = new HashSet<>();


    public final ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that first calls
     * getInstance.
     */
    public Handler handler = new Handler();

    public static UploadHub getInstance() {
        if (singleton == null) {
            synchronized (StateHub.class) {
                if (singleton == null) {
                    singleton = new UploadHub();
                }
            }
        }

        return singleton;
    }

    public void registUploadRequest(String namespace, IRequest iRequest, boolean isForceUpdate) {

        if (requestHashMap.get(namespace) != null) {
            // A second registration throws instead of replacing the first.
            throw new IllegalArgumentException(namespace + "had regist!");
        }

        requestHashMap.put(namespace, iRequest);
    }

    /**
     * Merges the key into the namespace's pending map. With type 1, each call cancels the pending
     * timer and starts a new one, so writes at 0, 400 and 900 ms lead to a single run at 1900 ms.
     * Other types only cache the value.
     */
    public void setUploadKey(String namespace, final String key, final Object value, int type) {

        HashMap<String, Object> state = storageMapCache.get(namespace);
        if (state == null) {
            state = new HashMap<>();
        }
        state.put(key, value);

        storageMapCache.put(namespace, state);

        //延时上传  延时1s上传
        if (type == 1) {
            lazyStrategy.add(namespace);

            // Clears every callback and message on this handler, not only those for this
            // namespace.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each namespace in lazyStrategy has its whole pending map wrapped as one
                    // batch and removed from storageMapCache, so its next write starts a fresh
                    // map.
                    Iterator<Map.Entry<String, HashMap<String, Object>>> it = storageMapCache.entrySet().iterator();

                    while (it.hasNext()) {
                        Map.Entry<String, HashMap<String, Object>> entry = it.next();
                        String identifier = entry.getKey();
                        if (lazyStrategy.contains(identifier)) {
                            final ReentrantLock lock = uploadCacheLock;
                            try {
                                lock.lock();
                                ArrayList<Object> stateList = uploadCache.get(identifier);
                                if (stateList == null) {
                                    stateList = new ArrayList<>();
                                }


                                // The wrapper holds the same map instance that is removed from
                                // storageMapCache, not a copy.
                                stateList.add(new ValueWithKeyWrapper(entry.getValue()));

                                uploadCache.put(identifier, stateList);
                            } finally {
                                lock.unlock();
                            }
                            it.remove();
                        }
                    }

                    // Submits everything in uploadCache, including batches still waiting from
                    // earlier uploads.
                    uploadFilally();
                }
            }, 1000L);
        }

    }


    public void uploadAll() {
        // The move runs synchronously, then the upload runs off this thread.
        moveStorageCacheToUpload();//保证上传到list中再统一上传

        uploadFilally();
    }

    public void uploadFilally() {
        // A new single-thread executor per call. Each UploadThread copies its list in its
        // constructor while the lock is held, so the snapshot is consistent. A batch whose earlier
        // upload has not yet succeeded is submitted again.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final ReentrantLock lock = uploadCacheLock;
                try {
                    lock.lock();
                    for (Map.Entry<String, ArrayList<Object>> entry : uploadCache.entrySet()) {
                        // Skips entries with an empty or null namespace and lists that are null or
                        // empty.
                        if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null || entry.getValue().isEmpty()) {
                            continue;
                        }
                        threadPool.execute(new UploadThread(entry.getKey(), entry.getValue()));
                    }
                } finally {
                    lock.unlock();
                }
            }
        });
    }


    /**
     * List entries are appended element by element, and each pending map becomes one wrapped
     * batch. A source entry is removed after it is moved.
     */
    public final void moveStorageCacheToUpload() {
        Iterator<Map.Entry<String, ArrayList<Object>>> it = storageListCache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ArrayList<Object>> entry = it.next();
            String nameSpace = entry.getKey();
            ArrayList<Object> list = entry.getValue();

            final ReentrantLock lock = uploadCacheLock;
            try {
                lock.lock();
                ArrayList<Object> uploadList = uploadCache.get(nameSpace);

                if (uploadList == null) {
                    uploadList = new ArrayList<>();
                }

                uploadList.addAll(list);

                uploadCache.put(nameSpace, uploadList);
            } finally {
                lock.unlock();
            }
            it.remove();
        }
        Iterator<Map.Entry<String, HashMap<String, Object>>> itMap = storageMapCache.entrySet().iterator();
        while (itMap.hasNext()) {
            Map.Entry<String, HashMap<String, Object>> entry = itMap.next();
            String nameSpace = entry.getKey();

            final ReentrantLock lock = uploadCacheLock;
            try {
                lock.lock();
                ArrayList<Object> uploadList = uploadCache.get(nameSpace);
                if (uploadList == null) {
                    uploadList = new ArrayList<>();
                }

                try {
                    uploadList.add(new ValueWithKeyWrapper(entry.getValue()));
                    uploadCache.put(nameSpace, uploadList);
                    // The map entry is removed only after the add and put succeed; if they fail,
                    // it stays for a later move.
                    itMap.remove();
                } catch (Exception e) {

                }

            } finally {
                lock.unlock();
            }

        }
    }

    /**
     * Returns the values in HashMap iteration order and drops the keys. For example, {a=1, b=2}
     * gives 1 and 2 in unspecified order.
     */
    public final ArrayList<Object> getMapValues(HashMap<String, Object> hashMap) {
        ArrayList<Object> list = new ArrayList<>();

        Set<String> keys = hashMap.keySet();
        for (String key : keys) {
            list.add(hashMap.get(key));
        }

        return list;
    }

    /**
     * Uploads a snapshot of one namespace's batches through its registered IRequest.
     */
    public class UploadThread implements Runnable {

        public String requestName;
        public CopyOnWriteArrayList<Object> list;
        private boolean removed;

        /**
         * The copy means later changes to the cached list do not affect this run, and
         * removeUploaded removes exactly the snapshot's elements.
         */
        public UploadThread(String requestName, ArrayList<Object> list) {
            this.list = new CopyOnWriteArrayList<>();
            this.requestName = requestName;
            this.list.clear();
            this.list.addAll(list);
        }

        @Override
        public void run() {
            IRequest request = requestHashMap.get(requestName);
            // With no request registered, all of the namespace's cached batches are dropped.
            if (request == null) {
                final ReentrantLock lock = uploadCacheLock;
                try {
                    lock.lock();
                    uploadCache.remove(requestName);//if don't find  delete current request
                } finally {
                    lock.unlock();
                }

                return;
            }


            ArrayList<ValueWithKeyWrapper> valueWrapperArrayList = new ArrayList<>();
            ArrayList<Object> onlyValueList = new ArrayList<>();
            HashMap<String, Object> total = new HashMap<>();

            // Wrappers contribute their values and plain objects pass through as they are. For
            // example, [wrapper{a=1}, "x"] gives onlyValueList [1, "x"] and total {a=1}.
            for (Object object : list) {
                if (object instanceof ValueWithKeyWrapper) {
                    ValueWithKeyWrapper wrapper = (ValueWithKeyWrapper) object;
                    valueWrapperArrayList.add(wrapper);
                    onlyValueList.addAll(getMapValues(wrapper.getValue()));
                } else {
                    onlyValueList.add(object);
                }
            }

            // Later wrappers overwrite earlier keys: {a=1} then {a=2} leaves a=2.
            for (ValueWithKeyWrapper wrapper : valueWrapperArrayList) {
                total.putAll(wrapper.getValue());
            }

            // An exception from request is not caught here, so it skips requestWithKey; a
            // Throwable from requestWithKey is only printed.
            request.request(onlyValueList, new IRequest.IRequestCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    removeUploaded();
                }
            });
            try {
                request.requestWithKey(total, new IRequest.IRequestCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        removeUploaded();
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * The removed flag lets only the first successful callback remove anything. The snapshot's
         * elements are removed by equals, which for wrappers is identity, so batches cached after
         * the snapshot remain. The namespace entry is dropped once its list is empty.
         */
        private void removeUploaded() {
            final ReentrantLock lock = uploadCacheLock;
            try {
                lock.lock();
                ArrayList<Object> cached = uploadCache.get(requestName);
                if (removed || cached == null) {
                    return;
                }
                removed = true;
                for (Object object : list) {
                    cached.remove(object);
                }
                if (cached.isEmpty()) {
                    uploadCache.remove(requestName);
                }
            } finally {
                lock.unlock();
            }
        }
    }

}
