// Stand-in for Anko (org.jetbrains.anko:anko-commons), which no registry here serves: only the members the app calls.
package org.jetbrains.anko

import android.view.View

/** findViewById that throws when no view has [id] or it is not a [T]. */
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
