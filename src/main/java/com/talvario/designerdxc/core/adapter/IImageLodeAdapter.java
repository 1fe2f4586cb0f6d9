/*
 * Lets the host create an ImageView from a context and attributes, then load a URL into it with
 * DXImageWidgetNode options.
 */
package com.talvario.designerdxc.core.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.android.dinamicx.widget.DXImageWidgetNode;

public interface IImageLodeAdapter {

    ImageView generateView(Context context, AttributeSet attrs);

    void setImageUrl(ImageView view, String url, DXImageWidgetNode.ImageOption options);
}
