/*
 * Measures the image at GetShootImageDataAction.path with getBitmapWidthAndHeight. It returns the
 * second element of the resulting array to the page as imageHeight, wrapped in a WVResult.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.valrinor.hstoolv1.utils.HSToolV1UtilsCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class GetShootImageHeightAction implements HSCommonWvPlugin.HSPluginAction {

    public static GetShootImageHeightAction INSTANCE = new GetShootImageHeightAction();

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {
        // Index 1 is taken as the height here. GetShootImageWidthAction reads index 0 from the
        // same call for imageWidth.
        int[] widthAndHeight = HSToolV1UtilsCompat.getBitmapWidthAndHeight(GetShootImageDataAction.path);
        JSONObject options = new JSONObject();
        try {
            options.put("imageHeight", widthAndHeight[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback still gets success if put threw; the data is then an empty object.
        WVResult wvResult = new WVResult("");
        wvResult.setData(options);
        wvCallBackContext.success(wvResult);
        return true;
    }

    @Override
    public String actionName() {
        return "getShootImageHeight";
    }
}
