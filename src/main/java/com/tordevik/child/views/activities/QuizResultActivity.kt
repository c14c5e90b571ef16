/*
 * Shows the end screen of a two-player quiz from Intent extras: names, avatars, both scores, a
 * status and an analytics JSON string. onCreate binds the views, picks win, loss or draw by
 * comparing the scores, then lets a disconnected or surrendered status overwrite the headline
 * texts. One MediaPlayer field is shared by playSound, the result branches and onPause. The
 * leaderboard button forwards the analytics and opponent name to QuizAnalysisActivity and closes
 * this screen.
 */
package com.tordevik.child.views.activities

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.thekhaeng.pushdownanim.PushDownAnim as PressAnimator
import app.core.AppUtils.getStoredUserValue
import app.core.isSmallScreen
import app.core.AppUtils.loadImageFromUrl
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import org.json.JSONArray as JsonValueArray
import org.jetbrains.anko.internals.AnkoInternals
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.views.fragments.QuizAnalysisActivity
import de.hdodenhof.circleimageview.CircleImageView

class QuizResultActivity : BaseActivity() {
    /**
     * Copied from the Intent in onCreate so openLeaderBoard can still forward it after onCreate
     * has returned.
     */
    private var opponentName: String = ""
    private lateinit var playerOneName : TextView
    private lateinit var playerTwoName : TextView
    private lateinit var playerOneScore: TextView
    private lateinit var playerTwoScore: TextView
    private lateinit var resultGreetTextView: TextView
    private lateinit var resultImgView: LottieAnimationView
    private lateinit var quizResultMainLayout: LinearLayout
    private lateinit var resultStatusTextView: TextView
    private lateinit var playerTwoImg: CircleImageView
    private lateinit var playerOneImg: CircleImageView
    private lateinit var btnLeaderBoard: TextView
    /**
     * Holds at most one player: playSound releases the old one before creating the next, and
     * onPause stops and releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned in onCreate before the button listener is set, so openLeaderBoard always finds it
     * initialised; it is empty when no analytics extra was sent.
     */
    private lateinit var analyticsArray: JsonValueArray

