/*
 * Holds one push message's fields behind plain getters and setters; being Serializable, it can be
 * put whole into an Intent extra or Bundle.
 */
package com.evrinex.valrinor.util;

import java.io.Serializable;

/** A push message waiting to be opened: its type, url and extra data. */
public class GCMInfoBean implements Serializable {
    /**
     * Ints stay 0 and strings null until their setters run.
     */
    private int type;
    private int notifyType;
    private String url;
    private String data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getNotifyType() { return notifyType; }
    public void setNotifyType(int notifyType) { this.notifyType = notifyType; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
