/*
 * Builds an icon request in two steps: the loader collects a colour id and a drawable id, and
 * build copies them into a fixed Request that applies them to a view.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Sets an icon on an ImageView in a given colour:
 * `with(ctx).placeholder(colorRes).error(drawableRes).build().into(view)` shows the drawable
 * tinted with the colour. A zero id leaves that part of the view unchanged.
 */
class ImageLoader private constructor(private val context: Context) {
    /**
     * Zero means unset; these values persist on one loader, so a second build reuses the earlier
     * settings.
     */
    @ColorRes
    private var colorRes: Int = 0
    @DrawableRes
    private var drawableRes: Int = 0

    fun placeholder(@ColorRes colorRes: Int): ImageLoader {
        this.colorRes = colorRes
        return this
    }

    fun error(@DrawableRes drawableRes: Int): ImageLoader {
        this.drawableRes = drawableRes
        return this
    }

    fun build(): Request = Request(context, colorRes, drawableRes)

    class Request internal constructor(
        private val context: Context,
        @ColorRes private val colorRes: Int,
        @DrawableRes private val drawableRes: Int
    ) {
        // The drawable is set before the tint, so the colour covers the new image; with a zero
        // drawable, the tint still applies to whatever image the view already shows.
        fun into(imageView: ImageView) {
            if (drawableRes != 0) {
                imageView.setImageResource(drawableRes)
            }
            if (colorRes != 0) {
                imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
            }
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): ImageLoader = ImageLoader(context)
    }
}
