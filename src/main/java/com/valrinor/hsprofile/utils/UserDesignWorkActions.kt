/*
 * Routes taps on a user's design works to one of three outcomes: opening a detail viewer, toggling
 * a like, or showing action sheets for publishing, editing, re-rendering and deleting. The three
 * entry points first call checkProfileDesignWorkOpsEnable. For owned items that check may itself
 * show a toast, a failure dialog or the operation panel, and it then returns false so the caller
 * stops; the caller goes on only when it returns true. Opening details filters the source list
 * down to viewable items, turns them into snapshots, finds the tapped item's index and hands both
 * to the design router taken from ApiCenter. Each panel maps selection positions to callbacks, and
 * every action ends in one of the item's own click handlers.
 */
package com.valrinor.hsprofile.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.valrinor.hsdesignapi.IHSDesignRouter
import com.valrinor.hsdesignapi.constants.HSDesignStatusConstants
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsdesigncore.utils.HSDesignStatusConstantsUtils
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.state.UserDesignItemUiState
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.stringRes
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager

/**
 * 我的设计作品的操作面板
 **/
object UserDesignWorkActions {

    /**
     * Same flow as openProfileDesignDetails, with two differences: it also requires
     * commentAvailable on the item's status, and it passes an extra true to toDesignDetail.
     */
    fun commentOpenProfileDesignDetails(
        context: Context,
        srcList: List<UserDesignItemUiState>,
        item: UserDesignItemUiState
    ) {
        // fromDraft is left at false, so the published branch of the check applies, and that
        // branch is keyed on status rather than renderStatus.
        if (!checkProfileDesignWorkOpsEnable(item)) return
        if (!HSDesignStatusConstantsUtils.commentAvailable(item.status)) return
        val list = srcList.toMutableList()
        // Non-viewable items are dropped before the index is taken, so startPos counts positions
        // in the filtered list. For example, with a source list of [A viewable, B not, C viewable]
        // and C tapped, the snapshots are [A, C] and startPos is 1. If the tapped item is filtered
        // out, indexOfFirst yields -1 and that value is passed on unchanged.
        list.removeAll { !HSDesignStatusConstants.permittedToView(it.status, it.renderStatus) }
        val snapshots = list.map { it.toSnapshot() }
        val startPos = snapshots.indexOfFirst { it.id == item.id }
        // The router is looked up by its interface class. The cast is to a non-null type, so a
        // missing registration throws here instead of yielding null.
        val api = ApiCenter.apiMap[IHSDesignRouter::class.java] as IHSDesignRouter
        api.toDesignDetail(context, snapshots, startPos, true)
    }

    fun openProfileDesignDetails(
        context: Context,
        srcList: List<UserDesignItemUiState>,
        item: UserDesignItemUiState,
        fromDraft: Boolean = false
    ) {
        // fromDraft decides which branch of the check runs: renderStatus for drafts, status
        // otherwise.
        if (!checkProfileDesignWorkOpsEnable(item, fromDraft)) return
        val list = srcList.toMutableList()
        list.removeAll { !HSDesignStatusConstants.permittedToView(it.status, it.renderStatus) }
        val snapshots = list.map { it.toSnapshot() }
        val startPos = snapshots.indexOfFirst { it.id == item.id }
        val api = ApiCenter.apiMap[IHSDesignRouter::class.java] as IHSDesignRouter
        // Unlike the comment variant, no fourth argument is passed, so toDesignDetail's default
        // for it applies.
        api.toDesignDetail(context, snapshots, startPos)
    }


    // 我的作品的操作面板里点赞
    fun likeProfileDesign(item: UserDesignItemUiState): LikeStatusModel? {
        // Returns null both when the check intercepts the tap and when liking is unavailable for
        // the status. Otherwise it returns whatever the item's onLikeClick produces.
        if (!checkProfileDesignWorkOpsEnable(item)) return null
        if (!HSDesignStatusConstantsUtils.likeAvailable(item.status)) return null
        return item.onLikeClick()
    }

