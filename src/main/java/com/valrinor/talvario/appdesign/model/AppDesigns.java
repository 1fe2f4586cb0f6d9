/*
 * Holds a list of app designs together with an assetsCount value, with Lombok-generated accessors.
 */
package com.valrinor.talvario.appdesign.model;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Data
@Keep
public class AppDesigns {

    private int assetsCount;
    private List<AppDesign> assets;
}
