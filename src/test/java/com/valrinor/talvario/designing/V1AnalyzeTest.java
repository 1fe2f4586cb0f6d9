package com.valrinor.talvario.designing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.allemex.businessimpl.common.HSGalleryTest;
import com.evrinex.valrinor.AnalyzeActivity;
import com.evrinex.valrinor.RealScaleActivity;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.SPUtils;
import com.evrinex.valrinor.util.ServerApiManager;
import com.talvario.android.common.ApiCenter;
import com.talvario.android.gallery.pick.image.ImagePickActivity;
import com.valrinor.hsdesignapi.IHSDesignRoomApi;
import com.valrinor.hstoolv1.HSToolV1Application;
import com.valrinor.hstoolv2.ToolTestSupport;
import com.uploader.export.UploaderGlobal;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A photo for the V1 tool after a room session (the analyze screen starts from the room's corners, draws its walls and closes its "Analyzing corners" wait; Next opens the real-scale screen, which draws its scale arrows), and from the album in a fresh session. */
@RunWith(RobolectricTestRunner.class)
public class V1AnalyzeTest {
    @Test
    public void analyzeClosesItsWaitAndRealScaleDrawsItsArrows() throws Exception {
        ToolTestSupport.INSTANCE.start("alice@example.com", "alice123");
        GlHost.clear();
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ToolActivity.startActivity(home, "r1", "", true, false, true, true, null);
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        V1ToolSaveTest.until(() -> tool.m_renderer != null && tool.m_renderer.getIsReady() && AppCache.getCubeBackWall() != null);

        AnalyzeActivity.startActivity(home, null, "gallery");
        AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        V1ToolSaveTest.until(() -> ServerApiManager.getInstance().m_dlgWait == null);
        assertNull(ServerApiManager.getInstance().m_dlgWait);

        analyze.btnFinish.performClick();
        RealScaleActivity real = Robolectric.buildActivity(RealScaleActivity.class, shadowOf(analyze).getNextStartedActivity()).setup().get();
        V1ToolSaveTest.until(() -> real.m_renderer.tape != null);
        assertNotNull(real.m_renderer.tape);
    }

    /** With no back wall left by a room session, the photo picked from the V1 start page's album entry is uploaded and analyzed by the image service: its answer places the wall and enables Next. */
    @Test
    public void albumPhotoInAFreshSessionIsAnalyzedAndEnablesNext() throws Exception {
        FragmentActivity home = pickAlbumPhotoInAFreshSession();
        AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        V1ToolSaveTest.until(() -> analyze.btnFinish.isEnabled());
        assertTrue(analyze.btnFinish.isEnabled());
        assertTrue(analyze.btnReset.isEnabled());
        assertNull(ServerApiManager.getInstance().m_dlgWait);
        // the answer's vertical FOV reached the scene: a 4:3 landscape photo's, about 2 atan(0.45)
        assertEquals(48.46, AppCache.getServerVFOV(), 0.05);
        assertEquals(65, AppCache.getTempCubeBackWall()[0].z, 0.01);
        analyze.btnFinish.performClick();
        assertEquals(RealScaleActivity.class.getName(), shadowOf(analyze).getNextStartedActivity().getComponent().getClassName());
    }

    /** A photo whose upload the uploader refuses: the analyze screen closes its wait and shows the connection error. */
    @Test
    public void failedUploadClosesTheWaitAndShowsTheConnectionError() throws Exception {
        FragmentActivity home = pickAlbumPhotoInAFreshSession();
        UploaderGlobal.setContext(null); // the uploader SDK refuses the task, as the app's uploader reports it
        try {
            AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            V1ToolSaveTest.until(() -> ServerApiManager.getInstance().m_dlgWait == null);
            assertNull(ServerApiManager.getInstance().m_dlgWait);
            assertEquals(analyze.getString(com.evrinex.valrinor.R.string.noconn),
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.allemex.businessimpl.R.id.tvHSToastText)).getText().toString());
        } finally {
            UploaderGlobal.setContext(RuntimeEnvironment.getApplication());
        }
    }

    /** Signs in with no back wall left by a room session and picks a photo from the V1 start page's album entry; the analyze screen is the next activity of the returned host. */
    private static FragmentActivity pickAlbumPhotoInAFreshSession() throws Exception {
        ToolTestSupport.INSTANCE.start("alice@example.com", "alice123");
        GlHost.clear();
        AppCache.setCubeBackWall(null);
        AppCache.setTempCubeBackWall(null);
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
        HSGalleryTest.image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(HSGalleryTest.image)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(HSGalleryTest.OnePhotoMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SPUtils.put("is_first_show_sdcard_tip", false);
        FragmentActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApiCenter.get(IHSDesignRoomApi.class).getRoomListNavController(home).navToolV1Conductor(false);
        ToolTestSupport.INSTANCE.idle();
        home.getSupportFragmentManager().findFragmentByTag("RoomListNavController").getChildFragmentManager()
                .findFragmentByTag("ToolV1ConductorDialog").requireView().findViewById(com.valrinor.hsdesign.R.id.flChooseFromAlbum).performClick();
        ImagePickActivity pick = Robolectric.buildActivity(ImagePickActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ToolTestSupport.INSTANCE.idle();
        RecyclerView photos = pick.findViewById(com.talvario.android.gallery.R.id.rv_media_list);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 1920);
        photos.getChildAt(0).performClick();
        ToolTestSupport.INSTANCE.idle();

        return home;
    }
}
