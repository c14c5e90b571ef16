/*
 * Binds a recommendation card: a CardView root with a chapter image, a subject badge, a video name
 * and a chapter name. inflate creates the card without attaching it, attaches it on request, and
 * defers to bind. bind finds the four children in sequence and builds the binding only if all of
 * them exist. The binding holds these final references for the card it was made from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for item_recommend.xml.
 */
public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chapterImage;

  @NonNull
  public final TextView subjectBadge;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView chapterName;

  private ItemRecommendBinding(@NonNull CardView rootView, @NonNull ImageView chapterImage,
      @NonNull TextView subjectBadge, @NonNull TextView videoName, @NonNull TextView chapterName) {
    this.rootView = rootView;
    this.chapterImage = chapterImage;
    this.subjectBadge = subjectBadge;
    this.videoName = videoName;
    this.chapterName = chapterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the card parent-fitted layout parameters
    // while still returning the card itself for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.chapterImage;
      ImageView chapterImage = ViewBindings.findChildViewById(rootView, id);
      if (chapterImage == null) {
        break missingId;
      }

      id = R.id.subjectBadge;
      TextView subjectBadge = ViewBindings.findChildViewById(rootView, id);
      if (subjectBadge == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.chapterName;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if bind
      // got a view that is not a CardView.
      return new ItemRecommendBinding((CardView) rootView, chapterImage, subjectBadge, videoName,
      chapterName);
    }
    // For example, with chapterImage and subjectBadge found but videoName missing, id is
    // R.id.videoName and chapterName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
