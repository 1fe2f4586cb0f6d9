/*
 * Wraps native calls that start, stop and reset scene reconstruction and fetch its results. The
 * constructor registers the listener with the native layer, together with a fresh TangoMeshVector.
 * getMesh and getReconstructionMetadata each pass a new object to a native call that fills it,
 * then hand the returned status to Tango.throwTangoExceptionIfNeeded before returning the object.
 */
package com.google.atap.tangoservice.experimental;

import com.google.atap.tango.TangoJNINative;
import com.google.atap.tangoservice.Tango;

public class TangoMesher {

    // The Java Callback our native JNI binding calls.
    // We hand this variable to TangoJNINative.ConnectOnMeshVectorAvailableListener
    private OnTangoMeshVectorAvailableListener mCallback;

    // Interface definition.
    public interface OnTangoMeshVectorAvailableListener {
        void onMeshVectorAvailable(TangoMeshVector meshes);
    }

    public TangoMesher(OnTangoMeshVectorAvailableListener meshAvailableListener) {
        // Connect our Java mesh vector available listener to our native code.
        mCallback = meshAvailableListener;
        TangoMeshVector tangoMeshes = new TangoMeshVector();
        // This class keeps no reference to the vector it passes here; only the listener is stored
        // in a field.
        TangoJNINative.ConnectOnMeshVectorAvailableListener(mCallback, tangoMeshes);
    }

    public void startSceneReconstruction() {
        TangoJNINative.StartSceneReconstruction();
    }
    public void stopSceneReconstruction() {
        TangoJNINative.StopSceneReconstruction();
    }

    public void resetSceneReconstruction() {
        TangoJNINative.ResetSceneReconstruction();
    }

    public TangoMesh getMesh() {
        TangoMesh tangoMesh = new TangoMesh();
        // The native call fills the passed mesh in place and returns a status, which is checked
        // before the mesh is returned.
        Tango.throwTangoExceptionIfNeeded(TangoJNINative.ExtractMesh( tangoMesh ));
        return tangoMesh;
    }

    public TangoReconstructionMetadata getReconstructionMetadata() {
        TangoReconstructionMetadata meta = new TangoReconstructionMetadata();
        Tango.throwTangoExceptionIfNeeded(TangoJNINative.GetReconstructionMetadata( meta ));
        return meta;
    }
}
