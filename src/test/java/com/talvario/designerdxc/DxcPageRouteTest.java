package com.talvario.designerdxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvario.appinfo.AppGlobals;
import com.talvario.designerdxc.fragment.SjjDXCActivity;
import com.talvario.designerdxc.widget.DXDesignerFrameLayoutWidgetNode;
import com.talvario.launcher.init.InitTalvarioContainer;
import com.valrinor.localserver.LocalServer;
import java.time.Duration;
import org.json.JSONObject;
import mtopsdk.mtop.intf.Mtop;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A server-driven feed page opened by its route shows the server's cards. */
@RunWith(RobolectricTestRunner.class)
public class DxcPageRouteTest {

    @Test
    public void communityPageOpenedByItsRouteShowsTheServersCards() throws Exception {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login", "1.0",
                "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        // Registers the login reply's sid with the default Mtop instance as user "u1", so the
        // page's requests carry a session.
        Mtop.instance(null, RuntimeEnvironment.getApplication()).registerSessionInfo(login.getString("sid"), "u1");
        com.taobao.android.statehub.statehub.UploadHub.getInstance().requestHashMap.remove("like"); // another test may have run the start
        new InitTalvarioContainer().init(RuntimeEnvironment.getApplication(), null); // as the app's start does

        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/dxc"
                + "?pageName=community_home_feeds_page_TPDesigner_community"
                + "&feedSectionName=container_community_home_feeds_sec_TPDesigner_community&title=Feed"));
        SjjDXCActivity page = Robolectric.buildActivity(SjjDXCActivity.class, route).setup().get();
        // One second on both the looper and the real clock, for the page's server calls to return
        // and render.
        idle(1);
        assertEquals("Feed", ((TextView) page.findViewById(R.id.page_title)).getText().toString());
        // The list lays out its cards only after an explicit measure and layout at 1080 x 1920.
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = find(root, RecyclerView.class);
        // More than one item shows that the server's cards were added to the list and not only a
        // placeholder.
        assertTrue(list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void reRenderingADesignerFrameKeepsOneOutlineWrapper() {
        Context context = RuntimeEnvironment.getApplication();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        DXDesignerFrameLayoutWidgetNode node = new DXDesignerFrameLayoutWidgetNode();
        View view = node.onCreateView(context);
        // A one-element array lets the anonymous provider write the depth the test reads
        // afterwards.
        int[] depth = new int[1];
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Records how many stack frames lie between the caller and this provider; each
                // layer that wraps the provider and forwards to it adds frames.
                depth[0] = new Throwable().getStackTrace().length;
            }
        });
        // The first render is the baseline: whatever the node puts around the provider is in place
        // after one pass.
        node.onRenderView(context, view);
        view.getOutlineProvider().getOutline(view, new Outline());
        int once = depth[0];
        // Two more renders on the same view must leave the depth unchanged; a new wrapper on each
        // pass would make it grow.
        node.onRenderView(context, view);
        node.onRenderView(context, view);
        view.getOutlineProvider().getOutline(view, new Outline());
        assertEquals(once, depth[0]);
    }

    /**
     * Each round advances the main looper 100 ms and sleeps 100 ms of real time; idle(1) is 10
     * rounds, about one second of each.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < 10 * seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * Depth-first, checking the view itself before its children; returns the first match in layout
     * order, or null.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
