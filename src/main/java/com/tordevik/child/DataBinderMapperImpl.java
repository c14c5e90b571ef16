/*
 * Turns an inflated layout's root view into its generated binding object for the data binding
 * framework. A static block maps each R.layout id to a private constant from 1 to 17.
 * getDataBinder switches on that constant, checks the root view's tag against the one string
 * expected for that layout, and constructs the matching binding class. Ids not in the table give
 * null. collectDependencies supplies one further mapper, from the base adapters library. The
 * View[] overload and the tag and id lookups return null or 0 for every input once their checks
 * pass.
 */
package com.tordevik.child;

import app.databinding.ButtonLayoutBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.ChartBinding2;
import app.databinding.CircleImageBindingImpl;
import app.databinding.DiscreteScrollBindingImpl;
import app.databinding.ImagePairBindingImpl;
import app.databinding.ItemBaseBindingImpl;
import app.databinding.ItemOptionChipBinding;
import app.databinding.LoginFormBindingImpl;
import app.databinding.LoginFormBindingImpl2;
import app.databinding.LoginFormBindingImpl3;
import app.databinding.SongItemBindingImpl;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarIncludeBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.WebProgressBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, which leaves 0
   * free to mean that the id is not a layout of this mapper.
   */
  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYQUIZANALYSIS = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_DIALOGBANNER = 5;

  private static final int LAYOUT_FRAGMENTAVATAR = 6;

  private static final int LAYOUT_FRAGMENTCHOOSELANGUAGE = 7;

  private static final int LAYOUT_FRAGMENTMYCLASS = 8;

  private static final int LAYOUT_FRAGMENTMYGOAL = 9;

  private static final int LAYOUT_FRAGMENTPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDBOTTOMSHEET = 11;

  private static final int LAYOUT_FRAGMENTSELECTNAME = 12;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 13;

  private static final int LAYOUT_ITEMAVATAR = 14;

  private static final int LAYOUT_ITEMCOROUSEL = 15;

  private static final int LAYOUT_ITEMOPTIONCHIP = 16;

  private static final int LAYOUT_TOOLBARWITHCENTERTITLE = 17;

  /**
   * The initial capacity of 17 matches the 17 entries put in the static block, so filling it needs
   * no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are the app's R.layout resource ids and values are the constants above; getDataBinder
    // receives the resource id and translates it here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_analysis, LAYOUT_ACTIVITYQUIZANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_banner, LAYOUT_DIALOGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatar, LAYOUT_FRAGMENTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_language, LAYOUT_FRAGMENTCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_class, LAYOUT_FRAGMENTMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_goal, LAYOUT_FRAGMENTMYGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password_bottom_sheet, LAYOUT_FRAGMENTRESETPASSWORDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_name, LAYOUT_FRAGMENTSELECTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_corousel, LAYOUT_ITEMCOROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_chip, LAYOUT_ITEMOPTIONCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_center_title, LAYOUT_TOOLBARWITHCENTERTITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int internalId) {
    // For an id not put in the static block, get returns 0, which fails the > 0 test and leads to
    // the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case below decides by the tag, so for any id in the table a view without a tag is
      // rejected with a RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name wrapped as layout/<name>_0. For
      // example, internalId R.layout.activity_main translates to 2, and a view tagged
      // "layout/activity_main_0" yields an ItemBaseBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORCEUPDATE: {
          if ("layout/activity_force_update_0".equals(tag)) {
            return new ButtonPanelBindingImpl(bindingComponent, view);
          }
          // Any other tag, including one that belongs to a different layout, throws rather than
          // returning null.
          throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ItemBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZANALYSIS: {
          if ("layout/activity_quiz_analysis_0".equals(tag)) {
            return new ChartBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBANNER: {
          if ("layout/dialog_banner_0".equals(tag)) {
            return new ImagePairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVATAR: {
          if ("layout/fragment_avatar_0".equals(tag)) {
            return new DiscreteScrollBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSELANGUAGE: {
          if ("layout/fragment_choose_language_0".equals(tag)) {
            // The binding class for each layout is fixed here and does not follow from the layout
            // name. fragment_choose_language and fragment_my_class get two different classes,
            // ToolbarListBinding and ToolbarListBindingImpl.
            return new ToolbarListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCLASS: {
          if ("layout/fragment_my_class_0".equals(tag)) {
            return new ToolbarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGOAL: {
          if ("layout/fragment_my_goal_0".equals(tag)) {
            return new ToolbarIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if ("layout/fragment_password_0".equals(tag)) {
            // fragment_password, fragment_select_name and fragment_set_password each get their own
            // LoginFormBinding class. Adding a layout needs a new constant, a put in the static
            // block and a case here.
            return new LoginFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORDBOTTOMSHEET: {
          if ("layout/fragment_reset_password_bottom_sheet_0".equals(tag)) {
            return new ButtonLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTNAME: {
          if ("layout/fragment_select_name_0".equals(tag)) {
            return new LoginFormBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORD: {
          if ("layout/fragment_set_password_0".equals(tag)) {
            return new LoginFormBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new CircleImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOROUSEL: {
          if ("layout/item_corousel_0".equals(tag)) {
            return new SongItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_corousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONCHIP: {
          if ("layout/item_option_chip_0".equals(tag)) {
            return new ItemOptionChipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_option_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHCENTERTITLE: {
          if ("layout/toolbar_with_center_title_0".equals(tag)) {
            return new ToolbarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_center_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table: the switch has no default, but every listed
    // constant either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int internalId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // For a known id the first view must carry a tag, or a RuntimeException is thrown. Either way
    // the method then returns null, because no case builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The app looks up no layout by its tag and names no binding variable, so neither table exists.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every local id, including 0 and negative values, maps to null.
    return null;
  }
}
