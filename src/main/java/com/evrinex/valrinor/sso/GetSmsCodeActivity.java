/*
 * Asks the SSO server to send a password-retrieval SMS code to the number the user types, then
 * hands off to AuthSmsCodeActivity. The retrieve button reads and trims the number at click time
 * and stores it in a field, and sendSmsCode posts it. setResult handles the reply without looking
 * at the key: a body of exactly {} is success, and anything else shows the server's msg. Before
 * starting the next screen it clears the shared countdown flag, so that screen starts its own
 * timer.
 */
package com.evrinex.valrinor.sso;

import android.app.Activity;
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
import com.evrinex.valrinor.network.ApiRequest;
import com.evrinex.valrinor.callback.ResponseListener;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.ErrorReporter;
import com.evrinex.valrinor.util.SsoConstants;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSmsCodeActivity extends TemBaseActivity implements
        ResponseListener {

    /**
     * Set on each click and read later in setResult, so the number passed on is the one most
     * recently submitted.
     */
    private String cellphoneNumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_sms);

        initActionBar();

        initRetrieveButton();
    }

    private void initRetrieveButton() {
        Button retrieveButton = (Button) findViewById(R.id.btn_retrieve_password);
        retrieveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EditText cellphoneNumberText = (EditText) findViewById(R.id.edt_cellphone_number);
                cellphoneNumber = cellphoneNumberText.getText().toString()
                        .trim();
                sendSmsCode(GetSmsCodeActivity.this, cellphoneNumber);
            }
        });
    }

    @Override
    public void setResult(Object result, String key) {
        String res = (String) result;

        if (res.equals("{}")) {
            // success
            // send sms code sucessfully, then get the page to auth sms code
            Intent intent = new Intent();
            // The action is fixed to password retrieval, which AuthSmsCodeActivity uses to pick
            // its title and its request endpoints.
            intent.putExtra(SsoConstants.actionKey, SsoConstants.actionRetrievePassword);
            intent.putExtra("cellphoneNumber", cellphoneNumber);

            intent.setClass(GetSmsCodeActivity.this, AuthSmsCodeActivity.class);
            // count down initation when enter auth sms code page for the first
            // time
            SsoConstants.isCountingDown = false;
            startActivity(intent);
            this.finish();
        } else {
            try {
                JSONObject json = new JSONObject(res);
                String msg = "";
                msg = json.getString("msg");
                Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } catch (Exception e) {
                // Bodies that are not JSON or have no msg field are reported rather than shown.
                ErrorReporter.report(this, e);
            }
        }
    }

    private void sendSmsCode(Activity activity, String cellphoneNumber) {
        String apiMethod = SsoConstants.retrievePasswordSmsApi;
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", cellphoneNumber);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String paramString = params.toString();
        ApiRequest request = new ApiRequest(this, activity);
        // No key is passed, because setResult here handles every reply the same way.
        request.send(AppSettings.ssoHost, apiMethod, paramString, null);
    }

    private void initActionBar() {
        View actionbar = findViewById(R.id.sso_action_bar);
        TextView title = (TextView) actionbar.findViewById(R.id.sso_bar_nav_title);
        title.setText(this.getResources().getString(
                R.string.sso_login_retrieve_password));

        ImageView back = (ImageView) actionbar.findViewById(R.id.sso_bar_nav_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Back closes this screen directly, without a confirmation dialog.
                GetSmsCodeActivity.this.finish();
            }
        });
    }

}
