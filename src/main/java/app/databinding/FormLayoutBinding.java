/*
 * Gives typed access to the eleven named views of form_layout under a LinearLayout root, including
 * a DrawingView and Material text input views. Both inflate methods end in bind, and the
 * one-argument form inflates with no parent. bind searches the root for each child in field order
 * and throws a NullPointerException naming the first id it cannot find, so a returned holder has
 * no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.tordevik.child.viewmodels.DrawingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout footerLayout;

  private FormLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout contactLayout, @NonNull LinearLayout notesLayout,
      @NonNull Spinner categorySpinner, @NonNull TextInputEditText inputText,
      @NonNull TextInputLayout inputLayout, @NonNull DrawingView drawingView,
      @NonNull ImageView previewImage, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nameLayout = nameLayout;
    this.detailsLayout = detailsLayout;
    this.contactLayout = contactLayout;
    this.notesLayout = notesLayout;
    this.categorySpinner = categorySpinner;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.drawingView = drawingView;
    this.previewImage = previewImage;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing can supply layout params for the root. false is required here
    // because the three-argument form calls addView on the parent when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is added by addView rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every field here is looked up as a descendant and none is taken from the root cast.
    // headerLayout and footerLayout are therefore views distinct from rootView.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      // If the layout lacks categorySpinner, the five layouts above have already been found and
      // discarded, and the thrown message names categorySpinner.
      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The generic return of findChildViewById is checked at this assignment. A view under this
      // id that is not a DrawingView throws ClassCastException here instead of being reported as
      // missing.
      id = R.id.drawingView;
      DrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, but only after
      // all eleven lookups succeed.
      return new FormLayoutBinding((LinearLayout) rootView, headerLayout, nameLayout,
          detailsLayout, contactLayout, notesLayout, categorySpinner, inputText, inputLayout,
          drawingView, previewImage, footerLayout);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
