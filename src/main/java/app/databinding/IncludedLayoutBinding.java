/*
 * Binds an already inflated view tree whose root is a FrameLayout, exposing the root and its named
 * descendants as public final fields. bind casts the root, then looks up each descendant by
 * resource id in a fixed sequence and stops at the first one that is absent. If all are found it
 * passes them to the private constructor, which only stores them; if one is missing, its resource
 * name goes into a NullPointerException. The fields are set once and the class keeps no other
 * state, so a binding stays tied to the one view tree it was made from.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import androidx.viewbinding.ViewBindings;

public final class IncludedLayoutBinding {
  /**
   * rootView and container hold the same FrameLayout, because bind casts its one root argument for
   * both, so getRoot() and container give back one object.
   */
  private final FrameLayout rootView;

  /**
   * container is the only public field not filled by a child lookup, so it can never be the view
   * named in a missing-view error.
   */
  public final FrameLayout container;

  public final RecyclerView gridView;

  public final RecyclerView pagerView;

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final FrameLayout frameLayout;

  public final DiscreteScrollView discreteScroll;

  public final RecyclerView loadingRecycler;

  public final RecyclerView recyclerView;

  public final RecyclerView itemsView;

  public final RecyclerView sectionRecycler;

  public final MaterialButton actionButton;

  public final MaterialButton confirmButton;

  public final MaterialButton dismissButton;

  public final LinearLayout infoLayout;

  public final LinearLayout emptyLayout;

  public final LinearLayout labelLayout;

  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout statusLayout;

  public final LinearLayout sectionLayout;

  public final LinearLayout footerPanel;

  public final TextView hintText;

  public final TextView detailText;

  public final TextView counterText;

  public final TextView subtitleText;

  public final TextView captionText;

  public final TextView labelText;

  public final TextView titleText;

  public final ImageView iconImage;

  public final ImageView thumbnailImage;

  public final LottieAnimationView lottieView;

  public final RelativeLayout toolbarLayout;

  public final RelativeLayout contentLayout;

  public final RelativeLayout panelLayout;

  public final RelativeLayout statusPanel;

  public final RelativeLayout rightPanel;

  public final RelativeLayout bottomPanel;

  public final RelativeLayout cardLayout;

  public final FrameLayout badgeLayout;

  /**
   * Fields of type View are looked up without a cast, so a view of any class with the matching id
   * fills them; the typed fields instead need the found view to be of their class or a subclass.
   */
  public final View separatorView;

  public final View contentDivider;

  public final View dividerView;

  public final View captionDivider;

  public final View sectionDivider;

  public final View footerDivider;

  public final View bottomDivider;

  public final ShimmerFrameLayout shimmerLayout;

  public final ShimmerFrameLayout shimmerContent;

  public final ShimmerFrameLayout shimmerPanel;

  public final ShimmerFrameLayout loadingShimmer;

  public final PageIndicatorView pageIndicator;

  /**
   * Each parameter is stored unchanged in the field of the same name. Many parameters share a
   * type, such as the RecyclerViews and LinearLayouts, so two swapped arguments at the call in
   * bind would still compile yet leave fields pointing at the wrong views; the names at that call
   * must follow this parameter order, which differs from the order of the lookups.
   */
  private IncludedLayoutBinding(FrameLayout rootView, FrameLayout container,
      RecyclerView gridView, RecyclerView pagerView, RecyclerView listView,
      SwipeRefreshLayout refreshLayout, NestedScrollView scrollView, FrameLayout frameLayout,
      DiscreteScrollView discreteScroll, RecyclerView loadingRecycler, RecyclerView recyclerView,
      RecyclerView itemsView, RecyclerView sectionRecycler, MaterialButton actionButton,
      MaterialButton confirmButton, MaterialButton dismissButton, LinearLayout infoLayout,
      LinearLayout emptyLayout, LinearLayout labelLayout, LinearLayout bottomLayout,
      LinearLayout topLayout, LinearLayout headerLayout, LinearLayout footerLayout,
      LinearLayout statusLayout, LinearLayout sectionLayout, LinearLayout footerPanel,
      TextView hintText, TextView detailText, TextView counterText, TextView subtitleText,
      TextView captionText, TextView labelText, TextView titleText, ImageView iconImage,
      ImageView thumbnailImage, LottieAnimationView lottieView, RelativeLayout toolbarLayout,
      RelativeLayout contentLayout, RelativeLayout panelLayout, RelativeLayout statusPanel,
      RelativeLayout rightPanel, RelativeLayout bottomPanel, RelativeLayout cardLayout,
      FrameLayout badgeLayout, View separatorView, View contentDivider, View dividerView,
      View captionDivider, View sectionDivider, View footerDivider, View bottomDivider,
      ShimmerFrameLayout shimmerLayout, ShimmerFrameLayout shimmerContent,
      ShimmerFrameLayout shimmerPanel, ShimmerFrameLayout loadingShimmer,
      PageIndicatorView pageIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.gridView = gridView;
    this.pagerView = pagerView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.frameLayout = frameLayout;
    this.discreteScroll = discreteScroll;
    this.loadingRecycler = loadingRecycler;
    this.recyclerView = recyclerView;
    this.itemsView = itemsView;
    this.sectionRecycler = sectionRecycler;
    this.actionButton = actionButton;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.infoLayout = infoLayout;
    this.emptyLayout = emptyLayout;
    this.labelLayout = labelLayout;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.statusLayout = statusLayout;
    this.sectionLayout = sectionLayout;
    this.footerPanel = footerPanel;
    this.hintText = hintText;
    this.detailText = detailText;
    this.counterText = counterText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.lottieView = lottieView;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.panelLayout = panelLayout;
    this.statusPanel = statusPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.cardLayout = cardLayout;
    this.badgeLayout = badgeLayout;
    this.separatorView = separatorView;
    this.contentDivider = contentDivider;
    this.dividerView = dividerView;
    this.captionDivider = captionDivider;
    this.sectionDivider = sectionDivider;
    this.footerDivider = footerDivider;
    this.bottomDivider = bottomDivider;
    this.shimmerLayout = shimmerLayout;
    this.shimmerContent = shimmerContent;
    this.shimmerPanel = shimmerPanel;
    this.loadingShimmer = loadingShimmer;
    this.pageIndicator = pageIndicator;
  }

  /**
   * Returns the FrameLayout given to bind; this class inflates nothing, so the tree must exist
   * before bind is called.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The private constructor leaves bind as the only way to get an instance. Its preconditions are
   * that rootView is a FrameLayout and that every listed id resolves to a descendant of the
   * expected class; breaking either throws instead of returning a partial binding.
   */
  public static IncludedLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    final String missingId;
    // This cast runs before any lookup, so a root of another class fails at once with a
    // ClassCastException and no descendant is searched.
    FrameLayout container = (FrameLayout) rootView;
    // id is declared outside the labelled block so it stays in scope after a break, while the view
    // locals declared inside go out of scope there, which is why only id carries over to the error
    // path.
    int id;
    // id is written just before each lookup, so a break leaves it holding the id that came back
    // null. When all lookups succeed, the return inside this block leaves the method, so the lines
    // after the block run only on a miss. The label and the String variable share the name
    // missingId; Java keeps labels apart from variables, so they do not clash.
    missingId: {
      id = 2131361936;
      // ViewBindings.findChildViewById searches the root's descendants for the id. Its result is
      // cast before the null check; casting null succeeds, so an absent view reaches the check,
      // but a present view of the wrong class throws a ClassCastException here rather than the
      // missing-view error.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, 2131361936);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = 2131361943;
      // Worked example: if the lookup above found its view and this one returns null, the break
      // leaves id at 2131361943, so getResourceName is asked for that id and its result ends the
      // exception message.
      RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131361943);
      if (gridView == null) {
        break missingId;
      }
      id = 2131361944;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361944);
      if (infoLayout == null) {
        break missingId;
      }
      id = 2131362002;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362002);
      if (actionButton == null) {
        break missingId;
      }
      id = 2131362273;
      RecyclerView pagerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362273);
      if (pagerView == null) {
        break missingId;
      }
      id = 2131362275;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362275);
      if (emptyLayout == null) {
        break missingId;
      }
      id = 2131362301;
      LinearLayout labelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362301);
      if (labelLayout == null) {
        break missingId;
      }
      id = 2131362410;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362410);
      if (frameLayout == null) {
        break missingId;
      }
      id = 2131362421;
      // Plain View results like this need no cast, so this step can fail only by the view being
      // absent.
      View separatorView = ViewBindings.findChildViewById(rootView, 2131362421);
      if (separatorView == null) {
        break missingId;
      }
      id = 2131362420;
      // The lookups run in the order written, which is not sorted by id (this id is one below the
      // previous step's), so when several views are missing only the first in this sequence is
      // named.
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362420);
      if (listView == null) {
        break missingId;
      }
      id = 2131362422;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362422);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = 2131362423;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362423);
      if (bottomLayout == null) {
        break missingId;
      }
      id = 2131362441;
      View contentDivider = ViewBindings.findChildViewById(rootView, 2131362441);
      if (contentDivider == null) {
        break missingId;
      }
      id = 2131362440;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362440);
      if (topLayout == null) {
        break missingId;
      }
      id = 2131362449;
      RecyclerView loadingRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362449);
      if (loadingRecycler == null) {
        break missingId;
      }
      id = 2131362446;
      ShimmerFrameLayout shimmerContent = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, 2131362446);
      if (shimmerContent == null) {
        break missingId;
      }
      id = 2131362640;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, 2131362640);
      if (hintText == null) {
        break missingId;
      }
      id = 2131362663;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131362663);
      if (refreshLayout == null) {
        break missingId;
      }
      id = 2131362728;
      // Views from outside libraries, such as this PageIndicatorView, are cast the same way: the
      // layout must declare that class or a subclass for this step to pass.
      PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, 2131362728);
      if (pageIndicator == null) {
        break missingId;
      }
      id = 2131362811;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362811);
      if (contentLayout == null) {
        break missingId;
      }
      id = 2131362812;
      View dividerView = ViewBindings.findChildViewById(rootView, 2131362812);
      if (dividerView == null) {
        break missingId;
      }
      id = 2131362804;
      ShimmerFrameLayout shimmerPanel = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, 2131362804);
      if (shimmerPanel == null) {
        break missingId;
      }
      id = 2131362809;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, 2131362809);
      if (detailText == null) {
        break missingId;
      }
      id = 2131363009;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131363009);
      if (scrollView == null) {
        break missingId;
      }
      id = 2131363066;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363066);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131363067;
      FrameLayout badgeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363067);
      if (badgeLayout == null) {
        break missingId;
      }
      id = 2131363164;
      RelativeLayout panelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363164);
      if (panelLayout == null) {
        break missingId;
      }
      id = 2131363277;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363277);
      if (confirmButton == null) {
        break missingId;
      }
      id = 2131363305;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363305);
      if (headerLayout == null) {
        break missingId;
      }
      id = 2131363321;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, 2131363321);
      if (counterText == null) {
        break missingId;
      }
      id = 2131363323;
      View captionDivider = ViewBindings.findChildViewById(rootView, 2131363323);
      if (captionDivider == null) {
        break missingId;
      }
      id = 2131363329;
      RelativeLayout statusPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363329);
      if (statusPanel == null) {
        break missingId;
      }
      id = 2131363330;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363330);
      if (recyclerView == null) {
        break missingId;
      }
      id = 2131363331;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363331);
      if (footerLayout == null) {
        break missingId;
      }
      id = 2131363336;
      View sectionDivider = ViewBindings.findChildViewById(rootView, 2131363336);
      if (sectionDivider == null) {
        break missingId;
      }
      id = 2131363332;
      RecyclerView itemsView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363332);
      if (itemsView == null) {
        break missingId;
      }
      id = 2131363333;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363333);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131363339;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363339);
      if (statusLayout == null) {
        break missingId;
      }
      id = 2131363342;
      RelativeLayout rightPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363342);
      if (rightPanel == null) {
        break missingId;
      }
      id = 2131363354;
      DiscreteScrollView discreteScroll = (DiscreteScrollView) ViewBindings.findChildViewById(rootView, 2131363354);
      if (discreteScroll == null) {
        break missingId;
      }
      id = 2131363463;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363463);
      if (thumbnailImage == null) {
        break missingId;
      }
      id = 2131363497;
      MaterialButton dismissButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363497);
      if (dismissButton == null) {
        break missingId;
      }
      id = 2131363500;
      LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363500);
      if (sectionLayout == null) {
        break missingId;
      }
      id = 2131363593;
      View footerDivider = ViewBindings.findChildViewById(rootView, 2131363593);
      if (footerDivider == null) {
        break missingId;
      }
      id = 2131363597;
      RelativeLayout bottomPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363597);
      if (bottomPanel == null) {
        break missingId;
      }
      id = 2131363656;
      // Only the presence and class of this view are checked; bind sets no listener, state or
      // animation on it or on any other view it finds.
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131363656);
      if (lottieView == null) {
        break missingId;
      }
      id = 2131363825;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, 2131363825);
      if (captionText == null) {
        break missingId;
      }
      id = 2131363826;
      LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363826);
      if (footerPanel == null) {
        break missingId;
      }
      id = 2131363827;
      ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, 2131363827);
      if (loadingShimmer == null) {
        break missingId;
      }
      id = 2131363830;
      RecyclerView sectionRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363830);
      if (sectionRecycler == null) {
        break missingId;
      }
      id = 2131363840;
      View bottomDivider = ViewBindings.findChildViewById(rootView, 2131363840);
      if (bottomDivider == null) {
        break missingId;
      }
      id = 2131363844;
      RelativeLayout cardLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363844);
      if (cardLayout == null) {
        break missingId;
      }
      id = 2131363971;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131363971);
      if (labelText == null) {
        break missingId;
      }
      id = 2131363964;
      // This is the last check; the return below is reached only when every earlier lookup found
      // its view.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363964);
      if (titleText == null) {
        break missingId;
      }
      // Every argument here is a local set by a successful lookup, except container, which is the
      // cast root; the root is cast to FrameLayout again for the first parameter, and that second
      // cast cannot fail once the first has passed. Each call builds a new binding, so calling
      // bind twice on one root gives two bindings over the same views.
      return new IncludedLayoutBinding((FrameLayout) rootView, container, gridView,
          pagerView, listView, refreshLayout, scrollView, frameLayout, discreteScroll,
          loadingRecycler, recyclerView, itemsView, sectionRecycler, actionButton,
          confirmButton, dismissButton, infoLayout, emptyLayout, labelLayout, bottomLayout,
          topLayout, headerLayout, footerLayout, statusLayout, sectionLayout, footerPanel,
          hintText, detailText, counterText, subtitleText, captionText, labelText,
          titleText, iconImage, thumbnailImage, lottieView, toolbarLayout, contentLayout,
          panelLayout, statusPanel, rightPanel, bottomPanel, cardLayout, badgeLayout,
          separatorView, contentDivider, dividerView, captionDivider, sectionDivider,
          footerDivider, bottomDivider, shimmerLayout, shimmerContent, shimmerPanel,
          loadingShimmer, pageIndicator);
    }
    // getResourceName turns the numeric id into its full resource name; an id that is not a known
    // resource makes it throw Resources.NotFoundException instead, and that exception then
    // replaces the missing-view error.
    missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name, and nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
