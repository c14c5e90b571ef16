/*
 * Shows one friend's profile: a header with name, username, avatar, online state and course
 * progress, a three-tab pager, a chat button, and a menu to block or remove the friend. onCreate
 * reads a serialized Friend from the "friend" extra and picks the side of the pair that is not the
 * stored user. It writes that side's id into friendId, and only then builds the tabs and loads
 * progress with that id. Block and remove use the same view model, and both finish the screen on a
 * success status. Tapping an item whose view tag is a FriendDoubt opens a dialog with its answer.
 */
package com.tordevik.child.views.activities

import com.thekhaeng.pushdownanim.PushDownAnim

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.adapters.TabsPagerAdapter
import app.core.ItemClickListener
import app.core.AppUtils.getStoredUserValue
import app.core.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.AppUtils.loadImage
import app.core.AppUtils.makeDialogBackgroundTransparent
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.AppUtils.showErrorToast
import app.core.AppUtils.showInfoToast
import app.core.AppUtils.showSuccessToast
import app.data.Resource
import app.data.Resource as Resource2
import app.databinding.ImageTextItemBinding
import app.databinding.MainScreenBinding2
import app.prefs.GlobalPrefs
import app.ui.fragments.FriendActivityFragment
import app.ui.fragments.FriendBadgesFragment
import app.ui.fragments.FriendProgressFragment
import app.viewmodel.BlockViewModel
import app.viewmodel.FriendDetailViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.frienddetails.FriendDoubt
import com.tordevik.child.models.pojo.frienddetails.progess.FriendProgressResponse
import com.tordevik.child.models.pojo.friendlists.Friend
import com.tordevik.child.models.pojo.friendlists.FriendInfo
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FriendDetailsActivity : BaseActivity(), AnkoLogger, ItemClickListener {
    /**
     * Inflated lazily on first access. onCreate reads binding.root before anything else touches
     * it, so the header views are in place when bindFriendInfo runs.
     */
    private val binding by lazy {
        MainScreenBinding2.inflate(layoutInflater)
    }

    /**
     * Lazy without synchronization; it is read only from this activity's menu callbacks, which run
     * on the main thread.
     */
    private val friendViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<BlockViewModel>()
    }
    /**
     * Empty until bindFriendInfo sets it in onCreate. The tab fragments, the progress request and
     * the chat extras all read it after that point.
     */
    private var friendId: String = ""
    private val progressViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<FriendDetailViewModel>()
    }

    private lateinit var globalPref: GlobalPrefs
    private lateinit var myFriend: Friend
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager



    /**
     * Observes the block request's LiveData with this activity as owner, so results stop arriving
     * once the activity is destroyed. handleBlockResponse reads each emitted Resource.
     */
    private fun blockFriend() {
        friendViewModel.getBlockState(myFriend.id)
            .observe(this) {
                handleBlockResponse(it)
            }
    }

    /**
     * A null error counts as success. In that case data must be a BasePojo with a non-null status,
     * or the cast or the !! throws. A success status shows the status text as a toast and closes
     * the screen. Any other status shows response.statusDescription, which must also be non-null.
     */
    private fun handleBlockResponse(it: Resource<*>?) {
        if (it?.error == null) {
            val response = (it?.data as BasePojo)
            val status = response.status

            if (isSuccessStatus(status!!)) {
                showSuccessToast(this, status)
                finish()

            } else {
                val statusDescription = response.response!!.statusDescription
                showInfoToast(this, statusDescription)
            }
        } else {
            showErrorToast(this, "Error please try again!")
        }
    }

    /**
     * Records the shown friend's id in friendId and fills the header. The avatar loads only when
     * an image is present. The green online icon is set only when the friend is online; nothing
     * resets it for an offline friend.
     */
    private fun bindFriendInfo(friend: FriendInfo) {
        friendId = friend.id
        binding.titleText.text = friend.name
        binding.footerText.text = "@${friend.username}"
        if (friend.avatar?.image != null) {
            loadImage(binding.iconImage, friend.avatar.image, this)
        }

        if (friend.isOnline) {
            binding.avatarImage.setImageResource(R.drawable.ic_is_online_green)
        }
    }

    /**
     * Only Success and Error results are handled. Any other Resource2 type falls through the when
     * and leaves the header unchanged.
     */
    private fun loadFriendProgress(studentId: String) {
        val status = progressViewModel.getFriendStatus(studentId)

        status.observe(this) {
            val result = it
            when (result) {
                is Resource2.Success<*> -> {
                    val friendInfo = result.data as FriendProgressResponse
                    val status = friendInfo.status
                    if (isSuccessStatus(status)) {
                        // friendProgress feeds both the bar and the subtitle. For example, 40 sets
                        // the bar to 40 and the subtitle to "40% course completed".
                        binding.progressIndicator.progress =
                            friendInfo.response.data.friendProgress
                        binding.subtitleText.text = "${friendInfo.response.data.friendProgress}% course completed"
                        binding.statusText.text = friendInfo.response.data.friendStudy

                    } else {
                        val statusDescription = friendInfo.response.statusDescription
                        showInfoToast(this, statusDescription)
                    }

                }
                is Resource2.Error -> {
                    showErrorToast(this, getString(R.string.error_loading))
                }
            }
        }

    }

    /*Start chat activity*/
    private fun openChat(friendData: FriendInfo, image: View) {
        // Chat starts with the friend's id and username as string extras named friendId and
        // friendUsername.
        val pair1 = Pair("friendId", friendId)
        val pair2 = Pair("friendUsername", friendData.username)
        startActivity<FriendsChatActivity>(
            pair1,
            pair2
        )
    }

    private fun showDoubtDialog(textAnswer: String?, imgAnswer: String?) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding =
            ImageTextItemBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)

        val dialog = builder
            .setCancelable(true)
            .show()
        // The width is 83% of the full display width, so 1080 px gives 1080*83/100 = 896 px; the
        // height wraps the content. This is set after show(), once the dialog's window exists.
        dialog.window?.setLayout(Resources.getSystem().displayMetrics.widthPixels * 83 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)

        makeDialogBackgroundTransparent(dialog)
        dialogBinding.labelText.text = textAnswer
        // The text is always set, even when null. The image loads only when an image answer
        // exists.
        if (imgAnswer != null) {
            loadImage(dialogBinding.iconImage, imgAnswer, this)
        }
    }

    private fun removeFriend() {

        // Uses the same view model as blocking but a different call, and sends the result to
        // handleRemoveResponse.
        friendViewModel.getFriendBlockState(myFriend.id)
            .observe(this) {
                handleRemoveResponse(it)
            }
    }

    /**
     * Same flow as handleBlockResponse, except that a null Resource shows an error toast and
     * returns before reaching the cast.
     */
    private fun handleRemoveResponse(it: Resource<*>?) {
        if (it == null) {
            showErrorToast(this, "Handle Error")
            return
        }
        if (it?.error == null) {
            val response = it?.data as BasePojo
            val status = response.status

            if (isSuccessStatus(status!!)) {
                showSuccessToast(this, status)
                finish()

            } else {
                val statusDescription = response.response!!.statusDescription
                showInfoToast(this, statusDescription)
            }
        } else {
            showErrorToast(this, "Error please try again!")
        }
    }


    /**
     * The clicked view's tag must hold a FriendDoubt; any other tag makes the cast throw.
     */
    override fun onItemClick2(view: View, position: Int) {
        val doubt = view.tag as FriendDoubt
        showDoubtDialog(doubt.textAnswer, doubt.imageAnswer)

    }

    override fun onBackPressed() {
        // With exactly one back-stack entry, that fragment is popped and the activity stays open.
        // With zero entries or more than one, the activity finishes. The count is logged only when
        // INFO logging is enabled for the Anko logger tag.
        val count = supportFragmentManager.backStackEntryCount
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "Count = $count")
        when (count) {
            1 -> {
                supportFragmentManager.popBackStackImmediate()
            }

            else -> {
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this@FriendDetailsActivity)
        setContentView(binding.root)

        globalPref = GlobalPrefs(this@FriendDetailsActivity)

        tabLayout = findViewById(R.id.friend_detail_tabLayout_id)
        viewPager = findViewById(R.id.friends_profile_container)


        // Add toolbar
        setSupportActionBar(binding.toolbar)


        val extras = intent.extras
        // The caller must pass a Serializable Friend under "friend"; if the extra is missing, the
        // cast to the non-null type throws.
        myFriend = extras?.getSerializable("friend") as Friend

        val userId = getStoredUserValue(this@FriendDetailsActivity)

        var myFriendOne = myFriend.friendOne


        // A friendship stores both users, and the one whose id differs from the stored user id is
        // shown. For example, if the user is friendOne, friendTwo fills the header, the tabs and
        // the chat target.
        val tempFriend = if (userId == myFriendOne.id) {
            bindFriendInfo(myFriend.friendTwo)
            myFriend.friendTwo
        } else {
            bindFriendInfo(myFriend.friendOne)
            myFriend.friendOne
        }


        //Setup view pager
        val adapter = TabsPagerAdapter(supportFragmentManager, 2)

        // Each tab receives friendId, so these calls must come after the bindFriendInfo call
        // above.
        adapter.addFragment(FriendActivityFragment.newInstance(friendId), "Activities", friendId)
        adapter.addFragment(FriendBadgesFragment.newInstance(friendId), "Badges", friendId)
        adapter.addFragment(FriendProgressFragment.newInstance(friendId), "Progress", friendId)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)


        loadFriendProgress(friendId)

        // Set visibility of chat
        if (!globalPref.getBoolean("friend_chat_allowed")) {
            binding.fab.hideView()
        }


        // PushDownAnim adds a press animation to the button. A click opens chat with the friend
        // chosen above.
        PushDownAnim.setPushDownAnimTo(binding.fab).setOnClickListener {
                openChat(tempFriend, it)
            }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.block_friend_menu, menu)
        return true
    }

    /**
     * Both menu actions return true right away, whatever the outcome of the request; results
     * arrive later through the observers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_block_friend -> {
                blockFriend()
                true
            }
            R.id.action_remove_friend -> {
                removeFriend()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
