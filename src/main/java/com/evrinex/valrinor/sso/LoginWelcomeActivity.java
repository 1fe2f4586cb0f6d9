/*
 * Shows the entry screen with a login button, a register button and a back image, and each of them
 * finishes this screen after acting. The login path passes the SOURCE_MODE extra it received on to
 * LoginActivity, where that value decides whether a successful login closes the screen; the
 * register path passes nothing.
 */
package com.evrinex.valrinor.sso;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.TemBaseActivity;
import com.evrinex.valrinor.util.Constants;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 
 * 登录欢迎界面
 * 
 *
 */
public class LoginWelcomeActivity extends TemBaseActivity {
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sso_welcome);
		
		//初始化导航
		initNavigation();
		
		//登录处理
	    initLoginButton();
	  
	    //注册处理
	    initRegisterButton();
	}
	
	
	/**
	 * 登录处理
	 */
	private void initLoginButton(){
		Button btn_sso_wel_login = (Button) findViewById(R.id.sso_wel_login);
		btn_sso_wel_login.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent();
				intent.setClass(LoginWelcomeActivity.this, LoginActivity.class);
				// Forwarding the value unchanged keeps LoginActivity's finish-after-login choice
				// the same as the one made by whoever opened this screen.
				intent.putExtra(Constants.SOURCE_MODE, getIntent().getStringExtra(Constants.SOURCE_MODE));
				startActivity(intent);
				// This screen is finished after starting the next one, so going back from
				// LoginActivity does not return here.
				finish();
				
			}
			
		});
	}
	
	/**
	 * 注册处理
	 */
	private void initRegisterButton(){
		Button sso_wel_register = (Button) findViewById(R.id.sso_wel_register);
		sso_wel_register.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent();
				// No extras are passed to registration, so SOURCE_MODE does not reach that flow.
				intent.setClass(LoginWelcomeActivity.this, RegisterActivity.class);
				startActivity(intent);
				finish();
				
			}
			
		});
	}
	
	
	/**
     * 初始化导航
     */
	private void initNavigation(){
		// 导航栏返回按钮（退出）
		ImageView sso_nav_back = (ImageView) findViewById(R.id.sso_nav_white);
		sso_nav_back.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
		
	}
	


}
