/*
 * Captures a display's width and height once, at construction; later display changes do not update
 * it.
 */
package com.valrinor.talvario.newfunction.model.bean;

import android.support.annotation.Keep;
import android.view.Display;

import lombok.Data;

/**
 * 设备屏幕相关属性
 */

@Keep
@Data
public class Screen {
    private int width;
    private int height;

    public Screen(Display display) {
        this.height = display.getHeight();
        this.width = display.getWidth();
    }
}
