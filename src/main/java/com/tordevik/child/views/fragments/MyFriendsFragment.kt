/*
 * Shows three lists, friend requests, friends and blocked friends, from FriendListViewModel, and
 * sends accept, reject and unblock calls through ApiClient. onResume resets emptyCheckCount and
 * registers observers on both view model sources. Those observers hide the shimmer, fill the
 * recyclers and share the counter to decide when the empty state goes into errorFrame. Row actions
 * come back through onClick, onViewChanged and the unblock dialog, and each successful server
 * reply calls observeFriends again to reload. The binding set in onCreateView must exist before
 * any observer or reply runs, and pending calls are disposed with the view.
 */
package com.tordevik.child.views.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import app.adapters.FriendListAdapter
import app.adapters.FriendRequestAdapter
import api.ApiClient
import app.databinding.ShimmerRefreshBinding
import app.data.Resource
import app.ui.adapters.OptionAdapter
import app.core.AppUtils
import app.core.ViewRangeListener
import app.viewmodel.FriendListViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.tordevik.child.R
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.friendlists.BlockedFriend
import com.tordevik.child.models.pojo.friendlists.Friend
import com.tordevik.child.models.pojo.friendlists.FriendRequests
import com.tordevik.child.views.activities.FriendDetailsActivity
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passes itself to the friend and request adapters, so row taps arrive in onClick and request
 * buttons arrive in onViewChanged.
 */
class MyFriendsFragment : Fragment(), View.OnClickListener, AnkoLogger, ViewRangeListener {
    /**
     * Set in onCreateView and read with !! everywhere, so every callback assumes the view exists.
     */
    private var binding: ShimmerRefreshBinding? = null

    private lateinit var myFriendsRecycler: RecyclerView
    private lateinit var mBlockedRecycler: RecyclerView
    /**
     * Assigned only in showFriendRequests, so respondToFriendRequest needs a non-empty request
     * list to have been shown first.
     */
    private lateinit var myAdapter: FriendRequestAdapter
    private lateinit var mFriendRequestRecycler: RecyclerView
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Resolved lazily through Koin on first use.
     */
    private val viewModel by viewModel<FriendListViewModel>()
    /**
     * Reset to 0 in onResume. Each observer adds 1 when its data is empty, for example friends empty
     * gives 1 and requests empty gives 2, and only a value above 1 shows the empty state.
     */
    private var emptyCheckCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = ShimmerRefreshBinding.inflate(inflater, container, false)

        // The layout's first list holds requests, the second holds friends and the third holds
        // blocked friends.
        myFriendsRecycler = binding!!.secondList
        mBlockedRecycler = binding!!.thirdList
        mFriendRequestRecycler = binding!!.firstList
        // The refresh spinner is cleared at once rather than when data arrives. onResume resets the
        // counter and registers the observers again.
        binding!!.refreshLayout.setOnRefreshListener {
            onResume()
            binding!!.refreshLayout.isRefreshing = false
        }

        // Tapping the container opens InviteFriendFragment through the activity's fragment
        // manager.
        binding!!.container.setOnClickListener {
            val addFriend = InviteFriendFragment.newInstance()
            addFriend.show(requireActivity().supportFragmentManager, addFriend.tag)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both network calls below are registered with disposables, which is cleared with the view
        // that their replies update.
        disposables.clear()
    }

    /**
     * A null extracted result skips everything except hiding the shimmer. A non-success status
     * shows the server's description and the empty state with its call-to-action button.
     */
    private fun observeFriends() {
        viewModel.getFriends().observe(viewLifecycleOwner
        ) { data: Resource<*> ->
            //hide shimmer
            AppUtils.hideView(binding!!.shimmerLayout)

            val friendRequests = AppUtils.extractResponseData(requireActivity(), data) as FriendRequests?
            friendRequests?.let {
                if (it.status == "success") {
                    val blockedFriends = it.response.data.friends
                    val friends = it.response.data.blockedFriendList

                    // Only when both lists are empty does this add to the shared counter. For
                    // example, if friends arrive empty first, the count is 1 and errorFrame stays
                    // hidden; if requests then arrive empty, the count is 2 and the empty state
                    // appears.
                    if (blockedFriends.isEmpty() && friends.isEmpty()) {
                        emptyCheckCount++

                        if (emptyCheckCount > 1) {
                            showEmptyState(true)
                        } else {
                            AppUtils.hideView(binding!!.errorFrame)
                        }
                    }
                    // Both lists are bound even when empty, so each reload replaces the previous
                    // adapters.
                    showFriends(blockedFriends)
                    showBlockedFriends(friends)

                } else {
                    AppUtils.showInfoToast(requireActivity(), it.response.statusDescription)
                    showEmptyState(true)
                }
            }
        }
    }

