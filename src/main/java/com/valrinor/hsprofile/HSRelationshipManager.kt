/*
 * Tracks follow and unfollow state for users and broadcasts each change as a
 * RelationshipChangeEvent on the shared HSBus. Follow requests go through FollowService, and the
 * callback posts the resulting state: the requested state on success, the previous state on
 * failure. Consumers read the bus filtered to these events, either once per change through a
 * listener or as a coalesced signal from followListChangeEvent, which nets out opposing changes
 * and emits only while the owner is resumed.
 */
package com.valrinor.hsprofile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.bus.HSBus
import com.valrinor.hsprofile.utils.FollowService
import com.valrinor.hsprofileapi.model.RelationshipChangeEvent
import com.valrinor.hsprofileapi.model.RelationshipModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold

/**
 * 用户关系管理类
 */
object HSRelationshipManagerKt {

    /**
     * Each access builds a new filtered view of the bus flow.
     */
    val relationshipChangeEvent: Flow<RelationshipChangeEvent>
        get() = HSBus.busImpl.bus.filterIsInstance<RelationshipChangeEvent>()

    /**
     * Toggles the relationship: a followed user is unfollowed, otherwise followed.
     */
    fun doFollowStateChange(relationshipModel: RelationshipModel) {
        if (relationshipModel.isFollowed) {
            unFollowUser(relationshipModel.userId)
        } else {
            followUser(relationshipModel.userId)
        }
    }

    fun notifyFollowChange(id: String?, follow: Boolean) {
        notifyRelationshipChange(RelationshipModel(id, follow, 0))
    }

    fun followUser(userId: String) {
        FollowService.getInstance().handleFollow(true, userId, "", "", object : FollowService.FollowCallback {
            override fun onSuccess() {
                notifyFollowChange(userId, true)
            }

            override fun onFailed() {
                // A failed follow reports the user as still not followed.
                notifyFollowChange(userId, false)
            }
        })
    }

    fun unFollowUser(userId: String) {
        FollowService.getInstance().handleFollow(false, userId, "", "", object : FollowService.FollowCallback {
            override fun onSuccess() {
                notifyFollowChange(userId, false)
            }

            override fun onFailed() {
                // A failed unfollow reports the user as still followed.
                notifyFollowChange(userId, true)
            }
        })
    }


    @JvmStatic
    fun notifyRelationshipChange(relationshipModel: RelationshipModel) {
        HSBus.post(RelationshipChangeEvent(relationshipModel))
    }

    /**
     * Holds the net change since the last reset: a plain id is a net follow, "-id" a net unfollow.
     * Example: follow A gives {A}, unfollow A empties it, unfollow B gives {-B}.
     */
    class FollowListChangeDiffSet {
        @JvmField
        val diffSet = mutableSetOf<String>()
        fun onFollowChange(relationshipModel: RelationshipModel) {
            val id = relationshipModel.userId
            if (relationshipModel.isFollowed) {
                if (!diffSet.remove("-$id")) {
                    diffSet.add(id)
                }
            } else {
                if (!diffSet.remove(id)) {
                    diffSet.add("-$id")
                }
            }
        }

        fun isFollowListChange(): Boolean = diffSet.isNotEmpty()

        fun reset() {
            diffSet.clear()
        }

    }

    /**
     * 监听Follow列表变化, 需要借助main thread的协程
     */
    fun followListChangeEvent(owner: LifecycleOwner): Flow<Unit> {
        return channelFlow {
            val diffSet = FollowListChangeDiffSet()
            // The fold carries the Job launched for the previous event and cancels it, so only the
            // latest pending launch waits for resume.
            relationshipChangeEvent.runningFold(null as? Job) { preJob, event ->
                preJob?.cancel()
                diffSet.onFollowChange(event.relationshipModel)
                // Waits until the owner is resumed, then emits once if changes did not cancel out,
                // clearing the set first.
                owner.lifecycleScope.launchWhenResumed {
                    if (diffSet.isFollowListChange()) {
                        diffSet.reset()
                        send(Unit)
                    }
                }
            }.launchIn(this)
        }
    }

    fun observeRelationshipChange(listener:(RelationshipModel)->Unit){
        // The flow is launched in a main-thread scope, so the listener runs for every change.
        relationshipChangeEvent.onEach {
            listener.invoke(it.relationshipModel)
        }.catch {
            // An upstream error is printed and ends this collection.
            it.printStackTrace()
        }.launchIn(MainScope())
    }
}
