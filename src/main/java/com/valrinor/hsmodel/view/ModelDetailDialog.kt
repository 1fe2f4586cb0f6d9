/*
 * Shows one model in a dialog fragment. start puts the model in the arguments, and onViewCreated
 * reads it back and binds the image, name, collected icon and VIP button.
 */
package com.valrinor.hsmodel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import com.allemex.vip.HSVip
import com.valrinor.hsmodel.ModelManager
import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.databinding.DialogModelDetailBinding
import com.valrinor.hsmodel.model.ModelInfo
import com.talvario.android.common.appScope
import com.talvario.android.common.onClick
import com.talvario.base.utils.ActivityHelper
import kotlinx.coroutines.launch

/** One model large: image, name, collect to a board, and the VIP entry for a paid model. */
class ModelDetailDialog : AppCompatDialogFragment() {
    lateinit var binding: DialogModelDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogModelDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model argument the dialog dismisses itself before binding anything.
        val model = arguments?.getSerializable("model") as ModelInfo? ?: return dismissAllowingStateLoss()
        binding.image.setImageUrl(model.image ?: "")
        binding.tvName.text = model.name ?: ""
        // Only collected == true shows the filled icon; null counts as not collected, as does
        // false.
        binding.imgCollected.setImageResource(if (model.collected == true) R.drawable.ic_icon_collected else R.drawable.ic_icon_uncollected)
        binding.vipBtn.visibility = if (model.needPay == true) View.VISIBLE else View.GONE
        binding.vipBtn.onClick { HSVip.showVipSalesPage("model_detail") }
        binding.close.onClick { dismissAllowingStateLoss() }
        // Tapping the collect icon closes the dialog first, then runs collectModel on appScope
        // rather than on a scope of this dialog.
        binding.imgCollected.onClick {
            dismissAllowingStateLoss()
            appScope.launch { ModelManager.collectModel(model, null, "model_detail") }
        }
    }

    companion object {
        fun start(model: ModelInfo) {
            // Nothing is shown when the current activity is not a FragmentActivity.
            val activity = ActivityHelper.getCurrentActivity() as? FragmentActivity ?: return
            // The model travels as a Serializable argument, which the fragment manager keeps when
            // it recreates the dialog.
            ModelDetailDialog().apply { arguments = Bundle().apply { putSerializable("model", model) } }
                .show(activity.supportFragmentManager, "MODEL_DETAIL_DIALOG")
        }
    }
}
