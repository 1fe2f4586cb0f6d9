/*
 * Hosts a stack of child fragments (room selectors, conductor dialogs, a function selector) inside
 * a full-screen fragment over the activity content, and shows or hides that fragment as the stack
 * fills or empties. Callers get the single instance through the companion's get and then call a
 * nav method. Each nav method shows this fragment and replaces the child in its own FrameLayout,
 * adding a back-stack entry named after the child. navBack pops one entry and hides the fragment
 * once the stack is empty. navExit, a tap on the backdrop and a DesignPublishEvent on the bus all
 * clear the stack and hide the fragment.
 */
package com.valrinor.hsdesign.utils

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignPublishEvent
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsdesign.widget.DesignFunctionSelector
import com.valrinor.hsdesign.widget.ToolV1ConductorDialog
import com.valrinor.hsdesign.widget.ToolV1RoomSelector
import com.valrinor.hsdesign.widget.ToolV2RoomSelector
import com.valrinor.hsdesign.widget.ToolV3ConductorDialog
import com.valrinor.hsdesignapi.interf.IRoomListNavController
import com.valrinor.hsdesignapi.model.DesignFunctionSelectorUtParams
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.base.components.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class RoomListNavController : BaseFragment(), IRoomListNavController {

    /**
     * Removes the fragment from the activity rather than hiding it, so the next get creates a
     * fresh instance. The commit is asynchronous, unlike show and hide.
     */
    fun detach() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            remove(this@RoomListNavController)
            commitAllowingStateLoss()
        }
    }

    /**
     * Commits synchronously, so the fragment is visible before the child transaction that the nav
     * methods queue right after.
     */
    fun show() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            show(this@RoomListNavController)
            commitNowAllowingStateLoss()
        }
    }

    fun hide() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            hide(this@RoomListNavController)
            commitNowAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply {
        // The generated id is the container id for every child transaction. A nav call made while
        // view is null does nothing.
        id = View.generateViewId()
        setBackgroundColor(Color.parseColor("#b3000000"))
        // Taps on the backdrop that the current child does not consume close the whole stack.
        setOnClickListener {
            navExit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When recreated from saved state, the fragment removes itself instead of keeping its
        // restored child stack.
        if (savedInstanceState != null) {
            detach()
        }
        // Close the navigator once a design has been published
        lifecycleScope.launch {
            // The collector runs in lifecycleScope, so it stops when the fragment is destroyed.
            HSBus.busImpl.bus
                .filterIsInstance<DesignPublishEvent>()
                .collectLatest {
                    navExit()
                }
        }
    }

    /**
     * Consumes back only when a child entry was popped. With an empty stack it returns false, so
     * the host handles back.
     */
    override fun interceptOnBackPressed(): Boolean = navBack()

    /**
     * More than one entry means a pop still leaves a child on screen.
     */
    override fun canNavBack(): Boolean = childFragmentManager.backStackEntryCount > 1

    override fun navBack(): Boolean {
        return try {
            // Example: with one entry, the pop returns true, the count becomes 0 and the fragment
            // hides. With zero entries, the pop returns false and nothing hides.
            childFragmentManager.popBackStackImmediate().also {
                if (childFragmentManager.backStackEntryCount == 0) {
                    hide()
                }
            }
        } catch (e: Exception) {
            // Any exception from popping is reported as back not handled.
            false
        }
    }

    override fun navExit() {
        try {
            // Pops until popBackStackImmediate reports nothing left, emptying the stack in one
            // call.
            while (childFragmentManager.popBackStackImmediate()) {
            }
            hide()
        } catch (e: Exception) {
            // If popping throws, the fragment is removed entirely instead of hidden.
            detach()
        }
    }

    /**
     * Removes the fragment without popping children or hiding it first.
     */
    override fun silentExit() {
        detach()
    }

    override fun navRoomListV1() {
        val containerId = this.view?.id
        if (null != containerId) {
            show()
            childFragmentManager.beginTransaction().apply {
                replace(
                    containerId,
                    ToolV1RoomSelector.newInstance(),
                    "ToolV1RoomSelector"
                )
                // Lets the fragment manager optimize the replace together with other pending
                // operations.
                setReorderingAllowed(true)
                // Uses the same name as the tag, so each nav call pushes exactly one entry that
                // navBack can undo.
                addToBackStack("ToolV1RoomSelector")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Shares the "ToolV2RoomSelector" tag with navRoomListV4 and quickStart; only the factory
     * method differs.
     */
    override fun navRoomListV3() {
        val containerId = this.view?.id
        if (null != containerId) {
            show()
            childFragmentManager.beginTransaction().apply {
                replace(
                    containerId,
                    ToolV2RoomSelector.newCasualInstance(),
                    "ToolV2RoomSelector"
                )
                setReorderingAllowed(true)
                addToBackStack("ToolV2RoomSelector")
                commitAllowingStateLoss()
            }
        }
    }

    override fun navRoomListV4() {
        val containerId = this.view?.id
        if (null != containerId) {
            show()
            childFragmentManager.beginTransaction().apply {
                replace(
                    containerId,
                    ToolV2RoomSelector.newProInstance(),
                    "ToolV2RoomSelector"
                )
                setReorderingAllowed(true)
                addToBackStack("ToolV2RoomSelector")
                commitAllowingStateLoss()
            }
        }
    }

    override fun navToolV1Conductor(showGuide: Boolean) {
        val containerId = this.view?.id
        if (null != containerId) {
            show()
            childFragmentManager.beginTransaction().apply {
                replace(
                    containerId,
                    ToolV1ConductorDialog.newInstance(),
                    "ToolV1ConductorDialog"
                )
                setReorderingAllowed(true)
                addToBackStack("ToolV1ConductorDialog")
                commitAllowingStateLoss()
            }
        }
    }

    override fun navToolV3Conductor(showGuide: Boolean) {
        val containerId = this.view?.id
        if (null != containerId) {
            show()
            childFragmentManager.beginTransaction().apply {
                replace(
                    containerId,
                    ToolV3ConductorDialog.newInstance(),
                    "ToolV3ConductorDialog"
                )
                setReorderingAllowed(true)
                addToBackStack("ToolV3ConductorDialog")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Pushes the mixed variant of ToolV2RoomSelector. navFunctionAggregation also calls this when
     * hideV1 is set.
     */
    override fun quickStart() {
        val containerId = this.view?.id
        if (null != containerId) {
            show()
            childFragmentManager.beginTransaction().apply {
                replace(
                    containerId,
                    ToolV2RoomSelector.newMixInstance(),
                    "ToolV2RoomSelector"
                )
                setReorderingAllowed(true)
                addToBackStack("ToolV2RoomSelector")
                commitAllowingStateLoss()
            }
        }
    }

    override fun navFunctionAggregation(utParams: DesignFunctionSelectorUtParams) {
        // Returns before showing or tracking anything if the view does not exist yet.
        val containerId = this.view?.id ?: return
        show()
        // The exposure event falls back to an empty source page when sourcePage is null.
        AnalyticsUtils.getInstance()
            .trackExposureEvent(
                "design_pop",
                "browse",
                mapOf("source_page" to (utParams?.sourcePage ?: ""))
            )
        val profileApi = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
        val profile = profileApi.myProfileModel
        // Only an explicit true skips the selector. A null profile or a null or false hideV1
        // pushes DesignFunctionSelector instead.
        if (profile?.hideV1 == true) {
            // quickStart calls show again and pushes its own entry.
            quickStart()
        } else {
            childFragmentManager.beginTransaction().apply {
                replace(
                    containerId,
                    DesignFunctionSelector.newInstance(utParams),
                    "DesignFunctionSelector"
                )
                setReorderingAllowed(true)
                addToBackStack("DesignFunctionSelector")
                commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * As an operator, this is called as RoomListNavController[activity]. It returns the
         * fragment already added under the tag or creates one. A new fragment gets a single 300 ms
         * Fade used for both enter and exit, and is added over android.R.id.content with a
         * synchronous commit. The synchronous commit adds the fragment before the caller's next
         * nav call; those calls still do nothing until its view exists.
         */
        operator fun get(activity: FragmentActivity): IRoomListNavController {
            val tag = "RoomListNavController"
            return activity.supportFragmentManager.findFragmentByTag(tag) as? RoomListNavController
                ?: RoomListNavController().apply {
                    with(Fade().setDuration(300)) {
                        enterTransition = this
                        exitTransition = this
                    }
                }.also { fragment ->
                    activity.supportFragmentManager.beginTransaction().apply {
                        add(android.R.id.content, fragment, tag)
                        commitNowAllowingStateLoss()
                    }
                }
        }
    }
}
