/*
 * Handles a click on a like control in a Talvario layout container. A logged-out user is sent to
 * login; otherwise the clicked item's fields are checked, a design status handler may take over,
 * and the state view inside the clicked view is found. A first like is tracked for analytics, then
 * the click parameters configure the state view, which performs the toggle itself, and an optional
 * named animation plays over it. The container is kept in a weak reference so this listener does
 * not keep a closed page alive.
 */
package com.allemex.businessimpl.like;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.profile.HSProfileHub;
import com.allemex.businessimpl.profile.IDesignStatusHandler;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.TalvarioDxc;
import com.talvario.designerdxc.core.click.interfaces.GlobalClickListener;
import com.talvario.designerdxc.widget.view.DesignerStateView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LikeEvent implements GlobalClickListener {
    /**
     * Replaced on every click; read only at the end of the same click to reach the container's
     * animation manager.
     */
    public WeakReference<TalvarioLayoutContainer> mLayoutContainerRef;

    @Override
    public void onClick(@NonNull TalvarioLayoutContainer container, @NonNull View view, @NonNull Object[] params, @NonNull TalvarioClickData clickData) {
        mLayoutContainerRef = new WeakReference<>(container);
        handleLikeEvent(container, view, params, clickData);
    }

    public void handleLikeEvent(TalvarioLayoutContainer container, View view, Object[] params, TalvarioClickData clickData) {
        // A logged-out click starts login and does nothing else, so the like is not applied after
        // login completes.
        if (!TalvarioDxc.getInstance().getLoginAdapter().isLogin()){
            TalvarioDxc.getInstance().getLoginAdapter().login();
            return;
        }
        JSONObject fields = null ;
        if(clickData != null && clickData.weakModel != null){
            fields = clickData.getModel().getFields();
        }

        // No model fields means no item id to act on, so the click is dropped.
        if (fields == null) return;

        // When the handler returns true it has dealt with the click, for example because of the
        // design's status, and the like is not toggled.
        if(HSProfileHub.getDesignStatusHandler().handle(container, clickData.weakModel, IDesignStatusHandler.HandleAction.Like)){
            return;
        }

        DesignerStateView stateView = getStateView(view);

        if (stateView == null) return;

        String designId = fields.getString("id");

        // Only a click on a not yet selected view, which is a like rather than an unlike, is
        // tracked, and only when both a design id and a page name are present.
        if (!stateView.isSelect() && !TextUtils.isEmpty(designId) && !TextUtils.isEmpty(container.containerConfing.utPageName)) {
            String utPageName = container.containerConfing.utPageName;
            String utEvent = "click_like";
            // The "design_contest" page reports "design_click_like"; every other page reports
            // "click_like".
            switch (utPageName) {
                case "design_contest":
                    utEvent = "design_click_like";
                    break;
            }

            AnalyticsUtils.getInstance().trackClickEvent(container.containerConfing.utPageName, utEvent, Collections.singletonMap("design_id", designId));
        }


        List<Object> options = new ArrayList<>();

        // params[0] is skipped; the options start from the second click parameter.
        for (int i = 1; i < params.length; i++) {
            options.add(params[i]);
        }

        /**
         * params >= 1
         * 1. selectKey
         * 2. stateCount | default -1
         * 3. stateCountKey
         * 4. subDataKey | default @""
         * 5. anim name | default @""
         */
        if (options.size() < 1) return;
        int count = -1;
        String clickAnim = "";
        // The casts assume these options are strings; another type throws ClassCastException out
        // of the click.
        String selectKey = options.size() >= 1 ? (String) options.get(0) : "";
        String countKey = options.size() >= 3 ? (String) options.get(2) : "";
        String subDataKey = options.size() >= 4 ? (String) options.get(3) : "";
        if (options.size() >= 2) {

            try {
                // A count that is not an integer, such as "abc" or "1.5", leaves count at -1, so
                // the view keeps its own count.
                count = Integer.parseInt(options.get(1).toString());
            } catch (Exception e) {

            }
        }
        if(options.size() >= 5){
            clickAnim = (String) options.get(4);
        }


        stateView.setSelectKey(selectKey);
        stateView.setStateCountKey(countKey);

        // When the click came from an entry in a sub-data list, the view is told which entry and
        // key to write into; -1 marks the main data.
        if (clickData.subData != null) {
            stateView.setSubDataIndex(clickData.subDataIndex);
            stateView.setSubDataKey(subDataKey);
        } else {
            stateView.setSubDataIndex(-1);
        }

        // The "like" scene matches the scene HSLikeManager and LikeStatePlugin use, so the view's
        // change goes through the same StateHub channel.
        stateView.setStateScene("like");

        if (count >= 0) {
            stateView.setStateCount(count);
        }

        // The view performs the toggle itself; this method only configures it before the call.
        stateView.doClick();

        /**
         * anim
         */
        if (mLayoutContainerRef != null && mLayoutContainerRef.get() != null && !TextUtils.isEmpty(clickAnim)) {
          mLayoutContainerRef.get().getAnimsManager().anim(clickAnim, stateView);
        }

    }

    /**
     * Returns the view itself when it is a DesignerStateView, else its first direct child that is
     * one; deeper descendants are not searched, and any other view gives null.
     */
    public DesignerStateView getStateView(View view) {

        if (view instanceof DesignerStateView) {
            return (DesignerStateView) view;
        }

        DesignerStateView stateView;

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            if (group.getChildCount() == 0) {
                return null;
            }

            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof DesignerStateView) {
                    stateView = (DesignerStateView) group.getChildAt(i);
                    return stateView;
                }
            }

        }
        return null;
    }
}
