/*
 * Gives typed access to every required view of one large form layout with a LinearLayout root.
 * These include text inputs with their Material wrappers, buttons, view switchers, a spinner, a
 * scroll view, several containers, a shimmer block and one nested binding. inflate builds the tree
 * from a layout resource, optionally adds it to a parent, and passes it to bind. bind looks up the
 * views one at a time using a shared id variable, stops at the first absent one, and throws with
 * that view's resource name. Only when every view is present does it call the private constructor,
 * so a built instance has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.florent37.arclayout.ArcLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding {

    /**
     * Root of the form. containerLayout refers to the same object, and getRoot returns it.
     */
    private final LinearLayout rootView;

    /**
     * The first view bind checks. If it is absent, the error names it, whatever else is missing.
     */
    public final TextView textOne;

    public final TextView textTwo;

    /**
     * Like every looked-up field, the view found by id is cast to this type in bind. A view with
     * the same id but a different type therefore throws ClassCastException instead of the
     * missing-view error.
     */
    public final ArcLayout arcLayout;

    public final ImageButton close;

    /**
     * The edit field and the TextInputLayout below are held as separate references and checked
     * separately in bind, so either one can be the view reported missing. The same split applies
     * to ptext, stext, tandctext, utext and vpText.
     */
    public final TextInputEditText editText;

    public final TextInputLayout editTextLayout;

    public final TextView hintText;

    public final Button loginBtn;

    public final Button loginBtnUser;

    /**
     * A ViewSwitcher shows one of its children at a time. This one, viewSwitcher and viewSwitcher2
     * are distinct views, and bind requires all three.
     */
    public final ViewSwitcher logview;

    public final TextView loginTitle;

    public final TextView loginTitleUser;

    public final ImageView loginbg;

    public final ImageView logobg;

    public final ImageView logobgUser;

    public final Button next;

    public final TextInputEditText ptext;

    public final TextInputLayout ptextlayout;

    public final TextView pwdTitle;

    public final TextView pwdTitle2;

    /**
     * bind only checks that the spinner exists. It sets no adapter and makes no selection.
     */
    public final Spinner spinner;

    public final TextInputEditText stext;

    public final TextInputLayout stextlayout;

    public final TextView stitle;

    public final ImageView switchPwdIcon;

    public final TextInputEditText tandctext;

    public final TextInputLayout tandctextlayout;

    public final TextView tandcvalidationTxt;

    public final TextView tandctitle;

    public final TextInputEditText utext;

    public final TextInputLayout utextlayout;

    public final TextView validationTxt;

    public final ViewSwitcher viewSwitcher;

    public final ViewSwitcher viewSwitcher2;

    public final TextInputEditText vpText;

    public final TextInputLayout vpTextLayout;

    public final ImageView vpswitchIcon;

    public final TextView warningText;

    /**
     * NestedScrollView scrolls a single child and takes part in nested scrolling with scrolling
     * children.
     */
    public final NestedScrollView nestedScrollView;

    public final FrameLayout frameContentPage;

    /**
     * Not found by id. bind assigns the root itself, so this field and getRoot() return the same
     * LinearLayout.
     */
    public final LinearLayout containerLayout;

    public final LinearLayout linearContainerOne;

    public final LinearLayout linearContainerTwo;

    public final LinearLayout linearContainerThree;

    public final ImageView splashIcon;

    public final LinearLayout linearLayoutContainer;

    public final TextView splashTitle;

    public final ImageView refresh;

    /**
     * A nested binding rather than a view. bind finds the included layout's root by id and passes
     * it to LinearRootBinding.bind, which builds this object.
     */
    public final LinearRootBinding leadForm;

    /**
     * ShimmerFrameLayout draws a shimmer effect over its children. bind only checks that it exists
     * and does not configure it.
     */
    public final ShimmerFrameLayout shimmerMain;

    /**
     * shimmerText1 through shimmerText5 are the last five lookups in bind. A missing one is
     * reported only when every earlier view was found.
     */
    public final TextView shimmerText1;

    public final TextView shimmerText2;

    public final TextView shimmerText3;

    public final TextView shimmerText4;

    public final TextView shimmerText5;

    /**
     * Private, so instances come only from bind. Many parameters share a type, so swapping two
     * TextView or ImageView arguments in bind's call still compiles but wires the wrong view to a
     * field. Keep the argument order exactly in step with this parameter list.
     */
    private ScrollFormBinding(LinearLayout rootView, TextView textOne,
                              TextView textTwo, ArcLayout arcLayout,
                              ImageButton close, TextInputEditText editText,
                              TextInputLayout editTextLayout, TextView hintText,
                              Button loginBtn, Button loginBtnUser,
                              ViewSwitcher logview, TextView loginTitle,
                              TextView loginTitleUser, ImageView loginbg,
                              ImageView logobg, ImageView logobgUser,
                              Button next, TextInputEditText ptext,
                              TextInputLayout ptextlayout, TextView pwdTitle,
                              TextView pwdTitle2, Spinner spinner,
                              TextInputEditText stext, TextInputLayout stextlayout,
                              TextView stitle, ImageView switchPwdIcon,
                              TextInputEditText tandctext,
                              TextInputLayout tandctextlayout,
                              TextView tandcvalidationTxt, TextView tandctitle,
                              TextInputEditText utext,
                              TextInputLayout utextlayout, TextView validationTxt,
                              ViewSwitcher viewSwitcher,
                              ViewSwitcher viewSwitcher2,
                              TextInputEditText vpText,
                              TextInputLayout vpTextLayout,
                              ImageView vpswitchIcon, TextView warningText,
                              NestedScrollView nestedScrollView,
                              FrameLayout frameContentPage,
                              LinearLayout containerLayout,
                              LinearLayout linearContainerOne,
                              LinearLayout linearContainerTwo,
                              LinearLayout linearContainerThree,
                              ImageView splashIcon,
                              LinearLayout linearLayoutContainer,
                              TextView splashTitle, ImageView refresh,
                              LinearRootBinding leadForm,
                              ShimmerFrameLayout shimmerMain,
                              TextView shimmerText1, TextView shimmerText2,
                              TextView shimmerText3, TextView shimmerText4,
                              TextView shimmerText5) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.arcLayout = arcLayout;
        this.close = close;
        this.editText = editText;
        this.editTextLayout = editTextLayout;
        this.hintText = hintText;
        this.loginBtn = loginBtn;
        this.loginBtnUser = loginBtnUser;
        this.logview = logview;
        this.loginTitle = loginTitle;
        this.loginTitleUser = loginTitleUser;
        this.loginbg = loginbg;
        this.logobg = logobg;
        this.logobgUser = logobgUser;
        this.next = next;
        this.ptext = ptext;
        this.ptextlayout = ptextlayout;
        this.pwdTitle = pwdTitle;
        this.pwdTitle2 = pwdTitle2;
        this.spinner = spinner;
        this.stext = stext;
        this.stextlayout = stextlayout;
        this.stitle = stitle;
        this.switchPwdIcon = switchPwdIcon;
        this.tandctext = tandctext;
        this.tandctextlayout = tandctextlayout;
        this.tandcvalidationTxt = tandcvalidationTxt;
        this.tandctitle = tandctitle;
        this.utext = utext;
        this.utextlayout = utextlayout;
        this.validationTxt = validationTxt;
        this.viewSwitcher = viewSwitcher;
        this.viewSwitcher2 = viewSwitcher2;
        this.vpText = vpText;
        this.vpTextLayout = vpTextLayout;
        this.vpswitchIcon = vpswitchIcon;
        this.warningText = warningText;
        this.nestedScrollView = nestedScrollView;
        this.frameContentPage = frameContentPage;
        this.containerLayout = containerLayout;
        this.linearContainerOne = linearContainerOne;
        this.linearContainerTwo = linearContainerTwo;
        this.linearContainerThree = linearContainerThree;
        this.splashIcon = splashIcon;
        this.linearLayoutContainer = linearLayoutContainer;
        this.splashTitle = splashTitle;
        this.refresh = refresh;
        this.leadForm = leadForm;
        this.shimmerMain = shimmerMain;
        this.shimmerText1 = shimmerText1;
        this.shimmerText2 = shimmerText2;
        this.shimmerText3 = shimmerText3;
        this.shimmerText4 = shimmerText4;
        this.shimmerText5 = shimmerText5;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. parent, if given, only supplies layout params for the inflated
        // root, and the addView below attaches it. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(2131558480, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollFormBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported below.
        int id;
        // The labeled block lets any failed check jump past the return to the error code below.
        // The block's last statement returns, so the error code runs only after a break.
        missingId: {
            // id is reassigned before each lookup. After a break it therefore still holds the id
            // of the view that was not found.
            id = 2131361793;
            // findChildViewById searches only the views below rootView, so the root's own id never
            // matches here. It returns null when nothing matches, and that null drives each break.
            TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131361794;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131361999;
            ArcLayout arcLayout = (ArcLayout) ViewBindings.findChildViewById(rootView, id);
            if (arcLayout == null) {
                break missingId;
            }

            id = 2131362075;
            ImageButton close = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = 2131362283;
            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131362284;
            TextInputLayout editTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (editTextLayout == null) {
                break missingId;
            }

            // Example: if both hintText and next are absent, the break at hintText fires first. id
            // still holds hintText's id, so the exception names hintText, and next is never
            // searched.
            id = 2131362285;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131362286;
            Button loginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = 2131362287;
            Button loginBtnUser = (Button) ViewBindings.findChildViewById(rootView, id);
            if (loginBtnUser == null) {
                break missingId;
            }

            id = 2131362288;
            ViewSwitcher logview = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (logview == null) {
                break missingId;
            }

            id = 2131362381;
            TextView loginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = 2131362382;
            TextView loginTitleUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginTitleUser == null) {
                break missingId;
            }

            id = 2131362424;
            ImageView loginbg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loginbg == null) {
                break missingId;
            }

            id = 2131362425;
            ImageView logobg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logobg == null) {
                break missingId;
            }

            id = 2131362427;
            ImageView logobgUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logobgUser == null) {
                break missingId;
            }

            id = 2131362431;
            Button next = (Button) ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = 2131362453;
            TextInputEditText ptext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (ptext == null) {
                break missingId;
            }

            id = 2131362454;
            TextInputLayout ptextlayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ptextlayout == null) {
                break missingId;
            }

            id = 2131362455;
            TextView pwdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pwdTitle == null) {
                break missingId;
            }

            id = 2131362609;
            TextView pwdTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pwdTitle2 == null) {
                break missingId;
            }

            id = 2131362610;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = 2131362678;
            TextInputEditText stext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (stext == null) {
                break missingId;
            }

            id = 2131362679;
            TextInputLayout stextlayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (stextlayout == null) {
                break missingId;
            }

            id = 2131362680;
            TextView stitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stitle == null) {
                break missingId;
            }

            id = 2131362694;
            ImageView switchPwdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchPwdIcon == null) {
                break missingId;
            }

            id = 2131362855;
            TextInputEditText tandctext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tandctext == null) {
                break missingId;
            }

            id = 2131362856;
            TextInputLayout tandctextlayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tandctextlayout == null) {
                break missingId;
            }

            id = 2131362857;
            TextView tandcvalidationTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tandcvalidationTxt == null) {
                break missingId;
            }

            id = 2131362877;
            TextView tandctitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tandctitle == null) {
                break missingId;
            }

            id = 2131362985;
            TextInputEditText utext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (utext == null) {
                break missingId;
            }

            id = 2131362986;
            TextInputLayout utextlayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (utextlayout == null) {
                break missingId;
            }

            id = 2131362990;
            TextView validationTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (validationTxt == null) {
                break missingId;
            }

            id = 2131362992;
            ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher == null) {
                break missingId;
            }

            id = 2131363075;
            ViewSwitcher viewSwitcher2 = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher2 == null) {
                break missingId;
            }

            id = 2131363101;
            TextInputEditText vpText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (vpText == null) {
                break missingId;
            }

            id = 2131363102;
            TextInputLayout vpTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (vpTextLayout == null) {
                break missingId;
            }

            id = 2131363207;
            ImageView vpswitchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vpswitchIcon == null) {
                break missingId;
            }

            id = 2131363224;
            TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // Checked before frameContentPage, so if both are absent this one is reported.
            id = 2131363231;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = 2131363229;
            FrameLayout frameContentPage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContentPage == null) {
                break missingId;
            }

            // No lookup and no null check. The root becomes containerLayout directly, and a root
            // of another type throws ClassCastException here, before any later view is searched.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = 2131363233;
            LinearLayout linearContainerOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainerOne == null) {
                break missingId;
            }

            id = 2131363234;
            LinearLayout linearContainerTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainerTwo == null) {
                break missingId;
            }

            id = 2131363235;
            LinearLayout linearContainerThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainerThree == null) {
                break missingId;
            }

            id = 2131363236;
            ImageView splashIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (splashIcon == null) {
                break missingId;
            }

            id = 2131363237;
            LinearLayout linearLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            id = 2131363238;
            TextView splashTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (splashTitle == null) {
                break missingId;
            }

            id = 2131363230;
            ImageView refresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = 2131363239;
            // Kept as a plain View without a cast, because LinearRootBinding.bind takes a View and
            // does its own typing of the included layout.
            View leadFormView = ViewBindings.findChildViewById(rootView, id);
            if (leadFormView == null) {
                break missingId;
            }
            // Nothing here catches an exception from LinearRootBinding.bind for its own views, so
            // it passes straight out of this bind.
            LinearRootBinding leadFormBinding = LinearRootBinding.bind(leadFormView);

            id = 2131363240;
            ShimmerFrameLayout shimmerMain = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerMain == null) {
                break missingId;
            }

            id = 2131363363;
            TextView shimmerText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerText1 == null) {
                break missingId;
            }

            id = 2131363383;
            TextView shimmerText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerText2 == null) {
                break missingId;
            }

            id = 2131363571;
            TextView shimmerText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerText3 == null) {
                break missingId;
            }

            id = 2131363679;
            TextView shimmerText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerText4 == null) {
                break missingId;
            }

            id = 2131363839;
            TextView shimmerText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shimmerText5 == null) {
                break missingId;
            }

            // Reached only when every check has passed. rootView is cast a second time here, and
            // this cannot fail because the containerLayout cast above already succeeded.
            return new ScrollFormBinding((LinearLayout) rootView, textOne, textTwo, arcLayout, close,
                    editText, editTextLayout, hintText, loginBtn, loginBtnUser, logview, loginTitle,
                    loginTitleUser, loginbg, logobg, logobgUser, next, ptext, ptextlayout, pwdTitle,
                    pwdTitle2, spinner, stext, stextlayout, stitle, switchPwdIcon, tandctext,
                    tandctextlayout, tandcvalidationTxt, tandctitle, utext, utextlayout, validationTxt,
                    viewSwitcher, viewSwitcher2, vpText, vpTextLayout, vpswitchIcon, warningText,
                    nestedScrollView, frameContentPage, containerLayout, linearContainerOne,
                    linearContainerTwo, linearContainerThree, splashIcon, linearLayoutContainer,
                    splashTitle, refresh, leadFormBinding, shimmerMain, shimmerText1,
                    shimmerText2, shimmerText3, shimmerText4, shimmerText5);
        }
        // Labels and variables have separate namespaces in Java, so this String can reuse the name
        // missingId. getResourceName turns the failing id into a package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
