/*
 * Builds a share poster from a remote image, an avatar URL and a name, then renders it into a
 * bitmap. getBitmap shows a loading dialog and calls awaitView, which inflates and styles the
 * layout through setUpBinding and starts two Phenix fetches that share one CountDownLatch. A
 * background task waits on that latch, then hands the root view to the callback on the main
 * thread. getBitmap measures and lays out that view at window size, draws it onto a new bitmap,
 * hides the dialog and passes the bitmap on.
 */
package com.allemex.businessimpl.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.databinding.LayoutSharePosterBinding;
import com.allemex.businessimpl.widget.HSLoadingDialog;
import com.talvario.interfaces.ICallBack;
import com.talvario.rxpack.RxSchedulers;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageUtils;
import com.talvario.utils.MainThreadUtils;
import com.talvario.utils.WindowUtils;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This class is for generating share poster
 */
public class HSSharePoster {

    public Context context;
    /**
     * Holds the URL after the webP rewrite, not the one passed to the constructor.
     */
    public String image;
    public String avatar;
    public String fullName;

    public HSSharePoster(Context context, String image, String avatar, String fullName) {
        this.context = context;
        // Only the poster image is rewritten to ask for webp; the avatar URL is stored as given.
        this.image = webP(image);
        this.avatar = avatar;
        this.fullName = fullName;
    }

    public final LayoutSharePosterBinding setUpBinding() {
        LayoutSharePosterBinding binding = LayoutSharePosterBinding.inflate(LayoutInflater.from(context));

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xFF171C21);

        // The array holds x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the top-left and bottom-right corners are rounded by 12dp.
        gd.setCornerRadii(new float[]{DimensionUtil.dip2px(12.0F),DimensionUtil.dip2px(12.0F),
                0,0,
                DimensionUtil.dip2px(12.0F),DimensionUtil.dip2px(12.0F),
                0,0});
        binding.llSharePosterAuthor.setBackground(gd);

        ImageUtils.setImageRoundFeature(binding.ivSharePosterAvatar, DimensionUtil.dip2px(12.0F));
        return binding;
    }

    public void awaitView(ICallBack<View> callBack) {

        // Each call inflates a new binding, so separate calls never share views.
        LayoutSharePosterBinding binding = setUpBinding();
        // One count for the poster image, one for the avatar; the view is delivered after both or after the timeout
        CountDownLatch cdl = new CountDownLatch(2);

        RxSchedulers.runIO(() -> {
           try {
               // The boolean result of await is ignored, so when 15 seconds pass or the thread is
               // interrupted, the view is still delivered with whatever images have loaded so far.
               cdl.await(15, TimeUnit.SECONDS);
           } catch (InterruptedException e) {
               e.printStackTrace();
           }
           // Delivery is moved to the main thread because the callback measures, lays out and
           // draws the view.
           MainThreadUtils.runOnMainThread(() -> callBack.onCallback(binding.getRoot()));
        });

        Phenix
                .instance()
                .load(image)
                .succListener(succPhenixEvent -> {
                    Log.d("HSSharePoster", "awaitView: load image success from cache = " + succPhenixEvent.isFromMCache() + " from disk = " + succPhenixEvent.isFromDisk());
                    binding.ivSharePosterImage.setImageDrawable(succPhenixEvent.getDrawable());
                    cdl.countDown();
                    return false;
                })
                .failListener(new IPhenixListener<FailPhenixEvent>() {
                    @Override
                    public boolean onHappen(FailPhenixEvent failPhenixEvent) {
                        // A failed poster image still counts down so the latch can open, but it
                        // leaves the image view empty.
                        cdl.countDown();
                        return false;
                    }
                }).fetch();


        Phenix
                .instance()
                .load(avatar)
                .limitSize(binding.ivSharePosterAvatar, DimensionUtil.dip2px(24.0F), DimensionUtil.dip2px(24.0F))
                .succListener(new IPhenixListener<SuccPhenixEvent>() {
                    @Override
                    public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                        binding.ivSharePosterAvatar.setImageDrawable(succPhenixEvent.getDrawable());
                        cdl.countDown();
                        return false;
                    }
                })
                .failListener(new IPhenixListener<FailPhenixEvent>() {
                    @Override
                    public boolean onHappen(FailPhenixEvent failPhenixEvent) {
                        // A failed avatar falls back to the bundled default avatar before counting
                        // down.
                        binding.ivSharePosterAvatar.setImageResource(R.drawable.hs_default_avatar);
                        cdl.countDown();
                        return false;
                    }
                }).fetch();


        // The name is set at once, without waiting for either image.
        binding.tvSharePosterName.setText(fullName);
    }

    public void getBitmap(ICallBack<Bitmap> callBack) {
        HSLoadingDialog.show();
        awaitView(view -> {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            Point point = WindowUtils.getWindowSize();
            // Both dimensions are EXACTLY the window size, so a 1080x2340 window gives a 1080x2340
            // ARGB_8888 bitmap of 1080*2340*4 = 10,108,800 bytes.
            view.measure(View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(point.y, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view
                    .getMeasuredHeight());

            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            view.draw(canvas);
            // The dialog is hidden before the callback, so a callback that fails does not leave it
            // showing.
            HSLoadingDialog.hide();
            callBack.onCallback(bitmap);
        });

    }

    /**
     * Null or empty input is returned unchanged, and so is the input when parsing or building
     * throws. Otherwise x-oss-process is appended as a query parameter, so it is joined to any
     * existing query.
     */
    public static String webP(String image) {
        if (!TextUtils.isEmpty(image)) {
            //Add parameter x-oss-process=image/format,webp
            try {
                image = Uri.parse(image).buildUpon().appendQueryParameter("x-oss-process", "image/format,webp").build().toString();
            } catch (Exception ignore) {
            }
        }
        return image;
    }
}
