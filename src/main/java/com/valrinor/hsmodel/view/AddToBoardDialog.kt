package com.valrinor.hsmodel.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.R
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.CustomCenterPopup
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsmodel.ModelCollectEvent
import com.valrinor.hsmodel.ModelManager
import com.valrinor.hsmodel.api.CollectModelRequest
import com.valrinor.hsmodel.api.ModelBoardListRequest
import com.valrinor.hsmodel.api.ModelBoardListResponse
import com.valrinor.hsmodel.api.MoveModelRequest
import com.valrinor.hsmodel.databinding.DialogAddModel2BoardBinding
import com.valrinor.hsmodel.model.ModelBoardInfo
import com.valrinor.hsmodel.model.ModelBoardUiState
import com.valrinor.hsmodel.view.adapter.ModelBoardAdapter
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.android.network.send
import com.talvario.android.network.sendRaw
import com.talvario.base.utils.ActivityHelper
import com.talvario.cache.CacheManager
import com.talvario.commonview.xpopup.XPopup
import com.talvario.utils.WindowUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Bottom dialog that lists the user's boards under a leading "create board" row; tapping a board
 * sends a collect or move request for the model ids passed to start, and tapping the first row
 * opens CreateBoardDialog.
 */
class AddToBoardDialog : AppCompatDialogFragment() {

    private lateinit var binding: DialogAddModel2BoardBinding

    private val adapter: ModelBoardAdapter = ModelBoardAdapter()

    /**
     * The same key is used for the read and the write in getData, so a list stored by one dialog
     * instance is shown at once by the next.
     */
    val cacheKey = "__CACHE_MY_BOARD_LIST"

    /**
     * getData emits into this and onViewCreated collects from it; the empty initial value renders
     * just the "create board" row until data arrives.
     */
    val flow = MutableStateFlow<List<ModelBoardInfo>>(listOf())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach because the style has to be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.HSBottomShowDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddModel2BoardBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the dialog was created without start; the analytics event is then skipped.
        val sourcePage = arguments?.getString("sourcePage")

        sourcePage?.let { source ->
            AnalyticsUtils.getInstance().trackExposureEvent(
                "market",
                "favor_model_click",
                mapOf(
                    "source_page" to source
                )
            )
        }

        // Started before the collector below, but a StateFlow keeps its latest value, so the
        // collector still receives whatever getData has already emitted.
        getData()

