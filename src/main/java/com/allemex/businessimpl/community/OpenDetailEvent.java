/*
 * Global click handler that opens a design work's detail page from a container card. It first lets
 * the design status handler consume the click. It then logs an analytics click when a design id
 * and page name exist. Finally it collects the feed list behind the card, strips designs the
 * status handler blocks for viewing, and hands everything to HSCommunityHub.openWorkDetail.
 */
package com.allemex.businessimpl.community;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.profile.HSProfileHub;
import com.allemex.businessimpl.profile.IDesignStatusHandler;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.click.interfaces.GlobalClickListener;
import com.talvario.designerdxc.utils.UltronUtils;
import com.taobao.android.dxcontainer.DXContainerModel;

import java.util.Collections;
import java.util.Iterator;

/**
 * 打开设计作品详情事件全局点击事件
 */
public class OpenDetailEvent implements GlobalClickListener {
    /**
     * Returns early, doing nothing, when there is no foreground activity or the clicked model has
     * no fields.
     */
    @Override
    public void onClick(@NonNull TalvarioLayoutContainer container, @NonNull View view, @NonNull Object[] args, @NonNull TalvarioClickData clickData) {

        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity == null) {
            return;
        }
        DXContainerModel dxContainerModel = clickData.weakModel;
        JSONObject item = null;
        if (dxContainerModel != null) {
            item = dxContainerModel.getFields();
        }
        if (item == null) {
            return;
        }

        // A true result means the status handler has dealt with the click for this design, so
        // neither tracking nor navigation happens.
        if (HSProfileHub.getDesignStatusHandler().handle(
                container,
                clickData.weakModel,
                IDesignStatusHandler.HandleAction.View)) {
            return;
        }

        String designId = item.getString("id");
        // The second click argument names the entry point, for example "comment"; it is null when
        // fewer than two arguments arrive.
        String currentPage = args.length > 1 && args[1] != null ? args[1].toString() : null;
        if (!TextUtils.isEmpty(designId) && (!TextUtils.isEmpty(container.containerConfing.utPageName))) {

            // For example, page "design_contest" with currentPage "comment" first gives
            // "click_comment", and the next check replaces it with "design_click_comment".
            String action = "comment".equals(currentPage) ? "click_comment" : "click_design";

            if ("design_contest".equals(container.containerConfing.utPageName)) {
                action = "comment".equals(currentPage) ? "design_click_comment" : "design_enter_detail";
            }
            AnalyticsUtils.getInstance().trackClickEvent(container.containerConfing.utPageName, action, Collections.singletonMap("design_id", designId));
        }

        int tabIndex = container.getCurrentTabIndex();
        DXContainerModel lastTargetModel;

        // A tab index of -1 means the container has no current tab, so the target model is
        // searched without a tab index.
        if (tabIndex == -1) {
            lastTargetModel = container.findLastTargetModel();
        } else {
            lastTargetModel = container.findLastTargetModel(tabIndex);
        }

        // With no target model, nothing opens, although the analytics event may already have been
        // sent.
        if (lastTargetModel != null) {
            JSONArray itemArray = UltronUtils.getDXCModelDataArray(lastTargetModel);
            // Filtering happens in place, so the array passed to the detail page holds only
            // designs the status handler allows for viewing.
            clearInvalidDesign(itemArray);
            HSCommunityHub.openWorkDetail(activity, itemArray, item, currentPage);
        }
    }

    /**
     * Removes every JSONObject whose status the handler intercepts for viewing. Other element
     * types are kept. A missing status is read by fastjson's getIntValue as 0.
     */
    public static void clearInvalidDesign(JSONArray itemArray) {
        // The explicit iterator lets elements be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<Object> iterator = itemArray.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof JSONObject) {
                JSONObject design = (JSONObject) element;

                if (HSProfileHub.getDesignStatusHandler().intercept(
                        design.getIntValue("status"),
                        IDesignStatusHandler.HandleAction.View)) {
                    iterator.remove();
                }

            }
        }
    }
}
