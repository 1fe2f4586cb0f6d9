/*
 * Contract a host screen implements so design-work code can end refreshes, reset, show an empty
 * state and read host details.
 */
package com.valrinor.hsprofile.interf;

import com.talvario.commonview.interf.IEmptyUIKit;

public interface IDesignWorkContainer {

    void finishRefresh();

    void reset();

    IEmptyUIKit getDesignWorkEmptyUIKit();

    boolean isMainTab();

    int getBackgroundColor();

    String getHostUid();

}
