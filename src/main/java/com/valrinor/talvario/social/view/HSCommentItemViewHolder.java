/*
 * Comment row holder that tells the swipe helper how far the row may slide open. The width is the
 * sum of the delete, reply and report action views that are present and visible.
 */
package com.valrinor.talvario.social.view;

import androidx.annotation.Keep;
import android.view.View;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.swipe.helper.SwipeActionHolder;

@Keep
public class HSCommentItemViewHolder extends HSRecyclerItemViewHolder implements SwipeActionHolder {

    public HSCommentItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public float getActionWidth() {
        View delV = getView(R.id.action_del);
        View replyV = getView(R.id.action_reply);
        View reportV = getView(R.id.action_report);
        // Missing or hidden actions add nothing; a row showing only reply at 80 px and report at
        // 60 px gives 140.
        int width = 0;
        if (delV != null && delV.getVisibility() == View.VISIBLE) {
            width += delV.getWidth();
        }
        if (replyV != null && replyV.getVisibility() == View.VISIBLE) {
            width += replyV.getWidth();
        }
        if (reportV != null && reportV.getVisibility() == View.VISIBLE) {
            width += reportV.getWidth();
        }
        return width;
    }
}
