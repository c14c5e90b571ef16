/*
 * Records "board" as the sign-up checkpoint, inflates a panel layout and fills its list from the
 * responses that AuthViewModel publishes. The fragment does not request the boards itself; it only
 * observes getResponseData(). Each emission with data is unpacked as a BoardsResponse: a success
 * status builds a BoardAdapter, and any other status shows the server's description. An emission
 * without data shows a generic loading error. Tapping a board sends an analytics event keyed by
 * its name, then navigates with the board's id and name as arguments. The binding lives only
 * between onCreateView and onDestroyView.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsManager
import analytics.BoardSelection
import app.adapters.BoardAdapter
import app.core.AppUtils
import app.databinding.ItemPanelBinding
import app.prefs.WelcomePrefs
import app.viewmodel.AuthViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.boards.Board
import com.tordevik.child.models.pojo.boards.BoardsResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Board step of the sign-up: lists the boards (s/get-boards/) and goes on to the class step with
 * the chosen board.
 */
class MyGoalFragment : Fragment() {

    private var _binding: ItemPanelBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so all view
     * work must stay inside the view lifecycle.
     */
    private val binding: ItemPanelBinding get() = _binding!!
    private val viewModel: AuthViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A later start of the login screen resumes here.
        WelcomePrefs(requireActivity()).setLoginCheckpoint("board")
        _binding = ItemPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navIcon.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.titleText.text = "My Board Is"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again on the next onViewCreated.
        viewModel.getResponseData().observe(viewLifecycleOwner) {
            if (it.data != null) {
                // The cast assumes the shared LiveData holds a BoardsResponse at this point; any
                // other payload throws ClassCastException.
                val response = AppUtils.extractResponseData(requireActivity(), it) as BoardsResponse
                if (AppUtils.isSuccessStatus(response.status)) {
                    // Each successful emission replaces the adapter, so the list shows the most
                    // recent boards.
                    binding.recyclerView.adapter =
                        BoardAdapter(response.response.data.boards) { board -> openBoard(board as Board) }
                } else {
                    AppUtils.showErrorToast(requireActivity(), response.response.statusDescription)
                }
            } else {
                AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
            }
        }
    }

    private fun openBoard(board: Board) {
        // The event key is built from the board name, so two boards with the same name report
        // under one key.
        AnalyticsManager.INSTANCE.sendEvent(BoardSelection.INSTANCE.boardSelectedKey(board.name), null)
        findNavController().navigate(
            MyGoalFragmentDirections.companion.toMyClassFragment(board.id, board.name)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive while the
        // fragment waits on the back stack.
        _binding = null
    }
}
