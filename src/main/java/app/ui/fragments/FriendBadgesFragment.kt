/*
 * Displays a friend's badges in a three-column grid. onCreateView reads the friend id that
 * newInstance put in the arguments, nests the content_badges layout inside the frame binding, and
 * starts loading. handleBadgesResult handles the view model's LiveData result and sorts badges by
 * ascending difficulty before building the adapter. The error text view is shown for an empty
 * list, a status other than "success", or a resource error, and is hidden otherwise.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapters.BadgesAdapter
import app.core.ItemClickListener
import app.core.hideView
import app.core.showErrorToast
import app.core.showInfoToast
import app.core.showView
import app.data.Resource
import app.databinding.FrameRecyclerBinding2
import app.viewmodel.FriendDetailViewModel
import com.tordevik.child.models.pojo.badges.Badge
import com.tordevik.child.models.pojo.badges.Badges
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ARG_FRIEND_ID = "friendId"

class FriendBadgesFragment : Fragment(), ItemClickListener {
    private lateinit var badgeRecycler: RecyclerView
    private lateinit var noBadgeError: TextView

    private var _binding: FrameRecyclerBinding2? = null
    private val binding get() = checkNotNull(_binding)

    private val viewModel by viewModel<FriendDetailViewModel>()

    companion object {
        fun newInstance(friendId: String): FriendBadgesFragment {
            val fragment = FriendBadgesFragment()
            val args = Bundle()
            args.putString(ARG_FRIEND_ID, friendId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Orders badges by difficulty, lowest first: difficulties 3, 1, 2 come out as 1, 2, 3.
     */
    class DifficultyComparator : Comparator<Badge> {
        override fun compare(p0: Badge, p1: Badge): Int {
            return compareValues(p0.difficulty, p1.difficulty)
        }
    }

    private fun setupBadgeGrid(badges: List<Badge>) {
        val gridLayoutManager = GridLayoutManager(activity, 3)
        badgeRecycler.layoutManager = gridLayoutManager
        badgeRecycler.setHasFixedSize(true)
        badgeRecycler.isFocusable = false
        badgeRecycler.adapter = BadgesAdapter(badges, this, requireActivity())
    }

    private fun loadBadges(friendId: String) {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed; loadBadges is called once per onCreateView.
        viewModel.getFriendProfile(friendId).observe(viewLifecycleOwner, ::handleBadgesResult)
    }

    private fun handleBadgesResult(resource: Resource<Badges>?) {
        if (resource == null) {
            activity?.showErrorToast("Handle Error")
            return
        }
        if (resource?.error == null) {
            val friendBadges = resource!!.data as Badges
            if (friendBadges.status == "success") {
                val badges = friendBadges.response.data.badges
                // An empty list still gets an adapter below, so the grid is replaced by an empty
                // one while the error text shows.
                if (badges.isEmpty()) {
                    noBadgeError.showView()
                } else {
                    noBadgeError.hideView()
                }
                val sortedBadges = badges.sortedWith(DifficultyComparator())
                setupBadgeGrid(sortedBadges)
            } else {
                noBadgeError.showView()
                // A non-success status shows the server's status description as a toast and builds
                // no grid.
                activity?.showInfoToast(friendBadges.response.statusDescription)
            }
        } else {
            // Only this branch sets the error text; the other branches show whatever text the
            // layout gives.
            noBadgeError.text = getString(R.string.noBadgeError)
            noBadgeError.showView()
            resource.error!!
            Snackbar.make(binding.frame!!, "Error please try again!", Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onItemClick2(view: View, position: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FrameRecyclerBinding2.inflate(inflater, container, false)
        val root = binding.root
        val view = inflater.inflate(R.layout.content_badges, container, false)
        badgeRecycler = view.findViewById(R.id.recycler_friend_badges)
        noBadgeError = view.findViewById(R.id.txtFriendBadgeError)
        binding.frame.addView(view)
        // newInstance always stores the id, so requireArguments and !! throw only if the fragment
        // is created some other way.
        val friendId = requireArguments().getString(ARG_FRIEND_ID)!!
        loadBadges(friendId)
        return root
    }
}
