/*
 * Reports a page view through PageTrackHelper once each fragment's view exists, using the page
 * name and SPM that the subclass supplies. The call runs on every onViewCreated, so a recreated
 * view is tracked again.
 */
package com.allemex.businessimpl.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.base.components.BaseFragment;
import com.talvario.utils.PageTrackHelper;

public abstract class HSTrackFragment extends BaseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTrackHelper.track(this, getTrackPageName(), getSPM());
    }

    /**
     * 当前的tag
     */
    public abstract String getTrackPageName();

    /**
     * 当前的spm .格式： "a2a6b.hs_screenlock.violation_history.background"
     */
    public abstract String getSPM();
}
