/*
 * Computes a right margin: 53 when isGv is false, plus 104 when AppAPI.isPid is true or 88
 * otherwise, so false and true give 157.
 */
package com.valrinor.common.system;

import com.valrinor.common.data.AppAPI;

public class UIHandler {

    public static int marginRight(boolean isGv){
        int right = 0;
        if (!isGv) {
            right = 53;
        }

        if (AppAPI.isPid()) {
            right += 104;
        } else {
            right += 88;
        }

        return right;
    }

}
