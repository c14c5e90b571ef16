// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2core;

/** A one-value callback; Fetch calls it on the main thread. */
public interface Func<R> {
    void call(R result);
}
