/*
 * Gathers crop options through a Builder and launches ImageCropActivity, writing each option into
 * Intent extras under the same keys that the activity's parseParams reads. The crop listener is
 * not kept in the options. addCropListener registers it at once on the PhotoCropEventCenter
 * singleton, so it replaces any earlier listener even if build or start is never called.
 */
package com.talvario.android.gallery.crop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.crop.model.AspectRatio;

import java.util.ArrayList;

public class ImageCrop {
    public ImageCropOption option;

    private ImageCrop(ImageCropOption option) {
        this.option = option;
    }

    public void start(Context context){
        Intent intent = new Intent(context, ImageCropActivity.class);
        Bundle  bundle = new Bundle();
        bundle.putParcelableArrayList("image_crop_aspectration_list", option.aspectRatioList);
        bundle.putParcelableArrayList("image_crop_list",option.iamges);
        // The Builder has no setters for these three values, so they carry whatever
        // ImageCropOption itself holds.
        bundle.putInt("image_crop_min_width", option.minWidth);
        bundle.putInt("image_crop_min_height", option.minHeight);
        bundle.putInt("image_crop_from", option.from);
        // Simple mode is requested only when it was enabled and the list holds exactly one image.
        // With a null list or two or more images the flag is false.
        bundle.putBoolean("image_crop_enable_simple_mode",
                option.enableSimpleSingleMode && option.iamges != null && option.iamges.size() == 1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static class Builder{
        public ImageCropOption imageCropOption;

        public Builder(){
             imageCropOption = new ImageCropOption();
        }

        public Builder  withImageList(ArrayList<ImageModel> iamges){
            imageCropOption.iamges = iamges;
            return this;
        }

        public Builder addCropListener(PhotoCropEventCenter.CropEventListener cropListener){
            PhotoCropEventCenter.getInstance().setCropEventListener(cropListener);
            return this;
        }

        public Builder withAspectRatioList(ArrayList<AspectRatio> aspectRatioList){
            imageCropOption.aspectRatioList = aspectRatioList;
            return this;
        }

        public Builder enableSimpleSingleMode(){
            imageCropOption.enableSimpleSingleMode = true;
            return this;
        }

        public ImageCrop build(){
            return new ImageCrop(imageCropOption);
        }
    }

}
