package com.evrinex.valrinor.ar;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.android.texample2.GLText;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.ar.rendering.ShaderUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws three edges of a bounding box in OpenGL ES 2.0.
 */
public class Cube {
	/**
	 * Only the three edges from corner 1 are drawn, not a full cube.
	 */
	public static final String TAG = "Cube";

	/**
	 * The field initializers read num, which is already 50 at that point, so the first corners are
	 * plus or minus 50.
	 */
	public float num = 50f;
	public float[] mModelMatrix = new float[16];

	// corners of the bounding box
	public float vertices[] = { // in counterclockwise order:
	  -num, -num, -num, // 0. left-bottom-back
	  -num, -num,  num, // 1. left-bottom-front
	  num, -num,  num, // 2. right-bottom-front
	  -num,  num,  num, // 3. left-top-front
	};

	public byte indices[] = { // line segments from corner 1 to corners 0, 2 and 3
		  1,0, 1,2, 1,3,
	};

	public FloatBuffer mVertexBuffer;
	public ByteBuffer mIndexBuffer;

	public float mMinX;
	public float mMaxX;
	public float mMinY;
	public float mMaxY;
	public float mMinZ;
	public float mMaxZ;

	public int mProgramName;
	public int mPositionAttribute;
	public int mPointSizeUniform;
	public int mColorUniform;
	public int mModelViewProjectionUniform;

	public Cube() {
	}

	/**
	 * createOnGlThread must run first, because mVertexBuffer is created there. Copying element by
	 * element keeps the vertices array and the buffer at the same size of 12 floats.
	 */
	public void setBoundingBox(float minX, float maxX, float minY, float maxY, float minZ, float maxZ){
		float nvertices[] = { // in counterclockwise order:
			  minX, minY, minZ, // 0. left-bottom-back
			  minX, minY,  maxZ, // 1. left-bottom-front
			  maxX, minY,  maxZ, // 2. right-bottom-front
			  minX,  maxY,  maxZ, // 3. left-top-front
		};

		mMinX = minX;
		mMaxX = maxX;
		mMinY = minY;
		mMaxY = maxY;
		mMinZ = minZ;
		mMaxZ = maxZ;

		for(int i=0; i<vertices.length; ++i){
			vertices[i] = nvertices[i];
		}
		mVertexBuffer.position(0);
		mVertexBuffer.put(vertices);
		mVertexBuffer.position(0);
	}

	public void createOnGlThread(Context context) {
		// Load the vertices and indices into buffers for rendering:
		ByteBuffer bbVertices = ByteBuffer.allocateDirect(vertices.length * Float.SIZE / 8);
		bbVertices.order(ByteOrder.nativeOrder());
		mVertexBuffer = bbVertices.asFloatBuffer();
		mVertexBuffer.put(vertices);
		mVertexBuffer.position(0);

		// A byte buffer needs no byte order, so one index per byte matches GL_UNSIGNED_BYTE in
		// draw.
		mIndexBuffer = ByteBuffer.allocateDirect(indices.length);
		mIndexBuffer.put(indices);
		mIndexBuffer.position(0);

		// Initialize to identity
		Matrix.setIdentityM(mModelMatrix, 0);

		int vertexShader = ShaderUtil.loadGLShader(TAG, context, GLES20.GL_VERTEX_SHADER, R.raw.point_cloud_vertex);
		int passthroughShader = ShaderUtil.loadGLShader(TAG, context, GLES20.GL_FRAGMENT_SHADER, R.raw.passthrough_fragment);

		mProgramName = GLES20.glCreateProgram();
		GLES20.glAttachShader(mProgramName, vertexShader);
		GLES20.glAttachShader(mProgramName, passthroughShader);

		GLES20.glLinkProgram(mProgramName);
		GLES20.glUseProgram(mProgramName);

		mPositionAttribute = GLES20.glGetAttribLocation(mProgramName, "a_Position");
		mColorUniform = GLES20.glGetUniformLocation(mProgramName, "u_Color");
		mModelViewProjectionUniform = GLES20.glGetUniformLocation(
				mProgramName, "u_ModelViewProjection");
		mPointSizeUniform = GLES20.glGetUniformLocation(mProgramName, "u_PointSize");
	}

	public void draw(float[] cameraView, float[] cameraPerspective) {
		String drawTAG = TAG;
		ShaderUtil.checkGLError(drawTAG, "Before draw");

		float[] modelView = new float[16];
		float[] modelViewProjection = new float[16];

		// The view is multiplied by the model matrix first and the projection applied last, giving
		// P*V*M.
		Matrix.multiplyMM(modelView, 0, cameraView, 0, mModelMatrix, 0);
		Matrix.multiplyMM(modelViewProjection, 0, cameraPerspective, 0, modelView, 0);

		GLES20.glUseProgram(mProgramName);

		// Set the color of the lines
		GLES20.glUniform4f(mColorUniform, 1.0f, 1.0f, 1.0f, 1.0F);

		// Set the model view project matrix in the shader.
		GLES20.glUniformMatrix4fv(mModelViewProjectionUniform, 1, false, modelViewProjection, 0);
		// The point size uniform exists because the shared point-cloud vertex shader is reused for
		// lines.
		GLES20.glUniform1f(mPointSizeUniform, 1.0f);

		// Attach the buffer to this access point
		GLES20.glEnableVertexAttribArray(mPositionAttribute);
		GLES20.glVertexAttribPointer(
				mPositionAttribute, 3, GLES20.GL_FLOAT, false, 0, mVertexBuffer);

		// Set the width of the rendered lines
		GLES20.glLineWidth(5.0f);
		GLES20.glDrawElements(GLES20.GL_LINES, indices.length, GLES20.GL_UNSIGNED_BYTE, mIndexBuffer);

		GLES20.glDisableVertexAttribArray(mPositionAttribute);

		ShaderUtil.checkGLError(drawTAG, "end draw");
	}

