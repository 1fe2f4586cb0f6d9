/*
 * Card-container plugin that keeps follow state on rendered cards in sync with StateHub. After
 * each card view is mounted, it searches the view tree for an HSFollowContainer, reads that view's
 * user id and records the card model under that id. The shared listener is registered with
 * StateHub only for the first card of each id. On a "relationship" update, the listener writes
 * isFollowed and blockStatus as strings into every recorded card's fields and asks the layout
 * container to update that card. PluginCreator builds a new plugin for each call.
 */
package com.allemex.businessimpl.relationship;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.follow.HSFollowContainer;
import com.talvario.designerdxc.core.plugins.IPluginCreator;
import com.talvario.designerdxc.core.plugins.ITalvarioDxcModelPlugin;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.StateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelationshipStatePlugin extends ITalvarioDxcModelPlugin {
    public WeakReference<HSFollowContainer> followViewWeakReference;
    /**
     * Maps a user id to the card models showing that user; a list is created together with the one
     * StateHub registration for that id.
     */
    public Map<String, List<DXContainerModel>> map = new HashMap<>();
    public StateListener listener = new StateListener() {
        @Override
        public void onStateUpdate(String userId, Object data) {
            List<DXContainerModel> cardList = map.get(userId);
            if (cardList == null || cardList.isEmpty()) {
                return;
            }
            for (int i = 0; i < cardList.size(); i++) {
                DXContainerModel dxContainerModel = cardList.get(i);
                if (dxContainerModel != null && dxContainerModel.getFields() != null && data instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) data;
                    // Values missing from the update read as false and 0. For example, a follow
                    // result with no blockStatus writes "0".
                    boolean isFollowed = jsonObject.getBooleanValue("isFollowed");
                    int blockStatus = jsonObject.getIntValue("blockStatus");
                    dxContainerModel.getFields().put("isFollowed", String.valueOf(isFollowed));
                    dxContainerModel.getFields().put("blockStatus", String.valueOf(blockStatus));
                    // Each matching card is updated individually.
                    getLayoutContainer().updateMode(dxContainerModel);
                }

            }
        }
    };

    @Override
    public void beforeMountView(int pos, DXContainerModel model, View dxView, int renderType) {
        super.beforeMountView(pos, model, dxView, renderType);
    }

    @Override
    public void afterMountView(int pos, DXContainerModel model, View dxView, int renderType) {
        super.afterMountView(pos, model, dxView, renderType);
        // Reset so that a reference found for an earlier mounted view is not reused when this view
        // holds no follow container.
        followViewWeakReference = null;
        findFollowView(dxView);

        if (followViewWeakReference == null || followViewWeakReference.get() == null) {
            return;
        }

        String userId = followViewWeakReference.get().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (map.containsKey(userId)) {
                List<DXContainerModel> models = map.get(userId);
                // Prevents duplicate entries when the same card model is mounted again.
                if (models != null && !models.contains(model)) {
                    models.add(model);
                }
            } else {
                // The first card for a user id registers the listener. Later cards for that id
                // only join its list.
                StateHub.getInstance().registerListener("relationship", userId, listener);
                List<DXContainerModel> models = new ArrayList<>();
                models.add(model);
                map.put(userId, models);
            }
        }
    }

    public void findFollowView(View dxView) {
        // Depth-first search through all children. When several follow containers exist, the last
        // one visited wins, because each match overwrites the reference.
        if (dxView instanceof HSFollowContainer) {
            followViewWeakReference = new WeakReference<>((HSFollowContainer) dxView);
        } else if (dxView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) dxView).getChildCount(); i++) {
                View child = ((ViewGroup) dxView).getChildAt(i);
                findFollowView(child);
            }
        }
    }

    public static class PluginCreator implements IPluginCreator {
        @Override
        public ITalvarioDxcModelPlugin createPlugin(Context context) {
            return new RelationshipStatePlugin();
        }
    }


}
