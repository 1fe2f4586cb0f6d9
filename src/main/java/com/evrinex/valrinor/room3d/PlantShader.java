/*
 * Builds a jPCT GLSL shader from the plant vertex and fragment source files in the assets glsl
 * folder; unreadable assets raise IOException.
 */
package com.evrinex.valrinor.room3d;

import android.content.Context;

import com.threed.jpct.GLSLShader;
import com.threed.jpct.Loader;

import java.io.IOException;

public class PlantShader extends GLSLShader {

	public PlantShader(Context context) throws IOException {
		super(
			Loader.loadTextFile(context.getResources().getAssets().open(
					"glsl/" + "plant_vertex.glsl")),
			Loader.loadTextFile(context.getResources().getAssets().open(
					"glsl/" + "plant_fragment.glsl")));
	}
}
