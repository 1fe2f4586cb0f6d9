/*
 * Fetches one item over the network and hands the response text, tagged with an item id, to a
 * Changeable. The static starters first build the URL with handlePath. Then they either run the
 * task on the shared thread pool or call doInBackground and onPostExecute directly on the calling
 * thread. doInBackground fills the inherited responseString and handlingError fields, and
 * onPostExecute reads handlingError to decide whether the result is delivered.
 */
package com.valrinor.talvario.helpers.network;

import android.content.Context;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.interfaces.OnErrorListener;
import com.evrinex.valrinor.util.GlobalProperties;
import com.talvario.appinfo.AppGlobals;

import org.json.JSONObject;

public class GetPlistItemTask extends CommonAsyncTask {

    public String mItemId;

    public static GetPlistItemTask startTask(Changeable co,
            Context applicationContext, String urlTemplate, String itemId,
            String[] urlKeywords, String[] urlReplaceContent, String postfix,
            String header) {
        String url = handlePath(urlTemplate, urlKeywords, urlReplaceContent,
                postfix, header);
        GetPlistItemTask task = new GetPlistItemTask(co, applicationContext,
                itemId);
        task.executeOnExecutorWithVersionCheck(
                GlobalProperties.threadPoolExecutor, url);
        return task;
    }

    public static GetPlistItemTask startSyncTask(Changeable co,
            Context applicationContext, String urlTemplate, String itemId,
            String[] urlKeywords, String[] urlReplaceContent, String postfix,
            String header, OnErrorListener onError) {
        String url = handlePath(urlTemplate, urlKeywords, urlReplaceContent,
                postfix, header);
        GetPlistItemTask task = new GetPlistItemTask(co, applicationContext,
                itemId);
        // The error listener is set before the request starts, and the whole request then blocks
        // the calling thread.
        task.setOnErrorListener(onError);
        task.onPostExecute(task.doInBackground(url));
        return task;
    }

    // 替换url中的关键字并追加后缀；header非空时替换原有的查询参数
    public static String handlePath(String urlTemplate, String[] urlKeywords,
                                     String[] urlReplaceContent, String postfix,
                                     String header) {
        // urlReplaceContent must have at least as many entries as urlKeywords, since each keyword
        // is replaced by the entry at the same index.
        String url = urlTemplate;
        if (urlKeywords != null) {
            for (int i = 0; i < urlKeywords.length; i++) {
                url = url.replace(urlKeywords[i], urlReplaceContent[i]);
            }
        }
        // The postfix is appended before any query is stripped, so a query inside the postfix is
        // also dropped when header is non-empty; example: "/a/{id}?x=1" with {id} to 42, postfix
        // "" and header "k=v" becomes "/a/42?k=v".
        url = url + postfix;
        if (!header.isEmpty()) {
            int index = url.indexOf('?');
            if (index != -1) {
                url = url.substring(0, index);
            }
            url += "?" + header;
        }
        return url;
    }

    public GetPlistItemTask(Changeable c, Context context,
            String itemId) {
        super(c, context);
        mItemId = itemId;
    }

    @Override
    public String doInBackground(String... strings) {
        paramsForRetry = strings;
        RequestImpl request = new RequestImpl(strings[0]);
        DegradableNetwork degradeNetwork = new DegradableNetwork(AppGlobals.getApplication());
        Response response = degradeNetwork.syncSend(request, null);
        // Only status 200 stores a body; any other status sets handlingError, leaves
        // responseString as it was, and that value is still returned.
        if (response.getStatusCode() == 200) {
            responseString = new String(response.getBytedata());
        } else {
            handlingError = true;
        }
        try {
            // Non-empty bodies are parsed and passed to the inherited checkError; a body that is
            // not valid JSON is only logged and still returned.
            if (responseString != null && !responseString.isEmpty()) {
                JSONObject jObj = new JSONObject(responseString);
                checkError(jObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseString;
    }

    @Override
    public void onPostExecute(String result) {
        // A result is delivered only when no error was flagged and a Changeable exists; the
        // superclass step runs in every case.
        if (!handlingError && m_changeable != null) {
            m_changeable.setResult(result, mItemId);
        }
        super.onPostExecute(result);
    }
}
