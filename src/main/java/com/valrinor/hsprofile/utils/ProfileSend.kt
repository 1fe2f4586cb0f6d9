/*
 * Lets a request be sent as send<T>() instead of passing T::class.java.
 */
package com.valrinor.hsprofile.utils

import com.talvario.network.BaseTalvarioRequest
import com.talvario.android.network.send as sendAs

suspend inline fun <reified T> BaseTalvarioRequest.send(): T? = sendAs(T::class.java)
