/*
 * Coordinates follow state for users. Follow and unfollow requests go through FollowService, and
 * each outcome is published to StateHub under "relationship", keyed by user id. Per-user listeners
 * tied to a lifecycle owner receive those updates as RelationshipModel objects. Successful changes
 * are also sent to every FollowListChangeWatcher in a global list. Each watcher tracks net
 * additions and removals and calls its listener once its owner is resumed and the net set is
 * non-empty. Listeners and watchers detach themselves when their owner is destroyed.
 */
package com.allemex.businessimpl.relationship;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.follow.FollowService;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.StateListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HsRelationshipManager {
    /**
     * Shared by all watchers: entries are added in observeFollowListChange and removed in each
     * watcher's onDestroy.
     */
    public static final List<FollowListChangeWatcher> GLOBAL_WATCHER_LIST = new ArrayList<>();

    public static void doFollowStateChange(@NonNull RelationshipModel relationshipModel) {
        // Toggles the state: a followed model triggers an unfollow, otherwise a follow.
        if (relationshipModel.isFollowed()) {
            unFollowUser(relationshipModel.getUserId());
        } else {
            followUser(relationshipModel.getUserId());
        }
    }

    public static void setRelationshipListener(LifecycleOwner owner, String userId, final OnRelationshipChange onRelationshipChange) {

        // An empty or null user id registers nothing.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        StateListener stateListener = new StateListener() {
            @Override
            public void onStateUpdate(String key, Object data) {
                // Only updates for this user that carry a JSONObject produce a callback. Missing
                // fields read as false and 0, so follow results, which carry no blockStatus,
                // report 0.
                if (TextUtils.equals(key, userId) && data instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) data;
                    if (onRelationshipChange != null) {
                        onRelationshipChange.onChange(new RelationshipModel(userId, jsonObject.getBooleanValue("isFollowed"), jsonObject.getIntValue("blockStatus")));
                    }
                }
            }
        };
        // Registration happens in onCreate. An observer added to an owner already past CREATED
        // still receives onCreate as its state catches up.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                StateHub.getInstance().registerListener("relationship", userId, stateListener);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                StateHub.getInstance().unRegistListener("relationship", userId, stateListener);
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    public static void observeFollowListChange(LifecycleOwner owner, OnFollowListChangeListener listChangeListener) {
        FollowListChangeWatcher watcher = new FollowListChangeWatcher(owner, listChangeListener);
        GLOBAL_WATCHER_LIST.add(watcher);
        // From here on, the owner's lifecycle decides when the watcher delivers changes.
        owner.getLifecycle().addObserver(watcher);
    }

    public static void notifyFollowListChange(String userId, boolean isFollow) {
        for (FollowListChangeWatcher followListChangeWatcher : GLOBAL_WATCHER_LIST) {
            if (isFollow) {
                followListChangeWatcher.onAdd(userId);
            } else {
                followListChangeWatcher.onRemove(userId);
            }
        }
    }

    public static void followUser(String userId) {
        // On success, publishes followed=true and notifies the watchers. On failure, publishes
        // followed=false without notifying them.
        FollowService.getInstance().handleFollow(true, userId, "", "", new FollowService.FollowCallback() {
            @Override
            public void onSuccess() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                jsonObject.put("isFollowed", true);
                StateHub.getInstance().updateState("relationship", userId, jsonObject);
                notifyFollowListChange(userId, true);
            }

            @Override
            public void onFailed() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                // Failure republishes the not-followed state, so listeners receive the prior state
                // again.
                jsonObject.put("isFollowed", false);
                StateHub.getInstance().updateState("relationship", userId, jsonObject);
            }
        });
    }

    public static void unFollowUser(String userId) {
        // Mirrors followUser: success publishes followed=false and notifies watchers, while
        // failure republishes followed=true.
        FollowService.getInstance().handleFollow(false, userId, "", "", new FollowService.FollowCallback() {
            @Override
            public void onSuccess() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                jsonObject.put("isFollowed", false);
                StateHub.getInstance().updateState("relationship", userId, jsonObject);
                notifyFollowListChange(userId, false);
            }

            @Override
            public void onFailed() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                jsonObject.put("isFollowed", true);
                StateHub.getInstance().updateState("relationship", userId, jsonObject);
            }
        });
    }

    public static class FollowListChangeWatcher implements DefaultLifecycleObserver {
        public LifecycleOwner lifecycleOwner;
        /**
         * Net pending changes: a plain id marks an addition and "-" plus the id marks a removal,
         * so opposite changes to one id cancel out.
         */
        public Set<String> followDiffSet = new HashSet<>();
        public OnFollowListChangeListener followListChangeListener;

        public FollowListChangeWatcher(LifecycleOwner lifecycleOwner, OnFollowListChangeListener onFollowListChangeListener) {
            this.lifecycleOwner = lifecycleOwner;
            this.followListChangeListener = onFollowListChangeListener;
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // Delivers changes that accumulated while the owner was not resumed.
            considerNotifyChange();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Clears the pending changes, drops the listener, leaves the global list and releases
            // the owner reference.
            followDiffSet.clear();
            followListChangeListener = null;
            GLOBAL_WATCHER_LIST.remove(this);
            owner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }

        public void onAdd(String userId) {
            // Example: onRemove("a") stores "-a", then onAdd("a") removes "-a" and adds nothing,
            // leaving the set empty so no notification fires.
            if (!followDiffSet.remove("-" + userId)) {
                followDiffSet.add(userId);
            }
            // Notifies immediately only while the owner is resumed; otherwise the change waits for
            // onResume.
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                considerNotifyChange();
            }
        }

        public void onRemove(String userId) {
            if (!followDiffSet.remove(userId)) {
                followDiffSet.add("-" + userId);
            }
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                considerNotifyChange();
            }
        }

        public final void considerNotifyChange() {
            // Clears the set after notifying so each batch is reported once. The listener is not
            // told which ids changed.
            if (!(followDiffSet.isEmpty())) {
                if (followListChangeListener != null) {
                    followListChangeListener.onChange();
                }
                followDiffSet.clear();
            }
        }
    }

    public interface OnRelationshipChange {
        void onChange(RelationshipModel relationshipModel);
    }

    public interface OnFollowListChangeListener {
        void onChange();
    }
}
