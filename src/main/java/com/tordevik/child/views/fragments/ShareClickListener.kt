/*
 * A click listener that asks HomeFragment to share the app, whichever view was clicked.
 */
package com.tordevik.child.views.fragments

import android.view.View

class ShareClickListener constructor(
    private val view: View,
    private val fragment: HomeFragment
)  : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.shareApp()
    }
}
