/*
 * Exposes a native patch-based concealing engine to Java through static methods. Every engine
 * state lives on the native side, and Java only keeps each enum's cached constant array. Wrappers
 * turn enum arguments into ordinals for the native calls and turn returned ints back into enum
 * constants with fromInt. Native float arrays of corner coordinates are unpacked into PointF
 * lists.
 */
package CyriLia;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;


public class ConcealSession
{
    /**
     * The native side exchanges these constants by ordinal, so their order is part of the contract
     * with it.
     */
    public enum PatchMode
    {
        PATCH_2D,
        PATCH_3D,
        INVALID_ENUM_VALUE;

        /**
         * Filled lazily on the first fromInt call, so the array from values() is built only once
         * instead of on every lookup.
         */
        private static PatchMode[] values = null;
        /**
         * Any index at or past the array length maps to INVALID_ENUM_VALUE. For example, 7 gives
         * INVALID_ENUM_VALUE and 1 gives PATCH_3D. A negative index is not range-checked and
         * throws ArrayIndexOutOfBoundsException.
         */
        public static PatchMode fromInt(int i)
        {
            if (PatchMode.values == null)
            {
                PatchMode.values = PatchMode.values();
            }
            if (PatchMode.values.length <= i)
            {
                return INVALID_ENUM_VALUE;
            }
            return PatchMode.values[i];
        }

    }

    /**
     * Ordinals 0 to 2 are sent to setPatchTransferMode, and ints read back from
     * getPatchTransferMode are mapped through fromInt.
     */
    public enum PatchTransferMode
    {
        PATCH_COPY,
		SEAMLESS_CLONE,
        MIXTURE_MODE,
        INVALID_ENUM_VALUE;

        private static PatchTransferMode[] values = null;
        /**
         * Works the same way as PatchMode.fromInt, so for example 2 yields MIXTURE_MODE and 4
         * yields INVALID_ENUM_VALUE.
         */
        public static PatchTransferMode fromInt(int i)
        {
            if (PatchTransferMode.values == null)
            {
                PatchTransferMode.values = PatchTransferMode.values();
            }
            if (PatchTransferMode.values.length <= i)
            {
                return INVALID_ENUM_VALUE;
            }
            return PatchTransferMode.values[i];
        }

    }

    /**
     * Sent to the native side only by SetPatchShape, since this class exposes no getter for the
     * shape.
     */
    public enum PatchShape
    {
        SQUARE_PATCH,
        CIRCULAR_PATCH,
        INVALID_ENUM_VALUE;

        private static PatchShape[] values = null;
        public static PatchShape fromInt(int i)
        {
            if (PatchShape.values == null)
            {
                PatchShape.values = PatchShape.values();
            }
            if (PatchShape.values.length <= i)
            {
                return INVALID_ENUM_VALUE;
            }
            return PatchShape.values[i];
        }

    }

    /**
     * NO_PATCH (ordinal 2) is a real answer from the native side, unlike INVALID_ENUM_VALUE, which
     * only appears for out-of-range ints.
     */
    public enum WhichPatch
    {
        SOURCE_PATCH,
        TARGET_PATCH,
        NO_PATCH,
        INVALID_ENUM_VALUE;

        private static WhichPatch[] values = null;
        public static WhichPatch fromInt(int i)
        {
            if (WhichPatch.values == null)
            {
                WhichPatch.values = WhichPatch.values();
            }
            if (WhichPatch.values.length <= i)
            {
                return INVALID_ENUM_VALUE;
            }
            return WhichPatch.values[i];
        }

    }

    
    /**
     * Reads the mode as an int from native code and maps it, so an unknown value surfaces as
     * INVALID_ENUM_VALUE rather than an exception.
     */
    public static PatchMode GetPatchMode()
    {
        return PatchMode.fromInt(getPatchMode());
    }
    public static native int getPatchMode();


    /**
     * The ordinal is passed through unchecked, so even INVALID_ENUM_VALUE (3) reaches native code.
     * The boolean is whatever setPatchMode returns.
     */
    public static boolean SetPatchMode(PatchMode patchMode)
    {
        return setPatchMode(patchMode.ordinal());
    }
    public static native boolean setPatchMode(int ordinal);


    public static PatchTransferMode GetPatchTransferMode()
    {
        return PatchTransferMode.fromInt(getPatchTransferMode());
    }
    public static native int getPatchTransferMode();


    public static boolean SetPatchTransferMode(PatchTransferMode patchTransferMode)
    {
        return setPatchTransferMode(patchTransferMode.ordinal());
    }
    public static native boolean setPatchTransferMode(int ordinal);


    public static boolean SetPatchShape(PatchShape patchShape)
    {
        return setPatchShape(patchShape.ordinal());
    }
    public static native boolean setPatchShape(int ordinal);



    /**
     * Hit-tests the point's x and y on the native side and maps the returned index to a patch, so
     * 0 gives SOURCE_PATCH.
     */
    public static WhichPatch SelectPatchWithPoint(PointF touchPoint)
    {
        return WhichPatch.fromInt(selectPatchWithPoint(touchPoint.x, touchPoint.y));
    }
    public static native int selectPatchWithPoint(float x, float y);


    /**
     * Selection is kept natively, so GetSelectedPatch and moveSelectedPatchTo act on whatever this
     * call last chose.
     */
    public static boolean SelectPatch(WhichPatch selectedPatch)
    {
        return selectPatch(selectedPatch.ordinal());
    }
    public static native boolean selectPatch(int whichPatch);


    public static WhichPatch GetSelectedPatch()
    {
        return WhichPatch.fromInt(getSelectedPatch());
    }
    public static native int getSelectedPatch();



    /**
     * Unpacks the PointF into floats for the native overload of the same name.
     */
    public static boolean moveSelectedPatchTo(PointF movingPoint)
    {
        return moveSelectedPatchTo(movingPoint.x, movingPoint.y);
    }
    public static native boolean moveSelectedPatchTo(float x, float y);




    /**
     * Builds a new list on each call, holding one point per coordinate pair returned by the native
     * side.
     */
    public static ArrayList<PointF> GetPatchCorners(WhichPatch whichPatch)
    {
        ArrayList<PointF> patchCorners = new ArrayList<PointF>();
        // corners come back as interleaved x, y pairs
        float[] qOrigin = getPatchCorners(whichPatch.ordinal());
        // Steps two floats at a time. For example, {1,2,3,4} becomes (1,2) and (3,4). An
        // odd-length array throws on its last read.
        for (int frameCounter = 0; frameCounter < qOrigin.length; frameCounter += 2)
            patchCorners.add(new PointF(qOrigin[frameCounter], qOrigin[frameCounter + 1]));
        return patchCorners;
    }
    public static native float[] getPatchCorners(int whichPatch);




    /**
     * Each declaration below is implemented in native code and reports its result as a boolean,
     * except that init3D takes flat float arrays for mesh data.
     */
    public static native boolean init(Bitmap bitmap, int sideSize);
    public static native boolean init3D(float[] meshes, float meshSize, float[] frontWorldScaleTra);
    public static native boolean reset();
    public static native boolean updateSrcImg(Bitmap bitmap);
    public static native boolean conceal(Bitmap readBitmap ,Bitmap writeBitmap);
    public static native boolean nudgeSelectedPatch(int dx, int dy);
    public static native boolean setPatchSideSize(int sideSize);


}
