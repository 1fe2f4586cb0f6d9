package com.evrinex.valrinor.room3d;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.evrinex.valrinor.interfaces.OnScreenshotListener;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.Log;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.GLSLShader;
import com.threed.jpct.IRenderHook;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureInfo;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a textured wall box for a screenshot and hands the bitmap to a listener; it is also the
 * render hook for every wall it creates.
 */
public class WallPaperRenderer implements GLSurfaceView.Renderer, IRenderHook {

    /**
     * RGB background color
     */
    public final RGBColor m_backColor = new RGBColor(255, 255, 255, 0);

    /**
     * The world.
     */
    public final World      m_world;
    public final Activity   mActivity;
    public FrameBuffer      m_frameBuffer        = null;

    /**
     * Whether or not to build the gl scene on the next screenshot frame
     */
    public boolean          m_buildScene         = false;
    public int width, height;
    public GL10             m_gl;

    public boolean          screenShotMode       = false;
    public OnScreenshotListener screenShotCompleteListener;

    public int              TEXTURE_SCALE        = 16;
    public int              mode;

    public float            vFOV, hFOV;
    public SimpleVector[]   points               = new SimpleVector[5];

    /**
     * Instantiates a new wallpaper renderer.
     * 
     * @param world the world
     */
    public WallPaperRenderer(Activity ctx, final World world, SimpleVector[] points, int mode, int tilesize) {

        m_world = world;
        mActivity = ctx;
        m_buildScene = true;
        this.points = points;

        // extract image scale and mode
        setMode(mode, tilesize);

        vFOV = AppCache.vFOV;
        hFOV = AppCache.hFOV;
    }

    public void setMode(int mode, int tilesize) {
        this.mode = mode;

        switch (mode) {
            case 1:
                this.TEXTURE_SCALE = tilesize;
                break;
            case 2:
                // Mode 2 halves the tile size, so each tile is half as wide and the texture
                // repeats twice as often; other modes keep the earlier scale.
                this.TEXTURE_SCALE = tilesize / 2;
                break;
        }
    }

    public void setTexture(Bitmap texture) {

        m_buildScene = true;

        TextureManager texMngr = TextureManager.getInstance();

        // Locking on the shared manager keeps a check-then-replace from racing a render that looks
        // up the same texture name.
        synchronized (texMngr) {
            Texture tex = this.addTexture(texMngr, texture);

            // The name must be present before createWall runs, because walls look up their texture
            // ID by this name.
            if (texMngr.containsTexture("wallpaper_grid")) {
                texMngr.replaceTexture("wallpaper_grid", tex);
            } else {
                texMngr.addTexture("wallpaper_grid", tex);
            }
        }
    }

    /**
     * Init world.
     */
    public final void initWorld() {

        // Set the clipping planes..
        this.m_world.setClippingPlanes(1f, 10000f);

        this.m_world.setAmbientLight(255, 255, 255);

        this.updateCamera();
    }

    public void setCameraParemeters(float vFOV, float hFOV, int width, int height) {
        this.vFOV = vFOV;
        this.hFOV = hFOV;
        this.width = width;
        this.height = height;

        this.updateCamera();
    }

    public final void createWalls() {
        // calculate another set of points by offsetting the given ones along the face normal
        SimpleVector vFront = new SimpleVector(this.points[2]);
        vFront.sub(this.points[3]);

        SimpleVector vSide = new SimpleVector(this.points[0]);
        vSide.sub(this.points[3]);

        // Normal of the face from the two edges that meet at points[3]; its sign depends on the
        // order of the points, so swapping the operands flips which side the box grows on.
        SimpleVector vOffset = vFront.calcCross(vSide).normalize();

        // wall thickness offset
        vOffset.scalarMul(533.3333f);

        SimpleVector p2 = new SimpleVector(this.points[2]);
        SimpleVector p3 = new SimpleVector(this.points[3]);
        SimpleVector p0 = new SimpleVector(this.points[0]);
        SimpleVector p1 = new SimpleVector(this.points[1]);

        // the face spanned by the given points
        this.createWall(p0, p1, p2, p3);

        p2.add(vOffset);
        p3.add(vOffset);
        p0.add(vOffset);
        p1.add(vOffset);

        // side faces connecting the given points with the offset ones
        this.createWall(p1, this.points[1], this.points[0], p0);
        this.createWall(this.points[1], p1, p2, this.points[2]);
        this.createWall(this.points[3], this.points[2], p2, p3);
        this.createWall(p0, this.points[0], this.points[3], p3);

    }

