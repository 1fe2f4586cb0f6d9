package com.evrinex.valrinor.c;

import com.evrinex.valrinor.interfaces.Changeable;

/** Receives a request's body (null on failure) with the request's tag, e.g. "plist" or "version check". */
public interface ResponseListener extends Changeable {
}
