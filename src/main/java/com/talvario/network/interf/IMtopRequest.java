package com.talvario.network.interf;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Identifies the API by name and version for an mtopsdk request.
 * Kotlin implementers override these as functions (getApiName()); a Kotlin val cannot override a Java getter.
 */
public interface IMtopRequest extends IMTOPDataObject {

    String getApiName();

    String getApiVersion();

    boolean getNeedEcode();
}
