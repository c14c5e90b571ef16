/*
 * Runs an OTP entry screen for the number passed in the navigation argument message. After the
 * view exists it wires the OTP view's completion callback, starts the Play services SMS Retriever,
 * registers an SmsReceiver and collects its OTP flow so a received code is written into the input,
 * then starts a 60-second countdown. A completed code goes through AuthViewModel.verifyOtp; on a
 * success status a "token" response header is stored and the set-password screen opens. Resend
 * calls getMobileStatus and spends one of two attempts on each success; with none left a snackbar
 * offers to navigate up.
 */
package com.tordevik.child.views.fragments

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tordevik.child.R
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.token.TokenResponse
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import app.core.TokenStorage
import app.core.createLoadingDialog
import app.core.AppUtils.extractResponseData
import app.core.AppUtils.hideKeyboard
import app.core.AppUtils.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.AppUtils.showSnackbar
import app.core.AppUtils.showView
import databinding.LoginOtpBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.adapter.rxjava2.Result
import sms.OtpListener
import sms.SmsReceiver
import app.data.Resource
import app.ui.fragments.LoginOtpFragmentArgs
import app.viewmodel.AuthViewModel

class LoginOTPFragment : Fragment(), OtpListener {
    /**
     * Non-null view of _binding: throws if read before onCreateView or after onDestroyView, so
     * every callback that touches the UI must run while the view exists.
     */
    private val binding: LoginOtpBinding
        get() = _binding!!
    private val otpViewModel: AuthViewModel by viewModel()
    private val argsLazy: LoginOtpFragmentArgs by navArgs()
    private lateinit var navController: NavController
    /**
     * Set from the navigation argument in onCreateView and used as the number for both resend and
     * verification.
     */
    private lateinit var signNumberVar: String
    // Remaining OTP resend attempts
    private var attemptsLeft: Int? = null
    private var _binding: LoginOtpBinding? = null

    private var countDownTimer: CountDownTimer? = null
    private var smsReceiver: SmsReceiver? = null
    private var intentFilter: IntentFilter? = null

