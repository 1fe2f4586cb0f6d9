/*
 * Opens and closes the contest room selector dialog that matches a contest's tool requirement.
 * show adds a new V1 or V2 dialog to the activity's support fragment manager under a fixed tag.
 * hide looks up both tags and dismisses whichever it finds, so callers need not know which version
 * was shown.
 */
package com.valrinor.hsdesign.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valrinor.hsdesign.model.ContestInfoModel;
import com.valrinor.hsdesign.widget.ToolV1ContestRoomSelector;
import com.valrinor.hsdesign.widget.ToolV2ContestRoomSelector;

public class ContestRoomSelector {
    public static void show(@NonNull FragmentActivity fragmentActivity, ContestInfoModel contestInfoModel) {
        // A null model, or a requirement of All or null, shows nothing.
        if (contestInfoModel != null) {
            if (contestInfoModel.getToolRequirement() == ContestInfoModel.ToolRequirement.V1) {
                new ToolV1ContestRoomSelector().show(fragmentActivity.getSupportFragmentManager(), "ToolV1ContestRoomSelector");
            } else if (contestInfoModel.getToolRequirement() == ContestInfoModel.ToolRequirement.V2) {
                new ToolV2ContestRoomSelector().show(fragmentActivity.getSupportFragmentManager(), "ToolV2ContestRoomSelector");
            }
        }
    }

    public static void hide(@NonNull FragmentActivity fragmentActivity) {
        Fragment dialogV1 = fragmentActivity.getSupportFragmentManager().findFragmentByTag("ToolV1ContestRoomSelector");
        // instanceof is false for null, so a tag with no dialog is skipped;
        // dismissAllowingStateLoss avoids an exception if the activity has already saved its
        // state.
        if (dialogV1 instanceof DialogFragment) {
            ((DialogFragment) dialogV1).dismissAllowingStateLoss();
        }

        Fragment dialogV2 = fragmentActivity.getSupportFragmentManager().findFragmentByTag("ToolV2ContestRoomSelector");
        if (dialogV2 instanceof DialogFragment) {
            ((DialogFragment) dialogV2).dismissAllowingStateLoss();
        }
    }
}
