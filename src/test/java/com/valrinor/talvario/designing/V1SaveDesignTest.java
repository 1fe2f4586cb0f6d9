/*
 * Works the hashtag presenter and the designing presenter against the local server, with no UI. A
 * test handler collects the suggested tag names and the resolved tag ids, and fails the test on
 * any error tip or dialog. Suggestions are fetched for room type 1, then the first suggestion and
 * a typed tag are added, and resolving the ids creates the typed tag on the server. Those ids go
 * into a SaveDesign that is sent to the server, while an EventBus subscriber collects the save
 * event. The main looper is drained after each asynchronous step, because the answers arrive on
 * it.
 */
package com.valrinor.talvario.designing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.common.bean.SaveDesign;
import com.valrinor.common.event.SaveDesignEvent;
import com.valrinor.hstoolv1.HSToolV1Application;
import mtopsdk.mtop.intf.Mtop;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.valrinor.talvario.designing.hashtag.ISaveHashTagHandler;
import com.valrinor.talvario.designing.hashtag.SaveHashTagPresenter;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving a V1 design: tags suggested for the room type come from the server, a typed tag is created there, and the design is stored with both tags. */
@RunWith(RobolectricTestRunner.class)
public class V1SaveDesignTest {

    @Before
    public void freshServer() {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        LocalServer.reset();
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void savedDesignKeepsItsHashTags() throws Exception {
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        // Puts the session into Mtop so that server calls carry the signed-in user.
        Mtop.instance(null, RuntimeEnvironment.getApplication()).registerSessionInfo(login.getString("sid"), login.getString("uid"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> suggested = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        SaveHashTagPresenter presenter = new SaveHashTagPresenter();
        // Overrides only the two callbacks the test reads; every other callback comes from
        // Handler.
        presenter.setHandler(new Handler(activity) {
            @Override public void setDataForSuggestedHashTagsAdapter(ArrayList<HashTagSocialItem> list) {
                for (HashTagSocialItem i : list) suggested.add(i.getHashTagName());
            }
            @Override public void setHashTagIds(List<Integer> list, ArrayList<HashTagSocialItem> hashTagList) { ids.addAll(list); }
        });

        presenter.initHashTags();
        // Asks for suggestions for room type 1 with an empty query. The list arrives on the main
        // looper.
        presenter.handleGetSuggestedHashTags(1, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("livingroom", "cosy"), suggested);

        presenter.addHashTagFromSuggested(0);
        // The typed tag is sent with its space, and the assertion below expects it stored as
        // "Cozyattic", without the space.
        presenter.addHashTag("Cozy attic", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Resolves ids after both adds. The test expects the created tag's id first and the
        // suggested tag's id 1 second.
        presenter.handleGetHashTagIds();

        JSONArray tags = new JSONArray(LocalServer.state("hashtags"));
        // The created tag is taken to be the last entry in the server's hashtag list.
        JSONObject created = tags.getJSONObject(tags.length() - 1);
        assertEquals("Cozyattic", created.getString("name"));
        assertEquals(List.of(created.getInt("id"), 1), ids);

        SaveDesign design = new SaveDesign();
        design.setTask_num("task1");
        design.setDesign_name("Attic loft");
        design.setRoom_type("1");
        design.setIs_publish("1");
        design.setDesign_json("{}");
        // ids.toString() gives the list in bracketed form, for example [7, 1] when the created id
        // is 7. The stored design then holds each id as a string, as in ["7","1"].
        design.setTag_ids(ids.toString());
        Events events = new Events();
        // Registers before saving and unregisters in finally, so the subscriber does not stay on
        // the shared default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            new HSDesigningPresenter(null).saveDesignToServer(activity, design);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }

        assertEquals(1, events.saved.size());
        assertEquals("task1", events.saved.get(0).taskNum);
        JSONObject stored = null;
        JSONArray designs = new JSONArray(LocalServer.state("designs"));
        // Scans the stored designs by title. When several match, the last match wins.
        for (int i = 0; i < designs.length(); i++) if ("Attic loft".equals(designs.getJSONObject(i).optString("title"))) stored = designs.getJSONObject(i);
        assertEquals(login.getString("uid"), stored.getString("userId"));
        assertEquals("[\"" + created.getInt("id") + "\",\"1\"]", stored.getJSONArray("tags").toString());
    }

    /**
     * Subscriber that records every SaveDesignEvent posted while it is registered.
     */
    public static class Events {
        public final List<SaveDesignEvent> saved = new ArrayList<>();

        @Subscribe
        public void onSaved(SaveDesignEvent e) {
            saved.add(e);
        }
    }

    /**
     * Base handler for the presenter. Callbacks the test ignores do nothing, while error tips and
     * dialogs throw AssertionError, so any reported failure fails the test at once.
     */
    private abstract static class Handler implements ISaveHashTagHandler {
        private final Activity activity;
        Handler(Activity a) { activity = a; }
        @Override public void setDataForHashTagsAdapter(ArrayList<HashTagSocialItem> list) {}
        @Override public void setHashTags(ArrayList<HashTagSocialItem> list) {}
        @Override public void refreshHashTagsCount(int count) {}
        @Override public Activity getActivity() { return activity; }
        @Override public void refreshAdapter() {}
        @Override public void showErrorTip(String tip) { throw new AssertionError(tip); }
        @Override public void resetHashTagInputBox(boolean isShowInputBox) {}
        @Override public void showDialog(String message, String content) { throw new AssertionError(message); }
        @Override public void setAddClickable() {}
        @Override public void setExitHashTagIds(List<Integer> list) {}
    }
}
