package com.talvario.designerbrowser.jsbridge.taobao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;

/** "Base": copyToClipboard {text}. */
public class TBBaseWindowExtImpl extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"copyToClipboard".equals(action)) {
            return false;
        }
        try {
            String text = JSON.parseObject(params).getString("text");
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            callback.success();
        } catch (Exception e) {
            callback.error();
        }
        return true;
    }
}
