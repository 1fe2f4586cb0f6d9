/*
 * A FrameLayout holding one image that shows either a normal or a selected URL, plus a selection
 * flag and an optional counter. The setters configure the scene, id, keys, counter and URLs.
 * doClick flips the flag, moves the counter and reports the result as a JSON object to StateHub
 * under stateScene and stateId. doClick does not touch the image; the image only changes through
 * setSelect.
 */
package com.talvario.designerdxc.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.R;
import com.taobao.android.statehub.StateHub;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 点击状态View
 */
public class DesignerStateView extends FrameLayout {

    public TUrlImageView imageView;

    /**
     * A negative value means there is no counter: doClick never changes it and leaves it out of
     * the report.
     */
    public int stateCount;

    public boolean select;

    public String stateScene;

    public String stateId;

    /**
     * A negative value leaves subDataIndex and subDataKey out of the report; the default 0 is
     * included.
     */
    public int subDataIndex;

    public String selectKey;

    public String stateCountKey;

    public String subDataKey;

    public String normalUrl;

    public String selectUrl;

    public DesignerStateView(@NonNull Context context) {
        this(context, null);
    }

    public DesignerStateView(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignerStateView(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflating with this view as root attaches the layout as a child and returns this view,
        // so findViewById searches inside it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_state_view, this);
        imageView = itemView.findViewById(R.id.img_view);
    }

    public void doClick(){
        // With a null or empty scene, doClick changes nothing and reports nothing.
        if (TextUtils.isEmpty(stateScene)){
            return;
        }
        // Example: selected with count 3 becomes unselected with 2; unselected with count 0
        // becomes selected with 1; deselecting at 0 keeps 0; a count of -1 stays -1 either way.
        if (isSelect()){
            this.select = false;
            if (stateCount > 0){
                stateCount --;
            }
        }else {
            this.select = true;
            if (stateCount >= 0){
                stateCount ++;
            }
        }
        // Payload always carries select, stateId and selectKey; the counter and sub-data pairs are
        // added only when their values are non-negative.
        JSONObject data = new JSONObject();
        data.put("select",select);
        data.put("stateId",this.stateId);
        data.put("selectKey",this.selectKey);
        if (stateCount >= 0){
            data.put("stateCount",stateCount);
            data.put("stateCountKey",stateCountKey);
        }
        if (subDataIndex >= 0){
            data.put("subDataIndex",subDataIndex);
            data.put("subDataKey",subDataKey);
        }
        StateHub.getInstance().setUploadKey(stateScene,stateId,data);

    }


    public void setStateCount(int stateCount) {
        this.stateCount = stateCount;
    }

    public void setStateCountKey(String stateCountKey) {
        this.stateCountKey = stateCountKey;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setSubDataIndex(int subDataIndex) {
        this.subDataIndex = subDataIndex;
    }

    public void setSubDataKey(String subDataKey) {
        this.subDataKey = subDataKey;
    }

    /**
     * Only stores the URLs; the image keeps its current picture until setSelect is called.
     */
    public void setImgs(String normalUrl, String selectUrl){
        this.normalUrl = normalUrl;
        this.selectUrl = selectUrl;
    }

    /**
     * The parameter is the selection state: true loads selectUrl and false loads normalUrl,
     * passing each URL unchanged even when null.
     */
    public void setSelect(boolean visible){
        this.select = visible;
        if (visible){
            imageView.setImageUrl(selectUrl);
        }else {
            imageView.setImageUrl(normalUrl);
        }
    }

    public boolean isSelect(){
        return select;
    }

    public void setStateScene(String stateScene) {
        this.stateScene = stateScene;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateId() {
        return stateId;
    }
}
