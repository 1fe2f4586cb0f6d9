/*
 * Robolectric tests that drive HSGallery through three flows: a single-image pick whose result is
 * then cropped to a square, the icons of two default crop aspect ratios, and a permission request
 * made from inside another request's allow callback. The @Before step writes a red 400x300 JPEG,
 * registers OnePhotoMediaStore under the "media" authority, grants READ_MEDIA_IMAGES and
 * initialises AppGlobals and HSGallery before building a host FragmentActivity. In each flow the
 * host only records which activity it started, so the test builds that activity from the host's
 * next started intent. It then pumps the main looper with idle() until results come back through
 * the subscribe callbacks.
 */
package com.allemex.businessimpl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.crop.ImageCropActivity;
import com.talvario.android.gallery.crop.ImageCropOption;
import com.talvario.android.gallery.crop.model.AspectRatio;
import com.talvario.android.gallery.interf.IPermissionRequestDelegate;
import com.talvario.android.gallery.interf.impl.DefaultPermissionRequestDelegate;
import com.talvario.android.gallery.pick.image.ImagePickActivity;
import com.talvario.appinfo.AppGlobals;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Picking a MediaStore image through HSGallery, then a square crop of it. */
@RunWith(RobolectricTestRunner.class)
public class HSGalleryTest {
    public static File image;

    /** The device's MediaStore with one 400x300 photo. */
    public static class OnePhotoMediaStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query returns the same single row, whatever its uri or selection: id 7 with
            // the test file's path, the 400 by 300 size, the file's byte length, a JPEG mime type
            // and a "Camera" bucket, under MediaStore column names.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "width", "height", "_size", "mime_type", "bucket_id", "bucket_display_name"});
            c.addRow(new Object[]{7L, image.getPath(), 400, 300, image.length(), "image/jpeg", "b1", "Camera"});
            return c;
        }
        /**
         * Any uri opens the same file read-only, so reading a picked content uri gives the bytes
         * of the test JPEG.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes change nothing: insert gives null, and delete and update report zero rows.
         */
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    FragmentActivity host;

    @Before
    public void photoOnTheDevice() throws Exception {
        image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            // At quality 90 the JPEG still records 400 by 300 in its header, which matches the row
            // that the provider reports.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(OnePhotoMediaStore.class, "media");
        // The grant is made before any gallery screen starts, so a check for this permission finds
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppGlobals.init(RuntimeEnvironment.getApplication());
        HSGallery.initGallery();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void pickedImageComesBackAndCropsToASquareFile() throws Exception {
        String[] picked = new String[1];
        // The results go into one-element arrays because lambdas can capture only effectively
        // final locals. An error is stored as text so that the later assertion message shows it.
        HSGallery.imageSinglePick(host, true).subscribe(m -> picked[0] = m.path, e -> picked[0] = "error " + e);
        ImagePickActivity pick = Robolectric.buildActivity(ImagePickActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = pick.findViewById(R.id.rv_media_list);
        // Measuring and laying out the list gives it a size, which lets the RecyclerView create
        // the child views that getChildAt returns.
        layOut(list);
        list.getChildAt(1).performClick(); // the cell after the camera cell
        idle();
        // The picked path must name an existing file. If it does not, the failure message is the
        // path itself or the stored error text.
        assertTrue(picked[0], new File(picked[0]).exists());

        // The crop input is rebuilt from the picked path, using a file uri rather than the
        // provider's content uri.
        ImageModel model = new ImageModel();
        model.path = picked[0];
        model.uri = Uri.fromFile(new File(picked[0]));
        String[] cropped = new String[1];
        HSGallery.singleSquareImageCrop(host, model).subscribe(r -> cropped[0] = r.path, e -> cropped[0] = "error " + e);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        // The whole decor view is laid out at 1080 by 1920 before Done is pressed, so the crop
        // screen's views have real sizes.
        layOut(crop.getWindow().getDecorView());
        idle();
        crop.findViewById(R.id.tvCropSimpleModeDone).performClick();
        idle();
        // Only the bounds are decoded, so the output size is read without loading pixels. The
        // expected 300 by 300 is the shorter side of the 400x300 source.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped[0], size);
        assertEquals(300, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    @Test
    public void defaultCropRatiosFourThreeAndNineSixteenGetTheirOwnIcons() {
        ImageCropOption option = new ImageCropOption();
        // The ratios are read by position. The test expects entry 2 to be 9:16 and entry 3 to be
        // 4:3 once transform() has run, and the icon ids are read only after that call.
        AspectRatio nineSixteen = option.aspectRatioList.get(2);
        AspectRatio fourThree = option.aspectRatioList.get(3);
        nineSixteen.transform();
        fourThree.transform();
        assertEquals(R.drawable.icon_crop_aspectratio_9_16, nineSixteen.getAspectRatioIconId());
        assertEquals(R.drawable.icon_crop_aspectratio_4_3, fourThree.getAspectRatioIconId());
    }

    @Test
    public void permissionRequestedFromAnEarlierRequestsAnswerIsAskedAndAnswered() throws Exception {
        List<String> answers = new ArrayList<>();
        IPermissionRequestDelegate delegate = DefaultPermissionRequestDelegate.getInstance();
        // The CAMERA request's onAllow starts a RECORD_AUDIO request, so the delegate must take a
        // new request while it is still answering an earlier one.
        delegate.requestPermission(host, new String[]{Manifest.permission.CAMERA}, new IPermissionRequestDelegate.OnPermissionResult() {
            public void onAllow() {
                answers.add("camera allowed");
                delegate.requestPermission(host, new String[]{Manifest.permission.RECORD_AUDIO}, new IPermissionRequestDelegate.OnPermissionResult() {
                    public void onAllow() { answers.add("audio allowed"); }
                    public void onDeny() { answers.add("audio denied"); }
                });
            }
            public void onDeny() { answers.add("camera denied"); }
        });
        idle();
        // The order matters. Granting CAMERA fires onAllow, which asks for RECORD_AUDIO, and only
        // after that does the second grant find a pending request.
        grantAsked(Manifest.permission.CAMERA);
        grantAsked(Manifest.permission.RECORD_AUDIO);
        // Both allow callbacks ran in request order, and neither deny callback ran.
        assertEquals(List.of("camera allowed", "audio allowed"), answers);
    }

    /** The user allows the permission the screen asks for now; the system hands the answer back as it does on a device. */
    private void grantAsked(String permission) throws InterruptedException {
        // The permission request appears as the host's next activity started for result. The names
        // it asks for travel under the platform's REQUEST_PERMISSIONS_NAMES extra, and only the
        // first name is checked.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(permission, asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // The grant is recorded on the application before the reply is delivered, so a permission
        // check made while handling the reply sees it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The reply copies the platform's format: the same names, PERMISSION_GRANTED for each,
        // delivered against the request's own intent.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        idle();
    }

    private static void layOut(View view) {
        // An explicit exact measure and layout gives the view and its children concrete sizes
        // before the test reads or clicks them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The copy and the crop run as AsyncTasks: let them finish and their results post. */
    private static void idle() throws InterruptedException {
        // Fifty rounds of a 20 ms real sleep followed by draining the main looper, about one
        // second in total, so work on other threads can finish and each result it posts runs.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
