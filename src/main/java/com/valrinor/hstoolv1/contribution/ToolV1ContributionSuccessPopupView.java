/*
 * Shows a full-screen popup after a contest submission succeeds. addInnerContent inflates the
 * layout into the base container. initPopupContent then wires two buttons, and when a contest with
 * an end time was given, it writes that date into the description. One button leads to the user's
 * own profile and the other back to the contest's detail page; both dismiss the popup first.
 */
package com.valrinor.hstoolv1.contribution;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.hscontestapi.model.ContestInfoModel;
import com.valrinor.hsprofileapi.IHSProfileRouter;
import com.valrinor.hstoolv2.R;
import com.valrinor.hstoolv2.databinding.LayoutToolV1ContributionSuccessBinding;
import com.talvario.commonview.xpopup.impl.FullScreenPopupView;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppGlobals;
import com.taobao.android.nav.Nav;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ToolV1ContributionSuccessPopupView extends FullScreenPopupView {

    public LayoutToolV1ContributionSuccessBinding binding;

    /**
     * Null when the popup is built with the one-argument constructor. In that case the OK button
     * only dismisses, and the description keeps its layout text.
     */
    @Nullable
    public ContestInfoModel contestInfoModel;

    public ToolV1ContributionSuccessPopupView(@NonNull Context context) {
        super(context);
    }

    public ToolV1ContributionSuccessPopupView(@NonNull Context context, @Nullable ContestInfoModel infoModel) {
        super(context);

        this.contestInfoModel = infoModel;
    }

    @Override
    public void addInnerContent() {
        {
            // Inflated with attachToRoot false and then added by hand below; contentView is set so
            // the base popup class can use it.
            binding = LayoutToolV1ContributionSuccessBinding.inflate(LayoutInflater.from(getContext()), fullPopupContainer, false);
            contentView = binding.getRoot();
        }
        fullPopupContainer.addView(contentView);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

        binding.tvCheckMyDesign.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().trackClickEvent("submit_successful", "check_design", null);

            dismiss();
            {
                IHSProfileRouter profileRouter = ApiCenter.get(IHSProfileRouter.class);
                profileRouter.toMyProfile(v.getContext(), true);
            }
        });

        binding.tvOk.setOnClickListener(v -> {
            dismiss();

            // Without a contest there is no id to open, so the button only closes the popup.
            if (contestInfoModel == null) {
                return;
            }

            // In landscape the popup closes without navigating anywhere.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing contest detail activity forward and
                // clears the activities above it, instead of stacking a new one. The contest id is
                // passed as the contestId query parameter.
                Nav.from(v.getContext())
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .toUri(Uri.parse("valrinor://m.valrinor.com/contestDetail").buildUpon()
                                .appendQueryParameter("contestId", contestInfoModel.getId())
                                .build().toString());
            }
        });

        // The end time is treated as epoch milliseconds and formatted with the yyyy.MM.dd pattern
        // in the device locale. The result replaces the {contestEndTime} placeholder. An end time
        // of 0 or less leaves the text as it is.
        if (contestInfoModel != null && contestInfoModel.getEndTime() > 0) {
            String endTimeStr = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                    .format(contestInfoModel.getEndTime());

            binding.tvContributeSuccessDesc.setText(
                    AppGlobals.getApplication().getString(R.string.tool_submission_success_desc).replace("{contestEndTime}", endTimeStr)
            );
        }
    }
}
