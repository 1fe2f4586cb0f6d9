/*
 * Hosts one fragment under a shared title bar. onCreate inflates the layout, makes the back button
 * finish the activity, rounds the toolbar outline, then asks the subclass for its fragment and
 * adds it to the container. The fragment's class simple name serves as its tag, and showTitle
 * changes the title text.
 */
package com.allemex.businessimpl.common;

import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.databinding.ActivityCommontitleWithFragmentBinding;
import com.talvario.base.components.BaseActivity;
import com.talvario.utils.DimensionUtil;

import java.util.Objects;

public abstract class HSCommonActivity extends BaseActivity {

	public String mFragmentTag;
	public ActivityCommontitleWithFragmentBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityCommontitleWithFragmentBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.ivBack.setOnClickListener(v -> finish());
		binding.toolbar.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// The outline is rebuilt from the view's current size, so the 8 dp corner radius
				// holds at any toolbar width.
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtil.dip2px(8));
			}
		});
		// A subclass that returns null despite @NonNull makes creation fail here with a
		// NullPointerException.
		loadFragment(Objects.requireNonNull(provideFragment()));
	}

	public void loadFragment(Fragment fragment) {
		mFragmentTag = tagForFragment(fragment);
		FragmentManager fm = getSupportFragmentManager();
		// After recreation the manager still holds the fragment under the same class-name tag, so
		// the new instance is dropped instead of stacked on top; a second fragment of the same
		// class is never added.
		Fragment top = fm.findFragmentByTag(mFragmentTag);
		if (top == null) {
			fm.beginTransaction().add(R.id.container, fragment, mFragmentTag).commit();
		}
	}

	public String tagForFragment(Fragment fragment) {
		return fragment.getClass().getSimpleName();
	}

	public void showTitle(CharSequence text) {
		binding.tvTitle.setText(text);
	}

	@NonNull
	public abstract Fragment provideFragment();

}
