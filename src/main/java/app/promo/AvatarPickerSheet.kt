/*
 * Fetches avatars through the view model, shows them in a grid and, when one is tapped, sends the
 * choice to the server and stores the chosen image locally once the reply reports success. The
 * sheet is the adapter's click listener, so taps arrive in onItemClick2. The selection reply is
 * observed on the host activity, not the sheet's view, so it is still delivered after the sheet
 * dismisses itself. Failed or unsuccessful replies are shown as toasts only while an activity is
 * attached.
 */
package app.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.AvatarAdapter
import app.core.ItemClickListener
import app.core.StatusListener
import app.core.extractResponseData
import app.core.AppUtils.showErrorToast
import app.core.AppUtils.showInfoToast
import app.data.Resource
import app.databinding.RecyclerListBinding2
import app.prefs.AvatarPrefs
import app.viewmodel.AvatarViewModel
import com.tordevik.child.models.pojo.avatars.avatarlist.Avatar
import com.tordevik.child.models.pojo.avatars.avatarlist.AvatarPojo
import com.tordevik.child.models.pojo.base.BasePojo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives the chosen avatar's image only after the server reports success for the selection.
 * A sheet that the system re-creates has no listener; the choice is still saved.
 */
class AvatarPickerSheet(private val imageChangeListener: StatusListener? = null)
    : BottomSheetDialogFragment(), ItemClickListener {

    private var binding: RecyclerListBinding2? = null
    /**
     * Throws if read before onCreateView assigns the binding.
     */
    private val b get() = binding!!
    private val viewModel: AvatarViewModel by viewModel()
    private lateinit var avatarPref: AvatarPrefs

    companion object {
        fun newInstance(imageChangeListener: StatusListener)
                = AvatarPickerSheet(imageChangeListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding2.inflate(inflater, container, false)

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any selection reply arrives, because handleAvatarSelected writes to
        // it and a lateinit read before assignment throws.
        avatarPref = AvatarPrefs(requireActivity())

        observeAvatars()
    }

    private fun showAvatars(list: List<Avatar>) {

        // Three avatars per row.
        val manager = GridLayoutManager(activity, 3)
        b.recyclerView.apply {
            layoutManager = manager
            setHasFixedSize(true)
            isFocusable = false
            // Passing the sheet as the listener routes each tap to onItemClick2.
            adapter = AvatarAdapter(context, list, this@AvatarPickerSheet)
        }
    }

    override fun onItemClick2(view: View, position: Int) {
        // The tapped view's tag must hold an Avatar; any other tag throws ClassCastException.
        val avatar = (view.tag as Avatar)

        val owner = requireActivity()
        val selection = viewModel.getAvatar(avatar.id)
        selection.observe(owner) {
            // Removing the observer on the first emission means each tap handles at most one
            // reply.
            selection.removeObservers(owner)
            handleAvatarSelected(avatar, it)
        }

        // Dismissing at once is fine, because the activity-scoped observer above still receives
        // the reply.
        dismiss()
    }

    private fun observeAvatars() {
        viewModel.getAvatars().observe(viewLifecycleOwner) { handleAvatarsResponse(it) }
    }

    private fun handleAvatarsResponse(value: Resource<*>?) {

        // With no activity the safe call yields null, the else branch runs, and no toast is shown.
        val result = activity?.extractResponseData(value) as AvatarPojo?

        if (result?.status == "success") {
            showAvatars(result.response.data.avatars)
        } else {
            activity?.let {
                // Falls back to a fixed message when the reply or its description is null.
                val error = result?.response?.statusDescription ?: "Error response"
                showInfoToast(it, error)
            }
        }
    }

    private fun handleAvatarSelected(avatar: Avatar, value: Resource<*>?) {

        if (value != null) {
            // A Resource that carries an error matches neither branch, so nothing is saved and no
            // toast appears.
            if (value.error == null) {
                val result = value.data as BasePojo?

                if (result?.status == "success") {
                    val avatarImage = avatar.image
                    avatarPref.saveAvatar(avatarImage)
                    // With no listener the image is still saved above, but nothing is notified.
                    imageChangeListener?.onStatus(avatarImage)
                } else {
                    activity?.let {
                        val error = result?.response?.statusDescription ?: "response error"
                        showInfoToast(it, error)
                    }
                }
            }
        } else {
            activity?.let {
                showErrorToast(it, "Null response")
            }
        }
    }

}
