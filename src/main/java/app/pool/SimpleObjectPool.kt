/*
 * Keeps up to maxPoolSize objects in a fixed array used as a stack: release pushes onto the top
 * and acquire pops the most recently released one, returning null when empty.
 */
package app.pool

import androidx.core.util.Pools.Pool as ObjectPool

class SimpleObjectPool(maxPoolSize: Int) : ObjectPool<Any> {

    private var size = 0
    private val items: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxPoolSize)
    }

    private operator fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }

        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance = items[lastIndex]
            items[lastIndex] = null
            size--
            return instance
        }

        return null
    }

    override fun release(instance: Any): Boolean {
        // The identity scan over filled slots makes a second release of the same instance throw
        // IllegalStateException, while a full pool returns false.
        check(!contains(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }
}
