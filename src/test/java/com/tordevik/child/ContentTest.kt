/*
 * Drives the content screens under Robolectric against the backend, each test signing in with a
 * different mobile number. Helpers wait for started intents and filled RecyclerViews, search
 * nested fragment managers for the no-plan bottom sheet, and navigate from the home carousel to a
 * subject. The tests cover video playback and watch reporting, locked videos and e-books,
 * bookmarks, feedback on leaving a video, and live and recorded classes with homework uploads.
 */
package com.tordevik.child

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.activation.AccountActivationRepository
import app.core.AppUtils
import com.hsalf.smilerating.SmileRating
import com.tordevik.child.models.db.room.bookmark.BookmarkDatabase
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.views.activities.BottomNavActivity
import com.tordevik.child.views.activities.ConfWebActivity
import com.tordevik.child.views.activities.LiveVideoInfoActivity
import com.tordevik.child.views.activities.MyBookmarksActivity
import com.tordevik.child.views.activities.PDFViewActivity
import com.tordevik.child.views.activities.SubjectViewActivity
import com.tordevik.child.views.activities.VideoLectureActivity
import com.tordevik.child.views.activities.VideoPlayActivity
import com.vansuita.pickimage.bean.PickResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.github.barteksc.pdfviewer.PDFView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Learning content and live classes with homework, from the home screen on. */
@RunWith(RobolectricTestRunner::class)
class ContentTest : AppTest() {

