package com.valrinor.talvario.community.report;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taobao.android.nav.Nav;

/**
 * Report form of the old design screens: hands the report (user, object, type) to the app's
 * report screen (route report) and leaves the host's stack at once.
 */
public class ReportFragmentNew extends Fragment {

    public static ReportFragmentNew newInstance(Context context, String userId, String userName, int reportType, String objId, boolean fromDesign) {
        Bundle args = new Bundle();
        args.putString("uid", userId);
        args.putString("userName", userName);
        args.putString("reportType", String.valueOf(reportType));
        args.putString("reportId", objId);
        args.putBoolean("fromDesign", fromDesign);
        ReportFragmentNew fragment = new ReportFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Nav.from(getActivity()).withExtras(new Bundle(getArguments())).toUri("valrinor://m.valrinor.com/report");
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
