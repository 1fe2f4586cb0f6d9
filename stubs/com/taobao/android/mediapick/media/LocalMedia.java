// Stand-in for the maker's media-pick SDK (not served): a media file of the device (MediaStore row).
package com.taobao.android.mediapick.media;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalMedia extends Media {
    public long id;
    public String path;
    public transient Uri uri;
    public int width;
    public int height;
    public long fileSize;
    public String mimeType;
    public String bucketId;

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalMedia && path != null && path.equals(((LocalMedia) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String u = (String) in.readObject();
        uri = u == null ? null : Uri.parse(u);
    }
}
