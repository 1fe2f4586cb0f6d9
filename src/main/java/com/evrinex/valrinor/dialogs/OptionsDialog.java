/*
 * Builds a list dialog anchored at window coordinates (x, y) from the top-start corner. For type
 * "roomType", the rows are an "all" entry followed by AppSettings.roomTypes; any other type gets
 * the three sort orders. A click closes the dialog, passes the pick to the activity's
 * filterByRoomType or sortByOrder, and rewrites the label through a format string.
 */
package com.evrinex.valrinor.dialogs;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinex.valrinor.DesignsStreamActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppSettings;

import java.util.ArrayList;

/**
 * The design stream's drop-down at (x, y): "roomType" lists all room types (then each of the
 * server's), "sort" the three orders. A pick filters or sorts the stream and is shown in the label.
 */
public class OptionsDialog extends Dialog {
    public OptionsDialog(final DesignsStreamActivity activity, final TextView label, int x, int y, final String type) {
        super(activity);
        final ArrayList<String> options = new ArrayList<>();
        if ("roomType".equals(type)) {
            options.add(activity.getString(R.string.design_stream_sort_all));
            options.addAll(AppSettings.roomTypes);
        } else {
            options.add(activity.getString(R.string.design_stream_sort_editors_pick));
            options.add(activity.getString(R.string.design_stream_sort_new));
            options.add(activity.getString(R.string.design_stream_sort_popular));
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener((p, v, position, id) -> {
            dismiss();
            String picked = options.get(position);
            // Example: with rows [all, Kitchen, Bath], picking Bath (position 2) passes 1 to
            // filterByRoomType, and picking "all" passes -1.
            if ("roomType".equals(type)) {
                // the room types' index, counted without the "all" row
                activity.filterByRoomType(position - 1, picked);
                label.setText(activity.getString(R.string.design_stream_sort_filter_by, picked));
            } else {
                // The sort order is passed as its displayed, localized text, not as an index, so
                // the activity must compare against the same strings.
                activity.sortByOrder(picked);
                label.setText(activity.getString(R.string.design_stream_sort_sort_by, picked));
            }
        });
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gravity TOP|START makes x and y offsets from the window's top-start corner, so the list
        // opens at the caller's coordinates.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = x;
        lp.y = y;
        getWindow().setAttributes(lp);
    }
}
