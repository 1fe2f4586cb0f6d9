/*
 * Runs an email-and-password sign-in screen as an MVP fragment: it inflates its view binding, and
 * text watchers keep trimmed copies of the account and password and switch the sign-in button on
 * or off. Tapping sign-in checks the email format and a non-blank password before the presenter's
 * login runs in a lifecycle coroutine. The fragment stays registered with HSLogin from
 * onActivityCreated until onDestroy, and its UI callbacks show the error hint, finish the activity
 * or drive the forgot-password popup. The popup reports back through onClick, and a successful
 * reset closes it and shows an alert.
 */
package com.talvario.valrinor.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.base.components.BaseMVPFragment
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.xpopup.core.BasePopupView
import com.talvario.valrinor.HSLogin
import com.talvario.valrinor.R
import com.talvario.valrinor.beans.HSForgetPasswordVO
import com.talvario.valrinor.databinding.LayoutAccountLoginBinding
import com.talvario.valrinor.dialogs.ActiveDialog
import com.talvario.valrinor.dialogs.ForgetPwdDialog
import com.talvario.valrinor.presenters.HSAccountLoginPresenter
import com.talvario.valrinor.ui.HSAccountLoginUI
import com.talvario.hsloginapi.ILoginStateChangeListener
import com.taobao.android.nav.Nav
import kotlinx.coroutines.launch

