/*
 * Places an EmptyRoomPagerItemFragment in the room-list container and closes through the parent
 * IRoomListNavController. The three factories differ only in the mode int stored in the arguments
 * (1 pro, 0 casual, 2 mix), and each sets a 300 ms Slide for enter and exit. mode reads that int
 * lazily. webView is a public nullable field, and onPause destroys whatever view it holds.
 */
package com.valrinor.hsdesign.widget

import android.os.Bundle
import android.taobao.windvane.extra.uc.WVUCWebView
import android.view.View
import androidx.transition.Slide
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentRoomSelectorBinding
import com.valrinor.hsdesign.mvi.view.EmptyRoomPagerItemFragment
import com.valrinor.hsdesignapi.interf.IRoomListNavController
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper

class ToolV2RoomSelector : BaseFragment(R.layout.fragment_room_selector) {

    val viewBinding by FragmentViewBindingDelegate(this, FragmentRoomSelectorBinding::class.java)

    val navController by lazy {
        FragmentHelper.findInstanceParent(this, IRoomListNavController::class.java)
    }

    /**
     * Starts null, so onPause destroys a view only after one has been assigned here.
     */
    var webView: WVUCWebView? = null

    /**
     * Falls back to 0 when arguments or the key are absent, the same value newCasualInstance
     * stores.
     */
    private val mode by lazy {
        arguments?.getInt(KEY_ROOM_MODE, 0) ?: 0
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause. The field keeps pointing at the same view afterwards.
        webView?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            // replace drops any previous child in the container. The commit is allowed after state
            // is saved, at the risk of being lost on restore.
            replace(R.id.flRoomListContainer, EmptyRoomPagerItemFragment.newInstance(""), "EmptyRoomListFragment")
        }.commitAllowingStateLoss()

        viewBinding.ivRoomSelectorClose.setOnClickListener {
            navController?.navExit()
        }
    }

    companion object {

        private const val KEY_ROOM_MODE = "__KEY_ROOM_MODE"

        /**
         * Stores mode 1.
         */
        fun newProInstance(): ToolV2RoomSelector {
            return ToolV2RoomSelector().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ROOM_MODE, 1)
                }
                val anim = Slide()
                anim.setDuration(300)
                enterTransition = anim
                exitTransition = anim
            }
        }

        /**
         * Stores mode 0, which matches the default for missing arguments.
         */
        fun newCasualInstance(): ToolV2RoomSelector {
            return ToolV2RoomSelector().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ROOM_MODE, 0)
                }
                val anim = Slide()
                anim.setDuration(300)
                enterTransition = anim
                exitTransition = anim
            }
        }

        /**
         * Stores mode 2.
         */
        fun newMixInstance(): ToolV2RoomSelector {
            return ToolV2RoomSelector().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ROOM_MODE, 2)
                }
                val anim = Slide()
                anim.setDuration(300)
                enterTransition = anim
                exitTransition = anim
            }
        }
    }
}
