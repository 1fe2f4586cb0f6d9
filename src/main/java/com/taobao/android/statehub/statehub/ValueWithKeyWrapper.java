/*
 * Marks an upload batch as a whole key/value map, so UploadThread both flattens its values and
 * merges its keys. It keeps Object's identity equality, so removal from the cache matches only
 * this exact instance.
 */
package com.taobao.android.statehub.statehub;

import java.util.HashMap;

public class ValueWithKeyWrapper {
    public HashMap<String, Object> value;
    public ValueWithKeyWrapper(HashMap<String, Object> value) {
        this.value = value;
    }

    public HashMap<String, Object> getValue() {
        return value;
    }

}
