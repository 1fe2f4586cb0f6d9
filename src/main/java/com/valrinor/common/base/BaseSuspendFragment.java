package com.valrinor.common.base;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 继承自该类的Fragment，提供和标题栏设置相关的功能
 */

public abstract class BaseSuspendFragment extends BaseHSFragment {

    /**
     * 获取标题文本
     */
    public String getTitleText() {
        // Returns null when the host is not a TitleHostActivity or is absent; the exception is
        // printed instead of thrown.
        String title = null;
        try {
            TitleHostActivity parent = getHostActivity();
            title = parent.getHostTitle();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return title;
    }

    /**
     * 获取TitleHost
     */
    public TitleHostActivity getHostActivity() {
        // Throws ClassCastException for any other host, which getTitleText catches.
        return (TitleHostActivity) getActivity();
    }
}
