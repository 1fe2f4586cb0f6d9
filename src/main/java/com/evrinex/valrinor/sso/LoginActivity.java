/*
 * Runs the sign-in screen: it reads a user name and password, posts them to the login URL with two
 * image-code fields, and handles every reply in setResult, which picks a branch by the tag passed
 * to each request. A "ssoCall" reply can ask for an image code, which fetches a picture into the
 * code row. It can also carry an accessToken, which starts a second request tagged "smsCall" whose
 * success is passed to LoginHandler. The profile from UserAccountManager carries the typed name
 * and password from the click into login(). The code row's visibility and imageCodeKey decide
 * which image-code values login() sends.
 */
package com.evrinex.valrinor.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.TemBaseActivity;
import com.evrinex.valrinor.callback.RequestCallback;
import com.evrinex.valrinor.request.GetRequest;
import com.evrinex.valrinor.request.PostRequest;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.CommonUtils;
import com.evrinex.valrinor.util.Constants;
import com.evrinex.valrinor.util.LogUtils;
import com.evrinex.valrinor.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.accounts.UserAccountManager;
import com.valrinor.talvario.accounts.loginout.LoginHandler;
import com.valrinor.talvario.accounts.loginout.LoginView;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.helpers.toast.ToastHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 登录界面
 *
 */
public class LoginActivity extends TemBaseActivity implements RequestCallback,LoginView {
	
	//ssoCall
	private static String ssoCallTag = "ssoCall";
	//smsCall
	private static String smsCallTag = "smsCall";
	//imagCodeCall
	private static String imageCodeCallTag = "imagCodeCall";
	
	//页面模式
	private String pageMode = null;
	//电话号码
	private String cellphoneNumber = null;
	// 用户名 or 手机号码
	private EditText userNameEdit = null;
	// 用户密码
	private EditText passwordEdit = null;
	//来源模式
	private String sourceMode = null;
	//验证码
	private LinearLayout imageCodeLayout;
	//图片验证码key
	private String imageCodeKey;
	//登录结果处理
	private LoginHandler loginHandler = new LoginHandler(this);
	
	
	
	 /**
	  * Intent extras are read before initViews runs, because initViews uses pageMode and
	  * cellphoneNumber. imageCodeLayout is also set here, and login() reads its visibility on
	  * every attempt.
	  */
	 @Override
	   protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
	    //获取使用模式
		sourceMode = getIntent().getStringExtra(Constants.SOURCE_MODE);
		//页面模式
		pageMode = getIntent().getStringExtra(Constants.EXTRA_MODE);
		//号码
		cellphoneNumber = getIntent().getStringExtra("cellphoneNumber");
		//验证码
		imageCodeLayout = (LinearLayout) findViewById(R.id.ll_sso_img_code);
		
