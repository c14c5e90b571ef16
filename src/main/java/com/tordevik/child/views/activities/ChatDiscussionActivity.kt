/*
 * Shows one ask-a-doubt chat thread and lets the student reply with text or a camera photo, close
 * the chat with feedback, or cancel it. Intent extras set the chat id, status and subject in
 * onCreate, which configures the header, input row and action buttons, and every onResume
 * refetches the thread through viewModel6 into the discussions list that the adapter displays.
 * Each server call returns LiveData observed here, and a matching on… handler reads the Resource,
 * shows a toast or snackbar on failure and updates the views. A photo reply goes from the camera
 * to onActivityResult, then a programmatic click on the send button, then sendReply and
 * appendReply, with imagePath, imagePart and contentType carrying the photo across those steps.
 * Closing runs from the feedback dialog through submitFeedback and closeDiscussion to leaving the
 * screen, and the chatClosed LiveData rebuilds the menu whenever it is set.
 */
package com.tordevik.child.views.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.DiscussionAdapter2
import app.databinding.CardFormBinding
import app.databinding.MainScreenBinding
import app.viewmodel.AskDoubtChatViewModel

import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.chat.Feedback
import com.tordevik.child.models.pojo.chat_discussion.ChatDiscussion
import com.tordevik.child.models.pojo.chat_discussion.Discussion
import com.tordevik.child.models.pojo.chat_reply.ChatReply
import com.tordevik.child.models.pojo.empty_success.BaseResponse

import app.data.Resource

import com.thekhaeng.pushdownanim.PushDownAnim

import app.core.getFormattedCurrentDate as formattedCurrentDate
import app.core.hideView as hide
import app.core.createImagePart as imagePart
import app.core.isSuccessStatus
import app.core.AppUtils.isTablet
import app.core.AppUtils.loadImageFromUrl
import app.core.makeReadOnly
import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.core.showView as show
import app.core.showErrorToast
import app.core.showInfoToast
import app.core.showSnackbar
import app.core.startShimmerEffect
import app.core.stopShimmerEffect

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MultipartBody

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter's click callback so that tapping an image message opens a full-screen
 * preview.
 */
class ChatDiscussionActivity : BaseActivity(), DiscussionAdapter2.OnDiscussionClickListener{
    /**
     * Set in onCreate from the ask_doubt_chat_id extra, or to an empty string when the extra is
     * missing; every server call in this screen uses it.
     */
    private lateinit var askDoubtChatId:String
    /**
     * Starts as the ask_doubt_chat_status extra and is overwritten by each successful load; the
     * values compared here are closed, ongoing and pending.
     */
    private lateinit var askDoubtChatStatus:String

    /**
     * True when the feedback extra says feedback exists; in onCreate it hides actionsRow just as a
     * pending status does.
     */
    private var hasFeedback:Boolean = false
    private lateinit var chatSubject:String
    private lateinit var chatAdapter: DiscussionAdapter2
    private var menuVisible = true
    /**
     * Either text or image; set to image only after a photo is captured, and reset to text once
     * that reply is appended or the photo is removed.
     */
    private var contentType = "text"
    /**
     * Text of the reply being sent, or null when the input is empty; appendReply replaces it with
     * the local file path for image replies.
     */
    private var messageText:String? = null
    /**
     * Absolute path of the file created for the camera, written by createImageFile and read in
     * onActivityResult and appendReply.
     */
    private var imagePath :String? = null
    /**
     * Multipart body of the captured photo; sendReply attaches it to every reply while it is
     * non-null, so it has to be cleared after use.
     */
    private var imagePart: MultipartBody.Part? = null
    /**
     * Local copy of the thread: replaced wholesale by each load, extended by appendReply, then
     * copied into the adapter.
     */
    private var discussions = mutableListOf<Discussion>()
    /**
     * Holds whether the chat is closed; onCreateOptionsMenu reads it, and its observer rebuilds
     * the menu on every change.
     */
    private var chatClosed= MutableLiveData<Boolean>()
    /**
     * Earlier feedback passed as the discussion_info extra, shown read-only by showGivenFeedback.
     */
    private var feedbackInfo:Feedback? = null
    private val viewModel6: AskDoubtChatViewModel by viewModel()
    /**
     * Set while a photo reply is in flight, so the load and reply handlers know to hide the
     * loading bar and reset the flag.
     */
    private var progressPending = false
    private var seenDiscussions = mutableSetOf<Discussion>()

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the views exist
     * before any handler touches them.
     */
    private val binding: MainScreenBinding by lazy {
        MainScreenBinding.inflate(layoutInflater)
    }



