package com.talvario.commonview.interf;

/**
 * 简单的Toast
 */
public interface IToastKit {

    /**
     * 展示Toast
     */
    void showLong(CharSequence text);

    /**
     * 展示Toast
     */
    void showShort(CharSequence text);
}
