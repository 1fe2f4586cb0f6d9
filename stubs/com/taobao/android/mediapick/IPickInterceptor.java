// Stand-in for the maker's media-pick SDK (not served): true blocks picking the media.
package com.taobao.android.mediapick;

import com.taobao.android.mediapick.media.Media;

public interface IPickInterceptor {
    boolean interceptor(Media media);
}
