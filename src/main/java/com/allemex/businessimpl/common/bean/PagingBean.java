package com.allemex.businessimpl.common.bean;

import java.io.Serializable;

/** The paging block of a list reply. */
public class PagingBean implements Serializable {
    public int pageNo;
    public int pageSize;
    public boolean hasMore;
    public int total;

    public boolean isHasMore() {
        return hasMore;
    }
}
