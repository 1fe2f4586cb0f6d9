/*
 * Shows a board's detail screen: a collapsing header over a fragment-hosted model list, plus
 * owner-only controls to multi-select, delete or move models, edit or delete the board, and switch
 * it between public and private. The activity writes app-bar collapse state and status changes
 * into viewModel.uiFlow, and one collector redraws the header, buttons and counts on each
 * emission. Ownership, edit mode and whetherDefault together decide which controls show; a
 * whetherDefault of 0 hides the public toggle and the more button and shrinks the action menu to
 * one entry. Because binding is lazy, its first access in onCreate sets the content view.
 */
package com.valrinor.hsmodel

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.valrinor.hsmodel.api.ChangeBoardStatusRequest
import com.valrinor.hsmodel.databinding.ActivityModelBoardDetailBinding
import com.valrinor.hsmodel.view.AddToBoardDialog
import com.valrinor.hsmodel.view.CreateBoardDialog
import com.valrinor.hsmodel.viewmodel.BoardDetailViewModel
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.base.components.BaseActivity
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.OnAppBarCollapseListener
import com.talvario.utils.DimensionUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ModelBoardDetailActivity : BaseActivity() {

    // Inflates the binding reflectively and sets it as the content view
    val binding by lazy {
        // ViewBinding generates inflate(LayoutInflater) as a static method, so invoking it with a
        // null receiver works.
        ActivityModelBoardDetailBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
            .invoke(null, layoutInflater).let {
                val inflated = (it as ActivityModelBoardDetailBinding)
                setContentView(inflated.root)
                inflated
            }
    }

    val viewModel by viewModels<BoardDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first touch of binding runs the lazy block and sets the layout, so it has to come
        // before any other view setup.
        binding.ivBg.setDefaultPlaceHolder()
        binding.imagePublic.onClick {
            // changeStatus suspends on a network call, so it runs in lifecycleScope and is
            // cancelled when the activity is destroyed.
            lifecycleScope.launch {
                changeStatus()
            }
        }
        binding.ivClose.onClick {
            finish()
        }
        binding.ablDetail.addOnOffsetChangedListener(object : OnAppBarCollapseListener() {
            override fun onCollapsed(collapsed: Boolean) {
                onAppBarCollapsedChange(collapsed)
            }
        })
        // Seeds the expanded state so the first render already shows the rounded container, even
        // before the app bar reports any offset.
        onAppBarCollapsedChange(false)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container, such as one restored after
        // recreation, so lists do not stack.
        transaction.replace(R.id.container, DetailModelListFragment()).commit()

        binding.imgAction.onClick {
            showAction()
        }
        binding.imageMore.onClick {
            showAction()
        }

        lifecycleScope.launch {
            viewModel.uiFlow.collect {
                // Ownership is worked out again on each emission by comparing the board owner's
                // userId with the current profile.
                val myself = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).isMyself(it.info.userId)
                // When collapsed the list sits on a flat grey background; when expanded only the
                // top corners are rounded by 24dp. cornerRadii lists x/y pairs for top-left,
                // top-right, bottom-right and bottom-left, so the first four values round the top.
                if (it.collapsed) {
                    binding.tvMainTitle.isVisible = true
                    binding.tvDesignCountMain.isVisible = true
                    binding.container.setBackgroundColor(0xFFF2F2F2.toInt())
                } else {
                    binding.tvMainTitle.isVisible = false
                    binding.tvDesignCountMain.isVisible = false
                    binding.container.background =
                        GradientDrawable().apply {
                            cornerRadii = floatArrayOf(
                                DimensionUtil.dip2px(24f).toFloat(),
                                DimensionUtil.dip2px(24f).toFloat(),
                                DimensionUtil.dip2px(24f).toFloat(),
                                DimensionUtil.dip2px(24f).toFloat(),
                                0f,
                                0f,
                                0f,
                                0f
                            )
                            setColor(0xFFF2F2F2.toInt())
                        }
                }
                // Delete and move are enabled only while something is selected; the 0.5 alpha set
                // below makes the disabled state visible.
                binding.tvDelete.isEnabled = it.selectedItem.isNotEmpty()
                binding.tvMoveTo.isEnabled = it.selectedItem.isNotEmpty()
                // The collapsed-bar action button needs the owner, no edit mode and a collapsed
                // bar; the expanded more button below needs the owner, no edit mode and a
                // whetherDefault other than 0.
                binding.imgAction.isVisible = !it.editable && myself && it.collapsed
                binding.tvUndoManager.isVisible = it.editable
                binding.llEditInfo.isVisible = it.editable
                binding.imageMore.isVisible = !it.editable && myself && viewModel.uiFlow.value.info.whetherDefault != 0
                binding.imageManager.isVisible = !it.editable && myself
                binding.imagePublic.isVisible = !it.editable && myself && viewModel.uiFlow.value.info.whetherDefault != 0
                // The {s} placeholder takes the selection size, so with 3 models selected it is
                // replaced by "3".
                binding.tvChoseCount.text = R.string.model_count_format.stringRes()
                    .replace("{s}", it.selectedItem.size.toString())

                binding.tvDelete.alpha = if (it.selectedItem.size > 0) 1F else 0.5F
                binding.tvMoveTo.alpha = if (it.selectedItem.size > 0) 1F else 0.5F
                binding.tvMainTitle.text = it.info.name ?: ""
                binding.tvSubTitle.text = it.info.name ?: ""

                // The first product's image is the header background; a null list, an empty list
                // or a null image falls back to the default drawable.
                if (it.info.productIdList?.getOrNull(0)?.image == null) {
                    binding.ivBg.setImageResource(R.drawable.board_default_bg)
                } else {
                    binding.ivBg.setImageUrl(it.info.productIdList?.getOrNull(0)?.image)
                }
                val itemCountStr =
                    R.string.model_count_format.stringRes().replace("{s}", it.info.itemCount ?: "")
                binding.tvDesignCount.text = itemCountStr
                binding.tvDesignCountMain.text = itemCountStr
                // Only publicStatus 1 shows the public icon; any other value, null included, shows
                // private.
                binding.imagePublic.setImageResource(
                    if (it.info.publicStatus == 1) {
                        R.drawable.icon_board_public
                    } else {
                        R.drawable.icon_board_private
                    }
                )
            }
        }

        binding.imageManager.onClick {
            viewModel.startManager()
            // The user_id attached to each click event is the viewer's own uid, not the board
            // owner's.
            AnalyticsUtils.getInstance().trackClickEvent(
                "collects_detail", "model_manage_click",
                mapOf("user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid())
            )
        }
        binding.tvDelete.onClick {
            viewModel.deleteSelectedModel()
        }
        binding.tvUndoManager.onClick {
            viewModel.undoManager()
        }
        binding.tvMoveTo.onClick {
            // A board without an id ignores the click; after a successful move the detail is
            // reloaded, manage mode is left and the repo list is refreshed.
            viewModel.uiFlow.value.info.id?.let {
                ModelManager.moveModel(
                    viewModel.uiFlow.value.selectedItem,
                    it,
                    object : AddToBoardDialog.Listener {
                        override fun onCancel() {

                        }

                        override fun onSuccess() {
                            viewModel.refreshDetailInfo()
                            viewModel.undoManager()
                            viewModel.repo.refresh()
                        }
                    })
            }
        }
        // Logged on every onCreate, so a recreated activity logs the exposure again.
        AnalyticsUtils.getInstance().trackExposureEvent(
            "collects_detail",
            "collects_expose",
            mapOf("user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid())
        )
    }

    /**
     * The option index maps to the array order: 0 manage, 1 edit, 2 delete. Boards with
     * whetherDefault 0 get only the first entry, so edit and delete cannot be reached for them.
     */
    fun showAction() {
        val selection = if (viewModel.uiFlow.value.info.whetherDefault == 0) {
            arrayOf(
                R.string.model_board_manager.stringRes(),
            )
        } else {
            arrayOf(
                R.string.model_board_manager.stringRes(),
                R.string.model_edit_board.stringRes(),
                R.string.model_board_delete.stringRes(),
            )
        }
        CommonWidgetManager.defaultDialogKit().alertSelection(
            this,
            selection,
            ""
        ) { which ->
            when (which) {
                0 -> {
                    viewModel.startManager()
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "collects_detail", "more_model_manage_click",
                        mapOf("user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid())
                    )
                }
                1 -> {
                    editInfo()
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "collects_detail", "more_edit_board_click",
                        mapOf("user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid())
                    )
                }
                2 -> {
                    deleteBoard()
                    AnalyticsUtils.getInstance().trackClickEvent(
                        "collects_detail", "more_delete_board_click",
                        mapOf("user_id" to (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid())
                    )
                }
            }
        }
    }

    fun editInfo() {
        // Opens the board dialog with the flag set to true and the current info; its callback
        // reloads the detail once the dialog reports back.
        CreateBoardDialog.start(
            supportFragmentManager,
            true,
            viewModel.uiFlow.value.info
        ) {
            viewModel.refreshDetailInfo()
        }
    }

    /**
     * Flips the visibility: publicStatus 1 becomes 0, and any other value, 0 or null, becomes 1.
     */
    suspend fun changeStatus() {
        val info = viewModel.uiFlow.value.info
        val status = if (info.publicStatus == 1) {
            0
        } else {
            1
        }

        // The loading dialog is hidden on every path: success, an unsuccessful API response, or
        // any exception, including the one a null id raises on the next line.
        HSLoadingDialog.show(this)
        try {
            val resp = ChangeBoardStatusRequest(info.id!!, status).sendRaw()
            if (resp.isApiSuccess) {
                // Writes the new status locally first so the icon switches at once, then
                // refreshDetailInfo fetches the server's version.
                viewModel.uiFlow.value = viewModel.uiFlow.value.copy(
                    info = info.copy(
                        publicStatus = status
                    )
                )
                HSLoadingDialog.hide(this)

                viewModel.refreshDetailInfo()
            } else {
                HSLoadingDialog.hide(this)
            }
        } catch (e: Throwable) {
            HSLoadingDialog.hide(this)
        }
    }

    fun deleteBoard() {
        // Without an id nothing happens; the screen closes only once the delete callback fires.
        viewModel.uiFlow.value.info.id?.let {
            ModelManager.deleteModelBoard(it) {
                finish()
            }
        }
    }

    fun onAppBarCollapsedChange(collapsed: Boolean) {
        viewModel.uiFlow.value = viewModel.uiFlow.value.copy(collapsed = collapsed)
        // The transition starts after the flag is written, so the collector's visibility changes
        // inside flTitleContent before the next frame are animated.
        TransitionManager.beginDelayedTransition(binding.flTitleContent)
    }
}
