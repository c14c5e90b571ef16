/*
 * Binds the fragment_full_cart layout to typed fields. The layout is a NestedScrollView holding
 * five sections, each a TextView heading followed by a RecyclerView. inflate creates the tree
 * without attaching it, optionally adds it to a parent, and then calls bind. bind resolves the ten
 * children in a fixed order, heading before list, and constructs the binding only when every child
 * is present; otherwise it throws for the first gap. The fields are final and set once, so a
 * binding always points at the views of the tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevik.child.R;

/**
 * View binding for fragment_full_cart.xml.
 */
public final class FragmentFullCartBinding implements ViewBinding {
  /**
   * This is the scroll view itself. Unlike the root in the badge, bookmarks and login bindings, no
   * public child field aliases it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView offerHeading;

  @NonNull
  public final RecyclerView offersRecycler;

  @NonNull
  public final TextView vipPlanHeading;

  @NonNull
  public final RecyclerView vipRecycler;

  @NonNull
  public final TextView subjectPlanHeading;

  @NonNull
  public final RecyclerView subjectRecycler;

  @NonNull
  public final TextView chapterPlanHeading;

  @NonNull
  public final RecyclerView chaptersRecycler;

  @NonNull
  public final TextView addonPlanHeading;

  @NonNull
  public final RecyclerView addOnsRecycler;

  /**
   * The eleven parameters come in the same order that bind passes them. Swapping two of the same
   * type, such as two RecyclerViews, would still compile and would bind the fields to the wrong
   * views.
   */
  private FragmentFullCartBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView offerHeading, @NonNull RecyclerView offersRecycler,
      @NonNull TextView vipPlanHeading, @NonNull RecyclerView vipRecycler,
      @NonNull TextView subjectPlanHeading, @NonNull RecyclerView subjectRecycler,
      @NonNull TextView chapterPlanHeading, @NonNull RecyclerView chaptersRecycler,
      @NonNull TextView addonPlanHeading, @NonNull RecyclerView addOnsRecycler) {
    this.rootView = rootView;
    this.offerHeading = offerHeading;
    this.offersRecycler = offersRecycler;
    this.vipPlanHeading = vipPlanHeading;
    this.vipRecycler = vipRecycler;
    this.subjectPlanHeading = subjectPlanHeading;
    this.subjectRecycler = subjectRecycler;
    this.chapterPlanHeading = chapterPlanHeading;
    this.chaptersRecycler = chaptersRecycler;
    this.addonPlanHeading = addonPlanHeading;
    this.addOnsRecycler = addOnsRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since attachToParent is false for the
    // inflater.
    View root = inflater.inflate(R.layout.fragment_full_cart, parent, false);
    // Attaching by hand calls addView on parent, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullCartBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      // The search covers the root's descendants, so a heading nested in an inner layout is still
      // found. Lookups stop at the first null.
      id = R.id.offerHeading;
      TextView offerHeading = ViewBindings.findChildViewById(rootView, id);
      if (offerHeading == null) {
        break missingId;
      }

      id = R.id.offersRecycler;
      RecyclerView offersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offersRecycler == null) {
        break missingId;
      }

      id = R.id.vipPlanHeading;
      TextView vipPlanHeading = ViewBindings.findChildViewById(rootView, id);
      if (vipPlanHeading == null) {
        break missingId;
      }

      id = R.id.vipRecycler;
      RecyclerView vipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vipRecycler == null) {
        break missingId;
      }

      id = R.id.subjectPlanHeading;
      TextView subjectPlanHeading = ViewBindings.findChildViewById(rootView, id);
      if (subjectPlanHeading == null) {
        break missingId;
      }

      id = R.id.subjectRecycler;
      RecyclerView subjectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subjectRecycler == null) {
        break missingId;
      }

      id = R.id.chapterPlanHeading;
      TextView chapterPlanHeading = ViewBindings.findChildViewById(rootView, id);
      if (chapterPlanHeading == null) {
        break missingId;
      }

      id = R.id.chaptersRecycler;
      RecyclerView chaptersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chaptersRecycler == null) {
        break missingId;
      }

      id = R.id.addonPlanHeading;
      TextView addonPlanHeading = ViewBindings.findChildViewById(rootView, id);
      if (addonPlanHeading == null) {
        break missingId;
      }

      id = R.id.addOnsRecycler;
      RecyclerView addOnsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addOnsRecycler == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a NestedScrollView throws
      // ClassCastException only after all ten children are found.
      return new FragmentFullCartBinding((NestedScrollView) rootView, offerHeading, offersRecycler,
      vipPlanHeading, vipRecycler, subjectPlanHeading, subjectRecycler, chapterPlanHeading,
      chaptersRecycler, addonPlanHeading, addOnsRecycler);
    }
    // id holds the id that failed. For example, if chaptersRecycler is missing, the seven views
    // found before it are dropped and the message ends in ":id/chaptersRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
