/*
 * Shows a screen that either publishes a design to the community or edits its metadata, depending
 * on the view model's publishType. onCreate inflates the layout and wires listeners in initView,
 * then loads data under a loading dialog. Only after loading does it subscribe to slices of the
 * view model's uiFlow, and each slice drives one setter. Edits flow back through updateTitle,
 * updateDesc and checkIfCanPublish, which gate the publish button via canPublish. Leaving goes
 * through confirmQuit, which asks the user only when changedAfterLoad is true, and every destroy
 * ends with saveLocal.
 */
package com.valrinor.hstoolv2.publish.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSSelectorDialog
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsActivityWebEditBinding
import com.valrinor.hstoolv2.publish.DesignPublishManager
import com.valrinor.hstoolv2.publish.adapter.FpAdapter
import com.valrinor.hstoolv2.publish.adapter.WebDetailRoomTypeAdapter
import com.valrinor.hstoolv2.publish.model.FloorPlanInfo
import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.PublishType
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState
import com.valrinor.hstoolv2.publish.model.WebDetailRoomTypeUiState
import com.valrinor.hstoolv2.publish.viewmodel.WebEditViewModel
import com.talvario.android.common.justObserve
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.setAspectRatio
import com.talvario.android.common.stringRes
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.xpopup.util.KeyboardUtils
import com.talvario.utils.ColorUtil
import com.talvario.utils.PageTrackHelper

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt entry point, so the activity can take part in Hilt injection.
 */
