/*
 * Shows a presenter's profile full screen. onCreateView reads the serializable "presenter" record
 * from the arguments, and onViewCreated fills in the name, loads the profile picture with Glide,
 * and shows the long description as HTML in a WebView.
 */
package app.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding.WebViewBinding
import com.bumptech.glide.Glide
import com.tordevik.child.models.pojo.conf.VideosConfRecord

class PresenterDialogFragment : DialogFragment() {
    private lateinit var confData: VideosConfRecord
    private var _binding: WebViewBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the "presenter" argument is missing or of another type; confData must
        // be set here before onViewCreated reads it.
        confData = arguments?.getSerializable("presenter") as VideosConfRecord
        _binding = WebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Widened in onStart, once the dialog window exists, so it fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = confData.presenterDetail?.name
        binding.webView.settings.javaScriptEnabled = true
        // The prepended style scales images in the description to the view's width with
        // proportional height.
        binding.webView.loadDataWithBaseURL(null,"<style>img{display: inline;height: auto " +
                "!important;width: 100% !important;}</style>" + confData.presenterDetail?.longDesc,
                "text/html", "UTF-8",null)
        Glide.with(this).load(confData.presenterDetail?.profilePic).into(binding.iconImage)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
