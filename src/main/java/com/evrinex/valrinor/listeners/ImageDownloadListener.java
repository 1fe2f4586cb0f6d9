package com.evrinex.valrinor.listeners;

import com.evrinex.valrinor.util.RedesignLoader;

/** Told when a RedesignLoader has its image. */
public interface ImageDownloadListener {
    void onImageDownloadComplete(RedesignLoader loader, String url);
}
