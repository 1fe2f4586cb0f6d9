/*
 * A bubble popup that lets the user pick one of three sort orders, ALPHABETIC, CUSTOM or
 * LATEST_UPDATE. The choice is saved under the default KV key "TOOL_SORT_TYPE" and reported to an
 * optional listener. onCreate binds the rows, highlights the saved choice, wires one click handler
 * per row and pads the labels. Each row click saves its type, updates the highlight, dismisses the
 * popup and then notifies the listener.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrinor.hsprofile.R;
import com.talvario.commonview.xpopup.core.BubbleAttachPopupView;
import com.talvario.base.KV;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CustomSortPopup extends BubbleAttachPopupView {
    /**
     * These are assigned only in onCreate, so selectType and getMaxAndSet must not run before it.
     */
    public ImageView ivSelect01, ivSelect02, ivSelect03;
    public TextView tvSelect01, tvSelect02, tvSelect03;
    /**
     * Read at click time, so a listener set after the popup was created is still called. It may be
     * null.
     */
    public OnCustomSortClickListener listener;

    public CustomSortPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so that the call can be chained onto the constructor.
     */
    public CustomSortPopup setOnCustomSortClickListener(OnCustomSortClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_sort_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View rlSelect01 = findViewById(R.id.rlSelect01);
        View rlSelect02 = findViewById(R.id.rlSelect02);
        View rlSelect03 = findViewById(R.id.rlSelect03);

        ivSelect01 = findViewById(R.id.ivSelect01);
        ivSelect02 = findViewById(R.id.ivSelect02);
        ivSelect03 = findViewById(R.id.ivSelect03);

        tvSelect01 = findViewById(R.id.tvSelect01);
        tvSelect02 = findViewById(R.id.tvSelect02);
        tvSelect03 = findViewById(R.id.tvSelect03);

        // With no saved value the popup falls back to ALPHABETIC, which is the first row.
        String type = KV.defaultKV().getString("TOOL_SORT_TYPE", "ALPHABETIC");
        // Must come after the findViewById calls above, because selectType touches all six icon
        // and label fields.
        selectType(type);

        rlSelect01.setOnClickListener(v -> {
            // The type is saved before the listener runs, so a listener that reads
            // "TOOL_SORT_TYPE" sees the new value.
            KV.defaultKV().putString("TOOL_SORT_TYPE", "ALPHABETIC");
            selectType("ALPHABETIC");
            dismiss();
            if (listener != null) {
                listener.onClick("ALPHABETIC");
            }
        });
        rlSelect02.setOnClickListener(v -> {
            KV.defaultKV().putString("TOOL_SORT_TYPE", "CUSTOM");
            selectType("CUSTOM");
            dismiss();
            if (listener != null) {
                listener.onClick("CUSTOM");
            }
        });
        rlSelect03.setOnClickListener(v -> {
            KV.defaultKV().putString("TOOL_SORT_TYPE", "LATEST_UPDATE");
            selectType("LATEST_UPDATE");
            dismiss();
            if (listener != null) {
                listener.onClick("LATEST_UPDATE");
            }
        });
        // A tap on the root, outside the three rows, closes the popup without changing the sort
        // type.
        findViewById(R.id.root).setOnClickListener(v -> {
            dismiss();
        });

        getMaxAndSet();
    }

    /**
     * Pads each label with trailing spaces up to the length of the string that Collections.max
     * returns under natural String order, using addToMax.
     */
    private void getMaxAndSet() {
        String s1 = tvSelect01.getText().toString();
        String s2 = tvSelect02.getText().toString();
        String s3 = tvSelect03.getText().toString();

        List<String> labels = Arrays.asList(s1, s2, s3);
        String max = Collections.max(labels);

        tvSelect01.setText(addToMax(max, s1));
        tvSelect02.setText(addToMax(max, s2));
        tvSelect03.setText(addToMax(max, s3));
    }

    /**
     * Appends maxLabel.length minus label.length spaces; "ab" against "abcd" gives "ab  ". No spaces
     * are added when label is the same length or longer.
     */
    public final String addToMax(String maxLabel, String label) {
        StringBuilder sb = new StringBuilder(label);
        for (int i = 0; i < maxLabel.length() - label.length(); i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Clears all three rows to a hidden icon and black text, then highlights exactly one row. Any
     * type string that is not listed falls to the default branch and highlights the first row.
     */
    public final void selectType(String type) {
        ivSelect01.setVisibility(View.GONE);
        ivSelect02.setVisibility(View.GONE);
        ivSelect03.setVisibility(View.GONE);
        tvSelect01.setTextColor(0xff000000);
        tvSelect02.setTextColor(0xff000000);
        tvSelect03.setTextColor(0xff000000);

        switch (type) {
            case "ALPHABETIC":
            default:
                ivSelect01.setVisibility(View.VISIBLE);
                tvSelect01.setTextColor(0xff57C0ED);
                break;
            case "CUSTOM":
                ivSelect02.setVisibility(View.VISIBLE);
                tvSelect02.setTextColor(0xff57C0ED);
                break;
            case "LATEST_UPDATE":
                ivSelect03.setVisibility(View.VISIBLE);
                tvSelect03.setTextColor(0xff57C0ED);
                break;
        }
    }

    public interface OnCustomSortClickListener {
        void onClick(String type);
    }
}
