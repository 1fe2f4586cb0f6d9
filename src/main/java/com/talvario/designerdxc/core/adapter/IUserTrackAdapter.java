/*
 * Forwards page-open, click and exposure tracking events to the host, each tagged with a page name
 * and a JSON payload; clicks also carry an event name.
 */
package com.talvario.designerdxc.core.adapter;

import com.alibaba.fastjson.JSONObject;

public interface IUserTrackAdapter {

    void openUrlTrack(String utPage, JSONObject message);

    void clickTrack(String utPage, String utEvent, JSONObject message);

    void exposeTrack(String utPage, JSONObject message);
}
