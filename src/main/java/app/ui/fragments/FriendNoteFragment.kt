/*
 * Shows a friend's shared note (title, description and an image grid) and lets the user copy it
 * into one of their own notebooks. The action button opens a dialog whose spinner is filled from
 * the notes view model, and the selection callbacks store the chosen notebook's ids in fields. The
 * copy button checks the title, asks the server to create the copy, and on a success status queues
 * each image for download and saves the local note with the planned file paths. A Fetch instance
 * is built in onCreateView and closed in onDestroyView, and its listener tracks added and
 * completed downloads as pending records.
 */
package app.ui.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.adapters.NotesImageAdapter
import app.core.AppUtils
import app.core.AppUtils.extractResponseData
import app.core.AppUtils.isSuccessStatus
import app.core.AppUtils.showErrorToast
import app.core.AppUtils.showInfoToast
import app.core.AppUtils.showSuccessToast
import app.core.FetchProvider
import app.databinding.ListScreenBinding
import app.download.pending.PendingNotesImage
import app.viewmodel.FriendNotesViewModel
import app.viewmodel.NotesViewModel
import app.viewmodel.PendingDownloadsViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.friendnotes.FriendNote
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import com.tordevik.child.models.pojo.mynotes.Notes
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteSyncResponse
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import org.jetbrains.anko.AnkoLogger
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

/**
 * Serves as its own click listener for image thumbnails, since it is passed to NotesImageAdapter,
 * and as the selection listener for the copy dialog's notebook spinner.
 */
class FriendNoteFragment : Fragment(), View.OnClickListener, AdapterView.OnItemSelectedListener, AnkoLogger {

    private var _binding: ListScreenBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned from the "note" argument in onCreateView, and every later use depends on that
     * having run.
     */
    private lateinit var note: FriendNote
    /**
     * Written by the spinner callbacks and copied into the new Notes object when a copy is saved.
     */
    private var selectedNoteBookId: Int = 0
    /**
     * Stays null until a notebook is selected, and saveNoteCopy refuses to send a copy request
     * while it is null.
     */
    private var selectedNoteBookServId: String? = null
    /**
     * Absolute paths planned by the latest downloadNoteImages call, in image order, and handed to
     * saveNoteWithImages. Each download batch replaces it with a fresh list.
     */
    private var imageList = mutableListOf<String>()

    // NEW NOTES INSTANCE
    private var pendingNotes: Notes? = null

