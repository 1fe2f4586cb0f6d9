/*
 * Runs the registration step that asks for an SMS code for a phone number. The number typed on
 * click is kept in a field because the reply and the dialog both use it later. A reply of exactly
 * "{}" opens AuthSmsCodeActivity in MODE_REGISTER. Error code 100110204 opens a dialog that can go
 * back to LoginActivity with the number filled in, and any other error shows the server's msg.
 */
package com.evrinex.valrinor.sso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.Constants;
import com.evrinex.valrinor.util.LogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 注册界面
 * 
 *
 */
public class RegisterActivity extends TemBaseActivity implements RequestCallback {
	
	//用户手机号
	private String cellphoneNumber = null;
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sso_regester);
		initNavigation();
		initLicense();
		initSmsCodeButton();
		
	}
	
	

	
	/**
	 * 导航栏
	 */
	private void initNavigation(){
		//标题处理
		View sso_action_bar = this.findViewById(R.id.sso_action_bar);
		TextView sso_bar_nav_title = (TextView)sso_action_bar.findViewById(R.id.sso_bar_nav_title);
		sso_bar_nav_title.setText(getResources().getString(R.string.sign_up));
		
		
		ImageView sso_bar_nav_back = (ImageView)sso_action_bar.findViewById(R.id.sso_bar_nav_back);
		
		//返回处理
		sso_bar_nav_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
		
		
	}
	
	
	/**
	 * 条约处理
	 */
	private void initLicense(){
		//取得条款处理
		TextView txt_sso_license = (TextView) findViewById(R.id.txt_sso_license);
		txt_sso_license.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent();
				intent.setClass(RegisterActivity.this, LicenceActivity.class);
				startActivity(intent);
				// Finishing this screen means coming back from the licence screen does not return
				// to this registration form.
				finish();
			}
		});
	}
	
	/**
	 * 注册获取短信验证码处理
	 */
	private void initSmsCodeButton(){
		Button btn_get_register_sms_code = (Button) findViewById(R.id.btn_get_register_sms_code);
		btn_get_register_sms_code.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				EditText cellphone_number = (EditText) RegisterActivity.this.findViewById(R.id.edt_register_cellphone_number);
				// Stored in the field because setResult and backToLogin read it after the reply
				// comes back.
				cellphoneNumber = cellphone_number.getText().toString().trim();
				//申请验证码
				requestSmsCode(RegisterActivity.this,cellphoneNumber);
			}
		});
	}
	
	
	/**
	 * 回调函数
	 * 
	 * @param param
	 * @param tag
	 */
	@Override
	public void setResult(Object param, String tag) {
		// Only the exact text "{}" counts as success. Any other reply is parsed as an error
		// object.
		String response = (String) param;
		if(response.equals("{}")){
			Intent intent = new Intent();
			intent.putExtra(Constants.EXTRA_MODE, Constants.MODE_REGISTER);
			intent.putExtra("cellphoneNumber", cellphoneNumber);
			intent.setClass(RegisterActivity.this, AuthSmsCodeActivity.class);
			// This static flag is shared across screens and is set to false on the registration
			// path before the code screen starts.
			Constants.isResetPassword = false;
			startActivity(intent);
			finish();
		}else{
			try {
				JSONObject json = new JSONObject(response);
				// getString throws if either "msg" or "error_code" is absent; the catch below logs
				// it and shows nothing.
				String msg = json.getString("msg");
				String error_code = json.getString("error_code");
				// The error code is compared as a string, and this one value alone chooses the
				// already-registered dialog over a toast.
				if(error_code.equals("100110204")){
					showAlreadyRegisteredDialog();
				}else{
					Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
				}
			} catch (Exception e) {
				LogUtils.logException(this, e);
			}
		}
		
	}
	
	
	
	/**
     * 获取短信验证码
     */
	private void requestSmsCode(final Activity context, String mobile) {
		String req_url = Constants.SMS_CODE_URL;
		JSONObject jsonParam = new JSONObject();
		try {
			jsonParam.put("mobile", mobile);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String req = jsonParam.toString();
		PostRequest request = new PostRequest(this,context);
		// A null tag is enough because this class sends only this one request, and its setResult
		// never reads the tag.
		request.execute(AppConfig.REQUEST_OPTIONS, req_url, req, null);
	}
	
	
	
    /**
     * 当电话已注册弹出处理
     */
    protected void showAlreadyRegisteredDialog() {
        //声明AlertDialog.Builder对象  
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(getResources().getString(R.string.sso_already_register_massage));
        builder.setPositiveButton(getResources().getString(R.string.sso_ok), new DialogInterface.OnClickListener() {
           //设置确定按钮的单击事件
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
               VdsAgent.onClick(this, dialog, which);
               // Confirming closes the dialog and goes to login with the number. The negative
               // button only closes the dialog and leaves the user on this screen.
               dialog.dismiss(); 
               //返回登录页面处理
               backToLogin();
            }
        });
        //设置取消按钮的单击事件
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which)
            {
                VdsAgent.onClick(this, dialog, which);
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
     * 返回登录页面处理
     */
	private void backToLogin() {
		Intent intent = new Intent();
		// MODE_REGISTERED together with the number makes LoginActivity.initViews fill in the user
		// name field.
		intent.putExtra(Constants.EXTRA_MODE, Constants.MODE_REGISTERED);
		intent.putExtra("cellphoneNumber", cellphoneNumber);
		intent.setClass(RegisterActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
		
	}
	
	

}
