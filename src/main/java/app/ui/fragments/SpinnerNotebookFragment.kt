/*
 * A fragment with a horizontal photo strip and a notebook spinner. Spinner callbacks keep
 * `selectedNoteBookId` current, and falling back to 1 when nothing is selected. `selectedItems` is
 * an ordered set of image strings. Clicking a strip item removes the entry at that position and
 * refreshes the adapter. Clicking an image view opens a full-screen preview of the path in its
 * tag. Activity results with request code 1 or 2 rebind the same adapter to the strip.
 * `pendingText` in the companion is shared by every instance for the life of the process.
 */
package app.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ImageAdapter
import app.core.ItemClickListener
import app.core.loadImage
import app.databinding.FragmentSpinnerNotebookBinding
import app.viewmodel.NotesViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import org.jetbrains.anko.AnkoLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 * Use the [SpinnerNotebookFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SpinnerNotebookFragment : Fragment(), AnkoLogger,
    AdapterView.OnItemSelectedListener, ItemClickListener, View.OnClickListener {

    /**
     * 0 until the spinner reports a selection; 1 after `onNothingSelected`.
     */
    private var selectedNoteBookId = 0

    private val viewModel: NotesViewModel by viewModel()
    /**
     * Insertion order is what lets `elementAt(position)` in `onItemClick2` pick an entry by index;
     * a repeated string is stored only once.
     */
    private var selectedItems = linkedSetOf<String>()
    private var adapter: ImageAdapter? = null
    private var _binding: FragmentSpinnerNotebookBinding? = null
    private val binding get() = _binding!!

    private fun showImagePreview(image: String) {

        // Uses a full-screen translucent theme with no title, and is cancelable so back or an
        // outside touch dismisses it.
        val nagDialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        nagDialog.setCancelable(true)
        nagDialog.setContentView(R.layout.preview_image)
        val ivPreview =  nagDialog.findViewById<ImageView>(R.id.iv_preview_image)
        ivPreview.loadImage(image, requireActivity())
        nagDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null parent makes the non-null cast throw, as does an item that is not a `MyNoteBook`.
        var notebook = parent?.getItemAtPosition(position) as MyNoteBook
        selectedNoteBookId = notebook.noteBookId
        Log.d("asda", selectedNoteBookId.toString())

    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
        selectedNoteBookId = 1
    }

    private fun initAdapter() {
        // Attaches whatever `adapter` holds now; `onActivityResult` repeats this assignment so the
        // strip rebinds.
        binding.rvPhotos.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAdapter()
        // Sets a horizontal, non-reversed layout manager on the strip after its adapter.
        LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false).also {
            binding.rvPhotos.layoutManager = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 needs RESULT_OK and non-null data, while request 2 needs only RESULT_OK; other
        // codes or results leave the strip as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null)  {

            // Update the item in the adapter.
            binding.rvPhotos.adapter = adapter
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK)  {

            binding.rvPhotos.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment; onActivityCreated and later callbacks read binding
        _binding = FragmentSpinnerNotebookBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onItemClick2(view: View, position: Int) {
        // The clicked view's tag must be a String, or the cast throws.
        val link = view.tag as String
        val positionLogTag = loggerTag
        if (Log.isLoggable(positionLogTag, Log.INFO)) {
            Log.i(positionLogTag, "Position clicked $position of $link")
        }
        val dataLogTag = loggerTag
        if (Log.isLoggable(dataLogTag, Log.INFO)) {
            // `elementAt` runs here only when INFO logging is on, but it runs in the removal below
            // in every case.
            Log.i(dataLogTag, "Data = ${selectedItems.elementAt(position)}")
        }
        // Throws if `position` is past the set's size; with {a, b, c}, position 1 removes b and
        // leaves {a, c}.
        selectedItems.remove(selectedItems.elementAt(position))
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Companion state, so one value is shared by all instances and survives any single
         * fragment.
         */
        private var pendingText: String? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         *
         * @return A new instance of fragment SpinnerNotebookFragment.
         */
        fun newInstance() = SpinnerNotebookFragment()

        fun setPendingText(text: String?) {
            this.pendingText = text
        }
    }

    override fun onClick(imageView: View) {

        // The view's tag must hold the image path as a String, which is passed to `loadImage` in
        // the preview.
        val path = imageView.tag as String
         showImagePreview(path)

    }
}
