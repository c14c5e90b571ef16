/*
 * Runs a one-to-one chat screen with a single friend over a socket connected to the "/chat-friend"
 * namespace, showing messages in a list anchored to the bottom. onCreate builds the list, connects
 * the socket, reads the friend's id and name from the intent, then loads the stored message count
 * on an IO thread before calling loadMessages on the main thread, and re-emits stored messages
 * whose flag is false. Outgoing text or media is added to the adapter, stored through
 * chatViewModel.sendMessage and emitted; an "ack_status" event with status 0 sets that message's
 * stored flag to true. Images go from the attach dialog through camera (request 2) or gallery
 * (request 100), onActivityResult, the caption dialog and onCredentials to an upload, then an
 * emit.
 */
package com.tordevik.child.views.activities

import com.thekhaeng.pushdownanim.PushDownAnim

import android.app.AlertDialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ChatAdapter2
import app.core.AppUtils
import app.core.CredentialsListener
import app.core.InfiniteScrollListener
import app.core.PagingListener
import app.core.SocketManager
import app.databinding.SearchListBinding2
import app.ui.fragments.ImageCaptionDialogFragment
import app.debug.DebugLog as AppLogger
import app.data.Resource as Resource2
import app.viewmodel.FriendChatViewModel
import app.viewmodel.UploadImageViewModel
import com.tordevik.child.models.pojo.chat.UploadImageReponse
import com.tordevik.child.models.pojo.chat.friend.FriendChat
import com.tordevik.child.models.pojo.discussions.User
import com.tordevik.child.models.pojo.friend_chat.Message
import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements CredentialsListener so the caption dialog can hand back a path and caption, and
 * PagingListener so the scroll listener can ask for older messages.
 */
class FriendsChatActivity : AppCompatActivity(), CredentialsListener, PagingListener {



    /**
     * Stays null until connectSocket gets one from SocketManager; every emit uses ?. and does
     * nothing while it is null.
     */
    private var socket: Socket? = null
    private var friendId: String? = null
    private var friendUsername: String? = null

    /**
     * Set by createImageFile and read back in onActivityResult for request code 2, because the
     * camera writes into this file.
     */
    private var currentPhotoPath: String? = null
    private var photoUri: Uri? = null

    /**
     * Filled from loadFriendChatAsync on the IO thread; onLoadMore compares it with the adapter's
     * item count.
     */
    private var totalMessages = 0
    /**
     * page and pageSize only feed the start and end values logged in loadMessages; with 35
     * messages, page 2 and size 10, that logs start 25 and end 15.
     */
    private var page = 1
    private var pageSize = 10



    /**
     * Used only for the media upload in sendMediaMessage.
     */
    private val chatRepository: UploadImageViewModel by viewModel()
    private val chatViewModel: FriendChatViewModel by viewModel()

    /**
     * Inflated once, on first access; onCreate passes its root to setContentView before any view
     * is touched.
     */
    private val binding by lazy { SearchListBinding2.inflate(layoutInflater) }

    /**
     * Must be assigned by setupRecyclerView before either socket listener or loadMessages runs,
     * which is why onCreate calls it before connectSocket.
     */
    private lateinit var mMessageAdapter: ChatAdapter2

    /**
     * Handles incoming "chat message" events; the work is posted with runOnUiThread because it
     * touches the adapter and the RecyclerView.
     */
    private val chatListener = Emitter.Listener { args ->
        runOnUiThread {
            try {
                val message =  args[0] as org.json.JSONObject

                AppLogger.log("hhha $message")
                // The payload must hold a boolean "isPending" and a "data" object, or a
                // JSONException is thrown and caught below.
                val pendingMessage = message.getBoolean("isPending")
                val data = message.getJSONObject("data")

                val parsedMsg = Gson().fromJson(data.toString(), Message::class.java)



                // Messages for any other friend on the same namespace are dropped without being
                // shown, stored or acknowledged.
                if (parsedMsg.friend.id == friendId) {

                    parsedMsg.isSent = true
                    AppLogger.log("messageType = ${parsedMsg.messageType}")
                    // A pending message is added after 300 ms, so the scroll in appendMessage runs
                    // before the add; the delayed block scrolls again so the new item is shown.
                    if (pendingMessage) {
                        Handler().postDelayed({
                            mMessageAdapter.addMessage(parsedMsg)
                            binding.recyclerView.scrollToPosition(mMessageAdapter.itemCount - 1)
                        }, 300)
                    } else {
                        mMessageAdapter.addMessage(parsedMsg)
                    }
                    // Storage and the read acknowledgement happen at once, even when the add to
                    // the list is delayed.
                    appendMessage(parsedMsg)

                    val msgId = parsedMsg.msgUuid

                    sendMessageAck(msgId, friendId!!, true)

                }

            } catch (e: JSONException) {
                AppLogger.log("exception -> ${e.message}")
                e.printStackTrace()
            }
        }
    }


