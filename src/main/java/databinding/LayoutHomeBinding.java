package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import com.tordevik.child.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * View binding for layout_home.xml.
 */
public final class LayoutHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeTopBar;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final ImageView homeMenuButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final ImageView notificationButton;

  @NonNull
  public final ImageView profileButton;

  @NonNull
  public final SwipeRefreshLayout swiperefreshLayout;

  @NonNull
  public final DiscreteScrollView recyclerViewId;

  @NonNull
  public final PageIndicatorView subjectScrollPageIndicator;

  @NonNull
  public final MaterialButton preLaunchButton;

  @NonNull
  public final MaterialButton askDoubtButton;

  @NonNull
  public final LinearLayout liveClassLevelLayout;

  @NonNull
  public final TextView confVideoHeading;

  @NonNull
  public final ShimmerFrameLayout liveClassShimmerLayout;

  @NonNull
  public final RecyclerView confRecyclerHome;

  @NonNull
  public final View liveClassLevelView;

  @NonNull
  public final TextView recorderLiveClassHeading;

  @NonNull
  public final RecyclerView recordedRecyclerView;

  @NonNull
  public final View recordedDivider;

  @NonNull
  public final LinearLayout recommendedVidsHeadingContainer;

  @NonNull
  public final RecyclerView recommendedRecyclerView;

  @NonNull
  public final View recommendedVideoDivider;

  @NonNull
  public final TextView tvLbl;

  @NonNull
  public final ShimmerFrameLayout trendingShimmerLayout;

  @NonNull
  public final RecyclerView trendingRecyclerView;

  @NonNull
  public final View tvBorder;

  @NonNull
  public final LinearLayout ebooksHeadingLayout;

  @NonNull
  public final RecyclerView ebookRecyclerView;

  @NonNull
  public final View ebookDivider;

  @NonNull
  public final LinearLayout eduCornerLayout;

  @NonNull
  public final TextView eduCornerViewAll;

  @NonNull
  public final ShimmerFrameLayout tordevikCornerShimmerLayout;

  @NonNull
  public final RecyclerView eduCornerRecyclerView;

  @NonNull
  public final View eduCornerBorder;

  @NonNull
  public final LinearLayout streamUpdatesHeadingContainer;

  @NonNull
  public final View streamBorderLine;

  @NonNull
  public final ShimmerFrameLayout activitiesShimmerLayout;

  @NonNull
  public final RecyclerView activitiesRecyclerView;

  @NonNull
  public final MaterialButton leaderboardButton;

  @NonNull
  public final MaterialButton studentActivityButton;

  @NonNull
  public final MaterialButton playInPlayground;

  @NonNull
  public final LinearLayout ratingRootView;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final MaterialButton shareApp;

  private LayoutHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeTopBar,
      @NonNull ImageView drawerButton, @NonNull ImageView homeMenuButton,
      @NonNull ImageView helpButton, @NonNull FrameLayout notificationContainer,
      @NonNull ImageView notificationButton, @NonNull ImageView profileButton,
      @NonNull SwipeRefreshLayout swiperefreshLayout, @NonNull DiscreteScrollView recyclerViewId,
      @NonNull PageIndicatorView subjectScrollPageIndicator,
      @NonNull MaterialButton preLaunchButton, @NonNull MaterialButton askDoubtButton,
      @NonNull LinearLayout liveClassLevelLayout, @NonNull TextView confVideoHeading,
      @NonNull ShimmerFrameLayout liveClassShimmerLayout, @NonNull RecyclerView confRecyclerHome,
      @NonNull View liveClassLevelView, @NonNull TextView recorderLiveClassHeading,
      @NonNull RecyclerView recordedRecyclerView, @NonNull View recordedDivider,
      @NonNull LinearLayout recommendedVidsHeadingContainer,
      @NonNull RecyclerView recommendedRecyclerView, @NonNull View recommendedVideoDivider,
      @NonNull TextView tvLbl, @NonNull ShimmerFrameLayout trendingShimmerLayout,
      @NonNull RecyclerView trendingRecyclerView, @NonNull View tvBorder,
      @NonNull LinearLayout ebooksHeadingLayout, @NonNull RecyclerView ebookRecyclerView,
      @NonNull View ebookDivider, @NonNull LinearLayout eduCornerLayout,
      @NonNull TextView eduCornerViewAll, @NonNull ShimmerFrameLayout tordevikCornerShimmerLayout,
      @NonNull RecyclerView eduCornerRecyclerView, @NonNull View eduCornerBorder,
      @NonNull LinearLayout streamUpdatesHeadingContainer, @NonNull View streamBorderLine,
      @NonNull ShimmerFrameLayout activitiesShimmerLayout,
      @NonNull RecyclerView activitiesRecyclerView, @NonNull MaterialButton leaderboardButton,
      @NonNull MaterialButton studentActivityButton, @NonNull MaterialButton playInPlayground,
      @NonNull LinearLayout ratingRootView, @NonNull TextView textFeedback,
      @NonNull LinearLayout shareLayout, @NonNull MaterialButton shareApp) {
    this.rootView = rootView;
    this.homeTopBar = homeTopBar;
    this.drawerButton = drawerButton;
    this.homeMenuButton = homeMenuButton;
    this.helpButton = helpButton;
    this.notificationContainer = notificationContainer;
    this.notificationButton = notificationButton;
    this.profileButton = profileButton;
    this.swiperefreshLayout = swiperefreshLayout;
    this.recyclerViewId = recyclerViewId;
    this.subjectScrollPageIndicator = subjectScrollPageIndicator;
    this.preLaunchButton = preLaunchButton;
    this.askDoubtButton = askDoubtButton;
    this.liveClassLevelLayout = liveClassLevelLayout;
    this.confVideoHeading = confVideoHeading;
    this.liveClassShimmerLayout = liveClassShimmerLayout;
    this.confRecyclerHome = confRecyclerHome;
    this.liveClassLevelView = liveClassLevelView;
    this.recorderLiveClassHeading = recorderLiveClassHeading;
    this.recordedRecyclerView = recordedRecyclerView;
    this.recordedDivider = recordedDivider;
    this.recommendedVidsHeadingContainer = recommendedVidsHeadingContainer;
    this.recommendedRecyclerView = recommendedRecyclerView;
    this.recommendedVideoDivider = recommendedVideoDivider;
    this.tvLbl = tvLbl;
    this.trendingShimmerLayout = trendingShimmerLayout;
    this.trendingRecyclerView = trendingRecyclerView;
    this.tvBorder = tvBorder;
    this.ebooksHeadingLayout = ebooksHeadingLayout;
    this.ebookRecyclerView = ebookRecyclerView;
    this.ebookDivider = ebookDivider;
    this.eduCornerLayout = eduCornerLayout;
    this.eduCornerViewAll = eduCornerViewAll;
    this.tordevikCornerShimmerLayout = tordevikCornerShimmerLayout;
    this.eduCornerRecyclerView = eduCornerRecyclerView;
    this.eduCornerBorder = eduCornerBorder;
    this.streamUpdatesHeadingContainer = streamUpdatesHeadingContainer;
    this.streamBorderLine = streamBorderLine;
    this.activitiesShimmerLayout = activitiesShimmerLayout;
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.leaderboardButton = leaderboardButton;
    this.studentActivityButton = studentActivityButton;
    this.playInPlayground = playInPlayground;
    this.ratingRootView = ratingRootView;
    this.textFeedback = textFeedback;
    this.shareLayout = shareLayout;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.homeTopBar;
      LinearLayout homeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBar == null) {
        break missingId;
      }

      id = R.id.drawerButton;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.homeMenuButton;
      ImageView homeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      ImageView notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.profileButton;
      ImageView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.swiperefreshLayout;
      SwipeRefreshLayout swiperefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewId;
      DiscreteScrollView recyclerViewId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewId == null) {
        break missingId;
      }

      id = R.id.subjectScrollPageIndicator;
      PageIndicatorView subjectScrollPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subjectScrollPageIndicator == null) {
        break missingId;
      }

      id = R.id.preLaunchButton;
      MaterialButton preLaunchButton = ViewBindings.findChildViewById(rootView, id);
      if (preLaunchButton == null) {
        break missingId;
      }

      id = R.id.askDoubtButton;
      MaterialButton askDoubtButton = ViewBindings.findChildViewById(rootView, id);
      if (askDoubtButton == null) {
        break missingId;
      }

      id = R.id.liveClassLevelLayout;
      LinearLayout liveClassLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveClassLevelLayout == null) {
        break missingId;
      }

      id = R.id.confVideoHeading;
      TextView confVideoHeading = ViewBindings.findChildViewById(rootView, id);
      if (confVideoHeading == null) {
        break missingId;
      }

      id = R.id.liveClassShimmerLayout;
      ShimmerFrameLayout liveClassShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveClassShimmerLayout == null) {
        break missingId;
      }

      id = R.id.confRecyclerHome;
      RecyclerView confRecyclerHome = ViewBindings.findChildViewById(rootView, id);
      if (confRecyclerHome == null) {
        break missingId;
      }

      id = R.id.liveClassLevelView;
      View liveClassLevelView = ViewBindings.findChildViewById(rootView, id);
      if (liveClassLevelView == null) {
        break missingId;
      }

      id = R.id.recorderLiveClassHeading;
      TextView recorderLiveClassHeading = ViewBindings.findChildViewById(rootView, id);
      if (recorderLiveClassHeading == null) {
        break missingId;
      }

      id = R.id.recordedRecyclerView;
      RecyclerView recordedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordedRecyclerView == null) {
        break missingId;
      }

      id = R.id.recordedDivider;
      View recordedDivider = ViewBindings.findChildViewById(rootView, id);
      if (recordedDivider == null) {
        break missingId;
      }

      id = R.id.recommendedVidsHeadingContainer;
      LinearLayout recommendedVidsHeadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedVidsHeadingContainer == null) {
        break missingId;
      }

      id = R.id.recommendedRecyclerView;
      RecyclerView recommendedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendedVideoDivider;
      View recommendedVideoDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendedVideoDivider == null) {
        break missingId;
      }

      id = R.id.tvLbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      id = R.id.trendingShimmerLayout;
      ShimmerFrameLayout trendingShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingShimmerLayout == null) {
        break missingId;
      }

      id = R.id.trendingRecyclerView;
      RecyclerView trendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBorder;
      View tvBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvBorder == null) {
        break missingId;
      }

      id = R.id.ebooksHeadingLayout;
      LinearLayout ebooksHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ebooksHeadingLayout == null) {
        break missingId;
      }

      id = R.id.ebookRecyclerView;
      RecyclerView ebookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ebookRecyclerView == null) {
        break missingId;
      }

      id = R.id.ebookDivider;
      View ebookDivider = ViewBindings.findChildViewById(rootView, id);
      if (ebookDivider == null) {
        break missingId;
      }

      id = R.id.eduCornerLayout;
      LinearLayout eduCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (eduCornerLayout == null) {
        break missingId;
      }

      id = R.id.eduCornerViewAll;
      TextView eduCornerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (eduCornerViewAll == null) {
        break missingId;
      }

      id = R.id.tordevikCornerShimmerLayout;
      ShimmerFrameLayout tordevikCornerShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tordevikCornerShimmerLayout == null) {
        break missingId;
      }

      id = R.id.eduCornerRecyclerView;
      RecyclerView eduCornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eduCornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.eduCornerBorder;
      View eduCornerBorder = ViewBindings.findChildViewById(rootView, id);
      if (eduCornerBorder == null) {
        break missingId;
      }

      id = R.id.streamUpdatesHeadingContainer;
      LinearLayout streamUpdatesHeadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamUpdatesHeadingContainer == null) {
        break missingId;
      }

      id = R.id.streamBorderLine;
      View streamBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (streamBorderLine == null) {
        break missingId;
      }

      id = R.id.activitiesShimmerLayout;
      ShimmerFrameLayout activitiesShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesShimmerLayout == null) {
        break missingId;
      }

      id = R.id.activitiesRecyclerView;
      RecyclerView activitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.leaderboardButton;
      MaterialButton leaderboardButton = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardButton == null) {
        break missingId;
      }

      id = R.id.studentActivityButton;
      MaterialButton studentActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (studentActivityButton == null) {
        break missingId;
      }

      id = R.id.playInPlayground;
      MaterialButton playInPlayground = ViewBindings.findChildViewById(rootView, id);
      if (playInPlayground == null) {
        break missingId;
      }

      id = R.id.ratingRootView;
      LinearLayout ratingRootView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRootView == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareApp;
      MaterialButton shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      return new LayoutHomeBinding((LinearLayout) rootView, homeTopBar, drawerButton,
      homeMenuButton, helpButton, notificationContainer, notificationButton, profileButton,
      swiperefreshLayout, recyclerViewId, subjectScrollPageIndicator, preLaunchButton,
      askDoubtButton, liveClassLevelLayout, confVideoHeading, liveClassShimmerLayout,
      confRecyclerHome, liveClassLevelView, recorderLiveClassHeading, recordedRecyclerView,
      recordedDivider, recommendedVidsHeadingContainer, recommendedRecyclerView,
      recommendedVideoDivider, tvLbl, trendingShimmerLayout, trendingRecyclerView, tvBorder,
      ebooksHeadingLayout, ebookRecyclerView, ebookDivider, eduCornerLayout, eduCornerViewAll,
      tordevikCornerShimmerLayout, eduCornerRecyclerView, eduCornerBorder,
      streamUpdatesHeadingContainer, streamBorderLine, activitiesShimmerLayout,
      activitiesRecyclerView, leaderboardButton, studentActivityButton, playInPlayground,
      ratingRootView, textFeedback, shareLayout, shareApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
