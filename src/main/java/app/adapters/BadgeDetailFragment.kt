/*
 * Shows the details of one badge passed in the arguments under "badgedata", along with a section
 * about friends who hold it. onCreateView picks a layout by screen size, starts observing the view
 * model's data for the badge id, fills in the fixed fields and makes the friend count text open a
 * dialog. Each emission goes to updateFriendsSection. For zero friends it hides the section; for
 * one or more it shows the first friend. For more than one it sets the "N More" text and copies
 * the friends into the shared list that showFriendsDialog reads when the dialog opens.
 */
package app.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.animation.runAnimation
import app.ui.adapters.OptionAdapter
import app.core.GlideHelper
import app.core.AppUtils.extractResponseData
import app.core.hideView
import app.core.isSmallScreen
import app.core.AppUtils.isSuccessStatus
import app.core.loadImage
import app.core.showView
import app.data.Resource
import app.databinding.RecyclerLayoutBinding
import app.viewmodel.BadgesViewModel
import com.tordevik.child.models.pojo.badges.Badge
import com.tordevik.child.models.pojo.badges.BadgeTwoPojo.BadgeInfo
import com.tordevik.child.models.pojo.badges.BadgeTwoPojo.Friend
import org.koin.androidx.viewmodel.ext.android.viewModel

class BadgeDetailFragment : Fragment() {
    /**
     * Root view inflated in onCreateView and returned to the framework; reading it before
     * onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var v: View

    /**
     * Resolved through Koin's viewModel delegate on first access and scoped to this fragment.
     */
    private val viewModel: BadgesViewModel by viewModel()

    /**
     * Friends shown in the dialog. This list is filled only when the badge has more than one
     * friend, and each successful emission replaces its contents.
     */
    private val friends: ArrayList<Friend> = ArrayList<Friend>()

    /**
     * The id!! throws a NullPointerException if the badge has no id. Observing with
     * viewLifecycleOwner stops updates once the fragment's view is destroyed.
     */
    private fun observeBadgeFriends(id: String?, view: View) {
        /**
         * Observes the badge friends and updates the UI accordingly.
         */
        viewModel.getBadge(id!!).observe(viewLifecycleOwner) {
            updateFriendsSection(view, it)
        }
    }

    /**
     * The Resource is cast to BadgeInfo, which throws ClassCastException if extractResponseData
     * returns another type; emissions whose data is null change nothing.
     */
    private fun updateFriendsSection(view: View, it: Resource<Any?>) {
        /**
         * Updates the UI of the friends section.
         */

        if (it.data != null) {
            val data = extractResponseData(
                requireActivity(),
                it
            ) as BadgeInfo
            // On a status that isSuccessStatus rejects, the section keeps whatever an earlier
            // emission set.
            if (isSuccessStatus(data.status)) {
                // The branch depends on no_of_friends rather than the size of the friends list, so
                // friends[0] is read whenever the count is 1 or more.
                data.response.data.let { badgedata ->
                    if (badgedata.no_of_friends == 0) {
                        // With no friends the whole friends container is hidden.
                        view.findViewById<View>(R.id.friends_badge_container_fragment).hideView()
                    } else if (badgedata.no_of_friends == 1) {
                        view.findViewById<View>(R.id.friends_tv_fragment).showView()

                        val tvName: TextView =
                            view.findViewById(R.id.tvLeftUserName)
                        tvName.text = badgedata.friends[0].name
                        val ivLeft: ImageView =
                            view.findViewById(R.id.ivLeftUserProfile)
                        // Disk and memory caching are both off, so the avatar is fetched again on
                        // every emission.
                        GlideHelper.withView(view)
                            .load(badgedata.friends[0].image)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivLeft)
                        val tvRight: View =
                            view.findViewById(R.id.friends_total_count_tv_fragment)
                        // The count text is also the click target for the friends dialog, so
                        // hiding it leaves no way to open the dialog.
                        tvRight.hideView()
                    } else {
                        view.findViewById<View>(R.id.friends_tv_fragment).showView()
                        val tvName: TextView =
                            view.findViewById(R.id.tvLeftUserName)
                        tvName.text = badgedata.friends[0].name
                        val ivLeft: ImageView =
                            view.findViewById(R.id.ivLeftUserProfile)
                        GlideHelper.withView(view)
                            .load(badgedata.friends[0].image)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivLeft)
                        val tvRight: TextView =
                            view.findViewById(R.id.friends_total_count_tv_fragment)
                        // The count excludes the friend already shown, e.g. no_of_friends 4 gives
                        // "3 More".
                        tvRight.text =
                            (badgedata.no_of_friends - 1).toString() + " More"
                        // Clearing before addAll makes each emission replace the list instead of
                        // appending duplicates.
                        friends.clear()
                        friends.addAll(badgedata.friends)


                    }
                }


            }
        }
    }

    private fun showFriendsDialog() {
        /**
         * Shows a dialog with the list of friends.
         */

        val binding = RecyclerLayoutBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setCancelable(true)
            .show()
        // The window exists only after show(), so the layout size is set afterwards.
        alertDialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )


        // The adapter gets its own copy, so an emission that rewrites friends while the dialog is
        // open does not change the rows it is showing.
        val selectedFriends = friends.toMutableList()
        val optionAdapter = OptionAdapter(selectedFriends,
            R.layout.item_leaderboard_user_profile
        ) { itemview, data, _ ->
            val friend = data as Friend
            itemview.findViewById<TextView>(R.id.tvUserName).text = friend.name
            // Glide is bound to the fragment here, so pending loads end with the fragment's
            // lifecycle.
            GlideHelper.withFragment(this@BadgeDetailFragment).load(friend.image)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(itemview.findViewById<ImageView>(R.id.ivUserProfile)

                )
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = optionAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
               context,
                DividerItemDecoration.VERTICAL
            )
        )
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Both layouts must contain every view id looked up below, or findViewById returns null
        // and the calls fail.
        v = if (!isSmallScreen())
            inflater.inflate(R.layout.fragment_badge_detail, container, false)
        else
            inflater.inflate(R.layout.fragment_badge_detail_small_screens, container, false)

        // Throws if the argument is missing or not a Badge.
        val badge = arguments?.getSerializable("badgedata") as Badge

        /**
         * Observes the badge friends and updates the UI accordingly.
         */
        observeBadgeFriends(badge.id, v)

        v.let {

            // Unlocked badges show unlocked_message; locked badges show the description and hide
            // the lottie background.
            if (badge.isUnLocked)
                it.findViewById<TextView>(R.id.tvBadgeUnlockesDescription).text = badge.unlocked_message
            else{
                it.findViewById<TextView>(R.id.tvBadgeUnlockesDescription).text = badge.description
                val lottieView: View = it.findViewById(R.id.unlocked_badge_bg_lottie)
                lottieView.hideView()
            }

            it.findViewById<ImageView>(R.id.ivBadge).loadImage(
                badge.image,
                requireActivity()
            )

            it.findViewById<View>(R.id.badge_image_container).runAnimation(1500)

            // e.g. points 50 shows "+ 50".
            it.findViewById<TextView>(R.id.tvBadgeEarnedPoints).text = "+ " + badge.points

            // The dialog lists whatever friends holds at click time, which stays empty unless an
            // emission reported more than one friend.
            it.findViewById<TextView>(R.id.friends_total_count_tv_fragment).setOnClickListener {
                showFriendsDialog()
            }

        }
        return v
    }

}
