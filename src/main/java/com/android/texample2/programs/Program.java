/*
 * Holds the GL handles of one shader program; the three-argument init compiles a vertex and a
 * fragment shader, links them with the given attribute variables, stores all three handles and
 * sets mInitialized.
 */
package com.android.texample2.programs;

import android.opengl.GLES20;

import com.android.texample2.AttribVariable;
import com.android.texample2.Utilities;

public abstract class Program {

	public boolean mInitialized = false;

	public int fragmentShaderHandle;

	public int vertexShaderHandle;

	public int programHandle;

	public abstract void init();

	public void init(final String vertexShader, final String fragmentShader,
			final AttribVariable[] shaderVariables) {

		vertexShaderHandle = Utilities.loadShader(GLES20.GL_VERTEX_SHADER,
				vertexShader);
		fragmentShaderHandle = Utilities.loadShader(
				GLES20.GL_FRAGMENT_SHADER, fragmentShader);

		programHandle = Utilities.createProgram(vertexShaderHandle,
				fragmentShaderHandle, shaderVariables);

		mInitialized = true;
	}

	/**
	 * Returns 0 until init has run, because the field keeps its default int value.
	 */
	public int getHandle() {
		return programHandle;
	}

}
