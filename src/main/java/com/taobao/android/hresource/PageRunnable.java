/*
 * Callback interface with one method that is given a page name to act on.
 */
package com.taobao.android.hresource;

public interface PageRunnable {

    public void run(String pageName);
}
