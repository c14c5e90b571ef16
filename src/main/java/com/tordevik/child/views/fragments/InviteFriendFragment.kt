/*
 * A bottom sheet that sends a friend invite from either a typed code or a scanned QR code. Both
 * paths end in sendInvite, which calls viewModel.searchFriends and passes each emitted Resource to
 * handleInviteResponse. A successful response shows a toast and closes the sheet. A failed one
 * shows an error toast. onCreateView must run before either path, because it assigns the lateinit
 * editText and both paths use it.
 */
package com.tordevik.child.views.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.tordevik.child.R
import com.tordevik.child.models.pojo.base.BasePojo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import app.data.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.AppUtils
import app.viewmodel.FriendListViewModel

class InviteFriendFragment : BottomSheetDialogFragment() {

    private val viewModel: FriendListViewModel by viewModel()
    /**
     * Assigned only in onCreateView; validateAndInvite, sendInvite and the text watcher read it,
     * so touching them before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var editText: EditText

    companion object {
        fun newInstance() = InviteFriendFragment()
    }

    /**
     * A null from com.google.zxing.integration.android.IntentIntegrator.parseActivityResult means the result belongs to another request, so it is passed to super.
     * A non-null result with null contents only shows the cancel toast and sends nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result: com.google.zxing.integration.android.IntentResult? = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                activity?.let {it1-> AppUtils.showInfoToast(it1,"You cancelled the scanning")  }
            } else {
                // Scanned contents go in as friendId with friendCode left null, while a typed
                // value goes in the other way round, so the view model gets exactly one of the
                // two.
                sendInvite(friendId = result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_invite_friend_2, container, false)
        editText = v.findViewById(R.id.txtInviteFriend)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Reads the untrimmed field, unlike validateAndInvite, which trims; "ab  " (length
                // 4) clears the error here, but pressing search trims it to "ab" and sets the
                // error again.
                if (editText.text.length >= 4) {
                    v.findViewById<TextInputLayout>(R.id.et_layout_mobile).error = null
                }
            }
        })

        PushDownAnim.setPushDownAnimTo(v.findViewById(R.id.btn_search)).setOnClickListener { validateAndInvite(v, it) }
        v.findViewById<LinearLayout>(R.id.btn_scan).setOnClickListener { onScanClick(it) }

        return v
    }


    private fun handleInviteResponse(it: Resource<*>) {
        // If the extracted data is null, the let block is skipped and no toast appears.
        val response: BasePojo? = AppUtils.extractResponseData(requireActivity(), it) as BasePojo?
        response?.let {
            // The comparison is exact and case-sensitive; "Success" from the server takes the
            // error branch.
            if (it.status == "success") {
                AppUtils.showSuccessToast(requireActivity(), it.status ?: "Success")
                dismiss()
            } else
                AppUtils.showErrorToast(requireActivity(),it.response?.statusDescription ?: "response error")
        }
    }

    private fun validateAndInvite(myView: View, clickView: View) {
        // Trimming means " ab12 " becomes "ab12", length 4, which passes the minimum.
        val mobile = editText.text.toString().trim()
        if (mobile.length < 4) {
            myView.findViewById<TextInputLayout>(R.id.et_layout_mobile).error =
                "Minimum 4 characters required"
            return
        } else
            myView.findViewById<TextInputLayout>(R.id.et_layout_mobile).error = null
        sendInvite(friendCode = mobile)
    }

    private fun onScanClick(v: View) {
        startQrScanner()
    }

    private fun startQrScanner() {
        val integrator = com.google.zxing.integration.android.IntentIntegrator.forSupportFragment(this)
        integrator.setDesiredBarcodeFormats("QR_CODE")
        integrator.setPrompt("Scan")
        integrator.setCameraId(0)
        integrator.setBeepEnabled(false)
        integrator.setBarcodeImageEnabled(false)
        // The scan result comes back through onActivityResult, which parses it and routes it to
        // sendInvite.
        integrator.initiateScan()
    }

    private fun sendInvite(friendCode: String? = null, friendId: String? = null) {
        // The observer is tied to viewLifecycleOwner, so each invite adds an observer that stops
        // when the sheet's view is destroyed.
        viewModel.searchFriends(friendCode, friendId).observe(viewLifecycleOwner) {
            handleInviteResponse(it)
        }
        // The field is cleared as soon as the request starts, before any response, so a rejected
        // invite still leaves the box empty.
        editText.setText("")
    }

}
