/*
 * Shows two spinners for choosing a board and then a standard. The board list comes from the view
 * model's response data and fills the first spinner. Choosing a board fetches its standards into
 * the second spinner, and choosing a standard records its id and name. The board name and standard
 * code name from the arguments preselect matching entries as the lists arrive. Submitting does
 * nothing while a sync flag is set in prefs; otherwise it deletes the stored subscription-check
 * rows and asks the view model to switch to the chosen standard id, showing a loading dialog until
 * a result arrives.
 */
package app.ui.fragments

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import app.core.AppUtils
import app.core.MessageListener
import app.databinding.SpinnerCardBinding
import app.data.Resource
import app.prefs.GlobalPrefs
import app.viewmodel.AuthViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.SubcriptionCheckModel
import com.tordevik.child.models.pojo.boards.Board
import com.tordevik.child.models.pojo.boards.BoardsResponse
import com.tordevik.child.models.pojo.standards.Standard
import com.tordevik.child.models.pojo.standards.Standards
import com.tordevik.child.models.pojo.token.TokenResponse
import io.realm.Realm
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog for picking a board and then a standard. Only after a successful update does it pass the
 * new standard's name to academicChangeListener (none when the system re-creates the dialog) and
 * close.
 */
class BoardStandardFragment(private val academicChangeListener: MessageListener? = null) : DialogFragment() {

    private val viewModel: AuthViewModel by viewModel()
    private var binding: SpinnerCardBinding? = null
    /**
     * Non-null accessor for the binding that onCreateView sets; reading it before then throws.
     */
    private val requireBinding get() = binding!!
    /**
     * Set by the first spinner's listener and used to fetch that board's standards.
     */
    private var boardId: String = ""
    /**
     * Set by the second spinner's listener and sent as is to updateStandard on submit.
     */
    private var standardId: String = ""
    /**
     * Backs the first spinner's adapter, so a spinner position indexes straight into this list.
     */
    private val boards: ArrayList<Board> = ArrayList()
    /**
     * Backs the second spinner's adapter; it is refilled on every board change.
     */
    private val standards: ArrayList<Standard> = ArrayList()

    /**
     * Read from the arguments; a missing value becomes the text "null" through toString.
     */
    private lateinit var board: String
    /**
     * Compared with Standard.codeName, not with the standard's display name.
     */
    private lateinit var standard: String

    private lateinit var globalPref: GlobalPrefs
    /**
     * Assigned only by the second spinner's listener, and read by onStandardUpdated after a
     * successful update.
     */
    private lateinit var updatedStandard: String

