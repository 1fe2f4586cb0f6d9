/*
 * Event subclass storing a spec name string next to the inherited event id; both come from the
 * constructor.
 */
package com.taobao.android.dinamicx.expression.event.bindingx;

import com.taobao.android.dinamicx.expression.event.DXEvent;

public class DXBindingXStateChangeEvent extends DXEvent {

  public String specName;

  public DXBindingXStateChangeEvent(long eventId, String specName) {
    super(eventId);
    this.specName = specName;
  }
}
