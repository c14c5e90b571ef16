/*
 * Runs the phone-number login screen: it resumes a saved onboarding step, shows an auto-advancing
 * carousel, validates the typed number and asks the view model for an OTP. onActivityCreated wires
 * things in order: nav controller, checkpoint redirect, state observer, carousel, then input
 * listeners. The observer collects the view model's login state and turns each result into a
 * loading dialog, a field error or navigation. New users go to the OTP screen and existing users
 * go to the password screen. pageIndex is shared by the page-change callback and the slide loop,
 * so the loop carries on from wherever the user swiped.
 */
package com.tordevik.child.views.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.adapters.CarouselAdapter
import app.adapters.LoginCarouselItem.Companion as loginCarousel
import app.core.AppUtils
import app.core.SettingsProvider
import app.databinding.LoginBinding
import app.data.Resource as Resource2
import app.prefs.WelcomePrefs
import app.viewmodel.AuthViewModel
import analytics.AnalyticsManager
import com.tordevik.child.R
import com.tordevik.child.models.pojo.loginv2.LoginV2
import io.realm.Realm
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {
    private val viewModel: AuthViewModel by viewModel()
    /**
     * Set on each continue tap before anything reads it.
     */
    private lateinit var signNumber: String
    private lateinit var navController: NavController
    /**
     * Lazy, so the dialog is built on its first show or dismiss, when an activity is attached.
     */
    private val loadingDialog by lazy {
        AppUtils.createLoadingDialog(
            requireActivity()
        )
    }
    private val sessionHelper by lazy { SettingsProvider(requireActivity()) }
    private var mediaPlayer: MediaPlayer? = null

    private var _binding: LoginBinding? = null
    /**
     * Throws if read while _binding is null.
     */
    private val binding get() = _binding!!

    private fun navigateToStoredStep() {


        // The saved checkpoint picks the screen to resume: name, avatar, sync, board or class each
        // navigate with the stored session values that destination takes. Any other value clears
        // user data and stays on login.
        when (WelcomePrefs(requireActivity()).loginCheckpoint) {
            "name" -> {
                navController.navigate(
                    LoginFragmentDirections.toSelectNameAction(
                        sessionHelper.tag
                    )
                )
            }

            "avatar" -> {
                navController.navigate(
                    LoginFragmentDirections.toAvatarAction(
                        sessionHelper.label
                    )
                )
            }

            "sync" -> {
                navController.navigate(LoginFragmentDirections.toEmptyAltAction())
            }

            "board" -> {
                navController.navigate(
                    LoginFragmentDirections.toEmptyAction()
                )
            }

            "class" -> {

                navController.navigate(
                    LoginFragmentDirections.toMyClassAction(
                        sessionHelper.subtitle, sessionHelper.authority
                    )
                )
            }
            else -> {

                // If clearing throws IllegalStateException, Realm is initialised with this context
                // and the clear is retried once; a second failure propagates.
                try {
                    AppUtils.clearUserData(requireActivity().applicationContext)
                } catch (e: IllegalStateException) {
                    Realm.init(requireContext())
                    AppUtils.clearUserData(requireActivity().applicationContext)
                }
            }
        }
    }

    private fun requestOtp(phoneNumber: String) {

        viewModel.requestOtp(phoneNumber)
    }

    /**
     * Written by the page callback and advanced by the slide loop.
     */
    var pageIndex = 0

    private fun startAutoSlide() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the endless loop when the view leaves RESUMED and restarts
            // it on return, so it never outlives the visible view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    // Starting from 0, successive passes give 1, 2, 3, 4 and 5, then wrap to 0
                    // once the index exceeds 4.
                    if (pageIndex > 4) {
                        pageIndex = 0
                    } else {
                        pageIndex = pageIndex + 1
                    }
                    // The next index is chosen before the 3.5 s wait. A swipe during the wait
                    // overwrites pageIndex through the callback, so that round moves to the
                    // already-shown page instead of advancing.
                    delay(3500)
                    binding.pager.setCurrentItem(pageIndex, true)
                }
            }
        }
    }

    private fun observeLoginState() {
        Log.d("loginresponsecheck", "attachObservers lga dta: ")
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts on return; each
            // emission runs the branch below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginState.collect { state ->
                    Log.d("loginresponsecheck", "attachObserverscollection")

                    when (state) {
                        is Resource2.Error -> {
                            loadingDialog.dismiss()
                            // The message appears under the field, and the text watcher clears it
                            // on the next edit.
                            binding.phoneLayout.error = state.exception.message
                        }

                        is Resource2.Loading -> {
                            if (state.isLoading) {
                                loadingDialog.show()
                            } else {
                                loadingDialog.dismiss()
                            }
                        }

                        is Resource2.Success -> {
                            Log.d("loginresponsecheck", "attachObservers: ")
                            loadingDialog.dismiss()
                            // Success data is cast to LoginV2; any other type throws
                            // ClassCastException.
                            val loginData = state.data as LoginV2

                            if (loginData.response.data.new_user) {

                                // Uses the number held by the view model, not signNumber; when it
                                // is null, no navigation happens.
                                val phoneNumber = viewModel.phoneNumber
                                phoneNumber?.let {

                                    findNavController().navigate(
                                        LoginFragmentDirections.toLoginOtpAction(
                                            it,
                                            otpType = SetPassword.NEW_USER
                                        )

                                    )
                                }
                            } else {

                                val phoneNumber = viewModel.phoneNumber


                                phoneNumber?.let {

                                    findNavController().navigate(
                                        LoginFragmentDirections.toPasswordAction(
                                            it,
                                            loginData.response.data.password
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Looked up on the activity's nav host by id, while the observer uses findNavController().
        navController =
            Navigation.findNavController(requireActivity(), R.id.userChoiceNavHostFragment)
        // Runs before the remaining setup, so even when a checkpoint navigates away, the rest of
        // the wiring still completes on this instance.
        navigateToStoredStep()

        observeLoginState()

        binding.pager.adapter = CarouselAdapter(loginCarousel.items)
        // Keeps the indicator and pageIndex in step with every page change, whether it comes from
        // the loop or a swipe.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setSelection(position)
                pageIndex = position
            }
        })
        startAutoSlide()


        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation needed here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.phoneLayout.error != null) {
                    // If there's an error, clear it
                    binding.phoneLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // The keyboard action runs the same validation as the button; returning false leaves the
        // default editor handling in place.
        binding.phoneInput.setOnEditorActionListener { _, _, _ ->
            binding.continueButton.performClick()
            false
        }

        PushDownAnim.setPushDownAnimTo(binding.continueButton).setOnClickListener {

            signNumber = binding.phoneInput.text.toString()

            // Checks run in order: empty, shorter than 10 characters, then non-digit, and each one
            // sets the field error and stops. For example, "12345" fails on length, and
            // "98765abcde" passes length but fails the digit check.
            if (signNumber.isEmpty()) {
                binding.phoneLayout.error = "Input cannot be empty!"
            } else if (signNumber.length < 10) {
                binding.phoneLayout.error = "Invalid mobile number"
            } else if (!TextUtils.isDigitsOnly(signNumber)) {
                binding.phoneLayout.error = "Invalid mobile number"
            } else {
                // Reached only after all three checks pass; if a field error is still showing, a
                // toast replaces the request.
                if (binding.phoneLayout.error != null) {
                    AppUtils.showErrorToast(requireActivity(), "Please check the errors.")
                } else {
                    // The analytics event fires only for a number that passed every check, just
                    // before the OTP request.
                    AnalyticsManager.INSTANCE.sendEvent(
                        "mobile_number_entered", null
                    )
                    // Proceed with the action if no errors
                    requestOtp(phoneNumber = signNumber)
                }
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player and drops the reference so it does not outlive the view.
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
