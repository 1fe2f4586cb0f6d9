package com.evrinex.valrinor.comms;

import android.content.Context;
import android.net.Uri;

import com.evrinex.valrinor.interfaces.Changeable;

/** Asks the image service (params[0]) to analyze the room photo at params[1]; the result arrives as "analyze". */
public class AnalyzeTask extends CommonAsyncTask {
    public AnalyzeTask(Changeable c, Context context) {
        super(c, context);
    }

    @Override
    public String doInBackground(String... params) {
        return super.doInBackground(Uri.parse(params[0]).buildUpon().appendQueryParameter("url", params[1]).build().toString());
    }

    @Override
    public void onPostExecute(String result) {
        if (m_changeable != null) m_changeable.setResult(handlingError ? null : result, "analyze");
    }
}
