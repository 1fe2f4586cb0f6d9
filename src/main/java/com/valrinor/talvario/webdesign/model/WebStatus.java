/*
 * Lombok bean holding a numeric status code and its message text.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

@Keep
@Data
public class WebStatus {
    private int code;
    private String message;
}
