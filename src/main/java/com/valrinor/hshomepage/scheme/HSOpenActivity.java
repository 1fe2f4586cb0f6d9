package com.valrinor.hshomepage.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.talvario.appinfo.AppConfig;

/**
 * Router activity: stores the link's targetUrl (a page of the app's own scheme and host) and hands over to the home page
 */
public class HSOpenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String targetUrl = data.getQueryParameter("targetUrl");
            // Only a target of the link's own scheme and host (one of the app's pages) is kept
            if (!TextUtils.isEmpty(targetUrl) && data.getScheme().equals(Uri.parse(targetUrl).getScheme())
                    && data.getHost().equals(Uri.parse(targetUrl).getHost())) {
                if (AppConfig.isPrintLog()) {
                    Log.d("DesignerOpenActivity", "<onCreate> targetUrl = " + targetUrl);
                }
                HSOpenManager.getInstance().setPendingTargetUrl(targetUrl);
            }
            HSOpenManager.getInstance().callHomePage(this);
        }
        finish();
    }
}
