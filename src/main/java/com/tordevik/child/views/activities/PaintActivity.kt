/*
 * Lets the user draw on a DrawingView, choose colours and brush or eraser sizes, and upload the
 * result as a note in a chosen notebook. onCreate wires the form's click areas to the size
 * dialogs, the new-drawing dialog, the sharing toggle and shareDrawing. The notebook spinner is
 * filled from the view model's note list, and its selection sets selectedNoteBookId. shareDrawing
 * checks the title, writes the view's drawing cache into MediaStore, turns the resulting content
 * URI into a file path and uploads a Notes object with that image. On a success status the note is
 * saved locally and the activity finishes; the brush size fields filled in onCreate are shared by
 * the palette and both size dialogs.
 */
package com.tordevik.child.views.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import com.tordevik.child.models.pojo.mynotes.Notes
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteSyncResponse
import com.tordevik.child.viewmodels.DrawingView
import app.core.createImagePart
import app.core.extractResponseData
import app.core.isSuccessStatus
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.showInfoToast
import app.core.createLoadingDialog as showLoadingDialog
import app.databinding.FormLayoutBinding
import app.databinding.ToolbarButtonsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.NotesViewModel

class PaintActivity : BaseActivity(), AdapterView.OnItemSelectedListener {
    private lateinit var drawingView: DrawingView
    private lateinit var selectedColorButton: ImageButton

    /**
     * Filled from integer resources in onCreate and zero until then.
     */
    private var smallBrushSize: Float = 0.toFloat()
    private var mediumBrushSize: Float = 0.toFloat()
    private var largeBrushSize: Float = 0.toFloat()

    private val binding: FormLayoutBinding by lazy { FormLayoutBinding.inflate(layoutInflater) }
    private val viewModel: NotesViewModel by viewModel()
   
    /**
     * Time of the last accepted share tap, from SystemClock.elapsedRealtime; reset to 0 after a
     * failure so the next tap is accepted at once.
     */
    private var lastClickTime: Long = 0
    /**
     * Notebook the note is uploaded to; set back to 1 whenever the spinner reports nothing
     * selected.
     */
    private var selectedNoteBookId = 1
    /**
     * Toggled through the name layout, shown by the previewImage icon, and passed as the last
     * Notes argument.
     */
    private var shareWithFriends = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkStoragePermission()

        val windowToHideUi = this.window
        setFullscreenOnTablet(windowToHideUi)
        setTransparentStatusBar(this)

        setContentView(binding.root)

        setupNotebookSpinner()

        // Each emission replaces the spinner adapter, so the list always shows the latest data,
        // with each item's toString used as its label.
        viewModel.getAllNotes().observe(this) {
            val dataAdapter = ArrayAdapter(this, R.layout.spinner_item, it)
            dataAdapter.setDropDownViewResource(R.layout.spinner_item)
            binding.categorySpinner.adapter = dataAdapter
        }

        binding.categorySpinner.onItemSelectedListener = this

