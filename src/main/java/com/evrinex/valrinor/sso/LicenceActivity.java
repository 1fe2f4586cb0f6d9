/*
 * Shows an agreement loaded from a bundled JSON asset. readAgreementText joins the asset's lines
 * into one string, and Gson parses it into a Map. The title field goes into one text view and the
 * items list into the other, one item per line separated by CRLF.
 */
package com.evrinex.valrinor.sso;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.TemBaseActivity;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

public class LicenceActivity extends TemBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_licence);

        initCloseButton();

        String json = readAgreementText();

        Map map = new Gson().fromJson(json, Map.class);
        ArrayList items = (ArrayList) map.get("items");
        String title = (String) map.get("title");
        StringBuilder sb = new StringBuilder();
        // Every item, including the last, is followed by CRLF, e.g. items A and B give A, CRLF, B,
        // CRLF.
        for (int i = 0; i < items.size(); i++) {
            sb.append(items.get(i));
            sb.append("\r\n");
        }
        String text = sb.toString();


        TextView textView = (TextView) this.findViewById(R.id.txt_sso_license_value);
        TextView txtTitle = (TextView) this.findViewById(R.id.sso_licence_title);
        txtTitle.setText(title);
        textView.setText(text);
    }

    public String readAgreementText() {
        StringBuilder os = new StringBuilder();
        AssetManager am = this.getAssets();
        BufferedReader reader = null;
        try {
            // The asset bytes are decoded as UTF-8 before being read line by line.
            reader = new BufferedReader(new InputStreamReader(am.open("registrationg_areement.json"), "utf-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped as lines are joined; JSON does not need them between
                // tokens.
                os.append(line);
            }
        } catch (IOException e) {
            // On a read error the method returns whatever was read so far, which may be nothing.
            e.printStackTrace();
        }

        return os.toString();
    }

    private void initCloseButton() {
        //close button
        ImageView imgDelete = (ImageView) this.findViewById(R.id.img_sso_licence_delete);
        imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LicenceActivity.this.finish();
            }
        });
    }
}
