/*
 * Passes each AsyncTask stage to a handler held only through a weak reference, so a running task
 * does not keep the handler alive. Once the handler has been collected, every stage does nothing
 * and doInBackground returns null.
 */
package com.valrinor.talvario.helpers.simple;

import android.os.AsyncTask;

import com.valrinor.talvario.helpers.interfaces.IAsyncTaskHandler;

import java.lang.ref.WeakReference;

public class SimpleAsyncTask extends AsyncTask<Object, Void, Object> {
    public WeakReference<IAsyncTaskHandler> mHandler;

    public SimpleAsyncTask(IAsyncTaskHandler handler) {
        mHandler = new WeakReference<IAsyncTaskHandler>(handler);
    }

    @Override
    public void onPreExecute() {
        IAsyncTaskHandler h = mHandler.get();
        if (h == null) {
            return;
        }
        h.onPreExecute();
    }

    @Override
    public Object doInBackground(Object... params) {
        // This runs on a worker thread, so the handler's doInBackground must not touch views.
        IAsyncTaskHandler h = mHandler.get();
        if (h == null) {
            return null;
        }

        return h.doInBackground(params);
    }

    @Override
    public void onPostExecute(Object o) {
        IAsyncTaskHandler h = mHandler.get();
        if (h == null) {
            return;
        }

        h.onPostExecute(o);
    }
}
