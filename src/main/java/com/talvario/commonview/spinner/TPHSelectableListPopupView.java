/*
 * Content view of the select popup, showing items as a vertical list, a two-column staggered grid
 * or a wrapping tag layout. onCreate applies the title and theme background, shows the confirm
 * button only for multi-select, and wires a RecyclerView adapter whose row layout follows
 * showType. Item clicks write selection into each item's selected flag and rebind every row.
 * Single mode reports the clicked item at once, while multi mode toggles flags and reports all
 * selected items only when the confirm button is pressed. Listeners are set after construction and
 * read when events occur.
 */
package com.talvario.commonview.spinner;

import android.content.Context;
import android.graphics.Color;
import android.taobao.windvane.util.DPUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.talvario.commonview.xpopup.impl.PartShadowPopupView;
import com.talvario.commonview.xpopup.util.XPopupUtils;
import com.talvario.utils.DimensionUtil;
import com.taobao.ihomed.ihomed_framework.R;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TPHSelectableListPopupView extends PartShadowPopupView {

    public TPHSelectPop.SingleSelectListener singleSelectListener;
    public TPHSelectPop.MultiSelectListener multiSelectListener;

    /**
     * Last item clicked in single mode; null until the first click.
     */
    public TPHSelectPop.SelectableItem currentSelected;
    /**
     * The list is used without copying, so the selected flags written here stay on the items after
     * the popup closes.
     */
    public List<? extends TPHSelectPop.SelectableItem> datas;
    public TPHSelectPop.SelectType selectType;
    public TPHSelectPop.ShowType showType;
    public TPHSelectPop.ThemeType themeType;
    public TPHSelectPop pop;
    public Context context;
    public String filterTitleName;

    @Override
    public int getImplLayoutId() {
        return R.layout.tph_pop_selector;
    }

    /**
     * Looks up the title view on each call and always makes it visible, whereas onCreate shows it
     * only for a non-empty filterTitleName; it needs the popup layout to be inflated already.
     */
    public void setFilterTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
    }

    public TPHSelectableListPopupView(TPHSelectPop pop, Context context,
                                      List<? extends TPHSelectPop.SelectableItem> datas,
                                      TPHSelectPop.ShowType showType,
                                      TPHSelectPop.SelectType selectType,
                                      TPHSelectPop.ThemeType themeType,
                                      String filterTitleName
    ) {
        super(context);
        // Null show, select and theme types fall back to LINEAR, SINGLE and Light, so the switch
        // statements in onCreate never see null.
        this.showType = showType == null ? TPHSelectPop.ShowType.LINEAR : showType;
        this.selectType = selectType == null ? TPHSelectPop.SelectType.SINGLE : selectType;
        this.themeType = themeType == null ? TPHSelectPop.ThemeType.Light : themeType;
        this.datas = datas;
        this.context = context;
        this.pop = pop;
        this.filterTitleName = filterTitleName;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);


        // An empty or null title leaves the title view's visibility as the layout defines it.
        if (!TextUtils.isEmpty(filterTitleName)) {
            tvTitle.setText(filterTitleName);
            tvTitle.setVisibility(VISIBLE);
        }
        View view = findViewById(R.id.ll_pop_content);
        if (view != null) {
            // Dark draws a plain black panel; any other theme uses the rounded background
            // drawable.
            if (themeType == TPHSelectPop.ThemeType.Dark) {
                view.setBackgroundColor(Color.BLACK);
            } else {
                view.setBackgroundResource(R.drawable.sjj_pop_round_bg);
            }
        }

        View ensure = findViewById(R.id.tv_ensure);
        // Single mode reports on click, so the confirm button is needed and shown only for MULTI.
        ensure.setVisibility(selectType == TPHSelectPop.SelectType.MULTI ? VISIBLE : GONE);
        ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no multi listener set, pressing the button has no effect.
                if (multiSelectListener == null) {
                    return;
                }
                List<TPHSelectPop.SelectableItem> selectableItemList = new ArrayList<>();
                // Collects flagged items in list order; with nothing selected the listener
                // receives an empty list, not null.
                for (TPHSelectPop.SelectableItem item : datas) {
                    if (item.selected) {
                        selectableItemList.add(item);
                    }
                }
                multiSelectListener.onMultiSelected(pop, selectableItemList);

            }
        });

        TRecyclerView tRecyclerView = (TRecyclerView) findViewById(R.id.recycler_view);
        // WATERFALL gives a vertical two-column staggered grid, TAG a flexbox layout with 12dp
        // padding on every side, and LINEAR or anything else a vertical list.
        switch (showType) {
            case LINEAR:
            default:
                tRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                break;
            case TAG:
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                tRecyclerView.setLayoutManager(flexboxLayoutManager);
                tRecyclerView.setPadding(DPUtil.dip2px(12), DPUtil.dip2px(12), DPUtil.dip2px(12), DPUtil.dip2px(12));
                break;
            case WATERFALL:
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                tRecyclerView.setLayoutManager(staggeredGridLayoutManager);
                break;
        }

        RecyclerView.Adapter adapter = new RecyclerView.Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Only TAG has its own row layout. LINEAR and WATERFALL both use the linear text
                // row, so WATERFALL differs from LINEAR only in its layout manager.
                switch (showType) {
                    case TAG:

                        View view = LayoutInflater.from(context).inflate(R.layout.tph_layout_selectable_tag, parent, false);
                        return new TagViewHolder(view);

                    case LINEAR:
                    default:
                        View lineView = LayoutInflater.from(context).inflate(R.layout.tph_layout_selectable_lineartext, parent, false);
                        return new LinearItemViewHolder(lineView);
                }

            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The holders are static and cannot read themeType, so it is passed on every bind.
                holder.bind(datas.get(position), themeType);
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }

        };


        tRecyclerView.setAdapter(adapter);
        tRecyclerView.setOnItemClickListener(new TRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TRecyclerView parent, View view, int position, long id) {
                // Example: clicking position 2 of three items hands item 2 to the listener first,
                // and only then does the loop set item 2 selected and clear the others, so the
                // listener still sees the old flags in the list. Matching uses equals, which is
                // identity for plain SelectableItem objects.
                if (selectType == null || selectType == TPHSelectPop.SelectType.SINGLE) {

                    currentSelected = datas.get(position);
                    if (singleSelectListener != null) {
                        singleSelectListener.onSelected(pop, currentSelected);
                    }

                    for (TPHSelectPop.SelectableItem item : datas) {
                        item.selected = currentSelected.equals(item);
                    }
                }
                // Multi mode only flips the clicked item's flag; a second click on the same item
                // restores its previous state.
                if (selectType == TPHSelectPop.SelectType.MULTI) {
                    datas.get(position).selected = !datas.get(position).selected;
                }
                // Rebinds every row so checkmarks and colours match the new flags, including the
                // row that lost its selection in single mode.
                adapter.notifyDataSetChanged();

            }
        });

    }

    public void setSingleSelectListener(TPHSelectPop.SingleSelectListener singleSelectListener) {
        this.singleSelectListener = singleSelectListener;
    }

    public void setMultiSelectListener(TPHSelectPop.MultiSelectListener multiSelectListener) {
        this.multiSelectListener = multiSelectListener;
    }

    /**
     * Row base class; bind must set every view state for the given item, because RecyclerView
     * reuses holders across positions.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(TPHSelectPop.SelectableItem data, TPHSelectPop.ThemeType themeType);
    }

    public static class LinearItemViewHolder extends ViewHolder {
        public TextView tvName;
        public ImageView imgSelected;

        public LinearItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imgSelected = itemView.findViewById(R.id.imgSelected);
            tvName = itemView.findViewById(R.id.tvTitle);
        }

        /**
         * Each theme picks its own checkmark icon and its own pair of text colours for selected
         * and unselected rows. The checkmark is visible only on selected rows, so a reused row
         * never keeps a stale tick.
         */
        @Override
        public void bind(TPHSelectPop.SelectableItem data, TPHSelectPop.ThemeType themeType) {
            tvName.setText(data.name);
            if (themeType == TPHSelectPop.ThemeType.Dark) {
                imgSelected.setImageResource(R.drawable.tph_select_pop_item_checked_icon);


                if (data.selected) {
                    tvName.setTextColor(0xFFFFFFFF);

                } else {

                    tvName.setTextColor(0xFF999999);
                }
            } else {
                imgSelected.setImageResource(R.drawable.tph_icon_checked_black);

                if (data.selected) {
                    tvName.setTextColor(0xFF33353B);

                } else {

                    tvName.setTextColor(0xFF9B9FAB);
                }
            }


            imgSelected.setVisibility(data.selected ? View.VISIBLE : View.GONE);
        }
    }

    public static class TagViewHolder extends ViewHolder {
        public TextView tvName;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }

        /**
         * Tags have no checkmark. Selection shows only through the text colour and a fill built by
         * XPopupUtils.createDrawable with a 100dp value, and each theme has one such pair for
         * selected tags and another for unselected ones.
         */
        @Override
        public void bind(TPHSelectPop.SelectableItem data, TPHSelectPop.ThemeType themeType) {
            tvName.setText(data.name);
            if (themeType == TPHSelectPop.ThemeType.Dark) {
                if (data.selected) {
                    tvName.setTextColor(0xFF000000);
                    tvName.setBackground(XPopupUtils.createDrawable(0xFFF7F7F7, DimensionUtil.dip2px(100)));

                } else {

                    tvName.setTextColor(0xFFF7F7F7);
                    tvName.setBackground(XPopupUtils.createDrawable(0xFF1A1A1A, DimensionUtil.dip2px(100)));
                }
            } else {
                if (data.selected) {
                    tvName.setTextColor(0xFFFFFFFF);
                    tvName.setBackground(XPopupUtils.createDrawable(0xFF000000, DimensionUtil.dip2px(100)));

                } else {

                    tvName.setTextColor(0xFF343434);
                    tvName.setBackground(XPopupUtils.createDrawable(0xFFF8F8F8, DimensionUtil.dip2px(100)));
                }
            }
        }
    }
}
