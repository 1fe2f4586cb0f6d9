package com.talvario.base.features;

/**
 * Implemented by screens that may consume a back press before the default handling runs.
 */
public interface IBackPressable {

    /**
     * 拦截返回按钮事件，如果拦截就不要 super.onBackPressed，如果不拦截就 super.onBackPressed.
     *
     * @return 是否拦截
     */
    boolean interceptOnBackPressed();
}
