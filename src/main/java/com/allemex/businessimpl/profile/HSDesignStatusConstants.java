/*
 * Static predicates over design status codes: only status 1 permits interaction, and every status
 * except 20 and 25 permits viewing.
 */
package com.allemex.businessimpl.profile;

public class HSDesignStatusConstants {
    public static boolean permittedToInteract(int status) {
        return status == 1;
    }

    public static boolean permittedToView(int status) {
        switch (status) {
            case 20:
            case 25:
                return false;
            default:
                return true;
        }
    }
}