    /**
     * Handles the thread fetched by loadDiscussion. A resource without an error is read as a
     * ChatDiscussion. On a success status the local list and status are replaced from the response
     * and the adapter is refreshed; otherwise the server's description is shown. The loading bar
     * is hidden on every path.
     */
    private fun onDiscussionLoaded(it: Resource<*>?) {
        if(it == null){
            showErrorToast("Handle Error")
        }

        if(it?.error == null){
           val d = it?.data as ChatDiscussion

            when (d.status) {
                "success" -> {
                    // Replaces rather than merges, so locally appended replies are superseded by
                    // the server's version after each load.
                    discussions = d.response.data.discussion.toMutableList()
                    askDoubtChatStatus = d.response.data.chatStatus
                    // Only an ongoing status updates the header label here; other statuses keep
                    // the label set in onCreate.
                    if (askDoubtChatStatus == "ongoing") {
                        menuVisible = true
                        invalidateOptionsMenu()
                        binding.nameText.text = getString(R.string.ongoing)
                    }
                    refreshDiscussionList()
                }
                else -> {
                    showInfoToast(d.response.statusDescription)
                }
            }
        }else{
            showErrorToast("Error: ${it?.error!!.message}")
        }
        binding.loadingBar.hide()
        // Clears the flag set in onActivityResult; when this load finishes before the reply does,
        // onReplySent then skips its own reset.
        if(progressPending){
            binding.loadingBar.hide()
            progressPending = false
        }

    }

    // Feedback
    private fun submitFeedback(askADoubtChatId:String,feedback:String,rating:Int) {
        // Sends the rating and text; a success response then triggers closeDiscussion through
        // onFeedbackSubmitted.
        viewModel6.sendFeedback(askADoubtChatId, feedback, rating)
            .observe(this) {
                onFeedbackSubmitted(it)
            }
    }

    /**
     * Feedback is sent before closing, so a failed submission leaves the chat open and only shows
     * a toast.
     */
    private fun onFeedbackSubmitted(it: Resource<*>?) {
        if(it == null)
        {
            showErrorToast("Handle Error")
            binding.loadingBar.hide()
        }
        if(it?.error==null){

           val baseResponse = it?.data as BaseResponse
            if(baseResponse.status == "success")
            {
                // Closing happens only after feedback succeeds, which is why showCloseDialog leads
                // to the feedback dialog rather than closing directly.
                closeDiscussion(askDoubtChatId)
            }else {
                showErrorToast("Something Went Wrong... Please Try Again Later")
            }
        }else
        {
            val errorText = it?.error
            showErrorToast("Error: ${errorText!!.message}")
        }
    }

    // Ask a doubt chat reply
    private fun sendReply(askDoubtChatId:String,contentType:String, replierType:String,reply:String?) {
        // imagePart is read from the field rather than passed in, so any photo captured since the
        // last send goes along with this reply.
        viewModel6.postChatReply(askDoubtChatId, contentType, replierType, reply, imagePart)
            .observe(this) {
                onReplySent(it)
            }
    }
    /**
     * On success the reply is added to the local list with the server's id, without waiting for
     * the next load; on an error status only a toast is shown.
     */
    private fun onReplySent(it: Resource<*>?) {
        if(it == null)
        {
            showErrorToast("Handle Error")
        }
        if(it?.error==null){
            val chatRepliesResponse = it?.data as ChatReply
            if (chatRepliesResponse.status == "success")
            {
                // The id from the response becomes the primary key of the new Discussion.
                appendReply(chatRepliesResponse.response.data.id)
                // stop shimmering here
               hideChatShimmer()
            }
            else {
                showInfoToast(chatRepliesResponse.response.statusDescription)
            }
        }else {
            // The placeholder started in onActivityResult is also removed on request errors, so it
            // does not stay on screen.
            hideChatShimmer()
            showErrorToast("Error: ${it?.error!!.message}")
        }
        if(progressPending){
            binding.loadingBar.hide()
            progressPending = false
        }
    }

