/*
 * AsyncTask base for simple GET requests. doInBackground fetches params[0] on a worker thread.
 * onPostExecute then runs on the main thread and sends the result either to the error listener or
 * to the Changeable under the tag from sender(). The base sender() returns null, so only
 * subclasses that override it deliver results. handlingError, set by a failed fetch or by
 * checkError, decides which branch is taken.
 */
package com.evrinex.valrinor.comms;

import android.content.Context;
import android.os.AsyncTask;

import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.interfaces.OnErrorListener;

import org.json.JSONObject;

import java.util.concurrent.Executor;

/** Base of the old app's requests: GETs params[0] and hands the body to the Changeable under sender(). */
public class CommonAsyncTask extends AsyncTask<String, Void, String> {
    public Changeable m_changeable;
    public Context m_context;
    public String[] paramsForRetry;
    public String responseString;
    public boolean handlingError;
    public OnErrorListener mOnErrorListener;

    public CommonAsyncTask(Changeable c, Context context) {
        m_changeable = c;
        m_context = context;
    }

    public void setOnErrorListener(OnErrorListener l) { mOnErrorListener = l; }

    public AsyncTask<String, Void, String> executeOnExecutorWithVersionCheck(Executor executor, String... params) {
        return executeOnExecutor(executor, params);
    }

    public String sender() { return null; }

    public void checkError(JSONObject json) {
        // optString with a null fallback returns null for a missing key, so only a present,
        // non-empty error field marks the task as failed.
        String err = json.optString("error", null);
        if (err != null && !err.isEmpty()) {
            handlingError = true;
            if (mOnErrorListener != null) mOnErrorListener.onError(err);
        }
    }

    public static String get(String url) throws Exception {
        anetwork.channel.Response r = new anetwork.channel.degrade.DegradableNetwork(null).syncSend(new anetwork.channel.entity.RequestImpl(url), null);
        // Any status other than 200, even another 2xx code, counts as a failure.
        if (r.getStatusCode() != 200) throw new java.io.IOException("http " + r.getStatusCode() + " " + url);
        // Decodes the body as UTF-8, whatever charset the server declares.
        return new String(r.getBytedata(), "UTF-8");
    }

    @Override
    public String doInBackground(String... params) {
        paramsForRetry = params;
        try {
            responseString = get(params[0]);
        } catch (Exception e) {
            // On failure responseString stays null, so null is what reaches onPostExecute.
            handlingError = true;
        }
        return responseString;
    }

    @Override
    public void onPostExecute(String result) {
        if (handlingError) {
            // The error listener receives null after a failed fetch. Without a listener the
            // failure is dropped and the Changeable hears nothing.
            if (mOnErrorListener != null) mOnErrorListener.onError(result);
        } else if (sender() != null && m_changeable != null) {
            m_changeable.setResult(result, sender());
        }
    }
}
