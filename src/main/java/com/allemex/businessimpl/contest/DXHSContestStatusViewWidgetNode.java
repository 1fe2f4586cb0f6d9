/*
 * DinamicX widget node that renders a contest status badge. String attributes deliver status,
 * contestId and endTime. onCreateView wraps a new HSContestStatusView in a FrameLayout and ties it
 * to the current activity's lifecycle. onRenderView then binds the parsed status and end time to
 * that child view, so it relies on onCreateView's layout with the badge at child index 0.
 */
package com.allemex.businessimpl.contest;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvario.base.utils.ActivityHelper;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

import org.joda.time.DateTime;

/**
 * Holds the raw attribute strings until render time; parsing happens only in onRenderView.
 */
public class DXHSContestStatusViewWidgetNode extends DXWidgetNode {

    public String status;

    public String contestId;

    public String endTime;

    /**
     * Returns a fresh node each time, so node instances are never shared between templates.
     */
    @Override
    public DXWidgetNode build(Object tag) {
        return new DXHSContestStatusViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode dxWidgetNode, boolean b) {
        // Copies the three attribute fields only when the source is the same node type; otherwise
        // the clone, including the superclass copy, is skipped.
        if (dxWidgetNode == null || !(dxWidgetNode instanceof DXHSContestStatusViewWidgetNode)) {
            return;
        }
        super.onClone(dxWidgetNode, b);
        DXHSContestStatusViewWidgetNode statusNode = (DXHSContestStatusViewWidgetNode) dxWidgetNode;
        this.endTime = statusNode.endTime;
        this.contestId = statusNode.contestId;
        this.status = statusNode.status;
    }

    /**
     * The badge is created once per view. Later data changes reach it only through onRenderView.
     */
    @Override
    public View onCreateView(@NonNull Context context) {

        FrameLayout contestStatusContainer = new FrameLayout(context);

        HSContestStatusView contestStatusView = new HSContestStatusView(context);

        // Registering with the current activity lets the badge pause and resume its timer with
        // that screen. This requires the activity to be a LifecycleOwner.
        Activity activity = ActivityHelper.getCurrentActivity();
        if(activity!=null) {
            contestStatusView.bindLifecycle((LifecycleOwner) activity);
        }

        contestStatusContainer.removeAllViews();
        contestStatusContainer.addView(contestStatusView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
        );
        return contestStatusContainer;
    }

    @Override
    public void onRenderView(@NonNull Context context, @NonNull View view) {
        super.onRenderView(context, view);

        // The cast to HSContestStatusView depends on onCreateView having put the badge as the
        // container's only child.
        if (view instanceof FrameLayout) {
            HSContestStatusView contestStatusView = (HSContestStatusView) ((FrameLayout) view).getChildAt(0);
            // status should be an integer string (otherwise nothing is bound) and endTime a
            // date-time string that DateTime can parse. The current time is passed as the start.
            int statusCode;
            try {
                statusCode = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                return;
            }
            contestStatusView.bindContest(contestId, ContestStatus.from(statusCode), System.currentTimeMillis(), new DateTime(endTime).getMillis());
        }
    }

    @Override
    public void onBindEvent(@NonNull Context context, @NonNull View view, long event) {
        super.onBindEvent(context, view, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each known key stores its string in the matching field. Any other key goes to the superclass
     * handling.
     */
    @Override
    public void onSetStringAttribute(long key, String value) {
        if(key == 4804791587207965005l){
            this.endTime = value;
        }else if(key == 7527870551667169206l){
            this.contestId = value;
        }else if(key == 10152453284241450l){
            this.status = value;
        }else{
            super.onSetStringAttribute(key, value);
        }
    }


    /**
     * Factory that returns a new, empty node on every build call.
     */
    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object o) {
            return new DXHSContestStatusViewWidgetNode();
        }

    }
}
