/*
 * A fragment base that takes part in back handling by offering the press to its child fragments,
 * walking the list from the end, and reporting whether any of them consumed it.
 */
package com.talvario.base.components;

import androidx.fragment.app.Fragment;

import com.talvario.base.features.IBackPressable;

import java.util.List;

public class BaseFragment extends Fragment implements IBackPressable {
  public BaseFragment(int contentLayout) {
    super(contentLayout);
  }

  public BaseFragment() {
    super();
  }

  @Override
  public boolean interceptOnBackPressed() {
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    boolean handled = false;
    if (!fragments.isEmpty()) {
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
    // Returns false when there are no children or none of them handles the press, so the caller
    // goes on with its own handling. Subclasses can override this to consume the press themselves.
    return handled;
  }
}
