package com.valrinor.talvario.emptyroom.view;

import java.io.Serializable;

/** An empty room of the gallery: its id, name, room type and cover image. */
public class EmptyRoomData implements Serializable {
    public String id;
    public String roomName;
    public String roomType;
    public String coverUrl;

    public String getId() {
        return id;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
