/*
 * Shows a purchase dialog that lists subscription SKUs, takes a discount code, offers Google Pay,
 * card and PayPal payment, and auto-scrolls a strip of model previews. The companion's show()
 * attaches the dialog to the current activity. onViewCreated then sizes the window by orientation,
 * wires the views and asks HSSaleViewModel for SKUs, content and models. The UI is driven by
 * collecting the view model's flows: uiStateFlow fills the adapters, savePriceFlow and
 * savePriceFlowErrorFlow move the code field between the applied and error states, and eventFlow
 * reacts to purchase outcomes. Two small state machines, tvApplyStatus and the save-price border
 * status, call into each other.
 */
package com.allemex.vip.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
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
import com.allemex.vip.adapter.VipDialogModelListAdapter
import com.allemex.vip.databinding.HsVipSalesPageBinding
import com.allemex.vip.model.SelectableSKUData
import com.allemex.vip.viewmodel.HSSaleViewModel
import com.valrinor.billing.data.PurchaseErrorType
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.toDp
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.utils.PageTrackHelper
import com.taobao.android.nav.Nav
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HSVipSalesPage : AppCompatDialogFragment(R.layout.hs_vip_sales_page) {

    companion object {
        /**
         * Does nothing when the current activity is not an AppCompatActivity. The purchase_path
         * argument is read back in onViewCreated for exposure tracking.
         */
        fun show(purchasePath: String) {
            (ActivityHelper.getCurrentActivity() as? AppCompatActivity)
                ?.supportFragmentManager
                ?.let { fm ->
                    val dialog = HSVipSalesPage()
                    val bundle = Bundle()
                    bundle.putString("purchase_path", purchasePath)
                    dialog.arguments = bundle
                    dialog.show(fm, "HSVipSalesPage")
                }
        }
    }

    /**
     * Holds the running auto-scroll subscription so that startScroll and onDestroy can dispose it.
     * It is null while no scroll runs.
     */
    private var mAutoTask: Disposable? = null
    /**
     * Touch-down coordinates and time on modelList, compared on touch-up to tell a tap from a
     * drag.
     */
    private var x = 0
    private var y = 0
    private var clickDownTimemills: Long = 0

    /**
     * Scoped to this dialog's own ViewModelStore, so the view model lives as long as the fragment
     * and is not shared with the host activity.
     */
    private val vm: HSSaleViewModel by createViewModelLazy(
        HSSaleViewModel::class,
        { this.viewModelStore },
        factoryProducer = { this.defaultViewModelProviderFactory }
    )


    /**
     * Border states of the gift code box: black border, red border with the wrong-code text, and
     * the neutral gray border.
     */
    private val SAVE_PRICE_STATUS_NOT_ERROR = 0
    private val SAVE_PRICE_STATUS_ERROR = 1
    private val SAVE_PRICE_STATUS_RESET = 2

    /**
     * Apply button states. CAN_APPLY_RESET looks the same as CAN_APPLY but is the only value
     * allowed to leave APPLIED.
     */
    private val TV_APPLY_STATUS_CAN_APPLY = 1
    private val TV_APPLY_STATUS_APPLIED = 2
    private val TV_APPLY_STATUS_CAN_APPLY_RESET = 3
    private val TV_APPLY_STATUS_CAN_NOT_APPLY = 0
    private var tvApplyStatus = TV_APPLY_STATUS_CAN_NOT_APPLY

    private fun setTvApplyStatus(status: Int) {
        // While the status is APPLIED, every request except CAN_APPLY_RESET is dropped. For
        // example, once a code is applied, a text change that asks for CAN_APPLY leaves the button
        // on "applied". The error path first sets CAN_APPLY_RESET, and after that its setText("")
        // can move the status to CAN_NOT_APPLY.
        if (tvApplyStatus != TV_APPLY_STATUS_CAN_APPLY_RESET && status != TV_APPLY_STATUS_CAN_APPLY_RESET && tvApplyStatus == TV_APPLY_STATUS_APPLIED) {
            return
        }
        tvApplyStatus = status
        changeTvApplyStatus(status)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setStyle has to run before the dialog is created, so it is called here and not in
        // onViewCreated.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HSDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageTrackHelper.track(this, "member_purchase", "a21deg.b49026056")
        AnalyticsUtils.getInstance().trackExposureEvent(
            "member_purchase", "popup", mapOf("purchase_path" to arguments?.getString("purchase_path"))
        )

        binding.stylerDesc?.setOutlineCorner(22)

        requireDialog().window?.let {
            val dialogWindow = it.decorView
            dialogWindow.setPadding(0, 0, 0, 0)
            it.setBackgroundDrawableResource(R.drawable.hs_transparent_placeholder)
            val lp = it.attributes
            // Landscape gets a fixed 670dp centred window. Portrait gets a full-width window
            // pinned to the bottom. Any other orientation value keeps the theme's default size.
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // landscape
                    lp.width = 670.toDp()
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.CENTER
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    // portrait
                    // 设置需要的宽高
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.BOTTOM
                }
            }
            it.attributes = lp
        }
        // The views and collectors are set up before the three queries start, so the first results
        // already have adapters and collectors to land in.
        initView()
        querySku()
        queryContent()
        queryModel()
    }

    private fun initView() {
        setTvApplyStatus(TV_APPLY_STATUS_CAN_NOT_APPLY)
        // Sends the trimmed code text. The text can be null or empty here, and the view model
        // decides what to do with it.
        binding.tvApply.onClick {
            (activity)?.let { fa ->
                vm.applyDiscountCode(fa, binding.etGiftCode?.text?.toString()?.trim())
            }
        }
        binding.etGiftCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank input disables the button and any other text enables it, unless the
                // APPLIED guard in setTvApplyStatus keeps the current state.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    setTvApplyStatus(TV_APPLY_STATUS_CAN_NOT_APPLY)
                } else {
                    setTvApplyStatus(TV_APPLY_STATUS_CAN_APPLY)
                }
            }
        })
        binding.etGiftCode.setOnEditorActionListener { _, _, _ ->
            val s: String = binding.etGiftCode.text.toString().trim()
            // The editor action is consumed only when there is a code to apply. Returning false
            // for empty input leaves the keyboard's default handling in place.
            if (!TextUtils.isEmpty(s)) {
                val code: String = s
                (activity)?.let { fra -> vm.applyDiscountCode(fra, code) }
                return@setOnEditorActionListener true
            }
            false
        }
        binding.etGiftCode.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_NOT_ERROR)
            }
        }

        binding.paypal.text = HtmlCompat.fromHtml(getString(R.string.paypal_pay), HtmlCompat.FROM_HTML_MODE_COMPACT)

        // Layouts without a bottom PayPal button show the PayPal label on the main button in place
        // of the string resource.
        if (binding.paypalBottom == null) {
            binding.paypal.text = HtmlCompat.fromHtml(
                "<i><b>PayPal</b></i>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        binding.paypalBottom?.text = HtmlCompat.fromHtml(getString(R.string.paypal_pay), HtmlCompat.FROM_HTML_MODE_COMPACT)
        //订阅折扣码兑换的结果
        lifecycleScope.launch {
            // An empty code is the start value or the reset before an applied code; a failed apply
            // comes through savePriceFlowErrorFlow.
            vm.isDiscountAppliedCode.collect { code ->
                if (code.isNotEmpty()) HSToast.showLong(R.string.sale_code_applied)
            }
        }

        lifecycleScope.launch {
            vm.savePriceFlow.collect {
                // The empty start value is no applied code; every later value is a successful
                // apply, so the button switches to the applied label and the input is disabled.
                if (it.isEmpty()) return@collect
                // A successful apply hides any earlier wrong-code state before it shows the saving
                // text.
                setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_NOT_ERROR)
                binding.tvSavePrice.text = it
                setTvApplyStatus(TV_APPLY_STATUS_APPLIED)
            }
        }
        lifecycleScope.launch {
            // false values are ignored. A true value shows the toast, turns the border red,
            // empties the field and shows the wrong-code hint in it. It then re-enables the button
            // directly, because the empty text has set the status to CAN_NOT_APPLY.
            vm.savePriceFlowErrorFlow.collectLatest { error ->
                if (!error) return@collectLatest
                HSToast.showLong(R.string.hs_wrong_giftcode_msg)
                val hint = getString(R.string.hs_wrong_code)
                binding.etGiftCode.let { etGiftCode ->
                    setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_ERROR)
                    etGiftCode.setText("")
                    if (hint != null) etGiftCode.setHint(hint)
                }
                binding.tvApply.text = getString(R.string.hs_apply_mgm_styler)
                binding.tvApply.isEnabled = true
            }
        }
        lifecycleScope.launch {
            // Both PayPal buttons are shown or hidden together, and either one may be missing from
            // the layout.
            vm.isPaypalBillingSupported.collect { supported ->
                if (supported) {
                    binding.paypal?.visibility = View.VISIBLE
                    binding.paypalBottom?.visibility = View.VISIBLE
                } else {
                    binding.paypal?.visibility = View.GONE
                    binding.paypalBottom?.visibility = View.GONE
                }
            }
        }
        // Purchase events are collected only while the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            vm.eventFlow.collect {
                // Success closes the loading dialog and then the purchase dialog.
                if (it is PurchaseEvent.Complete) {
                    HSLoadingDialog.hide(activity)
                    HSToast.showShort(R.string.vip_pay_success)
                    dismiss()
                } else if (it is PurchaseEvent.InProgress) {
                    HSToast.showShort(R.string.vip_paying)
                } else if (it is PurchaseEvent.Error) {
                    HSLoadingDialog.hide(activity)
                    // Client errors, business errors and user cancels each show a toast and then
                    // the payment feedback survey. Any other error cause only hides the loading
                    // dialog.
                    when (it.cause) {
                        is PurchaseErrorType.ClientError, is PurchaseErrorType.BusinessError -> {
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
            val act = requireActivity()
            vm.googlePay(act)
        }
        binding.cardPay.onClick {
            val act = requireActivity()
            vm.cardPay(act)
        }
        binding.paypal?.onClick {
            val act = requireActivity()
            vm.paypalPay(act)
        }
        binding.paypalBottom?.onClick {
            val act = requireActivity()
            vm.paypalPay(act)
        }
        binding.imgClose.onClick {
            vm.trackClose()
            dismiss()
        }
        // Tap detection on the model strip: a touch that moves less than 10 px on each axis and
        // lasts under 300 ms opens the model package list. For example, down at (100,50) and up
        // 200 ms later at (105,52) counts as a tap. The listener returns false so that the
        // RecyclerView still handles scrolling.
        binding.modelList?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    clickDownTimemills = System.currentTimeMillis()
                    x = event.x.toInt()
                    y = event.y.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    val up = System.currentTimeMillis()
                    val offsetTime = up - clickDownTimemills
                    if (abs(event.x - x) < 10 && abs(event.y - y) < 10 && offsetTime < 300) {
                        Nav.from(v.context)
                            .toUri("designapp://m.designapp.example/modelPackageList")
                    }
                }
            }
            false
        }
        //协议
        val agreementName = getString(R.string.vip_agreement_name)
        val vipAgreementTemplate = getString(R.string.vip_agreement_format)
        // The {s} placeholder in the template is replaced by the agreement name. The name is then
        // found in the result so that the click and colour spans cover exactly that substring.
        val vipAgreementText = vipAgreementTemplate.replace("{s}", agreementName)
        val spString = SpannableString(vipAgreementText)
        val startIndex = vipAgreementText.indexOf(agreementName)
        spString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                vm.openAgreement(activity)
            }

        }, startIndex, startIndex + agreementName.length
            , Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spString.setSpan(ForegroundColorSpan(resources.getColor(R.color.black)), startIndex, startIndex + agreementName.length
            , Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what routes touches to the ClickableSpan. A highlight colour of 0
        // removes the tinted background shown on press.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = spString
        binding.tvAgreement.highlightColor = 0

        // Both adapters are created only when the fragment has an activity. Otherwise they stay
        // null and the collectors below skip them through the safe calls.
        activity?.let {
            skuAdapter = SkuAdapter(it)
            modelAdapter = VipDialogModelListAdapter(it)
            binding.list.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = skuAdapter
                itemAnimator = null
            }
            binding.modelViewPager?.apply {
                adapter = modelAdapter
            }
            binding.modelList?.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = modelAdapter
                itemAnimator = null
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The offsets are computed again for each child from the screen width, so
                        // the same right gap is applied after every item, and the first item also
                        // gets a left margin.
                        val metrics: DisplayMetrics = (parent.context.resources.displayMetrics)
                        val width = metrics.widthPixels
                        when (parent.resources.configuration.orientation) {
                            Configuration.ORIENTATION_LANDSCAPE -> {
                                val count = parent.adapter?.itemCount ?: return
                                if (parent.getChildAdapterPosition(view) == 0) {
                                    outRect.left = 30.toDp()
                                }
                                // In landscape, about 2.8 items fill the width minus 140dp. wrap
                                // is the leftover width after count items and 60dp. The gap is
                                // 20dp when wrap leaves more than that per gap, and otherwise wrap
                                // is split evenly. With a single item (seg 0) the right offset is
                                // 0.
                                val itemWidth = (width - 140.toDp()) / 2.8f
                                val wrap = width - itemWidth * count - 60.toDp()
                                val seg = count - 1
                                outRect.right = when {
                                    seg == 0 -> 0
                                    wrap > seg * 20.toDp() -> 20.toDp()
                                    else -> (wrap / seg).toInt()
                                }
                            }
                            Configuration.ORIENTATION_PORTRAIT -> {
                                // In portrait, each item is treated as 73dp plus the wider of two
                                // sample label widths. The left margin centres about 2.8 such
                                // items after 16dp.
                                val itemWidth = (65.toDp() + 8.toDp()).toFloat()
                                val count = parent.adapter?.itemCount ?: return
                                val measure = Paint().also { it.textSize = 12.toDp().toFloat() }.measureText("SAVE 20%")
                                val textWidth = Paint().also { it.textSize = 14.toDp().toFloat() }.measureText("500+ Models, 120 Designs Weekly")
                                val leftMargin = (16.toDp() + (width - (itemWidth + measure + 30.toDp()) * 2.8f) / 2)
                                // With fewer than three items the right gap takes all remaining
                                // width. From three items up it is the width left after the first
                                // item, but never less than 20dp.
                                outRect.right = if (count < 3) {
                                    (width - (itemWidth + maxOf(textWidth, measure)) * count - leftMargin - 16.toDp()).toInt()
                                } else {
                                    val rightMargin = 20.toDp()
                                    (width - (leftMargin + itemWidth + maxOf(textWidth, measure))).toInt().coerceAtLeast(rightMargin)
                                }
                                if (parent.getChildAdapterPosition(view) == 0) {
                                    outRect.left = leftMargin.toInt()
                                }
                            }
                        }

                    }
                })
            }
        }

        lifecycleScope.launch {
            vm.uiStateFlow.collect {
                // Each UI state replaces the SKU list through DiffUtil and updates the loading
                // view.
                skuAdapter?.submitList(it.skus)
                binding.loading.setLoadType(it.loadType)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // distinctUntilChanged keeps an identical model list from restarting the
                // auto-scroll. repeatOnLifecycle cancels collection below STARTED and restarts it
                // when the fragment is started again.
                vm.uiStateFlow.map { it.models }.distinctUntilChanged().collectLatest {
                    if (it.isEmpty()){
                        binding.modelList?.isVisible = false
                    }else{
                        binding.modelList?.isVisible = true
                        modelAdapter?.updateData(it)
                        // Every new non-empty list restarts auto-scroll from scratch, and the
                        // pager callback is reloaded before it is registered.
                        startScroll()
                        if (binding.modelViewPager != null){
                            modelViewPagerChangeCallback.reload()
                            binding.modelViewPager?.registerOnPageChangeCallback(modelViewPagerChangeCallback)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Runs about 200 ms after setup and puts the border back to gray. This overrides the
            // black border the focus listener sets if the field takes focus as the dialog opens.
            delay(200)
            setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_RESET);
        }

    }

    /**
     * Only changes borders and visibility, except in the ERROR state. There it also clears focus,
     * empties the saving text and sets CAN_APPLY_RESET, so that the APPLIED guard lets the button
     * come back.
     */
    private fun setSavePriceFlowErrorStatus(status: Int) {
        if (status == SAVE_PRICE_STATUS_NOT_ERROR) {
            binding.tvWrongCode.visibility = View.GONE
            binding.tvSavePrice.visibility = View.VISIBLE
            binding.llGiftCode.setBackgroundResource(R.drawable.hs_edittext_border_black_color)
        } else if (status == SAVE_PRICE_STATUS_ERROR) {
            binding.tvWrongCode.visibility = View.VISIBLE
            binding.tvSavePrice.visibility = View.GONE
            binding.llGiftCode.setBackgroundResource(R.drawable.hs_edittext_border_red_color)
            binding.etGiftCode.clearFocus()
            setTvApplyStatus(TV_APPLY_STATUS_CAN_APPLY_RESET)
            binding.tvSavePrice.text = ""
        } else if (status == SAVE_PRICE_STATUS_RESET) {
            binding.tvWrongCode.visibility = View.GONE
            binding.tvSavePrice.visibility = View.VISIBLE
            binding.llGiftCode.setBackgroundResource(R.drawable.hs_edittext_border_gray_color)
        }
    }

    //落地页内弹窗的下单status
    private fun changeTvApplyStatus(status: Int) {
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
            // This resets the border to gray. It does not recurse, because the RESET branch of
            // setSavePriceFlowErrorStatus never touches the apply status.
            setSavePriceFlowErrorStatus(SAVE_PRICE_STATUS_RESET)
            binding.tvApply?.setBackgroundResource(R.drawable.hs_bg_gray_btn)
            binding.tvApply?.text = getString(R.string.app_coupon_applied)
            binding.tvApply?.isEnabled = false
            binding.etGiftCode?.isEnabled = false
        }
    }

    private fun queryModel() {
        vm.queryModel()
    }

    private inner class SkuAdapter(val context: Context) : ListAdapter<SelectableSKUData, SkuViewHolder>(SkuDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
            // Each row is a new SKUItemView built from the adapter's context. No layout is
            // inflated.
            val itemView = SKUItemView(context)
            return SkuViewHolder(itemView)
        }


        override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
            holder.setData(getItem(position))
        }
    }

    private inner class SkuViewHolder(val skuItemView: SKUItemView) : RecyclerView.ViewHolder(skuItemView) {
        fun setData(data: SelectableSKUData) {
            skuItemView.setData(data)
            // The click listener is replaced on every bind. bindingAdapterPosition is read at
            // click time, so it reflects the current position. The gift code is sent only while a
            // code is applied, and null is sent otherwise.
            skuItemView.binding.card.onClick {
                activity?.let {
                    vm.select(
                        it,
                        bindingAdapterPosition,
                        data, if (tvApplyStatus == TV_APPLY_STATUS_APPLIED) binding.etGiftCode?.text.toString().trim()
                        else null
                    )
                }
            }
        }
    }

    //#region 刷数据
    private var skuAdapter: SkuAdapter? = null
    private var modelAdapter: VipDialogModelListAdapter? = null


    private fun querySku() {
        vm.querySku()
    }


    private fun queryContent() {
        vm.queryContent()
    }

    private fun showFailQuestion() {
        // The survey waits until the fragment is resumed, so it does not open while a payment
        // screen is still in front.
        lifecycleScope.launchWhenResumed {
            val ss = arrayOf(
                getString(R.string.pay_feedback_cannot_bind_gpcard),
                getString(R.string.pay_feedback_dont_want_create_gpaccount),
                getString(R.string.pay_feedback_reason_gp_account),
                getString(R.string.pay_feedback_no_card),
                getString(R.string.pay_feedback_expensive)
            )
            CommonWidgetManager
                .defaultDialogKit()
                .alertSelection(
                    activity, ss,
                    getString(R.string.pay_feedback_title)) { which: Int ->
                    val map = LinkedHashMap<String, String>()
                    // The chosen answer text is sent both as the feedback content and under the
                    // payFeedback key. The thanks toast is shown before the feedback call is made.
                    map["payFeedback"] = ss[which]
                    lifecycleScope.launch {
                        HSToast.showShort(R.string.pay_feedback_thanks)
                        val api = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
                        api.feedback(emptyList(), ss[which], "PAY_FEEDBACK", map)
                    }
                }
        }
    }

    object SkuDiff : DiffUtil.ItemCallback<SelectableSKUData>() {
        override fun areItemsTheSame(oldItem: SelectableSKUData, newItem: SelectableSKUData): Boolean {
            // Rows count as the same item only when both sku and price match, so a price change is
            // handled as a removal and an insertion, not as a content update.
            return oldItem.data.sku == newItem.data.sku && oldItem.data.price == newItem.data.price
        }

        override fun areContentsTheSame(oldItem: SelectableSKUData, newItem: SelectableSKUData): Boolean {
            return oldItem == newItem
        }
    }


    //#endregion

    private val binding by FragmentViewBindingDelegate(this, HsVipSalesPageBinding::class.java)
    /**
     * Created on first use in the models collector, after a model list arrives.
     */
    private val modelViewPagerChangeCallback by lazy { ModelViewPagerChangeCallback(this) }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the interval, so no scroll tick reaches a destroyed view.
        stopScroll()
    }

    private fun startScroll() {
        // Disposing first makes sure that at most one interval drives the scroll.
        stopScroll()
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape, the first tick comes after 12 s and later ticks every 8 s. Each
                // tick moves the pager forward one page with animation.
                mAutoTask = Observable.interval(12, 8, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                            binding.modelViewPager?.setCurrentItem((binding.modelViewPager?.currentItem ?: 0) + 1, true)
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                // In portrait, after 12 s the strip scrolls SCROLL_DP every 50 ms, which is about
                // 20 steps, or 80dp, per second. The ticks are observed on the main thread because
                // they touch views.
                mAutoTask = Observable.interval(12_000, 50, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.modelList?.smoothScrollBy(SCROLL_DP, 0)
                    }
            }
        }

    }

    private fun stopScroll() {
        mAutoTask?.let {
            it.dispose()
            mAutoTask = null
        }
    }

    //滚动固定距离
    private val SCROLL_DP = 4.toDp()
}
