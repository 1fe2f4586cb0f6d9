/*
 * Holds one page of results: its items and whether another page follows.
 */
package com.talvario.commonview.mtoplist;

import java.util.List;

public interface IPageResponse<Item> {

    List<Item> getData();

    boolean hasMore();

}
