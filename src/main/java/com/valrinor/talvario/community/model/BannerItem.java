package com.valrinor.talvario.community.model;

/** One home banner of the banner list: its image, the page it links to and the exec type of that link. */
public class BannerItem {
    private String link;
    private String image;
    private String execType;

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getExecType() { return execType; }
    public void setExecType(String execType) { this.execType = execType; }
}
