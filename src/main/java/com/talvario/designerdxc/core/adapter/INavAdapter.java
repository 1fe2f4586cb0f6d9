package com.talvario.designerdxc.core.adapter;

import android.content.Context;

/**
 * description: jump uri string.
 */
public interface INavAdapter {

    /**
     * Opens the given uri from the given context using the host's navigation.
     */
    void jump(Context context, String uri);
}
