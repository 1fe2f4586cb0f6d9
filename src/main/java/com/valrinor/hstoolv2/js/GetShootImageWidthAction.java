/*
 * Measures the image at GetShootImageDataAction.path with getBitmapWidthAndHeight. It returns the
 * first element of the array to the page as imageWidth in a WVResult, the counterpart of
 * GetShootImageHeightAction.
 */
package com.valrinor.hstoolv2.js;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.valrinor.hstoolv1.utils.HSToolV1UtilsCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class GetShootImageWidthAction implements HSCommonWvPlugin.HSPluginAction {

    public static GetShootImageWidthAction INSTANCE = new GetShootImageWidthAction();


    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {

        // Index 0 is read as the width. The height action uses index 1 of the same array for the
        // same file.
        int[] widthAndHeight = HSToolV1UtilsCompat.getBitmapWidthAndHeight(GetShootImageDataAction.path);
        JSONObject options = new JSONObject();
        try {
            options.put("imageWidth", widthAndHeight[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // success is sent whether or not put succeeded; after a JSONException the data object is
        // empty.
        WVResult wvResult = new WVResult("");
        wvResult.setData(options);
        wvCallBackContext.success(wvResult);
        return true;
    }

    @Override
    public String actionName() {
        return "getShootImageWidth";
    }
}
