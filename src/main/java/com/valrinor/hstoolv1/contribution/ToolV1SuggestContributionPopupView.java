/*
 * Shows a full-screen popup that invites the user to submit a design to the contest that
 * ToolContributeManager currently holds. initPopupContent needs both that contest and a non-empty
 * design id; if either is missing, it dismisses at once. The submit button calls the
 * contributeContest extension on IHSToolApi in the app coroutine scope and closes the popup only
 * on success. The other button closes it directly.
 */
package com.valrinor.hstoolv1.contribution;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.hstool.ToolContributeManager;
import com.valrinor.hstoolapi.IHSToolApi;
import com.valrinor.hstoolapi.ext.IHSToolApiExtKt;
import com.valrinor.hstoolapi.model.ToolContestExtras;
import com.valrinor.hstoolv2.R;
import com.valrinor.hstoolv2.databinding.LayoutToolV1SuggestContributionBinding;
import com.talvario.commonview.xpopup.impl.FullScreenPopupView;
import com.talvario.android.common.ApiCenter;
import com.talvario.android.common.AppConroutineScopeKt;
import com.talvario.appinfo.AppGlobals;
import com.talvario.utils.ClickUtils;

import kotlin.Unit;

public class ToolV1SuggestContributionPopupView extends FullScreenPopupView {

    public LayoutToolV1SuggestContributionBinding binding;

    public String designId;

    public ToolV1SuggestContributionPopupView(@NonNull Context context) {
        super(context);
    }

    public ToolV1SuggestContributionPopupView(@NonNull Context context, String designId) {
        super(context);

        this.designId = designId;
    }

    @Override
    public void addInnerContent() {
        {
            binding = LayoutToolV1SuggestContributionBinding.inflate(LayoutInflater.from(getContext()), fullPopupContainer, false);
            contentView = binding.getRoot();
        }
        fullPopupContainer.addView(contentView);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

        ToolContestExtras contestExtras = ToolContributeManager.INSTANCE.getCurrentContributeContestExtras();
        // The early return skips wiring the buttons and the tip, so those views keep their layout
        // state while the popup is dismissed.
        if (contestExtras == null || TextUtils.isEmpty(designId)) {
            dismiss();
            return;
        }

        ClickUtils.onClick(binding.tvContribution, v -> {
            AnalyticsUtils.getInstance().trackClickEvent("submit_pending", "submit", null);

            IHSToolApi toolApi = ApiCenter.get(IHSToolApi.class);
            IHSToolApiExtKt.contributeContest(
                    toolApi, AppConroutineScopeKt.getAppScope(), designId,
                    contestExtras.getId(), 2,
                    exception -> {
                        // The callback receives null on success, which dismisses the popup. A
                        // non-null exception leaves the popup open, so the user can press submit
                        // again.
                        if (exception == null) {
                            dismiss();
                        }

                        // The callback is a Kotlin function type, so the Java lambda must return
                        // Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
        });

        binding.tvFinish.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().trackClickEvent("submit_pending", "continue", null);
            dismiss();
        });

        // Puts the contest title into the {contestName} placeholder of the tip string.
        binding.tvTip.setText(AppGlobals.getApplication().getString(R.string.design_contribution_tip)
                .replace("{contestName}", contestExtras.getTitle()));
    }

    @Override
    public void destroy() {
        super.destroy();
    }

}