	/**
	 * Scale is applied before the given model transform: M = modelMatrix * S.
	 */
	public void updateModelMatrix(float[] modelMatrix, float scaleFactor) {
		float[] scaleMatrix = new float[16];
		Matrix.setIdentityM(scaleMatrix, 0);
		scaleMatrix[0] = scaleFactor;
		scaleMatrix[5] = scaleFactor;
		scaleMatrix[10] = scaleFactor;
		Matrix.multiplyMM(mModelMatrix, 0, modelMatrix, 0, scaleMatrix, 0);
	}

	public void drawText(GLText mGlText, float[] cameraView, float[] cameraPerspective, String xUnit, String yUnit,
				  String zUnit, float scale){
		float[] modelViewProjection = new float[16];
		Matrix.multiplyMM(modelViewProjection, 0, cameraPerspective, 0, cameraView, 0);

		// Depth testing is disabled so labels are never hidden by geometry. Blending uses
		// premultiplied alpha, and both states are restored at the end.
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		mGlText.setScale(scale);

		float[] dcp = new float[16];
		Matrix.multiplyMM(dcp, 0, modelViewProjection, 0, mModelMatrix, 0);
		mGlText.begin( 1.0f, 1.0f, 1.0f, 1.0f, dcp ); // begin drawing

		// draw centered
		mGlText.drawC( xUnit, (mMaxX+mMinX)/2, mMinY, mMaxZ+mGlText.getCharHeight()/2, -90, 0, 0 );
		mGlText.draw(zUnit, mMinX+mGlText.getCharHeight()/8, (mMinY+mMaxY)*.9f/2, mMaxZ, 90 );

		// draw the y label rotated beside the left edge
		mGlText.draw( yUnit, mMinX-mGlText.getCharWidthMax()*1.2f, mMinY-mGlText.getCharHeight()/2, mMaxZ*.8f,  0, 90, 90 );
		mGlText.end(); // end drawing and flush buffer

		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		GLES20.glDisable(GLES20.GL_BLEND);
	}

	/**
	 * This is a slab test of the segment from cameraPosL to ray against the box in model
	 * coordinates. A zero direction component gives an infinite dirfrac, which the float
	 * comparisons handle; identical points give l = 0 and NaN values.
	 */
	public boolean isInOutBoundBox(float[] cameraPosL, float[] ray) {
		int i;
		float[] dir = new float[3];
		// direction
		for (i = 0; i < 3; ++i) {
			dir[i] = ray[i] - cameraPosL[i];
		}
		float l = (float)Math.sqrt(dir[0]*dir[0] + dir[1]*dir[1] + dir[2]*dir[2]);
		for (i = 0; i < 3; ++i) {
			dir[i] /= l;
		}

		float[] dirfrac = new float[3];
		for (i = 0; i < 3; i++) {
			dirfrac[i] = 1.0f / dir[i];
		}
		// lb is the corner of AABB with minimal coordinates - left bottom,
		// rt is maximal corner
		// r.org is origin of ray
		// t1, t2, t3, t4, t5 and t6 are the distances between r.org and the
		// intersection with the planes

		float[][] bounds = new float[2][3];
		bounds[0][0] = mMinX;
		bounds[0][1] = mMinY;
		bounds[0][2] = mMinZ;
		bounds[1][0] = mMaxX;
		bounds[1][1] = mMaxY;
		bounds[1][2] = mMaxZ;

		int[] sign = new int[3];
		for (i = 0; i < 3; ++i) {
			// sign picks the near slab plane, so t1 and t3 are entry distances and t2 and t4 are
			// exit distances.
			sign[i] = dirfrac[i] < 0 ? 1 : 0;
		}
		float t1 = (bounds[sign[0]][0] - cameraPosL[0]) * dirfrac[0];
		float t2 = (bounds[1 - sign[0]][0] - cameraPosL[0]) * dirfrac[0];
		float t3 = (bounds[sign[1]][1] - cameraPosL[1]) * dirfrac[1];
		float t4 = (bounds[1 - sign[1]][1] - cameraPosL[1]) * dirfrac[1];

		// The ray misses when one axis is left before the other is entered.
		if ((t1 > t4) || (t3 > t2))
			return false;

		if (t3 > t1) {
			t1 = t3;
		}
		if(t4 < t2){
			t2 = t4;
		}

		float t5 = (bounds[sign[2]][2] - cameraPosL[2]) * dirfrac[2];
		float t6 = (bounds[1 - sign[2]][2] - cameraPosL[2]) * dirfrac[2];

		if ((t1 > t6) || (t5 > t2))
			return false;

		if(t5 > t1){
			t1 = t5;
		}
		if(t6 < t2){
			t2 = t6;
		}

		// the hit must lie between the ray origin and its end point
		return t1 < l && t2 > 0;
	}
}
