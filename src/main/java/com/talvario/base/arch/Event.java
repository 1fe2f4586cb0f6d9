/*
 * A one-shot wrapper for a value. consumeEvent delivers the content to a consumer at most once,
 * and peekContent reads it without using it up.
 */
package com.talvario.base.arch;

import androidx.annotation.NonNull;

public class Event<T> {

  @NonNull
  public T content;
  public boolean handled;

  public Event(@NonNull T content) {
    this.content = content;
  }

  public void consumeEvent(EventConsumer<T> eventConsumer) {
    if (handled) {
      return;
    }
    if (eventConsumer != null) {
      eventConsumer.onEvent(content);
    }
    // Set even when the consumer is null, so a null consumer still uses up the event.
    handled = true;
  }

  public T peekContent() {
    return content;
  }

  public interface EventConsumer<E> {
    void onEvent(E content);
  }
}
