package com.valrinor.hsmessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppGlobals;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.valrinor.HSLoginApiImpl;
import com.talvario.valrinor.R;
import com.talvario.valrinor.activities.HSAccountLoginActivity;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.interf.IHSFollowView;
import com.valrinor.localserver.LocalServer;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message tab shows the server's unread counts; reading a category lowers them on both sides. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @SuppressWarnings("unchecked")
    private static <T> T minimal(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(MessageTabTest.class.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> answers.get(m.getName()) instanceof Supplier ? ((Supplier<?>) answers.get(m.getName())).get()
                        : answers.containsKey(m.getName()) ? answers.get(m.getName())
                        : m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void tabShowsUnreadCountsAndReadingTheLikesClearsThem() throws Exception {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        // a minimal profile API in place of the app's: the lists only ask it for these
        Supplier<IHSFollowView> followView = () -> minimal(IHSFollowView.class, Map.of("getView", new View(RuntimeEnvironment.getApplication())));
        ApiCenter.put(IHSProfileApi.class, minimal(IHSProfileApi.class, Map.of(
                "relationshipChangeEvent", kotlinx.coroutines.flow.FlowKt.emptyFlow(),
                "getMyProfileUid", "u1",
                "getBusinessViewFactory", minimal(IHSProfileApi.class.getMethod("getBusinessViewFactory").getReturnType(),
                        Map.of("obtainFollowView", followView)))));
        IHSLoginApi login = new HSLoginApiImpl();
        ApiCenter.put(IHSLoginApi.class, login);
        login.init();
        Activity screen = Robolectric.buildActivity(HSAccountLoginActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valrinor://m.valrinor.com/account_login"))).setup().get();
        ((EditText) screen.findViewById(R.id.editTextUserNameSignIn)).setText("alice@example.com");
        ((EditText) screen.findViewById(R.id.editTextPasswordSignIn)).setText("alice123");
        screen.findViewById(R.id.btnSendSignIn).performClick();
        idle();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageFragmentProvider().newInstance()).commitNow();
        idle();
        assertEquals(Integer.valueOf(1), MessageCenter.unReadCounts.getValue().get("LIKE"));
        assertEquals(Integer.valueOf(1), MessageCenter.unReadCounts.getValue().get("ACTIVITY"));

        Robolectric.buildActivity(CategoryMessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryMessageListActivity.class).putExtra("category", "LIKE")).setup();
        idle();
        assertEquals(Integer.valueOf(0), MessageCenter.unReadCounts.getValue().getOrDefault("LIKE", 0));
        assertEquals(Integer.valueOf(1), MessageCenter.unReadCounts.getValue().get("ACTIVITY"));
    }
}
