/*
 * A process-wide singleton that tracks a contest the user plans to enter, suggests submitting a
 * design to it, and sends the submission. preContribution sets the pending contest, and
 * considerSuggestContribution saves it as JSON in the DB cache under a per-design key before
 * showing a suggestion popup. contribution sends the request, and on success clears both the
 * per-design entry and the pending contest, then shows a success popup. Failures go to
 * HSRemoteExceptionHandler, with toasts for four known result codes, and then to the caller's
 * callback.
 */
package com.valrinor.hstoolv1.contribution;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.allemex.businessimpl.widget.HSLoadingDialog;
import com.valrinor.hstoolv1.R;
import com.valrinor.hscontestapi.model.ContestInfoModel;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.cache.CacheManager;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.enums.PopupAnimation;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ToolV1ContributionManager {
    /**
     * This is the pending contest, null when none is set. It is public and shared by every caller
     * of the singleton.
     */
    public ContributionContestInfo contributionContestInfo;

    private ToolV1ContributionManager() {
    }

    /**
     * The JVM initializes INSTANCE only when getInstance first touches this holder, and class
     * initialization makes that creation happen once across threads.
     */
    public static class InstanceHolder {
        public static final ToolV1ContributionManager INSTANCE = new ToolV1ContributionManager();
    }

    public static ToolV1ContributionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void preContribution(@NonNull String contestId, @NonNull String contestTitle) {
        // Both values must be non-empty, otherwise any earlier pending contest is cleared rather
        // than kept: ("c1", "") leaves null.
        if (!TextUtils.isEmpty(contestId) && !TextUtils.isEmpty(contestTitle)) {
            contributionContestInfo = new ContributionContestInfo(contestId, contestTitle);
        } else {
            clearContributionContestInfo();
        }
    }

    public void clearContributionContestInfo() {
        contributionContestInfo = null;
    }

    public ContributionContestInfo getContributionContestInfo() {
        return contributionContestInfo;
    }

    /**
     * Reads the string saved by setNotContributionContestInfo under "DESIGN_WITH_CONTEST_" plus
     * the id, for example "DESIGN_WITH_CONTEST_42" for design "42".
     */
    public String getNotContributionContestInfo(@NonNull String designId) {
        return (String) CacheManager.getDBCache().getCache("DESIGN_WITH_CONTEST_" + designId);
    }

    public void setNotContributionContestInfo(@NonNull String designId, @NonNull String contestInfo) {
        CacheManager.getDBCache().setCache("DESIGN_WITH_CONTEST_" + designId, contestInfo);
    }

    public void clearNotContributionContestInfo(@NonNull String designId) {
        CacheManager.getDBCache().removeCache("DESIGN_WITH_CONTEST_" + designId);
    }

    public void contribution(@NonNull String contestId, @NonNull String designId, IRequestCallback<IMtopResponse> innerCallback) {
        // The request is built from the contest id, the design id and the constant 2, and it is
        // treated as a single result or an error.
        TalvarioMtopRxfit.rawRequest(new ToolV1ContributionRequest(contestId, designId, 2))
                .singleOrError()
                .doOnSuccess(iMtopResponse -> {
                    // doOnSuccess sits before observeOn, so both records are cleared before the
                    // main-thread onSuccess shows the popup and calls back.
                    clearNotContributionContestInfo(designId);
                    clearContributionContestInfo();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> HSLoadingDialog.show())
                .doFinally(HSLoadingDialog::hide)
                .subscribe(new SingleObserver<IMtopResponse>() {
                    // The Disposable is not kept, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull IMtopResponse iMtopResponse) {
                        // The success popup is shown before the caller's callback runs.
                        onContributeSuccess(contestId, designId);
                        if (innerCallback != null) {
                            innerCallback.onSuccess(iMtopResponse);
                        }
                    }

                    @Override
                    public void onError(@NonNull final Throwable e) {
                        // The fallback shows a toast and returns true for the four listed result
                        // codes, and returns false for any other code.
                        HSRemoteExceptionHandler.getInstance().handleException(e, new HSRemoteExceptionHandler.IExceptionHandlerFallback() {
                            @Override
                            public boolean handle(String resultCode) {
                                if ("FAIL_BIZ_CONTEST_ALREADY_ENTERED".equals(resultCode)) {
                                    CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.contest_submit_failed_already_entered));
                                    return true;
                                } else if ("FAIL_BIZ_CONTEST_CAN_NOT_FOUND".equals(resultCode)) {
                                    CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.contest_submit_failed_not_exist));
                                    return true;
                                } else if ("FAIL_BIZ_CONTEST_IS_OVERDUE".equals(resultCode)) {
                                    CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.contest_submit_failed_expired));
                                    return true;
                                } else if ("FAIL_BIZ_DESIGN_NOT_EXIST_ERROR".equals(resultCode)) {
                                    CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.design_edit_failed_not_exist));
                                    return true;
                                }
                                return false;
                            }
                        });
                        // The caller's callback gets the error whether or not the fallback handled
                        // its code.
                        if (innerCallback != null) {
                            innerCallback.onError(e);
                        }
                    }
                });
    }

    public void considerSuggestContribution(@NonNull String designId) {
        // Nothing happens without a pending contest or with an empty design id.
        if (contributionContestInfo == null || TextUtils.isEmpty(designId)) {
            return;
        }
        // The contest is stored before the activity check, so the per-design record is saved even
        // when no popup can be shown.
        setNotContributionContestInfo(designId, JSON.toJSONString(contributionContestInfo));
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        if (currentActivity != null) {
            new XPopup.Builder(currentActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new ToolV1SuggestContributionPopupView(currentActivity, designId))
                    .show();
        }
    }

    /**
     * The popup gets a ContestInfoModel carrying only the contest id, with every other field null
     * or 0.
     */
    public final void onContributeSuccess(@NonNull String contestId, @NonNull String designId) {
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        if (currentActivity != null) {
            new XPopup.Builder(currentActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new ToolV1ContributionSuccessPopupView(currentActivity, new ContestInfoModel(contestId, null, null, 0, 0, null, null, 0, null, null, null, null, null, null, null, null, null, 0, null)))
                    .show();
        }
    }

    /**
     * True while a pending contest is set, meaning the public option should be hidden.
     */
    public boolean needHidePublic() {
        return getContributionContestInfo() != null;
    }
}
