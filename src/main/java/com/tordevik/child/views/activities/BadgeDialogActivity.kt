/*
 * Presents one badge in a dialog-styled full-screen activity. The "badge_image" extra is loaded,
 * animated and paired with a sound. The "badge_id" extra drives a view model request for the
 * badge's name, unlocked message and the friends who also hold it. The friends row is hidden for
 * zero friends and shows a lone friend by itself. With more friends it shows the first one plus an
 * "N More" label, which opens an AlertDialog listing all of them. Tapping the root layout closes
 * the activity. onPause stops and releases the player, and onDestroy dismisses any open dialog.
 */
package com.tordevik.child.views.activities

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.ViewAnimations
import app.core.AppUtils
import app.core.GlideHelper
import app.data.Resource
import app.databinding.RecyclerLayoutBinding
import app.ui.adapters.OptionAdapter
import app.viewmodel.BadgesViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.badges.BadgeTwoPojo.BadgeInfo
import com.tordevik.child.models.pojo.badges.BadgeTwoPojo.Friend
import de.hdodenhof.circleimageview.CircleImageView

class BadgeDialogActivity : BaseActivity() {

    // === Media ===
    private var mediaPlayer: MediaPlayer? = null

    // === State ===
    private var alertDialog: AlertDialog? = null

    // === Data ===
    private val friendsList = ArrayList<Friend>()

    // === Views (manual fields) ===
    private lateinit var imgBadgeDialog: ImageView
    private lateinit var sameBadgeTotalCountTv: TextView
    private lateinit var rootLayout: RelativeLayout
    private lateinit var badgeNameTv: TextView
    private lateinit var badgeNameDescription: TextView
    private lateinit var friendsWithSameBadgeContainer: RelativeLayout
    private lateinit var friendsWithSameBadge: TextView
    private lateinit var friendsAvatar: CircleImageView

    /**
     * Unsynchronized lazy, first read from onCreate through loadBadge on the main thread.
     */
    private val viewModel4: BadgesViewModel by lazy(LazyThreadSafetyMode.NONE, BadgeViewModelInitializer(this, null, null))

    class BadgeViewModelInitializer(
        private val owner: ViewModelStoreOwner,
        private val qualifier: org.koin.core.qualifier.Qualifier?,
        private val parameters: org.koin.core.parameter.ParametersDefinition?
    ) : Function0<BadgesViewModel> {
        override fun invoke(): BadgesViewModel =
            owner.getViewModel(BadgesViewModel::class, qualifier, parameters) as BadgesViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        // Both layouts must define every id looked up below, because each lateinit field is
        // assigned straight from findViewById.
        setContentView(if (!AppUtils.isSmallScreen()) R.layout.activity_badge_dialog else R.layout.activity_badge_small_dialog);

        imgBadgeDialog = findViewById(R.id.img_badge_dialog)
        sameBadgeTotalCountTv = findViewById(R.id.same_badge_total_count_tv)
        rootLayout = findViewById(R.id.root_layout)
        badgeNameTv = findViewById(R.id.badge_name)
        badgeNameDescription = findViewById(R.id.badge_description)
        friendsWithSameBadgeContainer = findViewById(R.id.friends_with_same_badge_container)
        friendsWithSameBadge = findViewById(R.id.friendsWithSameBadge)
        friendsAvatar = findViewById(R.id.friends_avatar)

        // badge_id must be present, or the !! below throws. badge_image is passed on as-is, even
        // when null.
        val badgeImage = intent.getStringExtra("badge_image")
        val badgeId = intent.getStringExtra("badge_id")

        AppUtils.loadImageFromUrl(imgBadgeDialog, badgeImage, this)
        ViewAnimations.animateView(imgBadgeDialog)
        // playSound only creates the player. If creation fails, the safe call on the next line
        // skips start.
        playSound(R.raw.library_sound_silent_object_pick_01)
        mediaPlayer?.start()

        loadBadge(badgeId!!)

        sameBadgeTotalCountTv.setOnClickListener { onSameBadgeCountClicked(it) }
        rootLayout.setOnClickListener { onRootLayoutClicked(it) }
    }

    private fun loadBadge(badgeId: String) {
        viewModel4.getBadge(badgeId).observe(this) { response ->
            onBadgeInfoLoaded(response)
        }
    }

    private fun onBadgeInfoLoaded(response: Resource<*>) {

        // A response without data updates nothing and shows no error, so the layout keeps its
        // default texts.
        if (response.data != null) {
            // The extracted payload is cast to BadgeInfo before its status is checked.
            val getData = AppUtils.extractResponseData(this, response) as BadgeInfo
            if (AppUtils.isSuccessStatus(getData.status)) {
                val data = getData.response.data
                badgeNameTv.text = data.name

                badgeNameDescription.text = data.unlocked_message
                // With no_of_friends 3, the first friend's name and avatar show, the label reads
                // "2 More", and all three friends are kept for the dialog. With 1, the label is
                // hidden instead.
                if (data.no_of_friends == 0) {
                    AppUtils.hideView(friendsWithSameBadgeContainer)
                } else if (data.no_of_friends == 1) {
                    // Relies on friends holding at least one entry whenever no_of_friends is 1 or
                    // more.
                    friendsWithSameBadge.text = data.friends.get(0).name
                    GlideHelper.withActivity(this).load(data.friends.get(0).image)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(friendsAvatar);
                    AppUtils.hideView(sameBadgeTotalCountTv)
                } else {
                    friendsWithSameBadge.text = data.friends.get(0).name
                    GlideHelper.withActivity(this).load(data.friends.get(0).image)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(friendsAvatar);
                    val moreText = (data.no_of_friends - 1).toString() + " More"
                    sameBadgeTotalCountTv.text = moreText
                    // addAll appends without clearing, so each further emission reaching this
                    // branch adds the friends again.
                    friendsList.addAll(data.friends);
                }
            }
        }
    }

    private fun playSound(resId: Int) {
        mediaPlayer = MediaPlayer.create(this, resId)
        mediaPlayer?.setVolume(100f, 100f)
    }

    private fun onSameBadgeCountClicked(view: View) {
        showFriendsDialog()
    }

    private fun onRootLayoutClicked(view: View) {
        finish()
    }

    /**
     * The dialog is shown before its adapter is attached. Setting the adapter afterward still
     * works because the recycler view is already inside the shown dialog.
     */
    private fun showFriendsDialog() {
        val dialogBinding = RecyclerLayoutBinding.inflate(this.layoutInflater)
        alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .show().apply {
                val window = this.window
                // Window.setLayout takes pixels, so the dialog is 500 by 600 pixels whatever the
                // screen density.
                window?.setLayout(500, 600)
                AppUtils.makeDialogBackgroundTransparent(this)
            }

        val adapter = OptionAdapter(
            list = friendsList.toMutableList(),
            layoutRes = R.layout.list_box_show_phone_layout,
            displayStrategy = { view, item, _ ->
                val friend = item as Friend
                view.findViewById<TextView>(R.id.brandName).text = friend.name
                GlideHelper.withActivity(this@BadgeDialogActivity).load(friend.image)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(view.findViewById<ImageView>(R.id.squareImagesForBrand))
            }
        )

        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dialogBinding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // isPlaying and stop throw IllegalStateException in some player states, such as after
        // release on an earlier onPause, so the catch keeps a later pause from crashing.
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
