/*
 * Shows a quality picker for the video renderer of the given track selector and passes the dismiss
 * event on to a listener. The factory stores the selector and the listener in fields.
 * onCreateDialog reads the selector to build the picker, and onDismiss calls the listener after
 * the fragment's own handling.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder

/**
 * Lets the viewer pick the video quality of the stream that the track selector is playing; the
 * choice is applied to the selector, and the listener hears when the dialog closes.
 */
class TrackSelectionDialog : DialogFragment() {

    /**
     * These fields are set only by createForTrackSelector and are not saved to arguments. A
     * fragment the system recreates therefore sees null here and shows the plain fallback dialog.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val selector = trackSelector
        // Mapped track info is null until the selector has mapped tracks, and that case also falls
        // back.
        val info = selector?.currentMappedTrackInfo
        // Picks the first renderer index whose type is video. For example, with audio at 0 and
        // video at 1, it gives 1; if no renderer is video, it gives null.
        val videoRenderer = info?.let { mapped ->
            (0 until mapped.rendererCount).firstOrNull { mapped.getRendererType(it) == C.TRACK_TYPE_VIDEO }
        }
        if (selector == null || videoRenderer == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return TrackSelectionDialogBuilder(requireContext(), "Quality", selector, videoRenderer).build()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    companion object {
        fun createForTrackSelector(
            trackSelector: DefaultTrackSelector?,
            onDismissListener: DialogInterface.OnDismissListener
        ): TrackSelectionDialog = TrackSelectionDialog().also {
            it.trackSelector = trackSelector
            it.onDismissListener = onDismissListener
        }
    }
}
