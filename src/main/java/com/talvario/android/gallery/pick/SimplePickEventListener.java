/*
 * Empty implementation of IMediaPickClient.EventListener, so a subclass can override only the
 * pick, unpick or click callbacks it needs.
 */
package com.talvario.android.gallery.pick;

import com.taobao.android.mediapick.IMediaPickClient;
import com.taobao.android.mediapick.media.Media;

public class SimplePickEventListener implements IMediaPickClient.EventListener {

    @Override
    public void onMediaPicked(Media media, int index) {

    }

    @Override
    public void onMediaUnPicked(Media media, int index) {

    }

    @Override
    public void onMediaClicked(Media media, int index) {

    }
}
