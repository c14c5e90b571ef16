/*
 * Takes a password and its confirmation, checks them, and calls AuthViewModel.loginWithPassword
 * with the phoneNumber navigation argument. The outcome does not come back from that call but
 * through passwordLoginState, which collectState gathers while the view is at least STARTED.
 * handleState turns Loading into showing or hiding the dialog and Error into a message on the
 * password field. Success saves the returned string as the token and, after a two-second pause,
 * navigates according to passwordType. collectState is started in onViewCreated before the
 * listeners exist, so states emitted after a submit are observed.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.TokenStorage
import app.core.AppUtils.createLoadingDialog
import app.data.Resource as Resource2
import app.databinding.LoginFormBinding3
import app.ui.fragments.SetPasswordFragmentArgs
import app.viewmodel.AuthViewModel
import analytics.AnalyticsManager
import analytics.AnalyticsSender
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetPasswordFragment : Fragment() {

    private lateinit var binding: LoginFormBinding3
    private val viewModelLazy: AuthViewModel by viewModel()
    /**
     * Navigation arguments supplying phoneNumber for the login call and passwordType for the final
     * route.
     */
    private val sharedViewModelLazy: SetPasswordFragmentArgs by navArgs()
    /**
     * Created on first use, after the fragment is attached. One shared instance lets show and
     * dismiss in handleState and showError act on the same dialog.
     */
    private val progressDialogLazy by lazy {
        createLoadingDialog(requireActivity())
    }

    private fun navigateByPasswordType() {
        // Covers both enum values: FORGOT_PASSWORD takes firstAction and NEW_USER takes
        // secondAction.
        when (sharedViewModelLazy.passwordType) {
            SetPassword.FORGOT_PASSWORD -> findNavController().navigate(AvatarDirections.companion.firstAction())
            SetPassword.NEW_USER -> findNavController().navigate(AvatarDirections.companion.secondAction())
        }
    }

    private fun onSubmitClicked(binding: LoginFormBinding3, view: View) {
        val enteredPassword: String = binding.passwordInput.text.toString()

        // The confirmation is read from usernameInput and compared by exact string equality, so
        // "abc" against "abc " counts as a mismatch.
        val confirmPassword = binding.usernameInput.text.toString()

        // Checked first because two empty fields would otherwise pass the equality test and be
        // submitted.
        if (enteredPassword.isEmpty()) {
            showError("Please Enter password")
            return
        }
        if (enteredPassword != confirmPassword) {
            progressDialogLazy.dismiss()
            // The mismatch error goes on usernameLayout, while the empty-password error goes on
            // passwordLayout.
            this.binding.usernameLayout.setError("Password didn't matched")
            return
        }
        AnalyticsManager.INSTANCE.sendEvent("password_set", null)

        // Returns nothing here; success or failure reaches the screen only through
        // passwordLoginState.
        viewModelLazy.loginWithPassword(
            sharedViewModelLazy.phoneNumber,
            enteredPassword
        )
    }

    private fun onEditorAction(
        binding: LoginFormBinding3,
        view: TextView,
        i: Int,
        event: KeyEvent?,
    ): Boolean {
        binding.loginButton.performClick()
        return false
    }

    private fun showError(error: String?) {
        progressDialogLazy.dismiss()
        binding.passwordLayout.setError(error)
    }

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelLazy.passwordLoginState.collect { state ->
                    handleState(state)
                }
            }
        }
    }

    private fun handleState(state: Resource2<*>) {
        when (state) {
            is Resource2.Success<*> -> {
                // Launched in the fragment's scope rather than the view's, so the delay and
                // navigation are cancelled only when the fragment itself is destroyed.
                lifecycleScope.launch {
                    progressDialogLazy.dismiss()
                    // The token is stored before the pause, so it is saved even if navigation
                    // never happens.
                    TokenStorage.factory.saveToken(requireActivity(), state.data as String)
                    // Waits 2000 ms between saving the token and leaving the screen.
                    delay(2000)
                    navigateByPasswordType()
                }
            }
            is Resource2.Error -> showError(state.exception.message)
            is Resource2.Loading -> {
                // Show progress indicator
                if (state.isLoading)
                    // The dialog follows the isLoading flag: true shows it, false dismisses it.
                    progressDialogLazy.show()
                else progressDialogLazy.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFormBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState()
        binding.loginButton.setOnClickListener {
            onSubmitClicked(binding, it)
        }
        binding.usernameInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(binding, v, actionId, event)
        }
    }
}
