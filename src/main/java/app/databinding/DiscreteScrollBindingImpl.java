package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DiscreteScrollBindingImpl extends DiscreteScrollBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 9 are filled, ten in all, matching the 10 passed to mapBindings in the public constructor.
    sIncludes = new IncludedLayouts(10);
    // Slot 1 is the included toolbar_with_center_title layout. The constructor casts bindings[1]
    // to ToolbarBinding, so the two must change together.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_with_center_title"},
        new int[] {1},
        new int[] { R.layout.toolbar_with_center_title});
    sViewsWithIds = new SparseIntArray();
    // Each index is the slot the constructor reads, for example 3 is iconImage, 4 titleText, 2
    // subtitleText and 9 actionButton.
    sViewsWithIds.put(R.id.scroll_subtitle_text, 2);
    sViewsWithIds.put(R.id.scroll_icon_image, 3);
    sViewsWithIds.put(R.id.scroll_title_text, 4);
    sViewsWithIds.put(R.id.header_text, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.footer_text, 7);
    sViewsWithIds.put(R.id.carousel, 8);
    sViewsWithIds.put(R.id.scroll_action_button, 9);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  private DiscreteScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (ToolbarBinding) bindings[1], (MaterialButton) bindings[9], (View) bindings[6], (DiscreteScrollView) bindings[8], (TextView) bindings[5], (TextView) bindings[7]);
    setContainedBinding(toolbarInclude);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public DiscreteScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes,
        sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // The include is passed to executeBindingsOn only after this binding's own flags are cleared.
    executeBindingsOn(this.toolbarInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Returns true if this binding's flags are set or the included toolbar's hasPendingBindings() returns true.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // The include's invalidateAll() runs before requestRebind().
    toolbarInclude.invalidateAll();
    requestRebind();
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
