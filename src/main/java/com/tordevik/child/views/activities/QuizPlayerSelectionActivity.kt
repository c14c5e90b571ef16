/*
 * Lets a student pick an opponent for a quiz: either a friend who is online or a random opponent
 * chosen through the radio button. Friends are fetched once from the API, filtered to those whose
 * other side is online, and listed through FriendListAdapter. Either choice starts
 * QuizLoaderActivity with the subject from the SubId extra and closes this screen. A friend choice
 * sends friend mode plus the friend's id, and the random choice sends random mode without one.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FriendListAdapter
import api.ApiClient
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.friendlists.Friend
import com.tordevik.child.models.pojo.friendlists.FriendRequests
import app.core.AppUtils
import app.databinding.RadioListBinding

class QuizPlayerSelectionActivity : BaseActivity(),View.OnClickListener {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private lateinit var studentId: String
    private var selectedUserId: String = ""
    private lateinit var subjectId:String
    private lateinit var modeId:String
    private val radioList by lazy {
        RadioListBinding.inflate(layoutInflater)
    }
    private fun getBinding(): RadioListBinding {
        return radioList
    }
    /**
     * The highlighted row; its background goes back to rounded_edittext_bg when another row or the
     * random option is picked.
     */
    private var selectedView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = window
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(getBinding().getRoot())
        subjectId = getIntent().getStringExtra("SubId") ?: ""
        modeId = "friend"
        // Compared with both ids of each friendship to tell the student's own side from the
        // friend's.
        studentId = AppUtils.getStoredUserValue(this)
        loadFriends()
        // Launches the random game straight away if the radio button is already checked when the
        // screen is built.
        startIfChecked()
        // Tapping anywhere on the random option checks the button, which immediately launches the
        // random game and closes this screen.
        getBinding().listContainer.setOnClickListener(View.OnClickListener {
            getBinding().radioButton.setChecked(true)
            startIfChecked()
            if (selectedView != null) {
                if (selectedView != null) {
                    selectedView!!.setBackground(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.rounded_edittext_bg
                        )
                    )
                }
            }
        })
        getBinding().radioButton.setOnClickListener { v ->
            startIfChecked()
            if (selectedView != null) {
                if (selectedView != null) {
                    selectedView!!.setBackground(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.rounded_edittext_bg
                        )
                    )
                }
            }
        }
    }

    private fun loadFriends() {
        val apiService = ApiClient.getInstance(this)
        val authToken = AppUtils.getAuthToken(this)
        // singleOrError turns the stream into a Single that errors if it emits nothing or more
        // than one item; the request runs on the io scheduler and the result arrives on the main
        // thread.
        val observable = apiService.getFriendsList(authToken).singleOrError()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object :
                io.reactivex.observers.DisposableSingleObserver<FriendRequests>() {

                // Only friends whose counterpart is currently online are listed
                public override fun onSuccess(t: FriendRequests) {
                    showFriends(t.response.data.friends.filter { friend ->
                        if (studentId == friend.friendOne.id){
                            return@filter friend.friendTwo.isOnline
                        }else{
                            return@filter friend.friendOne.isOnline
                        }
                    })
                }

                override fun onError(e: Throwable) {
                }
            })

        // Kept in disposables so onDestroy cancels a request still in flight.
        disposables.add(observable)
    }

    private fun showFriends(friends: List<Friend>) {
        // An empty result shows the subtitle text, and the list is still attached with no rows.
        if(friends.isEmpty()){
            AppUtils.showView(getBinding().subtitleText)
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = FriendListAdapter(friends, this,this)
        getBinding().recyclerView.run {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            setFocusable(false)
            setAdapter(adapter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onClick(v: View) {
        // The clicked view's tag must be a Friend, or the cast throws ClassCastException.
        val tag: Friend = v.getTag() as Friend
        // Called with its default false, this unchecks the random option so only the friend choice
        // remains.
        setRadioChecked()
        if (selectedView != null) {
            selectedView!!.setBackground(
                ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.rounded_edittext_bg, null
                )
            )
        }
        v.setBackground(
            ResourcesCompat.getDrawable(
                getResources(),
                R.drawable.edittext_bg, null
            )
        )
        selectedView = v
        // The invited user is whichever side of the friendship is not the current student
        if (studentId == tag.friendOne.id) {
            selectedUserId = tag.friendTwo.id
        }else{
            selectedUserId = tag.friendOne.id
        }

        // Friend mode plus userId makes QuizLoaderActivity send requestFriend instead of
        // addPlayer.
        val intent = Intent(this, QuizLoaderActivity::class.java)
        intent.putExtra("subjectId",subjectId)
        intent.putExtra("userId", selectedUserId)
        intent.putExtra("gameMode", modeId)
        startActivity(intent)
        finish()
    }

    private fun startIfChecked() {
        if (getBinding().radioButton.isChecked()) {
            startLoader()
        }
    }

    private fun startLoader() {
        val intent = Intent(this, QuizLoaderActivity::class.java)
        intent.putExtra("subjectId",subjectId)
        // No userId is passed, so QuizLoaderActivity asks to be matched with addPlayer in the
        // random namespace.
        intent.putExtra("gameMode", "random")
        startActivity(intent)
        finish()
    }

    /**
     * Changes the button only when it is checked, so the default false acts as an uncheck.
     */
    private fun setRadioChecked(isChecked: Boolean = false) {
        if (getBinding().radioButton.isChecked()) {
            getBinding().radioButton.setChecked(isChecked)
        }
    }
}
