/*
 * Handles a global click by opening a URL taken from the click arguments and then, if it can,
 * sending a tracking event. Navigation goes through the nav adapter of the TalvarioDxc singleton,
 * and tracking goes through its user-track adapter.
 */
package com.talvario.designerdxc.event;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.TalvarioDxc;
import com.talvario.designerdxc.core.click.interfaces.GlobalClickListener;

public class OpenUrlEvent implements GlobalClickListener {

    /**
     * 跳转到 args[1] 中的url，args[2] 存在时作为埋点参数上报
     */
    @Override
    public void onClick(@NonNull TalvarioLayoutContainer dxcInstance,
                         @NonNull View v, @NonNull Object[] args,
                         @NonNull TalvarioClickData eventData) {
        // args[0] is never read. A missing or null second argument gives null, which isEmpty
        // treats like an empty string, so the click does nothing.
        String url = args.length > 1 && args[1] != null ? args[1].toString() : null;
        if (!TextUtils.isEmpty(url)) {
            TalvarioDxc.getInstance().getNavAdapter().jump(v.getContext(), url);

            //埋点
            String utParams = args.length > 2 && args[2] != null ? args[2].toString() : null;
            // Tracking needs both a non-empty parameter string and a page name on the container
            // config. The parameter string is parsed as JSON object text.
            if (!TextUtils.isEmpty(utParams) && !TextUtils.isEmpty(dxcInstance.containerConfing.utPageName)) {
                TalvarioDxc.getInstance().getUserTrackAdapter()
                        .openUrlTrack(dxcInstance.containerConfing.utPageName, JSON.parseObject(utParams));
            }
        }
    }
}
