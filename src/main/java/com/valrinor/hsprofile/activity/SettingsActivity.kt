/*
 * Builds a settings screen in which most rows log a click event to analytics and then open another
 * screen or system settings, or run an action. Sign-out goes through a confirm dialog, and the
 * login API's logout callback then closes all activities and navigates to the index deep link with
 * needLogin=true. Two LiveData sources update the view: the update checker sets the version
 * label's text and color, and the view model's cache size enables or disables the clear-cache
 * button and fills its size label. checkAppUpdate is triggered before its LiveData is observed,
 * and both observers are bound to this activity's lifecycle.
 */
package com.valrinor.hsprofile.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.update.HSUpdate
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.databinding.ActivitySettingsBinding
import com.valrinor.hsprofile.model.SettingsViewModel
import com.valrinor.hsprofile.utils.ProfileActions
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.startActivity
import com.talvario.android.common.toDp
import com.talvario.android.binding.viewBindings
import com.talvario.appinfo.AppGlobals
import com.talvario.appinfo.AppPackageInfo
import com.talvario.base.components.BaseActivity
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ext.SimpleLoginCallback
import com.talvario.utils.DimensionUtil
import com.talvario.utils.NavUtils
import com.talvario.utils.NotificationsUtils
import com.taobao.android.nav.Nav

class SettingsActivity: BaseActivity() {

    val binding: ActivitySettingsBinding by viewBindings(true)
    /**
     * Scoped to this activity by the androidx viewModels delegate, so the cache state survives
     * configuration changes.
     */
    val viewModel: SettingsViewModel by viewModels()

    companion object {
        // Produces a 2dp stroked outline with 8dp corners: dark when enabled, light otherwise.
        // StateListDrawable uses the first matching state and the empty array matches every state,
        // so the enabled entry must be added first; reversing them would always show the disabled
        // stroke.
        fun clearBg(): Drawable {
            val enabled = GradientDrawable().apply {
                setStroke(2.toDp(), 0xFF171C21.toInt())
                cornerRadius = 8.toDp().toFloat()
            }
            val disable = GradientDrawable().apply {
                setStroke(2.toDp(), 0xFFD4D7E1.toInt())
                cornerRadius = 8.toDp().toFloat()
            }
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_enabled), enabled)
                addState(intArrayOf(), disable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.getInstance().trackPageEvent(
            this, "profile_setting", "a21deg.b40626796"
        )

        binding.ivSettingsClose.onClick { finish() }

        val bg = GradientDrawable().apply {
            setColor(Color.BLACK)
            cornerRadius = DimensionUtil.dip2px(6.0f).toFloat()
        }
        binding.tvSettingsSignOut.background = bg

        binding.tvSettingsSignOut.onClick { v ->
            AnalyticsUtils.getInstance().trackClickEvent(
                "profile_setting", "sign_out",
                mapOf("member_id" to UserProfileManager.getInstance().myUid)
            )

            // Only the confirm action is given a callback; passing null for the other leaves
            // cancel doing nothing beyond closing the dialog.
            CommonWidgetManager.defaultDialogKit().alertConfirm(this, null,
                getString(R.string.profile_settings_sign_out_confirm), {
                    ApiCenter.get(IHSLoginApi::class.java).logout(object : SimpleLoginCallback{
                        override fun onLogout() {
                            // Every open activity is finished before navigating, so the index page
                            // opens without the profile screens beneath it.
                            ActivityHelper.finishAll()
                            NavUtils.nav(
                                v.context, "valrinor://m.valrinor.com/index?needLogin=true",
                                "tab", "design"
                            )
                        }
                    })
                }, null)

        }

        // Shown right away; the observer's false branch writes the same text back, so the label
        // returns to this state when no update is reported.
        binding.tvSettingsVersion.text = "v.${AppPackageInfo.getAppVersion()}"

        HSUpdate.getInstance().checkAppUpdate()

        // A true value swaps the version for the update text in the highlight color; false
        // restores the gray version string.
        HSUpdate.getInstance().appUpdateAvailableLiveData.observe(this) {
            if (it) {
                binding.tvSettingsVersion.setTextColor(0xFFFF5000.toInt())
                binding.tvSettingsVersion.setText(R.string.common_version_update)
            } else {
                binding.tvSettingsVersion.setTextColor(0xFF999999.toInt())
                binding.tvSettingsVersion.text = "v.${AppPackageInfo.getAppVersion()}"
            }
        }

        binding.itemSettingsAbout.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("profile_setting", "about", null)
            Nav.from(this).toUri("valrinor://m.valrinor.com/about")
        }

        // The locale can be null, in which case the label keeps its layout text. Otherwise the
        // language is named in its own language, so a German locale shows "Deutsch".
        AppGlobals.getApplication().resources.configuration.locale?.let {
            binding.tvSettingsLanguage.text = it.getDisplayLanguage(it)
        }

        binding.itemSettingsLanguage.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("profile_setting", "language", null)
            // If the locale settings screen cannot be started, the exception is logged and the
            // general settings screen is opened instead. That second start is not caught.
            try {
                val intent = Intent(Settings.ACTION_LOCALE_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent(Settings.ACTION_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }

        binding.itemSettingsFeedback.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("profile_setting", "feedback", null)
            ProfileActions.feedback(this)
        }

        binding.tvSettingsClearCache.apply {
            background = clearBg()
            // The order mirrors clearBg: the enabled color comes first because the empty array
            // matches any state.
            setTextColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(0xFF171C21.toInt(), 0xFFD4D7E1.toInt())))
            onClick {
                AnalyticsUtils.getInstance().trackClickEvent("profile_setting", "clear", null)
                viewModel.clearCache()
            }
        }
        // A size of 0 disables the button, which switches both its outline and its text to the
        // light color; any positive size enables it.
        viewModel.cacheSizeLiveData.observe(this) {
            binding.tvSettingsClearCache.isEnabled = it > 0L
            binding.tvSettingsCacheSize.text = HSFormatUtils.formatFileSize(it)
        }

        // Read once at creation, so the label is not refreshed by the openPush click below.
        binding.tvSettingsNotiOn.text = if (NotificationsUtils.isNotificationEnabled(this)) {
            getString(R.string.profile_settings_notification_on)
        } else {
            getString(R.string.profile_settings_notification_off)
        }

        binding.itemSettingsNotification.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("profile_setting", "notification", null)
            NotificationsUtils.openPush(this)
        }

        binding.itemAccountManager.onClick {
            // Unlike the other rows, this one opens its screen without logging a click event.
            startActivity(AccountManagerActivity::class.java)
        }

    }

}
