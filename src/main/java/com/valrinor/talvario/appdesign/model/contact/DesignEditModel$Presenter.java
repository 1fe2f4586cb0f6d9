/*
 * Declares the three actions a design edit screen hands to its presenter: save metadata, copy and
 * delete.
 */
package com.valrinor.talvario.appdesign.model.contact;

import com.valrinor.nativedata.HashTagData;

import java.util.List;

public interface DesignEditModel$Presenter {
    void modifyDesign(boolean isPrivate, String title, String des, boolean hasHashTagChanged, List<Integer> data, HashTagData[] tags);

    void copyDesign();

    void deleteDesign();
}
