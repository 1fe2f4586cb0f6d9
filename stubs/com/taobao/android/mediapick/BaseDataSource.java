// Stand-in for the maker's media-pick SDK (not served): a media list loaded on the main looper, with observers.
package com.taobao.android.mediapick;

import android.os.Handler;
import android.os.Looper;

import com.taobao.android.mediapick.media.Media;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSource<T extends Media> {
    public interface DataObsever {
        void onDataChange();
    }

    private List<T> data = new ArrayList<>();
    private final List<DataObsever> obsevers = new ArrayList<>();

    public BaseDataSource() {
        new Handler(Looper.getMainLooper()).post(this::reload);
    }

    protected abstract List<T> onLoad();

    public void reload() {
        List<T> d = onLoad();
        data = d != null ? d : new ArrayList<>();
        for (DataObsever o : new ArrayList<>(obsevers)) o.onDataChange();
    }

    public List<T> getData() {
        return data;
    }

    public void addObsever(DataObsever obsever) {
        obsevers.add(obsever);
    }

    public void removeObsever(DataObsever obsever) {
        obsevers.remove(obsever);
    }
}
