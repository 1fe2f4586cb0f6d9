package com.evrinex.valrinor.requests;

import android.content.Context;

import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.interfaces.Changeable;

/** One page of a stream's items: execute(requestMode, url) GETs the url; the body arrives as "Items" (null on failure). */
public class ItemsRequest extends CommonAsyncTask {
    public ItemsRequest(Context context, Changeable listener) {
        super(listener, context);
    }

    @Override
    public String sender() {
        return "Items";
    }

    @Override
    public String doInBackground(String... params) {
        return super.doInBackground(params[1]);
    }

    @Override
    public void onPostExecute(String result) {
        if (handlingError && mOnErrorListener == null) m_changeable.setResult(null, sender());
        else super.onPostExecute(result);
    }
}
