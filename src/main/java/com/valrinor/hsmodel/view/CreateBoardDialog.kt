/*
 * Bottom-sheet dialog that creates a model board or edits an existing board's name and public
 * flag. start() puts the board info and edit flag into the fragment arguments, keeps the success
 * callback in a companion field, and shows the dialog. onViewCreated sizes the window, wires the
 * listeners and fills the fields from the arguments. createBoard() builds an edit or add request
 * from the fields and sends it in the lifecycle scope behind a loading dialog. On API success it
 * runs and clears the shared callback, and onDestroy also clears it, so a later start() replaces
 * any callback still pending.
 */
package com.valrinor.hsmodel.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.R
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsmodel.api.AddModelBoardRequest
import com.valrinor.hsmodel.api.ChangeBoardNameRequest
import com.valrinor.hsmodel.databinding.DialogCreateBoardBinding
import com.valrinor.hsmodel.model.ModelBoardInfo
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.interf.IMtopResponse
import com.talvario.utils.WindowUtils
import kotlinx.coroutines.launch

class CreateBoardDialog : AppCompatDialogFragment() {

    companion object {
        // 创建或编辑成功时调用该回调
        var SUCCESS_CALLBACK: (() -> Unit)? = null
        // 支持编辑、创建
        fun start(
            fm: FragmentManager,
            isEdit: Boolean = false,
            info: ModelBoardInfo ? = null,
            onSuccess: () -> Unit
        ): CreateBoardDialog {
            val dialog = CreateBoardDialog()
            val bundle = Bundle()
            bundle.putSerializable("info", info)
            bundle.putBoolean("isEdit", isEdit)
            dialog.arguments = bundle
            // The callback lives in the companion rather than the Bundle, so every instance shares
            // it and the latest start() call wins.
            SUCCESS_CALLBACK = onSuccess
            dialog.show(fm, "CREATE_BOARD_DIALOG")
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setStyle only takes effect if it is called before the dialog is created, so it is set
        // here in onAttach.
        setStyle(STYLE_NO_TITLE, R.style.HSBottomShowDialogTheme)
    }

    private var editInfo: ModelBoardInfo ? = null

    // 名称首次修改时只上报一次埋点
    private var editNameFlag = true

    fun heightRatio(): Float {
        return 0.85f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCreateBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Example: a window 2000 px tall gives a dialog 1700 px tall, pinned to the bottom.
            params.height = (WindowUtils.getWindowSize().y * heightRatio()).toInt()
            params.gravity = Gravity.BOTTOM
            it.attributes = params
        }

        binding.imgClose.onClick {
            dismissAllowingStateLoss()
        }

        // With no arguments the dialog runs in create mode.
        val isEdit = arguments?.getBoolean("isEdit") ?: false

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null or whitespace-only text disables Save and dims it to half alpha; for
                // example "  " counts as no name.
                val hasName = s?.toString()?.isNotBlank() ?: false
                binding.tvSave.isClickable = hasName
                binding.tvSave.alpha = if (hasName) 1f else 0.5f
                if (editNameFlag && isEdit) {
                    editNameFlag = false
                    AnalyticsUtils.getInstance().trackClickEvent("collects_detail", "more_edit_board_name_click", mapOf("user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()))
                }
            }
        })

        binding.publicSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isEdit) {
                AnalyticsUtils.getInstance().trackClickEvent("collects_detail", "more_edit_board_private_click", mapOf("user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()))
            }

            }

        binding.tvSave.onClick {
            createBoard()
        }

        // The prefill runs after the listeners are attached, so setText also updates the Save
        // button state through the watcher.
        editInfo = arguments?.getSerializable("info") as ModelBoardInfo?
        editInfo?.let {
            binding.etName.setText(it.name)
            binding.publicSwitch.isChecked = it.publicStatus == 1
        }

        // The title depends on whether info was passed, not on the isEdit flag.
        binding.tvTitle.text = if (editInfo != null) "Edit" else stringRes(R.string.model_create_board)
    }

    fun createBoard() {
        // Blank names return here without sending any request or showing the loading dialog.
        if (binding.etName.text.toString().isBlank()) return

        lifecycleScope.launch {
            HSLoadingDialog.show()
            try {

                // isEdit chooses between the rename request, which carries the existing board id,
                // and the add request.
                val request: BaseTalvarioRequest = if (arguments?.getBoolean("isEdit") == true) {
                    ChangeBoardNameRequest(
                        editInfo?.id.toString(),
                        binding.etName.text.toString(),
                        if (binding.publicSwitch.isChecked) 1 else 0
                    )
                } else {
                    AddModelBoardRequest(
                        binding.etName.text.toString(),
                        publicStatus = if (binding.publicSwitch.isChecked) 1 else 0
                    )
                }
                val response: IMtopResponse = request.sendRaw()
                if (response.isApiSuccess) {
                    SUCCESS_CALLBACK?.invoke()
                    // Clearing the callback right after invoking it means it runs at most once per
                    // start() call.
                    SUCCESS_CALLBACK = null
                    HSToast.showShort(getString(R.string.common_global_success))
                    dismiss()
                } else {
                    HSToast.showShort(getString(R.string.common_global_failure))
                }
            } catch (_: Throwable) {
                HSToast.showShort(getString(R.string.common_global_failure))
            } finally {
                // The loading dialog is hidden on success, failure and exception alike.
                HSLoadingDialog.hide()
            }
        }
    }

    /**
     * Set in onCreateView, so accessing it before the view exists throws.
     */
    lateinit var binding: DialogCreateBoardBinding

    override fun onDestroy() {
        super.onDestroy()
        // If the dialog is closed without saving, the callback is dropped here and never runs.
        SUCCESS_CALLBACK = null
    }
}
