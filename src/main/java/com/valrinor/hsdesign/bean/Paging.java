/*
 * Paging info for a list: page number, page size, total, and whether more pages follow.
 */
package com.valrinor.hsdesign.bean;

import com.talvario.network.IBaseMTOPDataObject;

public class Paging implements IBaseMTOPDataObject {
    public int pageNo;
    public int pageSize;
    public int total;
    public boolean hasMore;
}
