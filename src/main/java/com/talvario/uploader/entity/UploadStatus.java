/*
 * Holds the mutable state of one upload (phase, progress, result and error) and broadcasts each
 * change through a LiveData and to a de-duplicated listener list. New instances start in Invalid;
 * dispatchers move them through the other phases and call update to notify.
 */
package com.talvario.uploader.entity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvario.uploader.entity.exception.UploadException;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 上传过程中的状态
 * </pre>
 */
public class UploadStatus {
    public interface OnStatusChangeListener{
        void onUploadStatusChange(UploadStatus uploadStatus);
    }
    /**
     * Cancel, Complete and Error are the end states that let the manager retire a task.
     */
    public enum Status {
        Invalid,//无效状态
        Wait,//等待中
        Uploading,//上传中
        Pause,//上传暂停
        Cancel,//上传取消
        Complete,//上传完成
        Error//上传出错
    }

    //状态
    public Status mStatus;
    //进度
    public int progress;
    //上传结果
    public UploadResult result;
    //异常
    public UploadException exception;

    public List<OnStatusChangeListener> listeners = new ArrayList<>();


    public MutableLiveData<UploadStatus> statusLiveData = new MutableLiveData<>();

    public static UploadStatus newStatus() {
        UploadStatus uploadStatus = new UploadStatus();
        uploadStatus.mStatus = Status.Invalid;
        return uploadStatus;
    }

    public UploadStatus(){
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status mStatus) {
        this.mStatus = mStatus;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public UploadResult getResult() {
        return result;
    }

    public void setResult(UploadResult result) {
        this.result = result;
    }

    public void setException(UploadException exception) {
        this.exception = exception;
    }

    public boolean isAtEndOfLife() {
        // A null status also counts as finished.
        return mStatus == null ||
                mStatus == Status.Cancel ||
                mStatus == Status.Complete ||
                mStatus == Status.Error;
    }

    public void addOnStatusChangeListener(OnStatusChangeListener listener) {
        // Uses the listener's equals, so adding the same listener twice leaves one entry and one
        // callback per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @MainThread
    public void update() {
        // postValue delivers to observers asynchronously and may merge rapid updates into the
        // latest value, while the listeners below are called synchronously in insertion order.
        statusLiveData.postValue(this);
        for (OnStatusChangeListener listener: listeners) {
            listener.onUploadStatusChange(this);
        }
    }

    public void release() {
        // Only the listeners are cleared; phase, progress, result and exception keep their values.
        listeners.clear();
    }

    @NonNull
    @Override
    public String toString() {
        return "UploadStatus{" +
                "mStatus=" + mStatus +
                ", progress=" + progress +
                ", result=" + result +
                ", exception=" + exception +
                '}';
    }
}
