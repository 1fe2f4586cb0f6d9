// Stand-in for the maker's template renderer (not served): the host's image view and image loading.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.widget.ImageView;

public interface IDXWebImageInterface {
    ImageView buildView(Context context);

    void setImage(ImageView imageView, String url, DXImageWidgetNode.ImageOption imageOption);
}
