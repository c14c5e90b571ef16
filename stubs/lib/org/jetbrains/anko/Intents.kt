// Stand-in for Anko (org.jetbrains.anko:anko-commons), which no registry here serves: only the members the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity [T] with the pairs as intent extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

/** An intent for component [T] with the pairs as extras. */
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)
