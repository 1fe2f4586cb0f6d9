/*
 * Shows a banner page in a WebView sized from the screen width, and turns the page's follow links
 * into intents that open a social profile and then close the activity. The banner address comes
 * from the launching intent or, failing that, from a config template. The screen size is measured
 * once and cached in AppCache.
 */
package com.evrinex.valrinor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.BlockStatus;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valrinor.common.locale.AppModeHelper;
import com.valrinor.talvario.helpers.base.BaseActivity;
import com.valrinor.talvario.helpers.config.ActivityHelper;

public class DialogBannerActivity extends BaseActivity {
    private String bannerUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        readBannerUrl(getIntent());
        setupBanner();
    }

    private void readBannerUrl(Intent intent) {
        String tempUrl = intent.getStringExtra(BlockStatus.bannerUrlExtra);
        // A missing or empty extra falls back to the "followUS" config value; if that is empty
        // too, bannerUrl stays null.
        if (TextUtils.isEmpty(tempUrl)) {
            String banner = ActivityHelper.getConfigString(this, "followUS");
            if (!TextUtils.isEmpty(banner)) {
                // Each {{phoneType}} becomes "ipad" and each {{lang}} becomes the value from
                // AppModeHelper.getLanguage().
                bannerUrl = banner.replace("{{phoneType}}", "ipad").replace("{{lang}}", AppModeHelper.getLanguage());
            }
        } else {
            bannerUrl = tempUrl;
        }
    }

    private void setupBanner() {
        final WebView banner = (WebView) findViewById(R.id.wb_banner);

        // The display is measured only while either cached value is zero, so later banners reuse
        // the first measurement.
        if(AppCache.getScreenWidth() == 0 || AppCache.getScreenHeight() == 0) {
            Display display = this.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            AppCache.setScreenWidth(width);
            AppCache.setScreenHeight(height);
        }


        // banner takes 70% of the screen width and keeps its aspect ratio
        int newWidth = (int) (AppCache.getScreenWidth() * 0.7);
        // Example: a screen width of 1080 gives newWidth 756 and newHeight (int)(7560 / 8.545) =
        // 884.
        int newHeight = (int) (newWidth * 10.0 / 8.545);
        banner.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
        banner.setWebViewClient(new WebViewClient());
        banner.getSettings().setJavaScriptEnabled(true);
        banner.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The three follow links are matched by substring, and each opens its profile and
                // closes the banner; returning true for every address means no link, matching or
                // not, navigates the banner page itself.
                if (url.contains("ezhome://outapp/facebookfollow")) {
                    openFacebook();
                    finish();
                } else if (url.contains("ezhome://outapp/twitterfollow")) {
                    openTwitter();
                    finish();
                } else if (url.contains("ezhome://outapp/insfollow")) {
                    openInstagram();
                    finish();
                }
                return true;
            }
        });
        String url = bannerUrl;
        banner.loadUrl(url);
        VdsAgent.loadUrl(banner, url);
    }

    private void openFacebook() {
        String facebookInTheApp = "fb://page/123456789012345";
        Uri uri = Uri.parse(facebookInTheApp);
        Intent mediaAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws when no installed app handles the first address, and the catch then
        // opens the web profile address instead.
        try {
            startActivity(mediaAppIntent);
        } catch (Exception e) {
            String facebookOutTheApp = "https://www.facebook.com/example.page/";
            mediaAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookOutTheApp));
            startActivity(mediaAppIntent);
        }
    }

    private void openTwitter() {
        String twitterInTheApp = "twitter://user?screen_name=examplepage";
        Intent mediaAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterInTheApp));
        try {
            startActivity(mediaAppIntent);
        } catch (Exception e) {
            String twitterOutTheApp = "https://twitter.com/examplepage/";
            mediaAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterOutTheApp));
            startActivity(mediaAppIntent);
        }
    }

    private void openInstagram() {

        String instagramInTheApp = "http://instagram.com/_u/example.page";
        Uri uri = Uri.parse(instagramInTheApp);
        Intent mediaAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(mediaAppIntent);
        } catch (Exception e) {
            String instagramOutTheApp = "https://www.instagram.com/example.page/";
            mediaAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramOutTheApp));
            startActivity(mediaAppIntent);
        }
    }

    @Override
    protected void onPause() {
        // Clears the transition animation so the banner closes without one.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Tells BaseActivity that this activity does not use full-screen mode.
     */
    @Override
    protected boolean isFullScreenModeSupport() {
        return false;
    }
}
