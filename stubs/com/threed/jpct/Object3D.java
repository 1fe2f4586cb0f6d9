// Stand-in for the jPCT renderer (not served): a mesh with its transforms, children, texture and flags; nothing is drawn.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class Object3D implements java.io.Serializable {
    public static final int COLLISION_CHECK_NONE = 0, COLLISION_CHECK_OTHERS = 1, COLLISION_CHECK_SELF = 2;
    public static final int TRANSPARENCY_MODE_DEFAULT = 0, TRANSPARENCY_MODE_ADDITIVE = 1;
    public static final boolean CULLING_ENABLED = true, CULLING_DISABLED = false;
    private static int nextId;
    private final int id = nextId++;
    private String name = "object" + id;
    Matrix rotation = new Matrix(), translation = new Matrix(), origin = new Matrix();
    private float scale = 1;
    SimpleVector[] vertices = new SimpleVector[0];
    final List<Object3D> children = new ArrayList<>(), parents = new ArrayList<>();
    private boolean visible = true, culling = true;
    private int transparency = -1, transparencyMode, collisionMode;
    private String texture;
    private Object userObject;
    private GLSLShader shader;
    private IRenderHook renderHook;
    private RGBColor additionalColor = RGBColor.BLACK;
    private SimpleVector center = new SimpleVector(), pivot = new SimpleVector();
    private final PolygonManager polygonManager = new PolygonManager();
    private GenericVertexController controller;
    World world;

    /**
     * The maximum triangle count is ignored here and the object starts with no vertices, whereas
     * jPCT reserves room for that many triangles, to be added with addTriangle.
     */
    public Object3D(int maxTriangles) {}
    /**
     * The uv array and texture id are ignored here, so no texture goes on the polygons; jPCT uses
     * them for the mesh's texturing.
     */
    public Object3D(float[] coords, float[] uvs, int[] indices, int textureId) {
        vertices = new SimpleVector[coords.length / 3];
        for (int i = 0; i < vertices.length; i++) vertices[i] = new SimpleVector(coords[3 * i], coords[3 * i + 1], coords[3 * i + 2]);
        polygonManager.count = (indices == null ? vertices.length : indices.length) / 3;
        calcCenter();
    }
    public Object3D(Object3D o) { this(o, false); }
    /**
     * reuseMesh is ignored here and the copy always shares the source's vertex array, whereas jPCT
     * copies the mesh unless reuseMesh is true.
     */
    public Object3D(Object3D o, boolean reuseMesh) {
        name = o.name + "_copy"; rotation = o.rotation.cloneMatrix(); translation = o.translation.cloneMatrix();
        scale = o.scale; vertices = o.vertices; texture = o.texture; center = new SimpleVector(o.center);
        transparency = o.transparency; transparencyMode = o.transparencyMode; polygonManager.count = o.polygonManager.count;
    }
    public static Object3D createDummyObj() { return new Object3D(0); }
    public int getID() { return id; }
    public String getName() { return name; }
    public void setName(String n) { name = n; }
    public Object3D cloneObject() { return new Object3D(this); }
    /**
     * Only the center is recalculated here; jPCT's build also calculates normals and the bounding
     * box.
     */
    public void build() { calcCenter(); }
    public void strip() {}
    public void compile() {}
    public void compile(boolean dynamic) {}
    public void compile(boolean dynamic, boolean staticUV) {}
    public void calcNormals() {}
    public void calcBoundingBox() {}
    public void calcCenter() {
        SimpleVector c = new SimpleVector();
        for (SimpleVector v : vertices) c.add(v);
        if (vertices.length > 0) c.scalarMul(1f / vertices.length);
        center = c;
    }
    public void setCenter(SimpleVector c) { center = new SimpleVector(c); }
    public SimpleVector getCenter() { return new SimpleVector(center); }
    public void setRotationPivot(SimpleVector p) { pivot = new SimpleVector(p); }
    public SimpleVector getRotationPivot() { return new SimpleVector(pivot); }
    public void translate(float x, float y, float z) { translation.translate(x, y, z); }
    public void translate(SimpleVector v) { translation.translate(v); }
    public void clearTranslation() { translation.setIdentity(); }
    public void clearRotation() { rotation.setIdentity(); }
    public void setTranslationMatrix(Matrix m) { translation = m; }
    public Matrix getTranslationMatrix() { return translation; }
    public void setRotationMatrix(Matrix m) { rotation = m; }
    public Matrix getRotationMatrix() { return rotation; }
    public void setOrigin(SimpleVector v) { origin.setIdentity(); origin.translate(v); }
    public SimpleVector getOrigin() { return origin.getTranslation(); }
    public void rotateX(float w) { rotation.rotateX(w); }
    public void rotateY(float w) { rotation.rotateY(w); }
    public void rotateZ(float w) { rotation.rotateZ(w); }
    public void rotateAxis(SimpleVector a, float w) { rotation.rotateAxis(a, w); }
    public void align(Camera c) { rotation = c.back.invert3x3(); }
    public void setScale(float s) { scale = s; }
    public float getScale() { return scale; }
    public void scale(float f) { scale *= f; }
    /**
     * This stub clears the rotation matrix after baking it into the vertices; jPCT leaves it in
     * place, so callers usually follow rotateMesh with clearRotation.
     */
    public void rotateMesh() {
        for (int i = 0; i < vertices.length; i++) { SimpleVector v = new SimpleVector(vertices[i]); v.rotate(rotation); vertices[i] = v; }
        rotation.setIdentity();
    }
    public void translateMesh(Matrix m, Matrix origin) {
        for (int i = 0; i < vertices.length; i++) { SimpleVector v = new SimpleVector(vertices[i]); v.matMul(m); vertices[i] = v; }
    }
    public Matrix getWorldTransformation() {
        Matrix m = new Matrix();
        m.translate(-pivot.x, -pivot.y, -pivot.z);
        Matrix r = rotation.cloneMatrix(); r.scalarMul(scale);
        m.matMul(r);
        m.translate(pivot.x + translation.get(3, 0) + origin.get(3, 0), pivot.y + translation.get(3, 1) + origin.get(3, 1), pivot.z + translation.get(3, 2) + origin.get(3, 2));
        for (Object3D p : parents) m.matMul(p.getWorldTransformation());
        return m;
    }
    public SimpleVector getTranslation() {
        SimpleVector t = translation.getTranslation(); t.add(origin.getTranslation()); return t;
    }
    public SimpleVector getTransformedCenter() { SimpleVector c = getCenter(); c.matMul(getWorldTransformation()); return c; }
    public SimpleVector getXAxis() { return getWorldTransformation().getXAxis().normalize(); }
    public SimpleVector getYAxis() { return getWorldTransformation().getYAxis().normalize(); }
    public SimpleVector getZAxis() { return getWorldTransformation().getZAxis().normalize(); }
    public Mesh getMesh() { return new Mesh(this); }
    float[] box() {
        float[] box = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (SimpleVector v : vertices) {
            box[0] = Math.min(box[0], v.x); box[1] = Math.max(box[1], v.x); box[2] = Math.min(box[2], v.y);
            box[3] = Math.max(box[3], v.y); box[4] = Math.min(box[4], v.z); box[5] = Math.max(box[5], v.z);
        }
        return box;
    }
    public void addChild(Object3D o) { if (!children.contains(o)) { children.add(o); o.parents.add(this); } }
    public void removeChild(Object3D o) { children.remove(o); o.parents.remove(this); }
    public void addParent(Object3D o) { o.addChild(this); }
    public void removeParent(Object3D o) { o.removeChild(this); }
    public boolean hasChild(Object3D o) { return children.contains(o); }
    public boolean hasParent(Object3D o) { return parents.contains(o); }
    public Object3D[] getParents() { return parents.toArray(new Object3D[0]); }
    public void setVisibility(boolean v) { visible = v; }
    public boolean getVisibility() { return visible; }
    public void setCulling(boolean c) { culling = c; }
    public boolean getCulling() { return culling; }
    public void setTransparency(int t) { transparency = t; }
    public int getTransparency() { return transparency; }
    public boolean isTransparent() { return transparency >= 0; }
    public void setTransparencyMode(int m) { transparencyMode = m; }
    public void setCollisionMode(int m) { collisionMode = m; }
    public int getCollisionMode() { return collisionMode; }
    public void setTexture(String t) { texture = t; }
    /**
     * The TextureInfo is ignored here; jPCT applies it to every polygon.
     */
    public void setTexture(TextureInfo t) {}
    public String getTexture() { return texture; }
    public void setUserObject(Object o) { userObject = o; }
    public Object getUserObject() { return userObject; }
    public void setShader(GLSLShader s) { shader = s; }
    public GLSLShader getShader() { return shader; }
    public void setRenderHook(IRenderHook h) { renderHook = h; }
    public void setAdditionalColor(RGBColor c) { additionalColor = c; }
    public void setAdditionalColor(int r, int g, int b) { additionalColor = new RGBColor(r, g, b); }
    public RGBColor getAdditionalColor() { return additionalColor; }
    public void setLighting(int l) {}
    public void setSpecularLighting(boolean s) {}
    public void setDepthBufferWrites(boolean d) {}
    public void setSortOffset(float f) {}
    public void setFixedPointMode(boolean b) {}
    public void shareCompiledData(Object3D o) {}
    public void disableVertexSharing() {}
    public void invertCulling(boolean b) {}
    public PolygonManager getPolygonManager() { return polygonManager; }
    boolean setVertexController(GenericVertexController c, boolean modify) {
        controller = c; c.mesh = vertices; return true;
    }
    void applyVertexController() { if (controller != null) controller.apply(); }
    void removeVertexController() { controller = null; }
    public void touch() {}
    public int getLightCount() { return 0; }
    public World getWorld() { return world; }
    public void clearObject() { vertices = new SimpleVector[0]; }
}
