/*
 * Shows a one-based page position as current/total in a text view, giving the current number and
 * the "/total" part separate absolute text sizes. setPageCount and setPageIndex each rebuild the
 * text at once. The two text-size setters only store the value, so a new size shows only after the
 * next index or count change.
 */
package com.talvario.designerdxc.widget.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.utils.DimensionUtil;

/**
 * @description 轮播组件指示器
 */
public class DesignerSliderLayoutIndicator extends androidx.appcompat.widget.AppCompatTextView {

    //默认字号
    public static int DEFAULT_TEXT_SIZE = DimensionUtil.dip2px(14.0f);
    /**
     * Both sizes start at DEFAULT_TEXT_SIZE, which is computed once when the class loads from
     * 14dip.
     */
    public int pageCountTextSize = DEFAULT_TEXT_SIZE;
    public int pageIndexTextSize = DEFAULT_TEXT_SIZE;
    public int pageCount;
    public int pageIndex;

    public DesignerSliderLayoutIndicator(Context context) {
        this(context, null);
    }

    public DesignerSliderLayoutIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignerSliderLayoutIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        update();
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        update();
    }

    public void setPageIndexTextSize(int pageIndexTextSize) {
        this.pageIndexTextSize = pageIndexTextSize;
    }

    public void setPageCountTextSize(int pageCountTextSize) {
        this.pageCountTextSize = pageCountTextSize;
    }

    /**
     * Example: pageIndex 2 and pageCount 5 give "3/5"; "3" covers 0..1 with pageIndexTextSize and
     * "/5" covers 1..3 with pageCountTextSize, both in pixels as AbsoluteSizeSpan(int) reads them.
     */
    public final void update() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(String.valueOf(pageIndex+1));
        int pageIndexEndIndex = stringBuilder.length();
        stringBuilder.setSpan(new AbsoluteSizeSpan(pageIndexTextSize),0,pageIndexEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append("/").append(String.valueOf(pageCount));
        stringBuilder.setSpan(new AbsoluteSizeSpan(pageCountTextSize),pageIndexEndIndex,stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(stringBuilder);
    }
}
