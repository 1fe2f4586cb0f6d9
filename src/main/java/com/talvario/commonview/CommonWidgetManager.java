/*
 * Supplies the shared loading, empty, error, dialog and toast kits by asking the "Common_Widget"
 * component for each one through CCManager. When the call fails or returns no item, it falls back
 * to a built-in default kit. Every method issues a fresh component call and caches nothing, so
 * repeated calls may return different instances.
 */
package com.talvario.commonview;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.talvario.cc.CCManager;
import com.talvario.commonview.interf.IDialogKit;
import com.talvario.commonview.interf.IEmptyUIKit;
import com.talvario.commonview.interf.IErrorUIKit;
import com.talvario.commonview.interf.ILoadingUIKit;
import com.talvario.commonview.interf.IToastKit;
import com.talvario.commonview.interf.impl.DefaultDialogKit;
import com.talvario.commonview.interf.impl.DefaultEmptyUIKit;
import com.talvario.commonview.interf.impl.DefaultErrorUIKit;
import com.talvario.commonview.interf.impl.DefaultLoadingUIKit;
import com.talvario.commonview.interf.impl.DefaultToastKit;

import java.util.Map;

/** 用于管理 LoadingUIKit, DialogUIKit, ToastUIKit, EmptyUIKit, ErrorUIKit 使用 */
public class CommonWidgetManager {

    /** 默认的 LoadingUIKit */
    @NonNull
    public static ILoadingUIKit defaultLoadingKit() {
        // Delegates with a fixed ARGB color as the default main color.
        return defaultLoadingKit(0xff212121);
    }

    /** 默认的 LoadingUIKit.Color */
    @NonNull
    public static ILoadingUIKit defaultLoadingKit(@ColorInt final int mainColor) {
        // The color travels as the "Loading_Kit_Color" param so the component can tint its kit,
        // and the same color also seeds the fallback kit.
        Map<String, Object> params = new ArrayMap<>();
        params.put("Loading_Kit_Color", mainColor);
        // A null dataItemKey makes CCManager read the result's unkeyed data item; a failed call or
        // a missing item gives null and triggers the fallback.
        ILoadingUIKit item = CCManager.callDataItem("Common_Widget", "Get_Loading_Kit", params, null);
        return item == null ? new DefaultLoadingUIKit(mainColor) : item;
    }

    /** 默认的 EmptyUIKit */
    @NonNull
    public static IEmptyUIKit defaultEmptyKit() {
        // The empty, error, dialog and toast kits are requested without params, so only the action
        // name tells them apart.
        IEmptyUIKit item = CCManager.callDataItem("Common_Widget", "Get_Empty_Kit", null, null);
        return item == null ? new DefaultEmptyUIKit() : item;
    }

    /** 默认的 ErrorUIKit */
    @NonNull
    public static IErrorUIKit defaultErrorKit() {
        IErrorUIKit item = CCManager.callDataItem("Common_Widget", "Get_Error_Kit", null, null);
        return item == null ? new DefaultErrorUIKit() : item;
    }

    /** 默认的 DialogUIKit */
    public static IDialogKit defaultDialogKit() {
        IDialogKit item = CCManager.callDataItem("Common_Widget", "Get_Dialog_Kit", null, null);
        return item == null ? new DefaultDialogKit() : item;
    }

    /** 默认的 ToastKit */
    public static IToastKit defaultToastKit() {
        IToastKit item = CCManager.callDataItem("Common_Widget", "Get_Toast_Kit", null, null);
        return item == null ? new DefaultToastKit() : item;
    }
}
