/*
 * Builds one error-log record from an action name, the current user id, the app version code,
 * device info, an error text and, in two of the three constructors, a JSON copy of the call
 * parameters. Every constructor reads the user and version helpers when it runs, so a record
 * reflects the state at the moment it is built. getLocal turns the record into a plain-text block,
 * and errorKey and grade are filled only through their setters.
 */
package com.valrinor.common.bean;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.valrinor.common.data.AppAPI;
import com.valrinor.common.network.RequestParameter;
import com.valrinor.common.utils.JsonTools;
import com.valrinor.common.utils.StringHandler;
import com.valrinor.common.utils.UserHandler;

import java.util.Hashtable;

@Keep

public class LogBean {
    //方法名
    private String action;
    //用户id
    private String userId;
    //客户端版本
    private String vNum;
    //体检信息
    private String mobileInfo;
    //方法携带参数
    private String paramJson;
    //错误信息
    private String ErrorMessage;
    private String errorKey;
    //错误级别  Debug     Info   WARN    ERROR  FATAL
    private int grade;

    /**
     * Leaves paramJson null; errorKey stays null and grade stays 0 in all three constructors.
     */
    public LogBean(String action, String error) {
        setAction(action);
        // Appending "" turns the numeric version code into its decimal string.
        setVNum(AppAPI.versionCode() + "");
        setUserId(UserHandler.getUserId());
        setErrorMessage(error);
        setMobileInfo(AppAPI.getMobileInfo());

    }

    /**
     * The payload object is serialized to JSON here, so later changes to payload do not reach
     * paramJson.
     */
    public LogBean(String action, Object payload, String error) {
        setAction(action);
        setVNum(AppAPI.versionCode() + "");
        setUserId(UserHandler.getUserId());
        setParamJson(JsonTools.toJson(payload));
        setErrorMessage(error);
        setMobileInfo(AppAPI.getMobileInfo());
    }

    /**
     * Only whether a bitmap was given is kept, never its pixels: a null bitmap gives hasPic
     * "false". The action is always "save_design".
     */
    public LogBean(String[] params, Bitmap bitmap, String error) {
        String hasPic = String.valueOf(bitmap != null);
        Hashtable paramMap = RequestParameter.getParams(params);
        // Hashtable.put replaces existing values, so these three keys override same-named entries
        // from params; it also throws NullPointerException if the user id is null.
        paramMap.put("hasPic", hasPic);
        paramMap.put("userId", UserHandler.getUserId());
        paramMap.put("vNum", AppAPI.versionCode() + "");
        setAction("save_design");
        setVNum(AppAPI.versionCode() + "");
        setUserId(UserHandler.getUserId());
        setParamJson(JsonTools.toJson(paramMap));
        setErrorMessage(error);
        setMobileInfo(AppAPI.getMobileInfo());
    }

    /**
     * Leaves out paramJson, errorKey and grade, and stamps the time of this call rather than the
     * time the record was built.
     */
    public String getLocal() {
        StringBuffer sb = new StringBuffer();

        sb.append("date: " + StringHandler.getDate(System.currentTimeMillis(),"yyyy-MM-dd:HH:mm:ss")).append("\n");
        sb.append("action: " + getAction()).append("\n");
        sb.append("userId: " + getUserId()).append("\n");
        sb.append("version number: " + getVNum()).append("\n");
        sb.append("mobile: " + getMobileInfo()).append("\n");
        // The trailing CRLF pairs leave blank lines so that appended entries stay apart.
        sb.append("error: " + getErrorMessage()).append("\r\n").append("\r\n").append("\r\n").append("\r\n").append("\r\n");
        return sb.toString();
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getVNum() {
        return vNum;
    }

    public void setVNum(String VNum) {
        vNum = VNum;
    }

    public String getMobileInfo() {
        return mobileInfo;
    }

    public void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
