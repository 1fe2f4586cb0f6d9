// Stand-in for the maker's UT analytics SDK (not served): an event record with explicit id and args.
package com.ut.mini.internal;

import com.ut.mini.UTHitBuilders;

import java.util.Map;

public class UTOriginalCustomHitBuilder extends UTHitBuilders.UTHitBuilder {
    public UTOriginalCustomHitBuilder(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        fields.put("PAGE", page);
        fields.put("EVENTID", String.valueOf(eventId));
        if (arg1 != null) fields.put("ARG1", arg1);
        if (arg2 != null) fields.put("ARG2", arg2);
        if (arg3 != null) fields.put("ARG3", arg3);
        setProperties(args);
    }
}
