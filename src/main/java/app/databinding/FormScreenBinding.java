/*
 * Binds a form screen rooted in a LinearLayout and keeps typed references to its scroll container,
 * text inputs, icons, spinner, list and nested layouts. inflate builds the tree from one layout
 * resource and delegates to bind. bind finds fourteen children by ID one after another and creates
 * the holder only when all of them exist, so no public field is ever null. The first child that is
 * not found stops the search and is reported by name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once by the private constructor, so the bound views cannot be
 * swapped after bind returns.
 */
public final class FormScreenBinding {
  private final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final LinearLayout footerLayout;

  public final NestedScrollView scrollView;

  public final EditText editText;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final LinearLayout sectionLayout;

  public final LinearLayout actionLayout;

  public final Spinner categorySpinner;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private FormScreenBinding(LinearLayout rootView, LinearLayout headerLayout,
      LinearLayout contentLayout, RecyclerView recyclerView,
      ImageView imageView, LinearLayout footerLayout,
      NestedScrollView scrollView, EditText editText,
      TextInputEditText inputEditText, TextInputLayout inputLayout,
      ImageView leadingIcon, ImageView trailingIcon,
      LinearLayout sectionLayout, LinearLayout actionLayout,
      Spinner categorySpinner) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.editText = editText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.sectionLayout = sectionLayout;
    this.actionLayout = actionLayout;
    this.categorySpinner = categorySpinner;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FormScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and false keeps the inflater from
    // attaching; attaching is left to the flag below.
    View root = inflater.inflate(2131558664, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormScreenBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so at any break it holds the ID of the view that was
    // just found missing.
    missingId: {
      // Example: if the lookup for contentLayout returns null, id still holds 2131362343 when the
      // block is left, and the exception reports that resource.
      id = 2131361948;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362343;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362688;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362697;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362976;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363008;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363045;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131363047;
      // The cast expects a TextInputEditText; a plain EditText under this ID throws
      // ClassCastException instead of the missing-view exception.
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131363048;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131363499;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131363918;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131363920;
      LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131363921;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363970;
      // Last lookup: reaching the return below means all fourteen children were found.
      Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      // The root is cast only after every child lookup, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FormScreenBinding((LinearLayout) rootView, headerLayout, contentLayout,
          recyclerView, imageView, footerLayout, scrollView, editText, inputEditText, inputLayout,
          leadingIcon, trailingIcon, sectionLayout, actionLayout, categorySpinner);
    }
    // getResourceName converts the numeric ID held in id into a resource name, so the message
    // points to the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
