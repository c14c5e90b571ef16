/*
 * Shows a fragment in a container at most once, keyed by its class name, so an existing back-stack
 * entry is popped back to instead of a duplicate being added.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentHelper
{
  public static final FragmentHelper INSTANCE = new FragmentHelper();

  public final void addFragmentOnce(Fragment fragment, FragmentManager fragmentManager, int containerViewId)
  {
    String tag = fragment.getClass().getName();
    // The pop runs synchronously first. A fragment found by tag but not on the back stack also
    // blocks the add, and the commit below is asynchronous.
    if ((!fragmentManager.popBackStackImmediate(tag, 0)) && (fragmentManager.findFragmentByTag(tag) == null))
    {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(containerViewId, fragment, tag);
      fragmentTransaction.setTransition(4099);
      fragmentTransaction.addToBackStack(tag);
      fragmentTransaction.commit();
    }
  }

  private FragmentHelper()
  {
  }
}
