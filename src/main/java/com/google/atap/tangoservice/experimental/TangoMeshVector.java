/*
 * Builds an array of TangoMesh objects from a parcel: the per-mesh headers travel in the parcel
 * itself, and the bulk geometry sits in a shared file. readFromParcel reads a mesh count, then a
 * binder, and a transaction on that binder returns a file descriptor in its reply. For each mesh
 * it reads the index, the counts, the flags and a byte offset from the original parcel. It then
 * maps read-only, native-order buffers over consecutive regions of the file, in this order:
 * vertices, faces, optional normals, optional colors. The descriptor and its stream are kept in
 * fields.
 */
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
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * TangoMeshVector
 *
 * A list of meshes whose data is mapped from a shared file descriptor into TangoMesh buffers.
 */
public class TangoMeshVector implements Parcelable {
    /**
     * Holds the descriptor taken from the binder reply, or null if the reply carried none.
     */
    private ParcelFileDescriptor parcelFileDescriptor;
    private FileInputStream fileStream;

    public TangoMeshVector() {
    }

    TangoMeshVector(Parcel in) {
        readFromParcel(in);
    }

    public TangoMesh[] meshes;
    /**
     * Read first from the parcel and used to size meshes, so a zero count gives an empty array and
     * skips the binder read.
     */
    private int maxMeshCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void readFromParcel(Parcel in) {
        maxMeshCount = in.readInt();
        // The array is allocated before the binder check, so when the binder is null every entry
        // stays null.
        meshes = new TangoMesh[maxMeshCount];

        if (maxMeshCount > 0) {
            IBinder iBinder = in.readStrongBinder();
            if (iBinder != null) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(iBinder.getInterfaceDescriptor());
                    // The reply to this first-call transaction is expected to carry the file
                    // descriptor read below.
                    iBinder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);

                } catch (RemoteException e) {
                    // A failed transact is only printed, and the code still goes on to read the
                    // reply.
                    e.printStackTrace();
                }

                // Attempt to read in the data buffer
                parcelFileDescriptor = reply.readFileDescriptor();
                if (parcelFileDescriptor != null) {
                    FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
                    fileStream = new FileInputStream(fd);
                } else {
                    // A missing descriptor leaves fileStream null, so all mappings below are
                    // skipped, but each mesh header is still read, which keeps the parcel position
                    // in step.
                    fileStream = null;
                }

                for ( int i = 0; i < meshes.length; ++i ) {
                    meshes[i] = new TangoMesh();
                    // Eight ints per mesh are read in this order and must match the writer; the
                    // last one is the starting byte offset of this mesh's data in the shared file.
                    meshes[i].index[0] = in.readInt();
                    meshes[i].index[1] = in.readInt();
                    meshes[i].index[2] = in.readInt();
                    meshes[i].numVertices = in.readInt();
                    meshes[i].numFaces = in.readInt();
                    // A flag counts as true only when it is exactly 1, unlike TangoMesh, which
                    // treats any non-zero value as true.
                    meshes[i].hasNormals = in.readInt() == 1;
                    meshes[i].hasColors = in.readInt() == 1;
                    int byteOffset = in.readInt();

                    // vertices
                    if( meshes[i].numVertices > 0 && fileStream != null ) {
                        try {
                            // With 100 vertices, for example, the mapped region is 100*3*4 = 1200
                            // bytes starting at byteOffset.
                            MappedByteBuffer mappedByteBuffer = fileStream.getChannel().map(FileChannel.MapMode.READ_ONLY, byteOffset, meshes[i].sizeOfVertices());
                            mappedByteBuffer.order(ByteOrder.nativeOrder());

                            meshes[i].verticesByteBuffer = mappedByteBuffer;
                            meshes[i].vertices = mappedByteBuffer.asFloatBuffer();
                            meshes[i].vertices.position(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The offset is advanced even when nothing was mapped, because the faces
                    // region follows the vertices in every case; with 0 vertices it adds 0.
                    byteOffset += meshes[i].sizeOfVertices();

                    // faces
                    if( meshes[i].numFaces > 0 && fileStream != null ) {
                        try {
                            MappedByteBuffer mappedByteBuffer = fileStream.getChannel().map(FileChannel.MapMode.READ_ONLY, byteOffset, meshes[i].sizeOfFaces());
                            mappedByteBuffer.order(ByteOrder.nativeOrder());

                            meshes[i].facesByteBuffer = mappedByteBuffer;
                            meshes[i].faces = meshes[i].facesByteBuffer.asIntBuffer();
                            meshes[i].faces.position(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // With numFaces 50 this adds 50*3*4 = 600 bytes, which moves the offset to the
                    // normals region.
                    byteOffset += meshes[i].sizeOfFaces();

                    // normals
                    if( meshes[i].hasNormals && fileStream != null ) {
                        try {
                            MappedByteBuffer mappedByteBuffer = fileStream.getChannel().map(FileChannel.MapMode.READ_ONLY, byteOffset, meshes[i].sizeOfNormals());
                            mappedByteBuffer.order(ByteOrder.nativeOrder());

                            meshes[i].normalsByteBuffer = mappedByteBuffer;
                            meshes[i].normals = mappedByteBuffer.asFloatBuffer();
                            meshes[i].normals.position(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The offset skips over normals only when they are present, so an absent
                        // normals block takes no space in the layout, unlike vertices and faces.
                        byteOffset += meshes[i].sizeOfNormals();
                    }

                    // colors
                    if( meshes[i].hasColors && fileStream != null ) {
                        try {
                            // Colors are the last region, at 4 bytes per vertex, so the offset is
                            // not advanced afterwards.
                            meshes[i].colors = fileStream.getChannel().map(FileChannel.MapMode.READ_ONLY, byteOffset, meshes[i].sizeOfColors());
                            meshes[i].colors.order(ByteOrder.nativeOrder());
                            meshes[i].colors.position(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                // Without a binder no headers are read, so the meshes array keeps maxMeshCount
                // null entries.
                Log.e("TangoMeshVector", "Failed to readStrongBinder() for data");
            }
        }
    }

    public static final Creator<TangoMeshVector> CREATOR = new TangoMeshVectorCreator();
}
