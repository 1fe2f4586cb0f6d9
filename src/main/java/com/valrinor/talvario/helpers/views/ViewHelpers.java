package com.valrinor.talvario.helpers.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Small view helpers of the old list screens. */
public class ViewHelpers {
    /** Starts the list below the top bar that floats over it. */
    public static void bindTopContainer(RecyclerView recyclerView, View topContainer) {
        recyclerView.setClipToPadding(false);
        topContainer.post(() -> recyclerView.setPadding(recyclerView.getPaddingLeft(), topContainer.getHeight(),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom()));
    }

    /** "Title (count)"; a negative count shows the title alone. */
    public static void setTitleWithCount(TextView view, int titleRes, long count) {
        String title = titleRes == 0 ? "" : view.getResources().getString(titleRes);
        view.setText(count < 0 ? title : title + " (" + count + ")");
    }
}
