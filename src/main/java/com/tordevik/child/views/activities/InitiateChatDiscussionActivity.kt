/*
 * Runs a student's chat about a doubt for one subject, passed in through the intent. The first
 * message creates the chat on the server, and every later message is posted as a reply to it. The
 * server's chat status then decides which options menu appears: close for an ongoing chat, cancel
 * for a pending one. Mutable fields such as askADoubtChatId, contentType, messageText, imagePath,
 * imagePart and discussions carry state between taps, the camera result and the LiveData callbacks
 * from AskDoubtChatViewModel, all observed with this activity as lifecycle owner. Closing follows
 * a fixed chain: confirm dialog, feedback form, feedback request, then the close request, and only
 * its success switches the screen to the closed state.
 */
package com.tordevik.child.views.activities

import app.adapters.DiscussionAdapter
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.chat_discussion.ChatDiscussion
import com.tordevik.child.models.pojo.chat_discussion.Discussion
import com.tordevik.child.models.pojo.chat_reply.ChatReply
import com.tordevik.child.models.pojo.empty_success.BaseResponse
import com.tordevik.child.models.pojo.initiate_ask_doubt_chat.InitiateAskDoubtChat
import com.tordevik.child.models.pojo.quizsubjects.Subject
import com.google.android.material.snackbar.Snackbar
import app.data.Resource
import app.databinding.CardFormBinding
import app.databinding.FragmentSearchBinding
import app.ui.dialogs.ErrorDialogHelper
import app.ui.fragments.NoPlanBottomSheet
import okhttp3.MultipartBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.createImagePart
import app.core.getFormattedCurrentDate
import app.core.hideView
import app.core.isSuccessStatus
import app.core.isTablet
import app.core.loadImageFromUrl
import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.core.showErrorToast
import app.core.showInfoToast as showInToast
import app.core.showSnackbar
import app.core.showView
import app.core.startShimmerEffect
import app.core.stopShimmerEffect
import app.viewmodel.AskDoubtChatViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements DiscussionAdapter.DiscussionListener so taps on list items come back through
 * onDiscussionClick.
 */
class InitiateChatDiscussionActivity : BaseActivity(), DiscussionAdapter.DiscussionListener {

    /**
     * Assigned in setupRecyclerView during onCreate; appendDiscussion and refreshAdapter rely on
     * that having run.
     */
    lateinit var chatAdapter: DiscussionAdapter
    /**
     * Read from the intent extra and used only when the first message starts a new discussion.
     */
    private lateinit var subjectId: String

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy { FragmentSearchBinding.inflate(layoutInflater) }
    private val chatViewModel: AskDoubtChatViewModel by viewModel()

    /**
     * An empty value means no chat exists yet; onSendClick uses this to choose between starting a
     * discussion and sending a reply. It is set once, in onDiscussionInitiated.
     */
    private var askADoubtChatId = ""
    /**
     * Either "text" or "image"; it switches to "image" after a capture and goes back to "text"
     * after each append or image removal.
     */
    private var contentType = "text"
    private var pendingItems: MutableSet<Any> = mutableSetOf()
    private var messageText: String? = null
    /**
     * Set by createImageFile before the camera launches; onActivityResult acts only while it is
     * non-null.
     */
    private var imagePath: String? = null
    /**
     * Multipart body built from the captured file; it is sent with the next upload or reply, then
     * cleared in appendDiscussion.
     */
    private var imagePart: MultipartBody.Part? = null
    /**
     * Local copy of the conversation: appendDiscussion adds to it, and onDiscussionsLoaded
     * replaces it with the server's list.
     */
    private var discussions: ArrayList<Discussion> = ArrayList()
    /**
     * Stays empty until the first details load, so onCreateOptionsMenu inflates no menu before
     * then.
     */
    private var chatStatus: String = ""
    /**
     * Returned from onCreateOptionsMenu, so the menu stays hidden while this is false.
     */
    private var optionsMenuEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFullscreenOnTablet()

        setTransparentStatusBar()
        setContentView(binding.root)

        // Get subject data from intent
        val subject = intent.getSerializableExtra("subject_data") as Subject
        // The cast above requires a Subject stored under "subject_data"; without it the activity
        // fails in onCreate.
        subjectId = subject.id

