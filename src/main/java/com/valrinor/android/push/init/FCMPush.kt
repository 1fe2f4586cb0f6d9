package com.valrinor.android.push.init

import com.google.firebase.messaging.FirebaseMessaging
import com.valrinor.android.push.service.MyFirebaseMessagingService

/** Hands the FCM token to agoo as the third-party ("gcm") push token. */
object FCMPush {
  @JvmStatic
  fun initToken() {
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
      if (!token.isNullOrEmpty()) MyFirebaseMessagingService.sendRegistrationToServer(token)
    }
  }
}
