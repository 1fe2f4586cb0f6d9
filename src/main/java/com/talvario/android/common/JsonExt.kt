/*
 * Converts the receiver into fastjson's JSON object model through JSON.toJSON.
 */
package com.talvario.android.common

import com.alibaba.fastjson.JSON

internal fun Any.toJSON(): Any {
    return JSON.toJSON(this)
}
