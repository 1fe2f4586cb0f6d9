/*
 * A product made up of child products. Children come from setChildren, from cloneMe, or from
 * buildChildren, which reads the model description JSON from the disk cache and downloads and
 * caches it when the cached copy is missing or unparseable. cloneMe deep-copies children and
 * reparents them to the new assembly, while clone shares the same child list.
 * stripDuplicatedShadow recurses into the children before stripping its own shadow.
 */
package com.evrinex.valrinor.database.obj;

import android.content.Context;

import com.evrinex.valrinor.util.network.ResourceDownloader;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valrinor.talvario.helpers.cache.DiskLruCacheCatalog;
import com.valrinor.talvario.helpers.graphics3d.CoordinateConverter;
import com.threed.jpct.Object3D;

import java.util.LinkedList;

public class ProductAssembly extends Product {

    public static final String sType = "Assembly";
    private LinkedList<Product> mChildren = null;
    /**
     * Each assembly gets its own cache helper instance.
     */
    private DiskLruCacheCatalog mCatalogCache = new DiskLruCacheCatalog();

    public ProductAssembly(String productId, boolean changed) {
        super(productId, changed);
    }

    @Override
    public Product cloneMe(Object3D shadow) {
        // The copy is always marked changed, whatever this assembly's flag is.
        ProductAssembly dolly = new ProductAssembly(getInternalId(), true);
        dolly.copyFrom(this, shadow);
        dolly.mChildren = new LinkedList<>();
        // Children that were never built or set leave the clone with an empty list.
        if (mChildren != null) for (Product child : mChildren){
            Product childClone = child.cloneMe(shadow);
            // Each child clone is parented to the new clone.
            childClone.setParent(dolly);
            dolly.mChildren.add(childClone);
        }
        dolly.setModel(getModel());
        return dolly;
    }

    @Override
    public Product clone(){
        ProductAssembly dolly = new ProductAssembly(getInternalId(), true);
        dolly.copyFrom(this, null);
        // The list object itself is shared, so adding or removing children through either assembly
        // affects both.
        dolly.mChildren = mChildren;
        dolly.setModel(getModel());
        return dolly;
    }

    @Override
    public void stripDuplicatedShadow(){
        if (mChildren != null) for (Product child : mChildren){
            child.stripDuplicatedShadow();
        }
        super.stripDuplicatedShadow();
    }

    public LinkedList<Product> getChildren() {
        return mChildren;
    }

    /**
     * A non-empty list is returned as is; a null or empty one starts a fresh load, which needs a
     * model set, since getModel() is dereferenced for the URL.
     */
    public LinkedList<Product> buildChildren(Context ctx){
        if (mChildren != null && !mChildren.isEmpty()){
            return mChildren;
        }
        mChildren = new LinkedList<>();
        String url = getModel().getModelUrl();
        com.google.gson.Gson gson = new Gson();
        // Prefer the cached model description, download it otherwise
        String content = mCatalogCache.loadContent(getInternalId(), getModelFileExtension());
        ProductModelDetail modelDetail = parseModel(gson, content);
        if (modelDetail == null){
            // Reached on a cache miss, an empty entry or JSON that fails to parse; the downloaded
            // text replaces the cache entry before it is parsed.
            content = ResourceDownloader.downloadString(url);
            mCatalogCache.cacheContent(content, getInternalId(), getModelFileExtension());
            modelDetail = parseModel(gson, content);
        }
        if (modelDetail == null){
            // Both sources failed, so the caller gets the new empty list, and the next call tries
            // loading again.
            return mChildren;
        }
        for (ProductModelDetail.ProductSimple info : modelDetail.getProducts()){
            Product child = new Product(info.id, true);
            child.setParent(this);
            CoordinateConverter.convertFromOGL(info.position);
        }
        return mChildren;
    }

    public void setChildren(LinkedList<Product> children){
        mChildren = children;
    }

    private static ProductModelDetail parseModel(Gson gson, String content){
        // Null, empty and malformed content all return null, so callers treat each one the same as
        // a cache miss.
        if (content == null || content.isEmpty()) return null;
        try {
            return gson.fromJson(content, ProductModelDetail.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public String getModelFileExtension(){
        return "_Model.json";
    }
}
