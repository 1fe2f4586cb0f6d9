// Stand-in for the maker's WindVane hybrid SDK (not served): the JSON answer of a bridge call.
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class WVResult {
    public static final String SUCCESS = "HY_SUCCESS", FAIL = "HY_FAILED", RET_PARAM_ERR = "HY_PARAM_ERR",
            NO_METHOD = "HY_NO_HANDLER", NO_PERMISSION = "HY_NO_PERMISSION", CLOSED = "HY_CLOSED";
    private String ret;
    private JSONObject data = new JSONObject();

    public WVResult() { this(SUCCESS); }
    public WVResult(String ret) { this.ret = ret == null || ret.isEmpty() ? SUCCESS : ret; }

    public void setResult(String ret) { this.ret = ret; }
    public String getResult() { return ret; }
    public void setSuccess() { ret = SUCCESS; }
    public void setData(JSONObject data) { this.data = data != null ? data : new JSONObject(); }
    public JSONObject getData() { return data; }

    public void addData(String key, Object value) {
        try { data.put(key, value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof JSONObject || value instanceof org.json.JSONArray ? value : String.valueOf(value)); }
        catch (JSONException ignored) {}
    }

    public String toJsonString() {
        try { JSONObject o = new JSONObject(data.toString()); o.put("ret", ret); return o.toString(); }
        catch (JSONException e) { return "{\"ret\":\"" + ret + "\"}"; }
    }

    @Override public String toString() { return toJsonString(); }
}
