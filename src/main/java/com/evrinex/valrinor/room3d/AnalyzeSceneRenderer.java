/*
 * Draws an editable room box over a background photo with jPCT, and lets touch gestures resize,
 * rotate and push it and slide a textured measuring tape across its walls. Server JSON read in
 * updateCubeAndRotation becomes the shared points array of back-wall corners. drawBackWall,
 * drawEdges and createWall build polylines and five wall meshes from that array; drag and
 * setRotation edit it, and redraw refreshes everything. The tape ends tapeP1 and tapeP2 and the
 * wall normal tapeNorm feed updateTape, updateTapeObject and updateScaleArrow. The frame buffer
 * from onSurfaceChanged must exist before any projection, and onDrawFrame handles touch events,
 * pending rebuilds and tape creation before it renders.
 */
package com.evrinex.valrinor.room3d;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.valrinor.AnalyzeActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.Scene;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.Utils3D;
import com.evrinex.valrinor.util.multitouch.TouchProcessor;
import com.valrinor.talvario.helpers.platform.PlatformCompat;
import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.GLSLShader;
import com.threed.jpct.IRenderHook;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.Polyline;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureInfo;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;

import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the GLSurfaceView renderer, so its callbacks run on the GL thread. It is also the
 * IRenderHook passed to setRenderHook for every wall mesh and the tape, so those objects draw with
 * the blending set in beforeRendering.
 */
public class AnalyzeSceneRenderer implements GLSurfaceView.Renderer, IRenderHook {
	/**
	 * Shared tolerance. findIntersectionOfLineWithPlane uses it for its parallel and in-plane
	 * tests, and wallAtPosition uses it as the signed-distance threshold that marks a point as on
	 * or past a wall boundary.
	 */
	public final float			EPSILON				= 0.1f;
	
	public float				m_angle				= 0;
	public final RGBColor		m_backColor			= new RGBColor(0, 0, 0, 0);
	public final RGBColor		white				= new RGBColor(255, 255, 255);

	public FrameBuffer			m_frameBuffer		= null;			// The main frame buffer
	/**
	 * Makes initWorld build the camera only once. onSurfaceChanged checks it so that a surface
	 * resize keeps the existing camera.
	 */
	public boolean				m_initialzed		= false;
	/**
	 * postBuild may set this from any thread. onDrawFrame consumes it on the GL thread: it
	 * rebuilds the camera, calls redraw, then clears the flag.
	 */
	public boolean				m_buildScene		= false;
	/**
	 * While true, onDrawFrame calls drawRealScaleArrows on every frame. That call only creates the
	 * tape mesh when tape is null, so repeated frames cost nothing.
	 */
	public boolean				inRealScaleActivity	= false;

	public final TouchProcessor	m_touch;
	public final World			m_world;

	/**
	 * Stored in onSurfaceChanged. beforeRendering and afterRendering use it, so hooked objects
	 * must not be rendered before the first surface change.
	 */
	public GL10					m_gl;						// used by the render hook
	/**
	 * Screen size read once in the constructor and never refreshed here. Edge reprojection and the
	 * on-screen tests compare projected points against it.
	 */
	public Point				mWindowSize;
	public final Activity		mActivity;
	/**
	 * The five wall meshes are created on the first drawEdges call and reused afterwards.
	 * wallAtPosition tells which wall a picking ray hit by comparing object identity with these
	 * fields.
	 */
	public Object3D				m_backWallSurface, m_topWallSurface, m_rightWallSurface, m_bottomWallSurface, m_leftWallSurface;
	public Polyline				m_poly;

	/**
	 * Each polyline joins one back-wall corner to its copy pushed along the back-wall normal in
	 * drawEdges. They are added to the world only in buildScene.
	 */
	public Polyline				m_tlPoly, m_trPoly, m_brPoly, m_blPoly;
	public SimpleVector[]		tlVertex, trVertex, brVertex, blVertex;
	/**
	 * updateScaleArrow and dragScaleArrow tell the three handles apart by their tags "top",
	 * "middle" and "bottom". updateScaleArrow also rotates and moves arrowText together with the
	 * middle handle.
	 */
	public View					topButton, midButton, bottomButton;
	public TextView				arrowText;
	
	/**
	 * Stays null until drawRealScaleArrows builds the mesh. removeRealScaleArrows sets it back to
	 * null, so the mesh is built again the next time the flag is raised.
	 */
	public Object3D tape = null;

	/**
	 * tapeCoords holds 36 floats, the x, y, z of 12 vertices. tapeTextureCoords holds 24 floats,
	 * one u, v pair for each of those vertices.
	 */
	public float[]				tapeCoords, tapeTextureCoords;
	/**
	 * Vertex positions mirrored from tapeCoords. updateTapeObject pushes them into the mesh, and
	 * updateScaleArrow averages them to find the ends of the tape.
	 */
	public SimpleVector[] tapeVector = new SimpleVector[12];
	/**
	 * tapeP1 is the end near the base and tapeP2 the far end. Because jPCT's y axis points down,
	 * tapeP2 has the smaller y and is the one the "top" handle moves.
	 */
	public SimpleVector				tapeP1, tapeP2;
	/**
	 * Normal of the wall plane the tape lies on. Drags intersect the pointer ray with the plane
	 * through the dragged point and this normal, and updateTape uses it to find the tape's width
	 * direction.
	 */
	public SimpleVector				tapeNorm;

	/**
	 * Stays WallNone until initTapeToDefault places the tape on the back wall. dragScaleArrow
	 * treats WallNone as a request to place the tape first.
	 */
	public WallSide			currentSide		= WallSide.WallNone;
	/**
	 * Tape length chosen when the tape is placed. dragScaleArrow reuses it when the tape jumps to
	 * another wall.
	 */
	public float				cubeInitHeight	= 0;
	public enum					WallSide {
		WallNone, WallLeft, WallFront, WallRight, WallFloor, WallCeilling
	}

	/**
	 * Captures the screen size at construction time. Everything that needs the GL surface is
	 * deferred to onSurfaceChanged and onDrawFrame.
	 */
	public AnalyzeSceneRenderer (Activity ctx, World world, TouchProcessor touch) {
		m_world = world;
		m_touch = touch;
		mActivity = ctx;
		mWindowSize = PlatformCompat.current().getScreenSize(ctx);
	}

	/**
	 * Only raises a flag, so the camera and geometry are rebuilt on the next frame on the GL
	 * thread.
	 */
	public void postBuild () {
		m_buildScene = true;
	}

	public FrameBuffer getFrameBuffer () {
		return m_frameBuffer;
	}

	/**
	 * Index 4 is a separate copy of index 0 that closes the polyline loop. Edits that move
	 * points[0] also move points[4] so the outline stays closed.
	 */
	public SimpleVector[]	points	= new SimpleVector[5];	// back wall corners: TL TR BR BL, then TL again

	/**
	 * Last JSON accepted by updateCubeAndRotation, so that a later call with null replays it.
	 */
	public JSONObject		oldData	= null;

	/**
	 * The clipping planes are set on every call, but the camera is set up only on the first. With
	 * no cached direction or up vector and no orientation from analysis, the camera is rotated
	 * about X and Z by sensor orientation entries 1 and 2, and the result is cached. Otherwise the
	 * cached orientation is applied. If neither source exists, the camera keeps its default
	 * orientation.
	 */
	public final void initWorld (Runnable r) {

		m_world.setClippingPlanes(1, 10000);

		if (m_initialzed) {
			return;
		}

		m_world.newCamera();
		Camera camera = m_world.getCamera();
		// Widens the allowed FOV range to 10°–170° before the FOV is set from AppCache, because
		// the camera clamps FOV values to its limits.
		camera.setFOVLimits(camera.convertDEGAngleIntoFOV(10), camera.convertDEGAngleIntoFOV(170));
		camera.moveCamera(4, 10);
		if ((AppCache.getCameraDirection() == null || AppCache.getCameraUp() == null) && !AppCache.orientationFromAnalysis) {
			if (AppCache.getOrientantion() != null) {
				SimpleVector cameraStable = new SimpleVector();
				cameraStable.x = AppCache.getOrientantion()[1];
				cameraStable.z = AppCache.getOrientantion()[2];
				camera.rotateCameraAxis(new SimpleVector(1.0f, 0.0f, 0.0f), cameraStable.x);
				camera.rotateCameraAxis(new SimpleVector(0.0f, 0.0f, 1.0f), -cameraStable.z);
				AppCache.setCameraDirection(camera.getDirection());
				AppCache.setCameraUp(camera.getUpVector());
			}
		} else {
			camera.setOrientation(AppCache.getCameraDirection(), AppCache.getCameraUp());
		}
		
		// AppCache holds both FOVs in radians; updateCubeAndRotation computes them from the
		// server's vertical FOV.
		camera.setYFOV(camera.convertRADAngleIntoFOV(AppCache.vFOV));
		camera.setFOV(camera.convertRADAngleIntoFOV(AppCache.hFOV));

		Log.e("SCENE3D", "FOV h:" + camera.getFOV() + " v:" + camera.getYFOV());
		
		m_initialzed = true;
		
		if (points == null) {
			resetCubeToDefault();
		}

	}

	/**
	 * Default back wall: 20 units wide and 17 tall at depth z = 65. Its top edge is at y = -17
	 * because the y axis points down, so the top-left corner is (-10, -17, 65) and the
	 * bottom-right corner is (10, 0, 65).
	 */
	public void resetCubeToDefault () {
		points[0] = new SimpleVector(-10, -17, 65);
		points[1] = new SimpleVector(10, -17, 65);
		points[2] = new SimpleVector(10, 0, 65);
		points[3] = new SimpleVector(-10, 0, 65);
		points[4] = new SimpleVector(points[0]);
	}

