/*
 * Holds the settings for a crop session: the offered aspect ratios, the source images, the minimum
 * result size and the simple-mode flag.
 */
package com.talvario.android.gallery.crop;

import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.crop.model.AspectRatio;

import java.util.ArrayList;

public class ImageCropOption {

    /**
     * The constructor fills this list, so a new option offers five ratios until a caller changes
     * it.
     */
    public ArrayList<AspectRatio> aspectRatioList = new ArrayList<>();

    //从那个页面来的
    public int from = 0;
    //图片
    public ArrayList<ImageModel> iamges;

    public int minWidth;

    public int minHeight;

    //是否启用极简模式
    public boolean enableSimpleSingleMode;

    public ImageCropOption() {
        //默认比例 1:1 3:4 9:16 4:3 16:9
        aspectRatioList.add(new AspectRatio(1f, 1f));
        aspectRatioList.add(new AspectRatio(3f, 4f));
        aspectRatioList.add(new AspectRatio(9f, 16f));
        aspectRatioList.add(new AspectRatio(4f, 3f));
        aspectRatioList.add(new AspectRatio(16f, 9f));
    }
}