        // Permit network access on the main thread
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)


        drawingView = findViewById(R.id.drawing)
        // get the color button that starts out selected
        selectedColorButton = binding.footerLayout.getChildAt(1) as ImageButton

        // Gives the initially selected colour button the pressed drawable; paintClicked moves this
        // marker when another colour is chosen.
        selectedColorButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paint_pressed))

        // The three integer resources are converted to Float because DrawingView takes Float
        // sizes.
        smallBrushSize = resources.getInteger(2131427365).toFloat()
        mediumBrushSize = resources.getInteger(2131427350).toFloat()
        largeBrushSize = resources.getInteger(2131427342).toFloat()

        drawingView.apply {
            // The medium size is the starting brush.
            setBrushSize(mediumBrushSize)
        }

        binding.headerLayout.setOnClickListener { showBrushSizeDialog() }
        binding.detailsLayout.setOnClickListener { showEraserSizeDialog() }
        binding.contactLayout.setOnClickListener { showNewDrawingDialog() }
        binding.notesLayout.setOnClickListener {
            // Taps within 2000 ms of the last accepted tap are ignored; taps at 10000 and 11500 ms
            // differ by 1500, so the second is dropped and no second upload starts.
            if (SystemClock.elapsedRealtime() - lastClickTime <= 2000)
                return@setOnClickListener

            // The stamp is taken before shareDrawing, so a tap rejected for a bad title also
            // blocks further taps for 2000 ms.
            lastClickTime = SystemClock.elapsedRealtime()
            // Exceptions from saving, such as a null from insertImage or from the MediaStore
            // query, end here instead of crashing the activity.
            try {
                shareDrawing()
            } catch (e: Exception) {
                Log.e("sharePaint", "Saving drawing failed", e)
                lastClickTime = 0
                showInfoToast("Could not save the drawing")
            }
        }

        binding.nameLayout.setOnClickListener {

            // Turning sharing off happens without asking; turning it on needs Yes in the dialog,
            // and Cancel leaves it false.
            if (shareWithFriends) {
                binding.previewImage.setImageResource(R.drawable.visibilityopen)
                shareWithFriends = false
            } else {
                val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
                builder.apply {
                    setTitle("Privacy")
                    setMessage("Share with Friends?")
                    setPositiveButton("Yes") { dialog, _ ->
                        binding.previewImage.setImageResource(R.drawable.visibilityclose)
                        shareWithFriends = true
                        dialog.dismiss()
                    }
                    setNegativeButton("Cancel") { dialog, _ ->
                        dialog.cancel()
                    }
                }
                builder.show()
            }

        }
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the title error that shareDrawing sets.
                binding.inputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE only when it is not already granted, with request code 1.
     */
    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission()
        }
    }

    private fun requestStoragePermission() {
        // After an earlier denial, a rationale dialog comes first and the request is made only on
        // ok; cancel leaves the permission ungranted.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            //If the user has denied the permission previously your code will come to this block
            //Here you can explain why you need this permission

            AlertDialog.Builder(this)
                .setTitle("Permission needed")
                .setMessage("This permission is needed because of this and that")
                .setPositiveButton("ok") { _, _ ->
                    ActivityCompat.requestPermissions(
                        this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1)
                }
                .setNegativeButton("cancel") { dialog, _ -> dialog.dismiss() }
                .create()
                .show()

        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    //color picked from palette
    fun paintClicked(view: View) {
        // The palette button's tag holds the colour string passed to setColor.
        val b = view as ImageButton
        // Tapping the colour that is already selected does nothing.
        if (view !== selectedColorButton) {
            drawingView.apply {
                setColor(b.tag.toString())
                b.setImageDrawable(ContextCompat.getDrawable(this@PaintActivity, R.drawable.paint_pressed))
                selectedColorButton.setImageDrawable(ContextCompat.getDrawable(this@PaintActivity, R.drawable.paint))
                selectedColorButton = b
                // Picking a colour also leaves eraser mode and restores lastBrushSize, because the
                // eraser dialog changes the size without updating lastBrushSize.
                setErase(false)
                setBrushSize(lastBrushSize)
            }
        }
    }

    //show brush dialog
    private fun showBrushSizeDialog() {

        // Both size dialogs use this layout: the third button is small, the second medium, the
        // first large.
        val toolbarBinding = ToolbarButtonsBinding.inflate(layoutInflater)
        val brushDialog = Dialog(this)
        brushDialog.apply {
            setContentView(toolbarBinding.root)
            setTitle("Brush size:")
        }

        toolbarBinding.apply {
            thirdButton.apply {
                setOnClickListener {
                    drawingView.apply {
                        setBrushSize(smallBrushSize)
                        // Recorded so paintClicked can restore this size after the eraser was
                        // used.
                        lastBrushSize = smallBrushSize
                    }

                    brushDialog.dismiss()
                }
            }

            secondButton.apply {
                setOnClickListener {
                    drawingView.apply {
                        setBrushSize(mediumBrushSize)
                        lastBrushSize = mediumBrushSize
                    }

                    brushDialog.dismiss()
                }
            }

            firstButton.apply {
                setOnClickListener {
                    drawingView.apply {
                        setBrushSize(largeBrushSize)
                        lastBrushSize = largeBrushSize
                    }

                    brushDialog.dismiss()
                }

            }
        }

        brushDialog.apply {
            // Eraser mode is switched off as soon as the dialog opens, even if it is closed
            // without a choice.
            drawingView.setErase(false)
            show()
        }
    }

    //eraser size
    private fun showEraserSizeDialog() {
        // Each button turns erasing on and sets the size but leaves lastBrushSize untouched, so
        // the brush size survives erasing.
        val eraserDialog = Dialog(this)
        eraserDialog.setTitle("Eraser size:")

        val toolbarBinding = ToolbarButtonsBinding.inflate(layoutInflater)
        eraserDialog.setContentView(toolbarBinding.root)


        toolbarBinding.apply {
            thirdButton.apply {
                setOnClickListener {
                    drawingView.apply {
                        setErase(true)
                        setBrushSize(smallBrushSize)
                    }
                    eraserDialog.dismiss()
                }
            }

            secondButton.apply {
                setOnClickListener {
                    drawingView.apply {
                        setErase(true)
                        setBrushSize(mediumBrushSize)
                    }
                    eraserDialog.dismiss()
                }
            }

            firstButton.apply {
                setOnClickListener {
                    drawingView.apply {
                        setErase(true)
                        setBrushSize(largeBrushSize)
                    }
                    eraserDialog.dismiss()
                }
            }
        }

        eraserDialog.show()
    }

    //start new drawing
    private fun showNewDrawingDialog() {
        val newDialog = AlertDialog.Builder(this, R.style.MyDialogTheme)
        newDialog.setTitle("New drawing")
        newDialog.setMessage("Start new drawing (you will lose the current drawing)?")
        // Only Yes clears the canvas; Cancel keeps the drawing.
        newDialog.setPositiveButton("Yes") { dialog, which ->
            drawingView.clearCanvas()
            dialog.dismiss()
        }
        newDialog.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
        newDialog.show()
    }

    private fun shareDrawing() {
        // The title is trimmed before both checks, so "  abcd  " counts as 4 characters and is
        // rejected.
        val noteName = binding.inputText.text.toString().trim()
        if (noteName.isEmpty()) {
            binding.inputLayout.error = "Title cannot be empty!"
            return
        }

        if (noteName.length < 5) {
            binding.inputLayout.error = "Title cannot be less than 5 characters"
            return
        }

        Log.d("sharePaint", shareWithFriends.toString())

        // The current time in milliseconds names the stored image.
        val imageName = System.currentTimeMillis().toString()
        drawingView.apply {
            // With the cache enabled, drawingCache returns a bitmap of the view's current content
            // for insertImage.
            isDrawingCacheEnabled = true
        }

        // insertImage returns the new image's content URI as a string; declaring it String makes a
        // null result throw, which the click handler catches.
        val imageSaved: String = MediaStore.Images.Media.insertImage(
                contentResolver, drawingView.drawingCache,
                "$imageName.png", "drawing")

        // The content URI is resolved to a file path, which both createImagePart and
        // saveNoteWithImages receive.
        val paths = listOf(Uri.parse(imageSaved).getPathFromUri(contentResolver))

        // Positional arguments; of these, only the title, timestamp, notebook id and sharing flag
        // come from this screen.
        val newNote = Notes(
                noteName,
                "",
                System.currentTimeMillis(),
                true,
                false,
                true,
                null,
                false,
                selectedNoteBookId,
                null,
                shareWithFriends)

        val images = paths.map { createImagePart("images", it) }

        // The upload completes asynchronously. The loading dialog is dismissed on the first
        // response whatever its status, and finish runs only after a success status and the local
        // save with the server's note id and image data.
        showLoadingDialog().apply {
            show()
            viewModel.uploadNotes(newNote, images).observe(this@PaintActivity) {
                val sendOtpResponse = this@PaintActivity.extractResponseData(it) as NoteSyncResponse?
                dismiss()
                // A null extracted response leaves the screen open without any message.
                sendOtpResponse?.run<NoteSyncResponse, Unit> {
                    if (status.isSuccessStatus()) {
                        viewModel.saveNoteWithImages(newNote,
                                response.data.myNoteId,
                                paths,
                                response.data.noteImage)
                        finish()
                    } else {
                        showInfoToast(response.statusDescription)
                    }
                }
            }
        }

        // Runs right after the upload is started, not when it ends, so the canvas is cleared even
        // if the upload later fails; the bitmap was already written to MediaStore.
        drawingView.apply {
            destroyDrawingCache()
            clearCanvas()
            destroyDrawingCache()
        }
    }

    /**
     * Reads the DATA column for this content URI. A null cursor throws NullPointerException
     * through the forced non-null, and finally closes the cursor on every path.
     */
    private fun Uri.getPathFromUri(contentResolver: ContentResolver): String {
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            // query can return null
            cursor = contentResolver.query(this, projection, null, null, null)!!

            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

            cursor.moveToFirst()

            return cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    private fun setupNotebookSpinner() {
        binding.categorySpinner.onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cast assumes the spinner items are MyNoteBook objects.
        selectedNoteBookId = (parent?.getItemAtPosition(position) as MyNoteBook).noteBookId

        Log.d("asda", selectedNoteBookId.toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        selectedNoteBookId = 1
    }

    /**
     * Back asks for confirmation first; only Yes runs the default back behaviour and discards the
     * drawing.
     */
    override fun onBackPressed() {
        val newDialog = AlertDialog.Builder(this, R.style.MyDialogTheme)
        newDialog.setTitle("Exit")
        newDialog.setMessage("Discard drawing?")
        newDialog.setPositiveButton("Yes") { dialog, which ->
            super.onBackPressed()
            dialog.dismiss()
        }
        newDialog.setNegativeButton("No") { dialog, which -> dialog.cancel() }
        newDialog.show()
    }
}
