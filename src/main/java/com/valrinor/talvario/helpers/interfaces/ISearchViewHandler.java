/*
 * Callback that receives a keyword for running a content search.
 */
package com.valrinor.talvario.helpers.interfaces;

public interface ISearchViewHandler {
    void searchContent(final String keyword);
}
