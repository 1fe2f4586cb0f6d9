// Stand-in for the maker's JSON library (not served): text is read with Gson's JsonReader, beans are mapped by util.TypeUtils.
package com.alibaba.fastjson;

import com.alibaba.fastjson.util.TypeUtils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public abstract class JSON {

    public static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            JsonReader r = new JsonReader(new StringReader(text));
            r.setLenient(true);
            Object v = read(r);
            if (r.peek() != JsonToken.END_DOCUMENT) throw new JSONException("syntax error, unexpected text after JSON value");
            return v;
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException("syntax error: " + e.getMessage(), e);
        }
    }

    static Object read(JsonReader r) throws java.io.IOException {
        switch (r.peek()) {
            case BEGIN_OBJECT:
                JSONObject o = new JSONObject();
                r.beginObject();
                while (r.hasNext()) o.put(r.nextName(), read(r));
                r.endObject();
                return o;
            case BEGIN_ARRAY:
                JSONArray a = new JSONArray();
                r.beginArray();
                while (r.hasNext()) a.add(read(r));
                r.endArray();
                return a;
            case NUMBER:
                return number(r.nextString());
            case BOOLEAN:
                return r.nextBoolean();
            case NULL:
                r.nextNull();
                return null;
            default:
                return r.nextString();
        }
    }

    static Object number(String s) {
        if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
            BigInteger b = new BigInteger(s);
            if (b.bitLength() < 32) return b.intValue();
            if (b.bitLength() < 64) return b.longValue();
            return b;
        }
        return new BigDecimal(s);
    }

    public static JSONObject parseObject(String text) {
        Object v = parse(text);
        if (v == null || v instanceof JSONObject) return (JSONObject) v;
        throw new JSONException("can not cast to JSONObject: " + text);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return parseObject(text, (Type) clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String text, Type type) {
        return (T) TypeUtils.cast(parse(text), type);
    }

    public static JSONArray parseArray(String text) {
        Object v = parse(text);
        if (v == null || v instanceof JSONArray) return (JSONArray) v;
        throw new JSONException("can not cast to JSONArray: " + text);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return (List<T>) TypeUtils.cast(parseArray(text), TypeUtils.listOf(clazz));
    }

    public static String toJSONString(Object object) {
        StringBuilder sb = new StringBuilder();
        TypeUtils.write(sb, object);
        return sb.toString();
    }

    public static Object toJSON(Object javaObject) {
        return TypeUtils.toJSON(javaObject);
    }

    @SuppressWarnings("unchecked")
    public static <T> T toJavaObject(JSON json, Class<T> clazz) {
        return (T) TypeUtils.cast(json, clazz);
    }

    public String toJSONString() {
        return toJSONString(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T toJavaObject(Class<T> clazz) {
        return (T) TypeUtils.cast(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> T toJavaObject(Type type) {
        return (T) TypeUtils.cast(this, type);
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
