// Stand-in for the maker's media-pick SDK (not served): an image of the device.
package com.taobao.android.mediapick.media;

public class ImageMedia extends LocalMedia {
}
