package com.google.atap.tangoservice.experimental;

import android.opengl.Matrix;

/**
 * Camera -- Data to keep view and camera information for proper rendering.
 */
public class TangoMeshCamera
{
    public boolean isOrthographic = false;
    /**
     * Both matrices are 4x4 column arrays of 16 floats, set to identity by the constructor.
     */
    public float[] viewMatrix = new float[16];
    public float[] meshMatrix = new float[16];
    public float fov = 45.0f;
    public float focalDistance = 5.0f;

    /**
     * With identity matrices the mesh is drawn without any view or model transform until they are
     * set.
     */
    public TangoMeshCamera()
    {
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(meshMatrix, 0);
    }

}
