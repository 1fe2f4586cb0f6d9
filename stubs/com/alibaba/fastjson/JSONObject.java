// Stand-in for the maker's JSON library (not served): a JSON object, a Map<String,Object> with typed getters.
package com.alibaba.fastjson;

import com.alibaba.fastjson.util.TypeUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class JSONObject extends JSON implements Map<String, Object>, Cloneable, Serializable {

    private final Map<String, Object> map;

    /**
     * Keys keep their insertion order here, and so do parsed objects, which are built through this
     * constructor; fastjson's no-argument JSONObject is backed by a HashMap, whose iteration order
     * is not defined.
     */
    public JSONObject() {
        map = new LinkedHashMap<>();
    }

    public JSONObject(int initialCapacity) {
        map = new LinkedHashMap<>(initialCapacity);
    }

    /**
     * The flag is ignored, and a LinkedHashMap is used either way; fastjson picks a HashMap when
     * ordered is false.
     */
    public JSONObject(boolean ordered) {
        this();
    }

    public JSONObject(Map<String, Object> map) {
        this.map = map == null ? new LinkedHashMap<>() : map;
    }

    public Map<String, Object> getInnerMap() { return map; }

    @Override public int size() { return map.size(); }
    @Override public boolean isEmpty() { return map.isEmpty(); }
    @Override public boolean containsKey(Object key) { return map.containsKey(key); }
    @Override public boolean containsValue(Object value) { return map.containsValue(value); }
    @Override public Object get(Object key) { return map.get(key); }
    @Override public Object put(String key, Object value) { return map.put(key, value); }
    @Override public Object remove(Object key) { return map.remove(key); }
    @SuppressWarnings("unchecked")
    @Override public void putAll(Map<? extends String, ?> m) { map.putAll((Map<String, Object>) m); }
    @Override public void clear() { map.clear(); }
    @Override public Set<String> keySet() { return map.keySet(); }
    @Override public Collection<Object> values() { return map.values(); }
    @Override public Set<Entry<String, Object>> entrySet() { return map.entrySet(); }
    @Override public boolean equals(Object o) { return o instanceof JSONObject ? map.equals(((JSONObject) o).map) : map.equals(o); }
    @Override public int hashCode() { return map.hashCode(); }

    public JSONObject fluentPut(String key, Object value) { map.put(key, value); return this; }
    public JSONObject fluentPutAll(Map<? extends String, ?> m) { putAll(m); return this; }
    public JSONObject fluentRemove(Object key) { map.remove(key); return this; }

    /**
     * A plain Map value is copied into a new JSONObject, with its values converted, so puts on the
     * result do not reach the stored map; fastjson instead wraps that Map itself.
     */
    public JSONObject getJSONObject(String key) { return TypeUtils.toJSONObject(map.get(key)); }
    /**
     * A plain List value is copied into a new JSONArray, with its items converted, so changes to
     * the result do not reach the stored list; fastjson instead wraps that List itself.
     */
    public JSONArray getJSONArray(String key) { return TypeUtils.toJSONArray(map.get(key)); }

    public String getString(String key) {
        Object v = map.get(key);
        return v == null ? null : v.toString();
    }

    public Integer getInteger(String key) { return (Integer) TypeUtils.cast(map.get(key), Integer.class); }
    public int getIntValue(String key) { return (Integer) TypeUtils.cast(map.get(key), int.class); }
    public Long getLong(String key) { return (Long) TypeUtils.cast(map.get(key), Long.class); }
    public long getLongValue(String key) { return (Long) TypeUtils.cast(map.get(key), long.class); }
    public Boolean getBoolean(String key) { return (Boolean) TypeUtils.cast(map.get(key), Boolean.class); }
    public boolean getBooleanValue(String key) { return (Boolean) TypeUtils.cast(map.get(key), boolean.class); }
    public Double getDouble(String key) { return (Double) TypeUtils.cast(map.get(key), Double.class); }
    public double getDoubleValue(String key) { return (Double) TypeUtils.cast(map.get(key), double.class); }
    public Float getFloat(String key) { return (Float) TypeUtils.cast(map.get(key), Float.class); }
    public float getFloatValue(String key) { return (Float) TypeUtils.cast(map.get(key), float.class); }
    public Short getShort(String key) { return (Short) TypeUtils.cast(map.get(key), Short.class); }
    public short getShortValue(String key) { return (Short) TypeUtils.cast(map.get(key), short.class); }
    public BigDecimal getBigDecimal(String key) { return (BigDecimal) TypeUtils.cast(map.get(key), BigDecimal.class); }
    public java.util.Date getDate(String key) { return (java.util.Date) TypeUtils.cast(map.get(key), java.util.Date.class); }

    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> clazz) { return (T) TypeUtils.cast(map.get(key), clazz); }

    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Type type) { return (T) TypeUtils.cast(map.get(key), type); }

    @Override
    public JSONObject clone() {
        return new JSONObject(new LinkedHashMap<>(map));
    }
}
