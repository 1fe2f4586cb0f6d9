/*
 * Acts as the translation status label for one or more TranslateTextViews: binding makes it their
 * completion listener, and a tap on it restores their original text. When translation starts it
 * becomes visible and cycles its loading text every 600 ms, with a Timer thread posting to a
 * main-looper Handler. When translation completes it stops the cycle, shows the original-text
 * label and notifies the optional OnCompleteListener. Detaching from the window cancels the timer
 * and drops the handler and listener.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 加载View
 */
@Keep
public class LoadingTextView extends AppCompatTextView implements TranslateTextView.OnTranslateCompleteListener {

    /**
     * Recreated by every startLoading, because a cancelled java.util.Timer cannot schedule tasks
     * again.
     */
    private Timer timer;
    private Handler handler;
    /**
     * Tick counter incremented on the timer thread; its parity chooses the dot text.
     */
    private int time = 0;

    private String tipMess;
    private String original;

    private OnCompleteListener mListener;

    public LoadingTextView(Context context) {
        super(context);
        init();
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts hidden; both strings are read once here and reused afterwards.
     */
    private void init() {
        setVisibility(GONE);
        setTextColor(ActivityCompat.getColor(getContext(), R.color.c_576b95));
        setTextSize(12f);
        tipMess = getContext().getResources().getString(R.string.tip_translate_loading);
        original = getContext().getResources().getString(R.string.text_original);
    }

    public void bindWithTranslateTextView(TranslateTextView... translateTextViews) {
        // A null or empty array returns early, so no tap action or completion listener is set; the
        // listener passed to the two-argument overload is still kept.
        if (translateTextViews == null || translateTextViews.length < 1) return;
        setOnClickListener(v -> onRecoveryClick(translateTextViews, v));
        for (TranslateTextView translateTextView : translateTextViews) {
            translateTextView.setOnTranslateCompleteListener(this);
        }
    }

    /**
     * A tap switches every bound view back to its original text, hides this label and notifies the
     * listener.
     */
    final void onRecoveryClick(TranslateTextView[] translateTextViews, View view) {
        recoveryOriginal(translateTextViews);
        showComplete(false, true);
    }

    public void bindWithTranslateTextView(OnCompleteListener listener, TranslateTextView... translateTextViews) {
        mListener = listener;
        bindWithTranslateTextView(translateTextViews);
    }

    private void recoveryOriginal(TranslateTextView... translateTextViews) {
        try {
            // An exception from any view ends the loop for the views after it and is only printed.
            for (TranslateTextView translateTextView : translateTextViews) {
                translateTextView.switchText(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startTranslate() {
        startLoading();
    }

    @Override
    public void completeTranslate() {
        completeTip();
    }

    /**
     * Each call cancels any running Timer and Handler before making new ones.
     */
    public void startLoading() {
        cancel();
        visible(true);
        time = 0;
        timer = new Timer();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                showText((time % 2) == 0);
            }
        };

        // Runs with zero delay, then every 600 ms; the null check covers ticks that arrive after
        // recoveryAll clears the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
                time++;
            }
        }, 0, 600);
    }

    /**
     * Even ticks show two dots and odd ticks three: time 4 gives "..", time 5 gives "...".
     */
    private void showText(boolean isEven) {
        if (isEven) {
            setText(tipMess.concat(".."));
        } else {
            setText(tipMess.concat("..."));
        }
    }

    public void showComplete(boolean isShow, boolean isAction) {
        show(isShow);
        // The listener fires only when isAction is true and a listener is set; both completion and
        // the tap pass true.
        if (mListener == null || !isAction) return;
        mListener.onComplete();
    }

    public void show(boolean isShow) {
        // The text resets to the original-text label whether the label is being shown or hidden.
        setText(original);
        visible(isShow);
    }

    public void visible(boolean isShow) {
        // Needs a parent ViewGroup: it toggles a view with id viewLoading found under the parent,
        // or this view if none exists; a call while there is no parent throws
        // NullPointerException.
        View loadingView = ((ViewGroup) this.getParent()).findViewById(R.id.viewLoading);
        if (loadingView == null) {
            loadingView = this;
        }
        loadingView.setVisibility(isShow ? VISIBLE : GONE);
        setVisibility(isShow ? VISIBLE : GONE);
    }

    public void completeTip() {
        cancel();
        showComplete(true, true);
    }

    public void cancel() {
        // Does nothing before the first startLoading and after recoveryAll.
        if (timer == null || handler == null) return;
        timer.cancel();
        handler.removeMessages(0);
    }

    /**
     * Afterwards cancel does nothing and no completion callbacks run until a listener is bound
     * again.
     */
    public void recoveryAll() {
        cancel();
        timer = null;
        handler = null;
        mListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recoveryAll();
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
