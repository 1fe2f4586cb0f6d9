/*
 * Shows a one-tap sign-in screen for a previously used account and hands the actual login off
 * elsewhere. newInstance packs avatar, name and loginType into arguments, which initView reads
 * when the view is created. Social types go to the enclosing HSLoginPortalFragment, and email goes
 * through HistoryLoginPresenter using stored credentials. A presenter failure calls onFail, which,
 * like the not-me button, asks the portal to hide this view and show the social options.
 */
package com.talvario.valrinor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseMVPFragment
import com.talvario.base.utils.FragmentHelper
import com.talvario.valrinor.HSHistoryLogin
import com.talvario.valrinor.databinding.HsFragmentHistoryLoginBinding
import com.talvario.valrinor.presenters.HistoryLoginPresenter
import com.talvario.valrinor.ui.IHistoryLogin
import com.talvario.utils.DimensionUtil
import com.talvario.utils.ImageUtils
import kotlinx.coroutines.launch

class HSHistoryLoginFragment : BaseMVPFragment<HistoryLoginPresenter, IHistoryLogin>(), IHistoryLogin {
    lateinit var binding: HsFragmentHistoryLoginBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HsFragmentHistoryLoginBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    /**
     * Runs from onCreateView, so binding is already inflated. With no arguments it returns right
     * after rounding the avatar, leaving both buttons without click handlers. A missing loginType
     * skips straight to the other sign-in options.
     */
    fun initView() {
        ImageUtils.setImageRoundFeature(binding.imgAvatar, DimensionUtil.dip2px(48.0f))
        val arguments = this.arguments ?: return
        val avatar = arguments.getString("avatar")
        val name = arguments.getString("name")
        val loginType = arguments.getString("loginType")
        if (loginType == null) {
            notMe()
            return
        }
        binding.imgAvatar.setImageUrl(avatar)
        binding.tvName.text = name
        binding.login.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("login_as_me", "click", null)
            // For a loginType outside these four values, the button only records the click. The
            // email branch ignores the arguments and reads the saved history email and password.
            when (loginType) {
                "facebook", "google", "twitter" -> {
                    loginBySNS(loginType)
                }
                "email" -> {
                    login(HSHistoryLogin.getHistoryLoginEmail(), HSHistoryLogin.getHistoryLoginPwd())
                }
            }
        }
        binding.notMe.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("login_as_me", "other_click", null)
            notMe()
        }
    }

    fun login(email: String?, password: String?) {
        // Runs in the fragment's lifecycle scope, so the suspend login is cancelled if the
        // fragment is destroyed.
        lifecycleScope.launch {
            presenter.loginByAccount(email, password)
        }
    }

    fun notMe() {
        // When no HSLoginPortalFragment parent is found, the call is skipped and nothing changes
        // on screen.
        FragmentHelper.findInstanceParent(
            this,
            HSLoginPortalFragment::class.java
        )?.also {
            it.hideHistoryLogin()
            it.showSns()
        }
    }

    fun loginBySNS(loginType: String?) {
        FragmentHelper.findInstanceParent(
            this,
            HSLoginPortalFragment::class.java
        )?.also {
            it.loginBySNS(loginType)
        }
    }

    override fun createPresenter(): HistoryLoginPresenter {
        return HistoryLoginPresenter()
    }

    companion object {
        @JvmStatic
        fun newInstance(avatar: String?, name: String?, loginType: String?): Fragment {
            val fragment: Fragment = HSHistoryLoginFragment()
            // These keys must match the ones initView reads back.
            val bundle = Bundle()
            bundle.putString("avatar", avatar)
            bundle.putString("name", name)
            bundle.putString("loginType", loginType)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onFail() {
        notMe()
    }

    override fun getUi(): IHistoryLogin {
        return this
    }
}
