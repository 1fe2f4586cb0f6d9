/*
 * Holds the state for the user's own profile screen. The profile LiveData starts from the
 * manager's cached model, if there is one, and is then kept current by a listener that the init
 * block registers and onCleared unregisters. The home-content LiveData is public as read-only and
 * is filled internally from a flow collected in viewModelScope. A persisted flag lets the
 * add-design guide be reported only once.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.utils.HsProfileUtils
import com.valrinor.hsprofileapi.interf.OnUserProfileUpdateListener
import com.valrinor.hsprofileapi.model.UserProfileModel
import com.talvario.base.KV

class MyProfileViewModel: ViewModel() {
    companion object {
        /**
         * Stored flag key: a missing value reads as true, meaning the guide has not been shown
         * yet.
         */
        private const val KEY_IS_MY_PROFILE_ADD_DESIGN = "__MY_PROFILE_ADD_DESIGN"
    }

    /**
     * 1. 个人简介 服务个人信息中心
     */
    val myProfileLiveData = MutableLiveData<UserProfileModel>().apply {
        UserProfileManager.getInstance().myProfileModel?.let {
            this.value = it
        }
    }

    /**
     * 主页
     */
    val appPersonContentLiveData: LiveData<ResAppPersonContent> = MutableLiveData()

    private val onUserProfileUpdateListener = object : OnUserProfileUpdateListener {
        override fun onUpdate(userProfileModel: UserProfileModel) {
            myProfileLiveData.value = userProfileModel
        }

    }

    /**
     * 引导
     */
    fun isMyProfileAddDesignGuide() :Boolean{
        // The first call reads the default true and then saves false, so only that call returns
        // true; every later call returns false until the stored value is removed.
        var firstShow = KV.defaultKV().getBool(KEY_IS_MY_PROFILE_ADD_DESIGN, true)
        if(firstShow){
            KV.defaultKV().putBool(KEY_IS_MY_PROFILE_ADD_DESIGN, false)
        }
        return firstShow
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the listener property it registers.
     */
    init {
        UserProfileManager.getInstance()
            .registerMyProfileUpdateListener(onUserProfileUpdateListener)
        startInitAppPersonContent()

    }

    fun startInitAppPersonContent() {
        HsProfileUtils.observeAppPersonContentChange(viewModelScope) {
            // A null response or an empty list is skipped, so the previous value stays in place
            // instead of being cleared.
            if (it?.data.isNullOrEmpty()) {
                return@observeAppPersonContentChange
            }
            (appPersonContentLiveData as MutableLiveData).value = it?.data?.get(0)
        }
    }


    override fun onCleared() {
        super.onCleared()
        onUserProfileUpdateListener?.let {
            UserProfileManager.getInstance()
                .unregisterMyProfileUpdateListener(it)
        }
    }
}
