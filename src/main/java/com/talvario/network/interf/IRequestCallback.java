/*
 * Receives a request's typed result or its failure; its type argument sets ParseDataProcessor's
 * target type.
 */
package com.talvario.network.interf;

public abstract class IRequestCallback<DATA> {

    public abstract void onSuccess(DATA data);

    public abstract void onError(Throwable throwable);
}
