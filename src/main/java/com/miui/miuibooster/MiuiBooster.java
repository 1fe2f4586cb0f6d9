/*
 * Reaches a booster class in a system framework jar through reflection and exposes three of its
 * methods as static int calls. A static initializer loads the class, caches its constructor and
 * methods, then builds one shared instance that each wrapper invokes its cached Method on.
 * Failures at load or call time are logged, and the wrapper then returns -1.
 */
package com.miui.miuibooster;

import android.util.Log;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class MiuiBooster {
    public static Class boosterClass = null;
    public static Constructor boosterConstructor = null;
    public static Method initBoosterMethod = null;
    public static Method requestCpuHighFreqMethod = null;
    public static Method cancelCpuHighFreqMethod = null;
    public static Method checkPermissionMethod = null;
    public static Object boosterInstance = null;
    static {
        try {
            // The loader is parented to the system class loader and reads the jar from its fixed
            // path on the device.
            PathClassLoader classLoader = new PathClassLoader("/system/framework/MiuiBooster.jar", ClassLoader.getSystemClassLoader());
            boosterClass = classLoader.loadClass("com.miui.performance.MiuiBoosterJNI");
            boosterConstructor = boosterClass.getConstructor();
            initBoosterMethod = boosterClass.getDeclaredMethod("initMiuiBooster", String.class, int.class, String.class);
            requestCpuHighFreqMethod = boosterClass.getDeclaredMethod("requestCpuHighFreq", int.class, long.class, int.class, int.class, int.class, long.class);
            cancelCpuHighFreqMethod = boosterClass.getDeclaredMethod("cancelCpuHighFreq", int.class, long.class);
            checkPermissionMethod = boosterClass.getDeclaredMethod("checkPermission", int.class, int.class, int.class, long.class);
        } catch (Exception e) {
            Log.e("MiuiBooster", "MiuiBooster() : Exception_1 = " + e);
        }
        try {
            if (boosterConstructor != null) {
                boosterInstance = boosterConstructor.newInstance();
            }
        } catch (Exception e) {
            Log.e("MiuiBooster", "MiuiBooster() : Exception_2 = " + e);
        }
    }

    public static int cancelCpuHighFreq(int pid, long cgroupv2) {
        // Stays -1 when the call throws, including the NullPointerException from a null Method
        // left by a failed load.
        int ret = -1;

        try {
            // Arguments are autoboxed in declared order, and the boxed result is unboxed back to
            // int.
            ret = (int) cancelCpuHighFreqMethod.invoke(boosterInstance, pid, cgroupv2);
        } catch (Exception e) {
            Log.e("MiuiBooster", "cancel cpu high failed, e:" + e.toString());
        }

        return ret;
    }

    public static int checkPermission(int uid, int pid, int pkgUid, long cgroupv2) {
        int ret = -1;

        try {
            ret = (int) checkPermissionMethod.invoke(boosterInstance, uid, pid, pkgUid, cgroupv2);
        } catch (Exception e) {
            Log.e("MiuiBooster", "check permission failed , e:" + e.toString());
        }

        return ret;
    }

    public static int requestCpuHighFreq(int duration, long boostId, int tid, int freq, int pid, long cgroupV2) {
        int ret = -1;

        try {
            ret = (int) requestCpuHighFreqMethod.invoke(boosterInstance, duration, boostId, tid, freq, pid, cgroupV2);
        } catch (Exception e) {
            Log.e("MiuiBooster", "request cpu high failed , e:" + e.toString());
        }

        return ret;
    }
}
