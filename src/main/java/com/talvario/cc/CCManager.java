/*
 * A thin wrapper over the CC component-call library. It builds a call for a component and action
 * with optional params and runs it synchronously. It can also pull a single data item from a
 * successful result.
 */
package com.talvario.cc;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import java.util.Map;

public class CCManager {

    public static CCResult call(String component, String actionName, Map<String, Object> params) {
        CC cc = CC.obtainBuilder(component)
                .setActionName(actionName).addParams(params)
                .build();
        return cc.call();
    }

    /** Synchronous call without params. */
    public static CCResult call(String component, String actionName) {
        return call(component, actionName, null);
    }

    /** 执行调用，取 DataItem */
    @Nullable
    public static <T> T callDataItem(@NonNull String component, @NonNull String actionName,  @Nullable Map<String, Object> params, @Nullable String dataItemKey) {
        CCResult ccResult = call(component, actionName, params);
        // A null or failed result gives null. An empty or null key reads the unkeyed data item;
        // otherwise the named item is read.
        return ccResult != null && ccResult.isSuccess() ? TextUtils.isEmpty(dataItemKey) ? ccResult.getDataItemWithNoKey() : ccResult.getDataItem(dataItemKey) :  null;
    }
}
