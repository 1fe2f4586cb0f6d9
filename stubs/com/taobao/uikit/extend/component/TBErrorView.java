// Stand-in for the maker's uikit SDK (not served): an error page with a message and two buttons.
package com.taobao.uikit.extend.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.uikit.extend.component.error.Error;

public class TBErrorView extends LinearLayout {
    public enum ButtonType { BUTTON_LEFT, BUTTON_RIGHT }

    private final TextView title, subTitle;
    private final Button left, right;

    public TBErrorView(Context context) { this(context, null); }
    public TBErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        subTitle = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        left = new Button(context);
        right = new Button(context);
        buttons.addView(left);
        buttons.addView(right);
        addView(title);
        addView(subTitle);
        addView(buttons);
        left.setVisibility(GONE);
        right.setVisibility(GONE);
    }

    public void setTitle(CharSequence text) { title.setText(text); }
    public void setSubTitle(CharSequence text) { subTitle.setText(text); }

    public void setError(Error error) {
        if (error == null) return;
        title.setText(error.errorMsg);
        subTitle.setText(error.errorCode);
    }

    public void setButton(ButtonType type, String text, View.OnClickListener l) {
        Button b = type == ButtonType.BUTTON_LEFT ? left : right;
        b.setText(text);
        b.setOnClickListener(l);
        b.setVisibility(VISIBLE);
    }

    public void setButtonVisibility(ButtonType type, int visibility) { (type == ButtonType.BUTTON_LEFT ? left : right).setVisibility(visibility); }
}
