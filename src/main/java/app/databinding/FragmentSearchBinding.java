/*
 * Holds typed references to the views of R.layout.fragment_search so callers need no findViewById
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * required child by id in a fixed order, treats the root itself as one of the views, and nests a
 * ToolbarContentBinding for the toolbar content. It then passes everything to the private
 * constructor. The first id that resolves to no view stops the lookups and ends in a
 * NullPointerException naming that id. All fields are final and set once, so a binding reflects
 * only the view tree it was bound to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind.
 */
public final class FragmentSearchBinding {
  /**
   * The root of the inflated layout, exposed only through getRoot; bind puts the same object in
   * bottomLayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * This is not a view but the binding of the included toolbar content, built by
   * ToolbarContentBinding.bind from the view with id toolbarBinding.
   */
  @NonNull
  public final ToolbarContentBinding toolbarBinding;

  @NonNull
  public final TextView messageText;

  /**
   * Parameters follow the field order, and bind passes them positionally. Six are ImageViews, so
   * swapping two of them in the call would still compile but would bind the wrong views.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearImage,
      @NonNull ImageView closeImage, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView secondImage,
      @NonNull Button actionButton, @NonNull LinearLayout filterLayout,
      @NonNull RelativeLayout headerLayout, @NonNull TextView subtitleText,
      @NonNull ImageView thirdImage, @NonNull TextView statusText,
      @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView resultsList,
      @NonNull RelativeLayout searchLayout, @NonNull EditText searchInput,
      @NonNull ImageView startImage, @NonNull ImageView endImage,
      @NonNull LinearLayout footerLayout, @NonNull ToolbarContentBinding toolbarBinding,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.closeImage = closeImage;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.secondImage = secondImage;
    this.actionButton = actionButton;
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.thirdImage = thirdImage;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
    this.resultsList = resultsList;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.startImage = startImage;
    this.endImage = endImage;
    this.footerLayout = footerLayout;
    this.toolbarBinding = toolbarBinding;
    this.messageText = messageText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as bottomLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means nothing is attached and no container is used to resolve the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // failed. For example, if clearImage and closeImage resolve but toolbar does not, id is
    // R.id.toolbar when the block is left.
    missingId: {
      id = R.id.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This takes the root itself, not a child. The cast throws ClassCastException if the root is
      // not a RelativeLayout, and it is reached only after the eleven lookups above succeed.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.startImage;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.endImage;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // Found as a plain View, because only the nested binding built from it is kept.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Runs only once the view is known to be non-null. Any exception raised inside the nested
      // bind leaves this method before messageText is looked up.
      ToolbarContentBinding binding_toolbarBinding = ToolbarContentBinding.bind(toolbarBinding);

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // giving the same object as bottomLayout.
      return new FragmentSearchBinding((RelativeLayout) rootView, clearImage, closeImage, toolbar,
          contentLayout, secondImage, actionButton, filterLayout, headerLayout, subtitleText,
          thirdImage, statusText, bottomLayout, resultsList, searchLayout, searchInput, startImage,
          endImage, footerLayout, binding_toolbarBinding, messageText);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
