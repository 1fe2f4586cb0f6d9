package com.valrinor.talvario.appdesign.ui.adapter;

import android.view.View;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.BaseRecyclerAdapter;
import com.valrinor.common.base.TitleHostActivity;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.event.RecyclerChangeEvent;
import com.valrinor.talvario.appdesign.model.AppDesign;
import com.valrinor.talvario.appdesign.model.viewholder.DesignItemViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * The designs suggested under a design's detail: full rows (one column) or little tiles (two).
 */
public class GroomAdapter extends BaseRecyclerAdapter<DesignItemViewHolder, AppDesign> {
    private final TitleHostActivity host;
    private boolean isLittle = false;

    public GroomAdapter(TitleHostActivity host) {
        this.host = host;
    }

    /** Asks the page for the first page of suggestions; the answer comes back as SuggestsEvent. */
    public void loadSuggestions(String designId) {
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.getSuggestion, false));
    }

    /** count is the number of columns: 2 shows little tiles. */
    public void refreshUI(RecyclerChangeEvent event) {
        isLittle = event.getCount() == 2;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_groom_design;
    }

    @Override
    protected DesignItemViewHolder createViewHolder(View v) {
        return new DesignItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DesignItemViewHolder holder, int position) {
        holder.fillData(isLittle, getBean(position));
    }
}
