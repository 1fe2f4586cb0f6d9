/*
 * Holds a single typed HSData item; @Keep stops it being shrunk.
 */
package com.valrinor.talvario.helpers.network;

import androidx.annotation.Keep;

import com.valrinor.talvario.helpers.misc.HSData;

@Keep
public class HSResponseItem<T extends HSData> {

    public T item;
}
