// Stand-in for the maker's media-pick SDK (not served): an album (MediaStore bucket); id null = all images.
package com.taobao.android.mediapick.media;

public class MediaBucket extends Media {
    public String id;
    public String displayName;
    public int count;
    public LocalMedia cover;
}
