package flow.internal;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class AbortFlowUtil {
  /**
   * Swallows the abort only when exception.a is this very collector, compared by reference. Any
   * other abort is rethrown so an outer collector can see it.
   */
  public static final void rethrowForeignAbort(AbortFlowException exception, FlowCollector collector) {
    if (exception.a == collector)
      return; 
    throw exception;
  }
}
