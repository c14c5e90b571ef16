/*
 * Shows the detail screen for one video conference record passed in through the intent, and lets
 * the student join or watch it and exchange homework images. onCreate reads the record, fills the
 * views, then asks HomeViewModel2 for checked homework and, for ended sessions only, submitted
 * homework; each LiveData result rebuilds a list adapter. A picked image comes in through
 * onPickResult or onActivityResult, shows an uploading sheet and is passed to uploadVideo; the
 * uploadResult observer then dismisses the sheet and reloads the submitted list. The action button
 * opens ConfWebActivity with a recorded or a live URL, chosen by the record's status. confData
 * must be set before any other method runs, since they all read it.
 */
package com.tordevik.child.views.activities

import com.thekhaeng.pushdownanim.PushDownAnim

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.tordevik.child.R
import com.tordevik.child.models.pojo.checkedHomeworks.CheckedHomeworks
import com.tordevik.child.models.pojo.conf.VideosConfRecord
import com.tordevik.child.models.pojo.live_class_video_url.RecordedClassUrl
import com.tordevik.child.models.pojo.live_video_url.LiveVideoUrl
import com.tordevik.child.models.pojo.submittedHomeworks.HomeWork
import com.tordevik.child.models.pojo.submittedHomeworks.StudentUploadsList
import com.tordevik.child.models.pojo.submittedHomeworks.SubmittedHomeWorks
import app.adapters.HomeworkListAdapter
import app.adapters.LiveNotesAdapter
import app.core.AppUtils
import app.core.ItemListener
import app.databinding.DetailPanelBinding
import app.promo.BlankSheetFragment
import app.ui.fragments.NoPlanBottomSheet
import app.ui.fragments.PresenterDialogFragment
import app.viewmodel.HomeViewModel2
import app.data.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Acts as the IPickResult listener for the pick-image dialog opened by pickFile, so chosen images
 * come back through onPickResult.
 */
class LiveVideoInfoActivity : AppCompatActivity(), ItemListener, org.jetbrains.anko.AnkoLogger, com.vansuita.pickimage.listeners.IPickResult {
    private var filePath: String? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking; the view model is only touched from lifecycle
     * callbacks and LiveData observers on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(HomeViewModel2::class, null, null) as HomeViewModel2
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * posted runnables run on that thread.
     */
    private val handler = Handler()
    /**
     * Created once near the end of onCreate and reused for every upload: showUploadingSheet shows
     * it and the uploadResult observer dismisses it.
     */
    private lateinit var uploadingBottomsheet: BlankSheetFragment
    /**
     * Set from the "liveinfo" extra in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var confData: VideosConfRecord
    /**
     * Each run only posts itself again 30000 ms later, so one post in onResume starts a chain that
     * lasts until onPause removes it.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 30000)
        }
    }

    /**
     * When the LiveData from loadFile emits true, the submitted list is fetched again so the grid
     * reflects the server; false leaves the grid untouched.
     */
    private fun deleteUploadedFile(fileName: String) {
        viewModel.loadFile(fileName).observe(this, Observer {
            if (it) observeSubmittedHomeworks()
        })
    }

    /**
     * First touched by setContentView in onCreate, which inflates the layout; later uses get the
     * same instance.
     */
    private val binding by lazy {
        DetailPanelBinding.inflate(layoutInflater)
    }

