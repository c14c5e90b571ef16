package com.tordevik.child

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Screen helpers of the doubts, friends and notes tests. */
object SocialUi {

    /** Runs the main looper (and the time the server takes) until [done] holds, up to ten seconds. */
    fun until(what: String = "the screen", screen: Activity? = null, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        val shown = screen?.let { " (the screen shows ${texts(it)}, toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})" } ?: ""
        throw AssertionError("$what did not come within ten seconds$shown")
    }

    inline fun <reified A : Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The activity the screen started last, as an intent. */
    fun next(screen: Activity): Intent = shadowOf(screen).nextStartedActivity
        ?: throw AssertionError("${screen.javaClass.simpleName} started no screen")

    /** Every visible text under [view]. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(screen: Activity) = texts(screen.window.decorView)

    /** The view [name] of the screen's (or fragment's) view binding, held in a field named "binding*". */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> bound(owner: Any, name: String): V {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            for (field in type.declaredFields) {
                if (!field.name.startsWith("binding") && !field.name.startsWith("_binding")) continue
                field.isAccessible = true
                var binding = field.get(owner) ?: continue
                if (binding is Lazy<*>) binding = binding.value!!
                val view = binding.javaClass.fields.firstOrNull { it.name == name } ?: continue
                return view.get(binding) as V
            }
            type = type.superclass
        }
        throw AssertionError("no bound view $name in ${owner.javaClass.simpleName}")
    }

    /** Clicks the item at [position] of a laid-out list. */
    fun clickItem(list: RecyclerView, position: Int = 0) {
        until("item $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
