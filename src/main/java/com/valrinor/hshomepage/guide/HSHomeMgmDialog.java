/*
 * Shows a dialog that presents the user's inviter, with an avatar and name taken from
 * MgmQueryInvitorInfoData. It fetches the rule text through the same "appMgm" resource request
 * used by the fill-code dialog, but reads the reward-popup field. Its go button logs a click,
 * opens the mgm detail page through NavUtils and dismisses. Its close button logs a click and
 * dismisses. Window sizing, non-cancelable behavior and rounded corners are set the same way as in
 * the fill-code dialog.
 */
package com.valrinor.hshomepage.guide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.valrinor.hshomepage.R;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.model.MgmQueryInvitorInfoData;
import com.valrinor.hsprofile.model.ResAppMgmResponse;
import com.valrinor.hsprofile.request.ResAppMgmRequest;
import com.talvario.base.BaseDialog;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.react.CommonMtopDataParseTransformer;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageUtils;
import com.talvario.utils.NavUtils;
import com.talvario.utils.WindowUtils;
import com.talvario.widget.TalvarioRoundRectFeature;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TLinearLayout;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HSHomeMgmDialog extends BaseDialog {
    /**
     * Inviter info may be null; then the avatar and name are left as laid out, while the controls
     * and the rule request still work.
     */
    public final MgmQueryInvitorInfoData data;

    public HSHomeMgmDialog(@NonNull Context context, MgmQueryInvitorInfoData data) {
        super(context);
        this.data = data;
        // With cancel and outside-touch dismissal off, the dialog is closed through its go or
        // close buttons.
        this.setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setUpWindow(@NonNull Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 89% of the window width, truncated: a 720 px window gives (int) 640.8 = 640 px.
        final int width = (int) (0.89f * WindowUtils.getWindowSize().x);
        attributes.width = width;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624071);
        TLinearLayout content = findViewById(2131428675);
        if (content != null) {
            content.addFeature(rootFeature());
        }
        TextView tvGo = findViewById(R.id.tv_go);
        if (tvGo != null) {
            tvGo.setOnClickListener(v -> {
                analytics("invitation_gif_pop_mgm_go");
                // Navigation uses the dialog's context and happens before dismiss; the analytics
                // call comes first of all.
                NavUtils.nav(getContext(),"appscheme://m.host.example/mgmPageDetail");
                dismiss();
            });
        }
        ImageView ivClose = findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> {
                analytics("invitation_gif_pop_close");
                dismiss();
            });
        }
        LinearLayout inviter = findViewById(R.id.ll_inviter);
        if (inviter != null) {
            // PILL sizes every corner at half the view's shorter side, so the inviter row gets
            // fully rounded ends at any height, filled black below.
            final MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().
                    setAllCornerSizes(ShapeAppearanceModel.PILL).build());
            shapeDrawable.setFillColor(ColorStateList.valueOf(Color.BLACK));
            inviter.setBackground(shapeDrawable);
        }
        TUrlImageView avatar = findViewById(R.id.iv_avatar);
        if (avatar != null) {
            // The 24 dp round feature is applied even when data is null, so any later image is
            // clipped the same way.
            ImageUtils.setImageRoundFeature(avatar, DimensionUtil.dip2px(24));
            if (data != null) {
                avatar.setImageUrl(data.getAvatar());
            }
        }
        TextView tvInviterName = findViewById(R.id.tv_inviter_name);
        if (tvInviterName != null) {
            if (data != null) {
                tvInviterName.setText(data.getInvitorName());
            }
        }
        initRequest();
        // This local map shadows the data field, so from here on in onCreate the name data refers
        // to the analytics map, not the inviter info.
        Map<String, String> data = new HashMap<>(2);
        data.put("source_page", "profile");
        data.put("user_id", UserProfileManager.getInstance().getMyUid());
        AnalyticsUtils.getInstance().trackExposureEvent("design_main", "invitation_gif_pop_enter", data);
    }

    /**
     * Fetches the "appMgm" resource for the current uid and, on the main thread, sets tvRule to
     * the first entry's reward-popup text; nothing is requested if tvRule is missing.
     */
    public final void initRequest() {
        TextView tvRule = findViewById(R.id.tv_rule);
        if (tvRule != null) {
            String uid = UserProfileManager.getInstance().getMyUid();
            ResAppMgmRequest resAppMgmRequest = new ResAppMgmRequest(uid, "appMgm");
            TalvarioMtopRxfit.singleRequest(resAppMgmRequest)
                    .compose(new CommonMtopDataParseTransformer<ResAppMgmResponse>(ResAppMgmResponse.class))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ResAppMgmResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(ResAppMgmResponse resAppMgmResponse) {
                    // A null response, a null or empty list, or missing resource content in the
                    // first entry leaves the rule text unchanged.
                    if (resAppMgmResponse != null && resAppMgmResponse.getData() != null && resAppMgmResponse.getData().size() > 0 && resAppMgmResponse
                            .getData().get(0).getResourceContent() != null) {
                        tvRule.setText(resAppMgmResponse.getData().get(0).getResourceContent().getMgmRewardPopupMdsKeyValue());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }


    /**
     * Logs a click under "design_main" with source_page "profile" and the current uid, the same
     * fields as the exposure event.
     */
    public final void analytics(String eventName) {
        Map<String, String> data = new HashMap<>(2);
        data.put("source_page", "profile");
        data.put("user_id", UserProfileManager.getInstance().getMyUid());
        AnalyticsUtils.getInstance().trackClickEvent("design_main", eventName, data);
    }

    /**
     * Returns a new 12 dp corner feature on each call, with both radii converted to pixels.
     */
    public static TalvarioRoundRectFeature rootFeature() {
        TalvarioRoundRectFeature roundRectFeature = new TalvarioRoundRectFeature();
        roundRectFeature.setRadiusX(DimensionUtil.dip2px(12));
        roundRectFeature.setRadiusY(DimensionUtil.dip2px(12));
        return roundRectFeature;
    }
}
