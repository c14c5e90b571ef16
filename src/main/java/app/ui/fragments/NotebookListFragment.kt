/*
 * Shows the user's notebooks in a list fed by NotesViewModel.getAllNoteBooks, filters that list
 * from a search box, and runs dialogs for adding, renaming and deleting a notebook. Row taps come
 * back through onViewChanged, which opens the notebook, the edit dialog or the delete dialog. Each
 * dialog action starts a view-model request whose LiveData result goes to an on... callback, which
 * unpacks the response and reports the outcome in a snackbar or toast. The last loaded list is
 * kept in notebooks so the search box can filter it without a new request.
 */
package app.ui.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.NotebookAdapter
import app.core.SharedValueHolder
import app.core.ViewRangeListener
import app.core.AppUtils.extractResponseData
import app.core.getErrorMessage
import app.core.hideKeyboard
import app.core.isNetworkConnected
import app.core.AppUtils.isSuccessStatus
import app.core.AppUtils.makeDialogBackgroundTransparent
import app.core.showInfoToast
import app.core.showSnackbar
import app.data.Resource
import app.databinding.SearchFabBinding
import app.databinding.TabPagerBinding
import app.viewmodel.NotesViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import com.tordevik.child.models.pojo.mynotes.notebook_delete_response.GeneralSuccessResponse
import com.tordevik.child.models.pojo.mynotes.notebookresponse.NoteBook
import com.tordevik.child.views.activities.NotesInNoteBookActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.AnkoLogger
import java.util.Locale

class NotebookListFragment : Fragment(), AnkoLogger, ViewRangeListener  {

    private var _binding: SearchFabBinding? = null
    private var bottomBinding: TabPagerBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding, so it is
     * read only from onActivityCreated and the callbacks set up there.
     */
    private val binding get() = _binding!!

