// Stand-in for the maker's AUS uploader SDK (not served): callbacks of one upload.
package com.uploader.export;

public interface ITaskListener {
    void onWait(IUploaderTask task);
    void onStart(IUploaderTask task);
    void onResume(IUploaderTask task);
    void onPause(IUploaderTask task);
    void onSuccess(IUploaderTask task, ITaskResult result);
    void onFailure(IUploaderTask task, TaskError error);
    void onCancel(IUploaderTask task);
    void onProgress(IUploaderTask task, int progress);
}
