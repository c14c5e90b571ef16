package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.tordevik.child.R;

/**
 * View binding of fragment_profile (the profile screen).
 */
public final class FragmentProfileBinding {
    public final View closeButton;
    public final View editUpdateBtn;
    public final Button firstButton;
    public final TextView firstTitle;
    public final Spinner genderSpinner;
    public final TextView hintText;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final View imageOne;
    public final View imageThree;
    public final View imageTwo;
    public final TextInputEditText inputEdit;
    public final TextInputEditText inputFiveEdit;
    public final TextInputLayout inputFiveLayout;
    public final TextInputEditText inputFourEdit;
    public final TextInputLayout inputFourLayout;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputSixEdit;
    public final TextInputLayout inputSixLayout;
    public final TextInputEditText inputThreeEdit;
    public final TextInputLayout inputThreeLayout;
    public final TextInputEditText inputTwoEdit;
    public final TextInputLayout inputTwoLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ViewSwitcher numberBtnViewSwitch;
    public final View profileContentRootview;
    public final View profileFrame;
    public final View profileLayout;
    public final View profileOtpIcon;
    public final View profileOtpLayout;
    public final TextView profileOtpTimerTv;
    public final ImageView profilePic;
    public final View profileShimmerContainer;
    public final TextView resendOtpProfile;
    public final Button secondButton;
    public final TextView secondTitle;
    public final View statusLayout;
    public final ViewSwitcher switcher;
    public final ViewSwitcher switcherOne;
    public final TextView textEight;
    public final TextView textEleven;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textFourteen;
    public final TextView textNine;
    public final TextView textSeven;
    public final TextView textSix;
    public final TextView textThirteen;
    public final TextView textThree;
    public final TextView tvVerifyEmail;

    private final LinearLayout root;

