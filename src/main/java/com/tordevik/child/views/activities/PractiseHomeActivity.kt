/*
 * Shows the practise entry screen for one chapter. On creation it reads the chapter id from the
 * intent, stores it in SharedValueHolder, adds PractiseFragment and observes the unlocked levels,
 * which reveal more pulsing buttons as the level rises. Tapping the close button sets
 * pendingNavigation and asks the view model whether the chapter is already stored. If it is, the
 * saved summary decides whether to resume PractiseActivity or fetch the chapter again. Otherwise
 * the chapter is fetched, saved to prefs as JSON and opened.
 */
package com.tordevik.child.views.activities

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.core.FragmentHelper
import app.core.SharedValueHolder
import app.core.AppUtils.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.AppUtils.showErrorToast
import app.core.AppUtils.showInfoToast
import app.core.createLoadingDialog as showLoadingDialog
import app.data.Resource
import app.databinding.FullPlayerBinding
import app.ui.dialogs.ErrorDialogHelper
import app.ui.fragments.PractiseFragment
import app.prefs.PractiseQuestionsPrefs
import app.viewmodel.PractiseViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.PractiseRecord
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.practiseresponse.newresponse.UnlockedLevel
import com.google.gson.Gson
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PractiseHomeActivity : BaseActivity() , AnkoLogger {

    private val binding : FullPlayerBinding by lazy {
        FullPlayerBinding.inflate(layoutInflater)

    }

    private val viewModel : PractiseViewModel by viewModel()
    private lateinit var prefs: PractiseQuestionsPrefs
    /**
     * Set once in onCreate from the "chapterID" extra and reused by every view model call and by
     * the extra passed to PractiseActivity.
     */
    private var chapterId: String = ""
    /**
     * Set only by a button tap and cleared once handleRecords acts on it, so summary emissions
     * that arrive without a pending tap cause no navigation.
     */
    private var pendingNavigation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = this.window
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)

        setContentView(binding.root)
        prefs = PractiseQuestionsPrefs(this)
        // orEmpty turns a missing extra into "" so chapterId stays non-null.
        chapterId = intent.getStringExtra("chapterID").orEmpty()
        info { "chap id = $chapterId" }

        // Store the chapter id in SharedValueHolder
        SharedValueHolder.instance.value = chapterId

        // Observe unlocked levels & update UI
        observeUnlockedLevels(chapterId)


        // Add PractiseFragment
        FragmentHelper.INSTANCE.addFragmentOnce(
            PractiseFragment.newInstance(),
            supportFragmentManager,
            R.id.row_top
        )

        // The close button starts the practise flow rather than closing the screen.
        binding.closeButton.setOnClickListener(){
            onStartClicked()
        }
    }


    private fun onStartClicked(){
            pendingNavigation = true
            checkIfExists()
    }


    private fun checkIfExists() {
        val checkIfExistObserver = viewModel
            .checkChapterPresence(chapterId)

        // The observer is registered on the same instance that onCheckResult later clears, so only
        // the first emitted answer is acted on.
        checkIfExistObserver.observe(this){
            onCheckResult(checkIfExistObserver, it)
        }
    }


    private fun onCheckResult(
        checkIfExistObserver: LiveData<Boolean>,
        boolean: Boolean
    ) {
        if (boolean) {
            info("yes")
            checkPractiseRecord()
        } else {
            showPractiseDialog()
            info { "no" }
        }
        // Removing observers after the first result stops later emissions from reopening the
        // dialog or navigating a second time.
        checkIfExistObserver.removeObservers(this)

    }

    private fun checkPractiseRecord() {
        info { "Chapter id is ---> = $chapterId" }

        viewModel.getChapterSummary(chapterId).observe(this) { records ->
                handleRecords(records)
            }
    }

    private fun handleRecords(list: List<PractiseRecord>) {
        if (pendingNavigation) {
            // Only the first record of the summary decides the branch.
            val record = list[0]

            // A completed chapter is fetched again through showPractiseDialog, while an unfinished
            // one opens PractiseActivity directly.
            if (record.hasCompleted) {
                showPractiseDialog()
                info { "Downloading practise.." }
            } else {
                // Resume practise
                val dialog = showLoadingDialog()
                // startActivity returns without waiting, so the loading dialog is dismissed right
                // after the launch is requested.
                dialog.show()
                info { "chap id = $chapterId" }
                startActivity<PractiseActivity>("chapterID" to chapterId)
                dialog.dismiss()
                info { "Resuming practise.. ${record.hasCompleted}" }
            }

            pendingNavigation = false
        }
        viewModel.getChapterSummary(chapterId).removeObservers(this)
    }

    private fun showPractiseDialog(  ) {
        val dialog = showLoadingDialog()
        dialog.show()
        viewModel.getChapterLiveData(chapterId).observe(this) { resource ->
            handlePractiseResult(dialog, resource)
        }

    }

    private fun handlePractiseResult(dialog: AlertDialog, resource: Resource<Practise>) {
        // Any state other than Success or Error falls to else, which leaves the loading dialog
        // showing until a later emission.
        when (resource) {

            is Resource.Success -> {
                dialog.dismiss()
                val practise = resource.data
                // A Success is expected to carry a non-null status, since the !! throws otherwise.
                val status = practise.status!!

                if (isSuccessStatus(status)) {
                    savePractise(practise)
                    startActivity<PractiseActivity>("chapterID" to chapterId)
                } else {
                    val response = practise.response
                    // A response whose statusCode is the string "201" shows the error dialog and
                    // returns before any toast.
                    if (response?.statusCode == "201") {
                        ErrorDialogHelper.show(supportFragmentManager)
                        return
                    }
                    // The toast uses the response's statusDescription and falls back to the raw
                    // status when the response or its description is null.
                    val message = practise.response?.statusDescription ?: practise.status!!
                    showInfoToast(this, message)
                }
            }

            is Resource.Error -> {
                dialog.dismiss()
                showErrorToast(this, getString(R.string.error_loading))
            }

            else -> {}

        }
    }
    private fun savePractise(practise: Practise) {
        // The whole Practise object is serialised with Gson and stored under the current chapterId
        // key.
        val json = Gson().toJson(practise)
        prefs.saveQuestions(chapterId, json)
    }

    private fun observeUnlockedLevels(chapterId: String) {
        info { "chapterId = " + chapterId }
        val liveData =
            viewModel.getTopicsByChapter(chapterId)

        liveData.observe(this) { latestLevelList ->
            applyUnlockedLevel(latestLevelList)
        }
    }


    private fun applyUnlockedLevel(latestLevelList: List<UnlockedLevel>) {
        // No unlocked levels means only the first button is revealed.
        if (latestLevelList.isEmpty()) {
            showEasyLevel()
            return
        }

        // Levels 3 and 4 share a branch, and level 0 or any unknown value falls back to easy. For
        // example, level 2 calls showHardLevel, which runs showMediumLevel and then showEasyLevel,
        // so three buttons end up pulsing.
        when (latestLevelList[0].level) {
            4 -> showVeryHardLevel()
            3 -> showVeryHardLevel()
            2 -> showHardLevel()
            1 -> showMediumLevel()
            else -> showEasyLevel()
        }
    }


    private fun showEasyLevel() {
        binding.coverView.setImageResource(R.drawable.ic_dashboard_selector)
        startPulseAnimation(binding.coverView)
    }

    private fun showMediumLevel() {
        // Each level first applies the level below it, so the changes build on one another rather
        // than replace each other.
        showEasyLevel()
        hideView(binding.menuButton)

        tintImageView(binding.lovelyButton, R.color.study)

        binding.repeatButton.setImageResource(R.drawable.ic_practice_selector)
        startPulseAnimation(binding.repeatButton)
    }

    private fun showHardLevel() {
        showMediumLevel()
        binding.fullPlayerNext.setImageResource(R.drawable.ic_video_selector)
        hideView(binding.shuffleButton)

        tintImageView(binding.fullPlayerPrevious, R.color.video_selector_green)

        startPulseAnimation(binding.fullPlayerNext)
    }

    private fun showVeryHardLevel() {
        info { "chapterId veryHard" }
        showHardLevel()
        binding.fullButtonView.setImageResource(R.drawable.ic_tests)
        hideView(binding.fullForwardButton)

        tintImageView(binding.fullRewindButton, R.color.test_colors)

        startPulseAnimation(binding.fullButtonView)
    }



    private fun startPulseAnimation(view: View) {
        // Only the end values are given, so each scale runs from the view's current value down to
        // 0.90.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.90f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.90f)

        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            // Each pass lasts 1000 ms, and REVERSE with INFINITE makes the view grow back and
            // shrink again without ever stopping.
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    private fun tintImageView(imageView: ImageView, colorRes: Int) {
        // getColorStateList resolves the colour resource against this activity's theme.
        imageView.imageTintList = ContextCompat.getColorStateList(this, colorRes)
    }

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        when {
            // With one back-stack entry the activity finishes instead of popping, so the screen is
            // never left empty. With more entries one is popped, and with none the default back
            // behaviour runs.
            count == 1 -> finish()
            count > 1 -> supportFragmentManager.popBackStack()
            else -> super.onBackPressed()
        }
    }

}
