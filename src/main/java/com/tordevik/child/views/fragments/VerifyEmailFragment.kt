/*
 * Each time the view is created, the fragment shows progress and loads the profile with the stored
 * auth token. It then fills in the address and a status message. A verified address hides the
 * resend button. Otherwise the message depends on whether a link was already sent. Resend disables
 * the button and shows progress until its observer answers. On success it updates the message
 * locally and shows a snackbar, without reloading the profile. The back and done controls both
 * navigate up. Failures become toasts: a generic loading error when the response has no data, and
 * the server's description when the status is not a success.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.AppUtils
import app.viewmodel.ProfileViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.profile.ProfileDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown after the profile has asked for a verification link: it shows the email address and its
 * state (from s/student-profile/) and can send the link again (s/verify-email).
 */
class VerifyEmailFragment : Fragment() {

    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Assigned in onCreateView and used only from later callbacks; reading one earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    private lateinit var addressText: TextView
    private lateinit var messageText: TextView
    private lateinit var progress: ProgressBar
    private lateinit var resendButton: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_verify_email, container, false)
        addressText = rootView.findViewById(R.id.verifyEmailAddress)
        messageText = rootView.findViewById(R.id.verifyEmailMessage)
        progress = rootView.findViewById(R.id.verifyEmailProgress)
        resendButton = rootView.findViewById(R.id.verifyEmailResendButton)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back and done controls have the same effect: both return to the previous
        // destination.
        view.findViewById<View>(R.id.verifyEmailBack).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.verifyEmailDoneButton).setOnClickListener { findNavController().navigateUp() }
        resendButton.setOnClickListener { resendLink() }
        // Runs on every view creation, so returning to this screen reloads the verification state.
        loadProfile()
    }

    private fun loadProfile() {
        // Hidden again as the first step of the observer, whatever the outcome.
        AppUtils.showView(progress)
        viewModel.getProfile(AppUtils.getAuthToken(requireContext())).observe(viewLifecycleOwner) {
            AppUtils.hideView(progress)
            if (it.data != null) {
                val details = AppUtils.extractResponseData(requireActivity(), it) as ProfileDetails
                if (AppUtils.isSuccessStatus(details.status)) {
                    val profile = details.response.data.studentProfile
                    // A null email shows a placeholder instead of an empty field.
                    addressText.text = profile.email ?: "No email address provided"
                    // A verified address needs no link, so the resend button is hidden.
                    if (profile.emailVerified) {
                        messageText.text = "Your email address is verified."
                        AppUtils.hideView(resendButton)
                    } else {
                        messageText.text = if (profile.emailVerificationLinkSent)
                            "A verification link has been sent to this address. Open the link to verify it."
                        else
                            "This address is not verified yet."
                        // Shown explicitly because an earlier load may have hidden it.
                        AppUtils.showView(resendButton)
                    }
                } else {
                    // A non-success status is shown as information, not as an error.
                    AppUtils.showInfoToast(requireActivity(), details.response.statusDescription)
                }
            } else {
                AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
            }
        }
    }

    private fun resendLink() {
        AppUtils.showView(progress)
        // Disabled while the request runs so repeated taps do not send several links; the observer
        // enables it again on every outcome.
        resendButton.isEnabled = false
        viewModel.fetchUserData().observe(viewLifecycleOwner) {
            AppUtils.hideView(progress)
            resendButton.isEnabled = true
            if (it.data != null) {
                val basePojo = AppUtils.extractResponseData(requireActivity(), it) as BasePojo
                // A null status is passed as an empty string, so the success check never receives
                // null.
                if (AppUtils.isSuccessStatus(basePojo.status ?: "")) {
                    // The message is updated here rather than by reloading the profile.
                    messageText.text =
                        "A verification link has been sent to this address. Open the link to verify it."
                    AppUtils.showSnackbar(requireActivity(), rootView, "Verification link sent")
                } else {
                    // Falls back to the generic loading text when the response or its description
                    // is null.
                    AppUtils.showInfoToast(
                        requireActivity(),
                        basePojo.response?.statusDescription ?: getString(R.string.error_loading)
                    )
                }
            } else {
                AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
            }
        }
    }
}
