/*
 * Process-wide store of crop state entries keyed by image index, reached through one lazily
 * created instance. ImageCropActivity empties it when the crop flow is cancelled, confirmed,
 * finished or destroyed.
 */
package com.talvario.android.gallery.crop;

import com.talvario.android.gallery.crop.model.CropImageStateEntry;

import java.util.HashMap;

/**
 * 抠图的状态保存
 */
public class CropImageStateManager {
    private CropImageStateManager(){
        stateEntryHashMap = new HashMap<>();
    }

    /**
     * Holder class: the instance is built when getInstance first touches SingleInston, not when
     * CropImageStateManager loads.
     */
    public static class SingleInston{
        public static final CropImageStateManager instance = new CropImageStateManager();
    }
    public static CropImageStateManager getInstance(){
        return SingleInston.instance;
    }

    public HashMap<Integer, CropImageStateEntry> stateEntryHashMap ;

    public void saveImageState(int index, CropImageStateEntry stateEntry){
        stateEntryHashMap.put(index, stateEntry);
    }

    /**
     * Returns null when no entry was saved for this index.
     */
    public CropImageStateEntry getImageState(int index){
        if(stateEntryHashMap.containsKey(index))
        return stateEntryHashMap.get(index);

        return null;
    }

    public void clear(){
        stateEntryHashMap.clear();
    }

}
