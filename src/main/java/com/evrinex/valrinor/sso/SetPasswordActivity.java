/*
 * Sets a password after an SMS code has been checked, in one of two modes taken from the
 * EXTRA_MODE intent extra. MODE_REGISTER sends a POST tagged "setPassword", and a reply containing
 * userName counts as success. MODE_RESET_PASSWORD sends a PUT tagged "resetPassword", and a reply
 * of exactly "{}" counts as success. Both successes open LoginActivity and show a toast, while
 * other replies show the server's msg when there is one. The mode also chooses the title, the
 * panel and button text, and the back-dialog message.
 */
package com.evrinex.valrinor.sso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.TemBaseActivity;
import com.evrinex.valrinor.callback.RequestCallback;
import com.evrinex.valrinor.request.PostRequest;
import com.evrinex.valrinor.request.PutRequest;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.Constants;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 密码重新设置界面
 * 
 *
 */
public class SetPasswordActivity extends TemBaseActivity implements RequestCallback {
	
	//设置密码请求返回标志
		private static String setPasswordTag = "setPassword";
		//重置密码请求返回标志
		private static String resetPasswordTag = "resetPassword";
	//用户手机号
	private String cellphoneNumber = null;
	//验证码
	private String smsCode = null;
	//模式 
	private String mode = null;
	// 密码输入框
	private EditText passwordEdit = null;
	//密码显示开关
	boolean passwordVisible = false;
	//提交按钮
    private  Button submitButton = null;
    

