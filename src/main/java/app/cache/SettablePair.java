/*
 * Mutable pair whose two slots set overwrites together; equality and hashing depend only on the
 * current values, so changing them changes the hash.
 */
package app.cache;

import androidx.core.util.Pair;

public class SettablePair {
    Object first;
    Object second;

    /**
     * Null-tolerant comparison: two nulls match, and a null never matches a non-null.
     */
    private static boolean objectsEqual(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // Only androidx Pair instances can compare equal; their first and second are matched
        // against this object's slots.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        if (!objectsEqual(pair.first, this.first) || !objectsEqual(pair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes with null counted as 0; e.g. a first hash of 5 and a second hash
        // of 3 give 6.
        int result = 0;
        Object firstValue = this.first;
        int firstHash = firstValue == null ? 0 : firstValue.hashCode();
        Object secondValue = this.second;
        if (secondValue != null) {
            result = secondValue.hashCode();
        }
        return firstHash ^ result;
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
