// Stand-in for the maker's media-pick SDK (not served): lists the device's images and albums through MediaStore.
package com.taobao.android.mediapick.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.taobao.android.mediapick.media.ImageMedia;
import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.media.MediaBucket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreHelper {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    /** Images of one album (all images when bucketId is null), newest first; limit 0 = all. */
    public static List<ImageMedia> queryImages(Context context, String bucketId, int limit) {
        return queryImages(context, bucketId, limit, null);
    }

    private static List<ImageMedia> queryImages(Context context, String bucketId, int limit, Map<String, String> bucketNames) {
        List<ImageMedia> list = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                bucketId == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?",
                bucketId == null ? null : new String[]{bucketId}, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext() && (limit <= 0 || list.size() < limit)) {
                ImageMedia m = new ImageMedia();
                m.id = getLong(c, MediaStore.Images.Media._ID);
                m.path = getString(c, MediaStore.Images.Media.DATA);
                m.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, m.id);
                m.width = (int) getLong(c, MediaStore.Images.Media.WIDTH);
                m.height = (int) getLong(c, MediaStore.Images.Media.HEIGHT);
                m.fileSize = getLong(c, MediaStore.Images.Media.SIZE);
                m.mimeType = getString(c, MediaStore.Images.Media.MIME_TYPE);
                m.bucketId = getString(c, MediaStore.Images.Media.BUCKET_ID);
                if (bucketNames != null) bucketNames.put(m.bucketId, getString(c, MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                if (m.path != null) list.add(m);
            }
        }
        return list;
    }

    /** The "all images" album first, then one album per MediaStore bucket. */
    public static List<MediaBucket> queryImageBuckets(Context context) {
        Map<String, String> names = new LinkedHashMap<>();
        List<ImageMedia> all = queryImages(context, null, 0, names);
        Map<String, MediaBucket> buckets = new LinkedHashMap<>();
        for (ImageMedia m : all) {
            MediaBucket b = buckets.get(m.bucketId);
            if (b == null) {
                b = new MediaBucket();
                b.id = m.bucketId;
                b.displayName = names.get(m.bucketId);
                b.cover = m;
                buckets.put(m.bucketId, b);
            }
            b.count++;
        }
        List<MediaBucket> result = new ArrayList<>();
        result.add(allBucket(all));
        result.addAll(buckets.values());
        return result;
    }

    public static MediaBucket queryAllImageBucket(Context context) {
        return allBucket(queryImages(context, null, 0));
    }

    public static List<Media> queryMediaListByBucket(Context context, MediaBucket bucket, int limit) {
        return new ArrayList<>(queryImages(context, bucket.id, limit));
    }

    private static MediaBucket allBucket(List<ImageMedia> all) {
        MediaBucket b = new MediaBucket();
        b.displayName = "All";
        b.count = all.size();
        b.cover = all.isEmpty() ? null : all.get(0);
        return b;
    }

    private static long getLong(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    private static String getString(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }
}
