/*
 * Adapts IHSProfileApi's listener and Flow APIs for coroutine callers. One adapter turns the
 * current-profile listener into a cold Flow, with a Java-visible getter for it. The other collects
 * relationship changes in a scope the caller supplies.
 */
package com.valrinor.hsprofileapi.ext

import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.interf.OnUserProfileUpdateListener
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.valrinor.hsprofileapi.model.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * JvmName exposes this to Java as myProfileModelFlowOf; each call returns a fresh flow.
 */
@JvmName("myProfileModelFlowOf")
fun IHSProfileApi.getMyProfileModelFlow() = myProfileModelFlow

/**
 * 先发送当前用户信息（如有），之后持续发送用户信息更新，流关闭时取消监听
 */
val IHSProfileApi.myProfileModelFlow: Flow<UserProfileModel>
    get() {
        // Each collector gets its own listener, registered only once collection starts.
        return callbackFlow {
            val model = myProfileModel
            // The current snapshot is emitted first, so a new collector need not wait for an
            // update; nothing is sent while logged out.
            if (model != null) send(model)
            val listener = object : OnUserProfileUpdateListener {
                override fun onUpdate(userProfileModel: UserProfileModel) {
                    // trySend does not suspend the listener's thread; its result is ignored here.
                    trySend(userProfileModel)
                }

            }
            registerMyProfileUpdateListener(listener)
            // awaitClose keeps the producer alive until the collector cancels, and then removes
            // the listener so it does not outlive collection.
            awaitClose {
                unregisterMyProfileUpdateListener(listener)
            }
        }
    }

/**
 * 在指定协程作用域内监听用户关系变化，异常仅打印
 */
fun IHSProfileApi.observeRelationshipChange(coroutineScope: CoroutineScope, callback: (RelationshipModel) -> Unit) {
    // launchIn starts collection in the given scope and discards the returned Job, so collection
    // only stops when that scope is cancelled.
    relationshipChangeEvent().onEach { event ->
        callback(event.relationshipModel)
    }.catch {
        // Because onEach sits upstream of catch, an exception thrown by callback also lands here,
        // and collection then ends.
        it.printStackTrace()
    }.launchIn(coroutineScope)
}
