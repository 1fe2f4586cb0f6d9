/*
 * Shows a design-function header with quick start, shoot-design and AR entries, plus a close
 * button. Each tap logs a "design_pop" click event whose source_page comes from the params stored
 * in the arguments. newInstance puts those params into the arguments Bundle and sets a 300 ms
 * Slide transition, and utParams reads them back lazily. Close passes the exit on to the nearest
 * parent that implements IRoomListNavController.
 */
package com.valrinor.hsdesign.widget

import android.os.Bundle
import android.view.View
import androidx.transition.Slide
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.LayoutDesignFunctionSelectorBinding
import com.valrinor.hsdesign.mvi.view.state.DesignFunctionHeaderUiState
import com.valrinor.hsdesignapi.interf.IRoomListNavController
import com.valrinor.hsdesignapi.model.DesignFunctionSelectorUtParams
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.ApiCenter
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper

class DesignFunctionSelector : BaseFragment(R.layout.layout_design_function_selector) {

    val viewBinding by FragmentViewBindingDelegate(this, LayoutDesignFunctionSelectorBinding::class.java)

    /**
     * Looked up once, on first click, and may be null; the ?. call then makes close log its event
     * without leaving.
     */
    val navController by lazy {
        FragmentHelper.findInstanceParent(this, IRoomListNavController::class.java)
    }

    /**
     * Null when arguments are missing or hold another type; every event then sends an empty
     * source_page.
     */
    val utParams by lazy {
        arguments?.getSerializable(URL_PARAMS_UTPARAMS) as? DesignFunctionSelectorUtParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.ivFunctionSelectorClose.setOnClickListener {
            AnalyticsUtils.getInstance()
                .trackClickEvent("design_pop", "close", mapOf("source_page" to (utParams?.sourcePage ?: "")))
            navController?.navExit()
        }

        // Each callback only logs an event. For quick start, new_user is hideV1 as text, so a
        // missing profile or field sends the string "null".
        viewBinding.dvFunctionHeader.bindData(
            viewLifecycleOwner,
            DesignFunctionHeaderUiState(beforeClickQuickStart = {
                val hideV1 = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).myProfileModel?.hideV1
                AnalyticsUtils.getInstance()
                    .trackClickEvent(
                        "design_pop", "click_template", mapOf(
                            "new_user" to hideV1.toString(),
                            "source_page" to (utParams?.sourcePage ?: "")
                        )
                    )
            },
                beforeClickShootDesign = {
                    AnalyticsUtils.getInstance()
                        .trackClickEvent("design_pop", "shoot_design", mapOf("source_page" to (utParams?.sourcePage ?: "")))
                }, beforeClickAr = {
                    AnalyticsUtils.getInstance()
                        .trackClickEvent("design_pop", "ar", mapOf("source_page" to (utParams?.sourcePage ?: "")))
                })
        )
    }

    companion object {

        /**
         * Same key for writing in newInstance and reading in utParams; both must agree.
         */
        private const val URL_PARAMS_UTPARAMS = "__FUNCTION_SELECTOR_UTPARAMS"

        fun newInstance(params: DesignFunctionSelectorUtParams?): DesignFunctionSelector {
            return DesignFunctionSelector().apply {
                // One Slide instance serves as both enter and exit transition.
                val transition = Slide().setDuration(300)
                enterTransition = transition
                exitTransition = transition
                arguments = Bundle().apply {
                    // A null params value is stored as null, and utParams then yields null.
                    putSerializable(URL_PARAMS_UTPARAMS, params)
                }
            }
        }
    }
}
