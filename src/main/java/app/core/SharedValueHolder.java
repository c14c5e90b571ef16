/*
 * Single static slot, null until set, shared by every caller; setValue overwrites whatever was
 * stored.
 */
package app.core;

public final class SharedValueHolder {
    public static final SharedValueHolder instance = new SharedValueHolder();
    private static Object value;

    private SharedValueHolder() {
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object newValue) {
        value = newValue;
    }
}
