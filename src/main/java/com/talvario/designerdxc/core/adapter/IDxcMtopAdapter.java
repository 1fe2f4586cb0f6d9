/*
 * Exposes the API name, app id, app version, business type and version strings for Mtop settings.
 */
package com.talvario.designerdxc.core.adapter;

public interface IDxcMtopAdapter {

    String getMtopApi();

    String getMtopAppid();

    String getMtopAppVersion();

    String getMtopBizType();

    String getMtopVersion();

}
