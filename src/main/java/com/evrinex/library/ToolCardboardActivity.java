/*
 * Renders a 3D room for each Cardboard eye, turning the view by the head orientation and shifting
 * it by a separately accumulated position. onCreate registers the activity as the stereo renderer
 * and tries to create a Tango session. onResume then asks for the motion tracking permission, and
 * onActivityResult starts the pose listener and connects. onNewFrame copies the head quaternion,
 * which onDrawEye turns into a rotation matrix on every eye draw. The scene is built only on the
 * first onSurfaceChanged, so onDrawEye depends on that call having run first; the render target is
 * made on the first eye draw and released on renderer shutdown.
 */
package com.evrinex.library;

import android.content.Intent;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.evrinex.library.models.ModelRepository;
import com.evrinex.library.util.ProgressHelper;
import com.graphics.engine.Camera;
import com.graphics.engine.Color2;
import com.graphics.engine.Light;
import com.graphics.engine.Matrix4;
import com.graphics.engine.RenderConfig;
import com.graphics.engine.RenderTarget;
import com.graphics.engine.Scene;
import com.graphics.engine.SceneObject;
import com.graphics.engine.Vector3;
import com.graphics.engine.textures.TextureResources;
import com.google.atap.tangoservice.Tango;
import com.google.atap.tangoservice.TangoConfig;
import com.google.atap.tangoservice.TangoCoordinateFramePair;
import com.google.atap.tangoservice.TangoErrorException;
import com.google.atap.tangoservice.TangoOutOfDateException;
import com.google.vrtoolkit.cardboard.CardboardActivity;
import com.google.vrtoolkit.cardboard.CardboardView;
import com.google.vrtoolkit.cardboard.Eye;
import com.google.vrtoolkit.cardboard.HeadTransform;
import com.google.vrtoolkit.cardboard.Viewport;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * Shows the room in Cardboard stereo mode, using Tango motion tracking when it is available.
 */
