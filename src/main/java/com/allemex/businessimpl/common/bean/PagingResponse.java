package com.allemex.businessimpl.common.bean;

import java.io.Serializable;
import java.util.List;

/** A list reply: one page of data and its paging block. */
public class PagingResponse<T> implements Serializable {
    public PagingBean pagingData;
    public List<T> data;
}
