/*
 * Builds a jPCT GLSL shader from the hotspots colour vertex and fragment sources in the assets
 * glsl folder, throwing IOException when either asset cannot be opened.
 */
package com.evrinex.valrinor.room3d;

import android.content.Context;

import com.threed.jpct.GLSLShader;
import com.threed.jpct.Loader;

import java.io.IOException;

public class HotspotsColorOutlineShader extends GLSLShader {

	public HotspotsColorOutlineShader(Context context) throws IOException {
		super(
			Loader.loadTextFile(context.getResources().getAssets().open(
					"glsl/" + "hotspots_color_vertex.glsl")),
			Loader.loadTextFile(context.getResources().getAssets().open(
					"glsl/" + "hotspots_color_fragment.glsl")));
	}
}
