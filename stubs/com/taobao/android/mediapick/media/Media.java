// Stand-in for the maker's media-pick SDK (not served): one item of a pick list.
package com.taobao.android.mediapick.media;

import java.io.Serializable;

public class Media implements Serializable {
    public transient Object tag;
}
