/*
 * Shows a paged quiz leaderboard, optionally filtered by subject, with the first three entries of
 * page one in fixed header slots and the rest in a scrolling list. It also runs a friend-quiz
 * session over a socket on the "/friend" namespace. The isFriendMode flag decides what a subject
 * tap does: in subject mode it reloads the board with that filter, and in friend mode it opens the
 * player selection screen. Socket events must arrive in order (playersInfo, then question, then
 * startQuiz), because the last one reads what the first two stored and then opens
 * QuizPlayActivity.
 */
package com.tordevik.child.views.activities

import com.thekhaeng.pushdownanim.PushDownAnim

import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.adapters.LeaderBoardAdapter
import app.adapters.QuizSubjectAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.LeaderBoard
import com.tordevik.child.models.pojo.leaderboard.MyScore
import com.tordevik.child.models.pojo.leaderboard.OtherScore
import com.tordevik.child.models.pojo.quizsubjects.QuizSubject
import com.tordevik.child.models.pojo.quizsubjects.Subject
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import app.core.AppUtils
import app.core.InfiniteScrollListener
import app.core.PagingListener
import app.core.SocketManager
import app.databinding.CardListBinding
import app.databinding.ProfileBinding
import app.ui.dialogs.ErrorDialogHelper
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONException
import org.json.JSONObject
import app.viewmodel.LeaderboardViewModel
import app.viewmodel.QuizSubjectViewModel

/**
 * onClick expects the tapped view's tag to be a Subject, and onLoadMore is the PagingListener hook
 * registered through InfiniteScrollListener in setupRecycler.
 */
class LeaderBoardActivity : BaseActivity(), View.OnClickListener, PagingListener {
    /**
     * Stays null until a page-one load arrives. Each page-one load replaces it with a new adapter.
     */
    private var adapter: LeaderBoardAdapter? = null
    private var leaderboardViewModel: LeaderboardViewModel? = null

    /**
     * The active filter is kept here so that later pages from onLoadMore and the picker's
     * highlight use the same subject.
     */
    private var filterSubjectId: String? = null
    private var filterSubjectName: String? = null
    /**
     * lastPage comes from each server response and caps onLoadMore. currentPage starts at 1 and
     * goes back to 1 whenever the filter changes.
     */
    private var lastPage = 0
    private var currentPage = 1

    private var socket: io.socket.client.Socket? = null
    /**
     * Set only by the playersInfo event. It is never read elsewhere, but the handler assigns it
     * before parsing.
     */
    private lateinit var playerObj: JSONObject
    private var playerOneAvatar: String? = null
    private var playerTwoAvatar: String? = null
    /**
     * These names stay empty if no playersInfo event arrives before startQuiz.
     */
    private var playerOneName = ""
    private var playerTwoName = ""
    private var subjectId: String? = null
    /**
     * lateinit: a startQuiz "ready" event that arrives before any question event throws when this
     * is read.
     */
    private lateinit var questionObj: JSONObject
    /**
     * Set by the button that opened the picker. Both onClick and observeSubjects branch on it.
     */
    private var isFriendMode = false
    private val binding by lazy { ProfileBinding.inflate(layoutInflater) }

    /**
     * The listeners are kept as fields so that onDestroy can remove these exact instances.
     * runOnUiThread moves each socket callback onto the main thread before it touches views or
     * starts activities.
     */
    private val playersInfoListener =
        io.socket.emitter.Emitter.Listener { args -> runOnUiThread { handlePlayersInfo(args) } }

    private val questionListener =
        io.socket.emitter.Emitter.Listener { args -> runOnUiThread { handleQuestionEvent(args) } }

    private val startQuizListener =
        io.socket.emitter.Emitter.Listener { args -> runOnUiThread { handleStartQuizEvent(args) } }