        // Setup toolbar and subject name
        setupToolbar()
        setSubjectName(subject)

        // Setup RecyclerView
        setupRecyclerView()

        // Set click listeners
        binding.secondImage.setOnClickListener { onBackClick(this, it) }
        // clearImage acts as the send button; onActivityResult also clicks it in code so a
        // captured image goes out at once.
        binding.clearImage.setOnClickListener { onSendClick(this, it) }
        binding.closeImage.setOnClickListener { onAttachClick(this, it) }
        binding.thirdImage.setOnClickListener { onRemoveImageClick(this, it) }
        binding.actionButton.setOnClickListener { onCloseClick(this, it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Rerun after each invalidateOptionsMenu: "ongoing" gets the close menu, "pending" gets
        // the cancel menu, and any other status gets no items.
        when (chatStatus) {
            "ongoing" -> menuInflater.inflate(R.menu.menu_close, menu)
            "pending" -> menuInflater.inflate(R.menu.menu_cancel, menu)
        }
        return optionsMenuEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each branch only opens a confirmation dialog; the real work happens in that dialog's
        // positive button.
        when (item.itemId) {
            R.id.menu_close -> showCloseDialog()
            R.id.menu_cancel -> showCancelDialog()
            else -> {} // No action needed for other menu items
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the chats the view model holds, so a new screen does not start with this
        // conversation's data.
        chatViewModel.clearChats()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        chatAdapter = DiscussionAdapter(this, this)

        binding.resultsList.apply {
            this.layoutManager = layoutManager
            isFocusable = false
            adapter = chatAdapter
        }
        // Stacking from the end keeps the list anchored at the bottom, where the newest messages
        // are.
        layoutManager.stackFromEnd = true
    }

    private fun setSubjectName(subject: Subject) {
        binding.subtitleText.text = subject.name
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        // The custom overflow icon is used only on tablets; phones keep the toolbar default.
        if (isTablet()) {
            toolbar.overflowIcon = ContextCompat.getDrawable(
                this,
                R.drawable.ic_opt
            )
        }
    }

    /**
     * Shows a shimmering placeholder bubble while a captured image uploads. showChatContent hides
     * it when any send or start result arrives.
     */
    private fun showLoading() {
        binding.toolbarBinding.apply {
            root.showView()
            frame.backgroundTintList = ContextCompat.getColorStateList(
                this@InitiateChatDiscussionActivity,
                R.color.message_bubble_color
            )
            chatShimmer.startShimmerEffect()
        }
    }

    /**
     * Yes calls cancelDiscussion; the negative button only dismisses.
     */
    private fun showCancelDialog() {
        AlertDialog.Builder(this)
            .setTitle("Confirm")
            .setMessage("Are You Sure You Want To Cancel This Doubt Discussion?")
            .setPositiveButton("Yes") { _, _ ->
                cancelDiscussion()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                // User cancelled, do nothing. Dialog will be dismissed.
            }
            .create()
            .show()
    }

    private fun cancelDiscussion() {
        // The cancel menu appears only after a details load with status "pending", and that load
        // needs a chat id, so askADoubtChatId is set by the time this runs.
        chatViewModel.getChat(askADoubtChatId).observe(this@InitiateChatDiscussionActivity) { response ->
            when {
                // Any error is reported as a connection problem. On success the screen is left; a
                // non-success status shows the server's description.
                response.error == null -> {
                    val successResponse = response.data as BaseResponse
                    if (successResponse.status.isSuccessStatus()) {
                        onBackPressed()
                    } else {
                        showSnackbar(binding.bottomLayout, successResponse.response.statusDescription)
                    }
                }

                else -> showSnackbar(binding.bottomLayout, "Please Check Your Internet Connection")
            }
        }
    }

    /**
     * Ok does not close anything yet: it opens the feedback form, and closing happens only after
     * feedback is accepted.
     */
    private fun showCloseDialog() {
        AlertDialog.Builder(this)
            .setTitle("Confirm")
            .setMessage("Please select ok to close the discussion")
            .setPositiveButton("Ok") { dialog, _ ->
                showFeedbackForm()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                // User cancelled, do nothing. Dialog will be dismissed.
            }
            .create()
            .show()
    }

    /**
     * Switches to the closed view only when the status is exactly "success"; any other status is
     * silently ignored, and an error shows its message.
     */
    private fun onChatClosed(response: Resource<Any>?) {
        if (response == null) {
            showErrorToast("Handle Error")
        }
        val error = response?.error
        if (error == null) {
            val chatResponse = response!!.data as BaseResponse
            if (chatResponse.status == "success") {
                showOngoingState()
            }
        } else {
            showErrorToast("Error: ${error.message}")
        }
    }

    private fun closeDiscussion(askADoubtChatId: String) {
        chatViewModel.fetchChat(askADoubtChatId)
            .observe(this) { response -> onChatClosed(response) }
    }

    private fun showFeedbackForm() {
        // This local binding shadows the activity's binding field, so inside the listeners below
        // it refers to the form.
        val binding = CardFormBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setTitle("Feedback form")
            .setView(binding.root)
            .setCancelable(true)
            .show()

        // A transparent window background leaves only the form layout's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The nullable cancel button is wired only when the inflated form layout contains it.
        binding.cancelButton?.setOnClickListener { onFeedbackCancelClick(dialog, it) }

        binding.saveButton.setOnClickListener { onFeedbackSubmitClick(binding, this, dialog, it) }

        // The float rating is truncated before it is coloured, so 3.5 stars counts as 3 and turns
        // brand blue.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            updateRatingColor(rating.toInt(), binding)
        }
    }

    private fun submitFeedback(askADoubtChatId: String, feedback: String, rating: Int) {
        // Second link of the close chain: onFeedbackSubmitted calls closeDiscussion only when the
        // feedback status is "success".
        chatViewModel.sendFeedback(askADoubtChatId, feedback, rating)
            .observe(this) { response -> onFeedbackSubmitted(response) }
    }

    private fun onFeedbackSubmitted(response: Resource<Any>?) {
        if (response == null) {
            showErrorToast("Handle Error")
        }
        val error = response?.error
        if (error == null) {
            val feedbackResponse = response!!.data as BaseResponse
            if (feedbackResponse.status == "success") {
                closeDiscussion(askADoubtChatId)
            }
        } else {
            showErrorToast("Error: ${error.message}")
        }
    }

    private fun sendReply(
        askADoubtChatId: String,
        contentType: String,
        replierType: String,
        reply: String?
    ) {
        // The image goes from the imagePart field rather than a parameter, so a capture must be
        // stored before this call; appendDiscussion clears it after a successful send.
        chatViewModel.postChatReply(askADoubtChatId, contentType, replierType, reply, imagePart)
            .observe(this) { response -> onReplySent(response) }
    }

    private fun onReplySent(response: Resource<Any>?) {
        // Called first so the loading placeholder is hidden whatever the outcome.
        showChatContent()
        if (response == null) {
            showErrorToast("Handle Error")
        }
        val error = response?.error
        if (error == null) {
            val replyResponse = response!!.data as ChatReply
            if (replyResponse.status == "success") {
                showChatContent()
                // Appends the sent message locally with the server-returned id instead of
                // reloading the whole conversation.
                appendDiscussion(replyResponse.response.data.id)
            } else {
                showInToast(replyResponse.response.statusDescription)
            }
        } else {
            showErrorToast("Error: ${error.message}")
        }
    }

    private fun startNewDiscussion(subjectId: String, contentType: String, contentText: String?) {
        // Hide the welcome message once the first message goes out
        if (binding.messageText.isVisible) {
            binding.messageText.hideView()
        }
        // Like sendReply, this sends the current imagePart field along with the text.
        chatViewModel.uploadContent(subjectId, contentType, contentText, imagePart)
            .observe(this) { response -> onDiscussionInitiated(response) }
    }

    private fun onDiscussionInitiated(response: Resource<Any>?) {
        if (response == null) {
            showErrorToast("Handle Error")
        }
        // Once a discussion exists, the input hint switches from the start-of-chat text to the
        // search string.
        binding.searchInput.hint = getString(R.string.search)
        showChatContent()
        if (response?.error == null) {
            val successResponse = response!!.data as InitiateAskDoubtChat
            if (successResponse.status == "success") {
                // Storing the id here sends every later message through sendReply.
                askADoubtChatId = successResponse.response.data.askADoubtChatId
                showChatContent()
                appendDiscussion(successResponse.response.data.primaryKey)
                // The list is appended first for immediate feedback, then reloaded from the
                // server, which replaces it and sets chatStatus.
                loadDiscussions(askADoubtChatId)
            } else if (successResponse.response.statusCode == "0038") {
                showCancelledDialog()
            } else if (successResponse.response.statusCode == "201") {
                ErrorDialogHelper.show(supportFragmentManager, successResponse.response.statusDescription)
            } else {
                showInToast(successResponse.response.statusDescription)
            }
        } else {
            showErrorToast(getString(R.string.no_internet_message))
        }
    }

    private fun showCancelledDialog() {
        NoPlanBottomSheet.show(supportFragmentManager)
    }

    /**
     * Shows the closed state: the menu is removed, the status reads closed, and the input area and
     * welcome text are hidden.
     */
    private fun showOngoingState() {
        optionsMenuEnabled = false
        invalidateOptionsMenu()
        binding.statusText.text = getString(R.string.closed)
        binding.filterLayout.hideView()
        binding.messageText.hideView()
    }

    /**
     * Shows the footer and enables the options menu; onDiscussionsLoaded calls this only while the
     * footer is still gone.
     */
    private fun showStatusView() {
        binding.footerLayout.showView()
        optionsMenuEnabled = true
        invalidateOptionsMenu()
    }

    private fun showImagePreview(image: String) {
        // A full-screen translucent dialog that back dismisses, since it is cancelable.
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.image_view_layout)
        val ivPreview = dialog.findViewById<ImageView>(R.id.image_view)

        ivPreview.loadImageFromUrl(image, this)

        dialog.show()
    }