    /**
     * Handles "ack_status" events; only status 0 changes anything, and other values are just
     * logged.
     */
    private val ackListener = Emitter.Listener { args ->
        runOnUiThread {
            val data = args[0] as JSONObject
            try {

                AppLogger.log("ACK ---> $data")
                val messageStatus = data.getInt("status")
                val msgUuid = data.getString("msgUuid")
                if (messageStatus == 0) {
                    // Sets the stored flag to true for this id; emitUnsentMessages watches
                    // messages whose flag is false.
                    chatViewModel.updateMessageFlag(true, msgUuid)

                }
            } catch (e: JSONException) {
                AppLogger.log("exception -> ${e.message}")
                e.printStackTrace()
            }
        }
    }





    /**
     * createTempFile adds random characters between the timestamp prefix and ".jpg", so two
     * captures within the same second still get distinct files in the app's Pictures directory.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }



    /**
     * Launches the camera only when some activity can handle the capture intent and the target
     * file was created; if either fails, nothing happens apart from a printed stack trace.
     */
    private fun dispatchTakePhoto() {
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
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The camera app writes through a FileProvider content URI for this authority,
                    // not a raw file path; the authority must match the provider the app declares.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.tordevik.child.fileprovider",
                        it
                    )
                    photoUri = photoURI
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, 2)
                }
            }
        }
    }



    /**
     * Request code 100 is the code onActivityResult treats as a gallery pick.
     */
    private fun pickFromGallery() {
        //Create an Intent with action as ACTION_PICK
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Launch the new ImageChooser Activity Using StartActivityForResult() Method
        startActivityForResult(intent, 100)
    }


    /**
     * Builds the outgoing JSON; "image" is only added when a file name is given, and "studentId"
     * carries friendId as the recipient.
     */
    private fun emitMessage(
        msgUuid: String,
        messageText: String,
        sentOn: Long,
        image: String? = null,
        messageType: String = "text"
    ) {

        val json = JSONObject()
        json.put("msgUuid", msgUuid)
        json.put("msg", messageText)
        json.put("message_type", messageType)
        if (image != null)
            json.put("image", image)

        json.put("studentId", friendId)
        json.put("sentOn", sentOn)

        AppLogger.log("Emit startedddddd")
        // The server's reply is only logged; delivery is confirmed separately through
        // "ack_status".
        socket?.emit("chat message", json, Ack { args ->
            val msg = args[0]
            AppLogger.log("blocked = $msg")

        })

    }

    /**
     * Observes the local store for this friend. An empty result triggers a server fetch whose
     * messages are converted, stored, added and acknowledged. A non-empty result acknowledges the
     * unread ones and prepends the whole list.
     */
    private fun loadMessages() {

        AppLogger.log("start = ${ totalMessages - ((page - 1) * pageSize) } and end = ${totalMessages - (page * pageSize)}")
        chatViewModel.observeFriendChat(friendId!!).apply {
            observe(this@FriendsChatActivity, androidx.lifecycle.Observer {

                AppLogger.log("msg list size = ${it.size}")

                if (it.isEmpty()) {
                    AppLogger.log("msg list parsing...")

                    val response = chatViewModel.observeFriendMessages(friendId!!)
                    response.observe(this@FriendsChatActivity,androidx.lifecycle.Observer { response ->


                        when (response) {

                            is Resource2.Success -> {
                                val data = response.data as FriendChat

                                if (AppUtils.isSuccessStatus(data.status)) {
                                    val messages = data.response.data.friendMessages

                                    messages.forEach {

                                        // Every fetched message gets the current local time as its
                                        // timestamp, not a time from the server.
                                        val parsedMsg = Message(
                                            it.id, it.messageContent, it.image,
                                            buildUser(friendId!!), System.currentTimeMillis()
                                        )

                                        // A message the friend received was sent by this user, so
                                        // it is marked as sender and later skips the read ack.
                                        parsedMsg.isSender = friendId == it.receiverId
                                        parsedMsg.hasRead = true
                                        parsedMsg.messageType = it.messageType
                                        parsedMsg.isSent = true
                                        appendMessage(parsedMsg)
                                        mMessageAdapter.addMessage(parsedMsg)
                                        if (!parsedMsg.isSender) {
                                            val msgUuid = parsedMsg.msgUuid
                                            sendMessageAck(msgUuid, friendId!!, true)
                                        }

                                    }


                                }

                            }

                            is Resource2.Error -> {

                                response.exception.printStackTrace()
                            }

                            else -> {}


                        }
                    })

                } else {

                    // Send message ack for viewed messages
                    it.forEach {

                        if (!it.hasRead) {
                            it.hasRead = true
                            val msgUuid = it.msgUuid
                            sendMessageAck(msgUuid, friendId!!, true)

                            // Unread messages are removed from the store right after their read
                            // ack is sent, but the same list is still prepended below.
                            chatViewModel.deleteMessage(it)
                        }
                    }

                    mMessageAdapter.prependMessages(it)
                }

            })

        }

    }

    /**
     * Joins friendId and the current milliseconds; friend "f7" at 1700000000000 ms gives
     * "f71700000000000".
     */
    private fun generateMessageId() = friendId!! + "${System.currentTimeMillis()}"




    /**
     * Re-emits each stored message whose flag is false with its original id, text, time, image and
     * type, and does this again every time that observed list changes.
     */
    private fun emitUnsentMessages() {


        chatViewModel.observeFlag(false).apply {

            observe(this@FriendsChatActivity,androidx.lifecycle.Observer {
                AppLogger.log("Emitting unsent messages")

                it.forEach {

                    emitMessage(it.msgUuid, it.message, it.createdAt, it.image, it.messageType)
                }

            })


        }


    }

    /**
     * Throws if the intent carried no "friendUsername" extra.
     */
    private fun buildUser(receiverId: String) =
        User("", receiverId, friendUsername!!, "")



    /**
     * stackFromEnd keeps the list anchored to the newest item, and this activity is registered as
     * the paging listener for scroll-driven loading.
     */
    private fun setupRecyclerView() {
        val messageList = ArrayList<Message>()
        mMessageAdapter = ChatAdapter2(messageList,supportFragmentManager)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        layoutManager.stackFromEnd = true
        binding.recyclerView.apply {
            InfiniteScrollListener().attachPagination(this,layoutManager,this@FriendsChatActivity)
            adapter = mMessageAdapter
            setLayoutManager(layoutManager)
        }
    }


    /**
     * Repeats the factory call until a non-null socket comes back, then registers both listeners
     * before connecting, so no early event arrives before its handler is in place.
     */
    private fun connectSocket() {
        while(socket == null) {
            socket = SocketManager.factory.connectWithNamespace("/chat-friend", this)
        }
        socket?.apply {
            on("chat message",chatListener)
            on("ack_status", ackListener)
        }


        socket?.connect()
        AppLogger.log("Socket connected " + socket?.connected().toString())

    }


    /**
     * Scrolls to the current last item, so callers add to the adapter first; the socket emit is
     * left to the caller.
     */
    private fun appendMessage(message: Message) {
        binding.recyclerView.scrollToPosition(mMessageAdapter.itemCount - 1)

        chatViewModel.sendMessage(message)
    }


    /**
     * Picks the action by comparing the chosen label's text, so renaming an option means changing
     * the matching branch too.
     */
    private fun showAttachDialog() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle("Add Photo!")
        builder.setItems(options) { dialog, item ->
            when {
                options[item] == "Take Photo" -> {
                    dispatchTakePhoto()
                }
                options[item] == "Choose from Gallery" -> {
                    pickFromGallery()

                }
                options[item] == "Cancel" -> dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Every caller passes friendId as studentId, so "senderId" always names the friend.
     */
    private fun sendMessageAck(msgUuid: String, studentId: String, hasRead: Boolean) {
        val json = JSONObject()
        json.put("msgUuid", msgUuid) // message id
        json.put("senderId", studentId)
        json.put("hasRead", hasRead)
        socket?.emit("message ack",json)
    }

    /**
     * Order matters: the message is added to the adapter before appendMessage scrolls to it, and
     * the input is cleared only after the emit.
     */
    private fun sendTextMessage() {
        val messageContent = binding.searchInput.text.toString().trim()
        // Whitespace-only input is trimmed to empty and rejected with an error on the field.
        if (messageContent.isEmpty()) {
            binding.searchInput.error = "message cannot be empty"
            return
        }

        val msgId = generateMessageId()
        val sentOn = System.currentTimeMillis()
        val sender = User("", friendId!!, "", "")
        val msg = Message(msgId, messageContent, null, sender, sentOn)
        msg.isSender = true
        msg.messageType = "text"
        mMessageAdapter.addMessage(msg)
        appendMessage(msg)
        AppLogger.log("emitting send message")
        emitMessage(msgId,messageContent,sentOn, messageType = msg.messageType)
        binding.searchInput.setText("")
        AppUtils.hideKeyboard(this)


    }

    /**
     * Sends the image path under "path"; the fragment is given this activity, which receives the
     * result through onCredentials.
     */
    private fun showSignatureDialog(filePath: String) {
        val fragment = ImageCaptionDialogFragment(this)
        val bundle = Bundle()
        bundle.putString("path", filePath)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "signature")
    }


    /**
     * The loading dialog closes on every result, but a message is built and emitted only when the
     * data is present and the status counts as success.
     */
    private fun sendMediaMessage(receiverId: String?, messageType: String, imagePart: MultipartBody.Part, captionMessage: String) {
        val progressDialog: androidx.appcompat.app.AlertDialog = AppUtils.createLoadingDialog(this, true)
        progressDialog.show()

        val response = chatRepository.uploadImage(receiverId!!, messageType, imagePart)
        response.observe(this, androidx.lifecycle.Observer { response ->
            progressDialog.dismiss()
            if (response.data != null) {


                val uploadImageResponse = response.data as UploadImageReponse

                if (AppUtils.isSuccessStatus(uploadImageResponse.status)) {
                    val msgId = generateMessageId()
                    val sentOn = System.currentTimeMillis()
                    // A "pdf" shows the server's original file name as its text; every other type
                    // uses the caption.
                    val msgBody: String = if (messageType == "pdf") {
                        uploadImageResponse.response.data.originalFilename
                    } else {
                        captionMessage
                    }

                    val imageName = uploadImageResponse.response.data.url
                    val sender = User("", friendId!!, "", "")
                    // The list message holds the uploaded url, while the emit below sends the
                    // server's imageName as "image".
                    val msg = Message(msgId, msgBody, imageName, sender, sentOn)
                    msg.isSender = true
                    msg.messageType = messageType
                    msg.fileName = uploadImageResponse.response.data.imageName
                    AppLogger.log("PDF NAME => ${uploadImageResponse.response.data.imageName}")
                    mMessageAdapter.addMessage(msg)
                    appendMessage(msg)
                    AppLogger.log("Emitting from upload image")
                    emitMessage(msgId, msg.message,msg.createdAt, uploadImageResponse.response.data.imageName, messageType)
                }

            }
        })
    }



    /**
     * Called by the caption dialog with the chosen path and caption. A null multipart part skips
     * the upload, and any exception is printed and swallowed.
     */
    override fun onCredentials(path: String, message: String) {
        try {
            val imagePart = AppUtils.createImagePart(this, "file", path)
            imagePart?.let { sendMediaMessage(friendId, "image", it, message) }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the media DATA column of the first row to get a file-system path; finally closes the
     * cursor even when the query or lookup throws.
     */
    fun getRealPathFromUri(contentUri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()

        }
    }

    /**
     * Request 100 resolves the picked content URI to a path; request 2 uses currentPhotoPath,
     * since the camera saved into that file. Both paths then open the caption dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("REQUEST CODE IS = $requestCode and RESULT CODE = $resultCode")

        if (resultCode == RESULT_OK
            && requestCode == 100
        ) {


            // A null URI or path throws inside this block and is only printed, so a failed pick
            // shows nothing.
            try {
                photoUri = data?.data
                val realPath = getRealPathFromUri(photoUri)
                val file = File(realPath!!)
                val filePath = file.absolutePath
                showSignatureDialog(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            if (currentPhotoPath != null) {

                showSignatureDialog(currentPhotoPath!!)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)

        setContentView(binding.root)
        setupRecyclerView()
        // The listeners read friendId when an event arrives, not when they are registered, so it
        // can be read from the intent after connecting.
        connectSocket()

        friendId = intent.getStringExtra("friendId")
        friendUsername = intent.getStringExtra("friendUsername")
        AppLogger.log("friendId --> ${friendId}")
        PushDownAnim.setPushDownAnimTo(binding.secondImage).setOnClickListener {

            sendTextMessage()
        }
        PushDownAnim.setPushDownAnimTo(binding.firstImage).setOnClickListener { showAttachDialog() }


        // The count is loaded off the main thread, and loadMessages switches back to Main because
        // LiveData observers must be registered there.
        CoroutineScope(Dispatchers.IO).launch {
            totalMessages = chatViewModel.loadFriendChatAsync(friendId!!)

            withContext(Dispatchers.Main) {
                loadMessages()
            }
        }
        // Registered right away, without waiting for the coroutine above.
        emitUnsentMessages()







    }

    /**
     * Removes both listeners before disconnecting so a late event cannot reach this destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        socket?.off("chat message",chatListener)
        socket?.off("ack_status",ackListener)
        socket?.disconnect()

    }

    /**
     * Loads more only while fewer items are shown than totalMessages, for example 20 shown of 35;
     * page is then increased and loadMessages runs again.
     */
    override fun onLoadMore() {
        AppLogger.log("Size = $totalMessages and item count = ${mMessageAdapter.itemCount}")

        if (mMessageAdapter.itemCount < totalMessages) {
            page++
            loadMessages()
        }
    }

    companion object


}
