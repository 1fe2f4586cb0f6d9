/*
 * Runs a screen where the user sets a title, description, contest, hashtags and style and room
 * labels for an image, then publishes it or saves edits to it. Text input and selections are
 * pushed into PublishViewModel, and the views are redrawn by observing single fields of its uiFlow
 * state, one observer per field. The publishType field picks the mode: Publish shows the
 * draft-save button and publishes, while EditMeta hides that button and saves edits instead.
 * Publish, draft-save and edit each run in a lifecycleScope coroutine that shows a loading dialog,
 * hides it in a finally block, and turns a failure into a toast.
 */
package com.valrinor.hstoolv2.publish.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSSelectorDialog
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsActivityDesignPublishBinding
import com.valrinor.hstoolv2.publish.fragment.SelectableContestListFragment
import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.PublishType
import com.valrinor.hstoolv2.publish.viewmodel.PublishViewModel
import com.talvario.android.common.justObserve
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

@AndroidEntryPoint
class PublishActivity : Hilt_PublishActivity() {
    val viewModel: PublishViewModel by viewModels()

    lateinit var binding: HsActivityDesignPublishBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page tracking is sent before the layout is inflated, so it happens even if the later
        // loading fails.
        PageTrackHelper.track(this, "post", "a21deg.b36981333")
        binding = HsActivityDesignPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs before any loaded data arrives, so the click handlers and the placeholder
        // style and room labels are in place while the loading dialog is showing.
        initView()

