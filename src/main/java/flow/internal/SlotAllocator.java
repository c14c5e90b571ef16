/*
 * Abstract pair of hooks: allocateLocked returns a boolean for an object, and freeLocked returns a
 * Continuation array.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class SlotAllocator {
    public abstract Continuation[] freeLocked(Object obj);

    public abstract boolean allocateLocked(Object obj);
}
