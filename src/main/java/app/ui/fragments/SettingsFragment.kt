package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks.clicks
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
        binding.leftColumn.clicks().subscribe(::openAbout)
        binding.rightColumn.clicks().subscribe(::openCoreDataSync)
        binding.centerColumn.clicks().subscribe(::openLanguage)
    }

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
