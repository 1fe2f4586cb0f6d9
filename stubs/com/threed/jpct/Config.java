// Stand-in for the jPCT renderer (not served): renderer settings.
package com.threed.jpct;

public class Config {
    public static boolean glIgnoreNearPlane = true, glTrilinear, glUseVBO, unloadImmediately;
    public static int maxPolysVisible = 512, maxTextureLayers = 4;
    public static float farPlane = 1000, nearPlane = 1, defaultCameraFOV = 1.25f, collideOffset = 40;
}
