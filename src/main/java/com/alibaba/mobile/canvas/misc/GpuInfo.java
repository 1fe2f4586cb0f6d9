/*
 * Parses a raw GPU description of key=value pairs joined by '|' into a map, and the getters read
 * four known keys from that map; parseFromRawInfo is the only method that fills it.
 */
package com.alibaba.mobile.canvas.misc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Gpu info
 */
public class GpuInfo {
    public static final String KEY_GPU = "gpu";
    public static final String KEY_GPU_VENDOR = "gpu_vendor";
    public static final String KEY_GLES_VERSION = "opengl_version_short";
    public static final String KEY_GLES_VERSION_FULL = "opengl_version_long";

    // raw gpu info: key=value pairs separated by '|'
    public String rawGpuInfo;
    public Map<String, String> data = new HashMap<>();

    /**
     * Returns null for null or empty input. Example: "gpu=A|junk|k=v=w" stores gpu→A and k→v; junk
     * has no '=' and is skipped, text after a second '=' is dropped, and a repeated key keeps its
     * last value.
     */
    public static GpuInfo parseFromRawInfo(String rawInfo) {
        if (TextUtils.isEmpty(rawInfo)) {
            return null;
        }
        GpuInfo gpuInfo = new GpuInfo();
        gpuInfo.rawGpuInfo = rawInfo;
        String[] properties = rawInfo.split("\\|");
        for (int i = 0; i < properties.length; i++) {
            String one = properties[i];
            String[] kv = one.split("=");
            if (kv.length >= 2) {
                gpuInfo.data.put(kv[0],kv[1]);
            }
        }
        return gpuInfo;
    }

    public String getRawGpuInfo() {
        return rawGpuInfo;
    }

    /**
     * Gives null when the key was absent; "" only if data was set to null.
     */
    public String getGpu() {
        return data == null ? "" : data.get(KEY_GPU);
    }

    public String getGpuVendor() {
        return data == null ? "" : data.get(KEY_GPU_VENDOR);
    }

    public String getGlesVersion() {
        return data == null ? "" : data.get(KEY_GLES_VERSION);
    }

    public String getGlesVersionFull() {
        return data == null ? "" : data.get(KEY_GLES_VERSION_FULL);
    }

}
