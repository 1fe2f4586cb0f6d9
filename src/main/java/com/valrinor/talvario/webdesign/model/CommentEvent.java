/*
 * Pairs an event type code with the WebComment it concerns; Lombok supplies setters, equals,
 * hashCode and toString, and @Keep keeps it through shrinking.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
public class CommentEvent {

    private int eventType;
    private WebComment comment;

    public CommentEvent(int eventType, WebComment comment) {
        this.eventType = eventType;
        this.comment = comment;
    }

    public int getEventType(){
        return eventType;
    }

    public WebComment getComment() {
        return comment;
    }
}
