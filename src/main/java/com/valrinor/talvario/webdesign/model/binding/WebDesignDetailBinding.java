/*
 * Holds the detail screen's comment list, like and comment buttons, and the comment input bar with
 * its reply tip. The fields are public and non-final, and each is null until a binder fills it.
 */
package com.valrinor.talvario.webdesign.model.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinor.sdk.views.SlideListView;

/**
 * Views of activity_web_design_detail, bound by id name (ViewBinder).
 */
public class WebDesignDetailBinding {
    public View rootLayout;
    public SlideListView commentList;
    public View commentButton;
    public CheckedTextView likeButton;
    public View inputLayout;
    public View closeButton;
    public View replyTipLayout;
    public TextView replyTipText;
    public EditText commentInput;
    public View sendButton;
}
