/*
 * Returns the image file at the static path to the page as a Base64 string under data. When
 * FileSizeUtil reports a size above 900 for the file (size type 2), the bytes are decoded to a
 * Bitmap, scaled by imageZoom with 900, and re-encoded at quality 100. Smaller files are encoded
 * byte for byte. path is state shared with the width and height actions, which read the same file,
 * so it must be set before any of them is called.
 */
package com.valrinor.hstoolv2.js;

import android.graphics.Bitmap;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.valrinor.hstoolv1.utils.FileSizeUtil;
import com.valrinor.hstoolv1.utils.HSToolV1UtilsCompat;
import com.valrinor.hstoolv1.utils.ImageUtilsKt;

import org.json.JSONObject;

public class GetShootImageDataAction implements HSCommonWvPlugin.HSPluginAction {

    public static GetShootImageDataAction INSTANCE = new GetShootImageDataAction();

    /**
     * Read by GetShootImageHeightAction and GetShootImageWidthAction as well as here, so all three
     * actions describe the same file.
     */
    public static String path = "";

    public static final Boolean DEBUG_MODE = false;

    @Override
    public boolean execute(String params, WVCallBackContext wvCallBackContext) {

        JSONObject options = new JSONObject();
        try {
            double fileSize = FileSizeUtil.getFolderOrFileSize(path,2);
            byte[] fileByte = HSToolV1UtilsCompat.readStream(path);
            String resultImage;
            // Example: a reported size of 1200 takes the scaling branch and 500 takes the direct
            // encoding. DEBUG_MODE set to true would send every file through scaling.
            if(900.0 < fileSize  || DEBUG_MODE){

                ImageUtilsKt.Companion companion = ImageUtilsKt.Companion;
                Bitmap bitmap = companion.byteToBitmap(fileByte);
                if (bitmap != null) {
                    Bitmap bitmapNew = companion.imageZoom(bitmap, 900);
                    resultImage = HSToolV1UtilsCompat.bitmap2Base64(bitmapNew, 100);
                } else {
                    // Bytes that cannot be decoded to a Bitmap give an empty data string.
                    resultImage = "";
                }
            }else{
                resultImage = HSToolV1UtilsCompat.byte2Base64(fileByte);
            }

            options.put("data", resultImage);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // success is always sent. If reading or encoding throws before the put, options stays
        // empty and the page gets no data key.
        WVResult wvResult = new WVResult("");
        wvResult.setData(options);
        wvCallBackContext.success(wvResult);
        return true;
    }

    @Override
    public String actionName() {
        return "getShootImageData";
    }
}