    /**
     * Only loads the clip and sets its volume; callers start it themselves. The default clip
     * loaded in onCreate is replaced in the win and loss branches, while in a draw it stays loaded
     * and no sound is started.
     */
    private fun playSound(res: Int = R.raw.quiz_sounds) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, res)
        mediaPlayer?.setVolume(100f, 100f)
    }

    private fun onLeaderBoardClick(view: View) {
        openLeaderBoard()
    }

    private fun openLeaderBoard() {
        // The array travels as its JSON text through string interpolation, next to the opponent
        // name from the Intent or its default.
        AnkoInternals.internalStartActivity(this, QuizAnalysisActivity::class.java, arrayOf("analytics" to "$analyticsArray", "opponent" to opponentName))
        // Finishing here means leaving the analysis screen does not return to this result screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        if (!isSmallScreen()) {
            setContentView(R.layout.quiz_result)
        } else setContentView(R.layout.quiz_result_small)

        playerOneImg = findViewById(R.id.playerOneImg)
        playerTwoImg = findViewById(R.id.playerTwoImg)
        playerOneName = findViewById(R.id.playerOneName)
        playerTwoName = findViewById(R.id.playerTwoName)

        playerOneScore = findViewById(R.id.player_one_score)
        playerTwoScore = findViewById(R.id.player_two_score)

        resultImgView = findViewById(R.id.resultImgView)
        quizResultMainLayout = findViewById(R.id.quiz_result_main_layout)
        resultGreetTextView = findViewById(R.id.resultGreetTextView)
        resultStatusTextView = findViewById(R.id.resultStatusTextView)
        btnLeaderBoard = findViewById(R.id.btn_leaderBoard)

        val status = intent.getStringExtra("status")?:""
        // Both scores default to 10, so when neither extra is present they tie and the draw branch
        // runs.
        val score1 = intent.getIntExtra("score1", 10)
        val playerName = intent.getStringExtra("myName")
        val score2 = intent.getIntExtra("score2", 10)
        val opponentName = intent.getStringExtra("opponentName")?:"studypal"
        this.opponentName = opponentName
        val analytics = intent.getStringExtra("analytics")
        val surrenderedBy = intent.getStringExtra("surrendered_by")
        val playerOneAvatar = intent.getStringExtra("playerOneAvatar")
        if (playerOneAvatar != null) {
            loadImageFromUrl(playerOneImg, playerOneAvatar, this, getDrawable(R.drawable.default_avatar))
        }
        val playerTwoAvatar = intent.getStringExtra("playerTwoAvatar")
        if (playerTwoAvatar != null) {
            loadImageFromUrl(playerTwoImg, playerTwoAvatar, this, getDrawable(R.drawable.default_avatar))
        }
        playSound()
        // A malformed analytics string makes the JSONArray constructor throw a JSONException here,
        // and nothing catches it.
        analyticsArray = if (analytics != null) JsonValueArray(analytics) else JsonValueArray()

        playerOneName.text = getString(R.string.you)
        playerTwoName.text = opponentName
        // Colours follow the outcome: on a win player one gets secondary_color and player two
        // correct_answer, on a loss they swap, and on a draw both use secondary_color.
        var p1Color = ResourcesCompat.getColor(resources, R.color.secondary_color, null)
        var p2Color = ResourcesCompat.getColor(resources, R.color.correct_answer, null)
        // Example: scores 7 and 4 take this branch with the success chime and question_win
        // animation; 4 and 7 take the loss branch; 5 and 5 the draw branch.
        if (score1 > score2) {
            playSound(R.raw.success_chime)
            mediaPlayer?.start()
            playerOneScore.text = "$score1"
            playerOneScore.setTextColor(p1Color)
            resultImgView.setAnimation(R.raw.question_win)
            playerTwoScore.text = "$score2"
            playerTwoScore.setTextColor(p2Color)
        } else if (score1 < score2) {
            playSound(R.raw.game_want_play)
            mediaPlayer?.start()
            playerOneScore.text = "$score1"
            playerOneScore.setTextColor(p2Color)
            playerTwoScore.text = "$score2"
            playerTwoScore.setTextColor(p1Color)
            quizResultMainLayout.background = getDrawable(R.drawable.game_background)
            resultImgView.setAnimation(R.raw.defeated)
            resultImgView.repeatCount = LottieDrawable.INFINITE
            resultImgView.setPadding(0, 50, 0, 50)
            resultGreetTextView.setText(R.string.oops)
            resultStatusTextView.setText(R.string.better_luck)
            resultStatusTextView.setTextColor(Color.RED)
        } else {
            playerOneScore.text = "$score1"
            playerOneScore.setTextColor(p1Color)
            playerTwoScore.text = "$score2"
            playerTwoScore.setTextColor(p1Color)
            quizResultMainLayout.background = getDrawable(R.drawable.game_background)
            resultImgView.setAnimation(R.raw.try_again)
            resultGreetTextView.setText(R.string.oops)
            resultStatusTextView.setText(R.string.draw)
            resultStatusTextView.setTextColor(Color.WHITE)
        }
        // Checked after the score branches, so it overrides the background and both texts while
        // the scores and animation chosen above remain.
        if (status == "disconnected") {
            quizResultMainLayout.background = getDrawable(R.drawable.background_result)
            resultGreetTextView.setText(R.string.offline)
            resultStatusTextView.setText(R.string.offline_msg)
        }
        // Only the greeting changes here; the status text and colours keep what the score branch
        // set. The surrendering id is compared with what getStoredUserValue returns for this
        // context.
        if (status == "surrendered" && surrenderedBy != null && surrenderedBy.isNotEmpty()) {
            if (surrenderedBy == getStoredUserValue(this)) {
                resultGreetTextView.text = "You have surrendered!"
            } else {
                resultGreetTextView.text = "Opponent has surrendered!"
            }
        }
       PressAnimator.setPushDownAnimTo(btnLeaderBoard).setScale(0, 0.89f).setOnClickListener {
           onLeaderBoardClick(it)
       }
    }

    override fun onPause() {
        try {
            super.onPause()

            // stop is called only while playing, but release always runs; an IllegalStateException
            // from either call is printed rather than rethrown.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
