// Stand-in for the jPCT renderer (not served): reads text and serialized objects.
package com.threed.jpct;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class Loader {
    public static String loadTextFile(InputStream in) {
        try (InputStream i = in) { return new String(i.readAllBytes(), "UTF-8"); } catch (IOException e) { throw new RuntimeException(e); }
    }
    public static Object3D[] loadSerializedObjectArray(InputStream in) {
        try (ObjectInputStream o = new ObjectInputStream(in)) { return (Object3D[]) o.readObject(); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    /**
     * Does nothing here; jPCT empties the loader's cache.
     */
    public static void clearCache() {}
}
