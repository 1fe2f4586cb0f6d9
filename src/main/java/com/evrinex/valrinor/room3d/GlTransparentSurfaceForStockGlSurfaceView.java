package com.evrinex.valrinor.room3d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

/**
 * A translucent, multisampled GLSurfaceView that is placed as a media overlay
 * above other surfaces.
 */

public class GlTransparentSurfaceForStockGlSurfaceView extends GLSurfaceView {

    public GlTransparentSurfaceForStockGlSurfaceView(Renderer renderer, Context context, 
    		int depthBits, int stencilBits,
    		boolean preserveEglContetxOnPause) {
        super(context);  
        init(renderer,
	         depthBits, stencilBits, preserveEglContetxOnPause);
        
        // Places this surface in the media overlay layer, above other SurfaceViews but below the
        // window.
        this.setZOrderMediaOverlay(true);        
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
        // This chooser falls back to coverage AA, then to no AA, when multisampling has no
        // matching config.
        setEGLConfigChooser(new MultisampleConfigChooser(8,8,8,8, depthBits, stencilBits));
        

                			
        // Set the renderer used to render inside this GLSurfaceView        
        setRenderer(renderer);
        
        // Render continuously
        setRenderMode(RENDERMODE_CONTINUOUSLY);
        
		// Set whether to preserve the context when paused or not.
        setPreserveEGLContextOnPause(preserveEglContetxOnPause);
	}
}
