/*
 * Keeps the design screen's banner list as a StateFlow. Two built-in banners are set at once, then
 * replaced by any non-empty list the repository emits. The list is rebuilt at start, on each
 * language-change bus event and whenever the profile's vip value changes. The same view model also
 * listens for results of survey "fill_survey_01", sends the occupation and purpose answers to the
 * server, shows a toast on success and logs an analytics click. All collectors run in
 * viewModelScope, so they end when the view model is cleared.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.LanguageChangeEvent
import com.allemex.businessimpl.constants.SchemeConstants
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.mvi.data.BannerRepository
import com.valrinor.hsdesign.mvi.data.model.DesignBannerItem
import com.valrinor.hsdesign.model.request.OccupationUpdate2Request
import com.valrinor.hsdesigncore.widget.survey.HSSurveyFilterUpdateEvent
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.ext.myProfileModelFlow
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.valrinor.HSSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DesignViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _bannerItems = MutableStateFlow<List<DesignBannerItem>>(emptyList())
    val bannerItems: StateFlow<List<DesignBannerItem>> = _bannerItems.asStateFlow()
    /**
     * The repository is given viewModelScope, so its work is tied to this view model's life.
     */
    private val repository = BannerRepository(viewModelScope)

    init {
        initBanners()

        HSBus.busImpl
            .bus
            .filterIsInstance<LanguageChangeEvent>()
            .onEach {
                // Passes useCache = false to the repository, unlike the other calls, which use the
                // default true.
                initBanners(false)
            }.launchIn(viewModelScope)


        HSBus.busImpl
            .bus
            .filterIsInstance<HSSurveyFilterUpdateEvent>()
            .filter { it.key == "fill_survey_01" }
            .onEach { event ->
                val answersByCluster = event.result.groupBy { it.clusterId }
                // Only the first answer in each cluster is used; a missing cluster gives null.
                val occupation = answersByCluster["occupation"]?.get(0)?.value
                val purpose = answersByCluster["purpose"]?.get(0)?.value
                // isEmpty is true for both null and "", so the !! below cannot throw.
                if (TextUtils.isEmpty(occupation) || TextUtils.isEmpty(purpose))
                    return@onEach

                val request = OccupationUpdate2Request(occupation!!, purpose!!)

                // flowOn(Dispatchers.Default) below applies to this upstream onEach, so the
                // request and toast call run on Default rather than the collecting dispatcher.
                val response = request.sendRaw()
                if (response.isApiSuccess) {
                    // The toast depends on success, but the analytics event below is logged
                    // whether or not the request succeeded.
                    HSToast.showShort(R.string.tool_submission_success)
                }

                AnalyticsUtils.getInstance()
                    .trackClickEvent(
                        "design_main",
                        "user_tag_survey_sumit",
                        mapOf(
                            "user_id" to HSSessionManager.getInstance().session.uid,
                            "answer_id" to purpose
                        )
                    )

            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).myProfileModelFlow
            .distinctUntilChangedBy { profileModel ->
                profileModel.vip
            }.onEach {
                // distinctUntilChangedBy lets the first profile through, then only emissions whose
                // vip differs from the previous one, e.g. false, false, true rebuilds twice.
                initBanners()
            }.launchIn(viewModelScope)
    }


    fun initBanners(useCache: Boolean = true) {
        // Read synchronously so the default VIP banner's button label matches the current profile.
        val isVip =
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileIsVip()
        // Defaults are published before the repository answers, so the screen has banners even if
        // the repository never emits.
        _bannerItems.value = listOf(
            DesignBannerItem(
                id = "1",
                image = R.drawable.vipbg,
                subTitle = R.string.vip_styler_membership.stringRes(),
                mainTitle = R.string.vip_unlock_items.stringRes(),
                btnText = isVip.let { resIsVip ->
                    if (resIsVip) {
                        // VIP users see the renew label, others the upgrade label.
                        R.string.vip_renew_plan.stringRes()
                    } else
                        R.string.vip_upgrade_now.stringRes()
                },
                btnColor = "#FFFF7434",
                tagText = R.string.vip_discount_percent.stringRes(),
                jumpUrl = "appscheme://m.designapp.example/purchase?path=design_main_click_banner", backgroundImage = null,
                fontColor = null, subTitleMdsKeyValue = null, resourceCode = null
            ), DesignBannerItem(
                id = "2",
                image = R.drawable.webbg,
                subTitle = R.string.slider_subtitle.stringRes(),
                mainTitle = R.string.slider_title.stringRes(),
                btnText = R.string.slider_button.stringRes(),
                btnColor = "#FF396EFE",
                jumpUrl = SchemeConstants.getWebUrl(), tagText = null, backgroundImage = null,
                fontColor = null, subTitleMdsKeyValue = null, resourceCode = null
            )
        )
        repository.getBannerItems(useCache)
        // Each call starts another collector in viewModelScope; earlier collectors keep running
        // until the scope is cleared.
        viewModelScope.launch {
            repository.designBannerItem.collect { res ->
                if (res.isNotEmpty()) {
                    // An empty emission is ignored, so the previous list (possibly the defaults)
                    // stays.
                    _bannerItems.value = res
                }
            }
        }
    }

}
