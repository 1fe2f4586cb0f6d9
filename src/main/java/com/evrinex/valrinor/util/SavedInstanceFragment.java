/*
 * Retained fragment that forwards hide, pause, resume and visibility-hint events to VdsAgent after
 * the framework handles them, with a savedState bundle that the shown code never reads or writes.
 */
package com.evrinex.valrinor.util;

import android.app.Fragment;
import android.os.Bundle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class SavedInstanceFragment extends Fragment {

	private Bundle savedState = null;

	/**
	 * Retaining the instance keeps this fragment object, and its fields, alive across activity
	 * re-creation such as a configuration change.
	 */
	public SavedInstanceFragment(){
		setRetainInstance(true);
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		VdsAgent.onFragmentResume(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}
}
