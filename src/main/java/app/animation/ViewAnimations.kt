package app.animation

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator

/** Fades the view in while it grows from 80 % to full size, over [duration] ms. */
fun View.animateView(duration: Long = 600L) {
    alpha = 0f
    scaleX = 0.8f
    scaleY = 0.8f
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration).start()
}

/** Pops the view in from nothing to full size with a small overshoot, over [duration] ms. */
fun View.runAnimation(duration: Long) {
    scaleX = 0f
    scaleY = 0f
    animate().scaleX(1f).scaleY(1f).setInterpolator(OvershootInterpolator()).setDuration(duration).start()
}

/** Makes the view visible with a 300 ms fade-in. */
fun showWithAnim(view: View) {
    view.alpha = 0f
    view.visibility = View.VISIBLE
    view.animate().alpha(1f).setDuration(300L).start()
}

/**
 * Makes the view visible, sliding it in from a quarter screen width to the right while it fades
 * in; the animation starts after [delay] ms.
 */
fun showWithFadeRightToLeftAnim(view: View, delay: Long) {
    view.alpha = 0f
    view.translationX = view.resources.displayMetrics.widthPixels / 4f
    view.visibility = View.VISIBLE
    view.animate().alpha(1f).translationX(0f).setStartDelay(delay).setDuration(500L).start()
}

/** Dims the view and brings it back once (500 ms each way). */
fun View.blink() {
    val animation = AlphaAnimation(1f, 0.2f).apply {
        duration = 500L
        repeatMode = Animation.REVERSE
        repeatCount = 1
    }
    startAnimation(animation)
}

object AnimationUtils2 {
    @JvmStatic
    fun animateView(view: View, duration: Long) = view.animateView(duration)
}

object ViewAnimations {
    @JvmStatic
    fun animateView(view: View) = view.animateView()
}
