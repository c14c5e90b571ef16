/*
 * Signs a user up: it collects a full name, a board and a standard, and sends them with the phone
 * number and OTP that arrived as navigation arguments. onCreateView reads the arguments and
 * inflates the layout. onActivityCreated then starts observing boards and wires the spinners, the
 * name watcher and the submit button. Choosing a board loads that board's standards. A valid
 * submit calls submitDetails, which stores the returned token in Realm and navigates to the sync
 * screen. boardList and standardList back the spinner adapters, so a spinner position is also an
 * index into the matching list.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.tordevik.child.R
import com.tordevik.child.data.local.prefs.PreferenceStore
import auth.UserToken as UserRecord
import app.data.Resource as ApiResult
import app.core.AppUtils
import com.tordevik.child.models.pojo.boards.Board
import com.tordevik.child.models.pojo.boards.BoardsResponse
import com.tordevik.child.models.pojo.standards.Standard
import com.tordevik.child.models.pojo.standards.Standards
import com.tordevik.child.models.pojo.token.TokenResponse
import com.tordevik.child.viewmodels.RegistrationViewModel

import io.realm.Realm


import org.koin.androidx.viewmodel.ext.android.viewModel

import retrofit2.adapter.rxjava2.Result

class PersonalDetailsFragment : Fragment() {
    /**
     * Supplies number and otp, which onCreateView copies into fields before the layout is
     * inflated.
     */
    private val args: PersonalDetailsFragmentArgs by navArgs()


    /**
     * Backs the board spinner's adapter; the board listener indexes it by spinner position, so it
     * must hold the same items in the same order as the adapter.
     */
    private val boardList: MutableList<Board> = mutableListOf()
    /**
     * Replaced on each successful standards load, so a standard spinner position always refers to
     * the current board's standards.
     */
    private val standardList: MutableList<Standard> = mutableListOf()
    /**
     * Assigned only by the board spinner listener; reading it before a board is chosen throws.
     */
    private lateinit var boardVar: Board
    /**
     * Holds the chosen standard's id, not its display text, and submitDetails sends that id as
     * className.
     */
    private lateinit var standardVar: String
    /**
     * A value of 0 lets the first tap through, because elapsedRealtime is already past three
     * seconds once the device has been up that long.
     */
    private var lastClickTime = 0L
    private lateinit var nameVar: String
    private lateinit var number: String
    private lateinit var otp: String
    /**
     * Assigned in onActivityCreated; submitDetails relies on it being set before any sign-up
     * result arrives.
     */
    private lateinit var navController: NavController
    /**
     * On each emission, null data shows the generic loading error. Otherwise the payload is cast
     * to BoardsResponse: a success status refills boardList and installs a fresh adapter, and any
     * other status shows the server's statusDescription.
     */
    private fun observeBoards() {
        viewModel.boards.observe(viewLifecycleOwner, Observer
            { result: ApiResult<*> ->
                if (result.data != null) {
                    // The cast throws ClassCastException if extractResponseData returns any other
                    // type.
                    val response: BoardsResponse = AppUtils.extractResponseData(requireActivity(), result) as BoardsResponse
                    if (AppUtils.isSuccessStatus(response.status)) {
                        val boards = response.response.data.boards
                        boardList.clear()
                        boardList.addAll(boards)
                        val adapter: ArrayAdapter<Board> = ArrayAdapter(requireActivity(), R.layout.spinner_item, boardList)
                        // The view getters call requireView, and observing with viewLifecycleOwner
                        // keeps this callback from running once the view is destroyed.
                        spinner_board.adapter = adapter
                    } else {
                        activity?.let { AppUtils.showSnackbar(it, personal_details_lay, response.response.statusDescription) }

                    }
                } else {
                    activity?.let { AppUtils.showSnackbar(it, this.personal_details_lay, getString(R.string.error_loading)) }

                }
            })
    }

    private val viewModel: RegistrationViewModel by viewModel()
    /**
     * Each call fetches standards for the given board id and handles the result the same three
     * ways as observeBoards, filling the standard spinner on success.
     */
    private fun loadStandards(boardId: String) {
        viewModel.getStandards(boardId).observe(viewLifecycleOwner, Observer
            { result: ApiResult<*> ->
                if (result.data != null) {
                    val standardserongsResponse: Standards = AppUtils.extractResponseData(requireActivity(), result) as Standards
                    if (AppUtils.isSuccessStatus(standardserongsResponse.status)) {
                        val standards = standardserongsResponse.response.data.standards
                        standardList.clear()
                        standardList.addAll(standards)
                        val adapter: ArrayAdapter<Standard> = ArrayAdapter(requireActivity(), R.layout.spinner_item, standardList)
                        spinner_standard.adapter = adapter
                    } else {
                        activity?.let { AppUtils.showSnackbar(it, personal_details_lay, standardserongsResponse.response.statusDescription) }

                    }
                } else {
                    activity?.let { AppUtils.showSnackbar(it, this.personal_details_lay, getString(R.string.error_loading)) }

                }
            })
    }

    /**
     * Shows a loading dialog and calls signUp. On a successful body status, it saves the token
     * from the response headers as a UserRecord in Realm and moves to the sync screen; a failed
     * status shows statusDescription.
     */
    private fun submitDetails(name: String, phoneNumber: String, otp: String, className: String) {
        val progressDialog = AppUtils.createLoadingDialog(requireActivity())
        progressDialog.show()
        viewModel.signUp(name, phoneNumber, otp, className).observe(viewLifecycleOwner, Observer
            { result: ApiResult<*> ->
                progressDialog.dismiss()
                if (result.data != null) {
                    // The generic type of this cast is not checked at runtime, so a mismatch only
                    // surfaces when the body is used.
                    val tokenResponse: Result<TokenResponse> = AppUtils.extractResponseData(requireActivity(), result) as Result<TokenResponse>
                    if (tokenResponse.response()?.body() != null) {
                        val response = tokenResponse.response()?.body()!!
                        if (AppUtils.isSuccessStatus(response.status)) {
                            val headers = tokenResponse.response()!!.headers()
                            // Null when the response has no token header, in which case the stored
                            // token is null.
                            val token = headers.get("token")
                            val realm = Realm.getDefaultInstance()
                            val user = UserRecord()
                            user.token = if (token != null) AppUtils.buildJwtHeader(token) else null
                            // copyToRealmOrUpdate must run inside a write transaction, and close
                            // releases the instance taken from getDefaultInstance.
                            realm.beginTransaction()
                            realm.copyToRealmOrUpdate(user)
                            realm.commitTransaction()
                            realm.close()
                            PreferenceStore(requireActivity()).setLoggedIn(false)
                            navController.navigate(R.id.action_personalDetailsFragment_to_syncFragment)

                        } else {
                            activity?.let { AppUtils.showSnackbar(it, personal_details_lay, response.response.statusDescription) }

                        }
                    }
                } else {
                    activity?.let { AppUtils.showSnackbar(it, this.personal_details_lay, getString(R.string.error_loading)) }

                }
            })

    }

    /**
     * Wiring happens here, after onCreateView, so every requireView-based getter finds the
     * inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeBoards()
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        if (spinner_board != null) {
            spinner_board.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // The position maps straight into boardList because the adapter was built from
                    // that list.
                    boardVar = boardList[position]
                    loadStandards(boardVar.id)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }
        if (spinner_standard != null) {
            spinner_standard.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    standardVar = standardList[position].id
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }
        // The checks run in order: empty name, then a pending length error, then a missing
        // standard, and only then submit. For example, "Ann" already carries the watcher's error,
        // so the tap shows "Please check the errors".
        btn_submit.setOnClickListener {
            // Ignore repeated taps within three seconds
            if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                return@setOnClickListener
            }
            // The timestamp is updated before validation, so even a rejected tap starts a new
            // three-second window.
            lastClickTime = SystemClock.elapsedRealtime()
            nameVar = tv_full_name.text.toString()
            if (nameVar == "") {
                if (nameVar == "") {
                    til_full_name.setError("Please Enter Name")
                }
            } else if (til_full_name.error != null) {
                activity?.let { it1 -> AppUtils.showSnackbar(it1, personal_details_lay, "Please check the errors") }

            } else if (!::standardVar.isInitialized) {
                activity?.let { it1 -> AppUtils.showSnackbar(it1, personal_details_lay, "Please select a standard") }

            } else {
                // standardVar is lateinit and is assigned only by the standard spinner listener,
                // so the check above makes sure a standard was selected before this runs.
                submitDetails(nameVar, number, otp, standardVar)
            }
        }
        // Runs after every edit. A 3-character name sets an error, any length from 5 to 50 clears
        // it, and 51 characters sets the upper-limit error.
        tv_full_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length < 5) {
                    til_full_name.setError("Must be more than 5 characters")
                } else if (s.length > 50) {
                    til_full_name.setError("Must be less than 50 characters")
                } else {
                    // Clearing the error is what lets the submit button's til_full_name.error
                    // check pass.
                    til_full_name.error = null
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    /**
     * Copying the arguments here guarantees number and otp are set before the submit button can
     * call submitDetails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        number = args.number
        otp = args.otp
        return inflater.inflate(R.layout.fragment_personal_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

// The views of fragment_personal_details, looked up as the removed synthetic properties did.
private val Fragment.btn_submit: android.widget.Button get() = requireView().findViewById(R.id.btn_submit)
/**
 * Each access performs a fresh findViewById on requireView, which throws IllegalStateException
 * when the fragment has no view.
 */
private val Fragment.personal_details_lay: View get() = requireView().findViewById(R.id.personal_details_lay)
private val Fragment.spinner_board: android.widget.Spinner get() = requireView().findViewById(R.id.spinner_board)
private val Fragment.spinner_standard: android.widget.Spinner get() = requireView().findViewById(R.id.spinner_standard)
private val Fragment.til_full_name: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.til_full_name)
private val Fragment.tv_full_name: android.widget.EditText get() = requireView().findViewById(R.id.tv_full_name)