    /**
     * For an "ended" status the recorded-class detail is requested and only its URL is passed on;
     * for any other status the live URL and a cookie are passed. A non-success status code shows
     * NoPlanBottomSheet, and a Resource.Error prints the trace and shows a snackbar on
     * footerLayout.
     */
    private fun openLiveClass() {
        if (confData.status.contentEquals("ended")) {
            viewModel.loadConfVideoDetail(confData.id)
                .observe(this, Observer { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // The cast assumes this request yields a RecordedClassUrl; any other
                            // payload type throws ClassCastException.
                            val response =
                                resource.data as RecordedClassUrl
                            if (AppUtils.isSuccessStatus(response.status)) {
                                val url = response.response.data.videoConfUri
                                val intent = Intent(this, ConfWebActivity::class.java)
                                Log.d("alex", "fetchLiveUrl: $url")
                                intent.putExtra("live_video_url", url)
                                startActivity(intent)
                            } else {
                                NoPlanBottomSheet.show(supportFragmentManager)
                            }

                        }
                        is Resource.Error -> {
                            resource.exception.printStackTrace()
                            AppUtils.showSnackbar(
                                this,
                                binding.footerLayout,
                                "Something wrong, please try again later"
                            )
                        }
                    }
                })

        } else {
            viewModel.loadConfVideo(confData.id).observe(this, Observer { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val response =
                            resource.data as LiveVideoUrl
                        if (AppUtils.isSuccessStatus(response.status)) {
                            val url = response.response.data.video_conf_uri
                            val cookie = response.response.data.cookie
                            val intent = Intent(this, ConfWebActivity::class.java)
                            intent.putExtra("live_video_url", url)
                            intent.putExtra("cookie", cookie)
                            startActivity(intent)
                        } else {
                            NoPlanBottomSheet.show(supportFragmentManager)
                        }

                    }
                    is Resource.Error -> {
                        resource.exception.printStackTrace()
                        AppUtils.showSnackbar(
                            this,
                            binding.footerLayout,
                            "Something wrong, please try again later"
                        )
                    }
                }
            })
        }

    }

    /**
     * Writes the record's text fields, images, notes, presenter block, HTML content and action
     * button state into the views; called once from onCreate.
     */
    private fun fillData() {
        binding.countText.text = confData.roomName
        binding.ratingText.text = confData.startsOnDate
        binding.reviewText.text = confData.startsOnTime
        binding.priceText.text = "${confData.duration} Mins"

        // A customized thumbnail draws the background and teacher images and overlays title, date
        // and time texts with optional colors; otherwise only roomImage is loaded.
        if (confData.customizedThumbnail) {
            confData.backgroundImage?.let { AppUtils.loadImageFromUrl(binding.iconImage, it, this) }
            AppUtils.showView(binding.closeImage)
            confData.teacherImage?.let {
                AppUtils.loadImageFromUrl(
                    binding.closeImage,
                    it, this
                )
            }
            AppUtils.showView(binding.moreText)
            binding.moreText.text = confData.roomName
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the color fields must hold a valid color string.
            confData.titleColor?.let { binding.moreText.setTextColor(Color.parseColor(it)) }
            AppUtils.showView(binding.subtitleText)
            binding.subtitleText.text = confData.startsOnDate
            // The same dateColor tints both subtitleText and likeText, text and compound drawables
            // alike.
            confData.dateColor?.let {
                binding.subtitleText.setTextColor(Color.parseColor(it))
                TextViewCompat.setCompoundDrawableTintList(
                    binding.subtitleText,
                    ColorStateList.valueOf(Color.parseColor(it))
                )
            }
            AppUtils.showView(binding.likeText)
            binding.likeText.text = confData.startsOnTime
            confData.dateColor?.let {
                binding.likeText.setTextColor(Color.parseColor(it))
                TextViewCompat.setCompoundDrawableTintList(
                    binding.likeText,
                    ColorStateList.valueOf(Color.parseColor(it))
                )
            }

        } else {
            AppUtils.loadImageFromUrl(binding.iconImage, confData.roomImage, this)
        }
        // The notes header is shown only when there is at least one note; the adapter is set
        // either way, so an empty list renders no rows.
        if (confData.notes.isNotEmpty()) AppUtils.showView(binding.headerLayout)
        else AppUtils.hideView(binding.headerLayout)
        binding.relatedList.adapter = LiveNotesAdapter(confData.notes)
        // presenterDetail may be null; then dateText gets null text and Glide is given a null
        // model.
        val details = confData.presenterDetail

        binding.dateText.text = details?.name?.uppercase()
        Glide.with(this).load(details?.profilePic).into(binding.badgeImage)

        // A description over 20 characters is cut to indices 0..min(50, length-1): 30 characters
        // stay whole, 80 become the first 51; both then get "...". Shorter ones also get "...",
        // and all are capitalized with Locale.ROOT.
        details?.shortDesc?.let { desc ->
            if (desc.length > 20) binding.captionText.text =
                "${desc.slice(IntRange(0, minOf(50, desc.length - 1))).capitalize(Locale.ROOT)}..."
            else binding.captionText.text = desc.capitalize(Locale.ROOT) + "..."
        }
        val webView = findViewById<WebView>(2131362303)
        // The record's HTML is rendered with a prepended style rule that makes every img fill the
        // width with auto height; the base URL is null.
        webView.settings.javaScriptEnabled = true;
        // Load HTML content into the WebView
        webView.loadDataWithBaseURL(
            null,
            "<style>img{display: inline;height: auto !important;width: 100% !important;}</style>" + confData.contents,
            "text/html",
            "UTF-8",
            null
        );
        // "upcoming" hides the button, "ended" labels it "Watch Now", and any other status labels
        // it "Join Now"; openLiveClass uses the same "ended" test.
        if (confData.status == "upcoming") AppUtils.hideView(binding.actionButton)
        else {
            if (confData.status.contentEquals("ended")) {
                binding.actionButton.text = "Watch Now"
            } else {
                binding.actionButton.text = "Join Now"
            }
            AppUtils.showView(binding.actionButton)
        }

    }

    /**
     * Only Resource.Success is handled; other states leave the list as it was. The grid is
     * revealed only when the teacher uploads are non-empty, but its adapter is set either way.
     */
    private fun observeCheckedHomeworks() {
        viewModel.loadVideoConf(confData.id).observe(this, Observer { resource ->
            when (resource) {
                is Resource.Success -> {
                    val response = resource.data as CheckedHomeworks
                    val data = response.response.data.teacher_uploads_list
                    // Launched in lifecycleScope, so the delayed adapter update is cancelled if
                    // the activity is destroyed during the 200 ms wait.
                    lifecycleScope.launch {
                        delay(200)
                        if (data.isNotEmpty()) showCheckedHomeworks()
                        // The false flag and null delete callback differ from the submitted list;
                        // tapping a HomeWork item previews its file and an Add item does nothing.
                        binding.listView.adapter = HomeworkListAdapter(data, false,
                            { homework ->
                                when ((homework as StudentUploadsList).type) {
                                    HomeWork.HomeWork -> {
                                        showImagePreview(homework.file)
                                    }
                                    HomeWork.Add -> {

                                    }
                                }
                            }, null
                        )
                    }
                }
            }
        })
    }

    /**
     * Builds the student's grid with an Add tile at position 0 followed by the uploads; a null
     * upload list leaves only the Add tile. Called on start for ended sessions and again after
     * each upload or delete.
     */
    private fun observeSubmittedHomeworks() {

        viewModel.loadVideo(confData.id).observe(this, Observer { resource ->
            when (resource) {
                is Resource.Success -> {
                    lifecycleScope.launch {
                        delay(100)
                        val list: MutableList<StudentUploadsList> = mutableListOf()
                        list.add(
                            StudentUploadsList(
                                type = HomeWork.Add
                            )
                        )
                        val response = resource.data as SubmittedHomeWorks
                        val data = response.response.data.student_uploads_list
                        // With two uploads the adapter gets three items: Add, then both uploads in
                        // server order.
                        list.addAll(data ?: emptyList())
                        binding.galleryList.adapter =
                            HomeworkListAdapter(list.toList(), true,
                            { homework ->
                                when ((homework as StudentUploadsList).type) {
                                    HomeWork.HomeWork -> {
                                        showImagePreview(homework.file)
                                    }
                                    HomeWork.Add -> {
                                        pickFile()

                                    }
                                }
                            }, {
                                // The delete callback passes the tapped item's fileName to
                                // deleteUploadedFile, which refreshes this list on success.
                                deleteUploadedFile((it as StudentUploadsList).fileName)
                            })
                    }
                }
            }
        })

    }

    private fun openPresenterInfo() {
        val detail = Bundle()
        // The whole record goes to PresenterDialogFragment under "presenter", so VideosConfRecord
        // must stay Serializable.
        detail.putSerializable("presenter", confData)
        val bottomSheetFragment = PresenterDialogFragment()
        bottomSheetFragment.arguments = detail
        bottomSheetFragment.show(supportFragmentManager, "presenter")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        // Throws if the extra is missing or of another type; every later step depends on this
        // value.
        confData = intent.getSerializableExtra("liveinfo") as VideosConfRecord
        fillData()
        // Each upload result, whatever its value, closes the sheet and reloads the submitted grid.
        viewModel.uploadResult.observe(this, Observer {
            uploadingBottomsheet.dismiss()
            observeSubmittedHomeworks()
        })
        Log.d("homeworktest", "live class status => ${confData.status}")
        // The submitted-homework section is shown and loaded only for ended sessions, while
        // checked homework is requested for every status.
        if (confData.status.contentEquals("ended")) {
            showSubmittedHomeworks()
            observeSubmittedHomeworks()
        }
        observeCheckedHomeworks()
        // Created after the observer above is registered; the observer only reads it once an
        // upload result arrives.
        uploadingBottomsheet = BlankSheetFragment()
        PushDownAnim.setPushDownAnimTo(binding.actionButton).setOnClickListener{ openLiveClass() }
        PushDownAnim.setPushDownAnimTo(binding.captionText).setOnClickListener{ openPresenterInfo() }
    }

    /**
     * Opens the pick-image dialog with a default PickSetup; the chosen image arrives in
     * onPickResult.
     */
    private fun pickFile() {
        com.vansuita.pickimage.dialog.PickImageDialog.build(com.vansuita.pickimage.bundle.PickSetup())
            .show(this)
    }


    /**
     * Shows the image at the given URL in a cancelable full-screen translucent dialog using the
     * preview_full_image layout.
     */
    private fun showImagePreview(image: String) {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.preview_full_image)

        val imageView = dialog.findViewById<ImageView>(R.id.image)
        AppUtils.loadImageFromUrl(imageView, image, this)

        dialog.show()
    }

    private fun showUploadingSheet() {
        uploadingBottomsheet.show(supportFragmentManager, null)
    }

    fun showCheckedHomeworks() {
        AppUtils.showView(binding.titleText)
        AppUtils.showView(binding.listView)
    }

    fun showSubmittedHomeworks() {
        AppUtils.showView(binding.galleryList)
        AppUtils.showView(binding.locationText)
    }

    override fun onItemSelected(view: View, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Only request code 3 with RESULT_OK is acted on; the returned URI is resolved to a file path,
     * kept in filePath, and uploaded the same way as in onPickResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val fileUri = data?.data
                    filePath = fileUri?.let { AppUtils.getRealPath(it, this) }
                    filePath?.let {
                        val file = AppUtils.createImagePart(this, "file", it)
                        // Here the sheet is shown before the null check, unlike in onPickResult,
                        // where it is shown only for a non-null part.
                        showUploadingSheet()
                        file?.let { viewModel.uploadVideo(it, confData.id) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the self-reposting chain each time the activity becomes visible in front; onPause
        // removes it, so at most one chain runs.
        handler.post(refreshRunnable) // Start the initial refresh
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(refreshRunnable) // Stop the refresh when the page is not in focus
    }

    override fun onPickResult(r: com.vansuita.pickimage.bean.PickResult?) {
        // A null result is ignored. A message from r.error is only toasted, and the upload with
        // r.path still proceeds.
        if (r != null) {
            r.error?.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            Log.d("pickresult", "onPickResult: ${r.path}")
            val file = AppUtils.createImagePart(this, "file", r.path)
            file?.let {
                showUploadingSheet()
                viewModel.uploadVideo(it, confData.id)
            }
        }
    }
}