public class ToolCardboardActivity extends CardboardActivity implements
		CardboardView.StereoRenderer {

	private static final String TAG = "ToolCardboardActivity";
	public CardboardView cardboardView;
	private float[] headView = new float[16];
	/**
	 * Filled by onNewFrame in x, y, z, w order, which is why onDrawEye reads index 3 as w.
	 */
	private float[] headRotation = new float[4];
	private Scene scene;
    /**
     * Set true only after a successful connect, so onResume stops asking for permission once Tango
     * is connected.
     */
    private boolean tangoConnected;
	/**
	 * Reused on every eye draw instead of building a new matrix each frame.
	 */
	private final Matrix4 rotationMatrix = new Matrix4();
    /**
     * Left false when the Tango classes fail to load, which makes onResume and onDestroy skip all
     * Tango calls.
     */
    public boolean tangoAvailable;
    private Tango tango;
    private TangoConfig tangoConfig;
    /**
     * Sized from the first eye viewport drawn, and kept at that size until onRendererShutdown
     * nulls it.
     */
    private RenderTarget renderTarget;
    boolean initialized =  true;
    Vector3 lightPosition;
    Vector3 scratchVector1;
    Vector3 scratchVector2;


    /**
     * When true, moveCamera runs a collision check instead of changing position.
     */
    public boolean cameraLocked = false;
    public float angle = 0.0f;
    public float[] bounds = {-10.0f, 10.0f, 0.0f, 0.0f, -20.0f, 20.0f};

    /**
     * Rebuilds the view matrix from identity on each call, so no transform carries over between
     * frames. Both eyes use the same headRotation, and the eye argument is used only for the
     * viewport size.
     */
    @Override
    public void onDrawEye(Eye eye) {

        if (renderTarget == null) {
            renderTarget = new RenderTarget(eye.getViewport().width, eye.getViewport().height);
        }

        Matrix4 view = scene.getCamera().getViewMatrix();
        view.setIdentity();
        // Build a rotation matrix from the normalized head quaternion
        float w = headRotation[3];
        float x = headRotation[0];
        float y = headRotation[1];
        float z = headRotation[2];
        // Divides by the quaternion length so the matrix below is a pure rotation; for example (0,
        // 0, 0, 2) gives a factor of 0.5 and becomes (0, 0, 0, 1).
        float nomalization = 1.0f/(float)Math.sqrt(x*x+y*y+z*z+w*w);
        x = x*nomalization;
        y = y*nomalization;
        z = z*nomalization;
        w = w*nomalization;

        // Quaternion to rotation matrix written row by row; the unit quaternion (0, 0, 0, 1)
        // yields the identity matrix.
        float[] mat = {
        1.0f - 2.0f*y*y - 2.0f*z*z, 2.0f*x*y - 2.0f*z*w, 2.0f*x*z + 2.0f*y*w, 0.0f,
                2.0f*x*y + 2.0f*z*w, 1.0f - 2.0f*x*x - 2.0f*z*z, 2.0f*y*z - 2.0f*x*w, 0.0f,
                2.0f*x*z - 2.0f*y*w, 2.0f*x*w + 2.0f*y*z, 1.0f - 2.0f*x*x - 2.0f*y*y, 0.0f,
                0.0f,0.0f,0.0f,1.0f};
        rotationMatrix.setValues(mat);
        // Transposing a pure rotation matrix gives its inverse.
        rotationMatrix.transpose();

        // Half turn of PI radians (180 degrees) about the camera's up axis, applied before the
        // translation and the head rotation.
        view.rotateAxis(scene.getCamera().getUpAxis(), (float)Math.PI);
        // position is the offset collected by moveCamera.
        view.translate(position);
        view.multiply(rotationMatrix);
        scene.getCamera().setViewMatrix(view);

        // Prepare for new frame
        renderTarget.clear(Color2.CLEAR_COLOR);
        renderTarget.beginFrame();
        //enable alpha blending
        GLES20.glEnable(GLES20.GL_BLEND);
        // Source color is added unscaled and the existing color is scaled by one minus the source
        // alpha, so a source alpha of 0.25 keeps 75 percent of what lies behind it.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Draw
        scene.renderScene(renderTarget);
        scene.draw(renderTarget);

        //disable blending again
        GLES20.glDisable(GLES20.GL_BLEND);
        // Blending is already switched off at this point, so later GL work in this context starts
        // without it.
        renderTarget.endFrame();
    }


    /**
     * Needs scene to exist, so it may run only after setupScene.
     */
    public void addRoomObjects(){
        for(SceneObject so : ModelRepository.getInstance().getRoomObjects()) {
            scene.addObject(so);
        }
    }

    /**
     * Writes the static RenderConfig values, which apply to the rendering engine as a whole and
     * not only to this scene. It then replaces the scene, puts the light at (0, -30, 0) and the
     * camera at (0, -2, 0), and initializes textures last.
     */
    public void setupScene(){
        RenderConfig.farPlane = 1000;
        RenderConfig.viewDistance = 4000.0f;
        RenderConfig.nearPlane = 500.0f;
        RenderConfig.lightMode = 0;
        RenderConfig.ambientCoefficient = 0.01f;
        RenderConfig.textureRestore = false;
        RenderConfig.textureLightingOptimization = true;
        scene = new Scene();
        scene.setAmbientLight(100, 100, 100);

        // Create main Light source
        Light lt = new Light(scene);
        lt.setIntensity(255, 255, 255);

        lt.setPosition(new Vector3(0, -30, 0));
        Camera camera = scene.getCamera();
        // Despite its name, this vector becomes the starting camera position, which
        // applyRoomSettings later replaces.
        lightPosition = Vector3.create(0, -2, 0);
        camera.setPosition(lightPosition);


        TextureResources.initialize();
    }


	/**
	 * Starts at the origin and is added to the view translation on every eye draw.
	 */
	public Vector3 position = new Vector3(0, 0, 0);

    /**
	 * Sets the view to our CardboardView and initializes Tango.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_cardboard);
		cardboardView = (CardboardView) findViewById(AppResources.id.cardboard_view);
		// The renderer is set before the view is handed to setCardboardView.
		cardboardView.setRenderer(this);
		cardboardView.setVRModeEnabled(true);
		setCardboardView(cardboardView);
        a(1);
        cardboardView.setOnClickListener(new CardboardClickListener(this));

        // Hidden again in onSurfaceChanged once the scene has been built.
        ProgressHelper.getInstance().showProgress(this, "Loading Cardboard Room...");

        // The two catches handle the Tango classes failing to load or to initialize, so the
        // activity still runs with head tracking only.
        try{
            initTango();
        }catch (ExceptionInInitializerError ex){
            Log.e("AUTODESK","Tango Init Error : "+ex.toString());
            tangoAvailable = false;
        }
        catch (NoClassDefFoundError ex){
            Log.e("AUTODESK","Tango Init Error : "+ex.toString());
            tangoAvailable = false;
        }

	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1129 is the same request code that onResume passes to startActivityForResult.
        if(requestCode == 1129){
            // Without the permission, the activity closes.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "This app requires Motion Tracking permission!", Toast.LENGTH_LONG).show();
                finish();
            } else {
                // A listener failure is reported, but the connect below is still attempted.
                try {
                    startTangoListener();
                } catch (TangoErrorException e) {
                    Toast.makeText(this, "Tango Error! Restart the app!", Toast.LENGTH_SHORT).show();
                }
                try {
                    // Uses the config made in initTango; on failure tangoConnected stays false, so
                    // the next onResume asks for permission again.
                    tango.connect(tangoConfig);
                    tangoConnected = true;
                } catch (TangoOutOfDateException outDatedException) {
                    Toast.makeText(getApplicationContext(), "Tango Service out of date!", Toast.LENGTH_SHORT).show();
                } catch (TangoErrorException tangoErrorException) {
                    Toast.makeText(getApplicationContext(), "Tango Error! Restart the app! " + tangoErrorException.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Request the motion tracking permission while Tango is not connected
        if(!tangoConnected && tangoAvailable){
            startActivityForResult(
                    Tango.getRequestPermissionIntent("MOTION_TRACKING_PERMISSION"),
                    1129);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnect from Tango
        if (tangoAvailable) {
            try {
                tango.disconnect();
                tangoConnected = false;
            } catch (TangoErrorException e) {
                Toast.makeText(getApplicationContext(), "Tango Error!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * tangoAvailable is set only after the Tango constructor returns, so a load failure there
     * leaves it false.
     */
    public void initTango(){
        // Create a new Tango Configuration and enable motion tracking
        tango = new Tango(this);
        tangoAvailable = true;

        tangoConfig = tango.getConfig(1);
        tangoConfig.putBoolean("config_enable_motion_tracking", true);
    }


	@Override
	public void onFinishFrame(Viewport viewport) {}

	@Override
	public void onNewFrame(HeadTransform headTransform) {
        // Both are copied at offset 0 before each frame's eye draws read them.
        headTransform.getHeadView(headView,0);
        headTransform.getQuaternion(headRotation,0);
	}

	/**
	 * Called when the renderer shuts down. Releases the render target.
	 */
	@Override 
	public void onRendererShutdown() {
		Log.i(TAG, "onRendererShutdown");
        // The null check makes a repeated shutdown harmless, and nulling the field lets onDrawEye
        // create a new target.
        if(renderTarget!=null){
            renderTarget.dispose();
            renderTarget = null;
        }
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		Log.i(TAG, "onSurfaceChanged");
        // The null check makes the scene be built only once per activity instance, however often
        // the surface changes; the order is scene, then objects, then camera, then hiding the
        // progress.
        if(scene==null){
            setupScene();
            addRoomObjects();
            applyRoomSettings();
            ProgressHelper.getInstance().hideProgress();
        }

	}

    public void applyRoomSettings() {
        // Replaces the camera position set in setupScene.
        scene.getCamera().setPosition(ModelRepository.getInstance().getCameraPosition());
    }

    @Override
	public void onSurfaceCreated(EGLConfig config) {
		Log.i(TAG, "onSurfaceCreated");
	}


    private void startTangoListener(){
        // Setting up the frame pair for interested callbacks
        ArrayList<TangoCoordinateFramePair> framePairs = new ArrayList<TangoCoordinateFramePair>();
        // Registers a single frame pair, whose pose events go to TangoEventListener.
        framePairs.add(new TangoCoordinateFramePair(2, 4));
        // Connecting tangoListener class to service
        tango.connectListener(framePairs, new TangoEventListener(ToolCardboardActivity.this));
    }

    /**
     * When unlocked, the move is added to position, e.g. (0, 0, 0) plus (1, 0, -2) gives (1, 0,
     * -2). When locked, position is left unchanged and the move goes to the scene's collision
     * check together with scale.
     */
    public void moveCamera(Vector3 newPos){
        if (!cameraLocked) {
            position = position.plus(newPos);
        }
        else {
            scene.checkCameraCollision(newPos, scale, 1, 3);
        }
    }

    /**
     * Passed to the collision check in moveCamera.
     */
    private Vector3 scale = new Vector3(2,2,2);

}
