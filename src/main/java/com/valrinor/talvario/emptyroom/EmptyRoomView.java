package com.valrinor.talvario.emptyroom;

import com.valrinor.talvario.emptyroom.view.EmptyRoomData;

import java.util.ArrayList;

/** The empty-room gallery as its list presenter sees it. */
public interface EmptyRoomView {
    void showItems(ArrayList<EmptyRoomData> roomDatas, int totalCount);

    void showLoading();

    void hideLoading();
}
