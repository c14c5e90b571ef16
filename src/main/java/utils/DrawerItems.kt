package utils

import android.content.Context
import app.core.NavigationDrawerFactory
import com.tordevik.child.models.pojo.navigation_drawer.NavigationDrawerItems

/** One entry of the side drawer: title, icon and the screen it opens. */
typealias DrawerItem = NavigationDrawerItems

/** Called with the board the user picked in the board and standard dialog. */
typealias BoardSelectionListener = app.core.MessageListener

/**
 * The side drawer entries; [reducedMenu] (the new home layout) leaves out bookmarks, tests and
 * doubts.
 */
fun buildDrawerItems(context: Context, reducedMenu: Boolean): List<DrawerItem> =
    NavigationDrawerFactory.buildNavigationItems(context, reducedMenu)
