// Stand-in for the maker's media-pick SDK (not served): a pick grid bound to a RecyclerView.
package com.taobao.android.mediapick;

import com.taobao.android.mediapick.media.Media;

import java.util.List;

public interface IMediaPickClient {
    enum PickMode {SINGLE, MUTIP}

    class UISytle {
        public int gapColor;
        public int columnCount = 4;
        public int gapWidth;
    }

    interface EventListener {
        void onMediaPicked(Media media, int index);

        void onMediaUnPicked(Media media, int index);

        void onMediaClicked(Media media, int index);
    }

    void setPickInterceptor(IPickInterceptor interceptor);

    void setUIStyle(UISytle style);

    void setListener(EventListener listener);

    void registerCell(Class<? extends BaseCellView> cell);

    List<Media> getPickedMediaList();

    BaseDataSource getDataSource();

    void setDataSource(BaseDataSource dataSource);

    void setPickMode(PickMode mode);

    PickMode getPickMode();

    void setMaxPickCount(int count);

    int getMaxPickCount();

    void notifyDataChange();
}
