/*
 * Shows the notes of one notebook as a list that filters as the user types. When the view is set
 * up, the notebook comes from `noteBook` or, the first time, from `SharedValueHolder`. Its name
 * fills the title, and its id drives two `NotesViewModel` queries observed for the view's
 * lifetime. Each notes delivery is saved in `notes` and shown through a new `NotesAdapter`. Typing
 * refilters that saved list. Clicking a note puts it into `SharedValueHolder` and opens
 * `ViewNotesActivity`.
 */
package app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.NotesAdapter
import app.core.ItemClickListener
import app.core.SharedValueHolder
import app.databinding.SearchListBinding
import app.viewmodel.NotesViewModel
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import com.tordevik.child.models.pojo.mynotes.Notes
import com.tordevik.child.views.activities.ViewNotesActivity
import org.jetbrains.anko.AnkoLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jetbrains.anko.internals.AnkoInternals

class NotebookNotesFragment : Fragment(), ItemClickListener, AnkoLogger {


    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; reading `binding` outside that window
     * throws.
     */
    private var _binding: SearchListBinding? = null
    private val binding get() = _binding!!
    private val viewModel: NotesViewModel by viewModel()
    /**
     * Latest list from `getNotesByFolder`; null until the first delivery, and then typing sets a
     * null adapter, which empties the list.
     */
    private var notes: List<Notes>? = null
    /**
     * Notebook read from SharedValueHolder when the view was first set up, kept for later views.
     */
    private var noteBook: MyNoteBook? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // `loggerTag` comes from `AnkoLogger`; the message is written only when INFO is
                // loggable for that tag.
                val logTag = loggerTag
                if (Log.isLoggable(logTag, Log.INFO)) {
                    Log.i(logTag, "after khhsadas")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                /* Do nothing */
            }

            override fun afterTextChanged(mEdit: Editable) {

                // Show only the notes whose title contains the typed text
                val adapter =
                    notes?.filter { it.title.contains(mEdit.toString(), true) }?.let {
                        NotesAdapter(
                            activity!!,
                            it,
                            this@NotebookNotesFragment
                        )
                    }
                binding.recyclerView.adapter = adapter
            }

        })
        // SharedValueHolder must hold a MyNoteBook the first time here or the cast throws. onItemClick2
        // replaces the value with a Notes, so the notebook is kept in noteBook.
        val value: MyNoteBook = noteBook ?: SharedValueHolder.instance.value as MyNoteBook
        noteBook = value
        val id = value.noteBookId
        binding. titleText.text = value.noteBookname

        viewModel.getNoteBookById(id).observe(viewLifecycleOwner){
            val deletable = it!!.deletable
        }
        val layoutManager = LinearLayoutManager(requireActivity())
        val notebookNotesRecycleView = binding.recyclerView
        notebookNotesRecycleView.apply {
            this.layoutManager = layoutManager

            //Optimization
            setHasFixedSize(true)
        }

        // Observers are tied to `viewLifecycleOwner`, so they stop at `onDestroyView` before
        // `_binding` is cleared.
        viewModel.getNotesByFolder(id).observe(viewLifecycleOwner){
            notes = it
            // Throws if null is delivered. Each delivery installs a fresh adapter filtered by the
            // current search text.
            val query = binding.editText.text.toString()
            notebookNotesRecycleView.adapter = NotesAdapter(requireActivity(), it!!.filter { n -> n.title.contains(query, true) }, this)
            // Add the divider only once, the list may be delivered again
            if (notebookNotesRecycleView.itemDecorationCount == 0) {
                notebookNotesRecycleView.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Adds an item with group 0, id 1 and order 0 to the options menu.
        menu.add(0, 1, 0, "Delete NoteBook")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onItemClick2(view: View, position: Int) {
        // The row's tag must hold a `Notes`; any other tag makes the cast throw.
        val note =  view.tag as Notes
        // Overwrites the shared value that `onActivityCreated` reads, which is why the notebook is
        // also kept in `noteBook`.
        SharedValueHolder.instance.setValue(note)
        AnkoInternals.internalStartActivity(requireActivity(), ViewNotesActivity::class.java, emptyArray())
    }

    companion object
}
