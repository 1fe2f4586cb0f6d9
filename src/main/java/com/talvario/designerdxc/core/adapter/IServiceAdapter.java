/*
 * Looks up dynamic text by key, with a fallback value passed by the caller.
 */
package com.talvario.designerdxc.core.adapter;

public interface IServiceAdapter {

    String getDynamicText(String key, String defalut);

}