	/**
	 * The 12 template vertices set here are overwritten by updateTape; the loop mainly makes sure
	 * every slot holds a vector. The tape is placed only when both bottom corners project to the
	 * screen. If they do not, the tape state, currentSide and the flag are left unchanged.
	 */
	public void initTapeToDefault () {
		tapeCoords = new float[12 * 3];

		tapeTextureCoords = new float[] {0.5f, 0f, 0.5f, 0.5f, 1f, 0f, 1f, 0.5f, 0f, 0.5f, 0f, 1f, 1f, 0.5f, 1f, 1f, 0f, 0f, 0f, 0.5f, 0.5f, 0f, 0.5f, 0.5f};
		for (int i = 0; i < 12; i++) {
			tapeVector[i] = new SimpleVector();
		}
		tapeVector[0].set(-0.5f, 0f, 0.0f);
		tapeVector[1].set(0.5f, 0f, 0.0f);
		tapeVector[2].set(-0.5f, -1f, 0.0f);
		tapeVector[3].set(0.5f, -1f, 0.0f);
		tapeVector[4].set(-0.5f, -1f, 0.0f);
		tapeVector[5].set(0.5f, -1f, 0.0f);
		tapeVector[6].set(-0.5f, -13f, 0.0f);
		tapeVector[7].set(0.5f, -13f, 0.0f);
		tapeVector[8].set(-0.5f, -13f, 0.0f);
		tapeVector[9].set(0.5f, -13f, 0.0f);
		tapeVector[10].set(-0.5f, -14f, 0.0f);
		tapeVector[11].set(0.5f, -14f, 0.0f);

		// Refills the corners if the back wall has not been set yet, since both bottom corners are
		// projected next.
		if (points[3] == null || points[2] == null) {
			resetCubeToDefault();
		}

		// Projection needs m_frameBuffer from onSurfaceChanged. It returns null for a point the
		// camera cannot project, and that case skips placement.
		SimpleVector pp3 = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[3]);
		SimpleVector pp2 = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[2]);

		if (pp2 != null && pp3 != null) {

			// Chooses the right-hand corner when both corners fit horizontally, or when the left
			// corner lies off the left edge. Example on a 1080-wide screen: bottom-left at x = 200
			// and bottom-right at x = 900 gives the right branch; bottom-right at x = 1200 gives
			// the left branch.
			if ((pp3.x > 0 && pp2.x < mWindowSize.x) || pp3.x < 0) {

				// These are the points where the right edge of the back wall crosses the planes
				// through the top and bottom screen borders, which mark the visible part of that
				// edge.
				SimpleVector innerRightUp = findEdgeOfLine(points[2], points[1], 1);
				SimpleVector innerRightDown = findEdgeOfLine(points[1], points[2], 2);

				// cubeRightVector is the unit vector from bottom-left to bottom-right. Crossing
				// the up axis with it gives a horizontal normal to the back wall, which becomes
				// tapeNorm.
				SimpleVector cubeRightVector = points[2].calcSub(points[3]).normalize();
				tapeNorm = new SimpleVector(0, 1, 0).calcCross(cubeRightVector).normalize();

				// step back from points[2] along the cube's right vector
				cubeRightVector.scalarMul(2f);
				SimpleVector tapeBase = points[2].calcSub(cubeRightVector);

				// When the bottom-left corner projects below the screen, the base moves to where
				// the edge meets the bottom-border plane, shifted by -5 in x and then by 2 units
				// along the right vector, so that the base stays visible.
				if (pp3.y > mWindowSize.y) {
					innerRightDown.x -= 5;
					tapeBase = innerRightDown.calcAdd(cubeRightVector);
				}

				// The smallest of four lengths along the edge, so the tape never exceeds the
				// visible part of the edge. Example: an edge 17 units long clipped by the screen
				// to 12 visible units gives a height of at most 12.
				cubeInitHeight = Math.min(Math.min(points[2].distance(points[1]), innerRightDown.distance(innerRightUp)), Math.min(points[2].distance(innerRightUp), points[1]
						.distance(innerRightDown)));

				// Negative y is up, so with a height of 12, tapeP1 sits 0.12 above the base and
				// tapeP2 sits 12 above it.
				tapeP1 = tapeBase.calcAdd(new SimpleVector(0, -cubeInitHeight * 0.01, 0));
				tapeP2 = tapeBase.calcAdd(new SimpleVector(0, -cubeInitHeight * 1, 0));

			} else {

				// Mirror of the right-hand branch. It uses the left edge and steps inward from the
				// bottom-left corner along the right vector.
				SimpleVector innerLeftUp = findEdgeOfLine(points[3], points[0], 1);
				SimpleVector innerLeftDown = findEdgeOfLine(points[0], points[3], 2);

				SimpleVector cubeRightVector = points[2].calcSub(points[3]).normalize();
				tapeNorm = new SimpleVector(0, 1, 0).calcCross(cubeRightVector).normalize();

				// step forward from points[3] along the cube's right vector
				cubeRightVector.scalarMul(2f);
				SimpleVector tapeBase = points[3].calcAdd(cubeRightVector);

				if (pp3.y > mWindowSize.y) {
					tapeBase = innerLeftDown.calcAdd(cubeRightVector);
				}

				cubeInitHeight = Math.min(Math.min(points[3].distance(points[0]), innerLeftDown.distance(innerLeftUp)), Math.min(points[3].distance(innerLeftUp), points[0]
						.distance(innerLeftDown)));

				tapeP1 = tapeBase.calcAdd(new SimpleVector(0, -cubeInitHeight * 0.01, 0));
				tapeP2 = tapeBase.calcAdd(new SimpleVector(0, -cubeInitHeight * 1, 0));
			}

			// updateTape must fill tapeCoords before the next frame, because drawRealScaleArrows
			// builds the mesh from that array once the flag is set.
			inRealScaleActivity = true;

			currentSide = WallSide.WallFront;

			updateTape();
		}

	}

	/**
	 * Builds the plane through the camera and the top screen border (unit 1) or the bottom screen
	 * border (unit 2), then returns where the line from point1 to point2 meets it. Only units 1
	 * and 2 yield points.
	 */
	public final SimpleVector findEdgeOfLine (SimpleVector point1, SimpleVector point2, int unit) {

		SimpleVector camPos = m_world.getCamera().getPosition();

		SimpleVector p1, p2, p3;

		switch (unit) {
			case 1:
				p1 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, 0, 0, 1);
				p2 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, mWindowSize.x, 0, 1);
				p3 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, 0, 0, 2);
				break;

			case 2:
				p1 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, 0, mWindowSize.y, 1);
				p2 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, mWindowSize.x, mWindowSize.y, 1);
				p3 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, 0, mWindowSize.y, 2);
				break;

			default:
				p1 = null;
				p2 = null;
				p3 = null;
				break;

		}

		// The reprojected points are relative to the camera, so their differences give the plane
		// normal without camPos. The plane's anchor point needs camPos added to lie in world
		// space.
		SimpleVector norm = (p2.calcSub(p1)).calcCross(p3.calcSub(p1)).normalize();
		return findIntersectionOfLineWithPlane(point1, point2, p1.calcAdd(camPos), norm);
	}

	/**
	 * Creates the back-wall outline, the edge polylines and the wall meshes and adds them to the
	 * world. redraw calls it only while m_poly is null, so it runs once.
	 */
	public void buildScene () {

		drawBackWall(false);
		m_world.addPolyline(m_poly);

		drawEdges(false);
		m_world.addPolyline(m_tlPoly);
		m_world.addPolyline(m_trPoly);
		m_world.addPolyline(m_brPoly);
		m_world.addPolyline(m_blPoly);

		drawRotateButtons();

	}

	/**
	 * Delegates with angle 0. A null argument is logged here and then falls back to oldData in the
	 * overload.
	 */
	public void updateCubeAndRotation (JSONObject data) {
		if (data == null)
			Log.e("SCENE3D", "JSON null in cube");
		updateCubeAndRotation(data, 0);
	}

	/**
	 * A null argument replays oldData, or does nothing when no data has arrived yet. Non-null data
	 * replaces oldData before it is parsed.
	 */
	public final void updateCubeAndRotation (JSONObject data, float angleOfRotation) {

		if (data == null) {
			if (oldData == null) return;
			data = oldData;
		} else {
			oldData = data;
		}
		Log.e("SCENE3D", "json " + data.toString());
		
		// optDouble returns the given default when a key is missing or not numeric. vFOV is in
		// degrees, as the toRadians calls below show.
		float hFOV = (float) data.optDouble("Horizontal-FOV", 61.92751312255859f);
		float vFOV = (float) data.optDouble("Vertical-FOV", 39.59775543212891f);
		
		
		// The background bitmap and m_frameBuffer must both exist here, because their sizes feed
		// the Scene FOV conversion.
		Bitmap bit = AppCache.getCurrentBackgroundBitmap();
		float bitWidth = (float) bit.getWidth();
		float bitHeight = (float) bit.getHeight();
		// both FOVs are derived from the server's vertical FOV
		AppCache.hFOV = Scene.hFOVFromFrameToImage((float)Math.toRadians(vFOV), bitWidth, bitHeight,
				m_frameBuffer.getWidth(), m_frameBuffer.getHeight(), "1.2");
		
		AppCache.vFOV = Scene.vFOVFromFrameToImage((float)Math.toRadians(vFOV), bitWidth, bitHeight,
				m_frameBuffer.getWidth(), m_frameBuffer.getHeight(), "1.2");		
		
		Log.e("SCENE3D", "FOV h:" + hFOV + " v:" + vFOV);			

		SimpleVector tempCubeBottomLeft, tempCubeBottomRight, tempCubeTopRight, tempCubeTopLeft;

		// optDouble without a default yields NaN for a missing coordinate, so an incomplete corner
		// object gives NaN coordinates.
		JSONObject cubePoint = (JSONObject) data.opt("Back-Wall-3D-Bot-Left");
		tempCubeBottomLeft = new SimpleVector((float) cubePoint.optDouble("x"), (float) cubePoint.optDouble("y"), (float) cubePoint.optDouble("z"));
		cubePoint = (JSONObject) data.opt("Back-Wall-3D-Bot-Right");
		tempCubeBottomRight = new SimpleVector((float) cubePoint.optDouble("x"), (float) cubePoint.optDouble("y"), (float) cubePoint.optDouble("z"));
		cubePoint = (JSONObject) data.opt("Back-Wall-3D-Top-Right");
		tempCubeTopRight = new SimpleVector((float) cubePoint.optDouble("x"), (float) cubePoint.optDouble("y"), (float) cubePoint.optDouble("z"));
		cubePoint = (JSONObject) data.opt("Back-Wall-3D-Top-Left");
		tempCubeTopLeft = new SimpleVector((float) cubePoint.optDouble("x"), (float) cubePoint.optDouble("y"), (float) cubePoint.optDouble("z"));

		// Reorders the corners into the layout of points: top-left, top-right, bottom-right,
		// bottom-left, then a copy of top-left.
		SimpleVector[] tempPoints = new SimpleVector[5];

		tempPoints[0] = tempCubeTopLeft;
		tempPoints[1] = tempCubeTopRight;
		tempPoints[2] = tempCubeBottomRight;
		tempPoints[3] = tempCubeBottomLeft;
		tempPoints[4] = new SimpleVector(tempCubeTopLeft);

		Matrix rotationMatrixFromJSON = getRotationMatrixFromJSONData(data);
		rotationMatrixFromJSON = Utils3D.flipMatrixAlongXaxis(rotationMatrixFromJSON);

		// Rotating the down axis by the server matrix gives the rotated down direction that
		// getHeadingDirectionForMatrix combines with the transposed matrix.
		SimpleVector vecDown = new SimpleVector(0, -1, 0);
		vecDown.matMul(rotationMatrixFromJSON);

		// For a pure rotation the transpose is the inverse. The copy stored in AppCache is also
		// rotated a quarter turn about Z, and the unrotated transpose is kept for the heading.
		rotationMatrixFromJSON = rotationMatrixFromJSON.transpose();
		Matrix m = new Matrix(rotationMatrixFromJSON);
		m.rotateZ((float) Math.PI / 2);
		
		AppCache.setRotationMatrix(m);
		AppCache.setServerVFOV(vFOV);
		
		float heading = Utils3D.getHeadingDirectionForMatrix(rotationMatrixFromJSON, vecDown, true);

		// Converts each server corner into scene space. It mirrors x, shifts y by 1, turns 180°
		// about X (which negates y and z), turns about Y by -heading, and scales by 10. Example
		// with heading 0: (1, 0.5, 3) becomes (-1, 1.5, 3), then (-1, -1.5, -3), then (-10, -15,
		// -30).
		for (int i = 0; i < 5; i++) {
			tempPoints[i].x = -tempPoints[i].x;
			tempPoints[i].y += 1;
			tempPoints[i].rotateX((float) Math.PI);
			tempPoints[i].rotateY(-heading);
			tempPoints[i].scalarMul(10);

		}

		// Squares the wall. Each top corner takes the x and z of the bottom corner below it,
		// top-right takes top-left's y, and bottom-right takes bottom-left's y. The result is a
		// vertical rectangle with level top and bottom edges.
		tempPoints[0].x = tempPoints[3].x;
		tempPoints[0].z = tempPoints[3].z;
		tempPoints[1].x = tempPoints[2].x;
		tempPoints[1].z = tempPoints[2].z;
		tempPoints[1].y = tempPoints[0].y;
		tempPoints[2].y = tempPoints[3].y;
		// clone copies only the array, so points shares the vector objects built above.
		points = tempPoints.clone();

		// Keeps independent copies of the corners as a snapshot. Later drags change points but not
		// this snapshot, which wallAtPosition and setRotation read.
		AppCache.setTempCubeBackWall(new SimpleVector[5]);
		for (int i = 0; i < 5; i++) {
			AppCache.getTempCubeBackWall()[i] = new SimpleVector(points[i]);
		}

		rotationMatrixFromJSON = rotationMatrixFromJSON.transpose();
		rotationMatrixFromJSON.rotateZ(-(float) Math.PI / 2);
		rotationMatrixFromJSON = rotationMatrixFromJSON.transpose();
		rotationMatrixFromJSON.rotateX(-(float) Math.PI / 2);
		rotationMatrixFromJSON = rotationMatrixFromJSON.transpose();
		float[] R2 = new float[16];
		SensorManager.remapCoordinateSystem(rotationMatrixFromJSON.getDump(), SensorManager.AXIS_Z, SensorManager.AXIS_MINUS_X, R2);
		float[] o = new float[3];

		SensorManager.getOrientation(R2, o);		
		// Makes initWorld keep the cached camera orientation instead of sensor angles.
		// updateCamera then reads the FOVs stored above, so this order matters.
		AppCache.orientationFromAnalysis = true;
		updateCamera();
		((AnalyzeActivity) mActivity).updateParent();
		redraw();

	}

	/**
	 * Reads nine values as a row-major 3×3 rotation inside a 4×4 matrix. Each missing or
	 * non-numeric entry falls back to the matching identity value, so an empty array yields the
	 * identity matrix.
	 */
	public final Matrix getRotationMatrixFromJSONData (JSONObject data) {
		JSONArray rotationMatrixArray = data.optJSONArray("Rotation-Matrix");

		Matrix rotationMatrixFromJSON = new Matrix();

		rotationMatrixFromJSON.setRow(0, (float) rotationMatrixArray.optDouble(0, 1), (float) rotationMatrixArray.optDouble(1, 0), (float) rotationMatrixArray.optDouble(2, 0),
				0);
		rotationMatrixFromJSON.setRow(1, (float) rotationMatrixArray.optDouble(3, 0), (float) rotationMatrixArray.optDouble(4, 1), (float) rotationMatrixArray.optDouble(5, 0),
				0);
		rotationMatrixFromJSON.setRow(2, (float) rotationMatrixArray.optDouble(6, 0), (float) rotationMatrixArray.optDouble(7, 0), (float) rotationMatrixArray.optDouble(8, 1),
				0);
		rotationMatrixFromJSON.setRow(3, 0, 0, 0, 1);

		return rotationMatrixFromJSON;
	}

	/**
	 * The first call creates a white outline 5 wide from points, and later calls only update its
	 * vertices. The update path needs the outline to exist, which redraw ensures through
	 * buildScene.
	 */
	public final void drawBackWall (boolean isUpdate) {

		if (!isUpdate) {
			if (points == null) {
				resetCubeToDefault();
			}
			m_poly = new Polyline(points, white);
			m_poly.setWidth(5);
		} else {
			m_poly.update(points);
		}
	}

	/**
	 * Returns the unit vector (b - origin) × (a - origin). Swapping a and b flips its direction.
	 * drag relies on this order to decide which way the back wall moves.
	 */
	public final SimpleVector calcNormal (SimpleVector a, SimpleVector b, SimpleVector origin) {
		SimpleVector ab = new SimpleVector(b);
		ab.sub(origin);
		SimpleVector aa = new SimpleVector(a);
		aa.sub(origin);
		return ab.calcCross(aa).normalize();
	}

	/**
	 * Clears the flag first so onDrawFrame does not rebuild the tape. Exceptions from removal are
	 * swallowed, and tape ends up null either way.
	 */
	public void removeRealScaleArrows () {
		try {
			inRealScaleActivity = false;
			m_world.removeObject(tape);
			tape = null;
		} 
		catch (Exception ex) {}
	}
	
	/**
	 * Builds the tape mesh once from tapeCoords, so initTapeToDefault or updateTape must have
	 * filled that array. The texture is registered once in the shared TextureManager under its
	 * lock. compile(true, false) makes the mesh dynamic with changeable UVs, which
	 * updateTapeObject needs.
	 */
	public void drawRealScaleArrows () {
		if (tape == null) {
			// load texture....
			
			TextureManager txtMngr = TextureManager.getInstance();
			synchronized (txtMngr) {
				if (!txtMngr.containsTexture("scale_arrows")) {
					
					Bitmap text1 = BitmapFactory.decodeStream(mActivity.getResources().openRawResource(R.drawable.scale_arrows));
					txtMngr.addTexture("scale_arrows", addTexture(txtMngr, text1));
				}
			}
		
			// Three quads of two triangles each, over vertices 0–3, 4–7 and 8–11. This gives
			// polygons 0 to 5, where 2 and 3 form the middle quad.
			int[] tIndex = new int[] { 0, 1, 2, 1, 3, 2, 4, 5, 6, 5, 7, 6, 8, 9, 10, 9, 11, 10 };

			
			int textureID = txtMngr.getTextureID("scale_arrows");
			tape = new Object3D(tapeCoords, tapeTextureCoords, tIndex, textureID);
			tape.setRenderHook(this);
			tape.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
			tape.compile(true, false);
			m_world.addObject(tape);
			updateTapeObject();
		}
		
		
	}
	
	/**
	 * Builds three quads along the tape from tapeP1 to tapeP2: a start cap from tapeP1 to Q2, a
	 * middle strip from Q2 to Q4, and an end cap from Q4 to tapeP2. Each cap is as long as the
	 * tape is wide. Width depends on the depth of the tape's midpoint: |z| / 10 up to |z| = 10,
	 * log10|z| beyond that. Both formulas give 1 at z = 10; z = 5 gives 0.5 and z = 50 gives about
	 * 1.7.
	 */
	public final void updateTape () {
		SimpleVector tempL = tapeP2.calcSub(tapeP1);
		SimpleVector tempM = tapeP1.calcAdd(tapeP2);
		tempM.scalarMul(0.5f);
		float rate = 1f;
		float tempWidth;
		if (Math.abs(tempM.z) <= 10) {
			tempWidth = (float) Math.abs(tempM.z) / 10f * rate;
		} else {
			
			tempWidth = (float)( (float) (Math.log10(Math.abs(tempM.z))) * rate);
		}
		// tempL lies in the wall and tapeNorm is normal to it, so their cross product is the
		// in-plane direction across the tape. It is scaled to half the width and negated.
		SimpleVector tempH = tempL.calcCross(tapeNorm).normalize();
		tempH.scalarMul(tempWidth / 2f);

		tempH.scalarMul(-1f);

		// Q2 lies one width in from tapeP1 and Q4 one width in from tapeP2. They bound the middle
		// strip between the two caps.
		SimpleVector vector = tapeP2.calcSub(tapeP1).normalize();
		vector.scalarMul(tempWidth);
		SimpleVector Q2 = tapeP1.calcAdd(vector);
		SimpleVector Q4 = tapeP2.calcSub(vector);

		SimpleVector P2 = new SimpleVector(tempH);
		P2.scalarMul(-1f);

		SimpleVector P1 = tapeP1.calcAdd(tempH);
		SimpleVector P3 = tapeP1.calcAdd(P2);
		SimpleVector Q1 = tapeP2.calcAdd(tempH);
		SimpleVector Q3 = tapeP2.calcAdd(P2);

		SimpleVector R2 = Q2.calcAdd(tempH);
		SimpleVector R4 = Q2.calcAdd(P2);

		SimpleVector S2 = Q4.calcAdd(tempH);
		SimpleVector S4 = Q4.calcAdd(P2);

		// Vertices come in pairs across the tape (P1/P3, R2/R4, S2/S4, Q1/Q3). R and S pairs are
		// written twice so neighbouring quads do not share vertices and can carry separate UVs.
		tapeCoords[0] = P1.x;
		tapeCoords[1] = P1.y;
		tapeCoords[2] = P1.z;

		tapeCoords[3] = P3.x;
		tapeCoords[4] = P3.y;
		tapeCoords[5] = P3.z;
		tapeCoords[6] = R2.x;
		tapeCoords[7] = R2.y;
		tapeCoords[8] = R2.z;
		tapeCoords[9] = R4.x;
		tapeCoords[10] = R4.y;
		tapeCoords[11] = R4.z;
		tapeCoords[12] = R2.x;
		tapeCoords[13] = R2.y;
		tapeCoords[14] = R2.z;
		tapeCoords[15] = R4.x;
		tapeCoords[16] = R4.y;
		tapeCoords[17] = R4.z;
		tapeCoords[18] = S2.x;
		tapeCoords[19] = S2.y;
		tapeCoords[20] = S2.z;
		tapeCoords[21] = S4.x;
		tapeCoords[22] = S4.y;
		tapeCoords[23] = S4.z;
		tapeCoords[24] = S2.x;
		tapeCoords[25] = S2.y;
		tapeCoords[26] = S2.z;
		tapeCoords[27] = S4.x;
		tapeCoords[28] = S4.y;
		tapeCoords[29] = S4.z;

		tapeCoords[30] = Q1.x;
		tapeCoords[31] = Q1.y;
		tapeCoords[32] = Q1.z;

		tapeCoords[33] = Q3.x;
		tapeCoords[34] = Q3.y;
		tapeCoords[35] = Q3.z;

		

		// Sets the u coordinate at the far end of the middle strip so the arrow pattern repeats in
		// proportion to its length. Example: tape length 12 and width 1.7 give a strip of 8.6 and
		// a repeat of 8.6 / 3.4 ≈ 2.5.
		tapeTextureCoords[12] = tapeTextureCoords[14] = Q2.distance(Q4) / (tempWidth * 2f);

		// Copies the final positions into tapeVector for the vertex controller and for
		// updateScaleArrow.
		tapeVector[0] = new SimpleVector(tapeCoords[0], tapeCoords[1], tapeCoords[2]);
		tapeVector[1] = new SimpleVector(tapeCoords[3], tapeCoords[4], tapeCoords[5]);
		tapeVector[2] = new SimpleVector(tapeCoords[6], tapeCoords[7], tapeCoords[8]);
		tapeVector[3] = new SimpleVector(tapeCoords[9], tapeCoords[10], tapeCoords[11]);
		tapeVector[4] = new SimpleVector(tapeCoords[12], tapeCoords[13], tapeCoords[14]);
		tapeVector[5] = new SimpleVector(tapeCoords[15], tapeCoords[16], tapeCoords[17]);
		tapeVector[6] = new SimpleVector(tapeCoords[18], tapeCoords[19], tapeCoords[20]);
		tapeVector[7] = new SimpleVector(tapeCoords[21], tapeCoords[22], tapeCoords[23]);
		tapeVector[8] = new SimpleVector(tapeCoords[24], tapeCoords[25], tapeCoords[26]);
		tapeVector[9] = new SimpleVector(tapeCoords[27], tapeCoords[28], tapeCoords[29]);
		tapeVector[10] = new SimpleVector(tapeCoords[30], tapeCoords[31], tapeCoords[32]);
		tapeVector[11] = new SimpleVector(tapeCoords[33], tapeCoords[34], tapeCoords[35]);
		
	}
	
	    
	/**
	 * Recomputes the geometry, copies the middle-strip UVs into polygons 2 and 3, and pushes the
	 * 12 positions through a GridVertexController that is applied once and removed. touch marks
	 * the object changed. With tape still null, the resulting exception is caught and printed.
	 */
	public final void updateTapeObject(){
		try {
			updateTape();
			// Polygon 2 is the triangle (4, 5, 6), so it takes the UVs at offsets 8–13. Polygon 3
			// is (5, 7, 6), so it takes offsets 10–11, 14–15 and 12–13.
			TextureInfo ti = new TextureInfo(tape.getPolygonManager().getPolygonTexture(2),
					tapeTextureCoords[8], tapeTextureCoords[9], tapeTextureCoords[10], tapeTextureCoords[11], tapeTextureCoords[12], tapeTextureCoords[13]);
			tape.getPolygonManager().setPolygonTexture(2, ti);
			ti = new TextureInfo(tape.getPolygonManager().getPolygonTexture(3),
					tapeTextureCoords[10], tapeTextureCoords[11], tapeTextureCoords[14], tapeTextureCoords[15], tapeTextureCoords[12], tapeTextureCoords[13]);
			tape.getPolygonManager().setPolygonTexture(3, ti);

			GridVertexController gvc = new GridVertexController();
			SimpleVector[] sv = new SimpleVector[12];
			sv[0] = tapeVector[0];
			sv[1] = tapeVector[1];
			sv[2] = tapeVector[2];
			sv[3] = tapeVector[3];
			sv[4] = tapeVector[4];
			sv[5] = tapeVector[5];
			sv[6] = tapeVector[6];
			sv[7] = tapeVector[7];
			sv[8] = tapeVector[8];
			sv[9] = tapeVector[9];
			sv[10] = tapeVector[10];
			sv[11] = tapeVector[11];
			gvc.setPoints(sv);

			tape.getMesh().setVertexController(gvc, true);
			tape.getMesh().applyVertexController();
			tape.getMesh().removeVertexController();
			tape.touch();
                } catch (Exception e) {
			e.printStackTrace();
                }

		
	}

	/**
	 * The normal is (bottom-right - bottom-left) × (top-left - bottom-left), scaled to 200. The
	 * back wall is built before the corner copies are moved; then each copy is pushed along the
	 * normal to make the far ends of the four side walls and the edge polylines.
	 */
	public final void drawEdges (boolean isUpdate) {

		SimpleVector p0p2 = new SimpleVector(points[2]);
		p0p2.sub(points[3]);
		SimpleVector p0p1 = new SimpleVector(points[0]);
		p0p1.sub(points[3]);
		SimpleVector normal = (p0p2.calcCross(p0p1)).normalize();

		// With the default wall the normal is (0, 0, -1), so the corner copies land at z = -135,
		// toward and past the origin where the camera sits.
		normal.scalarMul(200);

		SimpleVector fbr = new SimpleVector(points[2]);// Back Right
		SimpleVector fbl = new SimpleVector(points[3]); // Back Left
		SimpleVector ful = new SimpleVector(points[0]); // Front Left
		SimpleVector fur = new SimpleVector(points[1]); // Front Right

		// Back Wall
		m_backWallSurface = createWall(ful, fur, fbr, fbl, m_backWallSurface);

		fbr.add(normal);
		fbl.add(normal);
		ful.add(normal);
		fur.add(normal);

		// Top Wall
		m_topWallSurface = createWall(fur, points[1], points[0], ful, m_topWallSurface);

		// Right Wall
		m_rightWallSurface = createWall(points[1], fur, fbr, points[2], m_rightWallSurface);

		// Bottom Wall
		m_bottomWallSurface = createWall(points[3], points[2], fbr, fbl, m_bottomWallSurface);
		// Left Wall
		m_leftWallSurface = createWall(ful, points[0], points[3], fbl, m_leftWallSurface);

		tlVertex = new SimpleVector[]{ points[0], ful };
		trVertex = new SimpleVector[]{ points[1], fur };
		brVertex = new SimpleVector[]{ points[2], fbr };
		blVertex = new SimpleVector[]{ points[3], fbl };

		// Creates the four edge polylines on the first call or when they are missing; otherwise
		// updates them in place.
		if (!isUpdate || m_tlPoly == null) {
			m_tlPoly = new Polyline(tlVertex, white);
			m_trPoly = new Polyline(trVertex, white);
			m_brPoly = new Polyline(brVertex, white);
			m_blPoly = new Polyline(blVertex, white);

			m_tlPoly.setWidth(5);
			m_trPoly.setWidth(5);
			m_brPoly.setWidth(5);
			m_blPoly.setWidth(5);

		} else {
			m_tlPoly.update(tlVertex);
			m_trPoly.update(trVertex);
			m_brPoly.update(brVertex);
			m_blPoly.update(blVertex);
		}

	}

	/**
	 * Builds a quad whose grid texture repeats every 10 units: heightSquare = |ful - fur| / 10 and
	 * widthSquare = |ful - fbl| / 10. Example: on the default back wall, ful to fur is 20, giving
	 * 2, and ful to fbl is 17, giving 1.7. Mesh and texture are created once. Later calls only
	 * reset UVs and vertex positions.
	 */
	public final Object3D createWall (SimpleVector ful, SimpleVector fur, SimpleVector fbr, SimpleVector fbl, Object3D someObj) {
		float boxSize = 10f;
		
		float heightSquare = ful.distance(fur) / boxSize;
		float widthSquare = ful.distance(fbl) / boxSize;
		Object3D tempObj = someObj;

		if (tempObj == null) {
		TextureManager txtMngr = TextureManager.getInstance();

			synchronized (txtMngr) {
				if (!txtMngr.containsTexture("wall_grid")) {
					Bitmap text1 = BitmapFactory.decodeStream(mActivity.getResources().openRawResource(R.drawable.wall_grid));
					txtMngr.addTexture("wall_grid", addTexture(txtMngr, text1));
				}
			}
			
			float[] tempCoords = new float[] { ful.x, ful.y, ful.z, fur.x, fur.y, fur.z, fbr.x, fbr.y, fbr.z, fbl.x, fbl.y, fbl.z };
			
			float[] tempTex = new float[] {	0.0f,0.0f,
												heightSquare,0.0f,
												heightSquare,widthSquare,
												0.0f,widthSquare,
			};
			// Triangles (0, 3, 2) and (0, 2, 1). The UVs set below for polygons 0 and 1 follow
			// this vertex order.
			int[] tIndex = new int[] { 0, 3, 2, 0, 2, 1 };

			int textureID = txtMngr.getTextureID("wall_grid");
			tempObj = new Object3D(tempCoords, tempTex, tIndex, textureID);

			tempObj.setRenderHook(this);
			tempObj.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
			tempObj.compile(true, false);
			m_world.addObject(tempObj);
		}
		
		TextureInfo ti = new TextureInfo(tempObj.getPolygonManager().getPolygonTexture(0), 0, 0, 0, widthSquare, heightSquare, widthSquare);
		tempObj.getPolygonManager().setPolygonTexture(0, ti);
		
		ti = new TextureInfo(tempObj.getPolygonManager().getPolygonTexture(1), 0, 0, heightSquare, widthSquare, heightSquare, 0);
		tempObj.getPolygonManager().setPolygonTexture(1, ti);

		GridVertexController gvc = new GridVertexController();
		// Positions are pushed even right after creation, so new and reused walls take the same
		// update path.
		gvc.setPoints(new SimpleVector[]{ful, fur, fbr, fbl});
		tempObj.getMesh().setVertexController(gvc, true);
		tempObj.getMesh().applyVertexController();
		tempObj.getMesh().removeVertexController();
		tempObj.touch();
		return tempObj;
	}
	/**
	 * Keeps the bitmap's alpha channel, then compresses the texture and enables 4 bpp to reduce
	 * texture memory.
	 */
	public final Texture addTexture(TextureManager manager, Bitmap texture) {
		Texture texture1 = new Texture(texture, true);
		texture1.setTextureCompression(true);
		texture1.compress();
		texture1.enable4bpp(true);
		return texture1;
	}
	
	/**
	 * Touch events go first and may edit points through drag. A pending rebuild and tape creation
	 * follow, then the clear, render and display. OutOfMemoryError ends the activity with result
	 * code 77. Other exceptions are printed, and the rest of that frame is skipped.
	 */
	@Override
	public void onDrawFrame (GL10 gl) {
		try {		
			m_touch.analyse();
			m_touch.sendEvents();

			if (m_buildScene) {
				updateCamera();
				redraw();
				m_buildScene = false;
			}
			
			if (inRealScaleActivity) {
				drawRealScaleArrows();
			}
			

			if (m_frameBuffer != null) {
				m_frameBuffer.clear(m_backColor);
				if (m_world != null) {
					m_world.renderScene(m_frameBuffer);
					m_world.draw(m_frameBuffer);
				}
				
				m_frameBuffer.display();
			}
		} catch (OutOfMemoryError ex) {
			mActivity.setResult(77);
			mActivity.finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public final SimpleVector getCenter (SimpleVector a, SimpleVector b) {
		return getCenter(a, b, 0.5f);
	}

	/**
	 * Returns (a + b) × rate, which is the midpoint only for rate 0.5. Rate 1 returns the plain
	 * sum.
	 */
	public final SimpleVector getCenter (SimpleVector a, SimpleVector b, float rate) {
		SimpleVector temp = new SimpleVector(a);
		temp.add(b);
		temp.scalarMul(rate);
		return temp;
	}

	/**
	 * Returns (a·scalarA + b·scalarB) / (scalarA + scalarB). Weights 2 and 1 give the point one
	 * third of the way from a to b.
	 */
	public SimpleVector getWeightedAverage (SimpleVector a, SimpleVector b, float scalarA, float scalarB) {
		SimpleVector aTemp = new SimpleVector(a);
		SimpleVector bTemp = new SimpleVector(b);
		aTemp.scalarMul(scalarA);
		bTemp.scalarMul(scalarB);
		aTemp.add(bTemp);

		aTemp.scalarMul(1f / (scalarA + scalarB));

		return aTemp;
	}

	/**
	 * Screen positions of the drag handles, keyed by id. A corner the camera cannot project maps
	 * to null. "el" and "er" lie one third of the way from a bottom corner toward the point where
	 * its edge polyline reaches z = 0, so drawEdges must have run first.
	 */
	public HashMap<String, SimpleVector> getArrowsCoordinates () {

		HashMap<String, SimpleVector> map = new HashMap<String, SimpleVector>();

		// Corners
		map.put("c1", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[0])); // c1 is top left
		map.put("c2", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[1])); // c2 is top right
		map.put("c3", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[2])); // c3 is bottom right
		map.put("c4", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[3])); // c4 is bottom left
		// Face arrows
		map.put("f1", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, getCenter(points[0], points[3]))); // left face arrow
		map.put("f2", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, getCenter(points[1], points[2]))); // right face arrow
		map.put("fb", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, getCenter(points[2], points[3]))); // bottom face arrow
		// Edge Buttons back wall

		// left side
		SimpleVector intersectionPoint = zIntersection(blVertex[0], blVertex[1], 0f);
		map.put("el", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, getWeightedAverage(blVertex[0], intersectionPoint, 2, 1)));

		// right side
		intersectionPoint = zIntersection(brVertex[0], brVertex[1], 0f);
		map.put("er", Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, getWeightedAverage(brVertex[0], intersectionPoint, 2, 1)));

		return map;
	}

	/**
	 * Running sum of every angle applied by setRotation; it is only logged.
	 */
	public float	totalAngle	= 0;

	/**
	 * Rotates the back wall about a vertical axis through a pivot. With an empty lastPress, the
	 * pivot is the current bottom-left corner when its snapshot projects inside the display,
	 * otherwise the bottom-right corner under the same test, otherwise the origin. "f1" pivots on
	 * bottom-left, "f2" on bottom-right, and any other value uses the origin.
	 */
	public void setRotation (float angle, String lastPress) {

		totalAngle += angle;
		Log.e("SCENE3D", "cube angle:" + totalAngle);

		SimpleVector corner = new SimpleVector(0, 0, 0);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;
		if ("".equals(lastPress)) {

			SimpleVector p3 = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, AppCache.getTempCubeBackWall()[3]);
			if (p3 != null && p3.x >= 0 && p3.y >= 0 && p3.x < width && p3.y < height) {
				corner = new SimpleVector(points[3]);
			} else {
				SimpleVector p2 = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, AppCache.getTempCubeBackWall()[2]);
				if (p2 != null && p2.x >= 0 && p2.y >= 0 && p2.x < width && p2.y < height) {
					corner = new SimpleVector(points[2]);
				} else {
					corner = new SimpleVector(0, 0, 0);

				}

			}

		} else if ("f1".equals(lastPress) && points[3] != null) {
			corner = new SimpleVector(points[3]);

		} else if ("f2".equals(lastPress) && points[2] != null) {
			corner = new SimpleVector(points[2]);
		}

		SimpleVector delta = new SimpleVector(corner);
		delta.scalarMul(-1f);

		// Moves each corner to the pivot frame, turns it by -angle about Y, and moves it back.
		// Index 4 turns too, so the outline stays closed.
		for (SimpleVector j : points) {

			if (j != null) {
				j.add(delta);
				j.rotateY(-angle);
				j.add(corner);
			}

		}

		redraw();
	}


	/**
	 * Creates the scene on first use, then updates outlines, walls and rotate buttons from points.
	 * The posted UI task ends the server wait and shows the help screen once. All four edge
	 * indicators are refreshed last.
	 */
	public void redraw () {
		if (m_poly == null) {
			buildScene();
		}
		drawBackWall(true);
		drawEdges(true);
		drawRotateButtons();

		Log.e("SCENE3D", "redraw started");

		mActivity.runOnUiThread(new Runnable() {
			public void run () {

				ServerApiManager.getInstance().stopWaiting();
				if (mActivity instanceof AnalyzeActivity && ((AnalyzeActivity) mActivity).first) {
					((AnalyzeActivity) mActivity).showHelpScreen();
					((AnalyzeActivity) mActivity).first = false;
				}
			}
		});

		checkIfWallOutOfScreen(1);
		checkIfWallOutOfScreen(2);
		checkIfWallOutOfScreen(3);
		checkIfWallOutOfScreen(4);

	}

	/**
	 * Returns the point on the line from a to b at z = baseZ. Only x is interpolated; y is taken
	 * from a. Example: a = (-10, 0, 65), b = (-10, 0, -135) and baseZ 0 give t = 0.325 and the
	 * point (-10, 0, 0). When the line does not change in z, it returns the origin.
	 */
	public final SimpleVector zIntersection (SimpleVector a, SimpleVector b, float baseZ) {

		if (a.z == baseZ) return a;
		if (b.z == baseZ) return b;

		float deltaZ = b.z - a.z;
		float deltaX = b.x - a.x;

		if (deltaZ != 0) {
			return new SimpleVector(a.x + deltaX * (baseZ - a.z) / deltaZ, a.y, baseZ);
		}

		return new SimpleVector(0, 0, 0);
	}

	/**
	 * Flag that keeps drag from running twice at once. drag clears it while working and sets it
	 * back on every exit path.
	 */
	public boolean	test	= true;

	/**
	 * Casts a ray through the screen pixel from depth 10 to depth 10000 and intersects it with the
	 * plane through v0 with normal n.
	 */
	public final SimpleVector findIntersectionOfPointWithPlane(float clickX, float clickY, final SimpleVector v0, final SimpleVector n) {
		SimpleVector camPos = m_world.getCamera().getPosition();
		SimpleVector p1 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, (int) clickX, (int) clickY, 10).calcAdd(camPos);
		SimpleVector p2 = Interact2D.reproject2D3DWS(m_world.getCamera(), m_frameBuffer, (int) clickX, (int) clickY, 10000).calcAdd(camPos);

		if (p1 != null && p2 != null) {
			return findIntersectionOfLineWithPlane(p1, p2, v0, n);
		}

		return null;

	}

	/**
	 * Solves p1 + λ·d on the plane, with λ = ((v0 - p1)·n) / (d·n) and d the unit direction.
	 * Example: p1 at the origin, d = (0, 0, 1), plane z = 65 with n = (0, 0, -1) gives λ = 65 and
	 * the point (0, 0, 65). A near-parallel line returns p1 when p1 lies within EPSILON of the
	 * plane, and the zero vector otherwise.
	 */
	public final SimpleVector findIntersectionOfLineWithPlane (final SimpleVector p1, final SimpleVector p2, final SimpleVector v0, final SimpleVector n) {

		SimpleVector delta = p2.calcSub(p1).normalize();

		float dNan = delta.calcDot(n);
		if (Math.abs(dNan) < EPSILON) {// delta is parallel to the plane

			float den = n.calcDot(p1.calcSub(v0));
			if (Math.abs(den) < EPSILON) {// delta is in the plane
				return p1;
			}

			return new SimpleVector(0, 0, 0);// zero vector
		}

		float lambda = v0.calcSub(p1).calcDot(n) / delta.calcDot(n);

		delta.scalarMul(lambda);
		return p1.calcAdd(delta);
	}

	/**
	 * Places a handle view over its tape point. The ends are the averages of the first and last
	 * four vertices, which are the cap centres, with tapeP1 and tapeP2 as fallbacks when
	 * projection fails. "middle" also moves arrowText and sets the view's minimum width to 70% of
	 * the on-screen length. Below API 11 placement uses layout margins; otherwise it uses setX and
	 * setY, centred on the view. Exceptions are printed.
	 */
	@SuppressLint("NewApi")
	public void updateScaleArrow (View btn) {
		try {			
			
			SimpleVector tempTapeP1, tempTapeP2;
			if (tapeVector != null) {
				tempTapeP1 = tapeVector[0].calcAdd(tapeVector[1]).calcAdd(tapeVector[2]).calcAdd(tapeVector[3]);
				tempTapeP1.scalarMul(0.25f);
				
				tempTapeP2 = tapeVector[8].calcAdd(tapeVector[9]).calcAdd(tapeVector[10]).calcAdd(tapeVector[11]);
				tempTapeP2.scalarMul(0.25f);
			}
			else {
				tempTapeP1 = tapeP1;
				tempTapeP2 = tapeP2;
			}

			SimpleVector tp1_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tempTapeP1);
			SimpleVector tp2_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tempTapeP2);

			if (tp1_2D == null)
				tp1_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tapeP1);

			if (tp2_2D == null)
				tp2_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tapeP2);

			tp1_2D.z = 0;
			tp2_2D.z = 0;

			SimpleVector pos = new SimpleVector();
			if ("top".equals((String) btn.getTag())) {
				pos.set(tp2_2D);
			}
			if ("middle".equals((String) btn.getTag())) {

				SimpleVector tp3d = tapeP2.calcAdd(tapeP1);
				tp3d.scalarMul(0.5f);

				SimpleVector screenpos = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tp3d);

				pos = tp1_2D.calcAdd(tp2_2D);
				pos.scalarMul(0.5f);
				midButton.setMinimumWidth((int) (tp1_2D.distance(tp2_2D) * 0.7));

				if (Build.VERSION.SDK_INT < 11) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					params.leftMargin = (int) pos.x;
					params.topMargin = (int) pos.y;
					arrowText.setLayoutParams(params);
				} else {
					arrowText.setX(pos.x);
					arrowText.setY(pos.y);
				}

			}

			if ("bottom".equals((String) btn.getTag())) {
				pos.set(tp1_2D);
			}

			if (Build.VERSION.SDK_INT < 11) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.leftMargin = (int) (pos.x - btn.getWidth() / 2f);
				params.topMargin = (int) (pos.y - btn.getHeight() / 2f);
				btn.setLayoutParams(params);
			} else {
				btn.setX(pos.x - btn.getWidth() / 2f);
				btn.setY(pos.y - btn.getHeight() / 2f);
			}

			if (Build.VERSION.SDK_INT >= 11) {
				SimpleVector scaleDir = new SimpleVector(1, 0, 0);
				// calcAngle gives an unsigned angle from 0 to π, and the y comparison supplies the
				// sign. Example: a vertical tape with tp2 200 px above tp1 gives 90°, negated to
				// -90°, and no flip because tp1.y is larger.
				float angle = (float) Math.toDegrees(-(tp2_2D.calcSub(tp1_2D).calcAngle(scaleDir)));
				if (tp1_2D.y < tp2_2D.y) angle *= -1;

				btn.setRotation(angle);
				arrowText.setRotation(angle);
			}

			btn.postInvalidate();
			arrowText.postInvalidate();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Places the tape on the first call. Otherwise delta moves the dragged point to where the
	 * pointer ray meets its wall plane. When no hit is found, delta falls back to 0.05 times the
	 * screen deltas, applied horizontally along the wall and vertically.
	 */
	public void dragScaleArrow (float clickX, float clickY, float deltaX, float deltaY, View btn, double scale) {

		SimpleVector v0 = null;

		if (WallSide.WallNone == currentSide) {
			initTapeToDefault();
			return;
		}

		if ("top".equals((String) btn.getTag())) {
			v0 = tapeP2;
		} else if ("bottom".equals((String) btn.getTag())) {
			v0 = tapeP1;
		} else {
			v0 = tapeP1.calcAdd(tapeP2);
			v0.scalarMul(0.5f);
		}

		SimpleVector planeHit = findIntersectionOfPointWithPlane(clickX, clickY, v0, tapeNorm);
		SimpleVector delta;

		if (planeHit != null) delta = planeHit.calcSub(v0);
		else {
			delta = (new SimpleVector(0, -1, 0)).calcCross(tapeNorm).normalize();
			delta.scalarMul(deltaX * 0.05f);
			SimpleVector verticalDelta = new SimpleVector(0, 0.05f * deltaY, 0);
			delta = verticalDelta.calcAdd(delta);
		}

		SimpleVector tp1_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tapeP1);
		SimpleVector tp2_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tapeP2);

		if (tp1_2D == null || tp2_2D == null) {
			return;
		}

		tp1_2D.z = 0;
		tp2_2D.z = 0;

		WallSide wallAtNewPosition = null;
		WallSide wallAtNewPosition2 = null;
		WallSide edgeTopWallAtNewPosition = null;
		double wallEstimatedTopLength = 0;
		double wallEstimatedBottomLength = 0;

		float onScreenLength;

		boolean canChange = true;

		// An end handle first picks the wall under the finger. When it leaves the front wall onto
		// the ceiling or floor, vertical motion is dropped; onto a side wall, horizontal motion is
		// dropped. The wall is then rechecked geometrically, and a move that still lands off the
		// current wall is refused.
		if ("top".equals((String) btn.getTag()) || "bottom".equals((String) btn.getTag())) {
			SimpleVector anchor = null;
			SimpleVector tempHeight = null;
			if ("top".equals((String) btn.getTag())) {
				anchor = tapeP2;
				tempHeight = tapeP1;
			} else {
				anchor = tapeP1;
				tempHeight = tapeP2;
			}

			wallAtNewPosition = wallAtPosition(anchor.calcAdd(delta), null, null, currentSide, clickX, clickY);
			if (currentSide != wallAtNewPosition) {
				// if we are in wallFront check outer wall
				if (currentSide == WallSide.WallFront) {
					if (wallAtNewPosition == WallSide.WallCeilling || wallAtNewPosition == WallSide.WallFloor) {
						delta.y = 0;
					} else {
						delta.x = 0;
						delta.z = 0;
					}
					wallAtNewPosition = wallAtPosition(anchor.calcAdd(delta), null, null, currentSide, -1, -1);

				}
			}

			// Limit the tape: no shrinking below 100px on screen, no growing beyond 19.99 scaled units
			wallEstimatedTopLength = anchor.calcAdd(delta).distance(tempHeight) * 0.150f * scale;
			wallEstimatedBottomLength = tapeP1.distance(tapeP2) * 0.150f * scale;
			onScreenLength = tp1_2D.distance(tp2_2D);

			// Lengths are distance × 0.15 × scale. Example: with scale 10, a 12-unit tape reads
			// 18, so stretching it to 14 units (21 > 19.99) is blocked. Shrinking is blocked once
			// the tape is under 100 px on screen, a value measured before the move.
			if (currentSide != wallAtNewPosition) {
				canChange = false;
			} else {

				if (onScreenLength < 100 && wallEstimatedBottomLength >= wallEstimatedTopLength) canChange = false;

				if (wallEstimatedTopLength > 19.99 && wallEstimatedBottomLength <= wallEstimatedTopLength) canChange = false;

			}

			if (canChange) {

				anchor.add(delta);
			}

		}

		// A middle drag tests both moved ends geometrically. Each call also writes the new wall's
		// pivot and normal into the buffers passed in.
		if ("middle".equals((String) btn.getTag())) {

			SimpleVector tempMiddleTape = tapeP1.calcAdd(tapeP2);
			tempMiddleTape.scalarMul(0.5f);

			// find the walls under both ends of the moved tape

			SimpleVector wallRight = new SimpleVector();
			SimpleVector wallLeft = new SimpleVector();
			SimpleVector newDeltaToUpdated = new SimpleVector();
			SimpleVector newDeltaToUpdated2 = new SimpleVector();

			wallAtNewPosition2 = wallAtPosition(tapeP1.calcAdd(delta), newDeltaToUpdated, wallLeft, currentSide, -1, -1);
			wallAtNewPosition = wallAtPosition(tapeP2.calcAdd(delta), newDeltaToUpdated2, wallRight, currentSide,
					-1, -1);
			edgeTopWallAtNewPosition = wallAtPosition(planeHit, null, null, currentSide, clickX, clickY);

			tp1_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tapeP1.calcAdd(delta));
			tp2_2D = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, tapeP2.calcAdd(delta));

			if (tp1_2D == null || tp2_2D == null) return;

			// check if vector inside screen in y
			if (tp1_2D.y < 0 || tp1_2D.y > mWindowSize.y || (tp2_2D.y < 0 || tp2_2D.y > mWindowSize.y)) {
				delta.y = 0;
			}

			// stop if the moved tape would leave the screen horizontally
			if (tp1_2D.x < 0 || tp1_2D.x > mWindowSize.x) {
				return;

			}

			if (tp2_2D.x < 0 || tp2_2D.x > mWindowSize.x) {
				return;

			}

			// When both ends stay on the current wall, the tape moves as a whole. Otherwise it
			// jumps to the side wall the bottom end reached, or to the one the top end reached,
			// and restarts at that wall's pivot with length cubeInitHeight.
			if (currentSide == wallAtNewPosition && currentSide == wallAtNewPosition2) {
				tapeP1.add(delta);
				tapeP2.add(delta);
			} else {
				tp1_2D.calcAdd(tp2_2D).scalarMul(0.5f);

				if (wallAtNewPosition2 != currentSide && wallAtNewPosition2 != WallSide.WallFloor && wallAtNewPosition2 != WallSide.WallCeilling) {
					// the bottom end reached another side wall: move the tape onto it
					currentSide = wallAtNewPosition2;
					tapeNorm = wallLeft;
				} else if (wallAtNewPosition == currentSide || wallAtNewPosition == WallSide.WallFloor || wallAtNewPosition == WallSide.WallCeilling) {
					// When the finger is over a vertical wall, the tape slides only horizontally.
					// Its ends are then pulled back toward where the tape's line crosses the top
					// and bottom screen-border planes.
					if (edgeTopWallAtNewPosition == WallSide.WallLeft || edgeTopWallAtNewPosition == WallSide.WallRight || edgeTopWallAtNewPosition == WallSide.WallFront) {

						// keep the tape on its wall and clamp its ends to where the line leaves the screen
						SimpleVector edge = findEdgeOfLine(tapeP1, tapeP2, 1);
						SimpleVector edge2 = findEdgeOfLine(tapeP1, tapeP2, 2);

						WallSide edgeTopWall = wallAtPosition(edge, null, null, currentSide, -1, -1);
						WallSide edgeBottomWall = wallAtPosition(edge2, null, null, currentSide, -1, -1);

						delta.y = 0;

						tapeP1.add(delta);
						tapeP2.add(delta);

						if (edgeTopWall == WallSide.WallCeilling) {
							// On the ceiling, the end is mirrored back across the crossing point.
							// Example: edge.y = -15 and tapeP2.y = -18 give -12. On the floor,
							// edge2.y = -1 and tapeP1.y = 2 give -4.
							tapeP2.y = edge.y + Math.abs(edge.y - tapeP2.y);
						} else if (edgeTopWall == WallSide.WallFront) {
							tapeP2.y = edge.y;
						}

						if (edgeBottomWall == WallSide.WallFloor) {
							tapeP1.y = edge2.y - Math.abs(edge2.y - tapeP1.y);
						} else if (edgeBottomWall == WallSide.WallFront) {
							tapeP1.y = edge2.y;
						}
					}

					updateTapeObject();
					updateScaleArrow(bottomButton);
					updateScaleArrow(midButton);
					updateScaleArrow(topButton);

					return;
				} else {
					// the top end reached another side wall: move the tape onto it
					currentSide = wallAtNewPosition;
					tapeNorm = wallRight;
					newDeltaToUpdated = newDeltaToUpdated2;
				}

				// restart the tape at the pivot of the new wall
				tapeP1 = newDeltaToUpdated.calcAdd(new SimpleVector(0, -cubeInitHeight * 0.01, 0));
				tapeP2 = newDeltaToUpdated.calcAdd(new SimpleVector(0, -cubeInitHeight * 1f, 0));

			}

		}

		// move on low level
		updateTapeObject();
		updateScaleArrow(bottomButton);
		updateScaleArrow(midButton);
		updateScaleArrow(topButton);

	}

	/**
	 * Classifies a point against the back-wall snapshot with signed distances, where a value below
	 * EPSILON means on or past that boundary. left2Position is measured rightward from the left
	 * edge, and right2Position leftward from the right edge. ceiling2Position and floor2Position
	 * are measured inward from the top and bottom edges (y points down), and front2Position out
	 * from the wall plane. With the default wall, front2Position = 65 - z.
	 */
	public final WallSide wallAtPosition(SimpleVector position, SimpleVector newDeltaToUpdated, SimpleVector n, WallSide currentWall, float x, float y) {
		SimpleVector p1 = new SimpleVector(AppCache.getTempCubeBackWall()[0]); // back-left
		SimpleVector p2 = new SimpleVector(AppCache.getTempCubeBackWall()[1]); // back-right
		SimpleVector p3 = new SimpleVector(AppCache.getTempCubeBackWall()[2]); // right-bottom

		SimpleVector faceDirFront = p2.calcSub(p1).normalize();

		SimpleVector faceDirRight = new SimpleVector(faceDirFront);

		faceDirRight.scalarMul(-1);

		SimpleVector faceDirFloor = new SimpleVector(0, -1, 0);
		SimpleVector faceDirCeiling = new SimpleVector(0, 1, 0);

		SimpleVector faceDirLeft = faceDirFront.calcCross(faceDirFloor).normalize();

		float front2Position = faceDirLeft.calcDot(position.calcSub(p1));
		float right2Position = faceDirRight.calcDot(position.calcSub(p2));
		float left2Position = faceDirFront.calcDot(position.calcSub(p1));
		float ceiling2Position = faceDirCeiling.calcDot(position.calcSub(p1));
		float floor2Position = faceDirFloor.calcDot(position.calcSub(p3));

		WallSide closest = WallSide.WallNone;

		// A negative screen coordinate selects the geometric test, and the switch reads the field
		// currentSide. Otherwise the walls are picked by a ray through the pixel. A hit on any
		// object other than the five wall meshes leaves WallNone.
		if (x < 0 || y < 0) {
			switch (currentSide) {
				case WallFront:
					if (left2Position < EPSILON) {
						closest = WallSide.WallLeft;
					} else if (right2Position < EPSILON) {
						closest = WallSide.WallRight;
					} else if (floor2Position < EPSILON) {
						closest = WallSide.WallFloor;
					} else if (ceiling2Position < EPSILON) {
						closest = WallSide.WallCeilling;
					} else {
						closest = WallSide.WallFront;
					}

					break;

				case WallLeft:
					if (front2Position < EPSILON) {
						closest = WallSide.WallFront;
					} else if (floor2Position < EPSILON) {
						closest = WallSide.WallFloor;
					} else if (ceiling2Position < EPSILON) {
						closest = WallSide.WallCeilling;
					} else {
						closest = WallSide.WallLeft;
					}
					break;
				case WallRight:
					if (front2Position < EPSILON) {
						closest = WallSide.WallFront;
					} else if (floor2Position < EPSILON) {
						closest = WallSide.WallFloor;
					} else if (ceiling2Position < EPSILON) {
						closest = WallSide.WallCeilling;
					} else {
						closest = WallSide.WallRight;
					}
					break;
				case WallCeilling:

					if (front2Position < EPSILON) {
						closest = WallSide.WallFront;
					} else if (left2Position < EPSILON) {
						closest = WallSide.WallLeft;
					} else if (right2Position < EPSILON) {
						closest = WallSide.WallRight;
					} else {
						closest = WallSide.WallFloor;
					}
					break;
				case WallFloor:
					if (front2Position < EPSILON) {
						closest = WallSide.WallFront;
					} else if (left2Position < EPSILON) {
						closest = WallSide.WallLeft;
					} else if (right2Position < EPSILON) {
						closest = WallSide.WallRight;
					} else {
						closest = WallSide.WallCeilling;
					}
					break;
				default:
					break;
			}
		} else {
			SimpleVector screenDir = Interact2D.reproject2D3DWS(m_world.getCamera(), (FrameBuffer) getFrameBuffer(), (int) x, (int) y).normalize();
			Object[] calcMinDistanceAndObject3D = m_world.calcMinDistanceAndObject3D(m_world.getCamera().getPosition(), screenDir, 10000);

			if (calcMinDistanceAndObject3D[1] != null) {
				if (calcMinDistanceAndObject3D[1] == getBackWallSurface()) {
					closest = WallSide.WallFront;
				} else if (calcMinDistanceAndObject3D[1] == getTopWallSurface()) {
					closest = WallSide.WallCeilling;
				} else if (calcMinDistanceAndObject3D[1] == getRightWallSurface()) {
					closest = WallSide.WallRight;
				} else if (calcMinDistanceAndObject3D[1] == getBottomWallSurface()) {
					closest = WallSide.WallFloor;
				} else if (calcMinDistanceAndObject3D[1] == getLeftWallSurface()) {
					closest = WallSide.WallLeft;
				}
			}

		}

		// Fills the optional outputs for the wall found. The pivot is only set for front, left and
		// right, 2 units from a bottom corner. The normal becomes the wall's direction vector,
		// which dragScaleArrow then uses as tapeNorm.
		switch (closest) {
			case WallFront:
				if (newDeltaToUpdated != null) {
					SimpleVector horizon = new SimpleVector(faceDirFront);
					horizon.scalarMul(2f);
					if (currentSide == WallSide.WallLeft) {
						horizon = points[3].calcAdd(horizon);
						newDeltaToUpdated.set(horizon);
					} else if (currentSide == WallSide.WallRight) {
						horizon = points[2].calcSub(horizon);
						newDeltaToUpdated.set(horizon);
					}
				}
				if (n != null) {
					n.set(faceDirLeft);
				}
				break;
			case WallLeft:

				if (newDeltaToUpdated != null) {
					SimpleVector horizon = new SimpleVector(faceDirLeft);
					horizon.scalarMul(2f);
					horizon = points[3].calcAdd(horizon);
					newDeltaToUpdated.set(horizon);

				}

				if (n != null) {
					n.set(faceDirFront);
				}
				break;

			case WallRight:

				if (newDeltaToUpdated != null) {
					SimpleVector horizon = new SimpleVector(faceDirLeft);
					horizon.scalarMul(2f);
					horizon = points[2].calcAdd(horizon);
					newDeltaToUpdated.set(horizon);

				}
				if (n != null) {
					n.set(faceDirRight);
				}

				break;

			case WallFloor:
				if (n != null) {
					n.set(faceDirFloor);
				}
				break;

			case WallCeilling:
				if (n != null) {
					n.set(faceDirCeiling);
				}
				break;

			default:
				break;
		}

		return closest;
	}

	/**
	 * Steps larger than 15 px on either axis are ignored. Corner targets move the top or bottom
	 * edge vertically, while "f1"/"el" and "f2"/"er" slide the left or right edge. "fb" moves the
	 * whole wall along its normal. Each move is skipped when it would make the box smaller than
	 * analyze_min_box.
	 */
	public void drag (float clickX, float clickY, float deltaX, float deltaY, String target) {

		if (Math.abs(deltaX) > 15 || Math.abs(deltaY) > 15) return;
		// Filter out big steps by only allowing small jumps

		try {

			if (!test) return;

			test = false;
			

			HashMap<String, SimpleVector> coord = getArrowsCoordinates();

			if (coord == null) {
				test = true;
				return;
			}

			if (target == null) {
				test = true;
				return;
			}

			if (target.equals("c1") || target.equals("c2")) {
				checkIfWallOutOfScreen(2);

				if (Math.abs(Math.abs(points[0].y - points[2].y)) < (int) mActivity.getResources().getDimension(R.dimen.analyze_min_box) && deltaY > 0) {
					test = true;
					return;
				}

				// Screen pixels are divided by the sensitivity dimension cast to int. Example: if
				// it resolves to 20, a 10 px drag moves the top edge 0.5 units. points[4] moves
				// with points[0] to keep the outline closed.
				points[0].y += deltaY / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy);
				points[1].y += deltaY / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy);
				points[4].y += deltaY / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy);

			}

			if (target.equals("c3") || target.equals("c4")) {
				checkIfWallOutOfScreen(4);

				if (Math.abs(Math.abs(points[0].y - points[2].y)) < (int) mActivity.getResources().getDimension(R.dimen.analyze_min_box) && deltaY < 0) {
					test = true;
					return;
				}

				points[2].y += deltaY / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy);
				points[3].y += deltaY / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy);

			}

			if (target.equals("f1") || target.equals("el")) {
				checkIfWallOutOfScreen(1);
				if (Math.abs(Math.abs(points[0].x - points[1].x)) < (int) mActivity.getResources().getDimension(R.dimen.analyze_min_box) && deltaX > 0) {
					test = true;
					return;
				}

				// vecN is perpendicular on screen to the edge from "el" to "c1", so pr is the part
				// of the drag across that edge. The left corners then slide along the wall's top
				// edge, opposite to pr.
				SimpleVector pEl = coord.get("el");

				SimpleVector pC1 = coord.get("c1");
				SimpleVector vecT = new SimpleVector(pC1);
				vecT.sub(pEl);
				vecT = vecT.normalize();
				SimpleVector vecN = new SimpleVector(vecT.y, -vecT.x, 0);

				// project the drag onto the screen normal of the edge
				float pr = vecN.calcDot(new SimpleVector(deltaX, deltaY, 0));

				SimpleVector normal = calcNormal(points[0], points[1], points[2]);

				SimpleVector c4 = new SimpleVector(points[3]);
				c4.add(normal);
				SimpleVector vecRight = new SimpleVector(points[1]);
				vecRight.sub(points[0]);
				vecRight = vecRight.normalize();

				deltaX /= (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy);
				vecRight.scalarMul(-pr / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy));

				points[0].add(vecRight);
				points[3].add(vecRight);
				points[4].add(vecRight);

			}

			if (target.equals("f2") || target.equals("er")) {
				checkIfWallOutOfScreen(3);
				if (Math.abs(Math.abs(points[0].x - points[1].x)) < (int) mActivity.getResources().getDimension(R.dimen.analyze_min_box) && deltaX < 0) {
					test = true;
					return;
				}

				SimpleVector pEr = coord.get("er");

				SimpleVector pC2 = coord.get("c2");
				if (pEr == null || pC2 == null) {
					test = true;
					return;
				}

				SimpleVector vecT = new SimpleVector(pC2);
				vecT.sub(pEr);
				vecT = vecT.normalize();
				SimpleVector vecN = new SimpleVector(vecT.y, -vecT.x, 0);

				// project the drag onto the screen normal of the edge
				float pr = vecN.calcDot(new SimpleVector(deltaX, deltaY, 0));

				SimpleVector normal = calcNormal(points[0], points[1], points[2]);

				SimpleVector c3 = new SimpleVector(points[2]);
				c3.add(normal);
				SimpleVector vecLeft = new SimpleVector(points[0]);
				vecLeft.sub(points[1]);
				vecLeft = vecLeft.normalize();

				deltaX /= (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy);
				vecLeft.scalarMul(pr / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy));

				points[1].add(vecLeft);
				points[2].add(vecLeft);
			}
			if (target.equals("fb")) {
				if (checkIfBackWallOutOfScreen(coord, deltaY)) {
					test = true;
					return;
				}
				checkIfWallOutOfScreen(1);
				checkIfWallOutOfScreen(2);
				checkIfWallOutOfScreen(3);
				checkIfWallOutOfScreen(4);

				// Move cube along the back wall normal
				SimpleVector pC1 = coord.get("c1");
				SimpleVector pC2 = coord.get("c2");

				SimpleVector vecT = new SimpleVector(pC2);
				vecT.sub(pC1);
				vecT = vecT.normalize();

				SimpleVector vecN = new SimpleVector(vecT.y, -vecT.x, 0);

				// project the drag onto the screen normal of the top edge
				float pr = vecN.calcDot(new SimpleVector(deltaX, deltaY, 0));

				// For the default wall the normal is (0, 0, -1), so the wall moves by +pr /
				// sensitivity in z. With a level top edge pr = -deltaY, so dragging down brings
				// the wall toward the camera.
				SimpleVector normal = calcNormal(points[0], points[1], points[2]);
				normal.scalarMul(-pr / (int) mActivity.getResources().getDimension(R.dimen.analyze_drag_sensitivy));
				for (SimpleVector j : points) {
					j.add(normal);
				}
			}

			redraw();

			test = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			test = true;
		}
		return;
	}

	/**
	 * Returns true if the back wall already reaches the screen borders and the drag moves downwards.
	 */

	public final boolean checkIfBackWallOutOfScreen (final HashMap<String, SimpleVector> input, float deltaY) {
		// True only for a downward drag while the back wall already reaches the borders. That
		// means c1 and c4 near the left border with c2 and c3 near the right, or c1 and c2 near
		// the top with c3 and c4 near the bottom. All four corner entries must be non-null.
		return (((input.get("c1").x - 0) < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen) && (mWindowSize.x - input.get("c2").x) < (int) mActivity.getResources()
				.getDimension(R.dimen.cube_dist_from_screen) && (mWindowSize.x - input.get("c3").x) < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen) && (input.get("c4").x - 0) < (int) mActivity
				.getResources().getDimension(R.dimen.cube_dist_from_screen))
				|| (((input.get("c1").y - 0) < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen)
						&& (input.get("c2").y - 0) < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen)
						&& (mWindowSize.y - input.get("c3").y) < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen) && (mWindowSize.y - input.get("c4").y) < (int) mActivity
						.getResources().getDimension(R.dimen.cube_dist_from_screen)))) && deltaY > 0;

	}

	/**
	 * Toggles the edge arrows in AnalyzeActivity when a corner comes within the margin of a screen
	 * border: 1 checks top-left against the left, 2 top-left against the top, 3 top-right against
	 * the right, and 4 bottom-right against the bottom. Changes are posted to the UI thread, and a
	 * corner that cannot be projected takes the hide branch.
	 */
	public final void checkIfWallOutOfScreen (final int id) {

		switch (id) {

			case 1:

				SimpleVector temPp = null;

				if (points != null && points[0] != null) {
					temPp = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[0]);
				}

				if (temPp != null && temPp.x < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen)) {

					((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
						public void run () {

							((AnalyzeActivity) mActivity).arrowsButtonsArray.get(0).setVisibility(View.VISIBLE);
							((AnalyzeActivity) mActivity).changeBtnFEdgesVisibility(0, View.INVISIBLE);

						}
					});

				} else {

					((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
						public void run () {

							((AnalyzeActivity) mActivity).arrowsButtonsArray.get(0).setVisibility(View.INVISIBLE);
							((AnalyzeActivity) mActivity).changeBtnFEdgesVisibility(0, View.VISIBLE);
							((AnalyzeActivity) mActivity).changeBtnFEdgesVisibility(1, View.VISIBLE);

						}
					});
				}
				break;

			case 2:

				SimpleVector tempPoint = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[0]);
				if (tempPoint != null && tempPoint.y < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen)) {

					((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
						public void run () {

							((AnalyzeActivity) mActivity).arrowsButtonsArray.get(1).setVisibility(View.VISIBLE);
						}
					});
				} else {

					((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
						public void run () {

							((AnalyzeActivity) mActivity).arrowsButtonsArray.get(1).setVisibility(View.INVISIBLE);
						}
					});
				}
				break;

			case 3:

				SimpleVector tempPoint2 = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[1]);
				if (tempPoint2 != null && mWindowSize.x - tempPoint2.x < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_screen)) {

					((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
						public void run () {
							((AnalyzeActivity) mActivity).arrowsButtonsArray.get(2).setVisibility(View.VISIBLE);
							((AnalyzeActivity) mActivity).changeBtnFEdgesVisibility(1, View.INVISIBLE);
						}
					});
				} else {

					if (((AnalyzeActivity) mActivity).btnFEdges[1] != null) {
						((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
							public void run () {
								((AnalyzeActivity) mActivity).arrowsButtonsArray.get(2).setVisibility(View.INVISIBLE);
								((AnalyzeActivity) mActivity).changeBtnFEdgesVisibility(1, View.VISIBLE);
							}
						});
					}
				}
				break;

			case 4:

				SimpleVector tempPoint3 = Interact2D.project3D2D(m_world.getCamera(), m_frameBuffer, points[2]);
				if (tempPoint3 != null && mWindowSize.y - tempPoint3.y < (int) mActivity.getResources().getDimension(R.dimen.cube_dist_from_bottom_screen)) {

					((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
						public void run () {
							((AnalyzeActivity) mActivity).arrowsButtonsArray.get(3).setVisibility(View.VISIBLE);
						}
					});
				} else {

					((AnalyzeActivity) mActivity).runOnUiThread(new Runnable() {
						public void run () {
							((AnalyzeActivity) mActivity).arrowsButtonsArray.get(3).setVisibility(View.INVISIBLE);
						}
					});
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Replaces the camera with one at (0, -10, 0), using the cached orientation and FOVs. AppCache
	 * must already hold direction, up vector and FOVs, as set by initWorld or
	 * updateCubeAndRotation.
	 */
	public void updateCamera () {
		m_world.newCamera();
		Camera camera = m_world.getCamera();

		camera.setFOVLimits(camera.convertDEGAngleIntoFOV(10), camera.convertDEGAngleIntoFOV(170));
		camera.setOrientation(AppCache.getCameraDirection(), AppCache.getCameraUp());
		camera.setPosition(new SimpleVector(0, -10, 0));
		
		camera.setYFOV(camera.convertRADAngleIntoFOV(AppCache.vFOV));
		camera.setFOV(camera.convertRADAngleIntoFOV(AppCache.hFOV));
		Log.e("SCENE3D", "camFOV h:" + camera.getFOV() + " v:" + camera.getYFOV());		
	}


	public final void drawRotateButtons () {
		((AnalyzeActivity) mActivity).drawRotateButtons();
	}

	/**
	 * Replaces the frame buffer at the new size and stores gl for the render hooks. The camera is
	 * set up only on the first call. The tape handles are repositioned on the UI thread once all
	 * three exist.
	 */
	@Override
	public void onSurfaceChanged (GL10 gl, int w, int h) {
		if (m_frameBuffer != null) {
			m_frameBuffer.dispose();
		}
		m_frameBuffer = new FrameBuffer(w, h);

		m_gl = gl;

		if (!m_initialzed) {
			initWorld(new Runnable() {

				@Override
				public void run () {
				}

			});
		}
		
		if (topButton != null && midButton != null && bottomButton != null) {
			mActivity.runOnUiThread(new Runnable() {
				public void run () {
					
					updateScaleArrow(topButton);
					updateScaleArrow(midButton);
					updateScaleArrow(bottomButton);
				}
			});
		}
	}

	public Object3D getBackWallSurface () {
		return m_backWallSurface;
	}

	public Object3D getTopWallSurface () {
		return m_topWallSurface;
	}

	public Object3D getRightWallSurface () {
		return m_rightWallSurface;
	}

	public Object3D getBottomWallSurface () {
		return m_bottomWallSurface;
	}

	public Object3D getLeftWallSurface () {
		return m_leftWallSurface;
	}

	@Override
	public void onSurfaceCreated (GL10 gl, EGLConfig config) {
		// Keeps the near plane set in initWorld in effect instead of jPCT's own default.
		Config.glIgnoreNearPlane = false;
	}

	@Override
	public void afterRendering (int ind) {
		// Restores depth writes and turns blending off after each hooked object, so objects
		// without the hook render opaque.
		m_gl.glDepthMask(true);
		m_gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void beforeRendering (int ind) {
		// Hooked objects draw without writing depth and blend with premultiplied alpha (ONE,
		// ONE_MINUS_SRC_ALPHA), so overlapping translucent walls and the tape do not hide each
		// other.
		m_gl.glDepthMask(false);
		m_gl.glEnable(GL10.GL_BLEND);
		m_gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void onDispose () {}

	@Override
	public boolean repeatRendering () {
		// Each hooked object renders in a single pass.
		return false;
	}

	@Override
	public void setCurrentObject3D (Object3D object3D) {}

	@Override
	public void setCurrentShader (GLSLShader shader) {}

	@Override
	public void setTransparency (float transparency) {}
}
