/*
 * Click listener registered under the name "openToolV1Empty" that passes the first click parameter
 * to subclasses as a room id.
 */
package com.allemex.businessimpl.toolv1;

import android.view.View;

import com.talvario.designerdxc.core.click.interfaces.NamedClickListener;

public abstract class OpenToolV1EmptyEvent extends NamedClickListener {
    public OpenToolV1EmptyEvent() {
        super("openToolV1Empty");
    }

    @Override
    public void onClick(View v, String... params) {
        // Null or empty params are ignored, and any parameters after the first are dropped.
        if (params != null && params.length > 0) {
            String roomId = params[0];
            onOpenToolV1Empty(roomId);
        }
    }

    public abstract void onOpenToolV1Empty(String roomId);


}
