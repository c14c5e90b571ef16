package flow.internal;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class AbortFlowUtil {
  /**
   * Swallows the abort only when the exception's owner is this very collector, compared by reference. Any
   * other abort is rethrown so an outer collector can see it.
   */
  public static final void rethrowForeignAbort(AbortFlowException exception, FlowCollector collector) {
    if (exception.getOwner() == collector)
      return; 
    throw exception;
  }
}
