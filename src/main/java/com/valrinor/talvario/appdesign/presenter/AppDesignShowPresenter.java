/*
 * Drives the full-screen pager over a list of designs read from the "json" extra. It keeps the
 * current position and tells the view the shown design's like state at start and on every page
 * change. like flips the state on the design at once and puts it back if the request fails. share
 * sends a text link for the shown design through the system chooser.
 */
package com.valrinor.talvario.appdesign.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.common.base.Design;
import com.valrinor.common.utils.DesignJsonUtil;
import com.valrinor.talvario.appdesign.model.contract.AppDesignShowContract;
import com.valrinor.talvario.webdesign.api.DesignApiRequest;
import com.valrinor.talvario.webdesign.model.contract.WebPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages the designs the caller passed as JSON ("json", starting at "page"), and likes or shares
 * the one shown.
 */
public class AppDesignShowPresenter implements AppDesignShowContract.Presenter {
    private final Activity activity;
    private final AppDesignShowContract.View view;
    private final List<Design> designs = new ArrayList<>();
    private int position;
    private Bitmap bitmap;

    public AppDesignShowPresenter(Activity activity, AppDesignShowContract.View view) {
        this.activity = activity;
        this.view = view;
        Design[] list = DesignJsonUtil.fromJson(activity.getIntent().getStringExtra("json"), Design[].class);
        // A null result leaves the list empty.
        if (list != null) designs.addAll(Arrays.asList(list));
        // Clamps the "page" extra into the list: 5 with three designs gives 2, and with no designs
        // size - 1 is -1, which max lifts to 0.
        position = Math.max(0, Math.min(activity.getIntent().getIntExtra("page", 0), designs.size() - 1));
        // With an empty list the view's like state is not set.
        if (!designs.isEmpty()) view.setLiked(designs.get(position).isLiked());
    }

    @Override
    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return new WebPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                position = p;
                // The bitmap held belongs to the page just left, so it is dropped.
                bitmap = null;
                view.setLiked(designs.get(p).isLiked());
            }
        };
    }

    @Override
    public List<Design> getDesigns() {
        return designs;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public void share(View v) {
        if (designs.isEmpty()) return;
        Design design = designs.get(position);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, design.getDesignTitle())
                .putExtra(Intent.EXTRA_TEXT, "hsapp://m.app.example/feedDetail?feedId=" + design.getDesignId());
        activity.startActivity(Intent.createChooser(send, design.getDesignTitle()));
    }

    /** isLiked is the state before the tap: a liked design is unliked and the other way round. */
    @Override
    public void like(boolean isLiked) {
        if (designs.isEmpty()) return;
        final Design design = designs.get(position);
        // The stored state flips before the request is sent, so the design already holds the new
        // state while the answer is pending.
        design.setLiked(!isLiked);
        DesignApiRequest request = new DesignApiRequest(isLiked ? "like.cancel" : "like.add");
        request.itemId = design.getDesignId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
            }

            @Override
            public void onError(Throwable throwable) {
                // Restores the pre-tap state; the view is told only if that design is still at the
                // current position, since the user may have paged away meanwhile.
                design.setLiked(isLiked);
                if (designs.indexOf(design) == position) view.setLiked(isLiked);
            }
        });
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp) {
        bitmap = bmp;
    }

    @Override
    public void release() {
        bitmap = null;
    }
}
