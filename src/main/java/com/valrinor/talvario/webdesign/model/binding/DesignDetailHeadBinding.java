/*
 * Holds the header views of the design detail list: the image pager, the title and translatable
 * description, the author row, the branch tree, and the like and comment counts. The fields are
 * public and non-final so a binder can assign them, and each is null until then.
 */
package com.valrinor.talvario.webdesign.model.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valrinor.sdk.views.LoadingTextView;
import com.valrinor.sdk.views.TranslateTextView;
import com.valrinor.sdk.views.TreeListView;

/**
 * Views of head_design_detail_view, bound by id name (ViewBinder).
 */
public class DesignDetailHeadBinding {
    public ViewPager imagePager;
    public View shareButton;
    public TranslateTextView titleText;
    public TranslateTextView descriptionText;
    public LoadingTextView translateButton;
    public ImageView authorAvatar;
    public TextView authorName;
    public TextView createTime;
    public View replyArea;
    public TreeListView branchView;
    public TextView likesText;
    public TextView commentsText;
}
