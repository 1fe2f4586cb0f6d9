package com.google.atap.tangoservice.experimental;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.channels.FileChannel;

/**
 * TangoMesh Data struct that is parcelable that contains three face indicies, and the data associated with each vertex.
 */
public class TangoMesh implements Parcelable
{
    private static final String TAG = "TangoMesh";

    public TangoMesh(){
    }

    TangoMesh(Parcel in) {
        readFromParcel(in);
    }

    // the three face indices of the vertices comprising the first face
    public int[] index = new int[3];
    // number of vertices and faces in the mesh
    public int numVertices;
    public int numFaces;

    // vertices, normals and colors are buffers read in from the parcel's file descriptor
    public FloatBuffer vertices;
    public ByteBuffer verticesByteBuffer;

    public IntBuffer faces;
    public ByteBuffer facesByteBuffer;

    public FloatBuffer normals;
    public ByteBuffer normalsByteBuffer;
    public FloatBuffer texCoords;
    public ByteBuffer texCoordsByteBuffer;
    /**
     * Colors are raw bytes, numColorChannels per vertex, so unlike the other arrays there is no
     * typed view.
     */
    public ByteBuffer colors;
    public boolean hasNormals;
    public boolean hasTexCoords;
    public boolean hasColors;
    public int numColorChannels = 4;

    public TangoTexture texture;
    public TangoMeshCamera camera;

    // given the number of vertices exactly ( vec3[3 verts, 12 bytes] * numVertices )
    public int sizeOfVertices() {
        // Three 4-byte floats per vertex, so 100 vertices take 1200 bytes.
        return numVertices * 3 * 4;
    }

    // given the number of faces exactly ( GLuint[3 index, 12 bytes] * numFaces )
    public int sizeOfFaces() {
        // Three 4-byte indices per face, so 10 faces take 120 bytes.
        return numFaces * 3 * 4;
    }

    //given the number of vertices, stored in an array as float[3 -> ( x,y,z )] ( vec3[3 verts, 12 bytes] * numVertices );
    public int sizeOfNormals() {
        return numVertices * 3 * 4;
    }

    //given the number of vertices, stored in a byte array as vec2[ uv0( x, y ), uv1( x, y ),...uvN( x,y )]
    //  ( vec2[2 tcoords, 8 bytes] * numVertices );
    public int sizeOfTexCoords() {
        // Two 4-byte floats per vertex, so 100 vertices take 800 bytes.
        return numVertices * 2 * 4;
    }

    //given the number of vertices, and stored as 1byte per channel ( RGBA currently )
    // (vec4 * numVertices)
    public int sizeOfColors() {
        // One byte for each of four channels per vertex, so 100 vertices take 400 bytes.
        return numVertices * 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    private int readFromParcel(Parcel in) {
        Boolean success;
        // A leading 0 means no mesh follows; return at once and read nothing further from the
        // parcel.
        if ( in.readInt() != 0 ) {
            success = true;
        } else {
            success = false;
            return -1;
        }

        index[0] = in.readInt();
        index[1] = in.readInt();
        index[2] = in.readInt();

        numVertices = in.readInt();
        numFaces = in.readInt();
        hasNormals = in.readInt() != 0;
        hasColors = in.readInt() != 0;

        // Byte offset in the shared file where this mesh's vertex block begins.
        int startOffset = in.readInt();

        // A second flag tells whether mesh data is present; without it the mesh is cleared.
        success = in.readInt() != 0;

        if ( success == false ) {
            // No mesh data: clear the object and return.
            resetMesh();
            return -1;
        } else {
            // Attempt to read in the data buffer
            FileInputStream fis = null;
            try {
                // The first object we get is going to be an IBinder
                if ( numVertices > 0 ) {
                    IBinder iBinder = in.readStrongBinder();
                    if (iBinder != null) {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken(iBinder.getInterfaceDescriptor());
                            // The reply to this call carries the file descriptor holding the mesh
                            // arrays.
                            iBinder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                        } catch (RemoteException e) {
                            Log.e(TAG, "Remote Exception in the transact: " + e.getMessage());
                            resetMesh();
                            return -1;
                        }

                        // Attempt to read in the data buffer we got from the server
                        ParcelFileDescriptor pfd = reply.readFileDescriptor();
                        if (pfd != null) {
                            FileDescriptor fd = pfd.getFileDescriptor();

                            fis = new FileInputStream(fd);

                            // Buffers are mapped read-only in native byte order.
                            verticesByteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY,
                                    startOffset, sizeOfVertices() );
                            // The data is native-ordered, so the buffer must be ordered the same
                            // before taking typed views.
                            verticesByteBuffer.order(ByteOrder.nativeOrder());
                            vertices = verticesByteBuffer.asFloatBuffer();
                            vertices.position(0);
                            startOffset += sizeOfVertices();

                            if(numFaces > 0) {
                                facesByteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY,
                                        startOffset, sizeOfFaces());
                                facesByteBuffer.order(ByteOrder.nativeOrder());
                                faces = facesByteBuffer.asIntBuffer();
                                faces.position(0);
                                startOffset += sizeOfFaces();
                            }

                            if (hasNormals) {
                                normalsByteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY,
                                        startOffset, sizeOfNormals());
                                normalsByteBuffer.order(ByteOrder.nativeOrder());
                                normals = normalsByteBuffer.asFloatBuffer();
                                normals.position(0);
                                startOffset += sizeOfNormals();
                            }

                            // Colors are the last block, so the offset is not advanced after them.
                            if (hasColors) {
                                colors = fis.getChannel().map(FileChannel.MapMode.READ_ONLY,
                                        startOffset, sizeOfColors());
                                colors.order(ByteOrder.nativeOrder());
                                colors.position(0);
                            }

                        } else {
                            resetMesh();
                            Log.e(TAG, "Invalid Parcel file descriptor");
                            return -1;
                        }
                    } else {
                        resetMesh();
                        Log.e(TAG, "Failed to readStrongBinder() for data");
                        return -1;
                    }
                }

            } catch (IOException e) {
                Log.e(TAG, "IOException reading Mesh " + e.getMessage());
                resetMesh();
                return -1;
            } finally {
                // Closing the stream does not undo the mappings, which stay readable after it
                // closes.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Log.e(TAG, "IOException closing Mesh filestream" + e.getMessage());
                    }
                }
            }
        }

        return 0;

    }

    /**
     * Clears counts, flags and typed views; the byte buffers and texture data are left as they
     * were.
     */
    public void resetMesh() {
        index = new int [ 3 ];
        numVertices = 0;
        numFaces = 0;
        hasNormals = false;
        hasColors = false;

        vertices = null;
        faces = null;
        normals = null;
        colors = null;
    }

    public static final Parcelable.Creator<TangoMesh> CREATOR = new TangoMeshCreator();

}
