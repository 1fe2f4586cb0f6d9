/*
 * Records one timed stat for a business call. The constructor stamps the start time. commit fills
 * in the result dimensions, stores the elapsed milliseconds in totalTime and submits the object
 * through AppMonitor. Create it when the call starts and call commit when it ends. The annotations
 * mark which fields are reported as dimensions and which is the measure.
 */
package com.allemex.businessimpl.track.dp2;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.Dimension;
import anet.channel.statist.Measure;
import anet.channel.statist.Monitor;
import anet.channel.statist.StatObject;

import com.alibaba.fastjson.JSONObject;

@Monitor(module = "valrinor", monitorPoint = "monitor")
public class HSMonitor extends StatObject {
    /**
     * Copied into userId when each instance is constructed. It must be set before instances are
     * created, and later changes do not affect existing objects.
     */
    public static String USER_ID;
    @Dimension
    public String userId = USER_ID;
    @Dimension
    public String bizName;
    @Dimension
    public String mtop;
    @Dimension
    public int ret;
    @Dimension
    public String traceId;
    @Dimension
    public String errorCode;
    @Dimension
    public String errorMsg;
    @Dimension
    public JSONObject extra;

    /**
     * The annotation declares 60000 ms as this measure's upper bound.
     */
    @Measure(max = 60000)
    public long totalTime = 0;
    public long start;


    public HSMonitor(String bizName, String mtop) {
        this.bizName = bizName;
        this.mtop = mtop;
        this.start = System.currentTimeMillis();
    }

    public void commit(int ret, String traceId, String errorCode, String errorMsg, JSONObject extra) {
        this.ret = ret;
        this.traceId = traceId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.extra = extra;
        // For example, start = 1000 and commit at 1350 give totalTime = 350.
        this.totalTime = System.currentTimeMillis() - start;
        AppMonitor.getInstance().commitStat(this);
    }
}
