package com.talvario.designerdxc.core.interfaces;

/**
 * Unlike InnerErrorListener, this receives an errorType so the handler can branch per error.
 */
public interface OnErrorListener {
    /**
     * 内部的一些渲染等异常点击
     *
     * @param errorType 异常类型
     */
    void onErrorClick(int errorType);
}
