/*
 * Four public static, non-final key strings; any caller can reassign them at runtime.
 */
package com.taobao.android.dinamicx.monitor;

/**
 * Desc : 维度key 定义
 */
public class DXUmDimKeyConstant {

    public static String UMB_21 = "umb21";
    public static String UMB_22 = "umb22";
    public static String UMB_23 = "umb23";
    public static String UMB_24 = "umb24";

}
