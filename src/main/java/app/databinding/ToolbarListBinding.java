/*
 * Concrete data binding for a layout whose ConstraintLayout root includes a toolbar layout and
 * holds a RecyclerView. The static block describes that structure. The public constructor has
 * mapBindings collect the views into a three-slot array, and the private constructor wires those
 * slots into ListBinding2's fields. A dirty-flag word, guarded by the instance lock, tracks
 * pending work: invalidateAll sets it, executeBindings clears it and then binds the included
 * toolbar, and hasPendingBindings checks both this binding and the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ToolbarListBinding extends ListBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  private final ConstraintLayout rootConstraint;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs. invalidateAll then stores the value 2.
   */
  private long dirtyFlags = -1L;

  static {
    // Three slots: 0 is the root, 1 is the included toolbar binding, and 2 is the RecyclerView
    // mapped below.
    includes = new ViewDataBinding.IncludedLayouts(3);
    String[] layouts = new String[]{"toolbar_with_center_title"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{2131558861};
    // Declares that the view in slot 0 includes one layout, whose binding goes into slot 1 under
    // the given layout id.
    includes.setIncludes(0, layouts, indexes, layoutIds);
    viewIdMap = new SparseIntArray();
    // Maps a view id to slot 2, which the private constructor reads as the RecyclerView.
    viewIdMap.put(2131362761, 2);
  }

  private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (ToolbarBinding) bindings[1]);
    // Links the included toolbar binding to this one as a contained child binding.
    this.setContainedBinding(this.includedLayout);
    this.rootConstraint = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag that mapBindings relies on. setRootTag then records this
    // binding on the root view.
    this.rootConstraint.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before binding runs. An invalidation that arrives
      // while bindings execute sets them again and is not lost.
      this.dirtyFlags = 0L;
    }

    ViewDataBinding.executeBindingsOn(this.includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    // Asked outside the lock, because the included binding keeps its own pending state.
    return this.includedLayout.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 2L;
    }

    // The included toolbar is invalidated too. requestRebind schedules executeBindings for later
    // instead of running it immediately.
    this.includedLayout.invalidateAll();
    this.requestRebind();
  }

  public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is ever registered, so there is no change to react to.
    return false;
  }
}
