/*
 * Blocking update prompt that the user cannot close: a tap on the update button or on the root
 * view calls GooglePlayUtils.toGooglePlay, and the dialog stays open.
 */
package com.allemex.businessimpl.update;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.common.utils.GooglePlayUtils;

public class HSForceUpdateDialog extends AppCompatDialog {

    public HSForceUpdateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Left empty without calling super, so the back key does not dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.hs_dialog_force_update);
        findViewById(R.id.update).setOnClickListener(this::update);
        findViewById(R.id.root).setOnClickListener(this::update);
    }

    public final void update(View view) {
        GooglePlayUtils.toGooglePlay();
    }

}
