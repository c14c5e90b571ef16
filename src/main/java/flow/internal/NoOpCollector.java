/*
 * Singleton collector that drops every emitted value and returns Unit at once, so emitting into it
 * never suspends.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {
  public static final NoOpCollector INSTANCE;
  
  public Object emit(Object value, Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }
  
  static {
    NoOpCollector noOpCollector = new NoOpCollector();
    INSTANCE = noOpCollector;
  }
  
  private NoOpCollector() {}
}
