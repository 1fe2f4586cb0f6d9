package com.talvario.network;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Marker interface for serializable Mtop data objects
 *
 */
public interface IBaseMTOPDataObject extends IMTOPDataObject, Serializable {
}
