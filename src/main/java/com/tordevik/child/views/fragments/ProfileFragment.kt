/*
 * Shows and edits the signed-in student's profile. It loads the profile through the view model and
 * fills the read-only labels and editable fields from it. It also wires up save, username
 * availability, the mobile-number change by OTP, the online/do-not-disturb toggle, the
 * board/standard dialog, the avatar picker, the QR code and logout. onCreateView inflates the
 * binding. onActivityCreated then builds the prefs objects and the spinner adapter before calling
 * observeProfile, which reads globalPref, so that order must hold. Listeners installed inside the
 * profile observer capture the loaded profile as the baseline for the "same as before" checks.
 * onDestroyView cancels the delayed reveal job and the OTP countdown.
 */
package com.tordevik.child.views.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.AppUtils
import app.core.GlideHelper
import app.core.MessageListener
import app.core.StatusListener
import app.databinding.ScrollFormBinding
import app.prefs.AvatarPrefs
import app.prefs.GlobalPrefs
import app.prefs.WelcomePrefs
import app.promo.AvatarPickerSheet
import app.ui.fragments.BoardStandardFragment
import app.viewmodel.ProfileViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tordevik.child.R
import com.tordevik.child.models.pojo.available_status.AvailableStatus
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.check_user_id.CheckUserIdAvailable
import com.tordevik.child.models.pojo.contact_num_change_otp_response.OtpResponse
import com.tordevik.child.models.pojo.profile.ProfileDetails
import com.tordevik.child.models.pojo.profile_response.UpdateProfileResponse
import com.tordevik.child.models.pojo.reupload_response.ReUploadResponse
import com.tordevik.child.views.activities.CoreDataSyncActivity
import com.tordevik.child.views.activities.MainActivity
import com.tordevik.child.views.activities.WebViewActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.alert
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passed as `this` to BoardStandardFragment and AvatarPickerSheet, so it receives their callbacks
 * through the listener interfaces it implements. It also acts as the gender spinner's selection
 * listener.
 */
