/*
 * Loads the note stored in SharedValueHolder into the form screen and lets the user edit its
 * title, description, notebook and images, change its sharing or delete it. The save footer
 * appears only while a change flag is set, and each flag compares the current input with the note
 * as it was loaded. onActivityCreated fills the views, loads the notebooks and existing images,
 * and wires all the click and text handlers. The save, delete and share actions each observe a
 * view-model call and act only when the response data is non-null and its status passes
 * isSuccessStatus. Images picked from the gallery come back through onActivityResult and are added
 * to the adapter and to the upload set.
 */
package app.ui.fragments

import app.R
import app.adapters.ImagesAdapter
import app.core.ItemClickListener
import app.core.FileDeleter
import app.core.SharedValueHolder
import app.core.AppUtils.createImagePart
import app.core.extractResponseData
import app.core.getFilePath as getUriFilePathAlt
import app.core.hideKeyboard
import app.core.AppUtils.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.loadImage
import app.core.showErrorToast
import app.core.createLoadingDialog as showLoadingDialog
import app.core.showSuccessToast
import app.core.AppUtils.showView
import app.databinding.FormScreenBinding
import app.viewmodel.NotesViewModel
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.mynotes.ImagesList
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import com.tordevik.child.models.pojo.mynotes.Notes
import com.tordevik.child.models.pojo.mynotes.notebook_delete_response.GeneralSuccessResponse
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteSyncResponse
import com.tordevik.child.views.activities.MyNotesActivity
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MultipartBody
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.alert
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment serves as the ImagesAdapter's item-click and click listener and as the notebook
 * spinner's selection listener, so those callbacks all land in the methods below.
 */
