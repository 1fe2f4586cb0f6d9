/*
 * A LiveData observer that unwraps each Event and passes its content to onEvent only if the event
 * has not been handled yet.
 */
package com.talvario.base.arch;

import androidx.lifecycle.Observer;

public abstract class EventObserver<T> implements Observer<Event<T>>, Event.EventConsumer<T> {
  @Override
  public void onChanged(Event<T> tEvent) {
    tEvent.consumeEvent(this);
  }

  @Override
  public abstract void onEvent(T content);
}
