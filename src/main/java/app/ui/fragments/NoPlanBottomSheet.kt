/*
 * A bottom sheet that plays the message background's frame animation, shows optional custom text,
 * and sends the user to MarketplaceActivity from its action button. Use show() to display it under
 * a fixed tag.
 */
package app.ui.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.LottieEmptyStateBinding
import com.tordevik.child.views.activities.MarketplaceActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet shown when the user has no plan. Sends them to
 * MarketplaceActivity to buy one.
 */
class NoPlanBottomSheet(private val contentText: String? = null) : BottomSheetDialogFragment() {

    private var _binding: LottieEmptyStateBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in startAnimation during onViewCreated and stopped in onDestroyView.
     */
    private lateinit var animationDrawable: AnimationDrawable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LottieEmptyStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animationDrawable.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnimation()

        // When contentText is null, the layout's own title text is kept.
        contentText?.let { binding.titleText.setText(it) }

        PushDownAnim.setPushDownAnimTo(binding.actionButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val ctx = requireActivity()
                // Starts MarketplaceActivity with no extras, then closes the sheet.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(ctx, MarketplaceActivity::class.java, arrayOf())
                dismiss()
            }
        })
    }

    private fun startAnimation() {
        val background = binding.messageText.background
        // The messageText background has to be an AnimationDrawable; any other drawable throws
        // here.
        animationDrawable = background as AnimationDrawable
        // Each frame change fades in and out over 2000 ms.
        animationDrawable.setEnterFadeDuration(2000)
        animationDrawable.setExitFadeDuration(2000)
        animationDrawable.start()
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager, contentText: String? = null) {
            // The text reaches the sheet through its constructor, not through arguments.
            NoPlanBottomSheet(contentText)
                .show(supportFragmentManager, "no_plan_bottomsheet")
        }
    }
}
