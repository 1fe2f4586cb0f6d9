// Stand-in for the jPCT renderer (not served): objects, polylines, lights and camera of a scene, with ray picks against object bounds.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps objects by ID in insertion order and polylines in a list, and picks with rays against the
 * bounding box of each visible, collidable object in that object's own space, while jPCT measures
 * the distance to the objects' polygons.
 */
public class World implements java.io.Serializable {
    public static final float RAY_MISSES = Float.MAX_VALUE;
    private final Map<Integer, Object3D> objects = new LinkedHashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private Camera camera = new Camera();
    private RGBColor ambient = new RGBColor(), fog;
    public Camera getCamera() { return camera; }
    public void setCameraTo(Camera c) { camera = c; }
    public void newCamera() { camera = new Camera(); }
    public int addObject(Object3D o) { objects.put(o.getID(), o); o.world = this; return o.getID(); }
    public void addObjects(Object3D[] os) { for (Object3D o : os) addObject(o); }
    public void removeObject(Object3D o) { objects.remove(o.getID()); o.world = null; }
    public void removeObject(int id) { Object3D o = objects.remove(id); if (o != null) o.world = null; }
    public void removeAllObjects() { for (Object3D o : objects.values()) o.world = null; objects.clear(); }
    public void removeAll() { removeAllObjects(); polylines.clear(); }
    public Object3D getObject(int id) { return objects.get(id); }
    public Object3D getObjectByName(String n) { for (Object3D o : objects.values()) if (o.getName().equals(n)) return o; return null; }
    public boolean containsObject(Object3D o) { return objects.containsKey(o.getID()); }
    public int getSize() { return objects.size(); }
    public java.util.Enumeration<Object3D> getObjects() { return java.util.Collections.enumeration(new ArrayList<>(objects.values())); }
    public void addPolyline(Polyline p) { polylines.add(p); }
    public void removePolyline(Polyline p) { polylines.remove(p); }
    public void setAmbientLight(int r, int g, int b) { ambient = new RGBColor(r, g, b); }
    public int[] getAmbientLight() { return new int[]{ambient.getRed(), ambient.getGreen(), ambient.getBlue()}; }
    /**
     * Fog settings are ignored here, while jPCT applies them when it renders.
     */
    public void setFogging(int f) {}
    public void setFogParameters(float d, float r, float g, float b) {}
    public void setClippingPlanes(float near, float far) {}
    public void buildAllObjects() { for (Object3D o : objects.values()) o.build(); }
    public void compileAllObjects() {}
    /**
     * Nothing is rendered here, while jPCT transforms and lights the scene for the frame buffer.
     */
    public void renderScene(FrameBuffer fb) {}
    /**
     * Nothing is drawn here, while jPCT draws the rendered scene into the frame buffer.
     */
    public void draw(FrameBuffer fb) {}
    public void drawWireframe(FrameBuffer fb, RGBColor c) {}
    public void dispose() {}
    public float calcMinDistance(SimpleVector org, SimpleVector dir, float max) {
        Object[] r = calcMinDistanceAndObject3D(org, dir, max);
        return (Float) r[0];
    }
    public Object[] calcMinDistanceAndObject3D(SimpleVector org, SimpleVector dir, float max) {
        float best = RAY_MISSES; Object3D hit = null;
        SimpleVector d = dir.normalize();
        for (Object3D o : objects.values()) {
            if (!o.getVisibility() || o.getCollisionMode() == Object3D.COLLISION_CHECK_NONE) continue;
            float t = hitBox(o, org, d);
            if (t >= 0 && t <= max && t < best) { best = t; hit = o; }
        }
        return new Object[]{best, hit};
    }
    private static float hitBox(Object3D o, SimpleVector org, SimpleVector d) {
        float[] b = o.getMesh().getBoundingBox();
        if (b[0] > b[1]) return -1;
        Matrix inv = o.getWorldTransformation().invert();
        SimpleVector p = new SimpleVector(org); p.matMul(inv);
        SimpleVector q = new SimpleVector(org.calcAdd(d)); q.matMul(inv);
        SimpleVector dd = q.calcSub(p);
        float[] po = {p.x, p.y, p.z}, dv = {dd.x, dd.y, dd.z};
        float tmin = -Float.MAX_VALUE, tmax = Float.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            if (dv[i] == 0) { if (po[i] < b[2 * i] || po[i] > b[2 * i + 1]) return -1; continue; }
            float t1 = (b[2 * i] - po[i]) / dv[i], t2 = (b[2 * i + 1] - po[i]) / dv[i];
            tmin = Math.max(tmin, Math.min(t1, t2)); tmax = Math.min(tmax, Math.max(t1, t2));
        }
        return tmax < Math.max(tmin, 0) ? -1 : Math.max(tmin, 0);
    }
}
