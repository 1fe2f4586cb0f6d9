/*
 * Shows the appeal form and closes it either when the user sends a non-blank reason or when the
 * user taps back. Sending shows a sent toast before closing. The target passed to setTarget
 * decides where closing leads.
 */
package com.valrinor.talvario.community.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import android.app.Fragment;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.presenter.AppealTarget;

/** A blocked user's appeal: a reason to write; sending or back hands control back to the target screen. */
public class AppealFragment extends Fragment {
    private AppealTarget target;

    /**
     * The context is unused and the fragment gets no arguments; navigation back relies on
     * setTarget being called.
     */
    public static AppealFragment newInstance(Context context) {
        return new AppealFragment();
    }

    public void setTarget(AppealTarget target) {
        this.target = target;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_appeal, container, false);
        EditText reason = v.findViewById(R.id.et_appeal_reason);
        v.findViewById(R.id.tv_appeal_send).setOnClickListener(b -> {
            // A reason of only spaces counts as empty: the field shows the hint as an error and
            // the form stays open.
            if (reason.getText().toString().trim().isEmpty()) {
                reason.setError(getString(R.string.appeal_reason_hint));
                return;
            }
            Toast.makeText(getActivity(), R.string.appeal_sent, Toast.LENGTH_SHORT).show();
            close();
        });
        v.findViewById(R.id.tv_appeal_back).setOnClickListener(b -> close());
        return v;
    }

    private void close() {
        // With a target, the target handles going back; without one the fragment removes itself,
        // allowing state loss so this also works after the host has saved its state.
        if (target != null) target.goBack();
        else getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
