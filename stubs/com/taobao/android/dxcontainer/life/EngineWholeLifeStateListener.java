// Stand-in for the maker's feed container (not served): hears list cells being made, bound and recycled.
package com.taobao.android.dxcontainer.life;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.dxcontainer.DXContainerModel;

public interface EngineWholeLifeStateListener {
    void beforeCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject);
    void afterCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject);
    void beforeTabCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject, Integer tabIndex);
    void afterTabCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject, Integer tabIndex);
    void beforeBindViewHolder(View view, int position, DXContainerModel model, String type);
    void afterBindViewHolder(View view, int position, DXContainerModel model, String type);
    void onViewRecycled(View view, DXContainerModel model, String type, String uniqueId, Object exObject);
    void beforeTabBindViewHolder(View view, int position, DXContainerModel model, String type, int tabIndex);
    void afterTabBindViewHolder(View view, int position, DXContainerModel model, String type, int tabIndex);
    void onTabViewRecycled(View view, DXContainerModel model, String type, String uniqueId, Object exObject, int tabIndex);
}
