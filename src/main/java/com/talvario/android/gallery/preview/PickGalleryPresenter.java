/*
 * Turns the preview screen's user actions into changes to the model's selection and current index,
 * then tells the UI what to redraw. onCreate either renders the first page or closes the screen
 * when there are no photos. After that, toggling, deleting, paging and thumbnail taps each change
 * the model and end in updatePic or refreshPic. goBack hands the selected list and the exit index
 * back to the caller.
 */
package com.talvario.android.gallery.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BasePresenter;
import com.talvario.android.gallery.pick.PickParams;
import com.talvario.android.gallery.widget.PinchImageView;
import com.taobao.android.mediapick.media.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PickGalleryPresenter<U extends PickGalleryUI, M extends PickGalleryModel> extends BasePresenter<PickGalleryUI, PickGalleryModel> {

    public PickGalleryPresenter(BaseMvpActivity context, PickGalleryUI ui, PickGalleryModel model) {
        super(context, ui, model);

    }

    public M getTypedModel(){

        return (M)super.getModel();
    }

    public U getTypedUI(){
        return (U)super.getUI();
    }

    @Override
    public void onCreate(Bundle options) {
        super.onCreate(options);
        init();
    }

    @Override
    public void onResume() {

    }

    public final void init() {
        // An empty or absent list closes the screen at once through goBack. Otherwise the bottom
        // tips get the minimum size and invalidate(true) builds the pager and the bottom preview.
        List<LocalMedia> photoBeans = getTypedModel().getTotalPhotos();
        if (photoBeans != null && photoBeans.size() > 0) {
            getTypedUI().updateBottomTips(getTypedModel().minWidth(),getTypedModel().minHeight());
            invalidate(true);
        } else {
            goBack();
        }
    }

    /**
     * isSelected is the requested new state, not the current one, because the UI passes the
     * inverse of the checkbox. currIndex is the pager position and indexes the full photo list.
     */
    public void selectOrDeselectPhoto(boolean isSelected, int currIndex) {
        List<LocalMedia> photoBeans = getTypedModel().getTotalPhotos();

        LocalMedia currentBean = photoBeans.get(currIndex);
        String currPath = currentBean.path;
        List<LocalMedia> selectedPhotos = getTypedModel().getSelectedPhotos();
        boolean needShowImgSizeTip = false;
        if (isSelected) {

            // A bound of 0 turns that check off. With minWidth 800 and maxWidth 0, a photo 640 px
            // wide fails because 800 > 640, while one 4000 px wide passes.
            PickParams pickParams = getTypedModel().pickParams;

            //判断图片尺寸是否满足
            boolean shouldRemove =
                (pickParams.maxWidth != 0 && pickParams.maxWidth < currentBean.width)
                    || (pickParams.minWidth != 0 && pickParams.minWidth > currentBean.width)
                    || (pickParams.maxHeight != 0 && pickParams.maxHeight < currentBean.height)
                    || (pickParams.minHeight != 0 && pickParams.minHeight > currentBean.height);

            if (shouldRemove) {
                needShowImgSizeTip = true;
            }

            if (needShowImgSizeTip) {
                // The toast is formatted with the minimum width and height whichever bound failed.
                String tip = mContext.getString(R.string.error_check_notify,
                    pickParams.minWidth,pickParams.minHeight);
                getTypedUI().showToast(tip);
                return;
            }
        }
        // Applies only when adding: with a limit of 9 and 9 already selected, the tenth is
        // refused, while deselecting is never blocked.
        if (isSelected && selectedPhotos.size() >= getTypedModel().maxSelectPhotoCount()) {
            getTypedUI().showToast(mContext.getString(R.string.tm_imlab_picker_v2_toast_max_pic_count,getTypedModel().maxSelectPhotoCount()));
            return;
        }

        if (!isSelected) {
            int selectedPhotoSize = selectedPhotos.size();
            int removeIndex = -1;
            // Matches by path, not by object identity, and removes only the first match.
            for (int i = 0; i < selectedPhotoSize; i++) {
                String selectedPhotoPath = selectedPhotos.get(i).path;
                if (currPath.equals(selectedPhotoPath)) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex != -1) {
                selectedPhotos.remove(removeIndex);
            }
        } else {
            selectedPhotos.add(photoBeans.get(currIndex));
        }
        if(isSelected){
            getTypedUI().playSelectedAnimation();
        }

        getTypedUI().updatePic(photoBeans, selectedPhotos, getTypedModel().currentIndex(),true,isSelected,photoBeans.get(currIndex));
    }

    public void deletePhoto(LocalMedia localMedia){
        List<LocalMedia> photoBeans = getTypedModel().getTotalPhotos();
        List<LocalMedia> selectedPhotos = getTypedModel().getSelectedPhotos();

        // Uses List.remove(Object), so it depends on LocalMedia's equals rather than on the path
        // comparison used elsewhere.
        selectedPhotos.remove(localMedia);

        getTypedUI().updatePic(photoBeans, selectedPhotos, getTypedModel().currentIndex(),true,false,localMedia);
    }

    public void goBack() {
        Intent intent = new Intent();
        // Cast to ArrayList to fit the Serializable putExtra overload. The caller gets the
        // selection, the index the user left on, go_next false and result code 1101.
        intent.putExtra("ugcgallery_selected_photos", (ArrayList) getTypedModel().getSelectedPhotos());
        intent.putExtra("ugcgallery_exit_index", getTypedModel().currentIndex());
        intent.putExtra("go_next",false);
        mContext.setResult(1101, intent);
        mContext.finish();
    }

    public void pagerChange(int lastPagerIndex,int newPagerIndex){
        // Runs before the UI updates mLastPagerIndex, so the view found is still the page being
        // left, and its zoom is reset.
        PinchImageView oldImageView = getTypedUI().getCurrentPhotoView();
        if(oldImageView != null){
            oldImageView.reset();
        }
        getTypedModel().setCurrentIndex(newPagerIndex);
        invalidate(false);
    }

    public void onSelectedPhotoClick(int position){
        List<LocalMedia> selectedPhotos = getTypedModel().getSelectedPhotos();
        if(position > -1 && position < selectedPhotos.size()){
            LocalMedia leMedia = selectedPhotos.get(position);
            List<LocalMedia> photoBeans = getTypedModel().getTotalPhotos();
            int index = -1;
            // The loop has no break, so if several photos share the path the last one wins.
            // changeIndex moves the pager, whose page listener then calls pagerChange.
            for(int i = 0; i < photoBeans.size(); i++){
                String currPath = photoBeans.get(i).path;
                if(TextUtils.equals(currPath,leMedia.path)){
                    index = i;
                }
            }
            if(index != -1){
                getTypedUI().changeIndex(index);
            }
        }

    }

    public void invalidate(boolean isRefresh){
        List<LocalMedia> photoBeans = getTypedModel().getTotalPhotos();

        List<LocalMedia> selectedPhotos = getTypedModel().getSelectedPhotos();
        int index = getTypedModel().currentIndex();
        // true passes the whole selected list to the bottom preview. false only redraws the
        // current photo's state, with no tip and no animation.
        if(isRefresh){
            getTypedUI().refreshPic(photoBeans,selectedPhotos,index);
        }else{
            getTypedUI().updatePic(photoBeans,selectedPhotos,index,false,false,null);
        }
    }
}
