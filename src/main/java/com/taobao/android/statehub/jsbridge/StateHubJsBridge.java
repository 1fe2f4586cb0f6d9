/*
 * Exposes StateHub to web pages as WindVane plugin actions. Each action parses params as a JSON
 * object carrying identifier and key. registerObserver adds a listener that fires a fixed event
 * with the value as text, and it keeps the parsed input together with the listener so onDestroy
 * can unregister each one. An unknown action returns false, and so does any exception, including
 * bad JSON.
 */
package com.taobao.android.statehub.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.StateListener;

import java.util.ArrayList;
import java.util.List;

public class StateHubJsBridge extends WVApiPlugin {

    /**
     * Each parsed request paired with its listener. Holding the listener here is the strong
     * reference that keeps StateHub's weak reference alive until onDestroy.
     */
    private List<JSONObject> registerObserver = new ArrayList<>();

    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        try {
            if ("registerObserver".equals(action)) {
                JSONObject input = JSON.parseObject(params);
                String identifier = input.getString("identifier");
                String key = input.getString("key");

                StateListener listener = new StateListener() {
                    @Override
                    public void onStateUpdate(String key, Object contactObj) {
                        JSONObject newInput = new JSONObject();
                        newInput.put("value", contactObj);
                        // Sends String.valueOf of the value, so a null value arrives as the text
                        // "null".
                        callback.fireEvent("SHContactJSBridge.Event.Callback", String.valueOf(contactObj));
                    }
                };
                StateHub.getInstance().registerListener(identifier, key, listener);

                input.put("listener", listener);

                registerObserver.add(input);

                callback.success();
                return true;
            } else if ("updateContactValue".equals(action)) {
                JSONObject input = JSON.parseObject(params);
                String identifier = input.getString("identifier");
                Object valueObj = input.get("value");
                String key = input.getString("key");

                // Goes through the delayed-upload path and notifies listeners, including observers
                // registered through this bridge.
                StateHub.getInstance().updateState(identifier, key, valueObj);

                callback.success();
                return true;
            } else if ("getContactValue".equals(action)) {
                JSONObject input = JSON.parseObject(params);
                String identifier = input.getString("identifier");
                String key = input.getString("key");

                WVResult result = new WVResult();
                result.setSuccess();
                // The value is null when nothing is stored for identifier and key.
                result.addData("value", StateHub.getInstance().getState(identifier, key));

                callback.success(result);
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters every observer this plugin added, using the listener stored with each
        // request.
        for (JSONObject objects : registerObserver) {
            StateHub.getInstance().unRegistListener(objects.getString("identifier"), objects.getString("key"), (StateListener) objects.get("listener"));
        }
    }
}
