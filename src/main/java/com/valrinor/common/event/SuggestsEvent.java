/*
 * Wraps an AppDesigns result with a refresh flag, and derives size, emptiness and end-of-list
 * checks from its asset list.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import com.valrinor.common.util.CollectionUtils;
import com.valrinor.talvario.appdesign.model.AppDesign;
import com.valrinor.talvario.appdesign.model.AppDesigns;

import java.util.List;

import lombok.Data;

@Data
@Keep
public class SuggestsEvent {

    private boolean isRefresh;
    private AppDesigns suggests;

    public SuggestsEvent(boolean isRefresh, AppDesigns suggests) {
        this.isRefresh = isRefresh;
        this.suggests = suggests;
    }

    /**
     * Returns 0 when suggests or its asset list is null or empty, so the checks below never
     * dereference null.
     */
    public int getSize() {
        return getSuggests() != null && !CollectionUtils.isEmpty(getSuggests().getAssets()) ? CollectionUtils.size(getSuggests().getAssets()) : 0;
    }

    public boolean isEmpty() {
        return isRefresh() && getSize() < 1;
    }

    /**
     * Only a load that is not a refresh can end the list, and it does so when it holds fewer than
     * 30 assets, for example 12.
     */
    public boolean isNoMore() {
        return !isRefresh() && getSize() < 30;
    }

    /**
     * May return null when suggests is null.
     */
    public List<AppDesign> getList() {
        return getSuggests() == null ? null : getSuggests().getAssets();
    }

}
