/*
 * Horizontal strip of spinner views, one for each SpinnerData entry, each opening its own
 * selection popup. init adds a single RecyclerView with a horizontal LinearLayoutManager and a
 * SpinnerAdapter, which reads spinnerDatas whenever it binds a row; entries typically come from
 * SpinnerData.fromJson. Binding gives each spinner its title, items and theme, the select and show
 * types decoded from the entry's numeric codes, and listeners that pass choices to updateFeeds
 * under the entry's key. Single selection sends one id as a String, and multi-selection sends a
 * List of ids.
 */
package com.talvario.commonview.spinner;

import android.content.Context;
import android.taobao.windvane.util.DPUtil;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TPHSpinnerGroup extends FrameLayout {

    public SpinnerAdapter spinnerAdapter;

    /**
     * The adapter reads this list directly; after changing it, notify spinnerAdapter so the rows
     * are rebound.
     */
    public List<SpinnerData> spinnerDatas = new ArrayList<>();

    /**
     * Read each time a row is bound, so a change affects only rows bound afterwards.
     */
    public ThemeStyle themeStyle = ThemeStyle.Light;
    /**
     * Set this before the user can pick anything, since both selection listeners call it directly.
     */
    public com.talvario.commonview.spinner.TPHSpinnerGroup.UpdateFeeds updateFeeds;

    public TPHSpinnerGroup(@NonNull Context context) {
        super(context);
        init();
    }

    public TPHSpinnerGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TPHSpinnerGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TPHSpinnerGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Every constructor calls this, so each instance starts with exactly one child RecyclerView
     * and a fresh adapter.
     */
    public final void init() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        this.addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        spinnerAdapter = new SpinnerAdapter();
        recyclerView.setAdapter(spinnerAdapter);
    }


    public static class SpinnerData implements Serializable {

        public String key;
        public List<TPHSelectPop.SelectableItem> datas;
        public String name;
        public int type;
        public int style;

        /**
         * getIntValue yields 0 for a missing "type" or "style", which later decodes as MULTI and
         * LINEAR. Entries in "datas" that are not objects are skipped, and a missing array gives
         * an empty list. The first item is preselected: items a and b give a.selected true and
         * b.selected false.
         */
        public static SpinnerData fromJson(JSONObject json) {
            SpinnerData data = new SpinnerData();
            data.key = json.getString("key");
            data.type = json.getIntValue("type");
            data.style = json.getIntValue("style");
            data.name = json.getString("name");
            JSONArray datas = json.getJSONArray("datas");
            data.datas = new ArrayList<>();
            if (datas != null) {
                for (Object o : datas) {
                    if (o instanceof JSONObject) {
                        data.datas.add(TPHSelectPop.SelectableItem.fromJson((JSONObject) o));
                    }
                }
            }
            if (data.datas.size() > 0) {
                data.datas.get(0).selected = true;
            }
            return data;
        }
    }

    public enum ThemeStyle {
        Light,
        Dark
    }


    public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerViewHolder> {


        @NonNull
        @Override
        public SpinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TphSpinnerView spinnerView = new TphSpinnerView(getContext());
            // Each spinner takes its content size, with 8dp of right margin before the next one.
            spinnerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((FrameLayout.LayoutParams) spinnerView.getLayoutParams()).setMargins(0, 0, DPUtil.dip2px(8), 0);
            return new SpinnerViewHolder(spinnerView);
        }

        @Override
        public void onBindViewHolder(@NonNull SpinnerViewHolder holder, int position) {
            // Row views are reused, so bindData sets every property and replaces both listeners on
            // each bind.
            holder.bindData(spinnerDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return spinnerDatas.size();
        }
    }

    public class SpinnerViewHolder extends RecyclerView.ViewHolder {

        public TphSpinnerView spinnerView;

        public SpinnerViewHolder(TphSpinnerView itemView) {
            super(itemView);
            spinnerView = itemView;
        }

        public void bindData(SpinnerData spinnerData) {
            spinnerView.setThemeType(TPHSelectPop.ThemeType.from(themeStyle));
            spinnerView.setTitle(spinnerData.name);
            spinnerView.setData(spinnerData.datas);
            spinnerView.setSelectType(TPHSelectPop.SelectType.from(spinnerData.type));
            spinnerView.setShowType(TPHSelectPop.ShowType.from(spinnerData.style));
            spinnerView.setSingleListener(new TPHSelectPop.SingleSelectListener() {
                @Override
                public void onSelected(TPHSelectPop popupWindow, TPHSelectPop.SelectableItem selected) {
                    // Single selection reports the chosen item's id as a String, which may be
                    // null.
                    updateFeeds.updateFeeds(spinnerData.key, selected.id);
                }
            });
            spinnerView.setMultiListener(new TPHSelectPop.MultiSelectListener() {
                @Override
                public void onMultiSelected(TPHSelectPop popupWindow,
                                            List<TPHSelectPop.SelectableItem> selectableItemList) {
                    // Items with a null id are dropped: ids "a", null and "b" are reported as the
                    // list [a, b] of Strings.
                    List<String> list = new ArrayList<>();
                    for (TPHSelectPop.SelectableItem selectableItem : selectableItemList) {
                        if (selectableItem.id != null) {
                            list.add(selectableItem.id);
                        }

                    }
                    updateFeeds.updateFeeds(spinnerData.key, list);
                }
            });
        }
    }


    public interface UpdateFeeds {
        /**
         * data is a String id for single selection or a List of String ids for multi-selection, so
         * receivers must check its type.
         */
        void updateFeeds(String key, Object data);
    }

}