    public final Object3D createWall(SimpleVector ful, SimpleVector fur, SimpleVector fbr,
            SimpleVector fbl) {

        Log.d("_DEBUG_", "use texture scale to apply tilesize " + this.TEXTURE_SCALE);

        // Repeats across the edge: with global scale 1 and tile size 16, an edge of 320 units
        // gives 1 * 0.15 * 100 * 320 / 16 = 300.
        float uv_h = AppCache.globalScale() * 0.15f * 100f * ful.distance(fur) / TEXTURE_SCALE;
        float uv_v = AppCache.globalScale() * 0.15f * 100f * ful.distance(fbl) / TEXTURE_SCALE;
        // Each poly in the HS model needs 3 points for the vertex array
        float ver[] = new float[] {
                ful.x, ful.y, ful.z,
                fur.x, fur.y, fur.z,
                fbr.x, fbr.y, fbr.z,
                fbl.x, fbl.y, fbl.z
        };

        float uv[] = new float[] {
                0, 0,
                uv_h, 0,
                uv_h, uv_v,
                0, uv_v
        };

        // Two triangles 0-3-2 and 0-2-1 split the quad along the ful-fbr diagonal; the TextureInfo
        // values below must use the same corner order.
        int[] ids = new int[] {
                0, 3, 2,
                0, 2, 1
        };

        TextureManager texMngr = TextureManager.getInstance();

        Object3D wall = new Object3D(ver, uv, ids, texMngr.getTextureID("wallpaper_grid"));
        wall.setRenderHook(this);
        wall.setCollisionMode(1);
        wall.compile(true, false);
        this.m_world.addObject(wall);

        // polygon mapped to tex space => fu, fv and u mapped to tex space => fu, fv
        TextureInfo ti = new TextureInfo(wall.getPolygonManager().getPolygonTexture(0),
                0, 0,
                0f, uv_v,
                uv_h, uv_v);
        wall.getPolygonManager().setPolygonTexture(0, ti);

        // polygon mapped to tex space => fu, fv and u mapped to tex space => fu, fv
        ti = new TextureInfo(wall.getPolygonManager().getPolygonTexture(1),
                0.0f, 0.0f,
                uv_h, uv_v,
                uv_h, 0f);
        wall.getPolygonManager().setPolygonTexture(1, ti);

        GridVertexController controller = new GridVertexController();
        controller.setPoints(new SimpleVector[] {ful, fur, fbr, fbl});

        // The controller is applied once and then removed, so later changes to these points do not
        // move the mesh.
        wall.getMesh().setVertexController(controller, true);
        wall.getMesh().applyVertexController();
        wall.getMesh().removeVertexController();

        wall.touch();

        return wall;
    }

    public final Texture addTexture(TextureManager texMngr, Bitmap texture) {

        Texture tex = new Texture(texture, true);
        tex.setTextureCompression(true);
        tex.compress();
        tex.enable4bpp(true);

        return tex;
    }

    /**
     * onDrawFrame. Overrides: onDrawFrame in interface Renderer
     * 
     * @param gl gl
     */
    @Override
    public void onDrawFrame(GL10 gl) {

        if (this.screenShotMode) {
            try {
                // The scene is built here on the GL thread, the first time after the renderer is
                // made or after a new texture is set.
                if (this.m_buildScene) {
                    initWorld();
                    this.createWalls();
                    this.m_buildScene = false;
                }

                if (this.m_frameBuffer != null) {
                    this.m_frameBuffer.clear(this.m_backColor);
                    if (this.m_world != null) {
                        this.m_world.renderScene(this.m_frameBuffer);
                        this.m_world.draw(this.m_frameBuffer);
                    }
                }
            } catch (OutOfMemoryError oom) {
                // Out of memory closes the activity with result code 77, but the screenshot below
                // still runs after the catch.
                this.mActivity.setResult(77);
                this.mActivity.finish();
            }

            Bitmap returningBitmap = this.takeScreenshot();

            // Clear the render buffer.
            this.m_gl.glClearColor(0, 0, 0, 0);
            this.m_gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

            // Throws if no listener was set; the bitmap goes out even when rendering failed.
            this.screenShotCompleteListener.onScreenshot(returningBitmap, 0);

            this.screenShotMode = false;

        }
    }

    public void updateCamera() {

        this.m_world.newCamera();
        Camera cam = this.m_world.getCamera();

        // Both values are in degrees
        cam.setFOVLimits(
                cam.convertDEGAngleIntoFOV(10),
                cam.convertDEGAngleIntoFOV(170));

        // A missing up or direction vector gets a default so the camera still works, and the debug
        // call flags the case.
        if (AppCache.getCameraUp() == null) {
            // can happen
            AppCache.setCameraUp(new SimpleVector(0f, -1f, 0f));
            DebugUtilities.triggerException();
        }

        if (AppCache.getCameraDirection() == null) {
            // can happen
            AppCache.setCameraDirection(new SimpleVector(0f, 0f, 1f));
            DebugUtilities.triggerException();
        }

        // Apply the direction and up vectors
        cam.setOrientation(AppCache.getCameraDirection(), AppCache.getCameraUp());

        // Fixed eye position; only the orientation and the field of view come from the shared
        // cache.
        cam.setPosition(0, -10, 0);

        // vFOV and hFOV are in radians, unlike the degree limits set above.
        cam.setYFOV(cam.convertRADAngleIntoFOV(this.vFOV));
        cam.setFOV(cam.convertRADAngleIntoFOV(this.hFOV));

        Log.e("AUTODESK", "camFOV h:" + cam.getFOV() + " v:" + cam.getYFOV());

    }