    // 我的作品封面操作
    fun checkProfileDesignWorkOpsEnable(
        item: UserDesignItemUiState,
        fromDraft: Boolean = false
    ): Boolean {
        // Items not owned by the user skip every status check and fall through to true, so the
        // caller always proceeds for them.
        if (item.isMine) {
            // For an owned draft this branch returns false on every path. renderStatus 10 shows a
            // toast, 30 shows a dialog, and any other value opens the operation panel.
            if (fromDraft) {
                when (item.renderStatus) {
                    10 -> {
                        // 渲染中
                        CommonWidgetManager.defaultToastKit().showLong(
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_rendering_toast)
                        )
                        return false
                    }
                    // The first lambda deletes and the second re-renders. Which button triggers
                    // which lambda is decided by alertConfirm's parameter order.
                    30 -> {
                        // 渲染失败弹窗
                        CommonWidgetManager.defaultDialogKit().alertConfirm(
                            ActivityHelper.getCurrentActivity(),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_title),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_message),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_confirm_text),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_cancel_text),
                            { deleteMyDesign(item) },
                            { reRenderMyDesign(item) }
                        )
                        return false
                    }
                    else -> {}
                }
                // 正常打开操作面板
                showDesignOperationPanel(item)
                // False is returned even after the panel opens, so the caller does not also open
                // the detail viewer.
                return false
            } else {
                // Published items use status codes, and these differ from the renderStatus codes
                // used for drafts. 20 shows a toast, 25 shows a dialog and 30 opens the panel; any
                // other status falls through and returns true.
                when(item.status) {
                    20 -> {
                        // 渲染中
                        CommonWidgetManager.defaultToastKit().showLong(
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_rendering_toast)
                        )
                        return false
                    }
                    25 -> {
                        // 渲染失败弹窗
                        CommonWidgetManager.defaultDialogKit().alertConfirm(
                            ActivityHelper.getCurrentActivity(),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_title),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_message),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_confirm_text),
                            AppGlobals.getApplication()
                                .getString(R.string.profile_design_work_render_fail_cancel_text),
                            { deleteMyDesign(item) },
                            { reRenderMyDesign(item) }
                        )
                        return false
                    }
                    30 -> {
                        // 正常打开操作面板
                        showDesignOperationPanel(item)
                        return false
                    }
                    else -> {}
                }
            }

        }
        // Any published status not matched above, and every non-owned item, lets the caller
        // proceed; an owned draft never gets here.
        return true
    }

    // 操作面板
    fun showDesignOperationPanel(item: UserDesignItemUiState) {
        // Only v3, v4 and v5 produce a panel, and all three build the same four-item menu. For any
        // other toolVersion nothing is shown, yet the check still returns false, so the tap ends
        // with no visible response.
        when(item.toolVersion) {
            // 启动对应版本的操作面板
            "v3" -> {
                CommonWidgetManager.defaultDialogKit().alertSelection(
                    ActivityHelper.getCurrentActivity(),
                    arrayOf(
                        stringRes(R.string.tool_publish_publish),
                        stringRes(R.string.tool_edit_project),
                        stringRes(R.string.tool_edit_profile),
                        SpannableString(stringRes(R.string.common_global_delete))
                            .also {
                                // The span runs from 0 to the label's length, so the whole delete
                                // label is colored. The literal exceeds Int's range and is a Long,
                                // so toInt() reinterprets its bits as the ARGB int that
                                // ForegroundColorSpan expects.
                                it.setSpan(
                                    ForegroundColorSpan(0xFFFF0F19.toInt()),
                                    0,
                                    it.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    ),
                    null
                ) { position ->
                    when (position) {
                        // Positions follow the array order: 0 publish, 1 edit project, 2 edit
                        // profile, 3 delete. Reordering the array means updating these branches to
                        // match.
                        0 -> {
                            // Publishing needs a second confirmation. Only the confirm action runs
                            // publishMyDesign, and the cancel action is null, so cancelling simply
                            // closes the dialog.
                            CommonWidgetManager.defaultDialogKit().alertConfirm(
                                ActivityHelper.getCurrentActivity(),
                                stringRes(R.string.tool_draft_ask_publish),
                                stringRes(R.string.tool_draft_ask_publish_desc),
                                stringRes(R.string.tool_publish_publish),
                                stringRes(R.string.common_global_cancel),
                                { publishMyDesign(item) },
                                null
                            )
                        }
                        1 -> {
                            editDesignWork(item)
                        }
                        2 -> {
                            editDesignMeta(item)
                        }
                        3 -> {
                            // This confirm has an empty title. deleteMyDesign may then ask again
                            // for contest items, so those items see two confirmations in a row.
                            CommonWidgetManager.defaultDialogKit().alertConfirm(
                                ActivityHelper.getCurrentActivity(),
                                "",
                                stringRes(R.string.community_ask_delete_design),
                                { deleteMyDesign(item) },
                                null
                            )
                        }
                        else -> {}
                    }

                }
            }
            "v4","v5" -> {
                // This branch repeats the v3 branch exactly, so any change to the menu or its
                // position mapping must be made in both places.
                CommonWidgetManager.defaultDialogKit().alertSelection(
                    ActivityHelper.getCurrentActivity(),
                    arrayOf(
                        stringRes(R.string.tool_publish_publish),
                        stringRes(R.string.tool_edit_project),
                        stringRes(R.string.tool_edit_profile),
                        SpannableString(stringRes(R.string.common_global_delete))
                            .also {
                                it.setSpan(
                                    ForegroundColorSpan(0xFFFF0F19.toInt()),
                                    0,
                                    it.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    ),
                    null
                ) { position ->
                    when (position) {
                        0 -> {
                            CommonWidgetManager.defaultDialogKit().alertConfirm(
                                ActivityHelper.getCurrentActivity(),
                                stringRes(R.string.tool_draft_ask_publish),
                                stringRes(R.string.tool_draft_ask_publish_desc),
                                stringRes(R.string.tool_publish_publish),
                                stringRes(R.string.common_global_cancel),
                                { publishMyDesign(item) },
                                null
                            )
                        }
                        1 -> {
                            editDesignWork(item)
                        }
                        2 -> {
                            editDesignMeta(item)
                        }
                        3 -> {
                            CommonWidgetManager.defaultDialogKit().alertConfirm(
                                ActivityHelper.getCurrentActivity(),
                                "",
                                stringRes(R.string.community_ask_delete_design),
                                { deleteMyDesign(item) },
                                null
                            )
                        }

                        else -> {}
                    }

                }
            }
            else -> {
                // 其他版本不显示操作面板
            }
        }
    }

    /**
     * There are two paths. An item in a contest whose editing is closed gets a two-option sheet
     * (edit profile, delete) with a grey tip, and the method returns early. Every other item gets
     * a sheet whose contents depend on caseFrom.
     */
    fun showEditOperationPanelV5Only(item: UserDesignItemUiState) {
        item.contestUiState?.let {
            if (!item.isEditAvailableAboutContest) {
                // The tip string is passed as the third argument of alertSelection, where the
                // other panels pass null.
                CommonWidgetManager.defaultDialogKit().alertSelection(
                    ActivityHelper.getCurrentActivity(),
                    arrayOf(
                        stringRes(R.string.tool_edit_profile),
                        SpannableString(stringRes(R.string.common_global_delete))
                            .also {
                                it.setSpan(
                                    ForegroundColorSpan(0xFFFF0000.toInt()),
                                    0,
                                    it.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    ),
                    if (!item.isEditAvailableAboutContest) SpannableString(
                        stringRes(
                            R.string.hs_web_edit_endContest_tip
                        )
                    )
                        .also {
                            it.setSpan(
                                ForegroundColorSpan(0xFF9B9FAB.toInt()),
                                0,
                                it.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } else null
                ) { position ->
                    when (position) {
                        // In this short menu, position 0 edits metadata and position 1 goes to the
                        // delete confirmation.
                        0 -> {
                            editDesignMeta(item)
                        }
                        1 -> {
                            CommonWidgetManager.defaultDialogKit().alertConfirm(
                                ActivityHelper.getCurrentActivity(),
                                "",
                                stringRes(R.string.community_ask_delete_design),
                                { deleteMyDesign(item) },
                                null
                            )
                        }
                    }
                }

                return
            }
        }

        // caseFrom is tested twice, once to build the labels and once in the callback to map
        // positions, and the two tests must stay in step. For example, with caseFrom 2, position 1
        // edits metadata; with any other value, position 1 deletes.
        CommonWidgetManager.defaultDialogKit().alertSelection(
            ActivityHelper.getCurrentActivity(),
            if (item.caseFrom == 2) arrayOf(
                stringRes(R.string.tool_edit_project),
                stringRes(R.string.tool_edit_profile),
                SpannableString(stringRes(R.string.common_global_delete))
                    .also {
                        it.setSpan(
                            ForegroundColorSpan(0xFFFF0000.toInt()),
                            0,
                            it.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
            ) else arrayOf(
                stringRes(R.string.tool_edit_profile),
                SpannableString(stringRes(R.string.common_global_delete))
                    .also {
                        it.setSpan(
                            ForegroundColorSpan(0xFFFF0000.toInt()),
                            0,
                            it.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
            ),
            null
        ) { position ->
            if (item.caseFrom == 2) {
                when (position) {
                    0 -> {
                        editDesignWork(item)
                    }
                    1 -> {
                        editDesignMeta(item)
                    }
                    2 -> {
                        CommonWidgetManager.defaultDialogKit().alertConfirm(
                            ActivityHelper.getCurrentActivity(),
                            "",
                            stringRes(R.string.community_ask_delete_design),
                            { deleteMyDesign(item) },
                            null
                        )
                    }
                    else -> {}
                }
            } else {
                when (position) {
                    0 -> {
                        editDesignMeta(item)
                    }
                    1 -> {
                        CommonWidgetManager.defaultDialogKit().alertConfirm(
                            ActivityHelper.getCurrentActivity(),
                            "",
                            stringRes(R.string.community_ask_delete_design),
                            { deleteMyDesign(item) },
                            null
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // 编辑操作面板
    fun showEditOperationPanel(item: UserDesignItemUiState) {
        // toolVersion v1 gets its own two-option sheet, and v3, v4 and v5 delegate. Any other
        // version falls through to the caseFrom check below.
        when(item.toolVersion) {
            "v1" -> {
                CommonWidgetManager.defaultDialogKit().alertSelection(
                    ActivityHelper.getCurrentActivity(),
                    arrayOf(
                        stringRes(R.string.document_design_origin),
                        stringRes(R.string.design_detail_edit_information)
                    ),
                    null
                ) { position ->
                    when (position) {
                        // Position 0 opens the design itself for editing and position 1 edits its
                        // information, matching the order of the two labels.
                        0 -> {
                            editDesignWork(item)
                        }
                        1 -> {
                            editDesignMeta(item)
                        }
                        else -> {}
                    }

                }
                return
            }
            "v3","v4","v5" -> {
                showEditOperationPanelV5Only(item)
                return
            }
            else -> {

            }
        }
        // This is reached only when toolVersion is none of v1, v3, v4 or v5. caseFrom 1 then
        // delegates to the same panel; any other value shows nothing.
        when(item.caseFrom) {
            1 -> {
                showEditOperationPanelV5Only(item)
            }
            else -> {

            }
        }
    }

    /**
     * Items with contest state need an extra confirmation before onDeleteClick runs. Other items
     * are deleted at once, because callers reaching this method have usually confirmed already.
     */
    fun deleteMyDesign(item: UserDesignItemUiState) {
        if (item.contestUiState != null) {
            CommonWidgetManager.defaultDialogKit().alertConfirm(
                ActivityHelper.getCurrentActivity(),
                "",
                stringRes(R.string.hs_contest_design_delete_confrim),
                { item.onDeleteClick() },
                null
            )
        } else {
            item.onDeleteClick()
        }
    }

    /**
     * This and the wrappers below forward straight to the item's handlers, so the effect of
     * re-rendering, publishing or editing is decided by UserDesignItemUiState and not here.
     */
    fun reRenderMyDesign(item: UserDesignItemUiState) {
        item.onRerenderClick()
    }

    fun publishMyDesign(item: UserDesignItemUiState) {
        item.onPublishClick()
    }

    fun editDesignWork(item: UserDesignItemUiState) {
        item.onEditDesignClick()
    }

    fun editDesignMeta(item: UserDesignItemUiState) {
        item.onEditMetaClick()
    }

}
