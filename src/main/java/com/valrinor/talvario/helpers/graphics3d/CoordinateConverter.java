/*
 * Offers one static method that takes a model position. Its body reads the library's origin vector
 * and then throws a NullPointerException, so no value is returned.
 */
package com.valrinor.talvario.helpers.graphics3d;

import com.evrinex.valrinor.database.obj.ProductModelDetail;
import com.threed.jpct.SimpleVector;

public class CoordinateConverter {

    public static ProductModelDetail.Position convertFromOGL(ProductModelDetail.Position catalogPosition) {
        SimpleVector origin = SimpleVector.ORIGIN;
        throw new NullPointerException();
    }
}
