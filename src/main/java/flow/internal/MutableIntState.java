/*
 * Integer state flow whose initial value is set in the constructor. addAndSet and getValue each
 * lock the instance, so one add reads and writes under a single lock. The sum wraps on int
 * overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
 */
package flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlow;

final class MutableIntState extends Yb.u_2 implements StateFlow {
  public MutableIntState(int initialValue) {
    super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
    g(Integer.valueOf(initialValue));
  }
  
  public final boolean addAndSet(int delta) {
    synchronized (this) {
      int current = ((Number)K()).intValue();
      return g(Integer.valueOf(current + delta));
    } 
  }
  
  public Integer getValue() {
    synchronized (this) {
      return ((Number)K()).intValue();
    } 
  }
}
