/*
 * Runs a sign-in request: doExecute casts the client and its service to package types and passes
 * them a zzk wrapping this operation plus the stored options, while createFailedResult supplies
 * the result used on failure.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class zzh extends zzn  {

    public final Context val$context;
    public final GoogleSignInOptions zzcm;

    public zzh(GoogleApiClient googleApiClient, Context context,
                           GoogleSignInOptions signInOptions) {
        super(googleApiClient);
        this.val$context = context;
        this.zzcm = signInOptions;
    }


    /**
     * The casts throw ClassCastException unless the client is a zzf whose service is a zzt.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zzt) ((zzf) client).getService()).zzc(new zzk(this), this.zzcm);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Carries the failure status with a null first argument.
        return new GoogleSignInResult(null,status);
    }

}
