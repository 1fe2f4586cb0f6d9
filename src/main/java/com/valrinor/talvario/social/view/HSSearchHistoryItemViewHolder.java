/*
 * Search history row holder whose swipe-open width is just the measured width of its delete
 * action, so sliding the row reveals only that one action.
 */
package com.valrinor.talvario.social.view;

import androidx.annotation.Keep;
import android.view.View;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.swipe.helper.SwipeActionHolder;

@Keep
public class HSSearchHistoryItemViewHolder extends HSRecyclerItemViewHolder implements SwipeActionHolder {

    public HSSearchHistoryItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public float getActionWidth() {
        View delV = getView(R.id.action_del);

        return delV.getWidth();
    }
}
