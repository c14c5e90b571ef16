/*
 * Shows one friend's subject progress in a list, with a shimmer placeholder until data arrives.
 * newInstance puts the friend id into the argument bundle, onCreateView reads it back, and
 * onViewCreated uses it to observe the view model's result. A successful call whose payload status
 * passes AppUtils.isSuccessStatus hides the shimmer and binds the progress list; a payload with a
 * failing status shows its own description in a toast, and a Resource.Error shows a generic
 * message. The binding lives only from onCreateView to onDestroyView, so getBinding is valid only
 * in that window.
 */
package app.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.adapters.FriendProgressAdapter
import app.core.AppUtils
import app.databinding.ShimmerListBinding
import app.viewmodel.FriendsProgressViewModel
import com.tordevik.child.models.pojo.friends_progress.FriendsProgress
import com.tordevik.child.models.pojo.friends_progress.Progres
import app.data.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendProgressFragment : Fragment() {

    private var binding: ShimmerListBinding? = null
    /**
     * Throws if called while binding is null, that is before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!
    private val friendsProgressViewModel by viewModel<FriendsProgressViewModel>()
    private var friendId: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShimmerListBinding.inflate(inflater, container, false)

        // requireArguments throws when the fragment has no bundle; a bundle without the key gives
        // null, and then no request is made.
        friendId = requireArguments().getString("friendId")
        Log.i("FriendID", "Friend ID => $friendId")
        return getBinding().root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null id nothing is loaded and the shimmer stays on screen.
        friendId?.let {
            loadFriendProgress(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree reference, since the fragment can outlive its view.
        binding = null
    }

    private fun showProgress(subjectProgressList: List<Progres>) {
        // Each call builds a new layout manager and adapter, so a second result replaces the first
        // list rather than adding to it.
        val manager = LinearLayoutManager(activity)
        val recyclerView = getBinding().recyclerView
        recyclerView?.layoutManager = manager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.isFocusable = false
        val friendProgressAdapter = FriendProgressAdapter(subjectProgressList)
        recyclerView?.adapter = friendProgressAdapter
    }

    private fun loadFriendProgress(friendId: String) {
        // Observing with viewLifecycleOwner ties the callbacks to the view's lifetime rather than
        // the fragment's.
        friendsProgressViewModel.getFriendProgress(friendId).observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success<*> -> {
                    // A Success only means the call completed; the payload status then chooses
                    // between the list and a toast. The cast throws if data is not a
                    // FriendsProgress.
                    if (AppUtils.isSuccessStatus((it.data as FriendsProgress).status)) {

                        AppUtils.hideView(getBinding().shimmerLayout)
                        val progress = (it.data as FriendsProgress).response.data.progress
                        showProgress(progress)

                    } else {


                        // When the fragment is detached, activity is null and the message is
                        // dropped.
                        activity?.let { it1 ->
                            AppUtils.showInfoToast(
                                it1,
                                (it.data as FriendsProgress).response.statusDescription
                            )
                        }
                    }

                }

                is Resource.Error -> {
                    activity?.let { it1 ->
                        AppUtils.showErrorToast(
                            it1,
                            getString(R.string.error_loading)
                        )
                    }

                }

            }


        }
    }

    companion object {

        /**
         * Stores the id under "friendId", the key onCreateView reads back.
         */
        fun newInstance(friendId: String): FriendProgressFragment {
            val args = Bundle()
            args.putString("friendId", friendId)
            val fragment = FriendProgressFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
