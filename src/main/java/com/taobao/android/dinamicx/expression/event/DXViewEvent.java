/*
 * Event subclass adding a public item index, which stays 0 until setItemIndex assigns it.
 */
package com.taobao.android.dinamicx.expression.event;

/**
 * 泛 View 的 Event
 *
 */
public class DXViewEvent extends DXEvent{

   public int itemIndex;

  public void setItemIndex(int itemIndex) {
    this.itemIndex = itemIndex;
  }

  public DXViewEvent(long eventId) {
    super(eventId);
  }
}