    private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull View closeButton, @NonNull View editUpdateBtn, @NonNull Button firstButton, @NonNull TextView firstTitle, @NonNull Spinner genderSpinner, @NonNull TextView hintText, @NonNull ImageView imageFive, @NonNull ImageView imageFour, @NonNull View imageOne, @NonNull View imageThree, @NonNull View imageTwo, @NonNull TextInputEditText inputEdit, @NonNull TextInputEditText inputFiveEdit, @NonNull TextInputLayout inputFiveLayout, @NonNull TextInputEditText inputFourEdit, @NonNull TextInputLayout inputFourLayout, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputSixEdit, @NonNull TextInputLayout inputSixLayout, @NonNull TextInputEditText inputThreeEdit, @NonNull TextInputLayout inputThreeLayout, @NonNull TextInputEditText inputTwoEdit, @NonNull TextInputLayout inputTwoLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull ViewSwitcher numberBtnViewSwitch, @NonNull View profileContentRootview, @NonNull View profileFrame, @NonNull View profileLayout, @NonNull View profileOtpIcon, @NonNull View profileOtpLayout, @NonNull TextView profileOtpTimerTv, @NonNull ImageView profilePic, @NonNull View profileShimmerContainer, @NonNull TextView resendOtpProfile, @NonNull Button secondButton, @NonNull TextView secondTitle, @NonNull View statusLayout, @NonNull ViewSwitcher switcher, @NonNull ViewSwitcher switcherOne, @NonNull TextView textEight, @NonNull TextView textEleven, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textFourteen, @NonNull TextView textNine, @NonNull TextView textSeven, @NonNull TextView textSix, @NonNull TextView textThirteen, @NonNull TextView textThree, @NonNull TextView tvVerifyEmail) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.editUpdateBtn = editUpdateBtn;
        this.firstButton = firstButton;
        this.firstTitle = firstTitle;
        this.genderSpinner = genderSpinner;
        this.hintText = hintText;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.inputEdit = inputEdit;
        this.inputFiveEdit = inputFiveEdit;
        this.inputFiveLayout = inputFiveLayout;
        this.inputFourEdit = inputFourEdit;
        this.inputFourLayout = inputFourLayout;
        this.inputLayout = inputLayout;
        this.inputSixEdit = inputSixEdit;
        this.inputSixLayout = inputSixLayout;
        this.inputThreeEdit = inputThreeEdit;
        this.inputThreeLayout = inputThreeLayout;
        this.inputTwoEdit = inputTwoEdit;
        this.inputTwoLayout = inputTwoLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.numberBtnViewSwitch = numberBtnViewSwitch;
        this.profileContentRootview = profileContentRootview;
        this.profileFrame = profileFrame;
        this.profileLayout = profileLayout;
        this.profileOtpIcon = profileOtpIcon;
        this.profileOtpLayout = profileOtpLayout;
        this.profileOtpTimerTv = profileOtpTimerTv;
        this.profilePic = profilePic;
        this.profileShimmerContainer = profileShimmerContainer;
        this.resendOtpProfile = resendOtpProfile;
        this.secondButton = secondButton;
        this.secondTitle = secondTitle;
        this.statusLayout = statusLayout;
        this.switcher = switcher;
        this.switcherOne = switcherOne;
        this.textEight = textEight;
        this.textEleven = textEleven;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textFourteen = textFourteen;
        this.textNine = textNine;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textThirteen = textThirteen;
        this.textThree = textThree;
        this.tvVerifyEmail = tvVerifyEmail;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        View closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeButton)));
        }
        View editUpdateBtn = ViewBindings.findChildViewById(rootView, R.id.editUpdateBtn);
        if (editUpdateBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.editUpdateBtn)));
        }
        Button firstButton = ViewBindings.findChildViewById(rootView, R.id.firstButton);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstButton)));
        }
        TextView firstTitle = ViewBindings.findChildViewById(rootView, R.id.firstTitle);
        if (firstTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstTitle)));
        }
        Spinner genderSpinner = ViewBindings.findChildViewById(rootView, R.id.genderSpinner);
        if (genderSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.genderSpinner)));
        }
        TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hintText)));
        }
        ImageView imageFive = ViewBindings.findChildViewById(rootView, R.id.imageFive);
        if (imageFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageFive)));
        }
        ImageView imageFour = ViewBindings.findChildViewById(rootView, R.id.imageFour);
        if (imageFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageFour)));
        }
        View imageOne = ViewBindings.findChildViewById(rootView, R.id.imageOne);
        if (imageOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageOne)));
        }
        View imageThree = ViewBindings.findChildViewById(rootView, R.id.imageThree);
        if (imageThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageThree)));
        }
        View imageTwo = ViewBindings.findChildViewById(rootView, R.id.imageTwo);
        if (imageTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageTwo)));
        }
        TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, R.id.inputEdit);
        if (inputEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputEdit)));
        }
        TextInputEditText inputFiveEdit = ViewBindings.findChildViewById(rootView, R.id.inputFiveEdit);
        if (inputFiveEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputFiveEdit)));
        }
        TextInputLayout inputFiveLayout = ViewBindings.findChildViewById(rootView, R.id.inputFiveLayout);
        if (inputFiveLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputFiveLayout)));
        }
        TextInputEditText inputFourEdit = ViewBindings.findChildViewById(rootView, R.id.inputFourEdit);
        if (inputFourEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputFourEdit)));
        }
        TextInputLayout inputFourLayout = ViewBindings.findChildViewById(rootView, R.id.inputFourLayout);
        if (inputFourLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputFourLayout)));
        }
        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.inputLayout);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputLayout)));
        }
        TextInputEditText inputSixEdit = ViewBindings.findChildViewById(rootView, R.id.inputSixEdit);
        if (inputSixEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputSixEdit)));
        }
        TextInputLayout inputSixLayout = ViewBindings.findChildViewById(rootView, R.id.inputSixLayout);
        if (inputSixLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputSixLayout)));
        }
        TextInputEditText inputThreeEdit = ViewBindings.findChildViewById(rootView, R.id.inputThreeEdit);
        if (inputThreeEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputThreeEdit)));
        }
        TextInputLayout inputThreeLayout = ViewBindings.findChildViewById(rootView, R.id.inputThreeLayout);
        if (inputThreeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputThreeLayout)));
        }
        TextInputEditText inputTwoEdit = ViewBindings.findChildViewById(rootView, R.id.inputTwoEdit);
        if (inputTwoEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputTwoEdit)));
        }
        TextInputLayout inputTwoLayout = ViewBindings.findChildViewById(rootView, R.id.inputTwoLayout);
        if (inputTwoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inputTwoLayout)));
        }
        TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.labelOne);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.labelOne)));
        }
        TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.labelTwo);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.labelTwo)));
        }
        ViewSwitcher numberBtnViewSwitch = ViewBindings.findChildViewById(rootView, R.id.numberBtnViewSwitch);
        if (numberBtnViewSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.numberBtnViewSwitch)));
        }
        View profileContentRootview = ViewBindings.findChildViewById(rootView, R.id.profileContentRootview);
        if (profileContentRootview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileContentRootview)));
        }
        View profileFrame = ViewBindings.findChildViewById(rootView, R.id.profileFrame);
        if (profileFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileFrame)));
        }
        View profileLayout = ViewBindings.findChildViewById(rootView, R.id.profileLayout);
        if (profileLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileLayout)));
        }
        View profileOtpIcon = ViewBindings.findChildViewById(rootView, R.id.profileOtpIcon);
        if (profileOtpIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileOtpIcon)));
        }
        View profileOtpLayout = ViewBindings.findChildViewById(rootView, R.id.profileOtpLayout);
        if (profileOtpLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileOtpLayout)));
        }
        TextView profileOtpTimerTv = ViewBindings.findChildViewById(rootView, R.id.profileOtpTimerTv);
        if (profileOtpTimerTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileOtpTimerTv)));
        }
        ImageView profilePic = ViewBindings.findChildViewById(rootView, R.id.profilePic);
        if (profilePic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profilePic)));
        }
        View profileShimmerContainer = ViewBindings.findChildViewById(rootView, R.id.profileShimmerContainer);
        if (profileShimmerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.profileShimmerContainer)));
        }
        TextView resendOtpProfile = ViewBindings.findChildViewById(rootView, R.id.resendOtpProfile);
        if (resendOtpProfile == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.resendOtpProfile)));
        }
        Button secondButton = ViewBindings.findChildViewById(rootView, R.id.secondButton);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondButton)));
        }
        TextView secondTitle = ViewBindings.findChildViewById(rootView, R.id.secondTitle);
        if (secondTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondTitle)));
        }
        View statusLayout = ViewBindings.findChildViewById(rootView, R.id.statusLayout);
        if (statusLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusLayout)));
        }
        ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, R.id.switcher);
        if (switcher == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switcher)));
        }
        ViewSwitcher switcherOne = ViewBindings.findChildViewById(rootView, R.id.switcherOne);
        if (switcherOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switcherOne)));
        }
        TextView textEight = ViewBindings.findChildViewById(rootView, R.id.textEight);
        if (textEight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textEight)));
        }
        TextView textEleven = ViewBindings.findChildViewById(rootView, R.id.textEleven);
        if (textEleven == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textEleven)));
        }
        TextView textFive = ViewBindings.findChildViewById(rootView, R.id.textFive);
        if (textFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textFive)));
        }
        TextView textFour = ViewBindings.findChildViewById(rootView, R.id.textFour);
        if (textFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textFour)));
        }
        TextView textFourteen = ViewBindings.findChildViewById(rootView, R.id.textFourteen);
        if (textFourteen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textFourteen)));
        }
        TextView textNine = ViewBindings.findChildViewById(rootView, R.id.textNine);
        if (textNine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textNine)));
        }
        TextView textSeven = ViewBindings.findChildViewById(rootView, R.id.textSeven);
        if (textSeven == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textSeven)));
        }
        TextView textSix = ViewBindings.findChildViewById(rootView, R.id.textSix);
        if (textSix == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textSix)));
        }
        TextView textThirteen = ViewBindings.findChildViewById(rootView, R.id.textThirteen);
        if (textThirteen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textThirteen)));
        }
        TextView textThree = ViewBindings.findChildViewById(rootView, R.id.textThree);
        if (textThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textThree)));
        }
        TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, R.id.tvVerifyEmail);
        if (tvVerifyEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvVerifyEmail)));
        }
        return new FragmentProfileBinding((LinearLayout) rootView, closeButton, editUpdateBtn, firstButton, firstTitle, genderSpinner, hintText, imageFive, imageFour, imageOne, imageThree, imageTwo, inputEdit, inputFiveEdit, inputFiveLayout, inputFourEdit, inputFourLayout, inputLayout, inputSixEdit, inputSixLayout, inputThreeEdit, inputThreeLayout, inputTwoEdit, inputTwoLayout, labelOne, labelTwo, numberBtnViewSwitch, profileContentRootview, profileFrame, profileLayout, profileOtpIcon, profileOtpLayout, profileOtpTimerTv, profilePic, profileShimmerContainer, resendOtpProfile, secondButton, secondTitle, statusLayout, switcher, switcherOne, textEight, textEleven, textFive, textFour, textFourteen, textNine, textSeven, textSix, textThirteen, textThree, tvVerifyEmail);
    }
}
