/*
 * Receives success and failure reports per module and monitor point, with code and message for
 * failures.
 */
package com.talvario.uploader.interf;

public interface IUploaderMonitor {

    void alarm_commitFail(String module, String monitorPoint, String errorCode, String errorMsg);

    void alarm_commitSuccess(String module, String monitorPoint);

}
