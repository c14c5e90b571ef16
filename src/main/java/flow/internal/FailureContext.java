/*
 * Coroutine context that carries a Throwable alongside another context, with the exception
 * readable from the public field. Every CoroutineContext operation is forwarded to the delegate,
 * so lookups, combination and key removal behave as they do on the delegate.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailureContext implements CoroutineContext {
  public final Throwable exception;
  
  private final CoroutineContext delegate;
  
  /**
   * The combined context comes from the delegate, so it drops this wrapper and its exception;
   * minusKey does the same.
   */
  public CoroutineContext plus(CoroutineContext context) {
    return this.delegate.plus(context);
  }
  
  public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return this.delegate.minusKey(key);
  }
  
  public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return this.delegate.fold(initial, operation);
  }
  
  public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return this.delegate.get(key);
  }
  
  public FailureContext(Throwable exception, CoroutineContext delegate) {
    this.exception = exception;
    this.delegate = delegate;
  }
}