    /**
     * An empty request list only adds to the counter and leaves the recycler's previous adapter in
     * place. A non-empty list hides errorFrame and binds the rows.
     */
    private fun observeFriendRequests() {
        viewModel.getRequests().observe(viewLifecycleOwner
        ) { data: Resource<*> ->
            //hide shimmer
            AppUtils.hideView(binding!!.shimmerLayout)

            val friendRequests = AppUtils.extractResponseData(requireActivity(), data) as FriendRequests?
            friendRequests?.let {
                if (it.status == "success") {
                    val friends = it.response.data.friends
                    if (friends.isEmpty()) {

                        emptyCheckCount++

                        if (emptyCheckCount > 1) {
                            showEmptyState(true)
                        }
                    } else {
                        AppUtils.hideView(binding!!.errorFrame)

                        // Cast to a mutable list because the request adapter removes rows after a
                        // reply.
                        showFriendRequests(friends as MutableList<Friend>)
                    }

                } else {
                    AppUtils.showInfoToast(requireActivity(), it.response.statusDescription)
                    showEmptyState(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        emptyCheckCount = 0

        observeFriends()
        observeFriendRequests()

        //check internet connection
        if (!AppUtils.isNetworkConnected(requireActivity())) {
            showEmptyState(false)
        } else {
            AppUtils.hideView(binding!!.errorFrame)
        }
    }

    /**
     * x decides whether the call-to-action button is shown or made invisible. Each call inflates a
     * fresh empty-state layout and adds it to errorFrame.
     */
    private fun showEmptyState(x: Boolean) {
        AppUtils.showView(binding!!.errorFrame)
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_state, null)
        if (x) {
            AppUtils.showView(emptyView.findViewById(R.id.ctaButton))
        } else {
            AppUtils.makeInvisible(emptyView.findViewById(R.id.ctaButton))
        }
        // The static image is hidden and the Lottie animation is shown in its place.
        emptyView.findViewById<ImageView>(R.id.emptyImg).visibility = View.GONE
        emptyView.findViewById<LottieAnimationView>(R.id.lottiefileImg).visibility = View.VISIBLE

        if (AppUtils.isSmallScreen()) {
            // LayoutParams sizes are in pixels: 350 square on small screens and 600 square on
            // others.
            emptyView.findViewById<LottieAnimationView>(R.id.lottiefileImg).layoutParams.height = 350
            emptyView.findViewById<LottieAnimationView>(R.id.lottiefileImg).layoutParams.width = 350

        } else {
            emptyView.findViewById<LottieAnimationView>(R.id.lottiefileImg).layoutParams.height = 600
            emptyView.findViewById<LottieAnimationView>(R.id.lottiefileImg).layoutParams.width = 600
        }


        emptyView.findViewById<LottieAnimationView>(R.id.lottiefileImg).setAnimation(R.raw.empty_friend_list)
        emptyView.findViewById<TextView>(R.id.textViewPickImageInst).text = getString(R.string.empty_add_friend)
        emptyView.findViewById<TextView>(R.id.actionViewPickImageInst).text = "Added friends will appear here"
        binding!!.errorFrame.addView(emptyView)
    }

    /**
     * The tapped view's tag must hold a Friend, otherwise the cast throws. That Friend is passed
     * to FriendDetailsActivity under the key "friend".
     */
    override fun onClick(v: View) {
        val friend = v.tag as Friend
        requireActivity().startActivity<FriendDetailsActivity>("friend" to friend)
    }

    /**
     * OptionAdapter binds each row through this lambda. The lambda sets the capitalized name and
     * the avatar, and gives the "more" button a push-down animation that opens an unblock
     * confirmation.
     */
    private fun showBlockedFriends(friends: List<BlockedFriend>) {
        val mLinearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        mBlockedRecycler.apply {
            layoutManager = mLinearLayoutManager
            setHasFixedSize(true)
            isFocusable = false

            val adapter = OptionAdapter(friends.toMutableList(), R.layout.item_view_friend) { v, data, _ ->
                val friend = data as BlockedFriend
                v.findViewById<TextView>(R.id.nameFriend).text = friend.friendName.capitalize()
                AppUtils.loadImageFromUrl(v.findViewById<ImageView>(R.id.img_friend), friend.avatarUrl, v.context)

                PushDownAnim.setPushDownAnimTo(v.findViewById<View>(R.id.more)).setOnClickListener{
                    // The click can arrive after the fragment has detached, so a null activity
                    // shows no dialog.
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        // The prompt reads the name from the row's TextView, so it shows the
                        // capitalized form.
                        val builder = fragmentActivity.alert(
                            String.format("Are you sure you want to unblock %s?", v.findViewById<TextView>(R.id.nameFriend).text.toString())
                        ) {
                            positiveButton(android.R.string.yes) {
                                // Only the yes button sends the unblock request, using this row's
                                // blockedFriendId.
                                unblockFriend(friend.blockedFriendId)
                            }
                            negativeButton(android.R.string.no) { dialog ->
                                dialog.dismiss()
                            }
                        }
                        builder?.show()
                    }
                }
            }
            setAdapter(adapter)
        }
    }

    private fun showFriends(friends: List<Friend>) {
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Receives this fragment as its click handler, which leads row taps to onClick.
        val mFriendAdapter = FriendListAdapter(friends, requireActivity(), this)

        myFriendsRecycler.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            isFocusable = false
            adapter = mFriendAdapter
        }
    }

    companion object {}

    override fun onViewChanged(view: View, position: Int, clickID: Int) {
        // The tag must be a Friend. Accept sends "yes" and reject sends "no". The request is kept
        // so its row can be removed after a successful reply.
        val friendRequest = view.tag as Friend

        when (clickID) {
            R.id.btnAccept -> respondToFriendRequest(friendRequest.id, "yes", friendRequest)
            R.id.btnReject -> respondToFriendRequest(friendRequest.id, "no", friendRequest)
        }
    }

    private fun showFriendRequests(friendRequests: MutableList<Friend>) {

        val mLinearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Every call builds a new adapter and replaces myAdapter, so removals act on the most
        // recently bound list.
        myAdapter = FriendRequestAdapter(friendRequests, requireActivity(), this)

        mFriendRequestRecycler.apply {
            layoutManager = mLinearLayoutManager
            setHasFixedSize(true)
            isFocusable = false
            adapter = myAdapter
        }
    }

    /**
     * confirm is the "yes" or "no" sent by onViewChanged. singleOrError turns a source that
     * completes empty, or that emits more than once, into an error that reaches onError. The work
     * runs on the IO scheduler and the reply arrives on the main thread.
     */
    private fun respondToFriendRequest(requestId: String, confirm: String, request: Friend) {
        val api = ApiClient.getInstance(requireActivity())
        disposables.add(
                api.confirmFriendRequest(AppUtils.getAuthToken(requireContext()), confirm, requestId).singleOrError()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<BasePojo>() {
                            override fun onSuccess(response: BasePojo) {
                                if (response.status == "success") {
                                    // The toast shows the status text itself, falling back to
                                    // "Success" if it is null.
                                    AppUtils.showSuccessToast(activity!!, response.status ?: "Success")

                                    // The request's row, wherever earlier replies have moved it.
                                    myAdapter.removeItem(request)

                                    // Reloads friends after both an accept and a reject, so an
                                    // accepted request shows up in the friend list.
                                    observeFriends()
                                } else {
                                    // A non-success status leaves the row in place and shows the
                                    // server's description or a fallback message.
                                    AppUtils.showInfoToast(activity!!, response.response?.statusDescription ?: "response error")
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                AppUtils.showErrorToast(activity!!, "Error please try again!")
                            }
                        })
        )
    }

    /**
     * Sends the unblock call on the IO scheduler. A success status, as judged by
     * AppUtils.isSuccessStatus, calls observeFriends, which rebinds the blocked list together with
     * the friends.
     */
    private fun unblockFriend(blockedFriendId: String) {
        val api = ApiClient.getInstance(requireActivity())
        disposables.add(api.unblockFriend(AppUtils.getAuthToken(requireContext()), blockedFriendId).singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<BasePojo>() {
                    override fun onSuccess(response: BasePojo) {
                        if (AppUtils.isSuccessStatus(response.status!!)) {
                            observeFriends()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // Unlike respondToFriendRequest, this checks the activity for null, so an
                        // error after detaching shows no toast.
                        val fragmentActivity = activity
                        if (fragmentActivity != null) {
                            AppUtils.showErrorToast(fragmentActivity, "Error please try again!")
                        }
                    }
                })
        )
    }
}
