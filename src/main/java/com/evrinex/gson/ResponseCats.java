package com.evrinex.gson;

import java.util.ArrayList;

/** The category list response. */
public class ResponseCats {
    public ArrayList<SimpleCat> items = new ArrayList<>();
}
