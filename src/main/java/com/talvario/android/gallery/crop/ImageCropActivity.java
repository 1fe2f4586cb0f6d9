/*
 * Crop screen that shows one ImageCropItemFragment per image in a pager, with a horizontal
 * thumbnail strip for jumping between pages. onCreate reads the launch extras, then builds the
 * views, the pager (which also creates one output slot per image), the strip and the click
 * handlers. Each fragment reports its cropped image through a callback that fills the matching
 * output slot. Depending on from and simple mode, the callback either hands the results to the
 * PhotoCropEventCenter listener at once, or marks the thumbnail cropped, moves to the next page
 * and enables Next once every slot is filled.
 */
package com.talvario.android.gallery.crop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseModel;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BasePresenter;
import com.talvario.android.gallery.base.BaseUI;
import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.crop.adapter.CropPreViewAdapter;
import com.talvario.android.gallery.crop.model.AspectRatio;
import com.talvario.android.gallery.crop.model.ImageCropOutputModel;
import com.talvario.android.gallery.crop.model.ImageCropPreviewModel;
import com.talvario.android.gallery.utils.Utils;
import com.talvario.android.gallery.widget.NoScrollViewPager;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImageCropActivity extends BaseMvpActivity {

    public ImageView iv_close;

    public NoScrollViewPager viewpage;

    public TRecyclerView recyclerView;

    //图片集合
    public ArrayList<ImageModel> imageList;

    //裁剪模式集合
    public ArrayList<AspectRatio> aspectRatios;

    /**
     * One thumbnail model per image, in imageList order. isSelected marks the current page and
     * isCrop marks pages whose crop result has arrived.
     */
    public List<ImageCropPreviewModel> cropPreviewModels;

    public FragmentStatePagerAdapter pagerAdapter;

    /**
     * Index of the page shown in the pager. The thumbnail click handler and onPageSelected keep it
     * in step with the selected thumbnail.
     */
    public int currentIndex;

    public CropPreViewAdapter adapter;

    public TextView tv_index;

    public LinearLayout ll_index;

    public FrameLayout fl_preview;

    public View view_arrow;

    public boolean showPreview;

    public Animation mAnimTopIn;

    public Animation mAnimTopOut;

    public Animation mAnimRotateDown;

    public Animation mAnimRotateUp;

    /**
     * Results in the same order as imageList. Each cropImage stays null until that page's fragment
     * reports a crop, and checkAllCrop relies on this.
     */
    public ArrayList<ImageCropOutputModel> outPutCropImageModels;

    public int minWidth;

    public int minHeight;

    public TextView tv_next;

    public FrameLayout fl_tips;

    /**
     * Launch source, 0 when absent. With value 1 every single crop sends the results to the
     * listener at once, and the value is also passed to the event tracker.
     */
    public int from;

    /**
     * Makes the completion tip appear only the first time all images are cropped; later callbacks
     * hide it.
     */
    public boolean tipsHasShown;

    /**
     * True only when the launcher asked for simple mode with exactly one image. It swaps the
     * layout and returns the results right after the first crop.
     */
    public boolean simpleMode;

    /**
     * This screen uses no MVP UI, model or presenter, so all three factories return null.
     */
    @Override
    public BaseUI onCreateUI() {
        return null;
    }

    @Override
    public BaseModel onCreateModel() {
        return null;
    }

    @Override
    public BasePresenter onCreatePresenter(BaseModel model, BaseUI ui) {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersive();
        // Order matters: parseParams must fill imageList and simpleMode before initView reads
        // them.
        parseParams();
        initView();
    }

    /**
     * Reads the extras written by ImageCrop.start, using the same keys. Without an intent bundle
     * every field keeps its default and imageList stays null.
     */
    public void parseParams() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                imageList = bundle.getParcelableArrayList("image_crop_list");
                aspectRatios = bundle.getParcelableArrayList("image_crop_aspectration_list");
                minWidth = bundle.getInt("image_crop_min_width");
                minHeight = bundle.getInt("image_crop_min_height");
                from = bundle.getInt("image_crop_from",0);
                simpleMode = bundle.getBoolean("image_crop_enable_simple_mode") ;
            }
        }

    }

    public void initView() {
        initViews();
        // initViewPager runs before initRecyclerView and also creates the output slots through
        // forkOutputData.
        initViewPager();
        initRecyclerView();
        initListener();
    }

    public void initViews() {

        mAnimTopIn = AnimationUtils.loadAnimation(this, R.anim.tm_imlab_top_in);

        mAnimTopOut = AnimationUtils.loadAnimation(this, R.anim.tm_imlab_top_out);

        mAnimRotateDown = AnimationUtils.loadAnimation(this, R.anim.tm_imlab_rotate_down);

        mAnimRotateUp = AnimationUtils.loadAnimation(this, R.anim.tm_imlab_rotate_up);

        iv_close = findViewById(R.id.iv_close);

        viewpage = findViewById(R.id.viewpager);

        recyclerView = findViewById(R.id.recyclerview);

        tv_index = findViewById(R.id.tv_index);

        ll_index = findViewById(R.id.ll_index);

        fl_preview = findViewById(R.id.fl_preview);

        view_arrow =  findViewById(R.id.v_arrow);

        tv_next = findViewById(R.id.next);

        // The Next button's background is built by the gallery theme from 12dp converted to
        // pixels.
        tv_next.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().themeRect(Utils.dip2px(this, 12)));

        fl_tips = findViewById(R.id.crop_complete_tips);

        View cropContainer = findViewById(R.id.rlCropContainer) ;

        View simpleCropContainer = findViewById(R.id.flCropSimpleModeContainer) ;

        // Simple mode hides the normal crop container and shows a separate one whose close button
        // behaves like iv_close.
        if(simpleMode){

            cropContainer.setVisibility(View.GONE);
            simpleCropContainer.setVisibility(View.VISIBLE);

            findViewById(R.id.iv_simple_mode_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoCropEventCenter.CropEventListener cropEventListener =
                            PhotoCropEventCenter.getInstance().getCropEventListener();
                    // The state store is cleared only when a listener exists to receive the
                    // cancel; this activity is passed to the listener rather than finished here.
                    if (cropEventListener != null) {
                        cropEventListener.onCropCancel(ImageCropActivity.this);
                        CropImageStateManager.getInstance().clear() ;
                    }
                }
            });
        }

    }

    public void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Builds one thumbnail per image from its path and selects only the first, to match page 0
        // chosen in initViewPager.
        if (cropPreviewModels == null) {
            cropPreviewModels = new ArrayList<>();
        }
        for (int i = 0; i < imageList.size(); i++) {
            ImageCropPreviewModel previewModel = new ImageCropPreviewModel();
            previewModel.path = imageList.get(i).path;
            if (i == 0) {
                previewModel.isSelected = true;
            }
            cropPreviewModels.add(previewModel);
        }

        adapter = new CropPreViewAdapter(this, cropPreviewModels);
        adapter.setOnItemClickListener(new CropPreViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicking the thumbnail of the page already shown does nothing.
                if(position == currentIndex){
                    return ;
                }

                //之前的置为未选中
                cropPreviewModels.get(currentIndex).isSelected = false;
                // The old item, then the new one, is notified with the "refresh_state" payload,
                // which reaches the adapter as a partial change.
                adapter.notifyItemChanged(currentIndex, "refresh_state");
                currentIndex = position;

                //选中新的位置
                cropPreviewModels.get(currentIndex).isSelected = true ;
                adapter.notifyItemChanged(currentIndex, "refresh_state");

                // Moving the pager fires onPageSelected, which sets currentIndex again and updates
                // the index label.
                viewpage.setCurrentItem(currentIndex);

            }
        });
        recyclerView.setAdapter(adapter);

        // The strip starts visible with the arrow in its down state. With zero or one image both
        // are hidden, and clicks on ll_index then do nothing.
        fl_preview.setVisibility(View.VISIBLE);
        view_arrow.startAnimation(mAnimRotateDown);
        showPreview = true;
        //只有一张图的话隐藏预览
        if(imageList.size()<=1){
            fl_preview.setVisibility(View.GONE);
            view_arrow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the per-image crop state and unregisters the listener, so neither outlives this
        // screen.
        CropImageStateManager.getInstance().clear();
        PhotoCropEventCenter.getInstance().setCropEventListener(null);
    }

    public void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoCropEventCenter.CropEventListener cropEventListener =
                        PhotoCropEventCenter.getInstance().getCropEventListener();
                if (cropEventListener != null) {
                    cropEventListener.onCropCancel(ImageCropActivity.this);
                    CropImageStateManager.getInstance().clear() ;
                }

            }
        });

        ll_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The strip toggles only with at least two images, which matches the hiding done
                // in initRecyclerView.
                if(imageList.size()>1){
                    if(showPreview){
                        hidePreview();
                    }else{
                        showPreview();
                    }
                }
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoCropEventCenter.CropEventListener cropEventListener =
                        PhotoCropEventCenter.getInstance().getCropEventListener();
                if (cropEventListener != null) {
                    // The crop callback enables Next once checkAllCrop passes. Here the full
                    // result list goes to the listener.
                    cropEventListener.onCropSuccess(ImageCropActivity.this,outPutCropImageModels);
                    CropImageStateManager.getInstance().clear() ;
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the state as soon as finish is requested, ahead of onDestroy running later.
        CropImageStateManager.getInstance().clear();
    }

    public void initViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    // Each page fragment gets its own image, the shared aspect ratios, the size
                    // limits, its index and the simple mode flag. The index comes back in the
                    // callback and addresses both result lists.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("image_crop_item", imageList.get(position));
                    bundle.putParcelableArrayList("image_crop_aspectration_list", aspectRatios);
                    bundle.putInt("image_crop_min_height", minHeight);
                    bundle.putInt("image_crop_min_width", minWidth);
                    bundle.putInt("image_crop_item_index", position);
                    bundle.putBoolean("image_crop_enable_simple_mode",simpleMode) ;
                    ImageCropItemFragment itemFragment = ImageCropItemFragment.newInstance(bundle);
                    itemFragment.setCropCallback(new ImageCropItemFragment.CropCallback() {
                        @Override
                        public void onCropSuccess(ImageModel imageModel,int index) {
                            // The crop is stored only when index falls within the result list.
                            if (outPutCropImageModels != null && outPutCropImageModels.size() > index) {
                                //保存当前的裁剪结果对象
                                outPutCropImageModels.get(index).cropImage = imageModel;
                            }

                            //from 为 1 时立即回调 onCropSuccess
                            if(from == 1 && PhotoCropEventCenter.getInstance().getCropEventListener() != null){
                                // With from 1, every crop returns the whole list, including slots
                                // that are still null for images not yet cropped.
                                PhotoCropEventCenter.getInstance().getCropEventListener().onCropSuccess(ImageCropActivity.this,outPutCropImageModels);
                            } else if (simpleMode) {
                                // Simple mode holds one image, so its first crop completes the
                                // flow.
                                if(PhotoCropEventCenter.getInstance().getCropEventListener() != null){
                                    PhotoCropEventCenter.getInstance().getCropEventListener()
                                            .onCropSuccess(ImageCropActivity.this,outPutCropImageModels);
                                }
                            } else{

                                // Normal mode: the thumbnail switches to the cropped image's path
                                // and is flagged as cropped.
                                if (cropPreviewModels != null && cropPreviewModels.size() > index) {
                                    //保存裁剪结果
                                    ImageCropPreviewModel previewModel = cropPreviewModels.get(index);
                                    previewModel.path = imageModel.path;
                                    previewModel.isCrop = true;
                                }

                                //非当前page的裁剪结果回调
                                if (index != currentIndex) {
                                    //刷新对应的预览项
                                    adapter.notifyItemChanged(index);
                                } else {
                                    //当前page裁剪回调的结果，切换到下一个page
                                    if (cropPreviewModels != null && cropPreviewModels.size() > currentIndex) {
                                        // Example with 3 images, cropped on page 1: thumbnail 1 is
                                        // deselected, thumbnail 2 is selected, and the pager moves
                                        // to 2. On the last page (index 2) nothing advances, and
                                        // its thumbnail stays selected, only refreshed to show the
                                        // crop.
                                        ImageCropPreviewModel cropPreviewModel = cropPreviewModels.get(currentIndex);
                                        if (currentIndex + 1 < cropPreviewModels.size()) {
                                            cropPreviewModel.isSelected = false;
                                        }
                                        adapter.notifyItemChanged(currentIndex);
                                    }

                                    if (currentIndex + 1 < cropPreviewModels.size()) {
                                        cropPreviewModels.get(currentIndex + 1).isSelected = true;
                                        adapter.notifyItemChanged(currentIndex + 1);
                                    }

                                    if (currentIndex + 1 < cropPreviewModels.size()) {
                                        viewpage.setCurrentItem(currentIndex + 1);
                                    }
                                }

                                // Next and the tip follow the overall state after each crop. Next
                                // is enabled and the tip shows on the first full completion. Next
                                // is disabled and the tip hidden while any slot is still empty.
                                if (checkAllCrop()) {
                                    tv_next.setEnabled(true);

                                    tv_next.setSelected(true);

                                    //只提示一次
                                    if (!tipsHasShown) {
                                        fl_tips.setVisibility(View.VISIBLE);

                                        tipsHasShown = true ;
                                    } else {
                                        fl_tips.setVisibility(View.GONE);
                                    }
                                } else {
                                    tv_next.setEnabled(false);

                                    fl_tips.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    return itemFragment;
                }


                @Override
                public int getCount() {
                    return imageList.size();
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // POSITION_NONE makes the pager rebuild every page whenever
                    // notifyDataSetChanged is called on this adapter.
                    return POSITION_NONE;
                }
            };
        }

        viewpage.setNoScroll(true);

        viewpage.setAdapter(pagerAdapter);

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;

                // The label is 1-based; for example, index 0 of 3 images reads "1/3".
                tv_index.setText(currentIndex + 1 + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //初始化选中第一页
        currentIndex = 0;
        // The pager already starts at item 0, so this does not trigger onPageSelected; that is why
        // the label is also set directly below.
        viewpage.setCurrentItem(0);
        tv_index.setText(currentIndex + 1 + "/" + imageList.size());

        // Output slots are created after the pager is set up, so they exist before any crop
        // callback or checkAllCrop reads them.
        forkOutputData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the crop screen and its launch source to the gallery event tracker; onResume
        // makes the same call.
        DesignerGalleryManager.getInstance().getEventTracker().onPhotoCrop(from,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        DesignerGalleryManager.getInstance().getEventTracker().onPhotoCrop(from,false);
    }

    /**
     * 检查是否所有图片都已经裁剪
     */
    public boolean checkAllCrop() {
        // Returns false as soon as one image has no crop result; an empty list gives true.
        for (int i = 0; i < outPutCropImageModels.size(); i++) {
            if (outPutCropImageModels.get(i).cropImage == null) {
                return false;
            }
        }
        return true;
    }

    //创建输出的结果集
    public void forkOutputData() {
        // Appends one slot per image, each keeping its original image, without clearing entries
        // already present. A null or empty imageList adds nothing.
        if (outPutCropImageModels == null) {
            outPutCropImageModels = new ArrayList<>();
        }

        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                ImageCropOutputModel cropImage = new ImageCropOutputModel();
                cropImage.orignalImage = imageList.get(i);
                outPutCropImageModels.add(cropImage);
            }
        }
    }

    public void showPreview() {
        // The strip becomes visible at once and slides in, while the arrow rotates back down.
        fl_preview.startAnimation(mAnimTopIn);
        fl_preview.setVisibility(View.VISIBLE);
        view_arrow.startAnimation(mAnimRotateDown);
        showPreview = true;
    }

    public void hidePreview() {
        // The strip is set GONE only when the slide-out animation ends, so it stays visible while
        // animating. The end listener is attached to the shared mAnimTopOut on each call.
        fl_preview.startAnimation(mAnimTopOut);
        view_arrow.startAnimation(mAnimRotateUp);
        mAnimTopOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_preview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The flag flips at once, so a second tap during the hide animation already calls
        // showPreview.
        showPreview = false;
    }
}