    /**
     * Runs after onCreateView, so binding, signNumberVar and attemptsLeft are already set when the
     * listeners, receiver, collector and first countdown start here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        setupOtpCompletionListener()
        startSmsRetriever()
        registerSmsReceiver()
        startCollectingOtp()
        startCountdown()
        binding.resendOtp.setOnClickListener {
            onResendClicked()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        signNumberVar = argsLazy.message
        // Reset on each view creation; the first countdown costs nothing, and only a resend with a
        // success status lowers it, so two successful resends reach 0 and the third tap shows the
        // limit snackbar.
        attemptsLeft = 2
        _binding = LoginOtpBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration made in registerSmsReceiver for this same view, so the
        // receiver does not outlive the binding it writes into.
        requireActivity().unregisterReceiver(smsReceiver)
        countDownTimer?.cancel()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling a second time is harmless, since cancel on a finished or cancelled timer has
        // no effect.
        countDownTimer?.cancel()
    }

    override fun onOtpReceived(otp: String) {
        Log.d("HMM", "OTP received in fragments")
        // OtpListener callback; it writes into the view, so it depends on the binding still
        // existing.
        binding.otpView.setText(otp)
    }

    override fun onTimeout() {
        Log.d("HMM", "OTP timeout")
    }

    private fun setupOtpCompletionListener() {
        binding.otpView.setOtpCompletionListener { otp ->
            onOtpCompleted(otp)
        }
    }

    private fun onOtpCompleted(otp: String) {
        activity?.let { hideKeyboard(it) }
        verifyOtp(signNumberVar, otp)
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        client.startSmsRetriever()
    }

    private fun onResendClicked() {
        // The !! holds because onCreateView always sets attemptsLeft before this click listener
        // can exist.
        if (attemptsLeft!! > 0) {
            requestOtp(signNumberVar)
        } else {
            hideKeyboard(requireActivity())
            // LENGTH_INDEFINITE keeps the message up until OK is pressed, which pops this screen
            // off the back stack.
            Snackbar.make(
                binding.loginOtpRootlayout,
                getString(R.string.otp_limit_finishied),
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction("OK") {
                    findNavController().navigateUp()
                }.show()
        }
    }

    private fun clearOtpInput() {
        binding.otpView.setText("")
    }

    private fun requestOtp(signNumber: String) {
        // The timer restarts and resend is hidden before the response arrives, so a failed request
        // still costs a full 60-second wait.
        showView(binding.loginOtpTimerTv)
        startCountdown()
        hideView(binding.resendOtp)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // handleOtpResponse never runs without a binding.
        otpViewModel.getMobileStatus(signNumber)
            .observe(viewLifecycleOwner) { resource -> handleOtpResponse(resource) }
    }

    private fun handleOtpResponse(resource: Resource<*>) {

        // Three outcomes: a success status spends an attempt, a failure status shows the server's
        // description, and a missing payload shows resource.error.
        if (resource.data != null) {
            val response = extractResponseData(requireActivity(), resource) as BasePojo

            if (isSuccessStatus(response.status!!)) {
                attemptsLeft = attemptsLeft!! - 1
                activity?.let {
                    showSnackbar(
                        it,
                        binding.loginOtpRootlayout,
                        "OTP sent"
                    )
                }
            } else {
                activity?.let {
                    showSnackbar(
                        it,
                        binding.loginOtpRootlayout,
                        response.response?.statusDescription ?: "error"
                    )
                }
            }
        } else {
            activity?.let {
                showSnackbar(
                    it,
                    binding.loginOtpRootlayout,
                    "" + resource.error
                )
            }
        }
    }

    private fun startCountdown() {
        // Counts down 60,000 ms with a tick every 1,000 ms; onFinish swaps the timer text for the
        // resend button.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                // Resend button is greyed out once no attempts are left
                if (attemptsLeft != null && attemptsLeft!! == 0) {
                    binding.resendOtp.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.colorMonoLight
                        )
                    )
                }
                hideView(binding.loginOtpTimerTv)
                showView(binding.resendOtp)

            }

            override fun onTick(millisUntilFinished: Long) {
                // For 59,400 ms left: 59 s, minutes 0, so sec is 59 and the text is "0:59";
                // seconds are not zero-padded, so 5 s shows "0:5", and a full 60 s shows "1:0".
                val timeInSeconds = millisUntilFinished / 1000
                val seconds: Long = timeInSeconds % 60
                val minutes: Long = timeInSeconds / 60
                val sec = if (minutes > 0) {
                    seconds
                } else
                    timeInSeconds

                // The string holds only digits, so format returns it unchanged.
                val min = String.format(minutes.toString())
                val sec2 = String.format(sec.toString())
                val timeLeft = "$min:$sec2"
                binding.loginOtpTimerTv.text = timeLeft
            }
        }
        countDownTimer!!.start()
    }

    private fun verifyOtp(signNumber: String, otp: String) {
        // The dialog is shown before the request and dismissed in handleVerifyResponse on the
        // first emission.
        val loader: AlertDialog =
            requireActivity().createLoadingDialog()
        loader.show()

        otpViewModel.verifyOtp(signNumber, otp).observe(viewLifecycleOwner) { resource ->
            handleVerifyResponse(loader, resource)
        }
    }

    private fun handleVerifyResponse(
        loader: AlertDialog,
        resource: Resource<*>
    ) {
        loader.dismiss()
        if (resource.data != null) {
            val response: Result<TokenResponse> =
                extractResponseData(requireActivity(), resource) as Result<TokenResponse>

            // body is null when the Retrofit Result carries an error or no response, which falls
            // through to the failure snackbar.
            val body = response.response()?.body()
            if (body != null && isSuccessStatus(body.status)) {
                // The token comes from the response header, not the body; navigation goes ahead
                // even when the header is absent.
                val token = response.response()!!.headers()["token"]

                if (token != null) {
                    TokenStorage.factory.saveToken(requireActivity(), token)
                }
                // Forwards both navigation arguments, message and otpType, unchanged to the
                // set-password screen.
                navController.navigate(
                    OtpFragmentDirections.toSetPasswordAction(
                        argsLazy.message,
                        argsLazy.otpType
                    )
                )
                clearOtpInput()
            } else {

                activity?.let {
                    showSnackbar(
                        it,
                        binding.loginOtpRootlayout,
                        body?.response?.statusDescription ?: getString(R.string.error_loading)
                    )
                }
            }

        } else {
            activity?.let {
                showSnackbar(
                    it,
                    binding.loginOtpRootlayout,
                    getString(R.string.error_loading)
                )
            }
        }
    }

    private fun registerSmsReceiver() {
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // A new receiver is made on each call; this field is the instance that onDestroyView
        // unregisters.
        smsReceiver = SmsReceiver()
        intentFilter?.let {
            // The exported flag exists from API 33; earlier versions take no flag. The broadcast
            // comes from Play services, which holds SmsRetriever's send permission.
            if (Build.VERSION.SDK_INT >= 33) requireActivity().registerReceiver(
                smsReceiver, it, "com.google.android.gms.auth.api.phone.permission.SEND", null,
                Context.RECEIVER_EXPORTED
            ) else requireActivity().registerReceiver(smsReceiver, it)
        }
    }

    private fun startCollectingOtp() {
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on return;
            // collectLatest drops work on an older value, and empty strings are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SmsReceiver.otpFlow().collectLatest { otp ->
                    if (otp.isNotEmpty()) {
                        Log.d("autootp", "collectOtp otp received")
                        binding.otpView.setText(otp)
                    }
                }
            }
        }
    }
}
