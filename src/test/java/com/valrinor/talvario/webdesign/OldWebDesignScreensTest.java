package com.valrinor.talvario.webdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evrinex.valrinor.R;
import com.google.gson.Gson;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.model.WebDesign;
import com.valrinor.talvario.webdesign.ui.activity.WebDesignShowActivity;
import com.valrinor.talvario.webdesign.ui.activity.WebLikeListActivity;
import com.valrinor.talvario.webdesign.ui.activity.WebShowActivity;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old web-design screens, each opened the way its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class OldWebDesignScreensTest {
    Application app;

    @Before
    public void freshServer() {
        app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    Intent started(Runnable start) {
        start.run();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void likesListShowsTheServersLikersOfTheDesign() throws Exception {
        Intent intent = started(() -> WebLikeListActivity.start(app, "d1", 0));
        WebLikeListActivity screen = Robolectric.buildActivity(WebLikeListActivity.class, intent).setup().get();
        idle();
        layout(screen);
        RecyclerView list = ((com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView) screen.findViewById(R.id.refreshList)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Carol Mensah", ((TextView) list.getChildAt(0).findViewById(R.id.item_user_name)).getText().toString());
        assertEquals("Bob Tanaka", ((TextView) list.getChildAt(1).findViewById(R.id.item_user_name)).getText().toString());
        assertEquals("Likes (2)", screen.getTitle().toString());
    }

    @Test
    public void threeDViewLoadsItsPageAndSendsFollowLinksOut() throws Exception {
        Intent intent = started(() -> WebShowActivity.start(app, "https://3d.example.com/case/d1"));
        WebShowActivity screen = Robolectric.buildActivity(WebShowActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.webShow);
        assertEquals("https://3d.example.com/case/d1", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ezhome://outapp/twitterfollow");
        assertEquals("twitter://user?screen_name=examplepage", shadowOf(app).getNextStartedActivity().getData().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bigImagesPageTheDesignsImagesFromTheStartPosition() throws Exception {
        Gson gson = new Gson();
        List<LeafBean> leaves = new ArrayList<>();
        for (String id : new String[]{"d1", "d2", "d3"}) {
            JSONObject d = new JSONObject(LocalServer.call("mtop.valrinor.global.website.bff.case.detail", "1.0", "{\"caseId\":\"" + id + "\"}", null)).getJSONObject("data");
            leaves.add(new LeafBean(gson.fromJson(d.toString(), WebDesign.class)));
        }
        Intent intent = started(() -> WebDesignShowActivity.start(app, 1, leaves));
        WebDesignShowActivity screen = Robolectric.buildActivity(WebDesignShowActivity.class, intent).setup().get();
        idle();
        ViewPager pager = screen.findViewById(R.id.showPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tvCount)).getText().toString());
        pager.setCurrentItem(2);
        idle();
        assertEquals("3/3", ((TextView) screen.findViewById(R.id.tvCount)).getText().toString());
    }
}
