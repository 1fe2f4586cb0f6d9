package com.valrinor.talvario.social.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One comment of a design document, as the comments reply holds it. */
public class DocumentComment implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("content")
    public String content;
    @SerializedName("created")
    public String created;
}
