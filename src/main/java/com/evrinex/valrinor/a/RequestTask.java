package com.evrinex.valrinor.a;

import android.content.Context;

import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.ValriNorApplication;

/** A GET whose body reaches the listener under sender(); a failure goes to the error listener, else arrives as null. */
abstract class RequestTask extends CommonAsyncTask {
    RequestTask(Context context, Changeable listener) {
        super(listener, context);
    }

    /** Sends the request in parallel with the others; these config urls all answer GET, whatever requestMode says. */
    public void request(String requestMode, String url) {
        executeOnExecutor(ValriNorApplication.mSlaveExecutor, url);
    }

    @Override
    public void onPostExecute(String result) {
        if (handlingError && mOnErrorListener == null) m_changeable.setResult(null, sender());
        else super.onPostExecute(result);
    }
}
