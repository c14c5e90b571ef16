package app.ui.dialogs

import androidx.fragment.app.FragmentManager
import app.ui.fragments.NoPlanBottomSheet

/**
 * Shows the "content locked / no plan" sheet for a reply with status code 201. A null message
 * keeps the sheet's own title; otherwise the server's statusDescription replaces it.
 */
object ErrorDialogHelper {
    @JvmStatic
    @JvmOverloads
    fun show(fragmentManager: FragmentManager, message: String? = null) {
        NoPlanBottomSheet.show(fragmentManager, message)
    }
}
