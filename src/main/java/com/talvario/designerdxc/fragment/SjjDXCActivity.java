/*
 * Hosts one fragment that is set up from the query parameters of the launching intent's URI.
 * Without a URI, it shows an empty plain Fragment.
 */
package com.talvario.designerdxc.fragment;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.talvario.base.components.BaseFragmentActivity;

public class SjjDXCActivity extends BaseFragmentActivity {
    @NonNull
    @Override
    public Fragment provideFragment() {
        Uri data = getIntent().getData();
        if (data != null) {
            // A parameter that is not in the URI comes through as null. The params value is parsed
            // as JSON object text.
            SjjDXCFragment fragment = SjjDXCFragment.newInstance(data.getQueryParameter("pageName"));
            fragment.setParams(JSON.parseObject(data.getQueryParameter("params")));
            fragment.setFeedPageName(data.getQueryParameter("feedPageName"));
            fragment.setTitle(data.getQueryParameter("title"));
            // The defaults (back button shown, login not needed) apply only when the parameter is
            // absent.
            fragment.setShowBack(data.getBooleanQueryParameter("showBack", true));
            fragment.setFeedSectionName(data.getQueryParameter("feedSectionName"));
            fragment.setNeedLogin(data.getBooleanQueryParameter("needLogin", false));
            fragment.setMtopInstanceId(data.getQueryParameter("mtopInstanceId"));
            return fragment;
        }
        return new Fragment();
    }
}
