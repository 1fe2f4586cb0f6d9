package com.valrinor.common.event;

/** A finished design save: the task it belonged to, whether it worked and the server's reply. */
public class DesignSaveEvent {
    private final String taskNum;
    private final boolean success;
    private final String saveResult;

    public DesignSaveEvent(String taskNum, boolean success, String saveResult) {
        this.taskNum = taskNum;
        this.success = success;
        this.saveResult = saveResult;
    }

    public String getTaskNum() { return taskNum; }
    public boolean isSuccess() { return success; }
    public String getSaveResult() { return saveResult; }
}
