/*
 * Reports the outcome of an asynchronous action to callbacks registered in advance. A caller first
 * registers a success/failure Runnable pair or an IActionStateListener with preAction. It then
 * either wires a task's errors through checkError or reports the result itself with afterAction.
 * The two preAction overloads set separate fields, so both styles can be active at once, and each
 * outcome runs the Runnable before the listener.
 */
package com.valrinor.talvario.helpers.misc;

import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.interfaces.OnErrorListener;

/**
 * 用于处理一些异步操作的帮助类
 */
public class HSAction {

    public interface IActionStateListener {
        void onActionFailure();

        void onActionSucceed(Object bundle);
    }

    public Runnable mActionCompletedRunnable = null;
    public Runnable mFailureRun = null;
    public IActionStateListener mListener = null;

    public void preAction(final Runnable actionCompletedRun, final Runnable failureRun) {
        mActionCompletedRunnable = actionCompletedRun;
        mFailureRun = failureRun;
    }

    public void preAction(final IActionStateListener listener) {
        mListener = listener;
    }

    public <T extends CommonAsyncTask> OnErrorListener checkError(T task) {
        // The fields are read when the error fires, not when this listener is built, so a later
        // preAction still takes effect.
        OnErrorListener onError = (arg) -> {
                    if (mFailureRun != null) {
                        mFailureRun.run();
                    }
                    if (mListener != null) {
                        mListener.onActionFailure();
                    }
        };
        if (task != null) {
            task.setOnErrorListener(onError);
        }
        return onError;
    }

    public void afterAction(boolean bSucceeded) {
        afterAction(bSucceeded, null);
    }

    public void afterAction(boolean bSucceeded, Object bundle) {
        Runnable r;
        if (bSucceeded) {
            r = mActionCompletedRunnable;
        } else {
            r = mFailureRun;
        }
        if (r != null) {
            r.run();
        }

        if (mListener == null) {
            return;
        }
        if (bSucceeded) {
            mListener.onActionSucceed(bundle);
        } else {
            mListener.onActionFailure();
        }
    }
}