        requireDialog().window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height is the window height times heightRatio, e.g. a 2000 px window gives 1700 px.
            params.height = (WindowUtils.getWindowSize().y * heightRatio()).toInt()
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }

        binding.imgClose.onClick {
            dismissAllowingStateLoss()
        }

        binding.boardList.layoutLinear()
        binding.boardList.adapter = adapter

        // 观察 flow 的变化
        lifecycleScope.launch {
            // Runs until the fragment's lifecycle ends, and each emission rebuilds and resubmits
            // the whole row list.
            flow.collect {

                showList(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A successful collect clears LISTENER before dismissing, so onCancel is reached only when
        // the dialog closes without success.
        LISTENER?.onCancel()
        LISTENER = null
    }

    fun getData() {
        lifecycleScope.launch {
            try {
                val cache: List<ModelBoardInfo> = CacheManager.getDBCache().getCache(cacheKey) ?: listOf()
                // The cached list is emitted first so rows appear at once, and the network result
                // replaces it afterwards. A cache miss (no list stored yet) reads as an empty list.
                flow.emit(cache)
                val uid = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()
                // Asks for page 1 with up to 500 boards. A null uid throws here, and the catch
                // below swallows it, so the cached rows stay on screen.
                val req = ModelBoardListRequest(1, 500, uid!!)
                val rsp = req.send(ModelBoardListResponse::class.java)
                // A null response becomes an empty list, which replaces the cached rows.
                val list = rsp?.getList() ?: listOf()
                // Stores the raw response list, which is null when the response is null.
                CacheManager.getDBCache().setCache(cacheKey, rsp?.getList())
                flow.emit(list)
            } catch (error: Throwable) {

            }
        }
    }

    fun showList(datas: List<ModelBoardInfo>) {
        // Row 0 is always the create entry, and each board follows in order, so three boards give
        // four rows. Each row's click lambda captures its own board.
        val list = mutableListOf(
            ModelBoardUiState(
                ModelBoardInfo(
                    name = stringRes(R.string.model_create_board)
                )
            ) {
                createBoard()
            }
        )
        list.addAll(datas.map {
            ModelBoardUiState(it) {
                collectToBoard(it)
            }
        })

        adapter.submitList(list)
    }

    fun collectToBoard(board: ModelBoardInfo) {
        val models = arguments?.getStringArrayList("models")
        val sourcePage = arguments?.getString("sourcePage")

        sourcePage?.let { source ->
            AnalyticsUtils.getInstance().trackExposureEvent(
                "market",
                "add_to_model_collection_click",
                mapOf(
                    "source_page" to source
                )
            )
        }

        lifecycleScope.launch {
            var collected = false
            try {
                HSLoadingDialog.show()
                // When arguments is null, the safe call yields null rather than an action type,
                // and the request falls through to a collect.
                val request = if (arguments?.getInt("action_type")
                        ?.toModelActionType() == ActionType.MOVE
                ) {
                    // Moves the models from the board in "boardId" to the tapped board. Missing
                    // ids are sent as empty strings.
                    MoveModelRequest(
                        models?.toList() ?: emptyList(),
                        board.id ?: "",
                        arguments?.getString("boardId") ?: ""
                    )
                } else {
                    CollectModelRequest(models?.toList() ?: emptyList(), board.id ?: "")
                }
                val rsp = request.sendRaw()
                if (rsp.isApiSuccess) {
                    // One event per model id is emitted, each marked as collected into the tapped
                    // board.
                    models?.forEach {
                        ModelManager.modelCollectEventFlow.emit(
                            ModelCollectEvent(it, board.id!!, true)
                        )
                    }
                    // The listener is notified and cleared before dismiss, so onDestroy does not
                    // also report a cancel.
                    LISTENER?.onSuccess()
                    LISTENER = null
                    collected = true
                    dismiss()
                } else {
                    HSToast.showShort(stringRes(R.string.common_global_failure))
                }
            } catch (error: Throwable) {
                HSToast.showShort(stringRes(R.string.common_global_failure))
            } finally {
                // Runs on success, failure and exception, so the loading dialog is always hidden.
                HSLoadingDialog.hide()
                // The popup is shown only after a successful collect, once the loading dialog is
                // hidden.
                if (collected) showPop()
            }
        }

    }

    fun showPop() {
        // The popup is attached to the current activity, because this dialog has already been
        // dismissed when it is shown.
        val act = ActivityHelper.getCurrentActivity()
        act?.run {
            XPopup.Builder(act)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .hasShadowBg(false)
                .offsetY(2.toDp())
                .asCustom(CustomCenterPopup(act, stringRes(R.string.model_to_board)) {
                    // Tapping the popup opens the user's collects screen through the profile
                    // router.
                    ApiCenter.get(IHSProfileRouter::class.java).toMyCollects(act)
                })
                .show()
        }
    }

    fun createBoard() {
        val sourcePage = arguments?.getString("sourcePage")

        sourcePage?.let { source ->
            AnalyticsUtils.getInstance().trackExposureEvent(
                "market",
                "create_model_collection_click",
                mapOf(
                    "source_page" to source
                )
            )
        }

        // When a board is created, getData runs again. It re-emits the cache first and then the
        // fresh network list, so the new board appears.
        CreateBoardDialog.start(parentFragmentManager) {
            getData()
        }
    }

    /**
     * Fraction of the window height used for the dialog.
     */
    fun heightRatio(): Float = 0.85f

    /**
     * onSuccess fires after a successful collect or move. onCancel fires when the dialog is
     * destroyed without one.
     */
    interface Listener {
        fun onSuccess()

        fun onCancel()
    }

    /**
     * 模型操作类型
     */
    enum class ActionType(val value: Int) {
        ADD(0),
        MOVE(1)
    }



    companion object {
        /**
         * Any value other than 1 maps to ADD, so an unknown action type becomes a collect.
         */
        fun Int.toModelActionType(): ActionType {
            return when (this) {
                0 -> ActionType.ADD
                1 -> ActionType.MOVE
                else -> ActionType.ADD // 默认值
            }
        }

        /**
         * Kept in the companion, so it holds one listener for all instances. Calling start again
         * replaces the previous dialog's listener.
         */
        var LISTENER: Listener? = null

        fun start(
            models: List<String>,
            fm: FragmentManager,
            actionType: ActionType,
            listener: Listener?,
            boardId: String?,
            sourcePage: String
        ): AddToBoardDialog {
            val dialog = AddToBoardDialog()
            val bundle = Bundle()
            // The ids are copied into an ArrayList because Bundle.putStringArrayList accepts only
            // that type.
            val modelIds = ArrayList<String>()
            modelIds.addAll(models)
            // These keys must match the ones read in onViewCreated, collectToBoard and
            // createBoard.
            bundle.putStringArrayList("models", modelIds)
            bundle.putInt("action_type", actionType.value)
            bundle.putString("boardId", boardId)
            bundle.putString("sourcePage", sourcePage)
            dialog.arguments = bundle
            dialog.show(fm, "ADD_TO_BOARD_DIALOG")
            // Assigned after show, which is safe because show only commits the fragment
            // transaction. The dialog's callbacks that read LISTENER run later.
            LISTENER = listener
            return dialog
        }
    }
}
