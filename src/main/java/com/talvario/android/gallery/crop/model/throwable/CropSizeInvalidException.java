/*
 * Carries the minimum width and height a cropped image had to reach, both in the message text and
 * through getters, so a crop failure handler can report the limit.
 */
package com.talvario.android.gallery.crop.model.throwable;

public class CropSizeInvalidException extends Throwable {

    private int minRequireSizeX;
    private int minRequireSizeY;

    public CropSizeInvalidException(int sizeX,int sizeY) {
        super("crop size invalid \n" +
                "minRequireSizeX = "+sizeX +
                " minRequireSizeY = "+sizeY);
        this.minRequireSizeX = sizeX;
        this.minRequireSizeY = sizeY;
    }

    public int getMinRequireSizeX() {
        return minRequireSizeX;
    }

    public int getMinRequireSizeY() {
        return minRequireSizeY;
    }
}