    private val viewModel: NotesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(NotesViewModel::class, null, null) as NotesViewModel
    }
    /**
     * Last non-empty list from getAllNoteBooks; the search filter reads it, and it stays null
     * until the first non-empty load, so typing before then changes nothing.
     */
    private var notebooks: List<MyNoteBook>? = null

    companion object {
        fun newInstance(): NotebookListFragment = NotebookListFragment()
    }


    /**
     * Yes hands the notebook to deleteNotebook and Cancel only cancels, so no request is sent
     * unless the user confirms.
     */
    private fun showDeleteDialog(noteBook : MyNoteBook) {
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
        builder.setTitle("Delete")
        builder.setMessage("Do you want to delete notebook ${noteBook.noteBookname} ?")
        builder.setPositiveButton("Yes") { dialog: DialogInterface, which: Int -> deleteNotebook(noteBook, dialog, which) }
        builder.setNegativeButton("Cancel") { dialog: DialogInterface, which: Int -> cancelDialog(dialog, which) }
        builder.show()
    }

    private fun deleteNotebook(
        noteBook: MyNoteBook,
        dialog: DialogInterface,
        which: Int
    ) {
        // The fragment itself is the lifecycle owner here, so the observer lives until the
        // fragment is destroyed; the dialog is dismissed at once, without waiting for the result.
        viewModel.getNoteBookNotes(noteBook.noteBookId).observe(this) { r ->
            onNotebookDeleted(r)
        }
        dialog.dismiss()
    }

    /**
     * A Resource with data is unpacked by extractResponseData, and its status picks either a
     * success snackbar or the server's statusDescription; a Resource with only an error shows the
     * generic error message, and one with neither shows nothing.
     */
    private fun onNotebookDeleted(r: Resource<*>) {
        if (r.data != null) {
            val response: GeneralSuccessResponse = activity?.let { extractResponseData(it, r) } as GeneralSuccessResponse
            if (isSuccessStatus(response.status)) {
                activity?.showSnackbar(binding.coordinator,"Successfully deleted notebook!")
            } else{
                activity?.showSnackbar(binding.coordinator,response.response.statusDescription)
            }
        } else if (r.error != null) { // Error
            activity?.showSnackbar(binding.coordinator,requireActivity().getErrorMessage())
        }
    }


    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * Creating a notebook needs the network, so when offline the user gets a snackbar and no
     * dialog opens.
     */
    private fun onAddNotebookClicked(it: View) {
        if (!requireActivity().isNetworkConnected()) {
            requireActivity().showSnackbar(binding.coordinator,"Internet is required for creating a notebook")
            return
        }
        val inflater = layoutInflater
        val alertLayout: View = inflater.inflate(R.layout.custom_alert, null)
        val alert = AlertDialog.Builder(requireActivity()).setView(alertLayout).setCancelable(true).show()
        makeDialogBackgroundTransparent(alert)
        val btnCreate = alertLayout.findViewById<Button>(R.id.btnCreate)
        btnCreate.setOnClickListener {   onCreateConfirmed(alertLayout, alert, it)   }
    }

    /**
     * Sends the request only when the name is non-empty and not already known; on either failure
     * the dialog stays open with an error on the input layout.
     */
    private fun onCreateConfirmed(alertLayout: View, alert: AlertDialog, it: View) {
        activity?.hideKeyboard()
        if (alertLayout.findViewById<TextInputEditText>(R.id.et_name).text.toString() != "") {
            val newNotebook: String =
                (alertLayout.findViewById<TextInputEditText>(R.id.et_name).text.toString()).capitalize()
            // The existence check gets the fully upper-cased name, "MATH" in that example, so
            // names that differ only in case give the same key.
            if (viewModel.noteBookExists(newNotebook.toUpperCase(Locale.getDefault()))) {
                alertLayout.findViewById<TextInputLayout>(R.id.inputLayout).error = "Notebook name already exists!"
            } else {
                viewModel.searchNoteBooks(newNotebook).observe(viewLifecycleOwner) { r ->
                    onNotebookCreated(newNotebook, alert, r)
                }

            }

        } else {
            alertLayout.findViewById<TextInputLayout>(R.id.inputLayout).error = "Must not be empty"
        }

    }

    /**
     * On a successful status the server's myNoteBookId is passed with the name to
     * createNewNotebook, and only then is the dialog dismissed; a failed status leaves it open and
     * shows statusDescription as a toast.
     */
    private fun onNotebookCreated(newNotebook: String, alert: AlertDialog, r: Resource<*>) {
        if (r.data != null) {
            val book : NoteBook = activity?.let { extractResponseData(it, r) } as NoteBook
            if (isSuccessStatus(book.status)) {
                viewModel.createNewNotebook(
                    newNotebook,
                    book.response.data.myNoteBookId)
                activity?.showSnackbar(binding.coordinator,"Notebook $newNotebook created!")
                alert.dismiss()
              }else{
                activity?.showInfoToast(book.response.statusDescription)
            }
        } else if (r.error != null) { // Error
            activity?.showSnackbar(binding.coordinator,requireActivity().getErrorMessage())
        }
    }


    /**
     * Sets up the list, the add button and the search box, then starts observing the notebook
     * list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.addButton.setOnClickListener {
            onAddNotebookClicked(it)
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(mEdit: Editable) {
                val mediaTopTab = requireActivity().findViewById<TabLayout>(R.id.tabLayout)
                // Filtering applies only while the activity's tab layout has position 1 selected;
                // on any other tab, typing leaves the list as it is.
                when (mediaTopTab.getSelectedTabPosition()) {
                    1 -> {
                        val filteredModelList: List<MyNoteBook>? = notebooks?.filter {
                            // Case-insensitive substring match: "ma" keeps both "Math" and
                            // "Grammar", and an empty box matches every notebook, which restores
                            // the full list.
                            it.noteBookname.contains(mEdit.toString(), true)
                        }
                        // A search with no matches keeps the previous adapter, so the list shows
                        // the last non-empty result instead of going blank.
                        if (!filteredModelList.isNullOrEmpty()) {
                            val adapter = NotebookAdapter(requireContext(), filteredModelList.toMutableList(),
                                this@NotebookListFragment)
                            binding.recyclerView.adapter = adapter
                        }
                    }
                }

            }
        })

        viewModel.getAllNoteBooks().observe(viewLifecycleOwner) { r ->
            onNotebooksLoaded(r)
        }
    }

    /**
     * An empty list is ignored, so the recycler keeps what it showed before and notebooks keeps
     * the previous list.
     */
    private fun onNotebooksLoaded(r: List<MyNoteBook>) {
        if (r.isNotEmpty()) {
            Log.d("anae",r.size.toString())
            notebooks = r.toMutableList()
            val adapter = NotebookAdapter(requireActivity(), r.toMutableList(),
                this@NotebookListFragment)
            binding.recyclerView.adapter = adapter
            // The observer can fire many times; the count check adds the divider once instead of
            // stacking one per update.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFabBinding.inflate(inflater, container, false)
        bottomBinding = TabPagerBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * Callback for the ViewRangeListener passed to each NotebookAdapter built here; the view's tag
     * must hold a MyNoteBook or the cast throws, and clickID picks the action by which child view
     * was tapped.
     */
    override fun onViewChanged(view: View, position: Int, clickID: Int) {
         val item = view.tag as MyNoteBook
        when (clickID) {
            R.id.tv_name -> {
                // No extras are passed to the activity, so the chosen notebook travels through the
                // SharedValueHolder singleton, which is set before the start.
                SharedValueHolder.instance.value = item
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(requireActivity(), NotesInNoteBookActivity::class.java, emptyArray())
            }
            R.id.iv_edit -> {
                showEditDialog(item)
            }
            R.id.iv_delete -> {
                showDeleteDialog(item)
            }
        }
    }

    /**
     * Reuses the create dialog layout, filled with the current name and with its button
     * relabelled, so onEditConfirmed reads the same et_name and inputLayout views.
     */
    private fun showEditDialog(item: MyNoteBook) {
        val inflater = layoutInflater
        val alertLayout: View = inflater.inflate(R.layout.custom_alert, null)
        val threeSideRoundView = alertLayout.findViewById<TextInputEditText>(R.id.et_name)
        threeSideRoundView.setText(item.noteBookname)
        val alert = AlertDialog.Builder(requireActivity()).setView(alertLayout).setCancelable(true).show()

        makeDialogBackgroundTransparent(alert)
        val btnCreate = alertLayout.findViewById<Button>(R.id.btnCreate)
        btnCreate.text = "UPDATE"
        PushDownAnim.setPushDownAnimTo(btnCreate).setOnClickListener {
            onEditConfirmed(alertLayout, item, alert, it)
        }


    }

    /**
     * Uses the same validation as onCreateConfirmed; when it passes, the rename request is sent
     * and the dialog closes at once, before any result arrives.
     */
    private fun onEditConfirmed(
        alertLayout: View,
        item: MyNoteBook,
        alert: AlertDialog,
        it: View
    ) {
        if (alertLayout.findViewById<TextInputEditText>(R.id.et_name).text.toString() != "") {
            val newNotebook: String =
                (alertLayout.findViewById<TextInputEditText>(R.id.et_name).text.toString()).capitalize()
            if (viewModel.noteBookExists(newNotebook.toUpperCase(Locale.getDefault()))){
                alertLayout.findViewById<TextInputLayout>(R.id.inputLayout).error = "Notebook name already exists!"
            }
            else{
                viewModel.getNoteBookByName(newNotebook,item.noteBookId)
                    .observe(this) { r ->
                        onNotebookUpdated(r)
                    }
                alert.dismiss()
            }


        } else {
            alertLayout.findViewById<TextInputLayout>(R.id.inputLayout).error = "Must not be empty"
        }
    }

    /**
     * Same handling as onNotebookDeleted, differing only in the success message.
     */
    private fun onNotebookUpdated(r: Resource<*>) {
        if (r.data != null) {
            val response: GeneralSuccessResponse = activity?.let { extractResponseData(it, r) } as GeneralSuccessResponse
            if (isSuccessStatus(response.status)) {
                activity?.showSnackbar(binding.coordinator,"Notebook updated successfully!")
            } else{
                activity?.showSnackbar(binding.coordinator,response.response.statusDescription)
            }
        } else if (r.error != null) { // Error
            activity?.showSnackbar(binding.coordinator,requireActivity().getErrorMessage())
        }
    }
}
