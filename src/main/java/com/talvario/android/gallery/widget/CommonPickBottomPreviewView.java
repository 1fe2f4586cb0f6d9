/*
 * Shows a horizontal strip of picked media thumbnails with a count label, and switches to a tips
 * panel when the list is empty. Callers push data through refreshData, refreshPreviewData,
 * updateData or updatePreviewData. Each of these changes the one held list and then notifies the
 * inline adapter, and item views read that same list by position. focusPath marks the item drawn
 * with a theme frame. lastFocusIndex remembers that item's position, so a focus change can redraw
 * only the old and new items through the "refresh_state" payload. Delete and item clicks are
 * passed on to a BottomViewListener.
 */
package com.talvario.android.gallery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.preview.BitMapPreviewLoadTask;
import com.talvario.android.gallery.utils.Utils;
import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.util.ThumbnailLoader;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonPickBottomPreviewView extends LinearLayout {
    public View rootView;
    public TextView tv_select;
    public TRecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public List<Media> list;
    public ThumbnailLoader loader;
    public Context context;
    public LinearLayout ll_content;
    public LinearLayout ll_tips;
    public TextView tv_tips;
    public BottomViewListener listener;
    /**
     * Position of the framed item in list, or -1 when there is none. It is kept up to date only by
     * refreshPreviewData and updatePreviewData.
     */
    public int lastFocusIndex;
    /**
     * Path of the item to frame. A null or empty value frames nothing.
     */
    public String focusPath;

    public CommonPickBottomPreviewView(Context context) {
        this(context, null);
    }

    public CommonPickBottomPreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPickBottomPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Already-bound items keep the listener they captured in bindView. Only later bindings see the
     * new one.
     */
    public void setBottomDelListener(BottomViewListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout to it, so rootView is this
        // view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_photo_pick_bottom, this);
        tv_select = rootView.findViewById(R.id.tv_select);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        ll_content = rootView.findViewById(R.id.ll_content);
        ll_tips = rootView.findViewById(R.id.ll_tips);
        tv_tips = rootView.findViewById(R.id.tv_tips);
        loader = new ThumbnailLoader(context);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        if (null == list) {
            list = new ArrayList<>();
        }
        adapter = new RecyclerView.Adapter<BottomItemViewViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull BottomItemViewViewHolder holder, int position, @NonNull List<Object> payloads) {
                // With no payload the item is fully rebound. Otherwise only the first payload is
                // read, and only "refresh_state" redraws the frame, leaving the thumbnail as it
                // is.
                if (null == payloads || payloads.size() <= 0) {
                    onBindViewHolder(holder, position);
                } else {
                    String payload = (String) payloads.get(0);
                    switch (payload) {
                        case "refresh_state":
                            holder.refreshState(position, focusPath);
                            break;
                        default:
                            break;
                    }

                }

            }

            @NonNull
            @Override
            public BottomItemViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_photopick_bottom, null);
                return new BottomItemViewViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull BottomItemViewViewHolder holder, final int position) {
                holder.bindView(position, focusPath, listener);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends media, or removes the entry whose path equals media's path, then updates the count
     * and the visibility of the panels. It does not change focusPath or lastFocusIndex.
     */
    public void updateData(boolean isAdd, LocalMedia media) {
        if (!isAdd) {
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (!(list.get(i) instanceof LocalMedia)) {
                    continue;
                }

                LocalMedia m = (LocalMedia) list.get(i);
                // Entries that are not LocalMedia are skipped. When removing, media must not be
                // null.
                if (media.path.equals(m.path)) {
                    position = i;
                    break;
                }
            }

            if (position != -1) {
                list.remove(media);
                adapter.notifyItemRemoved(position);
            }
        } else {
            // No duplicate check is made, so the same path can be added twice.
            list.add(media);
            adapter.notifyItemInserted(list.size() - 1);
            recyclerView.scrollToPosition(list.size() - 1);
        }

        if (null != list && list.size() > 0) {
            ll_content.setVisibility(VISIBLE);
            ll_tips.setVisibility(GONE);
            tv_select.setText(context.getString(R.string.pic_bottom_count, ((List) list).size()));
        } else {
            ll_tips.setVisibility(VISIBLE);
            ll_content.setVisibility(GONE);
        }
    }

    /**
     * Copies the items into the held list instead of keeping the caller's list. A null or empty
     * list clears the held list and shows the tips. Focus is not changed.
     */
    public void refreshData(List<Media> list) {
        if (null != list && list.size() > 0) {
            ll_content.setVisibility(VISIBLE);
            ll_tips.setVisibility(GONE);
            tv_select.setText(context.getString(R.string.pic_bottom_count, list.size()));
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            ll_tips.setVisibility(VISIBLE);
            ll_content.setVisibility(GONE);
            this.list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: updateTips(800, 600) formats the size tip with width 600 and height 800. If either
     * dimension is zero or negative, the generic tip is shown.
     */
    public void updateTips(int height, int width) {
        if (height > 0 && width > 0) {
            tv_tips.setText(context.getString(R.string.photopick_widthheight_tips, width, height));
        } else {
            tv_tips.setText(context.getString(R.string.photopick_tips));
        }
    }

    public class BottomItemViewViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_del;
        public RelativeLayout rl_content;
        public TUrlImageView imageView;
        /**
         * Path from the latest binding. It lets a thumbnail that arrives after the holder was
         * rebound be recognised as stale.
         */
        private String boundPath;

        public BottomItemViewViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        public final void initView(View view) {
            imageView = view.findViewById(R.id.imageView);
            iv_del = view.findViewById(R.id.iv_del);
            rl_content = view.findViewById(R.id.rl_content);
        }

        /**
         * Redraws only the focus frame for the item at position. Items that are not LocalMedia are
         * left as they were.
         */
        public void refreshState(final int position, String focusPath) {
            Media data = list.get(position);
            if (data instanceof LocalMedia) {
                //改变state
                if (!TextUtils.isEmpty(focusPath) && focusPath.equals(((LocalMedia) data).path)) {
                    // The theme frame receives 6dp and 1dp, each converted to pixels.
                    rl_content.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().themeFrame(Utils.dip2px(context, 6), Utils.dip2px(context, 1)));
                } else {
                    rl_content.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }


        /**
         * Items that are not LocalMedia are not bound at all, so a recycled holder keeps its
         * previous image and click listeners.
         */
        public void bindView(final int position, String focusPath, BottomViewListener listener) {
            Media d = list.get(position);
            if (d instanceof LocalMedia) {

                iv_del.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            // Passes the media captured at bind time, not a position.
                            listener.onDelete(d);
                        }
                    }
                });

                if (!TextUtils.isEmpty(focusPath) && focusPath.equals(((LocalMedia) d).path)) {
                    rl_content.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().themeFrame(Utils.dip2px(context, 6), Utils.dip2px(context, 1)));
                } else {
                    rl_content.setBackgroundColor(Color.TRANSPARENT);
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            // The position is read at click time, so it reflects later inserts and
                            // removals. It can be RecyclerView.NO_POSITION (-1) while the layout
                            // is changing.
                            listener.onItemClick(getAdapterPosition());
                        }
                    }
                });
                final String path = ((LocalMedia) d).path;
                boundPath = path;
                // Every bind starts a new decode of a 54dp square thumbnail on the shared
                // AsyncTask thread pool. Earlier tasks keep running.
                Uri uri = Uri.fromFile(new File(path));

                BitMapPreviewLoadTask bitMapPreviewLoadTask = new BitMapPreviewLoadTask(uri, Utils.dip2px(getContext(), 54), Utils.dip2px(getContext(), 54), new BitMapPreviewLoadTask.BitmapPreviewLoadCallback() {
                    @Override
                    public void onBitmapLoaded(@NonNull Bitmap bitmap) {
                        // A recycled holder may receive a late bitmap from an earlier binding; it is ignored.
                        if (bitmap != null && TextUtils.equals(path, boundPath)) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Exception bitmapWorkerException) {

                    }
                });
                bitMapPreviewLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
            }
        }
    }

    /**
     * Callbacks from item views: onDelete receives the item's media, and onItemClick receives its
     * adapter position.
     */
    public interface BottomViewListener {
        void onDelete(Media media);

        void onItemClick(int position);
    }

    /**
     * Replaces the list and the focus together, and computes lastFocusIndex after the copy. For a
     * null or empty list, focusPath is left unchanged while lastFocusIndex becomes -1.
     */
    public void refreshPreviewData(String focusPath, List<LocalMedia> list) {
        if (null != list && list.size() > 0) {
            this.focusPath = focusPath;
            ll_content.setVisibility(VISIBLE);
            ll_tips.setVisibility(GONE);
            tv_select.setText(context.getString(R.string.pic_bottom_count, list.size()));
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            lastFocusIndex = findSelectedIndex(focusPath, this.list);
        } else {
            ll_tips.setVisibility(VISIBLE);
            // The held list is cleared when the new list is empty.
            ll_content.setVisibility(GONE);
            this.list.clear();
            adapter.notifyDataSetChanged();
            lastFocusIndex = -1;
        }
    }

    /**
     * With isFreshList true, media is added or removed and lastFocusIndex is recomputed. With it
     * false, media and isAdd are ignored and only the focus frame moves.
     */
    public void updatePreviewData(String focusPath, boolean isFreshList, boolean isAdd, LocalMedia media) {
        // Set before either branch, so items rebound by the notifications below already see the
        // new focus.
        this.focusPath = focusPath;
        if (isFreshList) {
            //刷新列表
            if (!isAdd) {
                int position = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (!(list.get(i) instanceof LocalMedia)) {
                        continue;
                    }

                    LocalMedia m = (LocalMedia) list.get(i);
                    if (media.path.equals(m.path)) {
                        position = i;
                        break;
                    }
                }

                if (position != -1) {
                    list.remove(media);
                    adapter.notifyItemRemoved(position);
                    // After a removal, the focused item is found again by path, because items
                    // after the removed one shift down. Example: with [a, b, c] and focus on c at
                    // index 2, removing a moves lastFocusIndex to 1.
                    int lastPosition = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (!(list.get(i) instanceof LocalMedia)) {
                            continue;
                        }

                        LocalMedia m = (LocalMedia) list.get(i);
                        // A null focusPath matches no item path.
                        if (TextUtils.equals(this.focusPath, m.path)) {
                            lastPosition = i;
                            break;
                        }
                    }
                    lastFocusIndex = lastPosition;
                }
            } else {
                list.add(media);
                adapter.notifyItemInserted(list.size() - 1);
                int lastPosition = list.size() - 1;
                // The newly added item becomes lastFocusIndex whatever focusPath is.
                lastFocusIndex = lastPosition;
                recyclerView.scrollToPosition(lastPosition);
            }
        } else {
            //设置选中焦点
            if (lastFocusIndex != -1) {
                adapter.notifyItemChanged(lastFocusIndex, "refresh_state");
            }
            int nowFocusIndex = findSelectedIndex(focusPath, list);
            lastFocusIndex = nowFocusIndex;
            if (nowFocusIndex != -1) {
                adapter.notifyItemChanged(nowFocusIndex, "refresh_state");
                recyclerView.scrollToPosition(lastFocusIndex);
            }

        }

        if (null != list && list.size() > 0) {
            ll_content.setVisibility(VISIBLE);
            ll_tips.setVisibility(GONE);
            tv_select.setText(context.getString(R.string.pic_bottom_count, ((List) list).size()));
        } else {
            ll_tips.setVisibility(VISIBLE);
            ll_content.setVisibility(GONE);
        }
    }

    /**
     * Returns the index of the first LocalMedia whose path equals path, or -1. Entries that are
     * not LocalMedia are skipped, and the comparison uses TextUtils.equals.
     */
    public final int findSelectedIndex(String path, List<Media> data) {
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (!(data.get(i) instanceof LocalMedia)) {
                continue;
            }

            LocalMedia m = (LocalMedia) data.get(i);
            if (TextUtils.equals(m.path, path)) {
                index = i;
                break;
            }
        }
        return index;
    }

}
