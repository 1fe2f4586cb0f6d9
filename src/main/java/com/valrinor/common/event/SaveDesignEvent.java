/*
 * Result of a design save, in one of two forms: a success carrying the task number and JSON, or a
 * failure carrying an error code.
 */
package com.valrinor.common.event;

public class SaveDesignEvent {
    public String taskNum;
    public boolean isSuccess;
    public String json;
    public int error;

    /**
     * Success form; an error of -1 means there is no error code.
     */
    public SaveDesignEvent(String taskNum, String json) {
        setTaskNum(taskNum);
        setSuccess(true);
        setJson(json);
        setError(-1);
    }

    /**
     * Failure form; taskNum stays null and json is cleared.
     */
    public SaveDesignEvent(boolean isSuccess, int error) {
        setSuccess(isSuccess);
        setJson(null);
        setError(error);
    }

    /**
     * Only error code 500 counts as a network error.
     */
    public boolean isNetError(){
        return getError()==500;
    }


    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }
}
