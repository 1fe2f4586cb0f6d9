/*
 * Declares the calls that submit monitoring data: counters commit a number, optionally under a
 * dimension, and alarms commit a success or a failure.
 */
package com.taobao.android;

public interface AliMonitorInterface {
    
    /**
     * 提交Counter监控数据
     */
    void counter_commit(String module, String monitorPoint, double value);
    
    /**
     * Same as the counter commit above, but the value is recorded under the given dimension.
     */
    void counter_commit(String module, String monitorPoint, String dimension,double value);
    
    /**
     * 提交Alarm监控数据,成功
     */
    void alarm_commitSuccess(String module, String monitorPoint, String arg);


    /**
     * 提交Alarm监控数据,失败
     */
    void alarm_commitFail(String module, String monitorPoint, String errorCode, String errorMsg, String arg);
}
