package com.evrinex.valrinor.ar;

import android.app.Activity;
import android.os.Bundle;

import com.allemex.businessimpl.widget.HSToast;
import com.evrinex.valrinor.R;
import com.valrinor.common.data.AppAPI;

/** The AR room screen (GuideTools.toAR): its ARCore session needs a device with AR support. */
public class ARActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppAPI.isSupport()) {
            HSToast.showLong(getString(R.string.ar_no_support));
            finish();
        }
    }
}
