/*
 * Binds a schedule list layout: a LinearLayout root containing a nested LinearLayout, the
 * noScheduleTestTxt text view and the scheduleListRecycler RecyclerView. inflate creates and
 * optionally attaches the tree. Then bind resolves the three children in sequence and builds a
 * binding whose final fields keep those views for its lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for schedule_list.xml.
 */
public final class ScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noScheduleTestTxt;

  @NonNull
  public final RecyclerView scheduleListRecycler;

  private ScheduleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView noScheduleTestTxt, @NonNull RecyclerView scheduleListRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.noScheduleTestTxt = noScheduleTestTxt;
    this.scheduleListRecycler = scheduleListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the inflater's return value as the new root for bind,
    // while the parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.schedule_list, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.noScheduleTestTxt;
      TextView noScheduleTestTxt = ViewBindings.findChildViewById(rootView, id);
      if (noScheduleTestTxt == null) {
        break missingId;
      }

      id = R.id.scheduleListRecycler;
      RecyclerView scheduleListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListRecycler == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast throws if the root passed to bind is not a
      // LinearLayout.
      return new ScheduleListBinding((LinearLayout) rootView, container, noScheduleTestTxt,
      scheduleListRecycler);
    }
    // For example, with container found but noScheduleTestTxt missing, id is
    // R.id.noScheduleTestTxt and scheduleListRecycler is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