class ProfileFragment : Fragment(), AnkoLogger, StatusListener,
    AdapterView.OnItemSelectedListener, MessageListener {
    private var _binding: ScrollFormBinding? = null
    /**
     * Asserts non-null, so it can only be read after onCreateView has assigned _binding; reading
     * it earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var genderSpinner: Spinner
    private val viewModelLazy: ProfileViewModel by viewModel()
    /**
     * Holds the delayed shimmer-to-content reveal started in observeProfile. It is kept so
     * onDestroyView can cancel it before it touches views that are gone.
     */
    private var job: Job? = null
    /**
     * Assigned inside the profile observer after the DOB click listener is installed. The listener
     * reads it only when clicked, and by then the assignment has run.
     */
    private lateinit var mDateSetListener: DatePickerDialog.OnDateSetListener
    /**
     * Lowercased spinner label written by onItemSelected and sent as the gender argument of
     * updateProfile. As a lateinit, it must be set by a spinner selection before the save button
     * reads it.
     */
    private lateinit var gender: String
    /**
     * 0 means the profile is in display mode and 1 means edit mode. The refresh click flips it
     * together with viewSwitcher, so the two stay in step only if nothing else calls
     * viewSwitcher.showNext.
     */
    private var editState: Int = 0
    /**
     * 0 or 1, flipped together with logview by the vpswitchIcon click to show or hide the
     * mobile-number editing section.
     */
    private var numberViewState: Int = 0
    /**
     * Both document fields are asserted non-null in onActivityResult, so they must hold a path and
     * a MIME type before a RESULT_OK result arrives.
     */
    private var documentPath: String? = null
    private var documentMimeType: String? = null
    /**
     * Snapshot of the board and standard labels taken at click time and passed to
     * BoardStandardFragment in its arguments bundle.
     */
    private lateinit var boardVar: String
    private lateinit var standardVar: String
    /**
     * Created in onActivityCreated. onResume reads the avatar prefs, and observeProfile plus the
     * status toggle read and write the global prefs.
     */
    private lateinit var avatarPref: AvatarPrefs
    private lateinit var globalPref: GlobalPrefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the framework attaches the returned root to the
        // container itself.
        _binding = ScrollFormBinding.inflate(inflater, container, false)
        genderSpinner = binding.spinner
        return binding.root
    }

    private var userName = ""
    /**
     * Requests the profile with the stored auth token and observes it on viewLifecycleOwner, so
     * emissions stop once the view is destroyed. A success status fills the screen and installs
     * the listeners that depend on the loaded values. A non-success status shows the server
     * description. An emission without data just reveals the content. In every branch the shimmer
     * ends up hidden and the scroll view shown, on success after a one-second delay.
     */
    private fun observeProfile() {
        viewModelLazy.getProfile(AppUtils.getAuthToken(requireContext()))
            .observe(viewLifecycleOwner) { dataState ->
                if (dataState.data != null) {
                    // The cast assumes extractResponseData returns a ProfileDetails for this call;
                    // any other type would throw a ClassCastException.
                    val profileDetails = AppUtils.extractResponseData(
                        requireActivity(),
                        dataState
                    ) as ProfileDetails
                    if (AppUtils.isSuccessStatus(profileDetails.status)) {
                        val profileData = profileDetails.response.data.studentProfile

                        // The online/offline label comes from the locally stored flag, not from
                        // the profile response. The linearContainerTwo toggle later overwrites the
                        // same flag with the server's answer.
                        if (!globalPref.getBoolean("status_available")) {
                            binding.logobg.setImageResource(R.drawable.ic_dnd_bg_img)
                            binding.splashTitle.text = "offline"
                        } else {
                            binding.splashTitle.text = "online"
                        }
                        // capitalize(Locale.ROOT) uppercases only the first character, so
                        // "science" becomes "Science". Board is nullable, and a null board leaves
                        // the label text null.
                        binding.shimmerText2.text = profileData.standard.capitalize(Locale.ROOT)
                        binding.shimmerText1.text = profileData.Board?.capitalize(Locale.ROOT)
                        binding.loginTitle.text = profileData.username
                        // The username field is filled before its TextWatcher is attached further
                        // down, so filling it does not trigger an availability check.
                        binding.stext.setText(profileData.username)
                        binding.pwdTitle2.text = AppUtils.capitalizeWords(profileData.name)
                        // Stores the display name for use elsewhere, and falls back to the app
                        // name when capitalizeWords yields null.
                        globalPref.setString(
                            "student_name",
                            AppUtils.capitalizeWords(profileData.name) ?: getString(R.string.app_name)
                        )
                        binding.utext.setText(AppUtils.capitalizeWords(profileData.name))
                        // The label gets a readable placeholder when there is no email, while the
                        // editable field receives the raw value, which may be null.
                        binding.textOne.text =
                            profileData.email ?: "No email address provided"
                        binding.ptext.setText(profileData.email)
                        // shimmerText4 is the display label with a "DOB" placeholder. shimmerText3
                        // is the editable value that the date picker rewrites and that
                        // updateProfile sends.
                        binding.shimmerText4.text = profileData.dob ?: "DOB"
                        binding.shimmerText3.text = profileData.dob

                        // Keep the shimmer visible for a moment before revealing the content
                        job = CoroutineScope(Dispatchers.Main).launch {
                            delay(1000)
                            AppUtils.hideView(binding.shimmerMain)
                            AppUtils.showView(binding.nestedScrollView)
                        }

                        // Opens the picker on today's date, and maxDate is set to the current time
                        // so a future birth date cannot be chosen.
                        binding.shimmerText3.setOnClickListener {
                            val layoutId = Calendar.getInstance()
                            val year = layoutId.get(Calendar.YEAR)
                            val month = layoutId.get(Calendar.MONTH)
                            val day = layoutId.get(Calendar.DAY_OF_MONTH)
                            val datePickerDialog = DatePickerDialog(
                                requireContext(),
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener, year, month, day
                            )
                            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                            datePickerDialog.window?.setBackgroundDrawable(
                                ColorDrawable(Color.TRANSPARENT)
                            )
                            datePickerDialog.show()
                        }
                        // DatePicker months are zero-based, hence the +1. No zero padding is
                        // added, so picking 5 March 2010 gives i2 = 2 and the text "5/3/2010",
                        // which is the exact string later sent as the DOB.
                        mDateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, i2, i3
                            ->
                            val date = "$i3/${i2 + 1}/$year"
                            info("DOB = $date")
                            binding.shimmerText3.text = date
                        }

                        binding.stext.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {

                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {

                            }

                            // Accepts lengths 5 to 15 inclusive. "abcd" (4) gets the minimum error
                            // and a 16-character name gets the maximum error. Inside the range the
                            // error is cleared and, if the text differs from the loaded username,
                            // availability is checked. Each in-range keystroke starts a new
                            // request with its own observer. Only an "error" status sets the error
                            // text, so any other status leaves the field clear.
                            override fun afterTextChanged(p0: Editable?) {
                                val userID = binding.stext.text.toString()
                                if (userID.length >= 5) {
                                    if (userID.length <= 15) {
                                        binding.stextlayout.error = null
                                        info("userID = $userID && userName = $userName")
                                        if (userID != profileData.username) {
                                            viewModelLazy.checkUserIdAvailable(
                                                AppUtils.getAuthToken(requireContext()),
                                                userID,
                                                requireContext()
                                            ).observe(viewLifecycleOwner) { dataState ->
                                                if (dataState != null) {
                                                    if (dataState.data != null) {
                                                        val userIdAvailableResponse =
                                                            dataState.data as CheckUserIdAvailable
                                                        if (userIdAvailableResponse.status == "error") {
                                                            binding.stextlayout.error =
                                                                userIdAvailableResponse.response.statusDescription
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Typing back the loaded username skips the server
                                            // check and only shows a snackbar, leaving the error
                                            // cleared.
                                            AppUtils.showSnackbar(
                                                requireActivity(),
                                                binding.containerLayout,
                                                "Username same as before"
                                            )
                                        }
                                    } else {
                                        binding.stextlayout.error = "Maximum allowed length is 15"
                                    }
                                } else {
                                    binding.stextlayout.error = "Minimum allowed length is 5"
                                }
                            }

                        })

                        // The verification action appears only for a non-blank email. Its label
                        // depends on whether a link was already sent, and it gets no click handler
                        // once the email is verified.
                        if (!profileData.email.isNullOrBlank()) {
                            AppUtils.showView(binding.validationTxt)
                            if (!profileData.emailVerified) {
                                if (profileData.emailVerificationLinkSent) {
                                    binding.validationTxt.text = "Resend verification link"
                                } else {
                                    binding.validationTxt.text = "Verify email"
                                }
                                binding.validationTxt.setOnClickListener {
                                    // Triggers fetchUserData. On a success status it shows the
                                    // status string as a snackbar and moves to the
                                    // email-verification destination. status is asserted non-null,
                                    // so a response without one throws.
                                    viewModelLazy.fetchUserData().observe(viewLifecycleOwner) {
                                        if (it.data != null) {
                                            val basePojo = AppUtils.extractResponseData(
                                                requireActivity(),
                                                it
                                            ) as BasePojo
                                            val status = basePojo.status!!
                                            if (AppUtils.isSuccessStatus(status)) {
                                                AppUtils.showSnackbar(
                                                    requireActivity(),
                                                    binding.containerLayout,
                                                    status
                                                )
                                                navigateToDestination()
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            AppUtils.hideView(binding.validationTxt)
                        }
                        // The label falls back to a string resource when location is null, while
                        // the editable field receives the raw value.
                        binding.loginTitleUser.text = profileData.location ?: getString(R.string.location)
                        binding.tandctext.setText(profileData.location)
                        if (profileData.gender!=null) {
                            // The server is expected to send one-letter codes. capitalize only
                            // uppercases the first character, so "m" becomes "M" and maps to
                            // "Male". A value like "male" becomes "Male", matches no code, and
                            // falls to the non-gendered label.
                            when (profileData.gender.capitalize(Locale.ROOT)) {
                                "M" -> binding.textTwo.text = "Male"
                                "F" -> binding.textTwo.text = "Female"
                                "O" -> binding.textTwo.text = "Other"
                                else -> binding.textTwo.text = getString(R.string.non_gendered)

                            }
                            // Selects the spinner row whose text equals the label, ignoring case,
                            // so the spinner that feeds gender through onItemSelected starts on
                            // the stored value. With no matching row the selection is left as it
                            // was.
                            val genderLabel = binding.textTwo.text.toString()
                            for (i in 0 until genderSpinner.count) {
                                if (genderSpinner.getItemAtPosition(i).toString().equals(genderLabel, ignoreCase = true)) {
                                    genderSpinner.setSelection(i)
                                }
                            }
                        }
                        binding.hintText.text = profileData.mobile_no
                        binding.editText.setText(profileData.mobile_no)
                        // Saves the number exactly as it now reads in the field.
                        globalPref.setString("mobile_no", binding.editText.text.toString())
                        // Requires at least 10 characters and a number different from the loaded
                        // one before requesting an OTP. On success it swaps in the OTP entry view,
                        // freezes the number field by making it non-focusable, and starts the
                        // 40-second resend countdown. On failure the server description is shown
                        // on the number field.
                        PushDownAnim.setPushDownAnimTo(binding.loginBtn).setOnClickListener {
                            if (!binding.editText.text!!.isEmpty() && binding.editText.text!!.length >= 10) {
                                if (binding.editText.text!!.toString() != profileData.mobile_no) {
                                    viewModelLazy.requestOtp(
                                        AppUtils.getAuthToken(requireContext()),
                                        binding.editText.text.toString()
                                    ).observe(viewLifecycleOwner) { dataState ->
                                        if (dataState.data != null) {
                                            val otpResponse =
                                                AppUtils.extractResponseData(
                                                    requireActivity(),
                                                    dataState
                                                ) as OtpResponse
                                            if (otpResponse.status == "success") {
                                                binding.viewSwitcher2.showNext()
                                                AppUtils.showView(binding.linearContainerOne)
                                                AppUtils.showView(binding.tandcvalidationTxt)
                                                AppUtils.showView(binding.splashIcon)
                                                binding.vpswitchIcon.visibility = View.GONE
                                                binding.editText.isFocusable = false
                                                binding.vpText.visibility = View.VISIBLE
                                                startResendTimer()
                                            } else {
                                                binding.editTextLayout.error =
                                                    otpResponse.response.statusDescription
                                            }
                                        }
                                    }
                                } else {
                                    binding.editTextLayout.error = "Same as earlier mobile number"
                                }
                            } else {
                                binding.editTextLayout.error = "Invalid Mobile Number"
                            }
                        }
                    } else {
                        // With a non-success status the content is revealed immediately, without
                        // the one-second delay, and the fields stay unfilled.
                        AppUtils.showSnackbar(
                            requireActivity(),
                            binding.containerLayout,
                            profileDetails.response.statusDescription
                        )
                        AppUtils.hideView(binding.shimmerMain)
                        AppUtils.showView(binding.nestedScrollView)
                    }
                } else {
                    // An emission without data still reveals the content, so the shimmer never
                    // stays on screen.
                    AppUtils.hideView(binding.shimmerMain)
                    AppUtils.showView(binding.nestedScrollView)
                }
            }
    }

    /**
     * Marks the app as first-launch and clears user data. It then starts MainActivity with
     * CLEAR_TASK and NEW_TASK, which removes every existing activity in the task so Back cannot
     * return to the profile.
     */
    private fun logoutUser() {
        val preferenceManager = WelcomePrefs(requireContext())
        preferenceManager.setFirstTimeLaunch(true)
        AppUtils.clearUserData(requireContext())
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Encodes the stored user value as a 200x200 QR bitmap into loginbg. On a WriterException the
     * trace is printed and the image view is left as it was.
     */
    private fun generateQrCode() {
        val inputValue = AppUtils.getStoredUserValue(requireActivity())
        val writer = MultiFormatWriter()
        try {
            val bitMatrix = writer.encode(inputValue, BarcodeFormat.QR_CODE, 200, 200)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            binding.loginbg.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

    }

    /**
     * The same destination is used after starting email verification, after a successful profile
     * save and after a successful OTP check.
     */
    private fun navigateToDestination() {
        findNavController().navigate(R.id.action_nav_profile_fragment_to_nav_verify_email_fragment)
    }

    /**
     * Cancelling both here stops the delayed reveal and the countdown from writing to views after
     * the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        otpTimer?.cancel()
    }


    /**
     * Holds the most recently started countdown so onDestroyView can cancel it; each start
     * replaces the reference.
     */
    private var otpTimer: CountDownTimer? = null

    /**
     * Handles a tap on the resend link by showing the countdown text, starting a fresh 40-second
     * timer and hiding the link until onFinish shows it again.
     */
    private fun showOtpTimer(sign_number: String, mode: String) {
        AppUtils.showView(binding.tandcvalidationTxt)
        startResendTimer()
        AppUtils.hideView(binding.shimmerText5)
    }

    /**
     * Counts down 40 seconds with one-second ticks. onFinish swaps the countdown text back for the
     * resend link, shimmerText5.
     */
    private fun startResendTimer() {
        otpTimer = object : CountDownTimer(40000, 1000) {
            // Tick values are milliseconds. For example, 35400 becomes 35 seconds and 0 minutes,
            // shown as "0:35". Over a 40-second span minutes stay 0, the modulo never runs, and
            // seconds are not padded, so 9 seconds left shows "0:9".
            override fun onTick(p0: Long) {
                var millisUntilFinished = p0
                millisUntilFinished /= 1000
                val minutes = millisUntilFinished / 60
                var seconds = millisUntilFinished
                if (minutes > 0) {
                    // Calculate remaining seconds after extracting minutes
                    seconds %= 60
                }
                // Passing the digit string as the format leaves it unchanged, because digits
                // contain no format specifiers.
                val minuteString = String.format(minutes.toString())
                val secondString = String.format(seconds.toString())
                val timeLeftText = "$minuteString:$secondString"
                binding.tandcvalidationTxt.text = timeLeftText
            }

            // The text is reset to the resource string while hidden, so it is replaced on the next
            // tick once the view is shown again.
            override fun onFinish() {
                AppUtils.hideView(binding.tandcvalidationTxt)
                binding.tandcvalidationTxt.text = getString(R.string.resend_otp_timer_txt)
                AppUtils.showView(binding.shimmerText5)
            }
        }
        otpTimer?.start()
    }

    /**
     * Called with the new standard, likely from the board/standard dialog. It updates the label
     * and opens CoreDataSyncActivity with a close_on_updated = true extra.
     */
    override fun onMessage(standard: String) {
        binding.shimmerText2.text = standard
        requireActivity().startActivity<CoreDataSyncActivity>(Pair("close_on_updated", true))
    }

    /**
     * Called with the image link of a newly chosen avatar. The memory cache is skipped so a fresh
     * image is fetched rather than a stale in-memory copy, and the default avatar shows while it
     * loads.
     */
    override fun onStatus(imageLink: String) {
        GlideHelper.withFragment(this).load(imageLink).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(true)
            .placeholder(R.drawable.default_avatar)
            .into(binding.logobgUser)
    }

    /**
     * Runs after onCreateView, so binding is available. The prefs must be created here before
     * observeProfile, whose observer reads globalPref.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AppUtils.showView(binding.frameContentPage)

        // Setting the listener before the adapter means the spinner's first selection reaches
        // onItemSelected and gives gender its initial value.
        genderSpinner.onItemSelectedListener = this
        val spinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.genderValues,
            R.layout.spinner_list
        )
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_list)
        genderSpinner.adapter = spinnerAdapter
        avatarPref=AvatarPrefs(requireContext())

        globalPref = GlobalPrefs(requireContext())

        val referCode = globalPref.getString("refer_code")
        // A missing refer code stays null instead of throwing, because of the safe call.
        binding.tandctitle.text = referCode?.uppercase(Locale.ROOT)

        binding.warningText.setOnClickListener {
            WebViewActivity.openTermsConditions(requireActivity())
        }

        binding.stitle.setOnClickListener {
            WebViewActivity.openPrivacyPolicy(requireActivity())
        }

        // Asks for confirmation first. YES logs out and closes the dialog, and NO only closes it.
        PushDownAnim.setPushDownAnimTo(binding.pwdTitle).setOnClickListener {
            val dialog = AppUtils.showMessageDialog(requireActivity(), R.drawable.logout_icon, "Are you sure you want to logout?")
            AppUtils.setPositiveButton(dialog, "YES") {
                logoutUser()
                dialog.dismiss()
            }
            AppUtils.setNegativeButton(dialog, "NO") {
                dialog.dismiss()
            }

            requireActivity().alert("asbndas", "Asdasd") {
            }
        }

        observeProfile()

        generateQrCode()


        // Works only with a network connection; otherwise it shows an error toast. It passes the
        // currently stored flag to fetchAvailableStatus and adopts whatever status the success
        // response returns. That status sets the icon, the snackbar, the label and the stored
        // flag. The progress dialog is dismissed on every emission, error or not.
        binding.linearContainerTwo.setOnClickListener {
            if (AppUtils.isNetworkConnected(requireActivity())) {
                val availableStatus = globalPref.getBoolean("status_available")
                if (availableStatus) {
                    binding.splashTitle.text = "Online"
                } else {
                    binding.splashTitle.text = "Offline"
                }
                val progressDialog = AppUtils.createLoadingDialog(requireActivity())
                progressDialog.show()
                viewModelLazy.fetchAvailableStatus(
                    AppUtils.getAuthToken(requireContext()),
                    availableStatus,
                    requireContext()
                ).observe(viewLifecycleOwner
                ) { dataState ->
                    progressDialog.dismiss()
                    // data is cast only when error is null. A non-success status leaves the UI and
                    // the stored flag unchanged.
                    if (dataState.error == null) {
                        val availableStatusResponse = dataState.data as AvailableStatus

                        if (availableStatusResponse.status == "success") {
                            val availableStatusResponseData =
                                availableStatusResponse.response.data
                            if (availableStatusResponseData.status) {
                                binding.logobg.setImageResource(R.drawable.ic_available_status_btn)

                                AppUtils.showSnackbar(
                                    requireActivity(),
                                    binding.containerLayout,
                                    "Online mode on"
                                )
                                binding.splashTitle.text = "online"
                            } else {
                                binding.logobg.setImageResource(R.drawable.ic_dnd_status_btn)
                                AppUtils.showSnackbar(
                                    requireActivity(),
                                    binding.containerLayout,
                                    "Do Not Disturb mode on"
                                )
                                binding.splashTitle.text = "offline"
                            }
                            globalPref.setBoolean(
                                "status_available",
                                availableStatusResponseData.status
                            )
                        }

                    }
                }
            } else {
                val snackBarMessage = getString(R.string.not_connected_to_internet)
                AppUtils.showErrorToast(requireActivity(), snackBarMessage)
            }
        }

        // Validates in order and stops at the first failure, focusing that field. Name must be
        // non-empty. Username must be non-empty with length 5 to 15 inclusive. Email may be empty
        // or must match Patterns.EMAIL_ADDRESS. Location must have at least 5 characters after
        // trimming, so "  abc  " (3 after trim) fails. Only then is updateProfile called with
        // gender, the untrimmed location, name, username, email and the DOB text.
        PushDownAnim.setPushDownAnimTo(binding.next).setOnClickListener {
            if (binding.utext.text!!.isEmpty()) {
                binding.utextlayout.error = "Cannot Be Empty"
                binding.utext.requestFocus()
                return@setOnClickListener
            }
            binding.utextlayout.error = null
            if (binding.stext.text!!.isEmpty()) {
                binding.stextlayout.error = "Cannot Be Empty"
                binding.stext.requestFocus()
                return@setOnClickListener
            }
            binding.stextlayout.error = null
            if (binding.stext.text!!.length < 5 || binding.stext.text!!.length > 15) {
                binding.stextlayout.error = "Username must be greater than 5 and less than 15"
                binding.stext.requestFocus()
                return@setOnClickListener
            }
            binding.utextlayout.error = null
            if (binding.ptext.text!!.isNotEmpty()
                && !Patterns.EMAIL_ADDRESS.matcher(binding.ptext.text.toString()).matches()
            ) {
                binding.ptextlayout.error = "Email address not valid"
                binding.ptext.requestFocus()
                return@setOnClickListener
            }
            val location = binding.tandctext.text.toString().trim()
            if (location.isEmpty() || location.length < 5) {
                binding.tandctextlayout.error = "Ensure this field has at least 5 characters."
                binding.tandctext.requestFocus()
                return@setOnClickListener
            }
            viewModelLazy.updateProfile(
                AppUtils.getAuthToken(requireContext()),
                gender,
                binding.tandctext.text.toString(),
                binding.utext.text.toString(),
                binding.stext.text.toString(),
                binding.ptext.text.toString(),
                binding.shimmerText3.text.toString()
            ).observe(viewLifecycleOwner) { dataState ->
                if (dataState.data != null) {
                    val updateProfileResponse = AppUtils.extractResponseData(
                        requireActivity(),
                        dataState
                    ) as UpdateProfileResponse
                    // A success shows a snackbar and navigates away. Any other status shows the
                    // server description and keeps the form open.
                    if (updateProfileResponse.status == "success") {
                        AppUtils.showSnackbar(
                            requireActivity(),
                            binding.containerLayout,
                            "Successfully Updated"
                        )
                        navigateToDestination()
                    } else {
                        AppUtils.showSnackbar(
                            requireActivity(),
                            binding.containerLayout,
                            updateProfileResponse.response.statusDescription
                        )
                    }
                }
            }
        }


        binding.utext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Accepts names from 5 to 50 characters inclusive and shows an error otherwise. The
            // save button only checks for empty, so this error is advisory. s is asserted
            // non-null.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length < 5) {
                    binding.utextlayout.error = "Must be more than 5 characters"
                } else if (s.length > 50) {
                    binding.utextlayout.error = "Must be less than 50 characters"
                } else {
                    binding.utextlayout.error = null
                }
            }

        })

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Exactly 10 characters enables the send-OTP button and anything else disables it. For
            // example, 9 digits shows the error and greys out the button, and 11 digits does the
            // same.
            override fun afterTextChanged(mEdit: Editable?) {
                if (binding.editText.text.toString().length != 10) {
                    binding.editTextLayout.error = "Must be 10 Digits"
                } else {
                    binding.editTextLayout.error = null
                }
                binding.loginBtn.isEnabled = binding.editText.text.toString().length == 10
            }
        })

        binding.vpText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The verify button is enabled for any non-empty OTP. Its click handler then also
            // requires at least 6 characters.
            override fun afterTextChanged(mEdit: Editable?) {
                if (binding.vpText.text.toString().isEmpty()) {
                    binding.vpTextLayout.error = "Must not Be Empty"
                    binding.loginBtnUser.isEnabled = false
                } else {
                    binding.loginBtnUser.isEnabled = true
                    binding.vpTextLayout.error = null
                }

            }

        })

        // Requires a mobile number and an OTP of at least 6 characters. It verifies both against
        // the server, navigates away and hides the countdown on success, and shows "Invalid OTP"
        // otherwise.
        PushDownAnim.setPushDownAnimTo(binding.loginBtnUser).setOnClickListener {
            if (binding.editText.text!!.isEmpty()) {
                binding.editText.error = "Fields cannot be empty"
                return@setOnClickListener
            }
            if (binding.vpText.text!!.isEmpty() || binding.vpText.text!!.length < 6) {
                binding.vpTextLayout.error = "Otp must be 6 characters"
                return@setOnClickListener
            }
            viewModelLazy.verifyOtp(
                AppUtils.getAuthToken(requireContext()),
                binding.editText.text.toString(), binding.vpText.text.toString()
            )
                .observe(viewLifecycleOwner) { dataState ->
                    if (dataState.data != null) {
                        val verifyOtpResponse = AppUtils.extractResponseData(
                            requireActivity(),
                            dataState
                        ) as OtpResponse
                        if (verifyOtpResponse.status == "success") {
                            navigateToDestination()
                            AppUtils.hideView(binding.tandcvalidationTxt)
                        } else {
                            binding.vpTextLayout.error = "Invalid OTP"
                        }
                    }
                }

        }

        // Flips viewSwitcher between display and edit layouts. editState decides whether the save
        // button appears (entering edit) or is hidden along with the keyboard (leaving edit).
        binding.refresh.setOnClickListener {
            binding.viewSwitcher.showNext()
            if (editState == 0) {
                editState = 1
                AppUtils.showView(binding.next)
            } else {
                editState = 0
                AppUtils.hideView(binding.next)
                AppUtils.hideKeyboard(requireActivity())
            }
        }

        // Flips logview and shows or hides the number-editing section in step with
        // numberViewState.
        binding.vpswitchIcon.setOnClickListener {
            binding.logview.showNext()
            if (numberViewState == 0) {
                numberViewState = 1
                AppUtils.showView(binding.viewSwitcher2)
            } else {
                numberViewState = 0
                AppUtils.hideView(binding.viewSwitcher2)
            }
        }

        // Sends the current board and standard labels to the dialog. Any fragment already tagged
        // "dialog" is removed in the same transaction so only one is shown, and the back-stack
        // entry lets Back dismiss it.
        binding.switchPwdIcon.setOnClickListener {
            boardVar = binding.shimmerText1.text.toString()
            standardVar = binding.shimmerText2.text.toString()
            val bundle = Bundle()
            bundle.putString("board", boardVar)
            bundle.putString("standard", standardVar)
            val dialogFragment = BoardStandardFragment(this)
            dialogFragment.arguments = bundle
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            val prev = requireActivity().supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            dialogFragment.show(ft, "dialog")
        }

        // The number is read and trimmed here, but the resend path only restarts the countdown.
        binding.shimmerText5.setOnClickListener {
            val number = binding.editText.text.toString().trim()
            showOtpTimer(number, "")
        }

        // Opens the avatar picker with this fragment as its listener, so the chosen image is
        // expected to come back through onStatus.
        binding.close.setOnClickListener {
            val dialog = AvatarPickerSheet.newInstance(this)
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        }


    }

    /**
     * Acts only on RESULT_OK. It builds a multipart part named "document" from documentPath and a
     * form body from documentMimeType, and uploads only when the part could be created. Both
     * fields are asserted non-null here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val filePart =
                AppUtils.createImagePart(requireActivity(), "document", documentPath!!)
            val mimeType = AppUtils.toFormRequestBody(documentMimeType!!)
            if (filePart != null) viewModelLazy.reUploadDocument(AppUtils.getAuthToken(requireContext()), mimeType, filePart, requireContext())
                .observe(viewLifecycleOwner) { dataState ->
                    val reUploadDocumentResponse = dataState.data as ReUploadResponse
                    if (reUploadDocumentResponse.status == "success") {
                    }
                }
        }
    }


    /**
     * Reloads the avatar on every resume so a picture stored in the avatar prefs while away shows
     * on return. It falls back to the default drawable when none is stored.
     */
    override fun onResume() {
        super.onResume()
        val profileAvatar= avatarPref.getValue("profile_avatar")
        if (profileAvatar != null) {
            AppUtils.loadImageFromUrl(binding.logobgUser,profileAvatar,requireContext())
        } else {
            AppUtils.loadImage(binding.logobgUser,R.drawable.default_avatar,requireContext())
        }
    }

    /**
     * Stores the label in lowercase, so "Male" becomes "male". With a null parent the safe call
     * yields null, whose toString is "null", and that string becomes gender.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedValue = parent?.getItemAtPosition(position).toString()
        gender = selectedValue.lowercase(Locale.ROOT)
    }

    /**
     * Leaves gender as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


}
