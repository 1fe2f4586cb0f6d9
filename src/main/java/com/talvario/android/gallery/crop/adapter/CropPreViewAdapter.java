/*
 * Binds a list of ImageCropPreviewModel entries to RecyclerView rows that show a thumbnail, a tip
 * label with an icon, and a themed frame when the entry is selected. A full bind goes through
 * bindView. It sets the tip and frame state, attaches a click handler that reports the row's
 * current position to the registered listener, and starts an asynchronous thumbnail decode. A
 * partial bind with the "refresh_state" payload only reruns the tip and frame updates through
 * refreshState, and leaves the thumbnail as it is. Model flags are read from the shared list at
 * bind time, so changes to them show only after the adapter is notified.
 */
package com.talvario.android.gallery.crop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.crop.model.ImageCropPreviewModel;
import com.talvario.android.gallery.preview.BitMapPreviewLoadTask;
import com.talvario.android.gallery.utils.DrawableUtils;
import com.talvario.android.gallery.utils.Utils;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.io.File;
import java.util.List;

/**
 * 注释:裁剪预览的adapter
 */
public class CropPreViewAdapter extends RecyclerView.Adapter<CropPreViewAdapter.CropPreViewViewHolder> {
    /**
     * Payload key: a change notification that carries this string makes onBindViewHolder update
     * only the selection and crop indicators.
     */
    private static final String STATE_REFRESH = "refresh_state";

    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so it must not
     * be null; null entries are skipped when binding.
     */
    public List<ImageCropPreviewModel> imageList;
    public Context context;
    /**
     * May stay null, in which case row clicks do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CropPreViewAdapter(Context context, List<ImageCropPreviewModel> list) {
        this.context = context;
        this.imageList = list;
    }

    @NonNull
    @Override
    public CropPreViewAdapter.CropPreViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the item's root element are not
        // applied and RecyclerView supplies default layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_crop_preview, null);
        return new CropPreViewAdapter.CropPreViewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CropPreViewViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and it must be a String. A string other than
        // STATE_REFRESH falls through the switch with no update.
        if (payloads != null && payloads.size() > 0) {
            String state = (String) payloads.get(0);
            switch (state) {
                case STATE_REFRESH:
                    holder.refreshState(position);
                    break;
            }
        } else {
            // An empty payload list means a full bind, which goes to the two-argument overload.
            onBindViewHolder(holder, position);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull CropPreViewViewHolder holder, final int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class CropPreViewViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView iv_tips;
        public TUrlImageView imageView;
        public FrameLayout fl_bg;

        public TextView tv_tips;

        private String boundPath;

        public CropPreViewViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        public void initView(View rootView) {
            fl_bg = rootView.findViewById(R.id.fl_bg);
            iv_tips = rootView.findViewById(R.id.iv_tips);
            tv_tips = rootView.findViewById(R.id.tv_tips);
            imageView = rootView.findViewById(R.id.image_preview);
            itemView = rootView;
            // Every new holder starts with the selected-style themed frame; a bind replaces it
            // with a transparent background for unselected entries.
            fl_bg.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().
                    themeFrame(Utils.dip2px(context, 1f), Utils.dip2px(context, 6f)));
            // Gives the tip label a semi-transparent white (alpha 0xb3 of 0xff) rounded
            // background.
            tv_tips.setBackground(DrawableUtils.roundRect(0xb3FFFFFF, Utils.dip2px(rootView.getContext(), 6f)));
        }

        /**
         * Repeats the indicator logic of bindView but does not reload the thumbnail or reset the
         * click listener, so a payload refresh keeps the image already shown.
         */
        public void refreshState(int position) {
            ImageCropPreviewModel imageData = imageList.get(position);
            if (imageData == null) {
                return;
            }

            // Selected and cropped hides both label and icon; unselected and uncropped shows the
            // crop tip text and the icon; cropped switches the text to the done string.
            tv_tips.setVisibility(imageData.isSelected?View.GONE:View.VISIBLE);
            tv_tips.setText(context.getString(imageData.isCrop ? R.string.image_crop_tips_done : R.string.image_crop_tips));
            iv_tips.setVisibility(imageData.isCrop ? View.GONE : View.VISIBLE);

            if (imageData.isSelected) {
                fl_bg.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().
                        themeFrame(Utils.dip2px(context, 1f), Utils.dip2px(context, 6f)));
            } else {
                // Fully transparent, which clears the themed frame.
                fl_bg.setBackgroundColor(0x00000000);
            }
        }

        public void bindView(int position) {
            final ImageCropPreviewModel imageData = imageList.get(position);
            if (imageData == null) {
                return;
            }
            Context context = itemView.getContext();
            tv_tips.setVisibility(imageData.isSelected ? View.GONE : View.VISIBLE);
            tv_tips.setText(context.getString(imageData.isCrop ? R.string.image_crop_tips_done : R.string.image_crop_tips));
            iv_tips.setVisibility(imageData.isCrop ? View.GONE : View.VISIBLE);
            if (imageData.isSelected) {
                fl_bg.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().
                        themeFrame(Utils.dip2px(context, 1f), Utils.dip2px(context, 6f)));
            } else {
                fl_bg.setBackgroundColor(0x00000000);
            }

            // A fresh listener is set on each bind. It reads getAdapterPosition at click time
            // instead of capturing position, so clicks stay correct after items move; during
            // layout changes that value may be NO_POSITION (-1), which is passed on unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }

                }
            });
            imageView.setFadeIn(true);

            // Records which path this holder now shows. Example: the holder binds A, then is
            // rebound to B before A's decode finishes; A's callback compares "A" with "B" and
            // drops its bitmap.
            boundPath = imageData.path;
            // Decodes a 54dp by 54dp thumbnail on the shared thread pool, so several rows load in
            // parallel. Failures are ignored, leaving whatever image the view already had.
            new BitMapPreviewLoadTask(Uri.fromFile(new File(imageData.path)),
                    Utils.dip2px(context,54f), Utils.dip2px(context,54f),
                    new BitMapPreviewLoadTask.BitmapPreviewLoadCallback() {
                @Override
                public void onBitmapLoaded(@NonNull Bitmap bitmap) {
                    if (bitmap != null && imageData.path.equals(boundPath)) {
                        imageView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFailure(@NonNull Exception e) {

                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);

        }

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
