/*
 * Defines an event record of name, sender and argument map, with a match test on name and sender.
 */
package com.taobao.android.dinamicx.widget.event;

import android.text.TextUtils;

import java.util.Map;

public class DXControlEvent
{
    public String eventName;

    public Object sender;

    public Map<Object, Object> args;

    public boolean equals(DXControlEvent src)
    {
        if (src == null)
        {
            return false;
        }
        // An empty or null event name never matches, not even itself; sender is compared by
        // reference, and args are ignored.
        return !TextUtils.isEmpty(eventName) && eventName.equals(src.eventName) && sender == src.sender;
    }
}
