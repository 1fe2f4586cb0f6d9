package com.valrinor.talvario.appdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evrinex.valrinor.R;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.common.base.Design;
import com.valrinor.common.utils.DesignJsonUtil;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.appdesign.ui.activity.AppDesignLikeActivity;
import com.valrinor.talvario.appdesign.ui.activity.AppDesignShowActivity;
import com.valrinor.talvario.helpers.views.CheckedTextViewExtended;
import java.util.ArrayList;
import java.util.List;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old app-design screens, each opened the way its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class OldAppDesignScreensTest {
    Application app;

    @Before
    public void freshServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"carol@example.com\",\"password\":\"carol123\"}", null)).getJSONObject("data");
        HSSessionInfoBean session = new HSSessionInfoBean(); // signed in as the app's e-mail login leaves it
        session.sid = login.getString("session");
        session.uid = login.getString("uid");
        session.expired = Long.parseLong(login.getString("expired"));
        session.email = "carol@example.com";
        session.provider = "email";
        HSSessionManager.getInstance().updateUserInfo(session);
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    static boolean has(String collection, String id, String key, String value) throws Exception {
        JSONArray all = new JSONArray(LocalServer.state(collection));
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("id").equals(id)) return all.getJSONObject(i).getJSONArray(key).toString().contains("\"" + value + "\"");
        return false;
    }

    @Test
    public void likersPageListsTheLikersAndFollowsOne() throws Exception {
        AppDesignLikeActivity.start(app, "d1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        AppDesignLikeActivity screen = Robolectric.buildActivity(AppDesignLikeActivity.class, intent).setup().get();
        idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = ((com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView) screen.findViewById(R.id.refreshList)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Likes (2)", screen.getTitle().toString());
        View bob = list.getChildAt(1);
        assertEquals("Bob Tanaka", ((TextView) bob.findViewById(R.id.item_user_name)).getText().toString());
        assertFalse(has("users", "u3", "following", "u2"));
        bob.findViewById(R.id.item_follow).performClick();
        idle();
        assertTrue(has("users", "u3", "following", "u2"));
    }

    @Test
    public void photoPagerShowsTheDesignsAndALikeReachesTheServer() throws Exception {
        List<Design> designs = new ArrayList<>();
        for (String id : new String[]{"d1", "d2"}) {
            JSONObject d = new JSONObject(LocalServer.call("mtop.valrinor.global.mobile.app.design.get", "1.0", "{\"designId\":\"" + id + "\"}", null)).getJSONObject("data");
            Design design = new Design();
            design.designId = d.getString("id");
            design.designTitle = d.getString("title");
            design.coverUrl = d.getString("image");
            design.likeCount = d.getInt("likeCount");
            designs.add(design);
        }
        AppDesignShowActivity.start(app, DesignJsonUtil.toJson(designs), 1, "d1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        AppDesignShowActivity screen = Robolectric.buildActivity(AppDesignShowActivity.class, intent).setup().get();
        idle();
        ViewPager pager = screen.findViewById(R.id.document_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        CheckedTextViewExtended like = screen.findViewById(R.id.document_detail_like);
        assertFalse(like.isChecked());
        like.performClick();
        idle();
        assertTrue(like.isChecked());
        assertTrue(has("designs", "d2", "likes", "u3"));
    }
}
