/*
 * Loads a profile's medal list for display or sharing, using avatar, uid, name and source page
 * taken from the saved state. initMedels decides whether the viewer owns the profile and, on that
 * basis, fetches either the self or the guest list over the Mtop station on the IO dispatcher. It
 * then fills the matching list flow, the title, avatar and description flows, and totalSize.
 * initShare separately fetches the logged-in user's own medals in guest format into
 * shareMedalListFlow. Any thrown error is caught and dropped, so on failure each flow keeps its
 * previous value.
 */
package com.valrinor.hsprofile.model

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsdesignapi.model.MedalListGuestResponse
import com.valrinor.hsdesignapi.model.MedalListSelfResponse
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.request.GetMedalListGuestRequest
import com.valrinor.hsprofile.request.GetMedalListSelfRequest
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class MedelsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * These values are null when the saved state has no entry under the matching key.
     */
    val avatar = savedStateHandle.get<String>("avatar")
    val uid = savedStateHandle.get<String>("uid")
    private val name = savedStateHandle.get<String>("name")
    private val sourcePage = savedStateHandle.get<String>("sourcePage")
    /**
     * These stay null until initMedels reaches its analytics step, and are only set there.
     */
    var trackMyUid: String? = null
    var trackUid: String? = null
    var trackProfileType: String? = null
    var trackSourcePage: String? = null

    /**
     * isGuest stays true until initMedels compares uids, and totalSize stays 0 until a non-null
     * response is parsed.
     */
    var isGuest = true
    var totalSize = 0

    /**
     * A null value here means the list has not loaded yet or its fetch threw.
     */
    val medalListSelfFlow: MutableStateFlow<MedalListSelfResponse?> = MutableStateFlow(null)

    val medalListGuestFlow: MutableStateFlow<MedalListGuestResponse?> = MutableStateFlow(null)

    val medelDescriptionFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    val titleFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    val avatarFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    val shareMedalListFlow: MutableStateFlow<MedalListGuestResponse?> = MutableStateFlow(null)

    fun initMedels() {
        viewModelScope.launch {
            try {

                // Returning on a null or empty uid also guarantees that uid is non-null at the
                // later uid!!.
                if (TextUtils.isEmpty(uid)) {
                    HSToast.showShort(R.string.common_error_no_connection)
                    return@launch
                }
                // If the API map has no profile entry, the cast throws and the catch at the end of
                // this coroutine swallows it, so nothing is emitted.
                val myUid = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()
                if(!TextUtils.isEmpty(name)) {
                    // A trailing space is appended, so a name of "Ann" is emitted as "Ann ".
                    titleFlow.value = name + " "
                }
                if(!TextUtils.isEmpty(avatar)) {
                    avatarFlow.value = avatar
                }

                // A viewer counts as the owner only when the logged-in uid equals the uid passed
                // in; a null myUid with a non-empty uid therefore takes the guest path.
                isGuest = myUid != uid
                trackMyUid = myUid
                trackUid = uid
                trackProfileType = if (isGuest) "other" else "self"
                trackSourcePage = sourcePage
                // The exposure event is sent before the request, so it is recorded even when the
                // fetch later fails.
                AnalyticsUtils.getInstance().trackExposureEvent(
                    "medal_list",
                    "expose",
                    mapOf(
                        "uid" to trackUid,
                        "source_page" to trackSourcePage,
                        "profile_type" to trackProfileType
                    )
                )
                if (isGuest) {
                    // uid cannot be null here because the empty check above already returned.
                    val request = GetMedalListGuestRequest(uid!!)
                    // syncStart is a blocking call, so it runs on Dispatchers.IO and the result is
                    // handed back to the viewModelScope coroutine.
                    val data = withContext(Dispatchers.IO) {
                        val monitor = HSMonitor("network", request.apiName)
                        val mtopResponseWrapper =
                            MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                        // Only the first value of this header is passed to the monitor, and it is
                        // null when the header is absent.
                        val xEagleeyeId =
                            mtopResponseWrapper.mtopResponse.headerFields["x-eagleeye-id"]
                        // The monitor is committed with 1 or 0 before the success check, so failed
                        // calls are recorded too.
                        monitor.commit(
                            if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                            xEagleeyeId?.get(0),
                            mtopResponseWrapper.retCode,
                            mtopResponseWrapper.mtopResponse.retMsg,
                            null
                        )
                        // Throwing here exits the withContext block and lands in the outer catch,
                        // leaving all flows unchanged.
                        if (!mtopResponseWrapper.isApiSuccess) {
                            throw TalvarioRemoteException(
                                mtopResponseWrapper.mtopResponse,
                                mtopResponseWrapper.mtopResponse.retMsg,
                                mtopResponseWrapper.retCode,
                                mtopResponseWrapper.response
                            )
                        }
                        JSON.parseObject(
                            mtopResponseWrapper.data.toString(),
                            MedalListGuestResponse::class.java
                        )
                    }
                    if (data != null) {
                        // The guest count is the size of the result list; for example, five
                        // entries give totalSize 5 and a description formatted with "5".
                        totalSize = data.result?.size ?: 0
                        medalListGuestFlow.value = data
                        medelDescriptionFlow.value = getMedelDescription(data.result?.size)
                    }
                } else {
                    val request = GetMedalListSelfRequest()
                    val data = withContext(Dispatchers.IO) {
                        val monitor = HSMonitor("network", request.apiName)
                        val mtopResponseWrapper =
                            MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                        val xEagleeyeId =
                            mtopResponseWrapper.mtopResponse.headerFields["x-eagleeye-id"]
                        monitor.commit(
                            if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                            xEagleeyeId?.get(0),
                            mtopResponseWrapper.retCode,
                            mtopResponseWrapper.mtopResponse.retMsg,
                            null
                        )
                        if (!mtopResponseWrapper.isApiSuccess) {
                            throw TalvarioRemoteException(
                                mtopResponseWrapper.mtopResponse,
                                mtopResponseWrapper.mtopResponse.retMsg,
                                mtopResponseWrapper.retCode,
                                mtopResponseWrapper.response
                            )
                        }
                        JSON.parseObject(
                            mtopResponseWrapper.data.toString(),
                            MedalListSelfResponse::class.java
                        )
                    }
                    if (data != null) {

                        // Only medals the user already owns are counted
                        val unFilteredList = data.result?.flatMap {
                            it.classifyList!!
                        }?.flatMap {
                            it.medalList!!
                        }?.filter { it.alreadyHave == true }
                        totalSize = unFilteredList?.size ?: 0
                        medalListSelfFlow.value = data
                        medelDescriptionFlow.value = getMedelDescription(unFilteredList?.size)
                    }
                }
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * This runs independently of isGuest and always requests the logged-in user's list through the
     * guest request.
     */
    fun initShare() {
        viewModelScope.launch {
            try {
                val myUid = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()
                // The method returns when the saved name is empty, even though the request below
                // does not use the name.
                if(TextUtils.isEmpty(name)) {
                    return@launch
                }

                // myUid!! throws when there is no logged-in uid, and the catch swallows it, so
                // shareMedalListFlow stays unchanged.
                val request = GetMedalListGuestRequest(myUid!!)
                val data = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor("network", request.apiName)
                    val mtopResponseWrapper =
                        MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val xEagleeyeId =
                        mtopResponseWrapper.mtopResponse.headerFields["x-eagleeye-id"]
                    monitor.commit(
                        if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                        xEagleeyeId?.get(0),
                        mtopResponseWrapper.retCode,
                        mtopResponseWrapper.mtopResponse.retMsg,
                        null
                    )
                    if (!mtopResponseWrapper.isApiSuccess) {
                        throw TalvarioRemoteException(
                            mtopResponseWrapper.mtopResponse,
                            mtopResponseWrapper.mtopResponse.retMsg,
                            mtopResponseWrapper.retCode,
                            mtopResponseWrapper.response
                        )
                    }
                    JSON.parseObject(
                        mtopResponseWrapper.data.toString(),
                        MedalListGuestResponse::class.java
                    )
                }
                if (data != null) {
                    // Only a successfully parsed non-null response replaces the current share
                    // list.
                    shareMedalListFlow.value = data
                }

            } catch (e: Throwable) {

            }
        }
    }

    /**
     * The count is inserted as text into the medal_total_earned resource; for example, 3 fills the
     * placeholder with "3". A null size becomes the string "null" through Kotlin's toString on a
     * nullable value.
     */
    fun getMedelDescription(size: Int?): String {
        return String.format(
            AppGlobals.getApplication().getString(R.string.medal_total_earned),
            size.toString()
        )
    }

}
