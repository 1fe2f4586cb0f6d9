package com.talvario.designerbrowser.jsbridge.taobao;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvario.designerbrowser.TalvarioBrowser;
import com.talvario.panel.builder.PanelBuilder;
import com.talvario.panel.share.DesignerShareContent;

/** "TBBase": showSharePanel {title, text, url, image} opens the app's share panel. */
public class TBBaseImpl extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"showSharePanel".equals(action)) {
            return false;
        }
        try {
            JSONObject p = JSON.parseObject(params);
            DesignerShareContent share = new DesignerShareContent(p.getString("title"), p.getString("text"), p.getString("url"), p.getString("image"));
            TalvarioBrowser.getInstance().getBrowserFeature().showPanel(mContext, new PanelBuilder("browser").withShare(share));
            callback.success();
        } catch (Exception e) {
            callback.error();
        }
        return true;
    }
}