    /**
     * Created only in setupFriendSession when a socket exists, so without a socket the friend
     * dialog never shows.
     */
    private var alertBuilder: AlertDialog.Builder? = null
    private var alertDialog: AlertDialog? = null
    private lateinit var dialog: BottomSheetDialog
    private var selectedView: View? = null
    /**
     * NONE is enough because the view model is only read from main-thread callbacks.
     */
    private val quizSubjectViewModel: QuizSubjectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(QuizSubjectViewModel::class, null, null) as QuizSubjectViewModel
    }
    /**
     * An empty string means no subject has been picked. startQuizIfSelected refuses to continue in
     * that case.
     */
    private var quizSubjectId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)
        // Must be assigned before loadLeaderboard, which dereferences it with !!.
        leaderboardViewModel = ViewModelProvider(this).get(LeaderboardViewModel::class.java)
        setupFriendSession()
        // The first load has no filter and asks for page 1.
        loadLeaderboard()
        binding.bannerLayout.setOnClickListener { onSubjectButtonClick(it) }
        PushDownAnim.setPushDownAnimTo(binding.followButton).setOnClickListener {
            onFriendButtonClick(it)
        }
    }

    /**
     * Back press also disconnects the socket. onDestroy only detaches the listeners.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        socket?.disconnect()
    }

    // ── click handlers ──────────────────────────────────────────────────────

    private fun onSubjectButtonClick(view: View) {
        // The flag is set before the picker opens because the subjects observer reads it when data
        // arrives.
        isFriendMode = false
        showSubjectPicker()
    }

    private fun onFriendButtonClick(view: View) {
        isFriendMode = true
        showFriendPicker()
    }

    // ── socket callbacks ────────────────────────────────────────────────────

    private fun handlePlayersInfo(args: Array<Any>) {
        // Assumes the event's first argument is a JSONObject.
        playerObj = args[0] as JSONObject
        if (Log.isLoggable(screenName, Log.INFO)) Log.i(screenName, "Player info -> $playerObj")
        try {
            if (Log.isLoggable(screenName, Log.INFO)) Log.i(screenName, "Inside player info $playerObj")
            // A player whose id matches the stored user value fills the player-one fields, and
            // every other player fills player two. With three players, the last non-matching one
            // wins.
            val allPlayers = playerObj.getJSONArray("players")
            for (i in 0 until allPlayers.length()) {
                val player = allPlayers.getJSONObject(i)
                if (player.getString("id") == AppUtils.getStoredUserValue(this)) {
                    playerOneName = player.getString("name")
                    // getString throws when "avatar" is missing. The catch then skips the
                    // remaining players and subject_id.
                    player.getString("avatar")?.let {
                        if (Log.isLoggable(screenName, Log.INFO)) {
                            Log.i(screenName, "My avatar = " + player.getString("avatar"))
                        }
                        playerOneAvatar = player.getString("avatar")
                    }
                } else {
                    playerTwoName = player.getString("name")
                    player.getString("avatar")?.let { playerTwoAvatar = player.getString("avatar") }
                }
            }
            subjectId = playerObj.getString("subject_id")
        } catch (e: JSONException) {
            if (Log.isLoggable(screenName, Log.INFO)) Log.i(screenName, e.message!!)
        }
    }

    private fun handleQuestionEvent(args: Array<Any>) {
        // The question is stored for QuizPlayActivity, and "ready" is emitted right after it is
        // received.
        questionObj = args[0] as JSONObject
        if (Log.isLoggable(screenName, Log.INFO)) Log.i(screenName, "run: $questionObj")
        socket?.emit("ready")
        if (Log.isLoggable(screenName, Log.INFO)) Log.i(screenName, "Ready executed")
    }

    private fun handleStartQuizEvent(args: Array<Any>) {
        val response = args[0] as JSONObject
        val status = response.getString("status")
        if (Log.isLoggable(screenName, Log.INFO)) Log.i(screenName, "onStartQuiz -> $response")
        // Any status other than "ready" is ignored.
        if (status == "ready") {
            val loader = AppUtils.createLoadingDialog(this)
            loader.show()
            // Shows a loader for 3000 ms, then launches the game. The guard stops it from starting
            // an activity once this one is finishing or destroyed.
            Handler().postDelayed({
                if (isFinishing || isDestroyed) return@postDelayed
                loader.dismiss()
                // The question is passed as a JSON string, and gameMode is fixed to "friend".
                // finish() then removes the leaderboard from the back stack.
                AnkoInternals.internalStartActivity(this, QuizPlayActivity::class.java, arrayOf("playersInfoOne" to playerOneName,
                    "playersInfoTwo" to playerTwoName,
                    "playerOneAvatar" to playerOneAvatar,
                    "playerTwoAvatar" to playerTwoAvatar,
                    "newQuestion" to questionObj.toString(),
                    "gameMode" to "friend",
                    "subjectId" to subjectId))
                finish()
            }, 3000)
        }
    }

    // ── dialogs ─────────────────────────────────────────────────────────────

    private fun showSubjectPicker() {
        // A fresh binding is made on each open. observeSubjects fills its grid when subjects
        // arrive, which may be after the sheet is already shown.
        val laySubjCatBinding = CardListBinding.inflate(layoutInflater)
        // The current filter is passed so the adapter can mark the already selected subject.
        observeSubjects(laySubjCatBinding, filterSubjectId)

        dialog = BottomSheetDialog(this)
        dialog.setContentView(laySubjCatBinding.root)
        dialog.show()

        laySubjCatBinding.cardView.background =
            ContextCompat.getDrawable(this, R.color.colorLightGray)
        // The clear button appears only while a filter is active.
        if (filterSubjectId != null) AppUtils.showView(laySubjCatBinding.actionButton)
        laySubjCatBinding.actionButton.setOnClickListener { clearSubjectFilter(it) }
    }

    private fun showFriendPicker() {
        // This layout is never shown here. observeSubjects puts it into the alert dialog because
        // isFriendMode is true and the root has no parent.
        val dialogView = CardListBinding.inflate(layoutInflater)
        observeSubjects(dialogView, null)
    }

    // ── helper functions ────────────────────────────────────────────────────

    private fun clearSubjectFilter(view: View) {
        // Clears the filter and paging, then reloads unfiltered page 1 through loadLeaderboard's
        // default arguments.
        filterSubjectId = null
        filterSubjectName = null
        currentPage = 1
        loadLeaderboard()
        dialog.dismiss()
    }

    private fun startQuizIfSelected() {
        // An empty id shows a snackbar instead of opening the selection screen.
        if (quizSubjectId != "") {
            val intent = Intent(this, QuizPlayerSelectionActivity::class.java)
            intent.putExtra("SubId", quizSubjectId)
            Log.d("LeaderBoardActivity", "onStartQuiz: $quizSubjectId")
            startActivity(intent)
        } else {
            AppUtils.showSnackbar(this, binding.coordinatorLayout, "Please select a category")
        }
    }

    private fun setupFriendSession() {
        socket = SocketManager.factory.connectWithNamespace("/friend", this)
        socket?.let {
            it.connect()

            // The "accept" extra cancels notification 101. The answer is sent before "login" is
            // emitted.
            val acceptStatus = intent.getStringExtra("accept")
            if (Log.isLoggable(screenName, Log.INFO)) Log.i(screenName, "Yesssss $acceptStatus")
            acceptStatus?.let {
                val notificationManager = NotificationManagerCompat.from(this)
                notificationManager.cancel(101)
                // handleFriendAnswer only acts on "yes" or "no", so any other value is dropped.
                if (acceptStatus == "yes") handleFriendAnswer("yes")
                else handleFriendAnswer(acceptStatus)
            }
            it.emit("login", AppUtils.buildJsonObject("token", AppUtils.getAuthToken(this)))
            alertBuilder = AlertDialog.Builder(this)
            // off() with no arguments removes every listener on this socket, so only the three
            // registered below remain.
            it.off()
            it.on("playersInfo", playersInfoListener)
            it.on("question", questionListener)
            it.on("startQuiz", startQuizListener)
        }
    }

    private fun loadLeaderboard(subId: String? = null, subName: String? = null, page: Int = 1) {
        val token = AppUtils.getAuthToken(this)
        // Every call adds a new lifecycle-bound observer on the LiveData returned for this page
        // and filter.
        leaderboardViewModel!!.fetchLeaderboard(this, token, page, subId).observe(this) { resource ->
            AppUtils.hideView(binding.shimmerLayout)
            if (resource == null) Log.d("LeaderBoardActivity", "onChanged: Handle Error")

            if (resource != null && resource.error == null)  {
                // Throws if data is null even though error is null.
                if (AppUtils.isSuccessStatus(resource.data?.status!!)) {
                    lastPage = resource.data!!.response!!.data!!.lastPage
                    val myScore: MyScore? = resource.data!!.response!!.data!!.myScore
                    val otherScore: List<OtherScore>? = resource.data!!.response!!.data!!.otherScore
                    // Only page one updates the personal rank header. A missing myScore shows "No
                    // rank" and 0.
                    if (page <= 1) {
                        if (myScore == null) {
                            binding.shareText.text = "No rank"
                            binding.followersText.text = "0"
                        } else {
                            showMyScore(myScore)
                        }
                    }
                    // Page one clears the header slots and the list before filling them. A null
                    // list on page one only clears.
                    if (otherScore != null) {
                        if (page <= 1) resetScores()
                        addScoreEntries(otherScore, page)
                    } else if (page <= 1) resetScores()
                } else {
                    AppUtils.showInfoToast(this, resource.data?.response?.statusDescription ?: "ressponse error")
                }
            } else {
                // Shown for a null resource or one carrying an error.
                Snackbar.make(binding.coordinatorLayout, "Error please try again!", Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun addScoreEntries(otherScore: List<OtherScore>, page: Int) {
        val boardList = ArrayList<LeaderBoard>()
        val scoreCount = otherScore.size
        // Later pages are appended to the existing adapter instead of rebuilding the list.
        if (page > 1) {
            val size: Int = adapter?.itemCount ?: 0
            for (i in 0 until scoreCount) addBoardEntry(otherScore, i, boardList, size + 1)
            adapter?.addRankList(boardList)
        } else {
            // Indexes 0, 1 and 2 go to the three header slots and the rest go to the list. For
            // example, 5 entries give 3 header slots and 2 list rows. A header slot shows the
            // first word of the student's name, capitalized, then a line break and the user name.
            for (i in 0 until scoreCount) {
                if (i == 0) {
                    val currentScore = otherScore[i].score!!.toString()
                    val scoreName = otherScore[i].student!!.split(" ")
                    binding.nameText!!.text = (scoreName[0]).capitalize() + "\n" + otherScore[i].userName!!
                    binding.emailText!!.text = currentScore
                    otherScore[i].image?.also {
                        Glide.with(this@LeaderBoardActivity)
                            .load(AppUtils.authVideoUrl(it, this@LeaderBoardActivity))
                            .into(binding.avatarImage)
                    }
                } else if (i == 1) {
                    val currentScore = otherScore[i].score!!.toString()
                    val scoreName = otherScore[i].student!!.split(" ")
                    binding.followingText!!.text = (scoreName[0]).capitalize() + "\n" + otherScore[i].userName!!
                    binding.postsCountText!!.text = currentScore
                    otherScore[i].image?.also {
                        Glide.with(this@LeaderBoardActivity)
                            .load(AppUtils.authVideoUrl(it, this@LeaderBoardActivity))
                            .into(binding.coverAvatarImage)
                    }
                } else if (i == 2) {
                    val currentScore = otherScore[i].score!!.toString()
                    val scoreName = otherScore[i].student!!.split(" ")
                    binding.likesText!!.text = (scoreName[0]).capitalize() + "\n" + otherScore[i].userName!!
                    binding.commentsText!!.text = currentScore
                    otherScore[i].image?.also {
                        Glide.with(this@LeaderBoardActivity)
                            .load(AppUtils.authVideoUrl(it, this@LeaderBoardActivity))
                            .into(binding.badgeAvatarImage)
                    }
                } else {
                    addBoardEntry(otherScore, i, boardList)
                }
            }
            // Page one always builds a new adapter. With three or fewer entries the list is empty.
            setupRecycler(boardList)
        }
    }

    /**
     * Puts placeholders back in all three header slots and clears the list, so nothing from an
     * earlier filter stays on screen.
     */
    private fun resetScores() {
        adapter?.clear()
        binding.nameText!!.text = "-- --"
        binding.emailText!!.text = "--"
        binding.followingText!!.text = "-- --"
        binding.postsCountText!!.text = "--"
        binding.likesText!!.text = "-- --"
        binding.commentsText!!.text = "--"
        AppUtils.loadImage(binding.avatarImage, R.drawable.ic_user_male, this)
        AppUtils.loadImage(binding.coverAvatarImage, R.drawable.ic_user_male, this)
        AppUtils.loadImage(binding.badgeAvatarImage, R.drawable.ic_user_male, this)
    }

    private fun setupRecycler(boardList: List<LeaderBoard>) {
        // A new scroll listener is created with each new adapter and reports to this activity's
        // onLoadMore.
        val scrollListener = InfiniteScrollListener()
        adapter = LeaderBoardAdapter(boardList.toMutableList(), this@LeaderBoardActivity)
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.postsList.layoutManager = manager
        binding.postsList.setHasFixedSize(true)
        binding.postsList.isFocusable = false
        binding.postsList.adapter = adapter
        scrollListener.attachPagination(binding.postsList, manager, this)
        binding.postsList.isNestedScrollingEnabled = false
        // The follow button hides while the list scrolls and reappears when scrolling stops.
        binding.postsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When SCROLL_STATE_IDLE it means scroll stopped
                if (newState == 0 ) AppUtils.showView(binding.followButton)
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Hide the button when scrolling down, or when scrolling up while it is still visible
                if (dy > 0 || dy < 0 && binding.followButton.getVisibility() == View.VISIBLE) {
                    AppUtils.hideView(binding.followButton)
                }
            }
        })
    }

    /**
     * List rows use the full student name and the server's own rank, unlike the header slots.
     */
    private fun addBoardEntry(otherScore: List<OtherScore>, i: Int, boardList: ArrayList<LeaderBoard>, itemCount: Int = 0) {
        val board = LeaderBoard()
        board.playerName = (otherScore[i].student!!).capitalize()
        board.playerScore = otherScore[i].score!!.toString()
        board.playerRank = otherScore[i].rank.toString()
        board.playerImage = otherScore[i].image
        board.playerUserName = otherScore[i].userName
        boardList.add(board)
    }

    /**
     * Throws if the score is null. The rank is shown as is.
     */
    private fun showMyScore(score: MyScore) {
        binding.followersText.text = score.score!!.toString()
        binding.shareText.text = score.rank.toString()
    }

    private fun observeSubjects(alertLayout: CardListBinding, chosenSubId: String?) {
        // Only runs when data is present. Nothing is shown for a response without data.
        quizSubjectViewModel.getSubjects().observe(this) { resource ->
            if (resource.data != null) {
                val subject = AppUtils.extractResponseData(this, resource) as QuizSubject
                if (AppUtils.isSuccessStatus(subject.status)) {
                    val layoutManager = GridLayoutManager(this, 3)
                    // The parent check keeps a LiveData re-emission from attaching the same root
                    // to a second dialog, which Android rejects for a view that already has a
                    // parent.
                    if (isFriendMode && alertLayout.root.parent == null) {
                        alertBuilder?.setView(alertLayout.root)
                        alertDialog = alertBuilder?.show()
                        // The friend dialog hides its action button. Its handler only dismisses
                        // the dialog.
                        AppUtils.hideView(alertLayout.actionButton)
                        alertLayout.actionButton.setOnClickListener { dismissDialog(it) }
                    }
                    alertLayout.cardView.background = ContextCompat.getDrawable(this, R.color.colorLightGray)
                    alertLayout.recyclerView.layoutManager = layoutManager
                    alertLayout.recyclerView.setHasFixedSize(true)
                    alertLayout.recyclerView.isFocusable = false
                    // A three-column grid of subjects. The adapter receives the activity, which is
                    // also the click handler, and the subject to highlight.
                    alertLayout.recyclerView.adapter = QuizSubjectAdapter(subject.response.data.subjects, this@LeaderBoardActivity, this@LeaderBoardActivity, chosenSubId)
                } else if (subject.response.statusCode == "201") ErrorDialogHelper.show(supportFragmentManager)
            }
        }
    }

    private fun dismissDialog(view: View) = alertDialog?.dismiss()

    override fun onClick(view: View) {
        // A tag that is not a Subject throws here.
        val subject = view.tag as Subject
        quizSubjectId = subject.id
        if (!isFriendMode) {
            currentPage = 1
            filterSubjectName = subject.name
            // The id is passed directly to this load. filterSubjectId is set afterwards for
            // onLoadMore and the next picker.
            loadLeaderboard(quizSubjectId, filterSubjectName)
            filterSubjectId = quizSubjectId
            // Subject mode relies on showSubjectPicker having assigned the lateinit dialog first.
            dialog.dismiss()
        } else {
            // Resets the previously selected cell to light gray and marks the tapped one dark, so
            // only one cell is highlighted.
            if (selectedView != view && selectedView != null) {
                selectedView!!.background = ResourcesCompat.getDrawable(this.resources, R.color.colorLightGray, null)
                view.background = ResourcesCompat.getDrawable(this.resources, R.drawable.round_dark, null)
                selectedView = view
            } else {
                view.background = ResourcesCompat.getDrawable(this.resources, R.drawable.round_dark, null)
                selectedView = view
            }
            // quizSubjectId was set above, so this always opens the selection screen. The friend
            // dialog is then closed.
            startQuizIfSelected()
            alertDialog?.dismiss()
        }
    }

        override fun onLoadMore() {
        // With lastPage 3 and currentPage 1, two calls load pages 2 and 3, and any later call does
        // nothing.
        if (currentPage < lastPage) {
            currentPage++
            loadLeaderboard(filterSubjectId, filterSubjectName, currentPage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instances that were registered, and leaves the socket
        // connected.
        socket?.off("playersInfo", playersInfoListener)
        socket?.off("question", questionListener)
        socket?.off("startQuiz", startQuizListener)
    }

    private fun handleFriendAnswer(msg: String) {
        // "no" also closes this screen after telling the server. Other values are ignored.
        if (msg == "yes") {
            socket?.emit("acknowledgeFriend", AppUtils.buildJsonObject("status", "yes"))
        } else if (msg == "no") {
            socket?.emit("acknowledgeFriend", AppUtils.buildJsonObject("status", "no"))
            finish()
        }
    }

    companion object {
        /**
         * This tag is shared by the Log.isLoggable checks, and its 19 characters stay within
         * Android's 23-character tag limit.
         */
        private const val screenName = "LeaderBoardActivity"
    }
}
