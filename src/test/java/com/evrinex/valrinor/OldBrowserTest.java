/*
 * A Robolectric test that starts BrowserActivity with the extras the shopping list passes and
 * checks what its WebView loads. The WebView is added to the frame after setup, so the test polls
 * the main looper until the frame has a child.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talvario.appinfo.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app browser as the shopping list opens it: the product's site, given without a scheme, loads over http. */
@RunWith(RobolectricTestRunner.class)
public class OldBrowserTest {
    @Test
    public void shoppingListProductSiteLoadsInTheBrowser() throws Exception {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("site", "www.example-shop.com/p/42").putExtra("source", "shoppingList")
                .putExtra("product_id", "p42").putExtra("vendor", "Example Shop");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        FrameLayout frame = browser.findViewById(R.id.browserFrameLayout);
        // Up to 100 rounds of a 20 ms sleep and a looper drain, about two seconds, stopping as
        // soon as the frame has a child.
        for (int i = 0; i < 100 && frame.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The WebView is expected as the first child of a RelativeLayout that is itself the
        // frame's first child. Any other nesting makes the casts fail.
        WebView web = (WebView) ((RelativeLayout) frame.getChildAt(0)).getChildAt(0);
        assertEquals("http://www.example-shop.com/p/42", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(browser.findViewById(R.id.action_bar_setting) != null);
    }
}
