package com.evrinex.valrinor.comms;

import android.content.Context;
import android.os.AsyncTask;

import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.interfaces.OnErrorListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
        String err = json.optString("error", null);
        if (err != null && !err.isEmpty()) {
            handlingError = true;
            if (mOnErrorListener != null) mOnErrorListener.onError(err);
        }
    }

    public static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    @Override
    public String doInBackground(String... params) {
        paramsForRetry = params;
        try {
            responseString = get(params[0]);
        } catch (Exception e) {
            handlingError = true;
        }
        return responseString;
    }

    @Override
    public void onPostExecute(String result) {
        if (handlingError) {
            if (mOnErrorListener != null) mOnErrorListener.onError(result);
        } else if (sender() != null && m_changeable != null) {
            m_changeable.setResult(result, sender());
        }
    }
}
