/*
 * Makes a FloatingActionButton react to the vertical nested scrolling of a sibling in a
 * CoordinatorLayout. onStartNestedScroll accepts only vertical scrolls, so only those reach
 * onNestedScroll. That method hides the button when content scrolls down and shows it when content
 * scrolls up. The hide listener leaves the button GONE, the state the show branch waits for, so
 * hide and show alternate instead of repeating.
 */
package com.tordevik.child.helpers

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Hides the FloatingActionButton while the scrolling view scrolls down
 * and shows it again when it scrolls up.
 */
class ScrollFABBehaviour(private val context: Context, attrs: AttributeSet) : FloatingActionButton.Behavior(context,attrs) {
    private val attributes: AttributeSet = attrs


    override fun onNestedPreScroll (coordinatorLayout: CoordinatorLayout,
                                    child: FloatingActionButton,
                                    target: View,
                                    dx: Int,
                                    dy: Int,
                                    consumed: IntArray,
                                    type: Int)
    {
        // Only logs the vertical delta offered before the scrolling view consumes it; nothing is
        // consumed here.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy,consumed,type)
        Log.d("ScrollFABBehaviour", "dyConsumed: $dy")
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout,
                                child: FloatingActionButton,
                                target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int,
                                type: Int,
                                consumed: IntArray) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,dyUnconsumed,type,consumed)

        // Positive dyConsumed means the content moved toward its end; a zero delta changes
        // nothing. Hiding requires VISIBLE and showing requires GONE, so each direction acts once
        // per switch.
        if(dyConsumed>0 && child.visibility == View.VISIBLE ) child.hide(HideFabListener())

        else if (dyConsumed<0 && child.visibility == View.GONE)  child.show()

    }

    private class HideFabListener:  FloatingActionButton.OnVisibilityChangedListener() {
        override fun onHidden(fab: FloatingActionButton?) {
            super.onHidden(fab)
            if (fab != null) {
                // Forces GONE once the hide finishes, because the show branch in onNestedScroll
                // tests for GONE.
                fab.visibility = View.GONE
            }
        }
    }


    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout,
                                     child: FloatingActionButton,
                                     directTargetChild: View,
                                     target: View,
                                     axes: Int,
                                     type: Int): Boolean {

        // This is an exact match: axes holding both the vertical and horizontal bits returns
        // false, and no further nested scroll events follow.
        return  ( axes == ViewCompat.SCROLL_AXIS_VERTICAL )
    }

}
