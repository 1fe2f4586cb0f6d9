/*
 * Builds an AlertDialog around a single email field, prefilled from the stored email_address
 * preference. On OK, text that looks like an email is saved back to preferences, passed to
 * SetPasswordActivity as the "email" extra, and the dialog closes. Cancel only dismisses.
 */
package com.evrinex.valrinor.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import com.evrinex.valrinor.sso.SetPasswordActivity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import com.evrinex.valrinor.util.PrefsUtils;

/**
 * Asks for the account's email and opens the password reset screen for it; the last signed-in
 * email is filled in.
 */
public class ForgotPasswordDialog extends AlertDialog {
    private final EditText email;

    public ForgotPasswordDialog(Context context) {
        super(context);
        email = new EditText(context);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setHint("Email");
        email.setText((String) PrefsUtils.get("email_address", ""));
        setView(email);
        setTitle(com.evrinex.valrinor.R.string.foundation_forgot_password);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> dismiss());
        // This empty handler is replaced in onCreate. AlertDialog's own button handling dismisses
        // on every click, which would close the dialog even for an invalid address.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> { });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getButton returns the button only once the dialog is created, so the listener is set
        // here. This direct listener does not dismiss automatically, so send decides whether to
        // close.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> send());
    }

    private void send() {
        String address = email.getText().toString().trim();
        // The trimmed text must match the platform email pattern. If it does not, the field shows
        // an error and the dialog stays open for another try.
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            email.setError("Email");
            return;
        }
        PrefsUtils.put("email_address", address);
        getContext().startActivity(new Intent(getContext(), SetPasswordActivity.class).putExtra("email", address));
        dismiss();
    }
}
