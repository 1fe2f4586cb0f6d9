/*
 * Hosts contest selector screens in a full-screen overlay fragment added over
 * android.R.id.content, with each screen kept in its own child fragment manager. get() reuses the
 * fragment found by its tag unless that fragment is detached, and otherwise creates one with a 300
 * ms fade and adds it synchronously. The navigate methods show the overlay and push a
 * ContestSelector onto the child back stack. navBack pops one entry and hides the overlay once the
 * stack is empty, while navExit clears the whole stack and hides it. A DesignPublishEvent from
 * HSBus or a tap on the background calls navExit, and an instance restored from saved state
 * removes itself.
 */
package com.valrinor.hsdesign.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignPublishEvent
import com.valrinor.hsdesign.widget.ContestSelector
import com.valrinor.hsdesignapi.interf.IContestListNavController
import com.talvario.base.components.BaseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContestListNavController : BaseFragment(), IContestListNavController {

    /**
     * Once this is set, get() skips this instance and builds a new one, even while the fragment
     * manager can still find it by tag.
     */
    private var detached = false

    companion object {
        fun get(activity: FragmentActivity): IContestListNavController {
            return (activity.supportFragmentManager.findFragmentByTag("ContestListNavController") as? ContestListNavController)
                ?.takeIf { !it.detached }
                ?: ContestListNavController()
                    .apply {
                        val transition = Fade().setDuration(300)
                        enterTransition = transition
                        exitTransition = transition
                    }
                    .also {
                        // commitNow attaches the fragment before get() returns, so callers can
                        // navigate at once; allowStateLoss lets this run after state has been
                        // saved.
                        activity.supportFragmentManager.commitNow(allowStateLoss = true) {
                            add(android.R.id.content, it, "ContestListNavController")
                        }
                    }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is removed instead of reused, and the detached flag makes the next
        // get() create a replacement.
        if (savedInstanceState != null)
            detach()
    }

    fun detach() {
        detached = true
        // commit runs asynchronously, so findFragmentByTag can still return this fragment for a
        // while; the detached flag covers that gap.
        activity?.supportFragmentManager?.commit(allowStateLoss = true) {
            remove(this@ContestListNavController)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Collection is bound to the fragment's lifecycleScope and starts again each time the view
        // is created.
        lifecycleScope.launch {
            HSBus.busImpl.bus.collect {
                when (it) {
                    is DesignPublishEvent -> navExit()
                }
            }
        }
        return FrameLayout(inflater.context).apply {
            // The generated id becomes the container for child transactions, which read it back
            // through view?.id.
            id = View.generateViewId()
            setBackgroundColor(0xB3000000.toInt())
            setOnClickListener {
                navExit()
            }
        }
    }

    fun hide() {
        activity?.supportFragmentManager?.commitNow(allowStateLoss = true) {
            hide(this@ContestListNavController)
        }
    }

    fun show() {
        activity?.supportFragmentManager?.commitNow(allowStateLoss = true) {
            show(this@ContestListNavController)
        }
    }

    fun navBack(): Boolean {
        return try {
            // With two selectors stacked, one pop leaves one entry and the overlay stays visible,
            // and the next pop leaves zero and hides it; the result is whether anything was
            // popped, or false on exception.
            val back = childFragmentManager.popBackStackImmediate()
            if (childFragmentManager.backStackEntryCount == 0)
                hide()
            back
        } catch (e: Exception) {
            false
        }
    }

    override fun interceptOnBackPressed(): Boolean {
        return navBack()
    }

    override fun navExit() {
        try {
            //清空
            while (childFragmentManager.popBackStackImmediate()) {
            }
            hide()
        } catch (e: Exception) {
            // If popping throws, the fragment is removed and marked detached, so get() builds a
            // fresh one.
            detach()
        }
    }

    override fun navSubmitContestSelector() {
        // Returns without navigating if the view has not been created yet.
        val container = view?.id ?: return
        show()
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                container,
                ContestSelector.newSubmitInstance(),
                ContestSelector.TAG
            )
            setReorderingAllowed(true)
            // Each selector gets its own back-stack entry so navBack can pop it.
            addToBackStack(ContestSelector.TAG)
        }
    }

    override fun navRealSubmitContestSelector(designId: String) {
        val container = view?.id ?: return
        show()
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                container,
                ContestSelector.newSubmitInstance(designId),
                ContestSelector.TAG
            )
            setReorderingAllowed(true)
            addToBackStack(ContestSelector.TAG)
        }
    }

}
