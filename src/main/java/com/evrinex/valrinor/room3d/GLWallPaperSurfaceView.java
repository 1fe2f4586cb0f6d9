package com.evrinex.valrinor.room3d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

/**
 * A GLSurfaceView with a translucent surface that renders only when requested.
 */

public class GLWallPaperSurfaceView extends GLSurfaceView {

    public GLWallPaperSurfaceView(Renderer renderer, Context context, 
    		int depthBits, int stencilBits, boolean preserveEglContetxOnPause) {
        super(context);
        init(renderer, depthBits, stencilBits,preserveEglContetxOnPause);
    }
    
    /**
     * Order matters: context version and config chooser must precede setRenderer, and
     * setRenderMode must follow it.
     */
    @SuppressLint("NewApi")
	public final void init(Renderer renderer,
    				int depthBits, int stencilBits, boolean preserveEglContetxOnPause){

        // Use a translucent surface format
        getHolder().setFormat (PixelFormat.TRANSLUCENT);

        // We need to specify an OpenGL ES 2.0 or later context. If the device's OpenGL driver does not
        // support OpenGL ES 2+, the view will not be created successfully.
        setEGLContextClientVersion(2);
        // Eight alpha bits keep per-pixel alpha for the translucent surface; depth and stencil
        // come from the caller.
        setEGLConfigChooser(8,8,8,8, depthBits, stencilBits);
        			
        // Set the renderer used to render inside this GLSurfaceView        
        setRenderer(renderer);
        
        // Set this so that we render only when needed
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        
		// Set whether to preserve the context when paused or not.
        setPreserveEGLContextOnPause(preserveEglContetxOnPause);
	}
}
