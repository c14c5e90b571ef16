// Stand-in for the emotion-rating views (package com.dm.emotionrating.library), which no registry here serves: only the members the app calls.
package com.dm.emotionrating.library

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/** A vertical gradient that shifts from cool greys (low rating) to warm colours (high rating). */
class GradientBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val evaluator = ArgbEvaluator()
    private var top = TOPS[0]
    private var bottom = BOTTOMS[0]
    private var animator: ValueAnimator? = null

    /** Fades the gradient from the previous rating's colours to the new rating's (ratings 0 to 5). */
    fun changeBackground(previousRating: Int, newRating: Int) {
        val fromTop = TOPS[previousRating.coerceIn(0, 5)]
        val fromBottom = BOTTOMS[previousRating.coerceIn(0, 5)]
        val toTop = TOPS[newRating.coerceIn(0, 5)]
        val toBottom = BOTTOMS[newRating.coerceIn(0, 5)]
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val f = it.animatedFraction
                top = evaluator.evaluate(f, fromTop, toTop) as Int
                bottom = evaluator.evaluate(f, fromBottom, toBottom) as Int
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), top, bottom, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    private companion object {
        val TOPS = intArrayOf(
            0xFF78909C.toInt(), 0xFF5C6BC0.toInt(), 0xFF42A5F5.toInt(),
            0xFF26A69A.toInt(), 0xFFFFA726.toInt(), 0xFFFF7043.toInt()
        )
        val BOTTOMS = intArrayOf(
            0xFF37474F.toInt(), 0xFF283593.toInt(), 0xFF1565C0.toInt(),
            0xFF00695C.toInt(), 0xFFEF6C00.toInt(), 0xFFD84315.toInt()
        )
    }
}
