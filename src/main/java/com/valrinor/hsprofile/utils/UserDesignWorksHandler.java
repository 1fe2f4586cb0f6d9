/*
 * Handles actions on design-work cards so that the current user's own designs that are rendering
 * or whose render failed get special treatment; every other card goes to the common handler.
 * handle reads the card's fields. Status 20 (rendering) shows a toast. Status 25 (render failed)
 * opens a dialog whose two listeners start either a DeleteDesignWorker or a RerenderWorker. Each
 * worker sends one request and, only when the response's "result" is true, changes the same layout
 * container and model that handle was given: delete removes the card, and rerender marks it as
 * rendering and refreshes it.
 */
package com.valrinor.hsprofile.utils;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.profile.CommonDesignStatusHandler;
import com.allemex.businessimpl.profile.IDesignStatusHandler;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.request.DeleteDesignRequest;
import com.valrinor.hsprofile.request.RerenderDesignRequest;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.interf.IDialogKit;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.taobao.android.dxcontainer.DXContainerModel;

import java.lang.ref.WeakReference;

/**
 * One shared instance. The constructor is private, and callers get the instance through
 * getInstance.
 */
public class UserDesignWorksHandler extends CommonDesignStatusHandler {

    private UserDesignWorksHandler() {
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, which normally happens
     * on the first getInstance call. Class initialization makes that creation happen once even
     * across threads.
     */
    public static class InstanceHolder {
        public static final UserDesignWorksHandler INSTANCE = new UserDesignWorksHandler();
    }

    public static UserDesignWorksHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public boolean handle(TalvarioLayoutContainer layoutContainer, DXContainerModel dxContainerModel, IDesignStatusHandler.HandleAction action) {
        // 我自己的作品
        JSONObject designParam = dxContainerModel.getFields();
        // With no fields there is nothing to inspect, so the action goes straight to the common
        // handler.
        if (designParam != null) {
            String authorId = null;
            JSONObject authorJson = designParam.getJSONObject("author");
            if (authorJson != null) {
                authorId = authorJson.getString("id");
            }
            String designId = designParam.getString("id");
            // A missing status defaults to 1. That matches neither special branch, so such cards
            // always fall through to super.handle.
            int status = 1;
            if (designParam.getInteger("status") != null) {
                status = designParam.getInteger("status");
            }
            // Only designs whose author id the profile manager reports as the current user reach
            // the status checks. Other users' designs, and own designs with any status except 20
            // or 25, end at super.handle.
            if (UserProfileManager.getInstance().isMySelf(authorId)) {
                // 渲染中 status 20
                if (status == 20) {
                    // toast
                    CommonWidgetManager.defaultToastKit().showLong(AppGlobals.getApplication()
                            .getString(R.string.profile_design_work_rendering_toast));
                    // Returning true consumes the action, so the common handler is not run for a
                    // rendering design.
                    return true;
                } else if (status == 25) {
                    // 渲染失败 status 25
                    // 继续 rerender 删除 dialog
                    CommonWidgetManager.defaultDialogKit().alertConfirm(ActivityHelper.getCurrentActivity(),
                            AppGlobals.getApplication().getString(R.string.profile_design_work_render_fail_title),
                            AppGlobals.getApplication().getString(R.string.profile_design_work_render_fail_message),
                            AppGlobals.getApplication().getString(R.string.profile_design_work_render_fail_confirm_text),
                            AppGlobals.getApplication().getString(R.string.profile_design_work_render_fail_cancel_text),
                            new IDialogKit.OnDialogClickListener() {
                                @Override
                                public void onClick() {
                                    // 删除作品
                                    new DeleteDesignWorker(designId, layoutContainer, dxContainerModel).run();
                                }
                            }, new IDialogKit.OnDialogClickListener() {
                                @Override
                                public void onClick() {
                                    // 重新渲染
                                    new RerenderWorker(designId, layoutContainer, dxContainerModel).run();
                                }
                            });
                    // The action is consumed as soon as the dialog is shown. The later delete or
                    // rerender happens only from the listener callbacks.
                    return true;
                }
            }
        }
        return super.handle(layoutContainer, dxContainerModel, action);
    }

    /**
     * 删除作品
     */
    public static class DeleteDesignWorker {

        public String id;

        /**
         * A weak reference, so the pending request does not keep the container alive. If the
         * container has been collected by the time the response arrives, the update is skipped.
         */
        public WeakReference<TalvarioLayoutContainer> layoutContainerWeakReference;

        public DXContainerModel model;

        public DeleteDesignWorker(String id, TalvarioLayoutContainer layoutContainer, DXContainerModel model) {
            this.id = id;
            layoutContainerWeakReference = new WeakReference<>(layoutContainer);
            this.model = model;
        }

        public void run() {
            DeleteDesignRequest request = new DeleteDesignRequest(id);
            // Only a success response whose data has a true "result" changes the UI. A false or
            // missing result, and every error, leave the card as it is.
            TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
                @Override
                public void onSuccess(IMtopResponse data) {
                    if (data.getData() != null && data.getData().getBooleanValue("result")) {
                        // 删除作品成功
                        updateLayoutContainer();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

        /**
         * Removes this worker's model from the container. Any exception from the removal is
         * swallowed, so a failed removal leaves the list unchanged without surfacing an error.
         */
        public final void updateLayoutContainer() {
            if (layoutContainerWeakReference != null) {
                TalvarioLayoutContainer talvarioLayoutContainer = layoutContainerWeakReference.get();
                if (talvarioLayoutContainer != null && model != null) {
                    try {
                        talvarioLayoutContainer.removeMode(model);
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }

    /**
     * 重新渲染
     */
    public static class RerenderWorker {

        public String id;

        public WeakReference<TalvarioLayoutContainer> layoutContainerWeakReference;

        public DXContainerModel model;

        public RerenderWorker(String id, TalvarioLayoutContainer layoutContainer, DXContainerModel model) {
            this.id = id;
            layoutContainerWeakReference = new WeakReference<>(layoutContainer);
            this.model = model;
        }

        public void run() {
            RerenderDesignRequest request = new RerenderDesignRequest(id);
            TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
                @Override
                public void onSuccess(IMtopResponse data) {
                    if (data.getData() != null && data.getData().getBooleanValue("result")) {
                        // 重新渲染成功
                        updateLayoutContainer();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

        /**
         * On success the model's shared fields are set to status 20 and the container is
         * refreshed. Example: a card at status 25 is tapped, the rerender succeeds, its fields now
         * hold status 20, and the next tap shows the rendering toast instead of the dialog.
         */
        public final void updateLayoutContainer() {
            if (layoutContainerWeakReference != null) {
                TalvarioLayoutContainer talvarioLayoutContainer = layoutContainerWeakReference.get();
                if (talvarioLayoutContainer != null && model != null) {
                    JSONObject fields = model.getFields();
                    if (fields != null) {
                        fields.put("status", 20);
                        try {
                            talvarioLayoutContainer.updateMode(model);
                        } catch (Throwable throwable) {
                        }
                    }
                }
            }
        }
    }

}
