/*
 * Runs the waiting screen before a two-player quiz. It loops a loader sound, joins the socket
 * namespace named by the gameMode extra, then either invites the friend given as userId or asks to
 * be matched. A 15-second countdown reconnects a dropped socket and closes the screen if it runs
 * out. A playersInfo event stops the countdown and shows both players, and a question event is
 * stored and answered with ready. The first startQuiz event whose status is ready opens
 * QuizPlayActivity three seconds later with the names, avatars and question gathered so far, while
 * a status event shows its message and closes the screen.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import app.core.AppUtils
import app.core.SocketManager
import app.databinding.UserCardBinding
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.json.JSONException
import org.json.JSONObject
import app.prefs.StudentCodePrefs

class QuizLoaderActivity : BaseActivity(), AnkoLogger {
    private var socket: io.socket.client.Socket? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val handler = Handler()
    private var pendingStart: Runnable? = null
    /**
     * Cleared by the first playersInfo event; while true the back button leaves the screen, and
     * afterwards onBackPressed ignores it.
     */
    private var  waitingForPlayers = true
    private var studentId: String? = null
    private lateinit var playerObj: JSONObject
    /**
     * Set by the question event and read by the start Runnable, so a question must have arrived
     * before that Runnable runs or the lateinit access throws.
     */
    private lateinit var questionObj: JSONObject
    private var subjectId: String? = null
    private lateinit var player: MediaPlayer
    /**
     * Set by the first startQuiz event whose status is ready, so later ones are ignored.
     */
    private var startHandled = false
    private var playerOneAvatar: String? = null
    private var playerTwoAvatar: String? = null
    private lateinit var gameMode: String
    /**
     * Inflated on first use; getBinding returns this same instance, so setContentView and every
     * later view lookup share one view tree.
     */
    private val userCard by lazy {
        UserCardBinding.inflate(layoutInflater)
    }
    private fun getBinding(): UserCardBinding {
        return userCard
    }

    private lateinit var studentPrefs: StudentCodePrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(getBinding().root);
        // The sound loops until onPause stops it and is released in onDestroy.
        player = MediaPlayer.create(this, R.raw.loader_sound_2)
        player.isLooping = true
        player.setVolume(100f,100f)
        player.start()

        initialize()
    }

    private fun initialize() {
        gameMode = intent.getStringExtra("gameMode")?:""

        // An absent gameMode extra gives the namespace "/"; a null socket skips the whole block
        // below, so no request, countdown or listener is set up.
        socket = SocketManager.factory.connectWithNamespace("/${gameMode}",this)
        socket?.let {
            it.connect()

            studentPrefs = StudentCodePrefs(this)
            studentId = studentPrefs.getStudentData()[StudentCodePrefs.getStudentIdKey()] as String?
            subjectId = intent.getStringExtra("subjectId")
            val userId = intent.getStringExtra("userId")?:""
            // A non-empty userId means a direct invite to that friend, shown as request sent;
            // otherwise the server is asked to match this player with addPlayer.
            if (userId != ""){
                requestFriend(userId)
                getBinding().nameText.setText(getString(R.string.request_sent))
            }else{
                sendAddPlayer()
            }

            startCountdown(15)

            // off() with no arguments drops every listener on this socket before the four below
            // are added, so each event reaches only these handlers.
            it.off()

            it.on("playersInfo", playersInfo)
            it.on("question", question)
            it.on("status", status)
            it.on("startQuiz", startQuiz)
        }

    }

    private val status = io.socket.emitter.Emitter.Listener { args ->
        runOnUiThread {
            // The first argument must be a JSONObject with a msg field; getString throws if msg is
            // absent.
            val statusObj = args[0] as JSONObject
            getBinding().nameText.text = statusObj.getString("msg")
            info { "reject -> " + statusObj }
            // Closes the screen and drops the connection three seconds after the message appears.
            Handler().postDelayed({
                finish()
                socket?.disconnect()
            },3000)
        }
    }

    private val playersInfo = io.socket.emitter.Emitter.Listener { args ->
        runOnUiThread {
            playerObj = args[0] as JSONObject
            // The opponent has been found, so the search countdown is no longer needed
            disposables.dispose()
            try {
                waitingForPlayers = false
                info { "Inside player info " + playerObj }
                val playerList = playerObj.getJSONArray("players")
                for (i in 0 until playerList.length()) {
                    val players = playerList.getJSONObject(i)
                    // The entry whose id equals the stored student id fills the left card as you;
                    // every other entry fills the opponent card.
                    if(players.getString("id") == studentId) {
                        getBinding().emailText.text = getString(R.string.you)
                        if (players.optString("avatar", null)!=null){
                            val avatar = getBinding().avatarImage
                            AppUtils.loadImageFromUrl(avatar,players.getString("avatar"),this,getDrawable(R.drawable.default_avatar))
                        }
                        // Stored even when null and passed to QuizPlayActivity as playerOneAvatar.
                        playerOneAvatar = players.optString("avatar", null)

                    }else{
                        // Only the first word of the name is shown, capitalized: "maria lopez"
                        // becomes "Maria".
                        getBinding().phoneText.text = players.getString("name").split(" ")[0].capitalize()
                        if (players.optString("avatar", null)!=null){
                            val avatar = getBinding().secondAvatar
                            AppUtils.loadImageFromUrl(avatar,players.getString("avatar"),this,getDrawable(R.drawable.default_avatar))
                        }
                        playerTwoAvatar = players.optString("avatar", null)
                    }

                }

                AppUtils.hideView(getBinding().nameText)
                getBinding().infoLayout.animate()
                    .alpha(1.0f)
                    .translationY(-50f)
                    .setDuration(1500)
                // The subject id from the server replaces the one from the intent; a missing key
                // throws JSONException, which is only printed after the cards are already shown.
                subjectId = playerObj.getString("subject_id")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private val question = io.socket.emitter.Emitter.Listener { args ->
        runOnUiThread {
            questionObj = args[0] as JSONObject
            info { "run: " + questionObj }
            // Every question event is answered with ready on the same socket.
            socket?.emit("ready")
            info { "Ready executed" }
        }
    }

    private val startQuiz = io.socket.emitter.Emitter.Listener { args ->
        runOnUiThread {
            // Only the first ready start event is handled
            if (!startHandled){
                val data = args[0] as JSONObject
                val status = data.getString("status")
                info { "onStartQuiz -> $data" }
                // Any other status leaves startHandled false, so a later startQuiz event can still
                // start the quiz.
                if (status == "ready"){
                    // Kept in pendingStart so onBackPressed can cancel it; after three seconds it
                    // hands the card texts, avatars, question JSON, mode and subject to
                    // QuizPlayActivity and closes this screen.
                    pendingStart = Runnable {
                        val intent = Intent(this, QuizPlayActivity::class.java)
                        intent.putExtra("playersInfoOne", getBinding().emailText.text)
                        intent.putExtra("playersInfoTwo", getBinding().phoneText.text)
                        intent.putExtra("playerOneAvatar",playerOneAvatar)
                        intent.putExtra("playerTwoAvatar",playerTwoAvatar)
                        intent.putExtra("newQuestion", questionObj.toString())
                        intent.putExtra("gameMode",gameMode)
                        intent.putExtra("subjectId",subjectId)
                        startActivity(intent)
                        finish()
                    }
                    handler.postDelayed(pendingStart!!, 3000)

                    // The other three listeners are removed so no late status or player update
                    // changes the screen during the delay; startQuiz stays registered but
                    // startHandled now blocks it.
                    socket?.off("playersInfo", playersInfo)
                    socket?.off("question", question)
                    // The qualified name is needed because the local status String shadows the
                    // listener field.
                    socket?.off("status", this@QuizLoaderActivity.status)
                    startHandled = true
                }
            }
        }
    }

    private fun startCountdown(seconds: Int) {
        // Ticks once per second, reconnecting a dropped socket; the screen closes when time runs out
        val observer: io.reactivex.observers.DisposableObserver<Int> =
            object : io.reactivex.observers.DisposableObserver<Int>() {
                override fun onNext(integer: Int) {
                    info { "onNext: $integer" }
                    val namespace = "/${gameMode}"
                    socket?.let {
                        if (!it.connected()){
                            socket= SocketManager.factory.connectWithNamespace(namespace, this@QuizLoaderActivity)
                            socket?.connect()
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    finish()
                    socket?.disconnect()
                }
            }
        // interval emits 0, 1, 2 and so on once a second on the main thread, and take stops after
        // seconds items: with 15, onNext gets 0 to 14 and onComplete fires about 15 seconds in.
        val observable = io.reactivex.Observable.interval(1, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .take(seconds.toLong())
            .map { it -> (it).toInt() }
            .subscribeWith(observer)
        // Because the countdown lives in the shared CompositeDisposable, disposing it in
        // playersInfo or onPause stops the countdown before onComplete can close the screen.
        disposables.add(observable)
    }

    private fun sendAddPlayer() {
        try{
            socket?.let {
                val data = JSONObject()
                data.put("subjectId",subjectId)
                data.put("gameMode",gameMode)
                it.emit("addPlayer",data)
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }

    }

    /**
     * Leaving the screen detaches all four handlers, stops the countdown and stops the sound.
     */
    override fun onPause() {
        super.onPause()
        socket?.let {
            it.off("playersInfo", playersInfo)
            it.off("question", question)
            it.off("status", status)
            it.off("startQuiz",startQuiz)
        }
        if (!disposables.isDisposed){
            disposables.dispose()
        }
        if (player.isPlaying){
            player.stop()
        }
    }

    /**
     * Sends the friend id and subject as requestFriend; a JSON failure is printed and the partly
     * filled object is still sent.
     */
    private fun requestFriend(friendId: String) {
        var data = JSONObject()
        try {
            data.put("id",friendId)
            data.put("subjectId",subjectId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        socket?.emit("requestFriend",data)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    /**
     * Back works only before playersInfo arrives; it then leaves the screen, drops the connection
     * and cancels any start already scheduled.
     */
    override fun onBackPressed() {
        if (waitingForPlayers){
            super.onBackPressed()
            socket?.disconnect()
            pendingStart?.let { handler.removeCallbacks(it) }
        }
    }
}
