/*
 * A Robolectric entry point that starts the app as a launcher would, or from a route URI given in
 * the app.route system property. It builds each activity in turn, idles the main looper, prints
 * the screen's class and saves its window as a PNG. It then follows the next started intent
 * Robolectric recorded, for at most 8 screens. resolve turns an intent into an activity class, and
 * save draws the decor view into a bitmap file.
 */
package com.valrinor.hshomepage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app as a phone does (README's start command): Robolectric has
 * created the manifest's Application; this opens the launcher activity, or the route given as
 * -Dapp.route=URL, then follows each activity the app starts, printing its name and saving it as
 * a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // An empty property means no route, so the launcher intent is used.
        String route = System.getProperty("app.route", "");
        Intent intent = route.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(route));
        // Limits resolution to this app's own activities.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Prints each URI that goes through Nav while the app runs; the hook returns true every
        // time.
        com.taobao.android.nav.Nav.registerPreprocessor(i -> {
            System.out.println("  opens " + i.getDataString());
            return true;
        });
        File dir = new File("target/screens");
        dir.mkdirs();
        // Stops when no further activity was started or after the eighth screen, so an app that
        // keeps opening screens cannot loop forever.
        for (int step = 1; intent != null && step <= 8; step++) {
            Class<? extends Activity> cls = resolve(intent);
            if (cls == null) {
                System.out.println("No activity of the app handles " + intent);
                return;
            }
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Runs work posted during setup before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + step + ": " + cls.getName()
                    + (activity.isFinishing() ? " (finished)" : ""));
            save(activity, new File(dir, step + "-" + cls.getSimpleName() + ".png"));
            // Null here ends the loop; otherwise the next pass resolves this intent.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                return null;
            }
            name = found.get(0).activityInfo.name;
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Both sides are at least 1, since createBitmap rejects a zero width or height for a view
        // that has not been laid out.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
