// Stand-in for the emotion-rating views (package com.dm.emotionrating.library), which no registry here serves: only the members the app calls.
package com.dm.emotionrating.library

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/** A face whose mouth moves from a frown (rating 1) to a wide smile (rating 5). */
class EmotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mood = 3f
    private var animator: ValueAnimator? = null

    /** Animates the face from the previous rating to the new one (ratings 1 to 5; 0 counts as neutral). */
    fun setRating(previousRating: Int, newRating: Int) {
        val from = if (previousRating in 1..5) previousRating.toFloat() else 3f
        val to = if (newRating in 1..5) newRating.toFloat() else 3f
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            addUpdateListener { mood = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f * 0.9f
        if (r <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        paint.style = Paint.Style.FILL
        paint.color = 0xFFFFD54F.toInt()
        canvas.drawCircle(cx, cy, r, paint)
        paint.color = 0xFF5D4037.toInt()
        canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.09f, paint)
        canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.09f, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r * 0.08f
        paint.strokeCap = Paint.Cap.ROUND
        // mood 1..5 maps to a mouth curve from -1 (frown) to 1 (smile).
        val curve = (mood - 3f) / 2f
        val mouthY = cy + r * 0.35f
        val mouth = Path()
        mouth.moveTo(cx - r * 0.45f, mouthY)
        mouth.quadTo(cx, mouthY + curve * r * 0.4f, cx + r * 0.45f, mouthY)
        canvas.drawPath(mouth, paint)
    }
}
