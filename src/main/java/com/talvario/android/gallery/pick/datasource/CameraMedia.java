package com.talvario.android.gallery.pick.datasource;

import com.taobao.android.mediapick.media.Media;

/**
 * The "take a photo" cell at the head of the picker grid.
 */
public class CameraMedia extends Media {
}
