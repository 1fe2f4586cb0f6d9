/*
 * Exposes the size of the HS cache as LiveData and lets the settings screen clear that cache. The
 * constructor starts the first size read. Each size lookup and the clearing run inside
 * RxSchedulers.runIO, and every result reaches observers through postValue, never setValue.
 */
package com.valrinor.hsprofile.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.allemex.businessimpl.common.HSCacheManager;
import com.valrinor.hsprofile.R;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.rxpack.RxSchedulers;

public class SettingsViewModel extends ViewModel {

    public MutableLiveData<Long> cacheSizeLiveData = new MutableLiveData<>();

    public SettingsViewModel() {
        initCacheSize();
    }

    public LiveData<Long> getCacheSizeLiveData() {
        return cacheSizeLiveData;
    }

    public void clearCache() {
        RxSchedulers.runIO(() -> {
            HSCacheManager.clearHSCache();
            // The size is re-read only after clearHSCache returns, so the posted value reflects
            // the cleared state rather than the old one.
            cacheSizeLiveData.postValue(HSCacheManager.getHSCacheSize());
            CommonWidgetManager.defaultToastKit().showLong(AppGlobals.getApplication().getString(R.string.profile_settings_cache_clear_success));
        });
    }

    /**
     * Final because the constructor calls it, so a subclass override cannot run before the
     * subclass is fully built.
     */
    public final void initCacheSize() {
        RxSchedulers.runIO(() -> cacheSizeLiveData.postValue(HSCacheManager.getHSCacheSize()));
    }

}