    /**
     * The Robolectric application, used by the databases, AppUtils calls and repositories below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Waits until the activity has started another one and returns that intent; reading it takes
     * it off the shadow's queue, so each call returns a later start.
     */
    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil("a screen started from ${activity.javaClass.simpleName}") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }

    /**
     * Waits until the RecyclerView with this id exists and has laid out at least one row, so
     * getChildAt(0) on the result is not null.
     */
    private fun list(activity: Activity, id: Int): RecyclerView {
        waitUntil("rows in ${activity.resources.getResourceEntryName(id)}") {
            (activity.findViewById<RecyclerView>(id)?.childCount ?: 0) > 0
        }
        return activity.findViewById(id)
    }

    /**
     * Advances the main looper by two seconds, running delayed posts such as the press-animation
     * guard.
     */
    private fun later() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * True if the no-plan sheet tag is in this manager or in the child manager of any of its
     * fragments, at any depth, as the sheet may be shown from a nested fragment.
     */
    private fun noPlanShown(fragments: FragmentManager): Boolean =
        fragments.findFragmentByTag("no_plan_bottomsheet") != null ||
            fragments.fragments.any { noPlanShown(it.childFragmentManager) }

    private fun noPlanShown(activity: FragmentActivity) = noPlanShown(activity.supportFragmentManager)

    /**
     * The first subject from the home screen: its carousel tile opens e-books on the new home and
     * chapters on the legacy one, whose e-books are the list below it. For chapters the e-book
     * flag is left out, as the legacy tile sends it.
     */
    private fun subjectIntent(ebook: Boolean): Intent {
        val home = Robolectric.buildActivity(BottomNavActivity::class.java).setup().get()
        list(home, R.id.discreteScroll).getChildAt(0).findViewById<View>(R.id.imageView).performClick()
        var intent = started(home)
        // When the tile's intent lacks only_ebook, the first row of the list below the carousel is
        // clicked and its intent replaces the first.
        if (ebook && !intent.hasExtra("only_ebook")) {
            list(home, R.id.includedLayoutListView).getChildAt(0).findViewById<View>(R.id.avatarView).performClick()
            intent = started(home)
        }
        assertEquals(SubjectViewActivity::class.java.name, intent.component!!.className)
        // removeExtra does nothing when the extra is absent, so both home layouts yield the same
        // chapter intent.
        if (!ebook) intent.removeExtra("only_ebook")
        return intent
    }

    /** Subject → chapter → topic → a preview video → the player with the signed URL. */
    private fun openPreviewVideo(): Intent {
        val subject = Robolectric.buildActivity(SubjectViewActivity::class.java, subjectIntent(false)).setup().get()
        list(subject, R.id.scrollContentList).getChildAt(0).performClick()
        val lecture = started(subject)
        assertEquals(VideoLectureActivity::class.java.name, lecture.component!!.className)
        val chapter = Robolectric.buildActivity(VideoLectureActivity::class.java, lecture).setup().get()
        // First topic, then its first video; the URL check below expects that video to be lesson
        // 401.
        list(chapter, R.id.topicListRecyclerView).getChildAt(0).performClick()
        list(chapter, R.id.video_list_recycler).getChildAt(0).performClick()
        val play = started(chapter)
        // The player is reached through this action rather than an explicit class, and its data is
        // a URL signed with an exp parameter.
        assertEquals("com.google.android.exoplayer.demo.action.VIEW", play.action)
        assertTrue(play.dataString!!.contains("lesson-401.mp4?exp="))
        return play
    }

    /**
     * Built with the intent from openPreviewVideo and set up through resume; callers take get()
     * for the activity.
     */
    private fun player(play: Intent) =
        Robolectric.buildActivity(VideoPlayActivity::class.java, play).setup()

    @Test
    fun browseToAVideoAndWatchIt() {
        signedIn("9200000001")
        val player = player(openPreviewVideo()).get()
        assertEquals("Solving ax + b = c", player.binding.titleText.text.toString())
        // The stand-in's clip plays to its end, which marks it watched and tells s/save-watch-video/.
        val watched = CourseDatabase.getDatabase(context).quizDao().observeWatchedVideos()
        // Polls the watched videos until 401 is both stored and flagged sent, which needs playback
        // to end and the server call to finish.
        waitUntil("the watched video sent") { watched.await().any { it.videoId == "401" && it.sentToServer == true } }
        assertNull(player.binding.playerView.player!!.playerError)
    }

    @Test
    fun lockedVideoShowsNoPlanAndTheServerRefusesItsUrl() {
        signedIn("9200000002")
        // Video 404's topic is read from the course database so the chapter screen opens straight
        // on that topic.
        val v404 = CourseDatabase.getDatabase(context).bookDao().getVideoLiveData("404").await()
        val chapter = Robolectric.buildActivity(VideoLectureActivity::class.java,
            Intent().putExtra("topicId", v404.idTopic!!)).setup().get()
        list(chapter, R.id.video_list_recycler).getChildAt(0).performClick()
        waitUntil("the no-plan sheet") { noPlanShown(chapter) }
        assertNull(shadowOf(chapter).nextStartedActivity)
        // Asking the server directly for the locked video's URL must fail with its message shown
        // as a toast, again starting nothing.
        AppUtils.openVideoWhenOnline(chapter, "404", Intent())
        waitUntil("the server's refusal") { toast()?.endsWith("Subscribe to watch this video") == true }
        assertNull(shadowOf(chapter).nextStartedActivity)
    }

    @Test
    fun ebookChapterDownloadsItsPdfAndLockedOneShowsNoPlan() {
        signedIn("9200000003")
        val subject = Robolectric.buildActivity(SubjectViewActivity::class.java, subjectIntent(true)).setup().get()
        val chapters = list(subject, R.id.scrollContentList)
        // The first chapter is unlocked: by the time PDFViewActivity is started, the file named by
        // filePath holds a PDF body mentioning chapter-201.pdf.
        chapters.getChildAt(0).performClick()
        val pdf = started(subject)
        assertEquals(PDFViewActivity::class.java.name, pdf.component!!.className)
        val file = AppUtils.getExternalFile(context, "pdf", pdf.getStringExtra("filePath")!!)
        assertTrue(file.readText().startsWith("%PDF") && file.readText().contains("chapter-201.pdf"))
        val viewer = Robolectric.buildActivity(PDFViewActivity::class.java, pdf).setup().get()
        // The viewer must parse the file, reaching a page count of one.
        waitUntil("the PDF's one page") { viewer.findViewById<PDFView>(R.id.pdfView).pageCount == 1 }
        // The second chapter is locked and shows the no-plan sheet instead.
        chapters.getChildAt(1).performClick()
        waitUntil("the no-plan sheet") { noPlanShown(subject) }
    }

    @Test
    fun bookmarkFromThePlayerThenRenameOpenAndDelete() {
        signedIn("9200000004")
        val player = player(openPreviewVideo()).get()
        // The positive button of the bookmark dialog saves; exactly one bookmark for 401 must then
        // exist, flagged sent.
        player.binding.bookmarkButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the bookmark saved") { toast()?.endsWith("Bookmark saved") == true }
        val dao = BookmarkDatabase.getInstance(context).bookmarkDao()
        assertTrue(dao.getByVideoId("401").await().single().isSent)

        val bookmarks = Robolectric.buildActivity(MyBookmarksActivity::class.java).setup().get()
        val row = list(bookmarks, R.id.recycler_bookmark_activity).getChildAt(0)
        // The right header icon opens the rename dialog.
        row.findViewById<View>(R.id.detailHeaderRightIcon).performClick()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<TextView>(R.id.queryInput).text = "Key step"
        rename.findViewById<View>(R.id.submitButton).performClick()
        waitUntil("the renamed bookmark") { dao.getByVideoId("401").await().single().title == "Key step" }
        // a blank title is refused: the app reads the stand-in's "error" and marks the bookmark unsent
        row.findViewById<View>(R.id.detailHeaderRightIcon).performClick()
        val blank = ShadowDialog.getLatestDialog()
        blank.findViewById<TextView>(R.id.queryInput).text = " "
        blank.findViewById<View>(R.id.submitButton).performClick()
        waitUntil("the refusal") { toast()?.endsWith("error") == true && !dao.getByVideoId("401").await().single().isSent }

        // Tapping the row header reopens the player at the stored bookmark time, passed as
        // bookmark_position; the -1 default would not match any stored time.
        row.findViewById<View>(R.id.detailHeaderHeaderLayout).performClick()
        val open = started(bookmarks)
        assertEquals("com.google.android.exoplayer.demo.action.VIEW", open.action)
        assertEquals(dao.getByVideoId("401").await().single().time, open.getLongExtra("bookmark_position", -1))

        // Delete is confirmed through a platform AlertDialog, not the AppCompat one used above.
        row.findViewById<View>(R.id.detailHeaderLeftIcon).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the bookmark deleted") { dao.getByVideoId("401").await().isEmpty() }
    }

    @Test
    fun leavingAVideoAsksForFeedbackOnce() {
        signedIn("9200000005")
        val play = openPreviewVideo()
        val player = player(play).get()
        // Back is pressed on each poll until a dialog appears, as the feedback check may not have
        // finished at the first press.
        waitUntil("the feedback check") { player.onBackPressed(); ShadowDialog.getLatestDialog() != null }
        val sheet = ShadowDialog.getLatestDialog()
        // Smile 4 is chosen and the button sends the rating; the player finishes once it is sent.
        sheet.findViewById<SmileRating>(R.id.rating).setSelectedSmile(4)
        sheet.findViewById<View>(R.id.button).performClick()
        waitUntil("the feedback sent") { player.isFinishing }
        assertTrue(toast()!!.endsWith("Thank you for your feedback!"))

        // A second player for the same video: with feedback already given, back finishes it at
        // once with no sheet.
        val again = player(play).get()
        later()
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun liveClassJoinNeedsAPlanAndRecordedClassTakesHomework() {
        signedIn("9200000006")
        val home = Robolectric.buildActivity(BottomNavActivity::class.java).setup().get()
        home.findViewById<View>(R.id.includedLayoutTitleText).performClick()
        list(home, R.id.upcoming_live_class_list_recycler).getChildAt(0).findViewById<View>(R.id.liveClassContainer).performClick()
        val info = started(home)
        val live = Robolectric.buildActivity(LiveVideoInfoActivity::class.java, info).setup().get()
        list(live, R.id.listView) // the teacher's checked homework of this class
        // Joining without a plan shows the no-plan sheet and starts nothing.
        live.findViewById<View>(R.id.actionButton).performClick()
        waitUntil("the no-plan sheet") { noPlanShown(live) }
        assertNull(shadowOf(live).nextStartedActivity)

        // Activating the account through the repository lets the same button start the conference
        // screen next.
        runBlocking { AccountActivationRepository(context).activate(AppUtils.getAuthToken(context)) }
        later() // past the double-tap guard of the press animation
        live.findViewById<View>(R.id.actionButton).performClick()
        val conf = started(live)
        assertTrue(conf.getStringExtra("cookie")!!.isNotEmpty())
        val web = Robolectric.buildActivity(ConfWebActivity::class.java, conf).setup().get()
        // The web screen must load exactly the live_video_url that the join intent carries.
        assertEquals(conf.getStringExtra("live_video_url"),
            shadowOf(web.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)

        // The second tab lists recorded classes; its first row opens another
        // LiveVideoInfoActivity.
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        list(home, R.id.recycler_view).getChildAt(0).performClick()
        val recorded = Robolectric.buildActivity(LiveVideoInfoActivity::class.java, started(home)).setup().get()
        val uploads = list(recorded, R.id.galleryList)
        // A four-byte file is passed to onPickResult as a picked image; its upload brings the
        // gallery to two rows.
        val file = File(context.cacheDir, "homework.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        recorded.onPickResult(PickResult(file.absolutePath, null, null))
        waitUntil("the uploaded homework") { uploads.childCount == 2 }
        // The uploaded item's right icon deletes it, bringing the gallery back to one row.
        uploads.getChildAt(1).findViewById<View>(R.id.rightImage).performClick()
        waitUntil("the homework deleted") { uploads.childCount == 1 }
        // The recorded class plays from a signed URL carrying an exp parameter.
        recorded.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(started(recorded).getStringExtra("live_video_url")!!.contains("?exp="))
    }
}
