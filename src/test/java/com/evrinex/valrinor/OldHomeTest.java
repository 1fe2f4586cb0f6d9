package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evrinex.valrinor.util.AppSettings;
import com.valrinor.localserver.LocalServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old home (as the guide opens it) shows the server's newest design images in its gallery. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {
    @Test
    public void homeOpensAndLoadsTheGalleryImages() throws Exception {
        OldStartTestSupport.fresh(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(SplashScreenActivity.isMaintain, false)).setup().get();
        assertFalse(home.isFinishing());
        OldStartTestSupport.idleUntil(() -> !AppSettings.homeImageUrls.isEmpty());
        JSONArray designs = new JSONArray(LocalServer.state("designs"));
        List<String> images = new ArrayList<>();
        for (int i = 0; i < designs.length(); i++) images.add(designs.getJSONObject(i).optString("image"));
        assertFalse(AppSettings.homeImageUrls.isEmpty());
        for (String url : AppSettings.homeImageUrls) assertEquals(true, images.contains(url));
    }
}
