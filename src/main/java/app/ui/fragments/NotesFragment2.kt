/*
 * Shows the notes for one video in a list. onViewCreated checks the network and either calls
 * loadNotes or shows the offline text. loadNotes sends an RxJava request on the io scheduler and
 * handles the result on the main thread. A success passes the note list to showNotes, which builds
 * the adapter. The subscription is held in disposables, which onDestroy disposes.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.adapters.NoteAdapter
import app.core.AppUtils
import app.core.ItemClickListener
import app.databinding.ListHeaderBinding
import com.tordevik.child.models.pojo.notes.Note
import com.tordevik.child.models.pojo.notes.NoteResponse

class NotesFragment2 : Fragment(), ItemClickListener {

    private var binding: ListHeaderBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Holds the request subscription so onDestroy can dispose it and stop any pending callback.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        fun newInstance(videoId: String): NotesFragment2 {
            val fragment = NotesFragment2()
            val args = Bundle()
            // Stored under "vidId", the key onViewCreated reads.
            args.putString("vidId", videoId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ListHeaderBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing id becomes an empty string and is still sent to the API.
        val vidId = requireArguments().getString("vidId") ?: ""
        val context = requireActivity()

        if (AppUtils.isNetworkConnected(context)) {

            loadNotes(vidId)

        } else {

            // Offline: the list is hidden, textView is shown, and no request is made.
            AppUtils.hideView(requireBinding.recyclerView)
            AppUtils.showView(requireBinding.textView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private fun loadNotes(videoId: String) {

        val context = requireActivity()
        val api = ApiClient.getInstance(context)

        val token = AppUtils.getAuthToken(requireContext())

        // singleOrError turns an empty stream or a second emission into onError. Work runs on the
        // io scheduler and results are delivered on the main thread.
        val disposable = api.getVideoNotes(token, videoId).singleOrError()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<NoteResponse>() {

                override fun onSuccess(noteResponse: NoteResponse) {
                    if (AppUtils.isSuccessStatus(noteResponse.status)) {

                        // A null note list shows nothing, so textView keeps its layout state.
                        if (noteResponse.response.data.note != null) {

                            // The note list is non-null here, so the `!!` in showNotes holds for
                            // this call.
                            showNotes(noteResponse.response.data.note)
                        }
                    } else {

                        activity?.let {
                            AppUtils.showInfoToast(
                                it,
                                noteResponse.response.statusDescription
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // activity!! throws if the fragment is detached when the error arrives.
                    AppUtils.showErrorToast(
                        activity!!,
                        "Error please try again!"
                    )
                }
            })

        disposables.add(disposable)
    }

    private fun showNotes(notes: List<Note>?) {
        // An empty list shows a fixed message instead of building the adapter.
        if (notes!!.isEmpty()) {
            AppUtils.showView(requireBinding.textView)
            requireBinding.textView.setText("No video notes available")
        } else {
            try {
                val bRecyclerView = requireBinding.recyclerView

                // 1 is LinearLayoutManager's vertical orientation.
                val linearLayoutManager = LinearLayoutManager(requireActivity(), 1, false)

                bRecyclerView.setLayoutManager(linearLayoutManager)
                bRecyclerView.setHasFixedSize(true)
                bRecyclerView.setFocusable(false)
                bRecyclerView.setAdapter(NoteAdapter(notes, this))
            } catch (ex: java.lang.Exception) {
                activity?.let { AppUtils.showErrorToast(it, ex.message ?: "Error") }
            }
        }
    }

    /**
     * Item clicks are received from NoteAdapter and ignored.
     */
    override fun onItemClick2(view: View, position: Int) {
    }
}
