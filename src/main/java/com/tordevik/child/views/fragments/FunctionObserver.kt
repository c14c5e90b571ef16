/*
 * Turns a Kotlin function into a LiveData Observer and makes two wrappers equal when they hold the
 * same function.
 */
package com.tordevik.child.views.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to [function].
 */
internal class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Wrappers around one function count as the same observer, even when created separately.
     */
    override fun equals(other: Any?)
            = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): (Any?) -> Any? = function

    /**
     * Hashes the same function that equals compares, so equal wrappers hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
