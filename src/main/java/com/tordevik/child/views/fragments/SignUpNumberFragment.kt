/*
 * Takes a mobile number, checks it on the device, asks RegistrationViewModel to send a sign-up OTP
 * and routes the reply. onActivityCreated wires the views: a login link, a text watcher and the
 * sign-up button. A button click runs the local checks in order and then calls requestOtp, which
 * shows a loader, observes the request and either navigates to the OTP screen, opens a login
 * dialog or puts a message on the number layout. The layout's error doubles as a blocking flag: a
 * click with an error still showing is refused until typing clears it.
 */
package com.tordevik.child.views.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.tordevik.child.R
import app.core.createLoadingDialog
import app.core.isSuccessStatus
import app.core.extractResponseData as parseResponse
import app.core.showInfoToast as showToast
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.viewmodels.RegistrationViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpNumberFragment : Fragment() {
private lateinit var navController: NavController

    /**
     * Set on every sign-up click, before any check reads it.
     */
    private lateinit var signUpNumber: String

    private fun requestOtp(number: String) {
        val loader = requireActivity().createLoadingDialog()
        loader.show()
        // The loader is dismissed on every emission before the result is read.
        viewModel.sendSignUpOtp(number).observe(viewLifecycleOwner) {
            loader.dismiss()
            if (it.data != null) {
                val result = requireActivity().parseResponse(it) as BasePojo
                // status must be non-null here, or the !! throws.
                if (result.status!!.isSuccessStatus()) {
                    // The same number is passed for both navigation arguments.
                    findNavController().navigate(SignUpDirections.actionSignUpToSignUpOtp(number,number))
                } else if (result.response?.statusCode.equals("0044")) {
                    showLoginDialog()
                } else if (result.response?.statusCode.equals("0042")) {
                    // Unlike the fallback branch below, a null description here leaves the layout
                    // without an error.
                    requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error = result.response?.statusDescription
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error = result.response?.statusDescription?: "something went wrong"
                }
            } else {
                // Null data means the request itself failed, so a generic loading error is shown.
                requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error = getString(R.string.error_loading)
            }
        }
    }

    private fun showLoginDialog(){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back-press cancelling is disabled here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)

        //set content
        dialog.setContentView(R.layout.login_dialog)
        // A transparent window background lets the login_dialog layout draw its own shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //set button click
         dialog.findViewById<Button>(R.id.login_button).setOnClickListener {
             // navController is assigned in onActivityCreated, which runs before this dialog can
             // open.
             navController.navigate(R.id.loginFragment)
             dialog.dismiss()
         }

        //now that the dialog is set up, it's time to show it
        dialog.show()
    }

    /**
     * Koin resolves the view model lazily, on first use in requestOtp.
     */
    private val viewModel by viewModel<RegistrationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_up_number,container,false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController = Navigation.findNavController(requireActivity()
            ,R.id.nav_host_fragment)

        requireView().findViewById<TextView>(R.id.login_text).setOnClickListener{
            navController.navigate(R.id.loginFragment)
        }

        requireView().findViewById<TextInputEditText>(R.id.sign_up_number_input).addTextChangedListener(object :
            TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Returning early avoids resetting the error on every keystroke when none is
                // shown.
                if(requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error == null)
                    return
                requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error = null
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        PushDownAnim.setPushDownAnimTo(requireView().findViewById<Button>(R.id.sign_up_button)).setOnClickListener{
            signUpNumber = requireView().findViewById<TextInputEditText>(R.id.sign_up_number_input).text.toString()

            // The checks run in order and stop at the first failure: "12345" fails the length
            // check, and "98765abcd0" passes it but fails the digits-only check.
            if(signUpNumber.isEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error  = "Input cannot be empty!"
            } else if(signUpNumber.length < 10){
                requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error = "Invalid mobile number"
            } else if(!TextUtils.isDigitsOnly(signUpNumber)){
                requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error = "Invalid mobile number"
            } else if(requireView().findViewById<TextInputLayout>(R.id.sign_up_number_layout).error != null) {
                requireActivity().showToast( "Please check the errors.")
            } else {
                requestOtp(signUpNumber)
            }

        }
    }
}
