package app.core;

import androidx.fragment.app.Fragment;

public final class FragmentHelper
{
  public static final FragmentHelper INSTANCE = new FragmentHelper();

  public final void addFragmentOnce(Fragment fragment, androidx.fragment.app.x_2 fragmentManager, int containerViewId)
  {
    // Every instance of one fragment class shares this tag, the class name.
    String tag = fragment.getClass().getName();
    if ((!fragmentManager.i1(tag, 0)) && (fragmentManager.i0(tag) == null))
    {
      androidx.fragment.app.H_2 fragmentTransaction = fragmentManager.p();
      fragmentTransaction.t(containerViewId, fragment, tag);
      fragmentTransaction.y(4099);
      // The back stack entry reuses the same tag as the check above.
      fragmentTransaction.h(tag);
      fragmentTransaction.j();
    }
  }

  private FragmentHelper()
  {
  }
}
