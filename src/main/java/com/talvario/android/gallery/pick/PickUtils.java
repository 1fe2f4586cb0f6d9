/*
 * Finds the Media whose LocalMedia uri equals the given Uri. It queries MediaStoreHelper for the
 * all-images bucket, loads that bucket's media list and scans it in order. It returns null for a
 * null uri, a missing bucket or no match.
 */
package com.talvario.android.gallery.pick;

import android.content.Context;
import android.net.Uri;

import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.media.MediaBucket;
import com.taobao.android.mediapick.util.MediaStoreHelper;

import java.util.List;

public class PickUtils {

    public static Media findMediaByUri(Context context, Uri uri){
        if (uri == null) {
            return null;
        }

        MediaBucket mediaBucket = MediaStoreHelper.queryAllImageBucket(context);
        if (mediaBucket==null){
            return null;
        }
        List<Media> mediaList = MediaStoreHelper.queryMediaListByBucket(context, mediaBucket, 0);
        Media result = null;
        for (Media media : mediaList) {
            // Entries that are not LocalMedia are skipped, and the first match ends the scan.
            if (media instanceof LocalMedia && uri.equals(((LocalMedia) media).uri)) {
                result = media;
                break;
            }
        }
        return result;
    }
}
