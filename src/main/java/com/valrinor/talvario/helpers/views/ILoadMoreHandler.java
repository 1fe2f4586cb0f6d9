/*
 * Callback that asks for more data, identified by an integer ID.
 */
package com.valrinor.talvario.helpers.views;

public interface ILoadMoreHandler {
	
	public void loadMoreData(int loadDataID);

}
