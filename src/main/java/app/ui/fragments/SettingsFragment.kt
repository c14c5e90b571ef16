/*
 * Presents three push-down-animated columns, each opening a settings screen: left opens
 * AboutActivity, right opens CoreDataSyncActivity and center opens LanguageActivity.
 */
package app.ui.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ThreeColumnBinding
import com.tordevik.child.views.activities.AboutActivity
import com.tordevik.child.views.activities.CoreDataSyncActivity
import com.tordevik.child.views.fragments.LanguageActivity
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.startActivity

class SettingsFragment : Fragment(), AnkoLogger {

    companion object

    private var _binding: ThreeColumnBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ThreeColumnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are attached in onActivityCreated, after onCreateView has created the binding;
        // PushDownAnim adds the press animation and forwards clicks to the handlers.
        PushDownAnim.setPushDownAnimTo(binding.leftColumn).setOnClickListener(::openAbout)
        PushDownAnim.setPushDownAnimTo(binding.rightColumn).setOnClickListener(::openCoreDataSync)
        PushDownAnim.setPushDownAnimTo(binding.centerColumn).setOnClickListener(::openLanguage)
    }

    /**
     * Handlers take the clicked view only to match the listener signature; each starts its
     * activity from the host activity, and requireActivity throws if the fragment is detached.
     */
    private fun openAbout(view: View) {
        requireActivity().startActivity<AboutActivity>()
    }

    private fun openCoreDataSync(view: View) {
        requireActivity().startActivity<CoreDataSyncActivity>()
    }

    private fun openLanguage(view: View) {
        requireActivity().startActivity<LanguageActivity>()
    }
}
