/*
 * Runs the one-time-password step of sign-up. When the view is set up it starts a 60-second
 * countdown, registers a receiver for SMS Retriever broadcasts and starts the retriever, so a code
 * that arrives is written into the OTP input. Completing the input sends the number from the
 * navigation arguments and the code to RegistrationViewModel.verifyOtp, and a success status
 * navigates on with both values. The resend link shows only after the countdown ends, and each
 * successful resend lowers the attempt count. At zero, a snackbar offers to navigate up instead.
 */
package com.tordevik.child.views.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tordevik.child.R
import app.core.AppUtils
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.services.MySMSBroadcastReceiver
import com.tordevik.child.services.OtpListener
import com.tordevik.child.viewmodels.RegistrationViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpOTPFragment : Fragment(), OtpListener {

    /**
     * Created anew on each onActivityCreated; onDestroy unregisters it, so it must have been set
     * by then.
     */
    private lateinit var mSmsBroadcastReceiver: MySMSBroadcastReceiver
    private val navArgs: SignUpOTPFragmentArgs by navArgs()
    /**
     * Copied from navArgs.signNumber and used for both resend and verification requests.
     */
    private lateinit var signNumberVar: String
    private val viewModel: RegistrationViewModel by viewModel()
    /**
     * Keeps the latest countdown so onDestroyView and onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null
    // number of resend requests still allowed, set when the view is created
    private var remainingAttempts: Int? = null

    private lateinit var navController: NavController


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startTimer()
        signNumberVar = navArgs.signNumber
        setupOtpListener()
        // If onActivityCreated runs again for a new view, the earlier receiver is unregistered
        // before it is replaced, so only the newest one stays registered.
        if (::mSmsBroadcastReceiver.isInitialized)
            requireActivity().unregisterReceiver(mSmsBroadcastReceiver)
        mSmsBroadcastReceiver = MySMSBroadcastReceiver()
        // The fragment, as OtpListener, receives codes through onOtpReceived.
        mSmsBroadcastReceiver.setListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The receiver is registered on the activity, not the view, so it stays active until
        // it is replaced here or onDestroy unregisters it.
        requireActivity().registerReceiver(mSmsBroadcastReceiver, intentFilter)
        // The retriever is started only after the receiver is registered, so its broadcast already
        // has a receiver.
        startSmsRetriever()


        navController =
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        resend_signUp_OTP.setOnClickListener {

            // The non-null assertion relies on onCreateView having set the count before any click
            // can happen.
            if (remainingAttempts!! > 0)
                requestOtp(signNumberVar)
            else {
                AppUtils.hideKeyboard(requireActivity())
                // The indefinite snackbar stays until its OK action navigates up and leaves this
                // step.
                val snack = Snackbar.make(
                    signup_otp_rootlayout, getString(R.string.otp_limit_finishied),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction("OK") { findNavController().navigateUp() }
                snack.show()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Reset on every view creation, so a recreated view allows two resends again.
        remainingAttempts = 2
        return inflater.inflate(R.layout.fragment_sign_up_ot, container, false)

    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // Assumes onActivityCreated ran and initialised the receiver; otherwise the lateinit
        // access throws.
        requireActivity().unregisterReceiver(mSmsBroadcastReceiver)
    }

    override fun onOtpReceived(otp: String) {
        Log.d("HMM", "OTP received in fragments $otp")
        otpView.setText(otp)
    }

    override fun onOtpTimeout() {
        Log.d("HMM", "OTP timeout")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick and onFinish from reaching views through requireView, which
        // throws once the view is gone.
        timer?.cancel()
    }

    private fun clearOtpInput(){
        otpView.setText( "")
    }


    /**
     * The link is hidden and a new countdown started before any response arrives. Only a success
     * status lowers the count, so failed or errored requests use no attempt. For example, the
     * count goes 2, then 1, then 0, and the next click shows the limit snackbar.
     */
    private fun requestOtp(signNumber: String) {
        AppUtils.showView(signup_otp_timer_tv)
        startTimer()
        AppUtils.hideView(resend_signUp_OTP)
        // The observer is tied to the view lifecycle, so it stops delivering when the view is
        // destroyed.
        viewModel.sendOtp(signNumber).observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                val sendOTPPojo = AppUtils.extractResponseData(requireActivity(),it) as BasePojo
                when {
                    AppUtils.isSuccessStatus(sendOTPPojo.status!!) -> {
                        AppUtils.showInfoToast(requireActivity(), "OTP Sent")
                        remainingAttempts = remainingAttempts!! - 1
                    }
                    else -> activity?.let { activity ->
                        AppUtils.showSnackbar(
                            activity,
                            signup_otp_rootlayout,
                            sendOTPPojo.response?.statusDescription ?: "error"
                        )
                    }
                }

            } else AppUtils.showErrorToast(
                requireActivity(),
                getString(R.string.error_loading)
            )
        })
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            Log.d(
                "TAG",
                "startSmsRetriever: Successfully started retriever, expect broadcast intent"
            )
        }
        task.addOnFailureListener {
            Log.d(
                "TAG",
                "startSmsRetriever: Failed to start retriever, inspect Exception for more details"
            )
        }
    }

    /**
     * Sets a 60 000 ms countdown ticking once per second and stores it in timer.
     */
    private fun startTimer() {

        timer = OtpCountDownTimer(60000, this)
        timer?.start()
    }

    private fun verifyOtp(sign_number: String, otp: String) {
        val loader = AppUtils.createLoadingDialog(requireActivity())
        loader.show()
        viewModel.verifyOtp(sign_number, otp)
            .observe(viewLifecycleOwner, Observer {
                // The loader is dismissed on every emission, before the result is checked.
                loader.dismiss()
                if (it.data != null) {
                    val lPojo = AppUtils.extractResponseData(requireActivity(),it) as BasePojo
                    when {
                        AppUtils.isSuccessStatus(lPojo.status!!) -> {
                            val action =
                                SignUpOTPFragmentDirections.actionVerifyOtp(sign_number, otp)
                            findNavController().navigate(action)
                            // The input is cleared after navigating, so it is empty if the user
                            // comes back to this screen.
                            clearOtpInput()

                        }
                        else -> activity?.let { activity ->
                            AppUtils.showSnackbar(
                                activity,
                                signup_otp_rootlayout,
                                lPojo.response?.statusDescription ?: "error"
                            )
                        }
                    }

                } else AppUtils.showErrorToast(
                    requireActivity(),
                    getString(R.string.error_loading)
                )
            })

    }

    private fun setupOtpListener() {
        // Called with the entered code once the input is complete. It hides the keyboard, then
        // starts verification.
        otpView.setOtpCompletionListener {
            activity?.let { activity -> AppUtils.hideKeyboard(activity) }
            verifyOtp(signNumberVar, it)
        }
    }

    /**
     * Holds the fragment directly and reads its private attempt count and views on each callback.
     */
    class OtpCountDownTimer(ms: Long, private val fragment: SignUpOTPFragment) :
        CountDownTimer(ms, 1000) {

        override fun onFinish() {

            // With no attempts left the link is greyed but still shown; clicking it then leads to
            // the limit snackbar.
            if (fragment.remainingAttempts == 0) {

                fragment.resend_signUp_OTP.setTextColor(
                    ContextCompat.getColor(
                        fragment.activity!!,
                        R.color.newGrey
                    )
                )
            }

            AppUtils.hideView(fragment.signup_otp_timer_tv)
            AppUtils.showView(fragment.resend_signUp_OTP)

        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // The value is shown as minutes then seconds, without zero padding. For example, 59
            // 400 ms gives 59 seconds and "0:59", and 5 000 ms gives "0:5"; the branch below
            // splits values of 60 seconds or more.
            var second = (millisUntilFinished / 1000).toLong()
            var minute: Long = 0
            if (second >= 60) {
                minute = second / 60
                second %= 60
            }

            val sec = String.format(minute.toString())
            val min = String.format(second.toString())
            val updated = "$sec:$min"
            fragment.signup_otp_timer_tv.text = updated
        }
    }

}

// The views of fragment_sign_up_ot, looked up as the removed synthetic properties did.
private val Fragment.otpView: otp.OtpView get() = requireView().findViewById(R.id.otpView)
/**
 * Each access calls requireView and looks the view up again, so using it while no view exists
 * throws.
 */
private val Fragment.resend_signUp_OTP: android.widget.TextView get() = requireView().findViewById(R.id.resend_signUp_OTP)
private val Fragment.signup_otp_rootlayout: View get() = requireView().findViewById(R.id.signup_otp_rootlayout)
private val Fragment.signup_otp_timer_tv: android.widget.TextView get() = requireView().findViewById(R.id.signup_otp_timer_tv)
