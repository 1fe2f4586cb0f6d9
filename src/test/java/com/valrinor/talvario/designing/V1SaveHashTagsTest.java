package com.valrinor.talvario.designing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.talvario.appinfo.AppGlobals;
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

/** The V1 tool's save panel: tags suggested for the room type come from the server, a typed tag is created there, and the ids to save are collected. */
@RunWith(RobolectricTestRunner.class)
public class V1SaveHashTagsTest {

    @Before
    public void freshServer() {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        LocalServer.reset();
    }

    @Test
    public void suggestedAndTypedTagsGiveTheIdsToSave() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> suggested = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        SaveHashTagPresenter presenter = new SaveHashTagPresenter();
        presenter.setHandler(new Handler(activity) {
            @Override public void setDataForSuggestedHashTagsAdapter(ArrayList<HashTagSocialItem> list) {
                for (HashTagSocialItem i : list) suggested.add(i.getHashTagName());
            }
            @Override public void setHashTagIds(List<Integer> list, ArrayList<HashTagSocialItem> hashTagList) { ids.addAll(list); }
        });

        presenter.initHashTags();
        presenter.handleGetSuggestedHashTags(1, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("livingroom", "cosy"), suggested);

        presenter.addHashTagFromSuggested(0);
        presenter.addHashTag("Cozy attic", false);
        shadowOf(Looper.getMainLooper()).idle();
        presenter.handleGetHashTagIds();

        JSONArray tags = new JSONArray(LocalServer.state("hashtags"));
        JSONObject created = tags.getJSONObject(tags.length() - 1);
        assertEquals("Cozyattic", created.getString("name"));
        assertEquals(List.of(created.getInt("id"), 1), ids);
    }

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