    /**
     * Counterpart of showChatShimmer: hides the placeholder row and stops its animation.
     */
    private fun hideChatShimmer() {
        binding.innerLayout.root.hide()
        binding.innerLayout.shimmer.stopShimmerEffect()

    }

    /**
     * Rebuilds the options menu each time chatClosed is set, so the menu matches the closed or
     * open state.
     */
    private fun observeChatClosed() {
        chatClosed.observe(this) {
            invalidateOptionsMenu()
        }
    }




    /**
     * Vertical list with stackFromEnd, so a short thread sits at the bottom next to the input, as
     * in a chat.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this@ChatDiscussionActivity, RecyclerView.VERTICAL, false)
        chatAdapter = DiscussionAdapter2(this, this@ChatDiscussionActivity)
        binding.itemList.apply {
            this.layoutManager = layoutManager
            isFocusable = false
            adapter = chatAdapter
        }
        layoutManager.stackFromEnd = true
    }

    /**
     * Called after a successful close: setting chatClosed swaps the menu through its observer, and
     * the input row is hidden so no more replies can be typed.
     */
    private fun markChatClosed() {
        chatClosed.value = true
        binding.nameText.text = getString(R.string.closed)
        binding.bottomLayout.hide()
    }


    private fun onBackClicked(view: View) {
        onBackPressed()
    }


    /**
     * Sends when there is text, an image, or both; an empty input with no photo does nothing.
     * Example: an empty field after a photo capture sends a reply with null text plus the image
     * part.
     */
    private fun onSendClicked(view: View) {
        messageText = binding.searchInput.text.toString()
        if(!messageText.isNullOrEmpty()){
            messageText = messageText
        }
        else{
            messageText = null
        }
        if(messageText != null || imagePart != null)
        {
            binding.searchInput.text.clear()
            sendReply(askDoubtChatId, contentType, "student", messageText)
        }
    }

    private fun onCameraClicked(view: View) {
        openCamera()
    }

    /**
     * Discards the captured photo so the next send is text only.
     */
    private fun onImageRemoved(view: View) {
        imagePath = null
        imagePart = null
        binding.infoPanel.hide()
        contentType = "text"
    }

    private fun onFeedbackClicked(view: View) {
        showFeedbackDialog()
    }

    /**
     * Collects a rating and text. The cancelButton listener submits the feedback and closes the
     * dialog only when the text is non-empty, while the saveButton listener just dismisses the
     * dialog.
     */
    private fun showFeedbackDialog() {
        val cardBinding = CardFormBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(this@ChatDiscussionActivity)
            .setView(cardBinding.root)
            .setCancelable(true)
            .show()

        // The transparent window background lets the card layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        PushDownAnim.setPushDownAnimTo(cardBinding.cancelButton).setOnClickListener {
            val feedback = cardBinding.inputField?.text.toString()
            val rating = cardBinding.smileRating?.rating

            // Empty text leaves the dialog open and sends nothing.
            if (feedback != "") {
                submitFeedback(
                    askDoubtChatId,
                    feedback,
                    rating!!
                )
                dialog.dismiss()
            }
        }

        PushDownAnim.setPushDownAnimTo(cardBinding.saveButton).setOnClickListener {
            dialog.dismiss()
        }

