/*
 * Shares one zero-length Continuation array, so callers need not allocate an empty one each time.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
    public static final Continuation[] empty = new Continuation[0];
}
