// Stand-in for the maker's media-pick SDK (not served): a RecyclerView grid of registered cells with pick state.
package com.taobao.android.mediapick;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.util.ThumbnailLoader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MediaPickClient implements IMediaPickClient {
    private final RecyclerView recyclerView;
    private final Activity activity;
    private final ThumbnailLoader loader;
    private final List<Class<? extends BaseCellView>> cells = new ArrayList<>();
    private final List<Class<?>> cellTypes = new ArrayList<>();
    private final List<Media> picked = new ArrayList<>();
    private BaseDataSource dataSource;
    private EventListener listener;
    private IPickInterceptor interceptor;
    private PickMode pickMode = PickMode.MUTIP;
    private int maxPickCount = 9;
    private int columnCount = 1;
    private final BaseDataSource.DataObsever obsever = this::notifyDataChange;
    private final RecyclerView.Adapter<Holder> adapter = new RecyclerView.Adapter<Holder>() {
        @Override
        public int getItemViewType(int position) {
            Media media = item(position);
            for (int i = 0; i < cellTypes.size(); i++) {
                if (cellTypes.get(i).isInstance(media)) return i;
            }
            return 0;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseCellView cell;
            try {
                cell = cells.get(viewType).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            cell.mClient = MediaPickClient.this;
            cell.mThumbnailLoader = loader;
            cell.mContext = activity;
            View view = cell.onCreateView(activity);
            int width = parent.getWidth() > 0 ? parent.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
            int size = columnCount > 1 ? width / columnCount : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new Holder(view, cell);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Media media = item(position);
            holder.cell.onBindView(media, picked.contains(media));
            holder.itemView.setOnClickListener(v -> click(media, holder.getAdapterPosition()));
            View pickView = holder.cell.getPickView();
            if (pickView != null) pickView.setOnClickListener(v -> togglePick(media, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return dataSource == null || dataSource.getData() == null ? 0 : dataSource.getData().size();
        }
    };

    static class Holder extends RecyclerView.ViewHolder {
        final BaseCellView cell;

        Holder(View view, BaseCellView cell) {
            super(view);
            this.cell = cell;
        }
    }

    private MediaPickClient(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.activity = (Activity) recyclerView.getContext();
        this.loader = new ThumbnailLoader(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);
    }

    public static IMediaPickClient createWithRecycleView(RecyclerView recyclerView) {
        return new MediaPickClient(recyclerView);
    }

    private Media item(int position) {
        return (Media) dataSource.getData().get(position);
    }

    private void click(Media media, int position) {
        // a single-mode tap on a local file picks it; anything else is a plain click
        if (pickMode == PickMode.SINGLE && media instanceof LocalMedia) {
            if (interceptor != null && interceptor.interceptor(media)) return;
            picked.clear();
            picked.add(media);
            notifyDataChange();
            if (listener != null) listener.onMediaPicked(media, position);
        } else if (listener != null) {
            listener.onMediaClicked(media, position);
        }
    }

    private void togglePick(Media media, int position) {
        if (picked.remove(media)) {
            if (listener != null) listener.onMediaUnPicked(media, position);
        } else {
            if (picked.size() >= maxPickCount || (interceptor != null && interceptor.interceptor(media))) return;
            picked.add(media);
            if (listener != null) listener.onMediaPicked(media, position);
        }
        notifyDataChange();
    }

    @Override
    public void setPickInterceptor(IPickInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void setUIStyle(UISytle style) {
        columnCount = Math.max(1, style.columnCount);
        recyclerView.setBackgroundColor(style.gapColor);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(columnCount);
    }

    @Override
    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void registerCell(Class<? extends BaseCellView> cell) {
        Type type = cell.getGenericSuperclass();
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Media.class;
        cells.add(cell);
        cellTypes.add(arg instanceof Class ? (Class<?>) arg : Media.class);
    }

    @Override
    public List<Media> getPickedMediaList() {
        return picked;
    }

    @Override
    public BaseDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public void setDataSource(BaseDataSource dataSource) {
        if (this.dataSource != null) this.dataSource.removeObsever(obsever);
        this.dataSource = dataSource;
        if (dataSource != null) dataSource.addObsever(obsever);
        notifyDataChange();
    }

    @Override
    public void setPickMode(PickMode mode) {
        pickMode = mode;
    }

    @Override
    public PickMode getPickMode() {
        return pickMode;
    }

    @Override
    public void setMaxPickCount(int count) {
        maxPickCount = count;
    }

    @Override
    public int getMaxPickCount() {
        return maxPickCount;
    }

    @Override
    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
    }
}
