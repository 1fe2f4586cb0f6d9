// Stand-in for the maker's template renderer (not served): built-in "ImageView" node, loaded through the host's
// image interface when one is set up, else a plain ImageView.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.taobao.android.dinamicx.AliDinamicX;

public class DXImageWidgetNode extends DXWidgetNode {
    public String imageUrl;
    public String scaleType = "centerCrop";
    public int borderWidth;
    public int borderColor;

    @Override
    public DXWidgetNode build(Object tag) { return new DXImageWidgetNode(); }

    @Override
    public View onCreateView(Context context) {
        IDXWebImageInterface i = AliDinamicX.config.webImageInterface;
        ImageView v = i != null ? i.buildView(context) : null;
        return v != null ? v : new ImageView(context);
    }

    @Override
    public void onRenderView(Context context, View view) {
        ImageView iv = (ImageView) view;
        iv.setScaleType("fitCenter".equals(scaleType) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        IDXWebImageInterface i = AliDinamicX.config.webImageInterface;
        if (i != null) {
            ImageOption o = new ImageOption();
            int r = getCornerRadius();
            o.cornerRadii = new int[]{r, r, r, r};
            o.borderWidth = dp(borderWidth);
            o.borderColor = borderColor;
            i.setImage(iv, imageUrl, o);
        }
    }

    public static class ImageOption {
        public int[] cornerRadii;
        public int borderWidth;
        public int borderColor;
        public int placeHolderResId;
        public ImageLoadListener listener;

        public boolean isNeedClipRadius() {
            if (cornerRadii != null) for (int r : cornerRadii) if (r > 0) return true;
            return false;
        }

        public boolean isNeedBorderWidth() { return borderWidth > 0; }
        public boolean isNeedBorderColor() { return borderColor != 0; }
        public boolean isNeedSetImageUrl() { return true; }
    }

    public static class ImageResult {
        public Drawable drawable;
    }

    public interface ImageLoadListener {
        boolean onHappen(ImageResult result);
    }
}
