/*
 * Factory contract that builds a model plugin from a Context.
 */
package com.talvario.designerdxc.core.plugins;

import android.content.Context;

/**
 * 插件构造
 */
public interface IPluginCreator {

    ITalvarioDxcModelPlugin createPlugin(Context context);

}
