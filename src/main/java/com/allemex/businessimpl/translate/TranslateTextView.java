/*
 * TextView that shows a string and offers a Translate/Copy popup on long press. Once translated,
 * it shows the original, the translation and a clickable "show origin" link. What it shows comes
 * from TranslateTextManager's shared LiveData for the current origin: setData switches which
 * holder is observed, onAttachedToWindow subscribes with the view tree's lifecycle owner, and the
 * observer renders one of three states. A GestureDetector fed from onTouchEvent detects long
 * presses. The custom movement method makes the link span clickable and passes short taps
 * elsewhere to the parent.
 */
package com.allemex.businessimpl.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.allemex.businessimpl.R;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.enums.PopupPosition;

public class TranslateTextView extends AppCompatTextView {
    /**
     * One reused observer instance lets removeObserver detach it from the previous origin's holder
     * before it observes a new one.
     */
    public TextTranslationObserver textTranslationObserver = new TextTranslationObserver();
    /**
     * Field initializers run after the super constructor returns, so getContext() is already valid
     * here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
        @Override
        public void onLongPress(MotionEvent e) {
            showPopWindow();
        }
    });
    /**
     * The raw text passed to setData. It is the key into the manager and the first line of every
     * rendered state, not the text currently displayed.
     */
    public String origin;
    public XPopup.Builder builder;

    public TranslateTextView(Context context) {
        super(context);
        init();
    }

    public TranslateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){
        // A movement method is needed for the ClickableSpan to receive clicks. Every instance of
        // this view shares the same singleton.
        this.setMovementMethod(MyMovementMethod.getInstance());
        // Built once here and reused for every popup this view shows.
        builder = new XPopup.Builder(getContext()).watchView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, so super still handles every event, including span
        // clicks through the movement method.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding here covers text that setData received before the view was attached. LiveData
        // removes the observer itself when the lifecycle owner is destroyed.
        bindTranslation();
    }

    public void showPopWindow() {
        // No popup is shown until setData has supplied non-empty text.
        if (TextUtils.isEmpty(origin)) {
            return;
        }
        TranslatePopWindow popWindow = new TranslatePopWindow(getContext());
        popWindow.setCallback(new TranslatePopWindow.TranslateCallback() {
            @Override
            public void onTranslate() {
                // This only has an effect if a holder exists for origin, and bindTranslation
                // creates one.
                TranslateTextManager.getInstance().showTranslation(origin);
                popWindow.dismiss();
            }

            @Override
            public void onCopy() {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text. After translation, that includes the translation and
                // the link label, not just the original.
                ClipData clipData = ClipData.newPlainText("Label", getText().toString());
                cm.setPrimaryClip(clipData);
                popWindow.dismiss();
            }
        });
        builder
                .popupPosition(PopupPosition.Top)
                .hasShadowBg(false)
                .hasStatusBar(true)
                .asCustom(popWindow).show();
    }

    public void setData(String text) {
        // The observer is detached from the old origin's holder first; otherwise later changes for
        // the old text would overwrite the new one.
        clearTranslation();
        this.origin = text;
        // When the view is not attached, binding waits for onAttachedToWindow.
        if (isAttachedToWindow()) {
            bindTranslation();
        }
    }

    public final void clearTranslation() {
        if (!TextUtils.isEmpty(origin)) {
            // Fetching the holder creates an entry in the manager if none exists yet.
            LiveData<TextTranslationModel> liveData = TranslateTextManager.getInstance().getTextTranslationModelLiveData(origin);
            liveData.removeObserver(textTranslationObserver);
            // The text is blank until the observer delivers the new origin's state.
            setText(null);
        }
    }

    public final void bindTranslation() {
        // The lifecycle owner is null when no activity or fragment has set one on the view tree.
        // In that case nothing is observed and the text stays blank.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null && !TextUtils.isEmpty(origin)) {
            LiveData<TextTranslationModel> liveData = TranslateTextManager.getInstance().getTextTranslationModelLiveData(origin);
            // Removing first keeps a repeated bind from registering the same observer twice.
            liveData.removeObserver(textTranslationObserver);
            // Once the owner is at least STARTED, observe delivers the holder's current value, so
            // the view renders straight away.
            liveData.observe(lifecycleOwner, textTranslationObserver);
        }
    }

    public class TextTranslationObserver implements Observer<TextTranslationModel> {
        private TextTranslationObserver() {
        }

        @Override
        public void onChanged(TextTranslationModel textTranslationModel) {
            if (textTranslationModel != null) {
                TextTranslationModel.Status status = textTranslationModel.getStatus();
                // Status is @NonNull, so the switch always matches one of the three cases.
                switch (status) {
                    case ShowOrigin -> showOrigin();
                    case ShowTranslation ->
                            showTranslateResult(textTranslationModel.getTranslation());
                    case Translating -> showTranslating();
                }
            }
        }
    }

    public final void showTranslateResult(String translation) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // With origin "Hello" and translation "Hola", this builds "Hello\nHola  " followed by the
        // common_show_origin label.
        ssb.append(origin).append("\n").append(translation).append("  ");
        ClickableSpan classicsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Changes the shared state, so every view showing this origin goes back to the
                // original.
                TranslateTextManager.getInstance().showOrigin(origin);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super keeps the link color but drops the default
                // underline.
                ds.setColor(ds.linkColor);
            }
        };
        // The span covers only the appended label, so only that label is clickable.
        ssb.append(getResources().getString(R.string.common_show_origin),classicsSpan,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }

    public final void showOrigin(){
        // A plain string, so any earlier spans are dropped.
        setText(origin);
    }

    public final void showTranslating(){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Only the "translating" label is tinted, and the original stays on the first line.
        ssb.append(origin).append("\n").append(getResources().getString(R.string.common_translating),new ForegroundColorSpan(getResources().getColor(R.color.hs_blue)),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }
    /**
     * Static singleton shared by every TranslateTextView, so downTime holds the time of the most
     * recent ACTION_DOWN from any of them.
     */
    public static class MyMovementMethod extends LinkMovementMethod {
        public static MyMovementMethod sInstance;

        public long downTime;
        public static MyMovementMethod getInstance() {
            if (sInstance == null)
                sInstance = new MyMovementMethod();

            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // result is true when the superclass consumed the event, such as a touch on the link
            // span.
            boolean result =  super.onTouchEvent(widget, buffer, event);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downTime = System.currentTimeMillis();
            }
            // A tap that missed the link and lasted less than the long-press timeout counts as a
            // click. With a 400 ms timeout, a 150 ms tap clicks the parent, while a 700 ms press
            // does not; that long press opens the popup through the gesture detector instead.
            if (!result && event.getAction() == MotionEvent.ACTION_UP) {
                //长按超时之内认为是点击事件
                if (System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()) {
                    ViewParent parent = widget.getParent();
                    // Only a ViewGroup parent receives the forwarded click.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).performClick();
                    }
                }
            }
            return result;
        }
    }
}
