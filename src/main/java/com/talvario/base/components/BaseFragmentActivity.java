/*
 * A single-fragment activity. After the BaseActivity setup, onCreate asks provideFragment for a
 * fragment and adds it to the content view. The tag comes from the fragment class's simple name
 * and is remembered so findPrimaryFragment can look it up later.
 */
package com.talvario.base.components;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public abstract class BaseFragmentActivity extends BaseActivity {

  public String mFragmentTag;

  /**
   * For those single fragment activities. This method automatically adds the fragment
   * from {@link #provideFragment()} to the content view.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireNonNull makes a null result from provideFragment throw here instead of failing later.
    loadFragment(Objects.requireNonNull(provideFragment()));
  }

  public void loadFragment(Fragment fragment) {
    mFragmentTag = tagForFragment(fragment);
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment existFragment = fragmentManager.findFragmentByTag(mFragmentTag);
    // After recreation the fragment manager has already restored a fragment under the same tag, so
    // the new instance is not added and no duplicate appears.
    if (existFragment == null) {
      // commit is asynchronous, so findPrimaryFragment can return null until the transaction has
      // run.
      fragmentManager.beginTransaction().add(android.R.id.content, fragment, mFragmentTag).commit();
    }
  }

  public String tagForFragment(Fragment fragment) {
    return fragment.getClass().getSimpleName();
  }

  /**
   * @return application fragment instance. Cannot be null.
   */
  @NonNull
  public abstract Fragment provideFragment();

  @Nullable
  public Fragment findPrimaryFragment() {
    // Returns null before loadFragment has set the tag.
    if (!TextUtils.isEmpty(mFragmentTag)) {

      FragmentManager fragmentManager = getSupportFragmentManager();
      return fragmentManager.findFragmentByTag(mFragmentTag);
    }
    return null;
  }

}
