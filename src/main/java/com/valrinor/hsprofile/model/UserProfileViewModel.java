/*
 * Loads one user's profile for display and keeps it current. The caller sets uid, then calls
 * startInitProfile. For the signed-in user, the cached model from UserProfileManager is published
 * at once. For anyone else, fetchUserProfile requests it, maps it to UserProfileModel and
 * publishes it on the main thread. loadTypeLiveData carries LOADING, SHOW_CONTENT or an error
 * state next to the model. Relationship changes observed from construction onward replace the
 * follow and block fields of the published model.
 */
package com.valrinor.hsprofile.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.request.UserProfileRequest;
import com.valrinor.hsprofile.utils.ProfileMapperUtils;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.ext.IHSProfileApiExtKt;
import com.valrinor.hsprofileapi.model.RelationshipModel;
import com.valrinor.hsprofileapi.model.UserProfileModel;
import com.talvario.android.common.ApiCenter;
import com.talvario.commonview.LoadingView;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.exception.TalvarioRemoteException;
import com.talvario.network.react.CommonMtopDataParseTransformer;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;

public class UserProfileViewModel extends ViewModel {

    public final MutableLiveData<UserProfileModel> userProfileModelLiveData = new MutableLiveData<>();
    public final MutableLiveData<LoadingView.LoadType> loadTypeLiveData = new MutableLiveData<>();

    /**
     * Id of the profile shown. It must be set before startInitProfile. A null or empty uid that
     * isMySelf does not match ends in NET_ERROR.
     */
    public String uid;

    public UserProfileViewModel() {
        // The subscription is tied to the ViewModel's coroutine scope, so it stops when the
        // ViewModel is cleared. Each change goes to onRelationshipUpdate, and the lambda returns
        // Unit because the callback is a Kotlin function type.
        IHSProfileApiExtKt.observeRelationshipChange(ApiCenter.get(IHSProfileApi.class), ViewModelKt.getViewModelScope(this), model -> {
            onRelationshipUpdate(model);
            return Unit.INSTANCE;
        });
    }

    public LiveData<UserProfileModel> getUserProfileModelLiveData() {
        return userProfileModelLiveData;
    }

    public LiveData<LoadingView.LoadType> getLoadTypeLiveData() {
        return loadTypeLiveData;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isMyself() {
        return UserProfileManager.getInstance().isMySelf(uid);
    }

    public void startInitProfile() {
        // The own-account check comes first, so a uid matching the signed-in user never triggers a
        // request. LOADING and SHOW_CONTENT are then set back to back around the cached model.
        if (UserProfileManager.getInstance().isMySelf(uid)) {
            loadTypeLiveData.setValue(LoadingView.LOADING);
            userProfileModelLiveData.setValue(UserProfileManager.getInstance().getMyProfileModel());
            loadTypeLiveData.setValue(LoadingView.SHOW_CONTENT);
        } else if (!TextUtils.isEmpty(uid)) {
            loadTypeLiveData.setValue(LoadingView.LOADING);
            fetchUserProfile();
        } else {
            // With no uid to request, the state is reported as a network error rather than left
            // unset.
            loadTypeLiveData.setValue(LoadingView.NET_ERROR);
        }
    }

    /**
     * The response is parsed into ProfileBean, mapped by ProfileMapperUtils.map, and then observed
     * on the main thread, which is what makes the setValue calls in the callbacks legal.
     */
    public final void fetchUserProfile() {
        TalvarioMtopRxfit.singleRequest(new UserProfileRequest(uid))
                .compose(new CommonMtopDataParseTransformer<ProfileBean>(ProfileBean.class))
                .map(ProfileMapperUtils::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserProfileModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull UserProfileModel userProfileModel) {
                        userProfileModelLiveData.setValue(userProfileModel);
                        loadTypeLiveData.setValue(LoadingView.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A TalvarioRemoteException carries a server code, which is wrapped in
                        // LoadingView.Error. Any other throwable becomes NET_ERROR.
                        loadTypeLiveData.setValue(e instanceof TalvarioRemoteException
                                ? new LoadingView.Error(((TalvarioRemoteException) e).getCode())
                                : LoadingView.NET_ERROR);
                    }
                });
    }

    public void onRelationshipUpdate(RelationshipModel relationshipModel) {
        UserProfileModel userProfileModel = userProfileModelLiveData.getValue();
        // Ignores events that arrive before a profile is loaded and events for other users. For
        // example, a change for user "b" while uid is "a" leaves the model untouched.
        if (userProfileModel == null || !TextUtils.equals(relationshipModel.getUserId(), uid))
            return;

        // Builds a new model that keeps every field of the current one and takes only the follow
        // flag and block status from the event. Publishing it lets observers redraw the
        // relationship without a new fetch.
        UserProfileModel newest = userProfileModel.copy(
                userProfileModel.getUid(),
                userProfileModel.getValrinorId(),
                userProfileModel.getFirstName(),
                userProfileModel.getLastName(),
                userProfileModel.getAvatarUrl(),
                userProfileModel.getGender(),
                userProfileModel.getHerostyler(),
                userProfileModel.getUserDescription(),
                userProfileModel.getFollowingCount(),
                userProfileModel.getFollowerCount(),
                userProfileModel.getLikeCount(),
                userProfileModel.getDesignCount(),
                relationshipModel.isFollowed(),
                relationshipModel.getBlockStatus(),
                userProfileModel.getVip(),
                userProfileModel.getVipExpireTime(),
                userProfileModel.getSubscriptionVip(),
                userProfileModel.getFixMonthDurationDay(),
                userProfileModel.getCreated(),
                userProfileModel.getMemberType()
        );
        userProfileModelLiveData.setValue(newest);
    }

}
