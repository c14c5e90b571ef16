/*
 * Shows one friend's notes as a paged, growing list. The friend id comes from the fragment
 * arguments, page 1 is requested through the view model, and each successful page is appended to
 * the adapter while lastPage is stored from the response. A scroll listener then requests later
 * pages: a finger drag arms isLoadingMore, and reaching the last item while armed disarms it and
 * loads the next page if one remains. Tapping a note replaces the container with a detail fragment
 * and keeps this one on the back stack.
 */
package app.ui.fragments

import android.annotation.SuppressLint
import android.widget.AbsListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FriendNoteAdapter
import app.core.ItemClickListener
import app.core.AppUtils.extractResponseData
import app.core.hideView as hide
import app.core.AppUtils.isSuccessStatus
import app.core.showView as show
import app.core.showInfoToast
import app.data.Resource
import app.viewmodel.FriendNotesViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.friendnotes.FriendNote
import com.tordevik.child.models.pojo.friendnotes.FriendNotesPojo
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Displays a list of notes for a specific friend (student).
 * Fetches paginated notes from the backend and shows them using a RecyclerView.
 * Handles empty states, pagination, and error messages.
 */
class FriendNotesFragment : Fragment(), AnkoLogger, ItemClickListener {

    private lateinit var friendNotesRecycler: RecyclerView
    private lateinit var friendNotesErrorText: TextView
    private var adapter: FriendNoteAdapter? = null
    /**
     * Handed to FriendNoteAdapter at construction; it outlives the view, so setupRecycler clears
     * it before each new view shows it.
     */
    private val notes = ArrayList<FriendNote>()
    /**
     * Next page to request; reset to 1 in onCreateView so pagination restarts whenever the view is
     * rebuilt.
     */
    private var currentPage = 1
    /**
     * Starts at 0, so the scroll listener requests nothing until a successful response has set the
     * real page count.
     */
    private var lastPage: Int = 0
    /**
     * Set by a touch scroll and cleared when the bottom is reached, so each drag can trigger at
     * most one page request.
     */
    private var isLoadingMore : Boolean = false
    private var friendId: String?=null

    private val viewModel: FriendNotesViewModel by viewModel()

    // Inflates the UI layout and sets up the recycler view and initial API call.
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        val view = inflater.inflate(R.layout.fragment_friend_notes, container, false)
     friendNotesRecycler=view.findViewById(R.id.recyclerFriendNotes)
        friendNotesErrorText = view.findViewById(R.id.txtFriendNotesError)
        val args=requireArguments()
        friendId=args.getString("friendId")
        currentPage = 1
        adapter = FriendNoteAdapter(notes, this)
        setupRecycler()
        // The !! throws if the arguments carry no "friendId" string.
        loadFriendNotes(friendId!!,1)
        return view
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the adapter's notes when the view goes away.
        adapter?.clearNotes()
    }
    // Sets up the RecyclerView with layout manager and scroll listener for pagination.
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecycler() {
        // Clears entries kept from an earlier view so a rebuilt view does not show them twice.
        notes.clear()
        adapter?.clearNotes()
        adapter?.notifyDataSetChanged()
        val linearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        friendNotesRecycler.layoutManager = linearLayoutManager
        friendNotesRecycler.setHasFixedSize(false)
        friendNotesRecycler.isFocusable = false
        friendNotesRecycler.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        friendNotesRecycler.adapter = adapter

        friendNotesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                // The last item is on screen when the first visible position plus the visible
                // count equals the total, e.g. 6 + 4 == 10 items.
                if (isLoadingMore && visibleItemCount + pastVisibleItems == totalItemCount) {
                    isLoadingMore = false
                    // With lastPage 3, page 2 moves to 3 and loads it; at 3 the check fails and
                    // paging stops.
                    if (currentPage < lastPage) {
                        info { "inside onScrolled -> page no = $currentPage" }
                        currentPage++
                        loadFriendNotes(friendId!!,currentPage)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // If user is scrolling set isLoadingMore to true
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isLoadingMore = true
                }

            }
        })
    }

    // Requests friend notes from the server using the student ID and current page.
    private fun loadFriendNotes(friendId: String, page: Int) {
        // The result is observed with the view's lifecycle, so handleResponse stops receiving
        // updates once the view is destroyed.
        viewModel.getFriendNotes(friendId, page)
            .observe(viewLifecycleOwner, ::handleResponse)
    }

    // Parses the API response, populates notes into adapter, or shows error messages.
    @Suppress("UNCHECKED_CAST")
    private fun handleResponse(resource: Resource<FriendNotesPojo>?) {
        // A null result takes the last branch and shows the technical glitch text.
        val responseData = extractResponseData(requireActivity(), resource)

        if (responseData != null) {
            val responseModel = responseData
            if (isSuccessStatus(responseModel.status)) {
                val listNotes= responseModel.response.data.friendNotes
                // An empty page hides the list and clears the adapter, whichever page was
                // requested.
                if (listNotes.isEmpty()) {
                    friendNotesErrorText.show()
                    friendNotesRecycler.hide()
                    adapter?.clearNotes()
                } else {
                    friendNotesErrorText.hide()
                    friendNotesRecycler.show()
                }

                // Notes are appended, so pages build up in the order their responses arrive.
                for (friendNotes in listNotes) {
                    adapter?.addNote(friendNotes)
                }
                // Updated only on a success status, which is what the scroll listener compares
                // currentPage against.
                lastPage = responseModel.response.data.lastPage
            } else {
                // The error text keeps whatever text it already holds; the server's status
                // description is shown as a toast.
                friendNotesErrorText.show()
                activity?.showInfoToast(responseModel.response.statusDescription)
            }
        } else {
            friendNotesErrorText.text= getString(R.string.technical_glitch)
            friendNotesErrorText.show()

        }
    }

    // Opens the detailed note fragment when a note is clicked.
    override fun onItemClick2(view: android.view.View, position: Int) {
        // The clicked view's tag must hold a FriendNote, or this cast throws ClassCastException.
        val friendNoteList = view.tag as FriendNote
        val bundle = android.os.Bundle()
        bundle.putSerializable("note", friendNoteList)
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val productDetailsFragment = FriendNoteFragment.create()
        productDetailsFragment.arguments = bundle
        fragmentTransaction.replace(R.id.homeFragmentsContainer, productDetailsFragment)
        // Pressing back returns here, and onCreateView runs again, reloading the list from page 1.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.commit()
    }

    companion object {
    }
}
