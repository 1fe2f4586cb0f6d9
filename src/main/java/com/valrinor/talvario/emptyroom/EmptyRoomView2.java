package com.valrinor.talvario.emptyroom;

/** The empty-room screen as its presenter sees it. */
public interface EmptyRoomView2 {
    void onFinishRequested();
}
