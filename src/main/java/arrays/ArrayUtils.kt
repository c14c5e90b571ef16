/*
 * Helpers for allocating typed arrays and validating end indexes.
 */
package arrays

/**
 * Uses reference's runtime element type rather than Any?, so a String array yields a String array.
 */
@Suppress("UNCHECKED_CAST")
internal fun newArrayOfType(reference: Array<Any?>, size: Int): Array<Any?> =
        java.lang.reflect.Array.newInstance(reference::class.java.componentType, size) as Array<Any?>

/**
 * toIndex equal to size is accepted; only larger values throw.
 */
internal fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size)
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