		//登录处理
	    initLoginButton();
	    //页面数据显示
	    initViews();
	    //找回密码点击回调
	    initRetrievePassword();
		//初始化导航
        initNavigation();
        //图片验证码点击回调
        initImageCodeClick();
	 }
	 
	/**
	 * 登录处理
	 */
	private void initLoginButton(){
		// 登录
		Button btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// userNameEdit and passwordEdit are only assigned in initViews, which runs after
				// this listener is installed. They are read here only on a click, which comes
				// after onCreate has finished, so they are set by then.
				String userName = userNameEdit.getText().toString().trim();
				String password = passwordEdit.getText().toString().trim();
				// 判断网络是否可用
				if(!NetworkUtils.isNetworkAvailable((Context) LoginActivity.this)){
					ToastHelper.showToast(v.getContext(), R.string.noconn);
					return;
				}
				
				// The profile is how the typed values reach login(), which reads the user name and
				// password back from it. The display name below keeps only the text before the
				// first "@", so "abc@def" becomes "abc". A name without "@", including an empty
				// one, is kept whole.
				HSProfileData hsProfileData = UserAccountManager.getInstance().getProfile();
				hsProfileData.setUserName(userName);
				hsProfileData.setPassword(password);
				//等的界面显示
				CommonUtils.getInstance().showProgress(LoginActivity.this);	
				
				//显示名取@前的部分
			    hsProfileData.setDisplayName(userName.split("@")[0]);
				//登陆处理
				login(LoginActivity.this);
			}
		});
	}
	
	/**
	 * 找回密码点击回调
	 */
	private void initRetrievePassword(){
		
		// 找回密码
		TextView txt_retrieve_password = (TextView) findViewById(R.id.txt_retrieve_password);
		txt_retrieve_password.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, GetSmsCodeActivity.class);
				startActivity(intent);
				finish();// 关闭当前界面
			}
		});
	}
	
	
	/**
     * 初始化导航
     */
	private void initNavigation(){
		// 导航栏返回按钮
		ImageView sso_nav_back = (ImageView) findViewById(R.id.sso_nav_back);
		sso_nav_back.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
	}
	
	
	
	 /**
	 * 回调函数
	 * 
	 * @param param
	 * @param tag
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void setResult(Object param,String tag) {
	
		// Each tag matches a request sent from this class: ssoCall from login(), smsCall from
		// requestSsoLogin() and imagCodeCall from requestImageCode().
		if(ssoCallTag.equals(tag)){
			//登录返回处理
			String jsonText = (String) param;
			Gson gson = new Gson();
			// Gson turns a raw Map's JSON booleans into Boolean and its strings into String, which
			// is what the casts below rely on.
			Map fromJson = gson.fromJson(jsonText, Map.class);
			
			String msg = (String)fromJson.get("msg");
			String accessToken = (String)fromJson.get("accessToken");
			//是否验证码回调
			boolean isValidateImgCode = false;
			// If the key is absent the flag stays false, so the normal message and token path
			// runs.
			if(fromJson.containsKey("isValidateImgCode")){
				isValidateImgCode = (Boolean)fromJson.get("isValidateImgCode");
			}
	
			
			// The progress shown by the click stays up here; the image-code branch hides it once
			// the picture arrives.
			if(isValidateImgCode){
				
				//初始化验证码处理
				requestImageCode();
				
				Toast toast = Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);
			}else{
				
				// A message hides the progress. If only an accessToken comes back, the progress
				// stays up through the second login request.
				if(msg != null){
					Toast toast = Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
					//等待的隐藏
					CommonUtils.getInstance().hideProgress();
				}
				
				//umstoken有效
				if(accessToken != null){
					//登录处理
					requestSsoLogin(this,accessToken);
				}
				
				
			}
			
		}else if(smsCallTag.equals(tag)){
			//SSO登录返回处理
			String jsonText = (String)param;
			JSONObject jsonParam = null;
			try {
				// getString throws if "er" is absent; the catch below logs the exception and
				// leaves the progress as it is.
				jsonParam = new JSONObject(jsonText);
				String er = jsonParam.getString("er");
				//正常返回跳转
				if(CommonUtils.getInstance().isSuccess(er)){
					//用户处理（登录成功、login over处理）
					loginHandler.handleLoginResult(jsonParam, this);
					//导航栏入进来的为true
					if(sourceMode == null || !sourceMode.equals(Constants.SOURCE_MODE)){
						// The screen finishes and hides the progress only when sourceMode is null
						// or not equal to Constants.SOURCE_MODE. When it equals that constant,
						// this branch neither closes the screen nor hides the progress.
						finish();
						//等待的隐藏
						CommonUtils.getInstance().hideProgress();
						
					}
					
				}else{
					//等待的隐藏
					CommonUtils.getInstance().hideProgress();
					// optString gives "" for a missing key, so the length check skips an empty
					// toast.
					String msg = jsonParam.optString("msg");
					if(msg.length() > 0){
						Toast toast = Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT);
						toast.show();
						VdsAgent.showToast(toast);
					}
				}
			} catch (Exception e) {
				LogUtils.logException(AppConfig.LOG_TAG, e);
			}
			
		}else if(imageCodeCallTag.equals(tag)){
			//图片验证码
			String jsonText = (String)param;
			Gson gson = new Gson();
			Map fromJson = gson.fromJson(jsonText, Map.class);
			// The key is kept so the next login() call can send it back together with the code the
			// user types.
			imageCodeKey = (String)fromJson.get("imageRandomCodeKey");
			String imageRandomCodeValueStream = (String)fromJson.get("imageRandomCodeValueStream");
			
			//验证码显示
			imageCodeLayout.setVisibility(View.VISIBLE);
			//显示验证码的数据
			showImageCode(imageRandomCodeValueStream);
    		//等待的隐藏
			CommonUtils.getInstance().hideProgress();
		}
		
	}
	 
	
	/**
	 * 登录处理
	 */
	public void login(final Activity context) {
		// The request body always has four keys: userName and password from the profile, plus
		// loginImageCodeKey and userLoginImageCodeValue.
		String req_url = Constants.LOGIN_URL;
		HSProfileData hsProfileData = UserAccountManager.getInstance().getProfile();
		String req ;
		JSONObject jsonParam = new JSONObject();
		try {
			jsonParam.put("userName", hsProfileData.getUserName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			jsonParam.put("password", hsProfileData.getPassword());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//图片验证码
		if(imageCodeLayout.getVisibility() == 0){
			// This branch runs only while the code row is VISIBLE (value 0), that is, after an
			// image-code reply has filled imageCodeKey.
			EditText sso_edt_img_code = (EditText) this.findViewById(R.id.sso_edt_img_code);
			String imgCode = sso_edt_img_code.getText().toString();
			
			try {
				jsonParam.put("loginImageCodeKey", imageCodeKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			try {
				jsonParam.put("userLoginImageCodeValue", imgCode);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			try {
				// With the row hidden, both image-code keys are still sent, as empty strings.
				jsonParam.put("loginImageCodeKey", "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			try {
				jsonParam.put("userLoginImageCodeValue", "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		req = jsonParam.toString();
		PostRequest request = new PostRequest(this,context);
		//关掉窗口提示
		request.showDialog = false;
		// The request's own dialog is turned off because the click handler already shows
		// CommonUtils' progress.
		request.execute(AppConfig.REQUEST_OPTIONS, req_url, req, ssoCallTag);
	}
	
	/**
	 * SSO登录请求处理
	 */
	public void requestSsoLogin(final Activity context,String umstoken) {
		//获取配置信息
        JsonObject jsonObject = AppConfig.getInstance().getConfig(context);
        //取得sso登录地址
        JsonObject asJsonObject = jsonObject.get("urls").getAsJsonObject();
		
		// The address comes from the app config's "urls" object under "sso_login_url", not from
		// Constants.
		String req_url = asJsonObject.get("sso_login_url").getAsString();
		
		// The body holds the appended secret, version 1.3, the accessToken from the first reply as
		// "umstoken", and the device constant.
		JSONObject jsonParam = new JSONObject();
		//添加secret参数
		CommonUtils.appendSecret(jsonParam, CommonUtils.getSecret("secret"));
		try {
			jsonParam.put("v", 1.3);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			jsonParam.put("umstoken", umstoken);
			jsonParam.put("device",Constants.DEVICE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String req = jsonParam.toString();
		PostRequest request = new PostRequest(this,context);
		// The smsCall tag sends this reply to the branch that hands a successful result to
		// LoginHandler.
		request.execute(AppConfig.REQUEST_OPTIONS, req_url, req, smsCallTag);
	}


	
	/**
     * 图片验证码请求地址
     */
	private void requestImageCode(){
		// Called both when the server asks for an image code and when the image is tapped. Each
		// reply replaces imageCodeKey, so only the latest picture's key is sent.
		String req_url = Constants.IMAGE_CODE_URL;
		//图片验证码回调
		GetRequest request = new GetRequest(this,this);
		request.execute(AppConfig.REQUEST_OPTIONS, req_url, imageCodeCallTag);
	}

	
	/**
	 * 页面数据显示
	 */
	private void initViews(){
		userNameEdit = (EditText) findViewById(R.id.sso_edt_username);
		passwordEdit = (EditText) findViewById(R.id.sso_edt_password);
		
		// RegisterActivity.backToLogin passes MODE_REGISTERED with the phone number, so an already
		// registered number arrives here already filled in as the user name.
		if(pageMode != null &&  pageMode.equals(Constants.MODE_REGISTERED)){
			userNameEdit.setText(cellphoneNumber);
		}
		
	}
	
	/**
	 * 图片验证码显示
	 */
	private void showImageCode(String content){
		ImageView sso_img_code_value = (ImageView) findViewById(R.id.sso_img_code_value);
		sso_img_code_value.setImageBitmap(decodeBase64Bitmap(content));
	}
	
	
	/**  
	 * 解析base64编码的图片  
	 */  
	public Bitmap decodeBase64Bitmap(String imgStr) {  
		Bitmap bm = null; 
	    try{
	    	// Any exception, including one from bad Base64 text, is caught, and the method returns
	    	// null. BitmapFactory also returns null for bytes it cannot decode.
	    	byte[] decode = Base64.decode(imgStr, Base64.DEFAULT);
	    	bm = BitmapFactory.decodeByteArray(decode,0,decode.length);
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
		
		return bm;
	} 
	
	/**
     * 图片验证码点击回调
     */
	private void initImageCodeClick(){
		ImageView sso_img_code_value = (ImageView) findViewById(R.id.sso_img_code_value);
		sso_img_code_value.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Tapping the picture fetches a new one, which replaces both the image and
				// imageCodeKey.
				requestImageCode();
			}
		});
		
	}


	
	@Override
	public Context getContext() {
		return this;
	}


	@Override
	public void onLoginStart() {
		
	}

	@Override
	public void onLoginComplete() {
		// Login completion reported through LoginView closes this screen.
		finish();
	}

	@Override
	public void showLoading(boolean isLearnAblout) {
		// true shows the shared CommonUtils progress and false hides it.
		if(isLearnAblout){
			CommonUtils.getInstance().showProgress(this);
		}else{
			CommonUtils.getInstance().hideProgress();
		}
		
	}

	@Override
	public void onLoginCancel() {
		
	}


}
