// Stand-in for the jPCT renderer (not served): textures by name.
package com.threed.jpct;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();
    private final Map<String, Texture> byName = new LinkedHashMap<>();
    private final Map<String, Integer> ids = new LinkedHashMap<>();
    public static TextureManager getInstance() { return INSTANCE; }
    public synchronized void addTexture(String name, Texture t) {
        if (byName.containsKey(name)) throw new RuntimeException("A texture with the name '" + name + "' has been declared twice!");
        byName.put(name, t); ids.put(name, ids.size() + 1);
    }
    public synchronized void replaceTexture(String name, Texture t) { if (!ids.containsKey(name)) ids.put(name, ids.size() + 1); byName.put(name, t); }
    public synchronized void removeTexture(String name) { byName.remove(name); }
    /**
     * Does nothing here, whereas jPCT frees the texture's memory on the GPU.
     */
    public synchronized void unloadTexture(FrameBuffer fb, Texture t) {}
    public synchronized boolean containsTexture(String name) { return byName.containsKey(name); }
    public synchronized Texture getTexture(String name) { return byName.get(name); }
    public synchronized int getTextureID(String name) { Integer i = ids.get(name); return i == null ? -1 : i; }
    public synchronized int getTextureCount() { return byName.size(); }
    public synchronized java.util.HashSet<String> getNames() { return new java.util.HashSet<>(byName.keySet()); }
    public synchronized void flush() { byName.clear(); ids.clear(); }
    public synchronized void compress() {}
    public synchronized void preWarm(FrameBuffer fb) {}
    /**
     * Always 0 here, not the real texture memory use.
     */
    public synchronized long getMemoryUsage() { return 0; }
}
