/*
 * A RelativeLayout that inflates a flow layout and fills it from a JSON array of mixed label
 * items. setLabelData hides the whole view when the array is null or empty. Otherwise it clears
 * the old children and picks a child view for each item by its runtime type. A Contest becomes a
 * ContestTagView, a LabelsInfoBean becomes a StylerTagView, and a plain JSONObject becomes a
 * clickable hashtag chip that opens the tag detail route. Nulls and items of any other type add
 * nothing.
 */
package com.valrinor.hscommunity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrinor.hscommunity.R;
import com.valrinor.hscommunity.detail.bean.WebDesignDetailBean;
import com.valrinor.hscommunity.detail.view.ContestTagView;
import com.valrinor.hscommunity.detail.view.StylerTagView;
import com.valrinor.hsdesignapi.model.Contest;
import com.talvario.commonview.FlowLabelLayout;
import com.talvario.utils.NavUtils;

public class HashTagFlowLabelView extends RelativeLayout {
    //流式标签列表视图
    public FlowLabelLayout flowLabelLayout;
    public View rootView;

    public HashTagFlowLabelView(Context context) {
        super(context);
        initView(context);
    }

    public HashTagFlowLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HashTagFlowLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. Because this view is passed as the inflate root, the layout is
     * attached and rootView is this view itself. flowLabelLayout must therefore be present in that
     * layout.
     */
    public void initView(Context context) {
        //加载视图布局文件
        rootView = LayoutInflater.from(context).inflate(R.layout.hashtag_flowlabel_view, this);
        //获取视图元素
        flowLabelLayout = rootView.findViewById(R.id.flowLabelLayout);
    }

    /**
     * 设置标签数据集
     * 为不同的数据类型设定不同的视图
     */
    public void setLabelData(JSONArray labelData) {
        // On this path the existing children are left in place and are only hidden.
        if (labelData == null || labelData.size() == 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // Clearing first makes each call replace the previous labels instead of appending to them.
        flowLabelLayout.removeAllViews();
        for (int i = 0; i < labelData.size(); i++) {
            Object dataItem = labelData.get(i);
            if (dataItem == null) {
                continue;
            }
            // The type checks are exclusive and the first match wins. For example, an item that is
            // a Contest never reaches the JSONObject branch.
            if (dataItem instanceof Contest) {
                //参赛类型
                addContestTag((Contest) dataItem);
            } else if (dataItem instanceof WebDesignDetailBean.LabelsInfoBean) {
                //设计款式类型
                addStylerTag((WebDesignDetailBean.LabelsInfoBean) dataItem);
            } else if (dataItem instanceof JSONObject) {
                //hash tag类型
                addHashTag((JSONObject) dataItem);
            }
        }

    }

    /**
     * 动态添加contest标签到列表
     */
    public final void addContestTag(Contest contest) {
        ContestTagView contestTagView = new ContestTagView(this.getContext());
        contestTagView.setData(contest);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        flowLabelLayout.addView(contestTagView, params);
    }

    /**
     * 添加Styler标签到列表
     */
    public final void addStylerTag(WebDesignDetailBean.LabelsInfoBean labelInfo) {
        StylerTagView stylerTagView = new StylerTagView(this.getContext());
        stylerTagView.setData(labelInfo);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        flowLabelLayout.addView(stylerTagView, params);
    }

    /**
     * 添加hashTag标签到列表
     */
    public final void addHashTag(JSONObject hashTag) {
        //获取标签id
        final String id = hashTag.getString("tagId");
        // A hashtag without a tagId is dropped, because the click navigation needs the id. A
        // missing tagName is still accepted, and TextView shows null as empty text.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        final String name = hashTag.getString("tagName");

        // The layout is inflated with a null parent, so its root layout attributes are not
        // applied. The params built below set the size instead.
        View hashTagItemLayout = LayoutInflater.from(flowLabelLayout.getContext()).inflate(R.layout.layout_item_hashtag, null);
        ((TextView) hashTagItemLayout.findViewById(R.id.tv_hashtag)).setText(name);

        hashTagItemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // id and name are final so that the listener can capture them. They are passed to
                // the tagDetail route as the tagId and tagName extras.
                NavUtils.nav(v.getContext(), "valrinor://m.valrinor.com/tagDetail", "tagId", id,"tagName",name);

            }
        });


        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        flowLabelLayout.addView(hashTagItemLayout, params);
    }
}