	/**
	 * Every init method calls mode.equals, so the EXTRA_MODE extra must be present. initViews must
	 * run before initSubmitButton and initPasswordEye, because it assigns the submitButton and
	 * passwordEdit those two use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		
		//判断模式，分注册模式、申请新密码模式
		mode = getIntent().getStringExtra(Constants.EXTRA_MODE);
		//手机号码
		cellphoneNumber = getIntent().getStringExtra("cellphoneNumber");
		//验证码
		smsCode = getIntent().getStringExtra("smsCode");
		
		//界面显示
		initViews();
		
		//提交处理
		initSubmitButton();
		
		//导航栏
		initNavigation();
		
		//密码显示处理
		initPasswordEye();
		
	}
	
	
	
	/**
	 * 提交处理
	 */
	private void initSubmitButton(){
		// 密码设置
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// 获取新密码
				String newPassword = passwordEdit.getText().toString().trim();
				// Any mode other than the two constants makes a tap do nothing.
				if(mode.equals(Constants.MODE_REGISTER)){
					// null is passed as the mobile parameter, which setPassword puts under
					// "userName". JSONObject.put with a null value removes the key, so userName is
					// left out of the body.
					setPassword(SetPasswordActivity.this,null,cellphoneNumber,smsCode,newPassword);
				}else if(mode.equals(Constants.MODE_RESET_PASSWORD)){
					resetPassword(SetPasswordActivity.this,cellphoneNumber,smsCode,newPassword);
				}
				
			}
			
		});
	}
	
	
	/**
     * 重新申请密码处理
     * @param smsCode  
     * @param cleartextPassword 
     */
	private void resetPassword(Activity context,String mobile,String smsCode,String cleartextPassword) {
		// Sent as a PUT whose body holds mobile, newPassword and smsCode. The resetPassword tag
		// routes the reply to the first branch of setResult.
		String req_url = Constants.RESET_PASSWORD_URL;
		JSONObject jsonParam = new JSONObject();
		try {
			jsonParam.put("mobile", mobile);
			jsonParam.put("newPassword", cleartextPassword);
			jsonParam.put("smsCode", smsCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String req = jsonParam.toString();
		PutRequest request = new PutRequest(this,context);
		request.execute(AppConfig.REQUEST_OPTIONS, req_url, req, resetPasswordTag);
	}

	/**
	 * 密码设置处理
	 * @param smsCode 
	 * @param cleartextPassword 
	 */
	private void setPassword(final Activity context,String mobile,String cellphoneNumber,String smsCode,String cleartextPassword){
		// The body maps the cellphoneNumber parameter to "mobile" and the mobile parameter to
		// "userName", then adds the typed password and the SMS code.
		String req_url = Constants.SET_PASSWORD_URL;
		JSONObject jsonParam = new JSONObject();
		try {
			jsonParam.put("mobile", cellphoneNumber);
			jsonParam.put("userName", mobile);
			jsonParam.put("cleartextPassword", cleartextPassword);
			jsonParam.put("smsCode", smsCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String req = jsonParam.toString();
		PostRequest request = new PostRequest(this,context);
		request.execute(AppConfig.REQUEST_OPTIONS, req_url, req, setPasswordTag);
		
	}
	
	
	/**
	 * 回调函数
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void setResult(Object param,String tag) {
		String jsonText = (String) param;
		//重新设置密码成功
		if(resetPasswordTag.equals(tag)){
			// The toast uses the application context, so it still shows after this screen is
			// finished on the line above.
			if(jsonText.equals("{}")){
				Intent intent = new Intent();
				intent.setClass(SetPasswordActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.sso_reset_password_success), Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);
				
				
			}else{
				Gson gson = new Gson();
				// A non-empty reply is read as an error object, and its msg is shown only when
				// present.
				Map fromJson = gson.fromJson(jsonText, Map.class);
				String msg = (String)fromJson.get("msg");
				if(msg != null){
					Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
				}
				
			}
			
		}else if(setPasswordTag.equals(tag)){
			//设置密码成功
			Gson gson = new Gson();
			Map fromJson = gson.fromJson(jsonText, Map.class);
			
			// Success is judged by the reply containing userName, not by an empty body as in the
			// reset branch.
			String userName = (String)fromJson.get("userName");
			if(userName != null){
				Intent intent = new Intent();
				intent.setClass(SetPasswordActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.sso_set_password_success), Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);
			}else{
				String msg = (String)fromJson.get("msg");
				if(msg != null){
					Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
				}
			}
		}
		
		
	}
	
	/**
	 * 导航栏
	 */
	private void initNavigation(){
		//标题处理
		View sso_action_bar = this.findViewById(R.id.sso_action_bar);
		TextView sso_bar_nav_title = (TextView)sso_action_bar.findViewById(R.id.sso_bar_nav_title);
		// For any other mode the title keeps the text from the layout.
		if(mode.equals(Constants.MODE_REGISTER)){
			sso_bar_nav_title.setText(getResources().getString(R.string.sign_up));
		}else if(mode.equals(Constants.MODE_RESET_PASSWORD)){
			sso_bar_nav_title.setText(getResources().getString(R.string.sso_login_retrieve_password));
		}
		
		
		ImageView sso_bar_nav_back = (ImageView)sso_action_bar.findViewById(R.id.sso_bar_nav_back);
		
		//返回处理
		sso_bar_nav_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				showBackDialog();
			}
		});
		
		
	}
	
	
	/**
     * 返回确认对话框
     */
	private void showBackDialog() {
		 //声明AlertDialog.Builder对象  
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        // The button labelled sso_ok only closes the dialog and keeps the user here. The one
        // labelled cancel finishes this screen.
        if(mode.equals(Constants.MODE_REGISTER)){
        	builder.setMessage(getResources().getString(R.string.sso_login_set_password_back));
        }else if(mode.equals(Constants.MODE_RESET_PASSWORD)){
        	builder.setMessage(getResources().getString(R.string.sso_login_reset_password_back));
        }
       
        builder.setPositiveButton(getResources().getString(R.string.sso_ok), new DialogInterface.OnClickListener() {
           //设置确定按钮的单击事件
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
               VdsAgent.onClick(this, dialog, which);
               dialog.dismiss(); 
               
            }
        });
        //设置取消按钮的单击事件
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
            	VdsAgent.onClick(this, dialog, which);
            	SetPasswordActivity.this.finish();
                dialog.dismiss();
            }
        });
        //创建对话框
        AlertDialog dialog_sso = builder.create();  
        //显示对话框
        dialog_sso.show();
        VdsAgent.showDialog(dialog_sso);
		
	}



	/**
     * 密码显示处理
     */
	private void initPasswordEye() {
		
		// 点击小眼睛事件
		final ImageView eye = (ImageView) findViewById(R.id.sso_password_eye);
		eye.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// passwordVisible starts false, so the first tap shows the password as plain text.
				// Each tap after that swaps the masking and the eye image back.
				if (passwordVisible) {
					passwordEdit
							.setTransformationMethod(PasswordTransformationMethod.getInstance());
					eye.setBackgroundResource(R.drawable.sso_password_eye_normal);
					passwordVisible = false;
				} else {
					passwordEdit
							.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					eye.setBackgroundResource(R.drawable.sso_password_eye_active);// 显示用户输入的密码
					passwordVisible = true;
				}

			}
		});
		
	}
	
	/**
     * 界面显示
     */
	private void initViews(){
		// 密码输入框
		passwordEdit = (EditText) findViewById(R.id.edt_sso_password);
		// 提交按钮
		submitButton = (Button) findViewById(R.id.btn_sso_set_password);
		//界面抬头
		TextView txt_sso_panel = (TextView) findViewById(R.id.txt_sso_panel);
		
		// The mode sets the panel heading and the button label; any other mode leaves the layout's
		// text.
		if(mode.equals(Constants.MODE_REGISTER)){
			txt_sso_panel.setText(getResources().getString(R.string.sso_login_set_password));
			submitButton.setText(getResources().getString(R.string.submit));
		}else if(mode.equals(Constants.MODE_RESET_PASSWORD)){
			txt_sso_panel.setText(getResources().getString(R.string.sso_login_reset_password));
			submitButton.setText(getResources().getString(R.string.done));
		}
		
	}


}
