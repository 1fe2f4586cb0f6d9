/*
 * Wraps the favorites ("board") flows for models: adding or moving models through
 * AddToBoardDialog, creating boards, deleting boards, and removing models from a board. Each
 * action resolves the current activity through ActivityHelper before showing UI. The network paths
 * show HSLoadingDialog around a sendRaw request and report failures with a toast, except
 * collectModel, which fails silently. Successful removals are broadcast on modelCollectEventFlow
 * so other screens can update their collected state.
 */
package com.valrinor.hsmodel

import androidx.fragment.app.FragmentActivity
import com.allemex.businessimpl.R
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsmodel.api.DeleteBoardRequest
import com.valrinor.hsmodel.api.DeleteModelRequest
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.view.AddToBoardDialog
import com.valrinor.hsmodel.view.CreateBoardDialog
import com.talvario.android.common.appScope
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object ModelManager {
    /**
     * No replay and one extra buffer slot with DROP_OLDEST, so emit never suspends. Events sent
     * with no subscriber are lost, and a slow subscriber keeps only the newest pending event.
     */
    val modelCollectEventFlow = MutableSharedFlow<ModelCollectEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    suspend fun collectModel(model: ModelInfo, listener: AddToBoardDialog.Listener?, sourcePage: String) {
        // A null collected counts as not collected, so the model goes to the add dialog.
        if (model.collected != true) {
            (ActivityHelper.getCurrentActivity() as FragmentActivity?)
                ?.let { AddToBoardDialog.start(listOf(model.id), it.supportFragmentManager,
                    AddToBoardDialog.ActionType.ADD, listener, null, sourcePage) }
            return
        } else {
            // A collected model without a favoritesId has nothing to remove from, so the call
            // returns without showing the loader.
            val favoritesId = model.favoritesId ?: return
            HSLoadingDialog.show()
            try {
                val response = DeleteModelRequest(sourceFavoritesId = favoritesId, sourceIdList = listOf(model.id)).sendRaw()
                // A non-success response does nothing visible: no listener call, no event and no
                // toast.
                if (response.isApiSuccess()) {
                    listener?.onSuccess()
                    modelCollectEventFlow.emit(
                        ModelCollectEvent(id = model.id, favoritesId = favoritesId, collected = false)
                    )
                }
            } catch (e: Throwable) {
                // failures only close the loading dialog
            }
            // The catch swallows every Throwable, so the loader is hidden after both success and
            // failure.
            HSLoadingDialog.hide()
        }
    }

    fun addModelBoard(callback: () -> Unit) {
        (ActivityHelper.getCurrentActivity() as FragmentActivity?)?.let {
            // Nothing opens when there is no current activity. The callback is handed to the
            // dialog as its onSuccess.
            CreateBoardDialog.Companion.start(
                fm = it.supportFragmentManager, onSuccess = callback
            )
        }
    }

    /**
     * 移动模型
     */
    fun moveModel(models: List<ModelInfo>, boardId: String, listener: AddToBoardDialog.Listener) {
        (ActivityHelper.getCurrentActivity() as FragmentActivity?)?.let {
            // In MOVE mode, boardId is passed as the source board, and sourcePage is fixed to
            // "move".
            AddToBoardDialog.Companion.start(
                models = models.map { it.id }, fm = it.supportFragmentManager,
                actionType = AddToBoardDialog.ActionType.MOVE, listener = listener, boardId = boardId,
                sourcePage = "move"
            )
        }
    }

    fun deleteModelBoard(boardId: String, onSuccess: () -> Unit) {
        // The title is the only text shown, since the message is empty. The cancel action is a
        // no-op, and only confirm starts the request.
        CommonWidgetManager.defaultDialogKit().alertConfirm(
            ActivityHelper.getCurrentActivity(),
            stringRes(R.string.model_delete_board_title),
            "",
            stringRes(R.string.common_global_delete),
            stringRes(R.string.common_global_cancel),
            {
                // Launched in appScope, so the request is not tied to the dialog's or the
                // activity's lifecycle.
                appScope.launch {
                    HSLoadingDialog.show()
                    try {
                        val response = DeleteBoardRequest(boardId).sendRaw()
                        if (response.isApiSuccess()) {
                            // The caller refreshes only on API success. A failed response and a
                            // thrown error both end in the same failure toast.
                            onSuccess.invoke()
                        } else {
                            HSToast.showShort(stringRes(R.string.common_global_failure))
                        }
                    } catch (e: Throwable) {
                        HSToast.showShort(stringRes(R.string.common_global_failure))
                    } finally {
                        HSLoadingDialog.hide()
                    }
                }
            }, {}
        )
    }

    fun deleteModelFromCollection(boardId: String, selectedItem: List<ModelInfo>, onSuccess: () -> Unit) {
        CommonWidgetManager.defaultDialogKit().alertConfirm(
            ActivityHelper.getCurrentActivity(),
            stringRes(R.string.model_delete_model_title),
            "",
            stringRes(R.string.common_global_delete),
            stringRes(R.string.common_global_cancel),
            {
                appScope.launch {
                    HSLoadingDialog.show()
                    try {
                        // The board id serves as the source favorites id, so every selected model
                        // is removed from that one board in a single request.
                        val response = DeleteModelRequest(sourceFavoritesId = boardId, selectedItem.map { it.id }).sendRaw()
                        if (!response.isApiSuccess()) {
                            HSToast.showShort(stringRes(R.string.common_global_failure))
                        } else {
                            onSuccess.invoke()
                            // One event per removed model, sent after onSuccess. Because the flow
                            // holds only one pending event, a lagging subscriber may see only the
                            // last model of a large selection.
                            selectedItem.map {
                                modelCollectEventFlow.emit(
                                    ModelCollectEvent(
                                        id = it.id, boardId, collected = false,
                                    )
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        HSToast.showShort(stringRes(R.string.common_global_failure))
                    } finally {
                        // The finally block hides the loader whatever the outcome.
                        HSLoadingDialog.hide()
                    }
                }
            }, {}
        )
    }


}
