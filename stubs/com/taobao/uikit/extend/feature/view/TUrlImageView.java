// Stand-in for the maker's uikit SDK (not served): an ImageView that loads a url, local path or res:// plainly through Phenix.
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.feature.features.AbsFeature;
import com.taobao.uikit.feature.features.FeatureList;

public class TUrlImageView extends AppCompatImageView {
    private final FeatureList<TUrlImageView> features = new FeatureList<>(this);
    private String url;
    private PhenixTicket ticket;
    private PhenixOptions options;
    private Drawable placeHolder;
    private int errorRes;
    private boolean whenNullClear = true, fadeIn, skipAutoSize, autoRelease = true;
    private IPhenixListener<SuccPhenixEvent> succ;
    private IPhenixListener<FailPhenixEvent> fail;

    public TUrlImageView(Context context) { this(context, null); }
    public TUrlImageView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public TUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Phenix.instance().with(context);
    }

    public void setImageUrl(String url) { setImageUrl(url, options); }

    public void setImageUrl(String url, PhenixOptions opts) {
        if (ticket != null) ticket.cancel();
        ticket = null;
        this.url = url;
        if (opts != null) options = opts;
        if (TextUtils.isEmpty(url)) {
            if (whenNullClear) { setImageDrawable(null); showPlaceHolder(); }
            return;
        }
        if (getDrawable() == null) showPlaceHolder();
        final String wanted = url;
        PhenixCreator c = Phenix.instance().load(url);
        if (options != null && options.bitmapProcessors != null) c.bitmapProcessors(options.bitmapProcessors);
        ticket = c.succListener(e -> {
            if (!wanted.equals(this.url)) return true;
            if (succ != null && succ.onHappen(e)) return true;
            setImageDrawable(e.getDrawable());
            if (fadeIn) { setAlpha(0f); animate().alpha(1f).setDuration(300).start(); }
            return true;
        }).failListener(e -> {
            if (!wanted.equals(this.url)) return true;
            if (fail != null && fail.onHappen(e)) return true;
            if (errorRes != 0) setImageResource(errorRes);
            return true;
        }).fetch();
    }

    private void showPlaceHolder() {
        if (placeHolder != null) setImageDrawable(placeHolder);
    }

    public String getImageUrl() { return url; }
    public void reload() { setImageUrl(url); }
    public PhenixOptions getPhenixOptions() { return options; }
    public void setPhenixOptions(PhenixOptions o) {
        boolean changed = o != options;
        options = o;
        if (changed && !TextUtils.isEmpty(url)) reload();
    }
    public void setPlaceHoldForeground(Drawable d) { placeHolder = d; }
    public void setErrorImageResId(int resId) { errorRes = resId; }
    public void setWhenNullClearImg(boolean clear) { whenNullClear = clear; }
    public void setFadeIn(boolean fade) { fadeIn = fade; }
    public void setSkipAutoSize(boolean skip) { skipAutoSize = skip; }
    public void setAutoRelease(boolean release) { autoRelease = release; }
    public void enableSizeInLayoutParams(boolean enable) {}

    public TUrlImageView succListener(IPhenixListener<SuccPhenixEvent> l) { succ = l; return this; }
    public TUrlImageView failListener(IPhenixListener<FailPhenixEvent> l) { fail = l; return this; }

    public boolean addFeature(AbsFeature<? super TUrlImageView> f) { return features.addFeature(f); }
    public boolean removeFeature(Class<?> c) { return features.removeFeature(c); }

    @Override
    protected void onDraw(Canvas canvas) {
        features.beforeDraw(canvas);
        super.onDraw(canvas);
        features.afterDraw(canvas);
    }
}
