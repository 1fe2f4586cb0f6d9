/*
 * Paging state carried as an MTOP data object: page limit, offset, total count and whether more
 * pages follow.
 */
package com.talvario.designerdxc.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SjjDxcPageData implements IMTOPDataObject {

    public int limit;

    public int offset;

    public int total;

    public boolean hasMore;

}
