// Stand-in for the maker's JSON library (not served): converts JSON trees to Java types and beans (setters, fields, @JSONField names) and back.
package com.alibaba.fastjson.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TypeUtils {

    public static Type listOf(Class<?> c) {
        return $Gson$Types.newParameterizedTypeWithOwner(null, List.class, c);
    }

    public static JSONObject toJSONObject(Object v) {
        if (v == null || v instanceof JSONObject) return (JSONObject) v;
        if (v instanceof String) return JSON.parseObject((String) v);
        Object j = toJSON(v);
        if (j instanceof JSONObject) return (JSONObject) j;
        throw new JSONException("can not cast to JSONObject: " + v.getClass().getName());
    }

    public static JSONArray toJSONArray(Object v) {
        if (v == null || v instanceof JSONArray) return (JSONArray) v;
        if (v instanceof String) return JSON.parseArray((String) v);
        Object j = toJSON(v);
        if (j instanceof JSONArray) return (JSONArray) j;
        throw new JSONException("can not cast to JSONArray: " + v.getClass().getName());
    }

    // ---- Java -> JSON tree ----

    public static Object toJSON(Object o) {
        return toJSON(o, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static boolean isLeaf(Object o) {
        return o == null || o instanceof String || o instanceof Number || o instanceof Boolean
                || o instanceof Character || o instanceof JSON;
    }

    @SuppressWarnings("unchecked")
    private static Object toJSON(Object o, Set<Object> seen) {
        if (isLeaf(o)) return o;
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Date) return ((Date) o).getTime();
        if (o instanceof CharSequence) return o.toString();
        if (o instanceof org.json.JSONObject || o instanceof org.json.JSONArray) return JSON.parse(o.toString());
        if (!seen.add(o)) return null;
        try {
            if (o instanceof Map) {
                JSONObject r = new JSONObject();
                for (Map.Entry<Object, Object> e : ((Map<Object, Object>) o).entrySet())
                    r.put(String.valueOf(e.getKey()), toJSON(e.getValue(), seen));
                return r;
            }
            if (o instanceof Iterable || o.getClass().isArray()) {
                JSONArray r = new JSONArray();
                if (o instanceof Iterable) {
                    for (Object e : (Iterable<Object>) o) r.add(toJSON(e, seen));
                } else {
                    for (int i = 0, n = Array.getLength(o); i < n; i++) r.add(toJSON(Array.get(o, i), seen));
                }
                return r;
            }
            String cn = o.getClass().getName();
            if (cn.startsWith("java.") || o instanceof Class) return o.toString();
            JSONObject r = new JSONObject();
            for (Map.Entry<String, AccessibleObject> e : info(o.getClass()).getters.entrySet()) {
                AccessibleObject a = e.getValue();
                Object v = a instanceof Method ? ((Method) a).invoke(o) : ((Field) a).get(o);
                if (v != null) r.put(e.getKey(), toJSON(v, seen));
            }
            return r;
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException("write javaBean error: " + o.getClass().getName(), e);
        } finally {
            seen.remove(o);
        }
    }

    @SuppressWarnings("unchecked")
    public static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof String || v instanceof Character) {
            quote(sb, v.toString());
        } else if (v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Number) {
            if ((v instanceof Double && (((Double) v).isNaN() || ((Double) v).isInfinite()))
                    || (v instanceof Float && (((Float) v).isNaN() || ((Float) v).isInfinite()))) sb.append("null");
            else sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet()) {
                if (e.getValue() == null) continue;
                if (!first) sb.append(',');
                first = false;
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object e : (Collection<Object>) v) {
                if (!first) sb.append(',');
                first = false;
                write(sb, e);
            }
            sb.append(']');
        } else {
            write(sb, toJSON(v));
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    // ---- JSON tree -> Java ----

    public static Object cast(Object v, Type type) {
        try {
            return doCast(v, type);
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException("can not cast to " + type + ", value: " + v, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object doCast(Object v, Type type) throws Exception {
        if (type == null || type == Object.class) return v;
        Class<?> raw = $Gson$Types.getRawType(type);
        if (v == null) return raw.isPrimitive() ? prim(raw) : null;
        if (raw.isPrimitive()) raw = box(raw);
        if (raw == Object.class) return v;
        if (raw == String.class) return v.toString();
        if (raw.isInstance(v) && !deep(type, raw)) return v;
        if (v instanceof String && !isSimple(raw)) {
            String s = ((String) v).trim();
            if (s.isEmpty() || s.equals("null")) return null;
            v = JSON.parse(s);
            if (v == null || (raw.isInstance(v) && !deep(type, raw))) return v;
        }
        if (Number.class.isAssignableFrom(raw)) {
            Number n;
            if (v instanceof Number) n = (Number) v;
            else if (v instanceof Boolean) n = (Boolean) v ? 1 : 0;
            else {
                String s = v.toString().trim().replace(",", "");
                if (s.isEmpty() || s.equalsIgnoreCase("null")) return type instanceof Class && ((Class<?>) type).isPrimitive() ? prim((Class<?>) type) : null;
                n = new BigDecimal(s);
            }
            if (raw == Integer.class) return n.intValue();
            if (raw == Long.class) return n.longValue();
            if (raw == Double.class) return n.doubleValue();
            if (raw == Float.class) return n.floatValue();
            if (raw == Short.class) return n.shortValue();
            if (raw == Byte.class) return n.byteValue();
            if (raw == BigDecimal.class) return n instanceof BigDecimal ? n : new BigDecimal(n.toString());
            if (raw == BigInteger.class) return new BigDecimal(n.toString()).toBigInteger();
            return n;
        }
        if (raw == Boolean.class) {
            if (v instanceof Boolean) return v;
            if (v instanceof Number) return ((Number) v).intValue() == 1;
            String s = v.toString().trim();
            if (s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("T")) return true;
            if (s.equalsIgnoreCase("false") || s.equals("0") || s.equalsIgnoreCase("N") || s.equalsIgnoreCase("F")) return false;
            if (s.isEmpty() || s.equalsIgnoreCase("null")) return type == boolean.class ? false : null;
            throw new JSONException("can not cast to boolean, value: " + s);
        }
        if (raw == Character.class) {
            if (v instanceof Number) return (char) ((Number) v).intValue();
            String s = v.toString();
            return s.isEmpty() ? (type == char.class ? (char) 0 : null) : s.charAt(0);
        }
        if (raw.isEnum()) {
            Object[] cs = raw.getEnumConstants();
            if (v instanceof Number) return cs[((Number) v).intValue()];
            for (Object c : cs) if (((Enum<?>) c).name().equals(v.toString())) return c;
            return null;
        }
        if (Date.class.isAssignableFrom(raw)) {
            if (v instanceof Number) return new Date(((Number) v).longValue());
            String s = v.toString().trim();
            if (s.matches("-?\\d+")) return new Date(Long.parseLong(s));
            // Only whole millisecond counts and these four patterns are read, using the default
            // time zone, and any other text throws; fastjson's date conversion accepts further
            // forms.
            for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(f, Locale.US).parse(s);
                } catch (Exception ignored) {
                }
            }
            throw new JSONException("can not cast to Date, value: " + s);
        }
        if (raw == JSONObject.class) return toJSONObject(v);
        if (raw == JSONArray.class) return toJSONArray(v);
        if (Map.class.isAssignableFrom(raw)) {
            if (!(v instanceof Map)) v = toJSON(v);
            if (!(v instanceof Map)) throw new JSONException("can not cast to " + type + ", value: " + v);
            Type[] kv = $Gson$Types.getMapKeyAndValueTypes(type, raw);
            Map out;
            if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) out = (Map) newInstance(raw);
            else if (SortedMap.class.isAssignableFrom(raw)) out = new TreeMap();
            else if (ConcurrentMap.class.isAssignableFrom(raw)) out = new ConcurrentHashMap();
            else out = new HashMap();
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet())
                out.put(cast(e.getKey(), kv[0]), cast(e.getValue(), kv[1]));
            return out;
        }
        if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            Collection<Object> src;
            if (v instanceof Collection) src = (Collection<Object>) v;
            else if (v.getClass().isArray()) src = (Collection<Object>) toJSON(v);
            else throw new JSONException("can not cast to " + type + ", value: " + v);
            if (raw.isArray()) {
                Type ct = $Gson$Types.getArrayComponentType(type);
                Object arr = Array.newInstance($Gson$Types.getRawType(ct), src.size());
                int i = 0;
                for (Object e : src) Array.set(arr, i++, cast(e, ct));
                return arr;
            }
            Type et = $Gson$Types.getCollectionElementType(type, raw);
            Collection out;
            if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) out = (Collection) newInstance(raw);
            else if (SortedSet.class.isAssignableFrom(raw)) out = new TreeSet();
            else if (Set.class.isAssignableFrom(raw)) out = new HashSet();
            else if (Queue.class.isAssignableFrom(raw)) out = new ArrayDeque();
            else out = new ArrayList();
            for (Object e : src) out.add(cast(e, et));
            return out;
        }
        if (!(v instanceof Map)) throw new JSONException("can not cast to " + type + ", value: " + v);
        Object made = viaConstructor(raw, (Map<Object, Object>) v);
        if (made != null) return made;
        Object bean = newInstance(raw);
        Info info = info(raw);
        for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet()) {
            AccessibleObject p = info.setter(String.valueOf(e.getKey()));
            if (p == null) continue;
            Type pt = $Gson$Types.resolve(type, raw, p instanceof Method
                    ? ((Method) p).getGenericParameterTypes()[0] : ((Field) p).getGenericType());
            Object pv = cast(e.getValue(), pt);
            if (pv == null && $Gson$Types.getRawType(pt).isPrimitive()) continue;
            if (p instanceof Method) ((Method) p).invoke(bean, pv);
            else ((Field) p).set(bean, pv);
        }
        return bean;
    }

    private static boolean isSimple(Class<?> c) {
        return Number.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class || c.isEnum()
                || Date.class.isAssignableFrom(c);
    }

    /** A generic collection or map whose elements need converting. */
    private static boolean deep(Type type, Class<?> raw) {
        if (!(type instanceof ParameterizedType)) return false;
        Type t;
        if (Collection.class.isAssignableFrom(raw)) t = $Gson$Types.getCollectionElementType(type, raw);
        else if (Map.class.isAssignableFrom(raw)) {
            Type[] kv = $Gson$Types.getMapKeyAndValueTypes(type, raw);
            if (kv[0] != String.class && $Gson$Types.getRawType(kv[0]) != Object.class) return true;
            t = kv[1];
        } else return false;
        return $Gson$Types.getRawType(t) != Object.class;
    }

    private static Object prim(Class<?> c) {
        if (c == boolean.class) return false;
        if (c == char.class) return (char) 0;
        if (c == long.class) return 0L;
        if (c == float.class) return 0f;
        if (c == double.class) return 0d;
        if (c == short.class) return (short) 0;
        if (c == byte.class) return (byte) 0;
        return 0;
    }

    private static Class<?> box(Class<?> c) {
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == char.class) return Character.class;
        if (c == short.class) return Short.class;
        return Byte.class;
    }

    // ---- bean construction and properties ----

    private interface Creator {
        Object create() throws Exception;
    }

    private static final Map<Class<?>, Creator> CREATORS = new ConcurrentHashMap<>();

    private static Object newInstance(Class<?> c) throws Exception {
        Creator cr = CREATORS.get(c);
        if (cr != null) return cr.create();
        if (c.isInterface() || Modifier.isAbstract(c.getModifiers()))
            throw new JSONException("can not create instance of " + c.getName());
        List<Constructor<?>> cs = new ArrayList<>(Arrays.asList(c.getDeclaredConstructors()));
        // no-arg first, then Kotlin's defaults constructor, then the others with empty arguments
        cs.sort(Comparator.comparingInt(k -> k.getParameterCount() == 0 ? 0 : isKotlinDefaults(k) ? 1 : 2));
        for (Constructor<?> k : cs) {
            if (c.getEnclosingClass() != null && !Modifier.isStatic(c.getModifiers())) break;
            k.setAccessible(true);
            Class<?>[] ps = k.getParameterTypes();
            Object[] args = new Object[ps.length];
            for (int i = 0; i < ps.length; i++) if (ps[i].isPrimitive()) args[i] = prim(ps[i]);
            if (isKotlinDefaults(k)) {
                int n = ps.length - 1;
                while (n > 0 && n + (n + 31) / 32 + 1 != ps.length) n--;
                for (int i = n; i < ps.length - 1; i++) args[i] = -1;
            }
            try {
                Object o = k.newInstance(args);
                CREATORS.put(c, () -> k.newInstance(args));
                return o;
            } catch (Exception ignored) {
            }
        }
        CREATORS.put(c, () -> UnsafeAllocator.INSTANCE.newInstance(c));
        return UnsafeAllocator.INSTANCE.newInstance(c);
    }

    /** As fastjson does for Kotlin classes without a no-arg constructor: the primary constructor, fed by field name, so init blocks run. */
    private static Object viaConstructor(Class<?> c, Map<Object, Object> m) {
        if (!c.isAnnotationPresent(kotlin.Metadata.class)) return null;
        List<Field> fs = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) fs.add(f);
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            Class<?>[] ps = k.getParameterTypes();
            if (ps.length == 0) return null;
            if (ps.length != fs.size()) continue;
            Object[] args = new Object[ps.length];
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                ok = ps[i] == fs.get(i).getType();
                if (ok) args[i] = cast(m.get(fs.get(i).getName()), fs.get(i).getGenericType());
                if (args[i] == null && ps[i].isPrimitive()) args[i] = prim(ps[i]);
            }
            if (!ok) continue;
            try { k.setAccessible(true); return k.newInstance(args); } catch (Exception e) { return null; }
        }
        return null;
    }

    private static boolean isKotlinDefaults(Constructor<?> k) {
        Class<?>[] ps = k.getParameterTypes();
        return ps.length > 1 && ps[ps.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker");
    }

    private static final Map<Class<?>, Info> INFOS = new ConcurrentHashMap<>();

    private static Info info(Class<?> c) {
        Info i = INFOS.get(c);
        if (i == null) INFOS.put(c, i = new Info(c));
        return i;
    }

    private static String decap(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replace("_", "").replace("-", "");
    }

    private static final class Info {
        final Map<String, AccessibleObject> setters = new HashMap<>();
        final Map<String, AccessibleObject> smart = new HashMap<>();
        final Map<String, AccessibleObject> getters = new TreeMap<>();
        final Map<String, Field> fields = new HashMap<>();

        Info(Class<?> c) {
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")
                            || fields.containsKey(f.getName())) continue;
                    fields.put(f.getName(), f);
                    JSONField a = f.getAnnotation(JSONField.class);
                    if (a != null && !a.deserialize()) continue;
                    access(f);
                    // Every declared instance field that is not static, transient, synthetic or
                    // named with "$" becomes a setter target, private ones included, even when the
                    // field has no setter; fastjson fills a non-public field without a setter only
                    // when SupportNonPublicField is turned on.
                    for (String n : names(f.getName(), a)) setters.putIfAbsent(n, f);
                    String fn = f.getName();
                    if (a == null && fn.length() > 2 && fn.startsWith("is") && Character.isUpperCase(fn.charAt(2))
                            && (f.getType() == boolean.class || f.getType() == Boolean.class))
                        setters.putIfAbsent(decap(fn.substring(2)), f);
                }
            }
            for (Method m : c.getMethods()) {
                String mn = m.getName();
                if (Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.getDeclaringClass() == Object.class) continue;
                int pc = m.getParameterCount();
                if (pc == 1 && mn.startsWith("set") && mn.length() > 3) {
                    String n = decap(mn.substring(3));
                    JSONField a = annotation(m, n);
                    if (a != null && !a.deserialize()) continue;
                    access(m);
                    for (String s : names(n, a)) setters.put(s, m);
                } else if (pc == 0 && m.getReturnType() != void.class) {
                    String n;
                    if (mn.startsWith("get") && mn.length() > 3 && !mn.equals("getClass")) n = decap(mn.substring(3));
                    else if (mn.startsWith("is") && mn.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) n = decap(mn.substring(2));
                    else continue;
                    JSONField a = annotation(m, n);
                    if (a != null && !a.serialize()) continue;
                    access(m);
                    getters.put(a != null && !a.name().isEmpty() ? a.name() : n, m);
                }
            }
            for (Field f : c.getFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m)) continue;
                JSONField a = f.getAnnotation(JSONField.class);
                if (a != null && !a.serialize()) continue;
                access(f);
                getters.putIfAbsent(a != null && !a.name().isEmpty() ? a.name() : f.getName(), f);
            }
            for (Map.Entry<String, AccessibleObject> e : setters.entrySet()) smart.putIfAbsent(norm(e.getKey()), e.getValue());
        }

        private static void access(AccessibleObject o) {
            try {
                o.setAccessible(true);
            } catch (RuntimeException ignored) {
            }
        }

        private JSONField annotation(Method m, String n) {
            JSONField a = m.getAnnotation(JSONField.class);
            if (a != null) return a;
            Field f = fields.get(n);
            if (f == null) f = fields.get("is" + Character.toUpperCase(n.charAt(0)) + n.substring(1));
            return f == null ? null : f.getAnnotation(JSONField.class);
        }

        private static List<String> names(String n, JSONField a) {
            List<String> r = new ArrayList<>();
            r.add(a != null && !a.name().isEmpty() ? a.name() : n);
            if (a != null) r.addAll(Arrays.asList(a.alternateNames()));
            return r;
        }

        AccessibleObject setter(String key) {
            AccessibleObject p = setters.get(key);
            if (p == null) p = smart.get(norm(key));
            if (p == null && key.startsWith("is") && key.length() > 2) p = smart.get(norm(key.substring(2)));
            return p;
        }
    }
}
