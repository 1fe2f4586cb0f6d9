/*
 * Builds a plain centered text view that confirms a report and adds a blocked-user line when the
 * arguments ask for it. newInstance packs the user id, name, block flag and home style id into the
 * arguments. Only the block flag and the name are read here.
 */
package com.valrinor.talvario.community.report;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrinex.valrinor.R;

/** Confirmation shown after a report of a user's design or comment (and, when blocked, that the user is blocked). */
public class ReportSuccessFragmentNew extends Fragment {

    /**
     * The context is unused; values go into the arguments, which survive fragment recreation, so
     * the view reads them from there.
     */
    public static ReportSuccessFragmentNew newInstance(Context context, String userId, String userName, boolean isBlock, String homeStyleId) {
        Bundle args = new Bundle();
        args.putString("uid", userId);
        args.putString("userName", userName);
        args.putBoolean("isBlock", isBlock);
        args.putString("homeStyleId", homeStyleId);
        ReportSuccessFragmentNew fragment = new ReportSuccessFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        String text = getString(R.string.community_report_done);
        // Missing arguments or a false isBlock show only the report line; otherwise the user's
        // name fills the second string's placeholder.
        if (args != null && args.getBoolean("isBlock")) text += "\n" + getString(R.string.report_blocked_olddesign2, args.getString("userName"));
        TextView tv = new TextView(inflater.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }
}
