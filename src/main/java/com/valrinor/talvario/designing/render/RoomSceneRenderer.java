/*
 * Renders a furnished room design over a photo background with jPCT inside a GLSurfaceView, and
 * keeps every placed model in tables keyed by model name. loadSceneFromJson parses a saved scene
 * and a catalog, builds products and sends the first copy of each product to the DownloadManager
 * on an IO thread. onDownloadCompleted queues loadModelsToWorld on the GL thread, which adds the
 * geometry, clones queued duplicates and counts down counterItemsToLoad under counterLock. The UI
 * thread mostly sets fields (pending moves, delete key, add, outline, screenshot and hotspot
 * flags) that onDrawFrame consumes on the next frame. The frame buffer exists only after
 * onSurfaceChanged, so screenshots, scene export and placement need the surface first.
 */
package com.valrinor.talvario.designing.render;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES10;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.database.obj.ProductAssembly;
import com.evrinex.valrinor.database.obj.ProductModel;
import com.evrinex.valrinor.interfaces.OnAfterProductAddedListener;
import com.evrinex.valrinor.interfaces.OnDownloadCompletedListener;
import com.evrinex.valrinor.interfaces.OnScreenshotListener;
import com.evrinex.valrinor.room3d.ColorOutlineShader;
import com.evrinex.valrinor.room3d.HotspotsColorOutlineShader;
import com.evrinex.valrinor.room3d.PlantShader;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.AutoSaveUtils;
import com.evrinex.valrinor.util.DownloadManager;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.Scene;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.parsedObjects.JsonGenerator;
import com.google.gson.Gson;
import com.valrinor.nativeinterface.HSPhotoUtility;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.graphics3d.HSObject3D;
import com.valrinor.talvario.helpers.graphics3d.Object3DAssembly;
import com.talvario.rxpack.RxSchedulers;
import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.GLSLShader;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.threed.jpct.util.MemoryHelper;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomSceneRenderer implements OnDownloadCompletedListener, GLSurfaceView.Renderer {

    /**
     * Used to run work on the GL thread, to drive UI buttons, timers and autosave, to read display
     * metrics and to push models onto the undo stack.
     */
    public final ToolActivity toolActivity;

    /**
     * external renderer helper.
     */
    public IRenderHelper mRenderHelper = null;

    /**
     * downloads the 3D models.
     */
    public final DownloadManager m_downloader;


    /**
     * jPCT singleton; also serves as the lock for texture uploads, compression and geometry
     * stripping, so loads from different threads do not interleave those steps.
     */
    public final TextureManager mTextureMgr = TextureManager.getInstance();

    /**
     * the world which the renderer render from.
     */
    public final World m_world = new World();


    /**
     * The scene represented by this renderer. Used for both for load and restore scene.
     */
    public Scene mScene = null;

    /**
     * The angle determining the rotation of the current model
     */
    public float m_angle = 0;

    /**
     * The color which is used to fill the background.
     */
    public final RGBColor m_backColor = new RGBColor(0, 0, 0, 1);

    /**
     * The current 3d model that has been added to the world.
     */
    public HSObject3D m_currentModel = null;


    /**
     * Models still expected in the current load. Each finished or failed load subtracts one under
     * counterLock; a single catalog add starts it at -1 so that its one decrement lands below zero
     * and takes the reset branch.
     */
    public int counterItemsToLoad = 0;

    /**
     * Model count of the last scene passed to loadSceneFromJson; only read back through the
     * getter.
     */
    public int totalItemsToLoad = 0;

    /**
     * List of downloaded models
     */
    public final Hashtable<String, HSObject3D> m_lstModels = new Hashtable<String, HSObject3D>();

    /**
     * List of downloaded inner glass meshes
     */
    public final Hashtable<String, Object3D> m_lstExtras = new Hashtable<String, Object3D>();

    /**
     * List of downloaded shadows
     */
    public final Hashtable<String, Object3D> m_lstShadows = new Hashtable<String, Object3D>();

    /**
     * List of downloaded plants
     */
    public Hashtable<String, HSObject3D> m_lstPlant = new Hashtable<String, HSObject3D>();

    /**
     * List of added products
     */
    public Hashtable<String, Product> m_lstProducts = new Hashtable<String, Product>();

    /**
     * List of vertical rotations of every object
     */
    public Hashtable<String, Float> m_lstRotations = new Hashtable<String, Float>();

    /**
     * products we are inside their render process.
     */
    public HashSet<String> productsHelperList = new HashSet<String>();
    /**
     * Per internal id, the scene models waiting to be built as clones of the first downloaded copy
     * by loadDuplicatedModel.
     */
    public Hashtable<String, List<Scene.Model>> mDuplicateProducts = new Hashtable<String, List<Scene.Model>>();

    /**
     * Created, and replaced on resize, in onSurfaceChanged; capture, placement and FOV export all
     * read its size.
     */
    public FrameBuffer m_frameBuffer = null;

    /**
     * Pending X move; onDrawFrame applies it to the current model and sets it back to 0.
     */
    public float m_translateOnX = 0;

    /**
     * Pending Z move, applied and zeroed like the X move.
     */
    public float m_translateOnZ = 0;

    /**
     * Pending vertical move. A frame that applies it skips X and Z, so those deltas stay pending
     * for a later frame.
     */
    public float m_translateHeight = 0;

    /**
     * Target scale of the current model; onDrawFrame applies it whenever the model's scale
     * differs.
     */
    public float m_scale = 1;

    /**
     * Floor height taken from back-wall point 3, or 0 when there is no such point; used as the
     * camera move-out for aligned version "1.2" scenes.
     */
    public float m_floor = 0;


    /**
     * Back-wall point 3 height of a version "1" scene as stored, before loadSceneFromJson doubles
     * it; subtracted from the saved y of items with z-index above 200.
     */
    public float m_oldFloorForVersion1 = 0;

    /**
     * While true, initWorld only clears tables and skips ambient light, floor and camera setup;
     * loaders set it false to force the full setup.
     */
    public boolean m_initialzed = false;

    /**
     * -1 means no capture pending; any other value starts the two-frame screenshot in onDrawFrame
     * and is passed to the listener.
     */
    public int m_screenshotFlag = -1;
    /**
     * Separate copy of the requested flag; the hotspot capture reports its bitmap only when this
     * equals 4, tagging it 5, and then sets it to -1.
     */
    public int screenshotTag = -1;
    /**
     * Grey-level number to product internal id, filled by enableHotspotsModeForModels so a hotspot
     * image can be mapped back to products.
     */
    public SparseArray<String> mColorsMapForSaveDesign = new SparseArray<String>();


    /**
     * Set together with keyToDelete under the renderer lock by setDeletingAndKey; onDrawFrame
     * removes the model and clears both.
     */
    public boolean m_deleting = false;
    public String keyToDelete = "";

    /**
     * Set by addItem; the next frame downloads AppCache's current product. mIsInitModel is false
     * only between recoverItem and the next adjustRootModelMatrix, during which a load reuses
     * AppCache's current model and product id.
     */
    public Boolean m_adding = false;
    public Boolean mIsInitModel = true;


    /**
     * Lets another thread ask for autosave to start after the next rendered frame.
     */
    public boolean m_startAutosave = false;

    /**
     * Outline and hotspot flags form a frame-by-frame sequence:
     * screenshotWhenCreatingHotspotsShowing turns on grey-coded shaders, enableHotspotMode
     * captures them next frame, then outlines are disabled and
     * removeScreenshotWhenCreatingHotspots hides the preview on the frame after.
     */
    public boolean enableOutlineForCurrentModel = false;
    public boolean disableOutlineForAllModels = false;
    public boolean enableHotspotMode = false;
    public boolean screenshotWhenCreatingHotspotsShowing = false;
    public boolean removeScreenshotWhenCreatingHotspots = false;

    /**
     * Guards every change of counterItemsToLoad and the completion flags set with it, since
     * failures and loads can finish on different threads.
     */
    public final Object counterLock = new Object();

    /**
     * Set by handleOutOfMemoryError; while true, loadModelsToWorld reports failure and addToWorld
     * returns null. No code in this class sets it back to false.
     */
    public boolean forceStopLoadingProduct = false;
    /**
     * Incremented once per frame that starts a catalog add.
     */
    public volatile int productsAddedFromCatalogSinceLastSaveCounter = 0;

    /**
     * False on the first frame of a screenshot request, when outlines are removed; true on the
     * next, when the image is read, so the capture shows no outline.
     */
    public boolean flagForRenderScreenshotWithoutContour = false;


    /**
     * Consumed only once counterItemsToLoad is 0 and the world is initialised, which then starts
     * the activity's timer.
     */
    public boolean dismissProgressDialogOnNextFrame = false;

    /**
     * this flag is rise only when all products were loaded into the scene and rendered in the scence this will help to start some logic when the scene if load for first time.
     */
    public boolean mCanvasRenderedCompletedCheckingRequired = false;

    /**
     * the model loading return an error.
     */
    public boolean mIsModelLoadingError = false;


    /**
     * Both listeners are called without null checks, so they must be set before a capture or any
     * load.
     */
    public OnScreenshotListener m_screenshotListener;
    public OnAfterProductAddedListener m_afterProductAddedListener;
    /**
     * onDrawFrame clears and renders only while this is true.
     */
    public boolean m_resume = true;
    /**
     * While true, onDrawFrame handles delete, add and outline requests but skips rendering.
     */
    public boolean m_building = false;
    public boolean m_isReady = false;
    /**
     * GL handle from onSurfaceCreated, used for blending and for reading pixels back in getBitmap.
     */
    public GL10 m_gl;

    public Product m_currentProduct;
    /**
     * Default forward offset for new floor items, computed from camera pitch in updateCamera.
     */
    public float m_initialZ;

    /**
     * Created on first use and shared by every outlined or plant model.
     */
    public GLSLShader m_outlineShader;
    public PlantShader m_plantShader;

    /**
     * Ambient light as 0-255 RGB, derived from the background in initializeAmbientColor and
     * applied in initWorld.
     */
    public SimpleVector mAmbientColor;

    /**
     * Registers itself as the download listener so finished downloads come back through
     * onDownloadCompleted; the helper must already supply a background for the ambient colour.
     */
    public RoomSceneRenderer(final ToolActivity toolActivity, final IRenderHelper helper) {
        this.toolActivity = toolActivity;
        m_downloader = new DownloadManager();
        m_downloader.setListener(this);
        mRenderHelper = helper;
        initializeAmbientColor(helper.getBackground());
    }

    /**
     * Returns the live table, so callers see later changes.
     */
    public Hashtable<String, Product> getProducts() {
        return m_lstProducts;
    }

    /**
     * @param screenshotListener the screenshotListener to set
     */
    public void setOnScreenshotListener(final OnScreenshotListener screenshotListener) {
        m_screenshotListener = screenshotListener;
    }

    /**
     * @param afterProductAddedListener the afterProductAddedListener to set
     */
    public void setOnAfterProductAddedListener(final OnAfterProductAddedListener afterProductAddedListener) {
        m_afterProductAddedListener = afterProductAddedListener;
    }

    /**
     * call when want to take ss.
     *
     * @param flag
     */
    public void takeScreenshot(final int flag) {
        // Both fields are set because onDrawFrame consumes them separately: one by the normal
        // screenshot path, one by the hotspot capture.
        m_screenshotFlag = flag;
        screenshotTag = flag;
    }

    /**
     * @return the world
     */
    public World getWorld() {
        return m_world;
    }

    /**
     * Class Destructor.
     */
    public void destroy() {
        // Removes all objects before disposing the world; the renderer should not draw afterwards.
        if (m_world != null) {
            m_world.removeAll();
            m_world.dispose();
        }
    }


    /**
     * Reads the current GL frame and composites it over the cropped background; must run on the GL
     * thread. Returns null if anything fails.
     */
    public Bitmap getBitmap() {
        try {
            final Bitmap back = mRenderHelper.getBackground();
            final Bitmap front = savePixels(m_frameBuffer.getWidth(), m_frameBuffer.getHeight(), m_gl);
            return combineImagesCrop(back, front);
        } catch (final Exception e) {
            UITools.handle(null, e);
        }
        return null;
    }

    /**
     * Same composite over a black canvas sized like the frame buffer, so only the rendered models
     * show; returns null without a background.
     */
    public final Bitmap getBitmapForHotspots() {
        try {
            final Bitmap back = mRenderHelper.getBackground();
            if (back == null) {
                return null;
            }

            Bitmap bkgImage = Bitmap.createBitmap(
                    m_frameBuffer.getWidth(), m_frameBuffer.getHeight(), back.getConfig());
            Canvas canvas = new Canvas(bkgImage);
            canvas.drawColor(Color.BLACK);
            final Bitmap front = savePixels(m_frameBuffer.getWidth(), m_frameBuffer.getHeight(), m_gl);
            return combineImagesCrop(bkgImage, front);

        } catch (final Exception e) {
            UITools.handle(null, e);
        }
        return null;
    }

    /**
     * Reads the frame as RGBA bytes. Each int holds bytes R,G,B,A, which a little-endian int reads
     * as 0xAABBGGRR; the loop swaps the R and B fields into Android's 0xAARRGGBB and flips rows,
     * since GL row 0 is the bottom. Example: 0xFF0000FF gives pb 0x00, pr 0x00FF0000, kept bits
     * 0xFF000000, result 0xFFFF0000, opaque red.
     */
    public static Bitmap savePixels(final int w, final int h, final GL10 gl) {
        final int b[] = new int[w * h];
        final int bt[] = new int[w * h];
        final IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        // k always equals i; row i is written to row h-i-1.
        for (int i = 0, k = 0; i < h; i++, k++) {
            for (int j = 0; j < w; j++) {
                final int pix = b[i * w + j];
                final int pb = pix >> 16 & 0xff;
                final int pr = pix << 16 & 0x00ff0000;
                final int pix1 = pix & 0xff00ff00 | pr | pb;
                bt[(h - k - 1) * w + j] = pix1;
            }
        }
        return Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Combine the two images.
     *
     * @param back     the background image
     * @param front    the render from jcpt
     * @return the new background image
     */
    public final Bitmap combineImagesCrop(final Bitmap back, final Bitmap front) {
        // The x,y translation of front to fit it in back.
        int offsetX;
        int offsetY;

        final float backRatio = (float) back.getWidth() / (float) back.getHeight();
        final float frontRatio = (float) front.getWidth() / (float) front.getHeight();

        // Scale front accordingly to fit background in exactly.
        float scaleFactor;
        // A wider background is trimmed at left and right; a taller one is trimmed at top and
        // bottom.
        if (backRatio >= frontRatio) {
            scaleFactor = (float) back.getHeight() / (float) front.getHeight();
            offsetY = 0;
            offsetX = Math.round(front.getWidth() * scaleFactor);
            offsetX = (back.getWidth() - offsetX) / 2;
        } else {
            scaleFactor = (float) back.getWidth() / (float) front.getWidth();
            offsetX = 0;
            offsetY = Math.round(front.getHeight() * scaleFactor);
            offsetY = (back.getHeight() - offsetY) / 2;
        }

        // Create the final bitmap
        final Bitmap result = Bitmap.createBitmap(back.getWidth() - offsetX * 2, back.getHeight() - offsetY * 2, back.getConfig());
        final Canvas canvas = new Canvas(result);

        final Paint paint = UITools.getGenericBitmapPaint();

        // Drawing the background
        canvas.drawBitmap(back, new Rect(offsetX, offsetY, back.getWidth() - offsetX, back.getHeight() - offsetY),
                new Rect(0, 0, result.getWidth(), result.getHeight()), UITools.getGenericBitmapPaint());

        // Drawing the product
        canvas.drawBitmap(front, new Rect(0, 0, front.getWidth(), front.getHeight()), new Rect(0, 0, result.getWidth(), result.getHeight()),
                paint);

        return result;
    }

    /**
     * Returns an empty string when export fails, including when getScene returns null.
     */
    public String getSceneJson(final String designName) {

        try {
            return getScene(false, designName).toJSON();
        } catch (final Exception e1) {
            return "";
        }
    }

    /**
     * Save the scene.
     *
     * @param forceSave determines whether the world is cleared and rebuilt before the scene is collected.
     * @param sceneName the scene name
     */
    public Scene getScene(final boolean forceSave, final String sceneName) {
        // Builds a Scene from the camera state in AppCache and from every entry of m_lstProducts,
        // which needs matching entries in the model table. Returns null if collecting throws, or a
        // scene without models when there is no background.
        Scene s = new Scene();

        try {
            // Clears the world and the model tables through initWorld, and arms the hotspot
            // sequence for the next frames.
            if (forceSave) {
                m_world.removeAll();
                initWorld();

                screenshotWhenCreatingHotspotsShowing = true;
            }

            // The array is cloned, but the vectors inside are shared with the cache.
            s.cube = (AppCache.getCubeBackWall() == null) ? null : AppCache.getCubeBackWall().clone();

            if (AppCache.getCameraUp() != null) {
                s.up = new SimpleVector(AppCache.getCameraUp());
            }

            s.version = AppCache.m_formatVersion;
            s.direction = new SimpleVector(AppCache.getCameraDirection());

            final Bitmap background = mRenderHelper.getBackground();

            // Without a background the image size is unknown, so only camera fields are filled.
            if (background == null) {
                DebugUtilities.triggerException("invalid cache");
                return s;
            }


            s.imageSizeWidth = background.getWidth();
            s.imageSizeHeight = background.getHeight();
            // invert to image aspect ratio
            s.cameraYFOV = Scene.vFOVFromFrameToImageReverse(AppCache.vFOV, m_frameBuffer.getWidth(), m_frameBuffer.getHeight(), s.imageSizeWidth,
                    s.imageSizeHeight, s.version);
            s.cameraXFOV = Scene.hFOVFromFrameToImageReverse(AppCache.vFOV, m_frameBuffer.getWidth(), m_frameBuffer.getHeight(), s.imageSizeWidth,
                    s.imageSizeHeight, s.version);

            s.globalScale = AppCache.globalScale();
            // The timestamp is taken in UTC.
            final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            s.timeStamp = c.getTime();
            s.sceneName = sceneName;


            final List<Scene.Model> arr = new ArrayList<Scene.Model>();
            // Each saved model takes its geometry, shadow, extra and plant mesh, position, scale
            // and rotation from the tables under the same key.
            for (final String key : m_lstProducts.keySet()) {
                final Scene.Model m = new Scene.Model();
                final HSObject3D obj = m_lstModels.get(key);
                m.keyObject = obj.getKeyObject();
                m.objects = obj.getAllGeometries();
                m.shadow = m_lstShadows.get(key);
                m.product = m_lstProducts.get(key);
                m.extra = m_lstExtras.get(key);
                final HSObject3D plantObj = m_lstPlant.get(key);
                m.plant = (plantObj != null) ? plantObj.getKeyObject() : null;

                m.productId = m_lstProducts.get(key).getInternalId();

                final SimpleVector cord = obj.getTranslation();
                m.x = cord.x;
                m.y = cord.y;
                m.z = cord.z;
                // Saved z-index is fixed at 200 regardless of the product's own z-index.
                m.zIndex = 200;

                m.scale = obj.getScale();
                m.yRot = m_lstRotations.get(key);

                arr.add(m);
            }

            s.models = new Scene.Model[arr.size()];
            s.models = arr.toArray(s.models);
            return s;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("NewApi")
    public void loadSceneFromJson(final String catalogJson, final String sceneJson, final int sceneWidth, final int sceneHeight) {

        try {
            m_building = false;
            Scene scene = null;

            try {
                // An unparsable scene leaves the current design untouched.
                scene = new Scene(sceneJson);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            mScene = scene;

            m_currentModel = null;
            m_currentProduct = null;
            m_lstShadows.clear();
            m_lstProducts.clear();
            m_lstExtras.clear();
            m_lstRotations.clear();
            m_lstModels.clear();
            m_lstPlant.clear();

            m_world.removeAll();
            m_world.newCamera();
            AppCache.setCameraDirection(scene.direction);
            AppCache.setCameraUp(scene.up);
            AppCache.m_formatVersion = scene.version;
            // FOVs are recomputed for the current screen size, not taken as stored.
            AppCache.hFOV = scene.hFOVforScreen(sceneWidth, sceneHeight);
            AppCache.vFOV = scene.vFOVforScreen(sceneWidth, sceneHeight);
            AppCache.setGlobalScale(scene.globalScale);
            AppCache.m_prevGlobalScale = AppCache.globalScale();
            AppCache.scaleIsLock = scene.scaleIsLock;
            // Version "1" scenes: remember the stored floor, then double the y of back-wall points
            // 3 and 2. Example: cube[3].y of 5 becomes 10 and m_oldFloorForVersion1 is 5.
            if (scene.cube != null && scene.version.equals("1")) {
                m_oldFloorForVersion1 = scene.cube[3].y;
                scene.cube[3].y *= 2;
                scene.cube[2].y *= 2;
            }
            if (scene.cube != null) {
                AppCache.setCubeBackWall(Arrays.copyOf(scene.cube, scene.cube.length));
            } else {
                // Without a cube the cache gets five empty slots, so updateFloor falls back to
                // floor 0.
                DebugUtilities.triggerException();
                AppCache.setCubeBackWall(new SimpleVector[5]);
            }

            AutoSaveUtils.saveGlobalScale(AppCache.globalScale());

            // Forces initWorld to redo ambient light, floor and camera for the new scene.
            m_initialzed = false;

            initWorld();
            // One slot per scene model; every model must later pass through loadModelsToWorld or
            // onModelLoadFailure to reach zero.
            counterItemsToLoad = totalItemsToLoad = scene.models.length;

            Texture.defaultTo4bpp(true);

            // Catalog entries keyed by their "u" field, which is matched against each model's
            // productId.
            HashMap<String, JSONObject> catalogMap = new HashMap<>();

            if (scene.models == null || scene.models.length == 0) {
                dismissProgressDialogOnNextFrame = true;
            }

            try {
                JSONArray catalog = new JSONArray(catalogJson);
                for (int i = 0; i < catalog.length(); i++) {
                    JSONObject product = catalog.getJSONObject(i);
                    catalogMap.put(product.optString("u"), product);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            for (Scene.Model m : scene.models) {
                try {

                JSONObject product = catalogMap.get(m.productId);

                // check if m is status ok.
                if (product == null) {
                    // A model without a catalog entry still loads, with a generic product
                    // description.
                    product = handleModelExistButNotProduct(m);
                }

                // "r" holds a one-element JSON array as text; removing the brackets leaves the
                // object. Example: [{"n":"A"}] becomes {"n":"A"}.
                String sP = product.getString("r").replace("[", "").replace("]", "");
                JSONObject tempJsonProductAs_R = new JSONObject(sP);
                JSONArray tempJsonArrayProductAs_Images = product.getJSONArray("images");
                ArrayList<String> tempListImages = new ArrayList<String>();

                for(int i=0; i < tempJsonArrayProductAs_Images.length(); i++) {
                    tempListImages.add((String) tempJsonArrayProductAs_Images.get(i));
                }

                Product p;

                // Models with sub-models become assemblies, whose children are loaded as one
                // grouped model.
                if (m.subModels.isEmpty()) {
                    p = new Product(m.productId,false);
                } else {
                    p = new ProductAssembly(m.productId,false);
                }

                JSONObject tempJsonModel = product.optJSONObject("model");
                if(tempJsonModel != null) {
                    String ss = tempJsonModel.toString();
                    ProductModel model = new Gson().fromJson(ss, ProductModel.class);
                    p.setModel(model);
                }
                p.set_product_name(product.optString("n"));
                p.set_brand_name(product.optString("v"));
                p.setIsAsset(false);
                p.set_vendor_thumb(product.optString("vu"));
                p.setZIndex(m.zIndex);
                p.set_timestamp(System.currentTimeMillis());
                // A missing "n", "u" or "p" key throws here; the catch below counts the model as
                // failed.
                p.set_retailName(tempJsonProductAs_R.opt("n").toString());
                p.set_brandUrlWeb(tempJsonProductAs_R.opt("u").toString());
                p.set_price(tempJsonProductAs_R.opt("p").toString());
                p.setImages(tempListImages);
                // Keeps the first raw JSON seen for each product id.
                if (AppCache.productsCacheAsString.containsKey(product.optString("u")) == false) {
                    AppCache.productsCacheAsString.put(product.optString("u"), product.toString());
                }

                // A product id that is already downloading is queued as a duplicate, unless listed
                // in duplicateProblematicProducts, in which case each copy is downloaded
                // separately.
                if (productsHelperList.contains(p.getInternalId())
                        && !GlobalProperties.getInstance().duplicateProblematicProducts.contains(p
                        .getInternalId())) {
                    List<Scene.Model> arr = mDuplicateProducts.get(p.getInternalId());
                    if (arr == null) {
                        arr = new ArrayList<Scene.Model>();
                        mDuplicateProducts.put(p.getInternalId(), arr);
                    }
                    arr.add(m);
                } else {
                    productsHelperList.add(p.getInternalId());

                    final Product finalP = p;
                    // The download runs on an IO thread; completion returns through
                    // onDownloadCompleted.
                    RxSchedulers.runIO(() -> addItemInternal(finalP, m));
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty list makes onModelLoadFailure subtract only this model from the
                    // counter and flag a loading error.
                    onModelLoadFailure(new LinkedList<Product>());
                }
            }
            // With no models nothing will finish loading, so the listener and the completion check
            // are triggered directly.
            if(scene.models.length == 0) {
                m_afterProductAddedListener.onAfter();
                mCanvasRenderedCompletedCheckingRequired = true;
            }
            catalogMap.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Support use case: model exists but its relative product does not.
    public final JSONObject handleModelExistButNotProduct(Scene.Model m) {
        // Builds a placeholder product JSON for the model's id with zero price, the model's
        // z-index and "Generic" naming.
        return JsonGenerator.generateProductJson(m.productId,0.0f,m.zIndex,"","Generic", "", "", "Generic", "", "", new ArrayList<>());
    }

    /**
     * Rebuilds the tables from a Scene already holding built geometry, such as one returned by
     * getScene; nothing is downloaded. initWorld clears the tables first, then every model is
     * re-added under its object name.
     */
    public void loadScene(final Scene s) {

        m_building = false;
        m_world.newCamera();

        m_initialzed = false;

        initWorld();


        if (s.models != null) {
            for (final Scene.Model m : s.models) {

                final HSObject3D objModel = new HSObject3D(m.keyObject, m.objects);
                objModel.addToWorld(m_world);

                objModel.setCollisionMode(1);
                final String key = objModel.getName();
                m_lstModels.put(key, objModel);
                m_lstProducts.put(key, m.product);
                m_lstRotations.put(key, m.yRot);

                if (m.shadow != null) {
                    m_lstShadows.put(key, m.shadow);
                }

                if (m.extra != null) {
                    m_lstExtras.put(key, m.extra);
                }

                if (m.plant != null) {
                    m_lstPlant.put(key, new HSObject3D(m.plant, null));
                }
            }
        }

        if (!m_adding) {
            m_building = false;
        }

        mCanvasRenderedCompletedCheckingRequired = true;

    }

    public void setScale(final float f) {
        m_scale = f;
    }

    public float getScale() {
        return m_scale;
    }

    public void setAngle(final float f) {
        m_angle = f;
    }

    /**
     * A missing key unboxes null, throws and yields 0.
     */
    public float getAngle(String key) {
        try {
            return m_lstRotations.get(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Replaces the current model's rotation with scale, a half turn about X to keep y pointing
     * down, and a turn of f about Y; the pending relative angle is dropped and f is recorded.
     * Needs a current model.
     */
    public void setAbsoluteAngle(final float f) {
        m_angle = 0;

        final Matrix m = new Matrix();
        m.scalarMul(m_scale); // Scale
        m.rotateX((float) Math.PI); // Keep y - axis downwards
        m.rotateY(f);

        m_currentModel.setRotationMatrix(m);
        m_lstRotations.put(m_currentModel.getName(), f);
    }

    /**
     * Set current3Dmodel.
     *
     * @param obj
     */
    public synchronized void setCurrentModel(final HSObject3D obj) {
        // Selecting the already current model changes nothing; otherwise the selection's scale
        // becomes the target scale so the next frame does not rescale it. Shares the renderer lock
        // with removal and deletion.
        try {

            if (obj == m_currentModel) {
                return;
            }

            if (obj != null) {
                m_currentModel = null;

                m_scale = obj.getScale();
                m_currentProduct = m_lstProducts.get(obj.getName());
            } else {
                m_currentProduct = null;
            }

            m_currentModel = obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the currentProduct
     */
    public Product getCurrentProduct() {
        return m_currentProduct;
    }

    /**
     * @return the currentModel
     */
    public HSObject3D getCurrentModel() {
        return m_currentModel;
    }

    public String getCurrentModelName() {
        if (m_currentModel == null) {
            return "";
        } else {
            return m_currentModel.getName();
        }
    }


    public FrameBuffer getFrameBuffer() {
        return m_frameBuffer;
    }

    /**
     * Clears the model, product, rotation and shadow tables and the selection on every call, but
     * sets ambient light, floor and camera only on the first call after m_initialzed was set
     * false. Extras and plants are not cleared here.
     */
    public final void initWorld() {
        m_lstProducts.clear();
        m_lstRotations = new Hashtable<String, Float>();
        m_lstShadows.clear();
        m_lstModels.clear();

        m_currentModel = null;
        m_currentProduct = null;

        m_world.setClippingPlanes(1, 10000);
        if (m_initialzed) {
            return;
        }

        m_world.setAmbientLight((int) mAmbientColor.x, (int) mAmbientColor.y, (int) mAmbientColor.z);

        m_initialzed = true;

        updateFloor();
        updateCamera();
    }

    /**
     * Only z-index 400 counts as wall-mounted, and only while a back-wall cube exists.
     */
    public boolean getIsAttachedToWall() {
        return m_currentProduct != null && m_currentProduct.getZIndex() == 400 && AppCache.getCubeBackWall() != null;
    }

    public boolean getIsLiftable() {
        return true;
    }

    public void updateWalls() {

    }

    /**
     * Reads point 3 only when the cube has at least four entries and that entry is set.
     */
    public void updateFloor() {

        if (AppCache.getCubeBackWall() != null && AppCache.getCubeBackWall().length - 1 >= 3 && AppCache.getCubeBackWall()[3] != null) {
            m_floor = AppCache.getCubeBackWall()[3].y;
            Log.e("newFloor", String.valueOf(m_floor));
        } else {
            m_floor = 0;
        }
    }

    /**
     * Rebuilds the camera: limits FOV to 10-170 degrees, moves it out, orients it from cached
     * vectors or device sensors, then derives m_initialZ from the pitch.
     */
    public void updateCamera() {
        m_world.newCamera();
        final Camera c = m_world.getCamera();

        // Set camera limit
        c.setFOVLimits(c.convertDEGAngleIntoFOV(10), c.convertDEGAngleIntoFOV(170));

        // Front is facing me
        final Matrix m = new Matrix();
        c.setBack(m);
        // Aligned Camera
        if (AppCache.m_formatVersion.equals("1.2") && AppCache.m_isCameraRotationAligned) {
            c.moveCamera(Camera.CAMERA_MOVEOUT, m_floor + 10);
        } else {
            c.moveCamera(Camera.CAMERA_MOVEOUT, 10);
        }

        // set room orientation
        if (AppCache.getCameraDirection() != null && AppCache.getCameraUp() != null || AppCache.orientationFromAnalysis) {
            c.setOrientation(AppCache.getCameraDirection(), AppCache.getCameraUp());
            c.setYFOV(c.convertRADAngleIntoFOV(AppCache.vFOV));
            c.setFOV(c.convertRADAngleIntoFOV(AppCache.hFOV));
        } else {
            // Sensor fallback: tilt about X and negative bearing about Z, then the resulting
            // vectors and matrix are written back to AppCache.
            if (AppCache.getOrientantion() != null) {
                // Take sensor
                final float tilt = AppCache.getOrientantion()[1];
                final float bear = AppCache.getOrientantion()[2];

                // add Horizontal and Vertical Orientation
                c.rotateCameraAxis(new SimpleVector(1, 0, 0), tilt);
                c.rotateCameraAxis(new SimpleVector(0, 0, 1), -bear);
            }
            AppCache.setCameraDirection(c.getDirection());
            AppCache.setCameraUp(c.getUpVector());
            c.setYFOV(-1.0f);
            c.setFOV(c.convertRADAngleIntoFOV(AppCache.hFOV));
            AppCache.setRotationMatrix(Scene.calcMatrixFromDirectionalVectors(AppCache.getCameraDirection(), AppCache.getCameraUp()));
        }

        // get camera initial z value

        final float gravityAngle = AppCache.getCameraDirection().calcAngle(new SimpleVector(0, 0, 1));
        // gravityAngle [0,Pi]. value on x-axis which translate to pi/4 .. 0
        final float x =  (float) Math.max(0,Math.PI/2 - gravityAngle - Math.PI/4);
        final float initialZ = (float) (Math.tan(x)*(2)) * 20 /* initial move out*/;
        m_initialZ = initialZ;

    }

    /**
     * The download starts on the next frame, from onDrawFrame.
     */
    public void addItem() {
        m_adding = true;
    }

    /**
     * Makes the next load reuse AppCache's current model and product id and restore its step
     * transform.
     */
    public void recoverItem() {
        mIsInitModel = false;
    }

    @Override
    public void onDownloadCompleted(final Product prod, final Scene.Model data) {
        // The download callback may arrive off the GL thread, so the world is changed only in an
        // event queued on the GL thread; true marks this as the first copy so queued duplicates
        // are built from it.
        toolActivity.queueEventOnGLThread(() -> loadModelsToWorld(prod, data, true));
    }


    /**
     * Turns a downloaded product into a root model: each child gets texture, shadow and geometry
     * added to the world, assemblies group children under one container, and adjustRootModelMatrix
     * places and registers the root. Each call subtracts one from the load counter in finally,
     * whatever the outcome.
     */
    public final void loadModelsToWorld(final Product prod, final Scene.Model data, final boolean checkDuplicate) {

        LinkedList<Product> prods;
        // An assembly without children is reported as a failure of the assembly itself.
        if ((prod instanceof ProductAssembly)) {
            prods = ((ProductAssembly) prod).getChildren();
            if (prods == null) {
                LinkedList<Product> failed = new LinkedList<Product>();
                failed.add(prod);
                onModelLoadFailure(failed);
                return;
            }
        } else {
            prods = new LinkedList<Product>();
            prods.add(prod);
        }

        // No children, no first child, no geometry, or a forced stop after running out of memory
        // counts as a failure, which handles the counter itself.
        if ((prods.isEmpty()) || prods.get(0) == null || prods.get(0).getGeometry() == null || forceStopLoadingProduct) {
            onModelLoadFailure(prods);
            return;
        }

        try {
            HSObject3D firstModel = null;
            // Several children need a container: a new empty assembly, or AppCache's current model
            // when restoring. A single child is its own root.
            if (!mIsInitModel) {
                if (prods.size() != 1) {
                    firstModel = AppCache.getCurrent3DModel();
                } else {
                    firstModel = null;
                }
            } else {
                if (prods.size() != 1) {
                    firstModel = new HSObject3D(new Object3DAssembly(0), null);
                } else {
                    firstModel = null;
                }
            }
            HSObject3D rootModel = null;

            for (final Product child : prods) {
                final Bitmap t = child.getTexture();
                if (t != null) {
                    addTextureToWorld(t, child);
                }

                // Get plant shadow geom
                Object3D plShadow = child.getShadow();

                Object3D[] geom = child.getGeometry();
                // Without an explicit shadow, a product with two or more meshes gets one picked by
                // findShadow.
                if (plShadow == null && geom.length >= 2) {
                    plShadow = findShadow(geom);
                }

                // Duplicated models are only loaded along with the first copy of a product
                if (checkDuplicate) {
                    // Clones must be built before the stripping below; the queue is emptied after
                    // the first child, so for assemblies only that pass builds clones, from the
                    // product and the first child's shadow.
                    loadDuplicatedModel(prod, plShadow);
                }

                // Restoring an item keeps the internal id of the current product.
                if (!mIsInitModel) {
                    child.set_internalId(AppCache.getCurrentProduct().getInternalId());
                }

                rootModel = addToWorld(child, geom, plShadow);

                // only for the first copy of a downloaded product
                if (checkDuplicate) {
                    // Since parsing and adding to the scene can take a long time,
                    // we remove the cache so we are free to download more items or do restore/save
                    // and it won't affect the scene parsing we do here.
                    synchronized (mTextureMgr) {
                        // Frees the product's cached geometry once it is in the world, under the
                        // texture lock so concurrent loads do not strip or compress at the same
                        // time.
                        child.stripGeometries();
                        if (plShadow != null) {
                            plShadow.strip();
                        }
                        rootModel.getKeyObject().getName();
                    }
                }

                if (firstModel != null) {
                    if (rootModel != null) {
                        firstModel.getKeyObject().addChild(rootModel.getKeyObject());
                    }
                }

                child.cacheObject(rootModel);
            }
            if (firstModel != null) {
                rootModel = firstModel;
            }

            if (rootModel != null && rootModel.getName().isEmpty()) {
                rootModel.setName(prod.getInternalName());
            }

            adjustRootModelMatrix(prod, rootModel, data);

        } catch (final OutOfMemoryError e) {
            handleOutOfMemoryError();
        } catch (final Exception e) {
            UITools.handle(toolActivity, e);
        } finally {
            // Every model decrements once, clones included, since each nested call for a clone
            // finishes before its original. Example: three saved copies of one product start at 3;
            // two clones bring it to 1, the original to 0, which clears duplicate tracking,
            // compresses textures, strips key objects and requests the completion callback.
            synchronized (counterLock) {
                //decrement the counter of objects to load
                counterItemsToLoad--;
                m_afterProductAddedListener.onAfter();
                if (counterItemsToLoad == 0) {
                    productsHelperList.clear();
                    mDuplicateProducts.clear();

                    synchronized (mTextureMgr) {
                        try {
                            mTextureMgr.compress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    synchronized (m_lstModels) {
                        try {
                            Enumeration<HSObject3D> models = m_lstModels.elements();
                            while (models.hasMoreElements()) {
                                models.nextElement().getKeyObject().strip();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    m_building = false;
                    mCanvasRenderedCompletedCheckingRequired = true;

                } else if (counterItemsToLoad < 0) {
                    counterItemsToLoad = 0;
                    m_building = false;
                    m_resume = true;
                    mCanvasRenderedCompletedCheckingRequired = true;
                }

                if (counterItemsToLoad <= 0) {
                    dismissProgressDialogOnNextFrame = true;
                }

            }
            // Runs after every call, including nested clone loads.
            AppCache.setCurrentProduct(null);
        }
    }

    /**
     * Returns true at the first mesh whose name contains "plant" in any case, and as a side effect
     * gives that mesh the plant shader.
     */
    public final boolean isPlant(final Object3D[] geom) {
        if(geom.length == 0) {
            return false;
        }
        for (Object3D g : geom) {
            if (g.getName().toLowerCase().contains("plant")) {
                HSObject3D obj = new HSObject3D(g, null);
                enablePlantShaderForModel(obj);
                return true;
            }
        }

        return false;
    }

    /**
     * Add 3D model to the world.
     *
     * @param prod
     * @param geom
     * @param shadow
     */
    public final HSObject3D addToWorld(final Product prod, final Object3D[] geom, final Object3D shadow) {
        try {
            if (geom.length == 0 || forceStopLoadingProduct) {
                return null;
            }

            final HSObject3D obj = new HSObject3D(null, geom);
            obj.build(shadow, prod.getInternalId(), prod.getInternalName());

            // Glass After Build
            if (obj.getGlassIndex() > -1) {
                m_lstExtras.put(prod.getInternalName(), geom[obj.getGlassIndex()]);
            } else {
                // In this branch the glass index is negative, so only the first mask mesh can be
                // stored, under the product's internal name.
                for (int i = 0; i < geom.length; i++) {
                    if (obj.getShadowIndex() != i) {
                        if (obj.getGlassIndex() > -1) {
                            m_lstExtras.put(prod.getInternalName(), geom[obj.getGlassIndex()]);
                        }
                        if (obj.getFirstMaskIndex() > -1) {
                            m_lstExtras.put(prod.getInternalName(), geom[obj.getFirstMaskIndex()]);
                        }
                    }
                }

            }

            // Stored positions are scaled by originScale; the stored rotation is applied negated.
            if (prod.getPosition() != null) {
                obj.rotateY(-prod.getRotation());
                obj.translate(prod.getPosition()[0] * prod.originScale, prod.getPosition()[1] * prod.originScale, prod.getPosition()[2] * prod.originScale);
            }

            obj.setName(prod.getInternalName());

            // All meshes, the shadow among them, are added; hotspot mode later removes shadows and
            // extras again.
            m_world.addObjects(geom);

            if (shadow != null) {
                m_lstShadows.put(obj.getName(), shadow);
            }


            if (isPlant(geom)) {
                m_lstPlant.put(obj.getName(), obj);
            }

            return obj;

        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The last mesh whose name contains "shadow" wins; with none, the last mesh is used. The only
     * caller here passes at least two meshes.
     */
    public final Object3D findShadow(final Object3D[] geom) {
        if (geom == null) {
            return null;
        }
        Object3D shadow = null;
        for (final Object3D o : geom) {
            if (o.getName().toLowerCase().contains("shadow")) {
                shadow = o;
            }
        }
        return (shadow == null) ? geom[geom.length - 1] : shadow;
    }

    public SparseArray<String> getmColorsMapForSaveDesign() {
        return mColorsMapForSaveDesign;
    }

    public void clearColorsMapForSaveDesign() {
        mColorsMapForSaveDesign.clear();
    }

    /**
     * Shares one outline shader, turns lighting off and adds colour (100,100,0); holds the world
     * lock so the render does not see a half-set model.
     */
    public final void enableOutlineForModel(final HSObject3D model) {
        if (model == null) {
            return;
        }
        synchronized (m_world) {

            try {
                if (m_outlineShader == null) {
                    m_outlineShader = new com.evrinex.valrinor.room3d.ColorOutlineShader(toolActivity);
                }

                model.setLighting(0);
                final RGBColor color = new RGBColor(100, 100, 0);
                model.setAdditionalColor(color);

                model.setShader(m_outlineShader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plants go back to the plant shader, others to no shader; lighting and added colour are left
     * as they are.
     */
    public final void disableOutlineForModel(final HSObject3D model) {
        synchronized (m_world) {

            try {
                if (m_lstPlant.containsKey(model.getName())) {
                    enablePlantShaderForModel(model);
                } else {
                    model.setShader(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void enablePlantShaderForModel(final HSObject3D model) {
        if (model == null) {
            return;
        }
        synchronized (m_world) {

            try {
                if (m_plantShader == null) {
                    m_plantShader = new PlantShader(toolActivity);
                }

                model.setLighting(0);
                final RGBColor color = new RGBColor(100, 100, 0);
                model.setAdditionalColor(color);
                model.setShader(m_plantShader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * disables the hotspot mode for models.
     */
    public final void disableHotspotsMode() {
        //Re-add shadows to world:
        synchronized (m_lstShadows) {
            if (m_lstShadows.size() > 0) {
                final Set<String> keys = m_lstShadows.keySet();
                for (final String key : keys) {
                    m_world.addObject(m_lstShadows.get(key));
                }
            }
        }

        synchronized (m_lstExtras) {
            if (m_lstExtras.size() > 0) {
                final Set<String> keys = m_lstExtras.keySet();
                for (final String key : keys) {
                    m_world.addObject(m_lstExtras.get(key));
                }
            }
        }
    }

    /**
     * Each model gets its own shader whose iColor uniform is a grey level: color/255 on R, G and B
     * with alpha 1. Example: 3 becomes about 0.0118.
     */
    public final void enableHotspotsModeForModel(final HSObject3D model, float color) {
        if (model == null) {
            return;
        }

        synchronized (m_world) {

            try {
                GLSLShader m_outlineShader = new HotspotsColorOutlineShader(toolActivity);
                float[] cc = new float[4];
                cc[0] = cc[1] = cc[2] = color / 255f;
                cc[3] = 1f;

                String name = "iColor";
                (m_outlineShader).setUniform(name, cc);
                model.setShader(m_outlineShader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prepares a grey-coded frame: removes shadows and extras, then gives each distinct product id
     * a level. Generic or unbranded products get 0; others get 1, 2 and so on in table order,
     * recorded in mColorsMapForSaveDesign. Example: A (Generic), B, B, C gives A 0, B 1, C 2 and
     * the map {1:B, 2:C}.
     */
    public final void enableHotspotsModeForModels() {

        synchronized (m_lstModels) {
            if (m_lstModels != null && m_lstModels.size() > 0) {
                if (m_lstShadows != null && m_lstShadows.size() > 0) {
                    final Set<String> keys = m_lstShadows.keySet();
                    for (final String key : keys) {
                        m_world.removeObject(m_lstShadows.get(key));
                    }
                }


                if (m_lstExtras.size() > 0) {
                    final Set<String> keys = m_lstExtras.keySet();
                    for (final String key : keys) {
                        m_world.removeObject(m_lstExtras.get(key));
                    }
                }

                final Set<String> keysModels = m_lstModels.keySet();
                int counter = 1; //0 is the id of an asset material
                HashMap<String, Integer> colorMaterialMap = new HashMap<String, Integer>();
                mColorsMapForSaveDesign.clear();
                for (final String key : keysModels) {
                    HSObject3D obj = m_lstModels.get(key);
                    Product product = m_lstProducts.get(obj.getName());

                    if (colorMaterialMap.containsKey(product.getInternalId()) == false) {
                        if (product.get_brand_name() == null || "Generic".equalsIgnoreCase(product.get_brand_name()) == true) {
                            colorMaterialMap.put(product.getInternalId(), 0);
                        } else {
                            colorMaterialMap.put(product.getInternalId(), counter);
                            mColorsMapForSaveDesign.put(counter, product.getInternalId());
                            counter++;
                        }
                    }
                    enableHotspotsModeForModel(m_lstModels.get(key), colorMaterialMap.get(product.getInternalId()));
                }
            }
        }
    }

    /**
     * Places the current model by its product's z-index: 100 sits at height 1 at m_initialZ, 500
     * goes above the camera at depth 30, 400 with a cube goes on a visible wall, and anything else
     * goes on the floor under a screen point. Needs a current model, product and frame buffer.
     */
    public synchronized void resetModelPositionAndRotation() {
        try {
            // Reset angle
            setAbsoluteAngle(0.0001f);

            // reposition
            m_currentModel.clearTranslation();

            SimpleVector pos = null;
            if (m_currentProduct.getZIndex() == 100) {
                pos = new SimpleVector(0, 1, m_initialZ);
            } else if (m_currentProduct.getZIndex() == 500) {
                pos = new SimpleVector(0, m_world.getCamera().getPosition().y * 1.5, 30);
            } else if (m_currentProduct.getZIndex() == 400 && AppCache.getCubeBackWall() != null) {

                final DisplayMetrics m = new DisplayMetrics();
                toolActivity.getWindowManager().getDefaultDisplay().getMetrics(m);
                final int screeneheight = m.heightPixels;
                final int screenwidth = m.widthPixels;

                // Unit vector from back-wall point 3 up to point 2.
                SimpleVector wallDirection = new SimpleVector(AppCache.getCubeBackWall()[2]);
                wallDirection.sub(AppCache.getCubeBackWall()[3]);
                wallDirection = wallDirection.normalize();
                wallDirection.scalarMul(1.0f);// The up of the visible half of the wall for its center will make the product rest on the wall.

                // If point 3 projects inside the display, the model goes at the midpoint of points
                // 3 and 0, one unit up the wall; failing that, point 2 is tried with points 2 and
                // 1 and one unit down; otherwise the average of all four points is used.
                SimpleVector vecFrom2Dto3D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, AppCache.getCubeBackWall()[3]);
                if (vecFrom2Dto3D != null && vecFrom2Dto3D.x >= 0 && vecFrom2Dto3D.y >= 0 && vecFrom2Dto3D.x < screenwidth && vecFrom2Dto3D.y < screeneheight) {
                    pos = new SimpleVector(AppCache.getCubeBackWall()[3]);
                    pos.add(AppCache.getCubeBackWall()[0]);
                    pos.scalarMul(0.5f);
                    pos.add(wallDirection);
                } else {
                    vecFrom2Dto3D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, AppCache.getCubeBackWall()[2]);
                    if (vecFrom2Dto3D != null && vecFrom2Dto3D.x >= 0 && vecFrom2Dto3D.y >= 0 && vecFrom2Dto3D.x < screenwidth && vecFrom2Dto3D.y < screeneheight) {
                        pos = new SimpleVector(AppCache.getCubeBackWall()[2]);
                        pos.add(AppCache.getCubeBackWall()[1]);
                        pos.scalarMul(0.5f);
                        wallDirection.scalarMul(-1f);
                        pos.add(wallDirection);
                    } else {
                        pos = new SimpleVector(AppCache.getCubeBackWall()[3]);
                        pos.add(AppCache.getCubeBackWall()[0]);
                        pos.add(AppCache.getCubeBackWall()[1]);
                        pos.add(AppCache.getCubeBackWall()[2]);
                        pos.scalarMul(1 / 4f);
                    }
                }

                // Set the direction of the model according to the wrapped wall
                SimpleVector start = new SimpleVector(0, 0, 1);
                // Angle between the wall vector and +Z plus 3*pi/2 turns the model to face out of
                // the wall. Example: a vector at pi/2 from +Z gives 2*pi.
                float angle = wallDirection.calcAngle(start) + (float) (Math.PI / 2) + (float) Math.PI;
                this.setAbsoluteAngle(angle);//keep model direction perpendicular to wall picked.

            } else {
                pos = new SimpleVector(0, 0, m_initialZ);
                // Reposition the object
                SimpleVector centerScreen = Interact2D.reproject2D3DWS(m_world.getCamera(), getFrameBuffer(), getFrameBuffer().getWidth() >> 1, (int) (getFrameBuffer().getHeight() * 0.75f));
                centerScreen = centerScreen.normalize();

                final SimpleVector normalToFloor = new SimpleVector(0, 1, 0);// Normal vector to plane in y-up plane

                // make sure not parallel
                if (Math.abs(centerScreen.calcDot(normalToFloor)) > 0.0001) {

                    // Distance along the ray to the plane y = 0, clamped between the depth filling
                    // 38% of the screen and the depth filling 2%. Example: with those at 2.6 and
                    // 50, 80 becomes 50, 10 stays 10 and 1 becomes 2.6.
                    final float centerDepth = Math.abs(m_world.getCamera().getPosition().calcDot(normalToFloor) / centerScreen.calcDot(normalToFloor));
                    final float minDepth = getModelDepth(0.02f);
                    float depth;
                    if (centerDepth > minDepth) {
                        depth = minDepth;
                    } else {
                        depth = getModelDepth(0.38f);
                        if (!(centerDepth < depth)) {
                            depth = centerDepth;
                        }
                    }

                    centerScreen.scalarMul(depth);
                    final SimpleVector newPos = new SimpleVector(m_world.getCamera().getPosition());
                    newPos.add(centerScreen);
                    pos.set(newPos);
                }
            }
            // Applied after the translation was cleared above, so the model ends exactly at pos.
            m_currentModel.translate(pos.x, pos.y, pos.z);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the IO thread; the downloader reports back through onDownloadCompleted.
     */
    public final void addItemInternal(final Product prod, final Scene.Model data) {
        try {
            m_downloader.getModel(toolActivity, prod, data);
        } catch (final Exception e) {
            UITools.handle(toolActivity, e);
        }
    }


    /**
     * Screen position per model key: assemblies project their computed centre through the camera,
     * single objects use the library's projected centre.
     */
    public HashMap<String, SimpleVector> getCoordinates() {
        final HashMap<String, SimpleVector> coordinates = new HashMap<String, SimpleVector>();
        final Set<String> keys = m_lstModels.keySet();
        for (final String key : keys) {
            final HSObject3D obj = m_lstModels.get(key);
            if (obj.getKeyObject() instanceof Object3DAssembly) {
                coordinates.put(key, Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, obj.getCenter()));
            } else {
                coordinates.put(key, Interact2D.projectCenter3D2D(m_frameBuffer, obj.getKeyObject()));
            }
        }
        return coordinates;
    }


    /**
     * Drops the model from the world and from the model, product, rotation, shadow and extras
     * tables, clearing the selection if it was selected. An unknown key throws at the first lookup
     * and nothing is removed; the plant table is not touched.
     */
    public final synchronized void removeModel(final String keyModel) {
        try {

            if (m_lstModels.get(keyModel).equals(m_currentModel)) {

                m_currentModel = null;
                m_currentProduct = null;
            }

            // remove from world shadow & extras
            if (m_lstShadows.containsKey(keyModel)) {
                m_lstShadows.remove(keyModel);
            }
            if (m_lstExtras.containsKey(keyModel)) {
                m_lstExtras.remove(keyModel);
            }

            final HSObject3D obj = m_lstModels.get(keyModel);
            if (obj != null) {
                obj.removeFromWorld(m_world);
            }

            m_lstModels.remove(keyModel);
            m_lstProducts.remove(keyModel);
            m_lstRotations.remove(keyModel);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDrawFrame(final GL10 gl) {

        // remove to do when deleting product
        if (m_deleting) {
            synchronized (RoomSceneRenderer.this) {
                if (!"".equals(keyToDelete)) {
                    removeModel(keyToDelete);
                    keyToDelete = "";
                    m_deleting = false;
                }
            }
        }

        // -1 makes the single load's decrement land below zero, which resets the counter and
        // resumes rendering.
        if (m_adding) {
            m_adding = false;
            productsAddedFromCatalogSinceLastSaveCounter++;
            counterItemsToLoad = -1;
            GlobalProperties.threadPoolExecutor.execute(new Thread() {
                @Override
                public void run() {
                    if (AppCache.getCurrentProduct() != null) {
                        m_downloader.getModel(toolActivity, AppCache.getCurrentProduct(), null);
                    }
                }
            });
        }

        // A disable request wins over an enable request in the same frame; the enable flag stays
        // set for a later frame.
        if (disableOutlineForAllModels) {

            synchronized (m_lstModels) {
                if (m_lstModels != null) {
                    if (m_lstModels.size() > 0) {
                        final Set<String> keys = m_lstModels.keySet();
                        for (final String key : keys) {
                            disableOutlineForModel(m_lstModels.get(key));
                        }
                    }
                }
            }


            disableOutlineForAllModels = false;
        } else if (enableOutlineForCurrentModel) {
            if (m_currentModel != null) {
                synchronized (RoomSceneRenderer.this) {
                    enableOutlineForModel(m_currentModel);
                }
            }

            enableOutlineForCurrentModel = false;
        }

        if (m_building) {
            return;
        }

        if (m_resume) {
            try {
                gl.glClear(AppCache.OPENGL_VERSION == 3 ? GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT | GLES10.GL_STENCIL_BUFFER_BIT | 0x00008000 : GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT | GLES10.GL_STENCIL_BUFFER_BIT);
                m_frameBuffer.clear(m_backColor);
                // Locked products ignore pending scale, rotation and moves, which stay pending.
                if (m_currentModel != null && !m_currentProduct.isLocked()) {
                    //Change object scale
                    if (m_currentModel.getScale() != m_scale) {
                        m_currentModel.setScale(m_scale);
                    }

                    //Change object orientation
                    if (m_angle != 0) {
                        m_currentModel.rotateY(m_angle);
                        // The applied angle is added to the stored rotation so a later save keeps
                        // the total.
                        m_lstRotations.put(m_currentModel.getName(), m_lstRotations.get(m_currentModel.getName()) + m_angle);
                        m_angle = 0;
                    }
                    //Change object position y
                    if (m_translateHeight != 0) {
                        m_currentModel.translate(0, m_translateHeight, 0);
                        m_translateHeight = 0;
                        toolActivity.mChangeType = "move";
                    } else {
                        //Change object position x
                        if (m_translateOnX != 0) {
                            m_currentModel.translate(m_translateOnX, 0, 0);
                            m_translateOnX = 0;
                            toolActivity.mChangeType = "move";
                        }
                        //Change object position z
                        if (m_translateOnZ != 0) {
                            m_currentModel.translate(0, 0, m_translateOnZ);
                            m_translateOnZ = 0;
                            toolActivity.mChangeType = "move";
                        }
                    }
                }

                // Blending with source factor one suits premultiplied colours; it is turned off
                // again after the capture steps.
                m_gl.glEnable(GL10.GL_BLEND);
                m_gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
                m_world.renderScene(m_frameBuffer);
                m_world.draw(m_frameBuffer);
                m_frameBuffer.display();

                if (m_startAutosave) {
                    toolActivity.startAutosave();
                    m_startAutosave = false;
                }

                if (removeScreenshotWhenCreatingHotspots) {
                    toolActivity.hideScreenshotWhenCreatingHotspots();
                    removeScreenshotWhenCreatingHotspots = false;
                }

                // Runs on the frame after the grey-coded shaders were set, reads the frame, then
                // restores shadows, extras and normal shaders over the next frames.
                if (enableHotspotMode) {
                    final Bitmap hotspotsBitmap = getBitmapForHotspots();
                    if (screenshotTag == 4) {
                        m_screenshotListener.onScreenshot(hotspotsBitmap, 5);
                        screenshotTag = -1;
                    }
                    disableHotspotsMode();
                    disableOutlineForAllModels = true;
                    this.enableHotspotMode = false;
                    removeScreenshotWhenCreatingHotspots = true;
                }

                // Placed after the capture step so setting the shaders and reading them happen on
                // different frames.
                if (screenshotWhenCreatingHotspotsShowing) {
                    enableHotspotsModeForModels();
                    this.enableHotspotMode = true;
                    screenshotWhenCreatingHotspotsShowing = false;
                }

                // In order to do a screenshot only without outlines
                if (m_screenshotFlag != -1) {
                    if (!flagForRenderScreenshotWithoutContour) {
                        synchronized (RoomSceneRenderer.this) {
                            if (m_lstModels != null) {
                                Enumeration<HSObject3D> keys = m_lstModels.elements();
                                while (keys.hasMoreElements()) {
                                    final HSObject3D m = keys.nextElement();
                                    disableOutlineForModel(m);
                                }
                            }
                        }
                        //Make sure the screenshot will be taken in the next frame and not in this frame and doesn't break the display.

                        flagForRenderScreenshotWithoutContour = true;

                    } else {
                        final Bitmap screenshot = getBitmap();
                        toolActivity.showScreenshotWhenCreatingHotspots(screenshot);
                        m_screenshotListener.onScreenshot(screenshot, m_screenshotFlag);
                        flagForRenderScreenshotWithoutContour = false;
                        m_screenshotFlag = -1;
                    }
                }
                m_gl.glDisable(GL10.GL_BLEND);

                //The first to do rending - hide progressDialog.
                if (dismissProgressDialogOnNextFrame) {
                    if (counterItemsToLoad == 0 && m_initialzed) {
                        dismissProgressDialogOnNextFrame = false;
                        toolActivity.startTimer();
                    }
                }

                if (toolActivity.fromCameraOrGallery) {
                    toolActivity.startTimer();
                }

                if (m_currentModel != null) {
                    toolActivity.showProductTagBtn();
                    toolActivity.showLiftBtn();
                } else {
                    toolActivity.hideProductTagBtn();
                    toolActivity.hideLiftBtn();
                }


                // Fires once per completed load; a failure recorded meanwhile is reported right
                // after.
                if (mCanvasRenderedCompletedCheckingRequired) {
                    mCanvasRenderedCompletedCheckingRequired = false;
                    m_afterProductAddedListener.onAllProductsRenderCompleted();
                    if(mIsModelLoadingError) {
                        mIsModelLoadingError = false;
                        m_afterProductAddedListener.onProductLoadingError();
                    }
                }
            } catch (RuntimeException e) {
                if (e.getMessage() != null && e.getMessage().contains("ERROR: before: glError")) {
                    handleOutOfMemoryError();
                }
            } catch (final OutOfMemoryError e) {
                handleOutOfMemoryError();
            } catch (final Exception e) {
                UITools.handle(toolActivity, e);
                resetController();
            }
        }
    }

    /**
     * Deselects and resets pending edits, notifies the activity only the first time, then stops
     * all further model loading.
     */
    public final void handleOutOfMemoryError() {

        resetController();
        m_building = false;
        if (!forceStopLoadingProduct) {
            toolActivity.handleOutOfMemoryError();
        }

        forceStopLoadingProduct = true;
    }

    /**
     * Clears the selection and pending edits, cancels any screenshot and sets the target scale to
     * 0.08; the selected product is left unchanged.
     */
    public final synchronized void resetController() {
        m_currentModel = null;
        m_translateHeight = 0;
        m_scale = 0.08f;
        m_angle = 0;
        m_translateOnX = 0;
        m_translateOnZ = 0;

        m_screenshotFlag = -1;

        MemoryHelper.compact();
    }

    public boolean getIsReady() {
        return m_isReady;
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        synchronized (m_world) {

            if (m_frameBuffer != null) {
                this.m_frameBuffer.dispose();
            }

            MemoryHelper.compact();

            if (AppCache.OPENGL_VERSION == 1) {
                m_frameBuffer = new FrameBuffer(gl, width, height);
            } else {
                try {
                    m_frameBuffer = new FrameBuffer(width, height);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    DebugUtilities.triggerException();
                    AppCache.OPENGL_VERSION = 1;
                    m_frameBuffer = new FrameBuffer(gl, width, height);
                }
            }

            final Date prevTime = new Date();

            if (!m_initialzed) {
                initWorld();
            } else if (mScene != null) {
                AppCache.hFOV = mScene.hFOVforScreen(width, height);
                AppCache.vFOV = mScene.vFOVforScreen(width, height);
                updateCamera();
            }

            final Date currTime = new Date();

            Log.d("_DEBUG_", "Time passed: " + (currTime.getTime() - prevTime.getTime()));

            this.m_isReady = true;
        }

    }

    /**
     * Sets the pending translation of the current model along X.
     *
     * @param delta
     */
    public void setTranslateOnX(final float delta) {
        m_translateOnX = delta;
    }

    public SimpleVector getPosition() {
        return m_currentModel.getTranslation();
    }
    /**
     * Moves the current model to the given position, never above the floor.
     *
     * @param pos
     */
    public void setPosition(SimpleVector pos) {
        if (pos == null) {
            return;
        }

        float y = m_currentModel.getTranslation().y;
        if (y + (pos.y - y) > 0) {
            pos.y = 0;
        }

        Matrix m = new Matrix();
        m.translate(pos);

        m_currentModel.setTranslationMatrix(m);
    }

    /**
     * Sets the pending translation of the current model along Z.
     *
     * @param delta
     */
    public void setTranslateOnZ(final float delta) {
        m_translateOnZ = delta;
    }

    /**
     * Sets the pending height translation of the current model, never above the floor.
     *
     * @param delta
     */
    public void setTranslateHeight(final float delta) {
        // Clamps the move so the new y does not exceed 0. Example: y -5 and delta 8 would reach 3,
        // so the pending move becomes 5 and lands at 0.
        float y = m_currentModel.getTranslation().y;
        if (y + delta > 0) {
            m_translateHeight = -y;
        } else {
            m_translateHeight = delta;
        }
    }

    public int getCounterItemsToLoad() {
        return counterItemsToLoad;
    }

    public int getTotalItemsToLoad() {
        return totalItemsToLoad;
    }

    public void setCounterItemsToLoad() {
        counterItemsToLoad = 0;
    }

    /**
     * set deleting.
     *
     * @param key
     */
    public void setDeletingAndKey(final String key) {
        // Same lock that onDrawFrame holds while consuming the request, so key and flag are seen
        // together.
        synchronized (RoomSceneRenderer.this) {
            this.keyToDelete = key;
            m_deleting = true;
        }
    }

    /**
     * Scale all models by factor.
     *
     * @param factor
     */
    public synchronized void scaleAllObjects(final float factor) {
        // m_scale is scaled too so the next frame's scale check does not undo the change on the
        // selected model. Example: factor 2 on m_scale 0.5 gives 1.
        for (final HSObject3D obj : m_lstModels.values()) {
            obj.scale(factor);
        }
        m_scale *= factor;
    }


    /**
     * Sets jPCT's global options before any frame buffer exists and keeps the GL handle for pixel
     * reads and blending.
     */
    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        Config.glIgnoreNearPlane = false;
        Config.glTrilinear = true;
        m_gl = gl;
        Log.e("vendor", GLES10.glGetString(GLES10.GL_VENDOR));
        Log.e("vendor", GLES10.glGetString(GLES10.GL_RENDERER));

    }

    /**
     * Counts one failed model plus every duplicate queued for the same product, since those clones
     * can no longer be built. Example: counter 5 and a product with two queued duplicates leaves 5
     * - 1 - 2 = 2. Analytics and duplicate lookup use the parent product when there is one.
     */
    public final void onModelLoadFailure( LinkedList<Product> prods) {
        Log.e("_TESTING_", "Error loading object!!");

        Product probProd = null;
        if(!prods.isEmpty()) {
            probProd = prods.getFirst();
            if(probProd != null && probProd.getParent() != null) {
                probProd = probProd.getParent();
            }
        }
        V1AnalyticsUtils.trackComplexAnalyticsEvent("failed to load model","Model",probProd == null ? "null": probProd.getInternalId());

        synchronized (counterLock) {
            counterItemsToLoad--;
            // Clear model's siblings from duplicates that didn't load.
            if(mDuplicateProducts != null && probProd != null) {
                List<Scene.Model> arr = mDuplicateProducts.get(probProd.getInternalId());
                if(arr != null) {
                    counterItemsToLoad -= arr.size();
                    arr.clear();
                }
            }

            m_afterProductAddedListener.onAfter();
            if (counterItemsToLoad == 0) {
                m_building = false;

            } else if (counterItemsToLoad < 0) {
                counterItemsToLoad = 0;
                m_building = false;
                m_resume = true;

            }
            // Reported by onDrawFrame with the next completion callback.
            mIsModelLoadingError = true;
            if (counterItemsToLoad <= 0) {
                dismissProgressDialogOnNextFrame = true;
                mCanvasRenderedCompletedCheckingRequired = true;
            }
        }
    }

    /**
     * Uploads the bitmap as a compressed texture under the product's internal id; the first bitmap
     * for an id wins. The bitmap is recycled after upload, so callers must not reuse it; one
     * already present is left alone. Compacts memory when free heap is below 16 MiB.
     */
    public final void addTextureToWorld(final Bitmap t, final Product prod) {
        synchronized (mTextureMgr) {
            if (!mTextureMgr.containsTexture(prod.getInternalId())) {
                final Texture texture = new Texture(t, true);
                texture.setTextureCompression(true);
                mTextureMgr.addTexture(prod.getInternalId(), texture);
                t.recycle();
                if (Runtime.getRuntime().freeMemory() < 16777216) {
                    MemoryHelper.compact();
                }
            }
        }
    }

    /**
     * Builds one clone of the product per queued scene model, each placed from that model's saved
     * data with no duplicate check, then drops the clone's duplicated shadow and empties the
     * queue.
     */
    public final void loadDuplicatedModel(Product prod, Object3D plShadow) {
        List<Scene.Model> arr = mDuplicateProducts.get(prod.getInternalId());
        if (arr != null && arr.isEmpty() == false) {
            Product copyProd = null;
            for (Scene.Model modelPos : arr) {
                copyProd = prod.cloneMe(plShadow);
                loadModelsToWorld(copyProd, modelPos, false);
                copyProd.stripDuplicatedShadow();
            }
            arr.clear();
        }
    }

    /**
     * Finalises a root model: half turn about X for y-down, then saved scale, position and
     * rotation for designs, or a default scale for new items. Example: global scale 1 gives
     * 0.01/0.15, about 0.0667. It then registers the model, selects it, and places new items or
     * restores a recovered one's step transform.
     */
    public final void adjustRootModelMatrix(final Product prod, final HSObject3D obj, final Scene.Model m) {
        obj.rotateX((float) Math.PI); // Keep y - axis downwards
        obj.build();

        // Start by adjusting the matrix if we are loading a Design
        if (m != null) {
            obj.setScale(m.scale);

            // Version "1" wall items are shifted by the stored floor, matching the doubled
            // back-wall points.
            if (prod.getZIndex() > 200 && AppCache.m_formatVersion.equals("1") && AppCache.getCubeBackWall() != null) {
                obj.translate(m.x, m.y - m_oldFloorForVersion1, m.z);
            } else {
                obj.translate(m.x, m.y, m.z);
            }
            obj.rotateY(m.yRot);
            m_lstRotations.put(obj.getName(), m.yRot);
        } else {
            obj.setScale(0.01f / (AppCache.globalScale() * 0.15f));
        }
        prod.originScale = obj.getScale();
        m_lstModels.put(obj.getName(), obj);
        m_lstProducts.put(obj.getName(), prod);

        // A single catalog add while a model is selected takes the current target scale.
        if (toolActivity.singleItemWasAddedFromCatalog && m_currentModel != null) {
            obj.setScale(m_scale);
        }

        setCurrentModel(obj);

        //setup initial pos for non design
        if (m == null) {
            resetModelPositionAndRotation();
        }
        //setup for toScene
        if (mIsInitModel == false) {
            // Restore mode ends here, so later loads build new models again.
            mIsInitModel = true;
            Matrix matrix = new Matrix();
            matrix.scalarMul(AppCache.getCurrent3DModel().getStepScale());
            matrix.rotateX((float) Math.PI);
            matrix.rotateY(AppCache.getCurrent3DModel().getStepRotate());
            getCurrentModel().setRotationMatrix(matrix);
            setPosition(AppCache.getCurrent3DModel().getStepPositions());
        }

        obj.setProduct(prod);
        toolActivity.setModelToUndoRedoStack(obj);
    }

    public HSObject3D getModelByKey(String key){
        return m_lstModels.get(key);
    }

    /**
     * Depth at which the current model's bounding-box width or height fills resizeFactor of the
     * screen, taking the larger; a larger factor gives a smaller depth. Example: width 1000, scale
     * 1, FOV 1 give focal length 1000; at 0.38 half the screen is 0.19, so an x-extent of 2 needs
     * depth 1/0.19, about 5.3.
     */
    public final float getModelDepth(final float resizeFactor) {
        final float focalLength = getFrameBuffer().getWidth() * m_currentModel.getScale() / m_world.getCamera().getFOV();
        final float width = getFrameBuffer().getWidth() * resizeFactor * 0.5f / focalLength;
        final float[] boundingBox = m_currentModel.getBoundingBox();
        float minDepth = (Math.abs(boundingBox[1] - boundingBox[0]) * 0.5f / width);
        final float height = getFrameBuffer().getHeight() * resizeFactor * 0.5f / focalLength;
        minDepth = Math.max(minDepth, Math.abs(boundingBox[3] - boundingBox[2]) * 0.5f / height);
        return minDepth;
    }

    /**
     * Ambient light comes from the background's average colour normalised to its brightest
     * channel, then blended as 0.3*c + 0.7 and scaled to 0-255. Example: average (0.5, 0.25, 0)
     * becomes (1, 0.5, 0), then (255, 216.75, 178.5). An all-zero average gives white. If this
     * throws, white is used as well.
     */
    public final void initializeAmbientColor(Bitmap background) {
        try {
            SimpleVector color = new SimpleVector(HSPhotoUtility.findAverage(background));
            float m = Math.max(color.x, Math.max(color.y, color.z));
            if (m <= 0) {
                color = new SimpleVector(1, 1, 1);
            } else {
                color.scalarMul(1 / m);
            }
            color = new SimpleVector((0.3f * color.x + 0.7f), (0.3f * color.y + 0.7f), (0.3f * color.z + 0.7f));
            color.scalarMul(255f);
            mAmbientColor = color;
        } catch (Exception e) {
            mAmbientColor = new SimpleVector(255f, 255f, 255f);
        }
    }

}
