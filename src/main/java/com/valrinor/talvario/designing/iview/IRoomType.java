/*
 * Callbacks that give the room type picker either a remotely fetched list of names or its own
 * local list.
 */
package com.valrinor.talvario.designing.iview;

import java.util.ArrayList;

public interface IRoomType {

    void setRemoteRoomTypeList(ArrayList<String> roomTypes);

    void setLocalRoomTypeList();
}