class ViewNoteFragment : Fragment(), AnkoLogger, ItemClickListener,
    AdapterView.OnItemSelectedListener,
    View.OnClickListener {

    private val viewModel: NotesViewModel by viewModel()

    /**
     * The backing field is set only between onCreateView and onDestroyView, so reading binding
     * outside that window throws a NullPointerException.
     */
    private var _binding: FormScreenBinding? = null
    private val binding get() = _binding!!
    /**
     * Seeded from the note in onActivityCreated and changed only after a successful share request;
     * save unwraps it with !!, so it must not become null.
     */
    private var sharingLevel: Boolean? = false
    /**
     * Most code reads this with !!, so everything after the first line of onActivityCreated
     * depends on SharedValueHolder holding a Notes value.
     */
    private var note: Notes? = null
    /**
     * These four flags feed updateSaveButtonVisibility, and each is true only while its field
     * differs from the loaded note.
     */
    private var imagesChanged: Boolean = false
    private var descriptionChanged: Boolean = false
    private var titleChanged: Boolean = false
    /**
     * Updated by the spinner listener and passed to both addNote and updateNote, so the saved
     * notebook is whatever the spinner last reported.
     */
    private var selectedNoteBookId: Int = 0

    /**
     * The notebook the note had when opened, which onItemSelected compares against to decide
     * noteBookChanged.
     */
    private var previousNoteBookId: Int = 0

    private var imageCount = 0
    /**
     * Only paths picked in this session go here; images already loaded from storage are added to
     * the adapter but not to this set. Being a set, it keeps one copy of a path picked twice.
     */
    private var selectedImagePaths = mutableSetOf<String>()
    private var imagesAdapter: ImagesAdapter? = null
    private var noteBookChanged: Boolean = false
    /**
     * Kept as a field so the nested notebook observer in onActivityCreated can look up the stored
     * notebook's position.
     */
    private var noteBookAdapter: ArrayAdapter<MyNoteBook>? = null


    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and outlasts a recreated
         * fragment. onActivityResult reads it with !! for request code 2, so it must hold a path
         * before a camera result arrives.
         */
        private var pendingCameraImage: String? = null
    }

    /**
     * When nothing has changed the footer is hidden but the leading icon is left as it was.
     * Example: title edited, then reverted, turns titleChanged false and hides the footer if the
     * other three flags are false.
     */
    private fun updateSaveButtonVisibility() {
        val anyChanged = imagesChanged
                || noteBookChanged
                || titleChanged
                || descriptionChanged

        if (anyChanged) {
            showView(binding.footerLayout)
            val i = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_save_new_24dp)
            binding.leadingIcon.setImageDrawable(i)
        } else {
            hideView(binding.footerLayout)
        }
    }

    /**
     * Canvas images are removed through getNoteById and deleteNote and expect a NoteSyncResponse;
     * plain images use getSyncedNotes and expect a GeneralSuccessResponse. Either way, on success
     * the local files and the adapter entry are removed; on failure the server's status
     * description is shown.
     */
    private fun deleteImage(item: ImagesList, imageId: Int) {
        when (item.isCanvas) {
            true -> {
                val db = viewModel.getNoteById(imageId)
                db.observe(this) {
                    val data = activity?.extractResponseData(it)
                    // The null check is on the raw value, while the cast is on the extracted data.
                    if (it.data != null) {
                        val resp = data as NoteSyncResponse
                        if (isSuccessStatus(resp.status)) {
                            viewModel.deleteNote(imageId)
                            FileDeleter.INSTANCE.deleteFiles(item.imageName)
                            imagesAdapter!!.removeImage(item)
                            activity?.showSuccessToast("Canvas deleted successfully")
                        } else {
                            activity?.showErrorToast(resp.response.statusDescription)
                        }
                    }
                }

                requireContext().startActivity<MyNotesActivity>()
            }
            false -> {
                val dd = viewModel.getSyncedNotes(imageId)
                dd.observe(this) {
                    val data = activity?.extractResponseData(it)
                    if (it.data != null) {
                        val resp = data as GeneralSuccessResponse
                        if (isSuccessStatus(resp.status)) {
                            activity?.showSuccessToast("Deleted image successfully!")
                            FileDeleter.INSTANCE.deleteFiles(item.imageName)
                            imagesAdapter!!.removeImage(item)
                        } else {
                            activity?.showErrorToast(resp.response.statusDescription)
                        }
                    }
                }
            }
        }
    }

    /**
     * The translucent full-screen theme makes the image fill the screen, and setCancelable(true)
     * lets the back key close it.
     */
    private fun showImagePreview(image: String) {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.image_preview)
        val ivPreview = dialog.findViewById<ImageView>(R.id.imageView24)

        ivPreview.loadImage(image, requireActivity())

        // Showing the dialog
        dialog.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if SharedValueHolder holds anything other than a Notes, and the !! below
        // throws if the note has no notebook id.
        note = SharedValueHolder.instance.value as Notes
        binding.categorySpinner.onItemSelectedListener = this
        Log.d("ViewNoteFragment", "onActivityCreated: dwdwdw")
        info { "This is the page" }
        previousNoteBookId = note?.noteBookForeignId!!
        info { "iddddd -> ${note?.noteBookForeignId!!}" }
        // Each notebook emission builds a fresh adapter, then looks up the note's own notebook and
        // selects it. Setting the adapter and calling setSelection both trigger onItemSelected. So
        // if the spinner first reports position 0 with another notebook, noteBookChanged turns
        // true, and it turns false again once the note's notebook is selected.
        viewModel.getAllNoteBooks().observe(viewLifecycleOwner) { notebooks: List<MyNoteBook>? ->
            val noteBookAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_item, notebooks!!)
            noteBookAdapter.setDropDownViewResource(R.layout.spinner_item)
            this.noteBookAdapter = noteBookAdapter
            binding.categorySpinner.adapter = noteBookAdapter
            viewModel.getNoteBookById(note?.noteBookForeignId!!).observe(viewLifecycleOwner) { s->
                if (s!=null) {
                    // The ?: 0 fallback applies only when the adapter field is null; otherwise the
                    // position from getPosition is used as returned.
                    binding.categorySpinner.setSelection(this@ViewNoteFragment.noteBookAdapter?.getPosition(s) ?:0)
                }
            }
        }
        binding.sectionLayout.setOnClickListener { openImagePicker() }
        // Canvas notes have no text description, so the description field is hidden for them.
        if (note!!.isCanvas)
            binding.editText.visibility = View.GONE

        // The trailing icon shows the current sharing state, and updateSharingLevel swaps the same
        // two drawables after a successful request.
        sharingLevel=  note!!.sharingLevel;
        info {"Shared level is = ${sharingLevel.toString()}"}
        if(sharingLevel==true){
            binding.trailingIcon.setImageResource(R.drawable.ic_baseline_sharearrow);
        }
        else{
            binding.trailingIcon.setImageResource(R.drawable.ic_baseline_share)
        }

        // The text is set before the TextWatchers are added further down, so loading the note does
        // not mark the title or description as changed.
        binding.inputEditText.setText(note?.title)
        binding.editText.setText(note?.description ?: "")

        // A canvas is shown as a single image in imageView with the picker section hidden; other
        // notes list their images in a horizontal RecyclerView.
        if (note!!.isCanvas) {
            showView(binding.imageView)
            hideView(binding.sectionLayout)
        } else {
            val m = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
            binding.recyclerView.layoutManager = m
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.itemAnimator = null
        }

        setupImagesList()
        // Scrolling clears focus from both inputs, so an edit field does not stay focused while
        // the user scrolls.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                binding.inputEditText.clearFocus()
                binding.editText.clearFocus()
            }

        )
        // Turning sharing on asks for confirmation first, while turning it off sends the request
        // at once. A null sharingLevel does not equal false, so it takes the else branch and sends
        // false.
        binding.actionLayout.setOnClickListener {
            if (sharingLevel == false) {
                val builder = AlertDialog.Builder(activity, R.style.AppTheme_popup_dialog)
                builder.setTitle("Privacy")
                builder.setMessage("Share with Friends?")
                // add a button
                builder.setPositiveButton("Yes") { dialog, _ ->
                    updateSharingLevel(note?.serverId!!, true)
                    dialog.dismiss()
                }
                builder.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.cancel()
                }
                // create and show the alert dialog
                builder.show()
            } else {
                updateSharingLevel(note?.serverId!!, false)
            }
        }
        // After a confirmed delete, the note is removed locally and the activity closes only when
        // the server reports success.
        binding.contentLayout.setOnClickListener {
            val builder = AlertDialog.Builder(activity, R.style.AppTheme_popup_dialog)
            builder.setTitle("Delete")
            builder.setMessage("Do You Want To Delete?")
            // add a button
            builder.setPositiveButton("Yes") { dialog, _ ->
                val db = viewModel.getNoteById(note!!.id)
                db.observe(viewLifecycleOwner) {
                    val data = activity?.extractResponseData(it)
                    if (it.data != null) {
                        val resp = data as NoteSyncResponse
                        if (isSuccessStatus(resp.status)) {
                            viewModel.deleteNote(note?.id!!)
                            requireActivity().finish()
                        } else {
                            activity?.showErrorToast(resp.response.statusDescription)
                        }
                    }
                }
                dialog.dismiss()
            }
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
            }
            // create and show the alert dialog
            builder.show()
        }
        // The checks run in order and stop at the first failure. Example: the title "Trip" is not
        // empty but has 4 characters, so it gets the 5-character error and nothing is sent. A
        // canvas note may be saved with an empty description.
        binding.footerLayout.setOnClickListener {
            activity?.hideKeyboard()

            if (binding.inputEditText.text.toString().isEmpty()) {
                binding.inputLayout.error = "Title cannot be empty!"
                return@setOnClickListener
            } else if (binding.inputEditText.text.toString().length < 5) {
                binding.inputLayout.error = "Title should be of 5 characters minimum!"
                return@setOnClickListener
            } else if (!note!!.isCanvas && binding.editText.text.toString().isEmpty()) {
                binding.editText.error = "Note cannot be empty!"
                return@setOnClickListener
            }

            // The same timestamp is sent to the server and written locally by updateNote, so both
            // copies carry the same value.
            val l = System.currentTimeMillis()
            val dd = activity?.showLoadingDialog()
            dd?.show()
            val list: MutableList<MultipartBody.Part?> = arrayListOf()
            // Each newly picked path becomes one multipart part under the field name "images";
            // images already on the server are not sent again.
            for (item in selectedImagePaths) {
                val data2 = createImagePart(requireActivity(), "images", item)
                list.add(data2)
            }
            val db = viewModel.addNote(
                note!!.id,
                binding.inputEditText.text.toString(),
                binding.editText.text.toString(),
                sharingLevel!!,
                selectedNoteBookId,
                note!!.serverId,
                l,
                list,
            )
            // The loading dialog is dismissed on every emission. On success the local note's
            // images are cleared, the note is rewritten, and the picked paths are stored together
            // with the server's returned noteImage data before the activity finishes.
            db.observe(viewLifecycleOwner) {
                dd?.dismiss()
                val data = activity?.extractResponseData(it)
                if (it.data != null) {
                    val resp = data as NoteSyncResponse
                    if (isSuccessStatus(resp.status)) {
                        viewModel.deleteNotes(note!!.id)
                        viewModel.updateNote(
                            note!!.id,
                            binding.inputEditText.text.toString(),
                            binding.editText.text.toString(),
                            sharingLevel!!,
                            selectedNoteBookId,
                            l
                        )
                        viewModel.insertNoteImages(
                            note!!,
                            selectedImagePaths.toList(),
                            resp.response.data.noteImage
                        )
                        requireActivity().finish()
                    } else {
                        activity?.showErrorToast(resp.response.statusDescription)
                    }
                }
            }
        }
        // This watcher shows the length error while the user types; the second title watcher below
        // tracks titleChanged on its own.
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (binding.inputEditText.text.toString().length < 5) {
                    binding.inputLayout.error = "title must contain atleast 5 characters!"
                } else
                    binding.inputLayout.error = null
            }
        })
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A count of 0 means the edit added no characters, such as a deletion, and then
                // the leading icon is set to the grey share drawable.
                if (count == 0){
                    binding.leadingIcon.setImageDrawable(ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.ic_baseline_share_24_grey
                    ))}
            }

            override fun afterTextChanged(editable: Editable?) {
                // An empty description never counts as a change, even when the stored one was not
                // empty, and a null stored description compares as "". Example: stored "milk",
                // typed "milk" gives false, and typed "milk2" gives true.
                descriptionChanged = editable != null && editable.isNotEmpty() && (editable.toString() != (note?.description ?: ""))
                updateSaveButtonVisibility()
            }
        })
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 0){
                    binding.leadingIcon.setImageDrawable(ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.ic_baseline_share_24_grey
                    ))}
            }


            override fun afterTextChanged(editable: Editable?) {
                // This throws if the loaded note's title is null. As with the description,
                // clearing the field leaves titleChanged false.
                titleChanged = editable != null && editable.isNotEmpty() && (editable.toString() != note?.title!!)
                updateSaveButtonVisibility()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the gallery pick from openImagePicker and needs a non-null Intent;
        // request code 2 uses pendingCameraImage instead of the Intent. Other codes, and cancelled
        // results, are ignored.
        when {
            // Gallery selection
            requestCode == 1 && resultCode == Activity.RESULT_OK && data != null -> {
                val filePath = requireActivity().getUriFilePathAlt(data.data)
                // The path enters both the upload set and the adapter, and imagesChanged makes the
                // save footer appear.
                selectedImagePaths.add(filePath)
                imagesAdapter?.addImage(
                    ImagesList(
                        filePath,
                        0,
                        null,
                        false,
                        false,
                        false,
                        0,
                        null
                    )
                )
                imagesChanged = true
                updateSaveButtonVisibility()
            }

            // Camera capture
            requestCode == 2 && resultCode == Activity.RESULT_OK -> {
                selectedImagePaths.add(pendingCameraImage!!)
                imagesAdapter?.addImage(
                    ImagesList(
                        pendingCameraImage!!,
                        0,
                        null,
                        false,
                        false,
                        false,
                        0,
                        null
                    )
                )
                imagesChanged = true
                updateSaveButtonVisibility()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The clicked view's tag must be an ImagesList. An entry with no serverId is removed locally
     * with no request, and imagesChanged is cleared only once no picked path remains. Example:
     * with two picked images, removing one keeps the footer visible. Entries with a serverId are
     * deleted through deleteImage after confirmation.
     */
    override fun onItemClick2(view: View, position: Int) {
        val dd = view.tag as ImagesList
        val imageId = dd.imageid
        if (dd.serverId == null) {
            imagesAdapter!!.removeImage(dd)
            selectedImagePaths.remove(dd.imageName)
            if (selectedImagePaths.isEmpty()){
                imagesChanged = false
                updateSaveButtonVisibility()
            }
        } else {
            activity?.alert("Sure you want to delete?", "Delete") {
                positiveButton(android.R.string.yes) { deleteImage(dd, imageId) }
                negativeButton(android.R.string.no) { it.dismiss() }
            }?.show()
        }
    }

    /**
     * The adapter starts empty, with this fragment as both of its listeners. Observers are removed
     * after the first emission, so only the first stored image list is applied. For a canvas only
     * the first image is shown, and imageCount is set only for non-canvas notes.
     */
    private fun setupImagesList() {
        imagesAdapter = ImagesAdapter(requireActivity(), ArrayList<ImagesList>(), this, this)
        binding.recyclerView.adapter = imagesAdapter
        binding.recyclerView.setHasFixedSize(false)

        info { "inside populate" }
        val db = viewModel.getNoteImages(note!!.id)

        db.observe(viewLifecycleOwner) {
            info { "imageList size =${it.size}" }
            if (it.isNotEmpty()) {
                if (note!!.isCanvas) {
                    info { "img->${it[0].imageName}" }
                    binding.imageView.loadImage(it[0].imageName, requireActivity())
                } else {
                    info { "Adding images" }
                    imagesAdapter?.addImages(it.toMutableList())
                    imageCount = it.size
                }
            }
            db.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * The tapped view's tag must be an ImagesList, and its imageName is opened in the full-screen
     * preview.
     */
    override fun onClick(imageView: View) {
        val img = imageView.tag as ImagesList
        showImagePreview(img.imageName)
    }
    private fun openImagePicker() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .apply {
                this.type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        // request code 1 marks a gallery pick in onActivityResult
        startActivityForResult(photoPickerIntent, 1)

    }

    /*
     * Spinner Item Click Listener
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // On selecting a spinner item
        val item = parent?.getItemAtPosition(position) as MyNoteBook
        // The cast expects the spinner adapter to hold MyNoteBook items. Selecting the notebook
        // the note was opened with clears noteBookChanged, and any other notebook sets it.
        selectedNoteBookId = item.noteBookId

        info { "idddd notebookid = $selectedNoteBookId" }
        if (previousNoteBookId != selectedNoteBookId){
            noteBookChanged = true
            updateSaveButtonVisibility()
        }
        else{
            noteBookChanged = false
            updateSaveButtonVisibility()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // This sets notebook id 1 without changing noteBookChanged, so the footer's state stays as
        // it was.
        selectedNoteBookId = 1
    }

    /**
     * The local state, icon and updateNoteBookSync change only after a success status, so a failed
     * request leaves the old sharing level. status is unwrapped with !!, and a missing response
     * description falls back to a fixed message.
     */
    private fun updateSharingLevel(serverId: String, share: Boolean) {
        val db = viewModel.getNotesByServerId(serverId, share)
        db.observe(viewLifecycleOwner, {
            if (it.data != null) {
                val data = activity?.extractResponseData(it)
                val resp = data as BasePojo
                if (isSuccessStatus(resp.status!!)) {
                    sharingLevel = share
                    if(share){
                        binding.trailingIcon.setImageResource(R.drawable.ic_baseline_sharearrow);
                    }
                    else{
                        binding.trailingIcon.setImageResource(R.drawable.ic_baseline_share);
                    }
                    viewModel.updateNoteBookSync(share, serverId)
                } else {
                    activity?.showErrorToast(resp.response?.statusDescription ?: "Error response")
                }
            }
        })
    }


}
