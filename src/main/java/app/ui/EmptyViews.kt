package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.R

/**
 * Puts the shared empty_view layout into [container]. A container that already has content is
 * left as it is, so repeated calls do not stack copies.
 */
fun LayoutInflater.inflateEmptyView(container: ViewGroup) {
    if (container.childCount == 0) {
        inflate(R.layout.empty_view, container, true)
    }
}
