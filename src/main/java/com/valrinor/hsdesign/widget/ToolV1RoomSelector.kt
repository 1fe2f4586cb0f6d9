/*
 * Embeds a room list as a child fragment and forwards every IToolV1Conductor call to a
 * DefaultToolV1Conductor built from the current activity. newInstance sets a 300 ms Slide as the
 * enter and exit transition. onViewCreated swaps in the list and wires the close button to the
 * parent nav controller.
 */
package com.valrinor.hsdesign.widget

import android.os.Bundle
import android.view.View
import androidx.transition.Slide
import com.valrinor.hsdesign.R
import com.valrinor.hsdesign.databinding.FragmentRoomSelectorBinding
import com.valrinor.hsdesign.fragment.EmptyRoomListFragmentV1
import com.valrinor.hsdesign.interf.IToolV1Conductor
import com.valrinor.hsdesign.interf.impl.DefaultToolV1Conductor
import com.valrinor.hsdesignapi.interf.IRoomListNavController
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.base.components.BaseFragment
import com.talvario.base.utils.FragmentHelper

/**
 * Room picker that hosts EmptyRoomListFragmentV1 and offers a close button routed through the
 * parent nav controller; it is the list's IToolV1Conductor (a tapped room opens the V1 tool).
 */
class ToolV1RoomSelector : BaseFragment(R.layout.fragment_room_selector), IToolV1Conductor {

    /**
     * A getter, not a stored field: each access builds a new conductor from whatever activity is
     * attached at that moment.
     */
    private val conductor get() = DefaultToolV1Conductor(activity)

    override fun toCamera() = conductor.toCamera()

    override fun toGallery() = conductor.toGallery()

    override fun toEmptyV1(source: String) = conductor.toEmptyV1(source)

    override fun sourcePage(): String = conductor.sourcePage()

    val viewBinding by FragmentViewBindingDelegate(this, FragmentRoomSelectorBinding::class.java)

    val navController by lazy {
        FragmentHelper.findInstanceParent(this, IRoomListNavController::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace removes any fragment already in the container, so a recreated view does not
        // stack lists. commitAllowingStateLoss avoids the exception thrown after state is saved,
        // but the change can be lost on restore.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.flRoomListContainer, EmptyRoomListFragmentV1(), "EmptyRoomListFragmentV1")
        }.commitAllowingStateLoss()

        viewBinding.ivRoomSelectorClose.setOnClickListener {
            // Does nothing when no parent implements IRoomListNavController.
            navController?.navExit()
        }
    }

    companion object {

        fun newInstance(): ToolV1RoomSelector {
            return ToolV1RoomSelector().apply {
                // The same Slide object is used for entering and exiting.
                val anim = Slide()
                anim.setDuration(300)
                enterTransition = anim
                exitTransition = anim
            }
        }
    }
}
