/*
 * A WindVane plugin that sends each call to the HSPluginAction registered under the call's action
 * name. Actions are added and removed at runtime in a static concurrent map, so the set of
 * callable actions changes while pages run.
 */
package com.allemex.businessimpl.common.js;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The "HSPlugin" JS bridge: each call goes to the action registered under its name. */
public class HSCommonWvPlugin extends WVApiPlugin {
    private static final Map<String, HSPluginAction> ACTIONS = new ConcurrentHashMap<>();

    public static void addAction(HSPluginAction action) {
        // A second action with the same name replaces the first.
        ACTIONS.put(action.actionName(), action);
    }

    public static void removeAction(HSPluginAction action) {
        // Removes the entry only while it still maps to this instance, so removing an old action
        // leaves a newer one with the same name in place.
        ACTIONS.remove(action.actionName(), action);
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callBackContext) {
        // Null is checked first because a ConcurrentHashMap lookup throws on a null key; an
        // unknown name gives false.
        HSPluginAction pluginAction = action == null ? null : ACTIONS.get(action);
        return pluginAction != null && pluginAction.execute(params, callBackContext);
    }

    public interface HSPluginAction {
        boolean execute(String params, WVCallBackContext wvCallBackContext);

        String actionName();
    }
}