    private fun showChatContent() {
        binding.toolbarBinding.apply {
            root.hideView()
            chatShimmer.stopShimmerEffect()
        }
    }

    private fun refreshAdapter() {
        // Submits a fresh copy each time, so the adapter never holds the same list instance this
        // activity keeps changing.
        chatAdapter.submitList(ArrayList(discussions))
    }

    fun formatDate(pattern: String): String {
        val date = Date() // Current date
        // Locale.US keeps digits and month names fixed whatever the device language.
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        return dateFormat.format(date)
    }

    private fun appendDiscussion(primaryKey: String) {
        // For an image message, the local file path becomes the content, so the item can show the
        // captured image without waiting for a server URL.
        if (contentType == "image") {
            messageText = imagePath
        }
        val discussion = Discussion(
            messageText,
            contentType,
            "student",
            true,
            formatDate("dd-MM-yyyy").replace("-", " "),
            getFormattedCurrentDate("h:mm a"),
            primaryKey
        )

        discussions.add(discussion)
        chatAdapter.submitList(ArrayList(discussions))
        // Scroll to the latest message
        binding.resultsList.smoothScrollToPosition(discussions.size - 1)
        // Clears the image state so the next message defaults to plain text.
        imagePath = null
        imagePart = null
        binding.headerLayout.hideView()
        contentType = "text"
    }

