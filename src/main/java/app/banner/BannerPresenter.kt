package app.banner

import androidx.fragment.app.FragmentActivity
import app.ui.fragments.BannerDialogFragment
import com.tordevik.child.models.pojo.notificationBanner.Banner

/**
 * Shows a promotional banner from the home banner list as a dialog over the given activity.
 * The dialog itself loads the image and follows the banner's redirection when tapped.
 */
object BannerPresenter {

    fun show(activity: FragmentActivity, banner: Banner) {
        // One tag per banner, so each banner of the list gets its own dialog.
        BannerDialogFragment(banner).show(activity.supportFragmentManager, "banner_" + banner.id)
    }
}
