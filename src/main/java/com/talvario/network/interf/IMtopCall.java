/*
 * Gives processors a call's response, which may be null.
 */
package com.talvario.network.interf;

import androidx.annotation.Nullable;

public interface IMtopCall {

    @Nullable
    IMtopResponse getMtopResponse();
}
