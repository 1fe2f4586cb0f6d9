/*
 * Parcelable factory for TangoMeshVector: createFromParcel hands the parcel to the package-private
 * constructor, which reads it at once, and newArray allocates a typed array.
 */
package com.google.atap.tangoservice.experimental;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TangoMeshVector CREATOR to use with the parcelable interface
 */
final class TangoMeshVectorCreator implements Parcelable.Creator<TangoMeshVector>
{
    public TangoMeshVector createFromParcel(Parcel in) {
        return new TangoMeshVector(in);
    }

    public TangoMeshVector[] newArray(int size) {
        return new TangoMeshVector[size];
    }

}
