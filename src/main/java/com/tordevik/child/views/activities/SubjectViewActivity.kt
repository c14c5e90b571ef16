/*
 * Shows one subject's chapters with a completion bar and lets the user open each chapter's PDF,
 * downloading it first when it is not on disk. onCreate reads the subject ids from the intent. It
 * then observes topics, which drive the percentage bar, and chapters, which are turned into
 * ChapterList rows for the adapter. A tapped row reaches openChapter. That either shows the
 * purchase sheet, opens a stored PDF, or builds a one-slot Fetch client and enqueues the file. The
 * pending-request list shared by startPdfDownload and downloadListener decides when
 * PDFViewActivity is launched, and onDestroy closes Fetch and cancels the progress coroutine.
 */
package com.tordevik.child.views.activities

import app.adapters.ChapterListAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.ChapterList
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import app.core.FetchProvider
import app.core.ItemClickListener
import app.core.getAuthToken
import app.core.AppUtils.getExternalFile
import app.core.AppUtils.hideView
import app.core.AppUtils.isNetworkConnected
import app.core.AppUtils.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.core.AppUtils.showErrorToast
import app.core.showSnackbar
import app.databinding.LoadingStateBinding
import app.databinding.ScrollContentBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.tonyodev.fetch2core.DownloadBlock as DownloadBlockInfo
import app.ui.fragments.NoPlanBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AnkoLogger as LogTagProvider
import org.jetbrains.anko.internals.AnkoInternals
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper as ScrollDecorator
import app.viewmodel.CourseCoreDataViewModel

/**
 * Implements ItemClickListener so rows can route taps to onItemClick2, and gets loggerTag from the
 * Anko logger for the download logs.
 */
