/*
 * Lists the states of a cache entry with the integer codes that setStatus stores; fromInt maps a
 * code back to its constant and turns any code outside 0 to 4 into ERROR.
 */
package com.taobao.taobaoavsdk.spancache.library.file;

public enum SpanMetaStatus {
    INIT(0),
    DOWNLOADING(1),
    COMPLETE(2),
    REMOVING(3),
    REMOVED(4),
    ERROR(-1);

    public int mValue;

    SpanMetaStatus(int value) {
        if (value > 0 || value < 4)
            mValue = value;
        else {
            mValue = -1;
        }
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }


    public boolean isComplete() {
        return mValue == COMPLETE.getValue();
    }

    public boolean isError() {
        return mValue == ERROR.getValue();
    }

    public boolean isInit() {
        return mValue == INIT.getValue();
    }

    /**
     * Example: 4 gives REMOVED, while 5 or -7 give ERROR.
     */
    public static SpanMetaStatus fromInt(int value) {
        switch (value) {
            case 0:
                return INIT;
            case 1:
                return DOWNLOADING;
            case 2:
                return COMPLETE;
            case 3:
                return REMOVING;
            case 4:
                return REMOVED;
            default:
                return ERROR;
        }
    }
}
