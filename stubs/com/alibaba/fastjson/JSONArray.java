// Stand-in for the maker's JSON library (not served): a JSON array, a List<Object> with typed getters.
package com.alibaba.fastjson;

import com.alibaba.fastjson.util.TypeUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class JSONArray extends JSON implements List<Object>, Cloneable, Serializable {

    private final List<Object> list;

    public JSONArray() {
        list = new ArrayList<>();
    }

    public JSONArray(int initialCapacity) {
        list = new ArrayList<>(initialCapacity);
    }

    public JSONArray(List<Object> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override public int size() { return list.size(); }
    @Override public boolean isEmpty() { return list.isEmpty(); }
    @Override public boolean contains(Object o) { return list.contains(o); }
    @Override public Iterator<Object> iterator() { return list.iterator(); }
    @Override public Object[] toArray() { return list.toArray(); }
    @Override public <T> T[] toArray(T[] a) { return list.toArray(a); }
    @Override public boolean add(Object o) { return list.add(o); }
    @Override public boolean remove(Object o) { return list.remove(o); }
    @Override public boolean containsAll(Collection<?> c) { return list.containsAll(c); }
    @Override public boolean addAll(Collection<?> c) { return list.addAll(c); }
    @Override public boolean addAll(int index, Collection<?> c) { return list.addAll(index, c); }
    @Override public boolean removeAll(Collection<?> c) { return list.removeAll(c); }
    @Override public boolean retainAll(Collection<?> c) { return list.retainAll(c); }
    @Override public void clear() { list.clear(); }
    @Override public Object get(int index) { return list.get(index); }
    @Override public Object set(int index, Object element) { return list.set(index, element); }
    @Override public void add(int index, Object element) { list.add(index, element); }
    @Override public Object remove(int index) { return list.remove(index); }
    @Override public int indexOf(Object o) { return list.indexOf(o); }
    @Override public int lastIndexOf(Object o) { return list.lastIndexOf(o); }
    @Override public ListIterator<Object> listIterator() { return list.listIterator(); }
    @Override public ListIterator<Object> listIterator(int index) { return list.listIterator(index); }
    @Override public List<Object> subList(int fromIndex, int toIndex) { return list.subList(fromIndex, toIndex); }
    @Override public boolean equals(Object o) { return o instanceof JSONArray ? list.equals(((JSONArray) o).list) : list.equals(o); }
    @Override public int hashCode() { return list.hashCode(); }

    public JSONArray fluentAdd(Object o) { list.add(o); return this; }

    /**
     * A plain Map element is copied into a new JSONObject, with its values converted, so puts on
     * the result do not reach the element; fastjson instead wraps that Map itself in the returned
     * JSONObject.
     */
    public JSONObject getJSONObject(int index) { return TypeUtils.toJSONObject(list.get(index)); }
    /**
     * A plain List element is copied into a new JSONArray, with its items converted, so changes to
     * the result do not reach the element; fastjson instead wraps that List itself in the returned
     * JSONArray.
     */
    public JSONArray getJSONArray(int index) { return TypeUtils.toJSONArray(list.get(index)); }

    public String getString(int index) {
        Object v = list.get(index);
        return v == null ? null : v.toString();
    }

    public Integer getInteger(int index) { return (Integer) TypeUtils.cast(list.get(index), Integer.class); }
    public int getIntValue(int index) { return (Integer) TypeUtils.cast(list.get(index), int.class); }
    public Long getLong(int index) { return (Long) TypeUtils.cast(list.get(index), Long.class); }
    public long getLongValue(int index) { return (Long) TypeUtils.cast(list.get(index), long.class); }
    public Boolean getBoolean(int index) { return (Boolean) TypeUtils.cast(list.get(index), Boolean.class); }
    public boolean getBooleanValue(int index) { return (Boolean) TypeUtils.cast(list.get(index), boolean.class); }
    public Double getDouble(int index) { return (Double) TypeUtils.cast(list.get(index), Double.class); }
    public double getDoubleValue(int index) { return (Double) TypeUtils.cast(list.get(index), double.class); }
    public Float getFloat(int index) { return (Float) TypeUtils.cast(list.get(index), Float.class); }
    public float getFloatValue(int index) { return (Float) TypeUtils.cast(list.get(index), float.class); }
    public BigDecimal getBigDecimal(int index) { return (BigDecimal) TypeUtils.cast(list.get(index), BigDecimal.class); }

    @SuppressWarnings("unchecked")
    public <T> T getObject(int index, Class<T> clazz) { return (T) TypeUtils.cast(list.get(index), clazz); }

    @SuppressWarnings("unchecked")
    public <T> T getObject(int index, Type type) { return (T) TypeUtils.cast(list.get(index), type); }

    @SuppressWarnings("unchecked")
    public <T> List<T> toJavaList(Class<T> clazz) { return (List<T>) TypeUtils.cast(this, TypeUtils.listOf(clazz)); }

    @Override
    public JSONArray clone() {
        return new JSONArray(new ArrayList<>(list));
    }
}
