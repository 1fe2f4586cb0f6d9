// Stand-in for the maker's media-pick SDK (not served): loads a media's (or album cover's) file into an ImageView.
package com.taobao.android.mediapick.util;

import android.content.Context;
import android.widget.ImageView;

import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.media.MediaBucket;
import com.taobao.phenix.intf.Phenix;

public class ThumbnailLoader {
    public ThumbnailLoader(Context context) {
        Phenix.instance().with(context);
    }

    public void load(Media media, ImageView view) {
        LocalMedia local = media instanceof MediaBucket ? ((MediaBucket) media).cover : media instanceof LocalMedia ? (LocalMedia) media : null;
        view.setImageDrawable(null);
        if (local != null && local.path != null) {
            Phenix.instance().load(local.path).limitSize(view, 256, 256).into(view);
        }
    }
}
