/*
 * Exposes one process-wide MutableStateFlow of Boolean, starting at false, which every holder of
 * the instance observes and updates.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SharedStateHolder {
    public static final SharedStateHolder instance = new SharedStateHolder();
    private static final MutableStateFlow state = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private SharedStateHolder() {
    }

    public final MutableStateFlow getState() {
        return state;
    }
}
