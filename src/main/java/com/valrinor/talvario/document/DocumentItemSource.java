package com.valrinor.talvario.document;

import com.evrinex.valrinor.util.parsedObjects.Item;

import java.util.ArrayList;

/** Something that holds a list of design documents (a user's designs). */
public interface DocumentItemSource {
    ArrayList<Item> getDesigns();
}
