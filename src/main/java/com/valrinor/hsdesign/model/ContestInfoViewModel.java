/*
 * Holds one contest's details and loading state for the screen, and submits designs to that
 * contest. initContestId must be called before fetchContestInfo or doContribution, because both
 * send contestId. fetchContestInfo sets the load state to LOADING and fetches and maps the
 * contest, delivering the result on the main thread. It then publishes the model followed by
 * SHOW_CONTENT, or an error state. getDescTranslationLiveData follows the published model to the
 * translation of its description.
 */
package com.valrinor.hsdesign.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.allemex.businessimpl.common.bus.HSBus;
import com.allemex.businessimpl.translate.TextTranslationModel;
import com.allemex.businessimpl.translate.TranslateTextManager;
import com.valrinor.hscontestapi.model.ContestInfoModel;
import com.valrinor.hscontestapi.utils.ContestMapperKt;
import com.valrinor.hsdesign.contest.ContestManager;
import com.valrinor.hstoolapi.IHSToolApi;
import com.valrinor.hstoolapi.ext.IHSToolApiExtKt;
import com.talvario.android.common.ApiCenter;
import com.talvario.commonview.LoadingView;
import com.talvario.network.exception.TalvarioRemoteException;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;

public class ContestInfoViewModel extends ViewModel {

    public String contestId;

    public MutableLiveData<ContestInfoModel> contestInfoLiveData = new MutableLiveData<>();

    /**
     * Starts at SHOW_CONTENT, so observers see content until a fetch begins.
     */
    public MutableLiveData<LoadingView.LoadType> contestInfoLoadTypeLiveData =
            new MutableLiveData<>(LoadingView.SHOW_CONTENT);

    public LiveData<ContestInfoModel> getContestInfoLiveData() {
        return contestInfoLiveData;
    }

    public LiveData<LoadingView.LoadType> getContestInfoLoadTypeLiveData() {
        return contestInfoLoadTypeLiveData;
    }

    /**
     * switchMap re-subscribes to the description's translation each time a new contest model is
     * published. Nothing is emitted before the first model arrives.
     */
    public LiveData<TextTranslationModel> getDescTranslationLiveData() {
        return Transformations.switchMap(contestInfoLiveData,
                input -> TranslateTextManager.getInstance().getTextTranslationModelLiveData(input.getDescription()));
    }

    public void initContestId(String contestId) {
        this.contestId = contestId;
    }

    /**
     * Null until a fetch has succeeded.
     */
    @Nullable
    public ContestInfoModel getContestInfo() {
        return contestInfoLiveData.getValue();
    }

    public void fetchContestInfo() {
        contestInfoLoadTypeLiveData.setValue(LoadingView.LOADING);
        ContestManager.getContestBean(contestId)
                .map(ContestMapperKt::toModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ContestInfoModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ContestInfoModel contestInfoModel) {
                        // The model is set before SHOW_CONTENT so that observers of the load state
                        // find the data already present.
                        contestInfoLiveData.setValue(contestInfoModel);
                        contestInfoLoadTypeLiveData.setValue(LoadingView.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Remote failures carry the server's code into an Error state; any other
                        // throwable becomes NET_ERROR.
                        contestInfoLoadTypeLiveData.setValue(e instanceof TalvarioRemoteException
                                ? new LoadingView.Error(((TalvarioRemoteException) e).getCode())
                                : LoadingView.NET_ERROR);
                    }
                });
    }

    public void doContribution(String designId, int caseFrom) {

        IHSToolApiExtKt.contributeContest(ApiCenter.get(IHSToolApi.class),
                ViewModelKt.getViewModelScope(ContestInfoViewModel.this),
                designId,
                contestId,
                caseFrom,
                throwable -> {
                    // A null throwable marks a successful contribution, which is announced on
                    // HSBus; failures are not reported anywhere.
                    if (throwable == null) {
                        HSBus.post(new ContributeSuccessEvent());
                    }
                    return Unit.INSTANCE;
                });
    }

}