class SubjectViewActivity : BaseActivity(), LogTagProvider,
    ItemClickListener {
    /**
     * Holds only the latest progress coroutine; each topics emission replaces it, so onDestroy can
     * cancel only the most recent one.
     */
    private var loadJob: Job? = null
    /**
     * Inflated on first access; setContentView in onCreate is that access, so every later use
     * shares the same view tree.
     */
    private val binding: ScrollContentBinding by lazy { ScrollContentBinding.inflate(layoutInflater) }
    private var subjectName: String? = null

    private val viewModel19: CourseCoreDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(CourseCoreDataViewModel::class, null, null)
    }
    /**
     * Keys the topics queries and is empty when the "SubId" extra is absent; subjectPrimaryId keys
     * the chapter query and defaults to 0.
     */
    private var subId: String = ""
    private var subjectPrimaryId = 0
    private var onlyEbook = false
    private var chapterList = ArrayList<ChapterList>()
    private var fetch: Fetch? = null
    /**
     * Requests enqueued but not yet completed or failed. The listener opens the PDF only when this
     * empties, so with two pending requests the first completion starts nothing.
     */
    private val downloads: MutableList<Any> = ArrayList()
    private var totalVideos: Int = 0

    /**
     * Size of the last topics list, used as the numerator of the completion percentage.
     */
    private var downloadCount: Int = 0
    private var selectedItemBinding: LoadingStateBinding? = null

    private val downloadListener: FetchListener = object : FetchListener {
        override fun onCancelled(download: Download) {
        }

        override fun onResumed(download: Download) {
        }

        override fun onCompleted(download: Download) {
            downloads.remove(download.request)
            if (downloads.isEmpty()) {
                // Keeps only the text after the last "/", so "/x/pdf/ch1.pdf" becomes "ch1.pdf",
                // the same bare name that openPdf passes.
                val btnString = download.file.split("/").lastOrNull()
                Log.d("pdf", "onCompleted: $btnString")
                AnkoInternals.internalStartActivity(this@SubjectViewActivity, PDFViewActivity::class.java, arrayOf("filePath" to btnString))
                // Detaching stops later events from reopening the viewer; downloadChapterPdf
                // attaches the listener again on the next request.
                fetch?.removeListener(this)
            }
        }

        override fun onPaused(download: Download) {
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        }

        override fun onDeleted(download: Download) {
        }

        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlockInfo>, totalBlocks: Int) {
        }

        override fun onAdded(download: Download) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "Added ${download.file}")
            }
        }

        override fun onRemoved(download: Download) {
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "Error -> ${error.throwable?.message}")
            }
            // Removing the failed request lets the pending list empty again, but no viewer is
            // started for it.
            showErrorToast(this@SubjectViewActivity, "Download failed")
            downloads.remove(download.request)
        }

        override fun onWaitingNetwork(download: Download) {
            // The download stays paused inside Fetch and the listener is detached, so a later
            // completion is not seen until another request re-adds the listener.
            fetch?.pause(download.id)
            fetch?.removeListener(this)

        }

        override fun onProgress(download: Download, etaInMilliseconds: Long, downloadedBytesPerSecond: Long) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "ETA -> $etaInMilliseconds")
            }
        }

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlockInfo, totalBlocks: Int) {

        }
    }

    /**
     * The request is added to downloads before enqueue so the listener's emptiness check already
     * counts it; the token from getAuthToken goes into the Authorization header.
     */
    private fun startPdfDownload(url: String, filePath: String) {
        val mToken = getAuthToken(this)

        val request = Request(url,filePath).apply {
            priority = Priority.HIGH
            networkType = NetworkType.ALL
            addHeader("Authorization", mToken)
        }

        downloads.add(request as Any)
        // Both enqueue callbacks only log; whether the file itself arrives is reported through
        // downloadListener.
        fetch?.enqueue(
            request,
            { result ->
                val tag = loggerTag
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, "result ->${result.id}")
                }
            },
            { error ->
                val tag = loggerTag
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, "error ->${error.httpResponse?.code}")
                }
            }
        )
    }

    private fun downloadChapterPdf(chapter: Chapter){

        if (fetch == null) {
            // Single concurrent download; the notification manager resolves to this activity's Fetch instance
            val fetchConfiguration = FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(1)
                .setNotificationManager(object : FetchProvider(this@SubjectViewActivity) {
                    // Called later by the notification manager, after fetch has been assigned
                    // below, so the non-null assertion holds at that point.
                    override fun getFetchInstanceForNamespace(namespace: String): Fetch {
                        return fetch!!
                    }
                })
                .build()

            // Built on the first PDF request only and reused afterwards; the listener is added to it
            // again on every request.
            fetch = Fetch.Impl.getInstance(fetchConfiguration)
        }
        fetch?.addListener(downloadListener)
        // Offline, a toast is shown and nothing is enqueued, although the listener is already
        // attached.
        val isNetworkAvailable=isNetworkConnected(this)
        if(isNetworkAvailable){
            showSnackbar(binding.root,"Downloading PDF")
            // Same path that openChapter checks with exists(), so once the file is saved a later
            // tap opens it without downloading.
            val filePath = getExternalFile(this,"pdf",chapter.pdfFileName!!).absolutePath
            val url= chapter.pdfLink!!

            startPdfDownload(url, filePath)
        }else{
            showErrorToast(this@SubjectViewActivity,getString(R.string.not_connected_to_internet))

        }
    }


    /**
     * Builds a fresh adapter on every call; observeChapters calls it on each chapter emission.
     */
    private fun showChapterList(subDataList: List<ChapterList>) {
        val dividerItemDecoration=DividerItemDecoration(
            this,
            LinearLayoutManager.VERTICAL
        )
        val drawable = getDrawable(R.drawable.divider)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = mLayoutManager
        binding.list.isFocusable = false
        binding.list.isNestedScrollingEnabled = false
        binding.list.setHasFixedSize(false)
        // The adapter hands back an untyped chapter and row binding; both are cast here before the
        // row binding is kept and the chapter opened.
        val chapterListAdapter = ChapterListAdapter(subDataList, this, onlyEbook) { chapter, topicBinding ->
            selectedItemBinding = topicBinding as LoadingStateBinding?
            openChapter(chapter as Chapter)
        }
        binding.list.adapter = chapterListAdapter
        ScrollDecorator.setUpOverScroll(binding.list, 0)
    }

    /*
    We need to fetch all the Chapters that are specific to this subject.
    This is done by querying the CoreDate that is attached to this Activity for Chapters with the
    same primary_id as the one that was sent through the intent*/
    private fun observeChapters(){
        // Each emission rebuilds every row from the current chapters; a null list only logs.
        viewModel19.getChapterFlow(subjectPrimaryId).observe(this) { list ->
            if (list != null) {
                val subDataList = ArrayList<ChapterList>()
                for (chapter in list) {
                    val chapterTopicCount: Float = viewModel19.countChapterTopics(chapter.chapId!!);
                    val chapterVideoCount: Float = this.viewModel19.countChapterVideos(chapter.chapId!!);
                    subDataList.add(
                        ChapterList().apply {
                            this.chapter = chapter
                            this.chapterDetails = "Topics Details"
                            this.subject_id = subjectPrimaryId
                            // Watched videos over topics as a truncated percentage, so 3 videos of
                            // 8 topics gives 37.5, shown as 37.
                            this.progress = (chapterVideoCount / chapterTopicCount * 100).toInt()
                            this.wacthedCount = chapterVideoCount.toInt()
                            this.totalVideo = chapterTopicCount.toInt()
                        }
                    )
                }
                // Replaces the stored list with the rows just built before they are shown.
                chapterList = subDataList
                showChapterList(subDataList)
            } else {
                Log.d("SubjectViewActivity", "onChanged: CoreData null")
            }
        }
    }
    /**
     * The list size counts completed items and searchTopicsAsync supplies the total off the main
     * thread; 5 of 20 gives 25% in the bar and title.
     */
    private fun checkChapterDownloads(list: List<*>) {
        if (list.isNotEmpty()) {
            downloadCount = list.size
            loadJob = CoroutineScope(Dispatchers.IO).launch {

                totalVideos = viewModel19.searchTopicsAsync(subId)
                // The binding views are touched only after switching back to the main thread.
                withContext(Dispatchers.Main) {
                    val per = downloadCount.toFloat() / totalVideos * 100
                    val tag = loggerTag
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, "per  $per $downloadCount $totalVideos")
                    }
                    binding.progressBar.progress=per.toInt()
                    binding.titleText.text = "${per.toInt()}% Completed"
                }
            }
        } else {
            // An empty list still refreshes totalVideos but always shows 0%.
            loadJob = CoroutineScope(Dispatchers.IO).launch {

                /* long-running task here */
                totalVideos = viewModel19.searchTopicsAsync(subId)
                withContext(Dispatchers.Main) {
                    binding.progressBar.progress=0
                    binding.titleText.text = "0% Completed"
                }
            }
        }
    }
    /**
     * Any purchase value other than true shows the purchase sheet; for a purchased chapter,
     * whether the file exists decides between downloading and opening.
     */
    private fun openChapter(chapter: Chapter) {
        when(chapter.isEBookPurchased) {
            true -> {
                if (!chapter.isPdfNull()) {
                    val filePath = getExternalFile(this, "pdf", chapter.pdfFileName!!)
                    if (!filePath.exists())
                        downloadChapterPdf(chapter)
                    else
                        openPdf(chapter)
                } else {
                    showErrorToast(this, "No pdf found")
                }
            }
            else -> {
                NoPlanBottomSheet.show(
                    supportFragmentManager, "Please purchase ebook"
                )
            }
        }
    }
    /**
     * Passes only the file name, matching what the download listener sends, so PDFViewActivity
     * gets the same kind of extra either way.
     */
    private fun openPdf(chapter: Chapter){

            val intentChapterViewActivity = Intent(this, PDFViewActivity::class.java)
            intentChapterViewActivity.putExtra("filePath", chapter.pdfFileName!!)

            startActivity(intentChapterViewActivity)

    }

    /**
     * The clicked view's tag must hold a ChapterList, or the cast throws; ChapterMenuActivity
     * receives the chapter and its ids as extras.
     */
    override fun onItemClick2(view: View, position: Int) {
        val chapterList = view.tag as ChapterList
        val intent3 = Intent(this, ChapterMenuActivity::class.java)
        intent3.putExtra("position", chapterList.chapter?.p_id)
        intent3.putExtra("subject_id", chapterList.chapter?.sub_id)
        intent3.putExtra("pdf", chapterList.chapter?.pdfFileName)
        intent3.putExtra("chapter", chapterList.chapter)
        startActivity(intent3)
    }

    /**
     * Window and status bar are set up before super.onCreate, and the binding is set as content
     * right after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.apply {
            setFullscreenOnTablet(this)
        }
        setTransparentStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Drawable alpha runs from 0 to 255, so 5 leaves the loading background almost
        // transparent.
        binding.loadingLayout.background.alpha = 5
        intent.apply {
            subjectName = getStringExtra("SubName")
            subId=getStringExtra("SubId") ?: ""
            subjectPrimaryId = getIntExtra("SubPrimaryId",0)
            onlyEbook = getBooleanExtra("only_ebook", false)
        }
        Log.d("SubjectViewActivity", "onCreate: subId="+subId)
        val lottieLink=intent.getStringExtra("lottieLink")
        // In ebook-only mode the progress bar and its divider are hidden, though progress is still
        // computed.
        if(onlyEbook) {
            hideView(binding.progressBar)
            hideView(binding.divider)
        }
        // A failure to load the animation from the link is caught and logged, so the screen still
        // opens.
        lottieLink?.let {
            try {
                binding.animation.setAnimationFromUrl(it)
                Log.d("SubjectViewActivity", "onCreate: inside url $it")

            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("SubjectViewActivity", "onCreate: inside exception")
            }

        } ?: run {
            Log.d("SubjectViewActivity", "onCreate: inside else")
            val j = subjectName?.uppercase()
            when (j) {
                "MATHEMATICS", "MATHS", "GENERAL MATHEMATICS", "GENERAL MATHS" -> {

                }


                "GENERAL SCIENCE", "SCIENCE"->{

                }


                else ->{

                }
            }

        }
        binding.subtitleText.text = subjectName
        // Every topics emission recomputes the completion bar through checkChapterDownloads.
        viewModel19.getTopicsLiveData(subId).observe(this) {
            checkChapterDownloads(it)


        }
        observeChapters()

    }

    /**
     * Detaches the listener and closes Fetch; cancelling an active job keeps its main-thread block
     * from writing to views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        fetch?.removeListener(downloadListener)  // remove listener.
        fetch?.close()
        loadJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This one menu id is consumed by returning true with no further action; every other item
        // goes to the superclass.
        if (item.getItemId() == 2131363496) {
        return true
    }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Calls observeChapters again each time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        observeChapters()
    }

    companion object
}
