// Stand-in for the jPCT renderer (not served): a shader keeping its sources and uniforms; nothing is compiled.
package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

public class GLSLShader {
    private final String vertex, fragment;
    final Map<String, Object> uniforms = new HashMap<>();
    public GLSLShader(String vertex, String fragment) { this.vertex = vertex; this.fragment = fragment; }
    public void setUniform(String n, float v) { uniforms.put(n, v); }
    public void setUniform(String n, int v) { uniforms.put(n, v); }
    public void setUniform(String n, float[] v) { uniforms.put(n, v); }
    public void setUniform(String n, SimpleVector v) { uniforms.put(n, v); }
    public void setStaticUniform(String n, float v) { uniforms.put(n, v); }
    public void setStaticUniform(String n, SimpleVector v) { uniforms.put(n, v); }
    public void dispose() {}
}