        // Observers are registered only after loadInfo returns, so their first values already
        // reflect the loaded data. If loadInfo throws, the finally still hides the dialog, the
        // exception is caught, and the coroutine ends without registering any observer.
        lifecycleScope.launch {
            try {
                HSLoadingDialog.show(this@PublishActivity)
                viewModel.loadInfo()
            } catch (e: Throwable) {
                return@launch
            } finally {
                HSLoadingDialog.hide(this@PublishActivity)
            }
            val uiFlow = viewModel.uiFlow
            uiFlow.justObserve(this, { it.publishType }) { type ->
                when (type) {
                    PublishType.Publish -> showPublish()
                    PublishType.EditMeta -> showEdit()
                    else -> {
                    }
                }
            }
            uiFlow.justObserve(this, { it.publishInfo.image }) { setImageUrl(it) }
            uiFlow.justObserve(this, { it.publishInfo.title }) { setTitle(it) }
            uiFlow.justObserve(this, { it.publishInfo.description }) { setDesc(it) }
            uiFlow.justObserve(this, { it.publishInfo.contest }) { setContest(it) }
            uiFlow.justObserve(this, { it.publishInfo.tags }) { setHashTag(it) }
            uiFlow.justObserve(this, { it.canPublish }) { enablePublishBtn(it) }
            // The selector is negated, so the lock is applied only when editing the contest is not
            // allowed. Nothing here undoes it, so once locked the contest row stays locked for
            // this activity instance.
            uiFlow.justObserve(this, { !it.canEditContest }) { locked ->
                if (locked) {
                    disableContestChange()
                }
            }
            uiFlow.justObserve(this, { it.styleLabelBean }) { setStyleTag(it) }
            uiFlow.justObserve(this, { it.roomLabelBean }) { setRoomTag(it) }
            // The contest row is shown only when toolVersion is non-null, which matches
            // chooseContest, as that method opens nothing without it.
            uiFlow.justObserve(this, { it.publishInfo.toolVersion }) { toolVersion ->
                binding.llContestInfo.visibility = if (toolVersion != null) View.VISIBLE else View.GONE
            }
            uiFlow.justObserve(this, { it.showRenderTip }) { rendering ->
                binding.tvRenderTip.visibility = if (rendering) View.VISIBLE else View.GONE
            }
        }
    }

    fun initView() {
        binding.ivBack.onClick {
            onBackPressed()
        }
        // Tapping any empty area of the screen drops focus from the text fields and hides the
        // keyboard.
        binding.root.onClick {
            clearFocus()
        }
        binding.content.onClick {
            clearFocus()
        }
        // Each hint is two string resources joined, with the second one wrapped in parentheses.
        binding.etTitle.hint = getString(R.string.tool_add_title) + " (" + getString(R.string.tool_optional) + ")"
        binding.etDesc.hint = getString(R.string.tool_desc_story) + " (" + getString(R.string.tool_optional) + ")"
        binding.renderImage.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, false))
        binding.etDesc.setOnClickListener {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_describe", null)
        }
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This also fires when setDesc calls setText from the observer, so the loaded
            // description is written back through updateDesc. The counter is 2000 minus the
            // current length, so 150 characters show "1850".
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateDesc(s?.toString() ?: "")
                s?.let { binding.tvCountLeft.text = "${2000 - it.length}" }
                viewModel.checkIfCanPublish()
            }
        })

        binding.etTitle.setOnClickListener {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_title", null)
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Like the description watcher, this runs on programmatic setText as well as on
            // typing, and it rechecks canPublish after every change.
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateTitle(s?.toString() ?: "")
                viewModel.checkIfCanPublish()
            }
        })

        binding.llContestInfo.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_select_contest", null)
            chooseContest()
        }
        // showPublish and showEdit replace this listener once the mode is known. Their listeners
        // call publish() or edit() directly and do not send the click_post event.
        binding.tvPublish.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_post", null)
            publish()
        }
        binding.llSave.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("post", "click_save", null)
            saveDraft()
        }

        binding.roomTag.onClick {
            chooseRoom()
        }
        // Null makes setRoomTag and setStyleTag show the "choose" placeholder until the observers
        // deliver real labels.
        setRoomTag(null)
        binding.styleTag.onClick {
            chooseStyle()
        }
        setStyleTag(null)
    }

    fun clearFocus() {
        // The keyboard is hidden first because it needs the focused view. After clearFocus the
        // current focus may no longer be that view.
        currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
        currentFocus?.clearFocus()
    }

    fun saveDraft() {
        lifecycleScope.launch {
            try {
                HSLoadingDialog.show(this@PublishActivity)
                try {
                    // Without an image no save is attempted and no toast is shown. Returning from
                    // inside the try still runs the outer finally, so the dialog is hidden.
                    val image = viewModel.uiFlow.value.publishInfo.image ?: return@launch

                    viewModel.saveDraft(image)
                    // The success toast appears only if saveDraft returns normally. Any Throwable
                    // gives the generic retry toast instead.
                    HSToast.showShort(R.string.common_global_success)
                } catch (e: Throwable) {
                    HSToast.showShort(R.string.common_error_server_wrong_try_again)
                }
            } finally {
                HSLoadingDialog.hide(this@PublishActivity)
            }
        }
    }

    fun publish() {
        lifecycleScope.launch {
            try {
                HSLoadingDialog.show(this@PublishActivity)
                try {
                    viewModel.publish()
                    // The screen closes only after publish returns. On failure it stays open with
                    // a toast, so the user keeps their input.
                    finish()
                } catch (e: Throwable) {
                    HSToast.showShort(R.string.tool_publish_faliure)
                }
            } finally {
                HSLoadingDialog.hide(this@PublishActivity)
            }
        }
    }

    fun chooseContest() {
        // This reads the "id" key of the current contest JSON so the list can mark the current
        // choice. It is null when no contest is set.
        val currentContestId = viewModel.currentInfo.contest?.getString("id")
        if (viewModel.currentInfo.toolVersion != null) {
            HSSelectorDialog.start(supportFragmentManager, getString(R.string.tool_choose_contest), "CONTEST_SELECTOR") { dialog ->
                SelectableContestListFragment.newInstance(viewModel.currentInfo.toolVersion, currentContestId) { contest ->
                    viewModel.setContest(contest)
                    dialog.dismiss()
                }
            }
        }
    }

    fun showPublish() {
        binding.tvPublish.text = getString(R.string.tool_publish_community)
        binding.tvPageName.text = getString(R.string.tool_publish_community)
        binding.tvPublish.onClick {
            publish()
        }
        binding.llSave.visibility = View.VISIBLE
        // The image and the render tip get the same ratio, so the tip covers the same box as the
        // image.
        binding.renderImage.setAspectRatio(0.464)
        binding.tvRenderTip.setAspectRatio(0.464)
    }

    fun chooseStyle() {
        // The list factory gets the label as it is when the dialog opens. Later changes reach the
        // screen through the styleLabelBean observer.
        val list = viewModel.uiFlow.value.styleLabelBean
        HSSelectorDialog.start(
            supportFragmentManager,
            getString(R.string.design_choose_style),
            "D_STYLE_SELECTOR",
            0.55f
        ) { dialog ->
            ChooseStyleListFactory(list, this@PublishActivity)(dialog)
        }
    }

    fun chooseRoom() {
        val list = viewModel.uiFlow.value.roomLabelBean
        HSSelectorDialog.start(
            supportFragmentManager,
            getString(R.string.design_choose_room),
            "D_ROOM_SELECTOR",
            0.55f
        ) { dialog ->
            ChooseRoomListFactory(list, this@PublishActivity)(dialog)
        }
    }

    fun setHashTag(tags: JSONArray?) {
        binding.hashTagLayout.bindData(tags)
        // The callback is set again each time the tags change, and every hashtag edit tells the
        // view model through changeAfterLoad.
        binding.hashTagLayout.onChange = {
            viewModel.changeAfterLoad()
        }
    }

    fun setTitle(title: String?) {
        // A null title leaves the field as it is instead of clearing it.
        title?.let {
            binding.etTitle.setText(it)
        }
    }

    fun setDesc(desc: String?) {
        desc?.let {
            binding.etDesc.setText(it)
        }
    }

    fun setContest(contestInfo: JSONObject?) {
        // A chosen contest shows its icon and its "title" value in bold italic black. With no
        // contest the icon is hidden and the empty name is set to bold gray.
        if (contestInfo != null) {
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
        image?.let {
            binding.renderImage.setImageUrl(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy of this activity, whether it finished after a publish or edit
        // or is being recreated.
        viewModel.saveLocal()
    }

    fun enablePublishBtn(enable: Boolean) {
        binding.tvPublish.isEnabled = enable
    }

    fun disableContestChange() {
        binding.tvContestTip.text = getString(R.string.tool_publish_has_contest)
        binding.imgContestSelect.setImageResource(R.drawable.ic_hs_icon_lock)
        // The empty listener replaces the click that opened chooseContest, so tapping the row does
        // nothing.
        binding.llContestInfo.setOnClickListener {
        }
    }

    fun edit() {
        lifecycleScope.launch {
            try {
                HSLoadingDialog.show(this@PublishActivity)
                try {
                    viewModel.edit()
                    HSToast.showShort(R.string.design_save_success)
                    // The screen closes only after the edit succeeds. On failure the error toast
                    // is shown and the user stays on the screen.
                    finish()
                } catch (e: Throwable) {
                    HSToast.showShort(R.string.tool_error_save)
                }
            } finally {
                HSLoadingDialog.hide(this@PublishActivity)
            }
        }
    }

    fun showEdit() {
        binding.llSave.visibility = View.GONE
        binding.tvPublish.text = getString(R.string.tool_edit_save)
        binding.tvPageName.text = getString(R.string.tool_edit_title)
        binding.tvPublish.onClick {
            edit()
        }
        binding.renderImage.setAspectRatio(0.464)
        binding.tvRenderTip.setAspectRatio(0.464)
    }

    fun setStyleTag(labelModelBean: LabelResponseBean.LabelBean?) {
        // A null label is replaced by one with a null first value and the "choose style" text as
        // its name.
        binding.styleTag.setData(labelModelBean ?: LabelResponseBean.LabelBean(null, stringRes(R.string.design_choose_style)))
    }

    fun setRoomTag(labelModelBean: LabelResponseBean.LabelBean?) {
        binding.roomTag.setData(labelModelBean ?: LabelResponseBean.LabelBean(null, stringRes(R.string.design_choose_room)))
    }

    override fun onBackPressed() {
        AnalyticsUtils.getInstance().trackClickEvent("post", "click_back", null)
        // The back arrow in the layout and the system back both go through this confirmation.
        confirmQuit()
    }

    fun confirmQuit() {
        // Checking against true treats a null flag the same as false, so the screen closes at once
        // with no dialog.
        if (viewModel.changedAfterLoad != true) {
            finish()
            return
        }

        when (viewModel.uiFlow.value.publishType) {
            PublishType.EditMeta -> {
                // In edit mode the confirm button runs edit(), which closes the screen only if
                // saving succeeds. The other button closes it without saving.
                CommonWidgetManager.defaultDialogKit().alertConfirm(
                    this,
                    "",
                    getString(R.string.tool_edit_ask),
                    getString(R.string.tool_edit_save),
                    getString(R.string.tool_edit_dont_save),
                    {
                        edit()
                    },
                    {
                        finish()
                    }
                )
            }

            PublishType.Publish -> {
                // In publish mode the confirm button gives up and closes the screen. The other
                // button does nothing, so the user stays on the screen.
                CommonWidgetManager.defaultDialogKit().alertConfirm(
                    this,
                    getString(R.string.tool_give_up_publish),
                    getString(R.string.tool_publish_exist_desc),
                    getString(R.string.tool_gived_up_publish),
                    getString(R.string.tool_continue_publish),
                    {
                        finish()
                    },
                    {
                    }
                )
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Both starters open this activity from whatever ActivityHelper reports as current. This
         * one passes the whole JSON object, as a string, under "data".
         */
        fun startPublish(data: JSONObject) {
            val activity = ActivityHelper.getCurrentActivity()
            val intent = Intent(activity, PublishActivity::class.java)
            intent.putExtra("data", data.toJSONString())
            activity?.startActivity(intent)
        }

        /**
         * This one passes only the id under "id" and no JSON.
         */
        fun editMeta(id: String) {
            val activity = ActivityHelper.getCurrentActivity()
            val intent = Intent(activity, PublishActivity::class.java)
            intent.putExtra("id", id)
            activity?.startActivity(intent)
        }
    }
}
