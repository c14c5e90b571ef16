/*
 * Singleton continuation with an empty coroutine context whose resumeWith ignores any result,
 * usable where a Continuation is required but nothing should happen on resume.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation<Object> {
  public static final EmptyContinuation INSTANCE;
  
  private static final CoroutineContext emptyContext;
  
  /**
   * Both success and failure results are dropped, including any exception.
   */
  public void resumeWith(Object result) {}
  
  static {
    EmptyContinuation emptyContinuation = new EmptyContinuation();
    INSTANCE = emptyContinuation;
    emptyContext = EmptyCoroutineContext.INSTANCE;
  }
  
  private EmptyContinuation() {}
  
  public CoroutineContext getContext() {
    return emptyContext;
  }
}
