package com.tordevik.child.views.activities

import androidx.lifecycle.Observer

/**
 * Observer that proxies to a [Function1].
 *
 * @property function The function to invoke with emitted values.
 */
private class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T> {

    /**
     * Invokes [function] with [value].
     */
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two observers are equal if their [function]s are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function. Two wrappers of one function compare
        // equal, while different functions never do.
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * The hashcode is that of the observed function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