    /**
     * Resolved through Koin on first use. NONE skips lazy locking, so these properties assume
     * access from a single thread.
     */
    private val downloadViewModel: PendingDownloadsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(PendingDownloadsViewModel::class, null, null)
    }
    private val syncViewModel: NotesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(NotesViewModel::class, null, null)
    }

    private val repository: FriendNotesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(FriendNotesViewModel::class, null, null)
    }

    /**
     * lateinit because the configuration's notification provider refers to this property before it
     * is assigned.
     */
    private lateinit var fetchInstance: Fetch

    companion object Factory {
        fun create(): FriendNoteFragment = FriendNoteFragment()
    }

    /**
     * Requests enqueued by this fragment. Each one is removed when its download completes, and an
     * empty list is taken as the end of a batch.
     */
    private val pendingRequests = mutableListOf<Request>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = ListScreenBinding.inflate(inflater, container, false)
        val view = binding.root

        // NOTE::INITIALIZE THE FETCH INSTANCE
        val fetchConfiguration = FetchConfiguration.Builder(requireActivity())
                .setDownloadConcurrentLimit(1)
                .setNotificationManager(object : FetchProvider(requireActivity()) {
                    // Returns this fragment's own instance, read lazily, so the notification
                    // manager acts on the same Fetch. That instance is assigned just below, before
                    // any download can start.
                    override fun getFetchInstanceForNamespace(namespace: String): Fetch = fetchInstance
                })
                .build()

        // Builds a separate instance for each created view, which is why onDestroyView closes it.
        fetchInstance = Fetch.Impl.getInstance(fetchConfiguration)
        fetchInstance.addListener(fetchListener)

        // Throws IllegalStateException if the fragment was created without arguments, for example
        // through create() alone.
        val bundle = requireArguments()

        // Throws if the "note" key is missing or holds another type.
        note = bundle.getSerializable("note") as FriendNote

        binding.subtitleText.text = note.title
        // A null description is shown as an empty string.
        binding.titleText.text = note.description ?: ""

        // The image grid is set up only when the note has an image list. Taps on its items arrive
        // in onClick.
        note.myNotesImage?.let {
            binding.recyclerView.let {
                it.setHasFixedSize(true)
                it.isFocusable = false
                it.adapter = NotesImageAdapter(note.myNotesImage!!, this)
            }
        }

        return view
    }


    /**
     * Initialised when the fragment is constructed, before onCreateView runs, so it is non-null
     * when it is registered there.
     */
    private val fetchListener = object : FetchListener {
        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
            // Reset on every started download, which lets the "all finished" log fire again for a
            // later batch.
            finishedCount = 0
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            logInfo { "Error -> ${error.throwable?.message}" }
        }

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {

        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            logInfo { "ETA -> $etaInMilliSeconds" }
        }

        // Stores the download id, target file and source URL as a pending image record. A failure
        // in the view model is shown as a toast only while an activity is attached.
        override fun onAdded(download: Download) {
            logInfo { "Added ${download.file}" }
            try {
                downloadViewModel.addPendingDownload(
                    PendingNotesImage(
                        download.id,
                        download.file,
                        download.request.url,
                        true
                    )
                )
            } catch (e: Exception) {
                activity?.let {
                    showErrorToast(
                        it,
                        e.message ?: "On Added error"
                    )
                }
                e.printStackTrace()
            }
        }

        override fun onCancelled(download: Download) {

        }

        override fun onWaitingNetwork(download: Download) {

        }

        override fun onDeleted(download: Download) {

        }

        override fun onPaused(download: Download) {

        }

        override fun onRemoved(download: Download) {

        }

        override fun onResumed(download: Download) {

        }

        // Example: three images are queued, so the list holds three requests. The third completion
        // empties it while finishedCount is 0, so the finish is logged and the count becomes 1. A
        // further completion with no new start then logs nothing.
        override fun onCompleted(download: Download) {
            pendingRequests.remove(download.request)
            try {
                downloadViewModel.removePendingDownload(download.id)
                logInfo { "Download url = ${download.request.url} && download loc = ${download.file}" }
                if (pendingRequests.isEmpty() && finishedCount == 0) {
                    logInfo { "All downloads finished" }
                    finishedCount++
                }

            } catch (e : Exception) {
                activity?.let {
                    showErrorToast(it, e.message ?: "Sorry try again later..")
                }
            }
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {

        }
    }


    /**
     * Acts as a guard so the end of a batch is logged once. It is reset by onStarted.
     */
    var finishedCount = 0

    /**
     * The binding already exists here because onCreateView has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.actionButton.setOnClickListener {
            showCopyDialog(note)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before close, so no callbacks reach this fragment after its view
        // is gone.
        fetchInstance.removeListener(fetchListener)
        fetchInstance.close()
    }

    override fun onClick(imgView: View) {
        // Throws if the tapped view's tag is not a String. The tag is used as the image address.
        val url = imgView.tag as String
        showImagePreview(url)
    }

    /**
     * IMAGE PREVIEW
     */
    private fun showImagePreview(image: String) {

        // A full-screen translucent dialog that shows the tapped image.
        val mBuilder = Dialog(
            requireActivity(),
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
        mBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBuilder.setCancelable(true)
        mBuilder.setContentView(R.layout.image_preview_dialog)
        val ivImage = mBuilder.findViewById<View>(R.id.ivPreview) as ImageView

        AppUtils.loadImage(ivImage, image, requireActivity())
        mBuilder.show()
    }

    /**
     * Builds the copy dialog. The title field is prefilled and the spinner is filled
     * asynchronously, and the copy button routes to onCopyConfirmed together with the dialog so
     * that it can be dismissed.
     */
    private fun showCopyDialog(friendNote: FriendNote) {
        val view = layoutInflater.inflate(R.layout.fragment_notes_create_dialog, null)
        val dialog = AlertDialog.Builder(requireActivity())
                .setView(view)
                .setCancelable(true)
                .show()

        // A transparent window background lets the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val spinner = view.findViewById<Spinner>(R.id.listSpinner)
        // Set before the adapter arrives. Android reports the spinner's initial selection once an
        // adapter is set, so the first notebook becomes the selection without user action.
        spinner.onItemSelectedListener = this

        // Observed on the view lifecycle. Every emission rebuilds the spinner adapter, and a null
        // list throws.
        syncViewModel.getAllNotes()
            .observe(viewLifecycleOwner,
                Observer<List<MyNoteBook>> {
                    populateNoteBooks(view, it!!)
                })

        view.findViewById<TextView>(R.id.titleName).let {
            // The user may edit this prefilled title before copying.
            it.text = friendNote.title

        }


        // Adds a press animation to the copy button while keeping the click handler.
        PushDownAnim.setPushDownAnimTo(view.findViewById(R.id.dialogCopy))
            .setOnClickListener{
                onCopyConfirmed(view, friendNote, dialog, it)
            }
    }

    private fun populateNoteBooks(view: View, noteBooks: List<MyNoteBook>) {
        // ArrayAdapter displays each notebook using its toString.
        val spinnerAdapter = ArrayAdapter<MyNoteBook>(
            requireActivity(),
            R.layout.support_simple_spinner_dropdown_item,
            noteBooks
        )

        view.findViewById<Spinner>(R.id.listSpinner)
            .let {
                it.adapter = spinnerAdapter
            }
    }

    /**
     * Copy button clicked
     */
    private fun onCopyConfirmed(view: View, friendNote: FriendNote, dialog: AlertDialog, it: View?) {
        val title = view.findViewById<TextView>(R.id.titleName)
            .let {
                it.text.toString()
            }

        // A title made only of spaces counts as blank. In that case the field shows an error and
        // the dialog stays open.
        if (title.isNotBlank()) {

            activity?.let {
                showInfoToast(it, "Please wait.. Downloading note")
            }

            // CALL TO CREATE NOTE
            saveNoteCopy(friendNote, title)
            // Dismissed straight away. The server result arrives through a LiveData observer bound
            // to the fragment's view, not to the dialog.
            dialog.dismiss()

        } else {
            view.findViewById<TextView>(R.id.titleName)
                .let {
                    it.error = "title cannot be empty"
                }
        }

    }

    /**
     * Save the copy of the friend note
     */
    private fun saveNoteCopy(
        friendNote: FriendNote,
        title: String
    ) {
        // A missing description becomes an empty string, as on screen.
        var description = friendNote.description ?: ""

        // Built before the notebook check and reused in the success branch below. It carries the
        // friend note's id, saved time, canvas flag and the current spinner selection.
        pendingNotes = Notes(
            title,
            description,
            friendNote.savedTime,
            true,
            true,
            friendNote.isCanvas,
            friendNote.id,
            false,
            selectedNoteBookId,
            selectedNoteBookServId,
            false
        )


        // With no notebook selected, a toast is shown and no request is sent.
        val noteBookServId = selectedNoteBookServId ?: run {
            activity?.let {
                showErrorToast(it, "Please select a notebook")
            }
            return
        }

        // Asks the server to copy the friend note into the chosen notebook under the entered
        // title.
        repository.createFriendNote(friendNote.id, noteBookServId, title)
            .observe(
                viewLifecycleOwner,
                Observer { response ->
                    // SYNCED
                    if (response.data != null) {

                        // The wrapped response is converted into a NoteSyncResponse using the
                        // activity.
                        val responseBody = activity?.let { extractResponseData(it, response) }
                                as NoteSyncResponse

                        // On success the images are queued first, because downloadNoteImages fills
                        // imageList synchronously. The save below then receives the new local
                        // paths while the files are still downloading.
                        if (isSuccessStatus(responseBody.status)) {

                            showSuccessToast(requireActivity(), "Successfully copied")
                            // SUCCESS CALLBACK
                            downloadNoteImages(friendNote)

                            logInfo { "imageList size = ${imageList.size}" }

                            // The server's new note id and its image data are saved together with
                            // the local paths.
                            val data = responseBody.response.data
                            syncViewModel.saveNoteWithImages(
                                pendingNotes!!,
                                data.myNoteId,
                                imageList,
                                data.noteImage
                            )

                        } else {
                            activity?.let {
                                // A non-success status is shown as an info toast with the server's
                                // status description.
                                showInfoToast(it, responseBody.response.statusDescription)
                            }
                        }
                    } else {
                        // ERROR TOAST
                        activity?.let {
                            // With no data, the error's message is shown, or "Error!" when the
                            // message is null.
                            showErrorToast(it, response.error!!.message ?: "Error!")
                        }
                    }
                })
    }


    /**
     * Casts the chosen item to MyNoteBook and stores both its local and server notebook ids.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parent?.getItemAtPosition(position)
            .let {
                val myNoteBook = it as MyNoteBook
                selectedNoteBookId = myNoteBook.noteBookId
                selectedNoteBookServId = myNoteBook.noteBookServId
                Log.d("asda", selectedNoteBookId.toString())
            }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Only the local id changes here. The server id keeps its previous value.
        selectedNoteBookId = 1
    }

    /*
     * downloading note images
     */
    private fun downloadNoteImages(friendNote: FriendNote) {
        // DOWNLOAD IMAGES

        imageList = mutableListOf()

        // Example: for two images at time T, the paths end in images/JPEG_T_0.jpg and
        // images/JPEG_T_1.jpg under the public Downloads folder's eduassets/2018 directory. The
        // index keeps names distinct within one call even when the millisecond value repeats.
        friendNote.myNotesImage?.forEachIndexed { index, myImage ->
            // DOWNLOAD THE IMAGE

            val fileLocation = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                        + File.separator
                        + "eduassets"
                        + File.separator
                        + "2018"
                        + File.separator
                        + "images/JPEG_"
                        + System.currentTimeMillis()
                        + "_"
                        + index
                        + ".jpg"
            )
            // The path is recorded before enqueueing, so the list order matches the image order
            // whether or not each download succeeds.
            imageList.add(fileLocation.absolutePath)

            logInfo { "Downloading Friend note image -> ${fileLocation.absolutePath}" }

            enqueueImageDownload(myImage.image, fileLocation)
        }
    }

    /*
    * Downloading the image using the fetch library
    */
    private fun enqueueImageDownload(fileUrl: String, fileLocation: File) {
        // Queues one authorised, high-priority download that may use any network type.
        val path = fileLocation.absolutePath
        val request = Request(fileUrl, path)
        // The stored auth token is sent as the Authorization header value.
        val token = AppUtils.getAuthToken(requireContext())
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        request.addHeader("Authorization", token)

        // Added before enqueueing so that onCompleted can find and remove it.
        pendingRequests.add(request)

        // Both enqueue callbacks only log. Pending records are created in the listener's onAdded.
        fetchInstance.enqueue(
            request,
            { result ->
                // Request enqueued
                logDownloadResult(result)
            },
            { error ->
                // An error occurred enqueuing the request.
                logDownloadError(error)
            }
        )
    }

    /**
     * Logs the id Fetch assigned to the enqueued request.
     */
    private fun logDownloadResult(result: Request) {
        logInfo { "result ->${result.id}" }
    }

    private fun logDownloadError(error: Error) {
        // Logs the HTTP response code, if any, for a failed enqueue.
        logInfo { "error ->${error.httpResponse?.code}" }
    }

    // Logs at info level under the logger tag, building the message only when loggable
    private fun logInfo(message: () -> Any?) {
        // Uses the AnkoLogger tag. The message lambda runs only when that tag is loggable at INFO,
        // so the text is built only if it will be written.
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, message()?.toString() ?: "null")
        }
    }
}
