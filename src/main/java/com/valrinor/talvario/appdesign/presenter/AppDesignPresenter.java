/*
 * Serves the design detail header. When AppDesignHelper reports that the page still lacks its
 * design, the constructor fetches it by the "designId" extra, stores it as the only design under
 * the page's host title and hands it to the view. loadComments fetches the first 30 comments of a
 * given design, stores them in the helper and passes them to the view. Failed requests are dropped
 * without telling the view.
 */
package com.valrinor.talvario.appdesign.presenter;

import android.app.Activity;

import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.common.base.Design;
import com.valrinor.common.base.TitleHostActivity;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.helper.DesignListConverter;
import com.valrinor.talvario.appdesign.model.AppDesignComments;
import com.valrinor.talvario.appdesign.model.contract.AppDesignContract;
import com.valrinor.talvario.webdesign.api.DesignApiRequest;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the header's design when the page was opened with its id only, and the first page of a
 * design's comments.
 */
public class AppDesignPresenter implements AppDesignContract.Presenter {
    private final AppDesignContract.View view;

    public AppDesignPresenter(Activity activity, AppDesignContract.View view) {
        this.view = view;
        if (AppDesignHelper.needsLoading(activity)) {
            // The activity must be a TitleHostActivity; its host title is the key the design is
            // stored under.
            loadDesign(((TitleHostActivity) activity).getHostTitle(), activity.getIntent().getStringExtra("designId"));
        }
    }

    private void loadDesign(final String key, String designId) {
        DesignApiRequest request = new DesignApiRequest("design.get");
        request.itemId = designId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                Design design = DesignListConverter.toDesign(response.getData());
                // Wrapped in an ArrayList because Collections.singletonList cannot be changed; the
                // stored list starts with only this design, selected at position 0.
                AppDesignHelper.setDesigns(key, new ArrayList<>(Collections.singletonList(design)));
                AppDesignHelper.setCurrentPosition(key, 0);
                view.onDesignLoaded(design);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void loadComments(final Design design) {
        // Local designs and designs with no id send no request and leave the view as it is.
        if (design.isLocal() || design.getDesignId() == null) return;
        DesignApiRequest request = new DesignApiRequest("comment.list.get").page(1, 30);
        request.itemId = design.getDesignId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                AppDesignComments comments = DesignListConverter.toComments(response.getData());
                // false replaces any comments the helper held for this design instead of appending
                // to them.
                AppDesignHelper.setComments(design.getDesignId(), comments.getComments(), false);
                view.onCommentsLoaded(comments);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
