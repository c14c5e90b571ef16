/*
 * Shows the first descriptive content entry of a serialized corner, passed under the "data"
 * argument, as HTML in a WebView, with a style rule put in front so images fit the view width.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.R
import app.core.WebErrorHandler
import com.tordevik.child.models.pojo.corner.TordevikCorner

class DescriptiveContentFragment : Fragment() {

    companion object {
        fun newInstance() = DescriptiveContentFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(
            R.layout.fragment_descriptive_content, container, false
        )
        // requireArguments throws if there are no arguments, and the cast needs a TordevikCorner
        // under "data"; the later !! and [0] need a non-null, non-empty descriptiveContents list.
        val e: TordevikCorner = requireArguments().getSerializable("data") as TordevikCorner
        val web: WebView = v.findViewById(R.id.web)

        web.settings.javaScriptEnabled = true;

        web.loadDataWithBaseURL(
            null,
            "<style>img{display: inline;height: auto !important;width: 100% !important;}</style>" + e.descriptiveContents!![0].content,
            "text/html",
            "UTF-8",
            null
        )
        web.webViewClient = WebErrorHandler(requireContext(), v.findViewById(R.id.web))

        return v
    }
}
