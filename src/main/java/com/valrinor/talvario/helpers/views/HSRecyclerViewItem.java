package com.valrinor.talvario.helpers.views;

/** One row of an HSRecyclerViewAdapter: its view type and the data it shows. */
public class HSRecyclerViewItem<T> {
    public int mType = 1;
    public T mData;

    public HSRecyclerViewItem() {
    }

    public HSRecyclerViewItem(int type) {
        mType = type;
    }

    public void attachData(T data) {
        mData = data;
    }

    public T getRawData() {
        return mData;
    }

    public T getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }
}