    /**
     * onSurfaceChanged. Overrides: onSurfaceChanged in interface Renderer
     * 
     * @param gl gl
     * @param w w
     * @param h h
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        // The requested size is shrunk to the surface size when either side is larger.
        if (w < this.width || h < this.height) {
            Log.e("WallpaperRenderer",
                    "framebuffer width and height cannot be larger than screensize, using default size");
            width = w;
            height = h;
        }

        // if width or height is 0, use the screen resolution
        if (width == 0 || height == 0) {
            Log.e("WallpaperRenderer",
                    "framebuffer width and height cannot be 0, using default size");
            width = w;
            height = h;
        }

        this.createFrameBuffer(width, height);
        this.m_gl = gl;

        this.initWorld();
    }

    public final void createFrameBuffer(int width, int height) {
        // The old buffer is disposed first so a resize does not leave two buffers alive.
        if (this.m_frameBuffer != null) {
            this.m_frameBuffer.dispose();
        }

        Log.d("WallpaperRenderer", "creating framebuffer with size w: "
                + width + " h: " + height);
        this.m_frameBuffer = new FrameBuffer(width, height);
    }

    /**
     * onSurfaceCreated. Overrides: onSurfaceCreated in interface Renderer
     * 
     * @param gl unused
     * @param config unused
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // Set before any frame is drawn.
        Config.glIgnoreNearPlane = false;
    }

    /**
     * afterRendering. Overrides: afterRendering in interface IRenderHook
     * 
     * @param polyId unused
     */
    @Override
    public void afterRendering(int polyId) {
        // Undoes beforeRendering so objects without this hook write depth again.
        this.m_gl.glDepthMask(true);
        this.m_gl.glDisable(GL10.GL_BLEND);
    }

    /**
     * beforeRendering. Overrides: beforeRendering in interface IRenderHook
     * 
     * @param polyId unused
     */
    @Override
    public void beforeRendering(int polyId) {
        // Walls do not write depth, so later objects are never hidden behind the wall.
        this.m_gl.glDepthMask(false);
        this.m_gl.glDisable(GL10.GL_BLEND);
    }

    /**
     * onDispose. Overrides: onDispose in interface IRenderHook
     */
    @Override
    public void onDispose() {
    }

    /**
     * repeatRendering. Overrides: repeatRendering in interface IRenderHook
     * 
     * @return boolean
     */
    @Override
    public boolean repeatRendering() {
        return false;
    }

    /**
     * setCurrentObject3D. Overrides: setCurrentObject3D in interface IRenderHook
     * 
     * @param object3D unused
     */
    @Override
    public void setCurrentObject3D(Object3D object3D) {
    }

    /**
     * setCurrentShader. Overrides: setCurrentShader in interface IRenderHook
     * 
     * @param shader unused
     */
    @Override
    public void setCurrentShader(GLSLShader shader) {
    }

    /**
     * setTransparency. Overrides: setTransparency in interface IRenderHook
     * 
     * @param transparency unused
     */
    @Override
    public void setTransparency(float transparency) {
    }

    /**
     * Reads the last rendered frame; only valid on the GL thread after a frame was drawn.
     */
    public final Bitmap takeScreenshot() {
        FrameBuffer fb = this.m_frameBuffer;

        int[] pixels = fb.getPixels();

        // Swap the R and B components...
        for (int i = 0; i < pixels.length; i++) {
            // Adding 0xFF000000 to alpha (the same as subtracting 16777216 in 32 bits), then
            // swapping red and blue so the bytes fit ARGB_8888.
            int argb = pixels[i] - 16777216;
            // Keeps alpha and green, moves blue into bits 16-23 and red into bits 0-7; 0x00112233
            // with alpha 0xFF becomes 0xFF332211.
            pixels[i] = (argb & 0xff00ff00) + ((argb & 0xff) << 16) + ((argb & 0xff0000) >> 16);
        }

        return Bitmap.createBitmap(pixels, fb.getWidth(), fb.getHeight(),
                Bitmap.Config.ARGB_8888);
    }

    public void onScreenshotCompleteListener(OnScreenshotListener listener) {
        this.screenShotCompleteListener = listener;
    }
}
