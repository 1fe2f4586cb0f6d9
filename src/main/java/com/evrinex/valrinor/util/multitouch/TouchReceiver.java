package com.evrinex.valrinor.util.multitouch;

/** Receives the gestures a TouchProcessor recognises. */
public interface TouchReceiver {
    void onDrag(DragEvent e);

    void onPinch(PinchEvent e);

    void onRotate(RotateEvent e);

    void onTap(TapEvent e);
}
