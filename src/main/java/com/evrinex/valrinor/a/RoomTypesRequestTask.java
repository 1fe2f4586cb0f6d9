package com.evrinex.valrinor.a;

import android.content.Context;

import com.evrinex.valrinor.interfaces.Changeable;

/** Loads the room types list; the body arrives as "room types". */
public class RoomTypesRequestTask extends RequestTask {
    public RoomTypesRequestTask(Context context, Changeable listener) {
        super(context, listener);
    }

    @Override
    public String sender() { return "room types"; }
}
