package com.valrinor.hscommunity.detail.bean;

import java.io.Serializable;
import java.util.List;

/** The empty room a design started from (mtop ...app.room.v3.get); type "1" opens tool v3, "2" tool v4. */
public class EmptyRoomBean implements Serializable {
    public static final String ROOM_TYPE_CASUAL = "1", ROOM_TYPE_PRO = "2", ROOM_STATUS_ON = "1";
    public String id, roomName, type, status, backgroundImgUrl;
    public int payType;
    public List<String> rgbColor;
}
