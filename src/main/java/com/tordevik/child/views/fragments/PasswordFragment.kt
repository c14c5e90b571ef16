/*
 * The navigation args choose between two forms. With a password set, the button and the keyboard
 * action check the field and call verifyCredentials. Without one, the field and the forgot link
 * are hidden, and the button requests an OTP through checkMobile. Two collectors started from
 * onViewCreated follow otpVerifyState and mobileState while the view is at least STARTED, and they
 * share one loading dialog. A successful login saves the token and navigates on. A successful
 * reset request opens the OTP screen in the forgot-password mode. A MessageException on login
 * offers the reset route in a dialog.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AppUtils
import app.core.TokenStorage
import app.data.Resource
import app.databinding.LoginFormBinding
import app.ui.fragments.PasswordFragmentArgs
import app.viewmodel.AuthViewModel
import app.viewmodel.MessageException
import com.tordevik.child.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Password login for a number the server already knows (LoginFragment passes the number and
 * whether a password is set). The token comes from the "token" response header. "Forgot password"
 * asks the server for an OTP and continues on the OTP screen, which leads to setting a new
 * password; a number without a password can only take that route.
 */
class PasswordFragment : Fragment() {

    private var _binding: LoginFormBinding? = null
    /**
     * Throws if read outside the view lifecycle; onDestroyView clears the backing field.
     */
    private val binding: LoginFormBinding get() = _binding!!
    private val viewModel: AuthViewModel by viewModel()
    private val args: PasswordFragmentArgs by navArgs()
    /**
     * Built on first use and shared by both flows; each state handler dismisses it on success and
     * on error, so one dialog never stacks on another.
     */
    private val loadingDialog: AlertDialog by lazy {
        AppUtils.createLoadingDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val forgotText = view.findViewById<TextView>(R.id.passwordForgotText)
        // havePassword comes from the caller's navigation args and is the only input that picks
        // the form.
        if (args.havePassword) {
            binding.emailLabel.text = "Enter the password for ${args.phoneNumber}"
            binding.submitButton.setOnClickListener { onLoginClicked() }
            // Returning true consumes the keyboard action, so pressing the action key submits
            // exactly as the button does.
            binding.emailInput.setOnEditorActionListener { _, _, _ ->
                onLoginClicked()
                true
            }
        } else {
            // No password is set for this number yet: it is set after an OTP check.
            binding.emailLabel.text = "No password is set for ${args.phoneNumber}. Verify the number with an OTP to set one."
            AppUtils.hideView(binding.emailLayout)
            AppUtils.hideView(forgotText)
            binding.submitButton.text = "Send OTP"
            binding.submitButton.setOnClickListener { requestPasswordReset() }
        }
        // Set in both branches, though in the no-password form the link is hidden and the button
        // makes the same call.
        forgotText.setOnClickListener { requestPasswordReset() }
        collectStates()
    }

    private fun onLoginClicked() {
        // orEmpty turns null text into an empty string, so an untouched field is rejected by the
        // check below.
        val password = binding.emailInput.text?.toString().orEmpty()
        if (password.isEmpty()) {
            binding.emailLayout.error = "Please enter your password"
            return
        }
        // Field and banner errors are cleared before each attempt so a stale message does not stay
        // beside a new request.
        binding.emailLayout.error = null
        binding.errorText.text = ""
        AppUtils.hideKeyboard(requireActivity())
        viewModel.verifyCredentials(args.phoneNumber, password)
    }

    private fun requestPasswordReset() {
        binding.errorText.text = ""
        // Reuses checkMobile for the reset; its result arrives through mobileState and is handled
        // by handleResetState.
        viewModel.checkMobile(args.phoneNumber)
    }

    private fun collectStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so states are not applied to a stopped UI.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends; a single
                // sequential collect would never reach the second flow.
                launch { viewModel.otpVerifyState.collect { handleLoginState(it) } }
                launch { viewModel.mobileState.collect { handleResetState(it) } }
            }
        }
    }

    /**
     * Loading toggles the dialog; Success stores the token and navigates through toEmptyAction;
     * Error is split on its exception type.
     */
    private fun handleLoginState(state: Resource<Any?>) {
        when (state) {
            is Resource.Loading -> showLoading(state.isLoading)
            is Resource.Success -> {
                loadingDialog.dismiss()
                // The success value is the "token" response header.
                TokenStorage.factory.saveToken(requireActivity(), state.data as String)
                findNavController().navigate(PasswordFragmentDirections.toEmptyAction())
            }
            is Resource.Error -> {
                loadingDialog.dismiss()
                val error = state.exception
                // Only a MessageException gets the dialog with a reset option; every other error
                // is shown under the password field.
                if (error is MessageException) {
                    // The server asks for a new password: offer the OTP route.
                    AlertDialog.Builder(requireActivity())
                        .setMessage(error.message)
                        .setPositiveButton("Reset password") { dialog, _ ->
                            dialog.dismiss()
                            requestPasswordReset()
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    binding.emailLayout.error = error.message
                }
            }
        }
    }

    /**
     * Errors here go to the banner text rather than the field, because the field is hidden in the
     * no-password form.
     */
    private fun handleResetState(state: Resource<Any?>) {
        when (state) {
            is Resource.Loading -> showLoading(state.isLoading)
            is Resource.Success -> {
                loadingDialog.dismiss()
                // The server has sent an OTP to the number; the OTP screen then leads to a new
                // password.
                findNavController().navigate(
                    PasswordFragmentDirections.toLoginOtpAction(
                        args.phoneNumber,
                        SetPassword.FORGOT_PASSWORD
                    )
                )
            }
            is Resource.Error -> {
                loadingDialog.dismiss()
                binding.errorText.text = state.exception.message
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // A Loading(false) state dismisses the dialog too, so the dialog follows the flag in both
        // directions.
        if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