    private fun loadBoards() {
        // Each emission that carries data and a success status appends its boards and installs a
        // fresh adapter.
        viewModel.getResponseData().observe(viewLifecycleOwner) {
            if (it.data != null) {
                val response = AppUtils.extractResponseData(requireActivity(), it) as BoardsResponse
                if (AppUtils.isSuccessStatus(response.status)) {
                    boards.addAll(response.response.data.boards)
                    requireBinding.firstSpinner.adapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.spinner_board_item,
                        boards as List<Board>
                    )
                    if (boards.isNotEmpty()) {
                        // Preselects the first board whose name equals the saved one; with boards
                        // [A, B, C] and board "B", pos is 1, and the selection then fires the
                        // listener that loads standards.
                        val targetBoard = boards.filter { g -> g.name == board }
                        if (targetBoard.isNotEmpty()) {
                            val pos = boards.indexOf(targetBoard[0])
                            Log.d("ggg", "getBoardList: $pos")
                            requireBinding.firstSpinner.setSelection(pos)
                        }
                    }
                } else {
                    AppUtils.showErrorToast(requireActivity(), response.response.statusDescription)
                }
            } else {
                AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
            }
        }
    }

    private fun loadStandards(board: String) {
        // Observed with the fragment as owner, so each board selection adds an observer for that
        // board's request.
        viewModel.getBoardData(board).observe(this) {
            if (it.data != null) {
                val response = AppUtils.extractResponseData(requireActivity(), it) as Standards
                if (AppUtils.isSuccessStatus(response.status)) {
                    val std = response.response.data.standards
                    // Cleared before refilling so that index i in the listener matches the row
                    // shown by the new adapter.
                    standards.clear()
                    standards.addAll(std)
                    requireBinding.secondSpinner.adapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.spinner_board_item, standards
                    )

                    if (standards.isNotEmpty()) {
                        // Matches on codeName, while the listener later stores the standard's name
                        // as updatedStandard.
                        val targetBoard = standards.filter { g -> g.codeName == standard }
                        Log.d("SPINNER", standards.size.toString())
                        if (targetBoard.isNotEmpty()) {
                            val pos = standards.indexOf(targetBoard[0])
                            Log.d("ggg", "getBoardList: $pos")
                            requireBinding.secondSpinner.setSelection(pos)
                        }

                    }
                } else {
                    AppUtils.showErrorToast(requireActivity(), response.response.statusDescription)
                }
            } else {
                AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
            }
        }
    }

    /**
     * Runs for each emission of the update request and always dismisses the loading dialog first.
     * On success it notifies the listener and closes; otherwise it shows a toast and the dialog
     * stays open for another try.
     */
    private fun onStandardUpdated(loading: AlertDialog, it: Resource<*>) {
        loading.dismiss()
        if (it.data != null) {
            val response = AppUtils.extractResponseData(requireActivity(), it) as TokenResponse
            if (AppUtils.isSuccessStatus(response.status)) {
                academicChangeListener?.onMessage(updatedStandard)
                dismiss()
            } else {
                AppUtils.showErrorToast(requireActivity(), "failed")
            }
        } else {
            AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
        }
    }

    private fun onSubmitClicked(it: View) {
        val instance = Realm.getDefaultInstance()

        // Nothing is changed while a sync is running
        if (globalPref.getBoolean("is_syncing")) return
        // The subscription-check rows are deleted in one transaction before the update request is
        // made.
        instance.executeTransaction { clearSubscriptionCheck(it) }
        updateStandard(standardId)
    }

    private fun clearSubscriptionCheck(realm: Realm) {
        realm.delete(SubcriptionCheckModel::class.java)
    }

    private fun updateStandard(standard: String) {
        // This dialog is handed to onStandardUpdated, which dismisses it when the result arrives.
        val loading = AppUtils.createLoadingDialog(requireActivity())
        loading.show()
        viewModel.fetchStandardData(standard).observe(viewLifecycleOwner) {
            onStandardUpdated(loading, it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireArguments throws if the dialog was created without an arguments bundle.
        val bundle = requireArguments()
        board = bundle.getString("board").toString()
        standard = bundle.getString("standard").toString()
        Log.i("ggg", board + "," + standard)
        loadBoards()
        // 12 on phones and 16 on tablets, applied to the selected item's view in both spinners.
        var textSize = 12f
        if (AppUtils.isTablet(requireActivity())) {
            textSize = 16f
        }


        if (requireBinding.firstSpinner != null) {
            requireBinding.firstSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>,
                        view: View,
                        i: Int,
                        l: Long
                    ) {
                        // Child 0 is the view that shows the current selection; the cast assumes
                        // spinner_board_item is a TextView.
                        val textV = adapterView.getChildAt(0) as TextView
                        textV.textSize = textSize
                        boardId = boards[i].id
                        loadStandards(boardId)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>) {
                    }
                }
        }

        if (requireBinding.secondSpinner != null) {
            requireBinding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View,
                    i: Int,
                    l: Long
                ) {
                    val textV = adapterView.getChildAt(0) as TextView
                    textV.textSize = textSize
                    // The id goes to the update request, and the name goes to the listener after
                    // success.
                    standardId = standards[i].id
                    updatedStandard = standards[i].name
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }
        }
        requireBinding.button.setOnClickListener { v ->
            onSubmitClicked(v)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpinnerCardBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onStart() {
        super.onStart()
        // 83% of the screen width
        val display = Resources.getSystem().displayMetrics.widthPixels
        // Integer math on the system display width: 1080 px gives 1080 * 83 / 100 = 896.
        val width = (display * 83) / 100
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 20 px on each side, so the dialog's layout sets what
        // is visible.
        val inset = InsetDrawable(colorDrawable, 20)
        dialog?.window?.setBackgroundDrawable(inset) // for main dialog layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefs are created here, after the view exists and before any submit click can read the
        // sync flag.
        globalPref = GlobalPrefs(requireContext())
    }

}
