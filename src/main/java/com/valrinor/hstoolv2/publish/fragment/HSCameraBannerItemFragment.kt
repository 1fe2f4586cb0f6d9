/*
 * Shows one banner page built from an HSCameraBannerItem. newInstance puts the item into the
 * arguments under "HSCameraBannerItem". viewModels() builds the view model with those arguments as
 * its SavedStateHandle defaults, so the same key yields the item as a flow. onViewCreated collects
 * that flow and fills in the background image, the animated image and the text.
 */
package com.valrinor.hstoolv2.publish.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsFragmentCameraBannerItemBinding
import com.valrinor.hstoolv2.publish.model.HSCameraBannerItem
import com.talvario.android.binding.viewBindings2
import com.taobao.phenix.request.SchemeInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

//轮播图的单页：背景图、动图和文字
class HSCameraBannerItemFragment : Fragment(R.layout.hs_fragment_camera_banner_item) {

    val viewBinding by viewBindings2(HsFragmentCameraBannerItemBinding::bind)

    val viewModel: HSCameraBannerItemViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection ends when the view is destroyed and restarts for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bannerItem.collect {
                viewBinding.ivBg.setImageUrl(SchemeInfo.wrapRes(it.picImg))
                viewBinding.ivGif.setSkipAutoSize(true)
                viewBinding.ivGif.setImageUrl(SchemeInfo.wrapRes(it.picGif))
                // picTxt is a string resource id, resolved here through getString.
                viewBinding.tvTxt.setText(getString(it.picTxt))
            }
        }
    }

    companion object {
        fun newInstance(item: HSCameraBannerItem): HSCameraBannerItemFragment {
            val fragment = HSCameraBannerItemFragment()
            val bundle = Bundle()
            bundle.putSerializable("HSCameraBannerItem", item)
            fragment.arguments = bundle
            return fragment
        }
    }

    class HSCameraBannerItemViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

        companion object {
        }

        /**
         * The key must match the one used in newInstance; if the key is absent, the LiveData holds
         * no value and the flow emits nothing.
         */
        val bannerItem = savedStateHandle.getLiveData<HSCameraBannerItem>("HSCameraBannerItem").asFlow()

    }
}
