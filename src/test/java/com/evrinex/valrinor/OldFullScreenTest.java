/*
 * A Robolectric test of FullScreenActivity on design d1. It logs a test account in through the
 * local server's login call, stores the session with HSSessionManager, saves the plist, then
 * fetches and parses the design list and registers the designs with AppConfig2. The activity is
 * started with d1's fields as extras. The test checks the title, the designer name and the
 * comments popup with its two comments, then sends a comment and expects the server to store it
 * and the popup to list three.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.CommentsPopup;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.evrinex.valrinor.util.parsedObjects.ItemsParser;
import com.talvario.appinfo.AppGlobals;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.valrinor.localserver.LocalServer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old full screen opened as the professional page opens it, on the seed design d1 with its comments shown. */
@RunWith(RobolectricTestRunner.class)
public class OldFullScreenTest {
    /**
     * Twenty rounds of advancing looper time by 50 ms and sleeping 30 ms, so both delayed posts
     * and background work get a chance to finish.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    @Test
    public void showsTheDesignAndItsCommentsAndStoresAComment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.reset();
        AppGlobals.init(app);
        // The login goes straight to the local server's handler by API name and version. Its data
        // object supplies the session id, uid and expiry.
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"carol@example.com\",\"password\":\"carol123\"}", null)).getJSONObject("data");
        HSSessionInfoBean session = new HSSessionInfoBean();
        session.sid = login.getString("session");
        session.uid = login.getString("uid");
        // expired arrives as a string and is parsed to a long, so a non-numeric value throws here.
        session.expired = Long.parseLong(login.getString("expired"));
        session.email = "carol@example.com";
        session.provider = "email";
        // The session is stored before the activity starts, so code that reads HSSessionManager
        // sees a signed-in user.
        HSSessionManager.getInstance().updateUserInfo(session);
        AppUtils.savePlist(app, CommonAsyncTask.get(LocalServer.httpBase() + "/plist"));

        // the designs the caller lists, and its intent for d1
        ArrayList<Item> items = new ItemsParser(app, CommonAsyncTask.get(LocalServer.httpBase() + "/app/items?start=0&count=300&ft=1&s=n"), 0).getItems();
        // The position extra is d1's index in items. It matches d1's index in the professional
        // list only if that list was empty before this addAll.
        AppConfig2.getInstance().getProfessionalItems().addAll(items);
        Item d1 = null;
        // If d1 is missing from the parsed list it stays null, and the next line throws.
        for (Item i : items) if ("d1".equals(i.getItemID())) d1 = i;
        AppConfig2.itemsById.put(d1.getItemID(), d1);
        // The boolean-like extras pro, withComments and isLiked are passed as strings, and the
        // description goes under the key "discription".
        Intent intent = new Intent(app, FullScreenActivity.class)
                .putExtra("likes", d1.getLikes()).putExtra("comments", d1.getComments()).putExtra("shoppingList", d1.mShoppingListCount)
                .putExtra("type", d1.getDocumentType()).putExtra("title", d1.getTitle()).putExtra("itemID", d1.getItemID())
                .putExtra("userID", d1.getUserID()).putExtra("userThumb", d1.getUserThumb()).putExtra("userName", d1.getAuthor())
                .putExtra("discription", d1.getDescription()).putExtra("pro", String.valueOf(d1.mIsPro)).putExtra("withComments", "true")
                .putExtra("position", items.indexOf(d1)).putExtra("isLiked", "false").putExtra("background", d1.getUrl())
                .putExtra("source", "professional page");
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        idle();

        assertEquals("Sunny living room", ((TextView) screen.findViewById(R.id.designTitle)).getText().toString());
        assertEquals("Alice Moreau", ((TextView) screen.findViewById(R.id.designerName)).getText().toString());
        // commentsPopup is a private field read by reflection, so renaming it breaks this test.
        Field f = FullScreenActivity.class.getDeclaredField("commentsPopup");
        f.setAccessible(true);
        CommentsPopup popup = (CommentsPopup) f.get(screen);
        assertTrue(popup.isShowing());
        // d1 starts with two stored comments.
        assertEquals(2, popup.list.getAdapter().getCount());

        popup.input.setText("Lovely light");
        popup.send.performClick();
        idle();
        // The comment is read back from the server's own store through its REST handler. Element 1
        // of the returned array is the body.
        String stored = LocalServer.rest("GET /app/item/comments", "{\"id\":\"d1\"}")[1];
        assertTrue(stored, stored.contains("Lovely light"));
        // The open popup grows from two rows to three without being reopened.
        assertEquals(3, popup.list.getAdapter().getCount());
    }
}
