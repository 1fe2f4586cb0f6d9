/*
 * Plain holder of four public, mutable strings; the constructor stores them exactly as given,
 * nulls included.
 */
package com.talvario.panel.share;

/** What a share panel offers to share. */
public class DesignerShareContent {
    public String title;
    public String text;
    public String url;
    public String image;

    public DesignerShareContent(String title, String text, String url, String image) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.image = image;
    }
}
