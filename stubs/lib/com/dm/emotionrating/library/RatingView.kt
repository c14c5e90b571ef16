// Stand-in for the emotion-rating views (package com.dm.emotionrating.library), which no registry here serves: only the members the app calls.
package com.dm.emotionrating.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Five stars; a tap sets the rating 1 to 5 and tells the listener the previous and the new rating. */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: ((previousRating: Int, newRating: Int) -> Unit)? = null

    /** 0 (none yet) to 5. */
    var rating: Int = 0
        private set

    fun setRatingChangeListener(listener: (previousRating: Int, newRating: Int) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (5 * 48 * resources.displayMetrics.density).toInt()
        }
        setMeasuredDimension(width, resolveSize(width / 5 + paddingTop + paddingBottom, heightMeasureSpec))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val newRating = (event.x / (width / 5f)).toInt().coerceIn(0, 4) + 1
            if (newRating != rating) {
                val previous = rating
                rating = newRating
                invalidate()
                listener?.invoke(previous, newRating)
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width / 5f
        val radius = min(cell, (height - paddingTop - paddingBottom).toFloat()) * 0.42f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until 5) {
            paint.color = if (i < rating) 0xFFFFC107.toInt() else 0x66FFFFFF
            canvas.drawPath(star(cell * i + cell / 2f, cy, radius), paint)
        }
    }

    private fun star(cx: Float, cy: Float, outer: Float): Path {
        val path = Path()
        val inner = outer * 0.45f
        for (k in 0 until 10) {
            val r = if (k % 2 == 0) outer else inner
            val angle = Math.toRadians(-90.0 + k * 36.0)
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (k == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        return path
    }
}
