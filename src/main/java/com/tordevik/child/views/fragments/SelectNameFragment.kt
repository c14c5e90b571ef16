/*
 * Collects a name on a login form and sends it, together with the standardId navigation argument,
 * to AuthViewModel.fetchProfile. When the response status counts as success, it moves to the
 * avatar screen with the name. onCreateView first stores "name" as the login checkpoint and the
 * standard id in WelcomePrefs. onViewCreated then wires the back icon, the submit button and the
 * keyboard action. The keyboard action clicks the submit button, so onNextClicked is the only
 * route into submitName, and a loading dialog covers the request until its LiveData emits.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AppUtils.createLoadingDialog
import app.core.AppUtils.extractResponseData
import app.core.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.showErrorToast
import app.databinding.LoginFormBinding2
import app.prefs.WelcomePrefs
import app.ui.fragments.SelectNameFragmentArgs
import app.viewmodel.AuthViewModel
import com.tordevik.child.models.pojo.profile_response.UpdateProfileResponse
import analytics.AnalyticsManager
import analytics.AnalyticsSender
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectNameFragment : Fragment() {

    /**
     * Assigned in onCreateView; the listeners set in onViewCreated read it, so they depend on that
     * call order.
     */
    private lateinit var binding: LoginFormBinding2
    private val viewModelLazy: AuthViewModel by viewModel()
    /**
     * Despite its name, this holds the navigation arguments, of which standardId is used for the
     * request and the saved prefs.
     */
    private val sharedViewModelLazy: SelectNameFragmentArgs by navArgs()

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onNextClicked(binding: LoginFormBinding2, view: View) {
        val enteredName = binding.inputField.text.toString()
        // Only a truly empty field is ignored, with no error shown; a name of only spaces is not
        // empty and goes on to analytics and the request.
        if (enteredName.isEmpty()) return
        AnalyticsManager.INSTANCE.sendEvent("name_entered", null)
        submitName(enteredName)
    }

    private fun onEditorAction(
        binding: LoginFormBinding2,
        view: TextView,
        i: Int,
        event: KeyEvent?,
    ): Boolean {
        // Routing through the button keeps one submit path, and returning false reports the editor
        // action as not consumed.
        binding.submitButton.performClick()
        return false
    }

    private fun submitName(enteredName: String) {
        val progressDialog = createLoadingDialog(requireActivity())
        progressDialog.show()
        val responseLiveData =
            viewModelLazy.fetchProfile(enteredName, selectedStandardID = sharedViewModelLazy.standardId)
        // Bound to the view lifecycle, so the callback stops once the view is destroyed.
        responseLiveData.observe(viewLifecycleOwner) { response ->
            progressDialog.dismiss()
            // A null data field only dismisses the dialog: no toast and no navigation follow.
            if (response.data != null) {
                val profileResponse =
                    extractResponseData(requireActivity(), response) as UpdateProfileResponse
                if (isSuccessStatus(profileResponse.status)) {
                    findNavController().navigate(
                        SelectNameFragmentDirections.companion.toAvatarFragment(
                            enteredName
                        )
                    )
                } else {
                    // The failure description is toasted only while the fragment is still attached
                    // to an activity.
                    activity?.let { it.showErrorToast(profileResponse.response.statusDescription) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so returning to this screen rewrites both values.
        WelcomePrefs(requireActivity()).setLoginCheckpoint("name")
        WelcomePrefs(requireActivity()).setLoginStandardId(sharedViewModelLazy.standardId)
        binding = LoginFormBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            navIcon.setOnClickListener(this@SelectNameFragment::onBackClicked)
            titleText.hideView()
        }
        binding.submitButton.setOnClickListener { onNextClicked(binding, it) }
        binding.inputField.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(binding, v, actionId, event)
        }
    }
}
