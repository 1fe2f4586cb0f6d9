/*
 * Links a like toggle to StateHub, the shared state store that other screens and the uploader
 * read, under the "like" scene. State ids have the form "type key:id", built by generateStateId
 * and split back by getStateTypeAndId, for example in LikeRequest. toggleLike flips a model and
 * publishes the new selection and count for upload. setSingleLikeStatusListener ties a StateHub
 * listener for one id to a lifecycle, so screens hear changes made elsewhere until the owner is
 * destroyed.
 */
package com.allemex.businessimpl.like;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.StateListener;

public class HSLikeManager {

    /**
     * Receives a new model built from each StateHub update, not the instance that was toggled.
     */
    public interface OnLikeStatusChangeListener {
        /**
         * 在点赞状态发生更改时回调
         *
         * @param status
         */
        void onChange(LikeStatusModel status);
    }

    /**
     * 切换点赞状态，该方法会立即更改状态，并告诉状态中心上报数据
     *
     * @param statusModel
     */
    @NonNull
    public static LikeStatusModel toggleLike(@NonNull LikeStatusModel statusModel) {
        // Without a type and an id no state id can be built, so the model is returned unchanged
        // and nothing is published.
        if (statusModel.getType() == null || TextUtils.isEmpty(statusModel.getId())) return statusModel;

        // Mutates the caller's model in place; the same instance is returned, already toggled.
        statusModel.toggle();
        String stateId = generateStateId(statusModel.getType(), statusModel.getId());

        // The payload carries both the values and the key names a state view uses to read them:
        // "select" under "liked" and "stateCount" under "likeCount".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("select", statusModel.isLiked());
        jsonObject.put("stateId", stateId);
        jsonObject.put("selectKey", "liked");
        jsonObject.put("stateCount", statusModel.getLikeCount());
        jsonObject.put("stateCountKey", "likeCount");

        StateHub.getInstance().setUploadKey("like", stateId, jsonObject);

        return statusModel;
    }

    /**
     * 添加单个点赞数据监听
     *
     * @param lifecycleOwner
     * @param type
     * @param id
     * @param likeStatusChangeListener
     */
    public static void setSingleLikeStatusListener(LifecycleOwner lifecycleOwner, LikeStatusModel.LikeType type, String id, OnLikeStatusChangeListener likeStatusChangeListener) {
        // Without an id or type, no listener is registered and the callback is never called.
        if (TextUtils.isEmpty(id) || type == null) return;

        String stateId = generateStateId(type, id);

        StateListener stateListener = new StateListener() {
            @Override
            public void onStateUpdate(String currentStateId, Object value) {
                // Updates for other ids in the "like" scene reach this listener too and are
                // filtered out here by exact state id.
                if (TextUtils.equals(currentStateId, stateId) && value instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) value;
                    if (likeStatusChangeListener != null) {
                        // getBooleanValue and getIntValue fall back to false and 0 when a key is
                        // absent.
                        likeStatusChangeListener.onChange(
                                new LikeStatusModel(id, type, jsonObject.getBooleanValue("select"), jsonObject.getIntValue("stateCount"))
                        );
                    }
                }
            }
        };

        // androidx brings a newly added observer up to the owner's current state, so onCreate runs
        // even when the owner is already created or started.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                StateHub.getInstance().registerListener("like", stateId, stateListener);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                StateHub.getInstance().unRegistListener("like", stateId, stateListener);
                // The observer removes itself after unregistering, so one call adds exactly one
                // registration per lifecycle.
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * 构建stateId
     *
     * @param type
     * @param id
     * @return
     */
    public static String generateStateId(LikeStatusModel.LikeType type, String id) {
        // A Design item with id "123" gives "design:123".
        return type.key + ":" + id;
    }

    /**
     * 从stateId的值获取type和id
     * @param stateId
     * @return
     */
    public static Pair<String, String> getStateTypeAndId(String stateId) {
        if (TextUtils.isEmpty(stateId) || !stateId.contains(":")) return null;

        // "design:123" gives ("design", "123"); an id that itself contains a colon, such as
        // "design:1:2", yields only "1" as the id.
        String[] split = stateId.split(":");

        // "design:" passes the colon check but split drops the trailing empty part, leaving one
        // element, so null is returned.
        if (split.length < 2) return null;

        return new Pair<>(split[0], split[1]);
    }
}
