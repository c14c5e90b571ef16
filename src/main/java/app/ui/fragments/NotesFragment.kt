/*
 * Lists the user's notes in a RecyclerView, filters them by title as the user types, and offers a
 * speed dial to start a text note or a drawing. The view model's noteBooks stream fills the cached
 * notes list that the search watcher filters, and both paths build a new adapter each time. The
 * binding is created in onCreateView, so the setup in onActivityCreated relies on it already
 * existing. Tapping a row hands the note to a shared holder and opens the viewer.
 */
package app.ui.fragments

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.adapters.NotesAdapter
import app.core.ItemClickListener
import app.core.SharedValueHolder
import app.databinding.SpeedDialListBinding
import app.viewmodel.NotesViewModel
import com.tordevik.child.models.pojo.mynotes.Notes
import com.tordevik.child.views.activities.AddNoteActivity
import com.tordevik.child.views.activities.PaintActivity
import com.tordevik.child.views.activities.ViewNotesActivity
import com.leinardi.android.speeddial.SpeedDialActionItem

class NotesFragment : Fragment(), ItemClickListener, org.jetbrains.anko.AnkoLogger {
    private var _binding: SpeedDialListBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: SpeedDialListBinding
        get() = _binding!!
    /**
     * Resolved through Koin on first use; it has no thread guard, and it is only read from
     * fragment lifecycle callbacks on the main thread.
     */
    private val viewModel: NotesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(NotesViewModel::class, null, null)
    }
    /**
     * Latest full list from the view model. It stays null until the first emission, so typing
     * before then sets a null adapter instead of filtering.
     */
    private var notes: List<Notes>? = null;

    companion object {
        fun newInstance(): NotesFragment = NotesFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.setHasFixedSize(true)// Recycler view has fixed size
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(mEdit: Editable) {
                // The match is on any part of the title, ignoring case: "math" finds "Math" and
                // "Maths". An empty query keeps all notes.
                val list = notes?.filter {
                    (it.title ?: "").contains(mEdit.toString(), ignoreCase = true)
                }
                var adapter: NotesAdapter? = null
                if (list != null) {
                    // activity!! throws if the fragment is detached when the text changes.
                    adapter = NotesAdapter(activity!!, list, this@NotesFragment)
                }
                binding.recyclerView.adapter = adapter
            }
        })

        // Each emission replaces the cached list and shows it in full, without applying the
        // current search text.
        viewModel
            .noteBooks
            .observe(viewLifecycleOwner) {
                notes = it
                val adapter: NotesAdapter = NotesAdapter(requireActivity(), it, this)
                binding.recyclerView.adapter = adapter
            }


        binding.speedDial.addActionItem(
            SpeedDialActionItem.Builder(R.id.czinnakle, R.drawable.ic_rate_review)
                .setFabBackgroundColor(resources.getColor(R.color.white))
                .setFabImageTintColor(resources.getColor(R.color.colorPrimary))
                .setLabel("Text Note")
                .create()
        )


        binding.speedDial.addActionItem(
            SpeedDialActionItem.Builder(R.id.house, R.drawable.ic_brush)
                .setLabel("Drawing")
                .setFabBackgroundColor(resources.getColor(R.color.white))
                .setFabImageTintColor(resources.getColor(R.color.colorPrimary))
                .create()
        )

        // The ids match those given to the two action items above, and any other id does nothing.
        binding.speedDial.setOnActionSelectedListener { m ->
            // Use when to determine which action item was selected.
            when (m.id) {
                R.id.czinnakle -> org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                    requireActivity(), AddNoteActivity::class.java, arrayOf()
                )
                R.id.house -> org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                    requireActivity(), PaintActivity::class.java, arrayOf()
                )
                else -> {
                }
            }
            // Returning false lets the speed dial close after a pick instead of staying open.
            false
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SpeedDialListBinding.inflate(inflater, container, false);
        return binding.root;
    }


    /**
     * The cast needs the clicked row's tag to be a Notes and throws otherwise. The note goes
     * through SharedValueHolder, not intent extras, because the viewer is started with none.
     */
    override fun onItemClick2(view: View, position: Int) {
        SharedValueHolder.instance.setValue(view.tag as Notes)
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(requireActivity(), ViewNotesActivity::class.java, arrayOf())
    }
}
