/*
 * Verifies the SMS code sent to a phone number, for either sign-up or password retrieval as chosen
 * by the action extra, and moves on to SetPasswordActivity once the server accepts it. The commit
 * button stays disabled until the trimmed input has at least six characters. submitSmsCode and
 * resendSmsCode post to the SSO host under different keys, and setResult branches on that key. A
 * Handler ticks a countdown on the timer view once a second and makes the view clickable for a
 * resend at zero. The static SsoConstants.isCountingDown flag decides whether onCreate starts the
 * timer, and the handler clears it when the count ends.
 */
package com.evrinex.valrinor.sso;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

public class AuthSmsCodeActivity extends TemBaseActivity implements
        ResponseListener {

    /**
     * Read from the intent in onCreate; initPhoneView masks it for display, and both requests send
     * it as mobile.
     */
    private String cellphoneNumber = null;
    /**
     * Refreshed on every text change and again on commit, then forwarded to SetPasswordActivity
     * after a successful verify.
     */
    private String smsCode = null;
    private String action = null;
    /**
     * Seconds left; the handler decrements before displaying, so the first tick shows 59s.
     */
    private int countdown = 60;
    private TextView timerView = null;
    private Button commitButton = null;
    private EditText codeEditText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_sms);

        action = this.getIntent().getStringExtra(SsoConstants.actionKey);
        cellphoneNumber = this.getIntent().getStringExtra("cellphoneNumber");

        initCodeInput();

        initCommitButton(cellphoneNumber);

        initPhoneView();

        initActionBar();

        // The timer starts only when no countdown is flagged as running; the flag is set here and
        // cleared by the handler when the count reaches zero.
        if (!SsoConstants.isCountingDown) {
            handler.sendEmptyMessage(1);
            SsoConstants.isCountingDown = true;
        }

        initResendListener();

    }

    private void initCommitButton(final String cellphoneNumber) {
        commitButton = (Button) findViewById(R.id.auth_sms_commit);
        // Starts disabled; the text watcher in initCodeInput is what enables it.
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                smsCode = codeEditText.getText().toString().trim();
                submitSmsCode(AuthSmsCodeActivity.this, cellphoneNumber, smsCode);
            }
        });
    }

    private void initCodeInput() {
        codeEditText = (EditText) findViewById(R.id.auth_sms_code);
        // register code edittext length change event
        TextWatcher tw = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                smsCode = codeEditText.getText().toString().trim();
                // Six or more trimmed characters enable the button, e.g. 12345 keeps it off and
                // 123456 turns it on; longer input is still accepted.
                if (smsCode.isEmpty() || smsCode.length() < 6) {
                    commitButton.setEnabled(false);
                } else {
                    commitButton.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        codeEditText.addTextChangedListener(tw);
    }

    @Override
    public void setResult(Object result, String key) {
        if (key.equals(SsoConstants.verifySmsKey)) {
            String res = (String) result;
            // A body of exactly {} counts as success; anything else is parsed for a msg field to
            // show.
            if (res.equals("{}")) {
                Intent intent = new Intent();
                intent.putExtra(SsoConstants.actionKey, action);
                intent.putExtra("cellphoneNumber", cellphoneNumber);
                intent.putExtra("smsCode", smsCode);

                // The action, number and verified code travel on, so the next screen can finish
                // the same flow.
                intent.setClass(this, SetPasswordActivity.class);
                startActivity(intent);
                this.finish();
            } else {
                try {
                    JSONObject tokenObject = new JSONObject(res);
                    String msg = "";
                    msg = tokenObject.getString("msg");
                    Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } catch (Exception e) {
                    ErrorReporter.report(this, e);
                }
            }
        } else if (key.equals(SsoConstants.resendSmsKey)) {
            // The countdown is reset to 60 on any resend reply, but the timer restarts only for a
            // {} body.
            countdown = 60;
            String res = (String) result;
            if (res.equals("{}")) {
                handler.sendEmptyMessage(1);
            } else {
                try {
                    JSONObject tokenObject = new JSONObject(res);
                    String msg = "";
                    msg = tokenObject.getString("msg");
                    Toast toast = Toast.makeText(getApplicationContext(), msg,
                            Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } catch (Exception e) {
                    ErrorReporter.report(this, e);
                }
            }
        }
    }

    // method of submiting sms authenticating code
    private void submitSmsCode(Activity activity, String cellphoneNumber,
                               String smsCode) {
        String apiMethod = null;
        // The verify endpoint follows the flow, sign-up or password retrieval.
        if (action.equals(SsoConstants.actionSignUp)) {
            apiMethod = SsoConstants.signUpVerifyApi;
        } else if (action.equals(SsoConstants.actionRetrievePassword)) {
            apiMethod = SsoConstants.retrievePasswordVerifyApi;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("mobile", cellphoneNumber);
            params.put("smsCode", smsCode);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String paramString = params.toString();
        ApiRequest request = new ApiRequest(this, activity);
        request.send(AppSettings.ssoHost, apiMethod, paramString,
                SsoConstants.verifySmsKey);
    }

    private void initPhoneView() {

        TextView phoneView = (TextView) findViewById(R.id.trim_cellphone_number);
        timerView = (TextView) findViewById(R.id.auth_sms_timer);

        // Keeps the first three characters and everything from the eighth on, e.g. 12345678901
        // becomes +86 123****8901; the number needs at least seven characters, or substring
        // throws.
        String trimCellphone = "+86 " + cellphoneNumber.substring(0, 3) + "****"
                + cellphoneNumber.substring(7, cellphoneNumber.length());
        phoneView.setText(trimCellphone);

    }

    private void initActionBar() {
        View actionbar = findViewById(R.id.sso_action_bar);
        TextView title = (TextView) actionbar.findViewById(R.id.sso_bar_nav_title);
        if (action.equals(SsoConstants.actionSignUp)) {
            title.setText(this.getResources().getString(R.string.sign_up));
        } else if (action.equals(SsoConstants.actionRetrievePassword)) {
            title.setText(this.getResources().getString(
                    R.string.sso_login_retrieve_password));
        }

        ImageView back = (ImageView) actionbar.findViewById(R.id.sso_bar_nav_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showExitDialog();
            }
        });
    }

    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                AuthSmsCodeActivity.this);
        alertDialogBuilder.setInverseBackgroundForced(true);
        alertDialogBuilder
                .setMessage(this.getResources().getString(
                        R.string.sso_login_auth_code_back));

        // The positive button only dismisses the dialog and keeps the user on this screen; the
        // negative button below closes the activity.
        alertDialogBuilder.setPositiveButton(this.getResources().getString(
                R.string.sso_ok), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int id) {
                VdsAgent.onClick(this, dialog, id);
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton(this.getResources().getString(
                R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                AuthSmsCodeActivity.this.finish();
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        VdsAgent.showDialog((Dialog) alertDialog);
    }

    private void initResendListener() {
        // Setting a click listener makes the timer view clickable; the handler turns that off
        // while counting and back on at zero.
        timerView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                resendSmsCode();
            }
        });
    }

    private void resendSmsCode() {
        String apiMethod = null;
        if (action.equals(SsoConstants.actionSignUp)) {
            apiMethod = SsoConstants.signUpSmsApi;
        } else if (action.equals(SsoConstants.actionRetrievePassword)) {
            apiMethod = SsoConstants.retrievePasswordSmsApi;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", cellphoneNumber);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String paramString = params.toString();
        ApiRequest request = new ApiRequest(AuthSmsCodeActivity.this, this);
        // Tagged with resendSmsKey, so setResult resets the countdown and restarts the timer on
        // success.
        request.send(AppSettings.ssoHost, apiMethod, paramString, SsoConstants.resendSmsKey);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // logic of displaying timer
            if (msg.what == 1) {
                // Decrement first, then show: 60 becomes 59s on the first tick, and after 59 more
                // one-second ticks the count reaches 0 and the resend text appears.
                countdown--;
                // set textview text
                timerView.setText(countdown + "s");
                timerView.setClickable(false);
                if (countdown <= 0) {
                    timerView.setText(AuthSmsCodeActivity.this.getResources()
                            .getString(R.string.sso_login_resend_massage));
                    timerView.setClickable(true);
                    // count down finished, set the flag is false
                    SsoConstants.isCountingDown = false;
                } else {
                    // Reposts itself one second later until the count reaches zero, so each
                    // started countdown runs as a single chain of messages.
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };
}