        // Colours the bar by whole stars: toInt truncates, so 3.5 becomes 3 and teal, 4 and 5
        // share green, and 0 falls through to blue.
        cardBinding.ratingBar.setOnRatingBarChangeListener { _, ratingValue, _ ->
            val ratingColor: Int = when (ratingValue.toInt()) {
                1 -> ContextCompat.getColor(this, R.color.orange)
                2 -> ContextCompat.getColor(this, R.color.amber)
                3 -> ContextCompat.getColor(this, R.color.teal)
                4 -> ContextCompat.getColor(this, R.color.green)
                5 -> ContextCompat.getColor(this, R.color.green)
                else -> ContextCompat.getColor(this, R.color.blue)
            }
            cardBinding.ratingBar.progressTintList = ColorStateList.valueOf(ratingColor)
        }
    }

    /**
     * Read-only view of earlier feedback, using the same card layout with its form hidden.
     */
    private fun showGivenFeedback() {
        val cardBinding = CardFormBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(this@ChatDiscussionActivity)
            .setView(cardBinding.root)
            .setCancelable(true)
            .show()

        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        cardBinding.formLayout.hide()
        cardBinding.messageText.text = "Given Feedback"
        // Maps a 1 to 5 rating to the smile index 0 to 4; a rating of 5, a null feedbackInfo and
        // any other value all select index 4.
        when(feedbackInfo?.rating){
            1 -> {
                cardBinding.smileRating.setSelectedSmile(0)
            }
            2 -> {
                cardBinding.smileRating.setSelectedSmile(1)
            }
            3 -> {
                cardBinding.smileRating.setSelectedSmile(2)
            }
            4 -> {
                cardBinding.smileRating.setSelectedSmile(3)
            }
            else -> {
                cardBinding.smileRating.setSelectedSmile(4)
            }
        }

        cardBinding.inputField.setText(feedbackInfo?.content)
        cardBinding.inputField.makeReadOnly()
        cardBinding.smileRating.setIndicator(true)
    }
    /**
     * Shows a placeholder row tinted with shimmer_color while a photo reply uploads;
     * hideChatShimmer undoes it.
     */
    private fun showChatShimmer() {
        binding.innerLayout.root.show()
        binding.innerLayout.frame.setBackgroundTintList(ContextCompat.getColorStateList(
            this,
            R.color.shimmer_color
        ))
        binding.innerLayout.shimmer.startShimmerEffect()
    }


    /**
     * Only Yes triggers cancelDoubt; the negative button does nothing beyond closing the dialog.
     */
    private fun showCancelDialog() {
        val dialog = AlertDialog.Builder(this )
            .setTitle("Confirm")
            .setMessage("Are You Sure You Want To Cancel This Doubt Discussion?")
            .setPositiveButton("Yes") { _: DialogInterface?, _: Int ->

                cancelDoubt()
            }
            .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int
                ->
            }
            .create()

        dialog.show()
    }

    /**
     * Hands the result of viewModel6.getChat for this chat to onDoubtCancelled.
     */
    private fun cancelDoubt() {
        viewModel6.getChat(askDoubtChatId).observe(this) {
            onDoubtCancelled(it)
        }
    }

    /**
     * Leaves the screen when the status passes isSuccessStatus; otherwise shows the server's
     * description, or the error text, in a snackbar on the header.
     */
    private fun onDoubtCancelled(it: Resource<*>?) {
        if (it!!.error == null) {
            val baseResponse = it.data as BaseResponse
            if (baseResponse.status.isSuccessStatus()) {
                onBackPressed()
            } else {
                showSnackbar(binding.headerLayout, baseResponse.response.statusDescription)
            }
        } else {
            val errorText = it.error
            showSnackbar(binding.headerLayout, errorText.toString())
        }
    }

    /**
     * Confirming opens the feedback dialog; the chat is closed only after that feedback is
     * submitted.
     */
    private fun showCloseDialog() {
        val dialog = AlertDialog.Builder(this )
            .setTitle("Confirm")
            .setMessage("Please select ok to close the discussion")
            .setPositiveButton("Ok") { _: DialogInterface?, _: Int ->

                showFeedbackDialog()
            }
            .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int
                ->
            }
            .create()

        dialog.show()

    }

    /**
     * Shows the loading bar and passes the fetchChat result for this id to onDiscussionClosed,
     * which hides the bar again on every path.
     */
    private fun closeDiscussion(askADoubtChatId: String) {
        binding.loadingBar.show()
        viewModel6.fetchChat(
            askADoubtChatId
        ).observe(this) {
            onDiscussionClosed(it)
        }
    }

    /**
     * On success the closed state is applied and the screen is left at once; on a failed status a
     * toast is shown and the chat stays open.
     */
    private fun onDiscussionClosed(it: Resource<*>?) {
        if(it == null)
        {
            showErrorToast("Handle Error")
            binding.loadingBar.hide()
        }
        if(it?.error==null){
            val baseResponse = it?.data as BaseResponse

            if(baseResponse.status == "success")
            {
                binding.loadingBar.hide()
                markChatClosed()
                onBackPressed()

            }else {
                showErrorToast("Something Went Wrong While Closing the discussion")
                binding.loadingBar.hide()
            }
        }else
        {
            it?.error!!
            binding.loadingBar.hide()
        }
    }

    /**
     * Creates an empty jpg in the app's external Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss stamp and a unique suffix added by createTempFile, and records its path in
     * imagePath for onActivityResult. If that directory is unavailable, createTempFile falls back
     * to the default temporary directory.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            imagePath = absolutePath
        }
    }

    /**
     * Opens the message content full screen in a translucent dialog, loading it through
     * loadImageFromUrl.
     */
    private fun showImagePreview(image:String) {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.image_dialog)
        val image_data = dialog.findViewById<ImageView>(R.id.image_data)

        loadImageFromUrl(image_data,image, this)

        dialog.show()

    }

    /**
     * Launches the camera with request code 2, writing the photo to a new file through a
     * FileProvider URI; if no camera app resolves or the file cannot be created, nothing is
     * launched.
     */
    private fun openCamera() {

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    ex.printStackTrace()
                    null
                }

                if (photoFile != null) {
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                            this,
                            "com.tordevik.child.fileprovider",
                            photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, 2)
                }
            }
        }
    }

    /**
     * Submits a copy of discussions, so the adapter receives a list instance separate from the one
     * this class keeps changing.
     */
    private fun refreshDiscussionList() {
        Log.d("chatting","chatting list: ---> $discussions")
        chatAdapter.submitList(discussions.toList())
    }

    /**
     * Any OK result with a pending file path turns the photo into a multipart part under the
     * content_image field and sends it through the send button's handler, which also picks up any
     * typed text. The decision rests on resultCode and imagePath alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The local copy lets the nullable field be smart-cast to a String for imagePart.
        val imagePath = imagePath
        if (resultCode == Activity.RESULT_OK && imagePath != null) {
            showChatShimmer()
            this.imagePart = imagePart("content_image", imagePath)
            contentType = "image"
            // the reply is sent through the send button's click handler
            progressPending = true
            // performClick runs onSendClicked, so the same text-or-image check and input clearing
            // apply as for a tap.
            binding.backImage.performClick()

        }
    }

    /**
     * Adds the just-sent reply to the local list as a student message stamped with the current
     * date and time, then resets all photo state. For image replies the content is the local file
     * path, so the new bubble can show the photo before the next load replaces it with the
     * server's copy.
     */
    private fun appendReply(primaryKey: String) {

        if (contentType == "image") {
            messageText = imagePath
        }
        binding.searchInput.text.clear()
        // Dashes in the date become spaces, so the dd-MM-yyyy pattern is stored as dd MM yyyy,
        // next to a time such as 4:07 PM.
        val discussion = Discussion(messageText, contentType, "student", true, formattedCurrentDate("dd-MM-yyyy").replace("-", " "),
            formattedCurrentDate("h:mm a"), primaryKey)

        discussions.add(discussion)
        chatAdapter.submitList(discussions.toList())

        // Scroll to the last item
        binding.itemList.smoothScrollToPosition(discussions.size - 1)
        imagePath= null
        imagePart= null
        binding.infoPanel.hide()
        contentType = "text"
    }

    /**
     * Reads the chat extras and configures the screen once; loading the thread itself is left to
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFullscreenOnTablet()
        setTransparentStatusBar()
        setContentView(binding.root)
        binding.loadingBar.show()
        setupRecyclerView()
        // Set before the observer and the first menu build, so the menu starts in the open state
        // unless the chat is marked closed below.
        chatClosed.value = false

        setSupportActionBar(binding.toolbar)
        if(isTablet(this)){
            binding.toolbar.overflowIcon = ContextCompat.getDrawable(this, R.drawable.ic_settings)
        }
        binding.iconImage.setOnClickListener { view: View -> onBackClicked(view) }
        askDoubtChatId = intent.getStringExtra("ask_doubt_chat_id")?:""
        askDoubtChatStatus = intent.getStringExtra("ask_doubt_chat_status")?:""
        chatSubject = intent.getStringExtra("chat_subject")?:""
        hasFeedback = intent.getBooleanExtra("feedback",false)
        // The cast is to a nullable type, so a missing extra leaves feedbackInfo null.
        feedbackInfo = intent.getSerializableExtra("discussion_info") as Feedback?

        binding.nameText.text = askDoubtChatStatus.capitalize()
        binding.countText.text = chatSubject

        observeChatClosed()

        // A closed chat hides the reply input and marks chatClosed, and clearChats runs on the
        // view model one second later.
        if(askDoubtChatStatus == "closed")
        {
            binding.bottomLayout.hide()
            binding.statusIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.dark_box_color)))
            chatClosed.value = true
            menuVisible = true
            invalidateOptionsMenu()
            Handler().postDelayed({
                viewModel6.clearChats()
            },1000)
        }
        else if(askDoubtChatStatus == "ongoing")
        {
            binding.statusIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.status_green)))
            menuVisible = true
            invalidateOptionsMenu()
        }
        else if(askDoubtChatStatus == "pending")
        {
            menuVisible = true
            invalidateOptionsMenu()
        }
        // backImage acts as the send control; onActivityResult also clicks it to send photos.
        PushDownAnim.setPushDownAnimTo(binding.backImage).setOnClickListener { view: View -> onSendClicked(view) }
        binding.coverImage.setOnClickListener { view: View -> onCameraClicked(view) }
        binding.fabIcon.setOnClickListener { view: View -> onImageRemoved(view) }


        // The submit button offers feedback on a closed chat and closing on any other status.
        if(askDoubtChatStatus == "closed")
        {
            binding.titleText.text=""
            binding.submitButton.text="Send feedback"
            binding.submitButton.setOnClickListener { view: View -> onFeedbackClicked(view) }

        }
        else{

            binding.titleText.text = "Close discussion "
            binding.submitButton.text="close discussion"
            binding.submitButton.setOnClickListener { view: View -> onCloseClicked(view) }

        }

        // Pending chats and chats that already have feedback get no actions row.
        if(askDoubtChatStatus == "pending" || hasFeedback){
            binding.actionsRow.hide()
        }

        // Shown and hidden within the same onCreate call, since the thread is loaded later in
        // onResume.
        binding.loadingBar.hide()

    }

    private fun onCloseClicked(view: View) {
            showCloseDialog()
    }

    /**
     * Chooses the menu by state: closed first, then pending, otherwise the ongoing menu, so
     * chatClosed takes priority over the status string.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (chatClosed.value == true) {
            menuInflater.inflate(R.menu.discussion_closed_menu, menu);
        }else if(askDoubtChatStatus == "pending"){
            menuInflater.inflate(R.menu.pending_menu, menu)
        }else{
            menuInflater.inflate(R.menu.discussion_ongoing_menu, menu)
        }
        // Returning false would hide the inflated menu.
        return menuVisible
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears chat data in the view model when the activity is destroyed.
        viewModel6.clearChats()
    }
    /**
     * Close, give feedback and cancel each open their own dialog; any other id just falls through
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if(id == R.id.action_close){
          showCloseDialog()
        }
        else if(id == R.id.action_give_feedback){
            showGivenFeedback()
        }

        else if(id==R.id.action_cancel_doubt){
            showCancelDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera, which Android delivers to
        // onActivityResult before onResume, so the thread is refetched after a photo is sent.
        loadDiscussion(askDoubtChatId)
    }

    private fun loadDiscussion(id:String) {
        // While a photo reply is pending, the loading bar is hidden before the fetch starts.
        if(progressPending) binding.loadingBar.hide()

        viewModel6.getChatDetails(
            id
        ).observe(this) {
            onDiscussionLoaded(it)
        }

    }

    /**
     * Only image messages react to a tap, opening the preview with their content; other content
     * types are ignored.
     */
    override fun onDiscussionClick(discussion: Discussion) {
        when(discussion.contentType){
            "image" ->{
                val content = discussion.content
                showImagePreview(content!!)
            }
        }
    }
}
