/*
 * Holds one page of claim history results: a PagingBean describing the page next to the list of
 * ClaimHistoryBean items. Both fields may be null, so callers must null-check each getter before
 * use.
 */
package com.valrinor.hsprofile.model;

import androidx.annotation.Nullable;

import com.allemex.businessimpl.common.bean.PagingBean;

import java.io.Serializable;
import java.util.List;

public class ClaimHistoryListBean implements Serializable {

    private PagingBean paging;
    private List<ClaimHistoryBean> data;

    @Nullable
    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(@Nullable PagingBean paging) {
        this.paging = paging;
    }

    @Nullable
    public List<ClaimHistoryBean> getData() {
        return data;
    }

    public void setData(@Nullable List<ClaimHistoryBean> data) {
        this.data = data;
    }
}
