/*
 * Plain holder for an id and five URL strings, with one getter and setter per field and no checks
 * or conversion; @Keep marks the class to survive code shrinking.
 */
package com.valrinor.common.bean;

import androidx.annotation.Keep;

@Keep
public class SaveSuccess {
    /**
     * Every field starts null and stays so until its setter runs, so callers must handle null for
     * any value not filled.
     */
    private String id;              //成功时返回值的id
    private String urlBack;         //无水印图片（背景图，包含热点，但是不包含前景层）
    private String urlFinal;        //... 水印图片    （截屏图，包含背景与前景）
    private String urlInitial;      //动画上传使用地址1           香草抠图使用地址
    private String urlMask;         //动画上传使用地址2
    private String urlHotspots;      //动画上传使用地址3

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrlBack() {
        return urlBack;
    }

    public void setUrlBack(String urlBack) {
        this.urlBack = urlBack;
    }

    public String getUrlFinal() {
        return urlFinal;
    }

    public void setUrlFinal(String urlFinal) {
        this.urlFinal = urlFinal;
    }

    public String getUrlInitial() {
        return urlInitial;
    }

    public void setUrlInitial(String urlInitial) {
        this.urlInitial = urlInitial;
    }

    public String getUrlMask() {
        return urlMask;
    }

    public void setUrlMask(String urlMask) {
        this.urlMask = urlMask;
    }

    public String getUrlHotspots() {
        return urlHotspots;
    }

    public void setUrlHotspots(String urlHotspots) {
        this.urlHotspots = urlHotspots;
    }
}
