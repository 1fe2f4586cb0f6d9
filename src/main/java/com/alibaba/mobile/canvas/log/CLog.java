/*
 * Static logging front end: each call is forwarded to the log plugin that the CanvasPluginManager
 * singleton returns at that moment. The one-argument overloads use the fixed tag "GCanvas", and
 * only v has no tag-less form.
 */
package com.alibaba.mobile.canvas.log;

import com.alibaba.mobile.canvas.plugin.CanvasLogPlugin;
import com.alibaba.mobile.canvas.plugin.CanvasPluginManager;

public class CLog {

  public static void d(String msg) {
    d("GCanvas", msg);
  }

  public static void i(String msg) {
    i("GCanvas", msg);
  }

  public static void w(String msg) {
    w("GCanvas", msg);
  }

  public static void v(String tag, String msg) {
    getLogImpl().v(tag, msg);
  }

  public static void d(String tag, String msg) {
    getLogImpl().d(tag, msg);
  }

  public static void i(String tag, String msg) {
    getLogImpl().i(tag, msg);
  }

  public static void e(String msg) {
    getLogImpl().e("GCanvas", msg);
  }

  public static void e(String tag, String msg) {
    getLogImpl().e(tag, msg);
  }

  public static void e(String tag, Throwable tr) {
    getLogImpl().e(tag, tr);
  }

  public static void w(String tag, String msg) {
    getLogImpl().w(tag, msg);
  }

  public static void w(String tag, Throwable tr) {
    getLogImpl().w(tag, tr);
  }

  /**
   * Not cached: every log call asks the manager again, so whichever plugin it holds at call time
   * receives the message.
   */
  public static CanvasLogPlugin getLogImpl() {
    return CanvasPluginManager.getInstance().getLogPlugin();
  }
}