class HSAccountLoginFragment : BaseMVPFragment<HSAccountLoginPresenter, HSAccountLoginUI>(), HSAccountLoginUI,
    ILoginStateChangeListener, ForgetPwdDialog.CustomDialogClickListener {

    /**
     * Assigned in onCreateView; touching it before then throws, because it is lateinit.
     */
    lateinit var binding: LayoutAccountLoginBinding

    private var mPwdVisible = false
    /**
     * Trimmed copies written by the text watchers; initViews puts them back into the fields, so
     * values kept on this instance reappear when the view is rebuilt.
     */
    private var mTxtAccount: String? = null
    private var mTxtPassword: String? = null
    /**
     * Holds the open forgot-password popup so hideForgetPwdDialog can dismiss it; null when none
     * is shown.
     */
    private var mForgetPwdDialog: BasePopupView? = null

    override fun createPresenter(): HSAccountLoginPresenter {
        return HSAccountLoginPresenter()
    }

    override fun getUi(): HSAccountLoginUI {
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutAccountLoginBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroy, so the listener outlives any view recreation
        // between the two.
        HSLogin.getInstance().registerLoginListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        HSLogin.getInstance().unregisterLoginListener(this)
    }

    fun initViews() {
        /*Click back.*/binding.portalBtnBack.onClick { activity?.finish() }
        binding.hsLoginBtnClear.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_in", "click_reset", null)
            binding.editTextUserNameSignIn.setText("")
        }
        binding.hsLoginPwdBtnVisibility.onClick {
            // The cursor position is saved before the transformation swap and set again after it,
            // so toggling visibility does not move the cursor.
            val pos = binding.editTextPasswordSignIn.selectionEnd
            // True means the password is currently shown, so this click hides it; the flag flips
            // only after the swap.
            if (mPwdVisible) {
                binding.hsLoginPwdBtnVisibility.setImageResource(R.drawable.ic_visibility_off)
                binding.editTextPasswordSignIn.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_in", "click_show_password", null)
                binding.hsLoginPwdBtnVisibility.setImageResource(R.drawable.ic_visibility)
                binding.editTextPasswordSignIn.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            binding.editTextPasswordSignIn.setSelection(pos)
            mPwdVisible = !mPwdVisible
        }
        binding.editTextUserNameSignIn.isFocusable = true
        binding.editTextUserNameSignIn.isFocusableInTouchMode = true
        binding.editTextUserNameSignIn.requestFocus()
        binding.editTextUserNameSignIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mTxtAccount = s.toString().trim { it <= ' ' }
                binding.hsLoginBtnClear.visibility = if (mTxtAccount!!.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                updateActionButtonState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Set after the watcher is attached so the restored value also updates the mirror field
        // and the clear button.
        binding.editTextUserNameSignIn.setText(mTxtAccount)
        binding.editTextPasswordSignIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mTxtPassword = s.toString().trim { it <= ' ' }
                updateActionButtonState()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.editTextPasswordSignIn.setText(mTxtPassword)
        /*Click 'Sign In'.*/binding.btnSendSignIn.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_in", "click_sign_in", null)
            if (!Patterns.EMAIL_ADDRESS.matcher(mTxtAccount).matches())
                CommonWidgetManager.defaultToastKit().showLong(resources.getString(R.string.account_login_email_warning))
            else if (mTxtPassword!!.length < 1)
                CommonWidgetManager.defaultToastKit().showLong(resources.getString(R.string.account_login_password_warning))
            else {
                // Clears any earlier failure before a new attempt; onLoginFailed shows the hint
                // again.
                binding.errorHint.visibility = View.GONE
                lifecycleScope.launch { presenter.doLogin(mTxtAccount, mTxtPassword) }
            }
        }
        binding.register.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_in", "click_sign_up", null)
            Nav.from(activity).toUri("appscheme://m.designapp.example/register")
        }
        binding.textViewForgot.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("sign_email_sign_in", "click_forget_password", null)
            showForgetPwdDialog()
        }
        updateActionButtonState()
    }

    /**
     * Reads the fields directly, trimming the user name but passing the password exactly as typed;
     * both listener callbacks do nothing.
     */
    override fun toActive() {
        ActiveDialog.startByPWD(
            activity,
            binding.editTextUserNameSignIn.text.toString().trim { it <= ' ' },
            binding.editTextPasswordSignIn.text.toString(),
            object : ActiveDialog.ActiveListener {
                override fun onCancel() {
                }

                override fun onSuccess() {
                }
            })
    }

    fun updateActionButtonState() {
        // Checks the raw field text, not the trimmed copies, so whitespace-only input enables the
        // button and the click checks reject it instead.
        binding.btnSendSignIn.isEnabled = !TextUtils.isEmpty(binding.editTextUserNameSignIn.text) && !TextUtils.isEmpty(binding.editTextPasswordSignIn.text)
    }

    fun showForgetPwdDialog() {
        // Keeps the returned popup so a later reset success can close it.
        mForgetPwdDialog = ForgetPwdDialog.show(activity, this)
    }

    fun hideForgetPwdDialog() {
        if (mForgetPwdDialog != null) {
            mForgetPwdDialog!!.dismiss()
            mForgetPwdDialog = null
        }
    }

    fun showSucceedDialog() {
        // Throws if the fragment is no longer attached to an activity.
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(stringRes(R.string.account_dialog_send_code_succeed_title))
        builder.setMessage(stringRes(R.string.account_dialog_send_code_succeed_content))
        builder.setCancelable(true)
        builder.setPositiveButton(stringRes(R.string.account_dialog_send_code_succeed_ok)) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * Left empty; only onLoginSucceed below acts on a login.
     */
    override fun onLoginSucced() {
    }

    override fun onLogout() {
    }

    override fun onLoginSucceed() {
        // Finishes only when still attached and not already finishing, so repeated callbacks do no
        // harm.
        if (activity != null && !activity!!.isFinishing) activity!!.finish()
    }

    override fun onLoginFailed() {
        // Always shows the same fixed message, whatever the cause of the failure.
        binding.errorHint.text = stringRes(R.string.account_login_error)
        binding.errorHint.visibility = View.VISIBLE
    }

    /**
     * The popup is dismissed first, then the confirmation alert appears on its own.
     */
    override fun onResetPwdSucceed() {
        hideForgetPwdDialog()
        showSucceedDialog()
    }

    override fun onResetPwdFailed(errorMsg: String) {
        // Falls back to a fixed text when the message is empty; the popup stays open either way.
        if (!TextUtils.isEmpty(errorMsg)) CommonWidgetManager.defaultToastKit().showLong(errorMsg) else CommonWidgetManager.defaultToastKit().showLong("send failed!")
    }

    /*Submit the forgot-password request through the presenter.*/
    override fun onClick(forgetPasswordVO: HSForgetPasswordVO) {
        // The popup is not closed here; only onResetPwdSucceed closes it, so a failed request
        // leaves it up for another try.
        lifecycleScope.launch { presenter.doForgetPassword(forgetPasswordVO) }
    }

    companion object {

        /**
         * Lets Java callers write HSAccountLoginFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): HSAccountLoginFragment {
            return HSAccountLoginFragment()
        }

    }
}
