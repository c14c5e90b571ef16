/*
 * Shows the standards of the board passed in the navigation arguments and moves on to name
 * selection once one is picked. onCreateView saves a login checkpoint and the board id in
 * WelcomePrefs, then inflates the binding. onViewCreated sets up the toolbar and observes the
 * board data from the injected view model, which either fills the list or shows an error toast.
 * Picking a standard logs an analytics event, stores its id on the view model and navigates.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapters.StandardAdapter
import app.ui.fragments.BoardFragmentArgs as MyClassFragmentArgs
import app.core.AppUtils
import app.databinding.ToolbarListBinding2
import app.prefs.WelcomePrefs
import app.viewmodel.AuthViewModel
import analytics.AnalyticsManager
import analytics.BoardClassNames
import com.tordevik.child.R
import com.tordevik.child.models.pojo.standards.Standard
import com.tordevik.child.models.pojo.standards.Standards
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyClassFragment : Fragment() {

    private lateinit var binding: ToolbarListBinding2
    private val classViewModel: MyClassFragmentArgs by navArgs() //receive passing parameter from one fragment to another
    private val standardsViewModel by viewModel<AuthViewModel>() //Inject the viewModel inside the fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both values are saved each time the view is created, before any data loads, so they are
        // kept even if the request later fails.
        WelcomePrefs(requireActivity()).setLoginCheckpoint("class")
        WelcomePrefs(requireActivity()).setLoginBoardId(classViewModel.boardId)
        // The lateinit binding must be set here because onViewCreated reads it.
        binding = ToolbarListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbarBinding) {
            navIcon.setOnClickListener {
                requireActivity().onBackPressed()
            }
            titleText.text = "My Class Is"
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // emission with data builds a new adapter that replaces the old one.
        standardsViewModel.getBoardData(classViewModel.boardId).observe(viewLifecycleOwner, {
            if (it.data != null) {
                // The result is cast to Standards, and the cast throws if another type comes back.
                val response = AppUtils.extractResponseData(requireActivity(), it) as Standards
                if (AppUtils.isSuccessStatus(response.status)) {
                    val standards = response.response.data.standards
                    val standardAdapter = StandardAdapter(standards) { result ->
                        openStandard(result as Standard)
                    }
                    binding.recyclerView.adapter = standardAdapter
                } else
                    AppUtils.showErrorToast(
                        requireActivity(), response.response.statusDescription
                    )
            } else {
                // Null data only gets the generic loading error, with no status description.
                AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
            }
        })
    }

    private fun openStandard(standard: Standard) {
        AnalyticsManager.INSTANCE.sendEvent(
            BoardClassNames.INSTANCE.buildBoardSelectedName(
                classViewModel.boardName,
                standard.name
            ), null
        )
        // The id is stored on the view model before navigating, and the same id is also passed as
        // the navigation argument.
        standardsViewModel.inputValue = standard.id
        findNavController().navigate(
            MyClassFragmentDirections.companion.toSelectNameFragment(
                standard.id
            )
        )
    }
}
