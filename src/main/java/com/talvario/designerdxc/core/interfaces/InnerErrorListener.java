/*
 * Argument-free callback that implementers use to react to internal errors.
 */
package com.talvario.designerdxc.core.interfaces;

public interface InnerErrorListener {
    /**
     * 内部的一些渲染等异常点击
     */
    void onErrorListener();
}
