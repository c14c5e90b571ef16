package app.core;

import app.flow.ObservableValue;
import app.flow.ObservableValues;

/**
 * Holds one process-wide observable that starts as Boolean.FALSE.
 */
public final class SharedStateHolder {
    public static final SharedStateHolder instance = new SharedStateHolder();
    private static final ObservableValue state = ObservableValues.of(Boolean.FALSE);

    private SharedStateHolder() {
    }

    public final ObservableValue getState() {
        return state;
    }
}
