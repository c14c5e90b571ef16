/*
 * Abstract data-binding base that keeps a RecyclerView and an included toolbar binding.
 * ToolbarListBinding fills both from the views its mapping collects.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding includedLayout;

  /**
   * Forwards the observable field count to ViewDataBinding. ToolbarListBinding passes 1 here.
   */
  protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.includedLayout = includedLayout;
  }
}
