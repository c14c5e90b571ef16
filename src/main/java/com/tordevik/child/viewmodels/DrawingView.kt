/*
 * Lets the user draw freehand strokes with a finger, keeping finished strokes in an off-screen
 * bitmap and the stroke in progress in a path. The bitmap and its canvas are created in
 * onSizeChanged, so layout must happen before onDraw or a finger lift can use them. While the
 * finger moves, onDraw paints the bitmap and then the live path on top. On finger lift the path is
 * drawn into the bitmap and reset. Colour, brush width and erase mode all change the one shared
 * paint.
 */
package com.tordevik.child.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.tordevik.child.R

class DrawingView: View {
    //drawing path
    private var path: Path? = null

    //drawing and canvas paint
    private var paint: Paint? = null
    private lateinit var canvasPaint: Paint

    //initial color
    private var paintColor = 0xFF_00_00_00.toInt()
    /**
     * Remembered so that setErase(false) can bring back the drawing colour after erase mode has
     * switched the paint to white.
     */
    private var lastColor = 0xFF_00_00_00.toInt() //record the last used color

    //canvas
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null

    private var mBrushSize: Float? = null
    /**
     * Only stored and returned through lastBrushSize; the view never applies it to the paint.
     */
    private var mLastBrushSize: Float = 0.toFloat() //record the last used brush size

    /**
     * Read only on finger lift, where it decides whether the stroke clears pixels instead of
     * painting them.
     */
    private var erase = false


    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs){
        initPaints()
    }

    //setup drawing
    private fun initPaints(){
        //get drawing area setup for interaction
        path = Path()
        paint = Paint()
        paint!!.color = paintColor
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeJoin = Paint.Join.ROUND  // when the line curve or corner
        paint!!.strokeCap = Paint.Cap.ROUND  // when the line end

        // Used only to copy the bitmap onto the screen, with dithering on.
        canvasPaint = Paint(Paint.DITHER_FLAG)

        //brush size
        mBrushSize = resources.getInteger(R.integer.medium).toFloat()
        // The resource integer is used directly as a pixel width here, while setBrushSize converts
        // from dp.
        mLastBrushSize = mBrushSize!!
        paint!!.strokeWidth = mBrushSize!!
    }

    //size assigned to view
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //create bitmap, sized to view
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        if (bitmap != null) {
            canvas = Canvas(bitmap!!)
        }
    }


    //draw view
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //draw view
        canvas.drawBitmap(bitmap!!, 0f, 0f, canvasPaint)

        // Draws the stroke that is not yet committed, so the line follows the finger before it is
        // written into the bitmap.
        if(path != null){
            canvas.drawPath(path!!, paint!!)
        }
    }

    //respond to touch interaction
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        // Down starts a new subpath, move adds straight segments to it, and up commits it. Any
        // other action, including multi-touch pointer actions, returns false without redrawing.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path!!.moveTo(touchX, touchY)
            }
            MotionEvent.ACTION_MOVE -> {
                path!!.lineTo(touchX, touchY)
            }
            MotionEvent.ACTION_UP -> {
                if(erase){
                    // With CLEAR, the committed stroke makes bitmap pixels transparent, while the
                    // live preview during the move showed plain white.
                    paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
                if (path != null && paint != null) {
                    canvas!!.drawPath(path!!, paint!!)
                }
                // Without the reset, onDraw would draw the committed stroke a second time and the
                // next stroke would carry on from the old path.
                path!!.reset()

                // Cleared so that the next live preview and later strokes draw normally.
                paint!!.xfermode = null

            }
            else -> return false
        }

        //redraw
        invalidate()
        // Consuming the event keeps the move and up events of the same gesture coming to this
        // view.
        return true
    }

    //update color
    fun setColor(newColor: String) {
        //set color
        invalidate()
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse.
        paintColor = Color.parseColor(newColor)
        paint!!.color = paintColor
        lastColor = paintColor
    }

    /**
     * The size is in dp. For example, 10 on a screen with density 2.0 gives a 20 px stroke.
     * Committed strokes keep the width they were drawn with.
     */
    fun setBrushSize(newSize: Float) {
        //update the size
        mBrushSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            newSize, resources.displayMetrics
        )
        paint!!.strokeWidth = mBrushSize!!
    }

    var lastBrushSize: Float
        get() = mLastBrushSize
        set(lastSize) {
            mLastBrushSize = lastSize
        }

    fun setErase(isErase: Boolean) {
        // set erase true or false
        erase = isErase
        // Erase mode previews in white. Turning it off restores lastColor and removes any transfer
        // mode.
        if (erase) paint!!.color = Color.WHITE else {
            paint!!.color = lastColor
            paint!!.xfermode = null
        }
    }

    fun clearCanvas(){
        // CLEAR ignores the colour and wipes every bitmap pixel to transparent.
        canvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
    }



}
