/*
 * Holds a list of design comments together with a cnt value, with Lombok-generated accessors.
 */
package com.valrinor.talvario.appdesign.model;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Data
@Keep
public class AppDesignComments {

    private int cnt;
    private List<AppDesignComment> comments;

}
