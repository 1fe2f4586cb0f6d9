package com.valrinor.hscommunity.model;

import java.io.Serializable;

/** A hashtag as its page header shows it (mtop ...app.hashtag.get). */
public class TagDetailInfo implements Serializable {
    public String id, tagName, title, description, backgroundImage, designCount;
}
