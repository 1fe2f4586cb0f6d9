/*
 * Holds a single content string, with accessors generated by Lombok's @Data.
 */
package com.valrinor.talvario.newfunction.model.bean;

import android.support.annotation.Keep;

import lombok.Data;

@Keep
@Data
public class Translate {
    private String content;
}
