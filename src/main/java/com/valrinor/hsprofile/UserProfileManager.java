/*
 * Keeps the signed-in user's profile and flags in memory for the whole app, backed by a per-uid
 * JSON cache in a key-value store. initUserProfile must run first: it loads the cache when a
 * session exists and hooks login events, so that a login triggers syncMyProfile and a logout
 * clears the profile, cache, flags and queued callbacks. A fetched profile is written to the
 * cache, stored in myProfileModel and pushed to the registered listeners. getGuideType drives a
 * chain: it reports preferences, then fetches flags, then answers the queued callbacks, deferring
 * the report until a profile exists.
 */
package com.valrinor.hsprofile;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.allemex.businessimpl.track.dp2.HSMonitor;
import com.valrinor.hsprofile.model.ProfileBean;
import com.valrinor.hsprofile.model.UserFlags;
import com.valrinor.hsprofile.model.UserPreference;
import com.valrinor.hsprofile.request.MyFlagsRequest;
import com.valrinor.hsprofile.request.MyProfileRequest;
import com.valrinor.hsprofile.request.UpdateMyFlagsRequest;
import com.valrinor.hsprofile.request.UpdateMyPreferenceRequest;
import com.valrinor.hsprofile.utils.ProfileMapperUtils;
import com.valrinor.hsprofileapi.interf.OnUserProfileUpdateListener;
import com.valrinor.hsprofileapi.model.UserProfileModel;
import com.talvario.android.common.ApiCenter;
import com.talvario.base.KV;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ILoginStateChangeListener;
import com.talvario.interfaces.ICallBack;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.interf.IMtopCall;
import com.talvario.network.react.CommonMtopDataParseTransformer;
import com.talvario.rxpack.RxSchedulers;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserProfileManager {

    private static final String TAG = "UserProfileManager";

    private static final String SP_NAME = "Valrinor_MyProfile";
    private static final String SP_KEY_PREFIX = "User_Profile_";

    /**
     * Null until the cache read or a profile fetch fills it, and reset to null on logout;
     * getGuideType and the retry rule in syncMyProfile both branch on it.
     */
    public UserProfileModel myProfileModel;
    /**
     * Null means flags are not known yet, so getGuideType queues its callback instead of
     * answering.
     */
    public UserFlags myFlags;
    public boolean isInit;

    /**
     * Callbacks waiting for flags; onUpdateMyFlags drains them and logout drops them unanswered.
     */
    public List<ICallBack<String>> pendingGuideTypeCallbacks = new ArrayList<>();
    /**
     * Set by getGuideType when no profile is loaded yet, and consumed by the next successful
     * syncMyProfile, which then sends the preference report.
     */
    public boolean pendingReportPreferenceRequest = false;

    /**
     * A HashSet, so registering the same listener twice notifies it once.
     */
    public Set<OnUserProfileUpdateListener> myProfileUpdateListenerSet = new HashSet<>();

    private UserProfileManager() {

    }

    public static UserProfileManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void initUserProfile() {
        // Later calls return early, so the login listener is registered only once.
        if (isInit) {
            return;
        }
        if (ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            final String myUid = ApiCenter.get(IHSLoginApi.class).getUid();
            if (!TextUtils.isEmpty(myUid)) {
                // The cache read is handed to RxSchedulers.runIO rather than done inline, and its
                // result replaces myProfileModel when it completes.
                RxSchedulers.runIO(() -> myProfileModel = readLocalCache(myUid));
            }
        } else {
            myProfileModel = null;
            // With no valid session, any profile cached for an earlier user is wiped.
            clearLocalCache();
        }

        ApiCenter.get(IHSLoginApi.class).registerLoginStateChangeListener(new ILoginStateChangeListener() {
            @Override
            public void onLoginSucceed() {
                Log.d(TAG, "onLoginSucceed: ");
                syncMyProfile();
            }

            @Override
            public void onLogout() {
                Log.d(TAG, "onLogout: ");
                myProfileModel = null;
                clearLocalCache();
                myFlags = null;
                pendingGuideTypeCallbacks.clear();
            }
        });
        isInit = true;
    }

    public void syncMyProfile() {
        if (ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            // Fetches, parses and maps the profile, caches it, then delivers it on the main
            // thread; with no valid session nothing is sent.
            TalvarioMtopRxfit.singleRequest(new MyProfileRequest())
                    .compose(new CommonMtopDataParseTransformer<ProfileBean>(ProfileBean.class))
                    .map(ProfileMapperUtils::map)
                    .doOnSuccess((model) -> updateLocalCache(model))
                    .retry((retryCount, throwable) -> {
                        // Retries only while no profile is loaded at all; retryCount counts
                        // failures, so failures 1 and 2 resubscribe and the third goes to onError,
                        // giving at most three attempts, whereas an existing profile stops retries
                        // at the first failure.
                        if (myProfileModel == null && retryCount < 3) {
                            return true;
                        }
                        return false;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<UserProfileModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull UserProfileModel userProfileModel) {
                            onUpdateMyProfile(userProfileModel);
                            // Sends the preference report that getGuideType postponed because no
                            // profile was loaded at that time.
                            if (pendingReportPreferenceRequest) {
                                pendingReportPreferenceRequest = false;
                                reportUserPreference();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Nullable
    public UserProfileModel getMyProfileModel() {
        return myProfileModel;
    }

    @Nullable
    public String getMyUid() {
        // Returns the uid of the loaded profile, or null before any profile is cached or fetched
        // and after logout.
        if (myProfileModel != null) {
            return myProfileModel.getUid();
        }
        return null;
    }

    public void registerMyProfileUpdateListener(OnUserProfileUpdateListener myProfileUpdateListener) {
        if (myProfileUpdateListener != null) {
            myProfileUpdateListenerSet.add(myProfileUpdateListener);
        }
    }

    public void unregisterMyProfileUpdateListener(OnUserProfileUpdateListener myProfileUpdateListener) {
        if (myProfileUpdateListener != null) {
            myProfileUpdateListenerSet.remove(myProfileUpdateListener);
        }
    }

    public boolean isMySelf(String uid) {
        // False for an empty uid or when no profile is loaded, so it never matches before a
        // profile is available.
        return !TextUtils.isEmpty(uid) && myProfileModel != null &&
                TextUtils.equals(uid, myProfileModel.getUid());
    }

    public final void onUpdateMyProfile(UserProfileModel profileModel) {
        this.myProfileModel = profileModel;
        // Also publishes the uid through HSMonitor.USER_ID before listeners run.
        HSMonitor.USER_ID = profileModel.getUid();
        notifyProfileUpdateListener();
    }

    public final void notifyProfileUpdateListener() {
        // Does nothing while no profile is loaded; iteration order over the set is unspecified.
        if (myProfileModel != null) {
            for (OnUserProfileUpdateListener listener : myProfileUpdateListenerSet) {
                listener.onUpdate(myProfileModel);
            }
        }
    }

    public void reportUserPreference() {
        if (ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            // Step one of the guide-type chain: on success it fetches the flags, which in turn
            // answers queued getGuideType callbacks.
            TalvarioMtopRxfit.singleRequest(new UpdateMyPreferenceRequest())
                    .compose(new CommonMtopDataParseTransformer<UserPreference>(UserPreference.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<UserPreference>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull UserPreference userPreference) {
                            syncUserFlags();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    public void updateNewUserFlag() {
        if (ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            // Sends UpdateMyFlagsRequest(2); when the response data holds result true, the flags
            // are set locally to guide type "NONE" without fetching them again.
            TalvarioMtopRxfit.singleRequest(new UpdateMyFlagsRequest(2)).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new SingleObserver<IMtopCall>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull IMtopCall iMtopCall) {
                            if (iMtopCall.getMtopResponse() != null && iMtopCall.getMtopResponse().getData().getBooleanValue("result")) {
                                UserFlags flag = new UserFlags();
                                flag.setGuideType("NONE");
                                onUpdateMyFlags(flag);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }

    }

    public void syncUserFlags() {
        if (ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
            // Step two of the chain: the fetched flags go to onUpdateMyFlags; failures are
            // ignored, so queued callbacks keep waiting.
            TalvarioMtopRxfit.singleRequest(new MyFlagsRequest())
                    .compose(new CommonMtopDataParseTransformer<UserFlags>(UserFlags.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<UserFlags>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull UserFlags userFlags) {
                            onUpdateMyFlags(userFlags);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    });
        }
    }

    public final void onUpdateMyFlags(UserFlags userFlags) {
        // A null value is stored too, but only non-null flags drain the queue, so callbacks stay
        // queued until real flags arrive.
        myFlags = userFlags;
        if (userFlags != null && !pendingGuideTypeCallbacks.isEmpty()) {
            for (ICallBack<String> callBack : pendingGuideTypeCallbacks) {
                callBack.onCallback(myFlags.getGuideType());
            }
            pendingGuideTypeCallbacks.clear();
        }
    }

    /**
     * Answers at once when flags are known; otherwise it queues the callback and either starts the
     * report-then-fetch chain or, with no profile yet, marks the report as pending for
     * syncMyProfile.
     */
    public void getGuideType(ICallBack<String> callBack) {
        if (myFlags != null) {
            if (callBack != null) {
                callBack.onCallback(myFlags.getGuideType());
            }
        } else {
            if (callBack != null) {
                pendingGuideTypeCallbacks.add(callBack);
            }
            if (myProfileModel != null) {
                reportUserPreference();
            } else {
                pendingReportPreferenceRequest = true;
            }
        }
    }

    @Nullable
    public final UserProfileModel readLocalCache(String myUid) {
        // The key is the prefix plus the uid, e.g. uid "42" gives "User_Profile_42"; a missing or
        // empty entry returns null.
        String cachedJson = KV.get(SP_NAME).getString(SP_KEY_PREFIX + myUid, null);
        if (!TextUtils.isEmpty(cachedJson)) {
            return JSON.parseObject(cachedJson, UserProfileModel.class);
        }
        return null;
    }

    public final void updateLocalCache(UserProfileModel model) {
        if (model != null) {
            // The key comes from the model's own uid, matching what readLocalCache looks up.
            KV.get(SP_NAME).putString(SP_KEY_PREFIX + model.getUid(), JSON.toJSONString(model));
            // 回写历史账号缓存数据
            ApiCenter.get(IHSLoginApi.class).updateHistoryLoginInfo(JSON.toJSONString(model));
        }
    }

    public final void clearLocalCache() {
        // Clears every key in the store, so cached profiles of all uids go, not just the current
        // one.
        KV.get(SP_NAME).clearAll();
    }

    /**
     * getInstance first loads this holder, so the single instance is created on first use; JVM
     * class initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final UserProfileManager INSTANCE = new UserProfileManager();
    }

}
