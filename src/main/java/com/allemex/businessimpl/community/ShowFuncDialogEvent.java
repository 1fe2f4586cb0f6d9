/*
 * Shows an action-sheet dialog for a design card. The card owner sees only Share, while other
 * users see Share and Report. The handler reads the design's image and author from the clicked
 * model, lets the design status handler consume the click first, then builds the option list. The
 * dialog callback either shares the image with the author's avatar and name, or opens the report
 * page with the design and author ids.
 */
package com.allemex.businessimpl.community;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.R;
import com.allemex.businessimpl.profile.HSProfileHub;
import com.allemex.businessimpl.profile.IDesignStatusHandler;
import com.allemex.businessimpl.share.HSShareUtils;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.interf.IDialogKit;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.click.interfaces.GlobalClickListener;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.nav.Nav;

/**
 * 显示工具弹窗事件
 */
public class ShowFuncDialogEvent implements GlobalClickListener {

    /**
     * Does nothing when there is no current activity or the clicked model has no fields.
     */
    @Override
    public void onClick(@NonNull TalvarioLayoutContainer container, @NonNull View view, @NonNull Object[] args, @NonNull TalvarioClickData clickData) {

        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity == null) {
            return;
        }
        DXContainerModel dxContainerModel = clickData.weakModel;
        JSONObject item = dxContainerModel != null ? dxContainerModel.getFields() : null;
        if(item == null){
            return;
        }

        // When the status handler reports it handled the ShowFunc action for this design, no
        // dialog is shown.
        if (HSProfileHub.getDesignStatusHandler()
                .handle(container, clickData.weakModel, IDesignStatusHandler.HandleAction.ShowFunc)) {
            return;
        }

        String imageUrl = item.getString( "image");
        JSONObject user = item.getJSONObject("author");
        // A missing author becomes an empty object, so avatar and userId end up null and both
        // names end up empty.
        if (user == null) {
            user = new JSONObject();
        }

        String avatar = user.getString("avatar");
        String userId = user.getString("id");

        String firstName = user.getString("firstName");
        String lastName = user.getString("lastName");
        // Null names become empty, so the shared display name is never "null"; with both names
        // missing it becomes a single space.
        firstName = firstName == null ? "" : firstName;
        lastName = lastName == null ? "" : lastName;

        String selects[];
        // Option order fixes the indexes the listener checks: 0 is Share and 1 is Report, and
        // Report exists only when the author is not the current user.
        if(HSProfileHub.isMySelf(userId)) {
            selects = new String[]{AppGlobals.getApplication().getString(R.string.common_global_share)};
        }else {
            selects = new String[]{AppGlobals.getApplication().getString(R.string.common_global_share),
                    AppGlobals.getApplication().getString(R.string.common_global_report)};
        }

        // Copies the reassigned names into final locals so the anonymous listener can capture
        // them.
        String finalFirstName = firstName;
        String finalLastName = lastName;
        CommonWidgetManager.defaultDialogKit().alertSelection(activity, selects, "", new IDialogKit.OnDialogSelectListener() {
            @Override
            public void onSelect(int which) {
                    // Share looks up the current activity again at selection time and skips
                    // sharing if there is none.
                    if (which == 0) {
                        AnalyticsUtils.getInstance().trackClickEvent("community_main", "share_click", null);
                        Activity currentActivity = ActivityHelper.getCurrentActivity();
                        if (currentActivity != null) {
                            HSShareUtils.share(currentActivity, imageUrl, avatar, finalFirstName + " " + finalLastName);
                        }
                    }

                    // Report sends the design id as reportId, the author id as uid and reportType
                    // "4" to the report route, navigating from whichever activity is current when
                    // the option is tapped.
                    if (which == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("reportId", item.getString( "id"));
                        bundle.putString("uid", userId);
                        bundle.putString("reportType", "4");
                        Nav.from(ActivityHelper.getCurrentActivity()).withExtras(bundle).toUri("valrinor://m.valrinor.com/report");
                    }
            }
        });

    }
}
