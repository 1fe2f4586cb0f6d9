package com.talvario.designerdxc.core.adapter;

import android.app.Application;

public interface IAppAdapter {

    /**
     * app biz type.
     */
    String getBizType();

    /**
     * get real app instance.
     */
    Application getApplication();
}
