/*
 * Bottom sheet that only inflates the progress layout and adds no behaviour of its own.
 */
package app.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProgressBinding2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BlankSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    private lateinit var binding: ProgressBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Defers to the superclass with nothing added.
        super.onViewCreated(view, savedInstanceState)
    }
}
