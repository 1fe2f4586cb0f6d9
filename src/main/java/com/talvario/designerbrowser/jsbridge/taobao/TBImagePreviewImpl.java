/*
 * Turns a page's showImagePreview bridge call into the browser feature's image gallery, copying
 * the JSON url array into a String array and reporting the outcome to the page's callback.
 */
package com.talvario.designerbrowser.jsbridge.taobao;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.designerbrowser.TalvarioBrowser;

/** "WVUIImagepreview": showImagePreview {images: [url...], index} opens the app's gallery. */
public class TBImagePreviewImpl extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // Returning false leaves any other action unhandled by this plugin.
        if (!"showImagePreview".equals(action)) {
            return false;
        }
        try {
            JSONObject p = JSON.parseObject(params);
            JSONArray images = p.getJSONArray("images");
            String[] pics = new String[images.size()];
            for (int i = 0; i < pics.length; i++) {
                pics[i] = images.getString(i);
            }
            // An absent index opens the gallery at the first image, 0.
            Integer index = p.getInteger("index");
            TalvarioBrowser.getInstance().getBrowserFeature().imageGallery(mContext, pics, index == null ? 0 : index);
            callback.success();
        } catch (Exception e) {
            callback.error();
        }
        return true;
    }
}
