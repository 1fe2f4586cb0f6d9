// Stand-in for the maker's analytics SDK (not served): facts about this device, read from the platform.
package com.alibaba.analytics.core.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

public class Device {
    private String resolution, language, carrier, brand, model, osVersion, utdid;

    public static Device getDevice(Context context) {
        Device d = new Device();
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        d.resolution = m.heightPixels + "*" + m.widthPixels;
        d.language = Locale.getDefault().toString();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        d.carrier = tm == null ? "" : tm.getNetworkOperatorName();
        d.brand = Build.BRAND;
        d.model = Build.MODEL;
        d.osVersion = Build.VERSION.RELEASE;
        d.utdid = com.ta.utdid2.device.UTDevice.getUtdid(context);
        return d;
    }

    public String getResolution() { return resolution; }
    public String getLanguage() { return language; }
    public String getCarrier() { return carrier; }
    public String getBrand() { return brand; }
    public String getModel() { return model; }
    public String getOsVersion() { return osVersion; }
    public String getUtdid() { return utdid; }
}
