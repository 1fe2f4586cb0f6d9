/*
 * A screen for deleting an account. It shows a notice page in a web view and runs an eligibility
 * check through the login API. If the check passes, it reveals a form for choosing a reason.
 * Submitting validates the form, asks for confirmation, and sends the reason and text as feedback.
 * Only when that feedback succeeds is the unregister call made. Back presses first close the form,
 * then step back through the web history, and only then close the screen.
 */
package com.valrinor.hsprofile.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.widget.HSConfirmDialog
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.databinding.ActivityUnRegisterAccountBinding
import com.valrinor.hsprofile.utils.FeedbackManager
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.stringRes
import com.talvario.appinfo.AppEnvironment
import com.talvario.base.components.BaseActivity
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.xpopup.util.KeyboardUtils
import com.talvario.hsloginapi.IHSLoginApi
import com.uc.webview.export.WebChromeClient
import com.uc.webview.export.WebView
import kotlinx.coroutines.launch

class UnRegisterAccountActivity : BaseActivity() {
    // Inflates the layout and sets it as the content view on first access
    val binding by lazy {
        ActivityUnRegisterAccountBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Used for every environment other than PRODUCT.
     */
    var URL_PRE = "https://pre-www.appvendor.example/privacy-static/cancellation"
    var URL_PRD = "https://www.appvendor.example/privacy-static/cancellation"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first use of binding, so it is what calls setContentView, and that happens
        // after super.onCreate.
        binding.ivClose.onClick {
            onBackPressed()
        }

        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)
                // The bar stays visible while loading. For example, progress 60 shows it and 100
                // hides it.
                binding.progress.isVisible = progress < 100
            }

        })
        val url = if (AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT) {
            URL_PRD
        } else {
            URL_PRE
        }

        // radio5 is the option that needs free text, so choosing it focuses etIssue; choosing any
        // other option hides the keyboard.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio5) {
                binding.etIssue.requestFocus()
            } else {
                KeyboardUtils.hideSoftInput(binding.etIssue)
            }
        }
        binding.webview.loadUrl(url)
        binding.btnCheck.onClick {
            check()
        }
        binding.btnSubmit.onClick {
            submit()
        }
    }

    fun check() {
        // The loading dialog covers the suspend call. When the check returns false, the form stays
        // hidden and no message is shown here.
        lifecycleScope.launch {
            HSLoadingDialog.show()
            val unRegister = (ApiCenter.apiMap[IHSLoginApi::class.java] as IHSLoginApi).unRegisterCheck()
            if (unRegister) {
                next()
            }
            HSLoadingDialog.hide()
        }
    }

    fun next() {
        binding.submitArea.isVisible = true
    }

    fun submit() {
        // -1 means no option is selected, so a reason is required before anything is sent.
        if (binding.radioGroup.checkedRadioButtonId == -1) {
            HSToast.showShort(R.string.hs_clear_account_reason)
            return
        }
        // Text is required only for radio5. The other options still send whatever etIssue holds,
        // which may be empty.
        if (binding.radioGroup.checkedRadioButtonId == R.id.radio5) {
            if (binding.etIssue.text.isNullOrBlank()) {
                HSToast.showShort(R.string.hs_clear_account_reason_desc)
                return
            }
        }
        HSConfirmDialog.Builder()
            .setTitle(stringRes(R.string.hs_account_sure_to_clear))
            .setMessage(stringRes(R.string.hs_account_no_again))
            .setConfirmText(stringRes(R.string.hs_sure_clear_account))
            .setCancelText(stringRes(R.string.common_global_cancel))
            .setOnConfirm {
                lifecycleScope.launch {
                    HSLoadingDialog.show()
                    val json = JSONObject()
                    // Each radio id maps to a fixed reason code, and any id not listed falls back
                    // to "Other".
                    json.put("deleteAccountReason", when (binding.radioGroup.checkedRadioButtonId) {
                        R.id.radio0 -> "RedundantAccount"
                        R.id.radio1 -> "reason1"
                        R.id.radio2 -> "reason2"
                        R.id.radio3 -> "reason3"
                        R.id.radio4 -> "reason4"
                        R.id.radio5 -> "Other"
                        else -> "Other"
                    })
                    // The account is unregistered only after the feedback call returns true;
                    // otherwise the user sees an error toast and nothing else happens.
                    if (FeedbackManager.feedback(null, binding.etIssue.text.toString(), "USER_LOG_OFF", json)) {
                        unRegister()
                    } else {
                        HSToast.showShort(R.string.common_error_server_wrong_try_again)
                    }
                    HSLoadingDialog.hide()
                }
            }
            .setOnCancel {
            }
            .build(ActivityHelper.getCurrentActivity()).show()

    }

    fun unRegister() {
        // This runs in its own coroutine, so the caller's loading dialog is hidden without waiting
        // for it.
        lifecycleScope.launch {
            (ApiCenter.apiMap[IHSLoginApi::class.java] as IHSLoginApi).unRegister()
        }
    }

    override fun onBackPressed() {
        // Each press undoes one level, so hiding the form takes priority over web history.
        if (binding.submitArea.isVisible) {
            binding.submitArea.isVisible = false
        } else if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
