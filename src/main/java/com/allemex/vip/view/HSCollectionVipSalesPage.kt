/*
 * Shows a VIP purchase screen with a horizontal list of SKUs, Google, card and PayPal pay buttons,
 * a terms link and a gift-code box. HSSaleViewModel supplies all data: onViewCreated calls
 * initView, which launches the flow collectors and builds the adapter, and then starts the view
 * model's queries. Clicks on SKUs, the apply button and the pay buttons go back to the view model.
 * The gift-code box is driven by the tvApplyStatus field, which is guarded by setTvApplyStatus,
 * and by the border and error look set in setSavePriceFlowErrorStatus; these two methods call each
 * other. A purchase event either finishes the activity after a success or opens a feedback
 * question after a failure.
 */
package com.allemex.vip.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.allemex.vip.R
import com.allemex.vip.databinding.HsCollectionVipSalesPageBinding
import com.allemex.vip.model.SelectableSKUData
import com.allemex.vip.utils.VipUtils
import com.allemex.vip.viewmodel.HSSaleViewModel
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.data.SkuType
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.justObserve
import com.talvario.android.common.onClick
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.stringRes
import com.talvario.base.components.BaseFragment
import com.talvario.commonview.CommonWidgetManager
import com.talvario.utils.PageTrackHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HSCollectionVipSalesPage : BaseFragment(R.layout.hs_collection_vip_sales_page) {

    companion object {
        fun newInstance(): HSCollectionVipSalesPage {
            return HSCollectionVipSalesPage()
        }
    }

    /**
     * Stays null until initView finds an attached activity; SKU lists are submitted through it
     * with a safe call.
     */
    var skuAdapter: SkuAdapter? = null

    /**
     * Scoped to this fragment's own viewModelStore, and the fragment arguments serve as the
     * saved-state defaults.
     */
    val vm: HSSaleViewModel by createViewModelLazy(
        HSSaleViewModel::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    /**
     * The four apply-button states: 0 means the box is empty, 1 means a code is typed, 2 means a
     * code was applied and the box is locked, and 3 means a code failed and may be entered again.
     */
    private val TV_APPLY_STATUS_CAN_NOT_APPLY = 0//卡券输入框未输入值
    private val TV_APPLY_STATUS_CAN_APPLY = 1//已经输入礼品卡或者gift card 

    private val TV_APPLY_STATUS_APPLIED = 2////礼品卡或者gift card应用成功以后卡券框置灰 

    private val TV_APPLY_STATUS_CAN_APPLY_RESET = 3////礼品卡或者gift card应用失败，出提示让重新输入礼品卡或者gift card

    /**
     * The three looks of the code box: 0 shows the saved price with a black border, 1 shows the
     * wrong-code text with a red border, and 2 shows a neutral grey border.
     */
    private val SAVE_PRICE_STATUS_NOT_ERROR = 0//卡券输入框无错误，即输入应用礼品卡优惠码成功

    private val SAVE_PRICE_STATUS_ERROR = 1//卡券输入框有错误，即输入应用礼品卡优惠码失败

    private val SAVE_PRICE_STATUS_RESET = 2////卡券输入框重置

    private var tvApplyStatus = TV_APPLY_STATUS_CAN_NOT_APPLY

    /**
     * Once the state is APPLIED, only CAN_APPLY_RESET can replace it. For example, from APPLIED, a
     * text edit that asks for CAN_APPLY is ignored, but an error that asks for CAN_APPLY_RESET is
     * accepted. From any other state, every status is accepted and drawn.
     */
    fun setTvApplyStatus(status: Int) {
        if (tvApplyStatus == TV_APPLY_STATUS_CAN_APPLY_RESET || status == TV_APPLY_STATUS_CAN_APPLY_RESET
            || tvApplyStatus != TV_APPLY_STATUS_APPLIED
        ) {
            tvApplyStatus = status
            changeTvApplyStatus(status)
        }
    }


    val binding: HsCollectionVipSalesPageBinding by FragmentViewBindingDelegate(
        this,
        HsCollectionVipSalesPageBinding::class.java
    )
    fun initView() {
        setTvApplyStatus(TV_APPLY_STATUS_CAN_NOT_APPLY)

        // The view model receives the trimmed text, which may be empty. Nothing is sent when the
        // fragment is detached from its activity.
        binding.tvApply.onClick {
            activity?.let { act ->
                vm.applyDiscountCode(act, binding.etGiftCode?.text?.toString()?.trim())
            }
        }
        binding.etGiftCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A code made only of spaces counts as empty, so it disables the apply button. Because
            // of the APPLIED guard, typing cannot unlock a code that has already been applied.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    setTvApplyStatus(TV_APPLY_STATUS_CAN_NOT_APPLY)
                } else {
                    setTvApplyStatus(TV_APPLY_STATUS_CAN_APPLY)

                }
            }
        })
        // Returning true consumes the keyboard action only when a code is present. With an empty
        // box, false leaves the default editor handling in place.
        binding.etGiftCode.setOnEditorActionListener { _, _, _ ->
            val etContent = binding.etGiftCode.text.toString().trim()
            if (!TextUtils.isEmpty(etContent)) {
                //点击应用礼品卡或者gift card
                val content = etContent.toString()
                activity?.let {
                    vm.applyDiscountCode(it, content)
                }
                true
            } else {
                false
            }
        }
        binding.etGiftCode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                //输入框获取焦点时无错误状态
                setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_NOT_ERROR)

            }
        }


        binding.paypal.text = HtmlCompat.fromHtml(
            getString(R.string.paypal_pay),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Some layouts lack paypalBottom. In those, the top PayPal button shows fixed bold italic
        // markup in place of the string resource.
        if (binding.paypalBottom == null) {
            binding.paypal.text = HtmlCompat.fromHtml(
                "<i><b>PayPal</b></i>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        binding.paypalBottom?.text = HtmlCompat.fromHtml(
            getString(R.string.paypal_pay),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // A non-empty applied code locks the box through the APPLIED state. An empty emission
        // changes nothing here.
        viewLifecycleOwner.lifecycleScope.launch {
            //监听礼品卡或者gift card应用成功
            vm.isDiscountAppliedCode.collect {
                if (!TextUtils.isEmpty(it)) {
                    setTvApplyStatus(TV_APPLY_STATUS_APPLIED)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            //监听礼品卡或者gift card应用成功后取消的金额
            vm.savePriceFlow.collect {
                binding.tvSavePrice.text = it
                // An empty saving text gives the neutral grey look. Any text shows the saved price
                // with the black border.
                if (TextUtils.isEmpty(it)) {
                    setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_RESET)
                } else {
                    setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_NOT_ERROR)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            //监听礼品卡或者gift card应用失败后的提示信息
            vm.savePriceFlowErrorFlow.collectLatest {
                if (it) {
                    setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_ERROR)
                } else {
                    setSavePriceFlowErrorStatus((SAVE_PRICE_STATUS_NOT_ERROR))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Google billing support is read as a snapshot each time PayPal support emits. The
            // card button shows a card label when either method is supported, with a short fixed
            // label in layouts without paypalBottom, and otherwise shows the generic buy label.
            vm.isPaypalBillingSupported.collect { paypalSupported ->
                binding.googlePay.isVisible = vm.isGoogleBillingSupported.value
                binding.cardPay.text =
                    when {
                        vm.isGoogleBillingSupported.value || paypalSupported -> {
                            if (binding.paypalBottom == null) {
                                "Card"
                            } else {
                                getString(R.string.stripe_pay_with_card)
                            }
                        }
                        else -> getString(R.string.vip_by_now)
                    }
                binding.paypal.isVisible =
                    paypalSupported
                // The bottom PayPal button replaces the top one only when Google billing is
                // unavailable, PayPal is available and the layout has the bottom button. In every
                // other case the bottom button stays hidden.
                if (!vm.isGoogleBillingSupported.value && paypalSupported && binding.paypalBottom != null) {
                    binding.paypal.isVisible = false
                    binding.paypalBottom?.isVisible = true
                } else {
                    binding.paypalBottom?.isVisible = false
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            vm.eventFlow.collect {
                // After a success, the loading dialog is hidden and the activity is finished
                // before the after-payment dialog is shown.
                if (it is PurchaseEvent.Complete) {
                    HSLoadingDialog.hide(activity)
                    HSToast.showShort(R.string.vip_pay_success)
                    activity?.finish()
                    VipUtils.showAppPayAfterDialog()
                } else if (it is PurchaseEvent.InProgress) {
                    HSToast.showShort(R.string.vip_paying)
                } else if (it is PurchaseEvent.Error) {
                    HSLoadingDialog.hide(activity)
                    // Client errors, business errors and user cancels all show a toast and open
                    // the feedback question. Any other cause is ignored.
                    when (it.cause) {
                        is PurchaseErrorType.ClientError -> {
                            HSToast.showShort(R.string.vip_pay_failure)
                            showFailQuestion()
                        }
                        is PurchaseErrorType.BusinessError -> {
                            HSToast.showShort(R.string.vip_pay_failure)
                            showFailQuestion()
                        }
                        PurchaseErrorType.UserCancel -> {
                            HSToast.showShort(R.string.vip_pay_cancel)
                            showFailQuestion()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        binding.googlePay.onClick {
            vm.googlePay(requireActivity())
        }
        binding.cardPay.onClick {
            vm.cardPay(requireActivity())
        }
        binding.paypal?.onClick {
            vm.paypalPay(requireActivity())
        }
        binding.paypalBottom?.onClick {
            vm.paypalPay(requireActivity())
        }
        //TERMS AND PRIVACY POLICY
        val vipAgreementLength = getString(R.string.vip_agreement_name)
        val vipAgreementFormat = getString(R.string.vip_agreement_format)
        // The agreement name is put in place of "{s}" and then located again so only that name is
        // clickable and coloured. For example, "Agree to {s}" with the name "Terms" gives "Agree
        // to Terms", and the span runs from index 9 to 14.
        val vipAgreementString = vipAgreementFormat.replace("{s}", vipAgreementLength)
        val vipSpannable = SpannableString(vipAgreementString)
        val startIndexAgreement = vipAgreementString.indexOf(vipAgreementLength)
        vipSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                vm.openAgreement(this@HSCollectionVipSalesPage.activity)
            }
        }, startIndexAgreement, startIndexAgreement + vipAgreementLength.length, 17)
        vipSpannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.black)),
            startIndexAgreement,
            startIndexAgreement + vipAgreementLength.length, 17
        )
        // Without LinkMovementMethod the ClickableSpan would not receive taps. The transparent
        // highlight hides the tap flash.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = vipSpannable
        binding.tvAgreement.highlightColor = Color.TRANSPARENT


        activity?.let {
            skuAdapter = SkuAdapter(it)
            binding.list.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = skuAdapter
                // With the item animator removed, list updates from selection changes are not
                // animated.
                itemAnimator = null
            }
        }
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts when it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiStateFlow.run {
                    // Only the first selected SKU drives the description. When none is selected,
                    // the description views keep their last state, but the list is still
                    // submitted.
                    justObserve(this@launch, { it.skus }) { itlist ->
                        itlist.firstOrNull { item ->
                            item.selected
                        }?.let {
                            var color = "#585858"
                            // For subscriptions, "$1" in the tip becomes the price and "$2"
                            // becomes the original price, and a missing value becomes an empty
                            // string.
                            if (it.data.skuType == SkuType.Subs) {
                                binding.tvSubsDesc.visibility = View.VISIBLE
                                binding.clGiftCodeDesc?.visibility = View.GONE
                                binding.tvSubsDesc.setTextColor(Color.parseColor("#585858"))
                                binding.tvSubsDesc.text =
                                    stringRes(R.string.hs_vip_subs_tips).replace(
                                        "\$1",
                                        it.data.price.orEmpty()
                                    ).replace("\$2", it.data.originPrice.orEmpty())
                                binding.tvSubsDesc.compoundDrawables.forEach { drawable ->
                                    (drawable as GradientDrawable?)?.setColor(Color.parseColor("#FFD428"))
                                }
                            } else if (it.data.briefMdsKeyValue.isNullOrEmpty()) {
                                binding.tvSubsDesc.visibility = View.GONE
                                // With no brief text, the gift-code description is hidden for a
                                // one-month SKU and shown for all other SKUs.
                                binding.clGiftCodeDesc?.visibility =
                                    if (it.data.month == 1) View.GONE else View.VISIBLE
                            } else {
                                // A brief colour without "#" gets one added, so "FF8800" becomes
                                // "#FF8800". A null colour keeps the default grey used for text
                                // and drawables.
                                val briefColor = it.data.briefColor
                                if (briefColor != null) {
                                    if (briefColor.contains("#")) {
                                        color = briefColor
                                    } else {
                                        color = "#$briefColor"
                                    }
                                }
                                binding.tvSubsDesc.compoundDrawables.forEach { drawable ->
                                    (drawable as GradientDrawable?)?.setColor(Color.parseColor(color))
                                }

                                binding.tvSubsDesc.text = it.data.briefMdsKeyValue
                                binding.tvSubsDesc.setTextColor(Color.parseColor(color))
                                binding.tvSubsDesc.visibility = View.VISIBLE
                                binding.clGiftCodeDesc?.visibility = View.GONE
                            }
                        }
                        // Runs after the description is updated and hands the whole list to the
                        // adapter, where SkuDiff works out the changes.
                        skuAdapter?.submitList(itlist)
                    }
                    justObserve(this@launch, { it.loadType }) {
                        binding.loading.setLoadType(it)
                    }
                    justObserve(this@launch, { it.isBilling }) {
                    }
                    // Each optional section is shown only when its field is non-null. The content
                    // button is hidden when its title is null or blank.
                    justObserve(this@launch, { it.appPayPageContent }) {
                        if (it.titleMdsKeyValue != null) {
                            binding.stylerDesc?.visibility = View.VISIBLE
                        }
                        if (it.briefMdsKeyValue != null) {
                            binding.tvDesc?.text = it.briefMdsKeyValue
                            binding.contentDesc?.visibility = View.VISIBLE
                        }
                        if (it.subTitleMdsKeyValue.isNullOrBlank()) {
                            binding.contentButton?.visibility = View.GONE
                        } else {
                            binding.contentButton?.visibility = View.VISIBLE
                            binding.contentButton?.text = it.subTitleMdsKeyValue
                        }
                    }
                }
            }

        }
        // Runs once, 200 ms after initView, and puts the code box in the neutral look. This
        // overrides any look the collectors set before then, though later emissions still change
        // it.
        lifecycleScope.launch {
            delay(200)
            setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_RESET)
        }

    }

    /**
     * Draws one apply state. States 1 and 3 look the same, but the guard in setTvApplyStatus
     * treats them differently. APPLIED also resets the border, then greys out and disables both
     * the button and the input.
     */
    fun changeTvApplyStatus(status: Int) {
        if (status == TV_APPLY_STATUS_CAN_NOT_APPLY) {
            binding.tvApply?.setBackgroundResource(R.drawable.hs_bg_gray_btn)
            binding.tvApply?.text = getString(R.string.hs_apply_mgm_styler)
            binding.tvApply?.isEnabled = false
            binding.etGiftCode?.isEnabled = true

        } else if (status == TV_APPLY_STATUS_CAN_APPLY || status == TV_APPLY_STATUS_CAN_APPLY_RESET) {
            binding.tvApply?.setBackgroundResource(R.drawable.hs_bg_black_btn)
            binding.tvApply?.text = getString(R.string.hs_apply_mgm_styler)
            binding.tvApply?.isEnabled = true
            binding.etGiftCode?.isEnabled = true
        } else if (status == TV_APPLY_STATUS_APPLIED) {
            setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_RESET)
            binding.tvApply?.setBackgroundResource(R.drawable.hs_bg_gray_btn)
            binding.tvApply?.text = getString(R.string.app_coupon_applied)
            binding.tvApply?.isEnabled = false
            binding.etGiftCode?.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the page view and a popup exposure event. The purchase path comes from the
        // fragment arguments and may be null.
        PageTrackHelper.track(this, "member_purchase", "a21deg.b49026056")
        AnalyticsUtils.getInstance().trackExposureEvent(
            "member_purchase", "popup", mapOf("purchase_path" to arguments?.getString("purchase_path"))
        )
        binding.tvPricingCtn2.text = HtmlCompat.fromHtml(
            getString(
                com.allemex.vip.R.string.hs_aigc_pricing_ctn2
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // initView runs first so the collectors and the adapter are in place before the queries
        // start.
        binding.stylerDesc?.setOutlineCorner(22)
        initView()
        querySku()
        queryContent()
        queryModel()
    }

    fun queryModel() {
        vm.queryModel()
    }


    /**
     * Waits until the fragment is resumed before showing the dialog. The selected index picks the
     * reason text from ss.
     */
    fun showFailQuestion() {
        lifecycleScope.launchWhenResumed {
            val ss = arrayOf(
                getString(R.string.pay_feedback_cannot_bind_gpcard),
                getString(R.string.pay_feedback_dont_want_create_gpaccount),
                getString(R.string.pay_feedback_reason_gp_account),
                getString(R.string.pay_feedback_no_card),
                getString(R.string.pay_feedback_expensive)
            )
            CommonWidgetManager.defaultDialogKit().alertSelection(
                activity,
                ss,
                getString(R.string.pay_feedback_title)
            ) {
                // The chosen reason is sent as the feedback title and also under the payFeedback
                // key, with the PAY_FEEDBACK type and no attachments.
                val property = LinkedHashMap<String, String>()
                val title = ss.get(it)
                property["payFeedback"] = title
                lifecycleScope.launch {
                    HSToast.showShort(R.string.pay_feedback_thanks)
                    // The profile API is looked up from ApiCenter's map by its interface class.
                    val api = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
                    api.feedback(
                        emptyList(), title, "PAY_FEEDBACK", property
                    )
                }
            }

        }
    }

    fun querySku() {
        vm.querySku()
    }

    fun queryContent() {
        vm.queryContent()
    }

    /**
     * 设置有效优惠礼品卡或者gift card的状态
     */
    fun setSavePriceFlowErrorStatus(status: Int) {
        // Each status sets the wrong-code text, the saved-price text and the border together, so
        // the three always match. An unknown status changes nothing.
        if (status == SAVE_PRICE_STATUS_NOT_ERROR) {
            binding.tvWrongCode.visibility = View.GONE
            binding.tvSavePrice.visibility = View.VISIBLE
            binding.llGiftCode.setBackgroundResource(R.drawable.hs_edittext_border_black_color)
        } else if (status == SAVE_PRICE_STATUS_ERROR) {
            binding.tvWrongCode.visibility = View.VISIBLE
            binding.tvSavePrice.visibility = View.GONE
            binding.llGiftCode.setBackgroundResource(R.drawable.hs_edittext_border_red_color)
            // In the error branch, focus is cleared before the apply state changes. Focusing the
            // box again brings back the no-error look through the focus listener.
            binding.etGiftCode.clearFocus()
            setTvApplyStatus(TV_APPLY_STATUS_CAN_APPLY_RESET)
            binding.tvSavePrice.text = ""
        } else if (status == SAVE_PRICE_STATUS_RESET) {
            binding.tvWrongCode.visibility = View.GONE
            binding.tvSavePrice.visibility = View.VISIBLE
            binding.llGiftCode.setBackgroundResource(R.drawable.hs_edittext_border_gray_color)

        }
    }

    /**
     * This is an inner class so its view holders can reach the fragment's view model, binding and
     * apply state.
     */
    inner class SkuAdapter(val context: Context) :
        ListAdapter<SelectableSKUData, SkuViewHolder>(SkuDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
            return SkuViewHolder(SKUItemView(context))
        }

        override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
            val data = getItem(position)
            holder.setData(data)
        }
    }

    inner class SkuViewHolder(val skuItemView: SKUItemView) : RecyclerView.ViewHolder(skuItemView) {
        /**
         * The click listener is set again on every bind, so it always uses the data bound most
         * recently. The adapter position is read at click time.
         */
        fun setData(data: SelectableSKUData) {
            skuItemView.setData(data)
            skuItemView.binding.card.onClick {
                activity?.let {
                    // The current code is passed only when it has been applied. In any other state
                    // the code is null, so a typed but unapplied code is not used for the
                    // selection.
                    vm.select(
                        it,
                        bindingAdapterPosition,
                        data,
                        if (tvApplyStatus != TV_APPLY_STATUS_APPLIED) null else binding.etGiftCode?.text.toString()
                            .trim()
                    )
                }
            }
        }

    }

    object SkuDiff : DiffUtil.ItemCallback<SelectableSKUData>() {
        override fun areItemsTheSame(
            oldItem: SelectableSKUData, newItem: SelectableSKUData
        ): Boolean {
            // Two items count as the same only when both SKU and price match, so a price change
            // makes DiffUtil treat the row as removed and inserted rather than updated.
            return oldItem.data.sku == newItem.data.sku && oldItem.data.price == newItem.data.price
        }

        override fun areContentsTheSame(
            oldItem: SelectableSKUData, newItem: SelectableSKUData
        ): Boolean {
            // Contents are compared with equals on SelectableSKUData, which includes the selected
            // flag, so a change in selection rebinds the row.
            return oldItem == newItem
        }
    }
}
