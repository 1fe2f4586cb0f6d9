/*
 * Mutable holder for a callback id, a native long value and a Runnable.
 */
package com.alibaba.mobile.canvas.misc;

public class CanvasFrameCallback {
  public int id = 0;
  public long nativeCallback = 0;
  public Runnable javaCallback = null;
}
