// Stand-in for the maker's mtop SDK (not served): result of one call, read from the gateway envelope {"api","v","ret":["CODE::msg"],"data"}.
package mtopsdk.mtop.domain;

import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class MtopResponse {
    private String api;
    private String v;
    private String retCode;
    private String retMsg;
    private byte[] bytedata;
    private JSONObject dataJsonObject;
    private Map<String, List<String>> headerFields;
    private int responseCode;

    public MtopResponse() {
    }

    public MtopResponse(String api, String v, String retCode, String retMsg) {
        this.api = api;
        this.v = v;
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    /** Fills api, v, retCode, retMsg and data from the envelope held in bytedata. */
    public void parseJsonByte() {
        if (bytedata == null) return;
        try {
            JSONObject env = new JSONObject(new String(bytedata, StandardCharsets.UTF_8));
            api = env.optString("api", api);
            v = env.optString("v", v);
            JSONArray ret = env.optJSONArray("ret");
            String first = ret != null && ret.length() > 0 ? ret.optString(0) : "";
            int i = first.indexOf("::");
            retCode = i >= 0 ? first.substring(0, i) : first;
            retMsg = i >= 0 ? first.substring(i + 2) : "";
            dataJsonObject = env.optJSONObject("data");
        } catch (Exception e) {
            retCode = ErrorConstant.ERRCODE_JSONDATA_PARSE_ERROR;
            retMsg = ErrorConstant.ERRMSG_JSONDATA_PARSE_ERROR;
        }
    }

    public String getApi() { return api; }
    public void setApi(String api) { this.api = api; }
    public String getV() { return v; }
    public void setV(String v) { this.v = v; }
    public String getRetCode() { return retCode; }
    public void setRetCode(String retCode) { this.retCode = retCode; }
    public String getRetMsg() { return retMsg; }
    public void setRetMsg(String retMsg) { this.retMsg = retMsg; }
    public byte[] getBytedata() { return bytedata; }
    public void setBytedata(byte[] bytedata) { this.bytedata = bytedata; }
    public JSONObject getDataJsonObject() { return dataJsonObject; }
    public void setDataJsonObject(JSONObject dataJsonObject) { this.dataJsonObject = dataJsonObject; }
    public Map<String, List<String>> getHeaderFields() { return headerFields; }
    public void setHeaderFields(Map<String, List<String>> headerFields) { this.headerFields = headerFields; }
    public int getResponseCode() { return responseCode; }
    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }
    public String getFullKey() { return api + "$" + v; }

    public boolean isApiSuccess() { return ErrorConstant.isSuccess(retCode) && bytedata != null; }
    public boolean isSystemError() { return ErrorConstant.isSystemError(retCode); }
    public boolean isNetworkError() { return ErrorConstant.isNetworkError(retCode); }
    public boolean isSessionInvalid() { return ErrorConstant.isSessionInvalid(retCode); }
    public boolean isExpiredRequest() { return ErrorConstant.isExpiredRequest(retCode); }

    @Override
    public String toString() {
        return "MtopResponse[api=" + api + ", v=" + v + ", retCode=" + retCode + ", retMsg=" + retMsg
                + ", data=" + dataJsonObject + ", responseCode=" + responseCode + "]";
    }
}