    private fun loadDiscussions(askADoubtChatId: String) {
        chatViewModel.getChatDetails(askADoubtChatId)
            .observe(this) { response -> onDiscussionsLoaded(response) }
    }

    private fun onDiscussionsLoaded(response: Resource<Any>?) {
        if (response == null) {
            showErrorToast("Handle Error")
        }
        val error = response?.error
        if (error == null) {
            val successResponse = response!!.data as ChatDiscussion
            if (successResponse.status == "success") {
                // Replaces any locally appended items with the server's full list before
                // refreshAdapter submits it.
                discussions = ArrayList(successResponse.response.data.discussion)
                chatStatus = successResponse.response.data.chatStatus
                // Compares against the literal label "Pending". Once it is set to the ongoing
                // string, this branch cannot run again, so the menu and welcome text change only
                // once.
                if (chatStatus == "ongoing" && binding.statusText.text == "Pending") {
                    binding.statusText.text = getString(R.string.ongoing)
                    optionsMenuEnabled = true
                    invalidateOptionsMenu()
                    binding.messageText.hideView()
                } else if (chatStatus == "pending") {
                    if (binding.footerLayout.visibility == View.GONE) {
                        showStatusView()
                    }
                }
                refreshAdapter()
            } else {
                showInToast(successResponse.response.statusDescription)
            }
        } else {
            showErrorToast("Error: ${error.message}")
        }
    }

