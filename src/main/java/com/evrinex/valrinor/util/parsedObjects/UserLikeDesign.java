package com.evrinex.valrinor.util.parsedObjects;

/** One user who liked a design: name (n), photo url (p) and id. */
public class UserLikeDesign {
    private final String n, p, id;

    public UserLikeDesign(String n, String p, String id) {
        this.n = n;
        this.p = p;
        this.id = id;
    }

    public String getN() {
        return n;
    }

    public String getP() {
        return p;
    }

    public String getId() {
        return id;
    }
}
