/*
 * Sets up the agoo push SDK and hands opened push messages to a replaceable handler. init applies
 * the SDK environment, receiver service and config tag in every process. In the main process only,
 * it then launches a coroutine on appScope that, on the IO dispatcher, creates the notification
 * channel, registers the device, and binds the push alias to the user's uid. The alias is bound
 * after registration if a session already exists, and is rebound or removed on later login and
 * logout. After a five-second pause the coroutine starts the FCM token setup. onMessageOpened
 * passes each open to whatever iMessageOpen holds at that moment.
 */
package com.valrinor.android.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.allemex.businessimpl.permission.NotificationPermission
import com.valrinor.android.push.adapter.DefaultMessageOpenImpl
import com.valrinor.android.push.adapter.IMessageOpen
import com.valrinor.android.push.init.FCMPush
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.appScope
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.hsloginapi.ILoginStateChangeListener
import com.talvario.utils.MainThreadUtils
import com.taobao.accs.AccsException
import com.taobao.agoo.ICallback
import com.taobao.agoo.IRegister
import com.taobao.agoo.TaobaoRegister
import com.taobao.tao.log.TLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PushCenter {

  /**
   * Public and mutable, so Java or Kotlin callers can swap in their own handler; onMessageOpened
   * reads it on every call, so a replacement applies to all later opens.
   */
  @JvmField
  var iMessageOpen: IMessageOpen = DefaultMessageOpenImpl()

  /**
   * Configures the agoo SDK and, in the main process, registers for push
   * and binds the push alias to the logged-in user.
   */
  @JvmStatic
  fun init(
    context: Context,
    env: Int,
    appKey: String?,
    ttid: String?
  ) {

    // These three configuration calls run in every process, before the main-process check below.
    TaobaoRegister.setEnv(context,env)

    TaobaoRegister.setAgooMsgReceiveService("com.valrinor.android.push.service.MyAgooService")

    TaobaoRegister.setAccsConfigTag(context, "default")

    if (AppGlobals.isMainProcess()) {
      appScope.launch {
        val api = ApiCenter.apiMap[IHSLoginApi::class.java] as IHSLoginApi
        withContext(Dispatchers.IO) {
          notifyChannel(context)
          try {
            TaobaoRegister.register(context, "default",
              appKey,
              null, ttid,
              object : IRegister() {
                // The alias is bound here only if a session is valid when the token arrives; a
                // user who logs in later is covered by the login listener below.
                override fun onSuccess(deviceToken: String) {
                  // if user has log in
                  if (api.isSessionValid()) {
                    TaobaoRegister.setAlias(
                      AppGlobals.getApplication(),
                      api.uid, object : ICallback() {
                        override fun onSuccess() {
                          TLog.logd("PUSH", "bindAlias success ${api.uid}")
                        }

                        override fun onFailure(errorCode: String, errorMsg: String) {
                          TLog.logd("PUSH", "bindAlias onFailure $errorCode$errorMsg")
                        }
                      })
                  }
                }

                override fun onFailure(errorCode: String, errorMsg: String) {
                }
              })
          } catch (e: AccsException) {
            // Only AccsException is caught here; any other exception from register ends the
            // coroutine before the listener and FCM steps run.
            e.printStackTrace()
          }

          // The listener is registered whatever the registration outcome, so login and logout keep
          // updating the alias.
          api.registerLoginStateChangeListener(object : ILoginStateChangeListener {
            override fun onLoginSucceed() {
              TaobaoRegister.setAlias(
                AppGlobals.getApplication(),
                api.uid, object : ICallback() {
                  override fun onSuccess() {
                    TLog.logd("PUSH", "bindAlias success ${api.uid}")
                  }

                  override fun onFailure(errorCode: String, errorMsg: String) {
                    TLog.logd("PUSH", "bindAlias onFailure $errorCode$errorMsg")
                  }
                }
              )
              // The permission check runs on the main thread 1.5 s after login, and the current
              // activity is looked up when the lambda runs, not when it is posted.
              MainThreadUtils.runOnMainThread({
                NotificationPermission.checkPushPermission(
                  "login",
                  ActivityHelper.getCurrentActivity()
                )
              }, 1500L)
            }

            override fun onLogout() {
              // Logout drops the alias so pushes stop targeting the previous uid; no callback is
              // passed.
              TaobaoRegister.removeAlias(AppGlobals.getApplication(), null)
            }

          })

          // delay token update time
          delay(5000)
          // delay suspends the coroutine without holding an IO thread during the five seconds.
          FCMPush.initToken()
        }
      }
    }
  }

  fun notifyChannel(context: Context) {
    // Notification channels exist only from API 26; on older versions nothing is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      //noinspection WrongConstant
      val channel = NotificationChannel("app", "app",
        NotificationManager.IMPORTANCE_DEFAULT)
      channel.description = "app default push channel"
      val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE) as NotificationManager
      // The channel id "app" is fixed, so calling this again does not add a second channel.
      notificationManager.createNotificationChannel(channel)
    }
  }

  /**
   * open message
   */
  @JvmStatic
  fun onMessageOpened(
    context: Context?,
    messageId: String?,
    messageBody: String?
  ) {
    iMessageOpen.onMessageOpen(context, messageId, messageBody)
  }
}