    private fun updateRatingColor(rating: Int, feedbackBinding: CardFormBinding) {
        // Maps 1 to red, 2 to yellow, 3 to brand blue, 4 or 5 to green, and anything else, such as
        // 0, to grey.
        val color = when (rating) {
            1 -> ContextCompat.getColor(this, R.color.red)
            2 -> ContextCompat.getColor(this, R.color.yellow)
            3 -> ContextCompat.getColor(this, R.color.brandBlue)
            4, 5 -> ContextCompat.getColor(this, R.color.green)
            else -> ContextCompat.getColor(this, R.color.grey)
        }
        feedbackBinding.ratingBar.progressTintList = ColorStateList.valueOf(color)
    }

    private fun onBackClick(activity: InitiateChatDiscussionActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onSendClick(activity: InitiateChatDiscussionActivity, view: View) {
        // Blank input becomes null, so an empty field with a captured image still sends, carrying
        // only the image.
        messageText = binding.searchInput.text.toString()
        messageText = messageText?.takeIf { it.isNotEmpty() }
        if (messageText != null || imagePart != null) {
            binding.searchInput.text.clear()
            // The stored chat id chooses the path: none yet starts a discussion, otherwise this is
            // a reply from the "student".
            if (askADoubtChatId == "") {
                startNewDiscussion(subjectId, contentType, messageText)
            } else {
                sendReply(askADoubtChatId, contentType, "student", messageText)
            }
        }
    }

    private fun onAttachClick(activity: InitiateChatDiscussionActivity, view: View) {
        activity.dispatchCameraIntent()
    }

    private fun onRemoveImageClick(activity: InitiateChatDiscussionActivity, view: View) {
        // Discards the pending capture and returns to text mode, the same reset appendDiscussion
        // does after a send.
        imagePath = null
        imagePart = null
        binding.headerLayout.hideView()
        contentType = "text"
    }

    private fun onCloseClick(activity: InitiateChatDiscussionActivity, view: View) {
        activity.showCloseDialog()
    }

    private fun onFeedbackSubmitClick(
        feedbackBinding: CardFormBinding,
        activity: InitiateChatDiscussionActivity,
        dialog: AlertDialog,
        view: View
    ) {
        // Feedback text is mandatory: when it is empty the dialog stays open and a snackbar
        // explains why. The rating comes from smileRating.
        val feedback = feedbackBinding.inputField.text.toString()
        val rating = feedbackBinding.smileRating.rating
        if (feedback != "") {
            activity.submitFeedback(activity.askADoubtChatId, feedback, rating)
            dialog.dismiss()
        } else {
            Snackbar.make(activity.binding.bottomLayout, "Feedback is Mandatory", Snackbar.LENGTH_LONG).show()
        }
    }

    private fun onFeedbackCancelClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked; any OK result counts while imagePath is set, and that path
        // is set just before the camera launches.
        if (resultCode == RESULT_OK && imagePath != null) {
            showLoading()
            // The file is attached under the multipart field "content_image", and the send click
            // right after uploads it together with any typed text.
            imagePart = createImagePart("content_image", imagePath!!)
            contentType = "image"
            binding.clearImage.performClick()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // App-specific external pictures directory; if it is null, createTempFile falls back to
        // the default temporary directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Storing the absolute path is the side effect onActivityResult later depends on.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            // Remember the path of the captured image
            imagePath = absolutePath
        }
    }

    private fun dispatchCameraIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.tordevik.child.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The camera writes into the file URI given as EXTRA_OUTPUT, so the result
                    // intent is not read for the photo.
                    startActivityForResult(takePictureIntent, 2)
                }
            }
        }
    }

    override fun onDiscussionClick(discussion: Discussion) {
        // Only image items react to taps; content must be non-null for them, because of the !!
        // below.
        if (discussion.contentType == "image") {
            val image = discussion.content!!
            showImagePreview(image)
        }
    }
}
