/*
 * Renders a titled branch of image leaves: setLeafList sets the title and shows either the first
 * leaf alone or one leaf per list item, each inflated from a layout. toInit must run first,
 * because every leaf's image box is sized from the stored width and height. Leaf taps are not
 * handled here; they are posted on the default EventBus for any subscriber.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.webdesign.model.ImageEvent;
import com.valrinor.talvario.webdesign.model.LeafBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 树枝和单个叶子View
 */
@Keep
public class BranchView extends LinearLayout {

    private TextView tvTitle;

    private LinearLayout lyBranch;

    /**
     * Width and height for each leaf's image box, set by toInit; both stay 0 until then.
     */
    private int mWidth;

    private int mHeight;

    /**
     * Set on each non-empty setLeafList call and read by createLeafView to choose the image
     * loading path.
     */
    private boolean mIsCenter;

    public BranchView(Context context) {
        super(context);
        init();
    }

    public BranchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BranchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        removeAllViews();
        View view = inflate(getContext(), R.layout.item_branch_view, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        lyBranch = view.findViewById(R.id.lyBranch);
        addView(view);
    }

    /**
     * Stores the leaf box size and returns this so calls can chain, e.g. view.toInit(300,
     * 200).setLeafList(...); leaves already created keep their old size.
     */
    public BranchView toInit(int w, int h) {
        this.mWidth = w;
        this.mHeight = h;
        return this;
    }

    /**
     * 添加树枝视图
     *
     * @param isOnly   是否只有一个值
     * @param isMore   是否多余
     * @param isCenter 是否填充
     * @param title    标题
     * @param leafList 数据数组
     */
    public void setLeafList(boolean isOnly, boolean isMore, boolean isCenter, String title, List<LeafBean> leafList) {
        // A null or empty list leaves the view untouched, including the old title and leaves.
        if (leafList != null && !leafList.isEmpty()) {
            this.mIsCenter = isCenter;
            tvTitle.setText(title);
            // Single mode shows only the first item and ignores the rest of the list.
            if (isOnly) {
                setOnly(isMore, leafList.get(0));
            } else {
                setLeafList(leafList);
            }
        }
    }

    /**
     * 添加叶子视图数组
     *
     * @param leafList 数据数组
     */
    private void setLeafList(List<LeafBean> leafList) {
        // Clears earlier leaves so repeated calls replace rather than append.
        lyBranch.removeAllViews();
        LeafBean leafBean;
        for (int i = 0; i < leafList.size(); i++) {
            leafBean = leafList.get(i);
            lyBranch.addView(createLeafView(false, false, leafBean));
        }
    }

    /**
     * 添加单个叶子视图
     *
     * @param isMore   是否多余
     * @param leafBean 数据
     */
    private void setOnly(boolean isMore, LeafBean leafBean) {
        lyBranch.removeAllViews();
        lyBranch.addView(createLeafView(true, isMore, leafBean));
    }

    /**
     * @param isOnly   是否是单独值
     * @param isMore   是否是多余的值
     * @param leafBean 顶级数据
     * @return 创建叶子视图
     */
    public View createLeafView(boolean isOnly, boolean isMore, LeafBean leafBean) {
        View view = inflate(getContext(), R.layout.item_leaf_view, null);
        View viewShow = view.findViewById(R.id.viewShow);
        View viewMore = view.findViewById(R.id.viewMore);
        TextView tvMore = view.findViewById(R.id.tvMore);
        ImageView ivLeaf = view.findViewById(R.id.ivLeaf);
        TextView tvTag = view.findViewById(R.id.tvTag);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView tvDes = view.findViewById(R.id.tvDes);

        // The image box takes toInit's size in place of what the leaf layout declares.
        ViewGroup.LayoutParams params = viewShow.getLayoutParams();
        params.height = mHeight;
        params.width = mWidth;
        params.height = mHeight;
        viewShow.setLayoutParams(params);

        // Center mode crops the image to fill the fixed box; otherwise the loader also receives
        // the box and width, so ImageLoader handles sizing.
        if (mIsCenter) {
            ivLeaf.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(ivLeaf, leafBean.getUrl2D(), progressBar);
        } else {
            ImageLoader.load(ivLeaf, leafBean.getUrl2D(), progressBar, viewShow, mWidth);
        }

        // An empty or null description hides its line instead of leaving a blank gap.
        if (TextUtils.isEmpty(leafBean.getDes())) {
            tvDes.setVisibility(GONE);
        } else {
            tvDes.setVisibility(VISIBLE);
            tvDes.setText(leafBean.getDes());
        }

        // The more overlay shows only for a single leaf flagged isMore, and it hides the
        // description even when one exists, so this check must come after the description step.
        if (isOnly && isMore) {
            viewMore.setVisibility(VISIBLE);
            tvDes.setVisibility(GONE);
        }

        // The tag shows only when the leaf has a 3D url.
        if (TextUtils.isEmpty(leafBean.getUrl3D())) {
            tvTag.setVisibility(GONE);
        } else {
            tvTag.setVisibility(VISIBLE);
        }

        // Taps are broadcast, not handled: the more button posts Boolean false, the tag posts
        // ImageEvent 1 and the image posts ImageEvent 0, both events carrying this leaf.
        tvMore.setOnClickListener(v -> EventBus.getDefault().post(false));
        tvTag.setOnClickListener(v -> EventBus.getDefault().post(new ImageEvent(1, leafBean)));
        ivLeaf.setOnClickListener(v -> EventBus.getDefault().post(new ImageEvent(0, leafBean)));
        return view;
    }
}
