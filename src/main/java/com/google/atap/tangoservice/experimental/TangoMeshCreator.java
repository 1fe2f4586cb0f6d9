package com.google.atap.tangoservice.experimental;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A TangoMesh CREATOR to use with the parcelable interface
 */
final class TangoMeshCreator implements Parcelable.Creator<TangoMesh>
{
    /**
     * Builds the mesh by reading the parcel in TangoMesh's own layout.
     */
    public TangoMesh createFromParcel(Parcel in) {
        return new TangoMesh(in);
    }

    /**
     * Array slots start out null.
     */
    public TangoMesh[] newArray(int size) {
        return new TangoMesh[size];
    }
}
