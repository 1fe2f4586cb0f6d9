/*
 * A base activity that makes the status bar transparent on creation and offers each back press to
 * its fragments before falling back to the default handling.
 */
package com.talvario.base.components;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talvario.base.features.IBackPressable;
import com.talvario.utils.ImmersiveStatusBarUtils;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Prepares the status bar right after {@code super.onCreate}.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    prepareStatusBar();
  }

  @Override
  public void onBackPressed() {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    boolean handled = false;
    if (!fragments.isEmpty()) {
      // Walks the fragment list from the end, so later entries get the first chance, and the first
      // IBackPressable that returns true stops the loop.
      for (int i = fragments.size() - 1; i >= 0; i--) {
        Fragment fragment = fragments.get(i);
        if (fragment instanceof IBackPressable) {
          handled = ((IBackPressable) fragment).interceptOnBackPressed();
          if (handled) {
            break;
          }
        }
      }
    }

    // The default back handling runs only when no fragment claims the press.
    if (!handled) {
      super.onBackPressed();
    }
  }

  public void prepareStatusBar() {
    ImmersiveStatusBarUtils.transparentStatusBar(this);
    ImmersiveStatusBarUtils.lightStatusBar(getWindow(), lightStatusBar());
  }

  /**
   * Subclasses override this to change the flag passed to lightStatusBar after the bar is made
   * transparent.
   */
  public boolean lightStatusBar() {
    return true;
  }
}
