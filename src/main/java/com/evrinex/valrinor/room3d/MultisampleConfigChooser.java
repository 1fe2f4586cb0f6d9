/*
 * Chooses the EGL config for an OpenGL ES 2.0 surface with the requested channel, depth and
 * stencil sizes. With m_useAA set, it asks first for multisampling with sample settings from
 * CPUCompat, then for coverage anti-aliasing, then for none, recording the outcome in
 * mUsesAASuccessfully and mUsesCoverageAa. Each attempt calls eglChooseConfig to count matches,
 * then the last spec is used again to fetch the configs, and the first whose red size equals m_red
 * is returned. mValue is a one-slot buffer shared by chooseConfig and findConfigAttrib.
 */
package com.evrinex.valrinor.room3d;

import android.opengl.GLSurfaceView;

import com.evrinex.valrinor.util.Log;
import com.valrinor.talvario.helpers.cpu.CPUCompat;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class MultisampleConfigChooser implements GLSurfaceView.EGLConfigChooser {
	public int[] mValue;

	public final int m_red, m_green, m_blue, m_alpha, m_depth, m_stencil;
	public boolean m_useAA;
	/**
	 * True after the multisample or coverage spec matches; cleared only when falling back to the
	 * plain spec.
	 */
	public boolean mUsesAASuccessfully;
	public boolean mUsesCoverageAa;

	public MultisampleConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
		m_red = red;
		m_green = green;
		m_blue = blue;
		m_alpha = alpha;
		m_depth = depth;
		m_stencil = stencil;
		
		m_useAA = true;
	}

	/*
	 * Chooses an OpenGL ES 2.0 config, trying multisampling first, then
	 * coverage AA, then no anti-aliasing.
	 */
	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		// Passing a null config array with size 0 makes eglChooseConfig only write the match count
		// into mValue[0].
		mValue = new int[1];

		int[] spec;
		
		if (m_useAA) {
			spec = new int[] {
	               EGL10.EGL_RED_SIZE, m_red,
	               EGL10.EGL_GREEN_SIZE, m_green,
	               EGL10.EGL_BLUE_SIZE, m_blue,
	               EGL10.EGL_ALPHA_SIZE, m_alpha,
	               EGL10.EGL_DEPTH_SIZE, m_depth,
	               EGL10.EGL_STENCIL_SIZE, m_stencil,
	               EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
	               EGL10.EGL_SAMPLE_BUFFERS, CPUCompat.current().eglSampleSupport(),
	               EGL10.EGL_SAMPLES, CPUCompat.current().eglSampleNumber(),
	               EGL10.EGL_NONE
			};
			
			if (!egl.eglChooseConfig(display, spec, null, 0, mValue)) {
	           throw new IllegalArgumentException("eglChooseConfig failed");
	        }

			int numConfigs = mValue[0];		
			// Set before the count is checked; the fallback below clears it if neither
			// anti-aliased spec matches.
			mUsesAASuccessfully = true;
			
			// Zero matches means the multisample request found no config, so the coverage spec is
			// tried next.
			if (numConfigs <= 0) { // Try coverage AA
				spec = new int[] {
		               EGL10.EGL_RED_SIZE, m_red,
		               EGL10.EGL_GREEN_SIZE, m_green,
		               EGL10.EGL_BLUE_SIZE, m_blue,
		               EGL10.EGL_ALPHA_SIZE, m_alpha,
		               EGL10.EGL_DEPTH_SIZE, m_depth,
		               EGL10.EGL_STENCIL_SIZE, m_stencil, 
		               EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
		               // EGL_COVERAGE_BUFFERS_NV and EGL_COVERAGE_SAMPLES_NV
		               0x30E0, 1,
		               0x30E1, 2,
		               0x30E2, 0x30E3,
		               EGL10.EGL_NONE
				};
				
				if (!egl.eglChooseConfig(display, spec, null, 0, mValue)) {
		           throw new IllegalArgumentException("2nd eglChooseConfig failed");
		        }
				
				numConfigs = mValue[0];
				
				// Neither anti-aliased spec matched: fall back to colour, depth and stencil only,
				// failing if even that has no match.
				if (numConfigs <= 0) {  
					mUsesAASuccessfully = false;
					
					spec = new int[] {
				               EGL10.EGL_RED_SIZE, m_red,
				               EGL10.EGL_GREEN_SIZE, m_green,
				               EGL10.EGL_BLUE_SIZE, m_blue,
				               EGL10.EGL_ALPHA_SIZE, m_alpha,
				               EGL10.EGL_DEPTH_SIZE, m_depth,
				               EGL10.EGL_STENCIL_SIZE, m_stencil, 
				               EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
				               EGL10.EGL_NONE,
					};
					if (!egl.eglChooseConfig(display, spec, null, 0, mValue)) {
			           throw new IllegalArgumentException("3rd eglChooseConfig failed");
			        }
					
					numConfigs = mValue[0];
					
					if (numConfigs <= 0) {
						throw new IllegalArgumentException("No configs match configSpec");	
					}
				}
				else{
					// Coverage spec matched, so mUsesAASuccessfully stays true and the log reports
					// CoverageAA.
					mUsesCoverageAa = true;
				}
			}
		}
		else{
			spec = new int[] {
		               EGL10.EGL_RED_SIZE, m_red,
		               EGL10.EGL_GREEN_SIZE, m_green,
		               EGL10.EGL_BLUE_SIZE, m_blue,
		               EGL10.EGL_ALPHA_SIZE, m_alpha,
		               EGL10.EGL_DEPTH_SIZE, m_depth,
		               EGL10.EGL_STENCIL_SIZE, m_stencil, 
		               EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
		               EGL10.EGL_NONE,
			};
			
			if (!egl.eglChooseConfig(display, spec, null, 0, mValue)) {
		           throw new IllegalArgumentException("3rd eglChooseConfig failed");
		        }
			
			final int numConfigs = mValue[0];
			
			if (numConfigs <= 0) { 
				throw new IllegalArgumentException("No configs match configSpec");	
			}
		}
		
        // Get all matching configurations.
        final int numConfigs = mValue[0];

        // Second query with the spec left from the chosen branch, now filling an array sized to
        // the count.
        EGLConfig[] configs = new EGLConfig[numConfigs];
        if (!egl.eglChooseConfig(display, spec, configs, numConfigs, mValue)) {
            throw new IllegalArgumentException("data eglChooseConfig failed");
        }

        // Select a configuration that matches the requested attributes
        int index = -1;
        
        // Example: with m_red 8 and configs reporting red sizes 5 and 8, the second config (index
        // 1) is chosen; only red is compared.
        for (int i = 0; i < numConfigs; i++) {
            if (findConfigAttrib(egl, display, configs[i],
            		EGL10.EGL_RED_SIZE) == m_red) {
                index = i;
                break;
            }
        }
        
        // No config had the requested red size, so the first match EGL returned is used.
        if (index == -1) {
            Log.w("GDC11", "Did not find sane config, using first");
            index = 0;
        }
        
        // configs.length is at least 1 here, since every branch throws on a zero count.
        final EGLConfig config = configs.length > 0 ? configs[index] : null;
        
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        
        Log.e("MultisampleAA", mUsesAASuccessfully ? "YES" : "NO");
        
        if(mUsesAASuccessfully){
        	Log.e("MultisampleAA", mUsesCoverageAa ? "CoverageAA" : "Regular");	
        }
        
        return config;
	}
	
	public final int findConfigAttrib (EGL10 egl,
			    EGLDisplay display,
			    EGLConfig config,
                int attribute) {
	
		// Reads one attribute of a config into mValue; a failed read returns 0, which never
		// matches a positive m_red.
		if (egl.eglGetConfigAttrib(display, config, attribute, mValue))
			return mValue[0];						
		
		return 0;
}
}