@AndroidEntryPoint
class WebEditActivity : HS3DToolBaseActivity() {
    /**
     * Assigned in onCreate before initView runs, so every setter below relies on onCreate having
     * reached that point.
     */
    lateinit var binding: HsActivityWebEditBinding
    val viewModel by viewModels<WebEditViewModel>()
    /**
     * Created with the activity and attached to rvRoomType in initView; setRoomTypeList feeds it
     * through submitList.
     */
    val webDetailRoomTypeAdapter = WebDetailRoomTypeAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTrackHelper.track(this, "post", "a21deg.b36981333")
        binding = HsActivityWebEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The coroutine is tied to the activity lifecycle. The observers are registered only after
        // loadInfo returns, so their first values already reflect loaded data. If loadInfo throws,
        // finally still hides the dialog, but the exception leaves the coroutine before any
        // observer is registered.
        lifecycleScope.launch {
            try {
                HSLoadingDialog.show(this@WebEditActivity)
                viewModel.loadInfo()
            } finally {
                HSLoadingDialog.hide(this@WebEditActivity)
            }
            // setTitle and setDesc call setText, which fires the TextWatchers from initView, so
            // loaded text is pushed straight back through updateTitle and updateDesc and re-runs
            // checkIfCanPublish.
            viewModel.uiFlow.justObserve(this, WebDesignEditUiState::publishInfo) {
                setImageUrl(it.coverUrl)
                setTitle(it.name)
                setDesc(it.description)
                setHashTag(it.hashTagInfos)
            }
            viewModel.uiFlow.justObserve(this, WebDesignEditUiState::roomTypeList) {
                // A null list becomes empty, so the adapter clears instead of keeping stale rows.
                setRoomTypeList(it ?: emptyList())
            }
            viewModel.uiFlow.justObserve(this, WebDesignEditUiState::canPublish) {
                enablePublishBtn(it)
            }
            // Lambda selectors watch nested fields of publishInfo, so contest and location update
            // independently of the rest of publishInfo.
            viewModel.uiFlow.justObserve(this, { it.publishInfo.contest }) {
                setContest(it)
            }
            viewModel.uiFlow.justObserve(this, { it.publishInfo.location }) {
                setLocation(it)
            }

            // The when covers both PublishType values; each branch also rebinds tvPublish's click
            // action.
            viewModel.uiFlow.justObserve(this, WebDesignEditUiState::publishType) {
                when (it) {
                    PublishType.Publish -> showPublish()
                    PublishType.EditMeta -> showEdit()
                }
            }

            viewModel.uiFlow.justObserve(this, WebDesignEditUiState::floorPlanInfo) {
                setFloorPlanData(it)
            }

            viewModel.uiFlow.justObserve(this, WebDesignEditUiState::styleLabelBean) {
                setStyleTag(it)
            }
            viewModel.uiFlow.justObserve(this, WebDesignEditUiState::roomLabelBean) {
                setRoomTag(it)
            }
        }


    }

    /**
     * Runs once before any data arrives, so the tag chips and tab selection set here are initial
     * states that the observers later overwrite.
     */
    fun initView() {
        binding.ivBack.onClick {
            onBackPressed()
        }
        // Tapping the background hides the keyboard and drops focus from the text fields.
        binding.root.onClick {
            clearFocus()
        }
        binding.content.onClick {
            clearFocus()
        }
        //添加标题
        binding.etTitle.hint = "${getString(R.string.tool_add_title)}" +
                " (${getString(R.string.tool_optional)})"
        //添加概述
        binding.etDesc.hint = "${getString(R.string.tool_desc_story)}" +
                " (${getString(R.string.tool_optional)})"
        // Placeholder foreground shown until setImageUrl receives a cover URL.
        binding.renderImage.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, false))
        binding.etDesc.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_describe", null)
        }
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Stores the text, updates the remaining-character count and rechecks publishability.
            // For example, 150 characters shows "1850". When s is null the description is stored
            // as empty and the counter is left unchanged.
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateDesc(s?.toString() ?: "")
                if (s != null) {
                    binding.tvCountLeft.text = "${2000 - s.length}"
                }
                viewModel.checkIfCanPublish()
            }

        })
        binding.etTitle.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_title", null)
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The title has no counter; it only stores the text and rechecks publishability.
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTitle(s?.toString() ?: "")
                viewModel.checkIfCanPublish()
            }

        })
        // disableContestChange later replaces this listener with a no-op, which also drops the
        // analytics event.
        binding.llContestInfo.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_select_contest", null)
            chooseContest()
        }

        // setRoomTag(null) and setStyleTag(null) show the prompt chips until the observers deliver
        // real labels.
        binding.roomTag.onClick { chooseRoom() }
        setRoomTag(null)
        binding.styleTag.onClick { chooseStyle() }
        binding.rvRoomType.run {
            layoutLinear(RecyclerView.VERTICAL)
            adapter = webDetailRoomTypeAdapter
        }
        setStyleTag(null)
        setupInfoTagList()
        setupPublic()
        setupFloorPlan()
    }

    fun setupFloorPlan() {
        // Keeps the page indicator in step with the floor-plan pager when the user swipes.
        binding.fpViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setCurrent(position)
            }
        })
    }

    /**
     * First resets both options to the unselected look, then highlights one. 0 selects public and
     * 1 selects private. Any other value, including null, falls back to public. Only the views
     * change here; no view model call is made.
     */
    fun setPrivateStatus(status: Int?) {
        binding.ivPublic.setImageResource(R.drawable.hs_bg_circle_stroke_gray)
        binding.tvPublic.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.ivPrivate.setImageResource(R.drawable.hs_bg_circle_stroke_gray)
        binding.tvPrivate.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.tvPublic.setTextColor(Color.parseColor("#9B9FAB"))
        binding.tvPrivate.setTextColor(Color.parseColor("#9B9FAB"))
        when(status){
            0->{
                binding.ivPublic.setImageResource(R.drawable.hs_bg_circle_stroke_blue)
                binding.tvPublic.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                binding.tvPublic.setTextColor(Color.parseColor("#000000"))
            }
            1->{
                binding.ivPrivate.setImageResource(R.drawable.hs_bg_circle_stroke_blue)
                binding.tvPrivate.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                binding.tvPrivate.setTextColor(Color.parseColor("#000000"))
            }
            else->{
                binding.ivPublic.setImageResource(R.drawable.hs_bg_circle_stroke_blue)
                binding.tvPublic.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                binding.tvPublic.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    /**
     * Resets all three tab labels and underline views, then marks the given pair. Callers always
     * pass a matching label and view, so exactly one tab appears selected.
     */
    fun infoTagListClickEven(infoTagTv: TextView, infoTagV: View){
        binding.tvBasicInfo.setTextColor(-0x646055)
        binding.tvFloorPlan.setTextColor(-0x646055)
        binding.tvSpaceShowcase.setTextColor(-0x646055)
        infoTagTv.setTextColor(-0xe8e3df)
        binding.vBasicInfo.visibility = View.GONE
        binding.vFloorPlan.visibility = View.GONE
        binding.vSpaceShowcase.visibility = View.GONE
        infoTagV.visibility = View.VISIBLE
    }

    fun setFloorPlanData(floorPlanInfo: FloorPlanInfo?) {
        // Elvis binds tighter than the comparison, so null info or a null list counts as size 0
        // and hides the image.
        binding.floorPlanImage.visibility = if (floorPlanInfo?.list?.size ?: 0 > 0 ) View.VISIBLE else View.GONE
        floorPlanInfo?.let { floorPlanInfo ->
            binding.etFpDescription.setText(floorPlanInfo.desc)
            // The area is followed by the square-metre sign, so an area of 85 shows as "85㎡".
            binding.tvArea.text = "${floorPlanInfo.area}\u33A1"
            // The pager and indicator are set only for a non-empty list. For example, 3 plans show
            // an indicator with a total of 3, while a single plan hides the indicator.
            if (floorPlanInfo.list.isNotEmpty()){
                binding.fpViewPager.adapter = FpAdapter(floorPlanInfo.list) { }
                binding.indicator.isGone = floorPlanInfo.list.size <= 1
                binding.indicator.setTotal(floorPlanInfo.list.size)
                binding.indicator.setIndicatorSelectColor(Color.BLACK)
                binding.indicator.setIndicatorNormalColor(0x662F2F2F)
            }
        }
    }

    /**
     * Publish mode shows the save row and titles the page and button for community publishing.
     */
    fun showPublish() {
        binding.tvPublish.text = getString(R.string.tool_publish_community)
        binding.tvPageName.text = getString(R.string.tool_publish_community)
        binding.llSave.visibility = View.VISIBLE
        // In publish mode the publish button publishes the design and then closes the screen.
        binding.tvPublish.onClick { edit(true) }
        // Both modes apply the same ratio to the render image and its tip.
        binding.renderImage.setAspectRatio(0.464)
        binding.tvRenderTip.setAspectRatio(0.464)
    }

    /**
     * Both options only change the highlighted look through setPrivateStatus.
     */
    fun setupPublic(){
        binding.llPublic.onClick {
            setPrivateStatus(0)
        }
        binding.llPrivate.onClick {
            setPrivateStatus(1)
        }
    }
    /**
     * The last call selects the basic-info tab, so the screen opens with that tab marked.
     */
    fun setupInfoTagList(){
        binding.tvBasicInfo.text = "美杜莎1"
        binding.tvFloorPlan.text = "美杜莎2"
        binding.tvSpaceShowcase.text = "美杜莎3"
        binding.rlBasicInfo.onClick { infoTagListClickEven(binding.tvBasicInfo,binding.vBasicInfo) }
        binding.rlFloorPlan.onClick { infoTagListClickEven(binding.tvFloorPlan, binding.vFloorPlan) }
        binding.rlSpaceShowcase.onClick { infoTagListClickEven(binding.tvSpaceShowcase, binding.vSpaceShowcase) }
        infoTagListClickEven(binding.tvBasicInfo,binding.vBasicInfo)
    }

    /**
     * The keyboard is hidden for the focused view before focus is cleared, because after
     * clearFocus currentFocus may no longer point at that view.
     */
    fun clearFocus() {
        currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
        currentFocus?.clearFocus()
    }
    @SuppressLint("SuspiciousIndentation")
    fun chooseContest() {
        // Read once when the dialog opens; the contest list marks the contest with this id as
        // selected.
        val contestId = viewModel.currentInfo.contest?.getString("id")
        // A null contest id is passed as an empty string.
        HSSelectorDialog.start(
            getSupportFragmentManager(),
            getString(R.string.tool_choose_contest),
            "CONTEST_SELECTOR",
            factory = ContestListFactory(contestId.orEmpty(), this)
        )
    }

    fun chooseStyle() {
        // Captured when the dialog opens; the label list marks it as selected.
        val labelBean = viewModel.uiFlow.value.styleLabelBean
        HSSelectorDialog.start(
            getSupportFragmentManager(),
            getString(R.string.design_choose_style),
            "D_STYLE_SELECTOR",
            0.55f,
            StyleListFactory(labelBean, this)
        )
    }


    fun chooseRoom() {
        // The current room label is read when the dialog opens, so the list can mark it as
        // selected.
        val labelBean = viewModel.uiFlow.value.roomLabelBean
        HSSelectorDialog.start(
            getSupportFragmentManager(),
            getString(R.string.design_choose_room),
            "D_ROOM_SELECTOR",
            0.55f,
            RoomListFactory(labelBean, this)
        )
    }

    /**
     * The callback is reassigned on each publishInfo emission. Any hashtag change flags
     * changedAfterLoad, which confirmQuit reads.
     */
    fun setHashTag(tags: JSONArray?) {
        binding.hashTagLayout.bindData(tags)
        binding.hashTagLayout.onChange = {
            viewModel.changeAfterLoad()
        }
    }

    /**
     * A null title leaves the field as it is; a non-null one fires the title TextWatcher.
     */
    fun setTitle(title: String?) {
        title?.let {
            binding.etTitle.setText(it)
        }
    }

    fun setDesc(desc: String?) {
        desc?.let {
            binding.etDesc.setText(it)
        }
    }

    /**
     * With a contest, its title is shown with an icon. Without one, the name is cleared and the
     * icon hidden.
     */
    fun setContest(contestInfo: JSONObject?) {
        if (null != contestInfo) {
            binding.imgContestIcon.visibility = View.VISIBLE
            binding.tvContestName.text = contestInfo.getString("title")
            binding.tvContestName.setTypeface(null, Typeface.BOLD_ITALIC)
            binding.tvContestName.setTextColor(resources.getColor(R.color.black))
        } else {
            binding.imgContestIcon.visibility = View.GONE
            binding.tvContestName.text = ""
            binding.tvContestName.setTypeface(null, Typeface.BOLD)
            binding.tvContestName.setTextColor(resources.getColor(R.color.hs_gray))
        }
    }

    fun setImageUrl(image: String?) {
        image?.let { binding.renderImage.setImageUrl(it) }
    }

    /**
     * saveLocal runs every time the activity is destroyed, including right after a successful edit
     * has called finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.saveLocal()
    }

    fun enablePublishBtn(enable: Boolean) {
        binding.tvPublish.isEnabled = enable
    }

    /**
     * Shows the lock icon and swaps the contest row's listener for a no-op, so the selector can no
     * longer open.
     */
    fun disableContestChange() {
        binding.tvContestTip.text = getString(R.string.tool_publish_has_contest)
        binding.imgContestSelect.setImageResource(R.drawable.ic_hs_icon_lock)
        binding.llContestInfo.onClick { /* Do nothing */ }
    }

    /**
     * finish only runs after edit succeeds; on failure an error toast is shown and the screen
     * stays open. The outer finally hides the loading dialog on both paths. With isPublish true
     * the design is published with its edits and the publish success screen opens.
     */
    fun edit(isPublish: Boolean? = null) {
        // The arguments map as follows: no argument gives edit(true, null), true gives edit(false,
        // true), and false gives edit(false, false).
        lifecycleScope.launch {
            try {
                HSLoadingDialog.show(this@WebEditActivity)
                try {
                    viewModel.edit(isPublish == null, isPublish)
                    // Publishing shows the publish success screen with the contest and cover;
                    // saving only shows a toast. Both then finish.
                    if (isPublish == true) DesignPublishManager.showSuccess(viewModel.currentInfo.contest, viewModel.currentInfo.coverUrl)
                    else HSToast.showShort(R.string.design_save_success)
                    finish()
                } catch (e: Throwable) {
                    HSToast.showShort(if (isPublish == true) R.string.tool_publish_faliure else R.string.tool_error_save)
                }
            } finally {
                HSLoadingDialog.hide(this@WebEditActivity)
            }
        }
    }

    /**
     * Edit mode hides the save row, and its button calls edit() with no argument, which saves the
     * metadata.
     */
    fun showEdit() {
        binding.llSave.visibility = View.GONE
        binding.tvPublish.text = getString(R.string.tool_edit_save)
        binding.tvPageName.text = getString(R.string.tool_edit_title)
        binding.tvPublish.onClick { edit() }
        binding.renderImage.setAspectRatio(0.464)
        binding.tvRenderTip.setAspectRatio(0.464)
    }

    /**
     * A null label becomes a chip with a null id and the choose-style prompt as its text.
     */
    fun setStyleTag(labelModelBean: LabelResponseBean.LabelBean?) {
        binding.styleTag.setData(
            labelModelBean ?: LabelResponseBean.LabelBean(
                null,
                stringRes(R.string.design_choose_style)
            )
        )
    }

    /**
     * Same fallback as setStyleTag, using the choose-room prompt.
     */
    fun setRoomTag(labelModelBean: LabelResponseBean.LabelBean?) {
        binding.roomTag.setData(
            labelModelBean ?: LabelResponseBean.LabelBean(
                null,
                stringRes(R.string.design_choose_room)
            )
        )
    }

    /**
     * Null is passed straight to setText, which clears the field.
     */
    fun setLocation(location: String?) {
        binding.etLocation.setText(location)
    }
    fun setRoomTypeList(list: List<WebDetailRoomTypeUiState>?) {
        webDetailRoomTypeAdapter.submitList(list)
    }

    /**
     * super is not called, so back only closes the screen through the finish calls inside
     * confirmQuit.
     */
    override fun onBackPressed() {
        AnalyticsUtils.getInstance().trackClickEvent("post", "click_back", null)
        confirmQuit()
    }

    fun confirmQuit() {
        // Comparing with true makes a null changedAfterLoad count as unchanged, so the screen
        // closes without a dialog.
        if (viewModel.changedAfterLoad == true) {
            when (viewModel.uiFlow.value.publishType) {
                PublishType.Publish -> // 发布
                {
                    // In publish mode, confirming gives up and finishes; the other button does
                    // nothing and keeps the user on the screen.
                    CommonWidgetManager.defaultDialogKit()
                        .alertConfirm(
                            this, getString(R.string.tool_give_up_publish), getString(
                                R.string.tool_publish_exist_desc
                            ), getString(
                                R.string.tool_gived_up_publish
                            ), getString(
                                R.string.tool_continue_publish
                            ), {
                                finish()
                            }) {
                        }
                }

                PublishType.EditMeta -> {
                    // In edit mode, the save button calls edit(), which finishes only on success.
                    // The other button closes without saving.
                    CommonWidgetManager.defaultDialogKit()
                        .alertConfirm(
                            this, "", getString(R.string.tool_edit_ask), getString(
                                R.string.tool_edit_save
                            ), getString(
                                R.string.tool_edit_dont_save
                            ), {
                                edit()
                            }) {
                            finish()
                        }
                }

                else -> {}
            }
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Uses the current foreground activity as the context and passes the id as the "id" extra.
         * If there is no current activity, nothing is started.
         */
        fun editMeta(id: String) {
            val activity = ActivityHelper.getCurrentActivity()
            val starter = Intent(
                activity,
                WebEditActivity::class.java
            )
            starter.putExtra("id", id)
            if (activity != null) {
                activity.startActivity(starter)
            }
        }
    }
}
