/*
 * Describes one catalog product together with its placement in a 3D scene (position, rotation,
 * parent product) and cached render data (texture bitmap, jPCT geometry, wrapped 3D object).
 * fromCatalog builds one from a catalog item and picks ProductAssembly when the item's type
 * matches that class's type string. There are two copy paths: clone copies catalog fields and the
 * model only, while cloneMe goes through copyFrom, which also carries over placement and cached
 * render data and duplicates the geometry. Local file names for model, texture and preview image
 * are all derived from the internal id.
 */
package com.evrinex.valrinor.database.obj;

import android.graphics.Bitmap;

import com.valrinor.talvario.catalog.models.CatalogDetailItem;
import com.valrinor.talvario.helpers.graphics3d.HSObject3D;
import com.threed.jpct.Object3D;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class Product implements Serializable {

    private int m_id;
    private String m_product_name;
    private String m_brand_name;
    private boolean m_isAsset;
    private String m_vendor_thumb;
    private int m_zIndex;
    private long m_timestamp = 0;
    private String m_retailName;
    private String m_brandUrlWeb;
    private String m_price;
    private boolean m_isLocked = false;
    private String m_internalId;
    /**
     * Set only by constructors, so copies pass it in through the constructor to keep it.
     */
    private final boolean m_changed;
    private float xLen;
    private float yLen;
    private float zLen;
    public float originScale = 1.f;

    public ArrayList<String> images;
    private ProductModel mModel;

    /**
     * Null until setPosition; getPosition hands out this array itself, and copyFrom shares it
     * between source and copy.
     */
    private float[] mPosition = null;
    private float mRotation = 0;
    private Product mParent = null;
    private Bitmap mCachedTexture = null;
    private Object3D[] mCachedGeometry = null;
    private Object3D mDuplicatedShadow = null;
    private HSObject3D mCachedObject = null;
    /**
     * Creation time in milliseconds, appended to the internal id by getInternalName; id "42" built
     * at 1000 gives "421000", so two products with the same id built in the same millisecond get
     * the same name.
     */
    private long mGlobalId = System.currentTimeMillis();

    public Product(String productId, boolean changed) {
        this.m_internalId = productId;
        this.m_changed = changed;
    }

    public Product(String name,
                   String brandName,
                   boolean isAsset,
                   String vendorThumb,
                   int zIndex,
                   long timestamp,
                   String productId,
                   boolean changed,
                   String vendor,
                   String vendorLink,
                   String price,
                   ArrayList<String> images) {
        this.m_product_name = name;
        this.m_brand_name = brandName;
        this.m_isAsset = isAsset;
        this.m_vendor_thumb = vendorThumb;
        this.m_zIndex = zIndex;
        this.m_timestamp = timestamp;
        this.m_internalId = productId;
        this.m_changed = changed;
        this.m_retailName = vendor;
        this.m_brandUrlWeb = vendorLink;
        this.m_price = price;
        this.images = images;
    }
    ////////////////
    /////GETTERS & SETTERS
    ////////////////

    public int getId() {
        return m_id;
    }

    public void setId(int id) {
        m_id = id;
    }

    /**
     * Returns the first image URL; an empty list throws IndexOutOfBoundsException and a null list
     * throws NullPointerException.
     */
    public String getIsoUrl() {
        return images.get(0);
    }

    public String getGeometryAndTextureUrl(){
        if (mModel != null){
            return mModel.getGeometryTextureCompoundUrl();
        }
        // Without a model, the internal id is substituted into a fixed URL template; a null
        // internal id makes String.replace throw NullPointerException.
        return "https://catalog-models.example/a/{{ID}}/model.dat".replace("{{ID}}", getInternalId());
    }

    /**
     * Starts from the id-only constructor, so fields copyFrom does not touch (m_id, lock state,
     * x/y/z lengths, model, parent) stay at their defaults, and mGlobalId is a fresh time.
     */
    public Product cloneMe(Object3D shadow){
        Product dolly = new Product(m_internalId, m_changed);
        dolly.copyFrom(this, shadow);
        return dolly;
    }

    @Override
    public Product clone() {
        // Copies catalog fields and the model only; placement, cached render data, dimensions,
        // parent, lock state and originScale are not carried over, and the images list is shared
        // with this product.
        Product dolly = new Product(
                m_product_name,
                m_brand_name,
                m_isAsset,
                m_vendor_thumb,
                m_zIndex,
                m_timestamp,
                m_internalId,
                m_changed,
                m_retailName,
                m_brandUrlWeb,
                m_price,
                images
        );
        dolly.mModel = mModel;
        return dolly;
    }

    public String getModelName() {
        // Example: internal id "42" gives "model_42.ser".
        return "model_" + getInternalId() + ".ser";
    }

    public String getTextureName() {
        return "texture_" + getInternalId() + ".png";
    }

    public String getIsoName() {
        // Includes the timestamp, so id "42" with timestamp 0 gives "iso_42_0.jpg" and a new
        // timestamp yields a new file name.
        return "iso_" + getInternalId() + "_" + getTimestamp() + ".jpg";
    }

    public String get_product_name() {
        return m_product_name;
    }

    public void set_product_name(String m_product_name) {
        this.m_product_name = m_product_name;
    }

    public String get_brand_name() {
        return m_brand_name;
    }

    public void set_brand_name(String m_brand_name) {
        this.m_brand_name = m_brand_name;
    }

    public boolean getIsAsset() {
        return m_isAsset;
    }

    public void setIsAsset(boolean m_isAsset) {
        this.m_isAsset = m_isAsset;
    }

    public String get_vendor_thumb() {
        return m_vendor_thumb;
    }

    public void set_vendor_thumb(String m_vendor_thumb) {
        this.m_vendor_thumb = m_vendor_thumb;
    }

    public long getTimestamp() {
        return m_timestamp;
    }

    public void set_timestamp(long m_timestamp) {
        this.m_timestamp = m_timestamp;
    }

    public boolean isLocked() {
        return m_isLocked;
    }

    public void setIsLocked(boolean m_isLocked) {
        this.m_isLocked = m_isLocked;
    }

    public String get_retailName() {
        return m_retailName;
    }

    public void set_retailName(String m_retailName) {
        this.m_retailName = m_retailName;
    }

    public String get_brandUrlWeb() {
        return m_brandUrlWeb;
    }

    public void set_brandUrlWeb(String m_brandUrlWeb) {
        this.m_brandUrlWeb = m_brandUrlWeb;
    }

    public String get_price() {
        return m_price;
    }

    public void set_price(String m_price) {
        this.m_price = m_price;
    }

    public void setZIndex(int
                                  zIndex) {
        this.m_zIndex = zIndex;
    }

    public int getZIndex() {
        return m_zIndex;
    }

    public String getInternalId() {
        return m_internalId;
    }

    public void set_internalId(String internalId) {
        this.m_internalId = internalId;
    }

    public boolean is_changed() {
        return m_changed;
    }

    public float getxLen() {
        return xLen;
    }

    public void setxLen(float xLen) {
        this.xLen = xLen;
    }

    public float getyLen() {
        return yLen;
    }

    public void setyLen(float yLen) {
        this.yLen = yLen;
    }

    public float getzLen() {
        return zLen;
    }

    public void setzLen(float zLen) {
        this.zLen = zLen;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setModel(ProductModel model) {
        mModel = model;
    }

    public ProductModel getModel() {
        return mModel;
    }

    public void setPosition(float x, float y, float z) {
        mPosition = new float[]{x, y, z};
    }

    public float[] getPosition() {
        return mPosition;
    }

    public void setRotation(float r) {
        mRotation = r;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setParent(Product product) {
        mParent = product;
    }

    public Product getParent(){
        return mParent;
    }

    public void cacheTexture(Bitmap texture) {
        mCachedTexture = texture;
    }

    public void cacheGeometry(Object3D[] geom) {
        mCachedGeometry = geom;
    }

    public void cacheObject(HSObject3D obj){
        mCachedObject = obj;
    }

    public Bitmap getTexture() {
        return mCachedTexture;
    }

    public Object3D[] getGeometry() {
        return mCachedGeometry;
    }

    public HSObject3D getObject(){
        return mCachedObject;
    }

    public String getInternalName() {
        return m_internalId + mGlobalId;
    }

    /**
     * Only does something after copyFrom has created a private shadow copy.
     */
    public void stripDuplicatedShadow(){
        if (mDuplicatedShadow != null){
            mDuplicatedShadow.strip();
        }
    }

    /**
     * A null geometry array is a no-op; otherwise every cached object is stripped.
     */
    public void stripGeometries() {
        if (mCachedGeometry == null)
            return;
        for (Object3D child : mCachedGeometry) {
            child.strip();
        }
    }

    public Object3D getShadow(){
        return mDuplicatedShadow;
    }

    /**
     * Images, texture, wrapped object and position array are copied by reference, so the copy and
     * the source share them; only geometry gets new objects.
     */
    public void copyFrom(Product from, Object3D shadow){
        m_product_name = from.m_product_name;
        m_brand_name = from.m_brand_name;
        m_isAsset = from.m_isAsset;
        m_vendor_thumb = from.m_vendor_thumb;
        m_zIndex = from.m_zIndex;
        m_timestamp = from.m_timestamp;
        m_retailName = from.m_retailName;
        m_brandUrlWeb = from.m_brandUrlWeb;
        m_price = from.m_price;
        images = from.images;
        mCachedTexture = from.mCachedTexture;
        mCachedObject = from.mCachedObject;
        mPosition = from.mPosition;
        mRotation = from.mRotation;
        originScale = from.originScale;
        if (from.mCachedGeometry != null){
            // The shadow gets its own copy; other geometries share compiled data with the source
            Object3D[] geoms = new Object3D[from.mCachedGeometry.length];
            for (int i = 0; i < geoms.length; i++){
                // Matched by identity, not equality; with a null shadow no non-null element
                // matches, so every element goes down the clone path.
                if (from.mCachedGeometry[i] == shadow){
                    // Built with Object3D's copy constructor and remembered in mDuplicatedShadow,
                    // which is what stripDuplicatedShadow later strips.
                    geoms[i] = new Object3D(shadow);
                    mDuplicatedShadow = geoms[i];
                } else {
                    geoms[i] = from.mCachedGeometry[i].cloneObject();
                    // The clone reuses the source's compiled data instead of compiling its own.
                    from.mCachedGeometry[i].shareCompiledData(geoms[i]);
                }
                // Appends Math.random() so each copy's name differs from the source's, e.g.
                // "chair" becomes "chair0.734...".
                geoms[i].setName(from.mCachedGeometry[i].getName() + Math.random());
            }
            mCachedGeometry = geoms;
        } else {
            // A source without geometry also clears any geometry this product held before.
            mCachedGeometry = null;
        }
    }

    /**
     * Every product built here is marked changed, is not an asset, has timestamp 0 and no price.
     */
    public static Product fromCatalog(CatalogDetailItem item) {

        // item.getImage() is an array; copying it into an ArrayList gives a list that can grow,
        // unlike the fixed-size view from Arrays.asList.
        ArrayList<String> imgsArrayString = new ArrayList<String>(Arrays.asList(item.getImage()));
        Product p;
        // The type match ignores case, so "assembly" also yields a ProductAssembly.
        if (ProductAssembly.sType.equalsIgnoreCase(item.getProductType())){
            p = new ProductAssembly(item.getId(), true);
        } else {
            p = new Product(item.getId(), true);
        }

        p.set_product_name(item.getName());
        p.set_brand_name(item.getVendor());
        p.setIsAsset(false);
        p.set_vendor_thumb(item.getVendorUrl());
        // A null or non-numeric z-index string throws NumberFormatException here.
        p.setZIndex(Integer.parseInt(item.getzIndex()));
        p.set_timestamp(0);
        p.set_retailName(item.getVendor());
        p.set_brandUrlWeb(item.getVendorLink());
        p.set_price(null);
        p.setImages(imgsArrayString);
        p.setModel(item.getModel());
        // The item must carry a bounding box; its three lengths become the product's x/y/z
        // lengths.
        CatalogDetailItem.BoundingBox boundingBox = item.getBoundingBox();
        p.setxLen(boundingBox.getxLen());
        p.setyLen(boundingBox.getyLen());
        p.setzLen(boundingBox.getzLen());

        return p;
    }

    /**
     * Suffix under which the catalog cache stores this product's model data; ProductAssembly
     * overrides it with a JSON suffix.
     */
    public String getModelFileExtension(){
        return "_Model.dat";
    }
}
