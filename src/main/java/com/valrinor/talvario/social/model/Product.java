package com.valrinor.talvario.social.model;

import java.io.Serializable;

/** A product placed in a design, as the design's detail lists it. */
public class Product implements Serializable {
    public String productId;
    public String name;
    public String brandName;
    public String image;
}
