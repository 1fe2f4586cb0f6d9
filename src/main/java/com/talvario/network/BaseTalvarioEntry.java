/*
 * Base response model that carries a serializable result code; getData returns null unless a
 * subclass overrides it.
 */
package com.talvario.network;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop data model base class
 *
 */

public class BaseTalvarioEntry implements IMTOPDataObject, Serializable {

    public String code;

    public Object getData() {
        return null;
    }

    public String getCode() {
        return code;
    }

}
